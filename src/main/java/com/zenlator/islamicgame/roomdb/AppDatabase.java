/*
 * Builds the Room database and allows queries on the main thread, so callers may read and write
 * from the UI thread. A creation callback seeds the Category table with raw inserts, so its column
 * names must match Category's field names. The version is 1 with no migrations, so changing an
 * entity requires raising the version and adding a migration, or Room throws on open.
 */
package com.zenlator.islamicgame.roomdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenlator.islamicgame.models.UserModel;

/**
 * The player and the packs. The packs are inserted once, when the database is first made: pack 1
 * open, the others locked; their descriptions and questions are filled in by the dashboard.
 */
@Database(entities = {Category.class, UserModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Each row is {name, folderName}, and its index plus one becomes the id. Reordering rows
    // changes the ids of new installs only, since seeding runs only when the file is created.
    private static final String[][] PACKS = {
            {"Wadu", "wadu"}, {"Flags", "flags"}, {"Mosques", "mosques"}, {"Places", "places"},
            {"Personalities", "personalities"}, {"Landmarks", "landmarks"},
            {"Names of Allah", "names_of_allah"}, {"Names of Prophet", "names_of_prophet"},
            {"Surah", "surah"}, {"Maps", "maps"}, {"Teachings", "teachings"},
            {"Sunnah Items", "sunnah_items"}, {"Animals", "animals"}, {"Food", "food"},
            {"Ramadan Rituals", "ramadan_rituals"}, {"Books", "books"}, {"Traits", "traits"},
            {"Ramadan Foods", "ramadan_foods"}, {"Weapons", "weapons"}};

    public abstract AppDao appDao();

    public static AppDatabase create(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "islamicgame.db")
                .allowMainThreadQueries()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        for (int i = 0; i < PACKS.length; i++) {
                            ContentValues values = new ContentValues();
                            // Ids start at 1. isOpen is true only for index 0 and is stored as 1
                            // or 0, which the isOpen queries compare against.
                            values.put("id", i + 1);
                            values.put("name", PACKS[i][0]);
                            values.put("folderName", PACKS[i][1]);
                            values.put("description", "");
                            // QuestionsConverter reads "[]" back as an empty list, not null,
                            // matching Category's default.
                            values.put("questions", "[]");
                            values.put("isOpen", i == 0);
                            values.put("score", 1);
                            // CONFLICT_REPLACE overwrites a row with the same id instead of
                            // failing the insert.
                            db.insert("Category", SQLiteDatabase.CONFLICT_REPLACE, values);
                        }
                    }
                })
                .build();
    }
}
