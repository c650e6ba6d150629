/*
 * Turns raw device response byte arrays into beans for switch settings, hardware info, feature
 * support and status, and stores each result on DeviceManager. Each parser reads fixed byte
 * offsets and starts at index 3, so bytes 0 to 2 are skipped. Trailing optional fields fall back
 * to defaults through runCatching, getByte or getListStringByIndex, so shorter payloads still
 * parse. The feature parser also builds a DeviceConfig and sends it through ServiceSdkCommandV2
 * after storing the bean. Bytes are signed, so toInt on a byte above 0x7F gives a negative number.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ext.BooleanExt
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toBoolean
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntDefault
import com.obdevex.aizo.ext.toMac
import com.obdevex.aizo.ext.tryParse
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.bean.WatchConfigBean
import com.obdevex.ringsdk.bean.WatchStatusBean

/**
 * 按索引取字节并转换，越界或转换失败时返回默认值
 */
private fun <T> ByteArray.getByte(index: Int, defalt: T, success: (Byte) -> T): T {
    // Any Throwable is caught, including one thrown by success, so both an index past the end and
    // a failed conversion give defalt; for example, index 40 on a 38-byte array returns the
    // default.
    return try {
        success(this[index])
    } catch (e: Throwable) {
        defalt
    }
}

/**
 * 设备开关配置
 */
fun ByteArray?.switch(): DeviceSwitchConfig?{
    if(this == null){
        return null
    }
    // The five base segments need 3+3+4+1+6 = 17 bytes, so anything shorter cannot be parsed and
    // gives null.
    if(size < 17){
        return null
    }
    return try {
        // 17字节
        val ext: BooleanExt<List<ByteArray>> = if(size == 17) Success(split(intArrayOf(3,3,4,1,6))) else OtherWise
        val data: List<ByteArray> = when (ext) {
            is Success -> ext.data
            OtherWise -> split(intArrayOf(3,3,4,1,6,1,1,1,1))
        }
        // This guards against split giving fewer than the five segments read without runCatching
        // below.
        if(data.size < 5){
            return null
        }
        DeviceSwitchConfig().apply {
            mac = getCurrentMac()
            // data[1] packs volume, brightness and screen-off time as one byte each; data[0] is
            // not read.
            volume = data[1][0].toInt()
            brightness = data[1][1].toInt()
            screenOfftime = data[1][2].toInt()
            // data[2] is four bytes and data[3] one byte, both decoded by toIntBig; data[4] holds
            // the six timestamp bytes.
            switchConfig = data[2].toIntBig()
            heartRateWarning = data[3].toIntBig()
            timeStamp = AizoComUtil.getTimeLong(data[4])
            // For a 17-byte payload data[5] to data[8] do not exist, so these fall back to 10, 0,
            // 0 and 0.
            contactCount = runCatching { data[5].toIntBig() }.getOrDefault(10)
            heartRateInterval = runCatching { data[6].toIntBig() }.getOrDefault(0)
            internalDialNum = runCatching { data[7].toIntBig() }.getOrDefault(0)
            installDialNum = runCatching { data[8].toIntBig() }.getOrDefault(0)
            // Bytes 21 and 22 are read straight from the array, past the last segment (byte 20),
            // and default to 0 and 1 when the array ends sooner.
            targetService = runCatching { this@switch[21].toInt() }.getOrDefault(0)
            dataStorageDays = runCatching { this@switch[22].toInt() }.getOrDefault(1)
            // This is reached only after every field above has parsed, so a failure leaves the
            // previous watchSwitchLive in place.
            DeviceManager.watchSwitchLive = this
            logIx("手表config:$this")
        }
    } catch (e: Throwable) {
        logIx("解析手表开关配置失败")
        e.logIx()
        null
    }
}

/**
 * 硬件信息
 */
