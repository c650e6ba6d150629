/*
 * Full-screen dialog fragment for live speech-to-text: it shows a running timer, a waveform built
 * from raw audio chunks, and an editable box holding the recognition text. No audio is captured
 * here; each button press sends a RealTimeRecordBean command ("start_recording", "stop_recording",
 * "complete" or "back") to onConfirmStringListener, and the host pushes data back through
 * setAudioData, setAsrResult and setIsSelected or upSelected. The timer is one repeating task on a
 * single-thread executor, and the volatile isPaused flag gates its ticks, so pausing only skips
 * ticks until stopTimer cancels the task. The ViewModel comes from the host activity and must
 * exist before onCreateView binds it.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.RealTimeRecordBean;
import com.calmevik.magic_voice.databinding.DialogRealTimeRecordingToTextBinding;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivity;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivityCopy;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceHomeViewModelCopy;
import com.socks.library.KLog;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 实时录音转文字
 */
public class DialogRealTimeRecordingToText extends DialogFragment {

    /**
     * Null until onCreateView runs; dismissDialog and hideSoft check it, but the other methods
     * assume the view exists.
     */
    private DialogRealTimeRecordingToTextBinding binding;

    private InputMethodManager imm;

    /**
     * Receives every command this dialog sends; whenever it is null, the commands are dropped and
     * clickRecording does not start the timer either.
     */
    public OnConfirmStringListener onConfirmStringListener;

    /**
     * Kept here and invoked from onDismiss, because a DialogFragment owns its dialog's dismiss
     * callback.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Created on the first back press and reused after that; its confirm listener is replaced on
     * each showExitDialog call.
     */
    private DidoCommonDialog didoCommonDialog;

