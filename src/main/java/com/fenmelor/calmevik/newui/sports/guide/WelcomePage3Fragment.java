/*
 * Collects the user's gender, birthday, height and weight for a welcome guide step. Each choice is
 * written into a WelcomeGuideViewModel whose owner is the application object, so every screen that
 * asks that owner for this class gets the same instance and the same values. Taps on the layout
 * rows go through MyOnClickEvent to one of four picker dialogs, and each picker's callback sets
 * the matching LiveData. The layout is bound to the view model, and the gender LiveData is also
 * observed here to turn its number into a label.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentWelcomePage3Binding;
import com.fenmelor.calmevik.newui.mine.infoChange.MyInfoFragment;
import com.fenmelor.calmevik.widget.RulerPickerDialog;
import com.fenmelor.calmevik.widget.SexPickerCustom;
import com.fenmelor.calmevik.widget.TimePickerCustom;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

public class WelcomePage3Fragment extends BaseFragment {

    private FragmentWelcomePage3Binding binding;

    private WelcomeGuideViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate, which runs before the view is created, so initView can already hand
        // it to the binding.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
    }

    @Override
    protected void initView(View view) {
        binding = FragmentWelcomePage3Binding.bind(view);
        binding.setOnClick(new MyOnClickEvent());
        binding.setVm(viewModel);
        // With a lifecycle owner set, LiveData expressions in the layout refresh themselves
        // whenever the view model's values change.
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData(Context context) {

        viewModel.getBodyGenderLD().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // Value 1 picks one label, 2 picks another, and any other number falls to the
                // third string.
                if (integer == 1) {
                    binding.tvGender.setText(getString(R.string.P_person_14));
                } else if (integer == 2) {
                    binding.tvGender.setText(getString(R.string.P_person_15));
                } else {
                    binding.tvGender.setText(getString(R.string.P_person_16));
                }
            }
        });


    }

    /**
     * 显示性别选择器
     */
    private void showSexPicker() {
        // Returns quietly when the fragment is not attached, since the dialog needs a Context to
        // be built.
        if (getContext() == null) return;

        SexPickerCustom sexPickerCustom = new SexPickerCustom(getContext(), "", integer -> {
            LogUtil.d("SexPickerCustom: " + integer);
            viewModel.getBodyGenderLD().setValue(integer);
        });

        // Preselects the stored gender so the dialog opens on the current choice.
        sexPickerCustom.setSexValue(viewModel.getBodyGenderLD().getValue());

        sexPickerCustom.show();
    }

    /**
     * 显示日期选择器
     */
    private void showTimePicker() {
        if (getContext() == null) return;

        TimePickerCustom timePickerCustom = new TimePickerCustom(getContext(), "", (year, month, day) -> {
            LogUtil.d("TimePickerCustom: " + year + "------" + month + "--------" + day);
            // Only dates that pass this check are stored; otherwise a toast appears and the
            // birthday LiveData keeps its old value.
            if (MyInfoFragment.isValidDateBeforeToday(year, month, day)) {
                // 使用String.format确保月和日始终是两位数，这在数字排序中很有用
                String date = String.format("%d-%02d-%02d", year, month, day);
                // For example, year 2000, month 3 and day 7 are stored as "2000-03-07".
                viewModel.getBodyBirthdayLD().setValue(date);

            } else {
                ToastUtils.show(getString(R.string.P_person_19));
            }
        });
        timePickerCustom.show();
    }


    /**
     * 显示一个只包含身高选择器的对话框。
     */
    private void showHeightPickerDialog(Context context, float currentHeightCm) {

        new RulerPickerDialog(context).configAsHeightPicker(currentHeightCm).setOnValueSelectedListener(heightCm -> {
            // The cast drops the fraction, so a selected 175.9 is stored as 175.
            viewModel.getBodyHeightLD().setValue((int) heightCm);
        }).show();
    }

    /**
     * 显示一个只包含体重选择器的对话框。
     */
    private void showWeightPickerDialog(Context context, float currentWeightKg) {

        new RulerPickerDialog(context).configAsWeightPicker(currentWeightKg).setOnValueSelectedListener(WeightKg -> {
            viewModel.getBodyWeightLD().setValue(WeightKg);
        }).show();
    }

    @Override
    protected int layoutId() {

        return R.layout.fragment_welcome_page3;
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Ids not listed fall through the switch and do nothing.
            int id = v.getId();
            switch (id) {
                case R.id.ll_gender:
                    showSexPicker();
                    break;
                case R.id.ll_birthday:
                    showTimePicker();
                    break;

                case R.id.ll_height:
                    // The current LiveData value seeds the ruler so it opens at the stored height;
                    // requireContext throws if the fragment is no longer attached.
                    showHeightPickerDialog(requireContext(), viewModel.getBodyHeightLD().getValue());
                    break;
                case R.id.ll_weight:
                    showWeightPickerDialog(requireContext(), viewModel.getBodyWeightLD().getValue());
                    break;
            }
        }
    }
}
