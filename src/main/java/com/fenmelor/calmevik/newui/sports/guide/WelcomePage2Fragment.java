/*
 * Guide page for the device's daily health switches: heart rate, SpO2, cervical and sedentary
 * reminder. When the view is created it looks up the connected product's capabilities, shows only
 * the supported rows, and asks the device for each supported switch's state. Replies arrive
 * through the shared Bluetooth notify LiveData and set the switches. A user tap sends a set
 * command unless history sync is running, in which case the tap is undone. A one-tap button turns
 * on every visible switch and hides once all visible switches are on.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentWelcomePage2Binding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;

public class WelcomePage2Fragment extends BaseFragment {
    private FragmentWelcomePage2Binding binding;
    private BluetoothDeviceViewModel deviceViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Stays null when no device is connected at view creation; in that case row visibility keeps
     * the layout defaults and no state queries are sent.
     */
    private CalmevikProductBean.ChildrenBean childrenBean;

    @Override
    protected int layoutId() {
        return R.layout.fragment_welcome_page2;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentWelcomePage2Binding.bind(view);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // Both ViewModels are scoped to the application, so this page observes the same notify
        // stream as other screens.
        deviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        
        // 初始化设备信息
        if (BluetoothDeviceViewModel.isConnected()) {
            childrenBean = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        
        // Must run after binding and childrenBean are set, because it reads both.
        initView();
    }

    @Override
    protected void initData(Context context) {
        // Bound to the view lifecycle, so notifications stop arriving after onDestroyView clears
        // binding.
        deviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        if(binding==null)return;
        // 语言适配
        boolean isZh = LanguageUtil.isZh(requireActivity());
        binding.ivSportsType.setImageResource(isZh ? R.drawable.ic_sports_guide_run : R.drawable.ic_sports_guide_run_en);

        // 设置开关可见性
        if (childrenBean != null) {
            // Visibility is set on the row containers, which is what openAllSwitches and
            // updateOneKeyButtonVisibility test.
            binding.llHeart.setVisibility(childrenBean.isSupportHeartRateMonitor() ? View.VISIBLE : View.GONE);
            binding.llSpo2.setVisibility(childrenBean.isSupportSpo2Monitor() ? View.VISIBLE : View.GONE);
            binding.llCervical.setVisibility(childrenBean.isSupportNeckHealthMonitor() ? View.VISIBLE : View.GONE);
            binding.llSedentary.setVisibility(childrenBean.isSupportSedentaryReminder() ? View.VISIBLE : View.GONE);
            // Each query's reply comes back asynchronously through updateUIOnNotify, which then
            // sets the matching switch.
            if (childrenBean.isSupportHeartRateMonitor()) {
                // 获取心率监测开关状态
                SportsDeviceCommandUtil.getHeartRateMonitor();
            }

            if (childrenBean.isSupportSpo2Monitor()) {
                // 获取血氧监测开关状态
                SportsDeviceCommandUtil.getSpO2Monitor();
            }

            if (childrenBean.isSupportNeckHealthMonitor()) {
                // 获取颈椎健康开关状态
                SportsDeviceCommandUtil.getNeckHealthMonitor();
            }

            if (childrenBean.isSupportSedentaryReminder()) {
                // 获取久坐提醒开关状态
                SportsDeviceCommandUtil.getSedentaryReminder();
            }
        }
        // Computed from the switches' layout defaults here, because the query replies have not
        // arrived yet; later checked changes recompute it.
        updateOneKeyButtonVisibility();

        // 一键开启按钮点击事件
        binding.btnOneKeyOpen.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_one_tap_enable_click");
                openAllSwitches();
            }
        });

        // 监听开关状态变化
        CompoundButton.OnCheckedChangeListener switchListener = (buttonView, isChecked) -> updateOneKeyButtonVisibility();
        
        binding.switchHeart.setOnCheckedChangeListener(switchListener);
        binding.switchSpo2.setOnCheckedChangeListener(switchListener);
        binding.switchCervical.setOnCheckedChangeListener(switchListener);
        binding.switchSedentary.setOnCheckedChangeListener(switchListener); // 久坐提醒开关监听


        // Device commands are sent only from these user-click listeners; the checked-change
        // listener above only recomputes the button.
        binding.switchHeart.setOnUserClickListener((buttonView, isChecked) -> {
            if (checkIsSyncing()) {
                // Flips the switch back to its state before the tap, so no event is reported and
                // no command is sent while syncing.
                buttonView.setChecked(!buttonView.isChecked());
                return;
            }
            reportDailySwitchClick("心率", isChecked);
            SportsDeviceCommandUtil.setHeartRateMonitor(isChecked);
        });

        binding.switchSpo2.setOnUserClickListener((buttonView, isChecked) -> {
            if (checkIsSyncing()) {
                buttonView.setChecked(!buttonView.isChecked());
                return;
            }
            reportDailySwitchClick("血氧", isChecked);
            SportsDeviceCommandUtil.setSpO2Monitor(isChecked);
        });

        binding.switchCervical.setOnUserClickListener((buttonView, isChecked) -> {
            if (checkIsSyncing()) {
                buttonView.setChecked(!buttonView.isChecked());
                return;
            }
            reportDailySwitchClick("颈椎", isChecked);
            SportsDeviceCommandUtil.setNeckHealthMonitor(isChecked);
        });

        binding.switchSedentary.setOnUserClickListener((buttonView, isChecked) -> {
            if (checkIsSyncing()) {
                buttonView.setChecked(!buttonView.isChecked());
                return;
            }
            reportDailySwitchClick("久坐", isChecked);
            SportsDeviceCommandUtil.setSedentaryReminder(isChecked);
        });
    }

    /**
     * 上报每日健康开关点击事件
     */
    private void reportDailySwitchClick(String switchName, boolean isChecked) {
        // The event value joins the label and state, so "心率" with checked true gives "心率开".
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_user_guide_daily_switch_click", switchName + (isChecked ? "开" : "关"));
    }

    /**
     * Rows that are not VISIBLE are skipped, and each visible switch gets a set command even if it
     * is already on.
     */
    private void openAllSwitches() {
        if (binding.llHeart.getVisibility() == View.VISIBLE) {
            binding.switchHeart.setChecked(true);
            SportsDeviceCommandUtil.setHeartRateMonitor(true);
        }
        if (binding.llSpo2.getVisibility() == View.VISIBLE) {
            binding.switchSpo2.setChecked(true);
            SportsDeviceCommandUtil.setSpO2Monitor(true);
        }
        if (binding.llCervical.getVisibility() == View.VISIBLE) {
            binding.switchCervical.setChecked(true);
            SportsDeviceCommandUtil.setNeckHealthMonitor(true);
        }
        if (binding.llSedentary.getVisibility() == View.VISIBLE) {
            binding.switchSedentary.setChecked(true);
            SportsDeviceCommandUtil.setSedentaryReminder(true);
        }
        updateOneKeyButtonVisibility();
    }

    private void updateOneKeyButtonVisibility() {
        // Example: heart row visible and checked, SpO2 row GONE, cervical row visible and
        // unchecked gives allChecked false, so the button is shown.
        if (binding == null) return;
        // A switch whose row container is not VISIBLE counts as satisfied. The button hides only
        // when every other switch is checked.
        boolean allChecked = (binding.llHeart.getVisibility() != View.VISIBLE || binding.switchHeart.isChecked()) &&
                (binding.llSpo2.getVisibility() != View.VISIBLE || binding.switchSpo2.isChecked()) &&
                (binding.llCervical.getVisibility() != View.VISIBLE || binding.switchCervical.isChecked()) &&
                (binding.llSedentary.getVisibility() != View.VISIBLE || binding.switchSedentary.isChecked());
        
        binding.btnOneKeyOpen.setVisibility(allChecked ? View.GONE : View.VISIBLE);
    }

    private boolean checkIsSyncing() {
        if(HealthHistorySyncManager.getInstance().isSyncing()){
            // Returns true after the toast so the caller can undo the tap.
            ToastUtils.show(getString(R.string.sport_mode_174));
            return true;
        }
        return false;
    }
    private void updateUIOnNotify(byte[] data) {
        // Frames are filtered on index 1. Index 3 selects the switch, and index 4 gives its state,
        // where 0 means on. For example, data[3]=0x01 with data[4]=0 checks the heart switch,
        // while data[4]=1 unchecks it. Any other function id is ignored.
        if (data[1] != (byte)0xBC) return;
        byte functionId = data[3];
        if (functionId == 0x00) {
            int state = FmUtils.toUnsignedInt(data[4]);
            binding.switchSpo2.setChecked(state == 0);
        } else if (functionId == 0x01) {
            int state = FmUtils.toUnsignedInt(data[4]);
            binding.switchHeart.setChecked(state == 0);
        } else if (functionId == 0x02) {
            int state = FmUtils.toUnsignedInt(data[4]);
            binding.switchCervical.setChecked(state == 0);
        } else if (functionId == 0x0A) { // 久坐提醒开关状态
            int state = FmUtils.toUnsignedInt(data[4]);
            binding.switchSedentary.setChecked(state == 0);
        }
    }

}
