/*
 * Shows the sleep home screen: SleepHomeVM LiveData fills the sleep-plan, white-noise and
 * exclusive-music lists and their titles, and item taps open player or plan screens. Tapping the
 * start-sleep card opens the sleep clock player when a supported device is connected; otherwise it
 * gets Bluetooth permission and scans. EventBus code 200 messages collect scanned devices into
 * dialogDevices. The scan-finished list is filtered by supported name into a bottom-sheet banner,
 * and the picked MAC is looked up in dialogDevices and connected. ExoMediaVM follows the
 * fragment's resume, pause, hide and destroy.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PermissionDealwithFragment;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.databinding.FragmentAiBoxSleepBinding;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.ui.home.HomeViewModel;
import com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicPlayActivity;
import com.fenmelor.calmevik.ui.sleephelp.SleepMusicPlayActivity;
import com.fenmelor.calmevik.ui.sleephelp.SleepPlanActivity;
import com.fenmelor.calmevik.ui.sleephelp.SleepPlanHasTagActivity;
import com.fenmelor.calmevik.ui.sleephelp.SleepWhiteNoiseActivity;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepExclusiveMusicAdapter;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepPlanAdapter;
import com.fenmelor.calmevik.ui.sleephelp.adapter.WhiteNoiseAdapter;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.dialog.DialogConnectSleepDevice;
import com.fenmelor.calmevik.ui.sleephelp.dialog.DialogRecoverSleepClock;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.fenmelor.calmevik.ui.sleephelp.vm.ExoMediaVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepHomeVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.WhiteNoiseVM;
import com.fenmelor.calmevik.ui.sleephelp.widget.ItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiBoxSleepFragment extends PermissionDealwithFragment {

    /**
     * Also handed to the base class as mBinding in initView.
     */
    private FragmentAiBoxSleepBinding binding;

    private BluetoothDeviceViewModel bluetoothDeviceVM;
    private HomeViewModel homeViewModel;
    private SleepHomeVM sleepHomeVM;
    private WhiteNoiseVM mWhiteNoiseVM;
    private ExoMediaVM exoMediaVM;
    private CommonViewModel commonViewModel;

    /**
     * Stays 0 when there are no arguments. On destroy, a value of 1 resets the view model's own
     * enterType back to 0.
     */
    private int enterType = 0;
    private SleepExclusiveMusicAdapter sleepExclusiveMusicAdapter;
    private WhiteNoiseAdapter whiteNoiseAdapter;
    private SleepPlanAdapter sleepPlanAdapter;
    private DialogConnectSleepDevice mScanDialog;
    private BottomSheetDialog dialog;
    private Banner dialogBanner;
    /**
     * Filled only by EventBus code 200 messages, with one entry per MAC. The connect button
     * searches this list, not the scan-finished list. A device shown in the banner but never
     * posted with code 200 therefore gets the not-found toast.
     */
    private List<BleDevice> dialogDevices = new ArrayList<>();
    private DidoCommonDialog didoCommonDialog;

    /**
     * Replaced by the key set of supportDeviceMap whenever that map changes. It is empty until
     * getSleepFunctionDeviceList answers, so earlier scans match no device.
     */
    private Set<String> mSupportDeviceSet = new HashSet<>();
    private TextView tvDialog;
    private DialogRecoverSleepClock mRecoverSleepDialog;
    private TextView textView;
    /**
     * Set by the banner's page-selected callback and read by the connect button.
     */
    private String targetDeviceMac;
    /**
     * True only from a permission-granted scan start until the next scan-finished result. Because
     * bluetoothDeviceVM is application-scoped, it keeps scans started elsewhere from opening this
     * fragment's dialog.
     */
    private boolean isSearched;

    private boolean isAutoSendScan = true;  //首次打开时需要自动发送扫描

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two view models come from the application-wide provider, so their state is shared
        // with other screens. The rest are scoped to this fragment.
        bluetoothDeviceVM = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        sleepHomeVM = new ViewModelProvider(this).get(SleepHomeVM.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mWhiteNoiseVM = new ViewModelProvider(this).get(WhiteNoiseVM.class);
        exoMediaVM = new ViewModelProvider(this).get(ExoMediaVM.class);
        // The player is set up here, before any lifecycle callback calls onResume or onPause on
        // it.
        exoMediaVM.initExoPlayer(requireContext());
        // Paired with unRegister in onDestroy, so messages are received for the fragment's whole
        // lifetime, not just while its view exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void initView(View view) {
        binding = FragmentAiBoxSleepBinding.bind(view);
        binding.setLifecycleOwner(this);
        // Created before setVariable so the layout binds a non-null handler.
        myOnClickEvent = new MyOnClickEvent();
        // 38 is the generated binding id of the click handler variable
        binding.setVariable(38, myOnClickEvent);
        mBinding = binding;
        Bundle bundle = getArguments();
        if (null != bundle) {
            enterType = bundle.getInt("enterType");
            LogUtil.d("enterType = "+ enterType);
        }
        // Set before initRecycler and before initData starts the module loads.
        sleepHomeVM.setEnterType(enterType);
        initRecycler();
    }

    @Override
    protected void initData(Context context) {
        //检测是否短时间内在次连接
        checkShowRecoverDialog(context);
        bluetoothDeviceVM.onScanFinished.observe(getViewLifecycleOwner(), (List<BleDevice> bleDevices) -> {
            LogUtil.d("扫描到设备列表" + bleDevices);
            // Results arriving when this fragment did not start the scan are ignored.
            if (!isSearched) return;
            // Cleared first, so one scan opens at most one connect dialog.
            isSearched = false;
            dismissScanDialog();
            if (bleDevices == null) return;
            List<DataBean> connectData = new ArrayList<>();
            for (int i = 0; i < bleDevices.size(); i++) {
                BleDevice bleDevice = bleDevices.get(i);
                String name = bleDevice.getName();
                if (name == null) {
                    // Falls back to the system device name when the advertised name is missing.
                    name = bleDevice.getDevice().getName();
                }
                LogUtil.d("扫描到设备列表>>>" + name);
                // A device is kept only when its name is a supported key. Its DataBean takes the
                // name, the MAC and the map value for that name.
                if (mSupportDeviceSet.contains(name) && !TextUtils.isEmpty(name)) {
                    //存在与支持列表
                    connectData.add(new DataBean(name, bleDevice.getMac(), sleepHomeVM.supportDeviceMap.getValue().get(name)));
                }
            }
            // With no supported device found, only a toast appears and no dialog is built.
            if (connectData.isEmpty()) {
                ToastUtils.show(requireContext(), "未扫描到睡眠系列设备");
                return;
            }
            showConnectDialog(connectData);
        });

        mWhiteNoiseVM.whiteNoiseMusicListDataPair.observe(getViewLifecycleOwner(), pair -> {
            // The pair's first and second values go into the same slots as the position and list
            // used by the exclusive-music click.
            SleepMusicPlayActivity.startSleepMusicPlayAtc(requireContext(), pair.first, true, pair.second);
        });

        sleepHomeVM.supportDeviceMap.observe(getViewLifecycleOwner(), stringStringMap -> {
            mSupportDeviceSet = stringStringMap.keySet();
        });

        sleepHomeVM.todaySleepDuration.observe(getViewLifecycleOwner(), duration -> {
            String content = "";
            // Zero or negative seconds choose cd_sleep_46. Positive values are appended to
            // cd_sleep_55 via formatSeconds; for example, 5400 gives one hour and thirty minutes.
            if (duration <= 0) {
                content = getString(R.string.cd_sleep_46);
            } else {
                content = getString(R.string.cd_sleep_55) + formatSeconds(duration);
            }
        });

        sleepHomeVM.moduleOneResp.observe(this, list -> {
        });
        sleepHomeVM.moduleTwoResp.observe(getViewLifecycleOwner(), page -> {
            LogUtil.d(">>moduleTwoResp" + page.toString());
            // Each emission replaces the whole plan list.
            sleepPlanAdapter.setList(page);
        });
        sleepHomeVM.moduleThreeResp.observe(getViewLifecycleOwner(), page -> {
            LogUtil.d(">>moduleThreeResp" + page.toString());
            whiteNoiseAdapter.setList(page);
        });
        sleepHomeVM.moduleFourResp.observe(getViewLifecycleOwner(), page -> {
            LogUtil.d(">>moduleFourResp" + page.toString());
            // An empty page hides both the music list and its control row.
            if (!page.isEmpty()) {
                binding.rvMusicExclusive.setVisibility(View.VISIBLE);
                binding.llMusicControl.setVisibility(View.VISIBLE);
                // 音乐
                sleepExclusiveMusicAdapter.setList(page);
            } else {
                binding.rvMusicExclusive.setVisibility(View.GONE);
                binding.llMusicControl.setVisibility(View.GONE);
            }
        });


        sleepHomeVM.moduleTwoTitle.observe(getViewLifecycleOwner(), pair -> {
            binding.tvTitleTwo.setText(pair.first);
            binding.tvSubtitleTwo.setText(pair.second);
        });
        sleepHomeVM.moduleThreeTitle.observe(getViewLifecycleOwner(), pair -> {
            binding.tvTitleThree.setText(pair.first);
            binding.tvSubtitleThree.setText(pair.second);
        });
        sleepHomeVM.moduleFourTitle.observe(getViewLifecycleOwner(), pair -> {
            binding.tvMusicExclusiveType.setText(pair.first);
            binding.tvMusicExclusiveTypeSub.setText(pair.second);
        });

        // The loads start after every observer is registered, so their results reach them.
        sleepHomeVM.getSleepFunctionDeviceList();
        sleepHomeVM.getTodaySleepTime();
        sleepHomeVM.getModuleList();
    }

    public String formatSeconds(int duration) {
        // Whole hours come first, then the remaining whole minutes, and leftover seconds are
        // dropped. For example, 5400 gives hour 1 and min 30, formatted by cd_sleep_40. An input
        // of 1800 gives hour 0, so cd_sleep_41 is used with 30. An input of 59 shows 0 minutes.
        int hour = duration / (60 * 60);
        int min = duration % (60 * 60) / (60);
        if (hour > 0) {
            return String.format(getString(R.string.cd_sleep_40), hour, min);
        } else {
            return String.format(getString(R.string.cd_sleep_41), min);
        }
    }


    /**
     * @param context 检查是否需要弹出重新连接睡啊弹窗
     */
    private void checkShowRecoverDialog(Context context) {
        String startTime = (String) SharePreferenceUtils.get(context, "sleep_start_time", "");
        LogUtil.d("startTime>>" + startTime);
        // The stored start time is compared with the current time formatted as yyyy-MM-dd
        // HH:mm:ss.
        long second = DateUtil.secondDifference(startTime, DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        //如果开始时间不为空并且不大于24小时，则弹窗，否则重置startTime
        if (TextUtils.isEmpty(startTime) || second > 3600 * 24) {
            SharePreferenceUtils.put(context, "sleep_start_time", "");
        } else {
            showResetDialog();
        }
    }

    private void showResetDialog() {
        // Called from both initData and connectSuccessful. This check keeps a second copy from
        // opening while one is already added.
        if (null != mRecoverSleepDialog && mRecoverSleepDialog.isAdded())
            return;
        mRecoverSleepDialog = new DialogRecoverSleepClock();
        mRecoverSleepDialog.showDialog(requireActivity(), mRecoverSleepDialog);
    }

    private void dismissRecoverDialog() {
        if (null != mRecoverSleepDialog && mRecoverSleepDialog.isAdded()) {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state.
            mRecoverSleepDialog.dismissAllowingStateLoss();
        }
    }

    private void showConnectDialog(List<DataBean> connectData) {
        LogUtil.d("showConnectDialog>>" + connectData.toString());
        // Returns without building anything when the fragment is not attached to an activity.
        if (!isAdded())
            return;
        // A fresh view, banner and BottomSheetDialog are made on every call, and the fields point
        // to the newest ones.
        View contentView = View.inflate(getActivity(), R.layout.bottom_sheet_dialog, null);
        textView = contentView.findViewById(R.id.tv_device_name);
        dialogBanner = contentView.findViewById(R.id.banner_dialog);
        // The adapter, lifecycle observer and indicator are attached before the data is set.
        useBanner(dialogBanner);
        dialogBanner.setDatas(connectData);
        // With looping off, pages change only when the user swipes.
        dialogBanner.isAutoLoop(false);
        dialogBanner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    //这里拿到的是真实的position
                    int realPosition = BannerUtils.getRealPosition(dialogBanner.isInfiniteLoop(), position, dialogBanner.getRealCount());
                    LogUtil.d("realPosition>>" + realPosition);
                    DataBean dataBean = connectData.get(realPosition);
                    String deviceProduct = dataBean.title;
                    String bleMac = dataBean.bleMac;
                    setDialogTitle(deviceProduct, bleMac);
                    targetDeviceMac = dataBean.bleMac;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Called after the callback is registered, so a selection event from it can reach the
        // callback.
        dialogBanner.setCurrentItem(0);
        tvDialog = contentView.findViewById(R.id.tv_connect_dialog);
        // Each new dialog starts enabled. A successful lookup disables it so the same dialog
        // cannot start a second connect.
        tvDialog.setEnabled(true);
        tvDialog.setOnClickListener(v -> {
            BleDevice targetDevice = null;
            for (BleDevice bleDevice : dialogDevices) {
                if (null != bleDevice && bleDevice.getMac().equals(targetDeviceMac)) {
                    targetDevice = bleDevice;
                    break;
                }
            }
            if (targetDevice == null) {
                ToastUtils.show(getString(R.string.h_main_16));
            } else {
                connectNewDevice(targetDevice);
                tvDialog.setEnabled(false);
            }
        });
        // The dialog uses the app's transparent bottom-sheet device style.
        dialog = new BottomSheetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog_device);
        dialog.setContentView(contentView);
        dialog.show();
    }

    private void connectNewDevice(BleDevice bleDevice) {
        //先断开连接
        bluetoothDeviceVM.cancelScan();
        // connectingDevice is static. When present, a command is sent and the device is
        // disconnected with the product code commonViewModel gives for its name.
        if (null != BluetoothDeviceViewModel.connectingDevice) {
            Log.d(TAG, "执行蓝牙连接动作:先断开：" + BluetoothDeviceViewModel.connectingDevice.getName());
            bluetoothDeviceVM.sendDataSafety("aa120100", true);
            bluetoothDeviceVM.disconnect(BluetoothDeviceViewModel.connectingDevice, commonViewModel.getCodeByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()));
        }
        //再重新连接
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            Log.d(TAG, "执行蓝牙连接动作:再连接：" + bleDevice.getName());
            bluetoothDeviceVM.connect(bleDevice, commonViewModel.getCodeByProductListName(bleDevice.getName()));
        }, 1500);
    }


    private void dismissConnectDialog() {
        // Dismisses only a dialog that is currently showing, so a null or closed dialog is
        // skipped.
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
    }

    private void useBanner(Banner banner) {
        // The lifecycle observer ties the banner to this fragment's lifecycle.
        banner.setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));
        banner.start();
    }

    private AiBoxSleepFragment.MyOnClickEvent myOnClickEvent;
    /**
     * Starts with the items from DataBean.getTestData3. showConnectDialog replaces them with
     * setDatas, and this one adapter is reused by every dialog's banner.
     */
    private BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<DataBean>(DataBean.getTestData3()) {
        @Override
        public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
            // Glide's request is tied to the item view, and the image is scaled with fitCenter.
            Glide.with(holder.itemView)
                    .load(data.imageUrl)
                    .fitCenter()
                    .into(holder.imageView);
        }
    };

    private void initRecycler() {
        //初始化音乐RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvMusicExclusive.setLayoutManager(linearLayoutManager);
        sleepExclusiveMusicAdapter = new SleepExclusiveMusicAdapter(requireContext());
        binding.rvMusicExclusive.setAdapter(sleepExclusiveMusicAdapter);
        binding.rvMusicExclusive.addItemDecoration(new ItemDecoration(requireContext(), 16));
        sleepExclusiveMusicAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Opens the player at the tapped index, passing the adapter's whole current list.
            SleepMusicPlayActivity.startSleepMusicPlayAtc(requireContext(), position, true, sleepExclusiveMusicAdapter.getData());
        });
        //初始化白噪音RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        binding.rvWhiteNoise.setLayoutManager(gridLayoutManager);
        whiteNoiseAdapter = new WhiteNoiseAdapter();
        binding.rvWhiteNoise.setAdapter(whiteNoiseAdapter);
        //初始化睡眠方案
        sleepPlanAdapter = new SleepPlanAdapter(requireActivity());
        binding.rvSleepPlan.setAdapter(sleepPlanAdapter);
        binding.rvSleepPlan.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvSleepPlan.addItemDecoration(new ItemDecoration(requireContext(), 16));
        binding.rvSleepPlan.setHasFixedSize(true);
        sleepPlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            SleepModulePageResult.DataDao.ListDao.PlanRespVO item = sleepPlanAdapter.getItem(position);
            //进入详情页
            if (item.getHeadCount() > 1) {
                //进入信息详情页
                SleepPlanHasTagActivity.startSleepPlanAct(requireContext(), item.getId());
            } else {
                //进入礼包详情页
                SleepPlanActivity.startSleepPlanAct(requireContext(), item.getId());
            }
        });
        // Must run after whiteNoiseAdapter is created above.
        setWhiteNoise();
    }

    private void setWhiteNoise() {
        whiteNoiseAdapter.setOnItemClickListener((adapter, view, position) -> {
            SleepPlayMusicBean item = whiteNoiseAdapter.getItem(position);
            // Only requests the list. The player opens later, when whiteNoiseMusicListDataPair
            // emits.
            mWhiteNoiseVM.getWhiteNoiseList(item);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onPause or onResume, so playback is paused and
        // resumed here as well.
        if (hidden) {
            exoMediaVM.onPause();
        } else {
            exoMediaVM.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        exoMediaVM.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        exoMediaVM.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player that was set up in onCreate.
        exoMediaVM.onDestroy();
        if (enterType == 1) {
            sleepHomeVM.enterType = 0;
        }
        EventBusUtil.unRegister(this);
    }

    /**
     * Bound to the layout through the binding variable set in initView. Clicks on any other id do
     * nothing.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.txt_more:
                    Intent intent = new Intent(requireContext(), SleepWhiteNoiseActivity.class);
                    startActivity(intent);
                    break;
                // Takes the same path as EventBus code 2009.
                case R.id.card_start_sleep:
                    enterSleep();
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread, so the dialogs, toasts and view-model calls below run on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageWrap) {
        switch (messageWrap.getEventCode()) {
            case 300:
                // Code 300 carries the newly connected device.
                connectSuccessful(messageWrap.getDevice());
                break;
            case 200:
                BleDevice scanDevice = messageWrap.getDevice();
                // Code 200 devices are added only when their MAC is not already in dialogDevices.
                if (isScanExist(scanDevice)) {
                    Log.d(TAG, "扫描的设备已存在");
                } else
                    dialogDevices.add(messageWrap.getDevice());
                break;
            case 2004:
                // Code 2004 reloads today's sleep time.
                sleepHomeVM.getTodaySleepTime();
                break;
            case 2009: {
                enterSleep();
                break;
            }
        }
    }

    private void connectSuccessful(BleDevice bleDevice) {
        dismissConnectDialog();
        // The stored MAC is what onStart checks before posting its first automatic scan request.
        SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", bleDevice.getMac());
        InsertUserDevice insertUserDevice = new InsertUserDevice(bleDevice.getMac(), bleDevice.getName());
        //存服务器
        homeViewModel.insertUserDevice(insertUserDevice);
        //检测是否短时间内在次连接
        checkShowRecoverDialog(requireContext());

    }

    /**
     * 扫描的设备是否已存在
     *
     * @param bleDevice 从广播中扫描到的设备
     */
    private boolean isScanExist(BleDevice bleDevice) {
        // A linear search comparing MACs, with true on the first match.
        for (BleDevice device : dialogDevices) {
            if (device.getMac().equals(bleDevice.getMac()))
                return true;
        }
        return false;
    }

    private void setDialogTitle(String deviceProduct, String bleMac) {
        // Writes to the title view of the most recently built dialog; bleMac is not used.
        textView.setText(deviceProduct);
    }

    private void enterSleep() {
        //实现跳转
        //判断蓝牙是否开启
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            ToastUtils.show("请开启蓝牙");
            return;
        }
        //蓝牙存在直接进入睡眠界面
        if (BluetoothDeviceViewModel.isConnected()) {
            // Support is decided by the connected device's name. Its MAC is then passed to the
            // player as code.
            if (mSupportDeviceSet.contains(BluetoothDeviceViewModel.connectingDevice.getName())) {
                String code = BluetoothDeviceViewModel.connectingDevice.getMac();
                SleepClockMusicPlayActivity.startSleepClockMusicPlayAct(requireContext(), code);
                // Applies a slide-in-left and slide-out-right transition for the player.
                requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                //显示不支持的产品
                showUnsupportDialog();
            }
        } else {
            //申请蓝牙权限
            ((PermissionManageActivity) getActivity()).getBluetoothPermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {
                    // The scan rule is set with 6000 before scanning starts. The scan dialog and
                    // isSearched then wait for onScanFinished.
                    bluetoothDeviceVM.setEmptyScanRuleWithTime(6000);
                    bluetoothDeviceVM.startScan();
                    showScanDialog();
                    isSearched = true;
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {

                }
            }, getString(R.string.blue_scan_permission_explain));
        }

    }

    private void showScanDialog() {
        // Builds a new dialog on every call, with no check for one already added.
        mScanDialog = new DialogConnectSleepDevice();
        mScanDialog.showDialog(requireActivity(), mScanDialog);
    }

    private void dismissScanDialog() {
        if (null != mScanDialog && mScanDialog.isAdded())
            mScanDialog.dismissAllowingStateLoss();
    }

    private void showUnsupportDialog() {
        // Created once and reused. The confirm listener is replaced on each call, and confirm only
        // closes the dialog.
        if (null == didoCommonDialog)
            didoCommonDialog = new DidoCommonDialog(requireContext());
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                didoCommonDialog.dismissDialog();
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        // The message, confirm-only mode and confirm text are set after showDialog.
        didoCommonDialog.setMessage("您购买的产品未具备该功能，\n请前往商城购买睡眠耳机", false);
        didoCommonDialog.setOnlyShowConfirm();
        didoCommonDialog.setConfirmTxt("确定");
    }

    /**
     * 发送扫描蓝牙动作
     */
    @Override
    public void onStart() {
        super.onStart();
        // Nothing happens while a device is connected.
        if (null == BluetoothDeviceViewModel.connectingDevice) {
            if (null != dialogDevices)
                dialogDevices.clear();
            if (isAutoSendScan) {
                // The flag is cleared on the first start, so only that start can post the scan
                // request.
                isAutoSendScan = false;
                String lastDevice = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
                //检测具备自动连接能力的MAC地址，有才发送搜索
                if (!lastDevice.isEmpty()) {
                    EventBus.getDefault().post(new MessageWrap(101, getString(R.string.home_scan_ble)));
                }
            } else {
                isAutoSendScan = false;
            }
        }
    }

    @Override
    protected int layoutId() {
        // Layout the base fragment inflates before calling initView with it.
        return R.layout.fragment_ai_box_sleep;
    }


}
