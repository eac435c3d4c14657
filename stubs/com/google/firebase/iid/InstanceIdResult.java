/*
 * Stand-in for Firebase Instance ID, whose service cannot be reached here.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
}
