/*
 * Mutable holder for one Bluetooth device's current state. It keeps the BleDevice handle, the
 * matched product entry, battery levels, raw byte payloads for EQ, noise, key functions and TF/BT
 * mode, and a set of mode flags. Nothing here parses, checks or copies data. Setters store exactly
 * what they are given, and getters return the same references, so a caller that edits a returned
 * byte array changes this object's data.
 */
package com.fenmelor.calmevik.bean;

import com.fenmelor.fastblelib.data.BleDevice;

/**
 * 设备信息
 * */
public class CalmevikDeviceMessageBean {
    private BleDevice bleDevice;//设备信息
    private CalmevikProductBean.ChildrenBean calmevikProduct;//产品信息
    /**
     * The battery fields use the boxed Integer type, so each one stays null until its setter is
     * called. Callers must check for null before unboxing to int, or they get a
     * NullPointerException.
     */
    private Integer leftBattery;//左耳电量
    private Integer rightBattery;//右耳电量
    private Integer binBattery;//充电仓电量
    /**
     * Kept apart from the left and right fields, so a single-ear device can report one level
     * without filling the pair.
     */
    private Integer singleBattery;//单耳设备电量
    /**
     * Each byte array is null until it is set and is stored by reference. The bean gives no length
     * or format, so the code that reads these arrays must check the size itself.
     */
    private byte[] EQData;//EQ信息
    private byte[] noiseData;//噪音信息
    private byte[] KeyFunctionData;//按键功能数据
    private byte[] TF_BTModelData;//TF卡和蓝牙模式数据
    /**
     * The explicit false initializers give the same result as Java's default. isEarDetection has
     * no initializer but also starts false.
     */
    private boolean isFMModel = false;//是否在FM模式
    private boolean isGameModel = false;//是否在游戏模式
    private boolean isSupportBassEnhance = false;//是否支持低音增强
    private boolean isEarDetection;//入耳开关
    private boolean isSleepModel = false;//是否在睡眠模式
    private boolean isFocusModel = false;//是否在专注模式
    private boolean isSpatialModel = false;//是否在空间模式
    private boolean sedentaryReminderOn = false;//是否开启久坐提醒
    private boolean temporaryBindFailed = false;//是否临时绑定失败
    /**
     * Returns null until setCalmevikProduct is called.
     */
    public CalmevikProductBean.ChildrenBean getCalmevikProduct() {
        return calmevikProduct;
    }

    public void setCalmevikProduct(CalmevikProductBean.ChildrenBean calmevikProduct) {
        this.calmevikProduct = calmevikProduct;
    }

    public Integer getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(Integer leftBattery) {
        this.leftBattery = leftBattery;
    }

    public Integer getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(Integer rightBattery) {
        this.rightBattery = rightBattery;
    }

    public Integer getBinBattery() {
        return binBattery;
    }

    public void setBinBattery(Integer binBattery) {
        this.binBattery = binBattery;
    }

    public Integer getSingleBattery() {
        return singleBattery;
    }

    public void setSingleBattery(Integer singleBattery) {
        this.singleBattery = singleBattery;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public byte[] getEQData() {
        return EQData;
    }

    /**
     * Stores the array reference as given, with no defensive copy. If the caller later changes the
     * array, the change shows here as well.
     */
    public void setEQData(byte[] EQData) {
        this.EQData = EQData;
    }

    public byte[] getKeyFunctionData() {
        return KeyFunctionData;
    }

    public void setKeyFunctionData(byte[] keyFunctionData) {
        KeyFunctionData = keyFunctionData;
    }

    public byte[] getTF_BTModelData() {
        return TF_BTModelData;
    }

    public void setTF_BTModelData(byte[] TF_BTModelData) {
        this.TF_BTModelData = TF_BTModelData;
    }

    public boolean isFMModel() {
        return isFMModel;
    }

    /**
     * The accessors drop the field's "is" prefix: the getter is isFMModel and the setter is
     * setFMModel. The same pattern is used for every boolean mode flag below.
     */
    public void setFMModel(boolean FMModel) {
        isFMModel = FMModel;
    }

    public boolean isGameModel() {
        return isGameModel;
    }

    public void setGameModel(boolean gameModel) {
        isGameModel = gameModel;
    }

    public boolean isSupportBassEnhance() {
        return isSupportBassEnhance;
    }

    public void setSupportBassEnhance(boolean supportBassEnhance) {
        isSupportBassEnhance = supportBassEnhance;
    }

    public byte[] getNoiseData() {
        return noiseData;
    }

    public void setNoiseData(byte[] noiseData) {
        this.noiseData = noiseData;
    }

    public boolean isEarDetection() {
        return isEarDetection;
    }

    public void setEarDetection(boolean earDetection) {
        isEarDetection = earDetection;
    }

    public boolean isSleepModel() {
        return isSleepModel;
    }

    public void setSleepModel(boolean sleepModel) {
        isSleepModel = sleepModel;
    }

    public boolean isFocusModel() {
        return isFocusModel;
    }

    public void setFocusModel(boolean focusModel) {
        isFocusModel = focusModel;
    }

    public boolean isSpatialModel() {
        return isSpatialModel;
    }

    public void setSpatialModel(boolean spatialModel) {
        isSpatialModel = spatialModel;
    }

    public boolean isSedentaryReminderOn() {
        return sedentaryReminderOn;
    }

    public void setSedentaryReminderOn(boolean sedentaryReminderOn) {
        this.sedentaryReminderOn = sedentaryReminderOn;
    }

    public boolean isTemporaryBindFailed() {
        return temporaryBindFailed;
    }

    public void setTemporaryBindFailed(boolean temporaryBindFailed) {
        this.temporaryBindFailed = temporaryBindFailed;
    }
}
