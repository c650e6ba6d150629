/*
 * Holds one playable sleep track and can be passed between Android components as a Parcelable.
 * Fields are written to a Parcel and read back in one fixed order, through either the protected
 * constructor used by CREATOR or readFromParcel on an existing instance. The mutable getters and
 * setters let adapters and view models edit tracks in place.
 */
package com.fenmelor.calmevik.ui.sleephelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SleepPlayMusicBean implements Parcelable {
    private int id;
    private String name;
    private int playDur;
    private String audioUrl;
    private int fav;
    private String bgImgUrl;
    private String iconUrl;
    /**
     * Stays 0 when the seven-argument constructor is used.
     */
    private int whiteType;


    /**
     * Leaves whiteType at its default of 0; use the eight-argument form to set it.
     */
    public SleepPlayMusicBean(int id, String name, int playDur, String audioUrl, int fav, String bgImgUrl, String iconUrl) {
        this.id = id;
        this.name = name;
        this.playDur = playDur;
        this.audioUrl = audioUrl;
        this.fav = fav;
        this.bgImgUrl = bgImgUrl;
        this.iconUrl = iconUrl;
    }

    public SleepPlayMusicBean(int id, String name, int playDur, String audioUrl, int fav, String bgImgUrl, String iconUrl, int whiteType) {
        this.id = id;
        this.name = name;
        this.playDur = playDur;
        this.audioUrl = audioUrl;
        this.fav = fav;
        this.bgImgUrl = bgImgUrl;
        this.iconUrl = iconUrl;
        this.whiteType = whiteType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlayDur() {
        return playDur;
    }

    public void setPlayDur(int playDur) {
        this.playDur = playDur;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getWhiteType() {
        return whiteType;
    }

    public void setWhiteType(int whiteType) {
        this.whiteType = whiteType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.playDur);
        dest.writeString(this.audioUrl);
        dest.writeInt(this.fav);
        dest.writeString(this.bgImgUrl);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.whiteType);
    }

    /**
     * Refills an existing instance in the same order writeToParcel used.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.name = source.readString();
        this.playDur = source.readInt();
        this.audioUrl = source.readString();
        this.fav = source.readInt();
        this.bgImgUrl = source.readString();
        this.iconUrl = source.readString();
        this.whiteType = source.readInt();
    }

    /**
     * Used by CREATOR to rebuild a track from the sequence that writeToParcel produced.
     */
    protected SleepPlayMusicBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.playDur = in.readInt();
        this.audioUrl = in.readString();
        this.fav = in.readInt();
        this.bgImgUrl = in.readString();
        this.iconUrl = in.readString();
        this.whiteType = in.readInt();
    }

    /**
     * Required by Parcelable so Bundles and Intents can recreate tracks and arrays of tracks.
     */
    public static final Creator<SleepPlayMusicBean> CREATOR = new Creator<SleepPlayMusicBean>() {
        @Override
        public SleepPlayMusicBean createFromParcel(Parcel source) {
            return new SleepPlayMusicBean(source);
        }

        @Override
        public SleepPlayMusicBean[] newArray(int size) {
            return new SleepPlayMusicBean[size];
        }
    };

    @Override
    public String toString() {
        // Includes every field, including the URLs, so it is suited to debug output.
        return "SleepPlayMusicBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", playDur=" + playDur +
                ", audioUrl='" + audioUrl + '\'' +
                ", fav=" + fav +
                ", bgImgUrl='" + bgImgUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", whiteType=" + whiteType +
                '}';
    }
}
