/*
 * Runs a three-step neck sensor calibration: a button click advances currentStep, redraws the step
 * indicator, animation and texts, and sends that step's command, while notify frames from the
 * device report each step's result. The click handler and the frame parser share currentStep, and
 * a frame counts only when its step byte equals it. A step-1 success re-shows the button, a step-2
 * success moves the screen to step 3 on its own, and a step-3 success or any failure swaps to a
 * result page whose button closes the screen. A five-second countdown text runs during step 1
 * only.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityCervicalCalibrationBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;

/**
 * 颈椎传感器校准
 */
public class CervicalCalibrationActivity extends BaseDeviceActivity {

    private static final String TAG = "CervicalCalibrationActivity";
    private ActivityCervicalCalibrationBinding binding;
    /**
     * 0 means not started; 1 to 3 is the step whose result is awaited. The parser drops frames
     * whose step byte differs, and the success page resets it to 0.
     */
    private int currentStep = 0;

    /**
     * 标记当前步骤是否校准成功
     */
    private boolean isCurrentStepSuccess = false;

    // 总步骤数
    private static final int TOTAL_STEPS = 3;

    /**
     * Length of the step-one countdown in seconds; it is also the first number shown and the upper
     * bound clamped in onTick.
     */
    private static final int STEP_ONE_COUNTDOWN_SECONDS = 5;
    /**
     * Holds the running timer, or null when none runs; onFinish and stopStepOneCountdown both null
     * it, so a later stop skips the cancel.
     */
    private CountDownTimer stepOneCountdownTimer;
    /**
     * Last second written to the description, so each second is shown once even if more than one
     * tick lands in the same second.
     */
    private int stepOneCountdownLastSecond = STEP_ONE_COUNTDOWN_SECONDS;


