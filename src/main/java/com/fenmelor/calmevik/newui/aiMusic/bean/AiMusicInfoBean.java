/*
 * Song item built in one of three ways: the four-argument constructor, fromListBean copying from a
 * creations list entry, or fromDownloadTask copying from a stored download record. Each path fills
 * a different set of fields and leaves the rest at null or 0. Setters let callers fill in covers,
 * lyrics, model, style, like and the counters afterwards. No constructor, factory or setter here
 * assigns duration, createTime or vip, so those stay 0 or null unless filled from outside.
 */
package com.fenmelor.calmevik.newui.aiMusic.bean;

import com.fenmelor.calmevik.network.result.AiMusicCreationsResult;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;

public class AiMusicInfoBean {
    private String bgGradient;
    private int commentCount;
    private String coverUrl;
    private String coverUrlLarge;
    private String createTime;
    private String creatorName;
    private float duration;
    private int favoriteCount;
    private String fileUrl;
    private long id;
    private String lyricsUrl;
    private String modelName;
    private int playCount;
    private int shareCount;
    private String styleNames;
    private String title;
    private int vip;
    /**
     * like is an int, read through isLike and written through setLike; it holds a number, not a
     * boolean, despite the getter's prefix.
     */
    private int like;

    public AiMusicInfoBean() {
    }

    /**
     * Fills only id, title, creatorName and fileUrl; covers, lyrics, style and counters stay null
     * or 0 until set.
     */
    public AiMusicInfoBean(long id, String title, String creatorName, String fileUrl) {
        this.id = id;
        this.title = title;
        this.creatorName = creatorName;
        this.fileUrl = fileUrl;
    }

    public String getBgGradient() {
        return bgGradient;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public float getDuration() {
        return duration;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getId() {
        return id;
    }

    public String getLyricsUrl() {
        return lyricsUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getStyleNames() {
        return styleNames;
    }

    public String getTitle() {
        return title;
    }

    public int getVip() {
        return vip;
    }

    /**
     * Returns the int stored by setLike, which is 0 by default.
     */
    public int isLike() {
        return like;
    }

    public void setBgGradient(String bgGradient) {
        this.bgGradient = bgGradient;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    public void setLyricsUrl(String lyricsUrl) {
        this.lyricsUrl = lyricsUrl;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setStyleNames(String styleNames) {
        this.styleNames = styleNames;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * A playable item made from one of the user's creations. Counters the list does not carry
     * stay 0.
     */
    public static AiMusicInfoBean fromListBean(AiMusicCreationsResult.DataBean.ListBean listBean) {
        AiMusicInfoBean bean = new AiMusicInfoBean();
        // getMusicId is assigned to the long id, and the string fields are assigned directly, so
        // null source values stay null.
        bean.id = listBean.getMusicId();
        bean.title = listBean.getTitle();
        bean.coverUrl = listBean.getCoverUrl();
        bean.coverUrlLarge = listBean.getCoverUrlLarge();
        bean.fileUrl = listBean.getFileUrl();
        bean.lyricsUrl = listBean.getLyricsUrl();
        bean.bgGradient = listBean.getBgGradient();
        bean.creatorName = listBean.getCreatorName();
        bean.modelName = listBean.getModelName();
        // The list entry's category value names go into styleNames, the same field that the
        // download path fills from task.style.
        bean.styleNames = listBean.getCategoryValueNames();
        return bean;
    }

    /**
     * A playable item made from a finished download: it plays from the local file.
     */
    public static AiMusicInfoBean fromDownloadTask(DownloadTaskEntity task) {
        AiMusicInfoBean bean = new AiMusicInfoBean();
        bean.id = task.songId;
        bean.title = task.songName;
        // On this path fileUrl holds task.localPath rather than a remote URL, so code that reads
        // fileUrl must accept a file path.
        bean.fileUrl = task.localPath;
        bean.coverUrl = task.iconUrl;
        bean.coverUrlLarge = task.coverUrlLarge;
        bean.lyricsUrl = task.lyricsUrl;
        bean.bgGradient = task.bgGradient;
        bean.creatorName = task.creatorName;
        bean.modelName = task.modelName;
        bean.styleNames = task.style;
        // Unlike fromListBean, this path copies the play, favorite and share counts from the
        // stored task; the comment count and like are not copied and stay 0.
        bean.playCount = task.playCount;
        bean.favoriteCount = task.favoriteCount;
        bean.shareCount = task.shareCount;
        return bean;
    }
}
