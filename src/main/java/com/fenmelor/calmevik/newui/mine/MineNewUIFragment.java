/*
 * Drives the user's "mine" screen: profile, membership and cloud usage, points balance,
 * unread-notice dot, the connected Bluetooth device's name, dot colour and battery, and entry
 * points to other screens. initView binds the layout, fetches the view models and sets up Google
 * billing, and initData relies on those fields: it fires the first network requests and then
 * registers LiveData observers that write each result into the binding. EventBus events, onResume
 * and connection-state changes trigger further refreshes. Device-name refreshes are collapsed into
 * one pending 500 ms runnable on the root view. Cloud-space purchases go through Google Play
 * billing or an Alipay task on a worker thread, and every success path refreshes member info and
 * dismisses the purchase dialog.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProductDetails;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.FragmentMineNewuiBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.googlePay.GooglePayListener;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.IntDataResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.network.result.UserCloudDetailsResult;
import com.fenmelor.calmevik.newui.fm.BluetoothSpeakerActivity;
import com.fenmelor.calmevik.newui.mine.notify.NotifyViewModel;
import com.fenmelor.calmevik.newui.points.PointsActivity;
import com.fenmelor.calmevik.newui.points.PointsBalanceDataBean;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.payment.NewMemberDataBean;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.FeedbackActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MeActivity;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.fenmelor.calmevik.ui.device.EarphoneWithChargingbinActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.fenmelor.calmevik.ui.setting.AboutUsActivity;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.util.HideUtil;
import com.fenmelor.calmevik.util.ThemeManager;
import com.fenmelor.calmevik.util.TimeUtil;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult;
import com.calmevik.galaxy.ui.chat.AiChatGptXinActivity;
import com.calmevik.magic_voice.widget.RoundedImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the cloud-space order listener so CloudSpaceViewModel can hand back an Alipay order
 * string (onCreateCloudPackageOrder) or report a finished Google purchase (googlePayFinish).
 */
public class MineNewUIFragment extends BaseFragment implements CloudSpaceViewModel.OnCreateCloudPackageOrderListener {

    /**
     * Values for Message.what. onCreateCloudPackageOrder sends SDK_PAY_FLAG, and
     * MyHandler.handleMessage switches on the first two.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int UPDATE_PAY_TIME = 3;
    /**
     * Language code read from preferences in initData. showSaveLanguage compares the user's choice
     * against it before restarting the app.
     */
    private String language;
    private SettingViewModel settingViewModel;
    /**
     * Becomes true only after initData has made the first balance request, so event 8022 can
     * trigger a refetch only after that point.
     */
    private boolean isFirstGetPointsBalance = false;
    /**
     * Set in initView when the connected device's product reports supportCloudSpace == 1. If the
     * product lookup fails it stays false.
     */
    private boolean isSupportCloudSpace = false;
    private FragmentMineNewuiBinding binding;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CloudSpaceViewModel cloudSpaceViewModel;
    private NotifyViewModel notifyViewModel;
    private NewMemberViewModel newMemberViewModel;
    private CommonViewModel viewModel;
    /**
     * Holds the most recent dialog built by showBuyCloudSpaceDialog. Every payment-success path
     * (Google listener, googlePayFinish, Alipay 9000) dismisses it if it is set.
     */
    private BuyCloudSpaceDialog buyCloudSpaceDialog;
    /**
     * Created in initView and used by the Alipay worker thread to hand the pay result back to the
     * thread that built the handler.
     */
    private MyHandler myHandler;
    private BillingManager billingManager;
    /**
     * Kept as a field so onDestroyView can dismiss it if it is still showing.
     */
    private CommonDialog languageSelectDialog;
    // 待执行的蓝牙名称延迟刷新任务
    private Runnable pendingInitBluetoothDeviceNameRunnable;
    /**
     * Installed on the BillingManager singleton by the goLaunchGooglePay step. Only type 4, the
     * type this fragment passes when launching a purchase, counts as a cloud-space purchase
     * finishing here.
     */
    private GooglePayListener googlePayListener = new GooglePayListener() {
        @Override
        public void googlePayFinish(String orderId, int googlePayType) {
            // Any other purchase type is ignored by this listener, so no toast is shown and member
            // info is not refreshed for it.
            if (googlePayType == 4) {
                ToastUtils.show(2132019588);
                if (newMemberViewModel != null) {
                    newMemberViewModel.getMemberInfo();
                }
                if (buyCloudSpaceDialog != null) {
                    buyCloudSpaceDialog.dismiss();
                }
            }
        }

        @Override
        public void queryProductDetailsError() {
            // Fires when the product details for a purchase cannot be queried. It only shows a
            // toast and leaves the dialog open.
            ToastUtils.show(2132019587);
        }
    };
    public int payTime = 900000;


