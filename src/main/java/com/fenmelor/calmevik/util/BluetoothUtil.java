/*
 * Builds the byte frames the app writes to a Bluetooth device, and reads fields out of the
 * device's advertising data. Most command builders put together a frame, often 0xAA, then an
 * opcode, then a length byte. They pass it to calculateCheckSumResult, which appends a one-byte
 * checksum; the two file-data senders return their frames without one. Multi-byte numbers are
 * written big-endian by zero-padding a hex string and converting it with HexUtil.hexStringToBytes.
 * On the receive side, parseAdvertisingData splits raw advertising bytes into type/data fields,
 * and the get...FromData methods read fixed offsets of a manufacturer data array; all members but
 * two private helpers are static and no state is shared.
 */
package com.fenmelor.calmevik.util;

import android.text.TextUtils;

import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.base.AdvertisingField;
import com.fenmelor.calmevik.bean.My7dWeather;
import com.fenmelor.calmevik.bean.NowWeather;
import com.fenmelor.calmevik.bean.PushWeatherBean;
import com.calmevik.common.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BluetoothUtil {
    /**
     * Sentinel returned by every get...FromData method when its input is null or too short, so
     * callers must compare against it before using the value.
     */
    public static final String INVALID_DATA = "Invalid data";
    /**
     * Result length is the sum of both lengths with byteArray1 first; array() returns the buffer's
     * backing array, which was filled exactly. A null argument throws NullPointerException.
     */
    public static byte[] concatenateByteArrays(byte[] byteArray1, byte[] byteArray2) {
        ByteBuffer buffer = ByteBuffer.allocate(byteArray1.length + byteArray2.length);
        buffer.put(byteArray1);
        buffer.put(byteArray2);
        return buffer.array();
    }

    /**
     * Same arithmetic as calculateCheckSum, but returned as two lowercase hex digits, with a
     * leading zero added for values below 0x10.
     */
    public static String CheckSum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length; i++) {
            sum += (int)data[i];
        }
        // Bytes are summed as signed values, so the sum can be negative and then skips this
        // branch. Example: 0x7F three times sums to 381, which is above 255, so the result is
        // (-381) & 0xFF = 131, hex "83".
        if (sum > 255) {
            sum = ((~sum + 1) & (0xFF));
        }

        String hexStr = Integer.toHexString(sum & 0xFF);
        if (hexStr.length() == 1) {
            hexStr = "0" + hexStr;
        }
        return hexStr;
    }

    /**
     * Sums the bytes as signed values; only a sum above 255 is negated in two's complement, and
     * otherwise the low 8 bits of the raw sum are kept. Example: AA A5 01 02 sums to -86-91+1+2 =
     * -174, which casts to 0x52.
     */
    public static byte calculateCheckSum(byte[] data) {
        int sum = 0;
        for (byte datum : data) {
            sum += datum;
        }
        if (sum > 255) {
            sum = (~sum + 1) & 0xFF;
        }
        return (byte) sum;
    }

    /**
     * Returns a new array one byte longer than data, with the calculateCheckSum value as its last
     * byte; data itself is left unchanged. An empty array yields a single byte 0x00.
     */
    public static byte[] calculateCheckSumResult(byte[] data) {
        int sum = 0;
        for (byte datum : data) {
            sum += datum;
        }
        if (sum > 255) {
            sum = (~sum + 1) & 0xFF;
        }

        byte[] newData = new byte[data.length + 1];
        System.arraycopy(data,0,newData,0,data.length);
        newData[newData.length - 1] = (byte) sum;
        return newData;
    }

    public static byte[] SOFTWARE_VERSION_CMD(){
        return calculateCheckSumResult(new byte[]{});
    }

    public static byte[] QUANTITY_CMD(){
        return calculateCheckSumResult(HexUtil.hexStringToBytes(""));
    }



    /**
     * Frame AA A2 06, then two-digit year, month, day, hour, minute and second, then the checksum;
     * the length byte 6 counts those six time fields.
     */
    public static byte[] SYNC_TIME_CMD(){
        byte length = (byte) 6;
        long currentTimeMillis = System.currentTimeMillis();

        Date date = new Date(currentTimeMillis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = dateFormat.format(date);
        System.out.println("Formatted Date and Time: " + formattedDate);
        // The deprecated Date getters read the fields in the device's default time zone, and they
        // need the +1900 and +1 corrections because getYear and getMonth are offset.
        int  year = date.getYear() + 1900;
        int  month = date.getMonth() + 1;
        int  day = date.getDate();
        int  hour = date.getHours();
        int  minute = date.getMinutes();
        int  second = date.getSeconds();
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xA2,
                length, (byte) (year % 100), (byte) month,(byte) day,
                (byte) hour,(byte) minute,(byte) second});
    }

