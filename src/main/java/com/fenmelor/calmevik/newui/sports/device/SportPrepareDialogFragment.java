/*
 * Runs the pre-workout check as a modal dialog. When its view is created it shows the waiting
 * layout, turns on heart-rate measuring on the device, observes the shared Bluetooth notify stream
 * and arms a 40-second timeout. A matching device reply either reports ready, which fires onReady
 * and closes the dialog, or failure, which swaps to the failed layout; the timeout also leads to
 * the failed layout. The flags isReady, isPreparing and cancelledByUser are shared by the notify
 * handler, the timeout, the buttons and the lifecycle callbacks, so the failed state is entered at
 * most once per preparation and never after a cancel. On failure a spoken retry prompt is fetched
 * from a server and played through one static MediaPlayer.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.bean.SportVoice;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动准备弹窗：发送打开心率检测指令 → 等待设备返回佩戴确认（0xFF 开始/佩戴）。
 * 就绪后回调进入运动；失败时关闭检测并显示重试，取消则回调返回原页面。
 */
public class SportPrepareDialogFragment extends DialogFragment {

    private static final String TAG = "SportPrepareDialog";
    /**
     * Upper bound on waiting: if no ready reply arrives within 40 000 ms, timeoutRunnable moves
     * the dialog to the failed state.
     */
    private static final long PREPARE_TIMEOUT_MS = 40 * 1000L;

    /**
     * Hooks for the host screen, each skipped when no callback is set: onReady after a ready
     * reply, onCancel from the cancel buttons or from stopping mid-preparation, onRetry from the
     * retry button.
     */
    public interface Callback {
        void onReady();

        void onCancel();

        void onRetry();
    }

    /**
     * Static, so every instance of this dialog shares one player and it outlives the dialog; it is
     * created lazily in playSportVoice and set back to null once released after playback ends or
     * fails.
     */
    private static MediaPlayer globalSportVoicePlayer;

    private Callback callback;
    private boolean isReady;
    private boolean isPreparing;
    /**
     * Set by the cancel buttons, by a back press or outside tap, and by the forced cancel in
     * onStop; it blocks showFailedState so a late timeout or failure reply does not redraw or
     * announce after the user has left.
     */
    private boolean cancelledByUser;

    private TextView tvTitle;
    private View viewReady;
    private View viewFailed;
    private ImageView ivRunning;

    /**
     * Bound to the main looper so the timeout runs on the UI thread, where it may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * Kept in a field so the same observer instance passed to observe can be removed again in
     * onDestroyView.
     */
    private final Observer<byte[]> notifyObserver = this::handleDeviceNotify;
    /**
     * Skipped once the device has answered ready; showFailedState also returns early if
     * preparation already ended or was cancelled.
     */
    private final Runnable timeoutRunnable = () -> {
        if (!isReady) {
            showFailedState();
        }
    };

    public static SportPrepareDialogFragment newInstance() {
        return new SportPrepareDialogFragment();
    }

