/*
 * Shows a draggable overlay window with live speech-recognition text while a call is being
 * recorded, and keeps the screen on while it runs. onCreate registers on EventBus, takes a screen
 * wake lock and prepares the window parameters. onStartCommand adds the inflated view once overlay
 * permission exists. Results arriving on the main thread go to the top box (original text) or the
 * bottom box (translation). Stopping removes the view first, then onDestroy unregisters, releases
 * the wake lock and clears isStarted.
 */
package com.fenmelor.calmevik.floatingwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.CallingRecorderWhiteTextAdapter;
import com.fenmelor.calmevik.databinding.LayoutFloatingRecordingBinding;
import com.fenmelor.calmevik.ui.recorder.CallingRecordingActivity;
import com.fenmelor.calmevik.ui.recorder.CallingRecordingViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.rtasr_wss.RTASRShorResultBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 悬浮窗 进行中通话画中画功能
 */
public class FloatingRecordingService extends Service {

    /**
     * Set true in initView during onCreate and false at the end of onDestroy, so other code can
     * check it without binding to the service.
     */
    public static boolean isStarted;  // 服务是否已启动


    /*悬浮窗根布局*/
    private View displayView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    /*textview自动向下滚动*/
    private AutoScrollTextView textViewTop, textViewBottom;

    /*白字版适配器*/
    private CallingRecorderWhiteTextAdapter bottomWhiteTextAdapter, topWhiteTextAdapter;

    private CallingRecordingViewModel callingRecordingViewModel;

    private LayoutFloatingRecordingBinding binding;

    // WakeLock 相关变量
    PowerManager.WakeLock wakeLock;

    /**
     * Runs on the main thread, so the text views can be updated directly; events with any other
     * code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap commonMessageWrap) {
        int eventCode = commonMessageWrap.getEventCode();
        switch (eventCode) {
            // Events with this code carry an RTASRShorResultBean as their object, and it is cast
            // without a type check.
            case 999997:
                // 当前接口回调为asr实时结果的返回数据

                //处理返回数据
                RTASRShorResultBean rtasrShorResultBean = (RTASRShorResultBean) commonMessageWrap.getObject();
                dealWithRTASRShorResultData(rtasrShorResultBean);
                break;
            default:
                break;
        }
    }

    /**
     * 处理返回数据
     *
     * @param rtasrShorResultBean --
     */
    private void dealWithRTASRShorResultData(RTASRShorResultBean rtasrShorResultBean) {
        // A resultType other than 0 or 1 matches no case and is dropped.
        int resultType = rtasrShorResultBean.getResultType();// 0 原文结果，1 译文结果
        switch (resultType) {
            case 0:
                setResultToUI(rtasrShorResultBean, textViewTop);
                break;
            case 1:
                setResultToUI(rtasrShorResultBean, textViewBottom);
                break;
        }
    }

    /**
     * rtasr --实时 "替换渲染"的逻辑，更新BOX数据
     *
     * @param rtasrShorResultBean --
     */
    private void setResultToUI(RTASRShorResultBean rtasrShorResultBean, AutoScrollTextView textView) {
        // Both boxes are null until showFloatingWindow has inflated the layout, so results that
        // arrive earlier or without overlay permission are dropped.
        if (textView == null) {
            return;
        }
        checkUI();
        // lastStartIndex of -1 means no sentence is in progress, so the text is appended;
        // otherwise the new partial result overwrites the previous one for the same sentence.
        if (textView.lastStartIndex == -1) {
            // 文字是新的。
            textView.appendText(rtasrShorResultBean.getResult());
            // resetIndex runs on both paths when asrType is 0, so a one-shot final result is not
            // overwritten by the next sentence.
            if (rtasrShorResultBean.getAsrType() == 0) {
                textView.resetIndex();
            }
        } else {
            // 识别结果需要更新的上一条记录
            textView.replaceLastModification(rtasrShorResultBean.getResult());
            if (rtasrShorResultBean.getAsrType() == 0) {
                // 如果返回了一个句尾结果，就开启下一句
                textView.resetIndex();
            }
        }
        // Scrolls after every append or replace so the latest words stay visible.
        textView.scrollToBottom();
    }

