/*
 * A bottom dialog that pairs two SleepVolumeSeekBar bars, one for the current volume and one for a
 * target volume, with a switch that shows or hides the target section and its tip. Each user
 * change is reported as a full snapshot of all three values. Dragging either bar sends it to the
 * changed listener, releasing a bar sends it to the commit listener, and toggling the switch sends
 * it to both. The constructor and updateState only push values into the views, and the bars'
 * setProgress notifies no listener.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.app.Activity;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.LogUtil;

/**
 * 耳机音量调节弹窗。
 */
public class SleepVolumeSettingDialog extends AppV2BaseBottomDialog {

    private static final String TAG = "SleepVolumeSettingDialog";
    private final SleepVolumeSeekBar currentVolumeSeekBar;
    private final SleepVolumeSeekBar targetVolumeSeekBar;
    private final SleepDialogSwitchView autoVolumeSwitch;
    private final View autoTipView;
    private final View autoDetailLayout;

    private OnVolumeSettingChangedListener changedListener; // 滑动过程中回调当前设置。
    private OnVolumeSettingChangedListener commitListener; // 松手提交或切换开关时回调当前设置。

    /**
     * Used for both listeners. sleepVolume is reported even while the switch is off and the target
     * bar is hidden.
     */
    public interface OnVolumeSettingChangedListener {
        void onChanged(int currentVolume, boolean autoSleep, int sleepVolume);
    }

    // 创建耳机音量调节弹窗，并同步当前音量和入睡自动调整相关参数。
    public SleepVolumeSettingDialog(Activity activity, int currentVolume, boolean autoSleep, int sleepVolume) {
        super(activity, R.layout.dialog_sleep_volume_setting, R.id.v_sleep_dialog_scrim, "\u8033\u673a\u97f3\u91cf\u8c03\u8282\u5f39\u7a97");
        setPaddingBottom(getRootContentView());

        currentVolumeSeekBar = getRootContentView().findViewById(R.id.seek_current_volume);
        targetVolumeSeekBar = getRootContentView().findViewById(R.id.seek_target_volume);
        autoVolumeSwitch = getRootContentView().findViewById(R.id.switch_auto_volume);
        autoTipView = getRootContentView().findViewById(R.id.tv_auto_tip);
        autoDetailLayout = getRootContentView().findViewById(R.id.ll_auto_volume_detail);


        // setProgress clamps to 0..100, so for example 120 shows as 100.
        currentVolumeSeekBar.setProgress(currentVolume);
        targetVolumeSeekBar.setProgress(sleepVolume);
        autoVolumeSwitch.setChecked(autoSleep);
        bindClick();
        // Runs after the switch is set, so the tip and target section match the initial state.
        updateAutoVolumeUi();

        // 拦截面板区域点击，点击面板空白处不关闭弹窗。
        if(getRootContentView().findViewById(R.id.ll_panel) != null){
            // The null check means a layout without this id simply skips the interception.
            getRootContentView().findViewById(R.id.ll_panel).setOnClickListener(v ->
                    LogUtil.d("SleepVolumeSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u70b9\u51fb\u8033\u673a\u97f3\u91cf\u8c03\u8282\u5f39\u7a97\u7a7a\u767d\u533a\u57df\uff0c\u4e0d\u5173\u95ed\u5f39\u7a97")
            );
        }
    }

    /**
     * Passing null stops the changed callbacks.
     */
    public void setOnVolumeSettingChangedListener(OnVolumeSettingChangedListener listener) {
        this.changedListener = listener;
    }

    // 设置音量调节提交监听，松手或切换开关后回调。
    public void setOnVolumeSettingCommitListener(OnVolumeSettingChangedListener listener) {
        this.commitListener = listener;
    }

    /**
     * Because the bars' setProgress notifies nobody, an outside update does not come back through
     * the volume callbacks.
     */
    public void updateState(int currentVolume, boolean autoSleep, int sleepVolume) {
        currentVolumeSeekBar.setProgress(currentVolume);
        targetVolumeSeekBar.setProgress(sleepVolume);
        autoVolumeSwitch.setChecked(autoSleep);
        updateAutoVolumeUi();
    }

    // 绑定耳机音量调节弹窗开关和滑条进度回调。
    private void bindClick() {
        // 点击自动调整音量开关，切换提示和目标音量区域显示。
        autoVolumeSwitch.setOnClickListener(v -> {
            // Toggled by hand, so isChecked below already reflects this click.
            autoVolumeSwitch.toggle();
            LogUtil.d("SleepVolumeSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u5165\u7761\u81ea\u52a8\u8c03\u6574\u97f3\u91cf=" + autoVolumeSwitch.isChecked());
            updateAutoVolumeUi();
            // Changed goes first and commit second, both with the same snapshot.
            dispatchChanged();
            dispatchCommit();
        });
        // The progress argument is only logged. dispatchChanged reads both bars, so the other
        // bar's value goes along too.
        currentVolumeSeekBar.setOnProgressChangedListener(progress -> {
            LogUtil.d("SleepVolumeSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u5f53\u524d\u8033\u673a\u97f3\u91cf=" + progress);
            dispatchChanged();
        });
        // Fires only when the finger lifts, never on a cancelled drag.
        currentVolumeSeekBar.setOnProgressCommitListener(progress -> {
            LogUtil.d("SleepVolumeSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u677e\u624b\u63d0\u4ea4\u5f53\u524d\u8033\u673a\u97f3\u91cf=" + progress);
            dispatchCommit();
        });
        targetVolumeSeekBar.setOnProgressChangedListener(progress -> {
            LogUtil.d("SleepVolumeSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u5165\u7761\u76ee\u6807\u97f3\u91cf=" + progress);
            dispatchChanged();
        });
        targetVolumeSeekBar.setOnProgressCommitListener(progress -> {
            LogUtil.d("SleepVolumeSettingDialogtest==>CalmevikAi-3.1.0\uff1a\u677e\u624b\u63d0\u4ea4\u5165\u7761\u76ee\u6807\u97f3\u91cf=" + progress);
            dispatchCommit();
        });
    }

    // 根据自动调整音量开关更新提示和入睡目标音量区域是否可见。
    private void updateAutoVolumeUi() {
        boolean on = autoVolumeSwitch.isChecked();
        // Hiding the section does not reset the target bar's value.
        autoTipView.setVisibility(on ? View.VISIBLE : View.GONE);
        autoDetailLayout.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    // 分发耳机音量滑条和自动调整音量开关变化事件。
    private void dispatchChanged() {
        if (changedListener != null) {
            // Values are read fresh from the views on each dispatch, not cached in fields.
            changedListener.onChanged(
                    currentVolumeSeekBar.getProgress(),
                    autoVolumeSwitch.isChecked(),
                    targetVolumeSeekBar.getProgress());
        }
    }

    // 分发提交事件，回传当前设置。
    private void dispatchCommit() {
        if (commitListener != null) {
            commitListener.onChanged(
                    currentVolumeSeekBar.getProgress(),
                    autoVolumeSwitch.isChecked(),
                    targetVolumeSeekBar.getProgress());
        }
    }
}