    /**
     * Returns this for chaining, e.g. newInstance().setCallback(cb).showDialog(activity).
     */
    public SportPrepareDialogFragment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialogTheme);
        // Taken from the application-wide ViewModelStore, so this dialog reads the same notify
        // stream as other screens that use BluetoothDeviceViewModel.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance())
                .get(BluetoothDeviceViewModel.class);
    }

    //蓝牙断开
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        // Acts only on event code 400 and only while BluetoothDeviceViewModel reports no
        // connection; it then toasts and dismisses without calling any Callback method.
        if (message.getEventCode() == 400) {
            if (BluetoothDeviceViewModel.isConnected()) {
                return;
            }
            ToastUtils.show(getString(R.string.h_main_11));
            dismissAllowingStateLoss();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sport_prepare, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTitle = view.findViewById(R.id.tv_status_title);
        viewReady = view.findViewById(R.id.layout_prepare_ready);
        viewFailed = view.findViewById(R.id.layout_prepare_failed);
        ivRunning = view.findViewById(R.id.iv_running);

        view.findViewById(R.id.btn_cancel_ready).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                cancelAndDismiss();
            }
        });
        view.findViewById(R.id.btn_cancel_failed).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                cancelAndDismiss();
            }
        });
        view.findViewById(R.id.btn_retry).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Retry hands control back to the host and closes; this dialog does not restart
                // preparation by itself.
                if (callback != null) {
                    callback.onRetry();
                }
                dismissAllowingStateLoss();
            }
        });

        // Views are bound before showReadyState uses them; the EventBus registration made here is
        // undone in onDestroyView.
        showReadyState();
        startPrepare();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_17_white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.7f);
        }
    }

    /**
     * Resets the flags, starts observing, then sends the command. The observer is tied to the view
     * lifecycle, and any pending timeout is removed before a new one is posted, so at most one is
     * queued.
     */
    private void startPrepare() {
        isReady = false;
        isPreparing = true;
        cancelledByUser = false;
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), notifyObserver);
        SportsDeviceCommandUtil.setHeartRateMeasure(true);
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, PREPARE_TIMEOUT_MS);
    }

    private void handleDeviceNotify(byte[] bytes) {
        // At least 11 bytes are required because byte 10 is read; once ready, later packets are
        // ignored, so onReady fires only once.
        if (bytes == null || bytes.length < 11 || isReady) {
            return;
        }
        // Only packets with byte 1 equal to 0xbc and byte 3 equal to 0x05 count as replies to this
        // check; everything else on the shared stream is skipped.
        if (bytes[1] != (byte) 0xbc || bytes[3] != 0x05) {
            return;
        }
        byte result = bytes[10];
        // Byte 10 decides the outcome: 0xff means ready, 3 means failure, and any other value
        // keeps waiting for the timeout. Example: a reply with byte 10 = 0x03 calls
        // showFailedState.
        if (result == (byte) 0xff) {
            isReady = true;
            if (callback != null) {
                callback.onReady();
            }
            // dismissAllowingStateLoss lets the dialog close even if the reply arrives after the
            // host's state was saved.
            dismissAllowingStateLoss();
        } else if (result == 3) {
            showFailedState();
        }
    }

    private void showReadyState() {
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.sport_mode_233));
        }
        if (viewReady != null) {
            viewReady.setVisibility(View.VISIBLE);
        }
        if (viewFailed != null) {
            viewFailed.setVisibility(View.GONE);
        }
        Glide.with(this).load(R.drawable.ic_running_man).into(ivRunning);
    }

    private void showFailedState() {
        // Makes failure one-shot: the timeout and a failure reply may both arrive, but only the
        // first passes because isPreparing is cleared just below.
        if (!isPreparing || cancelledByUser) {
            return;
        }
        isPreparing = false;
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.sport_mode_235));
        }
        if (viewReady != null) {
            viewReady.setVisibility(View.GONE);
        }
        if (viewFailed != null) {
            viewFailed.setVisibility(View.VISIBLE);
        }
        // Turns measuring off on the device and drops the pending timeout before the voice prompt
        // is requested.
        SportsDeviceCommandUtil.setHeartRateMeasure(false);
        mainHandler.removeCallbacks(timeoutRunnable);
        announceNotStartedRetry();
    }

    private void cancelAndDismiss() {
        // Flags are set before the callback runs, so a later timeout or onStop skips its failure
        // path.
        cancelledByUser = true;
        isPreparing = false;
        if (callback != null) {
            callback.onCancel();
        }
        dismissAllowingStateLoss();
    }

    private void announceNotStartedRetry() {
        Map<String, String> params = new HashMap<>();
        params.put("text", getString(R.string.sport_mode_237));
        // Sends the prompt text to the voice service; playback follows only a response with code
        // 200 and non-null data, and a failed request gets no handling here because both hooks are
        // empty.
        RetrofitRequest.sendPostBodyRequest("http://app.vendor.example/mystery/sport/detail/voice", params, SportVoice.class, new RetrofitRequest.ResultHandler<SportVoice>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onResult(SportVoice result) {
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    playSportVoice(result.getData().getUrl());
                }
            }
        });
    }


    private void playSportVoice(String voiceUrl) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return;
        }
        try {
            Context context = MyApplication.getInstance().getApplicationContext();
            if (context == null) {
                return;
            }
            // The first use builds the player with media/speech attributes and listeners that
            // release it; later uses reset the existing player so it accepts a new data source.
            if (globalSportVoicePlayer == null) {
                globalSportVoicePlayer = new MediaPlayer();
                globalSportVoicePlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build());
                globalSportVoicePlayer.setOnCompletionListener(mp -> releaseGlobalSportVoicePlayer());
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                globalSportVoicePlayer.setOnErrorListener((mp, what, extra) -> {
                    releaseGlobalSportVoicePlayer();
                    return true;
                });
            } else {
                try {
                    globalSportVoicePlayer.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            globalSportVoicePlayer.setDataSource(voiceUrl);
            // Playback starts only once asynchronous preparation of the URL has finished.
            globalSportVoicePlayer.setOnPreparedListener(MediaPlayer::start);
            globalSportVoicePlayer.prepareAsync();
        } catch (Exception e) {
            // If setting the source or preparing throws, the player is reset rather than released,
            // so the next call can reuse it.
            LogUtil.e("SportPrepareDialog play voice error: " + e.getMessage());
            if (globalSportVoicePlayer != null) {
                try {
                    globalSportVoicePlayer.reset();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Each step is guarded separately so a failing stop or reset does not skip release; clearing
     * the field makes the next playSportVoice build a new player.
     */
    private static void releaseGlobalSportVoicePlayer() {
        if (globalSportVoicePlayer == null) {
            return;
        }
        try {
            globalSportVoicePlayer.stop();
        } catch (Exception ignored) {
        }
        try {
            globalSportVoicePlayer.reset();
        } catch (Exception ignored) {
        }
        try {
            globalSportVoicePlayer.release();
        } catch (Exception ignored) {
        }
        globalSportVoicePlayer = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving while still waiting counts as not started: the retry prompt is requested and the
        // host gets onCancel. cancelAndDismiss sets cancelledByUser, so the timeout cannot show
        // the failed state afterwards.
        if (isPreparing && !isReady && !cancelledByUser) {
            isPreparing = false;
            announceNotStartedRetry();
            cancelAndDismiss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back press or outside tap: the flags stop the timeout and onStop from running their
        // failure paths; no Callback method is called here.
        cancelledByUser = true;
        isPreparing = false;
        super.onCancel(dialog);
    }

    @Override
    public void onDestroyView() {
        // Runs on every exit, including after ready: the timeout and observer are removed,
        // measuring is turned off and EventBus is unregistered.
        super.onDestroyView();
        isPreparing = false;
        mainHandler.removeCallbacks(timeoutRunnable);
        if (bluetoothDeviceViewModel != null) {
            bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.removeObserver(notifyObserver);
        }
        SportsDeviceCommandUtil.setHeartRateMeasure(false);
        EventBus.getDefault().unregister(this);
    }

    public void showDialog(FragmentManager fragmentManager) {
        // A fragment that is already added is not shown again, so repeated calls do not stack a
        // second dialog.
        if (isAdded()) {
            return;
        }
        show(fragmentManager, TAG);
    }

    public void showDialog(FragmentActivity activity) {
        showDialog(activity.getSupportFragmentManager());
    }
}