//    天气预报同步
//    约定：城市名编码采用 UTF-8

    public static byte[] SYNC_WEATHER_CMD(PushWeatherBean mPushWeatherBean){

        // Fixed part of the frame: bytes 0 to 2 are the header, 3 to 30 hold seven days of four
        // bytes each, 31 to 36 the timestamp and 37 the city name length.
        int totalrowlength = 38;
        byte[] data = new byte[totalrowlength];
        data[0] = (byte) 0xAA;
        data[1] = (byte) 0xA3;
        data[2] = 6;
        int indexlength = 3;
        NowWeather mNowWeather = mPushWeatherBean.getNow();
        NowWeather.WeatherDTO.NowDTO nowDTO = mNowWeather.getWeather().getNow();
        List<My7dWeather.WeatherDTO.DailyDTO> mDayWeatherDTOList = mPushWeatherBean.getMy7dWeather().getWeather().getDaily();
        for (int i = 0; i < mDayWeatherDTOList.size(); i++) {
            My7dWeather.WeatherDTO.DailyDTO mDayWeatherDTO = mDayWeatherDTOList.get(i);
            // parseInt throws NumberFormatException if a temperature string is not a plain
            // integer, for example "12.5".
            int TempMax = Integer.parseInt(mDayWeatherDTO.getTempMax());
            int TempMin = Integer.parseInt(mDayWeatherDTO.getTempMin());
            // Integer division truncates toward zero, so a max of 30 and a min of 21 give 25. The
            // first entry uses the current temperature instead of this average.
            int Temp = (TempMax + TempMin)/2;
            if(i == 0){
                Temp = Integer.parseInt(nowDTO.getTemp());
            }
            // Temperatures are offset by 100 so that below-zero values fit in the unsigned byte
            // range: -15 is sent as 85 and 30 as 130.
            data[indexlength] = (byte)((100 + Temp));
            indexlength++;
            data[indexlength] = (byte) ((100 + TempMax));
            indexlength++;
            data[indexlength] = (byte) ((100 + TempMin));
            indexlength++;
            String type = "4";
            String weathertype = mDayWeatherDTO.getIconDay();
            // 将天气图标代码映射为设备端的天气类型
            switch(weathertype) {
                case "104":
                    type = "0";
                    break;
                case "100":
                case "103":
                case "150":
                case "153":
                    type = "1";
                    break;
                case "101":
                case "102":
                case "151":
                case "152":
                    type = "2";
                    break;
                case "300":
                case "301":
                case "350":
                case "351":
                    type = "3";
                    break;
                case "302":
                case "304":
                    type = "4";
                    break;
                case "303":
                    type = "5";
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
                    type = "6";
                    break;
                case "306":
                case "313":
                case "314":
                    type = "7";
                    break;
                case "305":
                case "309":
                case "399":
                    type = "8";
                    break;
                case "402":
                case "403":
                case "409":
                case "410":
                    type = "9";
                    break;
                case "401":
                case "406":
                case "407":
                case "408":
                case "456":
                    type = "10";
                    break;
                case "400":
                case "404":
                case "405":
                case "499":
                    type = "11";
                    break;
                case "500":
                case "501":
                case "509":
                case "510":
                case "514":
                case "515":
                    type = "12";
                    break;
                case "502":
                case "511":
                case "512":
                case "513":
                    type = "13";
                    break;
                default:
                    type = "14";
            }

            // Each day's four bytes are current-or-average temperature, maximum, minimum and
            // weather type, in that order.
            byte typebyte = (byte) Integer.parseInt(type) ;
            data[indexlength] = typebyte;
            indexlength++;

            LogUtil.d(" nowDTO.getTemp(): " + nowDTO.getTemp()
                    + " getTempMax: " + mDayWeatherDTO.getTempMax() + " " +
                    "getTempMin:" + mDayWeatherDTO.getTempMin()
                    + " type : " + type
            );
        }
        long currentTimeMillis = System.currentTimeMillis();

        Date date = new Date(currentTimeMillis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = dateFormat.format(date);
        System.out.println("Formatted Date and Time: " + formattedDate);
        int  year = date.getYear() + 1900;
        int  month = date.getMonth() + 1;
        int  day = date.getDate();
        int  hour = date.getHours();
        int  minute = date.getMinutes();
        int  second = date.getSeconds();

        //获取当前日期
        data[31] = (byte) (year % 100);
        data[32] = (byte) month;
        data[33] = (byte) day;
        data[34] = (byte) hour;
        data[35] = (byte) minute;
        data[36] = (byte) second;

        // The city name is appended in UTF-8 after the fixed 38 bytes, and its byte length, not
        // its character count, goes into byte 37.
        byte[] encodedBytes = mNowWeather.getAddress().getBytes(StandardCharsets.UTF_8);
        data[37] = (byte) encodedBytes.length;
        byte[] concatenatedBytes = concatenateByteArrays(data, encodedBytes);
        // The length byte counts every byte after the first two, itself included. A 5-byte city
        // name gives 43 bytes in total, so byte 2 becomes 41.
        data[2] = (byte) (concatenatedBytes.length - 2);
        // Concatenated again because data was changed after concatenatedBytes was built; this copy
        // carries the corrected length byte.
        byte[] result = concatenateByteArrays(data, encodedBytes);

        return calculateCheckSumResult(result);
    }

    public static byte[] RESET_CMD(){
        return calculateCheckSumResult(new byte[]{});
    }

    /**
     * Frame AA A5 01, then the language value, then the checksum. Only the low 8 bits of language
     * are kept.
     */
    public static byte[] LANGUAGE_SET_CMD(int language){
        byte length = (byte) 1;
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xA5,
                length, (byte) language});

    }
