/*
 * Declares the Room database over three entity tables and returns one shared instance, built on
 * the first call from the application context; MyDataBase_Impl supplies the three DAO accessors,
 * each caching its DAO.
 */
package com.fenmelor.calmevik.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.PlayListSong;
import com.fenmelor.calmevik.base.PlaySongMenu;
import com.fenmelor.calmevik.bean.TranslateBean;

@Database(entities = {TranslateBean.class,PlayListSong.class,PlaySongMenu.class},version = 2,exportSchema = true)
public abstract class MyDataBase  extends RoomDatabase {

    private static volatile MyDataBase sInstance;

    public static synchronized MyDataBase getMyDataBase(){

        if (sInstance == null) {
            // With the destructive fallback, a stored version other than 2 and no migration means
            // all three tables are dropped and recreated, losing their rows.
            sInstance = Room.databaseBuilder(MyApplication.getInstance(),MyDataBase.class,"MyDataBase")
                    .fallbackToDestructiveMigration().build();
        }
        return sInstance;
    }

    public abstract TranslateBeanDao mTranslateBeanDao();

    public abstract PlayListSongDao  mPlayListSongDao();

    public abstract PlaySongMenuDao mPlaySongMenuDao();
}
