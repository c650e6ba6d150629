/*
 * Runs the home screen: a promotional banner, the list of the user's bound devices with live
 * connection and battery state, and dialogs for connecting, pairing and unbinding. Input arrives
 * in three ways: LiveData from activity-scoped and application-scoped view models, observed
 * against the view lifecycle; MessageWrap events from EventBus, handled on the main thread in
 * onGetMessage; and taps on the banner and list. Requests go out as MessageWrap events posted on
 * the default EventBus (codes 250, 201, 401, 101) and as view-model calls such as delDevice or
 * unBindSn, whose results return through the observers. Shared state lives in static fields on
 * MainActivity, BluetoothDeviceViewModel and DeviceBaseViewModel, in the "last_connected_device"
 * preference, and in pending-unbind fields that link an unbind request to its later result.
 * EventBus registration spans onCreate to onDestroy, while the binding and observers span
 * onViewCreated to onDestroyView.
 */
package com.fenmelor.calmevik.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.MyBannerImageAdapter;
import com.fenmelor.calmevik.appV2.ring.AiRingSportsActivity;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.appV2.ring.guide.RingGuideTipsDialogHelper;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.ring.manager.RingGuideTipsPreferenceManager;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiRobotMainFragment;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.base.YouzanShopContentActivity;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bean.TemporaryBindFailedCard;
import com.fenmelor.calmevik.bluetooth.A2DPManager;
import com.fenmelor.calmevik.databinding.FragmentHomeBinding;
import com.fenmelor.calmevik.network.request.InsertUserCommodity;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.network.result.OpenActivePopupBean;
import com.fenmelor.calmevik.network.result.ReceiveCouponResult;
import com.fenmelor.calmevik.newui.fm.BluetoothSpeakerActivity;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.CalmevikDeviceDisPlayFragment;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.device.RingSportRecoveryDialogHelper;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxOrderConfirmActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.ShopCommodityActivity;
import com.fenmelor.calmevik.ui.device.BluetoothControlActivity;
import com.fenmelor.calmevik.ui.device.ConnectedUserDeviceAdapter;
import com.fenmelor.calmevik.ui.device.DevicesShowActivity;
import com.fenmelor.calmevik.ui.device.EarphoneWithChargingbinActivity;
import com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinControlActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.search.SearchEarphoneNewActivity;
import com.fenmelor.calmevik.ui.sleephelp.result.CheckAssessmentStatusResult;
import com.fenmelor.calmevik.ui.webview.WebViewActivity;
import com.fenmelor.calmevik.util.AutoReconnectBlockManager;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.HideUtil;
import com.fenmelor.calmevik.util.CalmevikProductDisplayUtil;
import com.fenmelor.calmevik.util.SportGuidePreferenceUtil;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.SportStatus;
import com.obdevex.ringsdk.callback.SportStatusCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iflytek.aiui.player.players.TmeKugouAlbumSong;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.ui.chat.AiChatModelListActivity;
import com.socks.library.KLog;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity is cast to BaseActivity for permissions and AI chat, and to MainActivity for
 * banner case 7, so those paths throw ClassCastException under any other host.
 */
