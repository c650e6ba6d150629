/*
 * Base activity that other screens extend for shared setup. In onCreate it registers with
 * EventBus, styles the status and navigation bars through ImmersionBar, runs the loadData and
 * loadView hooks, records itself in ActivityCollector and fetches application-scoped view models;
 * onDestroy undoes most of this by disposing Rx subscriptions, unbinding the data binding and
 * unbinding the SPP and AIUI connections. A chain of checks goes from location permission to GPS
 * to Android 12+ Bluetooth permissions and then to turning Bluetooth on, with two flags that stop
 * each system prompt from opening twice until its result returns. It also starts and binds the
 * SPP, AIUI and wake-up services and keeps their binders in fields, which the helper methods use
 * only when they are non-null.
 */
package com.fenmelor.calmevik.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiFragmentContentActivity;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneDataProvider;
import com.fenmelor.calmevik.appV2.calmevikAi.calling.CalmevikAiReplyToneItem;
import com.fenmelor.calmevik.appV2.calmevikAi.setting.CalmevikAiSettingCache;
import com.fenmelor.calmevik.bluetooth.spp.BLESPPUtils;
import com.fenmelor.calmevik.newui.socketAI.AppAudioSocketService;
import com.fenmelor.calmevik.service.AIUIService;
import com.fenmelor.calmevik.service.OnlyWakeupService;
import com.fenmelor.calmevik.service.SppService;
import com.fenmelor.calmevik.ui.music.MusicCommonViewModel;
import com.fenmelor.calmevik.ui.skill.SkillBean;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.widget.AIUIDialog;
import com.fenmelor.calmevik.widget.AIUIVoiceAssistantDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iflytek.aiui.player.players.TmeKugouAlbumSongList;
import com.calmevik.common.BaseApp;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.FoldableUtils;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.PermissionPageManagement;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses choose a bar style by overriding the boolean hooks and receive events by overriding
 * onGetMessage. getRecordAudioPermission, used by bindAIChatWakeupService, comes from
 * PermissionManageActivity.
 */
public class BaseActivity extends PermissionManageActivity {

    /**
     * BaseActivity持有的View的根控件的ViewBinding
     */
    protected ViewDataBinding mBinding;

    /**
     * 此Activity对应的TAG
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * 最大点击间隔 单位ms
     */
    private static final long MAX_CLICK_INTERVAL = 1000L;
    /**
     * 该变量用来 存储 第一次点击的 时间戳
     * 默认为 数值0
     */
    private long clickTimestamp = 0;
    /**
     * 该变量用来存储，click的次数
     * 默认为 数值0
     */
    private int clickCount = 0;

    /**
     * rxjava 的订阅管理
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * AIUI 服务连接
     */
    private MyConnection conn;
    /**
     * Set by MyConnection when the AIUI service connects, and the same binder is passed to
     * setMusicControl, so after binding both fields hold one object.
     */
    private AIUIService.MyBinder myBinder;

    // 音乐控制Binder
    private AIUIService.MyBinder musicControl;

    // AIUI 对话框
    private AIUIDialog showAIUIDialog;

    /**
     * Created lazily once in showRequestLocationPermissionDialog and reused afterwards; its
     * confirm listener is replaced each time the dialog is shown.
     */
    DidoCommonDialog didoCommonDialog;
    /**
     * Obtained from the application's ViewModelProvider in onCreate, so every activity shares one
     * instance that outlives them; kugouBatchGetSongInfo reaches the remote music source through
     * it.
     */
    private MusicCommonViewModel musicCommonViewModel;

    // 记录上一次弹窗的页面
    private String dialogActivityName;

    /** 是否显示GPS开启提示对话框的标志 */
    private boolean isShowingGPSDialog = false;
    /** 是否显示蓝牙开启提示对话框的标志 */
    private boolean isShowingEnableBtDialog = false;