//    theme_check
    public static byte[] THEME_CHECK_CMD(int fileLength){
        byte[] data = {};
        // Pads to 8 hex digits so the length is sent as 4 big-endian bytes, for example 1000
        // becomes "000003e8", that is 00 00 03 E8. Negative ints already give 8 digits.
        String hexStr = Integer.toHexString(fileLength);
        while(hexStr.length() < 8){
            hexStr = "0" + hexStr;
        }
        data = BluetoothUtil.concatenateByteArrays(data, HexUtil.hexStringToBytes(hexStr));
        return calculateCheckSumResult(data);
    }
//    custom_theme_check
    public static byte[]  CUSTOM_THEME_CHECK_CMD(int fileLength){
        byte[] data = {};
        String hexStr = Integer.toHexString(fileLength);
        while(hexStr.length() < 8){
            hexStr = "0" + hexStr;
        }
        data = BluetoothUtil.concatenateByteArrays(data, HexUtil.hexStringToBytes(hexStr));
        return calculateCheckSumResult(data);
    }
//    send_file_data--发送文件数据  指令ID：0XAA
    public static byte[]  SEND_FILE_DATA_CMD(int index,byte[] data){
        // For index 0 to 0xFFFF the padded string has 4 digits, giving a two-byte big-endian
        // packet number after the AA AA header.
        String hexStr = Integer.toHexString(index);
        while(hexStr.length() < 4){
            hexStr = "0" + hexStr;
        }
        byte[] bintarry = {(byte) 0xAA,(byte) 0xAA};
        byte[] bytespackagenum = BluetoothUtil.concatenateByteArrays(bintarry, HexUtil.hexStringToBytes(hexStr));
        // The chunk follows the packet number as is, and no checksum is appended to this frame.
        return BluetoothUtil.concatenateByteArrays(bytespackagenum, data);

    }
    //    send_file_finish--发送文件数据完成
    public static byte[] SEND_FILE_FINISH_CMD(int fileLength){
        byte[] data = {};
        // Same 4-byte big-endian length encoding as THEME_CHECK_CMD, followed by a checksum.
        String hexStr = Integer.toHexString(fileLength);
        while(hexStr.length() < 8){
            hexStr = "0" + hexStr;
        }
        data = BluetoothUtil.concatenateByteArrays(data, HexUtil.hexStringToBytes(hexStr));
        return calculateCheckSumResult(data);
    }
