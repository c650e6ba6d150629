/*
 * Runs one heart-rate or blood-oxygen measurement on the connected device inside a dimmed,
 * centered dialog. The type argument sets the title, unit and animation in onCreate. onViewCreated
 * builds the view, sends the start command and observes the application-wide Bluetooth notify
 * LiveData; parseDeviceData turns its frames into moves between the measuring, failed and complete
 * states. Heart rate completes on a 5-second timer started by the first in-progress frame, while
 * oxygen completes when the device reports a completion status. When the view is destroyed, the
 * last nonzero value is uploaded once, the stop command is sent and the EventBus subscription is
 * dropped.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.DialogMeasureBinding;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.bean.HeartRateBatchSaveRequest;
import com.fenmelor.calmevik.newui.sports.bean.Spo2BatchSaveRequest;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康测量弹窗Fragment
 * 支持心率测量和血氧测量，通过 measureType 区分
 * 使用 DialogFragment 实现弹窗
 */
public class HealthMeasureDialogFragment extends DialogFragment {

    private static final String TAG = "HealthMeasureDialogFragment";
    /**
     * Bundle key for the measure type. Arguments survive recreation of the fragment, so the type
     * is read back in onCreate.
     */
    private static final String ARG_MEASURE_TYPE = "measure_type";

    /** 测量类型：心率 */
    public static final int TYPE_HEART_RATE = 1;
    /** 测量类型：血氧 */
    public static final int TYPE_SPO2 = 2;

    private DialogMeasureBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    // 测量状态
    public static final int STATE_MEASURING = 1;  // 测量中
    public static final int STATE_SUCCESS = 2;    // 检测成功
    public static final int STATE_FAILED = 3;     // 检测失败
    public static final int STATE_COMPLETE = 4;    // 测量完成

    /**
     * Decides what the action button does. Start and restart set it to measuring; the update
     * methods set it to failed or complete.
     */
    private int currentState = STATE_MEASURING;
    private int measureType = TYPE_HEART_RATE;  // 测量类型
    /**
     * Last value taken from a device frame. It is uploaded on destroy only when above zero, which
     * is why a failed frame resets it to 0.
     */
    private int currentValue = 0;                // 当前测量值
    /**
     * Prevents a second upload if onDestroyView runs again on the same instance.
     */
    private boolean hasUploadedFinalValue = false;
    /**
     * Set by stop. parseDeviceData and the timer runnable both return early while it is true.
     */
    private boolean isCancelled = false;         // 测量状态控制
    /**
     * True from start or restart until the complete state or a stop. updateValue writes the
     * display only while it is true, and the failed path leaves it set.
     */
    private boolean isMeasuring = false;         // 测量是否正在进行
    /**
     * Allows one 5-second timer per measurement round; start and restart reset it.
     */
    private boolean hasStartedHeartRateCompleteTimer = false;

