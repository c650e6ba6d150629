/*
 * Builds the byte frames the app writes to the device during a firmware update, and reads values
 * from its replies. OTA_CHECK_CMD, SEND_OTA_START and SEND_OTA_FILE_FINISH_CMD share one pattern:
 * each numeric field becomes a zero-padded hex string so it takes a fixed width with the high byte
 * first, the fields are joined with concatenateByteArrays, and calculateCheckSumResult appends a
 * one-byte additive checksum. SEND_OTA_CMD instead frames a chunk of firmware behind a fixed
 * header and appends a CRC32 of the chunk. All methods are static and keep no state.
 */
package com.fenmelor.calmevik.newui.ota;

import android.util.Log;

import com.fenmelor.fastblelib.utils.HexUtil;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;

public class BluetoothOtaUtil {
    // 将两个字节数组合并为一个
    public static  byte[] concatenateByteArrays(byte[] array1, byte[] array2) {
        // The buffer is sized to exactly both lengths, so array() returns the joined bytes with no
        // spare tail. A null argument throws NullPointerException.
        ByteBuffer buffer = ByteBuffer.allocate(array1.length + array2.length);
        buffer.put(array1);
        buffer.put(array2);
        return buffer.array();
    }
    /**
     * Uses the same sum as calculateCheckSum, returned as two lowercase hex digits: 5 becomes "05"
     * and 0x52 stays "52".
     */
    public static String CheckSum(byte[] b){
        int check=0;
        for(int i=0;i<b.length;i++){
            check+=b[i];
        }
        //返回正确的校验和
        check=(check>255?~check+1:check)&255;//防止正负溢出
        // 将校验和转换为十六进制字符串
        String hexCheckSum = Integer.toHexString(check);
        // 补齐两位
        if (hexCheckSum.length() == 1) {
            hexCheckSum = "0" + hexCheckSum;
        }
        return hexCheckSum;
    }
    public static byte calculateCheckSum(byte[] b) {
        int check = 0;
        for (int i = 0; i < b.length; i++) {
            check += b[i];
        }
        // Bytes are added as signed values, so 0xAA counts as -86. For AA A2 06 the sum is -86 -
        // 94 + 6 = -174, which is not above 255, so the result is -174 & 255 = 0x52. A sum above
        // 255 is negated first, so 300 gives -300 & 255 = 212.
        return (byte) ((check > 255 ? ~check + 1 : check) & 255);
    }
    /**
     * Returns a new array one byte longer than b, with b copied unchanged and the checksum in the
     * last slot. An empty input yields the single byte 0.
     */
    public static byte[] calculateCheckSumResult(byte[] b) {
        int check = 0;
        for (int i = 0; i < b.length; i++) {
            check += b[i];
        }
        check = (check > 255 ? ~check + 1 : check) & 255;
        byte[] result = new byte[b.length + 1];
        System.arraycopy(b, 0, result, 0, b.length);
        result[result.length - 1] = (byte) check;
        return result;
    }
    /**
     * Frame is AA A2 06, then year mod 100, month, day, hour, minute and second in the default
     * time zone, then the checksum: ten bytes in all. The formatted string is only printed and is
     * not part of the frame.
     */
    public static byte[] SYNC_TIME_CMD() {
        byte[] arrData = {(byte) 0xaa, (byte) 0xa2, 0x06};
        Date date = new Date(System.currentTimeMillis());
        String formattedDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        // 打印格式化后的日期和时间
        System.out.println("Formatted Date and Time: " + formattedDateTime);
        // getYear counts from 1900 and getMonth from 0, hence the +1900 and +1.
        int year = date.getYear() + 1900;
        byte[] time = {(byte) (year % 100), (byte) (date.getMonth() + 1), (byte) date.getDate(), (byte) date.getHours(), (byte) date.getMinutes(), (byte) date.getSeconds()};
        byte[] timeCmd = new byte[arrData.length + time.length];
        System.arraycopy(arrData, 0, timeCmd, 0, arrData.length);
        System.arraycopy(time, 0, timeCmd, arrData.length, time.length);
        return calculateCheckSumResult(timeCmd);
    }