    /**
     * Runs on the main thread for every MessageWrap event. onMessage also subscribes to
     * MessageWrap, so code 300 reaches both: here it reapplies membership visibility and order UI,
     * and there it refreshes the device name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 8022: //积分余额
                // Before initData runs the first balance request this flag is false, so early 8022
                // events are dropped rather than starting a second request.
                if(isFirstGetPointsBalance) {
                    notifyViewModel.getPointsBalance();
                }
                break;
            case 300:
                //判断是否需要隐藏会员相关功能
                if (HideUtil.isNeedHide()) {
                    // Only llVip and minePoints are toggled here. llVipLayout keeps whatever
                    // initView set.
                    binding.llVip.setVisibility(View.GONE);
                    binding.minePoints.setVisibility(View.GONE); // 金币入口
                }else{
                    binding.llVip.setVisibility(View.VISIBLE);
                    binding.minePoints.setVisibility(View.VISIBLE); // 金币入口
                }
                setOrderUi();
                break;
        }
    }

    /**
     * Main-thread handler for CommonMessageWrap. Codes 178, 8000 and 8023 all refetch member info,
     * and 8023 also refetches the points balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap message) {
        switch (message.getEventCode()) {
            case 178:
                if (newMemberViewModel != null) {
                    newMemberViewModel.getMemberInfo();
                }
                break;
            case 182:
                notifyViewModel.getUnReadCount();
                break;
            case 191:
                // Only the exact message "AI_ADVICE" opens feedback, with type 6. Other messages
                // with code 191 are ignored.
                if (message.getMessage().equals("AI_ADVICE")) {
                    FeedbackActivity.startFeedbackActivity(getActivity(), 6);
                }
                break;
            case 8000:
                if (newMemberViewModel != null) {
                    newMemberViewModel.getMemberInfo();
                }
                break;
            case 8023:
                if (notifyViewModel != null) {
                    notifyViewModel.getPointsBalance();
                }
                if (newMemberViewModel != null) {
                    newMemberViewModel.getMemberInfo();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens on each view creation and is paired with the unregister in
        // onDestroyView. EventBus rejects a second register of the same subscriber, so that
        // unregister is what lets a recreated view register again.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // 清除待执行的蓝牙名称刷新任务
        if (binding != null && pendingInitBluetoothDeviceNameRunnable != null) {
            // removeCallbacks has to go through the same root view that posted the runnable, which
            // is why this runs while binding is still set and before super.onDestroyView.
            binding.getRoot().removeCallbacks(pendingInitBluetoothDeviceNameRunnable);
            LogUtil.d(TAG + "test==>Mine：onDestroyView移除蓝牙名称延迟刷新任务");
            pendingInitBluetoothDeviceNameRunnable = null;
        }
        
        // After this no EventBus handler will touch the binding.
        EventBus.getDefault().unregister(this);
        // Keeps the language dialog from staying attached to a window after the fragment's view is
        // gone.
        if (languageSelectDialog != null && languageSelectDialog.isShowing()) {
            languageSelectDialog.dismissDialog();
        }
        super.onDestroyView();
    }

    /**
     * Each return to the screen repeats the order-visibility check, the unread-count and
     * member-info requests, the billing readiness check and a debounced device-name refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        setOrderUi();
        notifyViewModel.getUnReadCount();
        if (newMemberViewModel != null) {
            newMemberViewModel.getMemberInfo();
        }
        BillingManager.getInstance().isGooglePayReady();
        //更新用户蓝牙名称
        initBluetoothDeviceName();
    }

    /**
     * Order entry is visible only when the config's mallOrderHidden is not 0, the UI language is
     * Chinese and HideUtil does not ask to hide. For example, with mallOrderHidden 1 and an
     * English UI the entry is GONE. The sports entry has a separate rule.
     */
    private void setOrderUi() {
        //隐藏orderDTO mall_order_hiddden  0隐藏 1展示
        SystemConfigResult.DataDTO orderDTO = DidoUserManager.getInstance().getSystemConfig();
        // Any value other than 0, not only 1, falls through to the language and hide checks.
        if (orderDTO.getMallOrderHidden() == 0) {
            binding.llOrder.setVisibility(View.GONE);
        } else {
            // 仅中文语言且未处于隐藏状态时显示订单
            if (!LanguageUtil.isZh(requireContext()) || HideUtil.isNeedHide()) {
                // This branch runs for any non-Chinese locale and for any hide state, even when
                // the config allows orders.
                binding.llOrder.setVisibility(View.GONE);
            } else {
                binding.llOrder.setVisibility(View.VISIBLE);
            }
        }

        // The sports check uses simplified Chinese specifically, which is narrower than the isZh
        // check used for orders.
        boolean isBbs = LanguageUtil.isSimpleZh();
        //满足条件时显示运动入口
        if (orderDTO.getSportHealthEnabled() == 1 && isBbs && orderDTO.getEnvCode() != 4 && !HideUtil.isNeedHide()) {
            // This method only ever makes llSports visible and never hides it. It stays as the
            // layout or an earlier call left it when the conditions fail.
            binding.llSports.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_newui;
    }

    /**
     * Order matters here. initGooglePay registers its observer first, initBinding must run before
     * anything touches binding or a view model, and myHandler must exist before an Alipay order
     * can call back.
     */
    @Override
    protected void initView(View contentView) {
        // Billing connection and the readiness observer start before the binding exists. Their
        // callbacks only touch buyCloudSpaceDialog, not the binding.
        initGooglePay();
        initBinding(contentView);
        // The handler is built on the thread running initView, so pay results are handled on that
        // thread's looper.
        myHandler = new MyHandler(new WeakReference<>(this));
        //展示视频
        boolean isShowVideo = false;
        // The video area is only decided while a device is connected. Otherwise frameVideo keeps
        // its layout default.
        if (BluetoothDeviceViewModel.isConnected()) {
            CalmevikProductBean.ChildrenBean deviceMessage = null;
            String operationVideoUrl = null;
            // The try covers a null product from the name lookup. The exception is logged,
            // isShowVideo stays false and the else branch hides the video area.
            try {
                //获取设备相关信息
                deviceMessage = viewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
                //判断是否支持云空间
                isSupportCloudSpace = deviceMessage.getSupportCloudSpace() == 1;
                //获取设备操作视频
                operationVideoUrl = deviceMessage.getOperationVideo();
                //判断是否展示操作视频
                isShowVideo = !(operationVideoUrl == null || operationVideoUrl.isEmpty());
            } catch (Exception e) {
                // When lookup fails, isSupportCloudSpace keeps its previous value, false on a
                // fresh fragment.
                LogUtil.e(e.toString());
            }
            // deviceMessage is non-null here because isShowVideo can only become true after
            // getOperationVideo returned. For example, a product whose operation video is ""
            // leaves isShowVideo false and hides the frame.
            if (BluetoothDeviceViewModel.isConnected() && isShowVideo) {
                binding.tvDeviceName.setText(deviceMessage.getProductName() + " " + getString(R.string.m_main_8));
                // The first frame is decoded on a background thread, and the frame is revealed
                // 2000 ms later via a runnable posted on the root view, so the picture usually has
                // time to load first.
                fetchVideoFrame(operationVideoUrl, binding.ivShowVideoPic);
                //延迟显示视频区域
                binding.getRoot().postDelayed(() -> binding.frameVideo.setVisibility(View.VISIBLE), 2000);
            } else {
                // 没有操作视频时隐藏视频区域
                binding.frameVideo.setVisibility(View.GONE);
            }
        }
        //判断是否需要隐藏会员相关功能
        if (HideUtil.isNeedHide()) {
            // Unlike the 300 event handler, this startup path also toggles llVipLayout.
            binding.llVip.setVisibility(View.GONE);
            binding.minePoints.setVisibility(View.GONE); // 金币入口
            binding.llVipLayout.setVisibility(View.GONE);
        }else{
            binding.llVip.setVisibility(View.VISIBLE);
            binding.minePoints.setVisibility(View.VISIBLE); // 金币入口
            binding.llVipLayout.setVisibility(View.VISIBLE);
        }
        
        // 初始化蓝牙设备名称及电量显示
        initBluetoothDeviceName();

        // The font is created from assets each time the view is built and applied only to the AI
        // VIP label.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "avantgarde-bold.ttf");
        binding.tvCalmevikAiVip.setTypeface(typeface);
    }

    @Override
    protected void initImmersionBar() {

    }

    /**
     * Uses newMemberViewModel, cloudSpaceViewModel, settingViewModel and notifyViewModel, so
     * initBinding must already have run. Requests are sent before observers are registered.
     * LiveData still delivers a value that arrived in between, because an observer gets the
     * current value once it becomes active.
     */
    @Override
    protected void initData(Context context) {
        //获取会员信息
        newMemberViewModel.getMemberInfo();
        //获取云包列表
        cloudSpaceViewModel.getCloudPackageList();
        //获取用户信息
        settingViewModel.getUserInfo();
        //获取积分余额
        notifyViewModel.getPointsBalance();

        // Set only after the first getPointsBalance call, which gates the 8022 handler.
        isFirstGetPointsBalance = true;

        //观察事件
        initObserver();
        // Same key that showSaveLanguage writes. Falls back to the system language when nothing
        // was saved.
        language = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "sava_language", LanguageUtil.getSysLanguage());
        //读取本地保存的手机号或邮箱
        String phone_number = String.valueOf(SharePreferenceUtils.get(MyApplication.getInstance(), "phone_number", ""));
        // These locally saved values fill the contact line until the user-info observer replaces
        // them with server data.
        String email = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "email", "");
        // Phone takes precedence. The email is shown only when the phone is empty, and both are
        // passed through AppUtil.maskPhoneNumber.
        if (TextUtils.isEmpty(phone_number)) {
            binding.tvPhoneNumber.setText(AppUtil.maskPhoneNumber(email));
        } else {
            binding.tvPhoneNumber.setText(AppUtil.maskPhoneNumber(phone_number));
        }
    }

    /**
     * Adds nothing to the base behaviour. Setup happens in initView and initData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * All observers use the fragment itself as lifecycle owner and write straight into binding.
     */
    private void initObserver() {
        // The cloud details result is only logged, and no view shows it.
        cloudSpaceViewModel.mUserCloudDetailsResult.observe(this, dataDTO -> updateUserCloudDetailsUI(dataDTO));

        // Fills the membership name, expiry line, cloud storage usage and transcription minutes
        // from one member-info result.
        newMemberViewModel.newMemberLivaData.observe(this, new Observer<NewMemberDataBean>() {
            @Override
            public void onChanged(NewMemberDataBean newMemberDataBean) {
                // A null bean or null data leaves every membership view as it was.
                if (newMemberDataBean == null) {
                    return;
                } else if (newMemberDataBean.getData() == null) {
                    return;
                } else {
                    //判断当前是否为普通用户
                    NewMemberDataBean.DataBean vipBean = newMemberDataBean.getData();
                    // Package id 1 is the plain user case, which shows the package name with an
                    // empty expiry line.
                    if (vipBean.getChatgptMemberPackageId() == 1) {
                        binding.tvVipName.setText(newMemberDataBean.getData().getChatgptMemberPackageName()); // 会员名称
                        binding.tvVipTime.setText("");
                    } else {
                        //VIP用户截止时间
                        binding.tvVipName.setText(newMemberDataBean.getData().getChatgptMemberPackageName()); // 会员名称
                        // An empty expiry time gets the string aiTools_model_171, and otherwise
                        // the date part plus the m_mc_13 suffix.
                        if (TextUtils.isEmpty(newMemberDataBean.getData().getChatgptMemberExpirationTime())) {
                            binding.tvVipTime.setText(getString(R.string.aiTools_model_171));
                        } else {
                            binding.tvVipTime.setText(TimeUtil.getExpirationTimeOnlyDate(newMemberDataBean.getData().getChatgptMemberExpirationTime()) + getString(R.string.m_mc_13));
                        }
                    }
                    // Both values go through FileUtil.formatStorageAdaptive and are shown as
                    // "used/total".
                    binding.tvCloudSize.setText(FileUtil.formatStorageAdaptive(vipBean.getCloudStorageUsedSize()) + "/" + FileUtil.formatStorageAdaptive(vipBean.getCloudStorageTotalSize())); //云空间
                    String unit = getString(R.string.m_cloud_2);
                    // Seconds are integer-divided into minutes, so remainders drop. For example,
                    // 150 used and 3600 total seconds show as "2" unit "/60" unit.
                    binding.tvTranscriptionSize.setText(vipBean.getTranscribeUsedSeconds() / 60 + unit + "/" + vipBean.getTranscribeTotalSeconds() / 60 + unit);
                }
            }
        });

        // Fires for every change of the shared connection state. Member info and cloud packages
        // are refetched only while connected, but the device-name refresh runs either way so a
        // disconnect is shown too.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, connectState -> {
            if (BluetoothDeviceViewModel.isConnected()) {
                // 连接成功时更新会员信息和云空间信息
                if (newMemberViewModel != null) {
                    newMemberViewModel.getMemberInfo();
                }
                cloudSpaceViewModel.getCloudPackageList();
            }
            //更新用户蓝牙名称
            initBluetoothDeviceName();
        });

        // Any new device message, such as a battery report, redraws only the power area, not the
        // name.
        bluetoothDeviceViewModel.calmevikDeviceMessageBeanLiveData.observe(this, calmevikDeviceMessageBean -> {
            updateMineDevicePowerUI();
        });

        //初始化用户信息
        settingViewModel.userInfoData.setValue(null);
        // This view model comes from the application-wide provider and may hold a value from
        // earlier. The null set just before this line means the observer, which skips null, draws
        // only a result that arrives from now on.
        settingViewModel.userInfoData.observe(this, dataDTO -> {
            if (dataDTO != null) {
                //设置用户信息
                GlideUtil.loadImg(binding.getRoot(), dataDTO.getAvatarUrl(), binding.ivPhoto);
                // A null pet name falls back to the uid as text. For example, uid 1024 with no pet
                // name shows "1024".
                String nickName = dataDTO.getPetName() == null ? dataDTO.getUid() + "" : dataDTO.getPetName();
                binding.tvName.setText(nickName);
                String phone_number = dataDTO.getPhone();
                String email = dataDTO.getEmail();
                if (TextUtils.isEmpty(phone_number)) {
                    binding.tvPhoneNumber.setText(AppUtil.maskPhoneNumber(email));
                } else {
                    binding.tvPhoneNumber.setText(AppUtil.maskPhoneNumber(phone_number));
                }
            }
        });

        //未读消息
        notifyViewModel.intDataLivaData.observe(this, new Observer<IntDataResult>() {
            @Override
            public void onChanged(IntDataResult intDataResult) {
                // A null result leaves the red dot in its current state.
                if (intDataResult == null) {
                    return;
                } else {
                    // Any positive unread count shows the dot, and zero or less hides it.
                    if (intDataResult.getData() > 0) {
                        binding.viewRedNotify.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewRedNotify.setVisibility(View.GONE);
                    }
                }
            }
        });

        //积分余额observe
        notifyViewModel.pointsBalanceLivaData.observe(this, new Observer<PointsBalanceDataBean>() {
            @Override
            public void onChanged(PointsBalanceDataBean pointsBalanceDataBean) {
                // Null bean or data leaves the previous balance text.
                if (pointsBalanceDataBean == null || pointsBalanceDataBean.getData() == null) {
                    return;
                } else {
                    // The balance is shown as a plain integer with no formatting.
                    int pointsBalance = pointsBalanceDataBean.getData().getBalance();
                    binding.minePointsTv.setText(String.valueOf(pointsBalance));
                }
            }
        });

    }

    /**
     * 初始化页面蓝牙名称，增加安全检查
     */
    private void initBluetoothDeviceName() {
        // 检查binding是否为null，避免Fragment已销毁时的空指针异常
        if (binding == null) {
            // Without a binding there is no root view to post on, so the call is a no-op.
            return;
        }
        
        // 快速点击反复进入时做好异常保护
        try {
            // 取消之前的延迟任务
            if (pendingInitBluetoothDeviceNameRunnable != null) {
                // Only one refresh is pending at a time. Each call cancels the previous runnable
                // and posts a fresh one, so bursts from onResume, connection changes and events
                // 300/400 collapse into one refresh 500 ms after the last call. The catch below
                // covers only this scheduling, because the runnable body runs later on the main
                // thread outside the try.
                binding.getRoot().removeCallbacks(pendingInitBluetoothDeviceNameRunnable);
            }
            
            // 创建新的延迟任务
            pendingInitBluetoothDeviceNameRunnable = () -> {
                // 再次检查binding和Fragment状态
                if (binding == null || !isAdded()) {
                    // Re-checks because the view can be torn down during the 500 ms wait.
                    LogUtil.d(TAG + "test==>Mine：蓝牙名称延迟刷新时页面已销毁，跳过本次刷新");
                    return;
                }
                
                // Read before the connection check, and passed as the fallback product to
                // getCurrentConnectedDeviceName.
                CalmevikProductBean.ChildrenBean currentDeviceProduct = BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
                // Covers any connected device, including a ring, unlike isConnected used elsewhere
                // in this class.
                if (BluetoothDeviceViewModel.isAnyDeviceConnected()) {
                    binding.llDeviceIcon.setVisibility(View.VISIBLE);
                    // 使用通用方法获取蓝牙名称
                    String rawDeviceName = getCurrentConnectedDeviceName(currentDeviceProduct);
                    // An empty name leaves the previous name text in place.
                    if (!TextUtils.isEmpty(rawDeviceName)) {
                        // Removes every "Calmevik" or "calmevik" occurrence, then only the first leading
                        // space. For example "Calmevik X1" becomes " X1" and then "X1", while "Calmevik
                        // Pro" becomes "  Pro" and then " Pro".
                        String displayName = rawDeviceName.replace("Calmevik", "").replace("calmevik", "");
                        // Only one leading space is removed, so a name that had two spaces after
                        // removal keeps one.
                        if (displayName.startsWith(" ")) {
                            displayName = displayName.replaceFirst(" ", "");
                        }
                        binding.llDeviceName.setText(displayName);
                    }
                    // The bind-failure state shows a yellow dot, hides the battery and shows the
                    // sport_mode_136 text. Otherwise the dot is blue and the battery block is
                    // shown.
                    if (isCurrentConnectedDeviceBindFailed()) {
                        // The hex strings go through Color.parseColor in setMineDeviceDotColor,
                        // which accepts the #RRGGBB form used in both calls.
                        setMineDeviceDotColor("#FFD547");
                        binding.layoutMineBattery.setVisibility(View.GONE);
                        binding.tvConnectState.setVisibility(View.VISIBLE);
                        binding.tvConnectState.setText(getString(R.string.sport_mode_136));
                        binding.tvConnectState.setTextColor(getResources().getColor(2131100945));
                    } else {
                        setMineDeviceDotColor("#0088FF");
                        binding.layoutMineBattery.setVisibility(View.VISIBLE);
                        binding.tvConnectState.setVisibility(View.GONE);
                    }
                } else {
                    // The disconnected state resets the dot to blue, hides it and shows h_main_7
                    // in place of a name.
                    setMineDeviceDotColor("#0088FF");
                    binding.llDeviceIcon.setVisibility(View.GONE);
                    binding.llDeviceName.setText(getString(R.string.h_main_7));
                }
                // Runs after the branches above and can change their result. For a product with
                // displayPower 0 it replaces the connect-state text with h_main_6.
                updateMineDevicePowerUI();
                
                // 清理延迟任务引用
                pendingInitBluetoothDeviceNameRunnable = null;
            };
            
            // 延迟500ms执行
            binding.getRoot().postDelayed(pendingInitBluetoothDeviceNameRunnable, 500);
            
            // Logs that the refresh was scheduled, not that it ran.
            LogUtil.d(TAG + "test==>Mine：已提交蓝牙名称延迟刷新任务");
        } catch (Exception e) {
            // Only an exception thrown while cancelling or posting lands here.
            LogUtil.e(TAG + "快速点击崩溃");
        }
    }

    /**
     * 获取当前连接的设备显示名称
     * @param fallbackProduct 备用产品信息（用于兜底）
     * @return 设备显示名称
     */
    private String getCurrentConnectedDeviceName(CalmevikProductBean.ChildrenBean fallbackProduct) {
        // 优先判断戒指设备（本地留存的名称 > 戒指产品 > 备用产品）
        if (BluetoothDeviceViewModel.isRingConnected()) {
            // A ring name is chosen in this order: the stored ring name, then the ring product's
            // btName, then its productName, then the fallback product's btName and productName. If
            // all are empty the result may be empty or null, and the caller then keeps the old
            // text.
            String ringDeviceName = BluetoothDeviceViewModel.getRingConnectedName();
            if (TextUtils.isEmpty(ringDeviceName) && BluetoothDeviceViewModel.ringCalmevikProduct != null) {
                ringDeviceName = BluetoothDeviceViewModel.ringCalmevikProduct.getBtName();
                if (TextUtils.isEmpty(ringDeviceName)) {
                    ringDeviceName = BluetoothDeviceViewModel.ringCalmevikProduct.getProductName();
                }
            }
            // Only reached when every ring source was empty, so a ring can still borrow the name
            // of the product from the device message.
            if (TextUtils.isEmpty(ringDeviceName) && fallbackProduct != null) {
                ringDeviceName = fallbackProduct.getBtName();
                if (TextUtils.isEmpty(ringDeviceName)) {
                    ringDeviceName = fallbackProduct.getProductName();
                }
            }
            return ringDeviceName;
        }
        
        // 非戒指设备
        if (fallbackProduct == null) {
            // Non-ring devices with no product give "", which the caller treats as "keep the
            // current name".
            return "";
        }
        // btName wins over productName. For example, btName "" and productName "Calmevik X1" gives
        // "Calmevik X1".
        String deviceName = fallbackProduct.getBtName();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = fallbackProduct.getProductName();
        }
        return deviceName;
    }

    /**
     * 更新当前连接设备的电量显示
     */
    private void updateMineDevicePowerUI() {
        // Can be called from a LiveData observer or the delayed runnable after the view is gone,
        // so both states are checked.
        if (binding == null || !isAdded()) {
            return;
        }
        // With nothing connected, or no product found, the whole power area is hidden and nothing
        // else changes.
        if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
            binding.layoutMineDevicePower.setVisibility(View.GONE);
            return;
        }
        // The ring product is used when a ring is connected, otherwise the device message or a
        // lookup by name. A null result hides the area.
        CalmevikProductBean.ChildrenBean product = getCurrentConnectedProduct();
        if (product == null) {
            binding.layoutMineDevicePower.setVisibility(View.GONE);
            return;
        }
        // The area is made visible here, but the battery block inside it is shown or hidden by
        // initBluetoothDeviceName and the displayPower check below.
        binding.layoutMineDevicePower.setVisibility(View.VISIBLE);
        // 不显示电量的设备展示连接状态
        if (product.getDisplayPower() == 0) {
            // For products that do not report power, the battery block is swapped for the h_main_6
            // connect-state text. The single/TWS battery text is still written below into the
            // hidden block.
            binding.layoutMineBattery.setVisibility(View.GONE);
            binding.tvConnectState.setVisibility(View.VISIBLE);
            binding.tvConnectState.setText(getString(R.string.h_main_6));
            binding.tvConnectState.setTextColor(getResources().getColor(2131100888));
        }
        // product is non-null here, which updateMineDeviceIcon relies on.
        updateMineDeviceIcon(product);
        // Rings always use the single-battery layout with the ring's own level, and skip the TWS
        // check.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            updateSingleMineBattery(BluetoothDeviceViewModel.getRingBatteryLevel());
            return;
        }
        // A TWS product shows left, right and optional bin values from the shared device message.
        // Other devices show one value, or "--" when there is no message.
        if (isTwsDevice(product)) {
            updateTwsMineBattery(BluetoothDeviceViewModel.calmevikDeviceMessageBean);
        } else {
            updateSingleMineBattery(BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null
                    : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getSingleBattery());
        }
    }

    /**
     * 获取当前连接设备的产品信息
     * @return 设备产品信息，未连接时返回null
     */
    private CalmevikProductBean.ChildrenBean getCurrentConnectedProduct() {
        // 优先判断戒指设备
        if (BluetoothDeviceViewModel.isRingConnected()) {
            // 戒指已连接时，使用缓存的戒指产品信息
            return BluetoothDeviceViewModel.ringCalmevikProduct;
        }
        
        // 非戒指设备
        if (BluetoothDeviceViewModel.calmevikDeviceMessageBean != null && 
            BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct() != null) {
            // The device message's product takes priority over a name lookup in the product list.
            return BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
        } else if (BluetoothDeviceViewModel.connectingDevice != null && 
                   !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            // 兜底：使用设备名称从设备列表中查找
            return viewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        // Reached when neither a product nor a named connecting device exists.
        return null;
    }

    /**
     * Bind failure is known only to MainActivity. Any other host activity, or no activity, counts
     * as not failed.
     */
    private boolean isCurrentConnectedDeviceBindFailed() {
        return getActivity() instanceof MainActivity
                && ((MainActivity) getActivity()).isCurrentConnectedDeviceBindFailed();
    }

    /**
     * Skipped when the binding or dot view is missing. parseColor throws on a malformed string, so
     * callers pass fixed hex literals.
     */
    private void setMineDeviceDotColor(String colorHex) {
        if (binding == null || binding.llDeviceIcon == null) {
            return;
        }
        binding.llDeviceIcon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
    }

    /**
     * 检查是否为TWS设备（耳机），只有TWS设备才应该判断耳机连接状态
     * @param product 设备产品信息
     * @return 是否为TWS设备
     */
    private boolean isTwsDevice(CalmevikProductBean.ChildrenBean product) {
        // Either match is enough. For example, a product with pid 39 and code 5 counts as TWS, and
        // so does pid 12 with code 8.
        if (product == null) return false;
        int pid = product.getPid();
        int code = product.getCode();
        // 39 PID 对应 TWS 设备
        // code 8 (EARPHONE_WITH_CHARGINGBIN) 也属于 TWS 设备
        return pid == 39 || code == 8;
    }

    /**
     * Logs the icon URL and loads it into the device icon with GlideUtil. The caller guarantees
     * product is non-null.
     */
    private void updateMineDeviceIcon(CalmevikProductBean.ChildrenBean product) {
        LogUtil.d("calmevikProduct.getIcon()>>"+product.getIcon());
        GlideUtil.loadImg(binding.getRoot(), product.getIcon(), binding.ivMineDeviceIcon);
    }

    /**
     * A null device message hides the whole power area, not just the left and right values.
     */
    private void updateTwsMineBattery(CalmevikDeviceMessageBean deviceMessageBean) {
        if (deviceMessageBean == null) {
            binding.layoutMineDevicePower.setVisibility(View.GONE);
            return;
        }

        setBatteryValue(binding.tvMineLeftBattery, deviceMessageBean.getLeftBattery());
        setBatteryValue(binding.tvMineRightBattery, deviceMessageBean.getRightBattery());
        binding.layoutMineLeftBattery.setVisibility(View.VISIBLE);
        binding.layoutMineRightBattery.setVisibility(View.VISIBLE);

        // The bin value is optional. Null hides the bin block, so a pair without a reported bin
        // shows only left and right.
        Integer binBattery = deviceMessageBean.getBinBattery();
        if (binBattery == null) {
            binding.layoutMineBinBattery.setVisibility(View.GONE);
        } else {
            // The ImageView is shared with the single-battery layout, which tints it. Clearing the
            // filter stops that tint from carrying over when switching back to TWS.
            binding.ivBinBattery.setImageResource(R.drawable.ic_bin_battery_fill);
            binding.ivBinBattery.clearColorFilter();
            setBatteryValue(binding.tvMineBinBattery, binBattery);
            binding.layoutMineBinBattery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses the bin slot to show one battery value. Left and right are hidden and the slot gets
     * the single-battery icon with a colour filter.
     */
    private void updateSingleMineBattery(Integer singleBattery) {
        binding.layoutMineLeftBattery.setVisibility(View.GONE);
        binding.layoutMineRightBattery.setVisibility(View.GONE);
        binding.layoutMineBinBattery.setVisibility(View.VISIBLE);
        binding.ivBinBattery.setImageResource(R.drawable.ic_single_battery);
        // The tint is taken from colour resource 2131100945, the same one used for the
        // bind-failure text in initBluetoothDeviceName.
        binding.ivBinBattery.setColorFilter(ContextCompat.getColor(requireContext(), 2131100945));
        setBatteryValue(binding.tvMineBinBattery, singleBattery);
    }

    private void setBatteryValue(TextView textView, Integer battery) {
        // Null, zero and negative values all show "--". For example, 0 gives "--" and 85 gives
        // "85", with no percent sign added.
        textView.setText(battery == null || battery <= 0 ? "--" : String.valueOf(battery));
    }

    /**
     * 处理 MessageWrap 事件
     * @param messageWrap 消息包装器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageWrap) {
        // Both codes only schedule the debounced name refresh, so several events close together
        // redraw once.
        switch (messageWrap.getEventCode()) {
            case 400:
                //刷新界面
                initBluetoothDeviceName();
                break;
            case 300:
                //刷新界面
                initBluetoothDeviceName();
                break;
        }
    }

    /**
     * 启动设备详情页面
     */
    private void startToDeviceDetail() {
        // Rings open their own activity with tag 6, before any of the BleManager checks below.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(requireActivity(), 6);
            return;
        }

        // Without a classic connection or a named connecting device, the user is sent to the
        // binding home, fragment tag 10.
        if (!BluetoothDeviceViewModel.isConnected()
                || BluetoothDeviceViewModel.connectingDevice == null
                || TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            Intent rootIntent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
            rootIntent.putExtra("fragment_tag", 10);
            startActivity(rootIntent);
            return;
        }

        // An unknown product name ends the tap with no navigation and no message.
        CalmevikProductBean.ChildrenBean deviceMessage = viewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        // Rings have already returned above, so this lookup only ever runs for the classic
        // connecting device.
        if (deviceMessage == null) {
            return;
        }

        // A temporary bind failure also goes to the binding home instead of a control screen.
        if (BluetoothDeviceViewModel.calmevikDeviceMessageBean != null
                && BluetoothDeviceViewModel.calmevikDeviceMessageBean.isTemporaryBindFailed()) {
            Intent rootIntent = new Intent(context, CalmevikAiFragmentContentActivity.class);
            rootIntent.putExtra("fragment_tag", 10);
            startActivity(rootIntent);
            return;
        }

        //关闭蓝牙搜索
        try {
            // Scanning is stopped before opening a control screen. A failure is only printed, so
            // navigation still goes ahead.
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //根据设备类型打开相应的Activity
        Intent intent;
        // The product code picks the screen: 5, 6 and 7 open the charging-bin control, 8 the
        // earphone-with-bin screen and 9 the speaker. Anything else opens the V2 device screen
        // when uiVersionNum is 2, or the classic control screen otherwise.
        switch (deviceMessage.getCode()) {
            case 5: //充电仓
            case 6:
            case 7:
                intent = new Intent(getActivity(), ChargingbinControlActivity.class);
                break;
            case 8: //耳机带充电仓
                intent = new Intent(getActivity(), EarphoneWithChargingbinActivity.class);
                break;
            case 9:
                intent = new Intent(getActivity(), BluetoothSpeakerActivity.class);
                break;
            default:
                if (deviceMessage.getUiVersionNum() == 2) {
                    intent = new Intent(getActivity(), DeviceFragmentContentActivityV2.class);
                    intent.putExtra("fragment_tag", 256);
                    // Only the V2 screen gets the MAC through the shared CommonViewModel, in
                    // addition to the MAC extra below.
                    viewModel.currentDeviceId.setValue(BluetoothDeviceViewModel.connectingDevice.getMac());
                } else {
                    intent = new Intent(getActivity(), BluetoothControlActivity.class);
                }
                break;
        }
        //传递数据至欲打开的Activity
        BleDevice bleDevice = BluetoothDeviceViewModel.connectingDevice;
        // Every target gets the same three extras: the BLE name as title, the MAC, and the
        // product's btName as show_name.
        Bundle bundle = new Bundle();
        bundle.putString("title", bleDevice.getName());
        bundle.putString("MAC", bleDevice.getMac());
        bundle.putString("show_name", deviceMessage.getBtName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Called by the cloud-details observer and only logs the total minutes.
     */
    private void updateUserCloudDetailsUI(UserCloudDetailsResult.DataDTO dataDTO) {
        LogUtil.d("test===>updateUserCloudDetailsUI getTotalStorageMinutes:" + dataDTO.getTotalStorageMinutes());
    }

    private void initBinding(View view) {
        // Must run before any binding access. Everything in initView after this, and everything in
        // initData, relies on it.
        binding = FragmentMineNewuiBinding.bind(view);
        // Five view models come from the application-wide provider and are shared with other
        // screens, so their LiveData may already hold values when this fragment starts observing.
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        cloudSpaceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CloudSpaceViewModel.class);
        // Notify and member view models are scoped to this fragment, so a new fragment instance
        // starts them empty.
        notifyViewModel = new ViewModelProvider(this).get(NotifyViewModel.class);
        viewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        settingViewModel = new ViewModelProvider(MyApplication.getInstance()).get(SettingViewModel.class);
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        // Registers this fragment on the shared CloudSpaceViewModel so it receives the Alipay
        // order string and the Google purchase-finished callback.
        cloudSpaceViewModel.setOnCreateCloudPackageOrderListener(this);
        // One data-binding click handler serves every clickable view and dispatches by view id in
        // MyOnClickEvent.
        binding.setOnClick(new MyOnClickEvent());
    }

    /**
     * A new dialog is built on each call and replaces the field. Its Google purchase request is
     * forwarded to googlePayLaunch with the order id, product id, type and price.
     */
    private void showBuyCloudSpaceDialog() {
        buyCloudSpaceDialog = new BuyCloudSpaceDialog(cloudSpaceViewModel, getActivity(), R.style.TrasnsparentBottomSheetDialog_buy_cloud);
        buyCloudSpaceDialog.show();
        buyCloudSpaceDialog.setOnGooglePayLunchPurchaseFlow(new BuyCloudSpaceDialog.OnGooglePayLunchPurchaseFlow() {
            @Override
            public void googlePayLunchPurchaseFlow(String orderId, String googleProductId, int googlePayType, String googleProductPrice) {
                googlePayLaunch(orderId, googleProductId, googlePayType, googleProductPrice);
            }
        });
    }

    private void toggleThemeMode() {
        // Night counts as active for MODE_NIGHT_YES, or for follow-system when the current
        // configuration's night bits say yes. Any other mode, such as unspecified, counts as not
        // night and switches to dark.
        int currentMode = AppCompatDelegate.getDefaultNightMode();
        // 判断当前是否为深色模式
        boolean isNight = (currentMode == AppCompatDelegate.MODE_NIGHT_YES) || (currentMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        // For example, follow-system on a dark system gives isNight true, and the app is forced to
        // MODE_NIGHT_NO.
        if (isNight) {
            // 切换为浅色
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            // 切换为深色
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }

    private void goSign(String signUrl) {
        try {
            // Opens the URL with the generic VIEW action and expects a result under request code
            // 101.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(signUrl));
            // If no installed app can handle the URL, a toast is shown instead of starting
            // anything.
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 101);
            } else {
                ToastUtils.showLong(getString(com.calmevik.common.R.string.ios_show_key16));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLanguageSelectDialog() {
        //展示语言选择
        View dialogContent = View.inflate(getActivity(), R.layout.dialog_language_select, null);
        // Stored in the field so onDestroyView can dismiss it. It is shown before the listeners
        // are attached, which all run on later taps.
        languageSelectDialog = new CommonDialog(getActivity(), dialogContent);
        languageSelectDialog.setGravity(Gravity.CENTER);
        languageSelectDialog.showDialog();
        TextView tv_zh = (TextView) dialogContent.findViewById(R.id.tv_zh);
        TextView tv_zh_fan = (TextView) dialogContent.findViewById(R.id.tv_zh_fan);
        TextView tv_en = (TextView) dialogContent.findViewById(R.id.tv_en);
        TextView tv_ko = (TextView) dialogContent.findViewById(R.id.tv_ko);
        TextView tv_ru = (TextView) dialogContent.findViewById(R.id.tv_ru);
        TextView tv_pt = (TextView) dialogContent.findViewById(R.id.tv_pt);
        TextView tv_ja = (TextView) dialogContent.findViewById(R.id.tv_ja);
        TextView tv_fr = (TextView) dialogContent.findViewById(R.id.tv_fr);
        TextView tv_ar = (TextView) dialogContent.findViewById(R.id.tv_ar);
        TextView tv_in = (TextView) dialogContent.findViewById(R.id.tv_in);
        TextView tv_es = (TextView) dialogContent.findViewById(R.id.tv_es);
        TextView tv_tr = (TextView) dialogContent.findViewById(R.id.tv_tr);
        //显示西班牙语选项
        View view_es = dialogContent.findViewById(R.id.view_es);
        // Looked up with the same id as tv_es, so both variables refer to one view.
        TextView textView_es = dialogContent.findViewById(R.id.tv_es);
        view_es.setVisibility(View.VISIBLE);
        textView_es.setVisibility(View.VISIBLE);

        // Each option passes its language code to showSaveLanguage. Traditional Chinese uses
        // "zh_", and the others use two-letter codes.
        tv_zh.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("zh");
            }
        });
        tv_zh_fan.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("zh_");
            }
        });
        tv_en.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("en");
            }
        });
        tv_ko.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("ko");
            }
        });
        tv_ru.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("ru");
            }
        });
        tv_pt.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("pt");
            }
        });
        tv_ja.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("ja");
            }
        });
        tv_fr.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("fr");
            }
        });
        tv_ar.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("ar");
            }
        });
        tv_in.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("in");
            }
        });
        tv_es.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("es");
            }
        });
        tv_tr.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                showSaveLanguage("tr");
            }
        });
    }

    private void showSaveLanguage(String language) {
        // Compares against the value read in initData. Picking the current language only shows the
        // m_main_9 toast.
        if (this.language.equals(language)) { //判断当前是否为更换为当前语言
            ToastUtils.show(getString(R.string.m_main_9));
            Log.i("test", "当前语言正是所选语言");
        } else {
            //停止蓝牙连接
            if (BluetoothDeviceViewModel.isConnected()) {
                // Before switching, any classic BLE connection is dropped and the BleManager is
                // destroyed. A connected ring alone does not pass this isConnected check.
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
            }

            Log.i("test", "保存的语言是：" + language);
            // Saved under the same key initData reads, so the next start picks it up.
            SharePreferenceUtils.put(MyApplication.getInstance(), "sava_language", language);
            //更新语言配置
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // Above API level 29 the language change restarts into MainActivity, and otherwise
                // into GuideActivity.
                LanguageUtil.changeAppLanguage(getActivity(), language, MainActivity.class);
            } else {
                LanguageUtil.changeAppLanguage(getActivity(), language, GuideActivity.class);
            }
        }
    }

    /**
     * 初始Google支付服务
     */
    private void initGooglePay() {
        // The BillingManager singleton is shared app-wide. Once its connection is up, leftover
        // unfinished purchases are processed.
        billingManager = BillingManager.getInstance();
        //初始Google Pay
        billingManager.startConnection(() -> {
            //处理未完成订单
            billingManager.processUnfinishedPurchases();
        });
        //监听状态
        billingManager.isGooglePayReadyLiveData.observe(this, new Observer<Boolean>() {
            // Each readiness change refreshes an open purchase dialog so it can redraw with the
            // current billing state.
            @Override
            public void onChanged(Boolean aBoolean) {
                if (buyCloudSpaceDialog != null) {
                    buyCloudSpaceDialog.notifyDataChanged();
                }
            }
        });
    }

    /**
     * 开始支付流程
     */
    private void googlePayLaunch(String calmevikProductOrderId, String calmevikGoogleProductId, int calmevikProductType, String calmevikProductPrice) {
        //获取商品信息
        billingManager.getProductDetail(calmevikGoogleProductId, calmevikProductType, productDetails -> {
            // A product id unknown to Google Play ends the flow with a toast and the order is not
            // launched.
            if (productDetails == null) {
                ToastUtils.show(getString(R.string.excel_term_google_product_not_found));
                return;
            }
            // Found details lead to goLaunchGooglePay, which installs googlePayListener on the
            // billing singleton and then starts the purchase with type 4, the only type that
            // listener acts on.
            goLaunchGooglePay(productDetails, calmevikProductOrderId, calmevikProductPrice);
        });
    }

    /**
     * launch GooglePay
     *
     * @param productDetails 产品详情
     */
    private void goLaunchGooglePay(ProductDetails productDetails, String calmevikProductOrderId, String calmevikProductPrice) {
        //设置支付结果监听器
        billingManager.setGooglePayListener(googlePayListener);
        //购买需使用Activity
        billingManager.launchPurchaseFlowCalmevik(requireActivity(), productDetails, calmevikProductOrderId, 4, calmevikProductPrice);
    }

    /**
     * Called through CloudSpaceViewModel when a cloud order completes. It does the same toast,
     * member refresh and dialog dismissal as the other success paths.
     */
    @Override
    public void googlePayFinish(String cloudProductOrderId) {
        //更新用户信息
        ToastUtils.show(2132019588);
        if (newMemberViewModel != null) {
            //跟新用户信息
            newMemberViewModel.getMemberInfo();
        }
        if (buyCloudSpaceDialog != null) {
            buyCloudSpaceDialog.dismiss();
        }
    }

    //************支付宝*************

    @Override
    public void onCreateCloudPackageOrder(String orderStr) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and only the
        // result map is handed to myHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            // The second argument asks the SDK to show its loading UI while paying.
            Map<String, String> result = alipay.payV2(orderStr, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // sendMessage queues onto the looper myHandler was built with, the thread that ran
            // initView, so the UI work in handleMessage runs there.
            myHandler.sendMessage(msg);
        };
        // A new thread is started for every order and is not kept or joined.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Turns Alipay pay and auth result maps back into UI feedback on the handler's looper.
     */
    public static class MyHandler extends Handler {
        private MineNewUIFragment mineFragment;

        public MyHandler(WeakReference<MineNewUIFragment> weakReference) {
            // The fragment is read from the reference once, here, and kept in a plain field.
            this.mineFragment = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Status "9000" is the SDK's success code. Success refreshes member info and
                // closes the purchase dialog, and any other status shows the failure toast.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The only value checked below. resultInfo is read but not otherwise used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (mineFragment != null) {
                            ToastUtils.show(2132019588);
                            if (mineFragment.newMemberViewModel != null) {
                                //跟新用户信息
                                mineFragment.newMemberViewModel.getMemberInfo();
                            }
                            if (mineFragment.buyCloudSpaceDialog != null) {
                                mineFragment.buyCloudSpaceDialog.dismiss();
                            }
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show(2132019587);
                    }
                    break;
                }
                // Authorization counts as successful only when the status is "9000" and the result
                // code is "200". Both outcomes show the whole result as a toast.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("auth_success:" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show("auth_failed:" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Receives taps from the data-binding layout and dispatches on view id. Each case opens a
     * screen or changes state directly.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            // Most entries open FragmentContentActivity with a fragment_tag. The H5 entries also
            // pass an h5_route, and tag 22 is used for all three web pages.
            switch (view.getId()) {
                case R.id.ll_kefu: //客服
                    goToChat("");
                    break;
                //主题切换
                case R.id.tv_theme_dark:
                    // ThemeManager gets 2 for the dark entry and 1 for the light entry, matching
                    // the toasts shown.
                    ThemeManager.switchTheme(getActivity(), 2);
                    ToastUtils.show(getString(R.string.excel_term_dark_mode));
                    break;
                case R.id.tv_theme_light:
                    ThemeManager.switchTheme(getActivity(), 1);
                    ToastUtils.show(getString(R.string.excel_term_light_mode));
                    break;
                // The sports page gets a JSON param that asks for a back button and automatic
                // sync, and the visit is sent as an analytics event.
                case R.id.ll_sports: //运动中心H5
                    Intent intent_ = new Intent(getActivity(), FragmentContentActivity.class);
                    intent_.putExtra("h5_route", "/sportsHealthIndex");
                    intent_.putExtra("h5_param_data", "{\"showBackBtn\": 1}");
                    intent_.putExtra("h5_need_auto_sync", true);
                    intent_.putExtra("fragment_tag", 22);
                    startActivity(intent_);

                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_sport_health_module_exposure");
                    break;
                case R.id.layout_notify: //图形通知
                    //打开通知
                    Intent mineNotifyIntent = new Intent(getActivity(), FragmentContentActivity.class);
                    mineNotifyIntent.putExtra("fragment_tag", 10);
                    startActivity(mineNotifyIntent);
                    break;
                // The play button and the whole video frame share one target,
                // FragmentContentActivity with tag 1.
                case R.id.iv_play_video:
                case R.id.frame_video:
                    //打开录音详情
                    Intent recorderDetail = new Intent(getActivity(), FragmentContentActivity.class);
                    recorderDetail.putExtra("fragment_tag", 1);
                    startActivity(recorderDetail);
                    break;
                case R.id.iv_photo: //头像
                    Intent photoIntent = new Intent(getActivity(), FragmentContentActivity.class);
                    photoIntent.putExtra("fragment_tag", 7);
                    startActivity(photoIntent);
                    break;
                case R.id.layout_show_cloud_menu: //购买云服务弹窗
                    //检查当前云包列表是否获取
                    if (cloudSpaceViewModel.mCloudPackageListResult.getValue() == null) {
                        // When the package list has not loaded yet, the tap only starts a request.
                        // The user must tap again once it has arrived to see the dialog.
                        cloudSpaceViewModel.getCloudPackageList();
                        return;
                    }
                    showBuyCloudSpaceDialog();
                    break;
                case R.id.ll_order: //订单
                    Intent orderIntent = new Intent(getActivity(), MeActivity.class);
                    startActivity(orderIntent);
                    break;
                case R.id.ll_connect: //帮助与反馈
                    Intent intent1 = new Intent(getActivity(), HelpAndFeedbackActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.ll_setting: //设置
                    Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                    intent.putExtra("fragment_tag", 2);
                    startActivity(intent);
                    break;
                case R.id.ll_about: //关于我们
                    Intent intent2 = new Intent(getActivity(), AboutUsActivity.class);
                    startActivity(intent2);
                    break;
                // The detail row and the VIP layout both open the member-centre page in dark theme
                // mode.
                case R.id.layout_vip_detail:
                case R.id.ll_vip_layout:
                    Intent memberH5Intent = new Intent(getActivity(), FragmentContentActivity.class);
                    memberH5Intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
                    memberH5Intent.putExtra("fragment_tag", 22);
                    startActivity(memberH5Intent);
                    break;
                case R.id.ll_vip: //用户权益H5
                    Intent equityH5Intent = new Intent(getActivity(), FragmentContentActivity.class);
                    equityH5Intent.putExtra("h5_route", "/userEquityPage");
                    equityH5Intent.putExtra("fragment_tag", 22);
                    startActivity(equityH5Intent);
                    break;
                case R.id.ll_all_device:
                    // 根据连接状态决定跳转
                    if (BluetoothDeviceViewModel.isAnyDeviceConnected() && !isCurrentConnectedDeviceBindFailed()) {
                        // 已连接，跳转到设备详情
                        startToDeviceDetail();
                        // A connected device that has not failed binding goes to its detail
                        // screen. Every other case, including a bind failure, falls through to the
                        // binding home, tag 10.
                        return;
                    }
                    // 未连接，跳转到设备绑定首页
                    Intent defaultIntent = new Intent(context, CalmevikAiFragmentContentActivity.class);
                    defaultIntent.putExtra("fragment_tag", 10);
                    startActivity(defaultIntent);
                    break;
                // Common functions open FragmentContentActivity with tag 23.
                case R.id.ll_func: //常用功能
                    Intent intent_func = new Intent(context, FragmentContentActivity.class);
                    intent_func.putExtra("fragment_tag", 23);
                    startActivity(intent_func);
                    break;
                case R.id.mine_points: //积分入口
                    // 跳转到积分页面
                    startActivity(new Intent(getActivity(), PointsActivity.class));
                    break;
                // Unknown ids are ignored.
                default:
                    break;
            }
        }

    }

    /**
     * ai聊天跳转
     */
    private void goToChat(String inputContentText) {
        //传递数据
        GetChatGptClassifyIdListResult.DataDTO data = new GetChatGptClassifyIdListResult.DataDTO();
        // The support entry calls this with "" as the extra question, so the chat opens with only
        // the welcome message.
        data.setType(4);
        data.setId(1);
        data.setName(getString(R.string.m_main_44));
        data.setExtrasQuestion(inputContentText);
        Intent intent = new Intent(getActivity(), AiChatGptXinActivity.class);
        intent.putExtra("welcomeMessage", getString(com.calmevik.common.R.string.ai_websoket_25));
        intent.putExtra("data", data);
        intent.putExtra("isDeepSeek", false);  //是否是deepSeek进来
        startActivity(intent);
    }

    /**
     * 视频帧加载
     *
     * @param videoPath      视频地址
     * @param ivShowVideoPic 显示视频帧的图片控件
     */
    private void fetchVideoFrame(String videoPath, RoundedImageView ivShowVideoPic) {
        // Decoding runs on a new background thread because setDataSource with a URL reads over the
        // network.
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The empty map means no extra request headers.
                retriever.setDataSource(videoPath, new HashMap<>());
                // Takes the sync frame closest to time 0. getFrameAtTime can return null, which
                // would clear the image.
                Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // Posting through the root view moves the setImageBitmap call back to the main
                // thread.
                binding.getRoot().post(() -> ivShowVideoPic.setImageBitmap(bitmap));
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Runs after both success and RuntimeException. The IOException catch is there
                    // because release is declared to throw it.
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
