/*
 * Carries one gallery artwork and its like state between screens as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, or later fields are
 * read from the wrong bytes. likeCount and liked have setters so a changed like can be carried
 * along. No constructor takes position or type, so both are set after construction.
 */
package com.calmevik.galaxy.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One artwork of the gallery. position is the row it was opened from; type is the gallery
 * it came from ("1" or "2").
 */
public class ArtGalleryBean implements Parcelable {

    private int id;
    private String imgUrl;
    private String avatarUrl;
    private String nickName;
    private String prompt;
    private int likeCount;
    /**
     * Parceled as one byte, 1 for true and 0 for false. On reading, any nonzero byte counts as
     * true.
     */
    private boolean liked;
    private int position;
    /**
     * Starts null. Parcel writes and reads a null string as null, so an unset type survives the
     * round trip.
     */
    private String type;

    public ArtGalleryBean() {
    }

    public ArtGalleryBean(int id, String imgUrl, String avatarUrl, String nickName, String prompt, int likeCount, boolean liked) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.prompt = prompt;
        this.likeCount = likeCount;
        this.liked = liked;
    }

    /**
     * Same as the other constructor, except id stays 0.
     */
    public ArtGalleryBean(String imgUrl, String avatarUrl, String nickName, String prompt, int likeCount, boolean liked) {
        this.imgUrl = imgUrl;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.prompt = prompt;
        this.likeCount = likeCount;
        this.liked = liked;
    }

    protected ArtGalleryBean(Parcel in) {
        id = in.readInt();
        imgUrl = in.readString();
        avatarUrl = in.readString();
        nickName = in.readString();
        prompt = in.readString();
        likeCount = in.readInt();
        // This must match the writeByte in writeToParcel. Reading an int here would consume bytes
        // that belong to the following fields.
        liked = in.readByte() != 0;
        position = in.readInt();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imgUrl);
        dest.writeString(avatarUrl);
        dest.writeString(nickName);
        dest.writeString(prompt);
        dest.writeInt(likeCount);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(position);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArtGalleryBean> CREATOR = new Creator<ArtGalleryBean>() {
        @Override
        public ArtGalleryBean createFromParcel(Parcel in) {
            return new ArtGalleryBean(in);
        }

        @Override
        public ArtGalleryBean[] newArray(int size) {
            return new ArtGalleryBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
