/*
 * Carries the routing extras of a push notification: a route key in goUrl, an Android-only route
 * key, a custom web link and a file id. The @SerializedName keys let Gson fill it from the
 * notification's JSON extras. Implementing Parcelable lets an instance be written to and rebuilt
 * from a Parcel.
 */
package com.fenmelor.calmevik.receiver;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppPushMessage implements Parcelable {
    /**
     * {@link AppPushUrlType#TTS_SUCCESS_GO_URL} tts合成成功
     * {@link AppPushUrlType#TTS_FAIL_GO_URL} tts合成失败
     * {@link AppPushUrlType#MUSIC_SUCCESS_GO_URL} AI音乐合成成功
     * {@link AppPushUrlType#MUSIC_FAIL_GO_URL} AI音乐合成失败
     * {@link AppPushUrlType#DEVICE_SN_DEACTIVE_GO_URL} 设备即将到期或者到期
     * {@link AppPushUrlType#AI_SUMMERY_REMIND_GO_URL} AI总结会议摘要生成
     * {@link AppPushUrlType#CALMEVIK_CLAW_HOME_GO_URL} 跳转webview首页
     * {@link AppPushUrlType#TODO_REMIND_GO_URL} 待办提醒跳转首页
     * {@link AppPushUrlType#DRAW_FREE_EVENT_GO_URL} 免费抽奖活动推送
     * {@link AppPushUrlType#TEXT_TO_IMG_SUCCESS_GO_URL} AI绘画文生图成功
     * {@link AppPushUrlType#TEXT_TO_IMG_FAIL_GO_URL} AI绘画文生图失败
     * {@link AppPushUrlType#IMG_TO_IMG_SUCCESS_GO_URL} AI绘画图生图成功
     * {@link AppPushUrlType#IMG_TO_IMG_FAIL_GO_URL} AI绘画图生图失败
     **/
    @SerializedName("goUrl")
    private String goUrl;
    @SerializedName("goWebUrl")
    private String goWebUrl;//自定义webview链接
    /**
     * The receiver compares this, not goUrl, against the four drawing result keys. It is only
     * consulted after goUrl has matched none of its keys.
     */
    @SerializedName("androidGoUrl")
    private String androidGoUrl;
    /**
     * Only the meeting-summary route reads this. It is forwarded as extra_file_id and may be null.
     */
    @SerializedName("fileId")
    private String fileId;


    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public String getGoWebUrl() {
        return goWebUrl;
    }

    public void setGoWebUrl(String goWebUrl) {
        this.goWebUrl = goWebUrl;
    }

    public String getAndroidGoUrl() {
        return androidGoUrl;
    }

    public void setAndroidGoUrl(String androidGoUrl) {
        this.androidGoUrl = androidGoUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is goUrl, androidGoUrl, goWebUrl, fileId. It differs from the field
        // declaration order, and readFromParcel and the Parcel constructor read in this same
        // order. A new field must take the same position in all three, or later strings land in
        // the wrong fields.
        dest.writeString(this.goUrl);
        dest.writeString(this.androidGoUrl);
        dest.writeString(this.goWebUrl);
        dest.writeString(this.fileId);
    }

    /**
     * Overwrites all four fields on an existing instance, starting at the parcel's current read
     * position.
     */
    public void readFromParcel(Parcel source) {
        this.goUrl = source.readString();
        this.androidGoUrl = source.readString();
        this.goWebUrl = source.readString();
        this.fileId = source.readString();
    }

    public AppPushMessage() {
    }

    protected AppPushMessage(Parcel in) {
        this.goUrl = in.readString();
        this.androidGoUrl = in.readString();
        this.goWebUrl = in.readString();
        this.fileId = in.readString();
    }

    /**
     * Android's Parcel API looks up this static CREATOR to rebuild instances. createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<AppPushMessage> CREATOR = new Parcelable.Creator<AppPushMessage>() {
        @Override
        public AppPushMessage createFromParcel(Parcel source) {
            return new AppPushMessage(source);
        }

        @Override
        public AppPushMessage[] newArray(int size) {
            return new AppPushMessage[size];
        }
    };
}