//    ota_check
public static byte[] OTA_CHECK_CMD(int fileLength){
    byte[] data = {};
    // Same 4-byte big-endian encoding of fileLength as the theme check, followed by a checksum.
    String hexStr = Integer.toHexString(fileLength);
    while(hexStr.length() < 8){
        hexStr = "0" + hexStr;
    }
    data = BluetoothUtil.concatenateByteArrays(data, HexUtil.hexStringToBytes(hexStr));
    return calculateCheckSumResult(data);
}
    //    send_ota_file_data--发送文件数据  指令ID：0XA7
    public static byte[]  SEND_OTA_FILE_DATA_CMD(int index,byte[] data){
        // Same layout as SEND_FILE_DATA_CMD but with header AA A7: a two-byte packet number for
        // index 0 to 0xFFFF, then the raw chunk, and no checksum.
        String hexStr = Integer.toHexString(index);
        while(hexStr.length() < 4){
            hexStr = "0" + hexStr;
        }
        byte[] bintarry = {(byte) 0xAA,(byte) 0xA7};
        byte[] bytespackagenum = BluetoothUtil.concatenateByteArrays(bintarry, HexUtil.hexStringToBytes(hexStr));
        return BluetoothUtil.concatenateByteArrays(bytespackagenum, data);
    }
    //    send_ota_file_finish
    public static byte[]  SEND_OTA_FILE_FINISH_CMD(int fileLength){
        byte[] data = {};
        // 4-byte big-endian fileLength followed by a checksum.
        String hexStr = Integer.toHexString(fileLength);
        while(hexStr.length() < 8){
            hexStr = "0" + hexStr;
        }
        data = BluetoothUtil.concatenateByteArrays(data, HexUtil.hexStringToBytes(hexStr));
        return calculateCheckSumResult(data);
    }

//    message_push_calling
    public static byte[]  SEND_MESSAGE_PUSH_CALLING_CMD(String title, String text){
        // The two-byte length field counts only the UTF-8 bytes of text, while the body that
        // follows also carries the "title=" and ",text=" labels and the title.
        String hexStr = Integer.toHexString(text.getBytes(StandardCharsets.UTF_8).length);
        while(hexStr.length() < 4){
            hexStr = "0" + hexStr;
        }
        byte[] bintarry = {};
        byte[] bytespackagenum = BluetoothUtil.concatenateByteArrays(bintarry, HexUtil.hexStringToBytes(hexStr));
        String titletext = "title="+title+",text="+text;
        return calculateCheckSumResult(BluetoothUtil.concatenateByteArrays(bytespackagenum, titletext.getBytes(StandardCharsets.UTF_8)));
    }