    /**
     * One thread, so ticks never overlap; onDestroy shuts it down and onCreate replaces it, which
     * lets the same instance be shown again.
     */
    ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /**
     * Handle to the repeating timer task; only stopTimer cancels it.
     */
    private ScheduledFuture<?> future;
    /**
     * Elapsed seconds: the executor thread increments it, and the runnable posted to the UI thread
     * reads it when that runnable runs.
     */
    private int count = 0;
    /**
     * Volatile because the UI thread writes it and the timer thread reads it on every tick.
     */
    private volatile boolean isPaused = false;
    private MagicVoiceHomeViewModelCopy mMagicHomeVM;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shut-down executor rejects new tasks, so a fresh one is needed before startTimer can
        // schedule again.
        if (executor.isShutdown()) {
            executor = Executors.newScheduledThreadPool(1);
        }
        // 确保在正确的生命周期中初始化 ViewModel
        mMagicHomeVM = new ViewModelProvider(requireActivity()).get(MagicVoiceHomeViewModelCopy.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its own
        // dialog.
        binding = DialogRealTimeRecordingToTextBinding.inflate(inflater, container, false);
        // Needed so LiveData expressions in the layout refresh while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVm(mMagicHomeVM);
        // 在 Dialog 显示时保持屏幕常亮
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the dialog's window and the binding, so it runs here rather than in
        // onCreateView; its last step sends "start_recording".
        init();
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true)
                .fullScreen(false)
                .init();
    }

    @Override
    public void onDestroyView() {
        // Undoes the keep-screen-on flag that onCreateView set on the activity window.
        super.onDestroyView();
        // 在 Dialog 关闭时清除屏幕常亮
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow also interrupts a tick that is running; after this the executor takes no new
        // tasks until onCreate replaces it.
        executor.shutdownNow();
    }

    private void init() {
        // clickRecording goes last because it reads ivRecording, which initView has just
        // deselected, so opening the dialog always requests "start_recording" and starts or
        // resumes the timer.
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
        clickRecording();
    }

    private void initView() {
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Alpha doubles as the enabled flag of the complete button: singleClick forwards
        // "complete" only when alpha is exactly 1f.
        binding.ivComplete.setAlpha(0.5f);
        binding.ivRecording.setSelected(false);
    }

    private void setClickListener() {
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.ibBack.setOnClickListener(myOnClickEvent);
        binding.ivComplete.setOnClickListener(myOnClickEvent);
        binding.ivRecording.setOnClickListener(myOnClickEvent);
        binding.txtLanguage.setOnClickListener(myOnClickEvent);
    }

    /**
     * 添加音频数据到波形图
     */
    public void setAudioData(byte[] audioData) {
        bytesToShorts(audioData);
        // 添加数据到波形图
        double audioLevel = calculateAmplitude(audioData);
        // The peak-to-peak range of 16-bit samples can reach 65535, so it is capped before the
        // cast; for example, samples -20000 and 20000 give 40000, which is stored as 32767.
        binding.waveView.addData((short) Math.min(audioLevel, Short.MAX_VALUE));
    }

    /**
     * 计算采样值的振幅
     *
     * @param audioData 音频数据
     * @return 音频振幅
     */
    public double calculateAmplitude(byte[] audioData) {
        // Sentinels: with fewer than two bytes the loop never runs and the result is |-32768 -
        // 32767| = 65535.
        short maxAmplitude = Short.MIN_VALUE;  // 初始化最小可能值
        short minAmplitude = Short.MAX_VALUE;  // 初始化最大可能值

        // 将 byte[] 转换为 short[]，因为一个 short 占用两个 byte
        short[] audioShort = new short[audioData.length / 2];
        // Reads little-endian 16-bit pairs, so bytes 0x10, 0x00 become 16; an odd trailing byte is
        // ignored.
        ByteBuffer.wrap(audioData).order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer().get(audioShort);

        // 找出音频数据中的最大值和最小值
        for (short value : audioShort) {
            if (value > maxAmplitude) {
                maxAmplitude = value;
            }
            // Not an else-if, because the first sample must set both the maximum and the minimum.
            if (value < minAmplitude) {
                minAmplitude = value;
            }
        }

        // 计算振幅范围
        return Math.abs(maxAmplitude - minAmplitude);
    }

    /**
     * 计算采样值的均方根并换算为分贝
     */
    public double calculateVolume(byte[] data) {
        // Squares each signed byte (-128..127), takes the RMS, then computes 20*log10(rms)*1.5;
        // for example, all samples at 10 give rms 10 and 30.0. All-zero input gives negative
        // infinity, and an empty array gives NaN.
        double sum = 0;
        for (byte sample : data) {
            // 这里我们直接使用byte值，但如果你的数据是16位PCM，
            // 应该将byte[]转换为short[]，然后再计算
            sum += sample * sample;
        }
        double rms = Math.sqrt(sum / data.length);

        // 将RMS值转换为分贝
        double volumeDb = 20 * Math.log10(rms) * 1.5;

        KLog.d("volumeDb = " + volumeDb);

        return volumeDb;
    }

    /**
     * 将byte[] 转换为 short[]
     *
     * @param data byte数组
     * @return 转换后的short数组
     */
    public short[] bytesToShorts(byte[] data) {
        // ByteBuffer defaults to big-endian, so bytes 0x01, 0x00 become 256 here, while
        // calculateAmplitude reads the same pair as 1.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        short[] samples = new short[data.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = byteBuffer.getShort();
        }
        return samples;
    }

    /**
     * 设置ASR识别结果
     *
     * @param val 识别结果
     */
    public void setAsrResult(String val) {
        // Replaces the whole text on each call, so the host passes the full transcript so far; val
        // must not be null because its length places the cursor at the end.
        binding.etContent.setText(val);
        binding.etContent.setSelection(val.length());
    }

    /**
     * Chooses the command from ivRecording's selected state but never changes that state; the host
     * flips it through setIsSelected or upSelected.
     */
    private void clickRecording() {
        boolean selected = binding.ivRecording.isSelected();
        if (onConfirmStringListener != null) {
            if (selected) {
                //录音中，需要暂停录音
                RealTimeRecordBean bean = new RealTimeRecordBean("stop_recording");
                onConfirmStringListener.onConfirm(bean);
                pauseTimer();
            } else {
                //暂停中，需要开始录音
                RealTimeRecordBean bean = new RealTimeRecordBean("start_recording");
                onConfirmStringListener.onConfirm(bean);
                // isPaused tells a paused task apart from no task, so the existing task is resumed
                // instead of a second repeating task being scheduled.
                if (isPaused) {
                    resumeTimer();
                } else {
                    startTimer(executor);
                }
            }
        }
    }

    /**
     * true means recording: the complete button is dimmed, which also blocks "complete", and the
     * text box is locked.
     */
    public void setIsSelected(boolean isSelected) {
        if (isSelected) {
            binding.ivComplete.setAlpha(0.5f);
            binding.ivComplete.setTextColor(getContext().getColor(R.color.text_ff9586fb));
            binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_19_f4f3ff);
        } else {
            binding.ivComplete.setAlpha(1f);
            binding.ivComplete.setTextColor(getContext().getColor(R.color.white));
            binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_20_9586fb);
        }
        binding.ivRecording.setSelected(isSelected);
        binding.etContent.setEnabled(!isSelected);
    }

    /**
     * Toggles the recording state and applies the look of the new state; for example, selected
     * true becomes false, with the complete button at full alpha and the text box editable.
     */
    public void upSelected() {
        boolean selected = binding.ivRecording.isSelected();
        if (selected) {
            binding.ivComplete.setAlpha(1f);
            binding.ivComplete.setTextColor(getContext().getColor(R.color.white));
            binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_20_9586fb);
        } else {
            binding.ivComplete.setAlpha(0.5f);
            binding.ivComplete.setTextColor(getContext().getColor(R.color.text_ff9586fb));
            binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_19_f4f3ff);
        }
        binding.ivRecording.setSelected(!selected);
        binding.etContent.setEnabled(selected);
    }

    //设置是否可取消
    private void setDismiss() {
        // Blocks the back key and outside taps, so the dialog closes only through the exit
        // confirmation or the host.
        setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
    }

    private void setAttributes() {
        // requireDialog works here because onViewCreated runs after the DialogFragment has created
        // its dialog.
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        // No dim and no window background, so the blur view alone supplies the backdrop.
        window.setDimAmount(0);
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog(FragmentActivity context) {
        // The isAdded check stops a second show of the same fragment instance.
        if (!isAdded()) {
            show(context.getSupportFragmentManager(), "DialogRealTimeRecordingToText");
        }
    }

    /**
     * Allowing state loss lets this run after the activity has saved its state; the binding check
     * lets it run before or after the view exists.
     */
    public void dismissDialog() {
        KLog.d("取消录音对话框");
        if (binding != null) {
            binding.tvTimer.setText("00:00:00");
            binding.etContent.setText("");
            hideSoft();
            binding.waveView.clear();
        }
        stopTimer();
        EventBusUtil.unRegister(this);
        dismissAllowingStateLoss();
    }


    /**
     * Confirming sends "back" and then closes this dialog; cancelling only closes the
     * confirmation.
     */
    private void showExitDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(getContext());
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                if (onConfirmStringListener != null) {
                    RealTimeRecordBean bean = new RealTimeRecordBean("back");
                    onConfirmStringListener.onConfirm(bean);
                }
                dismissDialog();
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getContext().getColor(R.color.color_primary_purple));
        didoCommonDialog.setMessage(getString(R.string.ai_voiceTai_50), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.ai_voiceThome_15));
        didoCommonDialog.setCancelTxt(getString(R.string.ai_voiceThome_14));
    }

    /**
     * Same cleanup as dismissDialog, but binding must not be null here and the commit does not
     * allow state loss.
     */
    @Override
    public void dismiss() {
        binding.tvTimer.setText("00:00:00");
        stopTimer();
        binding.etContent.setText("");
        hideSoft();
        binding.waveView.clear();
        EventBusUtil.unRegister(this);
        super.dismiss();
    }

    /**
     * The token comes from the text box, so when imm is set, binding must be set too.
     */
    public void hideSoft() {
        if (binding != null) {
            binding.etContent.clearFocus();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        }
    }


    /**
     * Blurs the activity's content view behind this dialog at radius 20, using the window
     * background to clear each frame.
     */
    private void initBlurView() {
        View decorView = requireActivity().getWindow().getDecorView();
        ViewGroup root = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        binding.blurView.setupWith(root, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20);
    }


    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back) {
                // Back works only while not recording; during recording the tap is ignored.
                boolean selected = binding.ivRecording.isSelected();
                if (!selected) {
                    AppUtil.hideKeyboard(binding.getRoot());
                    showExitDialog();
                }
            } else if (id == R.id.iv_complete) {
                // Whitespace-only text counts as empty and produces a toast in either state.
                String content = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getContext(), getContext().getString(R.string.ai_textTvoice_2));
                    return;
                }
                // The exact float comparison is reliable because the alpha is only ever set to the
                // literals 1f and 0.5f.
                if (binding.ivComplete.getAlpha() == 1f) {
                    if (onConfirmStringListener != null) {
                        RealTimeRecordBean bean = new RealTimeRecordBean("complete", content);
                        onConfirmStringListener.onConfirm(bean);
                    }
                }
            } else if (id == R.id.iv_recording) {
                clickRecording();
            } else if (id == R.id.txt_language) {
                // Opens the language picker on whichever of the two home activities hosts this
                // dialog; any other host gets no picker.
                if (requireActivity() instanceof MagicVoiceHomeActivityCopy) {
                    ((MagicVoiceHomeActivityCopy) requireActivity()).showASRLanguageDialog();
                } else if (requireActivity() instanceof MagicVoiceHomeActivity) {
                    ((MagicVoiceHomeActivity) requireActivity()).showASRLanguageDialog();
                }
                //判断是否在录音中，在录音中，需要停止录音
                boolean selected = binding.ivRecording.isSelected();
                // Recording is paused but ivRecording stays selected until the host updates it.
                if (onConfirmStringListener != null && selected) {
                    RealTimeRecordBean bean = new RealTimeRecordBean("stop_recording");
                    onConfirmStringListener.onConfirm(bean);
                    pauseTimer();
                }
            }
        }
    }

    public void startTimer(ScheduledExecutorService executor) {
        // The task runs with no initial delay and then every second. Each tick adds 1 to count,
        // which is shown as count * 1000 ms; for example, count 75 shows 00:01:15.
        future = executor.scheduleAtFixedRate(() -> {
            // Paused ticks still fire each second but do nothing, so count holds its value, for
            // example at 75 (00:01:15) until resumeTimer.
            if (!isPaused) {
                System.out.println("Count: " + count);
                count++;
                // The tick runs on the executor thread, so the label update is posted to the
                // view's UI thread.
                binding.getRoot().post(() -> {
                    String timeStr = DateUtil.getDateToString(count * 1000, "HH:mm:ss", "UTC");
                    binding.tvTimer.setText(String.valueOf(timeStr));
                });
                // Runs on every unpaused second.
                checkNet();
            }
        }, 0, 1, TimeUnit.SECONDS); // Initial delay 0, then execute every second
    }

    public void pauseTimer() {
        isPaused = true;
        System.out.println("Timer paused.");
    }

    public void resumeTimer() {
        isPaused = false;
        System.out.println("Timer resumed.");
    }

    /**
     * cancel(true) interrupts a running tick; resetting count makes the next start show 00:00:01
     * after the first tick, and clearing isPaused makes the next clickRecording call startTimer
     * rather than resumeTimer.
     */
    public void stopTimer() {
        if (future != null) {
            future.cancel(true); // true: 即使任务正在执行，也会被中断
        }
        count = 0;
        isPaused = false;
        System.out.println("Timer stopped.");
    }

    //网络延时超标的次数
    private int times_tag = 0;

    //检测网络延时
    private void checkNet() {
        // The ping blocks, so it runs on its own new thread each second; times_tag counts results
        // above 260 and goes back to 0 on its sixth such result.
        new Thread(() -> {
            long pingTime = NetworkUtil.getPingTime("iat-api.xfyun.cn");
            LogUtil.i("test===>网络延时检测：" + pingTime);
            if (pingTime > 260) {
                times_tag++;
            }
            if (times_tag > 5) {
                times_tag = 0;
            }
        }).start();
    }

}
