/*
 * Hosts a WebView that loads a sports and health H5 page chosen by a route string, and connects
 * that page to native device, sync, payment, share and scan features. Native code talks to the
 * page only by evaluating JS that calls a named window function. notifyH5 queues each script in
 * pendingJsQueue until onPageFinished sets isPageLoaded, then flushPendingJs runs the backlog in
 * order. The page asks for native work through the public methods, such as openNativePage,
 * deviceStartUpdataAction and onPayStateOrder, and results come back through window callbacks.
 * Shared Bluetooth and common view models are observed so connection, support flags and sync
 * progress are pushed to the page on each change and on every resume.
 */
package com.fenmelor.calmevik.newui.sports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.ProductDetails;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.AiRingSportsActivity;
import com.fenmelor.calmevik.appV2.ring.RingDeviceFragmentContentActivity;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.ring.manager.RingHealthHistorySyncManager;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.googlePay.GooglePayListener;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AlipayQuerySignResult;
import com.fenmelor.calmevik.network.result.AuthResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.network.result.PayResult;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.newui.sports.checker.SportStartChecker;
import com.fenmelor.calmevik.newui.sports.checker.UpdateSportChecker;
import com.fenmelor.calmevik.newui.sports.device.HealthMeasureDialogFragment;
import com.fenmelor.calmevik.newui.sports.device.HealthMeasureUploadSuccessEvent;
import com.fenmelor.calmevik.newui.sports.device.RingMeasureDialogFragement;
import com.fenmelor.calmevik.newui.sports.device.RingSportPrepareDialogFragment;
import com.fenmelor.calmevik.newui.sports.device.SportPrepareDialogFragment;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.newui.sports.run.SportRunActivity;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.ui.qrScan.QRScanChangeActivity;
import com.fenmelor.calmevik.util.ThemeManager;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.callback.BCallback;
import com.obdevex.ringsdk.score.ActivityGoals;
import com.obdevex.ringsdk.score.ActivityGoalsCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.PayListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.util.share.share_manager.WeBoManager;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.ui.chat.AiHealthExplorationChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * H5 页面承载 Fragment，按路由加载 H5 页面。
 */
public class H5PageFragment extends BaseFragment implements PayListener {

    /**
     * Bundle keys written by newInstance; initView reads them back with defaults of "/" for the
     * route, "{}" for paramData and false for auto sync.
     */
    private static final String ARG_ROUTE = "route";
    private static final String ARG_PARAM_DATA = "paramData";
    private static final String ARG_NEED_AUTO_SYNC = "needAutoSync";
    /**
     * Compared by exact equality in shouldNotifyH5SyncStatus, so a route with any extra suffix or
     * query does not count as the sleep stage page.
     */
    private static final String SLEEP_STAGE_INDEX_PAGE = "/sleepStageIndexPage";

    /** H5 assets 目录基础路径 */
    public static final String BASE_ASSET_PATH = "file:///android_asset/sportsH5/";
    /**
     * Joined with BASE_ASSET_PATH and "#route" only when SportsH5UpdateManager resolves no runtime
     * URL for the route.
     */
    private static final String INDEX_PAGE = "index.html";

    /**
     * H5 是否已加载完成，用于 JS 执行队列：
     * 在页面加载完成前的 JS 调用全部加入待执行队列，加载完成后统一执行
     */
    private volatile boolean isPageLoaded = false;
    private static final String TAG = "H5PageFragment";

    /** 构造参数页面路由地址 */
    private String route;

    /** 跳转到其他页面的参数 */
    private String paramData;

    /** WebView */
    private WebView webView;
    /**
     * Created in initWebView with this fragment and the WebView, then added to the page under
     * SportHealthJsBridge.getBridgeName().
     */
    private SportHealthJsBridge jsBridge;
    private View rootView;
    /**
     * Covers the WebView in dark mode until the page first commits or finishes; in light mode it
     * is never shown or hidden.
     */
    private View bootMaskView;
    /**
     * Bluetooth and common view models come from the application-scoped provider, so their
     * LiveData is shared with every other holder of that owner; the member view model is scoped to
     * this fragment.
     */
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private NewMemberViewModel newMemberViewModel;
    private final Gson gson = new Gson();
    /**
     * Runs base64 decoding and image saving off the main thread; results reach the user only
     * through showToast, which switches back to the UI thread.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private WeChatManager weChatManager;
    private WeBoManager weBoManager;
    /**
     * Request code for the scan activity; onActivityResult acts on it only together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN = 18;
    /**
     * Name of the window function that receives the scan text; stored only once camera permission
     * is granted.
     */
    private String scanCodeCallBack;
    /**
     * Last payment outcome, overwritten by each payment path right before it is spliced into the
     * H5 callback script.
     */
    private String success = "success";
    private BillingManager billingManager;
    private MyHandler myHandler;
    /**
     * Name of the window function for payment results, set by onPayStateOrder and used by the
     * Alipay handler, the sign query observer and the Google Play listener.
     */
    private String callBackMethod;
    /**
     * What codes for MyHandler; the pay result is sent from a worker thread and handled on the
     * main looper.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int UPDATE_PAY_TIME = 3;
    /**
     * Order type remembered by onPayStateOrder; stays -1 until then and is passed on to
     * launchPurchaseFlowCalmevik.
     */
    private int mOrderType = -1;
    /**
     * Order id stored by sign; onActivityResult queries the sign state for request 101 only when
     * this is above 0.
     */
    private long mSignOrderId;
    /**
     * Fifteen minutes in milliseconds, 15 * 60 * 1000 = 900000.
     */
    public int payTime = 15 * 60 * 1000;

    /**
     * 等待 H5 加载完成再执行的 JS 队列
     */
    private final Queue<String> pendingJsQueue = new ConcurrentLinkedQueue<>();

    /**
     * Integer.MIN_VALUE can never equal a merged height, which is at least 0, so the first reading
     * is always sent; onDestroyView restores this sentinel.
     */
    private int lastKeyboardHeightPx = Integer.MIN_VALUE;
    /**
     * -1 marks that the source has not reported yet; the merge clamps with 0, so a missing reading
     * never lowers the result below zero.
     */
    private int insetsKeyboardHeightPx = -1;
    private int globalKeyboardHeightPx = -1;
    /**
     * View that carries both keyboard listeners; kept so onDestroyView can remove them from the
     * same view.
     */
    private View insetsDispatchView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * True between onResume and onPause; reloadAfterH5PackageSwitched does nothing while it is
     * true.
     */
    private boolean isPageResume = false;
    /**
     * Auto sync on first page load is asked for through the arguments; autoSyncHandled stops it
     * from firing again on later page loads of the same view.
     */
    private boolean needAutoSync;
    private boolean autoSyncHandled;
    /**
     * Set when a sleep-mode device sync is started from the page, so the sync result is forwarded
     * to H5 even when shouldNotifyH5SyncStatus returns false; cleared on each result.
     */
    private boolean sleepPageSyncRequested;
    /**
     * Parameters of the last start-sport request; the prepare dialogs and start methods read
     * sportsType, sportsName, sportsIconUrl and fromType from it, with defaults when a key is
     * absent.
     */
    private JsonObject sportsItem = null;
    /**
     * Created on the first openNativePage call, with showSportPrepare as its ready callback;
     * permission results are forwarded to it.
     */
    private SportStartChecker checker = null;
    private UpdateSportChecker sportChecker;
    private SportPrepareDialogFragment sportPrepareDialogFragment;

    /**
     * Leaves the auto-sync argument unset, so initView reads needAutoSync as false.
     */
    public static H5PageFragment newInstance(String route, String paramData) {
        H5PageFragment fragment = new H5PageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROUTE, route);
        args.putString(ARG_PARAM_DATA, paramData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory, and also stores needAutoSync so the sports health index
     * page can start a sync once it finishes loading.
     */
    public static H5PageFragment newInstance(String route, String paramData, boolean needAutoSync) {
        H5PageFragment fragment = new H5PageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROUTE, route);
        args.putString(ARG_PARAM_DATA, paramData);
        args.putBoolean(ARG_NEED_AUTO_SYNC, needAutoSync);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Using the application as ViewModelStoreOwner gives the same BluetoothDeviceViewModel and
        // CommonViewModel instances that other screens using that owner see.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        // Share managers are built from the host activity, so the fragment must already be
        // attached when onCreate runs.
        weChatManager = new WeChatManager(requireActivity());
        weBoManager = new WeBoManager(requireActivity());
        initGooglePay();
        // MyHandler is built here on the main thread, so it binds to the main looper and handles
        // pay results there even though payV2 sends them from a worker thread.
        myHandler = new MyHandler(new WeakReference<>(this));
        // Registers this fragment as PayListener, so payV2, sign and googlePayLunchPurchaseFlow
        // are called back here once the view model has an order.
        newMemberViewModel.setPayListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_h5_page;
    }

