/*
 * Holds one device's settings as mutable fields; every field defaults to zero or empty, except
 * contactCount at 10 and dataStorageDays at 1.
 */
package com.obdevex.ringsdk.bean

data class DeviceSwitchConfig(
    var mac: String = "",
    var volume: Int = 0,// 音量
    var brightness: Int = 0,// 亮度
    var screenOfftime: Int = 0,// 熄灭时间
    var switchConfig: Int = 0,// 设置开关
    var heartRateWarning: Int = 0,// 心率超范围警告值
    var timeStamp: Long = 0,// 时间戳
    var contactCount: Int = 10,// 联系人数
    var heartRateInterval: Int = 0,// 测量心率间隔
    var internalDialNum: Int = 0,// 内置表盘数
    var installDialNum: Int = 0,// 自定义表盘数
    var targetService: Int = 0,// 运动目标类型
    var dataStorageDays: Int = 1,// 数据存储天数
) {
    /**
     * Replaces the generated data-class text with one listing every field in declaration order, so
     * any new field must be added here by hand.
     */
    override fun toString(): String {
        return "DeviceSwitchConfig(mac='$mac', volume=$volume, brightness=$brightness, " +
            "screenOfftime=$screenOfftime, switchConfig=$switchConfig, heartRateWarning=$heartRateWarning, " +
            "timeStamp=$timeStamp, contactCount=$contactCount, heartRateInterval=$heartRateInterval, " +
            "internalDialNum=$internalDialNum, installDialNum=$installDialNum, targetService=$targetService, " +
            "dataStorageDays=$dataStorageDays)"
    }
}
