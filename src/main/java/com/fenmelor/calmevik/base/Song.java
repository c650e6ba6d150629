/*
 * Holds the playing song's id, name and singer names as three strings set once in the constructor.
 * There are no setters, and MessageWrap carries instances through its Song constructor.
 */
package com.fenmelor.calmevik.base;

/**
 * The song that is playing: its id, name and singers.
 */
public class Song {
    private String songId;
    private String songName;
    private String singerName;

    public Song(String songId, String songName, String singerName) {
        this.songId = songId;
        this.songName = songName;
        this.singerName = singerName;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public String getSingerName() {
        return singerName;
    }
}