    public static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    // 从定位设置页返回后允许再次提示
    private ActivityResultLauncher<Intent> locationIntentResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // These launchers are field initializers, so they are registered before onCreate,
                // and the Activity Result API requires registration before the activity is
                // started. Clearing the flag here lets onPermissionGranted show the GPS dialog
                // again the next time.
                isShowingGPSDialog = false;
            });
    // 从开启蓝牙请求返回后允许再次提示
    private ActivityResultLauncher<Intent> enableBtIntentResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Cleared when the enable-Bluetooth request returns, so openBluetooth can launch
                // the prompt again; openBluetooth sets the flag before launching.
                isShowingEnableBtDialog = false;
            });

    /**
     * 通用的 ViewModel
     */
    protected CommonViewModel commonViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        FoldableUtils.isFoldable(this);

        super.onCreate(savedInstanceState);
        // Must pair with the unregister in onDestroy. EventBus rejects a class with no @Subscribe
        // method, and onGetMessage supplies one; because it is sticky, a MessageWrap already
        // posted with postSticky is delivered right after registration.
        EventBus.getDefault().register(this);
        // The default returns true, so the transparent bar is applied here unless a subclass opts
        // out, and initImmersionBar below may restyle it again.
        if (userTransparentImmersionBar()) {
            initTransparentBar();
        }

        getSupportActionBar().hide();
        // Runs after the transparent bar, so any style chosen by the isUser... hooks is applied on
        // top of it.
        initImmersionBar();

        // Both hooks run before commonViewModel and musicCommonViewModel are assigned below, so a
        // subclass that reads those fields inside loadData or loadView sees null.
        loadData();
        loadView();

        // 收集当前Activity
        ActivityCollector.addActivity(this);

        // 使用 ViewModelProvider 获取共享的 ViewModel
        musicCommonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(MusicCommonViewModel.class);
        // The application object acts as the ViewModelStoreOwner, so view model state survives
        // across activity creation and destruction.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // Each new activity rewrites this shared field with a string resolved through its own
        // context, so the text follows the language applied in attachBaseContext.
        commonViewModel.disConnectNotSNDeviceTips = getString(R.string.cd_main_80);
        LogUtils.d("当前Activity："+TAG);
    }


    /**
     * The reply tone argument is the position of the saved tone in the tone list, not its id; the
     * other three arguments pass through unchanged.
     */
    public Intent createCalmevikAiCallingIntent(
            int deviceScene,
            boolean useExternalPcmSource,
            boolean setupBluetoothAfterGreeting
    ) {
        return CalmevikAiFragmentContentActivity.createCallingIntent(
                this,
                resolveCurrentReplyToneIndex(),
                deviceScene,
                useExternalPcmSource,
                setupBluetoothAfterGreeting
        );
    }

    /**
     * Linear search over the tone list for the id saved in settings. Example: if the ids are 11,
     * 12, 13 and the saved id is 13, it returns 2. Null items are skipped, and when nothing
     * matches or the list is empty it returns 0, so the first tone is chosen.
     */
    private int resolveCurrentReplyToneIndex() {
        long currentToneId = CalmevikAiSettingCache.getReplyVoiceId(this);
        List<CalmevikAiReplyToneItem> toneItems = CalmevikAiReplyToneDataProvider.createToneList();
        for (int index = 0; index < toneItems.size(); index++) {
            CalmevikAiReplyToneItem item = toneItems.get(index);
            if (item != null && item.getId() == currentToneId) {
                return index;
            }
        }
        return 0;
    }


    /**
     * Hook run from onCreate before loadView; empty by default.
     */
    protected void loadData() {

    }

    /**
     * Hook run from onCreate after loadData; empty by default.
     */
    protected void loadView() {

    }

    /**
     * 是否需要透明状态栏
     *
     * @return true 需要
     */
    protected boolean userTransparentImmersionBar() {
        // Read once in onCreate; return false in a subclass to skip the transparent bar.
        return true;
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
    }

    /**
     * Checks the three hooks in the order white, transparent, gray. With the defaults (all false)
     * it changes nothing; when several return true, each later call is applied after the earlier
     * ones.
     */
    protected void initImmersionBar() {
        if (isUserDefaultImmersionBar()) {
            initWhiteNavigationBar();
        }
        if (isUserTransparentImmersionBar()) {
            initTransparentBar();
        }
        if (isUserGrayImmersionBar()) {
            initGrayNavigationBar();
        }
    }

    /**
     * 初始化状态栏
     */
    public void initTransparentBar() {
        // Masks uiMode with UI_MODE_NIGHT_MASK to detect dark mode, then uses dark status bar text
        // only in light mode so the icons stay readable.
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(!isNightMode)
                .init();
    }

    /**
     * 初始化白色导航栏
     */
    public void initWhiteNavigationBar() {
        initImmersionBar(Color.WHITE);
    }

    /**
     * 初始化灰色导航栏
     */
    public void initGrayNavigationBar() {
        // Uses the same background color as initPageNavigationBar.
        initImmersionBar(ContextCompat.getColor(this, R.color.bg_color));
    }

    public void initPageNavigationBar() {
        initImmersionBar(ContextCompat.getColor(this, R.color.bg_color));
    }

    /**
     * Keeps the status bar transparent and picks the text shade from isNightMode through the
     * three-argument overload.
     */
    public void initImmersionBar(int navigationBarColor) {
        initImmersionBar(Color.TRANSPARENT, navigationBarColor);
    }

    public void initImmersionBar(int statusBarColor, int navigationBarColor) {
        initImmersionBar(statusBarColor, navigationBarColor, !isNightMode());
    }

    /**
     * Styles the bars of the given dialog's window rather than the activity's; with fullScreen the
     * content extends under the status bar.
     */
    public void initDialogImmersionBar(Dialog dialog, int statusBarColor, int navigationBarColor, boolean isDarkFont, boolean fullScreen) {
        ImmersionBar.with(this, dialog)
                .statusBarColorInt(statusBarColor)  //设置状态栏也就是通知栏的颜色
                .navigationBarColorInt(navigationBarColor) //设置底部虚拟导航栏颜色
                .statusBarDarkFont(isDarkFont)//设置通知栏字体颜色 true深色：黑色
                .fullScreen(fullScreen) //全屏  他会占据状态栏的空间 让你设置的颜色填满
                .init();
    }

    /**
     * * 底部导航栏 + 状态栏颜色
     *
     * @param navigationBarColor 底部导航栏颜色
     */
    public void initImmersionBar(int statusBarColor, int navigationBarColor, boolean isDarkFont) {
        // Each call applies a full set of status color, navigation color and text shade to this
        // activity.
        ImmersionBar.with(this)
                .statusBarColorInt(statusBarColor)//设置状态栏也就是通知栏的颜色
                .navigationBarColorInt(navigationBarColor) //设置底部虚拟导航栏颜色
                .statusBarDarkFont(isDarkFont) //设置通知栏字体颜色 true深色：黑色
                .init();
    }

    /**
     * 是否系统为黑暗模式
     *
     * @return true 黑暗模式
     */
    public boolean isNightMode() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose rather than clear, so the composite stays disposed; any Disposable passed to
        // register after this point is disposed as soon as it is added.
        unSubscribe();
        if (mBinding != null) {
            // Unbinding releases the binding's view references; the field is nulled so a second
            // call does nothing.
            mBinding.unbind();
            mBinding = null;
        }
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Both connections are nulled after unbinding so they are not unbound twice. The wake-up
        // service is bound through the application context and is not unbound here;
        // stopAIChatWakeupService handles it.
        if (sppConn != null) {
            unbindService(sppConn);
            sppConn = null;
        }
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
    }


    /**
     * 是否需要沉浸式导航栏默认
     *
     * @return true 使用默认
     */
    protected boolean isUserDefaultImmersionBar() {
        // Default off; a subclass returning true gets a white navigation bar from
        // initImmersionBar.
        return false;
    }

    /**
     * 是否需要沉浸式导航栏灰色
     *
     * @return true 使用灰色
     */
    protected boolean isUserGrayImmersionBar() {
        // Default off; a subclass returning true gets the bg_color navigation bar.
        return false;
    }

    /**
     * 用户沉浸式导航栏
     *
     * @return true 使用
     */
    protected boolean isUserTransparentImmersionBar() {
        // Default off; separate from userTransparentImmersionBar and checked by initImmersionBar.
        return false;
    }

    /**
     * 在Rxjava中使用
     *
     * @param disposable disposable
     */
    public void register(Disposable disposable) {
        // Collected subscriptions are disposed together in onDestroy through unSubscribe.
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消所有订阅
     */
    public void unSubscribe() {
        mCompositeDisposable.dispose();
    }

    /**
     * Only delegates to setPaddingBottom2.
     */
    public void setPaddingBottom(Activity activity, View vId) {

        setPaddingBottom2(activity, vId);
    }

    /**
     * Sets the bottom padding back to 0, undoing setPaddingBottom2 while keeping the other three
     * sides.
     */
    public void unSetPaddingBottom(Activity activity, View vId) {
        // 设置底部padding
        vId.setPadding(vId.getPaddingLeft(), vId.getPaddingTop(), vId.getPaddingRight(), 0);
    }

    /**
     * Posting to the decor view defers the check until after layout, when getHeight returns a
     * measured value. If the decor height differs from display height plus status bar height, the
     * navigation bar height replaces the view's bottom padding. Example: display 2340 plus status
     * bar 80 gives 2420; a decor height of 2520 differs, so padding is added.
     */
    public void setPaddingBottom2(Activity activity, View vId) {
        // 设置底部padding
        activity.getWindow().getDecorView().post(() -> {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int decorViewHeight = activity.getWindow().getDecorView().getHeight();
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            if (decorViewHeight != metrics.heightPixels + AppUtil.getStatusBarHeight(activity)) {
                vId.setPadding(vId.getPaddingLeft(), vId.getPaddingTop(), vId.getPaddingRight(), AppUtil.getNavigationHeight(activity));
            }
        });

    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup. The font scale is rewritten only when it is not 1.0, so
        // repeated calls skip updateConfiguration.
        Resources resources = super.getResources();
        if (resources != null) {
            try {

                /*
                系统字体即使设置为大/超大，也不要改变软件内的字体大小
                 */
                Configuration configuration = resources.getConfiguration();
                // Example: a system font scale of 1.3 is reset to 1.0, so sp text renders at the
                // default size whatever the system setting is.
                if (configuration != null && configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f; // 设置为系统默认的字体比例
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }

                // 如果AutoSizeConfig未初始化会导致访问getApplication() 出现空指针问题，先做判空处理
                runOnUiThread(() -> {
                    try {
                        // The density conversion reads AutoSize's application, so both the
                        // instance and its application are checked first. runOnUiThread runs this
                        // at once on the main thread but only queues it from other threads, so a
                        // caller there gets the resources before conversion.
                        if(AutoSizeConfig.getInstance() != null && AutoSizeConfig.getInstance()
                                .getApplication()!=null){
                            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("AutoSizeConfig未初始化");
                    }
                });


            } catch (Exception e) {
                // On any failure the resources are still returned, just without the adjustments.
                LogUtil.e(e.toString());
            }
        }
        return resources;
    }

    // 显示AIUI对话框
    @Deprecated
    private void showAIUIDialog(SkillBean skillBean, Activity activity) {

        // Returns without showing anything when the activity is not in the foreground.
        if (!AppUtil.isForeground(activity)) return;

        try {
            Log.d("AIUI_Service", activity.getLocalClassName());
            // The dialog is rebuilt when none exists or when it was built for a different
            // activity, as recorded in dialogActivityName; showVoiceAssistantDialog writes the
            // same field.
            if (showAIUIDialog == null || !dialogActivityName.equals(activity.getLocalClassName())) {
                showAIUIDialog = AIUIDialog.getInstance(activity);
                // 设置暂停或播放音乐回调
                showAIUIDialog.setOnMusicPlayState(() -> {
                    if (musicControl != null) {
                        musicControl.controlPauseOrResume();
                    }
                });
                // Recorded only when the dialog is rebuilt, for the comparison above.
                dialogActivityName = activity.getLocalClassName();
            }
            showAIUIDialog.showDialog();
            if (showAIUIDialog != null) {
                showAIUIDialog.updateUI(skillBean);
            }
        } catch (Exception e) {
            // Any exception from creating, showing or updating the dialog is rethrown unchecked to
            // the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * MyConnection calls this with the AIUI binder; a subclass may supply another binder, and the
     * AIUI dialog's play/pause callback uses whichever was set last.
     */
    protected void setMusicControl(AIUIService.MyBinder musicControl) {
        this.musicControl = musicControl;
    }


    private void kugouBatchGetSongInfo(String hash, SkillBean.MyDAta.ResultDTO music, SkillBean skillBean, Activity activity) {
        // On success the first song's large album image becomes the picture, the entry is written
        // back at index 0 of the result list and the dialog is shown; the failure callback does
        // nothing.
        musicCommonViewModel.getmTMERemote().kugouBatchGetSongInfo(hash, (TmeKugouAlbumSongList tmeKugouAlbumSongList) -> {
            music.setPicture(tmeKugouAlbumSongList.getSongs().get(0).getAlbum_img_large());
            skillBean.getData().getResult().set(0, music);
            showAIUIDialog(skillBean, activity);
            return null;
        }, (code, message) -> null);
    }

    /**
     * 订阅事件。
     * 如果不订阅这个方法，那么 就算你是继承BaseActivity，你也无法接收事件。
     *
     * @param messageWrap 消息类
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // 子类进行重写
    }


    /**
     * 请求位置权限 回调dialog
     */
    private void showRequestLocationPermissionDialog() {

        // No dialog is built for an activity that is already finishing.
        if (isFinishing()) return;

        // 提示框展示
        if (didoCommonDialog == null) {
            // Created only once; later calls reuse the same dialog.
            didoCommonDialog = new DidoCommonDialog(this);
        }

        // 设置监听
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                // Confirming leads to the system location permission request; cancelling does
                // nothing.
                checkLocationPermissions();
            }

            @Override
            public void onCancel() {

            }
        });

        // 显示dialog
        didoCommonDialog.showDialog();
        // 设置主题颜色
        didoCommonDialog.setPrimaryColor(this.getColor(R.color.BLUE1));
        didoCommonDialog.setTitle(getString(R.string.permission_check));
        didoCommonDialog.setMessage(getString(R.string.blue_scan_permission_explain), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.confirm));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));

    }

    /**
     * 检查位置权限
     */
    public void checkConnectPermissions() {
        // Both fine and coarse location must already be granted to skip the explanation dialog; in
        // that case the chain goes straight on to the GPS check.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            showRequestLocationPermissionDialog();
        } else {
            onPermissionGranted(Permission.ACCESS_FINE_LOCATION);
        }
    }


    /**
     * 检查位置权限
     */
    private void checkLocationPermissions() {
        // Requests both location permissions. Only a full grant continues to the GPS and Bluetooth
        // steps.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is only logged, so the chain stops there.
                        if (!all) {
                            Log.d("test", "ACCESS_FINE_LOCATION获取部分权限成功，但部分权限未正常授予");
                        } else {
                            Log.d("test", "ACCESS_FINE_LOCATION获取权限成功");
                            onPermissionGranted(Permission.ACCESS_FINE_LOCATION);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial the user is sent to the app's settings page to grant the
                        // permission by hand.
                        Log.d("test", "权限已被拒绝");
                        // 就去设置页面手动授予权限。
                        PermissionPageManagement.goToSetting(BaseActivity.this);
                    }
                });
    }

    /**
     * 检测权限成功后
     *
     * @param permission 成功的权限
     */
    private void onPermissionGranted(String permission) {
        // Only ACCESS_FINE_LOCATION has a case; any other permission string does nothing.
        switch (permission) {
            case Permission.ACCESS_FINE_LOCATION:
                // The GPS prompt opens only when GPS is off and no prompt is pending. If GPS is
                // off but a prompt is already pending, the else branch runs and the Bluetooth
                // check continues anyway.
                if (!checkGPSIsOpen() && !isShowingGPSDialog) {
                    // In the background it returns without prompting and without reaching the
                    // Bluetooth step.
                    if (!AppUtil.isForeground(this)) {
                        return;
                    }
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.main_aty_neet_location_permission))
                            .setMessage(R.string.open_gps_to_scan_device)
                            .setNegativeButton(getString(R.string.main_aty_cancel), (dialog, which) -> {
                            })
                            .setPositiveButton(getString(R.string.main_aty_setting), (dialog, which) -> {
                                // The settings screen is not launched from an activity that is
                                // already destroyed.
                                if (!isDestroyed()) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    locationIntentResultLauncher.launch(intent);
                                }
                            })
                            .setCancelable(false)
                            .show();
                    // Only the settings result callback clears this flag; pressing cancel leaves
                    // it set.
                    isShowingGPSDialog = true;
                } else {
                    checkBluetoothConnect();
                }
                break;
        }
    }


    /**
     * 检测蓝牙连接权限，已授予则开启蓝牙
     * <p>
     * BLUETOOTH_CONNECT：
     * 这是被用在Android 12及以上版本中，用于允许应用连接到任何配对的蓝牙设备的权限。
     * 它允许应用执行如发送数据、接收数据以及其他操作，例如创建、维护以及配对蓝牙连接。
     * BLUETOOTH_ADVERTISE：
     * 允许应用在Android 12及以上版本中使用蓝牙广播功能，它主要用于广告信号的广播。
     * ACCESS_FINE_LOCATION：
     * 这个权限不仅用于获取设备的精确地理位置，同时也被蓝牙功能所需。
     * 事实上，从Android 6.0 (API级别23)开始，为了使用Bluetooth LE (BLE)/Classic的搜索功能，应用需要获取 ACCESS_COARSE_LOCATION 或者 ACCESS_FINE_LOCATION 权限。
     * 这是出于安全考虑，以确保应用不会利用蓝牙信号来跟踪用户的位置。
     * 所以，虽然 ACCESS_FINE_LOCATION 权限一般用于获取精确的地理位置，
     * 但它同时也被蓝牙搜索功能所需要。而 ACCESS_COARSE_LOCATION 可以获取近似的地理位置，这同样也被用于蓝牙操作。
     * 这两个权限在申请时是归类到"位置权限"组的，所以在UI中可能会以这样的方式展示给用户。
     */
    private void checkBluetoothConnect() {
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older versions go
        // straight to openBluetooth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 检查是否授予了蓝牙连接权限
            if (ContextCompat.checkSelfPermission(this, Permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授予该权限，请求权限
                requiresBLEPermission();
            } else {
                openBluetooth();
            }
        } else {
            openBluetooth();
        }
    }


    /**
     * 检查安卓各个版本的 精准定位权限，蓝牙权限
     *
     * @return true 所有权限都已授予
     */
    @Deprecated
    public boolean checkDeviceScanConnectPermissions() {
        // 包含所有相关的权限
        String[] permissions;
        // 检查Android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android12及以上版本
            permissions = new String[]{Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.BLUETOOTH_SCAN};
        } else {
            // Android 12以下
            permissions = new String[]{
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
            };
        }
        // Collects the permissions that are not yet granted; each granted one is passed to
        // onPermissionGranted, which acts only on fine location.
        List<String> permissionsNeeded = new ArrayList<>();
        // 检查权限是否已经授予
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result == PackageManager.PERMISSION_GRANTED) {
                // A granted fine location permission starts the GPS and Bluetooth chain inside
                // this loop, before the remaining permissions are checked.
                onPermissionGranted(permission);
            } else {
                permissionsNeeded.add(permission);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            // Example: on Android 11 with both location permissions granted, the list stays empty,
            // message 105 is posted and the method returns true.
            return false;
        } else {
            // 发布权限检测成功的消息
            publishMessage(105);
            return true;
        }

    }

    /**
     * 只适用于 android 12及以上
     */
    protected void requiresBLEPermission() {
        // No request is made from a finishing or destroyed activity. A full grant goes on to open
        // Bluetooth; a partial grant only logs.
        if (isFinishing() || isDestroyed()) return;
        // Requests all five Bluetooth and location permissions together; a full grant opens
        // Bluetooth, while a partial grant or a denial stops the chain.
        XXPermissions.with(this)
                .permission(Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE,
                        Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.BLUETOOTH_SCAN)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            Log.d("test", "获取部分权限成功，但部分权限未正常授予");
                        } else {
                            Log.d("test", "获取权限成功");
                            openBluetooth();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }


    /**
     * 检查定位 权限是否开启
     *
     * @return true 已授予精确定位权限
     */
    @Deprecated
    private boolean checkLocationIsOpen() {
        // Only the fine location permission is checked; coarse location alone counts as not
        // granted.
        return ActivityCompat.checkSelfPermission(this,
                Permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查GPS是否打开
     */
    protected boolean checkGPSIsOpen() {
        // A missing LocationManager counts as GPS off.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returns false when there is no adapter or when it launches the enable prompt. It returns
     * true when Bluetooth is on, and also when it is off but a prompt is already pending or the
     * activity is destroyed.
     */
    public boolean openBluetooth() {

        // 获取设备的蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 检查设备是否支持蓝牙
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            return false;
        } else {
            // 检查蓝牙是否开启
            if (!bluetoothAdapter.isEnabled() && !isShowingEnableBtDialog && !isDestroyed()) {
                // 蓝牙未开启
                isShowingEnableBtDialog = true;
                // The flag above is set before launching, so a second call made while the system
                // prompt is open does not launch it again.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntentResultLauncher.launch(enableBtIntent);

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 发布事件
     *
     * @param messageType 消息类别
     */
    protected void publishMessage(int messageType) {
        // Posted as a normal, not sticky, event with empty content; every registered BaseActivity,
        // including this one, receives it in onGetMessage.
        EventBus.getDefault().post(new MessageWrap(messageType, ""));
    }

    /**
     * 语音助手弹窗
     */
    private AIUIVoiceAssistantDialog voiceAssistantDialog;


    protected void showVoiceAssistantDialog(Activity activity) {

        // Nothing is shown while the activity is in the background.
        if (!AppUtil.isForeground(activity)) return;

        // The dialog is built with the first activity passed and reused afterwards, even when a
        // later call passes a different activity; dialogActivityName is updated only when the
        // dialog is built.
        if (voiceAssistantDialog == null) {
            voiceAssistantDialog = new AIUIVoiceAssistantDialog(activity);
            dialogActivityName = activity.getLocalClassName();
        }
        voiceAssistantDialog.showDialog();
        if (voiceAssistantDialog != null) {
            voiceAssistantDialog.updateUI(null);
        }
    }

    /**
     * 连续点击五次检测，每两次点击的间隔需小于 MAX_CLICK_INTERVAL
     *
     * @param view 被点击的控件
     * @return true 达到五次连续点击
     */
    protected boolean checkIfFiveClicks(View view) {

        // The gap is measured between consecutive clicks, because clickTimestamp is updated on
        // every click. Example: clicks at t, t+400, t+900, t+1500 and t+2000 ms each follow the
        // previous one by less than 1000 ms, so the fifth returns true and both counters reset to
        // 0.
        long currentTimestamp = System.currentTimeMillis();

        if (clickTimestamp == 0 || currentTimestamp - clickTimestamp < MAX_CLICK_INTERVAL) {
            // 第一次点击或者单击时长小于最大单击间隔才会走入这个if语句
            clickCount++;
            clickTimestamp = currentTimestamp;
        } else {
            // 否则重置点击次数和开始时间
            clickCount = 1;
            clickTimestamp = currentTimestamp;
        }

        if (clickCount == 5) {
            // 达到目的，重置点击次数和开始时间
            clickCount = 0;
            clickTimestamp = 0;
            LogUtil.d("test==> 点击5次");
            return true;
        }

        return false;
    }


    protected void requiresAIUIPermission() {

        // Requests the notification and overlay permissions together; only a full grant sets the
        // SPP assistant flag and starts AIUI, while a partial grant or a denial does nothing more.
        XXPermissions.with(this)
                .permission(Permission.POST_NOTIFICATIONS,
                        Permission.SYSTEM_ALERT_WINDOW
                )
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            Log.d("test", "获取部分权限成功，但部分权限未正常授予");
                        } else {
                            Log.d("test", "获取权限成功");

                            // 表示开启AI语音助手
                            BluetoothDeviceViewModel.isAudioAssistantWithSPPType = true;
                            initAiui();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }


    /**
     * 蓝牙 SPP 服务的 Binder 与连接
     */
    private SppService.MyBinder sppBinder;
    private MySppConnection sppConn;

    /**
     * 启动并绑定蓝牙 SPP 服务
     */
    protected void initDeviceSppConnect() {
        // Any previous SPP connection is unbound before it is replaced, so repeated calls do not
        // pile up bindings; startService keeps the service running beyond the binding.
        Intent bluetoothServiceIntent = new Intent(this, SppService.class);
        if (sppConn != null) {
            unbindService(sppConn);
        }
        sppConn = new MySppConnection();
        startService(bluetoothServiceIntent);
        bindService(bluetoothServiceIntent, sppConn, BIND_AUTO_CREATE);
    }


    // 蓝牙 SPP 服务的连接
    private class MySppConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A new SPP connection is started only when the static connected flag is false, so
            // rebinding does not restart a live link.
            sppBinder = (SppService.MyBinder) service;

            // 未连接时开始蓝牙 SPP 连接
            LogUtils.d("test==>startSppConnect");
            if (!BLESPPUtils.isSPPConnected) {
                sppBinder.startSppConnect();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    private void initAiui() {

        // The assets are copied on a worker thread before the service starts; binding then returns
        // to the main thread and is skipped if the activity was destroyed meanwhile.
        new Thread(() -> {
            // 复制 assets 中的文件
            CopyAssetsUtils.portingFile(this);

            Intent aiUIServiceIntent = new Intent(this, AIUIService.class);
            startService(aiUIServiceIntent);
            runOnUiThread(() -> {
                if (isDestroyed()) return;
                conn = new MyConnection();
                bindService(aiUIServiceIntent, conn, BIND_AUTO_CREATE);
            });
        }).start();
    }


    // AIUI 服务的连接
    private class MyConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is also handed to setMusicControl, so the AIUI dialog's play/pause
            // callback can reach the service.
            myBinder = (AIUIService.MyBinder) service;
            setMusicControl(myBinder);
            LogUtils.d("AIUI服务已连接，startSppConnect");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    /**
     * 根据保存的语言设置更新语言配置
     *
     * @param base 原始上下文
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The saved language is read through BaseApp.app because attachBaseContext runs before
        // this activity has a usable context; when nothing is saved, the system language is used.
        String savaLanguage = (String) SharePreferenceUtils.get(BaseApp.app,
                "sava_language", LanguageUtil.getSysLanguage());
        Context context = LanguageUtil.attachBaseContext(base, savaLanguage);
        super.attachBaseContext(context);
    }

    // ------------- start: 需要配置 aiui service 的管理 ---------------
    private AIChatWakeupServiceConnection aiChatWakeupServiceConnection;
    /**
     * Non-null only between a wake-up service connect and stopAIChatWakeupService; every helper
     * below checks it first.
     */
    protected OnlyWakeupService.MyBinder aiChatBinder;

    private class AIChatWakeupServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 获取服务端的Binder对象
            aiChatBinder = (OnlyWakeupService.MyBinder) service;

            // 只有开启背景语音唤醒的情况下才启用前台服务
            if (DidoUserManager.getInstance().isToggleBackgroundVoiceWakeup()) {
                // The foreground notification starts only when background voice wake-up is enabled
                // for the user.
                aiChatBinder.startServiceForegroundNotification();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 服务出现异常断开时调用的方法
        }
    }

    // 检测服务端离线唤醒sdk的离线唤醒引擎（AIUI_Agent）是否正常运行
    protected boolean checkAIUIAgentIsRunningByBinder() {
        // Reports false whenever the wake-up service is not bound.
        if (aiChatBinder != null) {
            return aiChatBinder.checkAIUIAgentIsRunning();
        }
        // 默认返回false
        return false;
    }

    /**
     * This and the helpers below forward to the wake-up binder and do nothing while it is unbound.
     */
    protected void initWakeupNecessaryEngineByBinder() {
        if (aiChatBinder != null) {
            aiChatBinder.initWakeupNecessaryEngine();
        }
    }

    protected void destroyWakeupNecessaryEngineByBinder() {
        if (aiChatBinder != null) {
            aiChatBinder.destroyWakeupNecessaryEngine();
        }
    }

    protected void stopRecordingByBinder() {
        if (aiChatBinder != null) {
            aiChatBinder.stopRecording();
        }
    }

    protected void checkToWakeupRecordByBinder() {
        if (aiChatBinder != null) {
            aiChatBinder.checkToRecord();
        }
    }

    /**
     * Requires the record audio permission. Start and bind go through the application context, so
     * the binding outlives this activity and onDestroy does not unbind it. The audio socket
     * service is started but not bound, and a denial only shows a toast.
     */
    protected void bindAIChatWakeupService() {

        // 获取录音权限
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                Intent onlyWakeupServiceIntent = new Intent(BaseActivity.this, OnlyWakeupService.class);
                aiChatWakeupServiceConnection = new AIChatWakeupServiceConnection();
                // 这里优先使用Application上下文
                getApplicationContext().startService(onlyWakeupServiceIntent);
                getApplicationContext().bindService(onlyWakeupServiceIntent, aiChatWakeupServiceConnection, BIND_AUTO_CREATE);

                // 启动音频 socket 服务
                Intent appAudioSocketServiceIntent = new Intent(BaseActivity.this, AppAudioSocketService.class);
                // 这里优先使用Application上下文
                getApplicationContext().startService(appAudioSocketServiceIntent);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.tip_record_permission));
            }
        }, getString(R.string.tip_apply_record_permission));
    }

    protected void startServiceForegroundNotification() {
        if (aiChatBinder != null) {
            aiChatBinder.startServiceForegroundNotification();
        }
    }

    protected void stopServiceForegroundNotification() {
        if (aiChatBinder != null) {
            aiChatBinder.stopServiceForegroundNotification();
        }
    }

    /**
     * Unbinds through the application context, matching the bind, and clears the binder so the
     * helpers become no-ops. Failures are logged, and the finally block stops the wake-up service
     * even when it was not bound or unbinding failed; AppAudioSocketService is not stopped here.
     */
    protected void stopAIChatWakeupService() {
        try {
            if (aiChatWakeupServiceConnection != null) {
                getApplicationContext().unbindService(aiChatWakeupServiceConnection);
                aiChatWakeupServiceConnection = null;
                aiChatBinder = null;
            }
        } catch (Exception e) {
            LogUtil.d("stopAIChatWakeupService error：" + e.toString());
        } finally {
            Intent onlyWakeupServiceIntent = new Intent(BaseActivity.this, OnlyWakeupService.class);
            stopService(onlyWakeupServiceIntent);
        }

    }
    // ------------- end: 需要配置 aiui service 的管理 ---------------

}
