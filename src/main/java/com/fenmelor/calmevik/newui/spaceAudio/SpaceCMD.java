/*
 * Holds the hex command strings sent to the device and decodes the angle fields of gyroscope
 * packets. Each command's second byte matches the type byte the screens switch on (80 preset, 81
 * immersion, 82 gyroscope). The last byte of the set commands matches the value they read at index
 * 3.
 */
package com.fenmelor.calmevik.newui.spaceAudio;

public class SpaceCMD {
    // 预设（空间音频）
    public static final String CMD_GET_SPACE_MODE = "aa800100";
    public static final String CMD_SET_MUSIC_MODE = "aa800101";
    public static final String CMD_SET_SPORT_MODE = "aa800102";
    public static final String CMD_SET_VIDEO_MODE = "aa800103";

    // 沉浸（空间音频）
    public static final String CMD_GET_IMMERSION_MODE = "aa810100";
    public static final String CMD_SET_OFF_MODE = "aa810101";
    public static final String CMD_SET_STATICAL_MODE = "aa810102";
    public static final String CMD_SET_DYNAMIC_MODE = "aa810103";

    // 动态数据（空间音频）
    public static final String CMD_SET_DYNAMIC_DATA_ON = "aa820101";
    public static final String CMD_SET_DYNAMIC_DATA_OFF = "aa820100";

    /**
     * 解析数据，提取欧拉角信息（偏航、俯仰、滚转）。
     *
     * @param data byte[] 数据，包含至少12字节的有效数据。
     * @return int[] 包含三个欧拉角的数组 {偏航, 俯仰, 滚转}。
     * @throws IllegalArgumentException 如果传入的数据长度小于12字节。
     */
    public static int[] extractEulerAngles(byte[] data) {
        // 检查数据长度是否小于12，如果是则抛出异常
        if (data.length < 12) {
            throw new IllegalArgumentException("Data array length must be 12 or max.");
        }

        // Yaw, pitch and roll each take three bytes, starting at index 3, 6 and 9. The last byte
        // read is index 11, hence the 12-byte minimum.
        int yaw = extractAngle(data, 3);
        int pitch = extractAngle(data, 6);
        int roll = extractAngle(data, 9);

        // 返回包含偏航角、俯仰角和滚转角的数组
        return new int[]{yaw, pitch, roll};
    }

    // 解析角度值
    private static int extractAngle(byte[] data, int signIndex) {
        // 解析符号位（0x00 为负，其他为正）
        boolean isNegative = data[signIndex] == 0x00;

        // 读取角度值（两字节）
        int highByte = data[signIndex + 1] & 0xFF;
        int lowByte = data[signIndex + 2] & 0xFF;
        // Big-endian 16-bit magnitude from 0 to 65535; the & 0xFF masks stop sign extension.
        // Example: sign 0x00, then 0x01, 0x2C gives 256 + 44 = 300, returned as -300; with any
        // nonzero sign byte it returns 300.
        int angleValue = (highByte << 8) | lowByte;

        // 根据符号返回正负值
        return isNegative ? -angleValue : angleValue;
    }

}
