package com.calmevik.magic_voice.database;

import androidx.room.Room;

import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.database.repository.DocRepository;
import com.calmevik.magic_voice.database.repository.FileRepository;

/**
 * Holds the one database of the magic-voice module, built on first use.
 */
public class DatabaseHelper {
    private static final String DB_NAME = "magic_voice.db";

    private static class SingleHolder {
        private static final DatabaseHelper INSTANCE = new DatabaseHelper();
    }

    public static DatabaseHelper getInstance() {
        return SingleHolder.INSTANCE;
    }

    private volatile MagicVoiceDataBase dataBase;

    private DatabaseHelper() {
    }

    public MagicVoiceDataBase getDataBase() {
        if (dataBase == null) {
            synchronized (this) {
                if (dataBase == null) {
                    dataBase = Room.databaseBuilder(MyApplication.getInstance(), MagicVoiceDataBase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return dataBase;
    }

    public synchronized void close() {
        // The repositories drop their DAOs of this database (sign-out closes it), so their next call opens it anew.
        FileRepository.getInstance().resetDao();
        DocRepository.getInstance().resetDao();
        if (dataBase != null) {
            dataBase.close();
            dataBase = null;
        }
    }
}