fun ByteArray?.watchAboutBean():WatchAboutBean?{
    if(this == null){
        return null
    }
    return WatchAboutBean().apply {
        mac = getCurrentMac()
        try {
            // There is no length check; a short array throws here, and the catch makes the whole
            // function return null.
            bleVersion = this@watchAboutBean[3].toInt()
            dialShape = this@watchAboutBean[4].toInt()
            wifiEnable = this@watchAboutBean[5].toInt()
            watchType = this@watchAboutBean[6].toInt()
            location = this@watchAboutBean[7].toInt()
            sensor = this@watchAboutBean[8].toInt()
            presss = this@watchAboutBean[9].toInt()
            humidity = this@watchAboutBean[10].toInt()
            weather = this@watchAboutBean[11].toInt()
            screeen = this@watchAboutBean[12].toInt()
            tCard = this@watchAboutBean[13].toInt()
            alarm = this@watchAboutBean[14].toInt()
            timerSwitch = this@watchAboutBean[15].toInt()
            audio = this@watchAboutBean[16].toInt()
            positioningMode = this@watchAboutBean[17].toInt()
            // Bytes from index 18 to the end are decoded as a UTF-8 string and split on ';' into
            // the text fields below.
            String(this@watchAboutBean.copyOfRange(18,this@watchAboutBean.size),0,this@watchAboutBean.size-18)
                .split(";").apply {
                // The first five entries are required; "a;b;c" throws at this[3] and the function
                // returns null.
                targetedMarket = this[0]
                terminalPlatform = this[1]
                displayScreen = this[2]
                sfVersion = this[3]
                hwVersion = this[4]
                if (this.size < 6) {
                    hwModel = "H02"
                } else {
                    hwModel = this[5]
                }
                // Entries from index 5 on are optional; a list of 8 entries gives uiSystemVer and
                // everything after it their defaults.
                hwModel =getListStringByIndex(this, 5,"H02")
                resVersion =getListStringByIndex(this, 6,"")
                reserved =getListStringByIndex(this, 7,"")
                uiSystemVer =getListStringByIndex(this,8,"")
                customerCode =getListStringByIndex(this,9,"")
                batteryModel =getListStringByIndex(this,10,"")
                serialNumber =getListStringByIndex(this,11,"")
                // 为空时默认为1
                bleType =getListStringByIndex(this,12,"").toIntDefault(1)
                // 为空时默认为1
                chipType =getListStringByIndex(this,13,"").toIntDefault(1)
                beMac =getListStringByIndex(this,14,"").toMac()
                // A payload without a sixteenth entry gets the "180X180" default.
                dialThumb =getListStringByIndex(this,15,"180X180")
            }
            logIx("手表信息=$this")
            // watchAbout is updated only when parsing fully succeeds.
            DeviceManager.watchAbout = this
        } catch (e: Throwable) {
            logIx("手表详情失败")
            e.printStackTrace()
            // Because apply is inline, this return leaves watchAboutBean itself, not just the
            // lambda.
            return null
        }
    }
}
/**
 * 按索引取字符串，越界时返回默认值
 */
fun getListStringByIndex(stringList:List<String>,index: Int,defalt:String):String{
    // Both an index past the end and a negative index are caught and return defalt.
    return try {
        stringList[index]
    }catch (e:Throwable){
        defalt
    }

}

/**
 * 手表配置
 */
