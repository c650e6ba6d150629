/*
 * Shows a centered, full-screen prompt that offers to recover the sleep clock, and on close
 * decides whether the stored sleep start time is kept. Clicks reach MyOnClickEvent, which is
 * handed to the layout through data binding. The recover button sets isEnure and posts a
 * MessageWrap through EventBusUtil before dismissing, while the no button just dismisses.
 * onDismiss then reads isEnure and, unless recover was tapped, writes an empty string to the
 * "sleep_start_time" preference.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.DialogRecoverySleepBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.magic_voice.base.BaseDialogFragment;

public class DialogRecoverSleepClock extends BaseDialogFragment {
    private DialogRecoverySleepBinding binding;
    /**
     * Only the recover button sets this to true, and onDismiss reads it, so it has to be set
     * before dismissAllowingStateLoss runs.
     */
    private boolean isEnure;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // super builds the dialog, and centering its window here keeps the content in the middle
        // of the screen.
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogRecoverySleepBinding.inflate(inflater, container, false);
        // The lifecycle owner lets bound expressions follow this fragment's lifecycle, and the
        // click handler is given to the layout instead of being set on each view.
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
        // initBlurView comes from BaseDialogFragment and takes the blur view from the binding, so
        // it must run after onCreateView has assigned binding.
        initBlurView(binding.blurView);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closed without recovering: clear the stored sleep start time
        if (!isEnure) {
            SharePreferenceUtils.put(requireContext(), "sleep_start_time", "");
        }
    }

    private void initVM() {

    }

    private void initObserver() {
    }

    private void initView() {
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_no) {
                // Dismissing here leaves isEnure false, so onDismiss clears the saved start time.
                dismissAllowingStateLoss();
            } else if (v.getId() == R.id.tv_recover) {
                // Reads the saved clock switch and date-time, and the check below compares the
                // current time with that date-time through DateUtil.secondDifference.
                boolean scheduleStatus = (boolean) SharePreferenceUtils.get(requireContext(), "sleep_clock_time_switch", false);
                String dateTime = (String) SharePreferenceUtils.get(requireContext(), "sleep_clock_date_time", "");
                if (!scheduleStatus || TextUtils.isEmpty(dateTime) || DateUtil.secondDifference(DateUtil.getTime(), dateTime) < 0) {
                    //立起来时间已过或没设置
                    isEnure = true;
                } else {
                    isEnure = true;
                }
                // The event is posted before dismissal, so both the flag and the event are in
                // place before onDismiss runs.
                EventBusUtil.postMessage(new MessageWrap(2009, 1));
                dismissAllowingStateLoss();

            }
        }
    }
}
