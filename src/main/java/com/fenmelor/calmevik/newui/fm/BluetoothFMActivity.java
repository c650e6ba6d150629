/*
 * Drives an FM radio screen for a connected Bluetooth device and keeps the stations stored on the
 * device in step with a list of server favorites. Actions on the frequency ruler, the seek bar,
 * the transport buttons and the favorites list become hex command strings sent through the
 * app-scoped BluetoothDeviceViewModel, and server requests go through FmViewModel. Device replies
 * arrive as byte arrays on a LiveData, and updateUIOnNotify dispatches them by their second byte
 * to unlock controls, move the ruler, close the screen or re-sync favorites. Server results come
 * back through one CollectListener; after the first list load the device is asked for its own
 * list, and a count mismatch starts a delete-all then re-add sequence. The isClickCollect and
 * isSend97 flags are shared between the button handlers and the device replies, and they lock the
 * UI while the device is switching or scanning.
 */
package com.fenmelor.calmevik.newui.fm;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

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
import com.fenmelor.calmevik.databinding.ActivityBluetoothFmBinding;
import com.fenmelor.calmevik.network.request.CollectRequest;
import com.fenmelor.calmevik.network.result.CollectFmCallback;
import com.fenmelor.calmevik.newui.aishop.FmViewModel;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothFMActivity extends BaseActivity {
    private final String TAG = BluetoothFMActivity.class.getSimpleName();
    private ActivityBluetoothFmBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private FmViewModel fmViewModel;
    private FmCollectDialog fmCollectDialog;
    private FmExitDialog FmExitDialog;
    /**
     * Looked up once in initView and never refreshed, so a device connected after this screen
     * opens does not change the product name that is sent.
     */
    private CalmevikProductBean.ChildrenBean childrenDTO;
    /**
     * Read from shared preferences when the screen is created, with an empty string as the
     * default; getServerFM sends it as read, and the collect requests pass an empty string
     * explicitly when it is empty.
     */
    private String deviceMac;
    /**
     * Last value reported by the ruler's change callback; its Float.toString text, such as
     * "101.5", is what favorites are matched against and what the add path sends as the frequency.
     */
    private float currentValue;
    private CollectFmAdapter mAdapter;
    /**
     * Server favorites, replaced in full by onCollect and onCollects; this is the reference list
     * for the star state and for re-adding stations to the device.
     */
    List<FmCollectBean> mCollectList = new ArrayList<>();
    /**
     * Stations from the device's last 0x91 reply; it is cleared before each parse, so it holds
     * only one reply.
     */
    List<FmCollectBean> mGetList = new ArrayList<>();
    /**
     * False while the device is switching or scanning; list taps and the collect button return
     * early until a 0x74 or 0x9d reply sets it back to true.
     */
    public boolean isClickCollect = true;
    private boolean isSeek = false;
    /**
     * Controls whether the ruler's stopped frequency is sent. It is set false when a switch or
     * scan starts and set true only 500 ms after the device reports that it has finished.
     */
    private boolean isSend97 = false;

    /**
     * Closes the screen with a toast when the event bus delivers code 400; other codes are handled
     * only by the base class.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        if (messageWrap.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化View Binding
        binding = ActivityBluetoothFmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All three view models come from the application's ViewModelStore, so they outlive this
        // activity and are the same instances any other screen gets from that owner.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        fmViewModel = new ViewModelProvider(MyApplication.getInstance()).get(FmViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);

        deviceMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");

        // initView must run first because it creates mAdapter and looks up childrenDTO, and
        // getServerFM in initData reads childrenDTO.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // childrenDTO stays null when not connected, so every request below falls back to the
        // product name "calmevik X7S".
        if (BluetoothDeviceViewModel.isConnected()) {
            childrenDTO = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        // The change listener is attached later in initData, so this starting value of 93 does not
        // pass through onValueChange, and currentValue stays 0 until the ruler reports a value.
        binding.rulerView.setRuler(87.5f, 108f, 1f, 10);
        binding.rulerView.setRulerType(1);
        binding.rulerView.setValue(93f);
        binding.rulerView.setTextSize(16f);
        binding.rulerView.setPrimaryColor(getColor(R.color.ruler_d8d8d8));
        binding.rulerView.setTextviewColor(getColor(R.color.ruler_tv_475A67));
        binding.rulerView.setScaleWidth(72);
        mAdapter = new CollectFmAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.collectRy.setLayoutManager(layoutManager);
        mAdapter.setMyCustomListener(new CollectFmAdapter.MyCustomListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored while a switch or scan keeps isClickCollect false. Otherwise
                // the stored frequency text is parsed, so "101.5" becomes 101.5f, and the ruler
                // moves to it.
                if (!isClickCollect) {
                    return;
                }
                FmCollectBean item = mAdapter.getItem(position);
                if (null != item) {
                    float fl = Float.parseFloat(item.getRadioFrequency());
                    binding.rulerView.setValues(fl);
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRenameClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FmCollectBean item = mAdapter.getItem(position);
                // Opens the dialog in rename mode; the edit box starts with the custom name, or
                // with the radio name when no custom name is set.
                if (null != item) {
                    showRenameDialog(true, item.getRadioName(), item.getRadioFrequency(), item.getCustomName() == null ? item.getRadioName() : String.valueOf(item.getCustomName()));
                }
            }

            @Override
            public void onItemDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The spinner is shown before the item checks; in this listener, onCollect,
                // onCollects and onFailure are the callbacks that hide it.
                binding.progress.setVisibility(View.VISIBLE);
                FmCollectBean item = mAdapter.getItem(position);
                if (null != item) {
                    String radioFrequency = item.getRadioFrequency();
                    if (!TextUtils.isEmpty(radioFrequency)) {
                        float fl = Float.parseFloat(radioFrequency);
                        // Removal uses type 2 and rebuilds the name and custom name as "FM" plus
                        // the float, so frequency "101.5" gives "FM101.5"; the star button's
                        // remove path builds the same request.
                        fmViewModel.collectRadio(new CollectRequest(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S", TextUtils.isEmpty(deviceMac) ? "" : deviceMac, "FM" + fl, Float.toString(fl), "FM" + fl), 2, fl);
                    }
                }
            }
        });
        binding.collectRy.setAdapter(mAdapter);
    }

    private void initData() {
        observeLiveData();
        // Only this call passes true; reloads after add, remove or rename go through getFM, which
        // passes false.
        getServerFM(true);
        // 设置监听器
        binding.rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Each drag step stores currentValue and checks again whether it is a favorite;
                // getDateExists moves the adapter highlight to the match, and a miss resets it to
                // -1.
                currentValue = value;
                binding.textView.setText(Float.toString(value));//当前值
                boolean isSame = getDateExists(mCollectList, Float.toString(currentValue));
                binding.collect.setSelected(isSame);
                if (!isSame) {
                    if (null != mAdapter) {
                        mAdapter.currentPos = -1;
                    }
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStopValueChange(float value) {
                // The frequency goes to the device only when isSend97 is set, so a ruler stop
                // during a pending switch or scan sends nothing; the two hex halves from FmUtils
                // follow the "aa9702" prefix.
                if (isSend97) {
                    Pair<String, String> stringStringPair = FmUtils.toHexWithPadding(value);
                    bluetoothDeviceViewModel.sendDataSafety("aa9702" + stringStringPair.component1() + stringStringPair.component2(),true);
                }
                // The lookup uses currentValue, as last set by onValueChange, rather than the
                // value passed to this method.
                boolean isSame = getDateExists(mCollectList, Float.toString(currentValue));
                if (!isSame) {
                    if (null != mAdapter) {
                        mAdapter.currentPos = -1;
                    }
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.fmSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress is sent once, when the finger lifts, as padded hex after "aa0001";
                // onProgressChanged sends nothing while the bar moves.
                int progress = seekBar.getProgress();
                isSeek = true;
                bluetoothDeviceViewModel.sendData("aa0001" + FmUtils.toHexWithPadding(progress),true);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
        fmViewModel.setCollectFMListener(new FmViewModel.CollectListener() {
            @Override
            public void onCollect(FmServerBean serverBean) {
                // Result of the first load: the list replaces mCollectList, the empty view and the
                // star state follow it, and getCollectFM then asks the device for its list so that
                // the 0x91 reply can be compared.
                List<FmCollectBean> dataX = serverBean.getDataX();
                mCollectList.clear();
                mCollectList.addAll(dataX);
                binding.progress.setVisibility(View.GONE);
                if (dataX.isEmpty()) {
                    binding.fmNotView.setVisibility(View.VISIBLE);
                } else {
                    binding.fmNotView.setVisibility(View.GONE);
                }
                mAdapter.setList(dataX);
                boolean isSame = getDateExists(mCollectList, Float.toString(currentValue));
                binding.collect.setSelected(isSame);
                if (!isSame) {
                    if (null != mAdapter) {
                        mAdapter.currentPos = -1;
                    }
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
                getCollectFM();
                LogUtil.d("服务器返回的电台个数==" + dataX.size());
            }

            @Override
            public void onCollectResult(CollectFmCallback collectFmCallback) {
                // Only code 200 acts: the frequency in the result is sent to the device after
                // "aa9002", and the list is reloaded 200 ms later through getFM.
                if (collectFmCallback.getCode() == 200) {
                    LogUtil.d("服务器已收藏");
                    Pair<String, String> stringStringPair = FmUtils.toHexWithPadding(collectFmCallback.getData());
                    bluetoothDeviceViewModel.sendDataSafety("aa9002" + stringStringPair.component1() + stringStringPair.component2(),true);
                    getFM();
                }
            }

            @Override
            public void onCancelCollectResult(CollectFmCallback collectFmCallback) {
                // Same pattern as adding, but with the "aa9202" prefix so the station is removed
                // on the device too.
                if (collectFmCallback.getCode() == 200) {
                    Pair<String, String> stringStringPair = FmUtils.toHexWithPadding(collectFmCallback.getData());
                    bluetoothDeviceViewModel.sendDataSafety("aa9202" + stringStringPair.component1() + stringStringPair.component2(),true);
                    getFM();
                }
            }

            @Override
            public void onRenameResult() {
                // A rename changes only server data, so nothing is sent to the device and the list
                // is simply reloaded.
                getFM();
            }

            @Override
            public void onCollects(FmServerBean fmServerBean) {
                // Same handling as onCollect, except that it does not query the device afterwards,
                // so a result that arrives here never starts a device sync.
                List<FmCollectBean> dataX = fmServerBean.getDataX();
                mCollectList.clear();
                mCollectList.addAll(dataX);
                binding.progress.setVisibility(View.GONE);
                if (dataX.isEmpty()) {
                    mAdapter.setList(dataX);
                    binding.fmNotView.setVisibility(View.VISIBLE);
                } else {
                    binding.fmNotView.setVisibility(View.GONE);
                    mAdapter.setList(dataX);
                }
                boolean isSame = getDateExists(mCollectList, Float.toString(currentValue));
                binding.collect.setSelected(isSame);
                if (!isSame) {
                    if (null != mAdapter) {
                        mAdapter.currentPos = -1;
                    }
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
                // On failure the spinner is hidden and a toast is shown; both lists keep their
                // previous contents.
                binding.progress.setVisibility(View.GONE);
                ToastUtils.show(getString(R.string.fd_main_29));
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 收藏电台后，再获取一次电台
     */
    private void getFM() {
        // A new single-thread scheduler runs getServerFM(false) 200 ms later on its own thread.
        // Calling shutdown right after schedule still lets the delayed task run, because delayed
        // tasks execute after shutdown by default, and the thread then ends.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(() -> {
            getServerFM(false);
        }, 200, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    /**
     * Linear search that compares frequency strings exactly, so "93.0" from Float.toString does
     * not match a stored "93". For ["93.0", "101.5"] and the target "101.5", it sets
     * mAdapter.currentPos to 1 and returns true; on a miss currentPos is left unchanged and the
     * callers reset it.
     */
    private boolean getDateExists(List<FmCollectBean> list, String targetDate) {
        boolean isExists = false;
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i).getRadioFrequency();
            if (targetDate.equals(string)) {
                if (null != mAdapter) {
                    mAdapter.currentPos = i;
                }
                isExists = true;
                break;
            }
        }
        return isExists;
    }

    /**
     * 获取自定义电台
     */
    private void getCollectFM() {
        LogUtil.d("获取自定义电台");
        // The device answers with a 0x91 notification, and updateUIOnNotify compares its stations
        // with mCollectList.
        bluetoothDeviceViewModel.sendDataSafety("aa910100",true);
    }

    private void getServerFM(boolean isInitToCollect) {
        Map<String, String> map = new HashMap<>();
        // deviceMac is sent as read from preferences, so it is an empty string when nothing was
        // stored.
        map.put("productName", childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S");
        map.put("deviceUuid", deviceMac);
        fmViewModel.getRadio(map, isInitToCollect);
    }

    private void initEvent() {
        // 退出按钮
        binding.exit.setOnClickListener(v -> {
            showPayDialog();
        });
        //上一首
        binding.previousSong.setOnClickListener(v -> {
            // A switch locks the UI: all three transport buttons are marked selected, the ruler is
            // frozen, and collecting and frequency sends are blocked until the device replies with
            // 0x74 status 0 or a finished 0x9d. The selected check also ignores repeated taps
            // while the UI is locked.
            if (!binding.previousSong.isSelected()) {
                binding.nextSong.setSelected(true);
                binding.previousSong.setSelected(true);
                binding.play.setSelected(true);
                binding.rulerView.isMove = false;
                isSend97 = false;
                isClickCollect = false;
                bluetoothDeviceViewModel.sendDataSafety("aa720100",true);
            }
        });
        //下一首
        binding.nextSong.setOnClickListener(v -> {
            // Applies the same lock as the previous button, with "aa730100" as the command.
            if (!binding.nextSong.isSelected()) {
                binding.nextSong.setSelected(true);
                binding.previousSong.setSelected(true);
                binding.play.setSelected(true);
                binding.rulerView.isMove = false;
                isSend97 = false;
                isClickCollect = false;
                bluetoothDeviceViewModel.sendDataSafety("aa730100",true);
            }
        });
        //播放暂停
        binding.play.setOnClickListener(v -> {
            // Sends only while the play button is selected, which here happens only during the
            // lock set by the previous or next buttons or by a running scan.
            if (binding.play.isSelected()) {
                bluetoothDeviceViewModel.sendDataSafety("aa740101",true);
            }
        });
        //收藏
        binding.collect.setOnClickListener(v -> {
            // The limit check comes before everything else. At five favorites this button shows
            // the toast and does not add, but can still remove.
            if (null != mAdapter) {
                // Counts the adapter's data; the add branch below checks the limit again with
                // getItemCount.
                int size = mAdapter.getData().size();
                if (size >= 5 && !binding.collect.isSelected()) {
                    ToastUtils.show(getString(R.string.fm_mode_14));
                    return;
                }
            }
            if (!isClickCollect) {
                return;
            }
            // The star is selected only when currentValue matched a favorite in getDateExists, so
            // a tap removes that favorite with type 2; otherwise the tap opens the naming dialog
            // to add one.
            if (binding.collect.isSelected()) {
                //已经收藏，取消收藏
                binding.progress.setVisibility(View.VISIBLE);
                fmViewModel.collectRadio(new CollectRequest(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S", TextUtils.isEmpty(deviceMac) ? "" : deviceMac, "FM" + currentValue, Float.toString(currentValue), "FM" + currentValue), 2, currentValue);
            } else {
                // Below five items, the add dialog opens with the default name "FM" plus the float
                // text, so 101.5 gives "FM101.5".
                int itemCount = mAdapter.getItemCount();
                if (itemCount >= 5) {
                    ToastUtils.show("已经到收藏上限了");
                    return;
                }
                //未收藏，收藏
                showRenameDialog(false, "FM" + currentValue, Float.toString(currentValue), "FM" + currentValue);
            }
        });
    }

    /**
     * 观察通知数据的 LiveData
     */
    private void observeLiveData() {
        // Observed with this activity as owner, so notifications arrive only while the activity is
        // at least started and stop at destroy; a value the LiveData already holds is delivered
        // when the observer becomes active.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] notifyData) {
                updateUIOnNotify(notifyData);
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
        // On every resume this sends "aa0001ff" and, 500 ms later on the main thread, "aa9d0100".
        // The connection check comes after these sends, and a lost connection shows a toast and
        // closes the screen.
        bluetoothDeviceViewModel.sendData("aa0001ff",true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bluetoothDeviceViewModel.sendData("aa9d0100",true);
            }
        }, 500);
        if (!BleManager.getInstance().isConnected(BluetoothDeviceViewModel.connectingDevice)) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared because fmViewModel is app-scoped and would otherwise keep
        // calling into this destroyed activity.
        fmViewModel.setCollectFMListener(null);
        super.onDestroy();
    }

    /**
     * 处理接收到的通知数据并更新 UI
     *
     * @param data 接收到的通知数据
     */
    private void updateUIOnNotify(byte[] data) {
        // The second byte selects the reply type. The handled types read the fourth byte as a
        // status, and 0x9d also reads bytes 4 and 5. Values above 0x7f are cast to byte because
        // Java bytes are signed, so 0x8f compares as -113.
        byte anInt1 = data[1];
        switch (anInt1) {
            //主动获取的信息
            case 0x00:
                // The seek bar position comes from the status byte through FmUtils.toUnsignedInt.
                int anInt2 = FmUtils.toUnsignedInt(data[3]);
                binding.fmSeekbar.setProgress(anInt2);
                break;
            //主动结束获取信息的
            case 0x46:
                // The exit dialog's confirm only sends "aa460100" and does not close anything, so
                // the screen closes here when the status is 0.
                if (data[3] == 0) {
                    finish();
                }
                break;
            //暂停电台状态
            case 0x74:
                int anInt3 = data[3];
                LogUtil.d("电台暂停状态==" + anInt3);
                // Only status 0 ends a switch started by the previous or next buttons and unlocks
                // the controls; isSend97 returns 500 ms later, so a ruler stop in that window
                // sends nothing.
                if (anInt3 == 0) {
                    binding.nextSong.setSelected(false);
                    binding.previousSong.setSelected(false);
                    binding.play.setSelected(false);
                    binding.rulerView.isMove = true;
                    isClickCollect = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSend97 = true;
                        }
                    }, 500);
                }
                break;
            case (byte) 0x8f:
                //aa 8f 01 ff
                byte anInt5 = data[3];
                // Statuses 1, 3 and 4 close the screen, status 2 keeps it open, and any other
                // value is ignored.
                if (anInt5 == 1) {
                    finish();
                } else if (anInt5 == 2) {
                } else if (anInt5 == 3) {
                    finish();
                } else if (anInt5 == 4) {
                    finish();
                }
                break;

            case (byte) 0x91:
                //aa91 00 00 00 00
                byte anInt4 = data[3];
                LogUtil.d("设备返回的电台的size==" + anInt4);
                mGetList.clear();
                // FmUtils.splitBytesFromIndex parses the device list. Only the counts are
                // compared, so lists of equal size with different stations are left unchanged.
                List<FmCollectBean> fmCollectBeans = FmUtils.splitBytesFromIndex(data);
                mGetList.addAll(fmCollectBeans);
                // When the counts differ, every frequency the device reported is deleted with
                // "aa9202", then each server favorite is added again with "aa9002".
                if (mGetList.size() != mCollectList.size()) {
                    LogUtil.d("两端长度不同做覆盖处理");
                    Handler handler = new Handler();
                    long delay = 0;
                    if (!mGetList.isEmpty()) {
                        for (FmCollectBean bean : mGetList) {
                            float radioFrequency = Float.parseFloat(bean.getRadioFrequency());
                            Pair<String, String> stringStringPair = FmUtils.toHexWithPadding(radioFrequency);
                            // command is a new local on each pass, so each posted lambda keeps its
                            // own string, and delay is read when postDelayed is called.
                            String command = "aa9202" + stringStringPair.component1() + stringStringPair.component2();
                            // Each send is posted 400 ms after the previous one, so the main
                            // thread is never blocked.
                            handler.postDelayed(() -> bluetoothDeviceViewModel.sendDataSafety(command, true), delay);
                            delay += 400;
                        }
                    }
                    for (FmCollectBean bean : mCollectList) {
                        Pair<String, String> stringStringPair = FmUtils.toHexWithPadding(Float.parseFloat(bean.getRadioFrequency()));
                        String command = "aa9002" + stringStringPair.component1() + stringStringPair.component2();
                        handler.postDelayed(() -> bluetoothDeviceViewModel.sendDataSafety(command, true), delay);
                        delay += 400;
                    }
                } else {
                    LogUtil.d("两端长度相同");
                }
                break;
            case (byte) 0x9d:
                byte anInt8 = data[3];
                // During a running scan the controls lock the same way as for the previous and
                // next buttons, and FmUtils.combineToFloat joins bytes 4 and 5 into the frequency
                // shown in the text and on the ruler.
                if (anInt8 == 0) {
                    //正在扫描中
                    LogUtil.d("电台扫描中...");
                    binding.nextSong.setSelected(true);
                    binding.previousSong.setSelected(true);
                    binding.play.setSelected(true);
                    binding.rulerView.isMove = false;
                    isSend97 = false;
                    isClickCollect = false;
                    byte hFreq = data[4];  //	扫描切台返回频率
                    byte lFreq = data[5]; // 扫描切台返回频率
                    Log.e("aaaa", "实时获取频道==" + hFreq + "===" + lFreq + "====" + FmUtils.combineToFloat(hFreq, lFreq));
                    binding.textView.setText("" + FmUtils.combineToFloat(hFreq, lFreq));
                    //更新刻度标尺的
                    binding.rulerView.setValues(FmUtils.combineToFloat(hFreq, lFreq));
                } else if (anInt8 == 1 || anInt8 == 2 || anInt8 == 3) {
                    // Statuses 1, 2 and 3 end the scan the same way: the controls unlock, the
                    // final frequency from bytes 4 and 5 is shown, and isSend97 returns after 500
                    // ms as in the 0x74 case. Other statuses change nothing.
                    LogUtil.d("电台扫描完成...");
                    binding.rulerView.isMove = true;
                    isClickCollect = true;
                    binding.nextSong.setSelected(false);
                    binding.previousSong.setSelected(false);
                    binding.play.setSelected(false);
                    byte hFreq7 = data[4];  //	扫描切台返回频率
                    byte lFreq8 = data[5]; // 扫描切台返回频率
                    binding.textView.setText("" + FmUtils.combineToFloat(hFreq7, lFreq8));
                    //更新刻度标尺的
                    binding.rulerView.setValues(FmUtils.combineToFloat(hFreq7, lFreq8));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSend97 = true;
                        }
                    }, 500);
                }
                break;

            // Device confirmations for add and delete are only logged; the list on screen is
            // driven by the server reload instead.
            case (byte) 0x90:
                //返回保存收藏电台的返回值   aa9001aa
                byte anInt6 = data[3];
                LogUtil.d("收藏电台的成功==" + anInt6);
                break;
            case (byte) 0x92:
                //返回删除收藏电台的返回值   eg: aa920166
                byte anInt7 = data[3];
                LogUtil.d("取消电台的成功==" + anInt7);
                break;
            default:
                break;
        }
    }


    private void showPayDialog() {
        if (FmExitDialog == null) {
            FmExitDialog = new FmExitDialog(this);
        }
        // The dialog instance is cached, and its listener is set again on every call.
        FmExitDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                FmExitDialog.dismissDialog();
            }

            @Override
            public void onConfirm() {
                // Confirm only sends the exit command; the screen closes when the device answers
                // with 0x46 status 0.
                bluetoothDeviceViewModel.sendDataSafety("aa460100",true);
            }
        });
        FmExitDialog.showDialog();
        // The title, text and button labels are set again after showDialog on every call.
        FmExitDialog.setTitle(getString(R.string.fm_mode_12));
        FmExitDialog.setMessage(getString(R.string.fm_mode_13), true);
        FmExitDialog.setConfirmTxt(getString(R.string.cd_main_53));
        FmExitDialog.setCancelTxt(getString(R.string.cancel));
    }

    private void showRenameDialog(boolean isRequest, String radioName, String radioFrequency, String customName) {
        if (fmCollectDialog == null) {
            fmCollectDialog = new FmCollectDialog(this);
        }
        // The listener is set again on each call so that onConfirm captures this call's arguments,
        // even though the dialog instance is reused.
        fmCollectDialog.setOnConfirmListener(new FmCollectDialog.OnCollectListener() {
            @Override
            public void onCancel() {
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
                fmCollectDialog.dismissDialog();
            }

            @Override
            public void onConfirm(String str) {
                binding.progress.setVisibility(View.VISIBLE);
                //修改名字
                if (isRequest) {
                    // Rename mode keeps the original radio name and frequency and sends the typed
                    // text as the custom name; add mode uses the typed text for both names and
                    // passes type 1 with currentValue.
                    fmViewModel.renameRadio(new CollectRequest(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S", !TextUtils.isEmpty(deviceMac) ? deviceMac : "", radioName, radioFrequency, str));
                } else {
                    fmViewModel.collectRadio(new CollectRequest(childrenDTO != null ? childrenDTO.getProductName() : "calmevik X7S", !TextUtils.isEmpty(deviceMac) ? deviceMac : "", str, radioFrequency, str), 1, currentValue);
                }
            }
        });
        fmCollectDialog.showDialog();
        fmCollectDialog.setTitle(getString(R.string.fm_mode_11));
        fmCollectDialog.setEditText(customName);
        fmCollectDialog.setConfirmTxt(getString(R.string.cd_main_53));
        fmCollectDialog.setCancelTxt(getString(R.string.cancel));
    }

}
