package com.fenmelor.calmevik.newui.sports;

import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;

/**
 * SportsDeviceCommandUtil - 运动手表设备指令管理工具类
 *
 * 拼装十六进制指令，并通过 BluetoothDeviceViewModel.sendDataSafety 下发给设备。
 */
public class SportsDeviceCommandUtil {

    private static final String TAG = "DeviceCommandUtil";

    // 主命令码
    private static final String CMD_USER_INFO = "aaba";
    private static final String CMD_SPORT_TARGET = "aabb";
    private static final String CMD_HEALTH_MONITOR = "aabc";
    private static final String CMD_SPORT_STATUS = "aabd";

    // 类型码
    private static final String TYPE_BIND = "04";
    private static final String TYPE_GET_STATUS = "02";

    // 状态码
    private static final String STATUS_BIND = "01";
    private static final String STATUS_UNBIND = "02";

    /**
     * Volatile so that a thread skipping the lock in getInstance never sees a reference to a
     * half-built instance. The double check depends on it.
     */
    private static volatile SportsDeviceCommandUtil sInstance;

    private final BluetoothDeviceViewModel mBluetoothDeviceViewModel;

    /**
     * 私有构造函数，防止外部实例化
     */
    private SportsDeviceCommandUtil() {
        // The application is the ViewModelStoreOwner here, so every caller of this utility uses
        // the same BluetoothDeviceViewModel from the application's store rather than one tied to a
        // screen.
        mBluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    /**
     * 双重检查单例获取实例
     */
    public static SportsDeviceCommandUtil getInstance() {
        // Unlocked fast path. Once set, sInstance is never reassigned, so later calls skip
        // synchronization.
        if (sInstance == null) {
            synchronized (SportsDeviceCommandUtil.class) {
                // Checked again under the lock because two threads may both have passed the first
                // check; without it the constructor could run twice.
                if (sInstance == null) {
                    sInstance = new SportsDeviceCommandUtil();
                }
            }
        }
        return sInstance;
    }

    // ==================== 基础设置功能 ====================

    /**
     * 恢复出厂
     * 命令请求：aa300100
     */
    public static void sendResetDevice() {
        getInstance().mBluetoothDeviceViewModel.sendDataSafety("aa300100", true);
    }

    /**
     * 下发用户偏好数据
     * 命令请求：aaba0a00 [身高] [体重] [年份前两位] [年份后两位] [月] [日] [性别]
     *
     * 生日无法解析时，未解析出的部分按 0 发送。
     *
     * @param height    身高
     * @param weight    体重
     * @param birthday  生日（格式 YYYY-MM-DD）
     * @param gender    性别
     * @return sendDataSafety 的返回值
     */
    public static String sendUserInfo(int height, int weight, String birthday, int gender) {
        // Every field starts at 0, so a null birthday, one without a dash, or one with fewer than
        // three parts sends zeros for year, month and day. "1990-05-12" gives 1990, 5, 12, while
        // "19900512" gives 0, 0, 0.
        int year = 0, month = 0, day = 0;

        // 解析生日
        if (birthday != null) {
            try {
                // 期望格式：YYYY-MM-DD
                if (birthday.contains("-")) {
                    String[] parts = birthday.split("-");
                    // Parts after the third are ignored, so "1990-05-12-x" still parses.
                    if (parts.length >= 3) {
                        // Fields are assigned one by one, so a failure partway keeps whatever
                        // already parsed. For example, "1990-ab-12" leaves year 1990 with month
                        // and day at 0.
                        year = Integer.parseInt(parts[0]);
                        month = Integer.parseInt(parts[1]);
                        day = Integer.parseInt(parts[2]);
                    }
                }
            } catch (Exception e) {
                // Catching Exception covers a NumberFormatException from any part, and the command
                // is still sent with the fields that stayed 0.
                Log.e(TAG, "解析生日失败：" + birthday, e);
            }
        }

        // 年份拆分为前两位和后两位
        int yearHundred = year / 100;
        // For example, 1990 splits into 19 and 90, each encoded as its own field, and a year of 0
        // gives 0 and 0.
        int yearTens = year % 100;

        // 构建完整指令：命令头 + 数据
        String cmd = CMD_USER_INFO + "0a00"  // 命令头
                + SportUtil.toHexWithPadding(height)                    // 身高
                + SportUtil.getHex6String(weight)                       // 体重
                + SportUtil.toHexWithPadding(yearHundred)               // 生日年份前两位
                + SportUtil.toHexWithPadding(yearTens)                  // 生日年份后两位
                + SportUtil.toHexWithPadding(month)                     // 生日月份
                + SportUtil.toHexWithPadding(day)                       // 生日日期
                + SportUtil.toHexWithPadding(gender);                   // 性别

        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取用户偏好数据
     * 命令请求：aaba0200ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getUserInfo() {
        String cmd = CMD_USER_INFO + "0200ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 同步时间
     * 命令请求：aaba0f01 [时区] [当前时间戳]
     *
     * @param timeZoneMinutes 时区
     * @return sendDataSafety 的返回值
     */
    public static String syncTime(int timeZoneMinutes) {
        // 构建命令
        String cmd = CMD_USER_INFO + "0f01"                                      // 命令头
                + SportUtil.convertTimeZoneToByte(timeZoneMinutes)                         // 时区
                + SportUtil.convertTimestampToBytesLower(System.currentTimeMillis());      // 时间戳

        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置心率区间
     * 命令请求：aaba0c0205 [区间1下限][区间1上限] ... [区间5下限][区间5上限]
     *
     * @param hrZones 心率区间（必须 5 个，每个包含下限和上限）
     * @return sendDataSafety 的返回值；参数不合法时返回空字符串
     */
    public static String setHeartRateZones(int[][] hrZones) {
        // A null array or any count other than five is refused before anything is built or sent.
        // The empty string is this method's failure value.
        if (hrZones == null || hrZones.length != 5) {
            Log.e(TAG, "心率区间必须是 5 个");
            return "";
        }

        StringBuilder cmd = new StringBuilder(CMD_USER_INFO + "0c0205");
        for (int[] range : hrZones) {
            // This is checked inside the loop, but nothing has been sent yet, so returning drops
            // the partly built command. A null entry throws NullPointerException here instead of
            // returning "".
            if (range.length != 2) {
                Log.e(TAG, "每个心率区间必须包含下限和上限");
                return "";
            }
            // Lower bound first, then upper, for each zone in array order, so zone one follows the
            // "0c0205" header directly.
            cmd.append(SportUtil.toHexWithPadding(range[0]));
            cmd.append(SportUtil.toHexWithPadding(range[1]));
        }

        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd.toString(), true);
    }

    /**
     * 设置乳酸阈值区间
     * 命令请求：aaba080300 [心率下限][心率上限][配速下限][配速上限]
     *
     * @param hrLowerBound 心率下限
     * @param hrUpperBound 心率上限
     * @param paceLower 配速下限
     * @param paceUpper 配速上限
     * @return sendDataSafety 的返回值
     */
    public static String setLactateZone(int hrLowerBound, int hrUpperBound, int paceLower, int paceUpper) {
        // A fixed "00" sits between the header and the heart-rate bounds. The pace values go
        // through getHex4String while the heart rates use toHexWithPadding, so the two pairs are
        // encoded differently.
        String cmd = CMD_USER_INFO + "0803"                  // 命令头
                + "00"                                        // 固定 00
                + SportUtil.toHexWithPadding(hrLowerBound)   // 心率下限
                + SportUtil.toHexWithPadding(hrUpperBound)   // 心率上限
                + SportUtil.getHex4String(paceLower)          // 配速下限
                + SportUtil.getHex4String(paceUpper);         // 配速上限

        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    // ==================== 目标设置功能 ====================

    /**
     * 设置距离目标
     * 命令请求：aabb0400 [目标距离]
     *
     * @param distanceMeters 目标距离（米）
     * @return sendDataSafety 的返回值
     */
    public static String setDistanceTarget(int distanceMeters) {
        String cmd = CMD_SPORT_TARGET + "0400" + SportUtil.getHex6String(distanceMeters);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取距离目标
     * 命令请求：aabb0200ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getDistanceTarget() {
        String cmd = CMD_SPORT_TARGET + "0200ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置卡路里目标
     * 命令请求：aabb0401 [目标卡路里]
     *
     * @param calorie 卡路里目标值
     * @return sendDataSafety 的返回值
     */
    public static String setCalorieTarget(int calorie) {
        String cmd = CMD_SPORT_TARGET + "0401" + SportUtil.getHex6String(calorie);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取卡路里目标
     * 命令请求：aabb0201ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getCalorieTarget() {
        String cmd = CMD_SPORT_TARGET + "0201ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置步数目标
     * 命令请求：aabb0402 [目标步数]
     *
     * @param steps 步数目标值
     * @return sendDataSafety 的返回值
     */
    public static String setStepTarget(int steps) {
        String cmd = CMD_SPORT_TARGET + "0402" + SportUtil.getHex6String(steps);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取步数目标
     * 命令请求：aabb0202ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getStepTarget() {
        String cmd = CMD_SPORT_TARGET + "0202ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取今日活动数据
     * 命令请求：aabb0403 [时间]
     *
     * @return sendDataSafety 的返回值
     */
    public static String getTodayActivity() {
        String cmd = CMD_SPORT_TARGET + "0403" + SportUtil.setTime(0);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    // ==================== 健康监测开关 ====================

    /**
     * 设置健康监测（私有通用方法）
     * 命令请求：aabc03 [类型] [开关] [间隔]
     *
     * - healthType: 00=血氧, 01=心率, 02=颈椎健康
     * - 开关：开启=00，关闭=01
     * - 间隔：关闭时固定发送 00
     *
     * @param healthType 健康监测类型标识
     * @param enable     是否开启
     * @param interval   监测间隔
     * @return sendDataSafety 的返回值
     */
    private static String setHealthMonitor(String healthType, boolean enable, int interval) {
        // Here enable maps to "00", the reverse of the measure triggers further down that send
        // "01" for on. Each switch keeps its own mapping.
        String status = enable ? "00" : "01";
        // When disabled, the interval argument is ignored and "00" is sent in its place.
        String intervalHex = enable ? SportUtil.toHexWithPadding(interval) : "00";
        String cmd = CMD_HEALTH_MONITOR + "03" + healthType + status + intervalHex;
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置血氧监测开关和间隔
     *
     * @param enable   是否开启
     * @param interval 监测间隔
     */
    private static void setSpO2Monitor(boolean enable, int interval) {
        setHealthMonitor("00", enable, interval);
    }

    /**
     * 快速开关血氧监测，间隔默认 10
     *
     * @param enable 是否开启
     */
    public static void setSpO2Monitor(boolean enable) {
        // The public overloads fix the interval at 10 and the two-argument forms are private, so
        // code outside this class cannot choose another interval for these monitors.
        setSpO2Monitor(enable, 10);
    }

    /**
     * 获取血氧监测状态
     * 命令请求：aabc0200ff
     */
    public static void getSpO2Monitor() {
        String cmd = CMD_HEALTH_MONITOR + "0200ff";
        getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置心率监测开关和间隔
     *
     * @param enable   是否开启
     * @param interval 监测间隔
     */
    private static void setHeartRateMonitor(boolean enable, int interval) {
        setHealthMonitor("01", enable, interval);
    }

    /**
     * 快速开关心率监测，间隔默认 10
     *
     * @param enable 是否开启
     */
    public static void setHeartRateMonitor(boolean enable) {
        setHeartRateMonitor(enable, 10);
    }

    /**
     * 获取心率监测状态
     * 命令请求：aabc0201ff
     */
    public static void getHeartRateMonitor() {
        String cmd = CMD_HEALTH_MONITOR + "0201ff";
        getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置颈椎健康监测开关和间隔
     *
     * @param enable   是否开启
     * @param interval 监测间隔
     * @return sendDataSafety 的返回值
     */
    private static String setNeckHealthMonitor(boolean enable, int interval) {
        return setHealthMonitor("02", enable, interval);
    }

    /**
     * 快速开关颈椎健康监测，间隔默认 10
     *
     * @param enable 是否开启
     * @return sendDataSafety 的返回值
     */
    public static String setNeckHealthMonitor(boolean enable) {
        return setNeckHealthMonitor(enable, 10);
    }

    /**
     * 获取颈椎健康监测状态
     * 命令请求：aabc0202ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getNeckHealthMonitor() {
        String cmd = CMD_HEALTH_MONITOR + "0202ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置颈椎舒展提醒
     * 命令请求：aabc030e [开关] [间隔时间]
     *
     * - 开关：00=打开，01=关闭
     * - 间隔时间：10-60 分钟，超出范围时使用 30
     *
     * @param enable 是否开启
     * @param intervalMinutes 间隔时间（10-60 分钟）
     * @return sendDataSafety 的返回值
     */
    public static String setNeckStretchReminder(boolean enable, int intervalMinutes) {
        // Out-of-range values are logged and replaced by 30, and the command is still sent, unlike
        // calibration, which refuses a bad step. Both 5 and 90 send 30.
        if (intervalMinutes < 10 || intervalMinutes > 60) {
            Log.e(TAG, "颈椎舒展提醒间隔必须在 10-60 分钟之间");
            intervalMinutes = 30;
        }

        String status = enable ? "00" : "01";
        String cmd = CMD_HEALTH_MONITOR + "03" + "0e" + status + SportUtil.toHexWithPadding(intervalMinutes);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取颈椎舒展提醒
     * 命令请求：aabc020eff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getNeckStretchReminder() {
        String cmd = CMD_HEALTH_MONITOR + "020eff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 颈椎传感器校准
     * 命令请求：aabc020d [步骤]
     *
     * @param step 校准步骤（1-3）
     * @return sendDataSafety 的返回值；步骤不合法时返回空字符串
     */
    public static String setNeckSensorCalibration(int step) {
        // A bad step is refused with "" and nothing is sent; it is not clamped.
        if (step < 1 || step > 3) {
            Log.e(TAG, "校准步骤错误，必须是 1-3");
            return "";
        }

        String cmd = CMD_HEALTH_MONITOR + "020d" + SportUtil.toHexWithPadding(step);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取传感器佩戴检测的状态
     * 命令请求：aabc020cff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getNeckSensorWearStatus() {
        String cmd = CMD_HEALTH_MONITOR + "020cff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 血氧测量触发
     * 命令请求：aabc0208 [00=关闭, 01=开启]
     *
     * @param enable 是否开启测量
     * @return sendDataSafety 的返回值
     */
    public static String setSpO2Measure(boolean enable) {
        String status = enable ? "01" : "00";
        String cmd = CMD_HEALTH_MONITOR + "0208" + status;
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取血氧测量状态
     * 命令请求：aabc0208ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getSpO2MeasureStatus() {
        String cmd = CMD_HEALTH_MONITOR + "0208ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取指定日期的血氧数据
     * 命令请求：aabc0604 [年份后两位] [月] [日]
     *
     * @param year 查询年份（只取后两位）
     * @param month 查询月份
     * @param day 查询日期
     * @return sendDataSafety 的返回值
     */
    public static String getSpO2Data(int year, int month, int day) {
        // Only the last two digits of the year are sent: 2024 goes out as 24.
        String yearTwoDigits = SportUtil.toHexWithPadding(year % 100);
        String cmd = CMD_HEALTH_MONITOR + "0604" + yearTwoDigits + SportUtil.toHexWithPadding(month) + SportUtil.toHexWithPadding(day);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 心率测量触发
     * 命令请求：aabc0209 [00=关闭, 01=开启]
     *
     * @param enable 是否开启测量
     * @return sendDataSafety 的返回值
     */
    public static String setHeartRateMeasure(boolean enable) {
        String status = enable ? "01" : "00";
        String cmd = CMD_HEALTH_MONITOR + "0209" + status;
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取心率测量状态
     * 命令请求：aabc0209ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getHeartRateMeasureStatus() {
        String cmd = CMD_HEALTH_MONITOR + "0209ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 跌倒检测开关
     * 命令请求：aabc0203 [00=开启, 01=关闭]
     *
     * @param enable 是否开启检测
     * @return sendDataSafety 的返回值
     */
    public static String setFallDetection(boolean enable) {
        String status = enable ? "00" : "01";
        String cmd = CMD_HEALTH_MONITOR + "0203" + status;
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取跌倒检测状态
     * 命令请求：aabc0203ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getFallDetection() {
        String cmd = CMD_HEALTH_MONITOR + "0203ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置紧急联系人
     * 命令请求：aabc0404 [时间] [ID] [号码长度] [号码 ASCII 十六进制]
     *
     * @param phoneId    ID 编号
     * @param phoneNumber 手机号码
     * @return sendDataSafety 的返回值
     */
    public static String setEmergencyContact(int phoneId, String phoneNumber) {
        String timestamp = SportUtil.setTime(0);
        // A null number throws NullPointerException inside phoneNumberToHex before anything is
        // sent.
        String phoneHex = phoneNumberToHex(phoneNumber);
        // The length field counts the chars of phoneNumber, and phoneNumberToHex writes two hex
        // digits for each char with a code up to 0xff. So "138" gives length 3 and data "313338".
        String cmd = CMD_HEALTH_MONITOR + "0404" + timestamp + SportUtil.toHexWithPadding(phoneId) + SportUtil.toHexWithPadding(phoneNumber.length()) + phoneHex;
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 删除紧急联系人
     * 命令请求：aabc0405 [时间] [ID]
     *
     * @param phoneId ID 编号
     * @return sendDataSafety 的返回值
     */
    public static String deleteEmergencyContact(int phoneId) {
        String cmd = CMD_HEALTH_MONITOR + "0405" + SportUtil.setTime(0) + SportUtil.toHexWithPadding(phoneId);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取紧急联系人
     * 命令请求：aabc0406 [时间] [ID]
     *
     * @param phoneId ID 编号
     * @return sendDataSafety 的返回值
     */
    public static String getEmergencyContact(int phoneId) {
        String cmd = CMD_HEALTH_MONITOR + "0406" + SportUtil.setTime(0) + SportUtil.toHexWithPadding(phoneId);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    // ==================== 设备配置开关 ====================

    /**
     * 设置勿扰模式
     * 命令请求：aabc0208 [00=关闭, 01=开启]
     *
     * @param enable 是否开启勿扰模式
     * @return sendDataSafety 的返回值
     */
    public static String setDoNotDisturb(boolean enable) {
        String cmd = CMD_HEALTH_MONITOR + "0208" + (enable ? "01" : "00");
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取勿扰模式状态
     * 命令请求：aabc0208ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getDoNotDisturb() {
        String cmd = CMD_HEALTH_MONITOR + "0208" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置抬腕亮屏开关
     * 命令请求：aabc0209 [00=关闭, 01=开启]
     *
     * @param enable 是否开启
     * @return sendDataSafety 的返回值
     */
    public static String setWristBrightScreen(boolean enable) {
        String cmd = CMD_HEALTH_MONITOR + "0209" + (enable ? "01" : "00");
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取抬腕亮屏开关状态
     * 命令请求：aabc0209ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getWristBrightScreen() {
        String cmd = CMD_HEALTH_MONITOR + "0209" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置久坐提醒开关
     * 命令请求：aabc020a [00=打开, 01=关闭]
     *
     * @param enable 是否开启
     * @return sendDataSafety 的返回值
     */
    public static String setSedentaryReminder(boolean enable) {
        // 注意：久坐提醒指令编码为 00=打开, 01=关闭（与通常相反）
        String cmd = CMD_HEALTH_MONITOR + "020a" + (enable ? "00" : "01");
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取久坐提醒开关状态
     * 命令请求：aabc020aff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getSedentaryReminder() {
        String cmd = CMD_HEALTH_MONITOR + "020a" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置心率广播开关
     * 命令请求：aabc020b [00=打开, 01=关闭]
     *
     * @param enable 是否开启
     * @return sendDataSafety 的返回值
     */
    public static String setHeartBroadcast(boolean enable) {
        // 注意：心率广播指令编码为 00=打开, 01=关闭（与通常相反）
        String cmd = CMD_HEALTH_MONITOR + "020b" + (enable ? "00" : "01");
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取心率广播开关状态
     * 命令请求：aabc020bff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getHeartBroadcast() {
        String cmd = CMD_HEALTH_MONITOR + "020b" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 设置佩戴检测开关
     * 命令请求：aabc0213 [00=打开, 01=关闭]
     *
     * @param enable 是否开启
     * @return sendDataSafety 的返回值
     */
    public static String setWearDetection(boolean enable) {
        // 注意：佩戴检测指令编码为 00=打开, 01=关闭（与通常相反）
        String cmd = CMD_HEALTH_MONITOR + "0213" + (enable ? "00" : "01");
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取佩戴检测开关状态
     * 命令请求：aabc0213ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getWearDetection() {
        String cmd = CMD_HEALTH_MONITOR + "0213" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 心率过高提醒设置
     * 命令请求：aabc0310 [开关] [阈值]
     *
     * 阈值范围 150-200，超出范围时使用 190。
     *
     * @param enable 是否开启
     * @param highHeartRateThreshold 心率阈值
     * @return sendDataSafety 的返回值
     */
    public static String setHeartRateHighAlert(boolean enable, int highHeartRateThreshold) {
        // 验证阈值范围
        if (highHeartRateThreshold < 150 || highHeartRateThreshold > 200) {
            // An out-of-range threshold is logged and replaced with 190, not refused, and the
            // command is still sent. The setting uses 0310 while the read uses 0210.
            Log.e(TAG, "心率过高阈值必须在 150-200 之间");
            highHeartRateThreshold = 190;
        }

        // 开关状态（注意：开启=00, 关闭=01）
        String status = enable ? "00" : "01";
        String cmd = CMD_HEALTH_MONITOR + "0310" + status + SportUtil.toHexWithPadding(highHeartRateThreshold);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取心率过高提醒设置
     * 命令请求：aabc0210ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getHeartRateHighAlert() {
        String cmd = CMD_HEALTH_MONITOR + "0210" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 心率过低提醒设置
     * 命令请求：aabc0311 [开关] [阈值]
     *
     * 阈值范围 40-50，超出范围时使用 40。
     *
     * @param enable 是否开启
     * @param lowHeartRateThreshold 心率阈值
     * @return sendDataSafety 的返回值
     */
    public static String setHeartRateLowAlert(boolean enable, int lowHeartRateThreshold) {
        // 验证阈值范围
        if (lowHeartRateThreshold < 40 || lowHeartRateThreshold > 50) {
            // Out-of-range values become 40, the lower end of the allowed range, and are still
            // sent.
            Log.e(TAG, "心率过低阈值必须在 40-50 之间");
            lowHeartRateThreshold = 40;
        }

        // 开关状态（注意：开启=00, 关闭=01）
        String status = enable ? "00" : "01";
        String cmd = CMD_HEALTH_MONITOR + "0311" + status + SportUtil.toHexWithPadding(lowHeartRateThreshold);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取心率过低提醒设置
     * 命令请求：aabc0211ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getHeartRateLowAlert() {
        String cmd = CMD_HEALTH_MONITOR + "0211" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 血氧过低提醒设置
     * 命令请求：aabc0312 [开关] [阈值]
     *
     * 阈值范围 80-90，超出范围时使用 90。
     *
     * @param enable 是否开启
     * @param lowOxygenThreshold 血氧阈值
     * @return sendDataSafety 的返回值
     */
    public static String setOxygenLowAlert(boolean enable, int lowOxygenThreshold) {
        // 验证阈值范围
        if (lowOxygenThreshold < 80 || lowOxygenThreshold > 90) {
            // Out-of-range values become 90, the upper end of the allowed range, and are still
            // sent.
            Log.e(TAG, "血氧过低阈值必须在 80-90 之间");
            lowOxygenThreshold = 90;
        }

        // 开关状态（注意：开启=00, 关闭=01）
        String status = enable ? "00" : "01";
        String cmd = CMD_HEALTH_MONITOR + "0312" + status + SportUtil.toHexWithPadding(lowOxygenThreshold);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 获取血氧过低提醒设置
     * 命令请求：aabc0212ff
     *
     * @return sendDataSafety 的返回值
     */
    public static String getOxygenLowAlert() {
        String cmd = CMD_HEALTH_MONITOR + "0212" + "ff";
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 传感器数据校准操作
     * 命令请求：aabc020d [步骤，两位大写十六进制]
     *
     * @param step 校准步骤（1, 2, 或 3）
     * @return sendDataSafety 的返回值；步骤不合法时返回空字符串
     */
    public static String sendSensorCalibration(int step) {
        if (step < 1 || step > 3) {
            Log.e(TAG, "传感器校准步骤错误，必须是 1-3");
            return "";
        }

        // For steps 1 to 3, "%02X" yields "01" to "03", so the upper-case format makes no
        // difference here.
        String cmd = CMD_HEALTH_MONITOR + "020d" + String.format("%02X", step);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 传感器数据校准第一步
     * 便捷方法，相当于 sendSensorCalibration(1)
     *
     * @return sendDataSafety 的返回值
     */
    public static String calibrateSensorStep1() {
        return sendSensorCalibration(1);
    }

    /**
     * 传感器数据校准第二步
     * 便捷方法，相当于 sendSensorCalibration(2)
     *
     * @return sendDataSafety 的返回值
     */
    public static String calibrateSensorStep2() {
        return sendSensorCalibration(2);
    }

    /**
     * 传感器数据校准第三步
     * 便捷方法，相当于 sendSensorCalibration(3)
     *
     * @return sendDataSafety 的返回值
     */
    public static String calibrateSensorStep3() {
        return sendSensorCalibration(3);
    }

    // ==================== 工具方法 ====================

    /**
     * 将手机号码转换为十六进制格式
     * 每个字符转换为对应的 ASCII 码十六进制表示
     *
     * @param phoneNumber 手机号码字符串
     * @return 十六进制格式的字符串
     */
    private static String phoneNumberToHex(String phoneNumber) {
        StringBuilder result = new StringBuilder();
        for (char c : phoneNumber.toCharArray()) {
            // Lower-case, two digits per char: '1' (0x31) becomes "31". An empty number gives an
            // empty string and a length of 0.
            result.append(String.format("%02x", (int) c));
        }
        return result.toString();
    }

    /**
     * 发送原始十六进制指令
     *
     * @param hexCommand 十六进制指令字符串
     * @param verify 透传给 sendDataSafety 的第二个参数
     * @return sendDataSafety 的返回值
     */
    public static String sendRawCommand(String hexCommand, boolean verify) {
        // No check or header is added. The string goes to sendDataSafety as given, and verify is
        // passed through instead of being fixed to true as in every other method.
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(hexCommand, verify);
    }

    /**
     * 请求健康数据历史记录
     * 命令请求：aabc050f [时间] [02=仅今日, 01=其他]
     *
     * 年月日参数当前未写入指令。
     *
     * @param year 查询年份
     * @param month 查询月份
     * @param day 查询日期
     * @param todayOnly 是否仅请求今日数据
     * @return sendDataSafety 的返回值
     */
    public static String requestHealthHistory(int year, int month, int day, boolean todayOnly) {
        int yearTwoDigits = year % 100;
        String cmd = CMD_HEALTH_MONITOR + "050f" + SportUtil.setTime(0) + (todayOnly ? "02" : "01");
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 请求久坐提醒次数
     * 命令请求：aabc0414 [时间]
     *
     * 年月日参数当前未写入指令。
     *
     * @return sendDataSafety 的返回值
     */
    public static String requestSedentaryReminderCount(int year, int month, int day) {
        int yearTwoDigits = year % 100;
        String cmd = CMD_HEALTH_MONITOR + "0414" + SportUtil.setTime(0);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 请求低头提醒次数
     * 命令请求：aabc0415 [时间]
     *
     * 年月日参数当前未写入指令。
     *
     * @return sendDataSafety 的返回值
     */
    public static String requestHeadDownReminderCount(int year, int month, int day) {
        int yearTwoDigits = year % 100;
        String cmd = CMD_HEALTH_MONITOR + "0415" + SportUtil.setTime(0);
        return getInstance().mBluetoothDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * 检查设备连接状态
     *
     * @return 返回设备是否已连接
     */
    public static boolean isConnected() {
        // This call creates the singleton if needed, which obtains the ViewModel from the
        // application's store.
        return getInstance().mBluetoothDeviceViewModel.isConnected();
    }
}
