/*
 * Stand-in for Firebase Cloud Messaging, whose service cannot be reached here: subscribing to a
 * topic is written to the log and its task completes at once.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
        return Tasks.forResult(null);
    }
}