public class HomeFragment extends Fragment {
    /**
     * Sixty seconds. handlePendingUnbindSuccess passes it to AutoReconnectBlockManager.markBlocked
     * for the address that was just unbound.
     */
    public static final long AUTO_RECONNECT_BLOCK_DURATION_MS = 60 * 1000L;
    private FragmentHomeBinding binding;
    private BlindBoxViewModel blindBoxViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private ChargingbinViewModel chargingbinViewModel;
    private final String TAG = "HomeFragment";
    /**
     * Home-page banner, configured by the pager2banner overload of useBanner. Its adapter is
     * myBannerImageAdapter, whose items are replaced when banner data arrives in initNetData.
     */
    private com.to.aboomy.pager2banner.Banner mBanner;
    private MyBannerImageAdapter myBannerImageAdapter;
    /**
     * Banner inside the single-device connect sheet, set up in scanAndConnectDialog and read by
     * that sheet's page listener.
     */
    private Banner dialogBanner_scanAndConnect;
    private WelcomeGuideViewModel guideViewModel;
    private HomeViewModel homeViewModel;
    private ConnectedUserDeviceAdapter mAdapter;
    /**
     * Device list as last handed to the adapter. The list observer sets it to a reordered copy,
     * but click handlers and setBleDisConnectUI point it at mAdapter.getData(), so it can be the
     * adapter's own list.
     */
    private List<MyConnectedDevicesResult.DataDTO> beans = new ArrayList<>();
    private String deviceName = "";
    /**
     * Adapter shared by both bottom-sheet banners through the youth Banner overload of useBanner.
     * It starts with DataBean.getTestData3 until setDatas supplies real pages.
     */
    private BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<DataBean>(DataBean.getTestData3()) {
        @Override
        public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
            // fitCenter scales the whole image to fit the page without cropping.
            Glide.with(holder.itemView).load(data.imageUrl).fitCenter().into(holder.imageView);
        }
    };
    /**
     * Title view of the multi-device sheet. onDialog assigns it and setDialogTitle writes to it,
     * so setDialogTitle must not run before onDialog has built that sheet.
     */
    private TextView textView;
    private TextView textView_scanAndConnect;
    private TextView tvDialog_scanAndConnect;
    private CountDownTimer timer;
    /**
     * Countdown length in ms for getCountDownTime: 1,800,000 ms is 30 minutes, which at 2000 ms
     * per tick gives about 900 checks.
     */
    private int timeStemp = 1800000;
    private List<CalmevikProductBean> dataDTOList;
    private final boolean isAutoSendScan = true;
    private long lastGetWeatherTime = 0;
    private TextView tvDialog;
    /**
     * Target of the single-device sheet. An unconnected list tap sets it,
     * startScanAndConnectFromDialog reads it, and event 104 clears it.
     */
    String scanAndConnectMac = "";
    /**
     * -1 means the tapped item had no code, in which case startScanAndConnectFromDialog sends the
     * MAC alone.
     */
    private int scanAndConnectCode = -1;
    private String scanAndConnectName = "";
    /**
     * Multi-device bottom sheet. onDialog builds it once and reuses it afterwards, event 300 and
     * onDestroyView dismiss it, and events 104 and 301 dismiss it when it exists.
     */
    private BottomSheetDialog dialog = null;
    /**
     * Index into devices2DataBeans(dialogDevices), not into dialogDevices. Devices without a
     * matching product are dropped from the converted list, so the two lists can differ in length.
     */
    int devicePosition = 0;
    /**
     * BLE devices reported by event 200, kept unique by MAC through isScanExist. The list is
     * cleared by checkToAutoSendScan, by the confirm dialog, and by onDialog when it fails.
     */
    private List<BleDevice> dialogDevices = new ArrayList<>();
    /**
     * When true, event 300 stops after uploading the device and skips the rest of its work.
     * onDismissListener clears it.
     */
    private boolean userFirstPlayDialogIsShow;
    private BottomSheetDialog scanAndConnectDialog = null;
    private Banner dialogBanner;
    /**
     * Together with the two fields below, this throttles refreshConnectedRingBatteryItem: a ring
     * item is redrawn only when the level changes and at least 800 ms have passed since the last
     * redraw.
     */
    private static final long RING_BATTERY_REFRESH_MIN_INTERVAL_MS = 800L;
    private int lastRingBatteryLevel = -1;
    private long lastRingBatteryRefreshTime = 0L;
    private CommonDialog ringSportRecoveryDialog;
    /**
     * Prevents overlapping getSportStatus queries. It is set before the query and cleared on each
     * path after the callback arrives.
     */
    private boolean isCheckingRingSportRecovery;
    private CommonDialog bluetoothPairingDialog;
    private String targetDeviceName;
    private String targetDeviceMac;
    /**
     * Snapshot taken in executeDeleteByPosition before unBindSn. The bind-state and error
     * observers read it, since the result arrives later and the list may have changed by then.
     */
    private MyConnectedDevicesResult.DataDTO pendingUnbindDevice;
    private String pendingUnbindDeviceMac;
    private boolean pendingUnbindNeedReset;
    private boolean pendingUnbindWasConnected;
    private long sysTime = 0L;
    /**
     * Static, so the value outlives this instance. The observer in initData writes it and banner
     * cases 9 and 10 read it; it stays null until the first result arrives.
     */
    public static CheckAssessmentStatusResult.DataBean checkAssessmentStatusResult;
    /**
     * Returns true only when the dialog is actually shown. It returns false if the fragment is not
     * attached and resumed, the name is empty, the user cancelled the guide earlier (a
     * MainActivity flag), or the dialog is already showing.
     */
    public boolean showBluetoothPairingGuide(String deviceName) {
        if (!isAdded() || !isResumed() || TextUtils.isEmpty(deviceName) || MainActivity.isBluetoothPairingGuideCancelled()) {
            return false;
        }
        if (bluetoothPairingDialog != null && bluetoothPairingDialog.isShowing()) {
            return false;
        }
        View customView = View.inflate(requireActivity(), R.layout.dialog_first_connected_guide, null);
        bluetoothPairingDialog = new CommonDialog(requireActivity(), customView);
        // Outside touches cannot close it, so the user must tap confirm or cancel, and only cancel
        // records the global opt-out.
        bluetoothPairingDialog.setCanceledOnTouchOutside(false);
        bluetoothPairingDialog.setGravity(Gravity.CENTER);
        bluetoothPairingDialog.setWidth(R.dimen.dp_310);
        bluetoothPairingDialog.showDialog();
        TextView tvDeviceName = customView.findViewById(R.id.tv_device_name);
        TextView tvConfirm = customView.findViewById(R.id.tv_confirm);
        TextView tvCancel = customView.findViewById(R.id.tv_cancel);
        tvDeviceName.setText(getString(R.string.h_main_23)
                + " " + deviceName + " " + getString(R.string.h_main_24));
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                bluetoothPairingDialog.dismissDialog();
                // Opens the system Bluetooth settings screen so the user can pair there; the
                // dialog is dismissed first.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Records the opt-out on MainActivity, so later calls to this method and the popup
                // observer in initData stop offering the guide.
                MainActivity.markBluetoothPairingGuideCancelled();
                bluetoothPairingDialog.dismissDialog();
            }
        });
        return true;
    }
    /**
     * Maps a product-list device name to the classic Bluetooth name that still needs pairing. It
     * returns "" for an empty name, for a name with no product entry, or when a bonded device
     * already has that Bluetooth name. If the product has no Bluetooth name, the input is returned
     * without a bond check. Example: a product whose btName is "X" and has no bonded device named
     * "X" returns "X".
     */
    private String resolveUnbondedBluetoothDeviceName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return "";
        }
        CalmevikProductBean.ChildrenBean bean = commonViewModel.getDeviceMessageByProductListName(deviceName);
        if (bean == null) {
            return "";
        }
        String bluetoothName = bean.getBtName();
        if (TextUtils.isEmpty(bluetoothName)) {
            return deviceName;
        }
        if (A2DPManager.getInstance().isBondedDevicesByName(requireContext(), bluetoothName)) {
            return "";
        }
        return bluetoothName;
    }
    private void useBanner(com.to.aboomy.pager2banner.Banner banner) {
        // Seeds the adapter with DataBean.getTestData3 so the banner has pages before the network
        // result replaces them.
        myBannerImageAdapter = new MyBannerImageAdapter(getActivity(), DataBean.getTestData3());
        banner.setIndicator(new IndicatorView(getActivity()));

        // 设置自动播放
        banner.setAutoPlay(true);

        // Posted 300 ms later, so the transformer is added after the adapter set below is already
        // in place.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                banner.addPageTransformer(new ScaleInTransformer());
            }
        }, 300);

        banner.setAdapter(myBannerImageAdapter);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        myBannerImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (!isAdded()) return;//防止在跳转时，无法获取getActivity
                if (LanguageUtil.isZh(getActivity())) {//只有在中文状态下才显示跳转以下内容
                    // position indexes the adapter's current beans, and viewType selects the
                    // destination. Several cases reuse the bleMac field to carry a URL.
                    DataBean bean = myBannerImageAdapter.getBeans().get(position);
                    switch (bean.getViewType()) {
                        case -1:
                            // An unparsable URL, or no app able to handle it, ends in the catch,
                            // and the tap does nothing beyond a stack trace.
                            try {
                                String url = bean.bleMac;//使用mac字段为URL
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            break;
                        case 2:
                            // With HideUtil.isNeedHide true a fixed web page opens; otherwise
                            // MessageWrap 8002 is posted for another subscriber to handle.
                            if (HideUtil.isNeedHide()) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("URL", "http://www.vendor.example/");
                                bundle.putString("title", "Vendor 官网");
                                intent.putExtras(bundle);
                                startActivity(intent); // 启动页面
                            } else {
                                EventBusUtil.postMessage(new MessageWrap(8002, 0));
                            }
                            break;
                        case 3:
                            // Opens the shared fragment host with a route and fragment_tag 22,
                            // which the host uses to choose its content.
                            Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                            intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
                            intent.putExtra("fragment_tag", 22);
                            startActivity(intent);
                            break;
                        case 4:
                            //商品详情页
                            if (bean.getSkipCommodityId() != 0) { //所以商品详情页的点击跳转都是一个逻辑，获取数据源的Id 进行跳转
                                // A zero commodity id is treated as no target, so the tap is
                                // ignored.
                                ShopCommodityActivity.intentToCommodityActivity(getContext(), bean.getSkipCommodityId());
                            }
                            break;
                        case 5:
                            //盲盒详情页
                            Intent blindDetailsIntent = new Intent(getActivity(), BoxOrderConfirmActivity.class);
                            Bundle blindDetailsBundle = new Bundle();
                            // orderType 2 and clickType 1 are read by BoxOrderConfirmActivity.
                            blindDetailsBundle.putInt("orderType", 2);
                            blindDetailsBundle.putInt("clickType", 1);
                            blindDetailsIntent.putExtras(blindDetailsBundle);
                            startActivity(blindDetailsIntent); // 启动页面
                            break;
                        case 6:
                            Intent intent_6 = new Intent(requireActivity(), AiChatModelListActivity.class);
                            startActivity(intent_6); // 启动页面
                            break;
                        case 7:
                            ((MainActivity) requireActivity()).enterWxMiniProgram(bean.getSkipWechatMiniProgramId(), bean.getSkipWechatMiniProgramUrl());
                            break;
                        case 8:

                            // Case 8 also takes its URL from bleMac and opens it in the in-app web
                            // view with the title bar hidden.
                            Intent intent1 = new Intent(requireActivity(), WebViewActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("URL", bean.bleMac);
                            bundle1.putString("title", "");
                            bundle1.putBoolean("isShowWebTitle", false);
                            intent1.putExtras(bundle1);
                            startActivity(intent1); // 启动页面
                            break;
                        case 11:

                            // Opens the shop container with fragment_tag 19 and the URL from
                            // bleMac under KEY_URL.
                            Intent intent2 = new Intent(getActivity(), YouzanShopContentActivity.class);
                            intent2.putExtra("fragment_tag", 19);
                            intent2.putExtra("KEY_URL", bean.bleMac);
                            startActivity(intent2);
                            break;
                        case 9:
                        case 10:
                            // If the cached assessment says a plan was received, message 186 is
                            // published. Otherwise, including before the first assessment result
                            // has loaded, the fragment host opens with fragment_tag 12.
                            if (checkAssessmentStatusResult != null && checkAssessmentStatusResult.isReceivedPlan()) {
                                CommonMessageWrap.publishMessage(186, "");
                            } else {
                                Intent fragmentContentActivityIntent = new Intent(getActivity(), FragmentContentActivity.class);
                                fragmentContentActivityIntent.putExtra("fragment_tag", 12);
                                startActivity(fragmentContentActivityIntent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
    }

    /**
     * Clears userFirstPlayDialogIsShow when the dialog it is attached to closes, so event 300 runs
     * past its early return again.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            userFirstPlayDialogIsShow = false;
        }
    };

    /**
     * Centered prompt whose button opens DevicesShowActivity and then closes the prompt. There is
     * no cancel button, so only the CommonDialog's own behaviour can close it otherwise.
     */
    private void showConnectNowDialog() {
        View contentView = View.inflate(getActivity(), R.layout.dialog_connect_device_please, null);
        CommonDialog dialog = new CommonDialog(getActivity(), contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        AppCompatButton btnYes = (AppCompatButton) contentView.findViewById(R.id.btn_connect_now);
        btnYes.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(getActivity(), DevicesShowActivity.class);
                startActivity(intent); // 启动页面
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Set-up for the youth Banner used in both bottom sheets. Each sheet's banner receives the
     * same bannerImageAdapter field, and the lifecycle observer lets the banner follow this
     * fragment's lifecycle.
     */
    private void useBanner(Banner b) {
        b.setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .start();
    }

    /**
     * Every 2 s for 30 minutes, reconciles the list's connect flags with the live connection
     * state. With nothing connecting and no ring, items flagged 1 become 2. With more than one BLE
     * link, links other than Constant.CONNECTING_DEVICE are dropped. With no BLE link and no ring,
     * setBleDisConnectUI runs. Otherwise only the item whose id equals the CONNECTING_DEVICE MAC
     * is flagged 1.
     */
    private void getCountDownTime() {
        timer = new CountDownTimer(timeStemp, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Splits the remaining milliseconds into parts; for example, 1,799,000 ms gives 0
                // days, 0 hours, 29 minutes and 59 seconds.
                long surplusTime = millisUntilFinished;
                //天部分
                long days = surplusTime / (1000 * 60 * 60 * 24);
                surplusTime = surplusTime - days * (1000 * 60 * 60 * 24);
                //小时部分
                long hours = surplusTime / (1000 * 60 * 60);
                surplusTime = surplusTime - hours * (1000 * 60 * 60);
                //分钟部分
                long minutes = surplusTime / (1000 * 60);
                surplusTime = surplusTime - minutes * (1000 * 60);
                //秒部分
                long second = surplusTime / 1000;

                // In this list a connect value of 1 is shown as connected and 2 as not connected,
                // as setBleDisConnectUI also assumes.
                if (DeviceBaseViewModel.connectingDevice == null && !BluetoothDeviceViewModel.isRingConnected()) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        MyConnectedDevicesResult.DataDTO dataDTO = mAdapter.getData().get(i);
                        if (dataDTO.isConnect() == 1) {
                            dataDTO.setConnect(2);
                            mAdapter.notifyItemChanged(i, dataDTO);
                        }
                    }
                } else {
                    List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
                    // When CONNECTING_DEVICE is null, no link is dropped even if several are open.
                    if (bleDevices.size() > 1) {
                        for (BleDevice device : bleDevices) {
                            if (Constant.CONNECTING_DEVICE != null) {
                                if (!device.getMac().equals(Constant.CONNECTING_DEVICE.getMac())) {
                                    BleManager.getInstance().disconnect(device);
                                }
                            }
                        }
                    } else if (bleDevices.size() == 0 && !BluetoothDeviceViewModel.isRingConnected()) {
                        setBleDisConnectUI();
                    } else {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            MyConnectedDevicesResult.DataDTO dataDTO = mAdapter.getData().get(i);
                            // Matching is case-sensitive here, unlike moveLastConnectedDeviceToTop
                            // and refreshConnectedRingBatteryItem.
                            if (dataDTO.getId().equals(Constant.CONNECTING_DEVICE.getMac())) {
                                dataDTO.setConnect(1);
                            } else {
                                dataDTO.setConnect(2);
                            }
                            mAdapter.notifyItemChanged(i, dataDTO);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.d("onCreate");
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is destroyed. Handlers that touch binding must allow for that, as showTvScanTip
        // does.
        EventBus.getDefault().register(this);
        // HomeViewModel and WelcomeGuideViewModel are scoped to the host activity. The other four
        // use the application as their ViewModelStoreOwner, so they are shared across screens and
        // keep their values between fragment instances.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        guideViewModel = new ViewModelProvider(getActivity()).get(WelcomeGuideViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        blindBoxViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BlindBoxViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initView, which creates mAdapter and myBannerImageAdapter. Its
        // observers still find them, because LiveData delivers only once the view lifecycle
        // reaches STARTED.
        initData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the device list on every start, including returns from device screens;
        // initNetData also requests it once when the view is created.
        homeViewModel.getUserDeviceList();
    }

    @Override
    public void onPause() {
        super.onPause();
        //设置没有在首页标记
        MainActivity.isMainActivityForeground = false;
    }

    /**
     * When no device is connecting, clears collected scan results and, if a last-connected MAC is
     * stored, posts event 250 with it to request reconnection. An empty stored value posts
     * nothing, and any exception is only logged.
     */
    private void checkToAutoSendScan() {
        try {
            if (DeviceBaseViewModel.connectingDevice == null) {//连接的设备为空，再进行扫描广播的操作，反正直接跳转的
                if (this.dialogDevices != null) {
                    this.dialogDevices.clear();
                }
                String address = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
                if (!address.isEmpty())      //如果连接上了
                    publishMessageToMainAty(new MessageWrap(250, address));
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtil.isNetDisconnected(getActivity())) {
            // Shown on every resume while the network is down.
            ToastUtils.show(getActivity(), 2132019997);
        }

        //设置在首页了
        MainActivity.isMainActivityForeground = true;
        // Clears the device-detail mark that markEnteredDeviceDetailIfNeeded set before the user
        // left for a device screen.
        resetEnteredDeviceDetailIfNeeded();
        checkToGoAIChat();
        // Hides any scan tip left over, which also lets toScanning treat the page as not scanning
        // after a resume.
        binding.tvScanTip.setVisibility(View.GONE);
    }

    /**
     * Consumes a one-shot static flag. It is reset before the activity starts, so the AI chat
     * screen opens once per request.
     */
    private void checkToGoAIChat() {
        if (MainActivity.isS7SToShowAIChat) {
            MainActivity.isS7SToShowAIChat = false;
            startActivity(((BaseActivity) getActivity()).createCalmevikAiCallingIntent(1, true, false));
        }
    }

    /**
     * Acts only when the host is CalmevikAiFragmentContentActivity. It runs before a device detail
     * screen opens from the list.
     */
    private void markEnteredDeviceDetailIfNeeded() {
        if (getActivity() instanceof CalmevikAiFragmentContentActivity) {
            ((CalmevikAiFragmentContentActivity) getActivity()).markEnteredDeviceDetail();
        }
    }

    private void resetEnteredDeviceDetailIfNeeded() {
        if (getActivity() instanceof CalmevikAiFragmentContentActivity) {
            ((CalmevikAiFragmentContentActivity) getActivity()).resetEnteredDeviceDetail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null until the next onCreateView; EventBus handlers that still
        // run must not use it without a check.
        binding = null;
        if (timer != null)
            timer.cancel();
        // Both sheets and the pairing guide hold views of the destroyed layout, so they are closed
        // here. The ring recovery dialog is closed later, in onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (bluetoothPairingDialog != null && bluetoothPairingDialog.isShowing()) {
            bluetoothPairingDialog.dismissDialog();
        }
        bluetoothPairingDialog = null;
    }

    private void initData() {
        try {
            // Location request deferred by 200 ms on the root view; any exception is swallowed.
            binding.getRoot().postDelayed(() -> {
                //获取位置
                homeViewModel.getBaiduLocationRepetition();
            }, 200);
        } catch (Exception e) {
        }

        // toScanning treats a null onStartConnect as no connection in progress. Resetting it here
        // keeps a stale value in the application-scoped model from blocking the add-device button.
        bluetoothDeviceViewModel.onStartConnect.setValue(null);
        blindBoxViewModel.getWrapBindBoxData().observe(getViewLifecycleOwner(), bean -> {
            // Only "getActivePopup" messages that ask for the connect guide, carry a BLE device,
            // and arrive while a device is connected go on.
            if (bean == null || !"getActivePopup".equals(bean.getType())) {
                return;
            }
            OpenActivePopupBean data = bean.getData();
            if (data == null
                    || !data.isShowGuideConnectDialog()
                    || data.getBleDevice() == null
                    || !BluetoothDeviceViewModel.isConnected()) {
                return;
            }

            // 精简版产品：蓝牙配对引导，其他弹窗不处理
            String deviceName = resolveUnbondedBluetoothDeviceName(data.getBleDevice().getName());
            // Short-circuit order matters: tryHandleBluetoothPairingPopup is called only after a
            // name resolved and the guide was not cancelled.
            if (!TextUtils.isEmpty(deviceName)
                    && !MainActivity.isBluetoothPairingGuideCancelled()
                    && MainActivity.tryHandleBluetoothPairingPopup(data)) {
                showBluetoothPairingGuide(deviceName);
            }
        });
        chargingbinViewModel.calmevikDeviceMessageBeanLiveData.observe(getViewLifecycleOwner(), new Observer<CalmevikDeviceMessageBean>() {
            @Override
            public void onChanged(CalmevikDeviceMessageBean bean) {
                // Any new device message redraws the whole list, since the adapter reads battery
                // and product data at bind time.
                mAdapter.notifyDataSetChanged();
            }
        });
        //耳机的电量
        bluetoothDeviceViewModel.calmevikDeviceMessageBeanLiveData.observe(getViewLifecycleOwner(), calmevikDeviceMessageBean -> {
            mAdapter.notifyDataSetChanged();
            LogUtil.d("test====>notifyDataSetChanged");
        });
        //仓电量
        chargingbinViewModel.liveDateQuantity.observe(getViewLifecycleOwner(), liveDateQuantity -> {
            // A reading of zero counts as no reading. The value is written into the shared static
            // calmevikDeviceMessageBean and published again, which reaches the battery observer above
            // and redraws the list.
            if (liveDateQuantity == null || liveDateQuantity == 0 || DeviceBaseViewModel.connectingDevice == null) {
                return;
            }
            LogUtil.d("test====>notifyDataSetChanged  仓电量：liveDateQuantity" + liveDateQuantity);
            CalmevikDeviceMessageBean calmevikDeviceMessageBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
            calmevikDeviceMessageBean.setSingleBattery(liveDateQuantity);
            // Attaches the product entry for the connecting device's name, so the list item can
            // show product details next to the new battery value.
            CalmevikProductBean.ChildrenBean messageByProductListName = commonViewModel.getDeviceMessageByProductListName(DeviceBaseViewModel.connectingDevice.getName());
            calmevikDeviceMessageBean.setCalmevikProduct(messageByProductListName);
            bluetoothDeviceViewModel.calmevikDeviceMessageBeanLiveData.setValue(calmevikDeviceMessageBean);
        });
        //二合一仓电量
        chargingbinViewModel.twoNOneQuantityLiveData.observe(getViewLifecycleOwner(), bytes -> {
            if (DeviceBaseViewModel.connectingDevice == null || bytes == null) {
                return;
            }
            LogUtil.d("test====>notifyDataSetChanged  二合一仓电量：liveDateQuantity："
                    + HexUtil.encodeHexStr(bytes));
            CalmevikDeviceMessageBean calmevikDeviceMessageBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
            // Reads the first three bytes in order: bin, left, right. The int cast keeps the
            // byte's sign, so 0x64 becomes 100.
            calmevikDeviceMessageBean.setBinBattery((int) bytes[0]);
            calmevikDeviceMessageBean.setLeftBattery((int) bytes[1]);
            calmevikDeviceMessageBean.setRightBattery((int) bytes[2]);
            CalmevikProductBean.ChildrenBean messageByProductListName = commonViewModel.getDeviceMessageByProductListName(DeviceBaseViewModel.connectingDevice.getName());
            calmevikDeviceMessageBean.setCalmevikProduct(messageByProductListName);
            bluetoothDeviceViewModel.calmevikDeviceMessageBeanLiveData.setValue(calmevikDeviceMessageBean);
        });

        // The request is sent before observing; the result is delivered when it arrives or, if it
        // is already there, on the next STARTED state.
        commonViewModel.checkAssessmentStatus();
        commonViewModel.checkAssessmentStatusResultLivaData.observe(getViewLifecycleOwner(), checkAssessmentStatusResult -> {
            if (checkAssessmentStatusResult == null) {
                return;
            }
            // Cached in the static field for banner cases 9 and 10. The isReceivedPlan call on the
            // next line has no effect on state here.
            HomeFragment.checkAssessmentStatusResult = checkAssessmentStatusResult;
            checkAssessmentStatusResult.isReceivedPlan();
        });
        // Any change in the health-history syncing flag redraws the list.
        commonViewModel.getHealthHistorySyncingLiveData().observe(getViewLifecycleOwner(), syncing -> {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
        initNetData();
    }

    private void initNetData() {//请求获取网络
        homeViewModel.getBannerPic();
        homeViewModel.getBannerData().observe(getViewLifecycleOwner(), dataBeans -> {
            if (dataBeans != null) {
                // A null result is ignored, while an empty one falls back to the built-in
                // getTestData4 pages so the banner is never left empty.
                if (dataBeans.isEmpty()) {
                    myBannerImageAdapter.setBeans(DataBean.getTestData4());
                } else {
                    myBannerImageAdapter.setBeans(dataBeans);
                }
            }
        });

        homeViewModel.getUserDeviceList();
        homeViewModel.getMyConnectedDevices().observe(getViewLifecycleOwner(), list -> {
            if (list == null) {
                return;
            }
            // Ordering happens on a fresh copy, so the view model's list is left as is. The
            // sport-state update reads the same reordered list.
            beans = moveLastConnectedDeviceToTop(list);
            updateCurrentDeviceSportStateFromDeviceList(beans);
            mAdapter.setList(beans);
            // Static flag read by CalmevikAiRobotMainFragment.
            CalmevikAiRobotMainFragment.isUserDeviceHistoryEmpty = beans.isEmpty();//标记设备列表是否为空
            if (beans.isEmpty()) {
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.recyMyDevice.setVisibility(View.GONE);
            } else {
                binding.llEmpty.setVisibility(View.GONE);
                binding.recyMyDevice.setVisibility(View.VISIBLE);
                // The spacer is shown only when exactly one device is listed.
                if(beans.size() ==1){
                    binding.paddingSpace.setVisibility(View.VISIBLE);
                }else{
                    binding.paddingSpace.setVisibility(View.GONE);
                }
                // Runs on each non-empty update and shows the blocking dialog if any listed device
                // needs a newer app version.
                checkToShowMinSupportDialog();

            }
        });
        // Resetting to 0 before observing keeps a 200 left in the activity-scoped LiveData from
        // requesting a coupon again when the view is recreated.
        homeViewModel.getInsertUserCommodityCode().setValue(0); //先设置成0
        homeViewModel.getInsertUserCommodityCode().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (code == 200) {
                    //获取优惠券
                    homeViewModel.receiveCoupon();
                }
            }
        });
        // Cleared before observing, for the same reason, so an old coupon result does not rewrite
        // the "receiveMember" preference.
        homeViewModel.getReceiveCouponResultData().setValue(null);
        homeViewModel.getReceiveCouponResultData().observe(getViewLifecycleOwner(), new Observer<ReceiveCouponResult.ReceiveCouponResultData>() {
            @Override
            public void onChanged(ReceiveCouponResult.ReceiveCouponResultData receiveCouponResultData) {
                if (receiveCouponResultData != null) {
                    SharePreferenceUtils.put(MyApplication.getInstance(), "receiveMember", 1);
                    Log.i("首次连接", "获取优惠券:" + receiveCouponResultData.getBoxName());
                }
            }
        });
        // Cleared before observing, so a past delete result is not replayed and the device is not
        // removed a second time.
        homeViewModel.getDelDeviceCode().setValue(null);
        homeViewModel.getDelDeviceCode().observe(getViewLifecycleOwner(), new Observer<Pair<Integer, MyConnectedDevicesResult.DataDTO>>() {
            @Override
            public void onChanged(Pair<Integer, MyConnectedDevicesResult.DataDTO> code) {
                if (code == null) {
                    return;
                }
                // Only a 200 carrying the deleted item removes it locally and shows the success
                // toast.
                if (code.first == 200 && code.second != null) {
                    homeViewModel.removeDeviceFromMyConnectedDevices(code.second);
                    ToastUtils.show(getString(R.string.h_main_4));
                }
            }
        });
        guideViewModel.getBindStateLD().observe(getViewLifecycleOwner(), r -> {
            // With a pending unbind, a bind state of false means the server unbound the SN.
            // Because handlePendingUnbindSuccess clears the pending fields first, a repeated false
            // does nothing.
            if (pendingUnbindDevice != null && Boolean.FALSE.equals(r)) {
                handlePendingUnbindSuccess();
            }
        });
        guideViewModel.getErrorMsg().observe(getViewLifecycleOwner(), errorMsg -> {
            // A non-empty error while an unbind is pending cancels it, leaving the device in the
            // list and showing the message.
            if (pendingUnbindDevice != null && !TextUtils.isEmpty(errorMsg)) {
                clearPendingUnbindDevice();
                ToastUtils.show(errorMsg);
            }
        });

        // Set to 0 before observing so an old code does not start a list reload.
        homeViewModel.getInsertUserDeviceCode().setValue(0);
        homeViewModel.getInsertUserDeviceCode().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (code == null) return;
                // These four codes reload the list after 300 ms. 20001 and 10001 are also the
                // bind-failure codes that isValidTemporaryBindFailedCard accepts, so a failed bind
                // still refreshes the list.
                if (code == 200 || code == 500 || code == 20001 || code == 10001) {
                    binding.getRoot().postDelayed(() -> {
                        homeViewModel.getUserDeviceList();
                    }, 300);

                }
            }
        });
        commonViewModel.getCurrentDeviceTrueSuccessLiveData().observe(getViewLifecycleOwner(), b -> {
            // On true, offers the ring guide tips and checks for a ring workout to resume. On
            // false, shows an error toast.
            if (Boolean.TRUE.equals(b)) {
                showRingGuideTipsDialogIfRingConnected();
                checkRingSportRecoveryAfterReconnect();
            } else {
                ToastUtils.show(getString(R.string.h_main_40));
            }
        });
        commonViewModel.getTemporaryBindFailedCardLiveData().observe(getViewLifecycleOwner(), card -> {
            if (card == null) return;
            // Cards for other devices or with other failure codes are dropped, so only the current
            // device gets a placeholder item.
            if (!isValidTemporaryBindFailedCard(card)) return;
            MyConnectedDevicesResult.DataDTO deviceDto = buildTemporaryBindFailedDeviceFromCard(card);
            homeViewModel.addTemporaryBindFailedDevice(deviceDto);
        });
        commonViewModel.deviceListResultData.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // Cached for getDataBeanFromProduce and devices2InsertUserCommodity. A null value
                // keeps the previous cache.
                dataDTOList = list;
            }
        });
    }

    /**
     * Finds the current device's MAC (the BLE connecting device first, else the ring) and looks it
     * up in the list, ignoring case. Its added-success flag (false for a failed-bind placeholder)
     * and support flags go to CommonViewModel. If no item matches, false is sent for all three.
     * With no connection or no MAC, nothing is sent.
     */
    private void updateCurrentDeviceSportStateFromDeviceList(List<MyConnectedDevicesResult.DataDTO> deviceList) {
        if (!BluetoothDeviceViewModel.isAnyDeviceConnected() || deviceList == null) {
            return;
        }
        String currentMac = "";
        if (BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getMac())) {
            currentMac = BluetoothDeviceViewModel.connectingDevice.getMac();
        } else if (BluetoothDeviceViewModel.isRingConnected()) {
            currentMac = RingConnectionManager.getConnectedMac();
        }
        if (TextUtils.isEmpty(currentMac)) {
            return;
        }
        boolean isAddedSuccess = false;
        boolean isSupportHealth = false;
        boolean isSupportSleep = false;
        for (MyConnectedDevicesResult.DataDTO item : deviceList) {
            if (item == null || TextUtils.isEmpty(item.getId())) {
                continue;
            }
            if (TextUtils.equals(currentMac, item.getId())
                    || TextUtils.equals(currentMac.toLowerCase(), item.getId().toLowerCase())) {
                isAddedSuccess = !item.isTemporaryBindFailed();
                isSupportHealth = item.isSupportSportHealth();
                isSupportSleep = item.isSupportSleep();
                break;
            }
        }
        commonViewModel.updateCurrentDeviceAddedSuccess(isAddedSuccess);
        commonViewModel.updateCurrentDeviceSupport(isSupportHealth, isSupportSleep);
    }

    /**
     * Linear search by song id. It returns -1 for a null list or when no song matches.
     */
    private int getPlayingIndex(List<TmeKugouAlbumSong> beans, String songId) {
        if (beans == null) {
            return -1;
        }
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getSong_id().equals(songId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Flips every item flagged 1 to 2 and redraws that item. beans then points at the adapter's
     * list.
     */
    public void setBleDisConnectUI() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MyConnectedDevicesResult.DataDTO dataDTO = mAdapter.getData().get(i);
            if (dataDTO.isConnect() == 1) {
                dataDTO.setConnect(2);
                mAdapter.getData().set(i, dataDTO);
                beans = mAdapter.getData();
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    private void initView() {
        // In hide mode the logo keeps its space but is not drawn.
        if (HideUtil.isNeedHide()) {
            binding.ivHomeLogo.setVisibility(View.INVISIBLE);
        }
        mBanner = binding.bannerHome;
        useBanner(mBanner);

        // Both click listeners here have empty bodies, so taps on these views do nothing.
        binding.tvMyDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.ivAddDevice.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                toScanning();
            }
        });
        binding.tvScanTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        RecyclerView recyMyDevice = binding.recyMyDevice;
        recyMyDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ConnectedUserDeviceAdapter();
        mAdapter.setMyCustomListener(new ConnectedUserDeviceAdapter.MyCustomListener() {
            @Override
            public void onItemDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogUtil.d("test=======>删除："+position);
                // The position can be stale after the list changes, so it is range-checked before
                // the dialog reads it.
                if (position>=0&&position<mAdapter.getData().size()) {
                    showDelDialog(position);
                }
            }

            @Override
            public void onItemFindDeviceClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Returns if the fragment is detached, since the permission request needs the host
                // activity. The search screen receives the item's id and name.
                if (!isAdded()) return;
                beans = mAdapter.getData();
                if (position > beans.size() - 1) return;
                MyConnectedDevicesResult.DataDTO bean = beans.get(position);
                requestBluetoothPermission(() -> {
                    Intent intent = new Intent(requireContext(), SearchEarphoneNewActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("name", bean.getName());
                    requireContext().startActivity(intent);
                });
            }

            @Override
            public void onItemContentClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                beans = mAdapter.getData();
                if (position > beans.size() - 1) return;
                MyConnectedDevicesResult.DataDTO bean = beans.get(position);
                // Failed-bind placeholders open the failure-reason dialog instead of connecting.
                if (bean.isTemporaryBindFailed() || "temp_bind_failed".equals(bean.getSourceType())) {
                    showBindFailedReasonDialog(bean);
                    return;
                }
                String mac = bean.getId();
                // For a connected item the screen depends on code: 5, 6 and 7 open
                // ChargingbinControlActivity, 8 EarphoneWithChargingbinActivity, 9
                // BluetoothSpeakerActivity, and 11 the ring screen (tag 6, returning before the
                // bundle). Other codes open DeviceFragmentContentActivityV2 when the name contains
                // "T82s" or the product's UI version is 2, and BluetoothControlActivity otherwise.
                // A null code counts as -1.
                if (isConnected(mac)) {
                    markEnteredDeviceDetailIfNeeded();
                    try {
                        // Scanning is stopped before the device screen opens; a failure there is
                        // logged and ignored.
                        BleManager.getInstance().cancelScan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = null;
                    int code = bean.getCode() == null ? -1 : bean.getCode();
                    if (code == 5 || code == 6 || code == 7) {
                        intent = new Intent(getActivity(), ChargingbinControlActivity.class);
                    } else if (code == 8) {
                        intent = new Intent(getActivity(), EarphoneWithChargingbinActivity.class);
                    } else if(code == 9){
                        intent = new Intent(getActivity(), BluetoothSpeakerActivity.class);
                    }else if (code == 11) {
                        RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(requireActivity(), 6);
                        return;
                    } else {
                        if (bean.getName().contains("T82s")) {
                            intent = new Intent(getActivity(), DeviceFragmentContentActivityV2.class);
                            intent.putExtra("fragment_tag", 256);
                        } else {
                            // If the product list is not ready, it is requested and a toast is
                            // shown; the user must tap again once it has loaded.
                            if (!commonViewModel.isGetProductByDeviceTypeFinished || commonViewModel.deviceListResultData.getValue() == null) {
                                commonViewModel.getProductByDeviceType();
                                ToastUtils.show(getString(R.string.ota_device_26));
                                return;
                            }
                            // The product is looked up by the currently connecting device's name
                            // rather than the tapped item's name.
                            CalmevikProductBean.ChildrenBean childrenBean = commonViewModel.getDeviceMessageByProductListName(DeviceBaseViewModel.connectingDevice.getName());
                            if (childrenBean != null && childrenBean.getUiVersionNum() == 2) {
                                intent = new Intent(getActivity(), DeviceFragmentContentActivityV2.class);
                                intent.putExtra("fragment_tag", 256);
                                // Publishes the tapped device's id for the V2 screen before it
                                // starts.
                                commonViewModel.currentDeviceId.setValue(bean.getDeviceId() + "");
                            } else {
                                intent = new Intent(getActivity(), BluetoothControlActivity.class);
                            }
                        }
                    }
                    // Every route except code 11 receives this bundle: the title, the MAC, and the
                    // Bluetooth name under show_name.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getName());
                    bundle.putString("MAC", mac);
                    bundle.putString("show_name", bean.getBtName());
                    intent.putExtras(bundle);
                    startActivity(intent); // 启动页面
                } else {
                    Log.d("test",bean.getBtName()+" "+mac);
                    // For an unconnected item, stores the connect target and opens the
                    // single-device sheet. The sheet's image prefers webp and falls back to gif,
                    // and the name falls back to the Bluetooth name.
                    scanAndConnectMac = mac;
                    scanAndConnectCode = bean.getCode() == null ? -1 : bean.getCode();
                    scanAndConnectName = TextUtils.isEmpty(bean.getName()) ? bean.getBtName() : bean.getName();
                    scanAndConnectDialog = null;
                    DataBean dataBean = new DataBean(TextUtils.isEmpty(bean.getWebp()) ? bean.getGif() : bean.getWebp(), bean.getBtName(), 1);
                    scanAndConnectDialog(dataBean);
                }
            }

        });
        recyMyDevice.setAdapter(mAdapter);
        // Sets the initial empty state from beans, which may still be empty or hold a previous
        // list; the list observer corrects it later.
        if (beans.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.recyMyDevice.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
            binding.recyMyDevice.setVisibility(View.VISIBLE);
        }

        if (!LanguageUtil.isZh(getActivity())) {
            // The weather view is hidden when the device language is not Chinese.
            binding.tvWeather.setVisibility(View.GONE);
        }
        binding.btnAddDevice.setText("+ " + getString(R.string.ad_main_13));
        binding.btnAddDevice.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                toScanning();
            }
        });
        binding.ivHomeLogo.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Tapping the logo closes the host activity.
                getActivity().finish();
            }
        });
    }

    /**
     * Needs the product list first; otherwise it shows a toast and starts loading it. After that
     * it is blocked when a connection is in progress (onStartConnect non-null) or the scan tip
     * shows the scanning text. Otherwise it stops scanning and opens ScanOrShowProductActivity.
     */
    private void toScanning() {
        if (commonViewModel.deviceListResultData.getValue() == null || commonViewModel.deviceListResultData.getValue().isEmpty()) {
            ToastUtils.show(getString(2132020000));
            initProductListWhenEmpty();
            return;
        }
        // Scanning is inferred from the tip's visibility and text. onResume hides the tip, so
        // after a resume this reads false.
        boolean isScanning = binding.tvScanTip.getVisibility() == View.VISIBLE && binding.tvScanTip.getText().toString().contains(getString(R.string.ad_main_10));
        if (bluetoothDeviceViewModel.onStartConnect.getValue() == null) {
            if (!isScanning) {
                bluetoothDeviceViewModel.cancelScan();
                startActivity(new Intent(getActivity(), ScanOrShowProductActivity.class));
            } else {
                ToastUtils.show(getString(R.string.ad_main_10));
            }
        } else {
            ToastUtils.show(getString(R.string.ad_main_10));
        }
    }

    private void initProductListWhenEmpty() {
        // When hosted by MainActivity, loading is left to it. Otherwise the util loads the list
        // and posts it to deviceListResultData, which works from any thread.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initProduct();
            return;
        }
        CalmevikProductDisplayUtil.getInstance().initProductList(new CalmevikProductDisplayUtil.InitProductListListener() {
            @Override
            public void onSuccess(@Nullable List<CalmevikProductBean> list) {
                LogUtil.d("test===>CalmevikProductDisplayUtil onSuccess:" + (list == null ? 0 : list.size()));
                commonViewModel.deviceListResultData.postValue(list);
            }

            @Override
            public void onFail(@Nullable String errMsg) {
                LogUtil.e("test===>CalmevikProductDisplayUtil onFail:" + errMsg);
            }
        });
    }

    /**
     * True when the BLE connecting device has exactly this MAC (case-sensitive) or the ring
     * reports this MAC as connected.
     */
    private boolean isConnected(String mac) {
        if (DeviceBaseViewModel.connectingDevice != null && DeviceBaseViewModel.connectingDevice.getMac().equals(mac)) {
            return true;
        }
        if (BluetoothDeviceViewModel.isRingConnected(mac)) {
            return true;
        }
        return false;

    }

    /**
     * Shows the ring guide tips for the connected ring's MAC; the helper decides whether they are
     * needed.
     */
    private void showRingGuideTipsDialogIfRingConnected() {
        if (!isAdded()) {
            return;
        }
        if (!BluetoothDeviceViewModel.isRingConnected()) {
            return;
        }
        new RingGuideTipsDialogHelper().showIfNeed(requireActivity(),
                RingConnectionManager.getConnectedMac(), true);
    }

    /**
     * Stops at the first device that needs a newer app, so the dialog is shown at most once per
     * list update.
     */
    private void checkToShowMinSupportDialog() {
        for (MyConnectedDevicesResult.DataDTO data : beans) {
            if (!isAppSupportVersion(data.getMinAppVersion())) {
                showMinSupportDialog();
                break;
            }
        }
    }

    /**
     * 当前版本是否支持
     *
     * @param version1 设备要求的最低 App 版本
     */
    private boolean isAppSupportVersion(String version1) {
        // A null version or detached fragment counts as supported, so no blocking dialog appears.
        if (version1 == null || getActivity() == null) {
            System.out.println("Invalid version format:参数为空!!!");
            return true;
        }
        // Example: the device needs "2.3.1" and the app is "2.3.0". Majors tie, minors tie, and 1
        // <= 0 is false, so it is unsupported. Versions that are not exactly three numeric parts,
        // such as "2.3" or "2.3.1-beta", count as supported.
        String[] hardwareVersion = version1.split("\\.");
        String[] appVersions = AppUtil.getVerName(getActivity()).split("\\."); // 使用反斜杠对点进行转义

        if (hardwareVersion.length != 3 || appVersions.length != 3) {
            System.out.println("Version format should be 'x.y.z'");
            return true;
        }

        try {
            int deviceMinVersion1 = Integer.parseInt(hardwareVersion[0]);
            int deviceMinVersion2 = Integer.parseInt(hardwareVersion[1]);
            int deviceMinVersion3 = Integer.parseInt(hardwareVersion[2]);
            int appVersion1 = Integer.parseInt(appVersions[0]);
            int appVersion2 = Integer.parseInt(appVersions[1]);
            int appVersion3 = Integer.parseInt(appVersions[2]);

            if (deviceMinVersion1 > appVersion1) {
                return false;
            } else if (deviceMinVersion1 < appVersion1) {
                return true;
            } else if (deviceMinVersion2 > appVersion2) {
                return false;
            } else if (deviceMinVersion2 < appVersion2) {
                return true;
            } else {
                return deviceMinVersion3 <= appVersion3;
            }

        } catch (NumberFormatException e) {
            System.out.println("Invalid version format: " + version1);
            return true;
        }

    }


    /**
     * Blocking dialog: outside touches are disabled, and its only button closes the host activity.
     */
    private void showMinSupportDialog() {
        View contentView = View.inflate(getActivity(), R.layout.dialog_show_tips, null);
        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        tvMessage.setText(getString(R.string.h_main_38));
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        CommonDialog dialog = new CommonDialog(getActivity(), contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
    }

    /**
     * A connected sports device needs the dedicated unbind dialog and is refused while health
     * history is syncing. Any other device gets the generic dialog, whose title and message differ
     * for sports devices.
     */
    private void showDelDialog(int position) {
        MyConnectedDevicesResult.DataDTO deleteDevice = mAdapter.getData().get(position);
        boolean isSportHealth = isSportHealthDevice(deleteDevice);
        boolean isCurrentConnected = isConnected(deleteDevice.getId());
        if (isSportHealth && isCurrentConnected) {
            if (HealthHistorySyncManager.getInstance().isSyncing()) {
                ToastUtils.show(getString(R.string.sport_mode_174));
                return;
            }
            showUnbindSportsDeviceDialog(position, deleteDevice);
            return;
        }
        View contentView = View.inflate(getActivity(), R.layout.dialog_del_device, null);
        CommonDialog dialog = new CommonDialog(getActivity(), contentView);
        dialog.setWidth(R.dimen.dp_370);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setVisibility(isSportHealth ? View.VISIBLE : View.GONE);
        tvMessage.setText(isSportHealth ? getString(R.string.ai_ring_offline_delete) : getString(R.string.h_main_27));
        TextView btnConfirm = contentView.findViewById(R.id.btn_confirm);
        TextView btnCancel = contentView.findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The SN is captured when the dialog opens, while the item is re-read by position
                // when confirmed.
                executeDeleteByPosition(position, dialog, isSportHealth, deleteDevice.getSn());
            }
        });
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    private void showUnbindSportsDeviceDialog(int position, MyConnectedDevicesResult.DataDTO deleteDevice) {
        View contentView = View.inflate(getActivity(), R.layout.dialog_delete_sports_device, null);
        CommonDialog dialog = new CommonDialog(getActivity(), contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();

        TextView btnConfirm = contentView.findViewById(R.id.btn_confirm);
        TextView btnCancel = contentView.findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Always the sports path, so the unbind goes through unBindSn and resets the
                // device on success.
                executeDeleteByPosition(position, dialog, true, deleteDevice.getSn());
            }
        });
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * An out-of-range position reloads the list and shows an error. A failed-bind placeholder only
     * clears local placeholder state. A sports device is unbound by SN, and the outcome arrives
     * through the bind-state and error observers. Any other device is disconnected via event 401
     * when connected, then deleted on the server through delDevice.
     */
    private void executeDeleteByPosition(int position, CommonDialog dialog, boolean isSportHealth, String sn) {
        if (position < mAdapter.getData().size()) {
            MyConnectedDevicesResult.DataDTO dataDTO = mAdapter.getData().get(position);
            String address = dataDTO.getId();
            if (dataDTO.isTemporaryBindFailed() || "temp_bind_failed".equals(dataDTO.getSourceType())) {
                homeViewModel.clearTemporaryBindFailedDevices();
                commonViewModel.clearTemporaryBindFailedCard();
                dialog.dismissDialog();
                return;
            }
            if (isSportHealth) {
                // Snapshot for handlePendingUnbindSuccess. The connection state is taken now,
                // because the unbind may complete after a disconnect.
                pendingUnbindDevice = dataDTO;
                pendingUnbindDeviceMac = address;
                pendingUnbindNeedReset = true;
                pendingUnbindWasConnected = isConnected(address);
                guideViewModel.unBindSn(sn);
            } else {
                if (isConnected(address)) {
                    publishMessageToMainAty(401, dataDTO.getName()); //通知主界面断开连接
                }
                homeViewModel.delDevice(String.valueOf(dataDTO.getDeviceId()), dataDTO);//取消绑定设备  删除本地设备
            }
            //如果设备的usageType为2，则需要单独清除佩戴引导弹窗标识，重新提示
            if (dataDTO.getSnUsageType() == 2){
                String key = CalmevikDeviceDisPlayFragment.buildDeviceBenefitStorageKey(dataDTO.getId(), "device_benefit_guide_show_");
                if (!TextUtils.isEmpty(key)) {
                    LogUtil.d("test====>删除同一设备后，权益弹窗要恢复:key" + key);
                    SharePreferenceUtils.put(MyApplication.getInstance(), key, false);
                }
            }
        } else {
            homeViewModel.getUserDeviceList(); //重新加载
            ToastUtils.show(getString(com.calmevik.common.R.string.n_error_6));
        }
        // Dismissed on every path except the placeholder path, which already dismissed and
        // returned.
        dialog.dismissDialog();
    }

    /**
     * Copies the pending fields and clears them before doing any work, so a repeated bind-state
     * emission finds nothing pending.
     */
    private void handlePendingUnbindSuccess() {
        MyConnectedDevicesResult.DataDTO dataDTO = pendingUnbindDevice;
        String address = pendingUnbindDeviceMac;
        boolean isNeedReset = pendingUnbindNeedReset;
        boolean wasConnected = pendingUnbindWasConnected;
        clearPendingUnbindDevice();

        // Clears the stored MAC so checkToAutoSendScan and onDialog do not reconnect to the device
        // just unbound.
        SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", "");
        homeViewModel.removeDeviceFromMyConnectedDevices(dataDTO);
        ToastUtils.show(getString(R.string.h_main_4));

        if (isNeedReset) {
            // Blocks reconnection to this address for AUTO_RECONNECT_BLOCK_DURATION_MS, 60
            // seconds.
            markAutoReconnectBlocked(address);
            // The reset and ring unbind commands go to the connected device, so only when it is
            // the one unbound.
            if (wasConnected) {
                SportsDeviceCommandUtil.sendResetDevice();
                RingConnectionManager.deviceSetForUnbind();
            }
            SportGuidePreferenceUtil.resetSportHealthGuideState();
            // Resets the sport guide state and this address's ring tips, so they show again on a
            // new bind.
            RingGuideTipsPreferenceManager.removeGuideTipsShown(address);
        }
        if (wasConnected) {
            publishMessageToMainAty(401, dataDTO.getName()); //通知主界面断开连接
        }
    }

    private void clearPendingUnbindDevice() {
        pendingUnbindDevice = null;
        pendingUnbindDeviceMac = null;
        pendingUnbindNeedReset = false;
        pendingUnbindWasConnected = false;
    }

    /**
     * A device counts as sports/health when it supports single-SN binding; a null item does not.
     */
    private boolean isSportHealthDevice(MyConnectedDevicesResult.DataDTO dataDTO) {
        return dataDTO != null && dataDTO.isSupportSnSingleBind();
    }

    /**
     * Builds a local placeholder for a failed bind. The card's deviceId becomes the item id, it is
     * marked not connected (2), and it is tagged so list taps and delete recognise it.
     */
    private MyConnectedDevicesResult.DataDTO buildTemporaryBindFailedDeviceFromCard(
            TemporaryBindFailedCard card
    ) {
        MyConnectedDevicesResult.DataDTO dataDTO = new MyConnectedDevicesResult.DataDTO();
        dataDTO.setId(card.deviceId);
        dataDTO.setName(card.name);
        dataDTO.setBtName(card.name);
        dataDTO.setIcon(card.icon);
        dataDTO.setSourceType("temp_bind_failed");
        dataDTO.setTemporaryBindFailed(true);
        dataDTO.setBindFailCode(card.bindFailCode);
        dataDTO.setBindFailMsg(card.bindFailMsg);
        dataDTO.setConnect(2);
        if (TextUtils.isEmpty(dataDTO.getIcon())) {
            dataDTO.setIcon(getTemporaryBindFailedDeviceIcon(card.name));
        }
        return dataDTO;
    }

    /**
     * Looks for an icon in order: by the card name, then by the connecting device's name, then the
     * ring's product. It returns "" if none is found.
     */
    private String getTemporaryBindFailedDeviceIcon(String deviceName) {
        CalmevikProductBean.ChildrenBean childrenBean = TextUtils.isEmpty(deviceName)
                ? null
                : commonViewModel.getDeviceMessageByProductListName(deviceName);
        if (childrenBean == null
                && BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            childrenBean = commonViewModel.getDeviceMessageByProductListName(
                    BluetoothDeviceViewModel.connectingDevice.getName()
            );
        }
        if (childrenBean == null && BluetoothDeviceViewModel.isRingConnected()) {
            childrenBean = BluetoothDeviceViewModel.ringCalmevikProduct;
        }
        return childrenBean == null ? "" : childrenBean.getIcon();
    }

    /**
     * A card is valid only with a device id and failure code 20001 or 10001, and only when it
     * belongs to the device connected now (MAC compared ignoring case).
     */
    private boolean isValidTemporaryBindFailedCard(TemporaryBindFailedCard card) {
        if (card == null) return false;
        if (TextUtils.isEmpty(card.deviceId)) return false;
        if (card.bindFailCode == null) return false;
        if (card.bindFailCode != 20001 && card.bindFailCode != 10001) return false;
        String currentMac = getCurrentConnectedDeviceMac();
        if (TextUtils.isEmpty(currentMac)) return false;
        return TextUtils.equals(card.deviceId, currentMac)
                || card.deviceId.equalsIgnoreCase(currentMac);
    }

    /**
     * Prefers the BLE connecting device's MAC, then the ring's MAC, and returns "" when neither is
     * available.
     */
    private String getCurrentConnectedDeviceMac() {
        if (BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getMac())) {
            return BluetoothDeviceViewModel.connectingDevice.getMac();
        }
        if (BluetoothDeviceViewModel.isRingConnected()) {
            return RingConnectionManager.getConnectedMac();
        }
        return "";
    }

    private void showBindFailedReasonDialog(MyConnectedDevicesResult.DataDTO dataDTO) {
        if (getActivity() == null || dataDTO == null) {
            return;
        }
        View contentView = View.inflate(getActivity(), R.layout.dialog_sn_binded, null);
        CommonDialog dialog = new CommonDialog(getActivity(), contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();

        TextView btnConfirm = contentView.findViewById(R.id.btn_confirm);
        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        tvMessage.setText(dataDTO.getBindFailMsg());
        // For code 20001 the server's message is replaced by a fixed string.
        if (dataDTO.getBindFailCode() == 20001) {
            tvMessage.setText(getString(R.string.sport_mode_80));
        }

        TextView canCopySNTv = contentView.findViewById(R.id.tv_sn);
        ImageView copySNIv = contentView.findViewById(R.id.iv_copy_sn);
        String finalSN = BluetoothDeviceViewModel.connectingSN;
        copySNIv.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                ClipboardUtils.copyText(finalSN);
                ToastUtils.show(getString(R.string.aiTools_model_54));
            }
        });
        // An identifier containing ':' is labelled as a MAC, anything else as an SN; the copy icon
        // copies the same value.
        String snText = finalSN.contains(":") ? "MAC : " + finalSN : "SN : " + finalSN;
        canCopySNTv.setText(snText);

        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    /**
     * On confirm, clears the collected scan results and posts event 101; cancel only closes the
     * dialog.
     */
    private void showConfirmDialog(String device) {

        View contentView = View.inflate(getActivity(), R.layout.dialog_confirm, null);
        TextView tvSubTitle = (TextView) contentView.findViewById(R.id.tv_message);
        tvSubTitle.setText(device);
        CommonDialog dialog = new CommonDialog(getActivity(), contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();

        TextView yes = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView no = (TextView) contentView.findViewById(R.id.tv_cancer);
        yes.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (dialogDevices != null) {
                    dialogDevices.clear();
                }
                dialog.dismissDialog();
                publishMessageToMainAty(101, getString(R.string.h_main_5));
            }
        });
        no.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }


    /**
     * Returns the first product whose name equals the given name exactly. It returns null when the
     * product list is not cached, no product matches, or the match has no gif.
     */
    private DataBean getDataBeanFromProduce(String produceName) {
        if (dataDTOList == null) return null;
        for (CalmevikProductBean calmevikProduct : dataDTOList) {
            List<CalmevikProductBean.ChildrenBean> children = calmevikProduct.getChildren();
            for (CalmevikProductBean.ChildrenBean child : children) {
                if (child.getProductName().equals(produceName)) {
                    if (child.getGif() == null) {
                        return null;
                    }
                    return new DataBean(child.getGif(), child.getProductName(), 1);
                }
            }
        }
        return null;
    }

    /**
     * Devices without a matching product are skipped, so positions in the result need not line up
     * with positions in the input.
     */
    private List<DataBean> devices2DataBeans(List<BleDevice> devices) {
        List<DataBean> ret = new ArrayList<>();
        for (BleDevice device : devices) {
            DataBean dataBean = getDataBeanFromProduce(device.getName());
            if (dataBean != null) {
                dataBean.bleMac = device.getMac();
                ret.add(dataBean);
            }
        }
        return ret;
    }

    /**
     * Returns the pid and commodityId of the first product whose name matches exactly, or null
     * when the list is not cached or nothing matches.
     */
    private InsertUserCommodity devices2InsertUserCommodity(String produceName) {
        if (dataDTOList == null) return null;
        InsertUserCommodity ret = new InsertUserCommodity();
        for (CalmevikProductBean calmevikProduct : dataDTOList) {
            List<CalmevikProductBean.ChildrenBean> children = calmevikProduct.getChildren();
            for (CalmevikProductBean.ChildrenBean child : children) {
                if (child.getProductName().equals(produceName)) {
                    Log.d("test_UserCommodity", child.getProductName() + "produceName:" + produceName);
                    if (child.getProductName().equals(produceName)) {
                        ret.setPid(child.getPid());
                        ret.setCommodityId(child.getCommodityId());
                        return ret;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Single-page sheet for reconnecting a known device. The image is loaded rounded with radius
     * 40, auto-loop is off, and the confirm button asks for Bluetooth permission before
     * connecting.
     */
    private void scanAndConnectDialog(DataBean dataBean) {
        List<DataBean> children = new ArrayList<>();
        children.add(dataBean);
        View contentView = View.inflate(getActivity(), R.layout.bottom_sheet_dialog, null);
        textView_scanAndConnect = contentView.findViewById(R.id.tv_device_name);
        dialogBanner_scanAndConnect = (Banner) contentView.findViewById(R.id.banner_dialog);
        ImageView homeImg = (ImageView) contentView.findViewById(R.id.home_img);
        //加载设备图片
        GlideUtil.loadWebpRounded(homeImg, dataBean.imageUrl, homeImg, 40);
        useBanner(dialogBanner_scanAndConnect);
        textView_scanAndConnect.setText(dataBean.title);
        dialogBanner_scanAndConnect.setDatas(children);
        dialogBanner_scanAndConnect.isAutoLoop(false);
        // Scrolling updates the shown title and the target name and MAC from the page under the
        // pointer.
        dialogBanner_scanAndConnect.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position1, float positionOffset, int positionOffsetPixels) {
                DataBean dataBean = (DataBean) dialogBanner_scanAndConnect.getAdapter().getData(position1);
                textView_scanAndConnect.setText(dataBean.title);
                targetDeviceName = dataBean.title;
                targetDeviceMac = dataBean.bleMac;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tvDialog_scanAndConnect = (TextView) contentView.findViewById(R.id.tv_connect_dialog);
        tvDialog_scanAndConnect.setEnabled(true);
        tvDialog_scanAndConnect.setOnClickListener(v -> {
            requestBluetoothPermission(this::startScanAndConnectFromDialog);
        });

        scanAndConnectDialog = new BottomSheetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog_device);
        scanAndConnectDialog.setContentView(contentView);
        scanAndConnectDialog.show();
    }

    /**
     * Runs onGranted only after permission is granted; a denial is only logged. The host must be a
     * BaseActivity.
     */
    private void requestBluetoothPermission(@Nullable Runnable onGranted) {
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        baseActivity.getBluetoothPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType type) {
                if (onGranted != null) {
                    onGranted.run();
                }
            }

            @Override
            public void onPermissionDenied(PermissionType type) {
                LogUtil.e("手机蓝牙权限不足");
            }
        }, getString(R.string.h_main_9));
    }

    /**
     * Builds the connect payload from the stored target: the MAC alone when the code is -1,
     * "MAC|code" when the name is empty, otherwise "MAC|code|name". Example: MAC M, code 8, name N
     * gives "M|8|N". The MAC is stored as last_connected_device and any reconnect block on it is
     * cleared first.
     */
    private void startScanAndConnectFromDialog() {
        if (!isAdded()) {
            return;
        }
        // A disabled button means a request was already sent from this sheet, so a second tap is
        // ignored.
        if (tvDialog_scanAndConnect != null && !tvDialog_scanAndConnect.isEnabled()) {
            return;
        }
        Log.d("test"," tvDialog_scanAndConnect mac:"+scanAndConnectMac);
        SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", scanAndConnectMac);
        clearAutoReconnectBlockIfMatch(scanAndConnectMac);
        String connectPayload = scanAndConnectMac;
        if (scanAndConnectCode != -1) {
            connectPayload = scanAndConnectMac + "|" + scanAndConnectCode;
            if (!TextUtils.isEmpty(scanAndConnectName)) {
                connectPayload = connectPayload + "|" + scanAndConnectName;
            }
        }
        publishMessageToMainAty(new MessageWrap(250, connectPayload));
        if (tvDialog_scanAndConnect != null) {
            tvDialog_scanAndConnect.setEnabled(false);
        }
        dismissConnectDialog();
        ToastUtils.showLong(getString(R.string.ad_main_10));

    }

    /**
     * Shows the multi-device sheet only with collected devices, on the first tab
     * (MainActivity.currentIndex 0), while attached and in the foreground. The sheet is built once
     * and then reused. Afterwards, if a collected device matches the stored MAC, event 201 is
     * posted for it without a tap.
     */
    public void onDialog() {
        if (dialogDevices == null || dialogDevices.size() == 0)
            return;

        if (MainActivity.currentIndex != 0) return;  //如果不是首页
        if (!isAdded()) return;
        if (!AppUtil.isForeground(getActivity()))
            return;//不是前台，不做操作,防止切换语言时，刷新选中的下标
        if (dialog != null) {
            try {
                tvDialog.setEnabled(true);
                // If devicePosition is past the end of the converted list, the exception clears
                // the collected devices and resets the position, and the sheet is not shown.
                setDialogTitle(devices2DataBeans(dialogDevices).get(devicePosition).title, devices2DataBeans(dialogDevices).get(devicePosition).bleMac);
                targetDeviceName = devices2DataBeans(dialogDevices).get(devicePosition).title;
                targetDeviceMac = devices2DataBeans(dialogDevices).get(devicePosition).bleMac;
                dialogBanner.setDatas(devices2DataBeans(dialogDevices));
                dialog.show();
            } catch (Exception e) {
                dialogDevices.clear();
                devicePosition = 0;
                Log.e(TAG, "onDialog: " + e.toString());
            }
        } else {
            View contentView = View.inflate(getActivity(), R.layout.bottom_sheet_dialog, null);
            textView = contentView.findViewById(R.id.tv_device_name);
            dialogBanner = (Banner) contentView.findViewById(R.id.banner_dialog);
            useBanner(dialogBanner);
            List<DataBean> children = devices2DataBeans(dialogDevices);
            // If no collected device matches a product, the method returns before building the
            // sheet or trying to connect.
            if (children.size() == 0 || dialogDevices.size() == 0)
                return;

            setDialogTitle(children.get(devicePosition).title, children.get(devicePosition).bleMac);
            targetDeviceName = children.get(devicePosition).title;
            targetDeviceMac = children.get(devicePosition).bleMac;
            dialogBanner.setDatas(children);
            dialogBanner.isAutoLoop(false);
            // Scrolling keeps devicePosition and the target name and MAC in step with the visible
            // page.
            dialogBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    try {
                        DataBean dataBean = (DataBean) dialogBanner.getAdapter().getData(position);
                        setDialogTitle(dataBean.title, dataBean.bleMac);
                        targetDeviceName = dataBean.title;
                        targetDeviceMac = dataBean.bleMac;
                        devicePosition = position;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            tvDialog = (TextView) contentView.findViewById(R.id.tv_connect_dialog);
            tvDialog.setEnabled(true);

            tvDialog.setOnClickListener(v -> {
                //手动连接
                BleDevice connectBleDevice = null;
                for (BleDevice bleDevice : dialogDevices) {
                    if (bleDevice != null && bleDevice.getName() != null) {
                        if (bleDevice.getMac().equals(targetDeviceMac)) {
                            connectBleDevice = bleDevice;
                            break;
                        }
                    }
                }
                if (connectBleDevice == null) {
                    ToastUtils.show(getString(R.string.h_main_16));
                    return;
                }
                Log.d(TAG, "手动连接：BT_COMMUNICATION_CODE_201");
                // The stored MAC is cleared before a manual connect; event 300 stores the new
                // device's MAC once the connection succeeds.
                SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", "");
                clearAutoReconnectBlockIfMatch(connectBleDevice.getMac());
                publishMessageToMainAty(new MessageWrap(201, getString(R.string.h_main_17), connectBleDevice));
                tvDialog.setEnabled(false);
            });
            dialog = new BottomSheetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog_device);
            dialog.setContentView(contentView);
            dialog.show();
        }


        //自动连接
        String targetMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
        for (BleDevice bleDevice : dialogDevices) {
            if (bleDevice.getMac().equals(targetMac)) {
                targetDeviceName = bleDevice.getName();
                targetDeviceMac = bleDevice.getMac();
                MessageWrap connectMessage = new MessageWrap(201, getString(R.string.h_main_17), bleDevice);
                Log.d(TAG, "自动连接：BT_COMMUNICATION_CODE_201");
                publishMessageToMainAty(connectMessage);
                tvDialog.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Writes only the first argument, to the multi-device sheet's title view.
     */
    private void setDialogTitle(String title, String title2) {
        textView.setText(title);
    }

    /**
     * Shows the tip for 4 s. The hide runs inside a try, so an exception, such as a null binding
     * after the view is destroyed, is swallowed.
     */
    private void showTvScanTip(String title) {
        if (binding == null) return;
        binding.tvScanTip.setVisibility(View.VISIBLE);
        binding.tvScanTip.setText(title);
        new Handler().postDelayed(() -> {
            try {
                binding.tvScanTip.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }, 4000);
    }

    private void markAutoReconnectBlocked(@Nullable String address) {
        AutoReconnectBlockManager.markBlocked(address, AUTO_RECONNECT_BLOCK_DURATION_MS);
    }

    private void clearAutoReconnectBlockIfMatch(@Nullable String address) {
        AutoReconnectBlockManager.clearIfMatch(address);
    }

    /**
     * This fragment also subscribes to MessageWrap, so its own posts reach onGetMessage too. Codes
     * 101, 201, 250 and 401 have no case there and are ignored.
     */
    private void publishMessageToMainAty(int eventCode, String str) {
        MessageWrap messageWrap = new MessageWrap(eventCode, str);
        EventBus.getDefault().post(messageWrap);
    }

    private void publishMessageToMainAty(MessageWrap messageWrap) {
        EventBus.getDefault().post(messageWrap);
    }

    /**
     * Compares by MAC only; devices with the same MAC and different names count as the same.
     */
    private boolean isScanExist(BleDevice bleDevice) {
        for (BleDevice d : dialogDevices) {
            if (d.getMac().equals(bleDevice.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the main thread. 300 closes the sheets, stores the MAC and uploads the device,
     * which triggers a list reload through insertUserDeviceCode. 200 collects unique scan results.
     * 104 and 301 close the sheets. 400 resets list state and placeholders. 8009 redraws the
     * ring's battery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap event) {
        switch (event.getEventCode()) {
            case 300://连接成功
                showTvScanTip(getString(R.string.h_main_8));
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dismissConnectDialog();
                SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", event.getDevice().getMac());
                InsertUserDevice insertUserDevice = new InsertUserDevice(event.getDevice().getMac(), event.getDevice().getName());
                homeViewModel.insertUserDevice(insertUserDevice);
                Log.d(TAG, "RetrofitLog insertUserDevice连接成功上传服务器 Name:" + insertUserDevice.getName() + " Mac:" + event.getDevice().getMac());
                // The upload above has already run when this early return happens.
                if (userFirstPlayDialogIsShow) return;//如果当前页面是第一次广播引导页面处于显示状态不执行弹窗
                // The preference defaults to true when never set.
                Boolean switchAd = (Boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "switchAd", true);
                if (switchAd) {
                    LanguageUtil.isZh(getActivity());
                }
                break;
            case 100://发送蓝牙扫描命令
                showTvScanTip(getString(event.getMessageId()));
                break;
            case 200://收到蓝牙扫描到的设备id
                deviceName = event.getMessage();
                if (isScanExist(event.getDevice())) {
                    Log.d(TAG, "扫描的设备已存在");
                } else {
                    dialogDevices.add(event.getDevice());
                }
                break;
            case 104:
                showTvScanTip(getString(event.getMessageId()));
                // Clears the single-device target so a later dialog cannot reuse it.
                if (!scanAndConnectMac.isEmpty()) {
                    scanAndConnectMac = "";
                }
                if (dialog != null)
                    dialog.dismiss();
                dismissConnectDialog();
                break;
            case 301:
                showTvScanTip(getString(R.string.ad_main_11));
                if (dialog != null)
                    dialog.dismiss();
                dismissConnectDialog();
                break;
            case 105:
                //上传经纬度
                homeViewModel.getBaidueLocation();
                break;
            case 400: //断开连接的
                setBleDisConnectUI();
                resetRingBatteryRefreshState();
                // On disconnect, failed-bind placeholders and the current device id are dropped,
                // since they apply only to the device that was connected.
                homeViewModel.clearTemporaryBindFailedDevices();
                commonViewModel.clearTemporaryBindFailedCard();
                commonViewModel.currentDeviceId.setValue("");
                homeViewModel.getBaidueLocation();
                Log.d(TAG, "onGetMessage: code_400 断开连接");
                break;
            case 8009:
                refreshConnectedRingBatteryItem();
                break;
            case 2012: //接收到返回消息后，发起checkAssessmentStatus接口  更新当前设备是否显示“获取AI个性化运动处方”
                commonViewModel.checkAssessmentStatus();
                break;

        }
    }

    private void dismissConnectDialog() {
        if (scanAndConnectDialog != null && scanAndConnectDialog.isShowing()) {
            scanAndConnectDialog.dismiss();
        }
    }

    /**
     * Skips when the level is 0 or less, unchanged, or less than 800 ms since the last redraw.
     * Example: last redraw at t=1000 with 80%; a reading of 79% at t=1500 is skipped (500 < 800),
     * and 79% at t=1900 is drawn. The last values are saved only when a matching item exists.
     */
    private void refreshConnectedRingBatteryItem() {
        if (mAdapter == null || !BluetoothDeviceViewModel.isRingConnected() || !RingConnectionManager.isConnected()) {
            return;
        }
        int batteryLevel = RingConnectionManager.getBatteryLevel();
        if (batteryLevel <= 0) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (batteryLevel == lastRingBatteryLevel || currentTime - lastRingBatteryRefreshTime < RING_BATTERY_REFRESH_MIN_INTERVAL_MS) {
            return;
        }
        String connectedMac = RingConnectionManager.getConnectedMac();
        if (TextUtils.isEmpty(connectedMac)) {
            return;
        }

        List<MyConnectedDevicesResult.DataDTO> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MyConnectedDevicesResult.DataDTO dataDTO = data.get(i);
            if (dataDTO == null || TextUtils.isEmpty(dataDTO.getId())
                    || !connectedMac.equalsIgnoreCase(dataDTO.getId())) {
                continue;
            }
            // If the ring's item is still flagged not connected, it is flipped to 1 so the battery
            // appears on a connected row.
            if (dataDTO.isConnect() != 1) {
                dataDTO.setConnect(1);
                data.set(i, dataDTO);
                beans = data;
            }
            lastRingBatteryLevel = batteryLevel;
            lastRingBatteryRefreshTime = currentTime;
            mAdapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * Called on disconnect, so the first reading after the next connection is drawn without delay.
     */
    private void resetRingBatteryRefreshState() {
        lastRingBatteryLevel = -1;
        lastRingBatteryRefreshTime = 0L;
    }

    /**
     * Asks the ring for its workout status and offers to resume one that is still active. Guards
     * skip the query when detached, already checking, a recovery dialog is showing, or the ring is
     * not connected.
     */
    private void checkRingSportRecoveryAfterReconnect() {
        if (!isAdded() || isCheckingRingSportRecovery || RingSportRecoveryDialogHelper.isRecoveryDialogShowing()) {
            return;
        }
        if (!BluetoothDeviceViewModel.isRingConnected() || !RingConnectionManager.isConnected()) {
            return;
        }
        if (ringSportRecoveryDialog != null && ringSportRecoveryDialog.isShowing()) {
            return;
        }
        isCheckingRingSportRecovery = true;
        ServiceSdkCommandV2.INSTANCE.getSportStatus(new SportStatusCallback() {
            @Override
            public void status(@Nullable SportStatus bean) {
                if (!isAdded()) {
                    isCheckingRingSportRecovery = false;
                    return;
                }
                // The SDK callback may arrive off the main thread, so the dialog work moves to the
                // UI thread and checks attachment again.
                requireActivity().runOnUiThread(() -> {
                    if (!isAdded()) {
                        isCheckingRingSportRecovery = false;
                        return;
                    }
                    isCheckingRingSportRecovery = false;
                    if (bean == null || !isRingSportInProgress(bean)) {
                        return;
                    }
                    ringSportRecoveryDialog = RingSportRecoveryDialogHelper.showRecoveryDialog(
                            requireActivity(),
                            ringSportRecoveryDialog,
                            bean,
                            (sportType, sportId) -> startRingRecoveredSportActivity(sportType, sportId)
                    );
                });
            }
        });
    }

    /**
     * In progress means a positive sport id and a status of 1 or 2.
     */
    private boolean isRingSportInProgress(@NonNull SportStatus sportStatus) {
        return sportStatus.getSportId() > 0
                && (sportStatus.getSportStatus() == 1 || sportStatus.getSportStatus() == 2);
    }

    private void startRingRecoveredSportActivity(int ringSportType, long sportId) {
        if (!isAdded()) {
            return;
        }
        // The ring sport type is mapped to the web-side type; the two strings and the 0 are left
        // empty or zero, and the sport id is passed to resume that workout.
        AiRingSportsActivity.startActivity(
                requireActivity(),
                AiRingSportsActivity.mapRingSportTypeToH5SportsType(ringSportType),
                "",
                "",
                0,
                ringSportType,
                sportId);
    }

    /**
     * Reads the view model's current list into beans and gives the adapter a reordered copy, so
     * beans keeps the original order.
     */
    private void updateMyConnectedDevices() {
        beans = homeViewModel.getMyConnectedDevices().getValue();
        if (mAdapter != null && beans != null) {
            mAdapter.setList(moveLastConnectedDeviceToTop(beans));
        }
    }

    /**
     * Returns a new list; the source is left unchanged. The target is the connected device's MAC,
     * else the stored last-connected MAC, matched ignoring case. Example: [A, B, C] with target C
     * gives [C, A, B]. A target that is already first, not found, or empty leaves the order as it
     * was.
     */
    private List<MyConnectedDevicesResult.DataDTO> moveLastConnectedDeviceToTop(List<MyConnectedDevicesResult.DataDTO> source) {
        List<MyConnectedDevicesResult.DataDTO> ordered = new ArrayList<>();
        if (source == null || source.isEmpty()) {
            return ordered;
        }
        ordered.addAll(source);
        String targetMac = getCurrentConnectedDeviceMac();
        if (TextUtils.isEmpty(targetMac)) {
            targetMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
        }
        if (TextUtils.isEmpty(targetMac)) {
            return ordered;
        }
        int targetIndex = -1;
        for (int i = 0; i < ordered.size(); i++) {
            MyConnectedDevicesResult.DataDTO item = ordered.get(i);
            if (item == null || TextUtils.isEmpty(item.getId())) {
                continue;
            }
            if (TextUtils.equals(targetMac, item.getId())
                    || targetMac.equalsIgnoreCase(item.getId())) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex <= 0) {
            return ordered;
        }
        MyConnectedDevicesResult.DataDTO lastConnectedDevice = ordered.remove(targetIndex);
        ordered.add(0, lastConnectedDevice);
        return ordered;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; after this no MessageWrap reaches the
        // fragment.
        EventBus.getDefault().unregister(this);
        if (homeViewModel != null) {
            // Stops location updates when the fragment is destroyed.
            homeViewModel.stopBaiduLocation();//避免百度地图集合累计内存泄露
        }
        if (ringSportRecoveryDialog != null) {
            // Closed here rather than in onDestroyView, and the reference is dropped so a later
            // check starts fresh.
            ringSportRecoveryDialog.dismissDialog();
        }
        ringSportRecoveryDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap event) {
    }

}
