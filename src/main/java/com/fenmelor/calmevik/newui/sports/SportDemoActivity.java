/*
 * Drives a wearable over Bluetooth from a test screen. Most buttons build a hex command string and
 * hand it to the shared BluetoothDeviceViewModel, and device notifications come back through
 * bluetoothDeviceNotifyLiveData into updateUIOnNotify. That method switches on data[1] for the
 * command group and on data[3] for the action, then decodes fixed byte offsets into text for the
 * matching TextView. Transfers that span several frames are stitched together in the StringBuffer,
 * StringBuilder and list fields, which are emptied when a frame carries the end marker its branch
 * expects. CurrentSportTime links the workout commands, and location fixes from an AMap client or
 * a one-second Handler loop are converted to WGS-84 and sent as signed micro-degree values.
 */
package com.fenmelor.calmevik.newui.sports;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivitySportDemoBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.util.Constant;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动数据测试
 */
public class SportDemoActivity extends BaseActivity {

    /**
     * Log tag for the Log.d and Log.e calls in the helper and parsing methods; several handlers
     * log under the literal tags "aaaa" and "test" instead, so filter on all three when tracing a
     * command.
     */
    private final String TAG = "SportDemoActivity";
    private ActivitySportDemoBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * Bound to the main looper in onCreate, so the timer Runnable can set TextView text directly;
     * startTimer and stopTimer share it together with runnable.
     */
    private Handler handler;
    /**
     * Holds the Runnable most recently created by startTimer, so stopTimer removes exactly the
     * callback that is looping; it is replaced on each startTimer call.
     */
    private Runnable runnable;
    /**
     * Created lazily by the first getGeodeLocation call and reused afterwards; onDestroy destroys
     * it and sets it back to null.
     */
    private AMapLocationClient locationClient;
    /**
     * Set once, together with locationClient, from getDefaultOption.
     */
    private AMapLocationClientOption locationOption;

    /**
     * Collects formatted live blood-oxygen records (group 0xbc, action 4) until a frame with an
     * end, single-report or failure marker shows the text and empties it.
     */
    private StringBuffer boBuffer = new StringBuffer();
    /**
     * Heart-rate counterpart of boBuffer, filled by group 0xbc action 5 frames under the same
     * marker rules.
     */
    private StringBuffer hrBuffer = new StringBuffer();
    private StringBuffer neckBuffer = new StringBuffer();
    /**
     * Collects one line per workout-segment frame (group 0xbd, action 4); it is shown when a
     * frame's flag is 255, and nothing in this class empties it, so repeated requests keep earlier
     * segments in the text.
     */
    private StringBuffer SegmentationBuffer = new StringBuffer();
    /**
     * Collects the workout record times listed by the group 0xbd action 6 reply; like
     * SegmentationBuffer it is never emptied here, so each reply adds to the previous list.
     */
    private StringBuffer sportCountBuffer = new StringBuffer();
    /**
     * Per-point buffers for the paged workout heart-rate, pace, cadence and track replies (actions
     * 7 to 10); each is displayed and cleared when a frame's data[5] is 0x02.
     */
    private StringBuffer sportHrBuffer = new StringBuffer();
    private StringBuffer paceHrBuffer = new StringBuffer();
    private StringBuffer cadenceBuffer = new StringBuffer();
    private StringBuffer latitude2longitudeBuffer = new StringBuffer();
    /**
     * Hex text of the six time bytes identifying the current workout; set by the start button or
     * by the workout-count reply and appended to the later status, summary and per-point requests,
     * so one of those must happen before them.
     */
    private String CurrentSportTime = "";
    /**
     * Text of the current day's synced heart-rate samples; moved into hr7DaysCountBuffer and reset
     * when a day-end flag arrives.
     */
    private StringBuilder hr7DaysBuffer = new StringBuilder();
    /**
     * Accumulated per-day heart-rate text shown in btSync7hrTv; reset after the final flag 3
     * frame.
     */
    private StringBuilder hr7DaysCountBuffer = new StringBuilder();
    /**
     * Number of heart-rate days closed so far in the current sync, used for the 第N天 label; reset
     * to 0 after flag 3.
     */
    private int hrCount = 0;
    /**
     * Blood-oxygen counterparts of the heart-rate sync fields, driven by parseBloodOxygenData with
     * the same flag 2 and flag 3 rules.
     */
    private StringBuilder bo7DaysBuffer = new StringBuilder();
    private StringBuilder bo7DaysCountBuffer = new StringBuilder();
    private int boCount = 0;
    /**
     * Neck-health counterparts of the heart-rate sync fields, driven by parseNeckHealthData7Days.
     */
    private StringBuilder neck7DaysBuffer = new StringBuilder();
    private StringBuilder neck7DaysCountBuffer = new StringBuilder();
    private int neckCount = 0;

    // 7天数据接收相关变量
    private List<List<ActivityData>> activity7DaysList = new ArrayList<>();
    /**
     * Completed days of synced heart-rate samples; each entry is a copy of currentHrDayList taken
     * at a day-end flag, and the whole list is cleared after the flag 3 summary.
     */
    private List<List<HeartRateData>> hr7DaysList = new ArrayList<>();
    /**
     * Same one-entry-per-day structure for the blood-oxygen and neck-health syncs, with the same
     * clearing after flag 3.
     */
    private List<List<BloodOxygenData>> bo7DaysList = new ArrayList<>();
    private List<List<NeckHealthData>> neck7DaysList = new ArrayList<>();
    /**
     * Samples of the day still being received; one sample is added per frame and the list is
     * copied and cleared whenever a flag 2 or 3 frame closes the day.
     */
    private List<HeartRateData> currentHrDayList = new ArrayList<>();
    private List<BloodOxygenData> currentBoDayList = new ArrayList<>();
    private List<NeckHealthData> currentNeckDayList = new ArrayList<>();

    /**
     * Delivered on the main thread by EventBus; after the base handling, event code 400 shows the
     * same cd_main_1 text that onResume shows when the device is not connected.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        if (message.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
        }
    }

    /**
     * initData and initEvent read both binding and bluetoothDeviceViewModel, so they must run
     * after those assignments; the three init calls run once per creation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySportDemoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Main-looper Handler so timer callbacks run on the UI thread and may set view text.
        handler = new Handler(Looper.getMainLooper());
        // Scoped to MyApplication rather than this activity, so the same instance and its notify
        // LiveData are shared with other screens and outlive this one.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // setMtu512 is invoked on every creation, before initEvent wires the send buttons.
        bluetoothDeviceViewModel.setMtu512();
        initView();
        initData();
        initEvent();
   }

   /**
    * Only logs a round trip through SportUtil.hexStringToIntSafe and SportUtil.getHex8String; it
    * changes no view.
    */
   private void initView(){
        String str = "00003039";
        Log.e("aaaa","用户=="+SportUtil.hexStringToIntSafe(str));

       // 12345 is 0x3039, the same digits as str above, so the two log lines can be compared by
       // eye.
       long a = 12345;//3039
       String hex = SportUtil.getHex8String(a);
       Log.e("aaaa","用户=="+hex);
   }
    /**
     * Keeps only the low eight bits, so values wrap: 300 & 0xFF = 44 gives "2C" and -1 gives "FF";
     * the second & 0xFF removes the sign extension of the byte before formatting.
     */
    public static String to8BitHex(int value) {
        byte b = (byte) (value & 0xFF); // 取低 8 位
        return String.format("%02X", b & 0xFF); // 确保 0-255，转十六进制大写
    }

    /**
     * Starts receiving device notifications; see observeLiveData.
     */
    private void initData() {
        observeLiveData();
    }

