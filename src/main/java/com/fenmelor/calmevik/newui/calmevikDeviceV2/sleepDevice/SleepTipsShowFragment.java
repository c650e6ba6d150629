/*
 * Screen with two entries that each open a web page in FragmentContentActivity, plus a back button
 * that finishes the host activity. It subscribes to the event bus from onViewCreated until
 * onDestroyView. On event code 400 it finishes the activity, but only if BluetoothDeviceViewModel
 * reports no connection at that moment.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentSleepTipsShowBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepTipsShowFragment extends BaseFragment {

    private FragmentSleepTipsShowBinding binding;

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with unRegister in onDestroyView. Both must move together,
        // or events arrive after the view is gone or are missed.
        EventBusUtil.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageEvent) {
        // 设备断开连接时关闭页面
        if (messageEvent.getEventCode() == 400) {

            // The event alone does not close the page. Connection state is checked again, so a
            // reconnect that happens first keeps the page open.
            boolean isConnected = BluetoothDeviceViewModel.isConnected();
            if (isConnected) {
                return;
            } else {
                // requireActivity throws when the fragment is detached, so events that arrive
                // after detach are ignored.
                if (!isAdded()) return;
                requireActivity().finish();
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_sleep_tips_show;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentSleepTipsShowBinding.bind(view);
        // The owner is the application instance, so this returns the same view model as any other
        // code that asks with that owner.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        //睡眠各阶段说明
        binding.llLayout1.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // sleepStageKnowPage
                String url = "https://app-test.vendor.example/sport_health/index.html#/sleepStageKnowPage";
                startWeb(url);
            }
        });
        //夜间睡眠
        binding.llLayout2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                String url = "https://app-test.vendor.example/sport_health/index.html#/sleepStageDayKnowPage?pageType=3";
                startWeb(url);
            }
        });
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Finishes the whole host activity rather than popping a back stack entry.
                requireActivity().finish();
            }
        });
    }

    private void startWeb(String url) {
        Intent intent;
        intent = new Intent(getActivity(), FragmentContentActivity.class);
        // FragmentContentActivity reads these two extras, the web route and the fragment tag, to
        // choose and load its content. The key names must match what it reads.
        intent.putExtra("h5_route", url);
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unRegister(this);
    }
}
