/*
 * Lets the user switch the connected device among three AI modes over BLE through the
 * application-scoped BluetoothDeviceViewModel. Button clicks only send command pairs. The
 * selection marks and extra rows change solely when a device notification reaches
 * updateUIOnNotify. The screen closes when event code 400 arrives or when the device is not
 * connected on resume, and on resume it may open the AI calling screen after 800 ms.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityLongHeadsetBinding;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongHeadsetActivity extends BaseActivity {
    private final String TAG = LongHeadsetActivity.class.getSimpleName();
    private ActivityLongHeadsetBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;


    /**
     * EventBus delivers this on the main thread. Base handling runs first, then event code 400
     * shows the cd_main_1 toast and closes the screen, as onResume does when the device is not
     * connected.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        if (messageWrap.getEventCode()==400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    //初始化viewModel
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLongHeadsetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both ViewModels come from the application's store, so this screen shares the same
        // instances and LiveData with other screens that use MyApplication as owner.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel= new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        initView();
        initData();
        initEvent();
    }

    private void initView(){
        // Sent once on open. Any reply the device notifies is handled by updateUIOnNotify, like
        // the replies to the button commands.
        bluetoothDeviceViewModel.sendDataSafety("aa420200ff", true);
        bluetoothDeviceViewModel.sendDataSafety("aa420201ff", true);
    }

    private void initData (){
        observeLiveData();
    }

    private void initEvent(){
        binding.ivBack.setOnClickListener(v -> finish());

        // Each option sends two commands and touches no views. The checkmark moves only when the
        // device's notification is handled, so a command the device ignores leaves the old
        // selection shown.
        binding.sainaAi.setOnClickListener(v -> {
            bluetoothDeviceViewModel.sendDataSafety("aa42020007", true);
            bluetoothDeviceViewModel.sendDataSafety("aa42020107", true);
        });

        binding.systemAi.setOnClickListener(v -> {
            bluetoothDeviceViewModel.sendDataSafety("aa42020006", true);
            bluetoothDeviceViewModel.sendDataSafety("aa42020106", true);
        });

        binding.closeRl.setOnClickListener(v -> {
            bluetoothDeviceViewModel.sendDataSafety("aa42020005", true);
            bluetoothDeviceViewModel.sendDataSafety("aa42020105", true);
        });
    }

    /**
     * All three marks are hidden first, so exactly one stays visible when this is called with one
     * of them.
     */
    private void setViewVISIBLE(ImageView imageView){
        binding.sainaAiIv.setVisibility(View.GONE);
        binding.systemAiIv.setVisibility(View.GONE);
        binding.closeRlIv.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }
        @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainActivity.isMainActivityForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static flag shared with MainActivity: this screen sets it true while in front and false
        // in onPause.
        MainActivity.isMainActivityForeground = true;
        // The AI check posts its delayed launch before the connection check may call finish(). The
        // runnable's isDestroyed/isFinishing guard then skips the launch 800 ms later.
        checkToGoAIChat();
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    /**
     * s7s点击ai键后，延迟跳转到AI通话页
     */
    private void checkToGoAIChat(){
        // The flag is cleared before posting, so a later onResume does not schedule a second
        // launch.
        if (MainActivity.isS7SToShowAIChat){
            MainActivity.isS7SToShowAIChat=false;
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()&&!isFinishing()){
                        Intent intent = createCalmevikAiCallingIntent(1, true, false);
                        startActivity(intent);
                    }
                }
            },800);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void observeLiveData(){
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, (data) -> {
            updateUIOnNotify(data);
        });
    }
    /**
     * Reads data[1] and data[4] without a length check, so a notification shorter than five bytes
     * throws. Any other data[4] value leaves the views unchanged. For example, 0x42 at index 1 and
     * 0x06 at index 4 shows systemAiData, hides both calmevikAi rows and marks only systemAiIv.
     */
    private void updateUIOnNotify(byte[] data) {
        // 根据接收到的数据更新界面内容
        if (data[1] == (byte)0x42) { //Calmevik AI 设备模式 反馈
            if (data[4] ==(byte)0x05){ //关闭 模式
                setViewVISIBLE(binding.closeRlIv);
                binding.calmevikAiData1.setVisibility(View.GONE);
                binding.calmevikAiData2.setVisibility(View.GONE);
                binding.systemAiData.setVisibility(View.GONE);
            }else if (data[4] ==(byte)0x06){ //system Ai 模式
                binding.calmevikAiData1.setVisibility(View.GONE);
                binding.calmevikAiData2.setVisibility(View.GONE);
                binding.systemAiData.setVisibility(View.VISIBLE);
                setViewVISIBLE(binding.systemAiIv);
            }else if (data[4] ==(byte)0x07){ //Calmevik Ai 模式
                binding.calmevikAiData1.setVisibility(View.VISIBLE);
                binding.calmevikAiData2.setVisibility(View.VISIBLE);
                binding.systemAiData.setVisibility(View.GONE);

                setViewVISIBLE(binding.sainaAiIv);
            }
        }
    }
}
