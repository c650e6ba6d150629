/*
 * Declares Room queries on the PlayListSong table: single songs are found, counted and deleted by
 * songname, while lists come whole, paged or by id.
 */
package com.fenmelor.calmevik.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fenmelor.calmevik.base.PlayListSong;

import java.util.List;

@Dao
public interface PlayListSongDao {
    /**
     * Returns null when no row matches, and just one row when several share the name.
     */
    @Query("select * from PlayListSong where songname=:songName")
    public PlayListSong  getPlaySongById(String songName);

    @Insert
    public long insertPlayListSong (PlayListSong playListSong) ;

    @Delete
    int deletePlayListSong (PlayListSong playListSong);

    @Query("select * from PlayListSong")
    List<PlayListSong> getAllPlayListSongList();

    /**
     * With no ORDER BY the page order is whatever SQLite returns; offset 20 and limit 10 skip 20
     * rows and return up to the next 10.
     */
    @Query("select * from PlayListSong limit :limit offset :offset")
    public List<PlayListSong> getPlayListSongs(int offset,int limit);

    @Update
    int updatePlayListSong (PlayListSong playListSong);

    @Query("select count(*) from PlayListSong where songname=:songName")
    int playSongExist(String songName);

    @Query("delete from PlayListSong where songname=:songName")
    void deleteBySongId(String songName);

    @Query("select * from PlayListSong where id in (:id)")
    public  List<PlayListSong> getPlayListSongById(int[] id);
}
