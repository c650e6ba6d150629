/*
 * Lets the user delete custom audio entries stored for the connected Bluetooth device. onCreate
 * gets application-scoped view models and the last saved device address, then builds a two-column
 * grid, requests the entry list and wires up clicks. Tapping an entry opens a confirmation dialog;
 * confirming either refuses with a toast when the entry is marked current, or stores its index in
 * deletePos and asks AudioDeleteViewModel to delete it. The view model's onDeleteList callback
 * then removes the row at deletePos. The screen closes when the device is found disconnected on
 * resume or when an event with code 400 arrives.
 */
package com.fenmelor.calmevik.newui.sound;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityBluetoothSoundDeleteBinding;
import com.fenmelor.calmevik.network.request.DeleteAudioRequest;
import com.fenmelor.calmevik.newui.fm.FmExitDialog;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 蓝牙设备删除铃声
 */
public class BluetoothDeleteSoundActivity extends BaseActivity {

    private final String TAG = BluetoothDeleteSoundActivity.class.getSimpleName();
    private ActivityBluetoothSoundDeleteBinding binding;
    // 删除的Adapter
    private AudioDeleteAdapter audioDeleteAdapter;
    private AudioDeleteViewModel audioDeleteViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CalmevikProductBean.ChildrenBean childrenDTO;
    /**
     * Created on first use and reused for every later confirmation.
     */
    private FmExitDialog FmExitDialog;
    private CommonViewModel commonViewModel;
    private String deviceMac;
    private int pos;
    // Index of the item whose deletion was last confirmed
    private int deletePos;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        super.onGetMessage(wrap);
        // Code 400 leads to the same toast and close as a lost connection in onResume.
        if (wrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothSoundDeleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // All three view models come from the application-wide provider, so they are shared with
        // other screens and outlive this activity.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        audioDeleteViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AudioDeleteViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // Falls back to an empty string when no address has been saved; the value is sent as
        // deviceUuid in getAudioList.
        deviceMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
        // initView must run before initData, because initData calls setListener on the adapter
        // that initView creates.
        initView();//初始化界面
        initData();//初始化数据
        initEvent();//初始化事件
    }

    private void getAudioList() {
        Map<String, String> map = new HashMap<>();
        // Uses a fixed default product name when initView did not resolve childrenDTO.
        map.put("productName", childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S");
        map.put("deviceUuid", deviceMac);
        audioDeleteViewModel.getAudioList(map);
    }


    private void initView() {
        if (BluetoothDeviceViewModel.isConnected()) {
            // childrenDTO stays null when no device is connected, and getAudioList then uses its
            // default product name.
            childrenDTO = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        audioDeleteAdapter = new AudioDeleteAdapter();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.deleteRy.setLayoutManager(staggeredGridLayoutManager); // 设置私有音频Adapter
        binding.deleteRy.setAdapter(audioDeleteAdapter);
    }


    private void initData() {
        // 获取私有音频
        getAudioList();
        audioDeleteViewModel.setAudioDeleteListener(new AudioDeleteViewModel.AudioDeleteListener() {
            @Override
            public void onAudioGetList(SoundBean soundBean) {    // 获取是否有音频
                List<AudioDataBean> dataList = soundBean.getData();
                // An empty result leaves the adapter unchanged, so any rows already shown stay on
                // screen.
                if (dataList.isEmpty()) {
                } else {
                    if (audioDeleteAdapter != null) {
                        audioDeleteAdapter.setList(dataList);
                    }
                }
            }

            @Override
            public void onDeleteList() {                        //删除音频
                List data = audioDeleteAdapter.getData();
                // deletePos is the index of the last confirmed item. The bounds check skips removal if the
                // list has since shrunk. remove(int) removes by index, not by value.
                if (deletePos < data.size()) {
                    data.remove(deletePos);
                    if (audioDeleteAdapter != null) {
                        audioDeleteAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // 设置删除Item 的点击
        audioDeleteAdapter.setListener(new AudioDeleteAdapter.MyCustomListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Index of the last tapped item.
                pos = position;
                //是否删除
                showPayDialog(getString(R.string.sound_style_15), position);
            }
        });

    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> {//返回
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked every time the screen returns to the foreground, so it closes if the device
        // dropped while it was in the background.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener on the application-scoped view model so it stops calling into this
        // destroyed activity.
        audioDeleteViewModel.setAudioDeleteListener(null);
    }


    private void showPayDialog(String message, int mPosition) {
        if (FmExitDialog == null) {
            FmExitDialog = new FmExitDialog(this);
        }
        // A new listener is set on every call, so onConfirm uses this call's mPosition even though
        // the dialog object is reused.
        FmExitDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                FmExitDialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                AudioDataBean bean = audioDeleteAdapter.getItem(mPosition);
                // An entry whose isCurrent equals 1 is never sent for deletion; only a toast is
                // shown.
                if (1 == bean.getIsCurrent()) {
                    ToastUtils.show(getString(R.string.sound_style_18));
                } else {
                    // deletePos must be set before the request, because onDeleteList reads it when
                    // the view model reports that the deletion finished.
                    deletePos = mPosition;
                    audioDeleteViewModel.deleteAudio(new DeleteAudioRequest(bean.getId()));//删除
                }
            }
        });
        FmExitDialog.showDialog();
        FmExitDialog.setTitle("");
        FmExitDialog.setMessage(message, true);
        FmExitDialog.setMessageTypeface();
        FmExitDialog.setConfirmTxt(getString(R.string.cd_main_53));
        FmExitDialog.setCancelTxt(getString(R.string.cancel));
    }

}
