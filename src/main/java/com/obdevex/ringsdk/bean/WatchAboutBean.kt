/*
 * Holds a device's self-reported capability and version fields and derives a few values from them.
 * Screen resolution and dial thumbnail size are parsed lazily from their strings by getScreen and
 * getDialThumbPiex, then cached in private arrays. The width and height getters all go through
 * those two parsers. The cache arrays are declared in the class body, so data-class equals,
 * hashCode and copy ignore them, and a copy starts with unparsed zeros.
 */
package com.obdevex.ringsdk.bean

import java.util.Locale

data class WatchAboutBean(
    var dialShape: Int = 0,      //表盘形状，1-圆形，2方形，
    var wifiEnable: Int = 0,
    var watchType: Int = 0,
    var location: Int = 0,
    var sensor: Int = 0,
    var presss: Int = 0,
    var humidity: Int = 0,
    var weather: Int = 0,
    var screeen: Int = 0,
    var tCard: Int = 0,
    var alarm: Int = 0,
    var timerSwitch: Int = 0,
    var audio: Int = 0,
    var positioningMode: Int = 0,
    var targetedMarket: String = "",  //投放市场
    var terminalPlatform: String = "", //平台
    var displayScreen: String = "",  //屏幕信息，分辨率取 @ 之后的部分，如：xxx@360x360 或 360x360
    var sfVersion: String = "",   //软件版本
    var hwVersion: String = "",   //硬件版本
    var mac: String = "",
    var hwModel: String = "",  //型号
    var id: Long = 0L,
    var bleVersion: Int = 0,
    var resVersion: String = "",   //资源包版本
    var reserved: String = "",     //预留
    var uiSystemVer: String = "",  //UI版本号
    var customerCode: String = "",
    var batteryModel: String = "",
    var serialNumber: String = "",  //序列号
    var bleType: Int = 1, //1纯ble 2 ble + be 3 纯be
    var chipType: Int = 1,
    var beMac: String = "",
    var dialThumb: String = ""
) {

    // 解析后的屏幕分辨率 [宽, 高]
    private var screen: IntArray = intArrayOf(0, 0)

    // 解析后的表盘缩略图尺寸 [宽, 高]
    private var dialThumbPiex: IntArray = intArrayOf(0, 0)

    /**
     * Each bleType check compares against one code, so a value outside 1 to 3 makes all three
     * return false.
     */
    fun onlyBe(): Boolean {
        return bleType == 3
    }

    fun onlyBle(): Boolean {
        return bleType ==1
    }

    fun isBleAndBe(): Boolean {
        return bleType == 2
    }

    fun isRoundDial(): Boolean {
        return dialShape == 1
    }

    fun isSquareDial(): Boolean {
        return dialShape == 2
    }

    fun getWidth(): Int {
        return getScreen()[0]
    }

    fun getHeight(): Int {
        return getScreen()[1]
    }

    fun getDialThumbWidth(): Int {
        return getDialThumbPiex()[0]
    }

    fun getDialThumbHeight(): Int {
        return getDialThumbPiex()[1]
    }

    /**
     * Parses only while either cached value is zero, so once both are nonzero, later changes to
     * displayScreen are not re-read.
     */
    fun getScreen(): IntArray {
        if (screen[0] == 0 || screen[1] == 0) {
            try {
                var splitStr = displayScreen.lowercase(Locale.getDefault())
                // Keeps the part after the first "@": "abc@360x360" splits into ["abc",
                // "360x360"], which then gives 360 and 360.
                if (splitStr.contains("@")) {
                    val split: List<String> = displayScreen.split("@")
                    if (split.size > 1) {
                        splitStr = split[1].lowercase(Locale.getDefault())
                    }
                }
                if (splitStr.contains("x")) {
                    val strings: List<String> = splitStr.split("x")
                    if (strings.size >= 2) {
                        // A piece that is empty or not numeric, as in "360x", makes toInt throw.
                        // The catch then leaves the cache at zeros, so the next call parses again.
                        screen = intArrayOf(strings[0].toInt(), strings[1].toInt())
                    }
                }
            } catch (_: Exception) {
            }
        }
        return screen
    }

    /**
     * Needs a non-blank value containing ":" and rejects the all-zero address string.
     */
    fun beMacAvailable(): Boolean{
        return beMac.isNotBlank() && beMac.contains(":") && beMac != "00:00:00:00:00:00"
    }

    /**
     * Works like getScreen, but dialThumb is split on "x" directly, with no "@" prefix handling.
     * For example, "120x120" gives [120, 120].
     */
    fun getDialThumbPiex():IntArray{
        if (dialThumbPiex[0] == 0 || dialThumbPiex[1] == 0) {
            try {
                val splitStr = dialThumb.lowercase(Locale.getDefault())
                val strings: List<String> = splitStr.split("x")
                if (strings.size >= 2) {
                    dialThumbPiex = intArrayOf(strings[0].toInt(), strings[1].toInt())
                }
            } catch (_: Exception) {
            }
        }
        return dialThumbPiex
    }

    /**
     * Also prints the cached arrays, which show zeros until a getter has parsed them successfully.
     */
    override fun toString(): String {
        return "WatchAboutBean(dialShape=$dialShape, wifiEnable=$wifiEnable, watchType=$watchType, " +
                "location=$location, sensor=$sensor, presss=$presss, humidity=$humidity, weather=$weather, " +
                "screeen=$screeen, tCard=$tCard, alarm=$alarm, timerSwitch=$timerSwitch, audio=$audio, " +
                "positioningMode=$positioningMode, targetedMarket='$targetedMarket', " +
                "terminalPlatform='$terminalPlatform', displayScreen='$displayScreen', sfVersion='$sfVersion', " +
                "hwVersion='$hwVersion', mac='$mac', hwModel='$hwModel', id=$id, bleVersion=$bleVersion, " +
                "resVersion='$resVersion', reserved='$reserved', uiSystemVer='$uiSystemVer', " +
                "customerCode='$customerCode', batteryModel='$batteryModel', serialNumber='$serialNumber', " +
                "bleType=$bleType, chipType=$chipType, beMac='$beMac', dialThumb='$dialThumb', " +
                "screen=${screen.contentToString()}, dialThumbPiex=${dialThumbPiex.contentToString()})"
    }

}
