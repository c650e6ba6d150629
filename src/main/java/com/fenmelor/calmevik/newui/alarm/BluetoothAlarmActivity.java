/*
 * Lists the connected device's alarms, fetched from the server through AlarmViewModel, and mirrors
 * them onto the device as hex command strings sent with BluetoothDeviceViewModel.sendDataSafety.
 * The list is fetched again on every resume, but only the first answer pushes all alarms to the
 * device, tracked by isRequest. Toggling or deleting an alarm updates the list at once and sends a
 * server request. The matching device command is sent only when the server's answer comes back
 * through the AlarmListener callbacks. Adding and editing open BluetoothAlarmDetailsActivity, and
 * the screen closes when the device is not connected on resume or when event code 400 arrives.
 */
package com.fenmelor.calmevik.newui.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityBluetoothAlarmBinding;
import com.fenmelor.calmevik.network.request.DeleteAlarmRequest;
import com.fenmelor.calmevik.network.request.ModifyAlarmRequest;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothAlarmActivity extends BaseActivity {

    private ActivityBluetoothAlarmBinding binding;
    private final String TAG = BluetoothAlarmActivity.class.getSimpleName();
    private CommonViewModel commonViewModel;
    private AlarmViewModel alarmViewModel;
    /**
     * Product info of the connected device. It stays null when no device was connected in
     * initView, and then requests use the product name "calmevik X7S" instead.
     */
    private CalmevikProductBean.ChildrenBean childrenDTO;
    private AlarmAdapter mAdapter;
    /**
     * True until the first list answer arrives. It is cleared in both the empty and non-empty
     * branch, so later refreshes never resend the whole list.
     */
    private boolean isRequest = true;
    /**
     * Sent as the id field of list and delete requests; read once from shared preferences in
     * onCreate.
     */
    private String deviceMac;
    /**
     * The alarm last toggled or deleted. onDeleteAlarmList reads it when the server answers, so it
     * must be set before the request is sent; onModifyAlarm finds its alarm by the answer's id.
     */
    private AlarmDataBean modifyAlarmDataBean;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private ImageView view;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        // Event code 400 is handled like a lost connection in onResume: the same toast, then
        // finish.
        if (messageWrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The owner is the application, so these ViewModels are shared with any other screen using
        // that owner and outlive this activity. That is why onDestroy clears the alarm listener.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        alarmViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AlarmViewModel.class);
        deviceMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
        // Order matters: initView creates mAdapter, which initData and initEvent then attach
        // listeners to.
        initView();
        initData();
        initEvent();
    }

    private void initView(){
        // The connecting device's name is looked up only when connected; otherwise childrenDTO
        // keeps its null.
        if(BluetoothDeviceViewModel.isConnected()){
            //获取当前App连接的设备信息
            childrenDTO = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        mAdapter = new AlarmAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.alarmRy.setLayoutManager(manager);
        binding.alarmRy.setAdapter(mAdapter);//adapter配置
    }

    /**
     * 获取接口闹钟列表
     */
    private void getAlarm(){
        // The answer arrives asynchronously in onAlarmGetList of the listener set in initData.
        Map<String, String> id = new HashMap<>();
        id.put("productName", childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S");
        id.put("id", deviceMac);
        alarmViewModel.getAlarmList(id);
    }
    private void initData() {
        observeLiveData();

        // setAlarmListener keeps a single listener, so this replaces whatever another screen set
        // on the shared ViewModel.
        alarmViewModel.setAlarmListener(new AlarmViewModel.AlarmListener() {
            @Override
            public void onAlarmGetList(AlarmBean alarmBean) {
                List<AlarmDataBean> list = alarmBean.getData();
                // A non-empty list hides the empty-state view and replaces the adapter data.
                if (!list.isEmpty()) {
                    binding.alarmNotView.setVisibility(View.GONE);
                    if (mAdapter != null){
                        mAdapter.setList(list);
                    }
                    // on the first load, push every alarm to the device
                    if (isRequest){
                        for (AlarmDataBean alarmDataBean : list) {
                            setAlarm(alarmDataBean);
                        }
                    }
                    isRequest = false;
                } else {
                    isRequest = false;
                    if (mAdapter != null){
                        mAdapter.setList(list);
                    }
                    binding.alarmNotView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onModifyAlarm(ModifyAlarmBean modifyAlarmBean) {
                // The server accepted the change, so the same alarm is now written to the device.
                // The answer names it by its alarmId: another alarm may have been toggled since
                // the request was sent.
                for (AlarmDataBean alarmDataBean : mAdapter.getData()) {
                    if (alarmDataBean.getAlarmId() == modifyAlarmBean.getData().getAlarmId()) {
                        // Every row with that id is written to the device; if the list no longer
                        // holds it, nothing is sent.
                        setAlarm(alarmDataBean);
                    }
                }
            }

            @Override
            public void onDeleteAlarmList() {
                // A deletion reaches the device only after the server has confirmed it.
                setDeleteAlarm(modifyAlarmDataBean);
            }


        });

        mAdapter.setMyCustomListener(new AlarmAdapter.MyCustomListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The position is checked against the current data because deletes shrink the list
                // between bind and click.
                List<AlarmDataBean> alarmDataBeanList = mAdapter.getData();
                if (position < alarmDataBeanList.size()) {
                    AlarmDataBean alarmDataBean = alarmDataBeanList.get(position);
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(BluetoothAlarmActivity.this, BluetoothAlarmDetailsActivity.class);
                    bundle.putSerializable("alarmBean", alarmDataBean);
                    intent.putExtras(bundle);
                    // Extra "1" is "2" here for edit and "1" in initEvent for add. The details
                    // screen receives the row's bean under "alarmBean".
                    intent.putExtra("1", "2");//编辑
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDeleteClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                List<AlarmDataBean> alarmDataBeanList = mAdapter.getData();
                if (position < alarmDataBeanList.size()) {
                    AlarmDataBean alarmDataBean = alarmDataBeanList.get(position);
                    if (alarmDataBean != null) {
                        modifyAlarmDataBean = alarmDataBean;
                        // getData returns the adapter's own list, so removing from it removes the
                        // row. The row disappears before the server answers.
                        alarmDataBeanList.remove(position);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The empty-state view follows the remaining count; for example, deleting
                        // the only alarm leaves 0 rows and shows it.
                        if (!alarmDataBeanList.isEmpty()) {
                            binding.alarmNotView.setVisibility(View.GONE);
                        }else {
                            binding.alarmNotView.setVisibility(View.VISIBLE);
                        }

                        // The request names the alarm by alarmId and time, plus the product name
                        // and the stored device id.
                        DeleteAlarmRequest deleteAlarmRequest = new DeleteAlarmRequest();
                        deleteAlarmRequest.setAlarmId(modifyAlarmDataBean.getAlarmId());
                        deleteAlarmRequest.setTime(modifyAlarmDataBean.getTime());
                        deleteAlarmRequest.setProductName(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S");
                        deleteAlarmRequest.setId(deviceMac);
                        alarmViewModel.deleteAlarm(deleteAlarmRequest);
                    }
                }
            }

            @Override
            public void onItemSwitchClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                List<AlarmDataBean> alarmDataBeanList = mAdapter.getData();
                if (position < alarmDataBeanList.size()) {
                    AlarmDataBean alarmDataBean = alarmDataBeanList.get(position);
                    // The toggle flips between 0 and 1; for example, 1 becomes 0 and the request
                    // below carries 0. Any other value is sent unchanged.
                    if (alarmDataBean.getToggle() == 0) {
                        alarmDataBean.setToggle(1);
                    } else if (alarmDataBean.getToggle() == 1) {
                        alarmDataBean.setToggle(0);
                    }

                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                   modifyAlarmDataBean = alarmDataBean;

                    // Every field of the bean is copied into the request, so the server receives
                    // the whole alarm, not just the toggle. The device gets it only later, in
                    // onModifyAlarm.
                    ModifyAlarmRequest modifyAlarmRequest = new ModifyAlarmRequest();
                    modifyAlarmRequest.setAlarmId(modifyAlarmDataBean.getAlarmId());
                    modifyAlarmRequest.setTime(modifyAlarmDataBean.getTime());
                    modifyAlarmRequest.setVolume(modifyAlarmDataBean.getVolume());
                    modifyAlarmRequest.setVoiceMessage(modifyAlarmDataBean.getVoiceMessage());
                    //(0:关.1：开）
                    modifyAlarmRequest.setRepeatMonday(modifyAlarmDataBean.getRepeatMonday());
                    modifyAlarmRequest.setRepeatTuesday(modifyAlarmDataBean.getRepeatTuesday());
                    modifyAlarmRequest.setRepeatWednesday(modifyAlarmDataBean.getRepeatWednesday());
                    modifyAlarmRequest.setRepeatThursday(modifyAlarmDataBean.getRepeatThursday());
                    modifyAlarmRequest.setRepeatFriday(modifyAlarmDataBean.getRepeatFriday());
                    modifyAlarmRequest.setRepeatSaturday(modifyAlarmDataBean.getRepeatSaturday());
                    modifyAlarmRequest.setRepeatSunday(modifyAlarmDataBean.getRepeatSunday());
                    modifyAlarmRequest.setRingtoneId(modifyAlarmDataBean.getRingtoneId());
                    modifyAlarmRequest.setToggle(modifyAlarmDataBean.getToggle());
                    alarmViewModel.modifyAlarm(modifyAlarmRequest);
                }
            }
        });
    }

    private void setDeleteAlarm(AlarmDataBean alarmDataBean){
        // The command uses protocolAlarmId, not the server's alarmId, written as padded hex after
        // the fixed "aa8501" prefix.
        String id = FmUtils.toHexWithPadding(alarmDataBean.getProtocolAlarmId());
        bluetoothDeviceViewModel.sendDataSafety("aa8501"+id,true);
    }

    //("aa8107" + id + toggle + time + repeat + volume + ringtone)
    private void setAlarm(AlarmDataBean saveAlarmBody){
        // Any exception while building or sending is caught and ignored. A bad alarm is therefore
        // skipped, and the loop in onAlarmGetList goes on with the rest.
        try {
            String id = FmUtils.toHexWithPadding(saveAlarmBody.getProtocolAlarmId());
            String toggle = FmUtils.toHexWithPadding(saveAlarmBody.getToggle());
            // parseTime returns two strings, which are appended after the toggle in the order
            // component1 then component2.
            Pair pair = FmUtils.parseTime(saveAlarmBody.getTime());
            // The seven repeat flags, Monday first, are true only when equal to 1 and are packed
            // into one hex string by convertToHex.
            String repeat = FmUtils.convertToHex(saveAlarmBody.getRepeatMonday() == 1,
                    saveAlarmBody.getRepeatTuesday() == 1,
                    saveAlarmBody.getRepeatWednesday() == 1,
                    saveAlarmBody.getRepeatThursday() == 1,
                    saveAlarmBody.getRepeatFriday() == 1,
                    saveAlarmBody.getRepeatSaturday() == 1,
                    saveAlarmBody.getRepeatSunday() == 1);
            String volume = FmUtils.toHexWithPadding(saveAlarmBody.getVolume());
            String ringtone = FmUtils.toHexWithPadding(saveAlarmBody.getRingtoneId());
            bluetoothDeviceViewModel.sendDataSafety("aa8107"+id+toggle+(String) pair.component1()
                    +(String) pair.component2()+repeat+volume+ringtone,true);
        }catch (Exception e){
        }
    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Adding is refused at 10 or more alarms; for example, with 10 rows the toast shows and no
        // screen opens.
        binding.addAlarm.setOnClickListener(v -> {
            if (mAdapter != null) {
                if (mAdapter.getData().size() >= 10) {
                    ToastUtils.show(getString(R.string.alarm_style_14));
                    return;
                }
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent(BluetoothAlarmActivity.this, BluetoothAlarmDetailsActivity.class);
            // A new empty AlarmDataBean is passed, with mode "1" for add.
            bundle.putSerializable("alarmBean", new AlarmDataBean());
            intent.putExtras(bundle);
            intent.putExtra("1", "1");//新增
            startActivity(intent);
        });
    }

    private void observeLiveData() {
        // Observing with this activity as owner stops delivery once it is destroyed.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] notifyValue) {
                //更新UI
                updateUIOnNotify(notifyValue);
            }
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
        // Refetching on every resume shows changes made in the details screen. On the first answer
        // it also drives the push of all alarms to the device.
        getAlarm();
        // Closes the screen when BleManager reports the connecting device as not connected, with
        // the same toast as event 400.
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared because the shared ViewModel outlives this activity; its answers would otherwise
        // reach the views of a destroyed screen.
        alarmViewModel.setAlarmListener(null);
        super.onDestroy();
    }

    private void updateUIOnNotify(byte[] notifyValue) {
        // Reads index 1 of every notification, so a payload must hold at least two bytes, and at
        // least four when that byte is 0x07.
        if (notifyValue[1] == (byte) 0x07) {
            byte b = notifyValue[3];
        }
    }

}
