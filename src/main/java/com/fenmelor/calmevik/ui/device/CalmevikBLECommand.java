/*
 * Builds command frames as byte arrays and hex strings for a Bluetooth device protocol, and parses
 * a few reply frames. Every frame built here starts with 0xaa, then a command byte, then a byte
 * counting the payload bytes that follow, then the payload. Most builders pass the finished array
 * to calculateCheckSumResult, inherited from BluetoothUtil, and return its result. The String
 * constants hold ready-made frames in the same layout as hex text, with no checksum step applied
 * here. The parsers treat the first three bytes as a header and read byte 2 as a length where they
 * need one. All members are static and keep no state between calls.
 */
package com.fenmelor.calmevik.ui.device;

import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.network.result.UserDeviceSleepAlarmListResult;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect.DoubleConnectDeviceBean;
import com.fenmelor.calmevik.ui.device.device_enum.EQMode;
import com.fenmelor.calmevik.ui.device.device_enum.KeyFunction;
import com.fenmelor.calmevik.ui.device.device_enum.KeyFunctionClickMode;
import com.fenmelor.calmevik.util.BluetoothUtil;
import com.calmevik.common.util.LogUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalmevikBLECommand extends BluetoothUtil {


    //关闭
    public static final byte NOISE_MODE_OFF = 0x00;
    //降噪
    public static final byte NOISE_MODE_DENOISE = 0x01;
    //透传
    public static final byte NOISE_MODE_TRANSPARENT = 0x02;



    //极弱
    public static final byte NOISE_MODE_LEVEL_MILD = 0x00;
    //弱
    public static final byte NOISE_MODE_LEVEL_MEDIUM = 0x01;
    //强
    public static final byte NOISE_MODE_LEVEL_SEVERE = 0x02;
    //极强
    public static final byte NOISE_MODE_LEVEL_NULL = 0x03;
    //丽声
    public static final byte NOISE_MODE_LEVEL_VOICE = 0x04;
    //环境
    public static final byte NOISE_MODE_LEVEL_AMBIENT = 0x05;




    //获取当前音量
    public static final String CMD_GET_CURRENT_VOLUME = "aa0001ff";

    //获取当前播放状态
    public static final String CMD_GET_PLAY_STATE = "aa070100";

    //上一首
    public static final String CMD_LAST_SONG = "aa090100";

    //下一首
    public static final String CMD_NEXT_SONG = "aa0a0100";

    //查询游戏模式
    public static final String CMD_IS_GAME_MODE = "aa410100";

    //设置游戏模式
    public static final String CMD_SET_GAME_MODE0 = "aa290100";
    /**
     * MODE1 differs from MODE0 only in its last payload byte, 01 instead of 00; both are four-byte
     * frames: aa, command 0x29, length 01, one payload byte.
     */
    public static final String CMD_SET_GAME_MODE1 = "aa290101";

    //入耳检测
    public static final String CMD_SET_EAR_DETECTION_GET = "aa1901ff";
    /**
     * Here ON carries payload 00 and OFF carries 01, the reverse of the spatial sound pair below,
     * so check the byte rather than the name when adding a pair.
     */
    public static final String CMD_SET_EAR_DETECTION_ON = "aa180100";
    public static final String CMD_SET_EAR_DETECTION_OFF = "aa180101";

    //设置空间音效
    public static final String CMD_SET_SPATIAL_SOUND_EFFECTS_GET = "aa8801ff";
    public static final String CMD_SET_SPATIAL_SOUND_EFFECTS_ON = "aa880101";
    public static final String CMD_SET_SPATIAL_SOUND_EFFECTS_OFF = "aa880100";


    //设置人声通话模式
    public static final String CMD_SET_LONG_PRESS_MODE0 = "aa400100";
    public static final String CMD_SET_LONG_PRESS_MODE1 = "aa400101";
    public static final String CMD_SET_LONG_PRESS_MODE0_LEFT = "aa4001a0";
    public static final String CMD_SET_LONG_PRESS_MODE1_LEFT = "aa4001a1";
    public static final String CMD_SET_LONG_PRESS_MODE0_RIGHT = "aa4001b0";
    public static final String CMD_SET_LONG_PRESS_MODE1_RIGHT = "aa4001b1";

    //设置游泳模式
    public static final String CMD_IS_SWIMMING_MODE = "aa8d01ff";
    public static final String CMD_SET_SWIMMING_MODE0 = "aa8d0100";
    public static final String CMD_SET_SWIMMING_MODE1 = "aa8d0101";

    //设置睡眠模式
    public static final String CMD_IS_SLEEP_MODE = "aaca0200ff";
    /**
     * Sleep frames carry a two-byte payload: a first byte (00 here, 05 for the ANC constants
     * below) and then the value byte, appended as a separate literal.
     */
    public static final String CMD_SET_SLEEP_MODE0 = "aaca0200" + "00";
    public static final String CMD_SET_SLEEP_MODE1 = "aaca0200" + "01";

    public static final String CMD_SET_SLEEP_ANC_MODE0 = "aaca0205" + "00";
    public static final String CMD_SET_SLEEP_ANC_MODE1 = "aaca0205" + "01";
    public static final String CMD_IS_SLEEP_ANC_MODE = "aaca0205ff";
    public static final String CMD_QUERY_SLEEP_DURATION_ENOUGH = "aacb0106";

    public static final String CMD_IS_LONG_PRESS_MODE = "aa4001ff";
    public static final String CMD_IS_LONG_PRESS_MODE_LEFT = "aa4001fa";
    public static final String CMD_IS_LONG_PRESS_MODE_RIGHT = "aa4001fb";


    /**
     * The three battery queries differ only in their command byte, 0x32, 0x33 and 0x34, each with
     * payload 00.
     */
    public static final String CMD_BATTERY_STATUS_LEFT = "aa320100";
    public static final String CMD_BATTERY_STATUS_RIGHT = "aa330100";
    public static final String CMD_BATTERY_STATUS_CHAN_BING = "aa340100";

    //清除断连报警
    public static final String CMD_CLEAR_DISCONNECT_BLE = "aa120100";
    public static final String CMD_CLEAR_PAIR = "aa110101";


    //获取当前的盒子模式
    public static final String CMD_GET_BOX_EQ_STATUS = "aa760100";

    public static final String CMD_IS_FOCUS_MODE_GET = "aa860100";
    public static final String CMD_IS_FOCUS_MODE_ON = "aa860101";
    public static final String CMD_IS_FOCUS_MODE_OFF = "aa860102";

    public static final String CMD_IS_SUPPORT_LONG_PRESS_FUNCTION = "aab10103";

    public static final String CMD_IS_Bass_Enhance = "aad001ff";
    public static final String CMD_SET_Bass_MODE0 = "aad00100";
    public static final String CMD_SET_Bass_MODE1 = "aad00101";

    //双连接
    public static final String DOUBLE_CONNECT_MANAGER_GET_CMD = "aa8901ff";
    /**
     * ON carries payload 00 and OFF carries 01 under command 0x89, while the GET and RECORD frames
     * carry ff.
     */
    public static final String DOUBLE_CONNECT_MANAGER_ON_CMD = "aa890100";
    public static final String DOUBLE_CONNECT_MANAGER_OFF_CMD = "aa890101";
    public static final String DOUBLE_CONNECT_MANAGER_RECORD_CMD = "aa8a01ff";

    /**
     * Unlike most builders here, this and CALMEVIK_SEND_SET_NOISE_MODE_CMD return the bytes as built,
     * without passing through calculateCheckSumResult.
     */
    public static byte[] CALMEVIK_SEND_GET_NOISE_MODE_CMD() {
        byte[] data = new byte[4];
        data[0] = (byte) 0xaa;
        data[1] = (byte) 0x61;
        data[2] = (byte) 0x1;
        data[3] = (byte) 0x0;
        return  data;
    }

    /**
     * 设置降噪模式
     * @param mode 降噪模式
     * @param level 环境降噪等级
     * @return 设置降噪模式的cmd
     */
    public static byte[] CALMEVIK_SEND_SET_NOISE_MODE_CMD(byte mode, byte level) {
        byte[] data = new byte[5];
        data[0] = (byte) 0xaa;
        data[1] = (byte) 0x60;
        data[2] = (byte) 0x2;
        // mode takes one of the NOISE_MODE_OFF/DENOISE/TRANSPARENT values and level one of the
        // NOISE_MODE_LEVEL_* values; neither is range-checked, so any byte is sent as given.
        data[3] = mode;
        data[4] = level;
        return  data;
    }

    public static byte[] CALMEVIK_SEND_SET_LYRICS_CMD(boolean isLyrics){
        byte[] data = new byte[4];
        data[0] = (byte) 0xaa;
        data[1] = (byte) 0x80;
        data[2] = (byte) 0x01;
        if (isLyrics){
            data[3] = (byte) 0x01;
        }else {
            data[3] = (byte) 0x00;
        }
        return calculateCheckSumResult(data);
    }
    /**
     * 设置音量操作
     * @param progress 音量值（0-100）
     * @return 设置音量的cmd
     */
    public  static  byte[] CALMEVIK_SEND_SET_VOLUME_CMD(int progress){
        // Values outside 0-100 are rejected before the cast, so the cast to byte never wraps; for
        // example, 100 becomes payload 0x64, while 101 throws IllegalArgumentException.
        if (progress < 0 || progress > 100) {
            throw new IllegalArgumentException("音量值设置异常！！");
        }
        byte[] cmdByte = {(byte) 0xaa,0x00,0x01,(byte)progress};
        return calculateCheckSumResult(cmdByte);
    }

    /**
     * 控制播放和暂停的操作
     * @param isPlay false Pause   true play
     * @return 播放控制的cmd
     */
    public static byte[] CALMEVIK_SEND_AUDIO_PLAY_CMD(boolean isPlay){
        byte[] cmdByte = {(byte) 0xaa,(byte)0x08,0x01,0x00};
        // Play sends payload 01 and pause sends 02; the initial 00 is always overwritten.
        if(isPlay){
            cmdByte[3] = 0x01;
        }else{
            cmdByte[3] = 0x02;
        }

        return calculateCheckSumResult(cmdByte);
    }

    /**
     * 设置盒子的模式
     */
    public static byte[] CALMEVIK_SEND_SET_BOX_EQ_CMD(EQMode eqMode){
        byte[] cmdByte = new byte[4];
        cmdByte[0] = (byte)0xaa;
        cmdByte[1] = 0x77;
        cmdByte[2] = 0x01;
        // Maps each EQMode to a payload byte. An unlisted mode hits the empty default and keeps
        // 0x00, the same byte as SSQVP. A null eqMode throws NullPointerException from the switch.
        switch (eqMode){
            case SSQVP:
                cmdByte[3] = 0x00;
                break;
            case POP:
                cmdByte[3] = 0x01;
                break;
            case CLASSICAL:
                cmdByte[3] = 0x03;
                break;
            case ROCK:
                cmdByte[3] = 0x02;
                break;
            case LYRIC:
                cmdByte[3] = 0x04;
                break;
            case SOFT:
                cmdByte[3] = 0x05;
                break;
            default:
        }
        return calculateCheckSumResult(cmdByte);
    }

    /**
     * 设置Eq模式
     * @param eqMode Eq模式
     * @return 设置Eq的cmd
     */
    public static byte[] CALMEVIK_SEND_SET_EQ_CMD(EQMode eqMode){
        byte[] cmdByte = new byte[4];
        cmdByte[0] = (byte)0xaa;
        cmdByte[1] = 0x39;
        cmdByte[2] = 0x01;
        // Same value table as CALMEVIK_SEND_SET_BOX_EQ_CMD, differing only in the command byte, so
        // keep both tables in step.
        switch (eqMode){
            case SSQVP:
                cmdByte[3] = 0x00;
                break;
            case POP:
                cmdByte[3] = 0x01;
                break;
            case CLASSICAL:
                cmdByte[3] = 0x03;
                break;
            case ROCK:
                cmdByte[3] = 0x02;
                break;
            case LYRIC:
                cmdByte[3] = 0x04;
                break;
            case SOFT:
                cmdByte[3] = 0x05;
                break;
            default:
        }
        return calculateCheckSumResult(cmdByte);
    }

    public static byte[] CALMEVIK_SEND_TOUCH_MODEL_CMD(boolean isOpen){
        byte[] data = new byte[4];
        data[0] = (byte)0xaa;
        data[1] = (byte)0xb5;
        data[2] = (byte)0x1;
        // The flag is inverted: isOpen sends payload 00 and closed sends 01.
        if(isOpen){
            data[3] = (byte)0x0;
        }else {
            data[3] = (byte)0x1;
        }
        return calculateCheckSumResult(data);
    }


    public static byte[] CALMEVIK_SEND_FOUR_CLICK_FUNCTION_CMD(KeyFunctionClickMode clickMode,KeyFunction keyFunction){
        byte[] data = new byte[5];
        data[0] = (byte)0xaa;
        data[1] = (byte)0x43;
        data[2] = (byte)0x2;
        // Only the two long-click modes are matched; any other KeyFunctionClickMode leaves data[3]
        // at 0, the same side byte as LEFT_LONG_CLICK_MODE.
        switch (clickMode){
            case LEFT_LONG_CLICK_MODE:
                data[3] = (byte)0x00;
                break;
            case RIGHT_LONG_CLICK_MODE:
                data[3] = (byte)0x01;
                break;
        }

        // This function table, 0x00-0x09 plus 0xFF, is shared with
        // CALMEVIK_SEND_LONG_KEY_FUNCTION_CMD and CALMEVIK_SEND_KEY_FUNCTION_CMD; an unmatched
        // value leaves 0x00, the PLAY_OR_PAUSE byte.
        switch (keyFunction){
            case PLAY_OR_PAUSE:
                //播放或暂停
                data[4] = (byte)0x00;
                break;

            case PREV:
                data[4] = (byte)0x01;
                break;
            case NEXT:
                data[4] = (byte)0x02;
                break;
            case VOLUME_PLUS:
                data[4] = (byte)0x03;
                break;
            case VOLUME_DOWN:
                data[4] = (byte)0x04;
                break;
            case NULL:
                data[4] = (byte)0x05;
                break;
            case PHONE_AI:
                data[4] = (byte)0x06;
                break;
            case CALMEVIK_AI:
                data[4] = (byte)0x07;
                break;
            case NOISE_CONTROL:
                data[4] = (byte)0x08;
                break;
            case SWITCH_ACTIVE_NOISE:
                data[4] = (byte)0x09;
                break;
            case GET_CURRENT_MODE_KEYFUNCTION:
                data[4] = (byte)0xFF;
                break;
        }
        return calculateCheckSumResult(data);
    }


    public static byte[] CALMEVIK_SEND_LONG_KEY_FUNCTION_CMD(KeyFunctionClickMode clickMode,KeyFunction keyFunction){
        byte[] data = new byte[5];
        data[0] = (byte)0xaa;
        data[1] = (byte)0x42;
        data[2] = (byte)0x2;
        // Same side and function mapping as CALMEVIK_SEND_FOUR_CLICK_FUNCTION_CMD, but under command
        // byte 0x42 instead of 0x43.
        switch (clickMode){
            case LEFT_LONG_CLICK_MODE:
                data[3] = (byte)0x00;
                break;
            case RIGHT_LONG_CLICK_MODE:
                data[3] = (byte)0x01;
                break;
        }

        switch (keyFunction){
            case PLAY_OR_PAUSE:
                //播放或暂停
                data[4] = (byte)0x00;
                break;

            case PREV:
                data[4] = (byte)0x01;
                break;
            case NEXT:
                data[4] = (byte)0x02;
                break;
            case VOLUME_PLUS:
                data[4] = (byte)0x03;
                break;
            case VOLUME_DOWN:
                data[4] = (byte)0x04;
                break;
            case NULL:
                data[4] = (byte)0x05;
                break;
            case PHONE_AI:
                data[4] = (byte)0x06;
                break;
            case CALMEVIK_AI:
                data[4] = (byte)0x07;
                break;
            case NOISE_CONTROL:
                data[4] = (byte)0x08;
                break;
            case SWITCH_ACTIVE_NOISE:
                data[4] = (byte)0x09;
                break;
            case GET_CURRENT_MODE_KEYFUNCTION:
                data[4] = (byte)0xFF;
                break;
        }
        return calculateCheckSumResult(data);
    }

    /**
     * 设置双击/三击事件
     * @param clickMode 点击方式
     * @param keyFunction 按键功能
     * @return 设置按键功能的cmd
     */
    public static byte[] CALMEVIK_SEND_KEY_FUNCTION_CMD(KeyFunctionClickMode clickMode, KeyFunction keyFunction){
        byte[] data = new byte[4];
        data[0] = (byte)0xaa;

        // Here the click mode selects the command byte rather than a payload byte: 0x35-0x38 for
        // left/right double and triple clicks. Any other mode, such as the long-click ones, leaves
        // data[1] at 0x00.
        switch (clickMode){
            case LEFT_DOUBLE_CLICK_MODE:
                data[1] = (byte)0x35;
                break;
            case RIGHT_DOUBLE_CLICK_MODE:
                data[1] = (byte)0x36;
                break;
            case LEFT_TRIPLE_CLICK_MODE:
                data[1] = (byte)0x37;
                break;
            case RIGHT_TRIPLE_CLICK_MODE:
                data[1] = (byte)0x38;
                break;
        }
        data[2] = (byte)0x1;

        // Uses the same function values as the two-byte builders above, placed in the single
        // payload byte.
        switch (keyFunction){
            case PLAY_OR_PAUSE:
                //播放或暂停
                data[3] = (byte)0x00;
                break;

            case PREV:
                data[3] = (byte)0x01;
                break;
            case NEXT:
                data[3] = (byte)0x02;
                break;
            case VOLUME_PLUS:
                data[3] = (byte)0x03;
                break;
            case VOLUME_DOWN:
                data[3] = (byte)0x04;
                break;

            case NULL:
                data[3] = (byte)0x05;
                break;
            case PHONE_AI:
                data[3] = (byte)0x06;
                break;
            case CALMEVIK_AI:
                data[3] = (byte)0x07;
                break;
            case NOISE_CONTROL:
                data[3] = (byte)0x08;
                break;
            case SWITCH_ACTIVE_NOISE:
                data[3] = (byte)0x09;
                break;
            case GET_CURRENT_MODE_KEYFUNCTION:
                data[3] = (byte)0xFF;
                break;
        }
        return calculateCheckSumResult(data);
    }

    /**
     * 来电录音
     * @param isOpen 是否开启
     * @return 来电录音的cmd
     */
    public static byte[] CALMEVIK_SEND_CALLING_RECORDER_CMD(boolean isOpen) {
        byte[] data = new byte[4];
        data[0] = (byte) 0xaa;

        data[1] = (byte) 0x54;

        data[2] = (byte) 0x1;

        if(isOpen){
            data[3] = (byte) 0x01;
        }else {
            data[3] = (byte) 0x0;
        }
        return calculateCheckSumResult(data);
    }

    //解析手机号码数据
    public static String getCallingPhoneFromDevice(byte[] bytes) {
        String phoneNumber;

        // At least three bytes are needed so that the length at offset 2 exists; null or shorter
        // input yields an empty string rather than an exception.
        if (bytes == null || bytes.length < 3) {
            LogUtil.e(" test===>无法从设备获取手机号码");
            return  "";
        }

        byte[] byte_number_text_lenght = new byte[1];

        byte_number_text_lenght[0] = bytes[2];

        //两种情况下会走到type=1的数据回调：1.断电重连后：需要过滤掉这个号码，2.设备上报：无法通讯
        if (byte_number_text_lenght[0] == 1){
            LogUtil.e(" test===>无法从设备获取手机号码");
            return  "";
        }

        //接收到一号码长度这个字节，截取相应长度后面的字符数据（手机号码）
        int number_text_lenght = byte_number_text_lenght[0] & 0xff;
        if (bytes.length - 3 < number_text_lenght) {
            LogUtil.e(" test===>无法从设备获取手机号码");
            return  "";
        }
        // A length of 0 passes the check and decodes to an empty string.
        byte[] byte_phone_number = new byte[number_text_lenght];

        System.arraycopy(bytes, 3, byte_phone_number, 0, number_text_lenght);
        LogUtil.d("test==>phoneArray:" + HexUtil.encodeHexStr(byte_phone_number));
        //截取过后的字节数组解析成字符串
        phoneNumber = new String(byte_phone_number, StandardCharsets.UTF_8);
        return phoneNumber;
    }

    //解析来电的歌词数据
    public static String getLyricsFromDevice(byte[] bytes) {
        String lyrics;

        byte[] byte_text_lenght = new byte[1];
        String number_text = "a5550e2b38363133323332363430373838";

        byte[] phoneArray = HexUtil.hexStringToBytes(number_text);
        // Takes the length from offset 2 of the bytes decoded from number_text and copies that
        // many bytes starting at offset 3; a length byte of 1 returns an empty string.
        byte_text_lenght[0] = phoneArray[2];

        //接收到文字长度这个字节，截取相应长度后面的字符数据（文字内容）
        byte[] byte_phone_number = new byte[byte_text_lenght[0]];

        //两种情况下会走到type=1的数据回调：1.断电重连后：需要过滤掉这个号码，2.设备上报：无法通讯
        if (byte_text_lenght[0] == 1){
            LogUtil.e(" test===>text_lenght为0，无数据");
            return  "";
        }

        System.arraycopy(phoneArray, 3, byte_phone_number, 0, byte_text_lenght[0]);
        LogUtil.d("test==>textArray:" + HexUtil.encodeHexStr(byte_phone_number));
        //截取过后的字节数组解析成字符串

        lyrics = new String(byte_phone_number, StandardCharsets.UTF_8);
        return lyrics;
    }




    public static byte[] SYNC_BOX_TIME_CMD() {
        long currentTimeMillis = System.currentTimeMillis();
        Date currentDate = new Date(currentTimeMillis);
        // The formatted string is only printed to standard output; the frame is built from the
        // Date getters below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDateTime = sdf.format(currentDate);
        System.out.println("Formatted Date and Time: " + formattedDateTime);

        // The Date getters use the default time zone. getYear counts from 1900 and getMonth from
        // 0, hence the offsets, which give a month of 1-12.
        int year = currentDate.getYear() + 1900;
        int month = currentDate.getMonth() + 1;
        int date = currentDate.getDate();
        int hours = currentDate.getHours();
        int minutes = currentDate.getMinutes();
        int seconds = currentDate.getSeconds();

        byte[] data = new byte[9];
        data[0] = (byte) 0xaa;
        data[1] = (byte) 0x84;
        data[2] = (byte) 0x06;

        // Only the last two digits of the year fit the payload, so the device receives 0-99; the
        // other fields are already small enough to fit a byte unchanged.
        data[3] = (byte) (year%100);
        data[4] = (byte) month;
        data[5] = (byte) date;
        data[6] = (byte) hours;
        data[7] = (byte) minutes;
        data[8] = (byte) seconds;

        return calculateCheckSumResult(data);
    }


    public static byte[] SET_ALARM_CMD(UserDeviceSleepAlarmListResult.DataDTO alarmBody,
                                       int alarmId){
        //开关
        int onOffAlarm = alarmBody.getToggle();
        int volumeAlarm = alarmBody.getVolume();


        // The payload after length 6 is: alarm id, toggle, hour, minute, repeat-day mask, volume.
        // The id, toggle and volume are cast to byte, so only their low eight bits are sent (300
        // becomes 44). Hour and minute are written by convertTimeStringToBytes, which must run
        // before the checksum call; its IllegalArgumentException for a bad time escapes this
        // method.
        byte[] data = new byte[9];
        data[0] = (byte) 0xaa;

        data[1] = (byte) 0x81;

        data[2] = (byte) 0x6;

        data[3] = (byte) alarmId;

        data[4] = (byte) onOffAlarm;

        //转para1和para2
        convertTimeStringToBytes(alarmBody.getTime(), data);

        // Concatenates the repeat flags from Sunday down to Monday and parses them in base 2, so
        // Sunday becomes bit 6 and Monday bit 0; Monday and Friday only gives 0010001, which is
        // 17. Each getter must render as 0 or 1, since any other text makes Integer.parseInt throw
        // NumberFormatException.
        String day = alarmBody.getRepeatSunday() + ""
                + alarmBody.getRepeatSaturday() + ""
                + alarmBody.getRepeatFriday() + ""
                + alarmBody.getRepeatThursday() + ""
                + alarmBody.getRepeatWednesday() + ""
                + alarmBody.getRepeatTuesday() + ""
                + alarmBody.getRepeatMonday();

        data[7] = (byte) Integer.parseInt(day, 2);

        data[8] = (byte) volumeAlarm;

        return calculateCheckSumResult(data);
    }

    /**
     * Requires the time as two digits, colon, two digits, colon, two digits, then writes the hour
     * to data[5] and the minute to data[6]; seconds are checked but not stored. Digits are not
     * range-checked, so 25:61:00 passes and writes 25 and 61. The array must have at least seven
     * bytes.
     */
    private static void convertTimeStringToBytes(String timeString, byte[] data) {

        if (timeString == null || !timeString.matches("\\d{2}:\\d{2}:\\d{2}")) {
            throw new IllegalArgumentException("Invalid time string format:时间格式错误 " + timeString);
        }

        // 分解时间字符串为小时、分钟和秒
        String[] timeParts = timeString.split(":");
        int hours = Integer.parseInt(timeParts[0]);
        int minutes = Integer.parseInt(timeParts[1]);

        data[5] = (byte)hours;
        data[6] = (byte)minutes;
    }


    public static byte[] GET_ALARM_IDS_CMD() {
        byte[] data = new byte[4];
        data[0] = (byte) 0xaa;

        data[1] = (byte) 0x82;

        data[2] = (byte) 0x1;

        data[3] = (byte) 0x0;

        return calculateCheckSumResult(data);
    }

    /**
     * alarm_id is cast to byte, keeping its low eight bits; this frame and DEL_ALARM_CMD differ
     * only in command byte, 0x83 versus 0x85.
     */
    public static byte[] GET_ALARM_DETAILS_CMD(int alarm_id) {
        byte[] data = new byte[4];
        data[0] = (byte) 0xaa;

        data[1] = (byte) 0x83;

        data[2] = (byte) 0x1;

        data[3] = (byte) alarm_id;

        return calculateCheckSumResult(data);
    }

    public static byte[] DEL_ALARM_CMD(int alarm_id) {
        byte[] data = new byte[4];
        data[0] = (byte) 0xaa;

        data[1] = (byte) 0x85;

        data[2] = (byte) 0x1;

        data[3] = (byte) alarm_id;

        return calculateCheckSumResult(data);

    }



    public static DoubleConnectDeviceBean getDoubleConnectDeviceBean(byte[] mData) {

        //MAC地址：设备唯一
        //是否连接 -----》当前设备是否连接手机状态 0: disconnected, 1: connecting, 2: connected
        //设备名称长度
        //设备名称

        if (mData == null || mData.length < 12) {
            return null;
        }
        // Drops the three header bytes. Because at least 12 input bytes are required, result has
        // at least 9, so offsets 0 through 8 below always exist. Fields are: result[0] index,
        // result[1] connection state, result[2..7] MAC, result[8] name length, and the name from
        // result[9].
        byte[] result = new byte[mData.length - 3];
        System.arraycopy(mData, 3, result, 0, mData.length - 3);

        DoubleConnectDeviceBean doubleConnectDeviceBean = new DoubleConnectDeviceBean();

        int index = 0;
        int connect_state = 0;
        String mac = "";
        index = result[0] & 0xff;
        connect_state = result[1] & 0xff;

        doubleConnectDeviceBean.setIndex(index);
        doubleConnectDeviceBean.setConnectStatus(connect_state);

        StringBuilder sb = new StringBuilder();
        // Formats the six MAC bytes as 12 lowercase hex digits with no separators; %02x on a Byte
        // adds 256 to negative values, so (byte)0xAB becomes ab. This matches the six-byte MAC
        // that DOUBLE_CONNECT_DEL_CMD appends.
        for(int i = 2; i <= 7; i++){
            sb.append(String.format("%02x", result[i]));
        }
        mac = sb.toString();
        doubleConnectDeviceBean.setMac(mac);

        byte[] deviceName_byte = null;
        String deviceName = "";
        int device_name_lenght = result[8] & 0xff;
        // The name is set only when it is non-empty and fully present. For example, with 20 input
        // bytes result has 17, so a length of 8 fits (8 + 9 = 17) but 9 does not, and the bean's
        // name is then left unset.
        if (result.length >= device_name_lenght + 9 && device_name_lenght > 0) {
            deviceName_byte = new byte[device_name_lenght];
            System.arraycopy(result, 9, deviceName_byte, 0, device_name_lenght);
            deviceName = new String(deviceName_byte, StandardCharsets.UTF_8);
            doubleConnectDeviceBean.setDeviceName(deviceName);
        }

        return doubleConnectDeviceBean;
    }


    /**
     * mac must be 12 hex digits, as produced by getDoubleConnectDeviceBean, so that the six
     * payload bytes match the declared length 06.
     */
    public static byte[] DOUBLE_CONNECT_DEL_CMD(String mac) {
        return calculateCheckSumResult(HexUtil.hexStringToBytes("aa8b06" + mac));
    }

    /**
     * Length 07 covers the six MAC bytes plus one flag byte: 01 to connect, 00 to disconnect.
     */
    public static byte[] DOUBLE_CONNECT_CONNECT_OR_DISCONNECT_CMD(String mac, boolean isConnect) {
        return calculateCheckSumResult(HexUtil.hexStringToBytes("aa8c07" + mac + (isConnect ? "01" : "00")));
    }

}
