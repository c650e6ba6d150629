/*
 * Holds one ring or watch's capability and settings flags, tied to the device by its mac field.
 * All fields are mutable constructor properties with defaults, so an instance can be built empty
 * and filled field by field. Feature switches use two encodings: Boolean for the app-side features
 * and Int codes for the health and sensor options. Most defaults are off, but a few are not: isOta
 * is true, dialType, sleepMonitoring, pressureMonitoring, sosTriggerMode and sportVersion are 1,
 * and otaType is 3. The only custom behaviour is a toString that prints a selected subset of the
 * fields.
 */
package com.obdevex.ringsdk.bean

/**
 * Because this is a data class, the generated equals, hashCode, copy and componentN cover every
 * constructor property, including the six fields that toString leaves out. Since every property is
 * a var, changing any field after the instance is stored in a hash-based set or used as a map key
 * changes its hash and equality. The Int fields accept any value; nothing here limits them to the
 * codes their comments list, such as sosTriggerMode 1 or 2 or breatheMonitoring 1 to 5.
 */
data class WatchConfigBean(

    /**设备MAC地址 */
    var mac: String = "",

    /**闹钟设置 */
    var isAlarm: Boolean = false,

    /**久坐提醒 */
    var isSedentary: Boolean = false,

    /**喝水提醒 */
    var isDrinkWater: Boolean = false,

    /**吃药提醒 */
    var isMedicine: Boolean = false,

    /**来电提醒 */
    var isIncomingCall: Boolean = false,

    /**支持消息通知 */
    var isNotifyMsg: Boolean = false,

    /**找手表 */
    var isFindWatch: Boolean = false,

    /**手机查找 */
    var isFindPhone: Boolean = false,

    /**升级 */
    var isOta: Boolean = true,

    /**表盘设置 */
    var isDial: Boolean = false,

    /**自定义表盘 */
    var isCustomDial: Boolean = false,

    /**添加自定义名片 */
    var isCustomCard: Boolean = false,

    /**心率设置 */
    var isHeart: Boolean = false,

    /**睡眠设置 */
    var isSleep: Boolean = false,

    /**活动目标设置 */
    var isDayActivityTarget: Boolean = false,

    /**运动对应的消耗目标设置 */
    var isDaySportTarget: Boolean = false,

    /**支持从手表同步运动数据到APP界面 */
    var isSportSynchronize: Boolean = false,

    /**手表时间设置 */
    var isTimeSet: Boolean = false,

    /**手表温度单位设置 */
    var isTempSet: Boolean = false,

    /**手表语言设置 */
    var isLanguage: Boolean = false,

    /**表示支持音乐播放及手机音量控制 */
    var isMusic: Boolean = false,

    /**表示支持设置播放上、下一首入口以及音量调节控制 */
    var isMusicControl: Boolean = false,

    /**拍照 */
    var isTakePhoto: Boolean = false,

    /**亚马逊 */
    var isAlexa: Boolean = false,

    /**天气 */
    var isWeather: Boolean = false,

    /**联系人 */
    var isContact: Boolean = false,

    /**拨号 */
    var isDialNumber: Boolean = false,

    /**表盘类型 */
    var dialType: Int = 1,

    /**升级类型 */
    var otaType: Int = 3,

    /**是否支持心率功能 */
    var isHeartRateSupport: Boolean = false,

    /**佩戴与上次不一样设置*/
    var isTouchSet:Int = 0,

    /**开启心率检测功能*/
    var heartRateMonitoring:Int = 0,

    /**开启睡眠监测功能*/
    var sleepMonitoring:Int = 1,

    /**开启压力检测功能*/
    var pressureMonitoring :Int = 1,

    /**开启血氧检测功能*/
    var bloodOxygenMonitoring:Int = 0,

    /**开启血糖检测功能*/
    var bloodSugarMonitoring:Int = 0,

    /**开启血压检测功能*/
    var bloodPressureMonitoring:Int = 0,

    /**开启体温检测功能*/
    var temperatureMonitoring:Int = 0,

    /**开启心电检测功能*/
    var ecgMonitoring:Int = 0,

    /**开启经期监测功能*/
    var menstrualMonitoring:Int = 0,

    /**开启呼吸训练功能,1为自然呼吸，2为4-6呼吸，3为7-8呼吸,4为4-7-8呼吸，5为节奏调整呼吸*/
    var breatheMonitoring:Int = 0,

    /**是否显示sos功能*/
    var supportSos:Int = 0,

    /**是否支持设置免打扰的时间*/
    var supportNoDisturbInSleepSet:Int = 0,

    /**是否支持去掉自动测量间隔*/
    var supportAutoMeasureIntervalSet:Int = 0,

    /**是否支持抬手唤醒*/
    var supportWakeupByGesture:Int = 0,

    /**sos的触发方式,1为连续5次，2为连续3次*/
    var sosTriggerMode:Int = 1,

    /**是否显示佩戴了什么时间屏幕变暗的功能*/
    var configTouchSleepDelay:Int = 0,

    /**是否开启自动录像的功能*/
    var configTouchVideoMode:Int = 0,

    /**是否支持myCareCgl和MyCareLpa的字段*/
    var myCare:Int = 0,

    /**是否显示触摸滑动模式*/
    var supportTouchBrowsingMode:Int = 0,

    /**是否支持体脂*/
    var boayFatMonitoring:Int = 0,

    /**是否支持震动*/
    var vibrate:Int = 0,

    /**是否支持情绪*/
    var moodMonitoring:Int = 0,

    /**是否支持流光溢彩*/
    var lanterns:Int = 0,

    /**是否支持触摸唤醒睡眠监测*/
    var supportTouchSleep:Int = 0,

    /**是否支持飞利浦睡眠数据功能*/
    var supportPhilipsSleep:Int = 0,

    /**是否支持隔空手势*/
    var supportGestureControl:Int = 0,

    /**判断运动的版本 1为老版本 2为新版本*/
    var sportVersion:Int = 1,

    /**是否支持通话*/
    var supportVoiceRecord:Int = 0,

    /**是否支持紫外线*/
    var supportUltraviolet:Int = 0,

    /**是否支持记步*/
    var supportCounting:Int = 0,


    /**一键开关健康所有数据 1是开 2是关*/

    var dailyHealthDataRelese:Int = 0
) {

    /** 只输出部分字段，vibrate 以 vibrateAlarm 输出 */
    override fun toString(): String {
        // This replaces the data-class toString, so its output is exactly this string. It omits
        // supportNoDisturbInSleepSet, supportAutoMeasureIntervalSet, configTouchSleepDelay,
        // configTouchVideoMode, myCare and supportTouchBrowsingMode. It prints
        // supportWakeupByGesture after sosTriggerMode rather than in declaration order. mac is
        // wrapped in single quotes, and vibrate appears under the label vibrateAlarm, so vibrate =
        // 1 prints as vibrateAlarm=1. A new field is not printed unless it is also added here.
        return "WatchConfigBean(mac='$mac', isAlarm=$isAlarm, isSedentary=$isSedentary, " +
                "isDrinkWater=$isDrinkWater, isMedicine=$isMedicine, isIncomingCall=$isIncomingCall, " +
                "isNotifyMsg=$isNotifyMsg, isFindWatch=$isFindWatch, isFindPhone=$isFindPhone, isOta=$isOta, " +
                "isDial=$isDial, isCustomDial=$isCustomDial, isCustomCard=$isCustomCard, isHeart=$isHeart, " +
                "isSleep=$isSleep, isDayActivityTarget=$isDayActivityTarget, isDaySportTarget=$isDaySportTarget, " +
                "isSportSynchronize=$isSportSynchronize, isTimeSet=$isTimeSet, isTempSet=$isTempSet, " +
                "isLanguage=$isLanguage, isMusic=$isMusic, isMusicControl=$isMusicControl, " +
                "isTakePhoto=$isTakePhoto, isAlexa=$isAlexa, isWeather=$isWeather, isContact=$isContact, " +
                "isDialNumber=$isDialNumber, dialType=$dialType, otaType=$otaType, " +
                "isHeartRateSupport=$isHeartRateSupport, isTouchSet=$isTouchSet, " +
                "heartRateMonitoring=$heartRateMonitoring, sleepMonitoring=$sleepMonitoring, " +
                "pressureMonitoring=$pressureMonitoring, bloodOxygenMonitoring=$bloodOxygenMonitoring, " +
                "bloodSugarMonitoring=$bloodSugarMonitoring, bloodPressureMonitoring=$bloodPressureMonitoring, " +
                "temperatureMonitoring=$temperatureMonitoring, ecgMonitoring=$ecgMonitoring, " +
                "menstrualMonitoring=$menstrualMonitoring, breatheMonitoring=$breatheMonitoring, " +
                "supportSos=$supportSos, sosTriggerMode=$sosTriggerMode, " +
                "supportWakeupByGesture=$supportWakeupByGesture, boayFatMonitoring=$boayFatMonitoring, " +
                "vibrateAlarm=$vibrate, moodMonitoring=$moodMonitoring, lanterns=$lanterns, " +
                "supportTouchSleep=$supportTouchSleep, supportPhilipsSleep=$supportPhilipsSleep, " +
                "supportGestureControl=$supportGestureControl, sportVersion=$sportVersion, " +
                "supportVoiceRecord=$supportVoiceRecord, supportUltraviolet=$supportUltraviolet, " +
                "supportCounting=$supportCounting, dailyHealthDataRelese=$dailyHealthDataRelese)"
    }
}
