/*
 * Screen for picking the device's space-audio preset: music, sport or video. It queries the
 * current preset in initData, then observes notifications and redraws only from 0x80 replies. A
 * tap on a row therefore sends the set command, but the selection moves only when the device
 * reports back. The selected row shows a more icon that opens a further screen, and a disconnect
 * finishes the host activity.
 */
package com.fenmelor.calmevik.newui.spaceAudio;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSpaceModelBinding;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;

/**
 * 空间音频模式选择
 */
public class SpaceModelFragment extends BaseFragment {
    private FragmentSpaceModelBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * Starts as music so initView draws a selection before the device answers; each 0x80 reply
     * replaces it.
     */
    SpaceModelUI currentSpaceModelUI = SpaceModelUI.music;


    /**
     * Row taps only send; no field or view changes here. All three more icons open the same screen
     * with the same argument, whichever row they belong to.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.ll_music_model:
                    sendDataToDevice(SpaceCMD.CMD_SET_MUSIC_MODE);
                    break;
                case R.id.ll_sport_model:
                    sendDataToDevice(SpaceCMD.CMD_SET_SPORT_MODE);
                    break;
                case R.id.ll_video_model:
                    sendDataToDevice(SpaceCMD.CMD_SET_VIDEO_MODE);
                    break;
                case R.id.iv_more1:
                case R.id.iv_more2:
                case R.id.iv_more3:
                    DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 5);
                    break;
            }
        }
    };


    @Override
    protected void initView(View rootView) {
        initBinding(rootView);
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.llMusicModel.setOnClickListener(onClickEvent);
        binding.llSportModel.setOnClickListener(onClickEvent);
        binding.llVideoModel.setOnClickListener(onClickEvent);
        binding.ivMore1.setOnClickListener(onClickEvent);
        binding.ivMore2.setOnClickListener(onClickEvent);
        binding.ivMore3.setOnClickListener(onClickEvent);

        // Draws the default music selection; the device's actual preset arrives later through
        // dealWithData.
        updateModelUI(currentSpaceModelUI);

    }

    @Override
    protected void initData(Context context) {
        // The query is sent before the observers are registered. initObserver uses
        // getViewLifecycleOwner, so this must run after the fragment's view exists.
        sendDataToDevice(SpaceCMD.CMD_GET_SPACE_MODE);
        initObserver();
    }

    private void initBinding(View view) {
        binding = FragmentSpaceModelBinding.bind(view);
        // Application-scoped view model. Replies meant for other screens reach this observer too
        // and are filtered by type byte.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    // 发送数据到设备
    private void sendDataToDevice(String data) {
        // When disconnected, the command is logged and dropped, and a row tap then changes nothing
        // on screen.
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(data, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }

    private void initObserver() {
        // Tied to the view lifecycle, so it stops when the view is destroyed; the disconnect
        // observer below uses the fragment's own lifecycle.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(),
                this::dealWithData
        );

        bluetoothDeviceViewModel.onDisConnected.observe(this, device -> {
            if (device != null) {
                // 处理连接断开的情况
                getActivity().finish();
            }
        });
    }

    // 处理获取下来的数据
    private void dealWithData(@NonNull byte[] data) {

        // 数据解析
        if (data[1] == (byte) 0x80) {
            // 预设模式
            getModelUI(data);
        }
    }

    private void getModelUI(@NonNull byte[] data) {
        // Reads data[3], so a 0x80 packet needs at least four bytes. 0x04 and every unlisted
        // value, such as 0xFF, map to empty and clear the selection.
        switch (data[3]) {
            case 0x01:
                currentSpaceModelUI = SpaceModelUI.music;
                break;
            case 0x02:
                currentSpaceModelUI = SpaceModelUI.sport;
                break;
            case 0x03:
                currentSpaceModelUI = SpaceModelUI.video;
                break;
            case 0x04:
                currentSpaceModelUI = SpaceModelUI.empty;
                break;
            default:
                currentSpaceModelUI = SpaceModelUI.empty;
                break;
        }
        updateModelUI(currentSpaceModelUI);

    }

    /**
     * Clears all three selections and hides every more icon, then selects the matching row and
     * shows its more icon. Empty leaves every row unselected.
     */
    private void updateModelUI(SpaceModelUI modelUI) {
        binding.llMusicModel.setSelected(false);
        binding.llSportModel.setSelected(false);
        binding.llVideoModel.setSelected(false);
        binding.ivMore1.setVisibility(View.INVISIBLE);
        binding.ivMore2.setVisibility(View.INVISIBLE);
        binding.ivMore3.setVisibility(View.INVISIBLE);

        switch (modelUI) {
            case music:
                binding.llMusicModel.setSelected(true);
                binding.ivMore1.setVisibility(View.VISIBLE);
                break;
            case sport:
                binding.llSportModel.setSelected(true);
                binding.ivMore2.setVisibility(View.VISIBLE);
                break;
            case video:
                binding.llVideoModel.setSelected(true);
                binding.ivMore3.setVisibility(View.VISIBLE);
                break;
        }
        this.currentSpaceModelUI = modelUI;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_space_model;
    }
}