    /**
     * With an empty payload the result is one byte, the checksum 0.
     */
    public static byte[] RESET_CMD() {
        byte[] RESET_CMD = {};
        return calculateCheckSumResult(RESET_CMD);
    }

    /**
     * Payload is 2 bytes of OTA version, 1 byte each of major and minor protocol version, and 4
     * bytes of file size, then the checksum. That makes nine bytes when every value fits its
     * width. A larger value, or a negative one (which toHexString renders as eight digits), makes
     * its field longer.
     */
    public static byte[] OTA_CHECK_CMD(int fileSize, int otaVersionNum, String protocolVersionNum) {
        byte[] OTA_CHECK_CMD = {};

        // OTA 升级版本号
        String otaVersionNumStr = Integer.toHexString(otaVersionNum);
        // Padding to four hex digits fixes the field at two bytes; for example 258 gives "102",
        // padded to "0102".
        while (otaVersionNumStr.length() < 4) {
            otaVersionNumStr = "0" + otaVersionNumStr;
        }
        byte[] otaVersionNumBytes = HexUtil.hexStringToBytes(otaVersionNumStr);
        OTA_CHECK_CMD = concatenateByteArrays(OTA_CHECK_CMD, otaVersionNumBytes);

        // 协议版本号
        String[] versionParts = protocolVersionNum.split("\\.");
        // The dot is escaped because split takes a regex. "1.2" gives major 1 and minor 2. A
        // string with no dot throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        int majorVersion = Integer.parseInt(versionParts[0]); // 主版本号
        int minorVersion = Integer.parseInt(versionParts[1]); // 次版本号

        String majorVersionHex = Integer.toHexString(majorVersion);
        while (majorVersionHex.length() < 2) {
            majorVersionHex = "0" + majorVersionHex;
        }
        byte[] majorVersionHexBytes = HexUtil.hexStringToBytes(majorVersionHex);
        OTA_CHECK_CMD = concatenateByteArrays(OTA_CHECK_CMD, majorVersionHexBytes);

        String minorVersionHex = Integer.toHexString(minorVersion);
        while (minorVersionHex.length() < 2) {
            minorVersionHex = "0" + minorVersionHex;
        }
        byte[] minorVersionBytes = HexUtil.hexStringToBytes(minorVersionHex);
        OTA_CHECK_CMD = concatenateByteArrays(OTA_CHECK_CMD, minorVersionBytes);

        // 固件文件大小
        String fileSizeStr = Integer.toHexString(fileSize);
        while (fileSizeStr.length() < 8) {
            fileSizeStr = "0" + fileSizeStr;
        }
        byte[] fileSizeBytes = HexUtil.hexStringToBytes(fileSizeStr);
        OTA_CHECK_CMD = concatenateByteArrays(OTA_CHECK_CMD, fileSizeBytes);

        return calculateCheckSumResult(OTA_CHECK_CMD);
    }
    /**
     * Two-byte version followed by the checksum: three bytes when the version fits in 16 bits.
     */
    public static byte[] SEND_OTA_START(int otaVersionNum) {
        byte[]  SEND_OTA_START= {};
        String otaVersionNumStr = Integer.toHexString(otaVersionNum);
        while (otaVersionNumStr.length() < 4) {
            otaVersionNumStr = "0" + otaVersionNumStr;
        }
        byte[] otaVersionNumBytes = HexUtil.hexStringToBytes(otaVersionNumStr);
        SEND_OTA_START =concatenateByteArrays(SEND_OTA_START, otaVersionNumBytes);
        return calculateCheckSumResult( SEND_OTA_START);
    }
    /**
     * Returns 0 after logging when the array is null or shorter than five bytes.
     */
    public static int getPackSize(byte[] data_ff) {

        // 检查数组是否至少包含五个字节
        if (data_ff == null || data_ff.length < 5) {
            Log.e("aaaa", "Invalid data_ff array");
            return 0;
        }

        // 从字节数组中获取高字节和低字节
        byte highByte = data_ff[3];
        // Bytes 3 and 4 go through bigEndianToInt, whose masking keeps them unsigned, so 0x01 0xF4
        // gives 500.
        byte lowByte = data_ff[4];

        // 调用 bigEndianToInt 方法将高字节和低字节转换为 int
        return bigEndianToInt(highByte, lowByte);
    }
    /**
     * Frame is AA A8, a 4-byte offset, a 2-byte size, the chunk itself, then 4 CRC bytes, so its
     * length is 12 + packData.length. No additive checksum is appended. packSize is written as
     * given and is not compared with packData.length.
     */
    public static byte[] SEND_OTA_CMD(int packOffset, int packSize, byte[] packData) {

        byte[] SEND_OTA_CMD = {(byte) 0xaa, (byte) 0xa8};

        String packOffsetStr = Integer.toHexString(packOffset);
        while (packOffsetStr.length() < 8) {
            packOffsetStr = "0" + packOffsetStr;
        }
        byte[] packOffsetStrByte = HexUtil.hexStringToBytes(packOffsetStr);
        SEND_OTA_CMD =concatenateByteArrays(SEND_OTA_CMD, packOffsetStrByte);

        String packSizeStr = Integer.toHexString(packSize);
        while (packSizeStr.length() < 4) {
            packSizeStr = "0" + packSizeStr;
        }
        byte[] packSizeBytes = HexUtil.hexStringToBytes(packSizeStr);
        SEND_OTA_CMD =concatenateByteArrays(SEND_OTA_CMD, packSizeBytes);


        SEND_OTA_CMD =concatenateByteArrays(SEND_OTA_CMD, packData);

        // The CRC covers packData only, not the header or the offset and size fields.
        long crc = crc32(packData, 0, packData.length);
        byte[] crcByte = new byte[4];
        // CRC bytes are written low byte first, so 0x12345678 is sent as 78 56 34 12. Each cast
        // keeps only the low 8 bits of its shift.
        crcByte[0] = (byte) crc;
        crcByte[1] = (byte) (crc >> 8);
        crcByte[2] = (byte) (crc >> 16);
        crcByte[3] = (byte) (crc >> 24);

        SEND_OTA_CMD =concatenateByteArrays(SEND_OTA_CMD, crcByte);

        return SEND_OTA_CMD;
    }
    // 计算 CRC32 校验和
    public static long crc32(byte[] data, int offset, int length) {
        // A new CRC32 is created on every call, so no running value carries over between chunks.
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, length);
        return crc32.getValue();
    }
    /**
     * Four-byte packSize plus the checksum: five bytes.
     */
    public static byte[] SEND_OTA_FILE_FINISH_CMD(int packSize) {
        byte[] SEND_OTA_FILE_FINISH_CMD = {};
        String packSizeStr = Integer.toHexString(packSize);
        while (packSizeStr.length() < 8) {
            packSizeStr = "0" + packSizeStr;
        }
        byte[] packSizeStrByte = HexUtil.hexStringToBytes(packSizeStr);
        SEND_OTA_FILE_FINISH_CMD = concatenateByteArrays(SEND_OTA_FILE_FINISH_CMD, packSizeStrByte);
        return calculateCheckSumResult(SEND_OTA_FILE_FINISH_CMD);
    }
    /**
     * Produces the same output as RESET_CMD, one checksum byte of 0.
     */
    public static byte[] SEND_OTA_UPGRADE_CMD() {
        byte[] OTA_CHECK_CMD={};
        return calculateCheckSumResult(OTA_CHECK_CMD);
    }
    /**
     * 将输入的两个字节解析为一个int，采用大端模式（BigEndian）。
     *
     * @param highByte 高位字节
     * @param lowByte 低位字节
     * @return 解析后的int值
     */
    public static int bigEndianToInt(byte highByte, byte lowByte) {
        // 将两个字节转换为4个字节的int
        return ((highByte & 0xFF) << 8) | (lowByte & 0xFF);
    }
}
