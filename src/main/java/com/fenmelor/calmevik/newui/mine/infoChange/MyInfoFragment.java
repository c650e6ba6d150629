/*
 * Shows the current user's profile and starts edits of it. initData fetches user info and observes
 * userInfoData to fill the views. The avatar, nickname and district rows open
 * FragmentContentActivity with fragment_tag 8 and ChangeInfoFragment's action extras. Gender and
 * birthday are chosen in dialogs and sent straight through updateUser. The view model is shared
 * with ChangeInfoFragment, so a successful edit there re-fetches user info and this screen
 * refreshes.
 */
package com.fenmelor.calmevik.newui.mine.infoChange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentInfoBinding;
import com.fenmelor.calmevik.network.request.UpdateUserInfo;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.fenmelor.calmevik.widget.SexPickerCustom;
import com.fenmelor.calmevik.widget.TimePickerCustom;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyInfoFragment extends BaseFragment {

    private FragmentInfoBinding binding;

    private SettingViewModel viewModel;



    @Override
    protected int layoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void initView(View view) {
        initBinding(view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initData(Context context) {
        // The fetch is requested before observing. Observing also delivers any value already
        // cached in the shared view model at once.
        viewModel.getUserInfo();
        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    private void initObserver(){

        //获取用户信息
        viewModel.userInfoData.observe(this, getUserInfoResult -> {
            if(getUserInfoResult !=null){
                updateUserInfoUI(getUserInfoResult);
            }
        });

        // 更新用户信息
        viewModel.updateUserData.setValue(null);
        // Same consume-and-reset pattern as ChangeInfoFragment: null is ignored, success
        // re-fetches user info, and the value is reset afterwards.
        viewModel.updateUserData.observe(this, it ->
        {
            if(it == null){
                return;
            }
            if(it.first){
                //成功
                ToastUtils.show(getString(R.string.fd_main_28));
                viewModel.getUserInfo();
            }else if(it.second!=null){
                //失败
                ToastUtils.show(it.second.getMsg());
            }
            viewModel.updateUserData.setValue(null);
        });

    }

    /**
     * 绑定
     */
    private void initBinding(View view) {
        binding = FragmentInfoBinding.bind(view);
        // The layout binds its click handlers through this data-binding variable, so every row
        // click lands in MyOnClickEvent.
        binding.setOnClick(new MyOnClickEvent());
        // This is the same application-scoped SettingViewModel instance that ChangeInfoFragment
        // uses.
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(SettingViewModel.class);
    }

    private void publishMessageToChangeBlindBox(int type){
        EventBus.getDefault().post(new MessageWrap(type,-1));
    }

    private static void publishMessageToMainActivity(int code,String msg){
        EventBus.getDefault().post(new MessageWrap(code,msg));
    }

    private void updateUserInfoUI(GetUserInfoResult.DataDTO data){
        GlideUtil.loadImg(binding.getRoot(),data.getAvatarUrl(), binding.ivPhoto);
        // Falls back to the uid only when petName is null. An empty name is shown as empty.
        binding.tvName.setText(data.getPetName() == null?""+data.getUid():data.getPetName());
        String phone =  data.getPhone();
        String email = data.getEmail() ;
        // Shows the masked phone, or the masked email when the phone is null or empty.
        if(TextUtils.isEmpty(phone)){
            binding.tvAccount.setText(AppUtil.maskPhoneNumber(email));
        }else{
            binding.tvAccount.setText(AppUtil.maskPhoneNumber(phone));
        }

        // Gender 1 and 2 each map to their own label. Any other value, including 0, gets the third
        // label.
        if(data.getGender()==1){
            binding.tvSex.setText(getString(R.string.P_person_14));
        }else if(data.getGender()==2){
            binding.tvSex.setText(getString(R.string.P_person_15));
        }else{
            binding.tvSex.setText(getString(R.string.P_person_16));
        }
        binding.tvBirthday.setText(data.getBirthday());
        binding.tvAddress.setText(data.getDistrict());

    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Built up front for the three edit rows. The back, gender and birthday branches do
            // not use it.
            Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
            if (v.getId() == R.id.iv_back) {
                getActivity().finish();
            } else if (v.getId() == R.id.ll_photo) {
                // The edit screen opens only once user info has loaded. The current value is
                // passed as action_data to prefill that screen.
                if (viewModel.userInfoData.getValue() != null) {
                    intent.putExtra("fragment_tag", 8);
                    intent.putExtra("action", ChangeInfoFragment.ACTION_TAKE_PHOTOS);
                    intent.putExtra("action_data", viewModel.userInfoData.getValue().getAvatarUrl());
                    startActivity(intent);

                }
            } else if (v.getId() == R.id.ll_name) {
                if (viewModel.userInfoData.getValue() != null) {
                    intent.putExtra("fragment_tag", 8);
                    intent.putExtra("action", ChangeInfoFragment.ACTION_SET_NAME);
                    intent.putExtra("action_data", viewModel.userInfoData.getValue().getPetName());
                    startActivity(intent);

                }
            } else if (v.getId() == R.id.ll_address) {
                if (viewModel.userInfoData.getValue() != null) {
                    intent.putExtra("fragment_tag", 8);
                    intent.putExtra("action", ChangeInfoFragment.ACTION_SET_ADDRESS);
                    intent.putExtra("action_data", viewModel.userInfoData.getValue().getDistrict());
                    startActivity(intent);

                }
            }else if (v.getId() == R.id.ll_sex) {
                showSexPicker();

            }else if (v.getId() == R.id.ll_birthday) {
                showTimePicker();

            }
        }
    }
    /**
     * Accepts today or any earlier valid date. LocalDate.of throws DateTimeException for
     * impossible dates, so (2023, 2, 29) returns false, and tomorrow returns false because it is
     * after today. Month is 1-based.
     */
    public static boolean isValidDateBeforeToday(int year, int month, int day) {
        try {
            java.time.LocalDate date = java.time.LocalDate.of(year, month, day);
            java.time.LocalDate today = java.time.LocalDate.now();
            return date.isBefore(today) || date.isEqual(today);
        } catch (java.time.DateTimeException e) {
            return false;
        }
    }

    private void showTimePicker(){
        TimePickerCustom timePickerCustom = new TimePickerCustom(context, "", (year, month, day) -> {
            LogUtil.d("timePickerCustom "+year+"------"+month+"--------"+day);
            //yyyy-mm-dd
            if(isValidDateBeforeToday(year,month,day)){
                UpdateUserInfo updateUserInfo = new UpdateUserInfo();
                // Zero-pads month and day, so (1990, 5, 3) becomes "1990-05-03".
                updateUserInfo.setBirthday(String.format("%d-%02d-%02d", year, month, day));
                viewModel.updateUser(updateUserInfo);
            }else{
                ToastUtils.show(getString(R.string.P_person_19));
            }
        });
        timePickerCustom.show();
    }


    private void showSexPicker(){
        SexPickerCustom sexPickerCustom = new SexPickerCustom(context, "", value -> {
            LogUtil.d("SexPickerCustom "+value);

            UpdateUserInfo updateUserInfo = new UpdateUserInfo();
            updateUserInfo.setGender(value);
            viewModel.updateUser(updateUserInfo);
        });
        // The picker starts at value 1 each time it opens.
        sexPickerCustom.setSexValue(1);
        sexPickerCustom.show();

    }


}
