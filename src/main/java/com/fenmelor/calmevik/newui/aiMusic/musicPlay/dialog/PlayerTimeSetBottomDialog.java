/*
 * Shows a sleep-timer bottom sheet for the shared player service. It offers a cancel option and
 * presets of 10, 20, 30, 60 and 90 minutes, plus a check that is passed to the service along with
 * each chosen duration. The highlighted preset is always read back from the service's current
 * timer minutes, and a countdown LiveData observer tied to the given lifecycle owner keeps the
 * title showing the remaining time.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogPlayerTimeSetBinding;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;

public class PlayerTimeSetBottomDialog {
    private AiMusicPlayerService playerService;
    private BottomSheetDialog bottomSheetDialog;
    private final Activity mContext;
    private LifecycleOwner mLifecycleOwner;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogPlayerTimeSetBinding mBinding;

    /**
     * The lifecycle owner is kept separate from the activity so the countdown observer can be
     * bound to a caller-chosen lifecycle.
     */
    public PlayerTimeSetBottomDialog(Activity mContext, LifecycleOwner lifecycleOwner) {
        this.mContext = mContext;
        this.mLifecycleOwner = lifecycleOwner;
        init();
    }

    /**
     * The check state is read when the preset is tapped, so toggling the check after starting a
     * timer affects only timers started later.
     */
    private void setTimeToPlayService(int timeMinute) {
        if (playerService != null) {
            playerService.startCountdown(timeMinute, mBinding.ivCheck.isSelected());
        }
    }

    private void setIvCheckUI(boolean isCheck) {
        mBinding.ivCheck.setSelected(isCheck);
    }

    private void init() {
        // The service may be null here. Every use below checks for that, and without it the dialog
        // only shows its static views.
        playerService = AiMusicPlayerService.getInstance();
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        View view = View.inflate(mContext, R.layout.dialog_player_time_set, null);
        mBinding = DialogPlayerTimeSetBinding.bind(view);
        bottomSheetDialog.setContentView(view);

        mBinding.ivCheck.setOnClickListener(onClickEvent);
        mBinding.tvTime1.setOnClickListener(onClickEvent);
        mBinding.tvTime2.setOnClickListener(onClickEvent);
        mBinding.tvTime3.setOnClickListener(onClickEvent);
        mBinding.tvTime4.setOnClickListener(onClickEvent);
        mBinding.tvTime5.setOnClickListener(onClickEvent);
        mBinding.tvTime6.setOnClickListener(onClickEvent);
        // The presets and the check are set from the service's state before the observer is added,
        // so they are correct on first display.
        if (playerService != null) {
            setSelectedUI();
            setIvCheckUI(playerService.isNeedPlayFinish());
            // 监听剩余时间
            playerService.getCountdownTimeLiveData().observe(mLifecycleOwner, new Observer<String>() {
                @Override
                public void onChanged(String time) {
                    if (time != null && !time.equals("00:00")) {
                        // The localized template's "%d" is filled by plain text replacement with
                        // the time string, such as "12:30", not by String.format.
                        String tipStr = mContext.getString(R.string.aiMusic_home_113).replace("%d", time);
                        mBinding.tvTitle.setText(tipStr);
                    } else {
                        mBinding.tvTitle.setText(mContext.getString(R.string.aiMusic_home_15));
                        // When the countdown ends or is cleared, the highlight is recomputed so it
                        // reflects the service's timer minutes at that point.
                        setSelectedUI();
                    }
                }
            });
        }
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.iv_check://是否需要播放完才结束
                    if (playerService != null) {
                        // The new value is the negation of the current UI state. It is sent to the
                        // service first, then mirrored in the UI.
                        boolean isNeedPlayFinish = !mBinding.ivCheck.isSelected();
                        playerService.setIsNeedPlayFinish(isNeedPlayFinish);
                        setIvCheckUI(isNeedPlayFinish);
                    }
                    break;
                // The first option cancels any running timer rather than starting one.
                case R.id.tv_time_1:
                    if (playerService != null) {
                        playerService.cancerCountDownTimer();
                    }
                    setSelectedUI();
                    dismiss();
                    break;
                case R.id.tv_time_2:
                    // Each preset starts the timer, then refreshes the highlight from the
                    // service's minutes, then closes the sheet.
                    setTimeToPlayService(10);
                    setSelectedUI();
                    dismiss();
                    break;
                case R.id.tv_time_3:
                    setTimeToPlayService(20);
                    setSelectedUI();
                    dismiss();
                    break;
                case R.id.tv_time_4:
                    setTimeToPlayService(30);
                    setSelectedUI();
                    dismiss();
                    break;
                case R.id.tv_time_5:
                    setTimeToPlayService(60);
                    setSelectedUI();
                    dismiss();
                    break;
                case R.id.tv_time_6:
                    setTimeToPlayService(90);
                    setSelectedUI();
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Clears all six highlights, then selects the one whose minutes match the service: 0 for
     * cancel, or 10, 20, 30, 60 or 90. Any other value leaves none highlighted.
     */
    private void setSelectedUI() {
        mBinding.tvTime1.setSelected(false);
        mBinding.tvTime2.setSelected(false);
        mBinding.tvTime3.setSelected(false);
        mBinding.tvTime4.setSelected(false);
        mBinding.tvTime5.setSelected(false);
        mBinding.tvTime6.setSelected(false);
        if (playerService == null) {
            return;
        }
        switch (playerService.getCountDownTimerMinutes()) {
            case 0:
                mBinding.tvTime1.setSelected(true);
                break;
            case 10:
                mBinding.tvTime2.setSelected(true);
                break;
            case 20:
                mBinding.tvTime3.setSelected(true);
                break;
            case 30:
                mBinding.tvTime4.setSelected(true);
                break;
            case 60:
                mBinding.tvTime5.setSelected(true);
                break;
            case 90:
                mBinding.tvTime6.setSelected(true);
                break;
        }
    }

    /**
     * The listener goes directly onto the dialog, so a later call replaces the earlier one.
     */
    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setOnDismissListener(onDismissListener);
        }
    }

    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }
}
