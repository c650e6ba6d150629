/*
 * Hosts the app's tabbed main screen and acts as the hub for BLE device connections, the AI voice
 * socket service, the device status notification and app updates. onCreate wires up view models
 * and builds the ViewPager tabs. Several view models are keyed on the application instance, so
 * other screens share them. onCreate also registers EventBus, starts a 5-second timer that keeps
 * trying one-click or last-device reconnection, and initialises push, maps, billing and the
 * heartbeat websocket. Connect and disconnect events arrive through LiveData observers and
 * EventBus codes; they update static connection state and refresh an ongoing RemoteViews
 * notification. Device wake-up events either open the AI calling screen at once or queue a pending
 * wake-up, which runs once the socket service has bound.
 */
package com.fenmelor.calmevik;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.fastblelib.utils.HexUtil;
import com.fenmelor.calmevik.appV2.aiBrain.AiBrainFragment;
import com.fenmelor.calmevik.appV2.ring.AiRingSportsActivity;
import com.fenmelor.calmevik.appV2.ring.guide.RingGuideTipsDialogHelper;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiRobotMainFragment;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneDataProvider;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneItem;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiSettingCache;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bean.TemporaryBindFailedCard;
import com.fenmelor.calmevik.bluetooth.A2DPManager;
import com.fenmelor.calmevik.bluetooth.OneClickConnectionUtils;
import com.fenmelor.calmevik.databinding.ActivityMainBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.network.AutoUpdater;
import com.fenmelor.calmevik.network.result.AppUpdateResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.network.result.OpenActivePopupBean;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.MusicModeFragment;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.alarm.AudioPlayerManager;
import com.fenmelor.calmevik.newui.mainUI.MainViewPagerAdapter;
import com.fenmelor.calmevik.newui.mine.CloudSpaceViewModel;
import com.fenmelor.calmevik.newui.mine.FunctionSettingFragment;
import com.fenmelor.calmevik.newui.mine.MineNewUIFragment;
import com.fenmelor.calmevik.newui.points.PointsCenterActivity;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepClockMusicPlayActivity2;
import com.fenmelor.calmevik.newui.socketAI.AIChatVM;
import com.fenmelor.calmevik.newui.sports.H5PageFragment;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.SportsH5UpdateManager;
import com.fenmelor.calmevik.newui.sports.device.RingSportRecoveryDialogHelper;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.room.aimusic.DownloadDatabase;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.CalmevikShopRecommendTabFragment;
import com.fenmelor.calmevik.ui.device.AddDeviceActivity;
import com.fenmelor.calmevik.ui.device.DevicesShowActivity;
import com.fenmelor.calmevik.ui.device.ScanOrShowProductActivity;
import com.fenmelor.calmevik.ui.device.ScanningInProductActivity;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.fenmelor.calmevik.ui.home.HomeFragment;
import com.fenmelor.calmevik.ui.home.HomeViewModel;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.fenmelor.calmevik.ui.sleephelp.FragmentSleepHome;
import com.fenmelor.calmevik.ui.youzan.YouzanFragment;
import com.fenmelor.calmevik.ui.youzan.YouzanHelper;
import com.fenmelor.calmevik.util.AssetsAudioPlayer;
import com.fenmelor.calmevik.util.AutoReconnectBlockManager;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.util.HideUtil;
import com.fenmelor.calmevik.util.CalmevikProductDisplayUtil;
import com.fenmelor.calmevik.util.ThemeManager;
import com.fenmelor.calmevik.widget.DeviceUserGuideDialog;
import com.fenmelor.calmevik.widget.DialogHomeShow;
import com.fenmelor.calmevik.widget.SlideButton;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.bean.SportStatus;
import com.obdevex.ringsdk.callback.SportStatusCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.calmevik.common.BaseApp;
import com.calmevik.common.MyCalmevikApp;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnPreinstallationListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.mySocket.HeartWsManager;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AppColorUtils;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.CommonUserManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FoldableUtils;
import com.calmevik.common.util.InstallUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;
import com.calmevik.magic_voice.database.DatabaseHelper;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Scoped to this activity. Its LiveData flags decide which bottom navigation items are visible
     * and whether the box tab shows the health or the shop icon. appCheckUpdate feeds
     * mUpdateResult, which can open the forced update dialog.
     */
    private MainViewModel mMainViewModel;
    /**
     * Keyed on MyApplication.getInstance(), as are the Bluetooth, blind box, cloud space, AI music
     * and setting view models. They outlive this activity and are shared with any screen that uses
     * the same owner. mMainViewModel, homeViewModel, exoPlayerAudioModel and viewModel are scoped
     * to this activity instead.
     */
    private ChargingbinViewModel chargingbinViewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private BlindBoxViewModel blindBoxViewModel;
    private HomeViewModel homeViewModel;
    private CloudSpaceViewModel cloudSpaceViewModel;
    private ExoPlayerAudioModel exoPlayerAudioModel;
    /**
     * Busy-tone audio URL, taken from the first entry of the chat speaker list in initData. Event
     * 8013 plays it when a device wake-up is refused. It stays null until that list arrives.
     */
    private String playUrl;
    /**
     * ViewPager page indices, in the order initView adds fragments: 0 home, 1 AI brain, 2 music or
     * sleep, 3 shop, 4 mine, 5 sports health. The values 0 to 4 are also used directly as
     * positions in the bottom navigation menu through getItem.
     */
    private static final int INDEX_TAB_HOME = 0;
    private static final int INDEX_TAB_CHAT = 1;
    private static final int INDEX_TAB_AI_MUSIC = 2;
    private static final int INDEX_TAB_BOX = 3;
    private static final int INDEX_TAB_SETTING = 4;
    /**
     * Page 5 has no menu item of its own. changeFragment shows it instead of page 3 when the box
     * tab is chosen while sport health mode is on.
     */
    private static final int INDEX_TAB_SPORTS_HEALTH = 5;
    /**
     * Shares the value 2 with INDEX_TAB_AI_MUSIC. That pager slot holds either MusicModeFragment
     * or FragmentSleepHome, chosen once in initView from mIsShowAiMusicOrSleep.
     */
    private static final int INDEX_TAB_SLEEP = 2;
    /**
     * Logical tab index last passed to changeFragment. It stays 3 even while page 5 is on screen.
     * Tab styling, the back-press rules and the configuration refresh all read it, and it is
     * static, so other classes can read it too.
     */
    public static int currentIndex;
    private ActivityMainBinding binding;
    /**
     * The same view as binding.navView, cached in initView. The colour updates and event 8002 use
     * this field, and both guard against it being null.
     */
    private BottomNavigationView navView;
    private WeChatManager weChatManager;
    /**
     * Supplies the chat speaker list observed in initData. Its first entry gives the busy-tone
     * URL.
     */
    private AIChatVM viewModel;
    //监听播放
    private AiMusicPlayerService playerService;
    /**
     * Becomes true only inside onServiceConnected. Until then every bindCalmevikAiSocketServiceIfNeed
     * call issues another bind request.
     */
    private boolean isCalmevikAiSocketServiceBound = false;
    /**
     * Set only when bindSocketService reports that the bind request was accepted, which can happen
     * before any connection arrives. unbindCalmevikAiSocketServiceIfNeed checks it so that a
     * request still pending at destroy time is passed to unbindService.
     */
    private boolean isCalmevikAiSocketServiceBindRequested = false;
    /**
     * Non-null only between onServiceConnected and a disconnect or unbind. Every caller
     * null-checks it; getCalmevikAiSocketService hands it to other classes.
     */
    private CalmevikAiSocketService calmevikAiSocketService;
    /**
     * Always created in initView, but it becomes page 0 only when HideUtil.isNeedHide() is false.
     * onBackPressed lets it consume back presses for its drawer.
     */
    private CalmevikAiRobotMainFragment calmevikAiRobotMainFragment;
    private final ServiceConnection calmevikAiSocketServiceConnection = new ServiceConnection() {
        // Accepts only CalmevikAiSocketService.LocalBinder. Any other binder is logged and
        // dropped, and the bound flag stays false, so a later bindCalmevikAiSocketServiceIfNeed
        // call asks again.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (!(service instanceof CalmevikAiSocketService.LocalBinder)) {
                LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 绑定新 Socket 服务失败，binder 类型不匹配");
                return;
            }
            calmevikAiSocketService = ((CalmevikAiSocketService.LocalBinder) service).getService();
            // The service reference must be stored before the pending wake-up is resumed, because
            // startPendingDeviceWakeupIfNeed returns early while it is null.
            isCalmevikAiSocketServiceBound = true;
            LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 已绑定新 Socket 服务");
            // 服务绑定后继续处理挂起的设备后台唤醒
            startPendingDeviceWakeupIfNeed();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the connected state is reset here. isCalmevikAiSocketServiceBindRequested stays
            // true, so onDestroy still calls unbindService for this connection.
            LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 新 Socket 服务连接断开");
            // Clearing the flag lets the next bindCalmevikAiSocketServiceIfNeed call request a fresh
            // bind.
            calmevikAiSocketService = null;
            isCalmevikAiSocketServiceBound = false;
        }
    };
    /**
     * When true, setBottomNavigationViewVisibility(true) leaves the bar hidden. Nothing in this
     * class assigns it; other classes set it through the static field.
     */
    public static boolean isShowingAIMusicNavigation;

    /**
     * Copied from the player service's playing LiveData 200 ms after each change. It picks the
     * play or pause icon on the AI music tab.
     */
    private boolean isMusicPlaying = false;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Window for the double back press exit. For example, presses at 10,000 ms and 11,500 ms
     * finish all activities. Presses at 10,000 ms and 12,500 ms only show the toast again and
     * restart the window.
     */
    private static final long INTERNAL_TIME = 2000;
    private long exitTime = 0;
    /**
     * One id is used by setupNotification, refreshNotification and cancelNotice, so each update
     * replaces the same ongoing notification rather than adding another.
     */
    private static final int notificationId = 1001;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;
    private NotificationCompat.Builder mNotificationBuilder;
    /**
     * After event 250 starts a manual scan, every automatic reconnect path skips its work for 15
     * s. For example, an event at t = 100,000 ms blocks them until t = 115,000 ms.
     */
    private static final long MANUAL_SCAN_CONNECT_BLOCK_MS = 15000L;
    /**
     * refreshRemoteConfigOnReconnect ignores calls that come less than 2.5 s after the last one it
     * accepted.
     */
    private static final long RECONNECT_REFRESH_DEBOUNCE_MS = 2500L;
    /**
     * Runs on the main looper, so network callbacks, which the system delivers off the main
     * thread, do their refresh work on the UI thread. onDestroy clears its queue.
     */
    private final Handler reconnectRefreshHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private boolean isNetworkCallbackRegistered = false;
    private boolean isReconnectRefreshInFlight = false;
    private long lastReconnectRefreshAt = 0L;
    /**
     * Set when the network is lost or a refresh is attempted while offline. When an accepted
     * refresh finishes its 3 s in-flight period, a set flag triggers one more refresh.
     */
    private boolean pendingReconnectRefresh = false;
    /**
     * Epoch milliseconds until which automatic reconnects are suppressed. Zero, the initial value,
     * means no block.
     */
    private long manualScanConnectBlockUntil = 0L;
    /**
     * The last device name written to the notification. Once the device is gone, the notification
     * can still show an offline state with that name. Logout clears it.
     */
    private String lastDeviceName = "";
    /**
     * MAC, or name when the MAC is empty, of the device whose connect-success handling already
     * ran. Repeated success callbacks for it are ignored until a disconnect with the same key
     * clears it.
     */
    private String handledBleConnectionDeviceKey = "";
    // 是否显示 AI 音乐模块（否则显示助眠模块）
    private boolean mIsShowAiMusicOrSleep = true;
    private boolean isFirstShowGetBLEPermissionDialogSet = true;

    private SettingViewModel settingViewModel;
    /**
     * Computed in moduleShow from language, environment, hide rules and mall status. It feeds the
     * box tab visibility.
     */
    public boolean mIsShowBlind;
    private boolean mIsShowMusicTab;
    /**
     * Records whether CommonMessageWrap 228 has been posted since MusicModeFragment was created.
     * It is reset to false when that fragment is built and set true the first time the music tab
     * is opened.
     */
    public static boolean isMusic;
    /**
     * True after a device wake-up is accepted, false after one is refused. Event 8019 reports it
     * back to the device as one of two commands.
     */
    public static boolean isS7SAI;
    /**
     * Set by the background wake-up branches of event 8013. checkToGoAIChat consumes it on the
     * next resume and opens the calling screen.
     */
    public static boolean isS7SToShowAIChat;
    /**
     * Set by event 181 while the app is not visible. checkToGoAIChatCopyActivity consumes it on
     * the next resume.
     */
    private boolean isNeedToShowAIChat = false;
    /**
     * True from onResume until onPause. Events 8010, 8013, 229 and 300 use it to decide whether to
     * act now.
     */
    public static boolean isMainActivityForeground;

    /**
     * A wake-up call waiting for the socket service. startPendingDeviceWakeupIfNeed clears it when
     * it starts the call, and pendingDeviceWakeupScene supplies the scene it is started with.
     */
    private boolean pendingDeviceWakeupStart;
    private int pendingDeviceWakeupScene = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and again on every configuration change, so the foldable
        // state is refreshed before layouts are built.
        FoldableUtils.isFoldable(this);
        super.onCreate(savedInstanceState);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The returned value is not used here. The call only refreshes the static channel field.
        getChannelFromAndroidManifest();
        EventBusUtil.register(this);
        weChatManager = new WeChatManager(this);
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        blindBoxViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BlindBoxViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        cloudSpaceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CloudSpaceViewModel.class);
        cloudSpaceViewModel.getUserCloudDetails();
        // Binding this early lets the socket service connection arrive before any device wake-up
        // event needs it.
        bindCalmevikAiSocketServiceIfNeed();

        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        exoPlayerAudioModel.initExoPlayer(BaseApp.app);
        viewModel = new ViewModelProvider(this).get(AIChatVM.class);
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        settingViewModel = new ViewModelProvider(MyApplication.getInstance()).get(SettingViewModel.class);
        settingViewModel.getUserInfo();
        // The binding must be inflated and set before initView, because initView reads the
        // navigation menu and the pager from it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must come before moduleShow and initObserver. It builds the fragments, fixes
        // mIsShowAiMusicOrSleep and sets the navigation listeners that those calls rely on.
        initView();
        initData();
        moduleShow();
        // 初始化蓝牙
        initBT();
        // 设置观察者
        initObserver();
        // The response comes back through the getSystemConfigResultData observer registered in
        // initObserver just above. That observer then runs checkUpdate and moduleShow.
        commonViewModel.getSystemConfig();
        commonViewModel.getNetAIUI_SN();
        initWhiteNavigationBar();
        setHomeFragment();
        // The map SDK is told that privacy consent is given before it is initialised. An
        // initialisation exception is only printed, and onCreate carries on.
        try {
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
        AMapLocationClient.updatePrivacyShow(MyApplication.getInstance(), true, true);
        AMapLocationClient.updatePrivacyAgree(MyApplication.getInstance(), true);
        AMapUtilCoreApi.setCollectInfoEnable(false);

        // Sends gesture and button back presses to the onBackPressed override below. That override
        // never calls super, so it does not loop back into the dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        });
        initProduct();
        // The reconnect timer keeps running until onDestroy cancels it through pauseTimer.
        startTimer();
        // The wake-up service is bound at creation only when voice wake-up is switched on.
        // checkToStartWakeup binds it again on resume if the binder is still missing.
        if (DidoUserManager.getInstance().isToggleVoiceWakeup()){
            bindAIChatWakeupService();
        }
        requestPushNotificationPermissionIfNeeded();
        // Sets the push alias and reports app info. If the registration id is still empty, it
        // retries once after 3 s.
        syncPushRegistrationInfo("MainActivity#onCreate");
        createWorkNoticeChannel();
        mMainViewModel.appCheckUpdate();
        LogUtil.d("test===>MainActivity onCreate sHA1:"+AppUtil.sHA1(this));
        LogUtil.d("test===>MainActivity onCreate getApkMD5:"+AppUtil.getApkMD5(this));
        initWsManager();
        initGooglePay();
        // The launch intent is passed to the push intent helper here; later intents go through
        // onNewIntent.
        MainActivityPushIntentHelper.handle(this, getIntent(), "onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest one rather
        // than the one that first created the activity.
        setIntent(intent);
        MainActivityPushIntentHelper.handle(this, intent, "onNewIntent");
    }

    private void initGooglePay() {
        // The lambda runs only after the billing connection has been made. Purchases left
        // unfinished earlier are reprocessed only at that point.
        BillingManager billingManager = BillingManager.getInstance();
        // 连接Google Play
        billingManager.startConnection(() -> {
            // 连接成功后，补发未完成的订单
            billingManager.processUnfinishedPurchases();
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshMainLayoutAfterConfigurationChanged(newConfig);
    }

    /**
     * Runs after the activity handles a configuration change itself, such as a fold or unfold. It
     * reapplies the status bar style and the current tab's layout, then re-requests insets and
     * layout one frame later.
     */
    private void refreshMainLayoutAfterConfigurationChanged(Configuration newConfig) {
        FoldableUtils.isFoldable(this);
        getResources();
        LogUtil.d(TAG + "test==>CalmevikAi：MainActivity配置变化，刷新折叠屏布局，screenWidthDp="
                + newConfig.screenWidthDp + "，screenHeightDp=" + newConfig.screenHeightDp
                + "，smallestScreenWidthDp=" + newConfig.smallestScreenWidthDp
                + "，densityDpi=" + newConfig.densityDpi
                + "，currentIndex=" + currentIndex);
        if (binding == null) {
            return;
        }
        setImmersionBarByTheme();
        // Reapplies the pager constraint, colours and bottom padding for the current tab under the
        // new screen size.
        changeBottomUI(currentIndex);
        // Deferred with post so the pass runs after the new configuration is laid out. binding is
        // checked again because the posted code runs later.
        binding.getRoot().post(() -> {
            if (binding == null) {
                return;
            }
            ViewCompat.requestApplyInsets(binding.getRoot());
            binding.getRoot().requestLayout();
            if (binding.container != null) {
                binding.container.requestLayout();
                binding.container.invalidate();
            }
            if (binding.viewPager != null) {
                binding.viewPager.requestLayout();
                binding.viewPager.invalidate();
            }
            if (binding.navView != null) {
                binding.navView.requestLayout();
                binding.navView.invalidate();
            }
            LogUtil.d(TAG + "test==>CalmevikAi：MainActivity折叠屏布局刷新完成，currentIndex=" + currentIndex);
        });
    }

    /**
     * Static setup of the heartbeat websocket. It reads the token and uid from preferences,
     * defaulting to "" and 0, builds the request headers, then calls init, updateHeaders and
     * connectIfNeeded in that order. The stored uid must be an Integer for the cast to succeed.
     */
    private static void initWsManager() {
        // 获取 HeartWsManager 单例实例
        HeartWsManager instance = HeartWsManager.getInstance();
        // 准备 WebSocket 管理器所需的头部参数
        Map<String, String> headers = new HashMap<>();
        String token = (String) SharePreferenceUtils.get(MyCalmevikApp.getInstance(), "token", "");
        Integer uid = (Integer) SharePreferenceUtils.get(MyCalmevikApp.getInstance(), "uid", 0);
        // 将身份验证令牌添加到 headers
        headers.put("token", token);
        // 添加语言设置到 headers
        headers.put("lang", RetrofitManage.getDefLanguage());
        // 添加应用版本号到 headers
        headers.put("appVersion", AppUtil.getVerName(MyCalmevikApp.getInstance()));
        // 添加操作系统类型到 headers
        headers.put("osType", "Android");
        // 添加用户id
        headers.put("uid", String.valueOf(uid));
        // 构造 Socket URL
        String url = EnvStore.getSocketUrl(MyApplication.getInstance()) + "netty-service/ws";
        LogUtil.d("SocketUrl>>" + url);
        // 使用构造的 URL 和 headers 初始化 WebSocket 管理器
        instance.init(url);
        instance.updateHeaders(headers);
        // 尝试连接到 WebSocket 服务器
        instance.connectIfNeeded();
    }

    /**
     * Runs at creation and again on every accepted reconnect refresh. The result goes through
     * productListListener.
     */
    public void initProduct() {
        CalmevikProductDisplayUtil.getInstance().initProductList(productListListener);
    }

    /**
     * onSuccess uses postValue, so the list can come back on any thread. onFail does nothing;
     * another attempt depends on the network reconnect callback, which onStart registers while the
     * list has not loaded.
     */
    private CalmevikProductDisplayUtil.InitProductListListener productListListener = new CalmevikProductDisplayUtil.InitProductListListener() {
        @Override
        public void onSuccess(List<CalmevikProductBean> productList) {
            LogUtil.d("test===>CalmevikProductDisplayUtil onSuccess:" + productList.size());
            commonViewModel.deviceListResultData.postValue(productList);
        }

        @Override
        public void onFail(String errorMsg) {
        }
    };

    /**
     * Requests the chat speaker list and caches its audio URLs, then asks for the user's device
     * list.
     */
    private void initData() {
        viewModel.getChatSpeakerUrl();
        viewModel.chatSpeakerListLiveData.observe(this, data -> {
            if (!data.isEmpty()) {
                // The busy tone always comes from the first entry; the member-limit and
                // abnormal-exit audio come from the entry at the index getTTSRobotTag returns. An
                // empty list leaves everything unchanged.
                playUrl = data.get(0).getBusyAudioUrl();
                ChatgptChatSpeakerListResult.DataBean bean =
                        data.get(com.calmevik.galaxy.util.DidoUserManager.getInstance().getTTSRobotTag());
                if (bean != null) {
                    // The member-limit URL stored here is played by event 8018.
                    com.calmevik.galaxy.util.DidoUserManager.getInstance().setSocketAIMemberUrl(bean.getExperienceLimitAudioUrl());
                    com.calmevik.galaxy.util.DidoUserManager.getInstance().setSocketAIAbnormalExitUrl(bean.getExceptionAudioUrl());
                }
            }
        });
        homeViewModel.getUserDeviceList();
    }

    /**
     * Logs the CRC-32 of the bytes 01 02 03 as four bytes, lowest byte first. The casts keep only
     * the low 8 bits of each shifted value.
     */
    private void testCRC() {
        byte[] datacrc = new byte[]{0x01,0x02,(byte) 0x03};
        long crc = crc32(datacrc,0,datacrc.length);
        LogUtil.d("test===>crc:"+ HexUtil.encodeHexStr(new byte[]{(byte)crc,(byte)(crc>>8),(byte)(crc>>16),(byte)(crc>>24)}));

    }
    /**
     * Computes CRC-32 with java.util.zip.CRC32 over value[offset] to value[offset + dataLength -
     * 1]. The result sits in the low 32 bits of the long, in the range 0 to 2^32 - 1.
     */
    public static long crc32(byte[] value, int offset,int dataLength){
        CRC32 crc32 = new CRC32();
        crc32.update(value, offset, dataLength);
        return crc32.getValue();
    }

    /**
     * The push alias is the user id as a string; a uid of 0 gives "0". Each call takes a new
     * sequence number by incrementing the shared Constant.sequence.
     */
    private void setAlias() {
        int uid = CommonUserManager.getInstance().getUserId();
        JPushInterface.setAlias(MyApplication.getInstance(), Constant.sequence++, uid + "");
        LogUtil.d("设置别名:" + uid);
        LogUtil.d("jpush registrationID:" + JPushInterface.getRegistrationID(MyApplication.getInstance()));
    }

    /**
     * Notification permission is a runtime permission only from Android 13. Earlier versions
     * return at once, and so does a grant that is already in place.
     */
    private void requestPushNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (XXPermissions.isGranted(this, Permission.POST_NOTIFICATIONS)) {
            LogUtil.d("push诊断 source=MainActivity#permission, 通知权限已开启");
            return;
        }
        XXPermissions.with(this)
                .permission(Permission.POST_NOTIFICATIONS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        LogUtil.d("push诊断 source=MainActivity#permission, 通知权限授权结果=" + all);
                        // Once permission is granted, registration is synced again so the server
                        // receives it with notifications enabled.
                        syncPushRegistrationInfo("MainActivity#permissionGranted");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        LogUtil.d("push诊断 source=MainActivity#permission, 通知权限被拒绝, never=" + never);
                    }
                });
    }

    private boolean hasRetriedPushRegistration = false;

    /**
     * Each call reports app info through saveAppInfo. An empty registration id schedules one retry
     * after 3000 ms. hasRetriedPushRegistration is shared by all callers, so at most one retry
     * happens per activity instance.
     */
    private void syncPushRegistrationInfo(String source) {
        setAlias();
        String registrationId = JPushInterface.getRegistrationID(MyApplication.getInstance());
        boolean hasNotificationPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || XXPermissions.isGranted(this, Permission.POST_NOTIFICATIONS);
        LogUtil.d("push诊断 source=" + source
                + ", registrationId=" + registrationId
                + ", brand=" + Build.BRAND
                + ", manufacturer=" + Build.MANUFACTURER
                + ", hasNotificationPermission=" + hasNotificationPermission);
        mMainViewModel.saveAppInfo();
        if (TextUtils.isEmpty(registrationId) && !hasRetriedPushRegistration) {
            hasRetriedPushRegistration = true;
            // RegistrationID 为空时，3秒后重试一次
            new Handler(getMainLooper()).postDelayed(() -> syncPushRegistrationInfo("MainActivity#retry"), 3000);
        }
    }

    /**
     * Registers the "calmevik_channel" channel. Importance is raised from default to high before
     * the channel is registered. The vibration pattern is 0 ms wait, 300 ms on, 200 ms off, 300 ms
     * on.
     */
    private void createWorkNoticeChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(
                "calmevik_channel",
                "任务通知",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription("任务完成、任务提醒、任务进度相关通知");
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{0, 300, 200, 300});
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * The network callback is registered only while the product list has not loaded, so a
     * reconnect can retry it. Without BLE scan permission, the prompt appears only while the
     * first-time flag is set, and a denial clears that flag. The wake-up record check runs 1.5 s
     * later.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!CalmevikProductDisplayUtil.getInstance().isHasInitProductListSuccess()) {
            registerNetworkReconnectCallbackIfNeeded();
        }
        if (checkBluetoothScanPermission()) {
            checkConnect();
            requestLocationAtLaunch();
        } else if (DidoUserManager.getInstance().isFirstShowGetBLEPermissionDialog()) {
            // 第一次获取弹窗授权
            getBluetoothPermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {
                    checkConnect();
                    requestLocationAtLaunch();
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {
                    // 设置第一次为false
                    DidoUserManager.getInstance().isFirstShowGetBLEPermissionDialogSet();
                }
            }, getString(R.string.h_main_9));
        }
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(() -> checkToWakeupRecordByBinder(), 1500);
    }

    @Override
    protected void onStop() {
        // Undoes the registration made in onStart, so the network callback is active only while
        // the activity is visible.
        super.onStop();
        unregisterNetworkReconnectCallbackIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before the delayed wake-up record check is posted, so that check and any later
        // events treat the main screen as not in front.
        isMainActivityForeground = false;
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(() -> checkToWakeupRecordByBinder(), 1500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isMainActivityForeground = true;
        // Health sync and the H5 update check run here. The sync runs only on the first resume
        // after the app comes back from the background.
        SportsH5UpdateManager.getInstance().checkOnMainActivityResume(this, sportsHealthFragment);
        triggerHealthSyncIfNeededOnResume();
        if (NetworkUtil.isNetDisconnected(this)) {
            ToastUtils.show(this, R.string.net_not_connected);
        }
        checkToGoAIChat();
        checkToGoAIChatCopyActivity();
        checkToStartWakeup();
        clearBadge();
        // When the voice type is set, the socket service is started on every resume. Any exception
        // from startService is swallowed, so resume carries on.
        if (DidoUserManager.getInstance().isVoiceType()) {
            try {
                startService(new Intent(this, CalmevikAiSocketService.class));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Creates the callback once and reuses the same object, so unregisterNetworkCallback can match
     * it later. onAvailable hands off to the main handler; onLost only marks a refresh as pending.
     */
    private void registerNetworkReconnectCallbackIfNeeded() {
        if (isNetworkCallbackRegistered) {
            return;
        }
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (connectivityManager == null) {
            return;
        }
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    reconnectRefreshHandler.post(() -> refreshRemoteConfigOnReconnect("network_callback"));
                }

                @Override
                public void onLost(Network network) {
                    pendingReconnectRefresh = true;
                }
            };
        }
        try {
            // Tracks the system's default network, so switching between Wi-Fi and mobile data also
            // counts as becoming available.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            isNetworkCallbackRegistered = true;
        } catch (Exception e) {
            LogUtil.e(TAG + " register network callback failed: " + e.getMessage());
        }
    }

    /**
     * The registered flag is cleared in finally, even if unregistering throws, so the next onStart
     * can register again.
     */
    private void unregisterNetworkReconnectCallbackIfNeeded() {
        if (!isNetworkCallbackRegistered || connectivityManager == null || networkCallback == null) {
            return;
        }
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            LogUtil.e(TAG + " unregister network callback failed: " + e.getMessage());
        } finally {
            isNetworkCallbackRegistered = false;
        }
    }

    /**
     * Synchronized with the delayed reset below. Example: available at t = 0 ms runs the refresh.
     * A loss at 1000 ms sets pending. Available again at 1500 ms is skipped, since a refresh is in
     * flight. At 3000 ms the reset sees pending and reruns, because 3000 − 0 ≥ 2500.
     */
    private synchronized void refreshRemoteConfigOnReconnect(String source) {
        if (NetworkUtil.isNetDisconnected(this)) {
            pendingReconnectRefresh = true;
            return;
        }
        long now = System.currentTimeMillis();
        if (isReconnectRefreshInFlight || now - lastReconnectRefreshAt < RECONNECT_REFRESH_DEBOUNCE_MS) {
            return;
        }
        isReconnectRefreshInFlight = true;
        lastReconnectRefreshAt = now;
        pendingReconnectRefresh = false;
        LogUtil.d(TAG + " refreshRemoteConfigOnReconnect source=" + source);
        commonViewModel.refreshSystemConfig();
        initProduct();
        ensureConnectedDeviceSnNotEmptyOnReconnect();
        reconnectRefreshHandler.postDelayed(() -> {
            // Inside the lambda, this is the activity, so the block locks the same monitor as the
            // synchronized method.
            synchronized (this) {
                isReconnectRefreshInFlight = false;
                if (pendingReconnectRefresh && !NetworkUtil.isNetDisconnected(MainActivity.this)) {
                    refreshRemoteConfigOnReconnect("pending_retry");
                }
            }
        }, 3000);
    }

    /**
     * Only when some device is connected but connectingSN is empty are the sport health and sleep
     * support flags recomputed from the product list. No matching product means nothing is sent.
     */
    private void ensureConnectedDeviceSnNotEmptyOnReconnect() {
        if (BluetoothDeviceViewModel.isAnyDeviceConnected() && TextUtils.isEmpty(BluetoothDeviceViewModel.connectingSN)) {
            CalmevikProductBean.ChildrenBean product = getCurrentConnectedProductForSportHealth();
            if (product == null) {
                return;
            }
            boolean isSupportSportHealthFlagEnable = product != null && product.isSupportSportHealth();
            boolean isSupportSleepMode = product != null && product.getSupportSleepMode() == 1;
            commonViewModel.updateCurrentDeviceSupport(isSupportSportHealthFlagEnable, isSupportSleepMode);
        }
    }

    /**
     * A BLE device with a name is looked up by that name in the product list. Otherwise a
     * connected ring uses the connected-device lookup. With neither, the result is null.
     */
    private CalmevikProductBean.ChildrenBean getCurrentConnectedProductForSportHealth() {
        if (BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            return commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        if (BluetoothDeviceViewModel.isRingConnected()) {
            return commonViewModel.getConnectedDeviceMessageByName();
        }
        return null;
    }

    public CalmevikAiSocketService getCalmevikAiSocketService() {
        return calmevikAiSocketService;
    }

    public BluetoothDeviceViewModel getBluetoothDeviceViewModel() {
        return bluetoothDeviceViewModel;
    }

    /**
     * If bindSocketService returns false, the requested flag stays false, and the next call tries
     * again.
     */
    private void bindCalmevikAiSocketServiceIfNeed() {
        if (isCalmevikAiSocketServiceBound) {
            return;
        }
        boolean isBindRequestSuccess = CalmevikAiSocketService.bindSocketService(this, calmevikAiSocketServiceConnection);
        if (isBindRequestSuccess) {
            isCalmevikAiSocketServiceBindRequested = true;
        }
        LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 请求绑定新 Socket 服务，bindResult=" + isBindRequestSuccess);
    }

    /**
     * When no bind was requested it only drops the reference. A requested bind is unbound even
     * if the connection never completed. An unbind failure is logged, and the state is cleared
     * either way.
     */
    private void unbindCalmevikAiSocketServiceIfNeed() {
        if (!isCalmevikAiSocketServiceBound && !isCalmevikAiSocketServiceBindRequested) {
            calmevikAiSocketService = null;
            return;
        }
        try {
            unbindService(calmevikAiSocketServiceConnection);
            LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 已解绑新 Socket 服务");
        } catch (Exception e) {
            LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 解绑新 Socket 服务异常，error=" + e.getMessage());
        }
        calmevikAiSocketService = null;
        isCalmevikAiSocketServiceBound = false;
        isCalmevikAiSocketServiceBindRequested = false;
    }

    /**
     * Stored ids above zero are returned as Integer; zero or negative ids return null.
     */
    private Integer getCurrentReplyVoiceId() {
        long voiceId = CalmevikAiSettingCache.getReplyVoiceId(this);
        return voiceId > 0 ? Integer.valueOf((int) voiceId) : null;
    }

    /**
     * Linear search of the tone list for the stored reply voice id. Example: a match at position 3
     * returns 3. No match, or a null entry in the way, returns 0.
     */
    private int resolveCurrentReplyToneIndex() {
        long voiceId = CalmevikAiSettingCache.getReplyVoiceId(this);
        List<CalmevikAiReplyToneItem> toneList = CalmevikAiReplyToneDataProvider.createToneList();
        for (int i = 0; i < toneList.size(); i++) {
            CalmevikAiReplyToneItem item = toneList.get(i);
            if (item != null && item.getId() == voiceId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Runs only when a wake-up is pending and the service is bound. The flag is cleared before the
     * call, so the service connection and event 8013 can both call this without starting two
     * calls.
     */
    private void startPendingDeviceWakeupIfNeed() {
        if (!pendingDeviceWakeupStart || calmevikAiSocketService == null) {
            return;
        }
        pendingDeviceWakeupStart = false;
        // 启动挂起的设备后台唤醒通话
        String gid = calmevikAiSocketService.startDeviceWakeupVoiceCall(
                bluetoothDeviceViewModel,
                pendingDeviceWakeupScene,
                getCurrentReplyVoiceId()
        );
        LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 继续执行挂起的设备后台唤醒，requestId=" + gid + "，deviceScene=" + pendingDeviceWakeupScene);
    }

    /**
     * Consumes the flag set by event 181 while in the background. It stops the wake-up engine
     * first, then opens the calling screen after 800 ms. The launch is skipped if the activity is
     * finishing or destroyed, or the socket service reported an exit.
     */
    private void checkToGoAIChatCopyActivity() {
        if (isNeedToShowAIChat) {
            // 立刻标记为 false，防止重复进入
            isNeedToShowAIChat = false;
            destroyWakeupNecessaryEngineByBinder();
            // 延迟 800ms 跳转
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 检查 Activity 是否仍然有效
                    if (!isDestroyed() && !isFinishing() && !CalmevikAiSocketService.socket_event_exit){
                        // 跳转到 AI 对话页面
                        Intent intent = createCalmevikAiCallingIntent(0, false, false);
                        startActivity(intent);
                    }
                }
            }, 800);
        }
    }

    /**
     * Consumes the flag from a background wake-up in event 8013. After 800 ms it opens the calling
     * screen in scene 1 with the fresh-launch extra, under the same validity checks.
     */
    private void checkToGoAIChat() {
        if (isS7SToShowAIChat) {
            // 立刻标记为 false，防止重复进入
            isS7SToShowAIChat = false;
            // 延迟 800ms 跳转
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 检查 Activity 是否仍然有效
                    if (!isDestroyed() && !isFinishing() && !CalmevikAiSocketService.socket_event_exit){
                        Log.e("aaaa","后台唤醒 需要打开ai");
                        Intent intent = createCalmevikAiCallingIntent(1, true, false);
                        intent.putExtra("extra_fresh_device_wakeup_launch", true);
                        LogUtil.d(TAG + "test==>CalmevikAi：后台设备唤醒准备拉起新的通话页，scene=S7S");
                        startActivity(intent);
                    }
                }
            }, 800);
        }
    }

    /**
     * Teardown order: the socket service binding, the network callback and the refresh queue go
     * first. Then dialogs, the timer, the music player and its service, the EventBus registration
     * and BLE state. Finally the notification, the wake-up service, WeChatManager, audio playback
     * and the heartbeat socket.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindCalmevikAiSocketServiceIfNeed();
        unregisterNetworkReconnectCallbackIfNeeded();
        // Drops any queued reconnect refresh or pending-retry task, so none runs against a
        // destroyed activity.
        reconnectRefreshHandler.removeCallbacksAndMessages(null);
        if (ringSportRecoveryDialog != null) {
            ringSportRecoveryDialog.dismissDialog();
        }
        ringSportRecoveryDialog = null;
        if (deviceNeedResetDialog != null) {
            deviceNeedResetDialog.dismissDialog();
        }
        deviceNeedResetDialog = null;
        pauseTimer();

        // 停止音乐播放服务并清理资源
        if (playerService != null) {
            playerService.stop();
            playerService = null;
        }

        // 移除 ViewModel 的观察者
        if (aiMusicMainViewModel != null && aiMusicMainViewModel.isServiceBoundLiveData != null) {
            aiMusicMainViewModel.isServiceBoundLiveData.removeObservers(this);
        }

        // 停止 Service
        try {
            stopService(new Intent(this, AiMusicPlayerService.class));
        } catch (Exception e) {
            LogUtil.e("停止 AiMusicPlayerService 异常: " + e.getMessage());
        }

        EventBusUtil.unRegister(this);
        // This view model is application-scoped, but its destroy method is still called when this
        // activity goes away.
        bluetoothDeviceViewModel.destroy();
        cancelNotice();
        stopAIChatWakeupService();
        weChatManager.onDestroy();
        AudioPlayerManager.getInstance(this).release();
        HeartWsManager.getInstance().disconnect();
    }

    /**
     * The wake-up setting is read once and captured by the delayed check. If wake-up is on and no
     * binder exists, the service is bound first. One second later the engine starts unless the
     * AIUI agent already runs.
     */
    private void checkToStartWakeup() {
        boolean isOpenWakeupFeature = DidoUserManager.getInstance().isToggleVoiceWakeup();
        if (isOpenWakeupFeature) {
            if (aiChatBinder == null) {
                bindAIChatWakeupService();
            }
        }
        binding.getRoot().postDelayed(() -> {
            // 唤醒功能开启且 AIUI 引擎未运行时再启动唤醒引擎
            if (isOpenWakeupFeature && !checkAIUIAgentIsRunningByBinder()){
                initWakeupNecessaryEngineByBinder();
            }
        }, 1000);
    }

    /**
     * Attaches lifecycle-bound observers for play state, cover art and progress. The play-state
     * observer re-reads the LiveData 200 ms later instead of using the emitted value, so the
     * latest state wins after quick changes.
     */
    private void listenPlayerStatus() {
        // 防止 Service 为空
        if (playerService == null) return;
        // 监听播放状态
        playerService.getIsPlayingLiveData().observe(this, isPlaying -> {
            try {
                // 延迟更新，让之前的图标状态显示一段时间
                binding.getRoot().postDelayed(() -> {
                    if (playerService != null) {
                        isMusicPlaying = playerService.getIsPlayingLiveData().getValue();
                        //通知 ui变换
                        updateAITabDisplay();
                    }
                }, 200);
            }catch (Exception e){}
        });
        // 监听当前曲目封面
        playerService.getCurrentTrackLiveData().observe(this, track -> {
            if (track != null) {
                String coverUrl = track.getCoverUrl();
                if (TextUtils.isEmpty(coverUrl)) {
                    return;
                }
                Glide.with(this).asBitmap()
                        .load(coverUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                binding.includeMusicProgress.musicTabView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            }
        });
        // 监听播放进度
        playerService.getCurrentPositionLiveData().observe(this, position -> {
            try {
                Long duration = playerService.getDurationLiveData().getValue();
                if (duration == null || position == null || duration == 0) {
                    binding.includeMusicProgress.musicTabView.setProgress(0.0f);
                    return;
                }
                int i1 = Math.toIntExact(position);
                binding.includeMusicProgress.musicTabView.setProgress(i1 * 1.0f / duration);
            }catch (Exception e){}
        });
    }


    private void initObserver() {

        // Takes the player singleton only after the view model reports that the service is bound.
        // A false value changes nothing.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBound) {
                if (isBound) {
                    // Service 已经绑定,可以安全访问了
                    playerService = AiMusicPlayerService.getInstance();
                    listenPlayerStatus();
                }
            }
        });
        // Each module flag shows or hides one bottom navigation item, picked by its position in
        // the menu.
        mMainViewModel.isShowDeviceModule().observe(this, isShow -> {
            binding.navView.getMenu().getItem(INDEX_TAB_HOME).setVisible(isShow);
        });
        mMainViewModel.isShowAIMusicModule().observe(this, isShow -> {
            binding.navView.getMenu().getItem(INDEX_TAB_AI_MUSIC).setVisible(isShow);
            if (isShow) {
                setShowMusicProgress();
            }
        });
        mMainViewModel.isShowAIModule().observe(this, isShow -> {
            binding.navView.getMenu().getItem(INDEX_TAB_CHAT).setVisible(isShow);
            setShowMusicProgress();
        });
        // With mall status 1 and WeChat not installed, the box item is hidden even when the module
        // flag says show. The system config must not be null here.
        mMainViewModel.isShowBlindBoxModule().observe(this, isShow -> {
            boolean flag = false;
            SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
            if (systemConfig.getMallStatus() == 1) {
                // 如果沒有安裝微信，商城模塊就隱藏
                if (!weChatManager.checkInstalledNoMsg()) {
                    flag = true;
                }
            }
            binding.navView.getMenu().getItem(INDEX_TAB_BOX).setVisible(isShow && !flag);
            setShowMusicProgress();
        });
        mMainViewModel.isShowMeModule().observe(this, isShow -> {
            binding.navView.getMenu().getItem(INDEX_TAB_SETTING).setVisible(isShow);
        });
        mMainViewModel.isShowSportHealth().observe(this, this::updateBoxTab);
        // Only results with a non-empty download URL reach showUpdateDialog, which also requires
        // the forced flag.
        mMainViewModel.mUpdateResult.observe(this, appUpdateResult -> {
            if (appUpdateResult != null) {
                if (!TextUtils.isEmpty(appUpdateResult.getDownloadUrl())) {
                    showUpdateDialog(appUpdateResult);
                }
            }
        });
        // A true result shows the ring guide tips. Anything else, null included, shows the error
        // toast.
        commonViewModel.getCurrentDeviceTrueSuccessLiveData().observe(this, isSuccess -> {
            if (Boolean.TRUE.equals(isSuccess)) {
                showRingGuideTipsDialogIfRingConnected();
                return;
            }
            ToastUtils.show(getString(R.string.h_main_40));
        });
        // Applies the remote configuration: the member pay flag, the service contact, and the
        // Android version and download URL that checkUpdate compares. moduleShow then recomputes
        // the tabs.
        commonViewModel.getSystemConfigResultData().observe(this, systemConfigResult -> {
            if (systemConfigResult == null) {
                return;
            }

            CommonUserManager.getInstance().setShowChatgptMemberPay(systemConfigResult.getData().getChatgptMemberPay());

            // 国际服且非中文时使用客服邮箱
            if (systemConfigResult.getData().getEnvCode() == 4) {
                if (!LanguageUtil.isZh(this)) {
                    Constant.SERVICE_TEL = systemConfigResult.getData().getCustomerServiceEmail();
                } else {
                    Constant.SERVICE_TEL = systemConfigResult.getData().getCustomerServicePhone();
                }
            } else {
                Constant.SERVICE_TEL = systemConfigResult.getData().getCustomerServicePhone();
            }
            // A dotted version string such as "1.9.0". checkUpdate removes the dots before
            // comparing.
            mAppVersion = systemConfigResult.getData().getAndVersion();
            mDownloadUrl = systemConfigResult.getData().getAndDownloadUrl();
            Log.d(TAG, "app版本号：" + mAppVersion + " Url:" + mDownloadUrl);
            checkUpdate();
            moduleShow();
        });
        blindBoxViewModel.getWrapBindBoxData().observe(this, wrapBlindBoxBean -> {
            if (wrapBlindBoxBean == null) {
                return;
            }
            // Only wrappers of type "getActivePopup" with data are handled. Other types are
            // ignored.
            if (wrapBlindBoxBean.getType().equals("getActivePopup")) {
                OpenActivePopupBean bean = wrapBlindBoxBean.getData();
                if (bean == null) {
                    return;
                }
                if (bean.getDataDTO() != null) {
                    showDeviceDialog(bean);
                } else {
                    showDeviceDialog(bean);
                }
            }
        });
        commonViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.d(TAG, "共享数据：" + s);
            }
        });
        // After the charging guide is shown, the device name is recorded. showChargingDialogCheck
        // will not ask for the images again for that name.
        commonViewModel.deviceGuideImageListResultData.observe(this, itemList -> {
            // 展示充电盒使用指南对话框
            if (itemList != null && itemList.size() > 0) {
                DeviceUserGuideDialog.getInstance().showDeviceUserGuideDialog(this, itemList);
                // 记录当前设备已展示过
                if (BluetoothDeviceViewModel.connectingDevice != null && BluetoothDeviceViewModel.connectingDevice.getName() != null) {
                    String name = BluetoothDeviceViewModel.connectingDevice.getName();
                    DidoUserManager.getInstance().setDisplayedChargingGuideDialog(name);
                }
            }
        });
        // The result is consumed by writing null back. The observer then runs once more with null,
        // and the null check stops it. Session id "1000" skips the success toast, but the fragment
        // is still notified.
        commonViewModel.healthHistorySyncResultLiveData.observe(this, healthHistorySyncResult -> {
            if (healthHistorySyncResult != null) {
                // 结果消费后置空，避免重复处理
                commonViewModel.healthHistorySyncResultLiveData.setValue(null);
                if (healthHistorySyncResult.isSuccess()) {
                    if (!healthHistorySyncResult.getSessionId().equals("1000")) {
                        ToastUtils.show(getString(R.string.sport_mode_223));
                    }
                    if (sportsHealthFragment != null)
                        sportsHealthFragment.notifyUpdataStatusChange(false, true);
                } else {
                    ToastUtils.show(getString(R.string.sport_mode_173));
                    if (sportsHealthFragment != null)
                        sportsHealthFragment.notifyUpdataStatusChange(false, false);
                }
            }
        });
        // The first time a device with sport health enabled is seen, the fourth-tab type is saved
        // as 1 and the first-connect flag is cleared, so this happens once per install. moduleShow
        // then recomputes the tabs.
        commonViewModel.getSportEnabledLiveData().observe(this, isSupportSportHealthFlagEnable -> {
            if (isSupportSportHealthFlagEnable){
                // 首次连接支持运动健康的设备更改模块
                if ((boolean)SharePreferenceUtils.get(MyApplication.getInstance(), "is_first_connect_health", true)) {
                    SharePreferenceUtils.put(MyApplication.getInstance(), "nav_fourth_tab_type", 1);
                    SharePreferenceUtils.put(MyApplication.getInstance(), "is_first_connect_health", false);
                }
                moduleShow();
            }
        });
        // Holds a string resource id. It is reset to null before showing, so each message is
        // toasted once.
        commonViewModel.errorMsgRes.observe(this, msgRes -> {
            if (msgRes == null) return;
            commonViewModel.errorMsgRes.setValue(null);
            ToastUtils.show(getString(msgRes));
        });
    }

    /**
     * Swaps the box item's icon and title between health and shop. If the box tab is current,
     * changeFragment runs again so the pager moves between page 3 and page 5.
     */
    private void updateBoxTab(Boolean isShow) {
        if (isShow){
            binding.navView.getMenu().getItem(INDEX_TAB_BOX).setIcon(R.drawable.ic_calmevik_ai_tab_health);
            binding.navView.getMenu().getItem(INDEX_TAB_BOX).setTitle(getString(R.string.sport_mode_135));
        }else {
            binding.navView.getMenu().getItem(INDEX_TAB_BOX).setIcon(R.drawable.ic_calmevik_shop_white);
            binding.navView.getMenu().getItem(INDEX_TAB_BOX).setTitle(getString(com.calmevik.common.R.string.t_tab_3));
        }
        if (currentIndex == INDEX_TAB_BOX) {
            changeFragment(INDEX_TAB_BOX);
        }
    }

    /**
     * Places the music progress strip under the AI music item by counting only visible items.
     */
    private void setShowMusicProgress() {
        int count = 0;
        int aiIndex = -1;
        for (int i = 0; i < binding.navView.getMenu().size(); i++) {
            MenuItem item = binding.navView.getMenu().getItem(i);
            if (item.isVisible()) {
                if (item.getItemId() == R.id.navigation_ai_music) {
                    aiIndex = count; // 找到 ai音乐 在可见 item 中的位置
                }
                count++; // 可见项的总数

            }
        }
        if (count > 0 && aiIndex >= 0) {
            // Example: five visible items with AI music third (aiIndex 2) gives guidelines at 0.4
            // and 0.6. If that item is hidden, aiIndex stays −1 and the guidelines are left as
            // they were.
            float left = (aiIndex) * 1.0f / count;
            float right = (aiIndex + 1) * 1.0f / count;
            binding.includeMusicProgress.guideLeft.setGuidelinePercent(left);
            binding.includeMusicProgress.guideRight.setGuidelinePercent(right);
        }
    }

    /**
     * Rebuilds the ongoing device notification from the current connection state. The builder and
     * views are created lazily on first use. Any exception is printed and the notification is left
     * as it was.
     */
    private void refreshNotifyUI() {
        if (mNotificationBuilder == null) {
            createNotification();
        }
        if (mNotificationBuilder == null
                || notificationManager == null
                || remoteViews == null) {
            return;
        }
        try {
            BleDevice connectingDevice = BluetoothDeviceViewModel.connectingDevice;
            // While the current device is marked bind-failed, the notification is removed rather
            // than updated.
            if (isCurrentConnectedDeviceBindFailed()) {
                // 绑定失败但通道已连上时，不允许继续把设备状态刷新到通知中心。
                cancelNotice();
                return;
            }
            // No BLE device. A connected ring gets its own entry, the last known name gets an
            // offline entry, and with no name the notification is removed.
            if (connectingDevice == null) {
                // 戒指是独立BLE：戒指连着时显示为已连接，有电量时显示电量
                if (BluetoothDeviceViewModel.isRingConnected()) {
                    String ringDeviceName = getRingNotifyDeviceName();
                    if (TextUtils.isEmpty(ringDeviceName)) {
                        return;
                    }
                    lastDeviceName = ringDeviceName;
                    int ringBattery = BluetoothDeviceViewModel.getRingBatteryLevel();
                    // A positive ring battery level shows the battery row. Zero or below shows
                    // only the connected status text.
                    if (ringBattery > 0) {
                        updateNotifyConnectStatus(true, ringDeviceName, false);
                        updateBatteryStatus(true, ringBattery, null, null);
                    } else {
                        updateNotifyConnectStatus(true, ringDeviceName, true);
                    }
                } else if (TextUtils.isEmpty(lastDeviceName)) {
                    cancelNotice();
                    return;
                } else {
                    updateNotifyConnectStatus(false, lastDeviceName, false);
                }
            } else {
                // With a BLE device but no device message, the notification is removed.
                CalmevikDeviceMessageBean calmevikDeviceMessageBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
                if (calmevikDeviceMessageBean == null) {
                    cancelNotice();
                    return;
                }
                CalmevikProductBean.ChildrenBean pd = calmevikDeviceMessageBean.getCalmevikProduct();
                if (pd != null) {
                    lastDeviceName = pd.getBtName();
                    // A product with display power 0 shows connected without battery. The
                    // notification is refreshed and the method returns here.
                    if (pd.getDisplayPower() == 0) {
                        // 不显示电量
                        updateNotifyConnectStatus(true, pd.getBtName(), true);
                        refreshNotification();
                        return;
                    } else {
                        //更新连接状态
                        updateNotifyConnectStatus(true, pd.getBtName(), false);
                    }
                    // Products with pid 39 or code 8 use the bin plus left and right layout. All
                    // others use the single battery layout.
                    if (pd.getPid() == 39 || pd.getCode() == 8) {
                        // 充电仓:立体声耳机
                        updateBatteryStatus(false, calmevikDeviceMessageBean.getBinBattery(), calmevikDeviceMessageBean.getLeftBattery(), calmevikDeviceMessageBean.getRightBattery());
                    } else {
                        // 单设备
                        updateBatteryStatus(true, calmevikDeviceMessageBean.getSingleBattery(), null, null);
                    }
                } else {
                    // 正在连接
                    if (TextUtils.isEmpty((connectingDevice.getName()))) {
                        cancelNotice();
                        return;
                    }
                    lastDeviceName = connectingDevice.getName();
                    updateNotifyConnectStatus(true, lastDeviceName, true);
                }
            }
            refreshNotification();
        }catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Picks the first non-empty of: the ring's connected name, the ring product's BT name, its
     * product name, lastDeviceName. If all are empty, it returns "".
     */
    private String getRingNotifyDeviceName() {
        String ringDeviceName = BluetoothDeviceViewModel.getRingConnectedName();
        if (!TextUtils.isEmpty(ringDeviceName)) {
            return ringDeviceName;
        }
        CalmevikProductBean.ChildrenBean ringCalmevikProduct = BluetoothDeviceViewModel.ringCalmevikProduct;
        if (ringCalmevikProduct != null) {
            if (!TextUtils.isEmpty(ringCalmevikProduct.getBtName())) {
                return ringCalmevikProduct.getBtName();
            }
            if (!TextUtils.isEmpty(ringCalmevikProduct.getProductName())) {
                return ringCalmevikProduct.getProductName();
            }
        }
        if (!TextUtils.isEmpty(lastDeviceName)) {
            return lastDeviceName;
        }
        return "";
    }

    /**
     * The pairing guide runs only the first time this exact bean object is handled. The charging
     * guide check runs whenever its flag is set, independent of the pairing guide.
     */
    private void showDeviceDialog(OpenActivePopupBean bean) {
        //蓝牙配对弹窗
        if (bean.isShowGuideConnectDialog()) {
            if (bean.getBleDevice() == null) {
                return;
            }
            if (tryHandleBluetoothPairingPopup(bean)) {
                showGuideConnectDialog(2000, bean.getBleDevice().getName());
            }
        }
        //指南弹窗
        if (bean.isShowChargingGuideDialog()) {
            showChargingDialogCheck();
        }
    }

    /**
     * 当前设备未展示过充电盒使用指南时，请求指南图片
     */
    private void showChargingDialogCheck() {
        // The guide images are requested only if nothing is stored for this device name. The
        // observer in initObserver shows them and records the name.
        if (BluetoothDeviceViewModel.connectingDevice != null && BluetoothDeviceViewModel.connectingDevice.getName() != null) {
            String name = BluetoothDeviceViewModel.connectingDevice.getName();
            if (DidoUserManager.getInstance().getDisplayedChargingGuideDialog(name).isEmpty()) {
                commonViewModel.getDeviceUsageGuidePic(name);
            }
        }
    }

    /**
     * 在APP打开时获取定位
     */
    private void requestLocationAtLaunch() {
        // homeViewModel is created on demand in case this runs before onCreate assigned it.
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        homeViewModel.getGeodeLocationRepetition();
    }


    CommonDialog locationTipsDialog;

    /**
     * The dialog object is created once and reused. Confirm dismisses it and starts the connection
     * permission flow; cancel only dismisses.
     */
    private void showLocationTipsDialog(String message) {
        View locationTipsDialogView = View.inflate(this, R.layout.dialog_confirm, null);
        if (locationTipsDialog == null) {
            locationTipsDialog = new CommonDialog(this, locationTipsDialogView);
        }
        locationTipsDialog.setCanceledOnTouchOutside(false);
        locationTipsDialog.setGravity(Gravity.CENTER);
        locationTipsDialog.showDialog();
        TextView tv_message = (TextView) locationTipsDialogView.findViewById(R.id.tv_message);
        TextView tv_confirm = (TextView) locationTipsDialogView.findViewById(R.id.tv_confirm);
        TextView tv_cancer = (TextView) locationTipsDialogView.findViewById(R.id.tv_cancer);
        tv_message.setText(message);
        tv_confirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                locationTipsDialog.dismissDialog();
                // 点击【确定】按钮：处理连接所需权限
                checkConnectPermissions();
            }
        });
        tv_cancer.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                locationTipsDialog.dismissDialog();
            }
        });
    }

    /**
     * Shows page 0 at once. After 50 ms, once the fragment has set up, the status bar style and
     * navigation colours are applied again.
     */
    private void setHomeFragment() {
        changeFragment(INDEX_TAB_HOME);
        try {
            binding.navView.postDelayed(() -> {
                // Re-apply theme-based status bar style after layout is fully set up
                setImmersionBarByTheme();
                // Ensure BottomNavigationView colors are updated after Fragment is set
                updateBottomNavigationColors(INDEX_TAB_HOME);
            }, 50);
        } catch (Exception e) {
        }
    }

    /**
     * In sport health mode, the box index shows page 5; otherwise the given page is shown. The
     * shop page then gets a transparent bar with dark font after the themed style. currentIndex
     * always stores the logical index.
     */
    private void changeFragment(int index) {
        setImmersionBarByTheme();
        if (isSportHealthModeEnabled() && index == INDEX_TAB_BOX) {
            binding.viewPager.setCurrentItem(INDEX_TAB_SPORTS_HEALTH, false);
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_sport_health_module_exposure");
        } else {
            binding.viewPager.setCurrentItem(index, false);
            if (index == INDEX_TAB_BOX) {
                ImmersionBar.with(this)
                        .transparentBar()
                        .statusBarDarkFont(true)
                        .init();
                UmengManageUtil.sendEvent(this, "ClickShopping", "商城模块-商城点击事件");
            }
        }
        currentIndex = index;
        changeBottomUI(index);
    }
    /**
     * For other screens to jump to the AI music tab. Returns false when music is disabled or there
     * is no navigation view. Selecting the item runs the selection listener. changeFragment is
     * called directly only if that did not switch the tab. Event 228 is posted once, event 227 on
     * every call.
     */
    public boolean showAiMusicRecommendTab() {
        if (!mIsShowAiMusicOrSleep) return false;
        if (binding == null || binding.navView == null) {
            return false;
        }
        if (currentIndex != INDEX_TAB_AI_MUSIC) {
            binding.navView.setSelectedItemId(R.id.navigation_ai_music);
            if (currentIndex != INDEX_TAB_AI_MUSIC) {
                changeFragment(INDEX_TAB_AI_MUSIC);
            }
        }
        if (!isMusic){
            EventBusUtil.postMessage(new CommonMessageWrap(228, ""));
            isMusic = true;
        }
        EventBusUtil.postMessage(new CommonMessageWrap(227, ""));
        return true;
    }
    /**
     * 根据主题设置状态栏样式：黑暗模式使用白色字体，白天模式使用黑色字体
     */
    private void setImmersionBarByTheme() {
        // Theme mode −1 follows the system night flag; mode 2 is dark; any other value is light.
        // For example, mode 1 gives dark status bar text.
        int themeMode = ThemeManager.getThemeMode(this);
        boolean isDarkMode;
        if (themeMode == -1) {
            // 跟随系统，检查系统主题
            int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            isDarkMode = nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        } else {
            // 手动设置的是否为黑暗模式
            isDarkMode = themeMode == 2;
        }
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(!isDarkMode)  // 黑暗模式使用白色字体，白天模式使用黑色字体
                .init();
    }


    private H5PageFragment sportsHealthFragment;

    /**
     * Runs only on the first resume after the app returns from the background. It is skipped while
     * the device is bind-failed. If a sync is already running, a toast is shown instead of
     * starting another.
     */
    private void triggerHealthSyncIfNeededOnResume() {
        if (!MyApplication.AppLifecycleHandler.consumeForegroundFromBackgroundEvent()) {
            return;
        }
        if (isCurrentConnectedDeviceBindFailed()) {
            // 绑定失败阶段不主动拉健康历史
            LogUtil.d(TAG + " skip health sync on resume: current connected device is bind-failed(20001)");
            return;
        }
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_data_sync_auto_on_app_foreground");
        if (HealthHistorySyncManager.getInstance().isSyncing()) {
            ToastUtils.show(getString(R.string.sport_mode_174));
        } else {
            HealthHistorySyncManager.getInstance().tryStartSyncOnResume();
        }
    }

    /**
     * True from the sport status query until its reply is handled. It stops a second query while
     * one is outstanding.
     */
    private boolean isCheckingRingSportRecovery;
    private CommonDialog ringSportRecoveryDialog;
    private CommonDialog deviceNeedResetDialog;

    /**
     * After a ring reconnect, asks the ring for its sport status and offers recovery if a sport is
     * still running. It needs the activity alive, no check or dialog already open, and the ring
     * connected in both state holders.
     */
    private void checkRingSportRecoveryAfterReconnect() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (isCheckingRingSportRecovery || RingSportRecoveryDialogHelper.isRecoveryDialogShowing()) {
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
                // The reply is handled on the UI thread, which also clears the in-flight flag,
                // whether or not a dialog follows.
                runOnUiThread(() -> {
                    isCheckingRingSportRecovery = false;
                    if (bean == null || !isRingSportInProgress(bean)) {
                        return;
                    }
                    showRingSportRecoveryDialog(bean);
                });
            }
        });
    }

    /**
     * Example: sport id 17 with status 2 is in progress. Sport id 0, or a status other than 1 or
     * 2, is not.
     */
    private boolean isRingSportInProgress(@NonNull SportStatus bean) {
        return bean.getSportId() > 0 && (bean.getSportStatus() == 1 || bean.getSportStatus() == 2);
    }

    private void showRingSportRecoveryDialog(@NonNull SportStatus bean) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (ringSportRecoveryDialog != null && ringSportRecoveryDialog.isShowing()) {
            return;
        }
        // The helper returns the dialog it shows and may reuse the one passed in. The result is
        // kept so onDestroy can dismiss it.
        ringSportRecoveryDialog = RingSportRecoveryDialogHelper.showRecoveryDialog(this, ringSportRecoveryDialog, bean, this::startRingRecoveredSportActivity);
    }

    /**
     * Opens the sport screen for the recovered session. The ring type is mapped to the H5 sport
     * type, and the ring type and id are passed through; the other arguments are empty strings and
     * 0.
     */
    private void startRingRecoveredSportActivity(int ringSportType, long ringSportId) {
        AiRingSportsActivity.startActivity(
                this,
                AiRingSportsActivity.mapRingSportTypeToH5SportsType(ringSportType),
                "",
                "",
                0,
                ringSportType,
                ringSportId
        );
    }

    /**
     * True only when a temporary bind-failure card with code 20001 or 10001 matches the current
     * MAC, compared ignoring case. An empty MAC or a missing card or code gives false. Example:
     * MAC "ab" and card id "AB" with code 10001 gives true.
     */
    public boolean isCurrentConnectedDeviceBindFailed() {
        String currentDeviceId = getCurrentConnectedDeviceMac();
        if (TextUtils.isEmpty(currentDeviceId)) {
            return false;
        }
        TemporaryBindFailedCard card = commonViewModel.getTemporaryBindFailedCardLiveData().getValue();
        if (card == null) {
            return false;
        }
        return card.bindFailCode != null
                && (card.bindFailCode == 20001 || card.bindFailCode == 10001)
                && (TextUtils.equals(currentDeviceId, card.deviceId) || currentDeviceId.equalsIgnoreCase(card.deviceId));
    }

    /**
     * Prefers the BLE device's MAC, falls back to the connected ring's MAC, and returns "" when
     * neither exists.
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

    private void showRingGuideTipsDialogIfRingConnected() {
        if (isFinishing() || isDestroyed() || !BluetoothDeviceViewModel.isRingConnected()) {
            return;
        }
        // Passing the ring's MAC lets the helper decide whether the tips still need showing for
        // that ring.
        RingGuideTipsDialogHelper releaseGuideDialogHelper = new RingGuideTipsDialogHelper();
        releaseGuideDialogHelper.showIfNeed(this, RingConnectionManager.getConnectedMac(), true);
    }

    /**
     * In music mode, the AI music tab gets a transparent bar, an edge-to-edge pager and light
     * status text. Other tabs get the progress strip, the page background and a pager that ends
     * above the bar. Without music mode only colours change. Bottom padding is always recomputed.
     */
    private void changeBottomUI(int index) {
        if (mIsShowAiMusicOrSleep) {
            if (index == INDEX_TAB_AI_MUSIC) {
                // AI音乐模式：底部导航栏完全透明，覆盖在内容上
                binding.includeMusicProgress.musicTabView.setVisibility(View.GONE);
                binding.navView.setBackgroundColor(Color.TRANSPARENT);
                // Allow ViewPager content to extend to bottom (edge-to-edge)
                updateViewPagerConstraint(true);
                // Use light status bar font for AI music page
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
            } else {
                // 其他页面：显示tab progress，底部导航栏使用主题色背景
                binding.includeMusicProgress.musicTabView.setVisibility(View.VISIBLE);
                binding.navView.setBackgroundColor(AppColorUtils.getPageBgColor(this));
                // Constrain ViewPager to navView top
                updateViewPagerConstraint(false);
                setImmersionBarByTheme();
            }
            updateAITabDisplay();
            updateBottomNavigationColors(index);
        } else {
            updateBottomNavigationColors(index);
        }
        // 修复底部 NavigationBar 与系统手势区域重叠的问题
        fixBottomNavigationOverlap();
    }

    /**
     * Update ViewPager's bottom constraint.
     * When hideBottomNav is true, ViewPager's bottom will be constrained to parent bottom (edge-to-edge).
     * When false, ViewPager's bottom will be constrained to navView's top.
     */
    private void updateViewPagerConstraint(boolean hideBottomNav) {
        // Clones the current constraints, replaces only the pager's bottom anchor, and applies the
        // result. Clearing first stops the old bottom connection from remaining next to the new
        // one.
        if (binding == null || binding.container == null) return;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.container);

        int viewPagerId = binding.viewPager.getId();

        if (hideBottomNav) {
            // ViewPager extends to container (parent) bottom
            constraintSet.clear(viewPagerId, ConstraintSet.BOTTOM);
            constraintSet.connect(viewPagerId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else {
            // ViewPager bottom -> navView top (to respect bottom nav bar)
            constraintSet.clear(viewPagerId, ConstraintSet.BOTTOM);
            constraintSet.connect(viewPagerId, ConstraintSet.BOTTOM, binding.navView.getId(), ConstraintSet.TOP);
        }

        constraintSet.applyTo(binding.container);
    }

    /**
     * 修复底部 NavigationBar 与系统手势区域重叠的问题
     * 根据系统导航栏的 insets 设置底部间距
     */
    private void fixBottomNavigationOverlap() {
        // Each call replaces the decor view's insets listener, so only one padding rule is active.
        // Example at density 3 with a 48 px navigation bar: bottom padding is 24 + max(48, 24) =
        // 72 px. Without a bar it is 24 + 24 = 48 px.
        if (binding == null || getWindow() == null) {
            return;
        }
        
        // 清除 navView 上的监听器
        ViewCompat.setOnApplyWindowInsetsListener(binding.navView, null);
        
        // 在 decorView 上监听 insets 变化
        final View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
            // 优先使用 navigationBars，为 0 时回退到 systemBars
            int bottomInset;
            // From Android 11 the navigation bar inset is used, falling back to the system bars
            // inset when it is 0. Older versions use the system window inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                if (bottomInset == 0) {
                    bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                }
            } else {
                bottomInset = insets.getSystemWindowInsetBottom();
            }
            
            // 添加最小 padding 确保不被系统 UI 完全遮挡
            int minPadding = dpToPx(8);
            
            binding.navView.setPadding(
                    binding.navView.getPaddingLeft(),
                    binding.navView.getPaddingTop(),
                    binding.navView.getPaddingRight(),
                    minPadding + Math.max(bottomInset, dpToPx(8))
            );
            
            return insets;
        });
        
        // 触发 insets 应用
        ViewCompat.requestApplyInsets(decorView);
    }

    /**
     * The fractional part is dropped; for example, 8 dp at density 2.625 gives 21 px rather than
     * 21.0.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Only on first entry. A background thread waits 2 s, clears user info, posts the home dialog
     * to the main thread, then marks the dialog as shown.
     */
    private void checkShowHomeDialog() {
        if (DidoUserManager.getInstance().isFirstComeIn2ShowDialog()) {
            new Thread(() -> {
                try {
                    // 等待2秒
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                DidoUserManager.getInstance().clearUserInfo();
                binding.getRoot().post(() -> {
                    showHomeDialog();
                });
                DidoUserManager.getInstance().firstComeIn2ShowDialogSet();
            }).start();
        }
    }

    @Override
    public void onBackPressed() {
        // Handlers in order: the home drawer, then back navigation inside the shop page, then the
        // double press exit. Each earlier handler that consumes the press ends the method.
        if (currentIndex == INDEX_TAB_HOME && calmevikAiRobotMainFragment != null && calmevikAiRobotMainFragment.handleBackPressedForDrawerIfNeed()) {
            LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 监听到返回键，首页抽屉已消费返回事件");
            return;
        }
        if (currentIndex == INDEX_TAB_BOX && YouzanFragment.handlePageBackIfNeed()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - exitTime > INTERNAL_TIME) {
            Toast.makeText(this, R.string.h_main_10, Toast.LENGTH_SHORT).show();
            exitTime = currentTime;
        } else {
            // Exit marks the next launch as a first entry, then finishes every tracked activity.
            MyApplication.isFirstComeIn = true;
            ActivityCollector.finishAll();
        }
    }

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Without BLE, or without an adapter, the activity is finished. Otherwise the adapter goes to
     * the shared view model, and connect and disconnect observers are attached for the Bluetooth
     * and charging bin view models.
     */
    private void initBT() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "ble_not_supported", Toast.LENGTH_SHORT).show();
            finish();
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "error_bluetooth_not_supported");
            finish();
            return;
        }
        bluetoothDeviceViewModel.setBluetoothAdapter(mBluetoothAdapter);
        bluetoothDeviceViewModel.onConnectSuccess.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice == null) {
                    return;
                }
                // A running scan is cancelled once a device connects, so scanning stops competing
                // with the new link.
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                connectDevice = bleDevice;
                bleConnectedDealWith(bleDevice);
                // Writing null consumes the event. All four observers return early on null, so it
                // is not handled twice when they re-attach.
                bluetoothDeviceViewModel.onConnectSuccess.setValue(null);
                boolean isSupportSportHealthFlagEnable = false;
                boolean isSupportSleepMode = false;
                if (BluetoothDeviceViewModel.isAnyDeviceConnected()) {
                    CalmevikProductBean.ChildrenBean product = getCurrentConnectedProductForSportHealth();
                    isSupportSportHealthFlagEnable = product != null && product.isSupportSportHealth();
                    isSupportSleepMode = product != null && product.getSupportSleepMode() == 1;
                }
                // Device time and time zone (with daylight saving) are synced only for sport
                // health devices while the BLE link is up.
                if (isSupportSportHealthFlagEnable && BluetoothDeviceViewModel.isConnected()) {
                    // 更新设备时区时间
                    SportsDeviceCommandUtil.syncTime(SportUtil.getCurrentTimeZoneWithDST());
                }
                commonViewModel.updateCurrentDeviceSupport(isSupportSportHealthFlagEnable, isSupportSleepMode);
                moduleShow();
            }
        });

        bluetoothDeviceViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice == null) {
                    return;
                }
                bleDisConnectDealWith(bleDevice);
                bluetoothDeviceViewModel.onDisConnected.setValue(null);
            }
        });

        chargingbinViewModel.onConnectSuccess.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice == null) {
                    return;
                }
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                connectDevice = bleDevice;
                bleConnectedDealWith(bleDevice);
                chargingbinViewModel.onConnectSuccess.setValue(null);

            }
        });

        chargingbinViewModel.onDisConnected.observe(this, new Observer<BleDevice>() {
            @Override
            public void onChanged(BleDevice bleDevice) {
                if (bleDevice == null) {
                    return;
                }
                bleDisConnectDealWith(bleDevice);
                chargingbinViewModel.onDisConnected.setValue(null);
            }
        });
    }

    /**
     * 定义tab
     */
    private void initView() {
        // Builds the bottom navigation and the pager. Fragments are added in the order of the
        // INDEX_TAB constants, and the item selection listener maps each item to a page and
        // EventBus messages.
        navView = binding.navView;
        // Icon colors are applied manually in updateBottomNavigationColors()
        navView.setItemIconTintList(null);
        // 禁用 BottomNavigationView 菜单容器及其子容器的 clipChildren，避免按钮放大时被裁剪
        ViewGroup bottomNavView = (ViewGroup) navView.getChildAt(0);
        if (bottomNavView != null) {
            bottomNavView.setClipChildren(false);
            bottomNavView.setClipToPadding(false);
            for (int i = 0; i < bottomNavView.getChildCount(); i++) {
                View child = bottomNavView.getChildAt(i);
                if (child instanceof ViewGroup) {
                    ((ViewGroup) child).setClipChildren(false);
                    ((ViewGroup) child).setClipToPadding(false);
                }
            }
        }
        
        // 消费导航项的长按事件，阻止默认的长按提示
        int[] navItemIds = {
                R.id.navigation_home, 
                R.id.navigation_chat, 
                R.id.navigation_box, 
                R.id.navigation_setting
        };
        
        View navMenuView = navView.getChildAt(0);
        if (navMenuView != null) {
            for (int id : navItemIds) {
                View navItemView = navMenuView.findViewById(id);
                if (navItemView != null) {
                    navItemView.setOnLongClickListener(v -> true);
                }
            }
        }
        
        List<Fragment> fragments = new ArrayList<>();
        // Created even when page 0 becomes HomeFragment, so the field is never null after
        // initView.
        calmevikAiRobotMainFragment = CalmevikAiRobotMainFragment.newInstance();
        // 首页tab：需要隐藏时显示 HomeFragment，否则显示 CalmevikAi 首页
        if (HideUtil.isNeedHide()) {
            fragments.add(new HomeFragment());
        } else {
            fragments.add(calmevikAiRobotMainFragment);
        }
        fragments.add(new AiBrainFragment());
        // Must run before the page-2 fragment is chosen, since it sets mIsShowAiMusicOrSleep.
        checkAiMusicEnable();
        if (mIsShowAiMusicOrSleep) {
            isMusic = false;
            fragments.add(new MusicModeFragment());
            binding.includeMusicProgress.musicTabView.setVisibility(View.VISIBLE);
        } else {
            binding.includeMusicProgress.musicTabView.setVisibility(View.GONE);
            fragments.add(new FragmentSleepHome());
        }
        
        // 商城：根据包名区分
        if (getPackageName().equals("com.fenmelor.calmevik.internationalization")) {
            fragments.add(new CalmevikShopRecommendTabFragment());
        } else {
            fragments.add(YouzanFragment.newInstance());
        }

        fragments.add(new MineNewUIFragment());
        // Kept in a field so resume checks and health sync results can reach the H5 page.
        sportsHealthFragment = H5PageFragment.newInstance("/sportsHealthIndex", "{}");
        fragments.add(sportsHealthFragment);
        // 商城状态为 1 时点击该tab跳转微信小程序
        binding.navView.getMenu().getItem(INDEX_TAB_BOX).setOnMenuItemClickListener(item -> {
            if (isSportHealthModeEnabled()) {
                return false; // Let it trigger ViewPager switching directly
            }
            SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
            if (systemConfig.getMallStatus() == 1) {
                weChatManager.enterWxPageByPath(
                        systemConfig.getMallSkipWechatMiniProgramId(),
                        null
                );
                UmengManageUtil.sendEvent(this, "ClickShopping", "商城模块-商城点击事件");
                return true; // Prevent ViewPager switching
            }
            return false; // Let it trigger ViewPager switching
        });
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(mainViewPagerAdapter);
        // The limit equals the fragment count (six), so every page stays alive when switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        LogUtil.d(TAG + "test==>CalmevikAi：MainActivity 已设置首页 ViewPager 缓存数量，count=" + fragments.size());
        binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        changeFragment(INDEX_TAB_HOME);
                        EventBusUtil.postMessage(new MessageWrap(2011, ""));
                        return true;
                    case R.id.navigation_chat:
                        changeFragment(INDEX_TAB_CHAT);
                        EventBusUtil.postMessage(new MessageWrap(8016, ""));
                        EventBusUtil.postMessage(new MessageWrap(2011, ""));
                        return true;
                    case R.id.navigation_ai_music:
                        // 已在 ai音乐 页时，点击切换播放/暂停
                        if (mIsShowAiMusicOrSleep && currentIndex == INDEX_TAB_AI_MUSIC) {
                            toggleMusicPlayPause();
                        } else {
                            if (!isMusic){
                                EventBusUtil.postMessage(new CommonMessageWrap(228, ""));
                                isMusic = true;
                            }
                            changeFragment(INDEX_TAB_AI_MUSIC);
                            EventBusUtil.postMessage(new MessageWrap(8020, ""));
                            EventBusUtil.postMessage(new MessageWrap(2010, ""));
                        }
                        return true;
                    case R.id.navigation_box:
                        changeFragment(INDEX_TAB_BOX);
                        // In sport health mode, opening the box tab starts a health sync, or shows
                        // the already-syncing toast. Otherwise event 8021 is posted.
                        if (!isSportHealthModeEnabled()) {
                            EventBusUtil.postMessage(new MessageWrap(8021, ""));
                        } else {
                            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_data_sync_auto_on_page_load");
                            if (HealthHistorySyncManager.getInstance().isSyncing()) {
                                ToastUtils.show(getString(R.string.sport_mode_174));
                            } else {
                                HealthHistorySyncManager.getInstance().tryStartSyncOnResume();
                            }
                        }
                        EventBusUtil.postMessage(new MessageWrap(2011, ""));
                        checkIsShowSwitchTabDialog();
                        return true;
                    case R.id.navigation_setting:
                        // Cloud space details are fetched again before the mine page opens.
                        cloudSpaceViewModel.getUserCloudDetails();
                        changeFragment(INDEX_TAB_SETTING);
                        EventBusUtil.postMessage(new MessageWrap(8022, ""));
                        EventBusUtil.postMessage(new MessageWrap(2011, ""));
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * 判断是否显示切换到运动健康模式提示弹窗
     */
    private void checkIsShowSwitchTabDialog(){
        // Shown once per install, and only in sport health mode with simplified Chinese and env
        // code other than 4. The flag is cleared right after showing.
        boolean health = isSportHealthModeEnabled();
        boolean firstSwitchTab = (boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "is_first_switch_tab", true);
        SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
        LogUtil.d(TAG + "test==>LanguageUtil.isSimpleZh():" + LanguageUtil.isSimpleZh() + ",EnvCode:" + (systemConfig.getEnvCode() != 4));
        if (firstSwitchTab && health && LanguageUtil.isSimpleZh() && systemConfig.getEnvCode() != 4) {
            showSwitchTabDialog();
            SharePreferenceUtils.put(MyApplication.getInstance(), "is_first_switch_tab", false);
        }
    }

    private boolean isSportHealthModeEnabled() {
        // True when the view model flag is true. Otherwise it is true for the health type setting,
        // a non-simplified-Chinese locale, or env code 4. moduleShow writes the result back to the
        // flag, so once true it stays true until event 225 sets it otherwise.
        if (Boolean.TRUE.equals(mMainViewModel.isShowSportHealth().getValue())) {
            return true;
        }
        SystemConfigResult.DataDTO dto = DidoUserManager.getInstance().getSystemConfig();
        return FunctionSettingFragment.isHealthType(getApplicationContext())
                || !LanguageUtil.isSimpleZh() || dto.getEnvCode() == 4;
    }

    private void checkAiMusicEnable() {
        // True only for simplified Chinese with the config's music switch equal to 1.
        mIsShowAiMusicOrSleep = LanguageUtil.isSimpleZh();
        if (mIsShowAiMusicOrSleep) {
            mIsShowAiMusicOrSleep = DidoUserManager.getInstance().getSystemConfig().getMusicEnabled() == 1;
        }
    }

    /**
     * Does nothing when there is no current destination or the target is already current.
     * Otherwise it pops back to the target if it is on the stack, and navigates to it only when
     * that pop fails.
     */
    private void changeFragment(NavController navController, int toNavigationId) {
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() != toNavigationId) {
            boolean isPopBackStackBackPage = navController.popBackStack(toNavigationId, false);
            if (!isPopBackStackBackPage) {
                // 导航到目标页面
                navController.navigate(toNavigationId);
            }
        }
    }


    /**
     * Recomputes every module flag from locale, system config and hide rules. The observers in
     * initObserver then update the navigation items.
     */
    private void moduleShow() {
        // 根据语言区域、环境与商城状态判断模块显示
        boolean isCNArea = LanguageUtil.isSimpleZh();
        SystemConfigResult.DataDTO systemConfig = DidoUserManager.getInstance().getSystemConfig();
        boolean isMallNotHide = systemConfig.getMallStatus() != 2;

        // The blind box requires all of: simplified Chinese, env code not 4, no hide rule, and
        // mall status other than 2.
        mIsShowBlind = isCNArea
                && systemConfig.getEnvCode() != 4
                && !HideUtil.isNeedHide()
                && isMallNotHide;

        mIsShowMusicTab = !HideUtil.isNeedHide();
        boolean isChatAnBoxNotHide = !HideUtil.isNeedHide();
        boolean isShowSportHealth = isSportHealthModeEnabled();
        mMainViewModel.setShowSportHealth(isShowSportHealth);
        mMainViewModel.setIsShowAIMusicModule(mIsShowMusicTab);
        // The box item shows for the blind box or when sport health is enabled in config (value
        // 1), and never under a hide rule.
        mMainViewModel.setShowBlindBoxModule((mIsShowBlind || systemConfig.getSportHealthEnabled() == 1) && !HideUtil.isNeedHide());
        mMainViewModel.setShowAIModule(isChatAnBoxNotHide);
    }

    /**
     * Falls back to 54 when the manifest cannot be read.
     */
    public static int channel = 54;

    /**
     * 从androidManifest中取出渠道信息,区分下载渠道
     *
     * @return 渠道号
     */
    private int getChannelFromAndroidManifest() {
        // Reset to 54 on every call. Bundle.getInt returns 0 for a missing key, so manifest
        // meta-data without CHANNEL gives 0, not 54.
        channel = 54;
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                if (appInfo.metaData != null) {
                    channel = appInfo.metaData.getInt("CHANNEL");
                    KLog.d("channel = " + channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channel;
    }

    /**
     * Compared by object identity. The same popup bean is handled once, but an equal new bean is
     * handled again.
     */
    private static OpenActivePopupBean handledBluetoothPairingPopup;
    // 标记用户手动关闭，防止再次弹出打扰用户
    private static boolean userCancerBTDialog;

    /**
     * Returns true and records the bean the first time it is seen. A null bean, or the one already
     * recorded, returns false.
     */
    public static boolean tryHandleBluetoothPairingPopup(OpenActivePopupBean bean) {
        if (bean == null || handledBluetoothPairingPopup == bean) {
            return false;
        }
        handledBluetoothPairingPopup = bean;
        return true;
    }

    public static boolean isBluetoothPairingGuideCancelled() {
        return userCancerBTDialog;
    }

    public static void markBluetoothPairingGuideCancelled() {
        userCancerBTDialog = true;
    }

    /**
     * The pairing dialog currently shown. The dismiss listener clears it, so a later call can
     * build a new one.
     */
    private CommonDialog bluetoothPairingDialog;

    /**
     * Nothing is shown after the user chose cancel during this process, for an empty name, or
     * while one is already visible. Confirm opens the system Bluetooth settings in a new task.
     */
    private void showBTDialog(String name) {
        // 1. 防空、尊重用户手动取消
        if (userCancerBTDialog || TextUtils.isEmpty(name)) {
            return;
        }
        // 2. 已弹窗，直接不重复弹，避免叠加
        if (bluetoothPairingDialog != null && bluetoothPairingDialog.isShowing()) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_first_connected_guide, null);
        // 创建并配置对话框
        CommonDialog dialog = new CommonDialog(this, view);
        this.bluetoothPairingDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(R.dimen.dp_310);
        dialog.showDialog();
        // 初始化控件
        TextView tvDeviceName = view.findViewById(R.id.tv_device_name);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        tvDeviceName.setText(getString(R.string.h_main_23) + " " + name + " " + getString(R.string.h_main_24));
        // 去配对
        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // 我知道了 → 本次运行不再弹
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                markBluetoothPairingGuideCancelled();
                dialog.dismissDialog();
            }
        });
        // 关闭时清空引用，后续可重新创建
        dialog.setOnDismissListener(dialog1 -> {
            // Cleared only if the field still refers to this dialog, so a newer dialog's reference
            // is not lost.
            if (bluetoothPairingDialog == dialog) {
                bluetoothPairingDialog = null;
            }
        });
    }

    /**
     * The device from the latest connect event. Manual connects and periodic checks disconnect it
     * or pass it to bleDisConnectDealWith.
     */
    private BleDevice connectDevice = null;

    private void bleConnectedDealWith(BleDevice bleDevice) {
        // 连接成功处理
        if (bleDevice == null) return;
        // Repeated success callbacks for the same device key return here, so the popups, toast and
        // event 8009 run once per connection.
        String deviceKey = getConnectionDeviceKey(bleDevice);
        if (!TextUtils.isEmpty(deviceKey) && TextUtils.equals(handledBleConnectionDeviceKey, deviceKey)) {
            // 同一设备的连接成功回调可能重复触发，这里忽略重复处理
            return;
        }
        if (!TextUtils.isEmpty(deviceKey)) {
            handledBleConnectionDeviceKey = deviceKey;
        }
        if (bleDevice.getName() != null) {
            //记录第一次连接
            SharePreferenceUtils.put(MyApplication.getInstance(), "firstConnect", 1);
            Log.d("test", "BLE蓝牙连接成功：" + bleDevice.getName() + " " + bleDevice.getMac());
            Constant.CONNECTING_DEVICE_NAME = bleDevice.getName();
            Constant.CONNECTING_DEVICE = bleDevice;
            // 系统蓝牙未配对时，根据产品类型请求配对弹窗或充电盒指南弹窗
            if (BluetoothDeviceViewModel.isConnected() && bleDevice.getName() != null) {
                if (!A2DPManager.getInstance().isBondedDevicesByName(this, bleDevice.getName())) {
                    int productCode = commonViewModel.getCodeByProductListName(bleDevice.getName());
                    if (productCode == 5 || productCode == 7 || productCode == 6 || productCode == 8) {
                        blindBoxViewModel.getActivePopup(false, true, bleDevice);
                    } else {
                        blindBoxViewModel.getActivePopup(true, false, bleDevice);
                    }
                }else {
                    blindBoxViewModel.getActivePopup(false, false, bleDevice);
                }
            }else {
                blindBoxViewModel.getActivePopup(false, false, bleDevice);
            }
            Toast.makeText(MainActivity.this, getString(R.string.h_main_8), Toast.LENGTH_SHORT).show();
            // Event 8009 comes back to onGetMessage, which refreshes the notification with the new
            // device.
            EventBusUtil.postMessage(new MessageWrap(8009, ""));
        } else {
            // A device with no name is not kept and is disconnected right away.
            bluetoothDeviceViewModel.disconnect(bleDevice,
                    commonViewModel.getCodeByProductListName(bleDevice.getName()));
        }

    }

    /**
     * Clears the dedupe key and the global connection state. If the view model's current device
     * has the same MAC, it disconnects it and tears down the BLE manager. It then posts event 400
     * and refreshes the notification. A null device is allowed.
     */
    private void bleDisConnectDealWith(BleDevice bleDevice) {
        // 设备断开连接处理
        String dKey = getConnectionDeviceKey(bleDevice);
        if (TextUtils.equals(handledBleConnectionDeviceKey, dKey)) {
            handledBleConnectionDeviceKey = "";
        }
        Constant.CONNECTING_DEVICE_NAME = "";
        BluetoothDeviceViewModel.connectingSN = "";
        Constant.CONNECTING_DEVICE = null;
        connectDevice = BluetoothDeviceViewModel.connectingDevice;
        if (connectDevice != null && bleDevice != null && connectDevice.getMac().equals(bleDevice.getMac())) {
            BleManager.getInstance().destroy();
            bluetoothDeviceViewModel.disconnect(connectDevice,
                    commonViewModel.getCodeByProductListName(connectDevice.getName()));
        }
        BluetoothDeviceViewModel.connectingDevice = null;
        publishMessageToHomeFragment(new MessageWrap(400,
                getString(R.string.h_main_11), BluetoothDeviceViewModel.connectingDevice));
        refreshNotifyUI();
    }

    /**
     * Returns the MAC when it is non-empty, otherwise the name, which may itself be null. A null
     * device gives "".
     */
    private String getConnectionDeviceKey(BleDevice bleDevice) {
        if (bleDevice == null) {
            return "";
        }
        if (!TextUtils.isEmpty(bleDevice.getMac())) {
            return bleDevice.getMac();
        }
        return bleDevice.getName();
    }

    private CommonDialog connectNowDialog;

    /**
     * Resolves the BT name to pair. An empty result means nothing to do. The local dialog appears
     * only when CalmevikAiFragmentContentActivity does not take the guide itself.
     */
    private void showGuideConnectDialog(int time, String name) {
        // 蓝牙配对弹窗
        String btName = resolveUnbondedBluetoothDeviceName(name);
        if (TextUtils.isEmpty(btName)) {
            return;
        }
        if (!CalmevikAiFragmentContentActivity.dispatchBluetoothPairingGuide(btName)) {
            showBTDialog(btName);
        }
    }

    /**
     * Returns "" for an empty name, an unknown product or a device already paired with the system.
     * A product without a BT name falls back to the name passed in.
     */
    private String resolveUnbondedBluetoothDeviceName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return "";
        }
        CalmevikProductBean.ChildrenBean productItem = commonViewModel.getDeviceMessageByProductListName(deviceName);
        if (productItem == null) {
            return "";
        }
        String btName = productItem.getBtName();
        if (TextUtils.isEmpty(btName)) {
            return deviceName;
        }
        if (A2DPManager.getInstance().isBondedDevicesByName(this, btName)) {
            return "";
        }
        return btName;
    }

    /**
     * The same three skip checks run now and again after 500 ms, since a manual scan or a ring may
     * have started in between. A blocked auto-connect MAC becomes "", and blocked MACs are removed
     * from the one-click candidates.
     */
    private void doScanOneClickOrAutoConnect(final String autoConnectMac) {
        // 一键互联
        if (isManualScanConnectBlockingAuto()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d(">>doScanOneClickOrAutoConnect skip: manual scan connect");
            return;
        }
        if (BluetoothDeviceViewModel.isRingConnected()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d(">>doScanOneClickOrAutoConnect skip: ring connected");
            return;
        }
        if (BluetoothDeviceViewModel.isRingConnectingOrRecovering()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d(">>doScanOneClickOrAutoConnect skip: ring connecting or recovering");
            return;
        }

        String anotherAutoConnectMac = isAutoReconnectBlocked(autoConnectMac) ? "" : autoConnectMac;
        BluetoothDeviceViewModel.oneClickConnectBTMac = filterBlockedMacFromOneClickCandidates(BluetoothDeviceViewModel.oneClickConnectBTMac);
        LogUtil.d(">>doScanOneClickOrAutoConnect autoConnectMac==>" + anotherAutoConnectMac);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (isManualScanConnectBlockingAuto()) {
                BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                LogUtil.d(">>doScanOneClickOrAutoConnect delayed skip: manual scan connect");
                return;
            }
            if (BluetoothDeviceViewModel.isRingConnected()) {
                BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                LogUtil.d(">>doScanOneClickOrAutoConnect delayed skip: ring connected");
                return;
            }
            if (BluetoothDeviceViewModel.isRingConnectingOrRecovering()) {
                BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                LogUtil.d(">>doScanOneClickOrAutoConnect delayed skip: ring connecting or recovering");
                return;
            }
            // 扫描
            getBluetoothPermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {
                    try {
                        bluetoothDeviceViewModel.cancelScan();
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                    bluetoothDeviceViewModel.setFuzzyNameScanRule();
                    bluetoothDeviceViewModel.startScanOneClickOrAutoConnect(anotherAutoConnectMac);
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {

                }
            }, getString(R.string.h_main_9));
        }, 500);
    }

    /**
     * 设备扫描方法
     *
     * @param mac 设备MAC地址
     */
    private void scanDevices(String mac) {
        // Equivalent to scanDevices(mac, -1, "").
        scanDevices(mac, -1);
    }

    /**
     * Equivalent to scanDevices(mac, productCode, "").
     */
    private void scanDevices(String mac, int productCode) {
        scanDevices(mac, productCode, "");
    }

    /**
     * 设备扫描方法 - 根据MAC地址扫描设备，处理权限请求并启动扫描
     *
     * @param mac 设备MAC地址
     */
    private void scanDevices(String mac, int productCode, String deviceName) {
        // 创建延时任务，500ms后执行
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // 检查Activity是否已销毁
            if (isDestroyed() || isFinishing()) {
                return;
            }
            // After 500 ms and a permission check, any running scan is cancelled. An empty MAC
            // starts a general scan with an empty rule; a non-empty MAC scans for and connects to
            // that device. If permission is denied for a specific MAC, event 104 tells the home
            // page the device could not be scanned.
            getBluetoothPermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {

                    try {
                        bluetoothDeviceViewModel.cancelScan();
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                    if (mac.isEmpty()) {
                        // 设置空扫描规则
                        bluetoothDeviceViewModel.setEmptyScanRule();
                        bluetoothDeviceViewModel.startScan();
                    } else {
                        bluetoothDeviceViewModel.startScanAndConnect(mac, productCode, deviceName);
                    }
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {
                    if (!mac.isEmpty()) {
                        MessageWrap messageWrap = new MessageWrap(104, R.string.main_aty_can_not_scaned_device);
                        publishMessageToHomeFragment(messageWrap);
                    }
                }
            }, getString(R.string.h_main_9));
        }, 500);
    }

    private InstallUtil mInstallUtil;
    private AutoUpdater updater;
    /**
     * Runs when the downloaded package is ready. The installer is kept so onActivityResult can
     * retry after the unknown-sources settings screen.
     */
    private OnPreinstallationListener onPreinstallationListener = new OnPreinstallationListener() {
        @Override
        public void onPreinstallation(File file) {
            mInstallUtil = new InstallUtil(MainActivity.this, file.getPath());
            mInstallUtil.install();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from that screen, the download dialog reappears if nothing was downloaded
        // yet; otherwise installation is tried again.
        if (requestCode == InstallUtil.UNKNOWN_CODE && mInstallUtil == null) {
            if (updater != null)
                updater.ShowDownloadDialog();
        } else if (requestCode == InstallUtil.UNKNOWN_CODE) {
            mInstallUtil.install();
        }
    }

    private void sendData(String data, boolean isWatch) {
        bluetoothDeviceViewModel.sendData(data, isWatch);
    }

    private void publishMessageToHomeFragment(int code, String msg) {
        EventBus.getDefault().post(new MessageWrap(code, msg));
    }

    private void publishMessageToHomeFragment(MessageWrap messageWrap) {
        //发送EventBus
        EventBus.getDefault().post(messageWrap);
    }

    /**
     * EventBus接收到的信息处理
     *
     * @param messageWrap
     */
    @Override
    public void onGetMessage(MessageWrap messageWrap) {
        super.onGetMessage(messageWrap);
        // Handles device, connection and logout events by code. super runs first, so the base
        // class sees every message too.
        switch (messageWrap.getEventCode()) {
            case 101: {
                scanDevices("");
                break;
            }
            // Cancels scanning and disconnects the current device. After 1.5 s it connects the
            // device carried by the message. That device's auto-reconnect block is cleared first
            // so later filtering does not drop it.
            case 201: {
                bluetoothDeviceViewModel.cancelScan();
                if (connectDevice != null) {
                    Log.d(TAG, "执行蓝牙连接动作:先断开：" + connectDevice.getName());
                    bluetoothDeviceViewModel.disconnect(connectDevice,
                            commonViewModel.getCodeByProductListName(connectDevice.getName()));
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleDevice connectBleDev = messageWrap.getDevice();
                        if (connectBleDev != null) {
                            clearAutoReconnectBlockIfMatch(connectBleDev.getMac());
                            Log.d(TAG, "执行蓝牙连接动作:再连接：" + connectBleDev.getName());
                            bluetoothDeviceViewModel.connect(connectBleDev,
                                    commonViewModel.getCodeByProductListName(connectBleDev.getName()));
                        }
                    }
                }, 1500);
                break;
            }
            // Manual connect: auto reconnects are blocked for 15 s, candidates cleared and the
            // current device treated as disconnected. A message "X|7|Name" scans for MAC X with
            // code 7 and name "Name". "X" alone, or "X|a", scans the whole message with code −1
            // because parsing fails.
            case 250: {
                // 用户手动发起连接/重连，立即阻断自动重连链路
                blockAutoConnectForManualScan();
                bluetoothDeviceViewModel.cancelScan();
                BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                if (connectDevice != null) {
                    bleDisConnectDealWith(connectDevice);
                }
                // 消息格式：mac|productCode|deviceName
                String midRaw = messageWrap.getMessage();
                String newMac = midRaw;
                String newName = "";
                int midCode = -1;

                if (!TextUtils.isEmpty(midRaw)) {
                    String[] parts = midRaw.split("\\|", 3);
                    if (parts.length >= 2) {
                        try {
                            midCode = Integer.parseInt(parts[1]);
                            newMac = parts[0];
                            if (parts.length == 3) {
                                newName = parts[2];
                            }
                        } catch (NumberFormatException ignored) {
                            // 解析失败时按原始消息处理
                        }
                    }
                }

                scanDevices(newMac, midCode, newName);
                break;
            }
            // An empty message sends the default command; otherwise the message text is sent as
            // the command.
            case 260: {
                if (messageWrap.getMessage().isEmpty()) {
                    sendData("11002214", true);
                } else {
                    sendData(messageWrap.getMessage(), true);
                }
                break;
            }
            case 401: {
                LogUtil.d("test>>BT_COMMUNICATION_CODE_401");
                // Clearing the saved last device stops the timer from reconnecting to it. The
                // disconnect handling runs 1 s later with whatever connectDevice holds then.
                SharePreferenceUtils.put(MyApplication.getInstance(), "last_connected_device", "");
                sendData("aa120100", true);
                // 延时1秒处理断开
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bleDisConnectDealWith(connectDevice);
                    }
                }, 1000);
                break;
            }
            case 8002: {
                // Selecting the chat item after 50 ms runs the selection listener as if the user
                // tapped it.
                navView.postDelayed(() -> navView.setSelectedItemId(navView.getMenu().getItem(INDEX_TAB_CHAT).getItemId()), 50);
                break;
            }
            case 8009: {
                LogUtil.d(">>>>接到电量刷新");
                // 刷新耳机信息通知
                refreshNotifyUI();
                break;
            }
            case 8010: {
                // Only when the main screen is in front: the device is tagged as woken, a reply
                // command is sent, the service is bound if needed and configured for scene 2, and
                // the calling screen opens. Otherwise a different reply command is sent.
                if (isMainActivityForeground) {
                    LogUtil.d(">>>>接到x7s调起ai对话");
                    bluetoothDeviceViewModel.setIsDeviceWakeUpTag(true);
                    bluetoothDeviceViewModel.sendDataSafety("aa870110", true);
                    bindCalmevikAiSocketServiceIfNeed();
                    if (calmevikAiSocketService != null) {
                        calmevikAiSocketService.configureDeviceVoiceScene(bluetoothDeviceViewModel, 2, false, true);
                    }
                    Intent intent = createCalmevikAiCallingIntent(2, false, true);
                    intent.putExtra("extra_fresh_device_wakeup_launch", true);
                    LogUtil.d(TAG + "test==>CalmevikAi：前台设备唤醒准备拉起新的通话页，scene=X7S");
                    startActivity(intent);
                } else {
                    LogUtil.d(">>>>不是一级界面");
                    bluetoothDeviceViewModel.sendDataSafety("aa8701f4", true);
                }
                break;
            }
            case 8013: {
                // Offline: a bundled local clip plays, the device gets command 1, and nothing else
                // happens.
                if (NetworkUtil.isNetDisconnected(this)) {
                    AssetsAudioPlayer.getInstance(this).play();
                    // 关闭s7s
                    bluetoothDeviceViewModel.sendS7sCMD(1);
                    return;
                }
                // Visible app: the calling screen opens only when the main screen is in front;
                // anywhere else the wake-up is refused with the busy tone. In the background, the
                // decision depends on how many activities are open and which one is on top.
                if (MyApplication.AppLifecycleHandler.isApplicationVisible()) {
                    if (isMainActivityForeground) {
                        Log.e("aaaa", "主一级界面唤醒ai");
                        bluetoothDeviceViewModel.setMtu();
                        isS7SAI = true;
                        Intent intent = createCalmevikAiCallingIntent(1, true, false);
                        intent.putExtra("extra_fresh_device_wakeup_launch", true);
                        LogUtil.d(TAG + "test==>CalmevikAi：前台设备唤醒准备拉起新的通话页，scene=S7S");
                        startActivity(intent);
                    } else {
                        Log.e("aaaa", "app在前台没在一级和详情页界面 不可唤醒");
                        isS7SAI = false;
                        bluetoothDeviceViewModel.sendS7sCMD(1);
                        // 回复繁忙音
                        EventBusUtil.postMessage(new CommonMessageWrap(8017, ""));
                        exoPlayerAudioModel.play(playUrl);
                        exoPlayerAudioModel.playAudio();
                    }
                } else {
                    // app在后台
                    if (ActivityCollector.activities != null && ActivityCollector.activities.size() == 1) {
                        Log.e("aaaa", "MainActivity处于栈顶，唤醒ai");
                        bluetoothDeviceViewModel.setMtu();
                        isS7SToShowAIChat = true;
                        isS7SAI = true;
                        bindCalmevikAiSocketServiceIfNeed();
                        if (calmevikAiSocketService != null) {
                            calmevikAiSocketService.configureDeviceVoiceScene(bluetoothDeviceViewModel, 1, true, false);
                        }
                        // The pending call is recorded before binding. If the service is already
                        // bound, the next line starts it; otherwise onServiceConnected starts it.
                        pendingDeviceWakeupStart = true;
                        pendingDeviceWakeupScene = 1;
                        bindCalmevikAiSocketServiceIfNeed();
                        startPendingDeviceWakeupIfNeed();
                    } else if (ActivityCollector.activities != null
                            && ActivityCollector.activities.size() == 2) {
                        String topActivityName = ActivityCollector.activities.get(1).getClass().getSimpleName();
                        Log.e("aaaa", "2225===" + topActivityName + "===" + (CalmevikAiFragmentContentActivity.fragType == 1));
                        // && binds tighter than ||, so each activity name is paired with its own
                        // fragType check. BluetoothControlActivity qualifies on its name alone.
                        if (TextUtils.equals(topActivityName, "BluetoothControlActivity")
                                || TextUtils.equals(topActivityName, "DeviceFragmentContentActivityV2")
                                && DeviceFragmentContentActivityV2.fragType == 1
                                || TextUtils.equals(topActivityName, "DeviceFragmentContentActivityV2")
                                && DeviceFragmentContentActivityV2.fragType == 5
                                || TextUtils.equals(topActivityName, "CalmevikAiFragmentContentActivity")
                                && CalmevikAiFragmentContentActivity.fragType == 1) {
                            Log.e("aaaa", "activities的size=2，唤醒ai");
                            bluetoothDeviceViewModel.setMtu();
                            isS7SToShowAIChat = true;
                            isS7SAI = true;
                            pendingDeviceWakeupStart = true;
                            pendingDeviceWakeupScene = 1;
                            bindCalmevikAiSocketServiceIfNeed();
                            startPendingDeviceWakeupIfNeed();
                        } else {
                            Log.e("aaaa", "activities的size=2，但是不在唤醒界面");
                            isS7SAI = false;
                            bluetoothDeviceViewModel.sendS7sCMD(1);
                            // 回复繁忙音
                            EventBusUtil.postMessage(new CommonMessageWrap(8017, ""));
                            exoPlayerAudioModel.play(playUrl);
                            exoPlayerAudioModel.playAudio();
                        }
                    } else if (ActivityCollector.activities != null
                            && ActivityCollector.activities.size() == 3) {
                        String topActivityName = ActivityCollector.activities.get(2).getClass().getSimpleName();
                        // With three activities open, the top one must be LongHeadsetActivity,
                        // IntelligentVoiceActivity, or one of the listed fragType pages; otherwise
                        // the busy tone is played.
                        if (TextUtils.equals(topActivityName, "LongHeadsetActivity")
                                || TextUtils.equals(topActivityName, "IntelligentVoiceActivity")
                                || TextUtils.equals(topActivityName, "DeviceFragmentContentActivityV2")
                                && DeviceFragmentContentActivityV2.fragType == 1
                                || TextUtils.equals(topActivityName, "DeviceFragmentContentActivityV2")
                                && DeviceFragmentContentActivityV2.fragType == 5
                                || TextUtils.equals(topActivityName, "CalmevikAiFragmentContentActivity")
                                && CalmevikAiFragmentContentActivity.fragType == 1) {
                            Log.e("aaaa", "activities的size=3，唤醒ai");
                            bluetoothDeviceViewModel.setMtu();
                            isS7SToShowAIChat = true;
                            isS7SAI = true;
                            pendingDeviceWakeupStart = true;
                            pendingDeviceWakeupScene = 1;
                            bindCalmevikAiSocketServiceIfNeed();
                            startPendingDeviceWakeupIfNeed();
                        } else {
                            Log.e("aaaa", "activities的size=3，但是不在唤醒界面");
                            isS7SAI = false;
                            bluetoothDeviceViewModel.sendS7sCMD(1);
                            // 回复繁忙音
                            EventBusUtil.postMessage(new CommonMessageWrap(8017, ""));
                            exoPlayerAudioModel.play(playUrl);
                            exoPlayerAudioModel.playAudio();
                        }
                    } else {
                        Log.e("aaaa", "在后台，但是不在唤醒界面");
                        isS7SAI = false;
                        bluetoothDeviceViewModel.sendS7sCMD(1);
                        // 回复繁忙音
                        EventBusUtil.postMessage(new CommonMessageWrap(8017, ""));
                        exoPlayerAudioModel.play(playUrl);
                        exoPlayerAudioModel.playAudio();
                    }
                }
                break;
            }
            case 8018: {
                // Plays the member-limit audio cached in initData, then sends command 1.
                String socketAIMemberUrl = com.calmevik.galaxy.util.DidoUserManager.getInstance().getSocketAIMemberUrl();
                AudioPlayerManager.getInstance(this).playAudio(socketAIMemberUrl);
                bluetoothDeviceViewModel.sendS7sCMD(1);
                break;
            }
            case 8019: {
                Log.e("aaaa", "收到耳机状态指令=="+isS7SAI);
                // Reports the last wake-up decision, stored in isS7SAI, to the device with one of
                // two fixed commands.
                if (isS7SAI){
                    bluetoothDeviceViewModel.sendDataSafety("aa8701a1", true);
                }else {
                    bluetoothDeviceViewModel.sendDataSafety("aa8701a0", true);
                }
                break;
            }
            case 8024: {
                showDeviceNeedResetDialog();
                break;
            }
            // Logout: clears devices and local state, closes both databases, clears user data,
            // opens the guide screen, finishes the other activities and removes the push alias.
            // 4011 and 4012 differ only in the toast text.
            case 4011: {
                BluetoothDeviceViewModel.clearDevicesForLogout();
                clearLocalDeviceStateForLogout();
                DatabaseHelper.getInstance().close();
                DownloadDatabase.get(MyApplication.getInstance()).closeDb();
                DidoUserManager.getInstance().clearUserInfo();
                CommonUserManager.getInstance().clear();
                ToastUtils.show(getString(R.string.h_main_15));
                startActivity(new Intent(this, GuideActivity.class));
                ActivityCollector.finishOtherActivity("GuideActivity");
                clearAlias();
                break;
            }
            case 4012: {
                BluetoothDeviceViewModel.clearDevicesForLogout();
                clearLocalDeviceStateForLogout();
                DatabaseHelper.getInstance().close();
                DownloadDatabase.get(MyApplication.getInstance()).closeDb();
                DidoUserManager.getInstance().clearUserInfo();
                CommonUserManager.getInstance().clear();
                ToastUtils.show(getString(R.string.h_main_14));
                startActivity(new Intent(this, GuideActivity.class));
                ActivityCollector.finishOtherActivity("GuideActivity");
                clearAlias();
                break;
            }
        }

    }

    /**
     * EventBusUtil接收到的信息处理
     *
     * @param commonMessageWrap CommonMessageWrap
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap commonMessageWrap) {
        // Handles CommonMessageWrap events on the main thread.
        switch (commonMessageWrap.getEventCode()) {
            case 181:
                // When visible, the wake-up engine is stopped and the calling screen opens 600 ms
                // later. When hidden, a flag defers the launch to the next resume.
                if (MyApplication.AppLifecycleHandler.isApplicationVisible()) {
                    // 在前台，直接停止引擎
                    destroyWakeupNecessaryEngineByBinder();
                    // 稍微延迟，确保引擎释放后再跳转
                    binding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 跳转到 AI 对话页面
                            Intent intent = createCalmevikAiCallingIntent(0, false, false);
                            startActivity(intent);
                        }
                    }, 600);
                } else {
                    // 在后台，标记待处理，回到前台时再跳转
                    isNeedToShowAIChat = true;
                }
                break;
            case 186: {
                // INDEX_TAB_SLEEP is 2, so this shows whichever fragment fills page 2.
                binding.navView.setSelectedItemId(R.id.navigation_sleep);
                changeFragment(INDEX_TAB_SLEEP);
                EventBusUtil.postMessage(new MessageWrap(2010, ""));
                break;
            }
            case 194: {
                startActivity(new Intent(this, PointsCenterActivity.class));
                break;
            }
            case 225: {
                // Carries a Boolean. Writing it to the flag makes the observer swap the box tab
                // between health and shop.
                Boolean isSuccess = (Boolean) commonMessageWrap.getObject();
                mMainViewModel.setShowSportHealth(isSuccess);
                break;
            }
            case 229: {
                if (isMainActivityForeground) {
                    SleepClockMusicPlayActivity2.startSleepClockMusicPlayActFromDeviceNotify(this);
                }
                break;
            }
            case 4012: {
                BluetoothDeviceViewModel.clearDevicesForLogout();
                clearLocalDeviceStateForLogout();
                ToastUtils.show(getString(R.string.h_main_15));
                // This logout clears the task through intent flags instead of finishing activities
                // one by one. It does not close the databases, and it also stops the wake-up
                // service.
                startActivity(new Intent(this, GuideActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                clearAlias();
                stopAIChatWakeupService();
                break;
            }
            case 4013: {
                // Stops the wake-up engine, drops the socket connection and stops the service. The
                // binding itself stays until onDestroy unbinds it.
                destroyWakeupNecessaryEngineByBinder();
                if (calmevikAiSocketService != null) {
                    calmevikAiSocketService.disconnectSocketNow();
                }
                //停止聊天页的前台service
                Intent intent = new Intent(MainActivity.this, CalmevikAiSocketService.class);
                stopService(intent);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageWrap) {
        // Event 300 carries a connected device. The ring sport recovery check runs only when the
        // main screen is in front; connect handling always runs.
        if (messageWrap.getEventCode() == 300) {
            if (isMainActivityForeground) {
                checkRingSportRecoveryAfterReconnect();
            }
            bleConnectedDealWith(messageWrap.getDevice());
        }
    }

    private void clearAlias() {
        // Removes the push alias with sequence number 0 and logs the user out of the shop helper.
        JPushInterface.deleteAlias(MyApplication.getInstance(), 0);
        YouzanHelper.userLogout();
    }

    private void clearLocalDeviceStateForLogout() {
        // 清理当前进程里的设备状态和相关UI
        connectDevice = null;
        lastDeviceName = "";
        if (commonViewModel != null) {
            commonViewModel.resetCurrentDeviceSportState();
            commonViewModel.clearTemporaryBindFailedCard();
        }
        cancelNotice();
    }

    /**
     * The dialog object is created once and reused. Its button opens the device list and then
     * dismisses.
     */
    private void showConnectNowDialog() {
        View view = View.inflate(MainActivity.this, R.layout.dialog_connect_device_please, null);
        if (connectNowDialog == null) {
            connectNowDialog = new CommonDialog(MainActivity.this, view);
        }
        // 居中显示
        connectNowDialog.setGravity(Gravity.CENTER);
        connectNowDialog.showDialog();
        AppCompatButton btn_connect_now = view.findViewById(R.id.btn_connect_now);
        btn_connect_now.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                Intent intent = new Intent(MainActivity.this, DevicesShowActivity.class);
                startActivity(intent);
                connectNowDialog.dismissDialog();
            }
        });
    }

    private String mAppVersion, mDownloadUrl;

    private void checkUpdate() {
        // Compares the remote version with its dots removed against the installed version code.
        // Example: "1.9.0" becomes 190, so a version code of 189 starts the updater and 190 does
        // not.
        if (Integer.parseInt(mAppVersion.replace(".", "")) > AppUtil.getVersionCode(MyApplication.getInstance())) {
            Log.d(TAG, "线上有更新版本，更新。");
            startAutoUpdater(mAppVersion, mDownloadUrl);
        } else {
            Log.d(TAG, "该APP已经是最新版本。");
        }
    }

    private void startAutoUpdater(String version, String url) {
        // The updater is kept in a field so onActivityResult can show its download dialog again.
        updater = new AutoUpdater(this, url);
        updater.checkUpdate(version);
        updater.setOnPreinstallationListener(onPreinstallationListener);
    }

    private DialogHomeShow dialogHomeShow;


    private void showHomeDialog() {
        // Created once. Every dismiss restores the white immersion bar.
        if (dialogHomeShow == null) {
            dialogHomeShow = new DialogHomeShow(this);
            dialogHomeShow.setOnDismissListener(dialog -> initImmersionBar(0, getColor(R.color.white)));
        }
        initDialogImmersionBar(dialogHomeShow, 0, 0, true, true);
        dialogHomeShow.showDialog();
    }

    private CountDownTimer countDownTimer;

    private boolean isFristTimer = true;

    private final long CHECK_TIME_INTERVAL = 5000;

    private void startTimer() {
        // CountDownTimer calls onTick right after start, so the flag skips that first tick.
        // checkConnect then runs every 5 s. Integer.MAX_VALUE ms is about 24.8 days, so in
        // practice the timer lasts until pauseTimer.
        isFristTimer = true;
        // 定时检测连接状态，首次 tick 跳过
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, CHECK_TIME_INTERVAL) {
            @Override
            public void onTick(long l) {
                if (isFristTimer) {
                    isFristTimer = false;
                    return;
                }
                checkConnect();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void showDeviceNeedResetDialog() {
        // At most one reset dialog is shown at a time, and only while the activity is alive. The
        // message line is hidden and the button only dismisses.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (deviceNeedResetDialog != null && deviceNeedResetDialog.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_ring_control_tips, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        tvTitle.setText(getString(R.string.ai_ring_device_need_reset_reboot_tips));
        tvMessage.setVisibility(View.GONE);
        btnCancel.setText(getString(com.calmevik.common.R.string.app_if_6));
        deviceNeedResetDialog = new CommonDialog(this, view);
        deviceNeedResetDialog.setGravity(Gravity.CENTER);
        deviceNeedResetDialog.showDialog();
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                deviceNeedResetDialog.dismissDialog();
            }
        });
    }

    private void checkConnect() {
        // A value of 1 in onStartConnect means a connection is starting, and it blocks
        // auto-connect for this tick.
        boolean isSMRFlyerOne_s_connecting = bluetoothDeviceViewModel.onStartConnect.getValue() != null && bluetoothDeviceViewModel.onStartConnect.getValue() == 1;
        if (isManualScanConnectBlockingAuto()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d("test==>manual scan connect, skip one click connect");
            return;
        }
        if (BluetoothDeviceViewModel.isRingConnected()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d("test==>ring connected, skip one click connect");
            return;
        }
        if (BluetoothDeviceViewModel.isRingConnectingOrRecovering()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d("test==>ring connecting or recovering, skip one click connect");
            return;
        }
        // 在扫描界面或正在连接设备时不启动一键自动连接
        boolean isScanningAndAddProductActivityLine = isScanOrShowProductActivityOnLine();
        // Auto-connect runs only with no device connected, no scan or product screen open, no
        // connection starting, and a network available.
        if (!BluetoothDeviceViewModel.isAnyDeviceConnected()
                && !isScanningAndAddProductActivityLine
                && !isSMRFlyerOne_s_connecting
                && NetworkUtil.isNetworkConnected(MyApplication.getInstance())) {
            scanOneClickOrAutoConnect();
        }
    }

    /**
     * 返回系统已配对且已连接的蓝牙设备的MAC列表，以逗号分隔
     *
     * @return MAC列表
     */
    private String getConnectedDeviceInPairedMac() {
        // Joins MACs with a trailing comma; two devices give "mac1,mac2,". No connected paired
        // devices gives "".
        String macList = "";
        List<BluetoothDevice> connectedDevices = OneClickConnectionUtils.getInstance().getConnectedDeviceInPaired();
        if (connectedDevices != null) {
            for (BluetoothDevice bluetoothDevice : connectedDevices) {
                macList += bluetoothDevice.getAddress() + ",";
            }
        }
        return macList;
    }


    /**
     * 判断当前是否在扫描/展示产品界面（存在添加设备界面时返回false）
     *
     * @return 是否在扫描界面
     */
    private boolean isScanOrShowProductActivityOnLine() {
        // Any open AddDeviceActivity makes the result false. Otherwise it is true if a scan or
        // product screen is anywhere in the activity list.
        boolean isScanScreenOpen = false;
        if (ActivityCollector.activities.isEmpty()) {
            return isScanScreenOpen;
        }
        // 存在添加设备界面时返回false
        for (Activity activity : ActivityCollector.activities) {
            if (activity instanceof AddDeviceActivity) {
                return false;
            }
        }
        // 检测扫描/展示产品界面
        for (Activity activity : ActivityCollector.activities) {
            if (activity instanceof ScanOrShowProductActivity
                    || activity instanceof ScanningInProductActivity) {
                isScanScreenOpen = true;
                return isScanScreenOpen;
            }
        }
        return isScanScreenOpen;
    }

    /**
     * 回连上一次连接的设备
     */
    private void checkToAutoSendScan() {
        // Only while no BLE device is connected. A blocked MAC is ignored. A ring is connected
        // directly with code 11 without scanning; other devices are scanned for by MAC. Exceptions
        // are logged and swallowed.
        try {
            if (BluetoothDeviceViewModel.connectingDevice == null) {
                String lastConnectedMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
                if (isAutoReconnectBlocked(lastConnectedMac)) {
                    lastConnectedMac = "";
                }
                if (!lastConnectedMac.isEmpty()) {
                    if (connectDevice != null) {
                        bleDisConnectDealWith(connectDevice);
                    }
                    if (isLastConnectedRingDevice(lastConnectedMac)) {
                        bluetoothDeviceViewModel.startScanAndConnect(lastConnectedMac, 11, RingConnectionManager.getConnectedName());
                        LogUtil.d("test==>last device is ring, direct connect without scan");
                        return;
                    }
                    scanDevices(lastConnectedMac);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * 一键连接或回连上一次连接的设备
     */
    private void scanOneClickOrAutoConnect() {
        // The same skip checks as checkConnect come first. One-click candidates are then taken
        // from the system's connected paired devices and filtered against blocks. A last device
        // that is a ring is reconnected directly, and the method stops there.
        if (isManualScanConnectBlockingAuto()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d("test==>manual scan connect, skip scanOneClickOrAutoConnect");
            return;
        }
        if (BluetoothDeviceViewModel.isRingConnected()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d("test==>ring connected, skip scanOneClickOrAutoConnect");
            return;
        }
        if (BluetoothDeviceViewModel.isRingConnectingOrRecovering()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            LogUtil.d("test==>ring connecting or recovering, skip scanOneClickOrAutoConnect");
            return;
        }
        if (BluetoothDeviceViewModel.oneClickConnectBTMac.isEmpty()) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = getConnectedDeviceInPairedMac();
        }
        BluetoothDeviceViewModel.oneClickConnectBTMac = filterBlockedMacFromOneClickCandidates(BluetoothDeviceViewModel.oneClickConnectBTMac);
        //上一次连接的设备
        String lastConnectedMac = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "last_connected_device", "");
        if (isAutoReconnectBlocked(lastConnectedMac)) {
            lastConnectedMac = "";
        }
        if (!TextUtils.isEmpty(lastConnectedMac) && isLastConnectedRingDevice(lastConnectedMac)) {
            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
            bluetoothDeviceViewModel.startScanAndConnect(lastConnectedMac, 11, RingConnectionManager.getConnectedName());
            LogUtil.d("test==>last one click device is ring, direct connect without scan");
            return;
        }
        // 系统回调有时断开连接无回调，需要手动触发断开处理
        if (connectDevice != null || !BluetoothDeviceViewModel.disConnectNotified) {
            BluetoothDeviceViewModel.disConnectNotified = true;
            bleDisConnectDealWith(connectDevice);
        }
        // With no candidates, the last device is scanned for if known; if it is not, the paired
        // list is checked again after 800 ms. With candidates, one-click connection runs with the
        // last device as its auto target.
        if (BluetoothDeviceViewModel.oneClickConnectBTMac.isEmpty()) {
            if (lastConnectedMac != null && !lastConnectedMac.isEmpty()) {
                scanDevices(lastConnectedMac);
                LogUtil.d("test==>定时检测蓝牙连接情况：正在尝试重新回连。。。");
            } else {
                try {
                    String macLast = lastConnectedMac;
                    // 延时后再次检测已配对已连接的设备
                    binding.getRoot().postDelayed(() -> {
                        if (isManualScanConnectBlockingAuto()) {
                            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                            LogUtil.d("test==>manual scan connect, skip delayed scanOneClickOrAutoConnect");
                            return;
                        }
                        if (BluetoothDeviceViewModel.isRingConnected()) {
                            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                            LogUtil.d("test==>ring connected, skip delayed scanOneClickOrAutoConnect");
                            return;
                        }
                        if (BluetoothDeviceViewModel.isRingConnectingOrRecovering()) {
                            BluetoothDeviceViewModel.oneClickConnectBTMac = "";
                            LogUtil.d("test==>ring connecting or recovering, skip delayed scanOneClickOrAutoConnect");
                            return;
                        }
                        if (BluetoothDeviceViewModel.oneClickConnectBTMac.isEmpty()) {
                            BluetoothDeviceViewModel.oneClickConnectBTMac = getConnectedDeviceInPairedMac();
                        }
                        BluetoothDeviceViewModel.oneClickConnectBTMac = filterBlockedMacFromOneClickCandidates(BluetoothDeviceViewModel.oneClickConnectBTMac);
                        if (!BluetoothDeviceViewModel.oneClickConnectBTMac.isEmpty()) {
                            doScanOneClickOrAutoConnect(macLast);
                            LogUtil.d("test==>1定时检测蓝牙连接情况：正在尝试一键互联。。。");
                        }
                    }, 800);
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
        } else {
            doScanOneClickOrAutoConnect(lastConnectedMac);
            LogUtil.d("test==>2定时检测蓝牙连接情况：正在尝试一键互联。。。");
        }
    }

    private void blockAutoConnectForManualScan() {
        // Example: called at t = 50,000 ms, the block holds until 65,000 ms.
        manualScanConnectBlockUntil = System.currentTimeMillis() + MANUAL_SCAN_CONNECT_BLOCK_MS;
    }

    private boolean isManualScanConnectBlockingAuto() {
        return System.currentTimeMillis() < manualScanConnectBlockUntil;
    }

    private boolean isAutoReconnectBlocked(String mac) {
        return AutoReconnectBlockManager.isBlocked(mac);
    }

    private void clearAutoReconnectBlockIfMatch(String mac) {
        AutoReconnectBlockManager.clearIfMatch(mac);
    }

    private String filterBlockedMacFromOneClickCandidates(String oneClickMacs) {
        return AutoReconnectBlockManager.filterBlockedCandidates(oneClickMacs);
    }

    /**
     * Looks up the MAC, ignoring case, among the user's devices and returns whether that entry's
     * code is 11. Entries without an id or code are skipped. An unknown MAC or an empty list gives
     * false.
     */
    private boolean isLastConnectedRingDevice(String mac) {
        if (TextUtils.isEmpty(mac) || homeViewModel == null) {
            return false;
        }
        List<MyConnectedDevicesResult.DataDTO> myDevices = homeViewModel.getMyConnectedDevices().getValue();
        if (myDevices == null || myDevices.isEmpty()) {
            return false;
        }
        for (MyConnectedDevicesResult.DataDTO device : myDevices) {
            if (device == null || TextUtils.isEmpty(device.getId()) || device.getCode() == null) {
                continue;
            }
            if (mac.equalsIgnoreCase(device.getId())) {
                return device.getCode() == 11;
            }
        }
        return false;
    }

    /**
     * The channel for the ongoing device status notification, separate from calmevik_channel.
     */
    private static final String CHANNEL_ID = "headphone_status_channel";

    private void createNotification() {
        // Order matters: createNotificationChannel builds remoteViews, and setupNotification needs
        // them.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        createNotificationChannel();
        setupNotification();
    }

    private void setupNotification() {
        // Posted at once as an ongoing, public notification. It uses the same RemoteViews for the
        // collapsed and expanded layouts.
        mNotificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.mipmap.icon_app_logo)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // 常驻通知
                .setOngoing(true);
        // 展示通知
        notificationManager.notify(notificationId, mNotificationBuilder.build());
    }

    private void refreshNotification() {
        if (mNotificationBuilder != null && notificationManager != null && remoteViews != null) {
            // Sound and vibration are turned off before each rebuild, so battery and status
            // updates arrive silently.
            mNotificationBuilder.setVibrate(null);
            mNotificationBuilder.setSound(null);
            mNotificationBuilder.setCustomContentView(remoteViews);
            mNotificationBuilder.setCustomBigContentView(remoteViews);
            notificationManager.notify(notificationId, mNotificationBuilder.build());
        }
    }

    private UiModeManager uiModeManager;

    private void createNotificationChannel() {
        // Only UiModeManager's MODE_NIGHT_YES counts as dark, so auto or follow-system night modes
        // get the light colours. Icon tinting through setColorStateList needs Android 12 or later.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                "蓝牙连接状态", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
        channel.enableVibration(false);
        notificationManager.createNotificationChannel(channel);
        // 判断是否暗黑状态
        boolean isDarkMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;

        String textColor = isDarkMode ? "#FFFFFF" : "#333333";
        int tintColor = isDarkMode ? 0xFFFFFFFF : 0xFF000000;
        remoteViews = new RemoteViews(getPackageName(), R.layout.calmevik_battery_notification);
        // 跳转到MainActivity
        Intent batteryIntent = new Intent(this, MainActivity.class);
        batteryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent for request code 0 up to date. The
        // immutable flag lets the system accept it on newer Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, batteryIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        //设置RemoteViews中控件的点击事件
        remoteViews.setOnClickPendingIntent(R.id.notification_root, pendingIntent);
        //设置RemoteViews中控件的数据
        remoteViews.setTextViewText(R.id.tv_connection_name, "Headset");
        //设置RemoteViews中控件的字体颜色
        remoteViews.setTextColor(R.id.tv_connection_name, Color.parseColor(textColor));
        remoteViews.setTextColor(R.id.tv_disconneced, Color.parseColor(textColor));
        remoteViews.setTextColor(R.id.tv_left_battery, Color.parseColor(textColor));
        remoteViews.setTextColor(R.id.tv_right_battery, Color.parseColor(textColor));
        remoteViews.setTextColor(R.id.tv_center_battery, Color.parseColor(textColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews.setColorStateList(R.id.iv_left_battery, "setImageTintList", ColorStateList.valueOf(tintColor));
            remoteViews.setColorStateList(R.id.iv_right_battery, "setImageTintList", ColorStateList.valueOf(tintColor));
            remoteViews.setColorStateList(R.id.iv_center_battery, "setImageTintList", ColorStateList.valueOf(tintColor));
        }
    }

    /**
     * 更新连接状态
     *
     * @param isOnline      是否已连接
     * @param deviceName    设备名称
     * @param isShowDisLine 已连接时是否显示状态文字而不显示电量
     */
    private void updateNotifyConnectStatus(boolean isOnline, String deviceName, boolean isShowDisLine) {
        // Online shows the device name with either the battery row or the connected text,
        // depending on isShowDisLine. Offline always hides the battery row and shows the
        // disconnected text.
        if (remoteViews == null) {
            return;
        }
        if (isOnline) {
            remoteViews.setTextViewText(R.id.tv_connection_name, deviceName);
            remoteViews.setTextViewText(R.id.tv_disconneced, getString(R.string.fd_main_17));
            if (isShowDisLine) {
                remoteViews.setViewVisibility(R.id.ll_battery_show, View.GONE);
                remoteViews.setViewVisibility(R.id.tv_disconneced, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.ll_battery_show, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.tv_disconneced, View.GONE);
            }
        } else {
            remoteViews.setTextViewText(R.id.tv_connection_name, deviceName);
            remoteViews.setViewVisibility(R.id.ll_battery_show, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_disconneced, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_disconneced, getString(R.string.fd_main_31));
        }
    }

    /**
     * 更新电量信息
     *
     * @param isSingleBattery  是否是单设备
     * @param singleBattery    单设备或者充电仓电量
     * @param leftBattery      立体声左边
     * @param rightBattery     立体声右边
     */
    private void updateBatteryStatus(boolean isSingleBattery, Integer singleBattery, Integer leftBattery, Integer rightBattery) {
        // Three layouts: single centre battery; bin in the centre with left and right earbuds; or
        // left and right only. Example: single 0 shows "--". A bin level is printed even when 0,
        // as "0%", while left or right values of null or 0 show "--".
        if (remoteViews == null) {
            return;
        }
        remoteViews.setViewVisibility(R.id.ll_battery_show, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.tv_disconneced, View.GONE);
        if (isSingleBattery) {
            // 单设备
            remoteViews.setViewVisibility(R.id.iv_left_battery, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right_battery, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_left_battery, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_right_battery, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_center_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_center_battery, View.VISIBLE);
            remoteViews.setImageViewResource(R.id.iv_center_battery, R.drawable.ic_single_battery);
            remoteViews.setTextViewText(R.id.tv_center_battery, singleBattery != null && singleBattery > 0 ? singleBattery + "%" : "--");
        } else if (singleBattery != null) {
            // 充电仓 + 立体声耳机
            remoteViews.setViewVisibility(R.id.iv_center_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_center_battery, View.VISIBLE);
            remoteViews.setImageViewResource(R.id.iv_center_battery, R.drawable.ic_bin_battery);
            remoteViews.setTextViewText(R.id.tv_center_battery, singleBattery + "%");
            remoteViews.setViewVisibility(R.id.iv_left_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_left_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_right_battery, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_left_battery, leftBattery != null && leftBattery > 0 ? leftBattery + "%" : "--");
            remoteViews.setTextViewText(R.id.tv_right_battery, rightBattery != null && rightBattery > 0 ? rightBattery + "%" : "--");
        } else {
            // 立体声耳机
            remoteViews.setViewVisibility(R.id.iv_center_battery, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_center_battery, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_left_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_left_battery, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_right_battery, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_left_battery, leftBattery != null && leftBattery > 0 ? leftBattery + "%" : "--");
            remoteViews.setTextViewText(R.id.tv_right_battery, rightBattery != null && rightBattery > 0 ? rightBattery + "%" : "--");
        }
    }

    private void cancelNotice() {
        if (notificationManager != null) {
            //移除通知
            notificationManager.cancel(notificationId);
        }
        // The builder and views are dropped as well, so the next refreshNotifyUI rebuilds them and
        // posts the notification again.
        mNotificationBuilder = null;
        remoteViews = null;
    }

    private void clearBadge() {
        // JPush角标清空
        JPushInterface.setBadgeNumber(this, 0);
    }

    public void enterWxMiniProgram(String gId, String path) {
        // Without WeChat installed, a toast appears and the method returns. An empty gId does
        // nothing.
        if (!weChatManager.checkInstalledNoMsg()) {
            ToastUtils.show(MainActivity.this, getString(R.string.wx_not_install));
            return;
        }
        if (weChatManager.checkInstalledNoMsg() && !TextUtils.isEmpty(gId)) {
            weChatManager.enterWxPageByPath(gId, path);
        }
    }

    private void showSwitchTabDialog() {
        // A one-time tip dialog. The small title is hidden and the confirm button only dismisses.
        View view = View.inflate(this, R.layout.dialog_sport_common_tip, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();
        TextView textSmallTitle = view.findViewById(R.id.tip_small_title);
        TextView tip_desc = view.findViewById(R.id.tip_desc);
        tip_desc.setText(getString(R.string.sport_mode_149));
        textSmallTitle.setVisibility(View.GONE);
        View btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            dialog.dismissDialog();
        });
    }

    private void showUpdateDialog(AppUpdateResult.DataDao updateResult) {
        // 仅强制更新时弹窗
        if (updateResult.getForce() != 1) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_app_update, null);
        CommonDialog updateDialog = new CommonDialog(this, view);
        updateDialog.setCancelable(updateResult.getForce() != 1);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setGravity(Gravity.CENTER);
        updateDialog.setWidth(R.dimen.dp_329);
        updateDialog.showDialog();
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ImageView ivSwipe = view.findViewById(R.id.iv_swipe);
        TextView tvVersionName = view.findViewById(R.id.tv_version_name);
        TextView tvUpdateMsg = view.findViewById(R.id.tv_update_msg);
        TextView tvUpdate = view.findViewById(R.id.tv_update);
        SlideButton slideButton = view.findViewById(R.id.slide_button);
        ivClose.setVisibility(updateResult.getForce() == 1 ? View.GONE : View.VISIBLE);
        tvVersionName.setText("V" + updateResult.getLastAppVersion());
        tvUpdateMsg.setText(updateResult.getVersionDesc());
        ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                updateDialog.dismissDialog();
            }
        });
        tvUpdate.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (NetworkUtil.isNetDisconnected(MainActivity.this)) {
                    ToastUtils.show(MainActivity.this, R.string.net_not_connected);
                    slideButton.reset();
                    return;
                }
                startUpdate(ivSwipe, updateResult, tvUpdate, slideButton);
            }
        });
    }

    /**
     * 跳转到谷歌市场升级
     */
    private void gotoGooglePlayStorage() {
        // Opens the store page for this app's own package in a new task.
        String appName = getPackageName();
        String urlStr = "https://play.google.com/store/apps/details?id=" + appName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void startUpdate(ImageView ivSwipe, AppUpdateResult.DataDao updateResult, TextView tvUpdate, SlideButton slideButton) {
        // The swipe icon is disabled at the start and re-enabled only on error. When the download
        // finishes, the button is relabelled and rewired to run the download again.
        ivSwipe.setEnabled(false);
        new AppUpdater.Builder(MainActivity.this)
                .setUrl(updateResult.getDownloadUrl())
                .setApkMD5(updateResult.getMd5())
                .build()
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onStart(String url) {
                        tvUpdate.setText(getString(com.calmevik.common.R.string.ai_websoket_27));
                        ivSwipe.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish(File file) {
                        ivSwipe.setVisibility(View.GONE);
                        tvUpdate.setText(getString(com.calmevik.common.R.string.ai_websoket_28));
                        tvUpdate.setOnClickListener(new OnClickEvent() {
                            @Override
                            public void singleClick(View v) {
                                startUpdate(ivSwipe, updateResult, tvUpdate, slideButton);
                            }
                        });
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChanged) {
                    }

                    @Override
                    public void onError(Exception e) {
                        tvUpdate.setText(getString(com.calmevik.common.R.string.ai_websoket_28));
                        slideButton.reset();
                        ivSwipe.setEnabled(true);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {
                    }
                })
                .start();

    }


    private void testUpdate() {
        // Builds a forced update result in code and opens the dialog with it, without a server
        // response.
        AppUpdateResult.DataDao updateResult = new AppUpdateResult.DataDao();
        updateResult.setForce(1);
        updateResult.setDownloadUrl("https://downloads.example/app-ota/app_1.9.0_release.apk");
        updateResult.setMd5("8ae55caa137ce83ed5301860ecd0f3b0");
        updateResult.setVersionDesc("1.新增女性生理周期功能\n2.解决部分用户使用崩溃问题\n3.提升用户体验。");
        updateResult.setLastAppVersion("1.9.0");
        showUpdateDialog(updateResult);
    }

    /**
     * 设置底部导航栏的可见性
     *
     * @param visible true: 显示底部导航栏, false: 隐藏底部导航栏
     */
    public void setBottomNavigationViewVisibility(boolean visible) {
        // Hides with GONE by default, so the bar gives up its space.
        setBottomNavigationViewVisibility(visible, false);
    }

    /**
     * 设置底部导航栏的可见性
     *
     * @param visible              true: 显示底部导航栏, false: 隐藏底部导航栏
     * @param keepSpaceWhenHidden  true: 隐藏时保留占位空间（使用INVISIBLE而不是GONE）, false: 完全移除布局（使用GONE）
     */
    public void setBottomNavigationViewVisibility(boolean visible, boolean keepSpaceWhenHidden) {
        // Showing does nothing while the AI music navigation flag is set. Hiding always animates.
        if (binding != null && binding.navView != null) {
            if (visible) {
                // AI音乐导航显示时不显示底部导航栏
                if (!isShowingAIMusicNavigation) {
                    // 显示时使用向上滑入动画
                    showTabBarWithAnimation();
                }
            } else {
                // 隐藏时使用向下滑出动画
                hideTabBarWithAnimation(keepSpaceWhenHidden);
            }
            LogUtil.d(TAG + ": 底部导航栏可见性已设置为: " + visible);
        }
    }

    /**
     * 检查底部导航栏是否隐藏
     *
     * @return true: 底部导航栏已隐藏, false: 底部导航栏可见
     */
    public boolean isTabBarHidden() {
        // INVISIBLE and GONE both count as hidden. A bar that is visible but slid down still
        // counts as visible.
        if (binding != null && binding.navView != null) {
            return binding.navView.getVisibility() != View.VISIBLE;
        }
        return false;
    }

    /**
     * 显示底部导航栏动画（向上滑入）
     */
    private void showTabBarWithAnimation() {
        // Returns early if the bar is already fully shown. Otherwise it makes it visible and
        // slides it back to 0 over 300 ms.
        if (binding != null && binding.navView != null) {
            if (binding.navView.getVisibility() == View.VISIBLE
                    && binding.navView.getTranslationY() == 0f) {
                return;
            }
            binding.navView.setVisibility(View.VISIBLE);
            binding.navView.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setInterpolator(new android.view.animation.DecelerateInterpolator())
                    .start();
            LogUtil.d(TAG + ": TabBar向上滑入显示");
        }
    }

    /**
     * 隐藏底部导航栏动画（向下滑出）
     */
    private void hideTabBarWithAnimation() {
        // Slides the bar down by its own height over 150 ms, then sets GONE. It is skipped when
        // already GONE or already shifted by that height.
        if (binding != null && binding.navView != null) {
            if (binding.navView.getVisibility() == View.GONE
                    || binding.navView.getTranslationY() == binding.navView.getHeight()) {
                return;
            }
            // 使用translationY动画，向下滑出屏幕
            binding.navView.animate()
                    .translationY(binding.navView.getHeight())
                    .setDuration(150)
                    .setInterpolator(new android.view.animation.AccelerateInterpolator())
                    .withEndAction(() -> {
                        if (binding != null && binding.navView != null) {
                            binding.navView.setVisibility(View.GONE);
                        }
                    })
                    .start();
            LogUtil.d(TAG + ": TabBar向下滑出隐藏");
        }
    }

    /**
     * 隐藏底部导航栏动画（向下滑出），可选择是否保留占位空间
     *
     * @param keepSpaceWhenHidden 是否保留占位空间
     */
    private void hideTabBarWithAnimation(boolean keepSpaceWhenHidden) {
        // Keeping space uses the same slide but ends in INVISIBLE, so the layout still reserves
        // the bar's height.
        if (!keepSpaceWhenHidden) {
            hideTabBarWithAnimation();
            return;
        }
        if (binding != null && binding.navView != null) {
            if (binding.navView.getVisibility() == View.INVISIBLE
                    || binding.navView.getTranslationY() == binding.navView.getHeight()) {
                return;
            }
            binding.navView.animate()
                    .translationY(binding.navView.getHeight())
                    .setDuration(150)
                    .setInterpolator(new android.view.animation.AccelerateInterpolator())
                    .withEndAction(() -> {
                        if (binding != null && binding.navView != null) {
                            binding.navView.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();
            LogUtil.d(TAG + ": TabBar向下滑出隐藏（保留占位）");
        }
    }

    /**
     * 根据导航项的ID来设置其可见性
     */
    private void setNavItemVisible(int itemId, boolean visible) {
        // Looks the item up by id rather than position, so hidden items do not shift the lookup.
        if (navView == null) return;
        Menu menu = navView.getMenu();
        if (menu == null) return;

        MenuItem navItem = menu.findItem(itemId);
        if (navItem != null) {
            navItem.setVisible(visible);
        }
    }

    public void goAppShopTAB() {
        // Selects the box item and switches the page, posting 8021 only outside sport health mode.
        binding.navView.setSelectedItemId(R.id.navigation_box);
        changeFragment(INDEX_TAB_BOX);
        if (!isSportHealthModeEnabled()) {
            EventBusUtil.postMessage(new MessageWrap(8021, ""));
        }
    }


    private AIMusicMainViewModel aiMusicMainViewModel;

    /**
     * 切换音乐播放/暂停状态
     */
    private void toggleMusicPlayPause() {
        // Does nothing until the player service has been obtained from the bound-service observer.
        if (playerService != null) {
            playerService.playOrPause();
        }
    }

    /**
     * 更新AI Tab的显示状态
     * 根据当前页面和播放状态更新tab图标和文本
     */
    private void updateAITabDisplay() {

        // On the AI music page the item shows a play or pause icon with no title. Its icon view is
        // scaled 2.5 times and moved down 12 dp (36 px at density 3). Elsewhere the normal icon
        // and title return and the scale and shift are reset.
        Log.d(TAG, "updateAITabDisplay: currentIndex=" + currentIndex + ", isMusicPlaying=" + isMusicPlaying);

        if (binding.navView == null) {
            Log.w(TAG, "updateAITabDisplay: navView is null");
            return;
        }

        Menu menu = binding.navView.getMenu();
        if (menu == null) {
            Log.w(TAG, "updateAITabDisplay: menu is null");
            return;
        }

        MenuItem aiMenuItem = menu.findItem(R.id.navigation_ai_music);
        if (aiMenuItem == null) {
            Log.w(TAG, "updateAITabDisplay: aiMenuItem is null");
            return;
        }

        ImageView ivMusicView = getAiTabIconView();

        if (currentIndex == INDEX_TAB_AI_MUSIC) {
            // 在AI音乐tab页面：根据播放状态显示不同图标
            if (isMusicPlaying) {
                aiMenuItem.setIcon(R.drawable.icon_ai_pause);
                aiMenuItem.setTitle("");
            } else {
                aiMenuItem.setIcon(R.drawable.icon_ai_play);
                aiMenuItem.setTitle("");
            }

            if (ivMusicView != null) {
                // 放大图标
                ivMusicView.setScaleX(2.5f);
                ivMusicView.setScaleY(2.5f);

                // 向下移动12dp
                float translationYDp = 12f;
                float translationYPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        translationYDp,
                        getResources().getDisplayMetrics()
                );
                ivMusicView.setTranslationY(translationYPx);
            }
        } else {
            // 其他页面：显示普通图标和文字
            if (mIsShowAiMusicOrSleep) {
                aiMenuItem.setIcon(R.drawable.ic_calmevik_ai_tab_music);
                aiMenuItem.setTitle(getString(R.string.aiMusic_home_5));
            } else {
                aiMenuItem.setIcon(R.drawable.bottom_nav_sleep_selector);
                aiMenuItem.setTitle(getString(com.calmevik.common.R.string.ios_show_key12));
            }
            if (ivMusicView != null) {
                ivMusicView.setScaleX(1.0f);
                ivMusicView.setScaleY(1.0f);
                // 重置translationY以恢复原位
                ivMusicView.setTranslationY(0f);
            }
        }
    }

    /**
     * 获取AI Tab的图标视图
     */
    private ImageView aiTabIconView;
    /**
     * The result is cached once found. Lookups are tried in order: the item's position in the
     * menu, a child whose id matches, then the third child. It returns null when the menu view is
     * not a NavigationBarMenuView.
     */
    private ImageView getAiTabIconView() {
        if (aiTabIconView != null) {
            return aiTabIconView;
        }

        if (binding.navView == null || binding.navView.getChildCount() == 0) {
            return null;
        }

        View navigationMenuView = binding.navView.getChildAt(0);
        if (!(navigationMenuView instanceof NavigationBarMenuView)) {
            return null;
        }

        NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) navigationMenuView;
        Menu menu = binding.navView.getMenu();
        if (menu != null && menu.findItem(R.id.navigation_ai_music) != null) {
            // 找到 ai音乐 在 menu 中的索引位置
            int aiIndex = -1;
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getItemId() == R.id.navigation_ai_music) {
                    aiIndex = i;
                    break;
                }
            }

            // 找到 ai音乐 在 navigationBarMenuView 中的位置
            if (aiIndex >= 0 && aiIndex < navigationBarMenuView.getChildCount()) {
                View aiItemView = navigationBarMenuView.getChildAt(aiIndex);
                ImageView iconView = aiItemView.findViewById(com.lxj.xpopup.R.id.navigation_bar_item_icon_view);
                if (iconView != null) {
                    aiTabIconView = iconView;
                    return aiTabIconView;
                }
            }
        }

        // 如果找不到，尝试通过 ID 查找
        for (int i = 0; i < navigationBarMenuView.getChildCount(); i++) {
            View childView = navigationBarMenuView.getChildAt(i);
            if (childView.getId() == R.id.navigation_ai_music) {
                ImageView iconView = childView.findViewById(com.lxj.xpopup.R.id.navigation_bar_item_icon_view);
                if (iconView != null) {
                    aiTabIconView = iconView;
                    return aiTabIconView;
                }
            }
        }

        // 最后的备选方案：使用索引（假设 ai音乐 是第3个）
        if (aiTabIconView == null && navigationBarMenuView.getChildCount() > 2) {
            View aiItemView = navigationBarMenuView.getChildAt(2);
            ImageView iconView = aiItemView.findViewById(com.lxj.xpopup.R.id.navigation_bar_item_icon_view);
            if (iconView != null) {
                aiTabIconView = iconView;
            }
        }

        return aiTabIconView;
    }

    /**
     * 加载AI创作中的gif动图并设置到AI tab的图标上
     */
    private GifDrawable aiCreatingGifDrawable;
    /**
     * Set while a Glide request is outstanding, so repeated calls do not start a second load.
     */
    private boolean isAiGifLoading;
    /**
     * A cached GIF is reused and restarted. Without an icon view, the item's static icon is set
     * instead. A failed load puts back the normal music icon.
     */
    private void loadAiCreatingGif(MenuItem aiMenuItem) {
        ImageView ivMusicView = getAiTabIconView();
        if (ivMusicView == null) {
            // 如果无法获取 iconView，直接设置图标
            aiMenuItem.setIcon(R.drawable.icon_ai_creating_dynamic);
            return;
        }

        // 如果已经加载过，直接使用
        if (aiCreatingGifDrawable != null) {
            ivMusicView.setImageDrawable(aiCreatingGifDrawable);
            // 重新开始播放
            if (!aiCreatingGifDrawable.isRunning()) {
                aiCreatingGifDrawable.start();
            }
            return;
        }

        // 如果正在加载中，避免重复请求
        if (isAiGifLoading) {
            return;
        }

        isAiGifLoading = true;
        // 使用 Glide 加载 gif 动图
        Glide.with(this)
                .asGif()
                .load(R.drawable.icon_ai_creating_dynamic)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        isAiGifLoading = false;
                        // 加载失败时使用静态图标
                        if (aiMenuItem != null) {
                            aiMenuItem.setIcon(R.drawable.ic_calmevik_ai_tab_music);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new CustomTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource, Transition<? super GifDrawable> transition) {
                        isAiGifLoading = false;
                        // 保存 gif drawable 引用，循环播放
                        aiCreatingGifDrawable = resource;
                        // Loops forever until stopAiCreatingGif stops it.
                        aiCreatingGifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);

                        ImageView iconView = getAiTabIconView();
                        if (iconView != null) {
                            iconView.setImageDrawable(aiCreatingGifDrawable);
                            aiCreatingGifDrawable.start();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the target, the cached drawable is dropped and the
                        // placeholder shown, so the next call loads again.
                        isAiGifLoading = false;
                        aiCreatingGifDrawable = null;
                        ImageView iconView = getAiTabIconView();
                        if (iconView != null) {
                            iconView.setImageDrawable(placeholder);
                        }
                    }
                });
    }

    /**
     * 停止AI创作中的gif动画
     */
    private void stopAiCreatingGif() {
        // Stops the animation but keeps the cached drawable for the next load call.
        if (aiCreatingGifDrawable != null && aiCreatingGifDrawable.isRunning()) {
            aiCreatingGifDrawable.stop();
        }
    }

    /**
     * 更新BottomNavigationView的颜色
     * 使用 post 延迟执行，确保在 Fragment 完成状态栏设置后再更新颜色
     */
    private void updateBottomNavigationColors(int currentIndex) {
        // Posted so the colours are applied after work already queued on the view, such as a
        // fragment setting its own status bar.
        if (navView == null) {
            return;
        }
        
        navView.post(() -> updateBottomNavigationColorsInternal(currentIndex));
    }
    
    /**
     * 内部方法：实际更新底部导航栏颜色
     */
    private void updateBottomNavigationColorsInternal(int currentIndex) {
        // On the AI music page in music mode, every other item uses the muted AI mode colour.
        // Otherwise the selected item uses the highlight colour and the rest the theme tab colour.
        // The loop stops at the shorter of the menu and its views.
        if (navView == null) {
            return;
        }
        
        // Get the underlying NavigationBarMenuView
        View navigationMenuView = navView.getChildAt(0);
        if (!(navigationMenuView instanceof NavigationBarMenuView)) {
            return;
        }
        NavigationBarMenuView menuView = (NavigationBarMenuView) navigationMenuView;
        
        Menu menu = navView.getMenu();
        if (menu == null) {
            return;
        }
        
        // Determine if we're in AI music mode
        boolean isAiMusicMode = (currentIndex == INDEX_TAB_AI_MUSIC) && mIsShowAiMusicOrSleep;
        
        // Get colors
        int selectedColor = ContextCompat.getColor(this,
                isAiMusicMode ? R.color.bottom_nav_text_ai_mode_unselected : R.color.arctic_wind_99);
        int unselectedColor = AppColorUtils.getTabTextColor(this);
        int aiModeOtherColor = ContextCompat.getColor(this, R.color.bottom_nav_text_ai_mode_unselected);
        
        // Apply colors directly to each menu item view
        for (int i = 0; i < menuView.getChildCount() && i < menu.size(); i++) {
            View itemView = menuView.getChildAt(i);
            if (itemView == null) {
                continue;
            }
            
            int itemId = menu.getItem(i).getItemId();
            boolean isSelected = (itemId == navView.getSelectedItemId());
            boolean isAiMusicItem = (itemId == R.id.navigation_ai_music);
            
            ImageView iconView = itemView.findViewById(com.lxj.xpopup.R.id.navigation_bar_item_icon_view);
            TextView smallLabelView = itemView.findViewById(com.lxj.xpopup.R.id.navigation_bar_item_small_label_view);
            TextView largeLabelView = itemView.findViewById(com.lxj.xpopup.R.id.navigation_bar_item_large_label_view);
            
            // Determine color for this item
            int itemColor;
            if (isAiMusicMode && !isAiMusicItem) {
                itemColor = aiModeOtherColor;
            } else if (isSelected) {
                itemColor = selectedColor;
            } else {
                itemColor = unselectedColor;
            }
            
            // Apply colors directly to the views
            if (smallLabelView != null) {
                smallLabelView.setTextColor(itemColor);
            }
            
            if (largeLabelView != null) {
                largeLabelView.setTextColor(itemColor);
            }
            
            if (iconView != null) {
                iconView.setImageTintList(ColorStateList.valueOf(itemColor));
            }
        }
    }

    /**
     * Returns false to the BaseActivity hook. This class sets the status bar style itself in
     * setImmersionBarByTheme and changeFragment.
     */
    @Override
    protected boolean userTransparentImmersionBar() {
        return false;
    }
}