    /**
     * 根据是否翻译显示或隐藏译文文本
     */
    private void checkUI() {
        // The translation flag is read on every result, so switching translation on or off
        // mid-call shows or hides the bottom box with the next result.
        boolean translate = RTASRManager.isTranslate;

        if (translate && textViewBottom.getVisibility() != View.VISIBLE) {
            //两个
            textViewBottom.setVisibility(View.VISIBLE);
        } else if (!translate && textViewBottom.getVisibility() != View.GONE) {
            //一个
            textViewBottom.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens before the view exists; results that arrive in that gap are dropped
        // by the null check in setResultToUI.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and SCREEN_BRIGHT
        // keeps it on and bright.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "CalmevikApp::MyWakeLockTag"); // 获取熄屏后亮屏wake lock

        // Acquired without a timeout, so the lock is held until onDestroy releases it.
        wakeLock.acquire();

        isStarted = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // An overlay window of this type needs the "display over other apps" permission, which
        // showFloatingWindow checks before adding the view.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY; // 系统提示类型,重要
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        // The window takes no key focus, and touches outside it go to the apps behind, so the user
        // can keep using the phone while it floats.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // With START|TOP gravity, x and y are offsets from the top-left corner; the touch listener
        // changes these to move the window.
        layoutParams.x = 0;
        layoutParams.y = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops further results from touching views that are about to be removed.
        EventBus.getDefault().unregister(this);
        // stopMyService may already have removed the view and cleared displayView; the null check
        // keeps it from being removed twice.
        if (windowManager != null && displayView != null) {
            windowManager.removeView(displayView);
            displayView = null;
        }
        // Released only if still held, since release on a lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        isStarted = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command; the null check inside means repeated starts add the window
        // only once.
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }


    private void showFloatingWindow() {

        //判断是否已经开启了“显示在其他应用上层”的权限
        if (displayView == null && Settings.canDrawOverlays(this)) {
            binding = LayoutFloatingRecordingBinding.inflate(LayoutInflater.from(this));
            // The ViewModel is scoped to the application instance, not to an activity.
            callingRecordingViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CallingRecordingViewModel.class);

            //获得空间以后创建view
            displayView = binding.getRoot();

            // Each ACTION_MOVE drags the whole window by the finger's movement.
            displayView.setOnTouchListener(new FloatingOnTouchListener());

            // Adds the view with the parameters built in initView; the text boxes are bound only
            // after this.
            windowManager.addView(displayView, layoutParams);

            initBinding();

        }
    }

    private void initBinding() {
        // Click handling and the two text box references come from the binding, so this must run
        // after inflation.
        binding.setOnClick(new MyOnClickEvent());

        textViewTop = binding.myTvTop;
        textViewBottom = binding.myTvBottom;
    }

    private void stopMyService() {
        // Removes the overlay and clears displayView before stopSelf, so onDestroy finds nothing
        // left to remove.
        if (windowManager != null
                && displayView != null) {
            windowManager.removeView(displayView);
            displayView = null;
        }
        stopSelf();
    }

    /**
     * Keeps the last raw pointer position and applies only the change since the previous event.
     * Example: down at rawX 100, move to 130, so movedX is 30 and layoutParams.x grows by 30, and
     * x becomes 130 for the next move.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x += movedX;
                    layoutParams.y += movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning true consumes the whole gesture so the drag keeps getting events.
            return true;
        }
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {

            int id = v.getId();
            if (id == R.id.iv_back_recording_ui) {
                Intent intent = new Intent(FloatingRecordingService.this, CallingRecordingActivity.class); // 创建一个启动子页面的 Intent 对象
                // A service has no activity task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // After opening the full recording screen the overlay closes, so the call shows in
                // only one place.
                stopMyService();

            } else if (id == R.id.iv_close_pic_in_pic) {
                stopMyService();

            }
        }
    }
}
