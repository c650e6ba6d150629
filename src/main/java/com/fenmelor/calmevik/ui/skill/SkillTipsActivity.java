/*
 * Hosts the skill tips screens by switching between a tips list fragment and a tip details
 * fragment in one container. The fragments request switches by posting EventBus messages with code
 * 6000, and onGetMessage applies them. On creation the activity asks for record-audio and
 * notification permissions. Once all are granted, a background thread copies assets, initialises
 * the SDK through the shared MusicCommonViewModel, and starts and binds AIUIService, whose binder
 * later serves voice-recognition requests. At the same time it sets up Bluetooth SPP, lists the
 * already bonded devices in a dialog for connecting, and reacts to audio-stream state callbacks.
 */
package com.fenmelor.calmevik.ui.skill;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.PairDeviceAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentType;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bluetooth.spp.BLESPPUtils;
import com.fenmelor.calmevik.bluetooth.spp.OnBluetoothAction;
import com.fenmelor.calmevik.databinding.ActivitySkillTipsBinding;
import com.fenmelor.calmevik.service.AIUIService;
import com.fenmelor.calmevik.ui.music.MusicCommonViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SkillTipsActivity extends BaseActivity implements OnBluetoothAction {

    private ActivitySkillTipsBinding binding;
    private TipsListFragment tipsListFragment;
    private SkillTipDetailsFragment skillTipDetailsFragment;

    /**
     * Tracks the fragment last passed to setFragment; onBackPressed uses it to decide between
     * returning to the list and finishing.
     */
    private FragmentType currentFragment;

    /**
     * Assigned on the permission thread just before binding, so it stays null if permissions were
     * never fully granted; onDestroy unbinds only when it is set.
     */
    private MyConnection conn;
    // 音乐播放控制器
    private AIUIService.MyBinder musicControl;
    private MusicCommonViewModel musicCommonViewModel;
    private CommonDialog pairDeviceShowDialog;
    private BLESPPUtils mBLESPPUtils;
    private ArrayList<BluetoothDevice> mDevicesList = new ArrayList<>();
    /**
     * True until the first audio-stream state 1 after a reset, so the "audio transfer on" toast
     * appears once per stream rather than on every callback.
     */
    private boolean isFirst = true;

    /**
     * Called from onCreate. It creates the SPP helper with this activity as both context and
     * callback target, then shows every bonded device for the user to pick from.
     */
    private void initSpp() {
        mBLESPPUtils = new BLESPPUtils(this, this);
        mBLESPPUtils.enableBluetooth();
        // Received data is presumably split on CRLF, the line terminator passed here.
        mBLESPPUtils.setStopString("\r\n");
        if (!mBLESPPUtils.isBluetoothEnable()) {
            mBLESPPUtils.enableBluetooth();
        }
        //初始化
        mBLESPPUtils.onCreate();
        // Lists only already-paired devices; onFoundDevice is empty, so devices found by discovery
        // are never added to the list.
        Set<BluetoothDevice> bluetoothDevices = BLESPPUtils.getBondedDevices();
        for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
            mDevicesList.add(bluetoothDevice);
        }
        showPairDeviceDialog(mDevicesList);
    }

    /**
     * The dialog stays open after a device is tapped; it closes on cancel, or when
     * readAudioStreamState reports state 0.
     */
    private void showPairDeviceDialog(ArrayList<BluetoothDevice> mDevicesList) {
        View dialog_view = View.inflate(this, R.layout.dialog_pair_device, null);
        pairDeviceShowDialog = new CommonDialog(this, dialog_view);
        pairDeviceShowDialog.setGravity(Gravity.CENTER);
        pairDeviceShowDialog.showDialog();
        RecyclerView recyclerView = dialog_view.findViewById(R.id.recy_pair_device);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PairDeviceAdapter pairDeviceAdapter = new PairDeviceAdapter(mDevicesList, R.layout.item_pair_devices);
        recyclerView.setAdapter(pairDeviceAdapter);
        pairDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list handed to the adapter, so the tapped row maps
                // straight to its device.
                BluetoothDevice bluetoothDevice = mDevicesList.get(position);
                mBLESPPUtils.connect(bluetoothDevice);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        TextView tv_cancel = dialog_view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                pairDeviceShowDialog.dismissDialog();
            }
        });
    }

    @Override
    public void onFoundDevice(BluetoothDevice bluetoothDevice) {
    }

    @Override
    public void onFinishFoundDevice() {

    }

    @Override
    public void onConnectSuccess(BluetoothDevice mConnectedDeviceName) {
        Log.d(TAG, "onConnectSuccess:SPP 连接成功");
    }

    @Override
    public void onConnectFailed(String failedMsg) {
        Log.d(TAG, "onConnectFailed:SPP 未连接");
    }

    @Override
    public void onReceiveBytes(byte[] bytes) {
    }

    @Override
    public void onSendBytes(byte[] bytes) {

    }

    /**
     * State 0 resets the once-per-stream flag and closes the pairing dialog; state 1 toasts only
     * if the flag is still set; -1, 2 and other values are ignored. For example, the states 1, 1,
     * 0, 1 produce toasts on the first and fourth callbacks.
     */
    @Override
    public void readAudioStreamState(int state) {
        switch (state) {
            case -1:
                break;
            case 0:
                isFirst = true;
                if (pairDeviceShowDialog != null) {
                    pairDeviceShowDialog.dismissDialog();
                }
                break;
            case 1:
                if (isFirst) {
                    // runOnUiThread makes the toast run on the UI thread whichever thread delivers
                    // this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("设备已开启音频传输");
                        }
                    });
                }
                isFirst = false;
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * Stores the service's binder when the bind completes and passes it to setMusicControl;
     * musicControl stays null until then.
     */
    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicControl = (AIUIService.MyBinder) service;
            setMusicControl(musicControl);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @Override
    public void requestStartVoiceNlp() {
        // Throws a NullPointerException if called before AIUIService has connected, for example
        // while permissions are still pending.
        musicControl.startVoiceNlp();
        Log.d(TAG, "已经开启语音识别");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentBar().init();
        binding = ActivitySkillTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The provider is scoped to the application instance, so this MusicCommonViewModel is the
        // one shared app-wide and outlives this activity.
        musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        // After a recreation (a rotation) the fragment manager has restored the fragments; they are
        // taken up again, so setFragment shows and hides them instead of adding new ones.
        tipsListFragment = (TipsListFragment) getSupportFragmentManager().findFragmentByTag("tipsListFragment");
        skillTipDetailsFragment = (SkillTipDetailsFragment) getSupportFragmentManager().findFragmentByTag("skillTipDetailsFragment");
        // Shows the list fragment on start; after a recreation it re-shows the restored list
        // fragment instead of adding a second one.
        setFragment(FragmentType.TIPS_LIST);
        //请求录音权限
        requiresPermission();
        //初始化spp
        initSpp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBLESPPUtils is always set by initSpp in onCreate, so it is non-null here.
        mBLESPPUtils.onDestroy();
        if (conn != null) {
            unbindService(conn);
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != FragmentType.TIPS_LIST) {
            setFragment(FragmentType.TIPS_LIST);
        } else {
            finish();
        }
    }

    /**
     * The service is bound only when every requested permission is granted; a partial grant or a
     * denial leaves musicControl null for the rest of the activity's life.
     */
    private void requiresPermission() {
        XXPermissions.with(this)
                // 录音权限，通知权限
                .permission(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.POST_NOTIFICATIONS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.d("test", "获取权限成功");
                            //如果获取权限已获得
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs off the main thread, so asset copying and SDK
                                    // initialisation do not block the UI; the service is started
                                    // and bound only after both have finished.
                                    CopyAssetsUtils.portingFile(SkillTipsActivity.this);
                                    musicCommonViewModel.initSDK();
                                    Intent intent = new Intent(SkillTipsActivity.this, AIUIService.class);
                                    conn = new MyConnection();
                                    startService(intent);
                                    // Both starting and binding are used, so the service can keep
                                    // running after onDestroy unbinds this connection.
                                    bindService(intent, conn, BIND_AUTO_CREATE);
                                }
                            }).start();

                        } else {
                            Log.d("test", "获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * Hides every fragment and then adds or shows the target within one transaction. Each fragment
     * is added once under its tag and only shown or hidden after that. Any other FragmentType only
     * hides, leaving the container empty while still being recorded as current.
     */
    public void setFragment(FragmentType index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏所有的fragment
        hideFragments(fragmentTransaction);
        switch (index) {
            case TIPS_LIST:
                if (tipsListFragment == null) {
                    //如果为空
                    tipsListFragment = new TipsListFragment();
                    fragmentTransaction.add(R.id.fragment_container, tipsListFragment, "tipsListFragment");
                } else {
                    fragmentTransaction.show(tipsListFragment);
                }
                ImmersionBar.with(this)
                        .transparentBar() //透明状态栏和导航栏
                        .statusBarDarkFont(true) //设置状态栏暗色模式(深色)还是亮色模式(浅色)
                        .init();  //必须调用方可沉浸式，也可以别的方式传入的参数在这里真正调用
                break;
            case SKILL_TIPS_DETAILS:
                if (skillTipDetailsFragment == null) {
                    //如果为空
                    skillTipDetailsFragment = new SkillTipDetailsFragment();
                    fragmentTransaction.add(R.id.fragment_container, skillTipDetailsFragment, "skillTipDetailsFragment");
                } else {
                    fragmentTransaction.show(skillTipDetailsFragment);
                }
                ImmersionBar.with(this)
                        .transparentBar() //透明状态栏和导航栏
                        .statusBarDarkFont(true) //设置状态栏暗色模式(深色)还是亮色模式(浅色)
                        .init();  //必须调用方可沉浸式，也可以别的方式传入的参数在这里真正调用
                break;
            default:
                break;
        }
        // commitAllowingStateLoss allows switches that arrive after the state has been saved, for
        // example from an EventBus message, without throwing; such a switch may be lost if the
        // activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = index;
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // The null checks skip fragments that have not been created yet; the first call can have
        // nothing to hide.
        if (tipsListFragment != null) {
            fragmentTransaction.hide(tipsListFragment);
        }
        if (skillTipDetailsFragment != null) {
            fragmentTransaction.hide(skillTipDetailsFragment);
        }
    }

    @Override
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        int eventCode = messageWrap.getEventCode();
        switch (eventCode) {
            // Fragment-switch requests from both fragments arrive with this code, and their
            // fragment type picks the target.
            case 6000:
                setFragment(messageWrap.getFragmentType());
                break;
            case 7000:
                // Code 7000 needs the service to be bound already, as with requestStartVoiceNlp.
                musicControl.startVoiceNlp();
                break;
            default:
                break;
        }
    }
}
