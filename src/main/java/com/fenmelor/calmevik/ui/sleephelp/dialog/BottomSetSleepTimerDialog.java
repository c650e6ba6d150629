/*
 * Bottom sheet for choosing a sleep timer's hours and minutes and turning the timer on or off. The
 * stored "HHMM" string and switch state come from the activity-scoped SleepClockMusicVM; the time
 * observer parses the string into hourV/minuteV, copies it into afterHourV/afterMinuteV and
 * refills both pickers, which scroll to the loaded values once laid out. Finishing a picker scroll
 * only changes the after values and clears check. Confirming writes the switch state and the
 * picked time to the view model and to shared preferences, then closes the sheet; an empty stored
 * time loads as 00:05.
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
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogSetSleepTimerBinding;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.EasyPickerView;
import com.calmevik.magic_voice.base.BaseDialogFragment;

import java.util.ArrayList;

public class BottomSetSleepTimerDialog extends BaseDialogFragment {
    private DialogSetSleepTimerBinding binding;
    private SleepClockMusicVM vm;
    /**
     * True until a picker finishes scrolling, and set back to true by a switch tap, so on confirm
     * the switch is saved exactly as shown only when the switch was touched after the last scroll.
     */
    private boolean check = true;
    /**
     * Time as loaded from sleepTimerLD; it positions the pickers and is the baseline the confirm
     * step compares against.
     */
    private int hourV;
    private int minuteV;

    /**
     * Time currently chosen in the pickers; reset to the loaded time on each sleepTimerLD value,
     * so unsaved picks are dropped then.
     */
    private int afterHourV;
    private int afterMinuteV;



    /**
     * Builds a new instance each call and hands it to the base class's showDialog.
     */
    public static void show(FragmentActivity context) {
        BottomSetSleepTimerDialog dialog = new BottomSetSleepTimerDialog();
        dialog.showDialog(context, dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so the sheet reads and writes the same timer state as the
        // activity's other observers.
        vm = new ViewModelProvider(requireActivity()).get(SleepClockMusicVM.class);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sheet sits at the bottom of the screen, and the zero dim amount leaves the content
        // behind it undimmed.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ll_radius_bg_sleep_clock);
        dialog.getWindow().setDimAmount(0.f);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSetSleepTimerBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
        initBlurView(binding.blurView);
    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // A tap flips the switch and sets check, so confirm keeps this state instead of
            // forcing it on after a scroll.
            if (v.getId() == R.id.iv_switch) {
                check = true;
                binding.ivSwitch.setSelected(!binding.ivSwitch.isSelected());
            }else if (v.getId() == R.id.tv_recover) {
                // A picked 00:00 is refused with a toast and nothing is saved or closed.
                if (afterHourV == 0 && afterMinuteV == 0){
                    ToastUtils.show(requireContext(),getString(R.string.cd_sleep_28));
                    return;
                }
                boolean sw = binding.ivSwitch.isSelected();
                // True when either picker value differs from the loaded time.
                boolean isChange = (minuteV != afterMinuteV) || (hourV != afterHourV);
                // Switch state before the scroll adjustment; only getCurrentTimer receives it.
                // Example: switch off, minutes scrolled from 05 to 10 gives sw true but s false,
                // so the pair is (false, "0010").
                boolean  s = sw;
                // After scrolling a picker, the switch turns on unless it was off and the time is unchanged
                if (!check){
                    if (!sw&&!isChange)
                        sw = false;
                    else
                        sw = true;
                }
                // Switch state goes to the view model and to shared preferences under
                // "sleep_timer_switch", so this and later openings see it.
                vm.sleepTimerSwitchStateLD.setValue(sw);
                SharePreferenceUtils.put(MyApplication.getInstance(),"sleep_timer_switch",sw);
                // Zero-padded to four digits, e.g. 1 h 30 min becomes "0130", the form the
                // observer splits back at index 2.
                String time = String.format("%02d%02d",afterHourV,afterMinuteV);
                vm.sleepTimerLD.setValue(time);
                SharePreferenceUtils.put(MyApplication.getInstance(),"sleep_timer",time);
                vm.getCurrentTimer().setValue(Pair.create(s,time));

                // Closes even if the host state is already saved, without throwing.
                dismissAllowingStateLoss();
            }else if (v.getId() == R.id.tv_cancel) {
                dismissAllowingStateLoss();
            }
        }
    }

    private void initObserver() {
        // Runs for the current value when observing starts and for each later value; every run
        // rebuilds both picker lists.
        vm.sleepTimerLD.observe(getViewLifecycleOwner(),s->{
            // Null or empty means no timer stored yet, so the pickers start at 00:05.
            if (TextUtils.isEmpty(s)) {
                hourV = 0;
                minuteV = 5;
            }else {
                // Expects at least four digits: the first two are hours and everything after them
                // is minutes.
                hourV = Integer.parseInt(s.substring(0,2));
                minuteV = Integer.parseInt(s.substring(2));
            }
            afterHourV = hourV;
            afterMinuteV = minuteV;
            LogUtil.d("hourV = " + hourV);
            LogUtil.d("minuteV = " + minuteV);
            setHighDatas();
            setLowDatas();
        });

        // Keeps the switch image in step with the stored on/off state.
        vm.sleepTimerSwitchStateLD.observe(getViewLifecycleOwner(),s->{
           binding.ivSwitch.setSelected(s);
        });
    }
    /**
     * Lists "00" to "23", so each index equals its hour and moveTo(hourV) and get(i) refer to the
     * same value.
     */
    private void setHighDatas() {
        ArrayList<String> listNumbers = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                listNumbers.add("0"+i );
            }else {
                listNumbers.add(String.valueOf(i));
            }
        }
        binding.pickerView1.setDataList(listNumbers);
        // Positions the picker after its next layout rather than now, before it has a size.
        binding.pickerView1.getViewTreeObserver().addOnGlobalLayoutListener(onHighGlobalLayoutListener);
        binding.pickerView1.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished(int i) {
                // The finished index maps to its hour; clearing check marks the time as picked by
                // scrolling.
                afterHourV = Integer.parseInt(listNumbers.get(i));
                check = false;
            }

            @Override
            public void onScrollChanged(int i) {

            }
        });
    }

    /**
     * On the first layout after registration it waits 400 ms, scrolls to hourV as read at that
     * moment, then removes itself so it runs once per registration.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onHighGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView1.postDelayed(()->binding.pickerView1.moveTo(hourV),400);
            binding.pickerView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };
    private ViewTreeObserver.OnGlobalLayoutListener onLowGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.pickerView2.postDelayed(()->binding.pickerView2.moveTo(minuteV),400);
            binding.pickerView2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };
    /**
     * Lists "00" to "59"; like the hour picker, each index is its own minute value.
     */
    private void setLowDatas() {
        ArrayList<String> listNumbers = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                listNumbers.add("0"+i );
            }else {
                listNumbers.add(String.valueOf(i));
            }
        }
        binding.pickerView2.setDataList(listNumbers);
        binding.pickerView2.getViewTreeObserver().addOnGlobalLayoutListener(onLowGlobalLayoutListener);
        binding.pickerView2.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollFinished(int i) {
                // Same as the hour picker: stores the minute and clears check.
                afterMinuteV = Integer.parseInt(listNumbers.get(i));
                check = false;
            }

            @Override
            public void onScrollChanged(int i) {

            }
        });

    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Tapping outside the sheet closes it without saving.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    private void initVM() {
    }

    private void initView() {
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        hideNavigation();
    }


}
