/*
 * Builds the raw byte frames sent to the device over Bluetooth LE; the three UUID strings name the
 * service and the write and notify characteristics they travel on. Each static method returns one
 * frame. Byte 0 is always the command code, followed by fixed bytes or big-endian values. Nothing
 * is shared between calls. Watch-face transfer uses groups of builders: an optional high-speed
 * request frame (0x38/0x39), then push frames that each carry a packet index and one data chunk,
 * then an end frame. concatenateArrays joins the parts of the multi-part frames in argument order.
 */
package com.fenmelor.calmevik.ui.device;

import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.bean.My7dWeather;
import com.fenmelor.calmevik.bean.NowWeather;
import com.fenmelor.calmevik.bean.PushWeatherBean;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.calmevik.common.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.TimeZone;

/**
 * description：信锐星平台手环和手表的蓝牙命令
 */
public class XinRuiBLECommand extends BluetoothUtil {
    /**
     * 写命令 服务的Handle
     */
    public final static String XINRUI_UUID_WRITE = "6e40fc20-b5a3-f393-e0a9-e50e24dcca9e";
    // 监听读数据 服务的Handle
    public final static String XINRUI_UUID_READ = "6e40fc21-b5a3-f393-e0a9-e50e24dcca9e";
    // 门户服务的Handle
    public final static String XINRUI_UUID_SERVICE = "6e40fc00-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * No builder here checks a frame's length against this, so keeping header plus chunk within it
     * is left to callers.
     */
    public static final int MTU_MAXSIZE = 238;

    // CMD_0x01   设置时间                                   01
    public static byte[] XINRUI_CMD_SET_DAY_TIME_01() {
        // Frame is 13 bytes: code, 4 bytes of epoch seconds, 4 bytes of zone offset, then four
        // 0x01 bytes.
        int CMD_SET_DAY_TIME = 0x01;
        // 获取当前时区偏移量
        TimeZone tz = TimeZone.getDefault();
        // The offset in effect now, daylight saving included, is sent; UTC+8
        // gives 28800.
        int timeZone = tz.getOffset(System.currentTimeMillis()) / 1000;
        byte[] DataBytes1 = {(byte) CMD_SET_DAY_TIME};
        //当前时间戳秒  取低4字节
        long currentTimeMills = System.currentTimeMillis();
        // Only the low 32 bits of the seconds are kept: the long is written big-endian into 8
        // bytes and bytes 4..7 are copied, so 1000000000 (0x3B9ACA00) becomes 3B 9A CA 00.
        long currentTimeSeconds = currentTimeMills / 1000;
        byte[] DataBytes5 = new byte[4];
        byte[] byteBuffer = ByteBuffer.allocate(8).putLong(currentTimeSeconds).array();
        System.arraycopy(byteBuffer, 4, DataBytes5, 0, 4);

        //时区秒
        byte[] DataBytes9 = timeZoneSecondsToBytes(timeZone);

        byte[] DataBytes13 = {0x01, 0x01, 0x01, 0x01};

        return concatenateArrays(DataBytes1, DataBytes5, DataBytes9, DataBytes13);
    }

    /**
     * Writes the offset as a 4-byte big-endian two's-complement int, so 28800 gives 00 00 70 80
     * and a negative offset such as -18000 gives FF FF B9 B0.
     */
    private static byte[] timeZoneSecondsToBytes(int timeZoneSeconds) {
        // 将 timeZoneSeconds 转换为字节数组
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(timeZoneSeconds);
        return buffer.array();
    }