fun ByteArray?.watchConfigBean():WatchConfigBean{
    // The bean label lets the inner apply, where this is the byte array, refer back to the bean.
    return WatchConfigBean().apply bean@{
        mac = getCurrentMac()
        // For a null array, the bean keeps only mac and its default values; DeviceManager is not
        // updated and no config is sent.
        this@watchConfigBean?.apply {
            try {
                // Bytes 3 to 29 are read without guards; if the array ends first, the fields set
                // so far are kept, the rest stay default, and publishing and sending are skipped.
                isAlarm = this[3].toInt().toBoolean()
                isSedentary = this[4].toInt().toBoolean()
                isDrinkWater = this[5].toInt().toBoolean()
                isMedicine = this[6].toInt().toBoolean()
                isIncomingCall = this[7].toInt().toBoolean()
                isNotifyMsg = this[8].toInt().toBoolean()
                isFindWatch = this[9].toInt().toBoolean()
                isFindPhone = this[10].toInt().toBoolean()
                //  固件升级功能
                isOta = this[11].toInt().toBoolean()
                //  表盘功能开关
                isDial = this[12].toInt().toBoolean()
                //  自定义表盘功能
                isCustomDial = this[13].toInt().toBoolean()
                //  自定义名片功能
                isCustomCard = this[14].toInt().toBoolean()
                //  是否支持心率检测
                isHeart = this[15].toInt().toBoolean()
                //  是否支持睡眠检测
                isSleep = this[16].toInt().toBoolean()
                //  是否支持日常目标活动
                isDayActivityTarget = this[17].toInt().toBoolean()
                //  是日常运动目标
                isDaySportTarget = this[18].toInt().toBoolean()
                //  是否支持上传运动数据
                isSportSynchronize = this[19].toInt().toBoolean()
                //  设置时间
                isTimeSet = this[20].toInt().toBoolean()
                isTempSet = this[21].toInt().toBoolean()
                //  切换语言
                isLanguage = this[22].toInt().toBoolean()
                //  音乐
                isMusic = this[23].toInt().toBoolean()
                //  音乐控制
                isMusicControl = this[24].toInt().toBoolean()
                //   拍照
                isTakePhoto = this[25].toInt().toBoolean()
                //  alexa
                isAlexa = this[26].toInt().toBoolean()
                //  天气
                isWeather = this[27].toInt().toBoolean()
                //  通讯录
                isContact = this[28].toInt().toBoolean()
                //  拨号
                isDialNumber = this[29].toInt().toBoolean()
                // From byte 30 on, every read is guarded, so any array of at least 30 bytes
                // reaches the publish step.
                dialType = runCatching { this[30].toInt() }.getOrDefault(1)
                // 只接受1到3，否则取3
                otaType =
                    runCatching { if (this[31] > 0 && this[31] <= 3) this[31].toInt() else 3 }.getOrDefault(
                        3
                    )
                isHeartRateSupport = runCatching { this[32].toInt().toBoolean() }.getOrDefault(false)
                // Most of these default to 0; sleepMonitoring, pressureMonitoring, sosTriggerMode,
                // supportTouchSleep and sportVersion default to 1 when the byte is absent.
                isTouchSet = this.getByte(33,0){it.toInt()}           //  触摸设置
                heartRateMonitoring = this.getByte(34,0){it.toInt()} //  心率实时监测
                sleepMonitoring = this.getByte(35,1){it.toInt()}     //  是否支持睡眠
                pressureMonitoring = this.getByte(36,1){it.toInt()}//  心理实时监测
                bloodOxygenMonitoring = this.getByte(37,0){it.toInt()}      //  血氧实时监测
                bloodSugarMonitoring = this.getByte(38,0){it.toInt()}       //  血糖实时监测
                bloodPressureMonitoring = this.getByte(39,0){it.toInt()}    //  血压实时监测
                temperatureMonitoring = this.getByte(40,0){it.toInt()}      //  体温实时监测
                ecgMonitoring = this.getByte(41,0){it.toInt()}              //  心电实时监测
                menstrualMonitoring = this.getByte(42,0){it.toInt()}        //  经期实时监测
                breatheMonitoring = this.getByte(43,0){it.toInt()}          //  呼吸实时监测
                supportSos = this.getByte(44,0){it.toInt()}                 //  是否支持sos功能
                supportNoDisturbInSleepSet = this.getByte(45,0){it.toInt()} //  支持睡眠免打扰设置
                supportAutoMeasureIntervalSet = this.getByte(46,0){it.toInt()}          //  支持设置自动测量间隔
                supportWakeupByGesture = this.getByte(47,0){it.toInt()}                 //  支持手势唤醒
                sosTriggerMode = this.getByte(48,1){it.toInt()}                         //  sos触发模式
                configTouchSleepDelay = this.getByte(49,0){it.toInt()}                  //  支持触屏睡眠倒计时设置
                configTouchVideoMode = this.getByte(50,0){it.toInt()}                   //   支持触屏视频模式
                myCare = this.getByte(51,0){it.toInt()}
                supportTouchBrowsingMode = this.getByte(52,0){it.toInt()}               //  支持触屏浏览模式
                boayFatMonitoring = this.getByte(53,0){it.toInt()}                      //  人体成分
                // Bytes 54 and 55 are not read.
                vibrate = this.getByte(56,0){it.toInt()}                //  手机震动提醒
                moodMonitoring = this.getByte(57,0){it.toInt()}         //  情绪监测
                lanterns = this.getByte(58,0){it.toInt()}               //  荧光灯配置
                supportTouchSleep = this.getByte(59,1){it.toInt()}      //   支持触屏睡眠
                supportPhilipsSleep = this.getByte(60,0){it.toInt()}    //   支持飞利普睡眠
                supportGestureControl = this.getByte(61,0){it.toInt()}  //  支持空中手势
                sportVersion = this.getByte(62,1){it.toInt()}           //  运动版本
                supportVoiceRecord = this.getByte(63,0){it.toInt()}     //  支持手表端录音
                supportUltraviolet = this.getByte(64,0){it.toInt()}     //  支持紫外线检测
                supportCounting = this.getByte(65,0){it.toInt()}        //  支持计数
                dailyHealthDataRelese = this.getByte(66,0){it.toInt()}  //  手表推送健康数据日报
                logIx("设备配置信息=${this@bean}")
                // The bean is stored before the command is sent, so it stays stored even if
                // sending throws.
                DeviceManager.deviceConfig = this@bean
                // DeviceConfig is built by copying a default instance and overriding only a subset
                // of fields; notifyMsg turns the Boolean into 1 or 0.
                val  config =  DeviceConfig().copy(
                    heartRateMonitoring = heartRateMonitoring,
                    bloodOxygenMonitoring = bloodOxygenMonitoring,
                    temperatureMonitoring = temperatureMonitoring,
                    sleepMonitoring = sleepMonitoring,
                    pressureMonitoring = pressureMonitoring,
                    bloodSugarMonitoring = bloodSugarMonitoring,
                    bloodPressureMonitoring = bloodPressureMonitoring,
                    ecgMonitoring = ecgMonitoring,
                    boayFatMonitoring = boayFatMonitoring,
                    breatheMonitoring = breatheMonitoring,
                    moodMonitoring = moodMonitoring,
                    heartRateSupport = isHeartRateSupport,
                    touchSet = isTouchSet,
                    supportWakeupByGesture = supportWakeupByGesture,
                    supportSos = supportSos,
                    sosTriggerMode = sosTriggerMode,
                    vibrate = vibrate,
                    notifyMsg = if(isNotifyMsg) 1 else 0,
                    sportVersion = sportVersion,
                    supportVoiceRecord = supportVoiceRecord,
                    supportUltraviolet = supportUltraviolet,
                    myCare = myCare
                )
                // This runs on every successful parse; an exception from the send is caught and
                // logged as a config failure.
                ServiceSdkCommandV2.sendDeviceConfig(config)

            }catch (e:Throwable){
                logIx("手表配置失败")
                e.printStackTrace()
            }
        }
    }
}
/**
 * 手表状态
 */
fun ByteArray?.watchStatusBean():WatchStatusBean? {
    // Bytes 3 and 4 are kept as raw Byte values, and wachStatus is set inside the parse lambda.
    return this.tryParse { bs ->
        WatchStatusBean().apply {
            electricity = bs[3]
            workingMode = bs[4]
            DeviceManager.wachStatus = this

        }
    }
}
