/*
 * Runs the sleep-help home screen. onCreate fetches the view models and initView binds views and
 * list adapters. initData then observes the home view model's module streams, fills the header
 * video banner, sleep-plan row, white-noise grid and exclusive-music row, and finally requests the
 * data. The header banner holds up to three pages: when a swipe settles, dealMusic refreshes the
 * greeting and title, and playPosition hands that page's surface and cover to ExoMediaVM, which
 * plays the page's bundled video. App-bar scrolling fades the equipment row and tints the
 * backgrounds. EventBus messages, received on the main thread between onCreate and onDestroy,
 * deliver scan results, connection success, sleep refreshes and banner show or hide commands.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.PermissionDealwithFragment;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.databinding.FragmentSleepHomeBinding;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.ui.home.HomeViewModel;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepExclusiveMusicAdapter;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepHomeExoPageAdapter;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepPlanAdapter;
import com.fenmelor.calmevik.ui.sleephelp.adapter.WhiteNoiseAdapter;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepHomeVideoBean;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.dialog.DialogConnectSleepDevice;
import com.fenmelor.calmevik.ui.sleephelp.dialog.DialogRecoverSleepClock;
import com.fenmelor.calmevik.ui.sleephelp.result.CheckAssessmentStatusResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.fenmelor.calmevik.ui.sleephelp.util.AnimationUtils;
import com.fenmelor.calmevik.ui.sleephelp.vm.ExoMediaVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepAppraisalVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepHomeVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepPlanVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.WhiteNoiseVM;
import com.fenmelor.calmevik.ui.sleephelp.widget.ItemDecoration;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.to.aboomy.pager2banner.IndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentSleepHome extends PermissionDealwithFragment {
    /**
     * Static, so it outlives this fragment and is shared by every instance. The assessment
     * observer in initData writes it with each non-null result, and the ll_go_test click reads it
     * to choose between opening a plan and starting the assessment.
     */
    public static CheckAssessmentStatusResult.DataBean checkAssessmentStatusResult;
    /**
     * Read from the "enterType" argument, and stays 0 when there are no arguments. It is passed to
     * sleepHomeVM in initView, and onDestroy sets sleepHomeVM.enterType back to 0 when this value
     * is 1.
     */
    private int enterType = 0;//表示最初的入口类型
    private DidoCommonDialog didoCommonDialog;
    private HomeViewModel homeViewModel;
    private FragmentSleepHomeBinding binding;
    private BottomSheetDialog dialog;
    /**
     * Scan results gathered from event 200, with one entry per MAC because isScanExist filters
     * duplicates. The connect button in the bottom sheet searches this list for targetDeviceMac.
     */
    private List<BleDevice> dialogDevices = new ArrayList<>();
    private BluetoothDeviceViewModel bluetoothDeviceVM;
    private CommonViewModel commonViewModel;
    private SleepHomeExoPageAdapter pageAdapter;
    private TextView tvDialog;
    /**
     * Set whenever a page is selected in the connect dialog's banner, so the connect button acts
     * on the device currently shown.
     */
    private String targetDeviceMac;
    private Banner dialogBanner;
    private DialogConnectSleepDevice mScanDialog;//扫描设备弹窗
    private DialogRecoverSleepClock mRecoverSleepDialog;//判断是否恢复助眠闹钟弹窗

    private TextView textView;
    private boolean isAutoSendScan = true;

    /**
     * One adapter instance shared by banners set up through useBanner. It starts with the
     * DataBean.getTestData3() list until setDatas replaces the data, and each page loads
     * data.imageUrl into the holder's image view with fitCenter scaling.
     */
    private BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<DataBean>(DataBean.getTestData3()) {
        @Override
        public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
            Glide.with(holder.itemView)
                    .load(data.imageUrl)
                    .fitCenter()
                    .into(holder.imageView);
        }
    };

    Calendar calendar = Calendar.getInstance();
    /**
     * Hex colour of the current header page. playPosition overwrites it with the page's colour,
     * and dealScroll paints the app bar with it once the bar is fully collapsed.
     */
    String color = "#9DBDD9";
    /**
     * Both fade animators are kept so that dealMusic can cancel a fade still running before it
     * starts the next one on the same text view.
     */
    ValueAnimator greetFadeInAnimation;
    ValueAnimator nameFadeInAnimation;

    private WhiteNoiseAdapter whiteNoiseAdapter;

    private WhiteNoiseVM mWhiteNoiseVM;
    private ExoMediaVM exoMediaVM;
    private SleepPlanAdapter sleepPlanAdapter;
    private SleepAppraisalVM sleepAppraisalVM;
    private SleepExclusiveMusicAdapter sleepExclusiveMusicAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_sleep_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These two view models come from the application instance as the store owner, so their
        // state is shared beyond this fragment. The view models below are scoped to this fragment.
        bluetoothDeviceVM = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        sleepPlanVM = new ViewModelProvider(this).get(SleepPlanVM.class);
        sleepHomeVM = new ViewModelProvider(this).get(SleepHomeVM.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mWhiteNoiseVM = new ViewModelProvider(this).get(WhiteNoiseVM.class);
        exoMediaVM = new ViewModelProvider(this).get(ExoMediaVM.class);
        // The player is set up once here with a context. playPosition later only attaches a
        // surface and cover and starts media on it.
        exoMediaVM.initExoPlayer(requireContext());
        sleepAppraisalVM = new ViewModelProvider(this).get(SleepAppraisalVM.class);
        // The fragment stays registered until onDestroy, so onMessage and onGetMessage can run
        // even while its view is gone.
        EventBusUtil.register(this);
    }

    @Override
    protected void initView(View view) {
        binding = FragmentSleepHomeBinding.bind(view);
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        myOnClickEvent = new MyOnClickEvent();
        // Gives the binding the click handler whose singleClick switches on the clicked view's id.
        binding.setVariable(38, myOnClickEvent);
        mBinding = binding;

        // The back arrow shows only when the system config's music flag equals 1 and the language
        // is simplified Chinese; in every other case it is removed from layout.
        if (DidoUserManager.getInstance().getSystemConfig().getMusicEnabled() == 1 &&
                LanguageUtil.isSimpleZh()) {
            binding.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }

        // Deferred until the view is laid out. The arrow is moved to the front of its parent, the
        // parent is re-laid-out and redrawn so the new z-order takes effect, and then a listener
        // that finishes the activity replaces any click listener the view already had.
        binding.ivBack.post(() -> {
            binding.ivBack.bringToFront();
            ViewParent parent = binding.ivBack.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) parent;
                vg.requestLayout();
                vg.invalidate();
            }

            // 监听事件
            binding.ivBack.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            enterType = bundle.getInt("enterType");
            LogUtil.d("enterType = " + enterType);
        }
        // Set before initData runs its requests, so the view model knows the entry type when it
        // loads modules.
        sleepHomeVM.setEnterType(enterType);


        // initRecycler creates the three adapters that the module observers in initData write to,
        // so it has to run before those observers receive data.
        dealScroll();
        initRecycler();

        // Joins two string resources with " -- " into the go-test caption.
        String cdDescription = getString(R.string.cd_sleep_134) + " -- " + getString(R.string.cd_sleep_135);
        binding.tvGoTest.setText(cdDescription);
    }

    @Override
    protected void initData(Context context) {
        // Runs before the observers are registered, so the recover-clock dialog can appear as soon
        // as the data setup starts.
        checkShowRecoverDialog();
        // The pair has the same shape as the exclusive-music click arguments, a start position and
        // the track list. A white-noise tap asks the view model for the list, and this observer
        // then opens the player.
        mWhiteNoiseVM.whiteNoiseMusicListDataPair.observe(getViewLifecycleOwner(), pair -> {
            SleepMusicPlayActivity.startSleepMusicPlayAtc(requireContext(), pair.first, true, pair.second);
        });

        // The value is treated as seconds by formatSeconds. A value of 0 or less shows the
        // no-sleep text; for 5430 the duration text is formatted from 1 hour and 30 minutes.
        sleepHomeVM.todaySleepDuration.observe(getViewLifecycleOwner(), integer -> {
            String str;
            if (integer <= 0) {//没有睡眠时长
                str = getString(R.string.cd_sleep_47);
            } else {
                //转化成小时和分钟
                String sleepDuration = formatSeconds(integer);
                String format = getString(R.string.cd_sleep_55);
                str = format + sleepDuration;
            }
            binding.tvTotalDuration.setText(str);
        });
        sleepHomeVM.moduleOneResp.observe(getViewLifecycleOwner(), moduleOneRespList -> {
            // A null or empty list leaves the current header banner as it is. Each non-empty value
            // rebuilds it through initBanner.
            if (moduleOneRespList == null || moduleOneRespList.isEmpty()) return;
            initBanner(moduleOneRespList);
        });

        sleepHomeVM.moduleTwoResp.observe(getViewLifecycleOwner(), moduleTwoResp -> {
            LogUtil.d(">>moduleTwoResp" + moduleTwoResp.toString());
            sleepPlanAdapter.setList(moduleTwoResp);
        });
        sleepHomeVM.moduleThreeResp.observe(getViewLifecycleOwner(), moduleThreeResp -> {
            LogUtil.d(">>moduleThreeResp" + moduleThreeResp.toString());
            whiteNoiseAdapter.setList(moduleThreeResp);
        });
        sleepHomeVM.moduleFourResp.observe(getViewLifecycleOwner(), moduleFourRespList -> {
            LogUtil.d(">>moduleFourResp" + moduleFourRespList.toString());

            // An empty list hides the whole exclusive-music section rather than showing an empty
            // row.
            if (!moduleFourRespList.isEmpty()) {
                binding.llMusicExclusive.setVisibility(View.VISIBLE);
                sleepExclusiveMusicAdapter.setList(moduleFourRespList);
            } else {
                binding.llMusicExclusive.setVisibility(View.GONE);
            }
        });
        // first is the section title and second the subtitle; the same holds for the two observers
        // below.
        sleepHomeVM.moduleTwoTitle.observe(getViewLifecycleOwner(), stringStringPair -> {
            binding.tvTitleTwo.setText(stringStringPair.first);
            binding.tvSubtitleTwo.setText(stringStringPair.second);
        });
        sleepHomeVM.moduleThreeTitle.observe(getViewLifecycleOwner(), stringStringPair -> {
            binding.tvTitleThree.setText(stringStringPair.first);
            binding.tvSubtitleThree.setText(stringStringPair.second);
        });
        sleepHomeVM.moduleFourTitle.observe(getViewLifecycleOwner(), stringStringPair -> {
            binding.tvMusicExclusiveType.setText(stringStringPair.first);
            binding.tvMusicExclusiveTypeSub.setText(stringStringPair.second);
        });
        sleepPlanVM.isVip.observe(getViewLifecycleOwner(), aBoolean -> {
            // A connected device that supports sleep aid counts as VIP for the plan cards. The
            // adapter is refreshed only when the combined flag differs from what it already shows,
            // which avoids a full rebind on repeated equal values.
            boolean isVip = aBoolean || DidoUserManager.getInstance().isSupportSleepAidInConnectedDevice();
            if (isVip != sleepPlanAdapter.isVip()) {
                sleepPlanAdapter.setVip(isVip);
                sleepPlanAdapter.notifyDataSetChanged();
            }
        });

        sleepAppraisalVM.checkAssessmentStatusResultLivaData.observe(getViewLifecycleOwner(), checkAssessmentStatusResult -> {
            if (checkAssessmentStatusResult == null)
                return;
            // The lambda parameter shadows the static field, so the class name is needed here to
            // write the field.
            FragmentSleepHome.checkAssessmentStatusResult = checkAssessmentStatusResult;
            // Once a plan has been received, the module list is requested again so the plan row
            // reflects it, and position 0 is marked in the adapter.
            if (checkAssessmentStatusResult.isReceivedPlan()) {
                sleepHomeVM.getModuleList();
                sleepPlanAdapter.setWellPlanPosition(0);
            }
        });


        // 获取今日的睡眠时长
        sleepHomeVM.getTodaySleepTime();
        sleepHomeVM.getModuleList();
        sleepAppraisalVM.checkAssessmentStatus();

    }

    /**
     * Whole hours and whole minutes are used and leftover seconds are dropped. For example, 3661
     * gives 1 hour and 1 minute through cd_sleep_40; 3599 gives 0 hours, so cd_sleep_41 is used
     * with 59 minutes; 59 gives 0 minutes.
     */
    public String formatSeconds(int second) {
        int hours = second / 3600;
        int minutes = (second % 3600) / 60;
        if (hours > 0) {
            String str = getString(R.string.cd_sleep_40);
            return String.format(str, hours, minutes);
        }

        String str = getString(R.string.cd_sleep_41);
        return String.format(str, minutes);
    }

    /**
     * Reads the stored sleep start time and compares it with now, formatted as "yyyy-MM-dd
     * HH:mm:ss". An empty value or a gap over 86400 seconds (one day) clears the key and shows
     * nothing; otherwise the recover-clock dialog opens. connectSuccessful calls this again after
     * a device connects.
     */
    private void checkShowRecoverDialog() {
        String startTime = (String) SharePreferenceUtils.get(context, "sleep_start_time", "");
        LogUtil.d("startTime>>" + startTime);
        long diff = DateUtil.secondDifference(startTime, DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        if (TextUtils.isEmpty(startTime) || diff > 86400) {//如果startTime为空，或者startTime距离当前时间大于一天
            SharePreferenceUtils.put(MyApplication.getInstance(), "sleep_start_time", "");
            return;
        }

        showResetDialog();
    }

    private void showResetDialog() {
        // Creates a fresh dialog on each call; the new instance is passed to its own showDialog
        // together with the activity.
        mRecoverSleepDialog = new DialogRecoverSleepClock();
        mRecoverSleepDialog.showDialog(requireActivity(), mRecoverSleepDialog);
    }

    private void dismissRecoverDialog() {
        // isAdded prevents dismissing a dialog that was never shown. dismissAllowingStateLoss lets
        // the dismissal happen even after the activity has saved its state.
        if (mRecoverSleepDialog != null && mRecoverSleepDialog.isAdded()) {
            mRecoverSleepDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Builds a bottom sheet whose banner pages each show a candidate device. Selecting a page
     * updates the title and targetDeviceMac. The connect button looks up a scanned device with
     * that MAC and starts the connection. Nothing is built once the fragment is detached.
     */
    private void showConnectDialog(List<DataBean> dataBeanList) {
        LogUtil.d("showConnectDialog>>" + dataBeanList.toString());
        if (!isAdded()) {
            return;
        }
        View inflate = View.inflate(getActivity(), R.layout.bottom_sheet_dialog, null);
        textView = inflate.findViewById(R.id.tv_device_name);

        dialogBanner = inflate.findViewById(R.id.banner_dialog);
        useBanner(dialogBanner);
        dialogBanner.setDatas(dataBeanList);
        // Looping is turned off, so pages change only when the user swipes.
        dialogBanner.isAutoLoop(false);
        //监听banner切换
        dialogBanner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Maps the ViewPager2 position back to an index in dataBeanList, since a
                    // looping banner adds extra pages. If the lookup fails, the exception is
                    // printed and the title and target stay as they were.
                    int orientInfiniteLoop = BannerUtils.getRealPosition(dialogBanner.isInfiniteLoop(), position, dialogBanner.getRealCount());
                    LogUtil.d("realPosition>>" + orientInfiniteLoop);
                    DataBean dataBean = dataBeanList.get(orientInfiniteLoop);
                    setDialogTitle(dataBean.title, dataBean.bleMac);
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
        dialogBanner.setCurrentItem(0);

        tvDialog = inflate.findViewById(R.id.tv_connect_dialog);
        // Re-enabled for each new sheet, because a tap on connect disables the button to block
        // repeat connection attempts.
        tvDialog.setEnabled(true);
        tvDialog.setOnClickListener(view -> {
            BleDevice bleDevice = null;
            for (BleDevice bleDevice1 : dialogDevices) {
                // Entries without a name are skipped even when their MAC matches the target.
                if (bleDevice1 != null && bleDevice1.getName() != null) {
                    if (bleDevice1.getMac().equals(targetDeviceMac)) {
                        bleDevice = bleDevice1;
                        break;
                    }
                }
            }
            // If the target MAC was not found among scanned devices, a toast is shown and the
            // button stays enabled so the user can retry.
            if (bleDevice == null) {
                ToastUtils.show(getString(R.string.home_device_unfind));
                return;
            }

            connectNewDevice(bleDevice);
            tvDialog.setEnabled(false);
        });

        // Kept in a field so that dismissConnectDialog can close the sheet when event 300 reports
        // a connection.
        dialog = new BottomSheetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog_device);
        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * 如果有已连接设备，先断开再连接
     */
    private void connectNewDevice(BleDevice device) {
        //停止扫描
        bluetoothDeviceVM.cancelScan();

        //先断开当前已连接的设备
        if (BluetoothDeviceViewModel.connectingDevice != null) {
            Log.d(TAG, "执行蓝牙连接动作:先断开：" + BluetoothDeviceViewModel.connectingDevice.getName());
            // Sends a fixed command string to the connected device and then disconnects it. The
            // product code passed to disconnect is looked up from the device name.
            bluetoothDeviceVM.sendDataSafety("aa120100", true);
            bluetoothDeviceVM.disconnect(BluetoothDeviceViewModel.connectingDevice, commonViewModel.getCodeByProductListName(BluetoothDeviceViewModel.connectingDevice.getName()));
        }

        //延迟一下再进行连接
        new Handler().postDelayed(() -> {
            // Runs 1500 ms after the scan was cancelled and any disconnect was issued; the delay
            // also applies when no device was connected. The product code for connect is looked up
            // from the new device's name.
            Log.d(TAG, "执行蓝牙连接动作:再连接：" + device.getName());
            bluetoothDeviceVM.connect(device, commonViewModel.getCodeByProductListName(device.getName()));
        }, 1500);
    }

    /**
     * 关闭连接弹框
     */
    private void dismissConnectDialog() {
        // Safe to call when the sheet was never created or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void useBanner(Banner banner) {
        // The banner's autoplay follows this fragment's lifecycle through the observer, and a
        // circle indicator marks the current page.
        banner.setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));
        banner.start();
    }


    /**
     * The running alpha animation on the equipment row, kept so the next scroll step can cancel it
     * before starting its own.
     */
    private ObjectAnimator mAnimatorTitle;
    /**
     * 保存上次滑动的百分比
     */
    private float mOldTopAlpha, mBottomOldAlpha;
    private MyOnClickEvent myOnClickEvent;
    private SleepHomeVM sleepHomeVM;
    private SleepPlanVM sleepPlanVM;

    /**
     * 处理滑动事件
     */
    private void dealScroll() {
        // Both start at 0 so that the first offset animates the row from fully visible.
        mOldTopAlpha = 0.0f;
        mBottomOldAlpha = 0.0f;

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // true whenever the app bar is not fully expanded, since any offset other than 0 means
            // it has scrolled.
            binding.clCustom.direction = verticalOffset != 0;
            float totalScrollRange = appBarLayout.getTotalScrollRange();
            // With no scroll range the percent below would divide by zero, so the callback stops
            // early.
            if (totalScrollRange == 0) {
                return;
            }
            // The offset is 0 or negative, so its absolute value is used. For example, a range of
            // 600 and an offset of -300 give 0.5, which makes the bottom background half opaque.
            float percent = (Math.abs(verticalOffset)) / totalScrollRange;
            binding.ivBottomBg.setAlpha(percent);

            // 设置透明度动画
            setAlpha(1 - mOldTopAlpha * 1.3f, 1 - percent * 1.3f);
            // The next animation starts from this percent, so the row fades on from where the last
            // offset left it. The 1.3 factor makes it fully transparent by a percent of about
            // 0.77; at 0.5 it targets 0.35.
            mOldTopAlpha = percent;
            mBottomOldAlpha = percent;

            // 根据滑动比例设置背景色
            if (percent >= 1.0f) {
                // Only a fully collapsed bar (percent 1.0) takes the current page colour; any
                // partial scroll keeps it transparent.
                binding.appBar.setBackgroundColor(Color.parseColor(color));
            } else {
                binding.appBar.setBackgroundColor(Color.parseColor("#00ffffff"));
            }
        });
    }


    /**
     * 设置透明度动画
     *
     * @param oldAlpha 动画开始的透明动画
     * @param newAlpha 动画结束的透明动画
     */
    public void setAlpha(float oldAlpha, float newAlpha) {
        // Any running fade is cancelled first, so two animators never drive the row's alpha at the
        // same time.
        if (mAnimatorTitle != null && mAnimatorTitle.isRunning()) {
            mAnimatorTitle.cancel();
        }
        mAnimatorTitle = ObjectAnimator.ofFloat(binding.rlEquipment, "alpha", oldAlpha, newAlpha);
        mAnimatorTitle.setInterpolator(new DecelerateInterpolator());
        mAnimatorTitle.setDuration(300);
        mAnimatorTitle.start();
    }


    /**
     * 处理recycler相关
     */
    private void initRecycler() {
        // The exclusive-music row scrolls horizontally with 16 spacing between items. A tap opens
        // the player with the adapter's whole list and the tapped position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvMusicExclusive.setLayoutManager(layoutManager);
        sleepExclusiveMusicAdapter = new SleepExclusiveMusicAdapter(requireContext());
        binding.rvMusicExclusive.setAdapter(sleepExclusiveMusicAdapter);
        binding.rvMusicExclusive.addItemDecoration(new ItemDecoration(requireContext(), 16));
        sleepExclusiveMusicAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击监听
            SleepMusicPlayActivity.startSleepMusicPlayAtc(requireContext(), position, true, sleepExclusiveMusicAdapter.getData());
        });

        // White-noise items are laid out in a three-column grid.
        binding.rvWhiteNoise.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        whiteNoiseAdapter = new WhiteNoiseAdapter();
        binding.rvWhiteNoise.setAdapter(whiteNoiseAdapter);

        sleepPlanAdapter = new SleepPlanAdapter(requireActivity());
        binding.rvSleepPlan.setAdapter(sleepPlanAdapter);
        binding.rvSleepPlan.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvSleepPlan.addItemDecoration(new ItemDecoration(requireContext(), 16));
        // The row's size is fixed, so adapter changes do not resize the RecyclerView.
        binding.rvSleepPlan.setHasFixedSize(true);
        sleepPlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            //睡眠计划的点击监听
            doSleepPlanItemClick(position);
        });

        // Attaches the white-noise click handler now that whiteNoiseAdapter exists.
        setWhiteNoise();
    }

    /**
     * Plans with a headCount above 1 open the tagged plan screen; 1 or less opens the plain plan
     * screen. For example, a headCount of 2 goes to SleepPlanHasTagActivity.
     */
    private void doSleepPlanItemClick(int position) {
        SleepModulePageResult.DataDao.ListDao.PlanRespVO item = sleepPlanAdapter.getItem(position);
        if (item.getHeadCount() > 1) {
            SleepPlanHasTagActivity.startSleepPlanAct(requireContext(), item.getId());
        } else {
            SleepPlanActivity.startSleepPlanAct(requireContext(), item.getId());
        }
    }

    private void setWhiteNoise() {
        //白噪音recycler的点击监听
        whiteNoiseAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击监听
            SleepPlayMusicBean item = whiteNoiseAdapter.getItem(position);
            // Only requests the list. The whiteNoiseMusicListDataPair observer in initData opens
            // the player when the result arrives.
            mWhiteNoiseVM.getWhiteNoiseList(item);
        });
    }

    /**
     * 切换到指定页时更新问候语、名称并播放对应视频
     */
    private void dealMusic(int position) {
        // Called with a raw ViewPager2 position. It restarts the two fades, sets the greeting for
        // the current hour and the page's name, then starts playback. Any exception ends the
        // update without being reported.
        try {
            // The hour is read from the current time each time a page is handled.
            String greetingMessage = getGreetingMessage(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

            if (greetFadeInAnimation != null) {
                greetFadeInAnimation.cancel();
            }

            greetFadeInAnimation = AnimationUtils.fadeInAnimation(binding.txtGreet, 1000);

            // 取消之前的动画
            if (nameFadeInAnimation != null) {
                nameFadeInAnimation.cancel();
            }
            // 创建并启动淡入动画
            nameFadeInAnimation = AnimationUtils.fadeInAnimation(binding.tvSleepMusicName, 1000);

            // The raw position finds the page's view holder, while the real position indexes
            // pageAdapter's data list; the two differ when the banner adds loop pages.
            int realPosition = binding.banner.toRealPosition(position);
            SleepHomeVideoBean bean = pageAdapter.getItemDataList().get(realPosition);
            LogUtil.d("sleepHomeVideoBean>>" + bean);
            binding.tvSleepMusicName.setText(bean.getRemark());
            binding.txtGreet.setText(greetingMessage);

            // Playback is requested only for raw positions 0 through 4; the text above is updated
            // for any position.
            if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4) {
                playPosition(position, realPosition);
            }
        } catch (Exception e) {
        }
    }


    /**
     * The hour ranges are 5–10, 11–13, 14–16, and 17–23 together with 0–4. For example, 13 gives
     * cd_sleep_126 and 14 gives cd_sleep_127. A value outside 0–23, such as 24 or -1, returns the
     * literal fallback text.
     */
    public String getGreetingMessage(int hour) {
        if (hour >= 5 && hour < 11) {
            return getString(R.string.cd_sleep_125);
        } else if (hour >= 11 && hour < 14) {
            return getString(R.string.cd_sleep_126);
        } else if (hour >= 14 && hour < 17) {
            return getString(R.string.cd_sleep_127);
        } else if ((hour >= 17 && hour < 24) || (hour >= 0 && hour < 5)) {
            return getString(R.string.cd_sleep_128);
        } else {
            return "时间输入错误！";
        }
    }

    /**
     * 销毁banner资源
     */
    private void destroyBanner() {
        // Unregisters the page callback, clears and drops the page adapter's data list, and
        // removes banner callbacks. Every step checks for null, and any exception is logged
        // instead of thrown.
        try {
            if (binding != null && binding.banner != null && onPageChangeCallback != null) {
                binding.banner.getViewPager2().unregisterOnPageChangeCallback(onPageChangeCallback);
            }

            if (pageAdapter != null) {
                pageAdapter.getItemDataList().clear();
                pageAdapter = null;
            }

            if (binding != null && binding.banner != null) {
                binding.banner.removeCallbacks(null);
            }
        } catch (Exception e) {
            LogUtil.e("destroyBanner error: " + e.toString());
        }
    }

    /**
     * The page callback currently registered on the header banner. initBanner unregisters the
     * previous one before replacing it, so each settled swipe runs dealMusic once.
     */
    private MyOnPageChangeCallback onPageChangeCallback;

    /**
     * Builds up to three header pages from the first three entries only; any further entries are
     * ignored. Each index is paired with its own bundled raw
     * video, while the name and color come from the server entry.
     */
    private void initBanner(List<SleepModulePageResult.DataDao.ListDao.MusicRespVODao> data) {
        List<SleepHomeVideoBean> itemDataList = new ArrayList<>();

        // For example, 5 entries give 3 pages and 2 entries give 2 pages, leaving the third video
        // unused.
        for (int i = 0; i < Math.min(3, data.size()); i++) {
            SleepModulePageResult.DataDao.ListDao.MusicRespVODao dao = data.get(i);
            switch (i) {
                case 0:
                    //dao里面的数据一一对应
                    itemDataList.add(new SleepHomeVideoBean("android.resource://" + MyApplication.getInstance().getPackageName() + "/" + R.raw.new_sletp_p1, dao.getSubName(), dao.getColor()));
                    break;
                case 1:
                    itemDataList.add(new SleepHomeVideoBean("android.resource://" + MyApplication.getInstance().getPackageName() + "/" + R.raw.new_sletp_fm_3, dao.getSubName(), dao.getColor()));
                    break;
                case 2:
                    itemDataList.add(new SleepHomeVideoBean("android.resource://" + MyApplication.getInstance().getPackageName() + "/" + R.raw.new_sletp_wave, dao.getSubName(), dao.getColor()));
                    break;
            }
        }

        // A new adapter is built each time; the old one, if any, is replaced when it is set on the
        // banner.
        pageAdapter = new SleepHomeExoPageAdapter(requireContext(), itemDataList);
        // 设置指示器
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The indicator sits at the top centre, pushed 300dp down by the top margin.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = SizeUtils.dip2px(getContext(), 300.0);
        IndicatorView indicatorView = new IndicatorView(requireContext()).setIndicatorColor(Color.GRAY).setIndicatorSelectorColor(Color.WHITE).setParams(layoutParams);
        binding.banner.setIndicator(indicatorView);
        // With autoplay off, pages change only by user swipe, so every page change reaches
        // dealMusic through the scroll-state callback.
        binding.banner.setAutoPlay(false);
        binding.banner.setAdapter(pageAdapter);
        // initBanner runs for each non-empty moduleOneResp value, so the previous callback is
        // removed first to avoid duplicate dealMusic calls.
        unregisterOnPageChangeCallback();
        onPageChangeCallback = new MyOnPageChangeCallback();
        binding.banner.getViewPager2().registerOnPageChangeCallback(onPageChangeCallback);

        // Raw position 1 goes through toRealPosition like a swipe position. The 500 ms delay lets
        // the ViewPager2 lay out its pages first, because playPosition does nothing when the view
        // holder is not yet attached.
        binding.banner.postDelayed(() -> {
            dealMusic(1);
        }, 500);
    }

    /**
     * Records the last selected position and handles it only when scrolling reaches idle and the
     * banner reports a page change has begun. This way a page is processed once it settles, not on
     * every scroll frame.
     */
    class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private int position = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            this.position = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

            // 处理page情况
            if (state == ViewPager2.SCROLL_STATE_IDLE && binding.banner.isBeginPagerChange) {
                dealMusic(position);
            }
        }
    }

    private void playPosition(int finalPosition, int realPosition) {
        if (!isAdded()) {
            return;
        }
        int mainPosition = 0;
        // The ViewPager2's child 0 is taken as its internal RecyclerView, which is then searched
        // for the holder at the raw adapter position.
        RecyclerView mRecyclerView = (RecyclerView) binding.banner.getViewPager2().getChildAt(mainPosition);
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(finalPosition);
        if (viewHolder != null) {
            SleepHomeExoPageAdapter.RecyclerExoItemNormalHolder mViewHolder = (SleepHomeExoPageAdapter.RecyclerExoItemNormalHolder) viewHolder;
            SurfaceView textureView = mViewHolder.itemView.findViewById(R.id.texture_view);
            //封面
            AppCompatImageView cover = mViewHolder.itemView.findViewById(R.id.iv_img);

            // The cover and surface of the visible page are handed to the shared player, so the
            // video renders into the page just selected.
            exoMediaVM.setCover(cover);
            exoMediaVM.initExoMediaPlayer(textureView);


            int[] colors = new int[2];
            //根据实际位置,获取到当前的资源
            SleepHomeVideoBean bean = pageAdapter.getItemDataList().get(realPosition);
            String localUrl = bean.getLocalUrl();

            // playPosition expects a "#RRGGBB" colour; with any other form, Color.parseColor
            // throws and dealMusic's catch ends the update.
            binding.ivBottomBg.setBackgroundColor(Color.parseColor(bean.getColor()));


            GradientDrawable gd = new GradientDrawable();
            // Also updates the field that dealScroll uses for the collapsed app-bar colour.
            color = bean.getColor().toString();
            String substring = color.substring(1, color.length());
            // The six hex digits get a 00 alpha for the transparent end and an FF alpha for the
            // opaque end. For example, "#3A5F8C" becomes "#003A5F8C" and "#FF3A5F8C", and the
            // gradient runs from top to bottom.
            String str1 = "#" + "00" + substring;

            //重新拼接新的颜色
            String str2 = "#" + "FF" + substring;
            colors[0] = Color.parseColor(str1);
            colors[1] = Color.parseColor(str2);

            gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            gd.setColors(colors);

            binding.vTopBg.setBackground(gd);


            // The cover is loaded from the same local URI as the video; playback starts only when
            // that URI is not null.
            GlideUtil.loadImg(requireContext(), localUrl, cover);
            if (localUrl != null) {
                exoMediaVM.playMedia(localUrl);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player and refreshes user info on every return to the screen, which
        // keeps sleepPlanVM's data current.
        exoMediaVM.onResume();
        sleepPlanVM.getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video whenever the fragment leaves the foreground.
        exoMediaVM.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page callback is dropped together with the view. onDestroy repeats this, and any
        // failure there is only logged.
        unregisterOnPageChangeCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止视频
        exoMediaVM.onDestroy();

        unregisterOnPageChangeCallback();

        // An entry type of 1 is reset on the view model so it does not carry over to later use.
        if (enterType == 1) {
            sleepHomeVM.enterType = 0;
        }
        // Ends the event subscription that onCreate started.
        EventBusUtil.unRegister(this);
    }

    private void unregisterOnPageChangeCallback() {
        try {
            // Any exception, for example when the binding or banner is null, is logged and not
            // rethrown.
            binding.banner.getViewPager2().unregisterOnPageChangeCallback(onPageChangeCallback);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap wrap) {
        // Other codes are ignored. Re-fetching user info gives sleepPlanVM new data, and its isVip
        // value is observed in initData to update the plan cards.
        if (wrap.getEventCode() == 8000) {//开通VIP
            if (sleepPlanVM != null) {
                sleepPlanVM.getUserInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap wrap) {
        int eventCode = wrap.getEventCode();
        switch (eventCode) {
            case 300://蓝牙连接成功
                connectSuccessful(wrap.getDevice());
                break;
            case 200://扫描到设备
                // Devices are compared by MAC, so repeated scan reports of one device add a single
                // entry.
                if (isScanExist(wrap.getDevice())) {
                    Log.d(TAG, "扫描的设备已存在");
                } else {
                    dialogDevices.add(wrap.getDevice());
                }
                break;
            case 2004://更新睡眠
                sleepHomeVM.getTodaySleepTime();
                break;
            case 2009://开始睡眠
                enterSleep();
                break;
            case 2010://恢复播放并显示banner
                // Playback and banner visibility are switched together, so the header video never
                // plays while the banner is hidden.
                exoMediaVM.onResume();
                binding.banner.setVisibility(View.VISIBLE);
                break;
            case 2011://暂停播放并隐藏banner
                exoMediaVM.onPause();
                binding.banner.setVisibility(View.GONE);
                break;
            case 2012://做完测评了，出了结果，再次请求接口
                sleepAppraisalVM.checkAssessmentStatus();
                break;
            default:
                break;
        }
    }

    private void connectSuccessful(BleDevice device) {
        // Closes the connect sheet, stores the MAC under "last_connected_device", reports the
        // device through homeViewModel, and checks the recover-clock dialog again.
        dismissConnectDialog();
        //存储当前连接的设备mac
        SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", device.getMac());

        //上报用户设备
        InsertUserDevice insertUserDevice = new InsertUserDevice(device.getMac(), device.getName());
        homeViewModel.insertUserDevice(insertUserDevice);

        //蓝牙连接后，再次判断是否显示恢复闹钟弹窗
        checkShowRecoverDialog();
    }

    /**
     * 判断获取的设备mac的扫描记录是否存在
     */
    private boolean isScanExist(BleDevice bleDevice) {
        // A linear scan over all collected devices that stops at the first matching MAC.
        for (BleDevice bleDevice1 : dialogDevices) {
            if (bleDevice1.getMac().equals(bleDevice.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置dialog标题
     */
    private void setDialogTitle(String str, String bleMac) {
        // Writes into the device-name view of the most recently inflated connect sheet.
        textView.setText(str);
    }


    /**
     * 进入圆环睡眠页面
     */
    private void enterSleep() {
        // When no device is connected, an empty MAC is passed to the sleep clock screen.
        String mac = "";
        if (Constant.CONNECTING_DEVICE != null) {
            mac = Constant.CONNECTING_DEVICE.getMac();
        }

        SleepClockMusicPlayActivity.startSleepClockMusicPlayAct(requireContext(), mac);
        //设置activity切换动画
        requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 显示扫描设备弹窗
     */
    private void showScanDialog() {
        // Creates a fresh scan dialog each time; the new instance is passed to its own showDialog.
        mScanDialog = new DialogConnectSleepDevice();
        mScanDialog.showDialog(requireActivity(), mScanDialog);
    }

    private void dismissScanDialog() {
        if (mScanDialog != null && mScanDialog.isAdded()) {
            mScanDialog.dismissAllowingStateLoss();
        }
    }

    private void showUnsupportDialog() {
        // One dialog instance is reused. Its confirm listener is set again on each call: confirm
        // closes it and cancel does nothing.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(requireContext());
        }

        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                didoCommonDialog.dismissDialog();
            }

            @Override
            public void onCancel() {
            }
        });


        // The message and a single confirm button are configured after the dialog is shown.
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage("您购买的产品未具备该功能，\n请前往商城购买睡眠耳机", false);
        didoCommonDialog.setOnlyShowConfirm();
        didoCommonDialog.setConfirmTxt("确定");
    }


    /**
     * Handles taps for the binding, switching on the view id; ids not listed do nothing.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.txt_more:
                    Intent intent = new Intent(requireContext(), SleepWhiteNoiseActivity.class);
                    startActivity(intent);
                    break;
                // 开始睡眠
                case R.id.card_start_sleep:
                    enterSleep();
                    break;
                case R.id.ll_go_test:
                    // A received plan with a non-empty plan list opens the first plan, while a
                    // received plan with an empty list does nothing. Otherwise the host activity
                    // is opened with fragment_tag 12.
                    if (checkAssessmentStatusResult != null && checkAssessmentStatusResult.isReceivedPlan()) {
                        if (!sleepPlanAdapter.getData().isEmpty()) {
                            doSleepPlanItemClick(0);
                        }
                    } else {
                        Intent testIntent = new Intent(getActivity(), FragmentContentActivity.class);
                        testIntent.putExtra("fragment_tag", 12);
                        startActivity(testIntent);
                    }
                    break;
                case R.id.iv_back:
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
            }
        }
    }

}
