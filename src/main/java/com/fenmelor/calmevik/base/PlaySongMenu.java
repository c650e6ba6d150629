/*
 * Data holder for a song entry in a menu, with the same fields, defaults and accessors as
 * PlayListSong, kept as its own separate type. Most text fields default to an empty string, source
 * defaults to null, and id and playable start at zero.
 */
package com.fenmelor.calmevik.base;

public class PlaySongMenu {
    private String itemid = "";//歌曲ID
    private String songname = "";//歌曲名称
    /**
     * Stored apart from songname, so callers must set each one themselves.
     */
    private String neatsongname = "";//歌曲名称
    private String singernames = "";//歌手名称
    private String vipsong = "";
    private String album_img = "";
    private int id;
    private int playable;
    /**
     * Left null, unlike the other strings, until setSource assigns a value.
     */
    private String source;

    /**
     * Only id is given; names, image and flags keep their default values.
     */
    public PlaySongMenu(int id) {
        this.id = id;
    }

    public PlaySongMenu() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getSongname() {
        return songname;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public String getNeatsongname() {
        return neatsongname;
    }

    public void setNeatsongname(String neatsongname) {
        this.neatsongname = neatsongname;
    }

    public int getPlayable() {
        return playable;
    }

    public void setPlayable(int playable) {
        this.playable = playable;
    }

    public String getSingernames() {
        return singernames;
    }

    public void setSingernames(String singernames) {
        this.singernames = singernames;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVipsong() {
        return vipsong;
    }

    public void setVipsong(String vipsong) {
        this.vipsong = vipsong;
    }

    public String getAlbum_img() {
        return album_img;
    }

    public void setAlbum_img(String album_img) {
        this.album_img = album_img;
    }
}