    @Override
    protected void initView(View view) {
        rootView = view.findViewById(R.id.h5_page_root);
        bootMaskView = view.findViewById(R.id.h5_page_boot_mask);
        Bundle args = getArguments();
        // Missing arguments fall back to route "/" and paramData "{}", so later code can call
        // contains and equals on route without a null check.
        route = args != null ? args.getString(ARG_ROUTE, "/") : "/";
        paramData = args != null ? args.getString(ARG_PARAM_DATA, "{}") : "{}";
        needAutoSync = args != null && args.getBoolean(ARG_NEED_AUTO_SYNC, false);
        autoSyncHandled = false;
        sleepPageSyncRequested = false;
        // Activities other than MainActivity are registered as secondary hosts with
        // SportsH5UpdateManager; onResume registers again and onDestroyView reports the change of
        // state.
        if (!isHostMainActivity() && getActivity() != null) {
            SportsH5UpdateManager.getInstance()
                    .registerSecondaryActivity(getActivity());
        }
        // Runs before webView is assigned, so only the root and boot mask get the dark colour
        // here; initWebView calls it again once the WebView exists.
        applyMemberCenterBootDarkModeIfNeeded();

        webView = view.findViewById(R.id.h5_page_webview);
        initWebView();
        registerBackPressedCallback();
        // Only report detail routes get the left inset margin for landscape; other routes keep the
        // WebView's own layout.
        if (route.contains("/sportsReportDetail")) {
            applyLandscapeSafeInsetsIfNeeded();
        }
        // Only routes containing /calmevikClawIndex get keyboard height reporting and the soft
        // input mode changes.
        if (route.contains("/calmevikClawIndex")) {
            initWindowSoftInput();
        }
    }