    /**
     * Plain launch with no extras; the screen starts at step 0 from initInitialState.
     */
    public static void startActivity(Context context) {
        Intent intent1 = new Intent(context, CervicalCalibrationActivity.class);
        context.startActivity(intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCervicalCalibrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The enabled callback makes the system back gesture open the same exit dialog as the back
        // icon instead of finishing at once.
        registerBackPressedCallback();
        initView();
        initObserver();
    }

    private void registerBackPressedCallback() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showFinishDialog();
            }
        });
    }

    /**
     * Only the back icon gets its listener here; the action button is wired inside
     * initInitialState, which also sets the pre-calibration texts.
     */
    protected void initView() {

        binding.ivBack.setOnClickListener(onClickEvent);

        // 初始化状态
        initInitialState();

    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                showFinishDialog();
            } else if (v.getId() == R.id.btn_action) {
                // A click during syncing is dropped before any state changes, so currentStep stays
                // where it was.
                if (checkIsSyncing()) {
                    return;
                }

                // A step is advanced only when its command can be sent.
                if (!BluetoothDeviceViewModel.isConnected()) {
                    ToastUtils.show(getString(R.string.sport_mode_35));
                    return;
                }

                // 根据当前步骤执行不同操作
                if (currentStep == 0) {
                    //开始校准 - 发送第一步指令
                    currentStep++;
                    // currentStep is already 1 here, so startCalibration draws step 1 and sends
                    // the step-1 command.
                    startCalibration();
                    // 开始校准按钮点击
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_calibration_start_click");
                } else if (currentStep < TOTAL_STEPS) {
                    // 继续下一步骤
                    currentStep++;
                    updateStepUI();
                    // Example: after the step-1 success frame re-shows the button, a click makes
                    // currentStep 2, switches the screen to step 2 (which hides the button again)
                    // and sends the step-2 command. At currentStep 3 neither branch runs.
                    sendCalibrationCommand(currentStep);

                }
            }
        }
    };

    private void initObserver() {
        // Every notify frame from the shared device view model reaches the parser, which ignores
        // anything that is not a calibration reply.
        deviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, value -> {
            parseCalibrationResult(value);
        });
    }

    /**
     * 解析校准返回结果
     * A5 BC XX 0D [步骤] [结果]
     */
    private void parseCalibrationResult(byte[] value) {
        // Six bytes is the minimum because the step and result sit at indexes 4 and 5; index 2 is
        // not read.
        if (value == null || value.length < 6) return;

        if (value[0] != (byte) 0xA5 || value[1] != (byte) 0xBC) return;

        byte command = value[3];
        // Only command 0x0D is a calibration reply; other device notifications on the same stream
        // stop here.
        if (command != 0x0D) return;

        // Bytes are read as unsigned, so step and result range from 0 to 255 instead of going
        // negative.
        int step = FmUtils.toUnsignedInt(value[4]);
        int result = FmUtils.toUnsignedInt(value[5]);

        Log.d(TAG, "收到校准返回 - 步骤：" + step + ", 结果：" + (result == 0 ? "成功" : "失败"));

        // Stale or early replies are dropped: for example a step-1 reply arriving after the user
        // moved to step 2 is logged and ignored.
        if (step != currentStep) {
            Log.w(TAG, "步骤不匹配 - 当前步骤：" + currentStep + ", 返回步骤：" + step);
            return;
        }

        if (result == 0) {
            // A step-2 success advances to step 3 without a click: currentStep becomes 3 and the
            // step-3 screen is drawn, and the success handler then changes nothing for step 2. A
            // following step-3 success frame matches currentStep and opens the success page.
            if (step == 2) {
                currentStep = 3;
                updateStepUI();
            }
            // 校准成功
            onCalibrationStepSuccess(step);
        } else {
            // 校准失败
            onCalibrationStepFailed(step);
        }
    }

    /**
     * For step 1 the action button comes back for the next click; step 2 needs no UI change here;
     * step 3 or higher shows the success page.
     */
    private void onCalibrationStepSuccess(int step) {
        Log.d(TAG, "第" + step + "步校准成功");
        isCurrentStepSuccess = true;
        // runOnUiThread runs the block immediately when already on the main thread, as LiveData
        // observers are, so the UI changes before the parser returns.
        runOnUiThread(() -> {
            if (step < TOTAL_STEPS) {
                if (step == 1) {
                    binding.btnAction.setVisibility(View.VISIBLE);
                }
            } else {
                // 最后一步完成，显示成功页面
                showCalibrationSuccess();
            }
        });
    }

    /**
     * Any nonzero result byte counts as a failure at whichever step and leads to the same failure
     * page.
     */
    private void onCalibrationStepFailed(int step) {
        Log.e(TAG, "第" + step + "步校准失败");
        isCurrentStepSuccess = false;
        runOnUiThread(() -> {
            // 校准失败结果弹窗展示
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_calibration_failure_exposure", "第" + step + "步校准失败");

            // 显示失败页面
            showCalibrationFailed();
        });
    }

    /**
     * 发送校准指令
     */
    private void sendCalibrationCommand(int step) {
        // The caller checks the connection before advancing currentStep and the UI.
        if (!BluetoothDeviceViewModel.isConnected()) {
            ToastUtils.show(getString(R.string.sport_mode_35));
            return;
        }
        // setNeckSensorCalibration(step) is called while the log message is built, and Java
        // evaluates the argument even when the log level is off; removing this log line would also
        // drop that call.
        Log.d(TAG, "发送校准指令 - 步骤：" + step + ", 指令：" + SportsDeviceCommandUtil.setNeckSensorCalibration(step));
    }

    /**
     * A new dialog is built on each call; confirm dismisses and closes the screen, cancel only
     * dismisses and leaves calibration state as it was.
     */
    private void showFinishDialog() {
        View inflate = View.inflate(this, R.layout.dialog_new_msg, null);
        CommonDialog exitDialog = new CommonDialog(this, inflate);
        exitDialog.setGravity(Gravity.CENTER);
        exitDialog.setWidth(-1);
        exitDialog.showDialog();

        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvMessage = inflate.findViewById(R.id.tv_message);
        TextView btnConfirm = inflate.findViewById(R.id.btn_confirm);
        TextView btnCancel = inflate.findViewById(R.id.btn_cancel);

        tvTitle.setVisibility(View.VISIBLE);
        // Only the title is used; the message view is hidden.
        tvMessage.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.sport_mode_122));
        btnConfirm.setText(R.string.sa_app_exit);
        btnCancel.setText(R.string.sa_cancel);

        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 退出弹窗确定按钮点击
                exitDialog.dismissDialog();

                finish();
            }
        });

        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 退出弹窗取消按钮点击
                exitDialog.dismissDialog();
            }
        });
    }

    /**
     * 开始校准
     */
    private void startCalibration() {
        // The indicator is made visible before step 1 is drawn, since the initial state hides it.
        binding.clStepIndicator.setVisibility(View.VISIBLE);
        updateStepUI();
        sendCalibrationCommand(currentStep);

        // The button stays hidden until the step-1 success frame brings it back, so the user
        // cannot move on before the device answers.
        binding.btnAction.setVisibility(View.GONE);
    }

    /**
     * 更新步骤UI
     */
    private void updateStepUI() {

        // 更新步骤指示器
        updateStepIndicator();

        // Each case draws only what changes at that step; step 0 or a value above 3 refreshes only
        // the indicator.
        switch (currentStep) {
            case 1:
                // 第一步
                binding.tvDescription.setTypeface(binding.tvDescription.getTypeface(), Typeface.BOLD);
                binding.tvDescription.setTextColor(getColor(R.color.seven_color1));
                binding.tvSubHint.setVisibility(View.GONE);
                // The countdown writes the description right away, so step one needs no setText of
                // its own.
                startStepOneCountdown();
                binding.btnAction.setText(getString(R.string.sport_mode_57));
                // Both connector lines start light here; steps 2 and 3 turn them darker one at a
                // time.
                binding.viewLine1.setBackgroundColor(Color.parseColor("#D7E0F4"));
                binding.viewLine2.setBackgroundColor(Color.parseColor("#D7E0F4"));
                loadGif(R.drawable.cervical_one);

                // 第一步进度提示页曝光
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_calibration_step_progress", "第一步");
                break;

            case 2:
                // 第二步
                stopStepOneCountdown();
                // The countdown is stopped first so no pending tick can overwrite this text
                // afterwards.
                binding.tvDescription.setText(R.string.sport_mode_118);
                binding.btnAction.setVisibility(View.GONE);
                binding.viewLine1.setBackgroundColor(Color.parseColor("#6696E6"));
                loadGif(R.drawable.cervical_two);

                // 开始校准弹窗-第二步进度提示页曝光
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_calibration_step_progress", "第二步");
                break;

            case 3:
                // 第三步
                stopStepOneCountdown();
                // Same order as step 2: the countdown stops before the step-3 text is set.
                binding.tvDescription.setText(R.string.sport_mode_119);
                binding.btnAction.setText(R.string.sa_main_6);
                binding.btnAction.setVisibility(View.GONE);
                binding.viewLine2.setBackgroundColor(Color.parseColor("#6696E6"));
                loadGif(R.drawable.cervical_three);

                // 开始校准弹窗-第三步进度提示页曝光
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_calibration_step_progress", "第三步");
                break;
        }

    }

    /**
     * 更新步骤指示器
     */
    private void updateStepIndicator() {
        // 重置所有步骤状态
        binding.tvStep1.setAlpha(0.2f);
        binding.tvStep2.setAlpha(0.2f);
        binding.tvStep3.setAlpha(0.2f);

        // 根据当前步骤更新UI
        if (currentStep >= 1) {
            // Example: currentStep 2 leaves step 1 and step 2 at full opacity and step 3 at 0.2;
            // currentStep 0 leaves all three dimmed.
            binding.tvStep1.setAlpha(1f);
        }
        if (currentStep >= 2) {
            binding.tvStep2.setAlpha(1f);
        }
        if (currentStep >= 3) {
            binding.tvStep3.setAlpha(1f);
        }
    }

    /**
     * 加载GIF
     */
    private void loadGif(int drawableId) {
        // 使用Glide加载GIF
        Glide.with(this)
                .load(drawableId)
                .into(binding.ivAnimation);
    }

    /**
     * 加载静态图片
     */
    private void loadStaticImage(int drawableId) {
        // 使用Glide加载静态图片
        Glide.with(this)
                .load(drawableId)
                .into(binding.ivAnimation);

    }

    /**
     * 显示校准成功页面
     */
    private void showCalibrationSuccess() {
        // 校准成功弹窗曝光
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_calibration_success_exposure");

        stopStepOneCountdown();
        Log.d(TAG, getString(R.string.sport_mode_120));

        // Resetting to 0 makes later frames for steps 1 to 3 fail the step check, so they cannot
        // reopen a result page.
        currentStep = 0;

        binding.btnAction.setVisibility(View.VISIBLE);
        binding.btnAction.setText(R.string.sa_known);
        binding.clStepIndicator.setVisibility(View.GONE);

        // 显示结果区域
        binding.groupChecking.setVisibility(View.GONE);
        binding.groupResult.setVisibility(View.VISIBLE);

        // 设置成功状态
        binding.ivResult.setImageResource(R.drawable.ic_check_success);  // 成功
        binding.tvResult.setText(getString(R.string.sport_mode_120));

        // The action button now closes the screen instead of going through the step click handler.
        binding.btnAction.setOnClickListener(v -> finish());
    }

    /**
     * 显示校准失败页面
     */
    private void showCalibrationFailed() {
        // A failure can arrive during step 1, so the countdown must stop here or its ticks would
        // keep rewriting the description.
        stopStepOneCountdown();
        Log.e(TAG, "校准失败");

        // 修改按钮文字和事件
        binding.btnAction.setText(getString(R.string.sport_mode_155));
        binding.btnAction.setVisibility(View.VISIBLE);
        binding.clStepIndicator.setVisibility(View.GONE);

        // 显示结果区域
        binding.groupResult.setVisibility(View.VISIBLE);
        binding.groupChecking.setVisibility(View.GONE);

        // 设置失败状态
        binding.ivResult.setImageResource(R.drawable.sports_check_error);  // 失败
        binding.tvResult.setText(getString(R.string.sport_mode_121));

        // currentStep is left as it is; the button only closes the screen.
        binding.btnAction.setOnClickListener(v -> finish());
    }

    /**
     * 初始化状态
     */
    private void initInitialState() {
        // Resets every part the step and result screens change, so the screen opens at step 0 with
        // the indicator hidden and the checking group shown.
        stopStepOneCountdown();
        currentStep = 0;
        updateStepIndicator();
        binding.clStepIndicator.setVisibility(View.GONE);
        binding.tvDescription.setText(getString(R.string.sport_mode_115));
        binding.tvDescription.setVisibility(View.VISIBLE);
        binding.tvSubHint.setText(getString(R.string.sport_mode_113));
        binding.tvSubHint.setVisibility(View.VISIBLE);
        binding.btnAction.setText(getString(R.string.sport_mode_116));
        // The action button is bound to the step handler here; the result pages later replace this
        // listener with one that finishes.
        binding.btnAction.setOnClickListener(onClickEvent);
        loadStaticImage(R.drawable.cervical_static);
        binding.groupResult.setVisibility(View.GONE);
        binding.groupChecking.setVisibility(View.VISIBLE);
    }

    private void startStepOneCountdown() {
        // Any earlier timer is cancelled first so only one countdown writes the description.
        stopStepOneCountdown();
        stepOneCountdownLastSecond = STEP_ONE_COUNTDOWN_SECONDS;
        updateStepOneCountdownText(STEP_ONE_COUNTDOWN_SECONDS);

        // Ticks every second for five seconds in total; the text already reads 5 before the first
        // tick.
        stepOneCountdownTimer = new CountDownTimer(STEP_ONE_COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: a tick with 3,985 ms left gives ceil(3.985) = 4, below the last shown
                // 5, so 4 is written; a tick with 4,990 ms left gives 5 and writes nothing.
                // Clamping keeps the value between 1 and 5.
                int currentSecond = (int) Math.ceil(millisUntilFinished / 1000.0d);
                int boundedSecond = Math.max(1, Math.min(STEP_ONE_COUNTDOWN_SECONDS, currentSecond));
                if (boundedSecond < stepOneCountdownLastSecond) {
                    stepOneCountdownLastSecond = boundedSecond;
                    updateStepOneCountdownText(boundedSecond);
                }
            }

            @Override
            public void onFinish() {
                // The text keeps the last second written; only the reference is cleared so a later
                // stop has nothing to cancel.
                stepOneCountdownTimer = null;
            }
        };
        stepOneCountdownTimer.start();
    }

    private void stopStepOneCountdown() {
        if (stepOneCountdownTimer != null) {
            stepOneCountdownTimer.cancel();
            stepOneCountdownTimer = null;
        }
    }

    private void updateStepOneCountdownText(int seconds) {
        String template = getString(R.string.sport_mode_117);
        // Only the first run of digits in the string resource is replaced with the remaining
        // seconds, so the resource must contain a number for the count to appear.
        String content = template.replaceFirst("\\d+", String.valueOf(seconds));
        binding.tvDescription.setText(content);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from touching the binding after the activity is destroyed.
        stopStepOneCountdown();
        super.onDestroy();
    }
}