    /**
     * ByteArrayOutputStream keeps everything in memory, so the IOException branch is only there
     * for the checked signature; a null element still throws NullPointerException, which is not
     * caught here.
     */
    private static byte[] concatenateArrays(byte[]... arrays) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            for (byte[] array : arrays) {
                outputStream.write(array);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    // CMD_0x51   查找设备                                      51 00/01
    public static byte[] XINRUI_CMD_FIND_DEVICE_51(boolean isOpen) {
        int CMD_FIND_PHONE = 0x51;
        byte[] byteData = new byte[2];
        byteData[0] = (byte) CMD_FIND_PHONE;
        // Second byte is 01 when isOpen is true and 00 otherwise, so the frame is 51 01 or 51 00.
        byteData[1] = isOpen ? (byte) 0x01 : 0x00;
        return byteData;
    }

    // CMD_0x14: 获取电池电量及状态                             14
    public static byte[] XINRUI_CMD_GET_BATT_LVL_14() {
        // Single-byte query frame; the reply arrives on the read characteristic, not in this
        // return value.
        int GET_BATT_VALUE_CMD = 0x14;
        byte[] byteData = new byte[1];
        byteData[0] = (byte) GET_BATT_VALUE_CMD;
        return byteData;
    }

    // CMD_0x1f   获取设备版本号                                 1f
    public static byte[] XINRUI_CMD_GET_VERSION_1F() {
        int CMD_GET_VERSION = 0x1f;
        byte[] byteData = new byte[1];
        byteData[0] = (byte) CMD_GET_VERSION;
        return byteData;
    }

    // CMD_0x71: 设置为出厂默认设置     71 01 02 03
    public static byte[] XINRUI_CMD_RESET_DEVICE_71() {
        int CMD_RESTORE_FACTORY = 0x71;
        // The 01 02 03 tail is fixed and is not derived from any input.
        byte[] byteData = new byte[4];
        byteData[0] = (byte) CMD_RESTORE_FACTORY;
        byteData[1] = 1;
        byteData[2] = 2;
        byteData[3] = 3;
        LogUtil.d("恢复出厂设置命令发送");
        return byteData;
    }

    // CMD_0x05   同步天气数据   05 [当天类型] [当前温度符号 温度] 之后每天 [最低温符号 最低温 最高温符号 最高温 下一天类型]
    public static byte[] XINRUI_CMD_SYNC_WEATHER_05(PushWeatherBean pushWeatherBean) {
        int CMD_WEATHER_SYNC = 0x05;

        // Layout of the 18 bytes: [0] code, [1] first day's type, [2..3] current temperature sign
        // and magnitude, then for each day min sign, min, max sign, max, with the next day's type
        // placed right after the previous day's max.
        byte[] bleWeatherBytesData = new byte[18];
        bleWeatherBytesData[0] = (byte) CMD_WEATHER_SYNC;

        // Needs non-null now and forecast objects and at least 3 daily entries; fewer throws
        // IndexOutOfBoundsException. All temperatures must be integer strings, since "12.5" makes
        // parseInt throw NumberFormatException.
        NowWeather.WeatherDTO.NowDTO nowDTO = pushWeatherBean.getNow().getWeather().getNow();
        List<My7dWeather.WeatherDTO.DailyDTO> dailyDTOS = pushWeatherBean.getMy7dWeather().getWeather().getDaily();

        bleWeatherBytesData[2] = Integer.parseInt(nowDTO.getTemp()) >= 0 ? (byte) 0x00 : 0x01;
        // Sign goes in its own byte and the magnitude in the next, so -7 is sent as 01 07 and 7 as
        // 00 07.
        bleWeatherBytesData[3] = (byte) Math.abs(Integer.parseInt(nowDTO.getTemp()));

        int offset = 0; // Keeps track of the starting index

        for (int i = 0; i < 3; i++) { //只取3天
            My7dWeather.WeatherDTO.DailyDTO dailyDTO = dailyDTOS.get(i);
            int weatherType;
            String weatherCode = dailyDTO.getIconDay();
            // Maps the day's icon code string to the device's type number; any code not listed
            // falls to 14, and a null code throws NullPointerException from the string switch.
            switch (weatherCode) {
                case "100":
                case "150":
                case "103":
                case "153":
                    weatherType = 1;
                    break;
                case "101":
                case "102":
                case "151":
                case "152":
                    weatherType = 2;
                    break;
                case "104":
                    weatherType = 0;
                    break;
                case "300":
                case "301":
                case "350":
                case "351":
                    weatherType = 3;
                    break;
                case "302":
                case "304":
                    weatherType = 4;
                    break;
                case "303":
                    weatherType = 5;
                    break;
                case "305":
                case "399":
                case "309":
                    weatherType = 8;
                    break;
                case "306":
                case "313":
                case "314":
                    weatherType = 7;
                    break;
                case "307":
                case "308":
                case "310":
                case "311":
                case "312":
                case "315":
                case "316":
                case "317":
                case "318":
                    weatherType = 6;
                    break;
                case "400":
                case "404":
                case "405":
                case "499":
                    weatherType = 11;
                    break;
                case "401":
                case "406":
                case "407":
                case "408":
                case "456":
                    weatherType = 10;
                    break;
                case "402":
                case "403":
                case "409":
                case "410":
                    weatherType = 9;
                    break;
                case "500":
                case "501":
                case "509":
                case "510":
                case "514":
                case "515":
                    weatherType = 12;
                    break;
                case "502":
                case "511":
                case "512":
                case "513":
                    weatherType = 13;
                    break;
                default:
                    weatherType = 14;
                    break;
            }


            // First index
            if (offset == 0) {
                bleWeatherBytesData[1] = (byte) weatherType;
            } else { // Other indexes
                bleWeatherBytesData[offset + 3] = (byte) weatherType;
            }
            // 根据dailyDTO.getTempMin()的正负来设置符号位
            bleWeatherBytesData[offset + 4] = Integer.parseInt(dailyDTO.getTempMin()) >= 0 ? (byte) 0x00 : 0x01;
            bleWeatherBytesData[offset + 5] = (byte) Math.abs(Integer.parseInt(dailyDTO.getTempMin()));


            bleWeatherBytesData[offset + 6] = Integer.parseInt(dailyDTO.getTempMax()) >= 0 ? (byte) 0x00 : 0x01;
            bleWeatherBytesData[offset + 7] = (byte) Math.abs(Integer.parseInt(dailyDTO.getTempMax()));

            LogUtil.d(" nowDTO.getTemp(): " + nowDTO.getTemp() + " getTempMax: " + dailyDTO.getTempMax() + " getTempMin:" + dailyDTO.getTempMin() + " type : " + weatherType);
            // 更新 offset 的值
            offset += 5;
        }
        return bleWeatherBytesData;
    }




    // CMD_0x67: 自定义表盘获取参数                          67
    public static byte[] XINRUI_CMD_GET_CUSTOM_THEME_PARAM_67() {
        int CMD_CUSTOM_THEME_PARAM_GET = 0x67;
        byte[] byteData = new byte[1];
        byteData[0] = (byte) CMD_CUSTOM_THEME_PARAM_GET;
        return byteData;
    }

    // CMD_0x68: 自定义表盘传图
    public static byte[] XINRUI_CMD_CUSTOM_THEME_PUSHING_68(int packetIndex, byte[] WatchDialBmpData) {
        // Frame is code, 2-byte big-endian packet index, then the chunk unchanged.
        int CMD_CUSTOM_THEME_DATA_PUSH = 0x68;
        byte[] Byte1 = new byte[1];
        Byte1[0] = (byte) CMD_CUSTOM_THEME_DATA_PUSH;

        //包序号  补齐为4位十六进制
        String Bytes2HexStr = Integer.toHexString(packetIndex);
        while (Bytes2HexStr.length() < 4)
            Bytes2HexStr = "0" + Bytes2HexStr;
        byte[] Bytes2 = HexUtil.hexStringToBytes(Bytes2HexStr);
        return concatenateArrays(Byte1, Bytes2, WatchDialBmpData);
    }

    // CMD_0x68: 自定义表盘传图结束                       ff ff 后面就无需拼接
    public static byte[] XINRUI_CMD_CUSTOM_THEME_END_68() {
        // FF FF sits where a packet index would go, followed by one zero byte; no size or data
        // follows.
        int CMD_CUSTOM_THEME_DATA_PUSH = 0x68;

        byte[] byteData = new byte[4];
        byteData[0] = (byte) CMD_CUSTOM_THEME_DATA_PUSH;
        byteData[1] = (byte) 0xff;
        byteData[2] = (byte) 0xff;
        byteData[3] = 0;
        return byteData;
    }

    // CMD_0x69: 自定义表盘参数设置                    69 00 00 00 01 ff ff ff 00 00 00 00 00 00 00 00 00 00 00
    public static byte[] XINRUI_CMD_CUSTOM_THEME_SET_69() {
        int CMD_CUSTOM_THEME_PARAM_SET = 0x69;
        // Fixed 19-byte parameter frame; no arguments, so every call returns the same bytes.
        byte[] byteData = new byte[19];
        byteData[0] = (byte) CMD_CUSTOM_THEME_PARAM_SET;
        byteData[1] = 0x00;
        byteData[2] = 0x00;
        byteData[3] = 0x00;
        byteData[4] = 0x01;
        byteData[5] = (byte) 0xff;
        byteData[6] = (byte) 0xff;
        byteData[7] = (byte) 0xff;
        byteData[8] = 0x00;
        byteData[9] = 0x00;
        byteData[10] = 0x00;
        byteData[11] = 0x00;
        byteData[12] = 0x00;
        byteData[13] = 0x00;
        byteData[14] = 0x00;
        byteData[15] = 0x00;
        byteData[16] = 0x00;
        byteData[17] = 0x00;
        byteData[18] = 0x00;
        return byteData;
    }


    // CMD_0x58: 预置表盘传图
    public static byte[] XINRUI_CMD_PRECAST_THEME_PUSHING_58(int packetIndex, byte[] WatchDialBmpData) {
        // Same shape as the 0x68 push but with a 3-byte index: 300 gives "12c", padded to
        // "00012c", sent as 00 01 2C.
        int CMD_PREINSTALL_THEME_DATA_PUSH = 0x58;
        byte[] Byte1 = new byte[1];
        Byte1[0] = (byte) CMD_PREINSTALL_THEME_DATA_PUSH;

        //包序号  补齐为6位十六进制
        String Bytes2HexStr = Integer.toHexString(packetIndex);
        while (Bytes2HexStr.length() < 6)
            Bytes2HexStr = "0" + Bytes2HexStr;
        byte[] Bytes2 = HexUtil.hexStringToBytes(Bytes2HexStr);
        return concatenateArrays(Byte1, Bytes2, WatchDialBmpData);
    }

    // CMD_0x58: 预置表盘传图结束                       58 ff ff ff + 文件大小
    public static byte[] XINRUI_CMD_PRECAST_THEME_END_58(int BytesSize) {
        // Result is 8 bytes: 58 FF FF FF followed by the 4-byte big-endian size.
        int CMD_PREINSTALL_THEME_DATA_PUSH = 0x58;
        byte[] Byte1 = new byte[4];
        Byte1[0] = (byte) CMD_PREINSTALL_THEME_DATA_PUSH;
        Byte1[1] = (byte) 0xff;
        Byte1[2] = (byte) 0xff;

        //该文件大小    如ffffffff
        String Bytes4HexStr = Integer.toHexString(BytesSize);
        while (Bytes4HexStr.length() < 8)
            Bytes4HexStr = "0" + Bytes4HexStr;
        byte[] WriteBytes = HexUtil.hexStringToBytes(Bytes4HexStr);
        // Byte 3 is filled only after the size is encoded; it does not depend on the size.
        Byte1[3] = (byte) 0xff;
        return concatenateArrays(Byte1, WriteBytes);
    }


    // CMD_0x38: 自定义表盘高速传图请求                       38 ff fe 00 ee
    public static byte[] XINRUI_CMD_CUSTOM_THEME_HIGH_SPEED_REQUEST_38() {
        int CMD_HISPEED_CUSTOM_THEME_DATA_PUSH = 0x38;
        // Fixed 5-byte request that opens a high-speed custom-face transfer.
        byte[] byteData = new byte[5];
        byteData[0] = (byte) CMD_HISPEED_CUSTOM_THEME_DATA_PUSH;
        byteData[1] = (byte) 0xff;
        byteData[2] = (byte) 0xfe;
        byteData[3] = 0;
        byteData[4] = (byte) 0xee;
        return byteData;
    }

    // CMD_0x38: 自定义表盘高速传图                       38 0000 data...
    public static byte[] XINRUI_CMD_CUSTOM_THEME_HIGH_SPEED_PUSHING_38(int packetIndex, byte[] WatchDialBmpData) {
        // Same layout as the 0x68 push, 2-byte index then chunk; only the code differs.
        int CMD_HISPEED_CUSTOM_THEME_DATA_PUSH = 0x38;
        byte[] Byte1 = new byte[1];
        Byte1[0] = (byte) CMD_HISPEED_CUSTOM_THEME_DATA_PUSH;

        //包序号  补齐为4位十六进制
        String Bytes2HexStr = Integer.toHexString(packetIndex);
        while (Bytes2HexStr.length() < 4)
            Bytes2HexStr = "0" + Bytes2HexStr;
        byte[] Bytes2 = HexUtil.hexStringToBytes(Bytes2HexStr);
        return concatenateArrays(Byte1, Bytes2, WatchDialBmpData);
    }

    // CMD_0x38: 自定义表盘高速传图结束                   38 ff ff 00  后面就无需拼接
    public static byte[] XINRUI_CMD_CUSTOM_THEME_HIGH_SPEED_END_38() {
        int CMD_HISPEED_CUSTOM_THEME_DATA_PUSH = 0x38;
        // End marker FF FF in the index position plus a zero byte, matching the 0x68 end frame.
        byte[] Byte1 = new byte[4];
        Byte1[0] = (byte) CMD_HISPEED_CUSTOM_THEME_DATA_PUSH;
        Byte1[1] = (byte) 0xff;
        Byte1[2] = (byte) 0xff;
        Byte1[3] = 0;
        return Byte1;
    }


    // CMD_0x39: 预设表盘高速传图请求                       39 ff ff fe 00 ee
    public static byte[] XINRUI_CMD_PRECAST_THEME_HIGH_SPEED_REQUEST_39() {
        int CMD_HISPEED_PREINSTALL_DATA_PUSH = 0x39;
        // Fixed 6-byte request; compared with the 0x38 request it has one more FF, matching the
        // 3-byte index of preset-face packets.
        byte[] byteData = new byte[6];
        byteData[0] = (byte) CMD_HISPEED_PREINSTALL_DATA_PUSH;
        byteData[1] = (byte) 0xff;
        byteData[2] = (byte) 0xff;
        byteData[3] = (byte) 0xfe;
        byteData[4] = 0;
        byteData[5] = (byte) 0xee;
        return byteData;
    }

    // CMD_0x39: 预设表盘高速传图                           39 00 00 00 data...
    public static byte[] XINRUI_CMD_PRECAST_THEME_HIGH_SPEED_PUSHING_39(int packetIndex, byte[] WatchDialBmpData) {
        // 3-byte padded index as in the 0x58 push, for example index 5 is sent as 00 00 05.
        int CMD_HISPEED_PREINSTALL_DATA_PUSH = 0x39;
        byte[] Byte1 = new byte[1];
        Byte1[0] = (byte) CMD_HISPEED_PREINSTALL_DATA_PUSH;

        //包序号  补齐为6位十六进制
        String Bytes2HexStr = Integer.toHexString(packetIndex);
        while (Bytes2HexStr.length() < 6)
            Bytes2HexStr = "0" + Bytes2HexStr;
        byte[] Bytes2 = HexUtil.hexStringToBytes(Bytes2HexStr);
        return concatenateArrays(Byte1, Bytes2, WatchDialBmpData);
    }

    // CMD_0x39: 预设表盘高速传图结束                      39 ff ff ff + 数据大小
    public static byte[] XINRUI_CMD_PRECAST_THEME_HIGH_SPEED_END_39(int BytesSize) {
        // Same 8-byte shape as the 0x58 end frame: three FF bytes then the 4-byte big-endian size.
        int CMD_HISPEED_PREINSTALL_DATA_PUSH = 0x39;
        byte[] Byte1 = new byte[4];
        Byte1[0] = (byte) CMD_HISPEED_PREINSTALL_DATA_PUSH;
        Byte1[1] = (byte) 0xff;
        Byte1[2] = (byte) 0xff;
        Byte1[3] = (byte) 0xff;

        String Bytes4HexStr = Integer.toHexString(BytesSize);
        while (Bytes4HexStr.length() < 8)
            Bytes4HexStr = "0" + Bytes4HexStr;
        byte[] WriteBytes = HexUtil.hexStringToBytes(Bytes4HexStr);
        return concatenateArrays(Byte1, WriteBytes);
    }
}
