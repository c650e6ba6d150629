package com.fenmelor.calmevik.room.aimusic;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * AI 音乐下载数据库: one instance for the app; closeDb drops it so the next get opens it again (a
 * logout closes it, so the next user gets a fresh handle).
 */
@Database(entities = {DownloadTaskEntity.class}, version = 1, exportSchema = false)
@TypeConverters(DownloadConverter.class)
public abstract class DownloadDatabase extends RoomDatabase {

    private static volatile DownloadDatabase instance;

    public abstract DownloadDao dao();

    public static DownloadDatabase get(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DownloadDatabase.class, "ai_music_download.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public void closeDb() {
        synchronized (DownloadDatabase.class) {
            if (instance == this) {
                instance = null;
            }
        }
        if (isOpen()) {
            close();
        }
    }
}
