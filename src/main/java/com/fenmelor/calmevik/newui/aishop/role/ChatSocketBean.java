/*
 * Holds the fields of one chat socket message in a mutable bean with plain getters and setters and
 * no checks. Numeric fields are boxed, so an unset value reads as null rather than 0. Only type,
 * which defaults to "text", and category, which defaults to 0, start out non-null. Unboxing a
 * getter result into a primitive throws NullPointerException for any field that was never set.
 */
package com.fenmelor.calmevik.newui.aishop.role;

public class ChatSocketBean {
    private Long recordId;//记录 id
    /**
     * The default applies only until setType is called, and setType(null) replaces it with null.
     */
    private String type="text"; // 消息类型
    private Integer deleteContext;

    private String soundTitle;//音色名称
    private Integer roleId;//角色 id
    private String timbreCode;//音色编码
    private String emotion;//情绪类型
    /**
     * Speed is the only floating-point setting; pitch and volume are whole numbers.
     */
    private Float speed; //语速
    private Integer pitch;//音调
    private Integer volume;//音量
    /**
     * Two separate playback flags are kept. Each setter changes only its own field, so setting one
     * leaves the other as it was.
     */
    private Integer stopPlayFlag;//播放状态控制
    private Integer stopWSPlayFlag;//播放状态控制
    private Integer wsStatus;//WebSocket 状态
    private Integer seq;//接收顺序
    private String text;//消息内容
    private Integer status;//状态
    private String reqText;//请求发送文本
    /**
     * Request time, response time and the timestamp are stored as strings; no format is parsed or
     * enforced here.
     */
    private String reqTime;//请求时间
    private String respText;//返回的文本
    private String respTime;//返回的文本时间
    private String timestamp;//时间戳
    /**
     * Sender and receiver ids are Long, like recordId, so values beyond the int range fit.
     */
    private Long fromUid;//发送者 id
    private Long toUid;//接收者 id
    private Integer playAudioSwitch;//播放开关

    /**
     * Starts at 0, so a fresh bean reports category 0 instead of null; setCategory(null) still
     * clears it.
     */
    private Integer category=0;//分类

    /**
     * Each accessor returns or stores the boxed object as given, with no copying, defaulting or
     * validation.
     */
    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Integer getDeleteContext() {
        return deleteContext;
    }

    public void setDeleteContext(Integer deleteContext) {
        this.deleteContext = deleteContext;
    }

    public Integer getWsStatus() {
        return wsStatus;
    }

    public void setWsStatus(Integer wsStatus) {
        this.wsStatus = wsStatus;
    }

    public Integer getStopWSPlayFlag() {
        return stopWSPlayFlag;
    }

    public void setStopWSPlayFlag(Integer stopWSPlayFlag) {
        this.stopWSPlayFlag = stopWSPlayFlag;
    }

    public String getSoundTitle() {
        return soundTitle;
    }

    public void setSoundTitle(String soundTitle) {
        this.soundTitle = soundTitle;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getTimbreCode() {
        return timbreCode;
    }

    public void setTimbreCode(String timbreCode) {
        this.timbreCode = timbreCode;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public Integer getStopPlayFlag() {
        return stopPlayFlag;
    }

    public void setStopPlayFlag(Integer stopPlayFlag) {
        this.stopPlayFlag = stopPlayFlag;
    }

    public String getReqText() {
        return reqText;
    }

    public void setReqText(String reqText) {
        this.reqText = reqText;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public String getRespText() {
        return respText;
    }

    public void setRespText(String respText) {
        this.respText = respText;
    }

    public String getRespTime() {
        return respTime;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getFromUid() {
        return fromUid;
    }

    public void setFromUid(Long fromUid) {
        this.fromUid = fromUid;
    }

    public Long getToUid() {
        return toUid;
    }

    public void setToUid(Long toUid) {
        this.toUid = toUid;
    }

    public Integer getPlayAudioSwitch() {
        return playAudioSwitch;
    }

    public void setPlayAudioSwitch(Integer playAudioSwitch) {
        this.playAudioSwitch = playAudioSwitch;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }
}