//    message_push 指令ID：0XAC
    public static byte[]  SEND_MESSAGE_PUSH_CMD(int total,int currentNum,byte type,String title, String text){
        byte cmd = (byte) 0xAA;
        byte tag = (byte) 0xAC;
        // The title length fits in one byte, so only its low 8 bits are kept; total and currentNum
        // are truncated the same way.
        byte[] bintarry = {cmd,tag,(byte) total,(byte) currentNum,type,(byte) title.getBytes(StandardCharsets.UTF_8).length};
        String hexStr = Integer.toHexString(text.getBytes(StandardCharsets.UTF_8).length);
        while(hexStr.length() < 4){
            hexStr = "0" + hexStr;
        }
        byte[] bytespackagenum = BluetoothUtil.concatenateByteArrays(bintarry, HexUtil.hexStringToBytes(hexStr));
        String titletext = "title="+title+",text="+text;
        // Layout: AA AC, total, current number, type, title length, two-byte text length, the
        // UTF-8 "title=...,text=..." string, then the checksum.
        return calculateCheckSumResult(BluetoothUtil.concatenateByteArrays(bytespackagenum, titletext.getBytes(StandardCharsets.UTF_8)));
    }

    //    小助手UI切换
    public static byte[]  ASSISTANT_UI_SWITCH_CMD(int ui){
        // Frame AA B9 01, then the low byte of ui, then the checksum; the five builders below use
        // the same one-value layout with opcodes BA to BE.
        byte length = (byte) 1;
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xB9,
                length, (byte) ui});
    }
    //    询问翻译模块(小助手)当前连接方式
    public static byte[]  ASK_CURRENT_CONNECT_TYPE_CMD(int connectType){
        byte length = (byte) 1;
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xBA,
                length, (byte) connectType});
    }
    //    实时对话【翻译】语言种类设置1
    public static byte[]  SAYING_TRANSLATE_INPUT_LANGUAGE_CMD(int language){
        byte length = (byte) 1;
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xBB,
                length, (byte) language});
    }
    //    实时对话【翻译】语言种类设置2
    public static byte[]  SAYING_TRANSLATE_OUTPUT_LANGUAGE_CMD(int language){
        byte length = (byte) 1;
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xBC,
                length, (byte) language});
    }
    //    实时对话【翻译】开关

    public static byte[]  SAYING_TRANSLATE_SWITCH_CMD(int switchType){
        byte length = (byte) 1;
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xBD,
                length, (byte) switchType});
    }

    //    播放模式设置
    public static byte[]  PLAY_MODE_SETTING_CMD(int playMode){
        byte length = (byte) 1;
        return calculateCheckSumResult(new byte[]{(byte) 0xAA, (byte) 0xBE,
                length, (byte) playMode});
    }

    /**
     * Returns an empty list for null input rather than throwing.
     */
    public static List<AdvertisingField> parseAdvertisingData(byte[] advertisingData) {
        if (advertisingData == null) {
            return new ArrayList<>();
        }

        List<AdvertisingField> fields = new ArrayList<>();
        int index = 0;

        while (index < advertisingData.length) {
            // Each structure starts with a length byte that counts its type byte plus its data.
            // Example: 02 01 06 becomes type 0x01 with data {0x06}.
            int length = advertisingData[index++] & 0xFF;
            // Parsing stops at a zero length, which is padding, or at a structure that would run
            // past the array end; fields already read are still returned.
            if (length == 0 || index + length > advertisingData.length) {
                break;
            }
            int type = advertisingData[index++] & 0xFF;
            byte[] data = new byte[length - 1];
            System.arraycopy(advertisingData, index, data, 0, length - 1);
            index += length - 1;
            fields.add(new AdvertisingField(type, data));
        }

        return fields;
    }


    /**
     * Needs at least 11 bytes; returns bytes 8 to 10 as a hex string.
     */
    public static String getDeviceTypeFromData(byte[] data_ff) {
        if (data_ff == null || data_ff.length < 11) {
            LogUtil.e("Invalid data_ff array");
            return INVALID_DATA;
        }

        // Extract 3 bytes starting from index 8
        byte[] deviceTypeBytes = new byte[3];
        System.arraycopy(data_ff, 8,  deviceTypeBytes, 0,  3);

        String deviceType  = HexUtil.encodeHexStr(deviceTypeBytes);

        return deviceType;
    }
    public static String getVersionFromData(byte[] data_ff) {
        if (data_ff == null || data_ff.length < 4) {
            LogUtil.e("Invalid data_ff array");
            return INVALID_DATA;
        }

        // Reads bytes 2 and 3 as an unsigned big-endian number from 0 to 65535, for example 01 02
        // gives "258".
        int version = ((data_ff[2] & 0xFF) << 8) | (data_ff[3] & 0xFF);
        return String.valueOf(version);
    }

    public static String getFirmwareVersionFromData(byte[] data_ff) {
        if (data_ff == null || data_ff.length < 6) {
            LogUtil.e("Invalid data_ff array");
            return INVALID_DATA;
        }

        // Same decoding on bytes 4 and 5.
        int version = ((data_ff[4] & 0xFF) << 8) | (data_ff[5] & 0xFF);
        return String.valueOf(version);
    }

    public static String getHardwareVersionFromData(byte[] data_ff) {
        if (data_ff == null || data_ff.length < 8) {
            LogUtil.e("Invalid data_ff array");
            return INVALID_DATA;
        }

        // Same decoding on bytes 6 and 7.
        int version = ((data_ff[6] & 0xFF) << 8) | (data_ff[7] & 0xFF);
        return String.valueOf(version);
    }




    public static String getSerialNumberFromData(byte[] data) {
        // 29 bytes are required because the sequence occupies offsets 23 to 28.
        if (data == null || data.length < 29) {
            LogUtil.e("Invalid data array");
            return INVALID_DATA;
        }

        // Extract version bytes and format them into the version string
        String version = String.format("", data[6] & 0xFF, data[7] & 0xFF);

        // Extract sequence bytes and convert them to a string
        byte[] sequenceBytes = new byte[6];
        System.arraycopy(data, 23, sequenceBytes, 0, 6);
        // The six sequence bytes become twelve lowercase hex characters.
        String sequence = HexUtil.encodeHexStr(sequenceBytes).toLowerCase();

        // Combine version and sequence to form the device SN
        return version + sequence;
    }

    public static String getBLEMacFromData(byte[] data) {
        // 17 bytes are required so that offsets 11 to 16 exist.
        if (data == null || data.length < 17) {
            LogUtil.e("Invalid data array");
            return INVALID_DATA;
        }

        // Extract MAC bytes
        byte[] macBytes = new byte[6];
        System.arraycopy(data, 11, macBytes, 0, 6);

        // Convert MAC bytes to a string
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            mac.append(String.format("", macBytes[i]));
            // A colon goes between entries, five in all, with none after the last.
            if (i < 5) {
                mac.append(":");
            }
        }

        return mac.toString();
    }

    public static String getBTMacFromData(byte[] data) {
        // Same as getBLEMacFromData but reads offsets 17 to 22, so 23 bytes are required.
        if (data == null || data.length < 23) {
            LogUtil.e("Invalid data array");
            return INVALID_DATA;
        }

        // Extract MAC bytes
        byte[] macBytes = new byte[6];
        System.arraycopy(data, 17, macBytes, 0, 6);

        // Convert MAC bytes to a string
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            mac.append(String.format("", macBytes[i]));
            if (i < 5) {
                mac.append(":");
            }
        }

        return mac.toString();
    }


    /**
     * Returns 0 for null or empty input, and also for text that Long.parseLong cannot read in base
     * 16, including values beyond the long range; the latter case is logged.
     */
    private long getStrFromHexStr(String hexString ) {
        if (TextUtils.isEmpty(hexString)) {
            return 0L;
        } else {
            String cleanedHex = hexString.replaceAll("", "");
            if (cleanedHex.toLowerCase().startsWith("")) {
                cleanedHex = cleanedHex.substring(2);
            }

            try {
                return Long.parseLong(cleanedHex, 16);
            } catch (NumberFormatException e) {
                LogUtil.e("Invalid hex string: " + cleanedHex);
                return 0L;
            }
        }
    }
    private String getHexStringFromLong(long value) {
        // Produces lowercase digits without padding; negative values appear as 16-digit two's
        // complement.
        return Long.toHexString(value);
    }

}