    /**
     * Uses the main looper, so the delayed runnable can touch views directly.
     */
    private final Handler heartRateHandler = new Handler(Looper.getMainLooper());
    private final Runnable heartRateCompleteRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 5 seconds after it is posted. It re-checks that this is a heart-rate
            // measurement, that it was not stopped and that the fragment is still added, then
            // sends the stop command and switches to the heart-rate complete view.
            if (measureType != TYPE_HEART_RATE || isCancelled || !isAdded()) {
                return;
            }
            SportsDeviceCommandUtil.setHeartRateMeasure(false);
            updateUIHeartForComplete();
        }
    };

    // 自定义配置属性
    private String customTitle;        // 自定义标题
    private String customUnit = "BPM";         // 自定义单位
    /**
     * Used for the center icon and for the result icon in the heart-rate complete view. The type
     * config does not change it.
     */
    private int centerIconResId = R.drawable.ic_sports_bp;     // 自定义中央图标资源ID
    /**
     * Both branches of the type config overwrite this in onCreate.
     */
    private int centerGif = R.drawable.sports_heart_ing;
    private boolean centerIconVisible = true; // 中央图标是否可见

    /**
     * 创建 Fragment 实例
     *
     * @param measureType 测量类型：TYPE_HEART_RATE 或 TYPE_SPO2
     */
    public static HealthMeasureDialogFragment newInstance(int measureType) {
        // The type travels through arguments, so it is kept when the system recreates the dialog.
        HealthMeasureDialogFragment fragment = new HealthMeasureDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MEASURE_TYPE, measureType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对话框样式
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogTheme);

        // 获取测量类型参数
        if (getArguments() != null) {
            // If the key is missing, the type falls back to heart rate.
            measureType = getArguments().getInt(ARG_MEASURE_TYPE, TYPE_HEART_RATE);
        }

        // 根据测量类型设置默认配置
        applyMeasureTypeConfig();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageWrap) {
        // For code 400 the handler does nothing while the ViewModel still reports a connection.
        // Otherwise it shows a toast and dismisses, and onDestroyView then uploads any value and
        // sends the stop command.
        if (messageWrap.getEventCode() == 400) {
            // 设备断开连接时提示并关闭弹窗
            if (BluetoothDeviceViewModel.isConnected()) {
                return;
            }
            ToastUtils.show(getString(R.string.h_main_11));
            dismissAllowingStateLoss();
        }
    }

    /**
     * 根据 measureType 应用默认配置
     */
    private void applyMeasureTypeConfig() {
        // Any type other than SpO2 gets the heart-rate setup.
        if (measureType == TYPE_SPO2) {
            // 血氧测量默认配置
            customTitle = getString(R.string.sport_mode_204);
            customUnit = "%";

            centerIconVisible = false;
            centerGif = R.drawable.blood_oxygen;

        } else {
            // 心率测量默认配置
            customTitle = getString(R.string.sport_mode_104);
            customUnit = "BPM";

            centerIconVisible = true;
            centerGif = R.drawable.heart_rate;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMeasureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters. The ViewModel must exist before startMeasure observes it, and the view is
        // configured before the measuring UI is applied. EventBus registration comes last.
        initViewModel();
        initView();
        startMeasure();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置对话框窗口：自适应大小、居中、背景和遮罩
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            int widthPx = requireContext().getResources().getDisplayMetrics().widthPixels;
            // Wrap-content size lets the layout decide the dialog size. A dim amount of 0.7
            // darkens the screen behind it.
            window.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_17_health_white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.7f);
        }
    }

    private void initViewModel() {
        // 使用 Application 级别的共享 ViewModel
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    private void initView() {
        // 应用自定义配置
        applyCustomSettings();

        // 操作按钮：测量中停止，失败后重新测量，完成后关闭
        binding.btnAction.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                // While measuring the button stops, after a failure it retries, and after a result
                // it closes.
                if (currentState == STATE_MEASURING) {
                    stopMeasure();
                } else if (currentState == STATE_FAILED) {
                    restartMeasure();
                } else if (currentState == STATE_SUCCESS || currentState == STATE_COMPLETE) {
                    dismissAllowingStateLoss();
                }
            }
        });

    }

    /**
     * 应用自定义配置
     * 在 initView() 中调用
     */
    private void applyCustomSettings() {
        // Returns early if called before the binding exists.
        if (binding == null) {
            return;
        }

        // 设置自定义标题
        if (customTitle != null) {
            binding.tvStatusTitle.setText(customTitle);
        }

        // 设置单位
        if (customUnit != null) {
            binding.tvUnit.setText(customUnit);
        }

        // 设置中央图标
        binding.ivCenterIcon.setImageResource(centerIconResId);

        // 加载 GIF 动画（根据measureType显示不同的心跳/血氧图标）
        Glide.with(requireContext())
                .load(centerGif)
                .into(binding.ivCheckingGif);

        // 设置中央图标显示/隐藏
        binding.ivCenterIcon.setVisibility(centerIconVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 开始测量（根据 measureType 发送不同的指令）
     */
    public void startMeasure() {
        if (measureType == TYPE_HEART_RATE) {
            Log.d(TAG, "开始心率测量");
        } else {
            Log.d(TAG, "开始血氧测量");
        }
        // Per-round state is reset and any pending timer is removed before the UI changes and the
        // device command goes out, so frames arriving right after the command see a clean
        // measuring state.
        currentState = STATE_MEASURING;
        isCancelled = false;
        isMeasuring = true;  // 开始测量，设置为 true

        currentValue = 0;
        hasStartedHeartRateCompleteTimer = false;
        cancelHeartRateCompleteTimer();
        updateUIForMeasuring();

        // 观察蓝牙设备数据
        observeBluetoothData();

        // 发送开始测量指令（根据 measureType 发送不同的指令）
        if (measureType == TYPE_HEART_RATE) {
            // The command is sent after observing has begun, so the device's first reply is not
            // missed.
            SportsDeviceCommandUtil.setHeartRateMeasure(true);
        } else {
            SportsDeviceCommandUtil.setSpO2Measure(true);
        }
    }

    /**
     * 观察蓝牙设备数据
     */
    private void observeBluetoothData() {
        // Creates the shared ViewModel if startMeasure runs before initViewModel has done so.
        if (bluetoothDeviceViewModel == null) {
            initViewModel();
        }

        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            // LiveData hands a new observer its current value at once, and that value is a frame
            // from before this measurement. The observer drops the first delivery only if it is
            // that same array, then forgets it, so every later frame is parsed, even an identical
            // one.
            private byte[] staleFrame = bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.getValue();

            @Override
            public void onChanged(byte[] data) {
                byte[] previousFrame = staleFrame;
                staleFrame = null;
                if (previousFrame != null && data == previousFrame) {
                    return;
                }
                if (data != null && data.length > 0) {
                    parseDeviceData(data);
                }
            }
        });
    }

    /**
     * 解析设备数据
     */
    private void parseDeviceData(byte[] data) {
        // Frames shorter than 4 bytes are dropped, and so is every frame that arrives after stop.
        if (data == null || data.length < 4 || isCancelled) {
            return;
        }

        Log.d(TAG, "收到设备数据: " + HexUtil.encodeHexStr(data));

        // Only frames whose second byte is 0xBC are handled; the fourth byte selects the sub-type.
        if (data[1] == (byte) 0xBC) {
            byte mode = data[3];
            // Modes 0x08 and 0x09 only log the device's measuring status and do not change state.
            if (mode == 0x08 || mode == 0x09) {
                int status = FmUtils.toUnsignedInt(data[4]);
                Log.d(TAG, "主动心率测量状态：" + (status == 1 ? getString(R.string.sport_mode_116) : "关闭"));
                
                if (status == 1) {
                // 设备已开始测量
                Log.d(TAG, "设备已开始心率测量");
                }
            }
            else if (mode == 0x04) {  //血氧

                // The date and time bytes only build the log line; they are not stored or
                // uploaded.
                StringBuilder stringBuilder = new StringBuilder();
                int year = FmUtils.toUnsignedInt(data[4]);
                int month = FmUtils.toUnsignedInt(data[5]);
                int day = FmUtils.toUnsignedInt(data[6]);
                int hour = FmUtils.toUnsignedInt(data[7]);
                int minute = FmUtils.toUnsignedInt(data[8]);
                stringBuilder.append(year)     //年
                        .append("年")
                        .append(month)     //月
                        .append("月")
                        .append(day)    //日
                        .append("日");

                String hourStr = String.valueOf(hour);
                String minuteStr = String.valueOf(minute);
                // Pads to two digits for the log. For example, hour 8 and minute 5 give "08:05".
                if (hourStr.length() == 1) {
                    hourStr = "0" + hourStr;
                }
                if (minuteStr.length() == 1) {
                    minuteStr = "0" + minuteStr;
                }

                int value = FmUtils.toUnsignedInt(data[9]);
                currentValue = value;
                StringBuilder SpO2Str = new StringBuilder();
                SpO2Str.append(value).append("%");
                LogUtil.d(stringBuilder.toString()+ hourStr + ":" + minuteStr +  "=血氧值=" + SpO2Str.toString()+ "\n");

                int status = FmUtils.toUnsignedInt(data[10]);


                // Status 255 means measuring and 3 means failed, per the inline comments. The SpO2
                // value is stored in currentValue before the status check; a failed frame clears
                // it, so nothing is uploaded.
                if (status == 255) { // 0xFF：测量中
                    updateUIForMeasuringOn();
                    updateValue(value);
                } else if (status == 3) {
                    currentValue = 0;
                    updateUIForFailed();
                } else if (status == 4) {
                    updateValue(value);
                    updateUIForComplete();
                }
            } else if(data[3] == 0x05) {  //心率
                StringBuilder stringBuilder = new StringBuilder();
                int year = FmUtils.toUnsignedInt(data[4]);
                int month = FmUtils.toUnsignedInt(data[5]);
                int day = FmUtils.toUnsignedInt(data[6]);
                int hour = FmUtils.toUnsignedInt(data[7]);
                int minute = FmUtils.toUnsignedInt(data[8]);
                stringBuilder.append(year)     //年
                        .append("年")
                        .append(month)     //月
                        .append("月")
                        .append(day)    //日
                        .append("日");

                String hourStr = String.valueOf(hour);
                String minuteStr = String.valueOf(minute);
                if (hourStr.length() == 1) {
                    hourStr = "0" + hourStr;
                }
                if (minuteStr.length() == 1) {
                    minuteStr = "0" + minuteStr;
                }

                int value = FmUtils.toUnsignedInt(data[9]);
                int status = FmUtils.toUnsignedInt(data[10]);
                // Only statuses 255 and 3 are handled for heart rate. The first in-progress frame
                // starts the 5-second timer, and the runnable decides when the measurement
                // completes.
                if (status == 255) { // 0xFF：测量中，启动完成计时
                    Log.d(TAG, "收到心率数据：" + value + " BPM");
                    currentValue = value;
                    startHeartRateCompleteTimerIfNeeded();
                    updateUIForMeasuringOn();
                    updateValue(value);
                } else if (status == 3) {
                    currentValue = 0;
                    updateUIForFailed();

                }

            }
        }
    }

    /**
     * 更新测量值（统一更新，根据 measureType 自动处理）
     */
    private void updateValue(int value) {
        // Values are shown only while measuring and not stopped, so frames after the complete
        // state leave the shown number alone. Both value views are written, so either layout shows
        // it.
        if (isMeasuring && !isCancelled) {
            currentValue = value;
            if (binding != null) {
                binding.tvHeartRateValue.setText(String.valueOf(value));
                binding.tvOxgenValue.setText(String.valueOf(value));
            }
        }
    }

    /**
     * 停止测量并关闭弹窗
     */
    private void stopMeasure() {

        if (measureType == TYPE_HEART_RATE) {
            Log.d(TAG, "停止心率测量");
        } else {
            Log.d(TAG, "停止血氧测量");
        }
        // 停止测量
        isCancelled = true;  // 设置取消标志
        isMeasuring = false;  // 设置测量状态为 false
        cancelHeartRateCompleteTimer();

        // 关闭弹窗
        dismissAllowingStateLoss();
    }

    private void uploadFinalMeasureValue() {
        // Skips a repeat call and a zero value, for example a round that failed or never received
        // a frame.
        if (hasUploadedFinalValue || currentValue <= 0) {
            return;
        }
        hasUploadedFinalValue = true;

        // The time is taken at upload (dialog close), not from the timestamp in the device frame.
        // It uses ASCII digits, e.g. "2024-03-01 08:05:09" style.
        String measureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Each upload carries one record. A type other than heart rate or SpO2 uploads nothing.
        if (measureType == TYPE_HEART_RATE) {
            HeartRateBatchSaveRequest.Record record = new HeartRateBatchSaveRequest.Record();
            record.setValue(currentValue);
            record.setMeasureTime(measureTime);

            HeartRateBatchSaveRequest request = new HeartRateBatchSaveRequest();
            request.setRecords(Collections.singletonList(record));
            sendFinalMeasureRequest("heartRate/batchSave", request, "心率");
        } else if (measureType == TYPE_SPO2) {
            Spo2BatchSaveRequest.Record record = new Spo2BatchSaveRequest.Record();
            record.setValue(currentValue);
            record.setMeasureTime(measureTime);

            Spo2BatchSaveRequest request = new Spo2BatchSaveRequest();
            request.setRecords(Collections.singletonList(record));
            sendFinalMeasureRequest("spo2/batchSave", request, "血氧");
        }
    }

    private void sendFinalMeasureRequest(String api, Object requestBody, String measureName) {
        // Nothing waits on this request. The handler is built on the application rather than on
        // this fragment, whose view is already being destroyed when this runs.
        RetrofitRequest.sendPostBodyRequest(
                "https://app.vendor.example/mystery/" + api,
                requestBody,
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BaseCommonResult result) {
                        Log.d(TAG, measureName + "最后测量值上传成功");
                        // The log above runs for any result. The event for other EventBus
                        // subscribers is posted only for a non-null result whose code is 200.
                        if (result != null && result.getCode() != null && result.getCode() == 200) {
                            EventBus.getDefault().post(new HealthMeasureUploadSuccessEvent());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        Log.d(TAG, measureName + "最后测量值上传失败");
                    }
                }
        );
    }

    /**
     * 重新开始测量（检测失败后）
     */
    private void restartMeasure() {
        // Same reset as startMeasure but without observing again. The observer added at the first
        // start stays attached for the view's lifetime.
        currentState = STATE_MEASURING;
        isCancelled = false;
        isMeasuring = true;  // 开始测量，设置为 true
        currentValue = 0;
        hasStartedHeartRateCompleteTimer = false;
        cancelHeartRateCompleteTimer();
        updateUIForMeasuring();

        // 发送开始测量指令（根据 measureType 发送不同的指令）
        if (measureType == TYPE_HEART_RATE) {
            SportsDeviceCommandUtil.setHeartRateMeasure(true);
        } else {
            SportsDeviceCommandUtil.setSpO2Measure(true);
        }
    }

    /**
     * Sets both the fragment flag and the existing dialog, since the dialog may already be showing
     * when the state changes.
     */
    private void updateDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * 更新UI为测量中（通用）
     */
    private void updateUIForMeasuring() {
        if (binding == null) {
            return;
        }

        // Not cancelable while measuring, so back presses and outside taps cannot close it
        // mid-measurement. The failed and complete states make it cancelable again.
        updateDialogCancelable(false);
        binding.ivStatusError.setVisibility(View.GONE);
        binding.llValue.setVisibility(View.GONE);
        binding.llValueOxgen.setVisibility(View.GONE);
        binding.ivCheckingGif.setVisibility(View.VISIBLE);
        binding.rlChecking.setVisibility(View.VISIBLE);
        binding.tvStatusHint.setVisibility(View.VISIBLE);

        binding.tvStatusTitle.setText(customTitle);
        binding.tvStatusHint.setText(getString(R.string.sport_mode_105));
        binding.tvHeartRateValue.setText("0");
        int color2 = requireContext().getColor(R.color.white);
        binding.tvHeartRateValue.setTextColor(color2);
        // 测量阶段按钮使用测量中的默认样式
        binding.btnAction.setText(getString(R.string.sport_mode_39));
        binding.btnAction.setTextColor(Color.parseColor("#FF6060"));
    }

    /**
     * 收到测量数据后显示数值（仅测量中）
     */
    private void updateUIForMeasuringOn() {
        if (binding == null) {
            return;
        }

        // Keeps frames that arrive after a failure or completion from bringing back the live value
        // row.
        if (currentState != STATE_MEASURING){
            return;
        }

        binding.llValue.setVisibility(View.VISIBLE);
        binding.tvStatusHint.setVisibility(View.GONE);
    }

    /**
     * 更新UI为检测失败（通用）
     */
    private void updateUIForFailed() {
        if (binding == null) {
            return;
        }
        // Removes the heart-rate timer first so it cannot turn this failure into a completion 5
        // seconds later. The stop command for the current type is sent below.
        cancelHeartRateCompleteTimer();
        currentState = STATE_FAILED;
        updateDialogCancelable(true);
        binding.ivStatusError.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the value row's space, unlike the GONE used in the other states.
        binding.llValue.setVisibility(View.INVISIBLE);
        binding.ivCheckingGif.setVisibility(View.GONE);
        binding.rlChecking.setVisibility(View.GONE);
        binding.tvStatusHint.setVisibility(View.GONE);
        binding.tvStatusTitle.setText(getString(R.string.sport_mode_106));
        binding.btnAction.setText(getString(R.string.sport_mode_107));
        binding.btnAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        if (measureType == TYPE_HEART_RATE) {
            SportsDeviceCommandUtil.setHeartRateMeasure(false);
        } else {
            SportsDeviceCommandUtil.setSpO2Measure(false);
        }
    }

    /**
     * 更新UI为完成（通用）
     */
    private void updateUIForComplete() {
        if (binding == null) {
            return;
        }

        // Called only from the oxygen status-4 frame, hence the fixed percent unit and the hidden
        // icon.
        isMeasuring = false;  // 测量完成，设置为 false
        currentState = STATE_COMPLETE;
        updateDialogCancelable(true);
        binding.llValue.setVisibility(View.GONE);
        binding.llValueIcon.setVisibility(View.GONE);
        binding.llValueOxgen.setVisibility(View.VISIBLE);
        binding.llComplete.setVisibility(View.VISIBLE);

        binding.unitTv.setText("%");
        binding.ivCheckingGif.setVisibility(View.GONE);
        binding.rlChecking.setVisibility(View.GONE);
        binding.tvStatusHint.setVisibility(View.GONE);
        binding.tvStatusTitle.setText(getString(R.string.sport_mode_225));
        // 完成阶段按钮使用完成态样式
        binding.btnAction.setText(getString(R.string.sa_main_6));
        binding.btnAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }

    /**
     * 收到首个心率数据 5 秒后切入完成态，后续即使仍有实时数据也不再覆盖。
     */
    private void updateUIHeartForComplete() {
        if (binding == null) {
            return;
        }
        // After this, later in-progress frames no longer change the view, because the state is
        // complete and isMeasuring is false. The heart-rate branch still copies their value into
        // currentValue.
        cancelHeartRateCompleteTimer();
        isMeasuring = false;  // 测量完成，设置为 false
        currentState = STATE_COMPLETE;
        updateDialogCancelable(true);

        binding.llValue.setVisibility(View.GONE);
        binding.llValueOxgen.setVisibility(View.VISIBLE);
        binding.llComplete.setVisibility(View.VISIBLE);
        binding.llValueIcon.setVisibility(View.VISIBLE);

        binding.llValueIcon.setImageResource(centerIconResId);
        binding.unitTv.setText(getText(R.string.sport_mode_98));
        binding.ivCheckingGif.setVisibility(View.GONE);
        binding.rlChecking.setVisibility(View.GONE);
        binding.tvStatusHint.setVisibility(View.GONE);

        binding.tvStatusTitle.setText(getText(R.string.sport_mode_238));
        binding.btnAction.setText(getString(R.string.sa_main_6));
        binding.btnAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }

    private void startHeartRateCompleteTimerIfNeeded() {
        // Starts only for heart rate, once per round, and only while still measuring and not
        // stopped.
        if (measureType != TYPE_HEART_RATE || hasStartedHeartRateCompleteTimer || isCancelled
                || currentState != STATE_MEASURING) {
            return;
        }
        hasStartedHeartRateCompleteTimer = true;
        // Fires 5000 ms after the first in-progress heart-rate frame of the round.
        heartRateHandler.postDelayed(heartRateCompleteRunnable, 5000);
    }

    private void cancelHeartRateCompleteTimer() {
        heartRateHandler.removeCallbacks(heartRateCompleteRunnable);
    }

    @Override
    public void onDestroyView() {
        // 上传最后一次测量值
        uploadFinalMeasureValue();
        super.onDestroyView();
        // Removes the timer so its runnable cannot send commands after the view is gone.
        cancelHeartRateCompleteTimer();
        binding = null;

        // 发送停止测量指令（根据 measureType 发送不同的指令）
        if (measureType == TYPE_HEART_RATE) {
            SportsDeviceCommandUtil.setHeartRateMeasure(false);
        } else {
            SportsDeviceCommandUtil.setSpO2Measure(false);
        }

        // Unregisters the subscriber registered in onViewCreated, so the registration lasts
        // exactly as long as the view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示弹窗 / Show dialog
     *
     * @param fragmentManager FragmentManager / FragmentManager
     */
    public void showDialog(FragmentManager fragmentManager) {
        // Skips show when this instance is already added, so a second call does not add it twice.
        if (!isAdded()) {
            show(fragmentManager, "HealthMeasureDialog");
        }
    }

    /**
     * 显示弹窗（使用 Activity 的 FragmentManager）/ Show dialog (using Activity's FragmentManager)
     *
     * @param activity Activity / Activity
     */
    public void showDialog(FragmentActivity activity) {
        showDialog(activity.getSupportFragmentManager());
    }

    /**
     * True only between a start and a completion or stop; a failed round leaves it true.
     */
    public boolean isMeasuring() {
        return isMeasuring;
    }
}
