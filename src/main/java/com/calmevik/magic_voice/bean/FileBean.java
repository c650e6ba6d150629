/*
 * Stores one audio file's identity, paths, duration, transcribed text and several status values,
 * and lets Android components hand it around as a Parcelable. Each constructor fills only a
 * leading run of fields in declaration order: six, seven, nine or ten of them. Everything else
 * keeps its default, with uploadState at UploadState.UN_UPLOAD and downloadStatus at 0, until a
 * setter runs. CREATOR rebuilds a copy through the Parcel constructor, while readFromParcel
 * refills an instance that already exists. The @FileType and @UploadState marks guide lint only;
 * at runtime any int is stored and parceled unchanged.
 */
package com.calmevik.magic_voice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable record of one audio file with its text, upload and download state. All 19 fields
 * travel through the parcel. writeToParcel, readFromParcel and the Parcel constructor must list
 * them in exactly the same order, and a new field must go at the same position in all three.
 */
public class FileBean implements Parcelable {
    private long fileId;
    private String fileName;
    /**
     * Held as a String and passed through as given; no arithmetic happens on it here.
     */
    private String fileSize;
    private String time;
    private String filePath;
    private String fileUrl;
    /**
     * Stays 0 when the six-argument constructor is used.
     */
    private int duration;
    private String transferTextStr;
    /**
     * Without an explicit value, as with the six- and seven-argument constructors, this is 0, the
     * value of FileType.ALL.
     */
    @FileType
    private int fileType; // 文件来源
    /**
     * Only the ten-argument constructor and setUploadState change this default.
     */
    @UploadState
    private int uploadState = UploadState.UN_UPLOAD; // 音频上传状态
    private String speakerLang;
    /**
     * Has no annotation, so it takes any int, and no constructor sets it.
     */
    private int downloadStatus = 0;

    /**
     * This field and those declared after it are set only through setters or from a parcel.
     */
    private int frontState;
    private String title;
    private String content;
    private int voiceId;// 语音 id

    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    /**
     * Declared after its accessors, but declaration position plays no part in parcel order; it is
     * written and read last.
     */
    private int uploadCount; // 上传次数

    public String getObjUrl() {
        return objUrl;
    }

    public void setObjUrl(String objUrl) {
        this.objUrl = objUrl;
    }

    private String objUrl;

    public String getDescForUser() {
        return descForUser;
    }

    public void setDescForUser(String descForUser) {
        this.descForUser = descForUser;
    }

    private String descForUser; // 用户记录内容

    public int getFrontState() {
        return frontState;
    }

    public void setFrontState(int frontState) {
        this.frontState = frontState;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    /**
     * Leaves duration at 0, transferTextStr null, fileType at 0 and uploadState at UN_UPLOAD.
     */
    public FileBean(long fileId, String fileName, String fileSize, String time, String filePath, String fileUrl) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
    }

