/*
 * Holds the SDK's shared state and fixed values in one singleton: lists of listener callbacks for
 * each event kind, result codes with their messages, device, sleep, measurement and data-type
 * codes, range limits and invalid markers for health readings, and the BLE service UUIDs used for
 * discovery. The callback lists are shared by every caller and are plain mutable lists with no
 * locking. The discovery UUID list is worked out once, on first access, from locally saved
 * settings, with the built-in pair as the fallback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.callback.DeviceWorkingStateCallback
import com.obdevex.ringsdk.callback.EmotionDataCallback
import com.obdevex.ringsdk.callback.EmotionRawDataCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.SmartTouchEventCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.StepDataCallback
import com.obdevex.ringsdk.ecg.ECGCallback
import com.obdevex.ringsdk.measure.MeasureResultCallback
import java.util.UUID

object Constant {

    /**
     * Each callback field is a var holding a MutableList, so callers can add or remove listeners
     * or swap the whole list; swapping it drops every listener on the old list, and adding the
     * same instance twice keeps both entries.
     */
    var deviceConfigCallback: MutableList<DeviceConfigCallback> = mutableListOf()
    var powerStateCallback: MutableList<PowerStateCallback> = mutableListOf()
    var deviceWorkingStateCallback: MutableList<DeviceWorkingStateCallback> = mutableListOf()
    var sosStateCallback: MutableList<DeviceSosCallback> = mutableListOf()
    var healthDataCallback:  MutableList<HealthDataCallback> = mutableListOf()
    var sleepDetailCallback: MutableList<SleepDetailCallback> = mutableListOf()
    var sleepTotalCallback: MutableList<SleepTotalCallback> = mutableListOf()
    var sleepDataCallback: MutableList<SleepDataCallback> = mutableListOf()
    var measureCallback: MutableList<MeasureResultCallback> = mutableListOf()
    var sportRecordCallback: MutableList<SportRecordCallback> = mutableListOf()
    var emotionRawDataCallback: MutableList<EmotionRawDataCallback> = mutableListOf()
    var emotionCallback: MutableList<EmotionDataCallback> = mutableListOf()
    var stepDataCallbacks: MutableList<StepDataCallback> = mutableListOf()
    var smartTouchEventCallbacks: MutableList<SmartTouchEventCallback> = mutableListOf()
    var ecgMeasureCallback: MutableList<ECGCallback> = mutableListOf()



    /**
     * Each code pairs with the message of the same suffix below, for example RESULT_CODE_BUSY = 5
     * with RESULT_MSG_BUSY; nothing here enforces that pairing.
     */
    const val RESULT_CODE_SUCCESS = 1
    const val RESULT_CODE_FAILED = 2
    const val RESULT_CODE_UNSUPPORTED = 3
    const val RESULT_CODE_UNAUTHORIZED = 4
    const val RESULT_CODE_BUSY = 5
    const val RESULT_CODE_NORESPONSE = 6
    const val RESULT_CODE_INTRANS = 7

    const val RESULT_MSG_SUCCESS = "Success"
    const val RESULT_MSG_FAILED = "Failed"
    const val RESULT_MSG_UNSUPPORTED = "Not supported"
    const val RESULT_MSG_UNAUTHORIZED = "Not authorized"
    const val RESULT_MSG_BUSY = "Device is busy"
    const val RESULT_MSG_NORESPONSE = "Device did not response"
    const val RESULT_MSG_INTRANS = "In transferring"

    //手表类型
    val DEVICE_TYPE_SMARTWATCH = 1      //智能手表
    val DEVICE_TYPE_ELDERWATCH = 2      //老人手表
    val DEVICE_TYPE_SMARTRING = 3       //智能戒指
    val DEVICE_TYPE_BTHUB = 4           //bt hub


    val SLEEP_NIGHT = 0
    val SLEEP_NAP = 1


    val LIGHT = 1
    val DEEP = 2
    val AWAKE = 3
    val NOTWEAR = 4
    val EYE = 5
    val POWEROFF = 7


    /**
     * These bounds are only declared here and are not checked in this object; for example, a heart
     * rate of 230 is above MAX_HR = 220.
     */
    val MIN_HR = 40
    val MAX_HR = 220
    val MIN_TP = 26.0f
    val MAX_TP = 42.0f
    val MIN_RESP = 5.0f
    val MAX_RESP = 44.0f
    val MIN_STRESS = 1
    val MAX_STRESS = 100
    val MIN_BP_SYSTOLIC = 50.0f
    val MAX_BP_SYSTOLIC = 220.0f
    val MIN_BP_DIASTOLIC = 20.0f
    val MAX_BP_DIASTOLIC = 150.0f
    val MAX_UVI: Float = 20f
    val MAX_HRV: Int = 180
    val MIN_HRV: Int = 0
    val MIN_BO: Int = 60
    val MAX_BO: Int = 100
    const val FILE_TYPE_DEFAULT = 0
    const val FILE_TYPE_AUDIO_OPUS = 1

    /**
     * These markers are var, so any code can reassign them and change the value seen everywhere.
     * Several sit outside their valid range: INVALID_HR 0 < MIN_HR 40, INVALID_HRV -1 < MIN_HRV 0,
     * and INVALID_ENV_TP -100 < MIN_ENV_TP -60.
     */
    var INVALID_HR = 0
    var INVALID_HRV = -1
    var INVALID_TP = 0f
    var INVALID_ENV_TP = -100f
    var MIN_ENV_TP = -60f
    var MAX_ENV_TP = 116f
    var INVALID_RESP = 0f
    var INVALID_STRESS = -1
    var INVALID_BP_DIASTOLIC = 0f
    var INVALID_BP_SYSTOLIC = 0f
    var INVALID_STEP = -1L
    var INVALID_CALORIE = -1f
    var INVALID_DISTANCE = -1f
    var INVALID_BO = 0
    var INVALID_UVI: Float = -1f
    val MIN_UVI: Float = 0f


    val SLEEP_THRESHOLD = 3 * 60      //判断是睡眠的标准

    /**
     * The getter builds a fresh list on every read, ring UUID first and bracelet second, so
     * changes a caller makes to the returned list never reach later reads.
     */
    val BLE_FIND_UUID: MutableList<UUID>
        get() {
            val bleList = mutableListOf<UUID>()
            bleList.add(UUID.fromString(BLE_DISCOVERY_UUID_RING))
            bleList.add(UUID.fromString(BLE_DISCOVERY_UUID_BRACELET))
            return bleList
        }


    // 优先使用本地保存的UUID列表（忽略无法解析的项），为空时使用默认列表
    val uuidFindList: MutableList<UUID> by lazy {
        // Example: saved ["bad", valid] maps to [null, uuid], then filterNotNull leaves [uuid]; if
        // every saved entry fails to parse, the empty result fails takeIf and the defaults are
        // used. The lazy value is computed once per process, so later LocalSave changes are not
        // seen, and changes to the returned list persist.
        LocalSave.btDiscoveryUuidList.takeIf { it.isNotEmpty() }?.map {
            runCatching { UUID.fromString(it) }.getOrNull()
        }?.filterNotNull()?.takeIf { it.isNotEmpty() }?.toMutableList() ?: BLE_FIND_UUID
    }

    /**
     * Both strings are parsed by the BLE_FIND_UUID getter without runCatching, so they must stay
     * in valid UUID form or that getter throws.
     */
    const val BLE_DISCOVERY_UUID_RING = "0000DF31-0000-1000-8000-00805f9b34fb"
    const val BLE_DISCOVERY_UUID_BRACELET = "0000CF31-0000-1000-8000-00805f9b34fb"



    //测量类型
    const val MEASURE_TYPE_HR = 1 //心率
    const val MEASURE_TYPE_BO = 2 //血氧
    const val MEASURE_TYPE_BP = 3 //血压
    const val MEASURE_TYPE_ECG = 4
    const val MEASURE_TYPE_RR = 5 //呼吸 / hrv
    const val MEASURE_TYPE_TEMP = 6 //体温
    const val MEASURE_TYPE_FAT = 7 //脂肪
    const val MEASURE_TYPE_GLU = 8 //血糖
    const val MEASURE_TYPE_STRESS = 9 //压力
    const val MEASURE_TYPE_UV = 10 //紫外线
    const val MEASURE_TYPE_HRV = 11 //心率变异性
    const val MEASURE_TYPE_LOVING = 266 //亲情关怀模式
    const val MEASURE_TYPE_MOOD = 267 //情绪
    const val MEASURE_TYPE_PPG_GSENSOR = 268 //PPG和GSensor

    const val DATA_HEALTH = 1 //健康数据
    const val DATA_SLEEP = 2 //睡眠基础数据
    const val DATA_NAP = 3 //小睡数据
    const val DATA_GLU = 4 //血糖
    const val DATA_ECG = 5 //心电基础数据
    const val DATA_PPI = 6 //心电的PPI
    const val DATA_SLEEP_RAW = 7 //原始睡眠数据数据
    const val DATA_UV = 8
    const val DATA_BP = 9
    const val DATA_BMI = 10
    const val DATA_HR = 11
    const val DATA_BO = 12
    const val DATA_TEMPERATURE = 13
    const val DATA_STRESS = 14
    const val DATA_HRV = 15
    const val DATA_SLEEP_24HOUR = 16 //睡觉的详细数据
    const val DATA_LOVING_REAL = 161 //实时亲情关怀数据
    const val DATA_PPI_REAL = 162 // 实时整体PPI
    const val DATA_PPG_GSENSOR_REAL = 163 //实时PPG和GSensor数据

    const val STR_BLE = "31"        //手表的蓝牙服务
    const val STR_SPP = "21"        //手表的蓝牙服务

    /**
     * Letters repeat: "E" is both STR_BAND and STR_ROUND, "F" both STR_WATCH and STR_NOSCREEN, "D"
     * both STR_SQUARE and STR_RING, so comparing against one constant only checks the letter.
     */
    const val STR_BAND = "E"      //手环
    const val STR_WATCH = "F"     //智能手表
    const val STR_ROUND = "E"     //弧形
    const val STR_SQUARE = "D"    //方形
    const val STR_NOSCREEN = "F"  //无屏

    const val STR_RING = "D"      //戒指
    const val STR_BTHUB = "A"     //BT HUB
    const val STR_BRACELET = "C"  //智能手环

    //关爱提醒时间的重复
    val CARE_REPEAT_NONE       = 0      //不重复
    val CARE_REPEAT_DAYS       = 4      //每天提醒
    val CARE_REPEAT_HOURS      = 5      //每隔几小时提醒


    val CARE_REMINDER_BIRTH         = 1     //生日提醒
    val CARE_REMINDER_ANNIVERSARY   = 2     //纪念日提醒
    /**
     * Together with the values above, these repeat codes fill 0 to 5 without overlap: NONE 0, YEAR
     * 1, MONTH 2, WEEK 3, DAYS 4, HOURS 5.
     */
    val CARE_REPEAT_YEAR            = 1     //每年
    val CARE_REPEAT_MONTH           = 2     //每月
    val CARE_REPEAT_WEEK            = 3     //每周

    val CARE_REMINDER_MEDICINE     = 17     //药物 提醒
    val CARE_REMINDER_SCHEDULE     = 161    //日程 提醒

    /**
     * The toLong() comes before the multiply, giving 20000 as a Long that compares directly with
     * millisecond durations.
     */
    val PPI_MEASUREMENT_TIME_THRESHOLD = 1000.toLong() * 20   //20s PPI测量时间阈值大于该值才允许生成PPI值

    /**
     * The two URLs below are built at compile time by appending to this base, which ends in a
     * slash; that slash must stay or the joined paths lose their separator.
     */
    const val APP_BASE_URL = "https://api.vendor.example:8182/"
    const val EIOT_PAAS_OMS_URL = APP_BASE_URL+"oms?type=app"            //HTTP PaaS 服务访问地址
    const val EIOT_PAAS_OTA_URL = APP_BASE_URL+"ota?type=app"   //更新版本软件OTA地址



    const val TIME_LIMIT_BEFORE_TODAY = 30      //限制时间选择器可选日期为当天之前的天数，单位 天
    const val TIME_LIMIT_AFTER_TODAY  = 2      //限制时间选择器可选日期为当天之后的天数，单位 天
    /**
     * The literal is too large for Int, so Kotlin types it as Long, the same type as
     * epoch-millisecond timestamps.
     */
    const val TIME_LIMIT_EARLIEST = 946656000000      //限制时间选择器可选最早日期时间，参考时间：2000-01-01 00:00:00（该时间戳为UTC时间戳）

    //手表距离单位
    const val UNIT_METR = 1
    const val UNIT_IMPE = 2

    /**
     * The explicit Long type lets this be passed directly wherever millisecond timeouts are taken
     * as Long.
     */
    const val BE_REQUEST_TIME_OUT:Long = 3500   //后台请求超时 单位 ms
}