    /**
     * 横屏下为运动报告详情 WebView 预留左侧安全区域；竖屏保持全宽布局。
     */
    private void applyLandscapeSafeInsetsIfNeeded() {
        if (webView == null) {
            return;
        }
        // The listener runs on each insets dispatch, so after a rotation the margin is worked out
        // again from the new orientation.
        ViewCompat.setOnApplyWindowInsetsListener(webView, (view, insets) -> {
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets displayCutout = insets.getDisplayCutout() != null
                    ? Insets.of(insets.getDisplayCutout().getSafeInsetLeft(),
                    insets.getDisplayCutout().getSafeInsetTop(),
                    insets.getDisplayCutout().getSafeInsetRight(),
                    insets.getDisplayCutout().getSafeInsetBottom())
                    : Insets.NONE;
            // The larger of the system bar and display cutout left insets is used; for example a
            // bar inset of 0 and a cutout of 80 px gives an 80 px left margin, while portrait
            // always gives 0.
            int leftInset = isLandscape ? Math.max(systemBars.left, displayCutout.left) : 0;

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                // Top, right and bottom margins are forced to 0, so only the left edge moves.
                mlp.topMargin = 0;
                mlp.leftMargin = leftInset;
                mlp.rightMargin = 0;
                mlp.bottomMargin = 0;
                view.setLayoutParams(mlp);
            }
            // Insets are returned unconsumed, so the WebView's children still receive them.
            return insets;
        });
        // Requests a first insets pass so the margin is set without waiting for a later layout
        // change.
        ViewCompat.requestApplyInsets(webView);
    }

    private void registerBackPressedCallback() {
        if (getActivity() == null) {
            return;
        }
        // Bound to the view lifecycle owner, so the callback goes away with the view and does not
        // outlive onDestroyView.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // The page gets the first chance at the back key; the activity finishes
                        // only when the page does not report it as consumed and the fragment is
                        // still attached.
                        notifyOnBackPressed(consumed -> {
                            if (!consumed && isAdded() && getActivity() != null) {
                                getActivity().finish();
                            }
                        });
                    }
                });
    }

    private void initWindowSoftInput() {
        if (webView == null || getActivity() == null) {
            return;
        }
        // With decor fitting turned off, IME and system bar insets reach the listener below
        // instead of being applied by the window.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().getWindow(), false);
        // On API 29 and lower the window resizes for the keyboard; on newer versions it does not
        // resize, and the page receives the keyboard height to adjust itself.
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed on entry.
        int adjustMode = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        requireActivity().getWindow().setSoftInputMode(
                adjustMode | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        insetsDispatchView = rootView != null ? rootView : webView;
        ViewCompat.setOnApplyWindowInsetsListener(insetsDispatchView, (view, insets) -> {
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The bottom system bar height is subtracted so the navigation bar is not counted as
            // keyboard; for example an IME inset of 900 with a 120 px bar gives 780, and a closed
            // keyboard gives max(0, 0 - 120) = 0.
            int keyboardHeightPx = Math.max(0, imeInsets.bottom - systemBarsInsets.bottom);
            dispatchKeyboardHeightToH5(keyboardHeightPx, "insets");
            return insets;
        });
        ViewCompat.requestApplyInsets(insetsDispatchView);
        // A second source based on the visible display frame also feeds
        // dispatchKeyboardHeightToH5, which keeps the larger of the two readings.
        installKeyboardGlobalLayoutListener();
    }

    private void installKeyboardGlobalLayoutListener() {
        if (insetsDispatchView == null) {
            return;
        }
        // Removes any earlier listener first, so repeated installs leave only one registered.
        removeKeyboardGlobalLayoutListener();
        keyboardLayoutListener = () -> {
            if (insetsDispatchView == null) {
                return;
            }
            Rect visibleFrame = new Rect();
            insetsDispatchView.getWindowVisibleDisplayFrame(visibleFrame);
            int rootHeight = insetsDispatchView.getRootView().getHeight();
            if (rootHeight <= 0) {
                return;
            }
            // Keyboard height is the root height below the visible frame; for example a 2400 px
            // root with the visible bottom at 1500 gives 900, then 780 after a 120 px navigation
            // bar is subtracted.
            int keyboardHeightPx = Math.max(0, rootHeight - visibleFrame.bottom);
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(insetsDispatchView);
            int navigationBarHeight = rootInsets != null
                    ? rootInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    : 0;
            keyboardHeightPx = Math.max(0, keyboardHeightPx - navigationBarHeight);
            // Gaps under 80 dp count as no keyboard; at density 3.0 the limit is 240 px, so small
            // gaps such as bars are reported as 0.
            int minKeyboardHeightPx = (int) (80 * insetsDispatchView.getResources().getDisplayMetrics().density);
            if (keyboardHeightPx < minKeyboardHeightPx) {
                keyboardHeightPx = 0;
            }
            dispatchKeyboardHeightToH5(keyboardHeightPx, "globalLayout");
        };
        insetsDispatchView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void removeKeyboardGlobalLayoutListener() {
        if (insetsDispatchView == null || keyboardLayoutListener == null) {
            return;
        }
        ViewTreeObserver observer = insetsDispatchView.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws when used, so removal is skipped and
        // only the field is cleared.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
    }

    /**
     * Each source stores its own latest reading, the larger of the two is sent, and unchanged
     * values are dropped, so the page only sees real changes.
     */
    private void dispatchKeyboardHeightToH5(int keyboardHeightPx, String source) {
        if ("insets".equals(source)) {
            insetsKeyboardHeightPx = keyboardHeightPx;
        } else if ("globalLayout".equals(source)) {
            globalKeyboardHeightPx = keyboardHeightPx;
        }
        int mergedKeyboardHeightPx = Math.max(0, Math.max(insetsKeyboardHeightPx, globalKeyboardHeightPx));
        if (mergedKeyboardHeightPx == lastKeyboardHeightPx) {
            return;
        }
        lastKeyboardHeightPx = mergedKeyboardHeightPx;

        DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
        // Pixels are scaled to a 750-unit-wide design width; for example 540 px on a 1080 px wide
        // screen gives 540 * 750 / 1080 = 375. A zero width sends 0 and avoids dividing by zero.
        float keyboardHeightRpx = metrics.widthPixels > 0
                ? mergedKeyboardHeightPx * 750f / metrics.widthPixels
                : 0f;
        LogUtil.d("initWindowSoftInput[" + source + "] insets=" + insetsKeyboardHeightPx
                + ",global=" + globalKeyboardHeightPx + ",merged=" + mergedKeyboardHeightPx
                + "," + keyboardHeightRpx);
        // Like the other notify scripts, it ends with 'success' or 'method_not_found', so the
        // evaluate result in the log shows whether the page defines the handler.
        notifyH5("if(window.onNativeKeyboardHeight) { window.onNativeKeyboardHeight("
                + keyboardHeightRpx + "); 'success'; } else { 'method_not_found'; }");
    }

    @Override
    protected void initData(Context context) {
        observeViewModel();
    }

    private void observeViewModel() {
        // A connect event is ignored when nothing reads as connected; otherwise the support flags
        // are refreshed from the product list and the page is told twice, now and again 1500 ms
        // later.
        bluetoothDeviceViewModel.onConnectSuccess.observe(getViewLifecycleOwner(), new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                LogUtil.d("onConnectSuccess>>");
                if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
                    return;
                }
                CalmevikProductBean.ChildrenBean bean = getCurrentConnectedProductForSportHealth();
                commonViewModel.updateCurrentDeviceSupport(
                        bean != null && bean.isSupportSportHealth(),
                        bean != null && bean.getSupportSleepMode() == 1);
                notifyBluetoothChange();
                scheduleBluetoothChangeNotify();
            }
        });
        // The page hears of a disconnect only once no device at all remains connected.
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                LogUtil.d("onDisConnected>>");
                if (BluetoothDeviceViewModel.isAnyDeviceConnected()) {
                    return;
                }
                notifyBluetoothChange();
            }
        });
        // Raw device notify packets are checked for sport goal echoes, which are only logged.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), this::parseSportTargetResult);
        if (!isHostMainActivity()) {
            // Sync results are observed only outside MainActivity. Each value is reset to null
            // after it is read, so a result is handled once and is not replayed when the observer
            // is attached again.
            commonViewModel.healthHistorySyncResultLiveData.observe(getViewLifecycleOwner(), syncResult -> {
                if (syncResult == null) {
                    return;
                }
                commonViewModel.healthHistorySyncResultLiveData.setValue(null);
                if (syncResult.isSuccess()) {
                    LogUtil.d("同步成功");
                    ToastUtils.show(getString(R.string.sport_mode_223));
                    if (shouldNotifyH5SyncStatus() || sleepPageSyncRequested) {
                        notifyUpdataStatusChange(false, true);
                    }
                    sleepPageSyncRequested = false;
                } else {
                    LogUtil.d("同步失败" + syncResult.getErrorMessage());
                    if (shouldNotifyH5SyncStatus() || sleepPageSyncRequested) {
                        notifyUpdataStatusChange(false, false);
                    }
                    sleepPageSyncRequested = false;
                    ToastUtils.show(getString(R.string.sport_mode_173));
                }
            });
        }
        // Pushes (true, true) while a sync runs and (false, false) once it stops, unless the sleep
        // stage page with sport disabled is showing.
        commonViewModel.getHealthHistorySyncingLiveData().observe(getViewLifecycleOwner(), syncing -> {
            if (!shouldNotifyH5SyncStatus()) {
                return;
            }
            if (syncing) {
                notifyUpdataStatusChange(true, true);
            } else {
                notifyUpdataStatusChange(false, false);
            }
        });
        commonViewModel.getSportEnabledLiveData().observe(getViewLifecycleOwner(), aBoolean -> notifyBluetoothChange());
        // Observed with the fragment's lifecycle rather than the view's; the message id is reset
        // to null after display, so each error shows once.
        commonViewModel.errorMsgRes.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer resId) {
                if (resId == null) return;
                commonViewModel.errorMsgRes.setValue(null);
                ToastUtils.show(getString(resId));
            }
        });
        // A codeX of "10000" counts as a successful sign; that path also posts the 8000 event
        // message and a toast, and any other code reports fail to the page.
        newMemberViewModel.querySignResult.observe(this, new Observer<AlipayQuerySignResult.DataDao>() {
            @Override
            public void onChanged(AlipayQuerySignResult.DataDao result) {
                if ("10000".equals(result.getCodeX())) {
                    success = "success";
                    String js = "if(window." + callBackMethod + ") { window." + callBackMethod + "(" + success + "); 'success'; } else { 'method_not_found'; }";
                    notifyH5(js);
                    EventBusUtil.postMessage(new CommonMessageWrap(8000, ""));
                    ToastUtils.show("订阅成功");
                } else {
                    success = "fail";
                    String js = "if(window." + callBackMethod + ") { window." + callBackMethod + "(" + success + "); 'success'; } else { 'method_not_found'; }";
                    notifyH5(js);
                    ToastUtils.show(getString(R.string.m_mc_24));
                }
            }
        });
    }

    private boolean isHostMainActivity() {
        // MainActivity is the main host; any other activity is treated as a secondary host by
        // SportsH5UpdateManager and by the sync-result observer.
        return getActivity() instanceof MainActivity;
    }

    private void parseSportTargetResult(byte[] value) {
        if (value == null) {
            return;
        }
        // Packets need at least 7 bytes and the two fixed header bytes; byte 3 picks the goal kind
        // and bytes 4 to 6 carry the value.
        if (value.length < 7 || value[0] != (byte) 0xA5 || value[1] != (byte) 0xBB) {
            return;
        }
        byte packetCode = value[3];
        if (packetCode == 0x00) {
            // Bytes 4 to 6 form an unsigned 24-bit big-endian value; for example 0x00 0x27 0x10
            // gives 10000, logged as 10000 m or 10 km.
            int distanceMeter = ((value[4] & 0xFF) << 16)
                    | ((value[5] & 0xFF) << 8)
                    | (value[6] & 0xFF);
            LogUtil.d("设备返回距离目标：" + distanceMeter + "米 (" + (distanceMeter / 1000f) + "公里)");
        } else if (packetCode == 0x01) {
            int calorie = ((value[4] & 0xFF) << 16)
                    | ((value[5] & 0xFF) << 8)
                    | (value[6] & 0xFF);
            LogUtil.d("设备返回卡路里目标：" + calorie + "卡");
        } else if (packetCode == 0x02) {
            int step = ((value[4] & 0xFF) << 16)
                    | ((value[5] & 0xFF) << 8)
                    | (value[6] & 0xFF);
            LogUtil.d("设备返回步数目标：" + step + "步");
        }

    }

    /**
     * True only when a device is connected and its product entry is marked as supporting sport
     * health.
     */
    private boolean checkIsSupportSportHealth() {
        CalmevikProductBean.ChildrenBean currentDeviceMessageByName = getCurrentConnectedProductForSportHealth();
        return currentDeviceMessageByName != null && currentDeviceMessageByName.isSupportSportHealth();
    }

    private CalmevikProductBean.ChildrenBean getCurrentConnectedProductForSportHealth() {
        if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
            return null;
        }
        // A connecting device with a name is looked up in the product list by that name; otherwise
        // a connected ring uses its own lookup, and anything else gives null.
        if (BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            return commonViewModel.getDeviceMessageByProductListName(
                    BluetoothDeviceViewModel.connectingDevice.getName());
        }
        if (BluetoothDeviceViewModel.isRingConnected()) {
            return commonViewModel.getConnectedDeviceMessageByName();
        }
        return null;
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();

        // 文件访问权限设置（必须）
        settings.setJavaScriptEnabled(true);//允许JS执行
        settings.setDomStorageEnabled(true);//允许localStorage存储
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        // 混合内容（HTTPS页面加载HTTP资源）
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Called again now that webView is assigned, so the WebView itself also gets the dark
        // background.
        applyMemberCenterBootDarkModeIfNeeded();
        // 注册 JS 桥接
        jsBridge = new SportHealthJsBridge(this, webView);
        webView.addJavascriptInterface(jsBridge, SportHealthJsBridge.getBridgeName());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                hideBootMaskIfNeeded();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideBootMaskIfNeeded();
                //页面加载完成，标记为已加载，并执行积压的 JS 队列
                isPageLoaded = true;
                flushPendingJs();
                // A page that loads while a sync is already running is told about it at once.
                if (isHealthHistorySyncing() && shouldNotifyH5SyncStatus()) {
                    notifyUpdataStatusChange(true, true);
                }
                // Auto sync runs once per view, only on the exact /sportsHealthIndex route and
                // only when the current device has sport enabled; autoSyncHandled is set before
                // the attempt, so a busy sync still uses up the one try.
                if (!autoSyncHandled && needAutoSync
                        && "/sportsHealthIndex".equals(route)
                        && commonViewModel.isCurrentDeviceSportEnabled()) {
                    autoSyncHandled = true;
                    if (isHealthHistorySyncing()) {
                        ToastUtils.show(getString(R.string.sport_mode_174));
                    } else {
                        // The page is put in the syncing state before the sync starts; the end
                        // result arrives later through the observers in observeViewModel.
                        notifyUpdataStatusChange(true, true);
                        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_data_sync_auto_on_page_load");
                        tryStartHealthHistorySync();
                    }
                }
            }
        });
        // 加载当前路由对应的 H5 地址
        String url = buildH5Url(route);
        LogUtil.d("H5PageFragment loadUrl: " + url);
        webView.loadUrl(url);
    }

    private void applyMemberCenterBootDarkModeIfNeeded() {
        if (isLightMode()) {
            return;
        }
        // The dark colour is painted on the root and WebView and the mask is shown, so the dark
        // background shows instead of the WebView's default until the page commits.
        int darkBackgroundColor = Color.parseColor("#212121");
        if (rootView != null) {
            rootView.setBackgroundColor(darkBackgroundColor);
        }
        if (webView != null) {
            webView.setBackgroundColor(darkBackgroundColor);
        }
        if (bootMaskView != null) {
            bootMaskView.setVisibility(View.VISIBLE);
        }
    }

    private void hideBootMaskIfNeeded() {
        if (isLightMode() || bootMaskView == null) {
            return;
        }
        bootMaskView.setVisibility(View.GONE);
    }

    private boolean isLightMode() {
        // Theme mode 1 counts as light only on other routes; routes containing
        // "/memberCenterIndex?themeMode=dark" or "/searchAiPage" always take the dark path.
        return ThemeManager.getThemeMode(requireContext()) == 1
                && !route.contains("/memberCenterIndex?themeMode=dark")
                && !route.contains("/searchAiPage");
    }

    /**
     * 获取原生跳转到H5页面时带过去的参数
     */
    public String getParamData() {
        return paramData;
    }

    /**
     * 拼接 H5 加载地址：
     * file:///android_asset/sportsH5/index.html#${route}
     */
    public String buildH5Url(String route) {
        if (SportsH5UrlResolver.isCompleteUrl(route)) {
            return route;
        }
        String normalizedRoute = (route == null || route.isEmpty()) ? "/" : route;
        if (!normalizedRoute.startsWith("/")) {
            normalizedRoute = "/" + normalizedRoute;
        }
        // A non-empty runtime URL from SportsH5UpdateManager takes priority over the bundled
        // assets.
        String runtimeUrl = SportsH5UpdateManager.getInstance().resolveRuntimeUrl(requireContext(), normalizedRoute);
        if (!TextUtils.isEmpty(runtimeUrl)) {
            return runtimeUrl;
        }
        return BASE_ASSET_PATH + INDEX_PAGE + "#" + normalizedRoute;
    }

    /**
     * 获取 WebView 实例
     */
    public WebView getWebView() {
        return webView;
    }

    //每次作为app页面展示时候刷新页面同时更新H5里面数据
    @Override
    public void onResume() {
        // Registered here and unregistered in onPause; EventBus rejects a second registration of
        // the same subscriber, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        LogUtil.d("H5 currentDeviceSportEnabled>>" + commonViewModel.isCurrentDeviceSportEnabled());
        LogUtil.d("H5 onResume");
        isPageResume = true;
        super.onResume();
        // The main host reports itself active to SportsH5UpdateManager, and onPause reports it
        // inactive; secondary hosts only register again.
        if (isHostMainActivity()) {
            SportsH5UpdateManager.getInstance().onMainH5Active(this, true);
        } else if (getActivity() != null) {
            SportsH5UpdateManager.getInstance().registerSecondaryActivity(getActivity());
        }
        // Page show and connection state are sent on each resume; before the page has loaded they
        // wait in the queue.
        notifyOnPageShow();
        notifyBluetoothChange();
        scheduleBluetoothChangeNotify();
        // Only the /sportsActionIndex route with a connected device checks sport history. The
        // checker is created once and reused, with notifyOnPageShow as its completion so the page
        // refreshes afterwards.
        if (isPageResume && route.contains("/sportsActionIndex") && BluetoothDeviceViewModel.isAnyDeviceConnected()) {
            if (sportChecker == null) {
                sportChecker = new UpdateSportChecker(requireActivity(), this::notifyOnPageShow);
            }
            sportChecker.checkSportHistoryData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        isPageResume = false;
        if (isHostMainActivity()) {
            SportsH5UpdateManager.getInstance().onMainH5Active(this, false);
        }
        // Passing true also clears ringSportStartPending, so a ring sport start left half-done
        // while paused does not block the next tap.
        dismissSportPrepareDialog(true);
        if (sportChecker != null) {
            sportChecker.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing again on stop has no effect when the dialogs are already gone.
        dismissSportPrepareDialog(true);
    }

    //WebView在Activity销毁时需要释放资源，否则会内存泄漏

    @Override
    public void onDestroyView() {
        if (!isHostMainActivity() && getActivity() != null) {
            SportsH5UpdateManager.getInstance().onSecondaryActivityStateChanged(getActivity());
        }
        removeKeyboardGlobalLayoutListener();
        if (insetsDispatchView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(insetsDispatchView, null);
            insetsDispatchView = null;
        }
        // Keyboard readings go back to their sentinels, so a new view reports its first keyboard
        // height again.
        lastKeyboardHeightPx = Integer.MIN_VALUE;
        insetsKeyboardHeightPx = -1;
        globalKeyboardHeightPx = -1;
        if (webView != null) {
            // The WebView is blanked, its history and cache cleared, detached from its parent and
            // destroyed; setting the field to null makes any later notifyH5 call or posted
            // runnable return early.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ViewGroup parent =(ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        if (sportChecker != null) {
            sportChecker.destroy();
        }
        super.onDestroyView();
    }

    /**
     * H5 包切换后，页面不在前台时带时间戳重新加载当前路由。
     */
    void reloadAfterH5PackageSwitched() {
        // Runs only while the view exists and the page is not in the foreground; a resumed page is
        // left alone.
        if (webView == null || isPageResume) {
            return;
        }
        String url = buildH5Url(route);
        int fragmentIndex = url.indexOf('#');
        String cacheBustedUrl;
        // The timestamp query goes before the "#" so it belongs to the document URL rather than
        // the hash route; for example index.html#/a becomes index.html?t=123#/a.
        if (fragmentIndex >= 0) {
            cacheBustedUrl = url.substring(0, fragmentIndex) + "?t=" + System.currentTimeMillis()
                    + url.substring(fragmentIndex);
        } else {
            cacheBustedUrl = url + "?t=" + System.currentTimeMillis();
        }
        // Clearing the flag makes scripts sent during the reload wait in the queue until the new
        // page finishes.
        isPageLoaded = false;
        webView.loadUrl(cacheBustedUrl);
    }

    // ===== 原生调用 JS 的统一执行方法 =====

    /**
     * 调用自定义JS方法
     * 注意：
     * 1.JS执行必须在页面加载完成后
     * 2.Android 5.0+ 建议用 evaluateJavascript() 代替 loadUrl()("javascript:..."),性能更好
     * @param js js代码段
     */
    public void notifyH5(String js) {
        // With no WebView the script is dropped, not queued.
        if (webView == null) {
            LogUtil.w("WebView 为 null，跳过 " + js);
            return;
        }
        // Scripts are also queued while the WebView is detached from its window, and run on the
        // next onPageFinished.
        if (!isPageLoaded || !webView.isAttachedToWindow()) {
            // H5 未加载完成 或者 WebView 未附加到窗口，加入队列，等待页面加载完成后再执行
            LogUtil.d("H5 未加载完成，加入队列等待执行: " + js);
            pendingJsQueue.offer(js);
            return;
        }
        if (webView == null) return;
        // 调用 JS 需在ui线程进行
        webView.post(() -> {
            if (webView == null) {
                return;
            }
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // 回调是 JSON 字符串，可能是 "null" | '"method_not_found"' | '"success"'
                    LogUtil.d(js+" >> JS执行结果: " + s);
                }
            });
        });
    }

    /**
     * 执行队列 JS 任务（加载完成后由 onPageFinished 调用）
     */
    private void flushPendingJs() {
        // Once the WebView is gone the backlog is thrown away instead of kept for a page that
        // cannot load.
        if (webView == null) {
            // WebView 已销毁，积压的 JS 作废
            pendingJsQueue.clear();
            return;
        }
        webView.post(() -> {
            String js;
            // The whole queue is drained in one UI-thread pass; if the WebView is cleared partway
            // through, the rest stays queued.
            while ((js = pendingJsQueue.poll()) != null) {
                if (webView == null) {
                    return;
                }
                final String jsCode = js;
                webView.evaluateJavascript(jsCode, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.d("[Queue] " +jsCode + " >> JS执行结果: " + s);
                    }
                });
            }
        });
    }

    /**
     * 连接状态发送变化调用该方法通知H5
     */
    public void notifyBluetoothChange() {
        // The payload holds the connection flag, device serial, sport and sleep support and device
        // type, read at the moment of the call.
        JsonObject result = new JsonObject();
        result.addProperty("connectStatus", BluetoothDeviceViewModel.isAnyDeviceConnected());
        result.addProperty("deviceSn", getCurrentDeviceSn());
        result.addProperty("supportSports", commonViewModel.isCurrentDeviceSportEnabled());
        result.addProperty("supportSleeps", commonViewModel.isCurrentDeviceSleepEnabled());
        result.addProperty("deviceType", commonViewModel.getCurrentDeviceType());
        // gson builds the JSON text and JSONObject.quote turns it into a JS string literal, so the
        // page receives one string to parse rather than an object.
        String js = "if(window.deviceConnectChange) { window.deviceConnectChange("+ JSONObject.quote(gson.toJson(result)) +"); 'success'; } else { 'method_not_found'; }";
        notifyH5(js);
    }

    private void scheduleBluetoothChangeNotify() {
        if (webView == null) {
            return;
        }
        // Sends the same notification again 1500 ms later with values read at that moment; nothing
        // happens without a WebView.
        webView.postDelayed(this::notifyBluetoothChange, 1500);
    }

    private String getCurrentDeviceSn() {
        // The connecting serial wins; otherwise a connected ring reports its MAC in lower case,
        // and anything else gives an empty string.
        if (!TextUtils.isEmpty(BluetoothDeviceViewModel.connectingSN)) {
            return BluetoothDeviceViewModel.connectingSN;
        }
        if (RingConnectionManager.isConnected()) {
            String mac = RingConnectionManager.getConnectedMac();
            return TextUtils.isEmpty(mac) ? "" : mac.toLowerCase();
        }
        return "";
    }

    /**
     * 通知H5设备同步状态变化
     */
    public void notifyUpdataStatusChange(boolean updataStatus,boolean updataResult) {
        // %b writes the booleans as the JS literals true and false.
        String js  = String.format("if(window.deviceUpdataStatusChange) { window.deviceUpdataStatusChange(%b,%b); 'success'; } else { 'method_not_found'; }", updataStatus, updataResult);
        notifyH5(js);
    }

    /**
     * 当前设备未开启运动功能时，睡眠分期页不接收同步状态通知。
     */
    private boolean shouldNotifyH5SyncStatus() {
        // Every route other than the exact sleep stage page always gets the notification.
        return commonViewModel.isCurrentDeviceSportEnabled() || !SLEEP_STAGE_INDEX_PAGE.equals(route);
    }

    /**
     * H5唤起页面页面时
     */
    public void notifyOnPageShow() {
        String js  = "if(window.onPageShow) { window.onPageShow(); 'success'; } else { 'method_not_found'; }";
        notifyH5(js);
    }

    /**
     * 健康测量上传成功后通知 H5 刷新页面。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHealthMeasureUploadSuccess(HealthMeasureUploadSuccessEvent ignored) {
        // Delivered on the main thread, and only between onResume and onPause, since registration
        // is tied to those two calls.
        notifyOnPageShow();
    }

    /**
     * 当前H5页面隐藏时
     */
    public void notifyOnPageHide() {
        String js  = "if(window.onPageHide) { window.onPageHide(); 'success'; } else { 'method_not_found'; }";
        notifyH5(js);
    }

    /**
     * 通知 H5 当前页面是否处理了物理返回键。
     */
    public void notifyOnBackPressed(BackPressedResultCallback callback) {
        // Skips the queue because the answer is needed now; an unusable WebView counts as not
        // consumed.
        if (webView == null || !webView.isAttachedToWindow()) {
            LogUtil.w("WebView 不可用，返回键未消费");
            callback.onResult(false);
            return;
        }
        String js = "window.onBackPressed ? window.onBackPressed() : false";
        webView.evaluateJavascript(js, value -> {
            LogUtil.d("onBackPressed 返回结果: " + value);
            // The callback receives the JSON form of the JS value, so only a boolean true counts
            // as consumed; a missing handler gives "false" and a truthy 1 gives "1", both not
            // consumed.
            callback.onResult("true".equalsIgnoreCase(value));
        });
    }

    /**
     * 供 SportHealthJsBridge 调用，统一跳转原生页面入口。
     */
    public void openNativePage(String targetUrl, String paramData, boolean isClear) {
        // The checker is created lazily and kept; its ready callback opens the standard sport
        // prepare dialog.
        if (checker == null) {
            checker = new SportStartChecker(requireActivity(), this::showSportPrepare);
        }
        // A null targetUrl makes the String switch throw NullPointerException; routes not listed
        // are ignored.
        switch (targetUrl) {
            case "/app/startSportsAction": {
                // Taps within 500 ms of the last accepted one are dropped before any parsing.
                if (isStartSportDebounced()) {
                    return;
                }
                // Empty paramData becomes an empty object and sportsType defaults to 1; malformed
                // JSON makes Gson throw.
                sportsItem = (paramData != null && !paramData.isEmpty())
                        ? gson.fromJson(paramData, JsonObject.class)
                        : new JsonObject();
                int type = sportsItem.has("sportsType")
                        ? sportsItem.get("sportsType").getAsInt()
                        : 1;
                // The ring path needs both the view model and RingConnectionManager to report a
                // connection. ringSportStartPending blocks further starts until cancel, a sport
                // start or a dismiss that clears it.
                if (BluetoothDeviceViewModel.isRingConnected()
                        && RingConnectionManager.isConnected()) {
                    if (ringSportStartPending) {
                        return;
                    }
                    ringSportStartPending = true;
                    UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_workout_start_click");
                    showRingSportPrepareDialog();
                    return;
                }
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_workout_start_click");
                // Non-ring devices go through the checker, which calls showSportPrepare when the
                // device is ready.
                checker.checkDeviceStatus(type);
                break;
            }
            case "/app/deviceDetailPage": {
                // Device detail needs a connected device that also has sport enabled; otherwise a
                // tip dialog explains which condition failed.
                if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
                    checker.showSportCommonTipDialog(getString(R.string.sport_mode_164), null);
                    return;
                }
                if (!commonViewModel.isCurrentDeviceSportEnabled()) {
                    checker.showSportCommonTipDialog(getString(R.string.sport_mode_209), null);
                    return;
                }
                openDeviceDetailPage();
                break;
            }
            case "/app/ai/answer": {
                Intent intent = new Intent(requireContext(), AiHealthExplorationChatActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    private static final long START_SPORT_DEBOUNCE_MS = 500L;
    /**
     * Indexed by sportsType - 1 in mapToRingSportType.
     */
    private static final int[] RING_SPORT_TYPE_LIST = new int[]{5, 8, 9, 10, 7, 11};
    private long lastStartSportClickTimeMs;
    private boolean ringSportStartPending;
    private RingSportPrepareDialogFragment ringSportPrepareDialogFragment;
    /**
     * Wait between asking the ring for its power state and reading the battery level.
     */
    private static final long RING_BATTERY_REFRESH_DELAY_MS = 800L;
    // 戒指开始运动最低电量阈值（%）
    private static final int RING_SPORT_MIN_BATTERY = 30;
    /**
     * Kept as one instance so removeCallbacks can cancel the exact runnable that was posted.
     */
    private final Runnable showRingSportPrepareAfterBatteryRefreshRunnable = this::showRingSportPrepareDialogAfterBatteryRefresh;

    /**
     * 防抖：未超过 500ms 视为重复点击，直接忽略。
     */
    private boolean isStartSportDebounced() {
        // elapsedRealtime is used because wall-clock changes cannot affect it. For example,
        // accepted taps at 10000 and 10600 ms pass, a tap at 10300 is dropped, and a dropped tap
        // does not move the timestamp.
        long nowMs = SystemClock.elapsedRealtime();
        if (nowMs - lastStartSportClickTimeMs < START_SPORT_DEBOUNCE_MS) {
            return true;
        }
        lastStartSportClickTimeMs = nowMs;
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the checker that asked for them.
        checker.onRequestPermissionsResult(requestCode, grantResults);
    }

    //设备运动准备启动运动跳转
    private void showSportPrepare() {
        showSportPrepareDialog();
    }

    private void showSportPrepareDialog() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // Any open prepare dialog is closed first, so only one is ever showing.
        dismissSportPrepareDialog();
        sportPrepareDialogFragment = SportPrepareDialogFragment.newInstance().setCallback(new SportPrepareDialogFragment.Callback() {
            @Override
            public void onReady() {
                startSportRunActivity();
            }

            @Override
            public void onCancel() {
                // 取消不需要处理逻辑
            }

            @Override
            public void onRetry() {
                if (checker != null && sportsItem != null) {
                    int type = sportsItem.has("sportsType")
                            ? sportsItem.get("sportsType").getAsInt()
                            : 1;
                    checker.checkDeviceStatus(type);
                }
            }
        });
        sportPrepareDialogFragment.showDialog(requireActivity());
    }

    private void showRingSportPrepareDialog() {
        if (!isAdded() || getActivity() == null) {
            // Detached fragments clear the pending flag, so the next tap is not blocked.
            ringSportStartPending = false;
            return;
        }
        dismissSportPrepareDialog();
        // Asks the ring for its power state; the check after the delay reads
        // RingConnectionManager.getBatteryLevel().
        ServiceSdkCommandV2.INSTANCE.getInstantPowerState();
        View hostView = rootView != null ? rootView : getView();
        if (hostView == null) {
            // With no host view to post on, the battery check runs at once with whatever level is
            // already known.
            showRingSportPrepareDialogAfterBatteryRefresh();
            return;
        }
        // Removing before posting keeps at most one delayed check pending when this runs again.
        hostView.removeCallbacks(showRingSportPrepareAfterBatteryRefreshRunnable);
        hostView.postDelayed(showRingSportPrepareAfterBatteryRefreshRunnable, RING_BATTERY_REFRESH_DELAY_MS);
    }

    private void showRingSportPrepareDialogAfterBatteryRefresh() {
        if (!isAdded() || getActivity() == null) {
            ringSportStartPending = false;
            return;
        }
        // For example a level of 25 opens the low battery dialog, while 30 or -1 goes straight to
        // the prepare dialog.
        if (RingConnectionManager.getBatteryLevel() >= 0 && RingConnectionManager.getBatteryLevel() < RING_SPORT_MIN_BATTERY) {
            showRingLowBatteryDialog();
            return;
        }
        showRingSportPrepareDialogInternal();
    }

    private void showRingSportPrepareDialogInternal() {
        if (!isAdded() || getActivity() == null) {
            ringSportStartPending = false;
            return;
        }
        dismissSportPrepareDialog();
        // The H5 sportsType is mapped to a ring sport type; onReady starts the ring sport activity
        // and onCancel releases the pending flag.
        ringSportPrepareDialogFragment = RingSportPrepareDialogFragment.newInstance(mapToRingSportType(getCurrentSportsType()))
                .setCallback(new RingSportPrepareDialogFragment.Callback() {
                    @Override
                    public void onReady(int ringSportType, long activityId) {
                        startAiRingSportActivity(ringSportType, activityId);
                    }

                    @Override
                    public void onCancel() {
                        ringSportStartPending = false;
                    }
                });
        ringSportPrepareDialogFragment.showDialog(requireActivity());
    }

    private void showRingLowBatteryDialog() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        View contentView = View.inflate(requireContext(), R.layout.dialog_new_msg, null);
        CommonDialog dialog = new CommonDialog(requireContext(), contentView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.showDialog();

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        TextView tvLeftButton = contentView.findViewById(R.id.btn_cancel);
        TextView tvRightButton = contentView.findViewById(R.id.btn_confirm);

        tvTitle.setVisibility(View.GONE);
        tvMessage.setText(getString(R.string.sport_mode_228));
        tvLeftButton.setText(getString(R.string.cancel));
        tvRightButton.setText(getString(R.string.sport_mode_41));

        // Cancel ends the start attempt and frees the pending flag; confirm continues to the
        // prepare dialog despite the low battery.
        tvLeftButton.setOnClickListener(v -> {
            ringSportStartPending = false;
            dialog.dismissDialog();
        });

        tvRightButton.setOnClickListener(v -> {
            dialog.dismissDialog();
            showRingSportPrepareDialogInternal();
        });
    }

    private void dismissSportPrepareDialog() {
        dismissSportPrepareDialog(false);
    }

    /**
     * Closes both prepare dialogs if they are showing and cancels any delayed battery check. Only
     * lifecycle callers pass true, so internal re-shows keep the ring start marked as pending.
     */
    private void dismissSportPrepareDialog(boolean clearPendingRingState) {
        if (sportPrepareDialogFragment != null && sportPrepareDialogFragment.isAdded()) {
            sportPrepareDialogFragment.dismissAllowingStateLoss();
        }
        sportPrepareDialogFragment = null;
        if (ringSportPrepareDialogFragment != null && ringSportPrepareDialogFragment.isAdded()) {
            // The ring dialog's callback is cleared before it is dismissed.
            ringSportPrepareDialogFragment.clearCallback();
            ringSportPrepareDialogFragment.dismissAllowingStateLoss();
        }
        ringSportPrepareDialogFragment = null;
        View hostView = rootView != null ? rootView : getView();
        if (hostView != null) {
            hostView.removeCallbacks(showRingSportPrepareAfterBatteryRefreshRunnable);
        }
        if (clearPendingRingState) {
            ringSportStartPending = false;
        }
    }

    /**
     * 准备状态加载完成，跳转到运动页面
     */
    private void startSportRunActivity() {
        try {
            // fromType is passed as the altitude flag, defaulting to 0; a field of the wrong JSON
            // type throws, which is caught and logged.
            JsonObject json = sportsItem != null ? sportsItem : new JsonObject();
            int type = json.has("sportsType") ? json.get("sportsType").getAsInt() : 1;
            int supportAltitude = json.has("fromType") ? json.get("fromType").getAsInt() : 0;
            String sportsName = json.has("sportsName") ? json.get("sportsName").getAsString() : "";
            String sportsIconUrl = json.has("sportsIconUrl") ? json.get("sportsIconUrl").getAsString() : "";
            SportRunActivity.startActivity(getActivity(),type, sportsName, sportsIconUrl, supportAltitude);
        } catch (Exception e) {
            LogUtil.e("H5JsBridge open sport error: " + e.getMessage());
        }
    }

    private void startAiRingSportActivity(int ringSportType, long activityId) {
        // Consumes the pending flag, so only the first onReady for a start attempt opens the
        // activity.
        if (!ringSportStartPending) {
            return;
        }
        ringSportStartPending = false;
        try {
            JsonObject json = sportsItem != null ? sportsItem : new JsonObject();
            int type = getCurrentSportsType();
            String sportsName = json.has("sportsName") ? json.get("sportsName").getAsString() : "";
            String sportsIconUrl = json.has("sportsIconUrl") ? json.get("sportsIconUrl").getAsString() : "";
            // The ring sport activity always gets 0 for the altitude flag.
            AiRingSportsActivity.startActivity(requireActivity(), type, sportsName, sportsIconUrl, 0, ringSportType, activityId);
        } catch (Exception e) {
            LogUtil.e("H5JsBridge open ring sport error: " + e.getMessage());
        }
    }

    private int getCurrentSportsType() {
        JsonObject json = sportsItem != null ? sportsItem : new JsonObject();
        // A missing sportsItem or sportsType gives 1.
        return json.has("sportsType") ? json.get("sportsType").getAsInt() : 1;
    }

    private int mapToRingSportType(int sportsType) {
        // For example sportsType 4 maps to index 3 and ring type 10; 0, negative values or
        // anything past the table's six entries fall back to 5.
        int index = sportsType - 1;
        if (index < 0 || index >= RING_SPORT_TYPE_LIST.length) {
            return 5;
        }
        return RING_SPORT_TYPE_LIST[index];
    }

    /**
     * 打开设备详情页，戒指与普通设备分别跳转。
     */
    private void openDeviceDetailPage() {
        // The device id is made sure of first; then a ring opens the ring device page and any
        // other device opens the V2 device page.
        ensureCurrentDeviceId(() -> {
            if (BluetoothDeviceViewModel.isRingConnected()) {
                RingDeviceFragmentContentActivity.staDeviceFragmentContentActivity(requireActivity(), 6);
            } else {
                Intent intent = new Intent(getActivity(), DeviceFragmentContentActivityV2.class);
                intent.putExtra("fragment_tag", 256);
                startActivity(intent);
            }
        });
    }

    private void ensureCurrentDeviceId(@Nullable Runnable nextAction) {
        if (nextAction == null) {
            return;
        }
        String currentDeviceId = commonViewModel.currentDeviceId.getValue();
        // The action runs at once when a device id is already set or there is no connecting device
        // whose MAC could be looked up.
        if (!TextUtils.isEmpty(currentDeviceId)
                || BluetoothDeviceViewModel.connectingDevice == null) {
            nextAction.run();
            return;
        }

        String currentMac = BluetoothDeviceViewModel.connectingDevice.getMac();
        RetrofitRequest.sendGetRequest(
                "http://app.vendor.example/mystery/userdevice/getUserDeviceList",
                MyConnectedDevicesResult.class,
                new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(MyConnectedDevicesResult result) {
                        if (result != null && result.getCode() != null
                                && result.getCode() == 200
                                && result.getData() != null
                                && !TextUtils.isEmpty(currentMac)) {
                            // Entries without a deviceId or id are skipped; the first entry whose
                            // id matches the MAC exactly or ignoring case wins, and its deviceId
                            // is posted as the current id.
                            for (MyConnectedDevicesResult.DataDTO dataDTO : result.getData()) {
                                if (dataDTO == null || dataDTO.getDeviceId() == null
                                        || TextUtils.isEmpty(dataDTO.getId())) {
                                    continue;
                                }
                                if (TextUtils.equals(currentMac, dataDTO.getId())
                                        || TextUtils.equals(currentMac.toLowerCase(), dataDTO.getId().toLowerCase())) {
                                    commonViewModel.currentDeviceId.postValue(String.valueOf(dataDTO.getDeviceId()));
                                    break;
                                }
                            }
                        }
                        // The action runs after both a successful reply and a failed request, so a
                        // missing id never blocks navigation.
                        nextAction.run();
                    }

                    @Override
                    public void onAfterFailure() {
                        nextAction.run();
                    }
                });
    }

    //H5 通过 jsbridge 触发设备数据同步
    public void deviceStartUpdataAction() {
        if (webView == null) {
            return;
        }
        // A connected ring uses the ring sync manager; if any sync is already running, a toast is
        // shown instead.
        if (isRingHealthSyncAvailable()) {
            if (isHealthHistorySyncing()) {
                ToastUtils.show(getString(R.string.sport_mode_174));
            } else {
                tryStartHealthHistorySync();
            }
            return;
        }
        Log.e("aaaa", "当前h5同步1202");
        // 支持睡眠模式的设备直接开始睡眠报告同步
        if (getCurrentConnectedProductForSportHealth() != null &&  getCurrentConnectedProductForSportHealth().getSupportSleepMode() == 1) {
            if (isHealthHistorySyncing()) {
                ToastUtils.show(getString(R.string.sport_mode_174));
            } else {
                sleepPageSyncRequested = true;
                bluetoothDeviceViewModel.startSleepReportSync();
            }
            return;
        }
        // A throwaway checker with no ready callback is used only for its connection check and
        // prompt.
        SportStartChecker checker = new SportStartChecker(requireActivity(), null);
        // 检测设备连接状态
        boolean connected = checker.checkDeviceConnectStatus();
        if (!connected) {
            return;
        }
        if (isHealthHistorySyncing()) {
            ToastUtils.show(getString(R.string.sport_mode_174));
            return;
        }
        tryStartHealthHistorySync();
    }

    /**
     * 当前是否有普通设备或戒指的健康历史同步在执行。
     */
    private boolean isHealthHistorySyncing() {
        // True when the device sync, the ring sync or the sleep report sync is running, so each
        // entry point refuses to start a second sync.
        return HealthHistorySyncManager.getInstance().isSyncing()
                || RingHealthHistorySyncManager.getInstance().isSyncing()
                || bluetoothDeviceViewModel.isSleepReportSyncRunning;
    }

    /**
     * 判断当前是否是戒指健康历史同步。
     */
    private boolean isRingHealthSyncAvailable() {
        // Both the view model flag and RingConnectionManager must report a ring connection.
        return BluetoothDeviceViewModel.isRingConnected() && RingConnectionManager.isConnected();
    }

    /**
     * 按当前已连接设备类型触发健康历史同步，避免戒指连接时错误走普通健康表同步。
     */
    private boolean tryStartHealthHistorySync() {
        if (isRingHealthSyncAvailable()) {
            // Returns whether the manager accepted the start; the callers here ignore the returned
            // flag.
            return RingHealthHistorySyncManager.getInstance().tryStartSync();
        }
        return HealthHistorySyncManager.getInstance().tryStartSync();
    }

    /**
     * 供 SportHealthJsBridge 调用测量弹窗，原生弹窗透出在 H5 之上。
     */
    public void measureHealthAction(int type) {
        // Ring connection is decided by RingConnectionManager alone, and the ring dialog opens
        // without a connection check.
        if (RingConnectionManager.isConnected()) {
            showRingMeasureDialog(type);
            return;
        }
        SportStartChecker checker = new SportStartChecker(requireActivity(), null);
        // The check and the dialog are posted to the UI thread, whatever thread calls this method.
        requireActivity().runOnUiThread(() -> {
            // 检测设备连接状态
            boolean connected = checker.checkDeviceConnectStatus();
            if (!connected) {
                return;
            }
            showMeasureDialog(type);
        });
    }

    /**
     * 设置设备运动目标（步数、距离、卡路里）
     */
    public void setDeviceSportGoal(int actionTarget, float actionKmTarget, int actionKCalorieTarget) {
        if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
            ToastUtils.show(getString(R.string.sport_mode_35));
            return;
        }
        // Ring goals are sent first and do nothing unless a ring is connected; the band commands
        // below are built only when BluetoothDeviceViewModel.isConnected() is true.
        setRingTarget(actionTarget, actionKmTarget, actionKCalorieTarget);
        if (!BluetoothDeviceViewModel.isConnected()) {
            return;
        }
        boolean isError = false;
        // 设置距离目标，单位：米
        if (actionKmTarget > 0) {
            // Kilometres become whole metres by truncation; for example 3.5 km gives 3500 m.
            int distanceMeter = (int) (actionKmTarget * 1000);
            String command = SportsDeviceCommandUtil.setDistanceTarget(distanceMeter);
            LogUtil.d("设置距离目标：" + distanceMeter + "米，指令：" + command);
        } else {
            isError = true;
        }

        // 设置卡路里目标
        if (actionKCalorieTarget > 0) {
            // The calorie value is scaled by 1000 for the command; for example 300 gives 300000.
            int calorieCommandValue = actionKCalorieTarget * 1000;
            String command = SportsDeviceCommandUtil.setCalorieTarget(calorieCommandValue);
            LogUtil.d("设置卡路里目标：" + actionKCalorieTarget + "卡，指令：" + command);
        } else {
            isError = true;
        }

        // 设置步数目标，单位：步
        if (actionTarget > 0) {
            String command = SportsDeviceCommandUtil.setStepTarget(actionTarget);
            LogUtil.d("设置步数目标：" + actionTarget + "步，指令：" + command);
        } else {
            isError = true;
        }

        // Each positive target still gets its command built and logged even when another target is
        // zero or negative; isError only changes the final log line.
        if (isError) {
            LogUtil.d("运动目标参数错误");
        } else {
            LogUtil.d("运动目标设置已发送");
        }
    }

    private void setRingTarget(int actionTarget, float actionKmTarget, int actionKCalorieTarget) {
        if (!RingConnectionManager.isConnected()) {
            return;
        }
        ActivityGoals activityGoals = new ActivityGoals();
        // Only positive targets are set on the goals object.
        if (actionTarget > 0) {
            activityGoals.setStepGoals(actionTarget);
        }
        if (actionKCalorieTarget > 0) {
            activityGoals.setCaloriesGoals(actionKCalorieTarget);
        }
        if (actionKmTarget > 0) {
            activityGoals.setDistanceGoals(actionKmTarget);
        }
        ServiceSdkCommandV2.INSTANCE.setActivityGoals(activityGoals, new BCallback() {
            @Override
            public void result(boolean success) {
                LogUtil.d("设置每日活动目标结果：" + success);
                if (!success) {
                    return;
                }
                // After a successful write the current goals are read back from the ring and
                // logged.
                ServiceSdkCommandV2.INSTANCE.getCurrentActivityGoals(new ActivityGoalsCallback() {
                    @Override
                    public void ActivityGoals(ActivityGoals bean) {
                        if (bean == null) {
                            return;
                        }
                        LogUtil.d("当前每日活动目标 step:" + bean.getStepGoals()
                                + ":calories:" + bean.getCaloriesGoals()
                                + ":distance:" + bean.getDistanceGoals());
                    }
                });
            }
        });
    }

    /**
     * H5下载图片base64字符串到本地相册
     */
    public void downloadImageAndCallBack(String base64Str) {
        if (TextUtils.isEmpty(base64Str)){
            ToastUtils.show("图片地址无效");
            return;
        }
        // Only strings that start with data:image are accepted; anything else gets the invalid
        // image toast.
        if (base64Str.startsWith("data:image")) {
            executorService.execute(()->{
                try {
                    File localFile = saveBase64Image(base64Str);
                    // Decoding, saving and the result toast all happen on the executor thread; any
                    // exception ends in the failure toast.
                    if (!localFile.exists()){
                        LogUtil.d("图片处理失败");
                        showToast(getString(R.string.sport_mode_507));
                        return;
                    }
                    showToast(getString(R.string.sport_mode_506));
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getString(R.string.sport_mode_507));
                }
            });
        } else {
            ToastUtils.show("图片地址无效");
            return;
        }
    }

    /**
     * H5调用方法判断是否微信好友分享或微信圈分析或微博分享
     */

    public void onNativeShareImage(String type, String shareUrl){
        if (TextUtils.isEmpty(shareUrl)){
            showToast(getString(R.string.sport_mode_507));
            LogUtil.d("图片地址无效");
            return;
        }
        executorService.execute(()->{
            try {
                Bitmap bitmap;
                // Everything up to the first comma is dropped, so a data URL header is removed; a
                // string without a comma is decoded whole.
                String base64Data = shareUrl.contains(",") ? shareUrl.substring(shareUrl.indexOf(",") + 1) : shareUrl;
                byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                // Undecodable data throws here and is reported by the catch as a share failure
                // with the exception message.
                if (bitmap == null) throw new Exception("无法解码图片数据");

                shareImage(bitmap,type);

            } catch (Exception e) {
                LogUtil.e("dealImage error: " + e.getMessage());
                showToast("分享失败: " + e.getMessage());
            }
        });
    }

    private File saveBase64Image(String base64Data) throws Exception {
        // 1. 解码Base64数据
        String base64Image = base64Data.contains(",") ? base64Data.substring(base64Data.indexOf(",") + 1) : base64Data;
        // Same header stripping as the share path; Base64.decode throws on malformed input, and
        // the caller turns that into a toast.
        byte[] imageBytes = Base64.decode(base64Image, Base64.DEFAULT);

        // 2. 转换为Bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (bitmap == null) throw new Exception("无法解码图片数据");

        // 3. 保存到指定目录
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Files go under DCIM/SportsShare, created when missing, named with the current
        // millisecond time.
        File albumDir = new File(dir, "SportsShare");
        if (!albumDir.exists()){
            albumDir.mkdirs();
        }
        String fileName = "share_" + System.currentTimeMillis() + ".png";
        File imageFile = new File(albumDir, fileName);

        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos); // 直接保存
            fos.flush();
        }

        // 4. 释放Bitmap内存
        bitmap.recycle();

        // 5. 通知相册更新
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The media scanner broadcast makes the new file show up in the gallery.
        scanIntent.setData(Uri.fromFile(imageFile));
        requireContext().sendBroadcast(scanIntent);
        return imageFile;
    }

    /**
     * 分享图片处理
     */
    private void shareImage(Bitmap bitmap, String type) {
        // Only the three known type strings share; any other type is ignored without feedback.
        switch (type) {
            case "WXFriend":
                weChatManager.wechatSharePic(bitmap, false);
                break;
            case "WXCircle":
                weChatManager.wechatSharePic(bitmap, true);
                break;
            case "WBShare":
                weBoManager.weboSharePic(bitmap);
                break;
        }
    }

    /**
     * 显示Toast提示
     */
    private void showToast(String message) {
        // Switches to the UI thread for the toast; when detached from an activity the message is
        // dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() ->
                            ToastUtils.show(message)
            );
        }
    }

    /**
     * 展示健康测量弹窗，仅支持类型 1 和 2。
     */
    private void showMeasureDialog(int type) {
        if (!isAdded()) {
            return;
        }
        // Only measurement types 1 and 2 open a dialog; any other type shows an unsupported toast.
        switch (type) {
            case 1:
                HealthMeasureDialogFragment.newInstance(1)
                        .showDialog(requireActivity());
                break;
            case 2:
                HealthMeasureDialogFragment.newInstance(2)
                        .showDialog(requireActivity());
                break;
            default:
                ToastUtils.show(getString(R.string.sport_mode_165));
                break;
        }
    }

    private void showRingMeasureDialog(int type) {
        if (!isAdded()) {
            return;
        }
        int ringType;
        // Types 2 and 6 pass through; every other type opens the ring dialog as type 1.
        switch (type) {
            case 2:
                ringType = 2;
                break;
            case 6:
                ringType = 6;
                break;
            default:
                ringType = 1;
                break;
        }
        RingMeasureDialogFragement.newInstance(ringType).showDialog(requireActivity());
    }


    /**
     * Handles pay and auth results on the main looper; the pay result is turned into a quoted
     * success or fail string and passed to the callback named by callBackMethod.
     */
    public static class MyHandler extends Handler {
        private H5PageFragment fragment;

        public MyHandler(WeakReference<H5PageFragment> weakReference) {
            this.fragment = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /** 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。 */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    /** 判断resultStatus 为9000则代表支付成功 */
                    if (TextUtils.equals(resultStatus, "9000")) {
                        fragment.success = "success";
                        EventBusUtil.postMessage(new CommonMessageWrap(8000,""));
                        ToastUtils.show(R.string.member_pay_success);
                    } else {
                        fragment.success = "fail";
                        ToastUtils.show(R.string.member_pay_error);
                    }
                    // JSONObject.quote turns the outcome into a JS string literal such as
                    // "success".
                    String js = "if(window." + fragment.callBackMethod + ") { window." + fragment.callBackMethod + "(" + JSONObject.quote(fragment.success) + "); 'success'; } else { 'method_not_found'; }";
                    fragment.notifyH5(js);
                    break;
                }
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

    private void initGooglePay() {
        billingManager = BillingManager.getInstance();
        // Unfinished purchases are processed only after the billing connection is set up.
        billingManager.startConnection(() -> billingManager.processUnfinishedPurchases());
        billingManager.isGooglePayReadyLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
    }

    @Override
    public void payV2(String orderInfo) {
        // PayTask.payV2 blocks until payment ends, so it runs on a new thread and hands its result
        // map to myHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(requireActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void sign(String orderInfo,long orderId) {
        // The order id is kept for the query in onActivityResult; orderInfo is opened as a URI,
        // and when no app can handle it a toast asks the user to install Alipay.
        mSignOrderId = orderId;
        try {
            Intent intent =   new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(orderInfo));
            if (intent.resolveActivity(requireContext().getPackageManager()) != null){
                startActivityForResult(intent,101);
            }else {
                ToastUtils.showLong("请安装支付宝应用");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 queries the sign result whatever resultCode comes back, as long as an order
        // id was stored.
        if (requestCode == 101 && mSignOrderId > 0) {
            newMemberViewModel.querySign(mSignOrderId);
        }
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (TextUtils.isEmpty(scanCodeCallBack)) {
                LogUtil.w("REQUEST_CODE_SCAN 回调方法为空，跳过回调");
                return;
            }
            // A missing scan result becomes an empty string, and quoting turns it into a JS string
            // literal before it is passed to the page.
            String result = data != null ? data.getStringExtra("SCAN_RESULT") : null;
            if (result == null) result = "";
            String jsonEncodedResult = JSONObject.quote(result);
            String js = "(function(){ if(window." + scanCodeCallBack + ") { window." + scanCodeCallBack + "(" + jsonEncodedResult + "); return 'success'; } return 'method_not_found'; })();";
            notifyH5(js);
        }
    }

    @Override
    public void googlePayLunchPurchaseFlow(String orderId, String googleProductId, int googleProductType, String tradeNo) {
        googlePayLaunch(orderId, googleProductId, googleProductType, tradeNo);
    }

    private void googlePayLaunch(String orderId, String googleProductId, int googleProductType, String tradeNo) {
        // Product details are fetched asynchronously; when none come back the user sees a toast
        // and no purchase flow starts.
        billingManager.getProductDetail(googleProductId, googleProductType, productDetails -> {
            if (productDetails == null) {
                ToastUtils.show("商品不存在，无法从Google后台拉取商品");
                return;
            }
            goLaunchGooglePay(productDetails, orderId, tradeNo);
        });
    }

    private void goLaunchGooglePay(ProductDetails productDetails, String orderId, String tradeNo) {
        // The listener is set just before launch, so this fragment receives the purchase outcome.
        billingManager.setGooglePayListener(googlePayListener);
        billingManager.launchPurchaseFlowCalmevik(requireActivity(), productDetails, orderId, mOrderType, tradeNo);
    }

    private GooglePayListener googlePayListener = new GooglePayListener() {
        @Override
        public void googlePayFinish(String orderNo, int productType) {
            // Both listener paths quote the outcome before splicing it into the callback script.
            success = JSONObject.quote("success");
            String js = "if(window." + callBackMethod + ") { window." + callBackMethod + "(" + success + "); 'success'; } else { 'method_not_found'; }";
            notifyH5(js);
            EventBusUtil.postMessage(new CommonMessageWrap(8000,""));
            ToastUtils.show(R.string.member_pay_success);
        }

        @Override
        public void queryProductDetailsError() {
            success = JSONObject.quote("fail");
            String js = "if(window." + callBackMethod + ") { window." + callBackMethod + "(" + success + "); 'success'; } else { 'method_not_found'; }";
            notifyH5(js);
            ToastUtils.show(R.string.member_pay_error);
        }
    };

    public void onPayStateOrder(int orderType, int skuId, String googleProductId, String callBackMethod) {
        // Stores the callback name and order type for the result paths. The first argument is 2
        // when Google Play billing is ready and a product id is given, otherwise 1 with an empty
        // product id.
        this.callBackMethod = callBackMethod;
        mOrderType = orderType;
        if (BillingManager.getInstance().isGooglePayReady() && !TextUtils.isEmpty(googleProductId)) {
            newMemberViewModel.getPayOrder(2, orderType, skuId, googleProductId);
        } else {
            newMemberViewModel.getPayOrder(1, orderType, skuId, "");
        }
    }

    /**
     * H5 调起扫码，获得相机权限后打开扫码页，结果通过 callBackMethod 回调给 H5
     */
    public void onStartScanCode(String callBackMethod) {
        ((BaseActivity) getActivity()).getCameraPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                // The callback name is stored only once the permission is granted, so a denied
                // request keeps the previous value.
                scanCodeCallBack = callBackMethod;
                Intent intent = new Intent(requireActivity(), QRScanChangeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(requireActivity(), getString(2132018668));
            }
        }, getString(2132018689));
    }

    /**
     * H5向原生发送海报事件，当前未处理
     * @param posterName 海报事件名称
     * @param poster 携带的海报数据
     */
    public void onH5PostMessage(String posterName, String poster) {

    }

    /**
     * consumed is true only when the page's onBackPressed returned true; false lets the activity
     * finish.
     */
    public interface BackPressedResultCallback {
        void onResult(boolean consumed);
    }

}
