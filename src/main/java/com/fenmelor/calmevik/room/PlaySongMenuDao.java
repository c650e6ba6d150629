/*
 * Declares the queries Room implements for the PlaySongMenu table. It covers inserting, deleting
 * and updating entities, clearing the table or deleting by itemid, and reading rows newest-first,
 * by id list, by itemid or one page at a time.
 */
package com.fenmelor.calmevik.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenmelor.calmevik.base.PlaySongMenu;

import java.util.List;

@Dao
public interface PlaySongMenuDao {

    @Insert
    long insertPlaySongMenu(PlaySongMenu person);

    @Insert
    void insertPlaySongMenuList(List<PlaySongMenu> animals);

    @Delete
    int deletePlaySongMenu(PlaySongMenu person);

    /**
     * ABORT makes a constraint violation throw instead of skipping the row.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    int updatePlaySongMenu(PlaySongMenu playListSong);


    @Query("DELETE FROM PlaySongMenu")
    void deleteAll();

    @Query("DELETE  FROM PlaySongMenu where itemid=:songId")
    void deleteBySongId(String songId);


    @Query("Select * from PlaySongMenu ORDER BY rowid DESC")
    List<PlaySongMenu> getAllPlaySongMenuList();

    @Query("select * from PlaySongMenu where id in (:playSongMenuId)")
    List<PlaySongMenu> getPlaySongMenuById(int[] playSongMenuId);

    @Query("select 1 from PlaySongMenu where itemid =:songId  limit 1")
    int playSongExist(String songId);


    /**
     * SQLite reads "limit a,b" as offset a and count b, so end is a row count, not an index.
     */
    @Query(" Select * from PlaySongMenu ORDER BY rowid DESC" +
            " limit :start,:end ")
    List<PlaySongMenu> getPlaySongMenus(int start, int end);

    @Query("SELECT * FROM PlaySongMenu WHERE itemid= :itemid")
    PlaySongMenu getPlaySongById(String itemid);


}
