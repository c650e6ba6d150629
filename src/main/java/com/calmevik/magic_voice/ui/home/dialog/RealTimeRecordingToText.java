/*
 * Hosts a full-screen, non-cancelable dialog for live speech-to-text recording. Recognition
 * results come in through setResultToUI, which merges them into the text view. Recording state is
 * held in the selected flag of ivRecording and mirrored in the button styles. Every user command
 * goes out as a RealTimeRecordBean through onConfirmStringListener. A one-thread scheduled
 * executor drives a per-second counter that updates the timer label, runs a latency probe, and
 * stops recording after one and a half hours. Audio buffers passed to setAudioData become
 * peak-to-peak amplitudes for the wave view.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import com.calmevik.magic_voice.databinding.RealTimeRecordingToTextBinding;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivity;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivityCopy;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivityCopyNew;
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
 * 实时录音转文字界面
 */
public class RealTimeRecordingToText extends DialogFragment {

    private RealTimeRecordingToTextBinding binding;
    private MagicVoiceHomeViewModelCopy mMagicHomeVM; //主页VM
    /**
     * Receives each command this screen emits, tagged init_socket, start_recording,
     * stop_recording, back, complete, complete_out or complete_time_out. When it is null,
     * clickRecording sends nothing and leaves the timer alone.
     */
    public OnConfirmStringListener onConfirmStringListener;
    private DidoCommonDialog didoCommonDialog;//确认取消弹窗
    private InputMethodManager imm;

    /**
     * Text of the most recent type-0 result; type-2 results never change it. setResultToUI
     * compares its length against a type-2 result to decide whether to buffer that result.
     */
    private String lastChangeText = "";

    /**
     * Called from onDismiss after the fragment's own dismissal work, so the owner learns when the
     * dialog closes.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    private DidoCommonDialog mWorkTimeOutDialog;

    /**
     * True only while the fragment is attached, not being removed, and still has a view, so
     * callers can test this before touching the binding.
     */
    public boolean isShowingDialog() {
        return isAdded() && !isRemoving() && !isDetached() && getView() != null;
    }