    public FileBean(long fileId, String fileName, String fileSize, String time, String filePath, String fileUrl, int duration) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.duration = duration;
    }

    /**
     * The only constructor that sets uploadState directly.
     */
    public FileBean(long fileId, String fileName, String fileSize, String time, String filePath, String fileUrl, int duration, String transferTextStr, @FileType int fileType, @UploadState int uploadState) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.duration = duration;
        this.transferTextStr = transferTextStr;
        this.fileType = fileType;
        this.uploadState = uploadState;
    }

    /**
     * Matches the ten-argument form but keeps uploadState at UN_UPLOAD.
     */
    public FileBean(long fileId, String fileName, String fileSize, String time, String filePath, String fileUrl, int duration, String transferTextStr, @FileType int fileType) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.duration = duration;
        this.transferTextStr = transferTextStr;
        this.fileType = fileType;
    }

    public String getSpeakerLang() {
        return speakerLang;
    }

    public void setSpeakerLang(String speakerLang) {
        this.speakerLang = speakerLang;
    }

    public int getUploadState() {
        return uploadState;
    }

    /**
     * The annotation is checked by lint only, so an int outside UploadState is still stored.
     */
    public void setUploadState(@UploadState int uploadState) {
        this.uploadState = uploadState;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTransferTextStr() {
        return transferTextStr;
    }

    public void setTransferTextStr(String transferTextStr) {
        this.transferTextStr = transferTextStr;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(@FileType int fileType) {
        this.fileType = fileType;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, hence 0.
        return 0;
    }

    /**
     * Sequence: fileId, five strings through fileUrl, duration, transferTextStr, fileType,
     * uploadState, speakerLang, downloadStatus, frontState, title, content, voiceId, descForUser,
     * objUrl, uploadCount. Changing the order here alone breaks reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with the only long in the sequence, so readers must match value types as well as
        // order.
        dest.writeLong(this.fileId);
        dest.writeString(this.fileName);
        dest.writeString(this.fileSize);
        dest.writeString(this.time);
        dest.writeString(this.filePath);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.duration);
        dest.writeString(this.transferTextStr);
        dest.writeInt(this.fileType);
        // Travels as its raw int code, so the reader sees exactly the 0, 1, 2 or other value that
        // was set.
        dest.writeInt(this.uploadState);
        dest.writeString(this.speakerLang);
        dest.writeInt(this.downloadStatus);
        dest.writeInt(this.frontState);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.voiceId);
        dest.writeString(this.descForUser);
        dest.writeString(this.objUrl);
        // Last value written; readFromParcel and the Parcel constructor must also end with it.
        dest.writeInt(this.uploadCount);
    }

    /**
     * Overwrites all 19 fields of this existing instance, so any state set earlier is replaced.
     */
    public void readFromParcel(Parcel source) {
        this.fileId = source.readLong();
        this.fileName = source.readString();
        this.fileSize = source.readString();
        this.time = source.readString();
        this.filePath = source.readString();
        this.fileUrl = source.readString();
        this.duration = source.readInt();
        this.transferTextStr = source.readString();
        this.fileType = source.readInt();
        this.uploadState = source.readInt();
        this.speakerLang = source.readString();
        this.downloadStatus = source.readInt();
        this.frontState = source.readInt();
        this.title = source.readString();
        this.content = source.readString();
        this.voiceId = source.readInt();
        this.descForUser = source.readString();
        this.objUrl = source.readString();
        this.uploadCount = source.readInt();
    }

    /**
     * Used by CREATOR. Field initializers such as uploadState's default run first and are then
     * replaced by the parcel's values.
     */
    protected FileBean(Parcel in) {
        this.fileId = in.readLong();
        this.fileName = in.readString();
        this.fileSize = in.readString();
        this.time = in.readString();
        this.filePath = in.readString();
        this.fileUrl = in.readString();
        this.duration = in.readInt();
        this.transferTextStr = in.readString();
        this.fileType = in.readInt();
        this.uploadState = in.readInt();
        this.speakerLang = in.readString();
        this.downloadStatus = in.readInt();
        this.frontState = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.voiceId = in.readInt();
        this.descForUser = in.readString();
        this.objUrl = in.readString();
        this.uploadCount = in.readInt();
    }

    /**
     * Android finds this public static field by its exact name when unparceling FileBean; newArray
     * serves typed arrays.
     */
    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };

    @Override
    public String toString() {
        // Builds the string by concatenation, so null fields appear as the word null.
        return "FileBean{" +
                "fileId=" + fileId +
                ", fileName='" + fileName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", time='" + time + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", duration=" + duration +
                ", transferTextStr='" + transferTextStr + '\'' +
                ", fileType=" + fileType +
                ", uploadState=" + uploadState +
                ", speakerLang=" + speakerLang +
                ", downloadStatus=" + downloadStatus +
                ", frontState=" + frontState +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", voiceId=" + voiceId +
                ", descForUser='" + descForUser + '\'' +
                ", uploadCount=" + uploadCount +
                '}';
    }
}