    /**
     * Send handlers follow one pattern: concatenate a hex command, pass it to sendDataSafety with
     * true, and show the string that call returns in cmdTv; the device's answer arrives later
     * through updateUIOnNotify, never as that return value.
     */
    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btUserInfo.setOnClickListener(v -> {
            // Round trip with the 0xba action 0 reply: 180 is read back as height from data[4],
            // 60000 from data[5..7] divided by 1000 shows 60kg, 19 and 95 print side by side as
            // 1995年, then 1 and 10 are month and day and the final 1 is gender, shown as 男.
            String msg = "aaba0a00" + SportUtil.toHexWithPadding(180) +  SportUtil.getHex6String(60000) + SportUtil.toHexWithPadding(19)+ SportUtil.toHexWithPadding(95) + SportUtil.toHexWithPadding(1)+ SportUtil.toHexWithPadding(10)+ SportUtil.toHexWithPadding(1);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送个人信息指令为="+sendData);
        });
        binding.btUserInfo2.setOnClickListener(v -> {
            // Read requests here carry ff where the matching write carries values; the answer is
            // decoded by the 0xba action 0 branch into userInfoTv.
            String msg = "aaba0200ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取个人信息指令为="+sendData);
        });
        binding.btTime.setOnClickListener(v -> {
            // Timezone with DST and the current time are encoded by SportUtil helpers; the reply
            // lands in the 0xba action 1 branch, which toasts success when data[4] is 0.
            String area = SportUtil.convertTimeZoneToByte(SportUtil.getCurrentTimeZoneWithDST());   //时区
            String time = SportUtil.convertTimestampToBytesLower(System.currentTimeMillis());    //时间戳
            String msg = "aaba0f01" + area+  time;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("时间同步设置指令为="+sendData);
        });
        binding.btHeartRateZone.setOnClickListener(v -> {
            // Sends five lower/upper pairs, every pair 75 and 85; the 0xba action 2 branch toasts
            // the device's answer.
            String msg = "aaba0c0205" + SportUtil.toHexWithPadding(75)+ SportUtil.toHexWithPadding(85)+ SportUtil.toHexWithPadding(75)+ SportUtil.toHexWithPadding(85)+ SportUtil.toHexWithPadding(75)+ SportUtil.toHexWithPadding(85)+ SportUtil.toHexWithPadding(75)+ SportUtil.toHexWithPadding(85)+ SportUtil.toHexWithPadding(75)+ SportUtil.toHexWithPadding(85);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送心率区间指令为="+sendData);
        });
        binding.btHeartLacticAcid.setOnClickListener(v -> {
            // Two single values (150, 180) followed by two getHex4String values (300, 3600); the
            // 0xba action 3 branch toasts the result.
            String msg = "aaba080300"+ SportUtil.toHexWithPadding(150)+ SportUtil.toHexWithPadding(180)+ SportUtil.getHex4String(300)+ SportUtil.getHex4String(3600);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送乳酸心率乳酸配速区间指令为="+sendData);
        });
        binding.btSportTarget.setOnClickListener(v -> {
            // Round trip with group 0xbb action 0: the value read back from data[4..6] is divided
            // by 1000, so 10000 shows as 10公里.
            String msg = "aabb0400"  + SportUtil.getHex6String(10000);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动距离目标设置指令为="+sendData);
        });
        binding.btSportTarget2.setOnClickListener(v -> {
            // Read request for the distance target; the reply updates btSportTargetTv.
            String msg = "aabb0200ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取运动距离目标设置指令为="+sendData);
        });
        binding.btSportConsume.setOnClickListener(v -> {
            // Reads back through 0xbb action 1 as 3000000 / 1000 = 3000千卡.
            String msg = "aabb0401"  + SportUtil.getHex6String(3000000);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动消耗目标设置指令为="+sendData);
        });
        binding.btSportConsume2.setOnClickListener(v -> {
            String msg = "aabb0201ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取运动消耗目标设置指令为="+sendData);
        });
        binding.btSportStep.setOnClickListener(v -> {
            // Steps are shown without scaling by 0xbb action 2, so 30000 reads back as 30000步.
            String msg = "aabb0402"  + SportUtil.getHex6String(30000);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动步数目标设置指令为="+sendData);
        });
        binding.btSportStep2.setOnClickListener(v -> {
            String msg = "aabb0202ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取运动步数目标设置指令为="+sendData);
        });
        binding.btTodayActivityGet.setOnClickListener(v -> {
            // Appends SportUtil.setTime(0); the answer is decoded by the 0xbb action 3 branch into
            // btTodayActivityTv.
            String time = SportUtil.setTime(0);
            Log.e("aaaa","当前时间=="+time);
            String msg = "aabb0403"+time;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取当天活动数据指令为="+sendData);
        });
        binding.btSportBo.setOnClickListener(v -> {
            // Switch byte 00 plus an interval of 10; the 0xbc action 0 reply treats data[4] == 0
            // as on and prints data[5] in minutes, so this reads back as 开 with 10分钟.
            String msg = "aabc030000"  + SportUtil.toHexWithPadding(10);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送血氧监测设置指令为="+sendData);
        });
        binding.btSportBo2.setOnClickListener(v -> {
            String msg = "aabc0200ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取血氧监测设置指令为="+sendData);
        });
        binding.btSportHr.setOnClickListener(v -> {
            // Same layout as the oxygen setting, answered by 0xbc action 1 into btSportHrTv.
            String msg = "aabc030100"  + SportUtil.toHexWithPadding(10);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送心率监测设置指令为="+sendData);
        });
        binding.btSportHr2.setOnClickListener(v -> {
            String msg = "aabc0201ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取心率监测设置指令为="+sendData);
        });
        binding.btSportNeck.setOnClickListener(v -> {
            // Same layout again, answered by 0xbc action 2 into btSportNeckTv.
            String msg = "aabc030200"  + SportUtil.toHexWithPadding(10);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送颈椎健康监测设置指令为="+sendData);
        });
        binding.btSportNeck2.setOnClickListener(v -> {
            String msg = "aabc0202ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取颈椎健康监测设置指令为="+sendData);
        });
        binding.btSportFall.setOnClickListener(v -> {
            // Only a switch byte, no interval; the action 3 reply shows 开 for 00.
            String msg = "aabc020300";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送跌到监测设置指令为="+sendData);
        });
        binding.btSportFall2.setOnClickListener(v -> {
            String msg = "aabc0203ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取跌到监测设置指令为="+sendData);
        });
        binding.btSportBoData.setOnClickListener(v -> {
            // Stored oxygen records come back as several action 4 frames that fill boBuffer until
            // the end marker.
            String time = SportUtil.setTime(0);
            Log.e("aaaa","当前时间=="+time);
            String msg = "aabc0404"  + time;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取血氧数据指令为="+sendData);
        });
        binding.btSportHrData.setOnClickListener(v -> {
            String time = SportUtil.setTime(0);
            Log.e("aaaa","当前时间=="+time);
            // Heart-rate counterpart, answered by action 5 frames collected in hrBuffer.
            String msg = "aabc0405"  + time;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取心率数据指令为="+sendData);
        });
        binding.btSportNeckData.setOnClickListener(v -> {
            String time = SportUtil.setTime(0);
            Log.e("aaaa","当前时间=="+time);
            // Answered by action 6 frames, each of which replaces btSportNeckDataTv instead of
            // adding to it.
            String msg = "aabc0406"  + time;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送颈椎健康数据指令为="+sendData);
        });
        binding.btSportEmergencyContact.setOnClickListener(v -> {
            // Country code 86 and the digit count (11) come before the number itself, which is
            // parsed as a long and encoded with convertTimestampToBytesLower; the action 7 reply
            // reads the code back from data[4..5] and shows it after a plus sign.
            String number = "13000000000";
            String msg = "aabc0f07"  + SportUtil.getHex4String(86)+ SportUtil.toHexWithPadding(number.length())+ SportUtil.convertTimestampToBytesLower(Long.parseLong(number));
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送紧急联系人设置指令为="+sendData);
        });
        binding.btSportActiveBo.setOnClickListener(v -> {
            // Two writes, ending 01 and 00; the action 8 reply shows 关 only for status 0, the
            // opposite of the monitoring switches where 0 means on.
            String msg = "aabc020801";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送主动血氧测量指令为="+sendData);
        });
        binding.btSportActiveBo3.setOnClickListener(v -> {
            String msg = "aabc020800";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送主动血氧测量指令为="+sendData);
        });
        binding.btSportActiveBo2.setOnClickListener(v -> {
            String msg = "aabc0208ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取主动血氧测量指令为="+sendData);
        });
        binding.btSportActiveHr.setOnClickListener(v -> {
            // Heart-rate version of the active-measurement switch, answered by action 9 with the
            // same 0-means-off reading.
            String msg = "aabc020901";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送主动血氧测量指令为="+sendData);
        });
        binding.btSportActiveHr3.setOnClickListener(v -> {
            String msg = "aabc020900";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送主动血氧测量指令为="+sendData);
        });
        binding.btSportActiveHr2.setOnClickListener(v -> {
            String msg = "aabc0209ff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取主动血氧测量指令为="+sendData);
        });
        binding.btSportSedentary.setOnClickListener(v -> {
            // Writes 00, which the action 10 reply reads as on.
            String msg = "aabc020a00";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送久坐提醒设置指令为="+sendData);
        });
        binding.btSportSedentary2.setOnClickListener(v -> {
            String msg = "aabc020aff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取久坐提醒设置指令为="+sendData);
        });
        binding.btSportHrBroadcast.setOnClickListener(v -> {
            // The action 11 reply also reads 00 as on.
            String msg = "aabc020b00";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送心率广播设置指令为="+sendData);
        });
        binding.btSportHrBroadcast2.setOnClickListener(v -> {
            String msg = "aabc020bff";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("获取心率广播设置指令为="+sendData);
        });

        binding.btNeckWearStatus.setOnClickListener(v -> {
            // getNeckSensorWearDetectionStatus sets cmdTv itself; its answer arrives as action 12
            // and is only toasted.
            getNeckSensorWearDetectionStatus();
        });

        binding.btSensorCalibStep1.setOnClickListener(v -> {
            // The three calibration steps are separate buttons; each answer arrives as action 13
            // naming the step and a result byte, so a step can be checked before pressing the
            // next.
            String result = calibrateSensorStep1();
            binding.cmdTv.setText("发送传感器校准第一步(直视)指令=="+result);
        });

        binding.btSensorCalibStep2.setOnClickListener(v -> {
            String result = calibrateSensorStep2();
            binding.cmdTv.setText("发送传感器校准第二步(低头)指令=="+result);
        });

        binding.btSensorCalibStep3.setOnClickListener(v -> {
            String result = calibrateSensorStep3();
            binding.cmdTv.setText("发送传感器校准第三步(回正)指令=="+result);
        });

        binding.btSportCervicalSpineSet.setOnClickListener(v -> {
            // Two literal commands that differ only in the byte after 0e (00 here, 01 below); the
            // action 14 reply shows 打开 for status 0 and data[5] as the interval in minutes.
            String msg = "aabc030e001e";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送颈椎舒展提醒间隔开启指令="+sendData);
        });

        binding.btSportCervicalSpineEnd.setOnClickListener(v -> {
            String msg = "aabc030e011e";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送颈椎舒展提醒间隔关闭指令="+sendData);
        });

        binding.btSync7daysData.setOnClickListener(v -> {
            // Sync request ending 01; replies arrive as action 15 frames whose data[4] selects
            // activity, heart-rate, blood-oxygen or neck parsing.
            String sendData = bluetoothDeviceViewModel.sendDataSafety("aabc050f" + SportUtil.setTime(0) + "01", true);
            binding.cmdTv.setText("发送同步最近7天数据指令="+sendData);
        });

        binding.btSync1daysData.setOnClickListener(v -> {
            // Same request ending 02 instead of 01; it shares the cmdTv label with the button
            // above.
            String sendData = bluetoothDeviceViewModel.sendDataSafety("aabc050f" + SportUtil.setTime(0) + "02", true);
            binding.cmdTv.setText("发送同步最近7天数据指令="+sendData);
        });

        // setOnClickListener replaces any earlier listener on the same view, so this registration
        // is the one btSportCervicalSpineEnd uses.
        binding.btSportCervicalSpineEnd.setOnClickListener(v -> {
            String msg = "aabc030e011e";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送颈椎舒展提醒间隔关闭指令="+sendData);
        });

        // 心率过高提醒测试
        binding.btHrHighEnable.setOnClickListener(v -> {
            // sendHeartRateHighReminder formats 190 as the hex byte BE; the action 16 reply echoes
            // status and threshold into btHrHighTv.
            String result = sendHeartRateHighReminder(true, 190); // 开启，阈值190
            binding.cmdTv.setText("发送打开心率过高提醒指令="+result);
        });

        binding.btHrHighDisable.setOnClickListener(v -> {
            // Disabling still sends the threshold byte; only the status byte changes to 01.
            String result = sendHeartRateHighReminder(false, 190); // 关闭
            binding.cmdTv.setText("发送关闭心率过高提醒指令="+result);
        });

        binding.btHrHighGet.setOnClickListener(v -> {
            // This label overwrites the command text that getHeartRateHighReminderStatus has just
            // written into cmdTv.
            getHeartRateHighReminderStatus();
            binding.cmdTv.setText("发送获取心率过高提醒状态指令");
        });

        // 心率过低提醒测试
        binding.btHrLowEnable.setOnClickListener(v -> {
            // 40 is sent as the hex byte 28; the reply is action 17.
            String result = sendHeartRateLowReminder(true, 40); // 开启，阈值40
            binding.cmdTv.setText("发送打开心率过低提醒指令="+result);
        });

        binding.btHrLowDisable.setOnClickListener(v -> {
            String result = sendHeartRateLowReminder(false, 40); // 关闭
            binding.cmdTv.setText("发送关闭心率过低提醒指令="+result);
        });

        binding.btHrLowGet.setOnClickListener(v -> {
            // As with the high-rate query, this label replaces the command text the helper wrote.
            getHeartRateLowReminderStatus();
            binding.cmdTv.setText("发送获取心率过低提醒状态指令");
        });

        // 血氧过低提醒测试
        binding.btBoLowEnable.setOnClickListener(v -> {
            // 90 goes out as the hex byte 5A; the reply is action 18 into btBoLowTv.
            String result = sendBloodOxygenLowReminder(true, 90); // 开启，阈值90
            binding.cmdTv.setText("发送打开血氧过低提醒指令="+result);
        });

        binding.btBoLowDisable.setOnClickListener(v -> {
            String result = sendBloodOxygenLowReminder(false, 90); // 关闭
            binding.cmdTv.setText("发送关闭血氧过低提醒指令="+result);
        });

        binding.btBoLowGet.setOnClickListener(v -> {
            getBloodOxygenLowReminderStatus();
            binding.cmdTv.setText("发送获取血氧过低提醒状态指令");
        });

        // 智能佩戴检测测试
        binding.btSmartWearEnable.setOnClickListener(v -> {
            // Only a status byte is sent; the action 19 reply shows 打开 for 0 and 关闭 for 1.
            String result = sendSmartWearDetection(true); // 开启检测
            binding.cmdTv.setText("发送打开智能佩戴检测指令="+result);
        });

        binding.btSmartWearDisable.setOnClickListener(v -> {
            String result = sendSmartWearDetection(false); // 关闭检测
            binding.cmdTv.setText("发送关闭智能佩戴检测指令="+result);
        });

        binding.btSmartWearGet.setOnClickListener(v -> {
            getSmartWearDetectionStatus();
            binding.cmdTv.setText("发送获取智能佩戴检测状态指令");
        });

        binding.btSportSedentaryCount.setOnClickListener(v -> {
            // The count comes back as action 20 with the date and one count byte.
            String time = SportUtil.setTime( 0);
            String msg = "aabc0414" + time;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("查询久坐提醒次数指令为="+sendData);
        });

        binding.btSportNeckReminderCount.setOnClickListener(v -> {
            // Answered by action 21 with the same layout as the sedentary count.
            String time = SportUtil.setTime( 0);
            String msg = "aabc0415" + time;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("查询颈椎低头提醒次数指令为="+sendData);
        });

        //以下是发送运动状态指令
        binding.btSportStatusSet.setOnClickListener(v -> {
            // The timestamp from SportUtil.setTime(1) is kept in CurrentSportTime so the pause,
            // resume, end and summary buttons name the same workout.
            CurrentSportTime = SportUtil.setTime( 1);
            String msg = "aabd090001" + CurrentSportTime + "01";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动开始状态设置指令为="+sendData);
        });

        binding.btSportStatusSet2.setOnClickListener(v -> {
            // The byte after 0900 selects the state: 01 start, 02 pause, 03 resume, 04 end,
            // matching the statusStr mapping in the 0xbd action 0 reply.
            String msg = "aabd090002" + CurrentSportTime + "01";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动暂停状态设置指令为="+sendData);
        });

        binding.btSportStatusSet3.setOnClickListener(v -> {
            String msg = "aabd090003" + CurrentSportTime + "01";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动恢复状态设置指令为="+sendData);
        });

        binding.btSportStatusSetEnd.setOnClickListener(v -> {
            String msg = "aabd090004" + CurrentSportTime + "01";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动结束状态设置指令为="+sendData);
        });

        //以下发送经纬度数据
        binding.btSportLong2lat.setOnClickListener(v -> {
            // Starts continuous AMap location; each successful fix sends a coordinate command from
            // locationListener.
            getGeodeLocation();
        });

        binding.btSportLong2lat2.setOnClickListener(v -> {
            binding.cmdTv.setText("app已停止经纬度上报");
            // Stops updates but keeps the client, so the next start reuses it.
            stopGeoLocation();
        });

        binding.btSportSummary.setOnClickListener(v -> {
            // Summary request for CurrentSportTime, decoded by the 0xbd action 3 branch.
            String msg = "aabd0703" + CurrentSportTime;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动总结数据汇总指令为="+sendData);
        });

        binding.btSportSegmentation.setOnClickListener(v -> {
            // Segments arrive as action 4 frames appended to SegmentationBuffer.
            String msg = "aabd0704" + CurrentSportTime;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动总结分段数据指令为="+sendData);
        });

        binding.btSportComplete.setOnClickListener(v -> {
            // An action 5 reply with data[4] == 0 shows 数据接收完成.
            String msg = "aabd0705" + CurrentSportTime;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动总结所有数据已接收指令为="+sendData);
        });

        binding.btSportCount.setOnClickListener(v -> {
            // The only workout request without a time; its action 6 reply lists records and
            // overwrites CurrentSportTime with the last one listed.
            String msg = "aabd0106";
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动总结运动次数指令为="+sendData);
        });

        binding.btSportHrCount.setOnClickListener(v -> {
            // Paged heart-rate points for the workout in CurrentSportTime, returned as action 7
            // frames.
            String msg = "aabd0707" + CurrentSportTime;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送一条运动数据的运动心率数据指令为="+sendData);
        });

        binding.btSportPaceCount.setOnClickListener(v -> {
            // Paged pace points, returned as action 8 frames.
            String msg = "aabd0708" + CurrentSportTime;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送一条运动数据的运动配速数据指令为="+sendData);
        });

        binding.btSportCadenceCount.setOnClickListener(v -> {
            // Paged cadence points, returned as action 9 frames.
            String msg = "aabd0709" + CurrentSportTime;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送一条运动数据的运动步频数据指令为="+sendData);
        });

        binding.btSportLatLonCount.setOnClickListener(v -> {
            // Paged track points, returned as action 10 frames.
            String msg = "aabd070a" + CurrentSportTime;
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送一条运动数据的运动轨迹数据指令为="+sendData);
        });
    }

    /**
     * Ignores a null intent and turns any launch failure, such as no activity able to handle it,
     * into a toast instead of a crash.
     */
    private void jumpTo(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("您的手机暂不支持");
            e.printStackTrace();
        }
    }

    /**
     * Opens the system dialog that asks to exempt this package from battery optimizations; the
     * package: URI names this app, and any failure becomes a toast with the exception message.
     */
    private void requestIgnoreBatteryOptimizations(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // Launched for a result under request code 11111.
            startActivityForResult(intent, 11111);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(SportDemoActivity.this, "请求电池优化失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Sends the location held in Constant once immediately and then every second; stopTimer runs
     * first, so calling startTimer twice never leaves two chains posting.
     */
    public void startTimer() {
        // 先停止之前的定时器，避免重复
        stopTimer();

        // The Runnable posts itself again at the end of each run, forming the loop that stopTimer
        // breaks by removing this instance.
        runnable = new Runnable() {
            @Override
            public void run() {
                // 检查 Activity 是否有效
                if (isFinishing() || isDestroyed()) {
                    // Ends the loop without posting again once the activity is going away, so
                    // views of a finished screen are not touched.
                    return;
                }

                // 核心逻辑
                double currentLongitude = Double.parseDouble(Constant.longitude);
                // Constant.longitude and Constant.latitude are strings; Double.parseDouble throws
                // if either is null or not numeric text.
                double currentLatitude = Double.parseDouble(Constant.latitude);
                // Converts GCJ-02 to WGS-84; the code reads latitude from index 0 and longitude
                // from index 1 of the result.
                double[] convertLatLonInfo = CoordinateConverter.gcj02ToWgs84Precise(currentLatitude,currentLongitude);
                // Signs are taken from the unconverted values; isPositive is strictly greater than
                // zero, so 0.0 gets the 01 flag like a negative value.
                boolean isPositiveLongitude = isPositive(currentLongitude);
                // Magnitude in millionths of a degree, truncated toward zero: 113.5 becomes
                // 113500000, and -22.25 becomes 22250000 with its sign carried by the flag.
                long longitude = Math.abs((long)(convertLatLonInfo[1] * 1000000));
                String longitudeMark = isPositiveLongitude ? "00" : "01";
                boolean isPositiveLatitude = isPositive(currentLatitude);
                long latitude = Math.abs((long)(convertLatLonInfo[0] * 1000000));
                String latitudeMark = isPositiveLatitude ? "00" : "01";
                Log.e("aaaa","当前定位=="+Constant.longitude+"=="+Constant.latitude);
                // Layout: longitude flag, longitude magnitude, latitude flag, latitude magnitude,
                // each magnitude through getHex8String; locationListener builds the same layout.
                String msg = "aabd0b01" + longitudeMark+ SportUtil.getHex8String(longitude) + latitudeMark + SportUtil.getHex8String(latitude);
                String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
                binding.cmdTv.setText("发送运动状态设置指令为="+sendData);
                binding.btSportLong2latTv.setText("当前经纬度为="+longitude + "=="+latitude);
                // 重新调度下一次执行
                handler.postDelayed(this, 1000);
            }
        };

        // 启动定时器
        handler.post(runnable);
    }

    // 停止定时器的方法
    public void stopTimer() {
        // Removes only the current runnable; the null checks let it run from startTimer before any
        // runnable exists and from onDestroy.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
    /**
     * 发送设备绑定/解绑指令
     * @param bind true-绑定，false-解绑
     * @param bindcode 绑定码
     * @return 发送结果
     */
    public String sendDeviceBindCommand(boolean bind, int bindcode) {
        // Status 01 binds and 02 unbinds, followed by the bind code through getHex8String; the
        // 0xba action 4 reply reads data[4] back as the same 1/2 operation and data[5] as the
        // result.
        String code = "aaba0604";
        String bindStatus = bind ? "01" : "02";
        String bindCode = SportUtil.getHex8String(bindcode);
        String msg = code + bindStatus + bindCode;
        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 快速绑定设备的方法
     * @param bindcode 绑定码
     */
    public void bindDevice(int bindcode) {
        // Logs the string sendDataSafety returned; the device's answer is toasted by the 0xba
        // action 4 branch.
        String result = sendDeviceBindCommand(true, bindcode);
        Log.d(TAG, "发送设备绑定指令=" + result);
    }

    /**
     * 快速解绑设备的方法
     * @param bindcode 绑定码
     */
    public void unbindDevice(int bindcode) {
        // Same as bindDevice with the unbind status byte 02.
        String result = sendDeviceBindCommand(false, bindcode);
        Log.d(TAG, "发送设备解绑指令=" + result);
    }

    /**
     * 发送传感器校准指令
     * @param step 校准步骤(1-3)
     *             1: 第一步(直视)
     *             2: 第二步(低头)
     *             3: 第三步(回正)
     * @return 发送结果
     */
    public String sendSensorCalibration(int step) {
        // Steps outside 1..3 are rejected before anything is sent and null is returned, so a
        // caller showing the result prints null.
        if (step < 1 || step > 3) {
            Log.e(TAG, "传感器校准步骤错误，必须是1-3");
            return null;
        }

        String head = "aabc020d";
        // The step becomes one uppercase hex byte: 3 gives "03", so step 3 sends aabc020d03.
        String calibrationStep = String.format("%02X", step);
        String msg = head + calibrationStep;

        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 校准传感器 - 第一步（直视）
     * 使用说明：
     * 1. 调用此方法发送第一步校准指令
     * 2. 设备会发回校准结果通知
     * @return 发送结果
     */
    public String calibrateSensorStep1() {
        // The device's answer arrives as group 0xbc action 13 with data[4] = 1.
        String result = sendSensorCalibration(1);
        Log.d(TAG, "发送传感器校准第一步(直视)指令=" + result);
        return result;
    }

    /**
     * 校准传感器 - 第二步（低头）
     * 使用说明：
     * 1. 调用此方法发送第二步校准指令
     * 2. 设备会发回校准结果通知
     * @return 发送结果
     */
    public String calibrateSensorStep2() {
        // Answered as action 13 with data[4] = 2.
        String result = sendSensorCalibration(2);
        Log.d(TAG, "发送传感器校准第二步(低头)指令=" + result);
        return result;
    }

    /**
     * 校准传感器 - 第三步(回正)
     * 使用说明：
     * 1. 调用此方法发送第三步校准指令
     * 2. 设备会发回校准结果通知
     * @return 发送结果
     */
    public String calibrateSensorStep3() {
        // Answered as action 13 with data[4] = 3.
        String result = sendSensorCalibration(3);
        Log.d(TAG, "发送传感器校准第三步(回正)指令=" + result);
        return result;
    }

    /**
     * 发送颈椎传感器佩戴检测开启/关闭指令
     * @param enable true-开启检测，false-关闭检测
     * @return 发送结果
     */
    public String sendNeckSensorWearDetection(boolean enable) {
        // The status byte is inverted relative to the boolean: true sends 00 and false sends 01.
        String head = "aabc020c";
        String status = enable ? "00" : "01";  // 00-开启，01-关闭
        String msg = head + status;
        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 开启颈椎传感器佩戴检测（0x00为开启）
     */
    public void enableNeckSensorWearDetection() {
        // Logs the returned command string only; no view changes.
        String result = sendNeckSensorWearDetection(true);
        Log.d(TAG, "发送打开颈椎传感器佩戴检测指令=" + result);
    }

    /**
     * 关闭颈椎传感器佩戴检测（0x01为关闭）
     */
    public void disableNeckSensorWearDetection() {
        // Logs the returned command string only; no view changes.
        String result = sendNeckSensorWearDetection(false);
        Log.d(TAG, "发送关闭颈椎传感器佩戴检测指令=" + result);
    }

    /**
     * 获取颈椎传感器佩戴检测状态（读取指令为0xff）
     */
    public void getNeckSensorWearDetectionStatus() {
        // A read request that writes its own command text into cmdTv; the answer comes back as
        // action 12 and is only toasted.
        String head = "aabc020cff";
        String msg = head;
        binding.cmdTv.setText("获取颈椎佩戴检测状态指令"+bluetoothDeviceViewModel.sendDataSafety(msg, true));
    }

    /**
     * 发送心率过高提醒设置指令
     * @param enable true-打开提醒，false-关闭提醒
     * @param threshold 心率阈值
     * @return 发送结果
     */
    public String sendHeartRateHighReminder(boolean enable, int threshold) {
        // The threshold is formatted with %02X, so only 0..255 fit in one byte: 190 gives BE,
        // while 256 would give three digits and lengthen the command.
        String head = "aabc0310";
        String status = enable ? "00" : "01";  // 00-打开提醒，01-关闭提醒
        String thresholdHex = String.format("%02X", threshold);  // 阈值，16进制表示
        String msg = head + status + thresholdHex;
        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 获取心率过高提醒状态（读取指令为0xff）
     */
    public void getHeartRateHighReminderStatus() {
        // The reply has the same action 16 layout as a write's reply, so both update btHrHighTv.
        String head = "aabc0210ff";
        String msg = head;
        String result = bluetoothDeviceViewModel.sendDataSafety(msg, true);
        binding.cmdTv.setText("获取心率过高提醒状态指令"+result);
    }

    /**
     * 发送心率过低提醒设置指令
     * @param enable true-打开提醒，false-关闭提醒
     * @param threshold 心率阈值
     * @return 发送结果
     */
    public String sendHeartRateLowReminder(boolean enable, int threshold) {
        // Same format as the high-rate reminder with action byte 11; 40 encodes as 28, and values
        // above 255 no longer fit one byte.
        String head = "aabc0311";
        String status = enable ? "00" : "01";  // 00-打开提醒，01-关闭提醒
        String thresholdHex = String.format("%02X", threshold);  // 阈值，16进制表示
        String msg = head + status + thresholdHex;
        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 获取心率过低提醒状态（读取指令为0xff）
     */
    public void getHeartRateLowReminderStatus() {
        // The reply arrives as action 17 into btHrLowTv.
        String head = "aabc0211ff";
        String msg = head;
        String result = bluetoothDeviceViewModel.sendDataSafety(msg, true);
        binding.cmdTv.setText("获取心率过低提醒状态指令"+result);
    }

    /**
     * 发送血氧过低提醒设置指令
     * @param enable true-打开提醒，false-关闭提醒
     * @param bloodOxygen 血氧阈值
     * @return 发送结果
     */
    public String sendBloodOxygenLowReminder(boolean enable, int bloodOxygen) {
        // Also one %02X byte: 90 encodes as 5A, and values above 255 no longer fit.
        String head = "aabc0312";
        String status = enable ? "00" : "01";  // 00-打开提醒，01-关闭提醒
        String bloodOxygenHex = String.format("%02X", bloodOxygen);  // 血氧阈值，16进制表示
        String msg = head + status + bloodOxygenHex;
        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 获取血氧过低提醒状态（读取指令为0xff）
     */
    public void getBloodOxygenLowReminderStatus() {
        // The reply arrives as action 18 into btBoLowTv.
        String head = "aabc0212ff";
        String msg = head;
        String result = bluetoothDeviceViewModel.sendDataSafety(msg, true);
        binding.cmdTv.setText("获取血氧过低提醒状态指令"+result);
    }

    /**
     * 发送智能佩戴检测设置指令
     * @param enable true-打开检测，false-关闭检测
     * @return 发送结果
     */
    public String sendSmartWearDetection(boolean enable) {
        // 00 enables and 01 disables; there is no value byte.
        String head = "aabc0213";
        String status = enable ? "00" : "01";  // 00-打开检测，01-关闭检测
        String msg = head + status;
        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 开启智能佩戴检测（0x00为开启）
     */
    public void enableSmartWearDetection() {
        // Logs the returned command string; the answer arrives as action 19.
        String result = sendSmartWearDetection(true);
        Log.d(TAG, "发送打开智能佩戴检测指令=" + result);
    }

    /**
     * 关闭智能佩戴检测（0x01为关闭）
     */
    public void disableSmartWearDetection() {
        // Logs the returned command string; the answer arrives as action 19.
        String result = sendSmartWearDetection(false);
        Log.d(TAG, "发送关闭智能佩戴检测指令=" + result);
    }

    /**
     * 获取智能佩戴检测状态（读取指令为0xff）
     */
    public void getSmartWearDetectionStatus() {
        // The reply arrives as action 19 into btSmartWearTv.
        String head = "aabc0213ff";
        String msg = head;
        String result = bluetoothDeviceViewModel.sendDataSafety(msg, true);
        binding.cmdTv.setText("获取智能佩戴检测状态指令"+result);
    }

    /**
     * 发送入耳检测指令
     * @param enable true-开启(0x00)，false-关闭(0x01)
     * @return 发送结果
     */
    public String sendInEarDetection(boolean enable) {
        // Uses a different prefix from the grouped commands above and only a status byte;
        // updateUIOnNotify has no case for the 0x18 group, so any answer appears only in the raw
        // getCmdTv line.
        String head = "aa1801";
        String status = enable ? "00" : "01";
        String msg = head + status;
        return bluetoothDeviceViewModel.sendDataSafety(msg, true);
    }

    /**
     * 获取当天活动数据（0x03为当天活动数据读取指令）
     */
    public void getTodayActivityData() {
        // Same command as the btTodayActivityGet button but only logged; the reply still updates
        // btTodayActivityTv through 0xbb action 3.
        String time = SportUtil.setTime(0);
        String msg = "aabb0403" + time;
        String result = bluetoothDeviceViewModel.sendDataSafety(msg, true);
        Log.d(TAG, "发送获取当天活动数据指令=" + result);
    }

    /**
     * 解析活动数据
     * @param data 接收到的数据
     */
    private void parseActivityData(byte[] data) {
        // data[5]为天数，从data[6]开始是活动数据（每天12字节）
        int daysCount = FmUtils.toUnsignedInt(data[5]);

        // 格式: 年(1) + 月(1) + 日(1) + 步数(3) + 卡路里(3) + 距离(3)
        StringBuilder result = new StringBuilder();
        // Activity sync arrives in one frame: data[5] is the day count and each day takes 12 bytes
        // from offset 6, so the text is rebuilt from scratch on every call.
        result.append("活动数据(").append(daysCount).append("天):\n\n");
        // Cleared per call because each frame carries every day, unlike the heart-rate sync that
        // spans frames.
        activity7DaysList.clear();

        // 解析每天12字节的数据
        for (int i = 0; i < daysCount; i++) {
            // Day i starts at 6 + 12 * i: day 0 at 6, day 1 at 18, day 2 at 30.
            int startIndex = 6 + i * 12;

            // Stops at the first day whose last byte falls outside the frame: day 1 needs indexes
            // up to 29, so a 30-byte frame still yields it but a 29-byte frame does not.
            if (startIndex + 11 >= data.length) break;

            // 解析日期
            int year = FmUtils.toUnsignedInt(data[startIndex]);
            int month = FmUtils.toUnsignedInt(data[startIndex + 1]);
            // The year is kept as an offset from 2000; display adds 2000.
            int day = FmUtils.toUnsignedInt(data[startIndex + 1 + 1]);

            // 解析步数 (3字节)
            int steps = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, startIndex + 3, startIndex + 3 + 2));

            // 解析卡路里 (3字节)
            int calories = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, startIndex + 3 + 3, startIndex + 3 + 3 + 2));

            // 解析距离 (3字节)
            int distance = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, startIndex + 3 + 3 + 3, startIndex + 3 +3 + 3 + 2));

            // 创建活动数据对象并添加到当天数据列表
            ActivityData activityData = new ActivityData(year, month, day, steps, calories, distance);
            // Each day's list holds exactly one entry, whereas a heart-rate day holds one entry
            // per sample.
            List<ActivityData> currentDayData = new ArrayList<>();
            currentDayData.add(activityData);
            activity7DaysList.add(currentDayData);

            // Calories are shown divided by 1000 with integer division, so 2500 prints as 2;
            // distance is printed unchanged in metres.
            result.append("第").append(i + 1).append("天: ")
                    .append(String.format("%d/%02d/%02d\n", 2000 + year, month, day))
                    .append("  步数=").append(steps)
                    .append(", 卡路里=").append(calories/1000)
                    .append(", 距离=").append(distance).append("m\n\n");
        }

        // The count comes from the list, so days cut off by the bounds check are not counted even
        // if data[5] claimed them.
        result.append("共接收 ").append(activity7DaysList.size()).append(" 天数据");
        result.append("=== 7天活动数据接收完成 ===\n");
        // 按天处理7天汇总数据
        processActivity7DaysData(activity7DaysList);
        // Replaces the previous sync text entirely.
        binding.btSync7daysTv.setText(result.toString());
        ToastUtils.show("7天活动数据接收完成，共 " + activity7DaysList.size() + " 天");
    }

    /**
     * 处理活动数据7天汇总
     * @param activity7DaysList 活动数据7天列表
     */
    private void processActivity7DaysData(List<List<ActivityData>> activity7DaysList) {
        // Only logs each day and entry through toString; it changes no state.
        Log.d(TAG, "活动数据7天汇总: 共 " + activity7DaysList.size() + " 天");

        for (int i = 0; i < activity7DaysList.size(); i++) {
            List<ActivityData> dayData = activity7DaysList.get(i);
            Log.d(TAG, "第 " + (i + 1) + " 天: " + dayData.size() + " 条数据");
            for (ActivityData data : dayData) {
                Log.d(TAG, "  " + data.toString());
            }
        }
    }

    /**
     * 解析心率数据
     * @param data 接收到的数据
     */
    private void parseHeartRateData(byte[] data) {
        // 从data[5]起: 年(1) + 月(1) + 日(1) + 时(1) + 分(1) + 心率值(1) + 标识位(1)
        // 标识位: 2=当天结束, 3=全部接收完成

        // 解析日期时间
        int year = FmUtils.toUnsignedInt(data[5]);
        // Each frame carries one sample starting at data[5], one byte later than the live action 5
        // frame, because data[4] holds the sync data type that chose this parser.
        int month = FmUtils.toUnsignedInt(data[6]);
        int day = FmUtils.toUnsignedInt(data[7]);
        int hour = FmUtils.toUnsignedInt(data[8]);
        int minute = FmUtils.toUnsignedInt(data[9]);
        int heartRate = FmUtils.toUnsignedInt(data[10]);
        int flag = FmUtils.toUnsignedInt(data[11]); // 标识位

        // 创建心率数据对象
        HeartRateData hrData = new HeartRateData(year, month, day, hour, minute, heartRate);
        // Every frame's sample is kept, including the one in a flag 2 or 3 frame, before the day
        // is closed.
        currentHrDayList.add(hrData);
        String mes = String.format("%d/%d/%d %02d:%02d", 2000 + year, month, day, hour, minute);
        hr7DaysBuffer.append(mes).
                append(" 心率=").append(heartRate).append("bpm\n");
        // Flags other than 2 and 3 only add the sample; flag 2 closes a day and shows progress,
        // flag 3 closes the last day, shows the summary and resets.
        if (flag == 2) {
            // 当天结束标识
            List<HeartRateData> cu = new ArrayList<>(currentHrDayList);
            // A copy is stored because currentHrDayList is cleared on the next line and reused for
            // the next day.
            hr7DaysList.add(cu);
            currentHrDayList.clear();
            hrCount++;
            hr7DaysCountBuffer.append("第").append(hrCount).append("天数据:\n").append(hr7DaysBuffer.toString()).append("\n");
            hr7DaysBuffer.setLength(0);
            binding.btSync7hrTv.setText(hr7DaysCountBuffer.toString());
        } else if(flag == 3){
            // Same day-closing steps as flag 2, followed by the summary.
            List<HeartRateData> cu = new ArrayList<>(currentHrDayList);
            hr7DaysList.add(cu);
            currentHrDayList.clear();
            hrCount++;
            hr7DaysCountBuffer.append("第").append(hrCount).append("天数据:\n").append(hr7DaysBuffer.toString()).append("\n");
            hr7DaysBuffer.setLength(0);

            // The day count comes from the list, so a sync with two flag 2 frames and one flag 3
            // frame reports 3 days.
            hr7DaysCountBuffer.append("共接收 ").append(hr7DaysList.size()).append(" 天数据");
            hr7DaysCountBuffer.append("=== 7天心率数据接收完成 ===\n");
            binding.btSync7hrTv.setText(hr7DaysCountBuffer.toString());
            // 按天处理7天汇总数据
            processHeartRate7DaysData(hr7DaysList);
            // Read before the clear below; processHeartRate7DaysData also has to run before that
            // clear, because it receives this same list object.
            ToastUtils.show("7天心率数据接收完成，共 " + hr7DaysList.size() + " 天");
            // Resetting the counter, text and list makes the next sync start at day 1 with empty
            // text.
            hrCount = 0;
            hr7DaysCountBuffer.setLength(0);
            hr7DaysList.clear();
        }

    }

    /**
     * 处理心率数据7天汇总
     * @param hr7DaysList 心率数据7天列表
     */
    private void processHeartRate7DaysData(List<List<HeartRateData>> hr7DaysList) {
        // Only logs each day and entry; it changes no state.
        Log.d(TAG, "心率7天数据汇总: 共 " + hr7DaysList.size() + " 天");

        for (int i = 0; i < hr7DaysList.size(); i++) {
            List<HeartRateData> dayData = hr7DaysList.get(i);
            Log.d(TAG, "第 " + (i + 1) + " 天: " + dayData.size() + " 条数据");
            for (HeartRateData data : dayData) {
                Log.d(TAG, "  " + data.toString());
            }
        }
    }

    /**
     * 解析血氧数据
     * @param data 接收到的数据
     */
    private void parseBloodOxygenData(byte[] data) {
        // 从data[5]起: 年(1) + 月(1) + 日(1) + 时(1) + 分(1) + 血氧值(1) + 标识位(1)
        // 标识位: 2=当天结束, 3=全部接收完成

        // 解析日期时间
        int year = FmUtils.toUnsignedInt(data[5]);
        // Same frame layout as the heart-rate sync, with the oxygen percentage at data[10] and the
        // flag at data[11].
        int month = FmUtils.toUnsignedInt(data[6]);
        int day = FmUtils.toUnsignedInt(data[7]);
        int hour = FmUtils.toUnsignedInt(data[8]);
        int minute = FmUtils.toUnsignedInt(data[9]);
        int bloodOxygen = FmUtils.toUnsignedInt(data[10]);
        int flag = FmUtils.toUnsignedInt(data[11]); // 标识位

        // 创建血氧数据对象
        BloodOxygenData boData = new BloodOxygenData(year, month, day, hour, minute, bloodOxygen);
        // Added before the flag test, so a closing frame's own sample belongs to the day it
        // closes.
        currentBoDayList.add(boData);
        String mes = String.format("%d/%d/%d %02d:%02d", 2000 + year, month, day, hour, minute);
        bo7DaysBuffer.append(mes).
                append(" 血氧=").append(bloodOxygen).append("%\n");
        // Flag 2 closes a day; flag 3 closes the last one, publishes the summary and resets.
        if (flag == 2) {
            // 当天结束标识
            List<BloodOxygenData> cu = new ArrayList<>(currentBoDayList);
            // Stores a copy since currentBoDayList is cleared and refilled for the next day.
            bo7DaysList.add(cu);
            currentBoDayList.clear();
            boCount++;
            bo7DaysCountBuffer.append("第").append(boCount).append("天数据:\n").append(bo7DaysBuffer.toString()).append("\n");
            bo7DaysBuffer.setLength(0);
            binding.btSync7boTv.setText(bo7DaysCountBuffer.toString());
        } else if(flag == 3){
            List<BloodOxygenData> cu = new ArrayList<>(currentBoDayList);
            bo7DaysList.add(cu);
            currentBoDayList.clear();
            boCount++;
            bo7DaysCountBuffer.append("第").append(boCount).append("天数据:\n").append(bo7DaysBuffer.toString()).append("\n");
            bo7DaysBuffer.setLength(0);

            bo7DaysCountBuffer.append("共接收 ").append(bo7DaysList.size()).append(" 天数据");
            bo7DaysCountBuffer.append("=== 7天血氧数据接收完成 ===\n");
            binding.btSync7boTv.setText(bo7DaysCountBuffer.toString());
            // 按天处理7天汇总数据
            processBloodOxygen7DaysData(bo7DaysList);
            ToastUtils.show("7天血氧数据接收完成，共 " + bo7DaysList.size() + " 天");
            // Reset so a later sync numbers its days from 1 again.
            boCount = 0;
            bo7DaysCountBuffer.setLength(0);
            bo7DaysList.clear();
        }

    }

    /**
     * 处理血氧数据7天汇总
     * @param bo7DaysList 血氧数据7天列表
     */
    private void processBloodOxygen7DaysData(List<List<BloodOxygenData>> bo7DaysList) {
        // Only logs each day and entry; it changes no state.
        Log.d(TAG, "血氧7天数据汇总: 共 " + bo7DaysList.size() + " 天");

        for (int i = 0; i < bo7DaysList.size(); i++) {
            List<BloodOxygenData> dayData = bo7DaysList.get(i);
            Log.d(TAG, "第 " + (i + 1) + " 天: " + dayData.size() + " 条数据");
            for (BloodOxygenData data : dayData) {
                Log.d(TAG, "  " + data.toString());
            }
        }
    }

    /**
     * 解析颈椎健康数据7天
     * @param data 接收到的数据
     */
    private void parseNeckHealthData7Days(byte[] data) {
        // 颈椎健康数据格式:
        // 5: 年 | 6: 月 | 7: 日 | 8: 时(00-23) | 9-12: 总佩戴时长(分钟)
        // 13: 该小时佩戴时长 | 14: L1占比 | 15: L2占比 | 16: L3占比 | 17: L4占比 | 18: L5占比
        // 19: 标识位(2当天结束,3全部接收完成)

        // 解析日期时间
        int year = FmUtils.toUnsignedInt(data[5]);
        // Fields sit one byte later than in the live action 6 frame (year at 5 instead of 4)
        // because data[4] carries the sync data type.
        int month = FmUtils.toUnsignedInt(data[6]);
        int day = FmUtils.toUnsignedInt(data[7]);
        int hour = FmUtils.toUnsignedInt(data[8]); // 00-23表示00:00-23:00

        // 解析总佩戴时长 (4字节: 索引9-12)
        int totalWearTime = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 9, 11 + 1));

        // 该小时佩戴时长 (1字节: 索引13)
        int hourlyWearTime = FmUtils.toUnsignedInt(data[12 + 1]);

        // The five level percentages occupy data[14] to data[18]; each n + 1 is the live frame's
        // offset for the same field shifted by the type byte.
        int level1Pre = FmUtils.toUnsignedInt(data[13 + 1]);
        int level2Pre = FmUtils.toUnsignedInt(data[14 + 1]);
        int level3Pre = FmUtils.toUnsignedInt(data[15 + 1]);
        int level4Pre = FmUtils.toUnsignedInt(data[16 + 1]);
        int level5Pre = FmUtils.toUnsignedInt(data[17 + 1]);

        // 解析标识位 (1字节: 索引19)
        int flag = FmUtils.toUnsignedInt(data[18 + 1]);

        // 创建颈椎健康数据对象
        NeckHealthData neckData = new NeckHealthData(year, month, day, hour,
                totalWearTime, hourlyWearTime, level1Pre, level2Pre , level3Pre , level4Pre , level5Pre);
        // One entry per frame, each frame covering one hour.
        currentNeckDayList.add(neckData);
        // Only the hour is shown; minutes always print as 00.
        String mes = String.format("%d/%d/%d %02d:00", 2000 + year, month, day, hour);
        neck7DaysBuffer.append(mes).
                append(" 总佩戴=").append(totalWearTime).append("分钟").
                append(" 该小时=").append(hourlyWearTime).append("分钟").
                append(" L1=").append(level1Pre).append("%").
                append(" L2=").append(level2Pre).append("%").
                append(" L3=").append(level3Pre).append("%").
                append(" L4=").append(level4Pre).append("%").
                append(" L5=").append(level5Pre).append("%\n");
        // Flag 2 closes a day; flag 3 closes the last day, shows the summary and resets the neck
        // counters.
        if (flag == 2) {
            // 当天结束标识
            List<NeckHealthData> cu = new ArrayList<>(currentNeckDayList);
            neck7DaysList.add(cu);
            currentNeckDayList.clear();
            neckCount++;
            neck7DaysCountBuffer.append("第").append(neckCount).append("天数据:\n").append(neck7DaysBuffer.toString()).append("\n");
            neck7DaysBuffer.setLength(0);
            binding.btSync7jzTv.setText(neck7DaysCountBuffer.toString());
        } else if(flag == 3){
            // Copy taken before currentNeckDayList is cleared for the next day.
            List<NeckHealthData> cu = new ArrayList<>(currentNeckDayList);
            neck7DaysList.add(cu);
            currentNeckDayList.clear();
            neckCount++;
            neck7DaysCountBuffer.append("第").append(neckCount).append("天数据:\n").append(neck7DaysBuffer.toString()).append("\n");
            neck7DaysBuffer.setLength(0);

            neck7DaysCountBuffer.append("共接收 ").append(neck7DaysList.size()).append(" 天数据");
            neck7DaysCountBuffer.append("=== 7天颈椎健康数据接收完成 ===\n");
            binding.btSync7jzTv.setText(neck7DaysCountBuffer.toString());
            // 按天处理7天汇总数据
            processNeckHealth7DaysData(neck7DaysList);
            ToastUtils.show("7天颈椎健康数据接收完成，共 " + neck7DaysList.size() + " 天");
            // Reset so the next neck sync numbers its days from 1 again.
            neckCount = 0;
            neck7DaysCountBuffer.setLength(0);
            neck7DaysList.clear();
        }

    }

    /**
     * 处理颈椎健康数据7天汇总
     * @param neck7DaysList 颈椎健康数据7天列表
     */
    private void processNeckHealth7DaysData(List<List<NeckHealthData>> neck7DaysList) {
        // Only logs each day and entry; it changes no state.
        Log.d(TAG, "颈椎健康7天数据汇总: 共 " + neck7DaysList.size() + " 天");

        for (int i = 0; i < neck7DaysList.size(); i++) {
            List<NeckHealthData> dayData = neck7DaysList.get(i);
            Log.d(TAG, "第 " + (i + 1) + " 天: " + dayData.size() + " 条数据");
            for (NeckHealthData data : dayData) {
                Log.d(TAG, "  " + data.toString());
            }
        }
    }


    /**
     * Checks the connection each time the screen returns to the foreground and only warns; the
     * buttons stay usable while disconnected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Uses the device stored in BluetoothDeviceViewModel.connectingDevice, shared with the
        // rest of the app.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
        }
    }


    /**
     * Stops the one-second send loop and location updates, then destroys the AMap client; setting
     * it to null makes a later getGeodeLocation build a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        stopGeoLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    /**
     * Observes with this activity as lifecycle owner, so frames arrive on the main thread only
     * while the screen is started and the observer is dropped on destroy; because the view model
     * is application scoped, the last stored frame is delivered again when observation begins.
     */
    private void observeLiveData() {

        // 监听数据推送通知，更新本地UI
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            // Each frame is handed to updateUIOnNotify unchanged.
            @Override
            public void onChanged(byte[] data) {
                updateUIOnNotify(data);
            }
        });
    }

    /**
     * Layout used below: data[1] is the group, data[3] the action, fields start at data[4];
     * offsets are read with no length check except where noted, so a short frame throws
     * ArrayIndexOutOfBoundsException.
     */
    private void updateUIOnNotify(byte[] data) {
        // data[1] is sign-extended to int, so 0xba arrives as -70; the case labels are cast to
        // byte and produce the same negative values, which is why they match.
        int itemID = data[1];
        Log.d("test", "蓝牙运动相关接收数据：" + HexUtil.encodeHexStr(data));
        // Shows the raw hex of every frame before any parsing, so frames with an unhandled group
        // or action remain visible.
        binding.getCmdTv.setText("接收到设备端的指令=="+HexUtil.encodeHexStr(data));
        switch (itemID) {
            // Group 0xba covers personal info, time, heart-rate zone, lactic and binding replies.
            case (byte) 0xba://个人信息
                // Action byte; replies use the same action numbers as the commands that produced
                // them.
                byte action = data[3];
                if (action == 0) {
                    // data[4] is a signed byte, so it is compared with (byte) 0xff; comparing it
                    // with the int 0xff would never be true.
                    if(data[4] == (byte)0xff){
                        // 无效/未配置，直接返回
                        binding.userInfoTv.setText("暂无数据");
                        return;
                    }
                    // Weight bytes data[5] to data[7], later divided by 1000 with integer
                    // division: 60000 shows 60kg, and 60999 also shows 60kg.
                    String weightHex = SportUtil.getDataRange(data, 5, 7);
                    // Gender 1 and 2 map to 男 and 女; any other value stays 保密.
                    int g = FmUtils.toUnsignedInt(data[12]);
                    String gendetstr = "保密";
                    if (g == 1) {
                        gendetstr = "男";
                    } else if (g == 2) {
                        gendetstr = "女";
                    }
                    if (!TextUtils.isEmpty(weightHex)) {
                        // data[8] and data[9] are concatenated as text, not added: 19 and 95 print
                        // as 1995年.
                        final String str = "身高=" + FmUtils.toUnsignedInt(data[4]) + "\n"
                                + "体重=" + (SportUtil.hexStringToIntSafe(weightHex)) / 1000 + "kg" + "\n"
                                + "生日=" + FmUtils.toUnsignedInt(data[8]) + FmUtils.toUnsignedInt(data[9]) + "年" + FmUtils.toUnsignedInt(data[10]) + "月" + FmUtils.toUnsignedInt(data[11]) + "日\n"
                                + "性别=" + gendetstr;
                        binding.userInfoTv.setText(str);
                    }
                }else if(action == 1){
                    // Actions 1, 2 and 3 are write acknowledgements: data[4] == 0 means success,
                    // any other value failure.
                    if(data[4] == 0){
                        ToastUtils.show("设置成功");
                    }else{
                        ToastUtils.show("设置失败");
                    }
                }else if(action == 2){
                    if(data[4] == 0){
                        ToastUtils.show("设置成功");
                    }else{
                        ToastUtils.show("设置失败");
                    }
                }else if(action == 3){
                    if(data[4] == 0){
                        ToastUtils.show("设置成功");
                    }else{
                        ToastUtils.show("设置失败");
                    }
                }else if(action == 4){
                    // 设备绑定/解绑控制回复
                    int operation = FmUtils.toUnsignedInt(data[4]);
                    // Result 0 is success, 1 failure, 2 already bound; anything else is reported
                    // as unknown.
                    int result = FmUtils.toUnsignedInt(data[5]);

                    // Operation 1 is bind and 2 unbind, the same bytes sendDeviceBindCommand
                    // sends.
                    String operationStr = operation == 1 ? "绑定" : (operation == 2 ? "解绑" : "未知操作");

                    String resultStr;
                    switch (result) {
                        case 0:
                            resultStr = "设置成功";
                            break;
                        case 1:
                            resultStr = "设置失败";
                            break;
                        case 2:
                            resultStr = "已被绑定";
                            break;
                        default:
                            resultStr = "未知结果";
                    }
                    ToastUtils.show(operationStr + resultStr);
                    Log.e("aaaa", "设备绑定/解绑响应: 操作=" + operationStr + ", 结果=" + resultStr);
                }
                break;
            // Group 0xbb covers the goal settings and today's activity.
            case (byte) 0xbb://运动目标及当天活动数据
                byte action1 = data[3];
                if (action1 == 0) {
                    // Distance target from data[4..6], shown in whole kilometres after integer
                    // division by 1000.
                    String distanceHex = SportUtil.getDataRange(data, 4, 6);
                    if (!TextUtils.isEmpty(distanceHex)) {
                        binding.btSportTargetTv.setText("当前运动距离目标是:" + SportUtil.hexStringToIntSafe(distanceHex) / 1000 + "公里");
                    }
                }else if(action1 == 1){
                    // Consumption target from the same offsets, also divided by 1000 with integer
                    // division.
                    String consumeHex = SportUtil.getDataRange(data, 4, 6);
                    if (!TextUtils.isEmpty(consumeHex)) {
                        binding.btSportConsumeTv.setText("当前运动消耗目标是:" + SportUtil.hexStringToIntSafe(consumeHex) / 1000 + "千卡");
                    }
                }else if(action1 == 2){
                    String stepHex = SportUtil.getDataRange(data, 4, 6);
                    if (!TextUtils.isEmpty(stepHex)) {
                        binding.btSportStepTv.setText("当前运动步数目标是:" + SportUtil.hexStringToIntSafe(stepHex) + "步");
                    }
                }else if(action1 == 3){
                    // Today's activity: date at data[4..6], then three three-byte fields for steps
                    // (7..9), calories (10..12) and distance (13..15).
                    int year = FmUtils.toUnsignedInt(data[4]);
                    int month = FmUtils.toUnsignedInt(data[5]);
                    int day = FmUtils.toUnsignedInt(data[6]);
                    int steps = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 7, 9));
                    int calories = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 10, 12));
                    int distance = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 13, 15));
                    // Calories are divided by 1000 with integer division; distance shows both
                    // metres and km with two decimals, so 1234 prints 1234米 (1.23公里).
                    String result = "日期: " + String.format("%d/%02d/%02d", 2000 + year, month, day)
                            + "\n步数: " + steps + "步"
                            + "\n卡路里: " + calories / 1000 + "千卡"
                            + "\n距离: " + distance + "米 (" + String.format("%.2f", distance / 1000.0) + "公里)";
                    binding.btTodayActivityTv.setText("当天活动数据:\n" + result);
                    Log.d(TAG, "当天活动数据: " + result);
                }
                break;
            // Group 0xbc covers monitoring settings, stored health records, reminders, calibration
            // and the sync frames.
            case (byte) 0xbc:
                byte action3 = data[3];
                // Actions 0 to 2 read data[4] as a switch where 0 means on and data[5] as an
                // interval in minutes; action 3 has only the switch.
                if (action3 == 0) {
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int jiangemintue = FmUtils.toUnsignedInt(data[5]);
                    String strtongskp = "开";
                    if(status != 0){
                        strtongskp = "关";
                    }
                    final String str = "血氧检测开关:" + strtongskp + "==检测间隔==" + jiangemintue+"分钟";
                    binding.btSportBoTv.setText(str);
                }else if(action3 == 1){
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int jiangemintue = FmUtils.toUnsignedInt(data[5]);
                    String strtongskp = "开";
                    if(status != 0){
                        strtongskp = "关";
                    }
                    final String str = "心率检测开关:" + strtongskp + "==检测间隔==" + jiangemintue+"分钟";
                    binding.btSportHrTv.setText(str);
                }else if(action3 == 2){
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int jiangemintue = FmUtils.toUnsignedInt(data[5]);
                    String strtongskp = "开";
                    if(status != 0){
                        strtongskp = "关";
                    }
                    final String str = "颈椎健康监测开关:" + strtongskp + "==检测间隔==" + jiangemintue+"分钟";
                    binding.btSportNeckTv.setText(str);
                }else if(action3 == 3){
                    int status = FmUtils.toUnsignedInt(data[4]);
                    String strtongskp = "开";
                    if(status != 0){
                        strtongskp = "关";
                    }
                    final String str = "跌到监测开关:" + strtongskp;
                    binding.btSportFallTv.setText(str);
                }else if(action3 == 4){
                    // Live oxygen record: date data[4..6], time data[7..8], value data[9],
                    // sequence marker data[10].
                    String year = FmUtils.toUnsignedInt( data[4])+"年";
                    String month = FmUtils.toUnsignedInt( data[5])+"月";
                    String day = FmUtils.toUnsignedInt(  data[6])+"日";
                    String hour = String.valueOf(FmUtils.toUnsignedInt(  data[7]));
                    String minute = String.valueOf(FmUtils.toUnsignedInt(  data[8]));
                     // Hour and minute are zero-padded to two digits, so 7 and 5 become 07:05; the
                     // minute padding is the same in both branches.
                     if (hour.length() == 1) {
                         hour = "0" + hour;
                         minute = minute.length() == 1 ? "0" + minute : minute;
                    } else {
                         minute = minute.length() == 1 ? "0" + minute : minute;
                     }
                     String sportSpeed = FmUtils.toUnsignedInt(  data[9]) +"%";
                    // Each record is appended before the marker is examined, so the end frame's
                    // own record is included in what is shown.
                    boBuffer.append(year+month+day+hour+":"+minute+"=血氧值="+sportSpeed +"\n");
                    // Kept as a signed byte, so the single-report marker is compared as (byte)
                    // 0xff.
                    byte sign = data[10];
                    // Markers 00 and 01 only accumulate; 02 shows the batch, ff shows one pushed
                    // reading, 03 reports a failed active measurement, and each of those three
                    // empties boBuffer.
                    if(sign == 0x00) {//开始

                    }else if(sign == 0x01){//中间

                    }else  if(sign == 0x02){//结束
                        binding.btSportBoDataTv.setText("血氧数据:"+boBuffer.toString());
                        boBuffer.setLength(0);
                    }else if(sign == (byte)0xff){      //单点主动上报数据
                        binding.btSportBoDataTv.setText("血氧数据:"+boBuffer.toString()+"==这是主动上报的单条数据");
                        boBuffer.setLength(0);
                    }else if(sign == 0x03){      //主动测量失败
                        // On failure the record appended above is discarded along with the buffer,
                        // so a failed reading never appears in the text.
                        binding.btSportBoDataTv.setText("血氧数据:测量失败==这是主动上报的单条数据");
                        boBuffer.setLength(0);
                        ToastUtils.show("血氧数据:主动测量失败");
                    }
                }else if(action3 == 5){//心率数据
                    // Same frame layout and marker handling as action 4, writing to hrBuffer and
                    // btSportHrDataTv.
                    String year = FmUtils.toUnsignedInt( data[4])+"年";
                    String month = FmUtils.toUnsignedInt( data[5])+"月";
                    String day = FmUtils.toUnsignedInt(  data[6])+"日";
                    String hour = String.valueOf(FmUtils.toUnsignedInt(  data[7]));
                    String minute = String.valueOf(FmUtils.toUnsignedInt(  data[8]));
                    if (hour.length() == 1) {
                        hour = "0" + hour;
                        minute = minute.length() == 1 ? "0" + minute : minute;
                    } else {
                        minute = minute.length() == 1 ? "0" + minute : minute;
                    }
                    String sportSpeed = FmUtils.toUnsignedInt(  data[9]) +"%";
                    hrBuffer.append(year+month+day+hour+":"+minute+"=心率值="+sportSpeed +"\n");
                    byte sign = data[10];
                    if(sign == 0x00) {//开始

                    }else if(sign == 0x01){//中间

                    }else  if(sign == 0x02){//结束
                        binding.btSportHrDataTv.setText("心率数据:" + hrBuffer.toString());
                        hrBuffer.setLength(0);
                    } else if(sign == (byte) 0xff){      //单点主动上报数据
                        binding.btSportHrDataTv.setText("心率数据:" + hrBuffer.toString()+"==这是主动上报的单条数据");
                        hrBuffer.setLength(0);
                    } else if(sign == 0x03){      //主动测量失败
                        binding.btSportHrDataTv.setText("心率数据:测量失败==这是主动上报的单条数据");
                        hrBuffer.setLength(0);
                        ToastUtils.show("心率数据:主动测量失败");
                    }
                }else if(action3 == 6){//颈椎健康数据
                    // Live neck record: date and hour at data[4..7], total wear time data[8..11],
                    // hourly wear data[12], five level percentages data[13..17], flag data[18].
                    int year = FmUtils.toUnsignedInt( data[4]);
                    int month = FmUtils.toUnsignedInt( data[5]);
                    int day = FmUtils.toUnsignedInt(  data[6]);
                    int hour = FmUtils.toUnsignedInt(  data[7]);
                    int totalWearTime = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 8, 11));
                    int hourlyWearTime = FmUtils.toUnsignedInt( data[12]);
                    int level1Pre = FmUtils.toUnsignedInt( data[13]);
                    int level2Pre = FmUtils.toUnsignedInt( data[14]);
                    int level3Pre = FmUtils.toUnsignedInt( data[15]);
                    int level4Pre = FmUtils.toUnsignedInt( data[16]);
                    int level5Pre = FmUtils.toUnsignedInt( data[17]);
                    int flag = FmUtils.toUnsignedInt( data[18]);

                    String timeDesc = String.format("%d/%02d/%02d %02d:00", 2000 + year, month, day, hour);

                    StringBuilder dataDesc = new StringBuilder();
                    dataDesc.append("时间: ").append(timeDesc).append("\n");
                    dataDesc.append("总佩戴时长: ").append(totalWearTime).append("分钟\n");
                    dataDesc.append("该小时佩戴: ").append(hourlyWearTime).append("分钟\n");
                    dataDesc.append("Level 1: ").append(level1Pre).append("%\n");
                    dataDesc.append("Level 2: ").append(level2Pre).append("%\n");
                    dataDesc.append("Level 3: ").append(level3Pre).append("%\n");
                    dataDesc.append("Level 4: ").append(level4Pre).append("%\n");
                    dataDesc.append("Level 5: ").append(level5Pre).append("%");

                    // Flag 0 is first, 1 middle, 2 end, 255 a single push; every frame replaces
                    // the text instead of adding to it.
                    String flagDesc = flag == 0 ? "第一条数据" : (flag == 1 ? "中间数据" : (flag == 2 ? "结束数据" : (flag == 255 ? "主动上报的单条数据" : "未知标识")));


                    binding.btSportNeckDataTv.setText("颈椎健康数据:\n" + dataDesc.toString() + "\n[" + flagDesc + "]");

                    Log.d(TAG, "颈椎健康数据: " + timeDesc +
                            ", 总佩戴=" + totalWearTime + "分钟" +
                            ", 该小时=" + hourlyWearTime + "分钟" +
                            ", L1=" + level1Pre + "%" +
                            ", L2=" + level2Pre + "%" +
                            ", L3=" + level3Pre + "%" +
                            ", L4=" + level4Pre + "%" +
                            ", L5=" + level5Pre + "%" +
                            ", flag=" + flagDesc);
                }else if(action3 == 7) {
                    // data[4..5] is the country code shown after the plus sign, and
                    // getPhoneNum(data) supplies the number that follows.
                    binding.btSportEmergencyContactTv.setText("当前手机号码==" +" +" + SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 4, 5)) + SportUtil.getPhoneNum(data));
                }else if(action3 == 8) {
                    // For actions 8 and 9 status 0 shows 关 and any other value 开, the inverse of
                    // actions 10 and 11.
                    int status = FmUtils.toUnsignedInt(data[4]);
                    String open = "开";
                    if (status == 0) {
                        open = "关";
                    }
                    binding.btSportActiveBoTv.setText("主动血氧开关:" + open);
                }else if(action3 == 9) {
                    int status = FmUtils.toUnsignedInt(data[4]);
                    String open = "开";
                    if (status == 0) {
                        open = "关";
                    }
                    binding.btSportActiveHrTv.setText("主动心率开关:" + open);
                }else if(action3 == 10) {
                    // Actions 10 and 11 follow the monitoring convention where 0 is on.
                    int status = FmUtils.toUnsignedInt(data[4]);
                    String open = "开";
                    if (status != 0) {
                        open = "关";
                    }
                    binding.btSportSedentaryTv.setText("久坐提醒检测开关:" + open);
                }else if(action3 == 11) {
                    int status = FmUtils.toUnsignedInt(data[4]);
                    String open = "开";
                    if (status != 0) {
                        open = "关";
                    }
                    binding.btSportHrBroadcastTv.setText("心率广播开关:" + open);
                }else if(action3 == 12) {
                    // Wear state: 0 both ears worn, 1 one ear, anything else none; the initial
                    // value is overwritten in every branch.
                    int status = FmUtils.toUnsignedInt(data[4]);
                    String open = "双耳已佩戴";
                    if (status == 0) {
                        open = "双耳已佩戴";
                    }else if (status == 1) {
                        open = "单耳已佩戴";
                    }else {
                        open = "双耳都未佩戴";
                    }
                    ToastUtils.show("颈椎佩戴检测:==" + open);
                }else if(action3 == 13) {
                    // Calibration reply: data[4] names the step (1 to 3), data[5] is 0 for success
                    // and 1 for failure.
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int data2 = FmUtils.toUnsignedInt(data[5]);
                    String open = "";
                    if (status == 1) {
                        open = "第一步直视";
                    }else if (status == 2) {
                        open = "第二步低头";
                    }else if (status == 3) {
                        open = "第三步回正";
                    } else {
                        open = "未知步骤";
                    }

                    String result = "";
                    if (data2 == 0) {
                        result = "成功";
                    } else if (data2 == 1) {
                        result = "失败";
                    } else {
                        result = "未知结果";
                    }

                    ToastUtils.show("传感器校准" + open + result);
                    binding.btSensorCalibTv.setText("传感器校准="+open + result);
                }else if(action3 == 14) {
                    // Neck stretch reminder: status 0 is open and any other value closed, with
                    // data[5] as the interval in minutes.
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int internal = FmUtils.toUnsignedInt( data[5]);
                    String open = "";
                    if (status == 0) {
                        open = "打开";
                    } else {
                        open = "关闭";
                    }
                    String result = "颈椎舒展提醒:" + open + ", 间隔=" + internal + "分钟";
                    ToastUtils.show(result);
                    Log.d(TAG, result);
                    binding.btSportCervicalSpineGet.setText(result);
                }else if(action3 == 15) {
                    // All four sync kinds share action 15; data[4] picks the parser, and each
                    // parser reads its fields from data[5] on.
                    int dataType = FmUtils.toUnsignedInt(data[4]);
                    String dataTypeStr = "";
                    switch (dataType) {
                        case 1:
                            dataTypeStr = "活动数据";
                            parseActivityData(data);
                            break;
                        case 2:
                            dataTypeStr = "心率数据";
                            parseHeartRateData(data);
                            break;
                        case 3:
                            dataTypeStr = "血氧数据";
                            parseBloodOxygenData(data);
                            break;
                        case 4:
                            dataTypeStr = "颈椎健康数据";
                            parseNeckHealthData7Days(data);
                            break;
                        default:
                            dataTypeStr = "未知数据类型";
                    }
                    Log.d(TAG, "同步最近7天数据: 类型=" + dataTypeStr);

                }else if(action3 == 16) {
                    // Actions 16 to 18 share a layout: data[4] status (0 open, 1 closed), data[5]
                    // threshold.
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int threshold = FmUtils.toUnsignedInt(data[5]);
                    String statusStr = status == 0 ? "打开" : (status == 1 ? "关闭" : "未知状态");
                    String result = "心率过高提醒:" + statusStr + ", 阈值=" + threshold + "bpm";
                    ToastUtils.show(result);
                    Log.d(TAG, "心率过高提醒响应: " + result);
                    binding.btHrHighTv.setText(result);
                }else if(action3 == 17) {
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int threshold = FmUtils.toUnsignedInt(data[5]);
                    String statusStr = status == 0 ? "打开" : (status == 1 ? "关闭" : "未知状态");
                    String result = "心率过低提醒:" + statusStr + ", 阈值=" + threshold + "bpm";
                    ToastUtils.show(result);
                    Log.d(TAG, "心率过低提醒响应: " + result);
                    binding.btHrLowTv.setText(result);
                }else if(action3 == 18) {
                    int status = FmUtils.toUnsignedInt(data[4]);
                    int threshold = FmUtils.toUnsignedInt(data[5]);
                    String statusStr = status == 0 ? "打开" : (status == 1 ? "关闭" : "未知状态");
                    String result = "血氧过低提醒:" + statusStr + ", 阈值=" + threshold + "%";
                    ToastUtils.show(result);
                    Log.d(TAG, "血氧过低提醒响应: " + result);
                    binding.btBoLowTv.setText(result);
                }else if(action3 == 19) {
                    // 字段：payload2=0x13, payload3=0x00(打开)或0x01(关闭)
                    int status = FmUtils.toUnsignedInt(data[4]);
                    // Same status mapping as the reminders, without a threshold byte.
                    String statusStr = status == 0 ? "打开" : (status == 1 ? "关闭" : "未知状态");
                    String result = "智能佩戴检测:" + statusStr;
                    ToastUtils.show(result);
                    Log.d(TAG, "智能佩戴检测响应: " + result);
                    binding.btSmartWearTv.setText(result);

                }else if(action3 == 20) {
                    // The year is built as text with 年, then stripped and parsed back before
                    // adding 2000, which gives the same number as using the byte directly.
                    String year = FmUtils.toUnsignedInt( data[4])+"年";
                    String month = FmUtils.toUnsignedInt( data[5])+"月";
                    String day = FmUtils.toUnsignedInt(  data[6])+"日";
                    int count = FmUtils.toUnsignedInt(data[7]) ;
                    String result = "日期: " + String.format("%d/%02d/%02d", 2000 + Integer.parseInt(year.replace("年", "").replace("月", "").replace("日", "")), Integer.parseInt(month.replace("月", "")), Integer.parseInt(day.replace("日", ""))) + "\n久坐提醒次数: " + count + "次";
                    ToastUtils.show("久坐提醒次数:" + count + "次");
                    Log.d(TAG, "久坐提醒次数响应: " + result);
                    binding.btSportSedentaryCountTv.setText(result);

                }else if(action3 == 21) {

                    // Same layout as action 20, for the neck reminder count.
                    String year = FmUtils.toUnsignedInt( data[4])+"年";
                    String month = FmUtils.toUnsignedInt( data[5])+"月";
                    String day = FmUtils.toUnsignedInt(  data[6])+"日";
                    int count = FmUtils.toUnsignedInt(data[7]) ;
                    String result = "日期: " + String.format("%d/%02d/%02d", 2000 + Integer.parseInt(year.replace("年", "").replace("月", "").replace("日", "")), Integer.parseInt(month.replace("月", "")), Integer.parseInt(day.replace("日", ""))) + "\n颈椎低头提醒次数: " + count + "次";
                    ToastUtils.show("颈椎低头提醒次数:" + count + "次");
                    Log.d(TAG, "颈椎低头提醒次数响应: " + result);
                    binding.btSportNeckReminderCountTv.setText(result);

                }
                break;
            // Group 0xbd covers workout status, live data, summaries and the paged per-point data.
            case (byte) 0xbd:
                byte action2 = data[3];
                if (action2 == 0) {
                    // A zero status means no workout and returns before the time and type bytes
                    // are read, so a short frame in that case is still handled.
                    byte status = data[4];
                    if(status == 0){
                        binding.btSportStatusSetTv.setText("运动未开启");
                        return;
                    }
                    int status2 = FmUtils.toUnsignedInt(status);
                    // The type sits at data[11], after the six time bytes data[5..10].
                    int type = FmUtils.toUnsignedInt(data[11]);
                    String statusStr = status2 == 0 ? "未开启" :
                            (status2 == 1 ? "开启" :
                                    (status2 == 2 ? "暂停" :
                                            (status2 == 3 ? "恢复" : "结束")));

                    // Only three types here (0, 1, anything else 户外健走), whereas the summary branch
                    // shows values above 2 as a fourth type, 室内健走.
                    String typeStr = type == 0 ? "室内跑步机" :
                            (type == 1 ? "户外跑步" : "户外健走");
                    // Time fields are printed as raw numbers with no padding and no year offset.
                    String time = FmUtils.toUnsignedInt(data[5])+"年"+FmUtils.toUnsignedInt(data[6])+"月"+FmUtils.toUnsignedInt(data[7])+"日"+
                            FmUtils.toUnsignedInt(data[8])+"时"+FmUtils.toUnsignedInt(data[9])+"分"+FmUtils.toUnsignedInt(data[10])+"秒";

                    binding.btSportStatusSetTv.setText("运动状态="+statusStr + "\n运动时间="+time+"\n运动类型="+typeStr);

                }else if(action2 == 2){
                    // Live data: elapsed time data[4..6] passed to getSportTime, distance
                    // data[7..9] in metres, steps data[10..12], calories data[13..14].
                    int desTime = (SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 4,6)));

                    // Distance is shown as metres / 1000.0 and in metres, so 1500 prints
                    // 1.5(1500米); pace divides by 100.0, so 250 prints 2.5.
                    binding.btSportRealTimeTv.setText("实时运动数据上报信息如下:"+
                            "\n运动时长:"+SportUtil.getSportTime(desTime)+
                            "\n运动距离:"+(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 7,9)))/1000.0 + "("+SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 7,9))+"米)" +"公里"+
                            "\n运动步数:"+(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 10,12)))+"步"+
                            "\n消耗卡路里:"+(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 13,14)))+"千卡"+
                            "\n实时心率:"+FmUtils.toUnsignedInt(data[15])+
                            "\n实时配速:"+(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 16,17)))/100.0 + "米/秒"+
                            "\n实时步频:"+FmUtils.toUnsignedInt(data[18])+"步/分钟"+
                            "\n触地时间:"+(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 19,20)))+"毫秒"+
                            "\n腾空时间:"+(SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 21,22)))+"毫秒"+
                            "\n垂直振幅:"+FmUtils.toUnsignedInt(data[23])+"厘米"
                    );
                }else if(action2 == 3){
                    // Summary: start time data[4..9], type data[10], then totals and averages at
                    // fixed offsets up to data[50], so the frame must be at least 51 bytes long.
                    String time = FmUtils.toUnsignedInt(data[4])+"年"+FmUtils.toUnsignedInt(data[5])+"月"+FmUtils.toUnsignedInt(data[6])+"日"+
                            FmUtils.toUnsignedInt(data[7])+"时"+FmUtils.toUnsignedInt(data[8])+"分"+FmUtils.toUnsignedInt(data[9])+"秒";
                    byte typebyte = data[10];
                    String type = FmUtils.toUnsignedInt(typebyte) == 0 ? "室内跑步机" :
                            (FmUtils.toUnsignedInt(typebyte)  == 1 ? "户外跑步" :
                                    (FmUtils.toUnsignedInt(typebyte) == 2 ? "户外健走" : "室内健走"));
                    int totalTime = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 11, 13));
                    // Integer division: 2500 metres shows as 2公里 here, while the live branch keeps
                    // decimals.
                    int totalDis = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 14, 16)) / 1000;
                    int maxXYL = FmUtils.toUnsignedInt(data[17]);
                    int totalSteps = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 18, 20));
                    int totalCal = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 21, 22));
                    // Paces are in hundredths, so a raw 325 shows 3.25米/秒.
                    double fastestPace = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 23, 24)) / 100.0;
                    double veryslowestPace = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 25, 26)) / 100.0;
                    double avePace = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 27, 28)) / 100.0;
                    int lowestHr = FmUtils.toUnsignedInt(data[29]);
                    int maxHr = FmUtils.toUnsignedInt(data[30]);
                    int aveHr = FmUtils.toUnsignedInt(data[31]);
                    int aveStep = FmUtils.toUnsignedInt(data[32]);
                    int sRang = FmUtils.toUnsignedInt(data[33]);
                    int wRang = FmUtils.toUnsignedInt(data[34]);
                    int aveTapTime = (SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 35, 36)));
                    int aveSpaceTime = (SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 37, 38)));
                    int aveXYL = FmUtils.toUnsignedInt(data[39]);
                    int aveLef = FmUtils.toUnsignedInt(data[40]);
                    int recoverTime = FmUtils.toUnsignedInt(data[41]);
                    int one =  FmUtils.toUnsignedInt(data[42]);
                    int two =  FmUtils.toUnsignedInt(data[43]);
                    int three =  FmUtils.toUnsignedInt(data[44]);
                    int four =  FmUtils.toUnsignedInt(data[45]);
                    int five =  FmUtils.toUnsignedInt(data[46]);
                    int ns =  FmUtils.toUnsignedInt(data[47]);
                    int ps =  FmUtils.toUnsignedInt(data[48]);
                    int maxcadence =  FmUtils.toUnsignedInt(data[49]);
                    int mincadence =  FmUtils.toUnsignedInt(data[50]);


                    binding.btSportSummaryTv.setText("运动总结数据汇总信息如下:" +
                            "\n运动开始时间:" + time +
                            "\n运行类型:" + type +
                            "\n运动时长:" + SportUtil.getSportTime(totalTime) +
                            "\n运动距离:" + totalDis +"公里"+
                            "\n最大摄氧量:" + maxXYL +"mL/(kg·min)"+
                            "\n步数:" + totalSteps +
                            "\n消耗卡路里:" + totalCal +"卡"+
                            "\n最快配速:" + fastestPace +"米/秒"+
                            "\n最慢配速:" + veryslowestPace +"米/秒"+
                            "\n平均配速:" + avePace + "米/秒"+
                            "\n最低心率:" + lowestHr + "bpm" +
                            "\n最高心率:" + maxHr + "bpm" +
                            "\n平均心率:" + aveHr +
                            "\n平均步频:" + aveStep + "步/分钟"+
                            "\n有氧训练表现:" + sRang +
                            "\n无氧训练表现:" + wRang +
                            "\n平均触地时间:" + aveTapTime + "毫秒"+
                            "\n平均腾空时间:" + aveSpaceTime + "毫秒"+
                            "\n平均垂直振幅:" + aveXYL + "厘米"+
                            "\n平均左右触地平衡占比:" + aveLef +"%"+
                            "\n运动恢复时长:" + recoverTime+"小时"+
                            "\n运动心率区间一占比:" + one +"%"+
                            "\n运动心率区间二占比:" + two +"%"+
                            "\n运动心率区间三占比:" + three +"%"+
                            "\n运动心率区间四占比:" + four +"%"+
                            "\n运动心率区间五占比:" + five +"%"+
                            "\n乳酸心率区间占比:" + ns +"%"+
                            "\n乳酸配速区间占比:" + ps +"%"+
                            "\n最高步频:" + maxcadence +
                            "\n最低步频:" + mincadence
                    );
                }else if(action2 == 4){
                    // data[2] serves as the frame length; frames declaring fewer than 8 are
                    // rejected before offsets 5 to 10 are read, and since data[2] is signed a
                    // length of 128 or more also compares as below 8.
                    if (data[2] < 8) {
                        ToastUtils.show("数据长度不够");
                        return;
                    }
                    // Segment duration from data[5..6], pace data[7..8] in hundredths, average
                    // heart rate data[9], cadence data[10].
                    String sprotime =  (SportUtil.getSportTime((SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 5,6)))));
                    String pace = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, 7,8)) / 100.0 + "" ;
                    int aveXL = FmUtils.toUnsignedInt(data[9]) ;
                    int aveStep = FmUtils.toUnsignedInt(data[10]) ;

                    // Appended before the flag check, so the final frame's segment is part of the
                    // text shown.
                    SegmentationBuffer.append("运动时长:"+sprotime+"配速:"+pace+"米/秒 平均心率:"+aveXL+"平均步频:"+aveStep+"步/分钟"+"\n");
                    // A flag of 255 marks the final segment frame and triggers the display.
                    int flag = FmUtils.toUnsignedInt(data[4]);
                    if(flag == 255){
                        binding.btSportSegmentationTv.setText("运动分段数据如下:"+"\n"+SegmentationBuffer.toString());
                    }
                }else if(action2 == 5){
                    // Only a zero acknowledgement updates the text; other values leave it
                    // unchanged.
                    if(data[4] == 0){
                        binding.btSportCompleteTv.setText("数据接收完成");
                    }

                } else if(action2 == 6){
                    // Record count masked to 0..255.
                    int i = data[4] & 0xff;
                    for (int j = 0; j < i; j++) {
                        // 每次循环的基础偏移 = j * 6
                        int baseOffset = j * 6;
                        // 数据从偏移5开始
                        int startIndex = baseOffset + 5;
                        // Record j spans startIndex to startIndex + 5, six bytes: record 0 uses
                        // 5..10 and record 1 uses 11..16; the loop stops at the first record whose
                        // last index is outside the frame.
                        int endIndex = startIndex + 5;
                        // 数组越界检查
                        if (endIndex >= data.length) {
                            Log.e("aaaa","数据长度不够"+startIndex+"4=="+data.length);
                            break;
                        }
                        // The year is printed as the raw byte, without the 2000 offset used
                        // elsewhere.
                        int year = data[startIndex] & 0xff;
                        int month = data[startIndex + 1] & 0xff;
                        int day = data[startIndex + 2] & 0xff;
                        int hour = data[startIndex + 3] & 0xff;
                        int minute = data[startIndex + 4] & 0xff;
                        int second = data[startIndex + 5] & 0xff;
                        String timeStr = year+"年"+month + "月" + day+ "日" + hour+ "时"+ minute + "分"+ second + "秒";
                        sportCountBuffer.append("第"+(j+1)+"条运动总结时间: " + timeStr + "\n");
                        // Rebuilt for every record, so after the loop CurrentSportTime names the
                        // last record listed, and later workout requests target that one.
                        CurrentSportTime = SportUtil.toHexWithPadding(data[startIndex])+SportUtil.toHexWithPadding(data[startIndex + 1])+SportUtil.toHexWithPadding(data[startIndex + 2])+SportUtil.toHexWithPadding(data[startIndex + 3])+SportUtil.toHexWithPadding(data[startIndex + 4])+SportUtil.toHexWithPadding(data[startIndex + 5]);
                    }
                    // Shows every record gathered so far together with the time now held in
                    // CurrentSportTime.
                    binding.btSportCountTv.setText("运动总结条数如下:" + "\n"+sportCountBuffer.toString()+"\n设备保持的运动时间:"+ CurrentSportTime);
                }else if(action2 == 7){
                    // Paged points: data[4] is the count in this frame, data[5] == 0x02 marks the
                    // last frame, and points follow from data[6].
                    int pointCount = data[4] & 0xFF;
                    int nextip = data[5] & 0xFF;
                    boolean sendEnd = false;
                    if((nextip) == 0x02) {
                        sendEnd = true;
                    }

                    for (int i = 0; i < pointCount; i++) {
                        // 每个点占5字节: 日(1) + 时(1) + 分(1) + 秒(1) + 心率值(1)
                        // 起始位置偏移6开始
                        int startIndex = 6 + (i * 5);
                        // Five bytes per point: point 0 uses 6..10 and point 1 uses 11..15; the
                        // loop stops at the first point that would run past the frame.
                        int endIndex = startIndex + 4;

                        // 数组越界检查
                        if (endIndex >= data.length) {
                            Log.e(TAG, "数据长度不够，startIndex=" + startIndex + ", data.length=" + data.length);
                            break;
                        }

                        int day = data[startIndex] & 0xFF;
                        int hour = data[startIndex + 1] & 0xFF;
                        int minute = data[startIndex + 2] & 0xFF;
                        int second = data[startIndex + 3] & 0xFF;
                        int heartRate = data[startIndex + 4] & 0xFF;

                        String timeStr = day + "日" + hour + "时" + minute + "分" + second + "秒";
                        String heartRateStr = timeStr + "心率:" + heartRate;

                        // Points accumulate across frames until the last one arrives.
                        sportHrBuffer.append(heartRateStr+"\n");
                    }

                    // 检查是否接收完所有数据（标识位为0x02表示结束）
                    if (sendEnd) {
                        // Final frame: show everything gathered across frames, then empty the
                        // buffer for the next request.
                        binding.btSportHrCountTv.setText("运动心率数据如下:\n"+sportHrBuffer.toString());
                        ToastUtils.show("运动心率数据接收完成");
                        Log.d(TAG, "运动心率数据接收完成，共接收所有数据");
                        // 重置缓冲区
                        sportHrBuffer.setLength(0);
                    } else {

                        // Intermediate frames show the partial list without a toast.
                        binding.btSportHrCountTv.setText("运动心率数据接收中...\n"+sportHrBuffer.toString());
                        // 不显示 Toast，避免频繁提示
                        Log.d(TAG, "运动心率数据接收中，本帧" + pointCount + "条，等待后续数据...");
                    }
                }else if(action2 == 8){
                    // Same paging as action 7, with six bytes per point and a two-byte pace in
                    // hundredths.
                    int pointCount = data[4] & 0xFF;
                    int nextip = data[5] & 0xFF;
                    boolean sendEnd = false;
                    if((nextip) == 0x02) {
                        sendEnd = true;
                    }
                    for (int i = 0; i < pointCount; i++) {
                        // 每个点占6字节: 日(1) + 时(1) + 分(1) + 秒(1) + 配速值(2)
                        // 起始位置偏移6开始
                        int startIndex = 6 + (i * 6);

                        // 数组越界检查
                        if (startIndex + 5 >= data.length) {
                            Log.e(TAG, "数据长度不够，startIndex=" + startIndex + ", data.length=" + data.length);
                            break;
                        }

                        int day = data[startIndex] & 0xFF;
                        int hour = data[startIndex + 1] & 0xFF;
                        int minute = data[startIndex + 2] & 0xFF;
                        int second = data[startIndex + 3] & 0xFF;
                        // 配速值占2字节
                        int paceHex = SportUtil.hexStringToIntSafe( SportUtil.getDataRange(data, startIndex + 4,startIndex + 5));

                        String timeStr = day + "日" + hour + "时" + minute + "分" + second + "秒";
                        // Pace shown with two decimals: a raw 275 gives 2.75米/秒.
                        String paceStr = timeStr + "配速:" + String.format("%.2f", paceHex/100.0) + "米/秒";

                        paceHrBuffer.append(paceStr+"\n");
                    }

                    // 检查是否接收完所有数据（标识位为0x02表示结束）
                    if (sendEnd) {
                        // Last frame shows all collected pace points and empties paceHrBuffer.
                        binding.btSportPaceCountTv.setText("运动配速数据如下:\n"+paceHrBuffer.toString());
                        ToastUtils.show("运动配速数据接收完成");
                        Log.d(TAG, "运动配速数据接收完成，共接收所有数据");
                        paceHrBuffer.setLength(0); // 重置缓冲区
                    } else {
                        binding.btSportPaceCountTv.setText("运动配速数据接收中...\n"+paceHrBuffer.toString());
                        Log.d(TAG, "运动配速数据接收中，本帧" + pointCount + "条，等待后续数据...");
                    }
                }else if(action2 == 9){
                    // Cadence paging, five bytes per point with the cadence in the last byte.
                    int pointCount = data[4] & 0xFF;
                    int nextip = data[5] & 0xFF;
                    boolean sendEnd = false;
                    if((nextip) == 0x02) {
                        sendEnd = true;
                    }

                    for (int i = 0; i < pointCount; i++) {
                        // 每个点占5字节: 日(1) + 时(1) + 分(1) + 秒(1) + 步频值(1)
                        // 起始位置偏移6开始
                        int startIndex = 6 + (i * 5);
                        int endIndex = startIndex + 4;

                        // 数组越界检查
                        if (endIndex >= data.length) {
                            Log.e(TAG, "数据长度不够，startIndex=" + startIndex + ", data.length=" + data.length);
                            break;
                        }

                        int day = data[startIndex] & 0xFF;
                        int hour = data[startIndex + 1] & 0xFF;
                        int minute = data[startIndex + 2] & 0xFF;
                        int second = data[startIndex + 3] & 0xFF;
                        int cadence = data[startIndex + 4] & 0xFF;

                        String timeStr = day + "日" + hour + "时" + minute + "分" + second + "秒";
                        String cadenceStr = timeStr + "步频:" + cadence + "步/分钟";

                        cadenceBuffer.append(cadenceStr+"\n");
                    }

                    // 检查是否接收完所有数据（标识位为0x02表示结束）
                    if (sendEnd) {
                        binding.btSportCadenceTv.setText("运动步频数据如下:\n"+cadenceBuffer.toString());
                        ToastUtils.show("运动步频数据接收完成");
                        Log.d(TAG, "运动步频数据接收完成，共接收所有数据");
                        cadenceBuffer.setLength(0); // 重置缓冲区
                    } else {
                        binding.btSportCadenceTv.setText("运动步频数据接收中...\n"+cadenceBuffer.toString());
                        Log.d(TAG, "运动步频数据接收中，本帧" + pointCount + "条，等待后续数据...");
                    }
                }else if(action2 == 10){
                    // Track paging, 14 bytes per point: point 0 uses 6..19 and point 1 uses
                    // 20..33.
                    int pointCount = data[4] & 0xFF;
                    int nextip = data[5] & 0xFF;
                    boolean sendEnd = false;
                    if((nextip) == 0x02) {
                        sendEnd = true;
                    }
                    for (int i = 0; i < pointCount; i++) {
                        // 每个点占14字节: 日(1) + 时(1) + 分(1) + 秒(1) +
                        //              经度标志(1) + 经度(4) + 纬度标志(1) + 纬度(4)
                        // 起始位置偏移6开始
                        int startIndex = 6 + (i * 14);

                        // 数组越界检查
                        if (startIndex + 13 >= data.length) {
                            Log.e(TAG, "数据长度不够，startIndex=" + startIndex + ", data.length=" + data.length);
                            break;
                        }

                        int day = data[startIndex] & 0xFF;
                        int hour = data[startIndex + 1] & 0xFF;
                        int minute = data[startIndex + 2] & 0xFF;
                        int second = data[startIndex + 3] & 0xFF;

                        // 经度标志 (01为负)
                        int lonFlag = data[startIndex + 4] & 0xFF;
                        // 经度值 (4字节, 实际值 = 数值 / 1000000)
                        int lonValue = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, startIndex + 5, startIndex + 8));
                        // Magnitude in millionths: 120500000 becomes 120.500000, and the flag byte
                        // supplies the sign, the same encoding startTimer sends.
                        double longitude = lonValue / 1000000.0;
                        // Only flag 1 negates; any other flag value leaves the coordinate
                        // positive.
                        if (lonFlag == 1) {
                            longitude = -longitude;
                        }

                        // 纬度标志 (01为负)
                        int latFlag = data[startIndex + 9] & 0xFF;
                        // 纬度值 (4字节, 实际值 = 数值 / 1000000)
                        int latValue = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(data, startIndex + 10, startIndex + 13));
                        // Latitude uses the same millionths scale and flag rule as longitude.
                        double latitude = latValue / 1000000.0;
                        if (latFlag == 1) {
                            latitude = -latitude;
                        }

                        String timeStr = day + "日" + hour + "时" + minute + "分" + second + "秒";
                        // Six decimals keep the full micro-degree precision of the raw value.
                        String latLonStr = timeStr + " 经度:" + String.format("%.6f", longitude) + " 纬度:" + String.format("%.6f", latitude);

                        latitude2longitudeBuffer.append(latLonStr+"\n");
                    }

                    // 检查是否接收完所有数据（标识位为0x02表示结束）
                    if (sendEnd) {
                        // Last frame shows the whole track and empties latitude2longitudeBuffer.
                        binding.btSportLatLonTv.setText("运动经纬度数据如下:\n"+latitude2longitudeBuffer.toString());
                        ToastUtils.show("运动轨迹数据接收完成");
                        Log.d(TAG, "运动轨迹数据接收完成，共接收所有数据");
                        latitude2longitudeBuffer.setLength(0); // 重置缓冲区
                    } else {
                        binding.btSportLatLonTv.setText("运动轨迹数据接收中..."+"\n"+latitude2longitudeBuffer.toString());
                        Log.d(TAG, "运动轨迹数据接收中，本帧" + pointCount + "条，等待后续数据...");
                    }
                }

                break;
        }
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkAvailable() {
        // Uses the application context and counts a network that is still connecting as available.
        Context context = MyApplication.getInstance();
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    /**
     * 判断GPS定位是否可用
     */
    public boolean isGpsEnabled() {
        // Only the GPS provider is checked, so getGeodeLocation refuses to start when GPS is off
        // even if network location is on.
        Context context = MyApplication.getInstance();
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Continuous high-accuracy updates every 1000 ms with addresses, Wi-Fi scanning and the
     * location cache enabled; GPS results are not preferred over network ones.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setGpsFirst(false);
        aMapLocationClientOption.setHttpTimeOut(30000);
        aMapLocationClientOption.setInterval(1000);
        aMapLocationClientOption.setNeedAddress(true);
        aMapLocationClientOption.setOnceLocation(false);
        aMapLocationClientOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so HTTP applies to every AMap client in the process, not
        // only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        aMapLocationClientOption.setSensorEnable(false);
        aMapLocationClientOption.setWifiScan(true);
        aMapLocationClientOption.setLocationCacheEnable(true);
        aMapLocationClientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return aMapLocationClientOption;
    }

    /**
     * 获取定位
     */
    public void getGeodeLocation() {
        // Fine and coarse location must both be granted already; this method never requests them
        // and just logs and returns.
        if(!XXPermissions.isGranted(MyApplication.getInstance(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            LogUtil.i("test==>未获得位置权限");
            return;
        }
        // Network and GPS must both be on; otherwise the reason is logged and sent as a Umeng
        // event and nothing starts.
        if(!isNetworkAvailable() || !isGpsEnabled()) {
            LogUtil.e("test===>getGeodeLocation网络不可用或GPS不可用");
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "app_location_event", "《获取定位错误》" + "-网络不可用或GPS不可用");
            return;
        }
        LogUtil.i("test===>getGeodeLocation");
        try {
            // Builds the client only once, attaching the default options and locationListener.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(MyApplication.getInstance());
                locationOption = getDefaultOption();
                locationClient.setLocationOption(locationOption);
                locationClient.setLocationListener(locationListener);
            }
            // stopGeoLocation runs before startLocation on every call, so a repeated press
            // restarts an already running client.
            stopGeoLocation();
            locationClient.startLocation();
        } catch (Exception e) {
            // Failures while creating or starting the client are logged and reported as a Umeng
            // event instead of propagating.
            LogUtil.e("test===>getGeodeLocation" + e.getMessage());
            String event = "《获取定位错误》" + "-" + e.getMessage();
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "app_location_event", event);
        }

    }
    /**
     * 停止定位
     */
    public void stopGeoLocation() {
        // Safe to call before the client exists; it then does nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
    //定位回调，处理定位结果
    AMapLocationListener locationListener = location -> {
        // Only fixes with error code 0 are used; failed fixes are dropped without any message.
        if (null != location && location.getErrorCode() == 0) {
            //定位类型
            String locationType = "定位类型: " + location.getLocationType() + "\n";
            //经度
            String longitudeInfo = "经    度    : " + location.getLongitude() + "\n";
            //纬度
            String latitudeInfo = "纬    度    : " + location.getLatitude() + "\n";
            //精度信息
            String accuracy = "精    度    : " + location.getAccuracy() + "米\n";
            //提供者信息
            String provider = "提供者    : " + location.getProvider() + "\n";
            //速度信息
            String speed = "速    度    : " + location.getSpeed() + "米/秒\n";
            //角度信息
            String bearing = "角    度    : " + location.getBearing() + "\n";
            //卫星个数
            String satellites = "星    数    : " + location.getSatellites() + "\n";
            //国家信息
            String country = "国    家    : " + location.getCountry() + "\n";
            //省信息
            String province = "省            : " + location.getProvince() + "\n";
            //城市信息
            String city = "市            : " + location.getCity() + "\n";
            //城市编码
            String cityCode = "城市编码 : " + location.getCityCode() + "\n";
            //区县信息
            String district = "区            : " + location.getDistrict() + "\n";
            //城区编码
            String adCode = "区域 码   : " + location.getAdCode() + "\n";
            //街道信息
            String address = "地    址    : " + location.getAddress() + "\n";
            //兴趣点
            String poiName = "兴趣点    : " + location.getPoiName() + "\n";
            Log.e("aaaa","定位成功"+location.getLongitude()+"纬度==="+location.getLatitude());

            // String.valueOf and Double.parseDouble round-trip a double exactly, so
            // currentLongitude and currentLatitude equal the fix's values.
            String longitude =String.valueOf(location.getLongitude());
            String latitude =String.valueOf(location.getLatitude());

            double currentLongitude = Double.parseDouble(longitude);
            double currentLatitude = Double.parseDouble(latitude);


            // Same conversion and encoding as the timer loop: GCJ-02 to WGS-84, sign flags from
            // the raw values, magnitudes in millionths through getHex8String.
            double[] convertLatLonInfo = CoordinateConverter.gcj02ToWgs84Precise(currentLatitude,currentLongitude);
            boolean isPositiveLongitude = isPositive(currentLongitude);
            long longitudeVal = Math.abs((long)(convertLatLonInfo[1] * 1000000));
            String longitudeMark = isPositiveLongitude ? "00" : "01";
            boolean isPositiveLatitude = isPositive(currentLatitude);
            long latitudeVal = Math.abs((long)(convertLatLonInfo[0] * 1000000));
            String latitudeMark = isPositiveLatitude ? "00" : "01";
            // Sent once per fix, so with the 1000 ms interval from getDefaultOption the device
            // gets about one coordinate command per second while updates run.
            String msg = "aabd0b01" + longitudeMark+ SportUtil.getHex8String(longitudeVal) + latitudeMark + SportUtil.getHex8String(latitudeVal);
            String sendData = bluetoothDeviceViewModel.sendDataSafety(msg,true);
            binding.cmdTv.setText("发送运动状态设置指令为="+sendData);
            binding.btSportLong2latTv.setText("当前经纬度为="+longitudeVal + "=="+latitudeVal);
            // Shows both the raw AMap coordinates and the converted ones, so the offset between
            // the two coordinate systems can be checked.
            binding.getLatLogTv1.setText("当前实际经纬度为="+longitude + "=="+latitude);
            binding.getLatLogTv2.setText("转成国际经纬度为="+convertLatLonInfo[1] + "=="+convertLatLonInfo[0]);
        }
    };

    /**
     * 判断是否为正数
     */
    public boolean isPositive(double num) {
        // Strictly greater than zero; 0.0 and -0.0 count as not positive and get the 01 flag.
        return num > 0;
    }

    /**
     * One day of synced activity; year is stored as the offset from 2000 and calories in the raw
     * unit that toString divides by 1000.
     */
    public static class ActivityData {
        public int year;
        public int month;
        public int day;
        public int steps;
        public int calories;
        public int distance;

        public ActivityData(int year, int month, int day, int steps, int calories, int distance) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.steps = steps;
            this.calories = calories;
            this.distance = distance;
        }

        /**
         * Adds 2000 to the year and shows calories with integer division by 1000, as
         * parseActivityData does.
         */
        @Override
        public String toString() {
            return String.format("%d/%02d/%02d: 步数=%d, 卡路里=%d, 距离=%dm",
                    2000 + year, month, day, steps, calories/1000, distance);
        }
    }

    /**
     * One synced heart-rate sample with its minute timestamp; year is stored as the offset from
     * 2000.
     */
    public static class HeartRateData {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int heartRate;

        public HeartRateData(int year, int month, int day, int hour, int minute, int heartRate) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.heartRate = heartRate;
        }

        @Override
        public String toString() {
            return String.format("%d/%02d/%02d %02d:%02d 心率=%dbpm",
                    2000 + year, month, day, hour, minute, heartRate);
        }
    }

    /**
     * One synced blood-oxygen sample; the format string escapes the percent sign as %% so it
     * prints literally.
     */
    public static class BloodOxygenData {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int bloodOxygen;

        public BloodOxygenData(int year, int month, int day, int hour, int minute, int bloodOxygen) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.minute = minute;
            this.bloodOxygen = bloodOxygen;
        }

        @Override
        public String toString() {
            return String.format("%d/%02d/%02d %02d:%02d 血氧=%d%%",
                    2000 + year, month, day, hour, minute, bloodOxygen);
        }
    }

    /**
     * One hour of synced neck-health data: total and hourly wear time in minutes plus five level
     * percentages.
     */
    public static class NeckHealthData {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int totalWearTime;
        public int hourlyWear;
        public int level1;
        public int level2;
        public int level3;
        public int level4;
        public int level5;

        /**
         * Arguments are taken in frame order, so the level percentages must be passed level1
         * through level5 as read from the five consecutive bytes.
         */
        public NeckHealthData(int year, int month, int day, int hour, int totalWearTime, int hourlyWear,
                              int level1, int level2, int level3, int level4, int level5) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.totalWearTime = totalWearTime;
            this.hourlyWear = hourlyWear;
            this.level1 = level1;
            this.level2 = level2;
            this.level3 = level3;
            this.level4 = level4;
            this.level5 = level5;
        }

        /**
         * Minutes always print as 00 because each record covers a whole hour.
         */
        @Override
        public String toString() {
            return String.format("%d/%02d/%02d %02d:00 总佩戴=%d分钟 该小时=%d分钟 L1=%d%% L2=%d%% L3=%d%% L4=%d%% L5=%d%%",
                    2000 + year, month, day, hour, totalWearTime, hourlyWear,
                    level1, level2, level3, level4, level5);
        }
    }

}
