/*
 * Declares the Room operations on translatebean: an insert that replaces a conflicting row and
 * returns its rowid, a delete and an update returning affected-row counts, a full read in rowid
 * order and a lookup by several ids.
 */
package com.fenmelor.calmevik.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenmelor.calmevik.bean.TranslateBean;

import java.util.List;

@Dao
public interface TranslateBeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertTranslateBean(TranslateBean translateBean);

    @Delete
    int deleteTranslateBean(TranslateBean translateBean);

    @Update
    int updateTranslateBean(TranslateBean translateBean);

    @Query(value = "Select * from translatebean ORDER BY rowid ASC")
    List<TranslateBean> getAllTranslateBeanList();

    @Query(value = "select * from translatebean where id in (:playListSongId)")
    public List<TranslateBean> getTranslateBeanById(final int[] playListSongId);
}