    /**
     * Type-2 text held back while a longer partial is on screen; later results are prefixed with
     * it until it is committed.
     */
    private String isTwoNeedSavaStr = "";
    /**
     * Counts consecutive type-2 results; any other type resets it to 0.
     */
    private int isTypeTwoTag = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this dialog and the host activity share the same view model
        // instance, and the layout binds to it.
        mMagicHomeVM = new ViewModelProvider(requireActivity()).get(MagicVoiceHomeViewModelCopy.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = RealTimeRecordingToTextBinding.inflate(inflater, container, false);
        // Ties LiveData bindings to the view lifecycle so updates stop once onDestroyView runs.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVm(mMagicHomeVM);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init ends with clickRecording(true), so opening the dialog immediately asks for
        // init_socket and starts the timer.
        init();
        ImmersionBar.with(this).statusBarColorInt(Color.TRANSPARENT).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true).fullScreen(true).init();
        // Deferred to a posted task inside setPaddingBottom2, because the decor view has no height
        // yet during onViewCreated.
        setPaddingBottom2(requireActivity(), binding.getRoot());
    }

    /**
     * 通过计算，判断条件设置屏幕相关高度是否需要增加自动适配。
     * @param activity
     * @param view
     */
    public void setPaddingBottom2(Activity activity, View view) {
        //获取到UI根部局的view
        View decorView = activity.getWindow().getDecorView();
        //在布局完成后执行
        decorView.post(() -> {
            // Runs after the decor view has been laid out, so getHeight returns a measured value.
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            //获取当前页面高度（全屏状态下，与状态栏相关的高度等于屏幕高度）
            int drH = activity.getWindow().getDecorView().getHeight();
            //获取屏幕高度
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);
            //非全面屏获取到的发高度等于状态栏+底部按钮栏高度
            //全面屏获取到的发高度可能大于屏幕高度，也可能小于屏幕高度
            //所以这里得到状态栏+底部按钮栏高度应该减掉状态栏高度，剩下的就是底部按钮栏高度（注：在全面屏情况下，一部分底部按钮栏高度还会被包含在root_content高度内），这样可以更好的实现底部切内容高度自适应
            if (drH != metrics.heightPixels + AppUtil.getStatusBarHeight(activity)) {
                // Only the bottom padding changes, and it is replaced by the navigation height
                // rather than added to; left, top and right keep their current values.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), AppUtil.getNavigationHeight(activity));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so the null checks guard the case
        // where no dialog was created.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 设置屏幕常亮
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
        // A shut-down executor rejects new tasks, so a fresh one is created for any later
        // startTimer call on a new view.
        executor.shutdownNow();
        executor = Executors.newScheduledThreadPool(1);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 清除 DialogFragment 中的屏幕常亮标志
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    private void init() {
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
        initBlurView();
        // Must run after initView, which clears the selected flag of ivRecording; that makes
        // clickRecording take the start branch and send init_socket.
        clickRecording(true);
    }

    private void initView() {
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.ivComplete.setAlpha(0.5f);
        // Unselected means not recording; the 0.5 alpha on ivComplete also keeps the complete and
        // back handlers from sending until the alpha becomes exactly 1.
        binding.ivRecording.setSelected(false);
    }

    //监听事件
    private void setClickListener() {
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.ibBack.setOnClickListener(myOnClickEvent);
        binding.ivComplete.setOnClickListener(myOnClickEvent);
        binding.ivRecording.setOnClickListener(myOnClickEvent);
        binding.txtLanguages.setOnClickListener(myOnClickEvent);
    }

    /**
     * 将声音数据的振幅添加到波形控件
     *
     * @param buffer
     */
    public void setAudioData(byte[] buffer) {
        short[] shorts = bytesToShorts(buffer); // 或使用对应的转换方法
        double amplitude = calculateAmplitude(buffer);
        // Buffers shorter than two bytes give 0. Larger amplitudes are clamped to 32767 before the
        // cast, so a peak-to-peak of 65535 is drawn as 32767 instead of wrapping to a negative
        // short.
        binding.waveView.addData((short) Math.min(buffer.length < 2 ? 0 : amplitude, Short.MAX_VALUE));
    }

    /**
     * Reads the bytes as 16-bit little-endian PCM samples and returns the peak-to-peak spread. For
     * samples 300, -50 and 100 the result is 350. A trailing odd byte is ignored.
     */
    public double calculateAmplitude(byte[] audioData) {
        short[] shorts = new short[audioData.length / 2];
        ByteBuffer.wrap(audioData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        short max = Short.MIN_VALUE;
        short min = Short.MAX_VALUE;

        for (short sample : shorts) {
            if (sample > max)
                max = sample;
            if (sample < min)
                min = sample;
        }

        // The subtraction is done in int, so it cannot overflow. With no samples, max stays -32768
        // and min stays 32767, which gives 65535.
        return Math.abs(max - min);
    }


    /**
     * Root mean square of signed byte values, converted to decibels and scaled by 1.5. For ten
     * bytes all equal to 10, the RMS is 10 and the result is 30. All zeros give negative infinity,
     * and an empty array gives NaN.
     */
    public double calculateVolume(byte[] audioSamples) {
        double sum = 0;
        for (byte sample : audioSamples) {
            sum += sample * sample;
        }
        double volume = Math.sqrt(sum / audioSamples.length);
        double volumeDb = 20 * Math.log10(volume) * 1.5;
        KLog.d("volumeDb = " + volumeDb);
        return volumeDb;
    }

    /**
     * Uses the ByteBuffer default big-endian order, unlike calculateAmplitude. For an odd length
     * the last byte is dropped.
     */
    public short[] bytesToShorts(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        short[] shorts = new short[bytes.length / 2]; // 2 字节组成 1 个 short
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = bb.getShort(); // ByteBuffer 会自动递增读取位置
        }
        return shorts;
    }

    // 方法检测文本相似度
    public boolean isTextSimilar(String text1, String text2, double threshold) {
        // Two nulls count as similar and a single null does not. The equals check also covers two
        // empty strings before the division below could divide by zero.
        if (text1 == null || text2 == null) {
            return text1 == text2;
        }
        if (text1.equals(text2)) {
            return true;
        }
        // 使用Levenshtein距离计算相似度
        double distance = calculateLevenshteinDistance(text1, text2);
        // Normalises the edit distance by the longer length. For example, hello against hallo has
        // distance 1 over length 5, giving 0.8.
        double similarity = 1.0 - distance / Math.max(text1.length(), text2.length());
        return similarity >= threshold;
    }

    // 计算Levenshtein距离的辅助方法
    private int calculateLevenshteinDistance(String a, String b) {
        // Standard dynamic-programming table of (a.length+1) by (b.length+1) cells. Each cell
        // takes the cheapest of a deletion, an insertion, or a substitution that costs 0 when the
        // characters match.
        int[][] cost = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            cost[i][0] = i;
        }
        for (int j = 0; j <= b.length(); j++) {
            cost[0][j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                int change = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                cost[i][j] = Math.min(Math.min(cost[i - 1][j] + 1, cost[i][j - 1] + 1),
                        cost[i - 1][j - 1] + change);
            }
        }
        return cost[a.length()][b.length()];
    }

    // 使用阈值为0.9的相似度检查
    public boolean isAsrTextSimilar(String str1, String str2) {
        // At 0.9, a single edit passes only when the longer string has at least 10 characters; for
        // hello against hallo, 0.8 fails.
        double threshold = 0.9;
        return isTextSimilar(str1, str2, threshold);
    }

    //type = 2、持续的返回内容，仅对返回的结果进行修改，是本条数据迭代后直接返回；
    //type = 0、阶段性返回一次完整的结果，不删除之前返回的识别结果；

    //------------------ 未实现 --------------------
    //type = 1、阶段性返回一次完整的结果，清空之前返回的所有问句即之前的语音会被删除；
    //type = 3、阶段性返回一次完整的结果，清空之前返回的上一条问句即仅清空本条顶屏之前的语音，保留上面的语音消息；

    private void backResult(String result, int type) {
        // Only partial results (type 0) are remembered; every call then scrolls the text view to
        // the end.
        boolean isPartial = type == 0;
        if (isPartial) {
            lastChangeText = result;
        }
        binding.etContent.scrollToBottom();

    }

    public void setResultToUI(String result, int type) {
        LogUtil.d("test======>type:" + type + " result:" + result);
        boolean isPartial = type == 0; // 如果是部分结果，那么它们需要替换或添加
        boolean isContinuous = type == 2; // 判断是否为持续的连续性结果
        if (isContinuous) {
            // Two type-2 results in a row make this reach 2 and force the commit branch below.
            isTypeTwoTag++;
        } else {
            isTypeTwoTag = 0;
        }


        // When etContent reports lastStartIndex -1, the partial is appended as new text. Otherwise
        // the last modification is replaced, prefixed with any buffered type-2 text. Types other
        // than 0 and 2 reach none of these branches and only reset the counter.
        if (isPartial && binding.etContent.lastStartIndex == -1) {
            binding.etContent.appendText(result);
            backResult(result, type);

        } else if (isPartial && !isTwoNeedSavaStr.isEmpty()) {
            binding.etContent.replaceLastModification(isTwoNeedSavaStr + result);
            backResult(result, type);
        } else if (isPartial) {
            binding.etContent.replaceLastModification(result);
            backResult(result, type);
        } else if (isContinuous && isTypeTwoTag >= 2) {
            binding.etContent.replaceLastModification(isTwoNeedSavaStr + result);
            binding.etContent.resetIndex();//会生成一段新的文本，去点掉插入指针
            binding.etContent.scrollToBottom();
            isTwoNeedSavaStr = "";
        } else if (isContinuous && lastChangeText.length() > result.length()) { //本次more的返回，是上一次完成期间部分数据，需要保存
            isTwoNeedSavaStr = isTwoNeedSavaStr + result;
        } else if (isContinuous && !isTwoNeedSavaStr.isEmpty()) {
            binding.etContent.replaceLastModification(isTwoNeedSavaStr + result);
            binding.etContent.resetIndex();//会生成一段新的文本，去点掉插入指针
            binding.etContent.scrollToBottom();
            isTwoNeedSavaStr = "";
        } else if (isContinuous) {
            binding.etContent.replaceLastModification(result);
            binding.etContent.resetIndex();//会生成一段新的文本，去点掉插入指针
            binding.etContent.scrollToBottom();
            isTwoNeedSavaStr = "";
        }

    }


    //开始录音，结束录音
    private void clickRecording(boolean init_socket) {
        // The selected flag of ivRecording is the recording state and is not toggled here;
        // setIsSelected or upSelected change it. Starting resumes a paused timer, otherwise it
        // schedules a new one.
        boolean isSelected = binding.ivRecording.isSelected();
        if (onConfirmStringListener != null) {
            if (isSelected) {
                onConfirmStringListener.onConfirm(new RealTimeRecordBean("stop_recording"));
                pauseTimer();
            } else {
                if (init_socket){
                    onConfirmStringListener.onConfirm(new RealTimeRecordBean("init_socket"));
                } else {
                    onConfirmStringListener.onConfirm(new RealTimeRecordBean("start_recording"));
                }
                if (isPaused) {
                    resumeTimer();
                } else {
                    startTimer(executor);
                }
            }
        }
    }

    //根据录音状态来设置界面
    public void setIsSelected(boolean isSelected) {
        // Selected means recording: complete and language buttons are dimmed to 0.5 and back to
        // 0.3, and editing and language choice are disabled. Unselected sets alpha 1, which the
        // click handler requires before sending complete.
        if (getContext() == null) {
            return;
        }
        // 设置按钮
        if (isSelected) {
            binding.ivComplete.setAlpha(0.5f);
            binding.txtLanguages.setAlpha(0.5f);
            binding.ibBack.setAlpha(0.3f);
            binding.ivComplete.setTextColor(getContext().getColor(R.color.text_ff9586fb));
            binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_19_f4f3ff);
            binding.txtLanguages.setTextColor(getContext().getColor(R.color.text_ff9586fb));
            binding.txtLanguages.setBackgroundResource(com.calmevik.common.R.drawable.shape_19_f4f3ff);
        } else {
            binding.ivComplete.setAlpha(1);
            binding.txtLanguages.setAlpha(1);
            binding.ibBack.setAlpha(1);
            binding.ivComplete.setTextColor(getContext().getColor(R.color.white));
            binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_20_9586fb);
            binding.txtLanguages.setTextColor(getContext().getColor(R.color.white));
            binding.txtLanguages.setBackgroundResource(com.calmevik.common.R.drawable.shape_20_9586fb);
        }
        // 禁用按钮切换
        binding.ivRecording.setSelected(isSelected);
        binding.etContent.setEnabled(!isSelected);
        binding.txtLanguages.setEnabled(!isSelected);
        Log.e("aaaa","通信失败329");

    }


    /**
     * Flips the recording state relative to the current selected flag, restyling the buttons to
     * match. Unlike setIsSelected it also enables or disables ivComplete. Any exception thrown
     * while updating views is swallowed.
     */
    public void upSelected() {
        if (getContext() == null) {
            return;
        }
        try {
            boolean isSelected = binding.ivRecording.isSelected();
            // 设置按钮
            if (isSelected) {
                binding.ivComplete.setAlpha(1);
                binding.txtLanguages.setAlpha(1);
                binding.ivComplete.setTextColor(getContext().getColor(R.color.white));
                binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_20_9586fb);
                binding.txtLanguages.setTextColor(getContext().getColor(R.color.white));
                binding.txtLanguages.setBackgroundResource(com.calmevik.common.R.drawable.shape_20_9586fb);
            } else {
                binding.ivComplete.setAlpha(0.5f);
                binding.txtLanguages.setAlpha(0.5f);
                binding.ivComplete.setTextColor(getContext().getColor(R.color.text_ff9586fb));
                binding.ivComplete.setBackgroundResource(com.calmevik.common.R.drawable.shape_19_f4f3ff);
                binding.txtLanguages.setTextColor(getContext().getColor(R.color.text_ff9586fb));
                binding.txtLanguages.setBackgroundResource(com.calmevik.common.R.drawable.shape_19_f4f3ff);
            }

            // 禁用按钮切换
            Log.e("aaaa", "按钮状态=" + isSelected);
            binding.ivRecording.setSelected(!isSelected);
            binding.etContent.setEnabled(isSelected);
            binding.ivComplete.setEnabled(isSelected);
            binding.txtLanguages.setEnabled(isSelected);
        } catch (Exception ignored) {

        }
    }

    //设置dialog不可取消，点击外部区域也不取消弹窗
    private void setDismiss() {
        // Together these make the back key and outside taps ignored, so the dialog closes only
        // through the code paths here.
        setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
    }

    //设置dialog属性
    private void setAttributes() {
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full-screen with no dim and no window background, so the blur view and content fill the
        // whole window.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setDimAmount(0f);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public void showDialog(FragmentActivity context) {
        // The isAdded check stops a second show of the same instance, which the fragment manager
        // would reject.
        if (!isAdded()) {
            show(context.getSupportFragmentManager(), "RealTimeRecordingToText");
        }
    }

    public void dismissDialog() {
        KLog.d("取消录音对话框");
        // Allowing state loss lets this run after the activity has saved its state. It does not go
        // through the overridden dismiss below, so that clearing work is skipped on this path.
        dismissAllowingStateLoss();
    }

    //显示退出确认弹窗
    private void showExitDialog() {
        if (getContext() == null) {
            return;
        }
        // The same instance is reused across calls, and its listener is set again each time.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(getContext());
        }

        // Confirm sends back before closing this dialog; cancel does nothing here.
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                if (onConfirmStringListener != null) {
                    onConfirmStringListener.onConfirm(new RealTimeRecordBean("back"));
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
     * Resets the label, timer, text, keyboard and wave view before the base dismissal. This runs
     * only when dismiss() itself is called.
     */
    @Override
    public void dismiss() {
        //清除输入框里面的内容、停止录制、界面动画
        binding.tvTimer.setText("00:00:00");
        stopTimer();
        binding.etContent.setText("");
        hideSoft();
        binding.waveView.clear();
        EventBusUtil.unRegister(this);
        super.dismiss();
    }

    public void hideSoft() {
        // Clearing focus first keeps the edit text from reopening the keyboard.
        if (binding != null) {
            binding.etContent.clearFocus();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        }
    }

    //初始化blurView
    private void initBlurView() {
        final float radius = 20f;//模糊度可调
        View decorView = requireActivity().getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        Drawable windowBackground = decorView.getBackground();
        // Blurs the activity content view behind this dialog, using the window background as the
        // frame-clear drawable.
        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext())).setFrameClearDrawable(windowBackground).setBlurRadius(radius);
    }

    public void setOnConfirmStringListener(OnConfirmStringListener onConfirmStringListener) {
        this.onConfirmStringListener = onConfirmStringListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first, then the externally set listener.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }


    /**
     * Extends OnClickEvent and implements singleClick, which all four buttons share and dispatch
     * by view id.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back) {
                // While recording, back shows a toast instead of leaving. When not recording,
                // empty text sends back and closes. Non-empty text sends complete_out only if
                // ivComplete alpha is exactly 1, and the dialog stays open.
                if (!binding.ivRecording.isSelected()) {
                    AppUtil.hideKeyboard(binding.getRoot());
                    String s = binding.etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        if (onConfirmStringListener != null) {
                            onConfirmStringListener.onConfirm(new RealTimeRecordBean("back"));
                        }
                        dismissDialog();
                        return;
                    }
                    // Alpha works as a state flag here: it is 1 only after setIsSelected(false) or
                    // the matching upSelected call.
                    if (binding.ivComplete.getAlpha() == 1) {
                        if (onConfirmStringListener != null) {
                            onConfirmStringListener.onConfirm(new RealTimeRecordBean("complete_out", s));
                        }
                    }
                } else {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_si_22));
                }
            } else if (id == R.id.iv_complete) {
                String s = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(getContext(), getContext().getString(R.string.ai_textTvoice_2));
                    return;
                }
                // Same alpha gate as back; empty text only shows a toast.
                if (binding.ivComplete.getAlpha() == 1) {
                    if (onConfirmStringListener != null) {
                        onConfirmStringListener.onConfirm(new RealTimeRecordBean("complete", s));
                    }
                }
            } else if (id == R.id.iv_recording) {
                clickRecording(false);
            } else if (id == R.id.txt_languages) {

                // Opens the language picker on whichever host activity type is present. For any
                // other host, nothing is opened but the stop logic below still runs.
                if (requireActivity() instanceof MagicVoiceHomeActivityCopy) {
                    ((MagicVoiceHomeActivityCopy) requireActivity()).showASRLanguageDialog();
                } else if (requireActivity() instanceof MagicVoiceHomeActivity){
                    ((MagicVoiceHomeActivity) requireActivity()).showASRLanguageDialog();
                } else if (requireActivity() instanceof MagicVoiceHomeActivityCopyNew){
                    ((MagicVoiceHomeActivityCopyNew) requireActivity()).showASRLanguageDialog(true);
                }

                boolean isSelected = binding.ivRecording.isSelected();

                // Changing language mid-recording stops recording and pauses the count; it does
                // not change the selected flag.
                if (onConfirmStringListener != null && isSelected) {
                    onConfirmStringListener.onConfirm(new RealTimeRecordBean("stop_recording"));
                    pauseTimer();
                }
            }
        }
    }

    private void showWorkTimeOutDialog() {
        LogUtil.d("showWorkTimeOutDialog initDialog1");
        if (getContext() == null) {
            return;
        }
        if (mWorkTimeOutDialog == null) {
            mWorkTimeOutDialog = new DidoCommonDialog(getContext());
        }

        // Both callbacks are empty, so this dialog only shows its message.
        mWorkTimeOutDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
            }
        });

        mWorkTimeOutDialog.showDialog();
        mWorkTimeOutDialog.setPrimaryColor(getContext().getColor(R.color.purple_700));
        mWorkTimeOutDialog.setMessage(getString(com.calmevik.common.R.string.ai_si_16), false);
        mWorkTimeOutDialog.setConfirmTxt(getString(com.calmevik.common.R.string.ai_si_17));
        mWorkTimeOutDialog.setCancelTxt(getString(com.calmevik.common.R.string.ai_si_18));
        LogUtil.d("showWorkTimeOutDialog2 initDialog");
    }


    /**
     * Single thread; onDestroyView replaces it after shutting it down.
     */
    ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private ScheduledFuture<?> future;
    /**
     * Elapsed recorded seconds; advances only while recording and not paused, and is reset by
     * stopTimer.
     */
    private int count = 0;
    /**
     * Set by pauseTimer and cleared by resumeTimer and stopTimer; a tick does not count while it
     * is true.
     */
    private boolean isPaused = false;
    /**
     * Becomes true on the first tick and false again in stopTimer; pauseTimer and resumeTimer read
     * it.
     */
    private boolean timerIsStart = false;

    /**
     * Calling this again after the first tick just unpauses rather than scheduling a second task.
     */
    public void startTimer(ScheduledExecutorService executor) {
        if (timerIsStart) {
            resumeTimer();
            return;
        }
        // Fires every second from no initial delay; the single executor thread posts each tick to
        // the main thread. timerIsStart
        // becomes true only inside the first run, so until then pauseTimer does nothing and
        // startTimer schedules again.
        future = executor.scheduleAtFixedRate(() -> binding.getRoot().post(() -> {
            timerIsStart = true;
            if (!binding.ivRecording.isSelected()) {
                return;
            }
            if (!isPaused) {
                System.out.println("Count: " + count);
                count++;

                // 3600 × 1.5 = 5400 seconds. On tick 5401 recording is stopped and paused, and any
                // non-empty text is sent as complete_time_out.
                if (count > 3600D * 1.5) {
                    // 时间超过一个半小时
                    onConfirmStringListener.onConfirm(new RealTimeRecordBean("stop_recording"));
                    pauseTimer();
                    String s = binding.etContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        onConfirmStringListener.onConfirm(new RealTimeRecordBean("complete_time_out", s));
                    }

                    return;
                }
                // The timer label is set through post.
                binding.getRoot().post(() -> {
                    // The count is turned into milliseconds and formatted in UTC so it reads as a
                    // duration. For example, 3725 gives 01:02:05.
                    String dateToString = DateUtil.getDateToString(count * 1000, "HH:mm:ss", "UTC");
                    binding.tvTimer.setText(String.valueOf(dateToString));
                });

                // Runs once per counted second, so each tick starts a new probe thread.
                checkNet();
            }
        }), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Has no effect before the first tick, because timerIsStart is still false.
     */
    public void pauseTimer() {
        if (timerIsStart) {
            isPaused = true;
            System.out.println("Timer paused.");
        }
    }

    /**
     * Before the first tick this schedules again rather than clearing the flag.
     */
    public void resumeTimer() {
        if (!timerIsStart) {
            startTimer(executor);
        } else {
            isPaused = false;
        }
        System.out.println("Timer resumed.");
    }

    /**
     * Cancels the scheduled task, interrupting it if it is running, and clears all counters so the
     * next start begins at zero.
     */
    public void stopTimer() {
        if (future != null) {
            future.cancel(true);
        }
        count = 0;
        isPaused = false;
        System.out.println("Timer stopped.");
        timerIsStart = false;
    }

    /**
     * Pings a fixed host on a background thread, so the network wait stays off the main thread.
     */
    private void checkNet() {
        new Thread(() -> {
            long pingTime = NetworkUtil.getPingTime("iat-api.xfyun.cn");
            LogUtil.i("test===>网络延时检测：" + pingTime);
            // Counts probes slower than 260 ms. After it passes 5, the count wraps back to 0, so
            // it never exceeds 5 after a probe finishes.
            if (pingTime > 260) {
                times_tag++;
            }
            if (times_tag > 5) {
                times_tag = 0;
            }
        }).start();
    }


    // 用计数器记录延时超过260ms的次数
    private int times_tag = 0;
}
