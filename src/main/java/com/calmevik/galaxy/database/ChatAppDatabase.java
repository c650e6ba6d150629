/*
 * Gives the galaxy module one shared Room database holding the ChatMessage table, built on first
 * request and reused afterwards.
 */
package com.calmevik.galaxy.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The galaxy module's local chat store, one instance per process in the "chat_app_database" file.
 */
@Database(entities = {ChatMessage.class}, version = 1, exportSchema = false)
public abstract class ChatAppDatabase extends RoomDatabase {

    private static volatile ChatAppDatabase INSTANCE;

    public abstract ChatMessageDao chatMessageDao();

    // Double-checked locking: the volatile read skips the lock once the instance exists. The
    // second check inside the lock stops two threads that both saw null from building two
    // instances.
    public static ChatAppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (ChatAppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding an Activity. If the
                    // version changes without a migration, the destructive fallback drops and
                    // recreates the table, losing stored messages.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ChatAppDatabase.class, "chat_app_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
