/*
 * Declares the Room database over the file and doc tables at schema version 1, exposing one
 * accessor for each table's DAO; the concrete subclass supplies both.
 */
package com.calmevik.magic_voice.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calmevik.magic_voice.database.dao.DocDao;
import com.calmevik.magic_voice.database.dao.FileDao;
import com.calmevik.magic_voice.database.entity.DocEntity;
import com.calmevik.magic_voice.database.entity.FileEntity;

@Database(entities = {FileEntity.class, DocEntity.class}, version = 1, exportSchema = false)
public abstract class MagicVoiceDataBase extends RoomDatabase {

    public abstract FileDao fileDao();

    public abstract DocDao docDao();
}
