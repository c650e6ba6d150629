/*
 * Shows a health screen for a connected Bluetooth device with two main tabs: daily data
 * (health-check entries and device switches, or an editable personal profile) and a grid of sport
 * types. Body data (gender, birthday, height and weight) lives in LiveData of an
 * application-scoped WelcomeGuideViewModel. Device notify bytes and picker dialogs both fill it,
 * and the screen compares it with a stored snapshot to decide whether the save button shows. On
 * start the activity asks the device for user info and the heart-rate broadcast state, with a
 * loading dialog up until the first matching status reply. Tapping a sport runs SportStartChecker,
 * then a prepare dialog, then opens SportRunActivity.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivityHealthSceneBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.mine.infoChange.MyInfoFragment;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.bean.SportsTypeResult;
import com.fenmelor.calmevik.newui.sports.checker.SportStartChecker;
import com.fenmelor.calmevik.newui.sports.checker.UpdateSportChecker;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.newui.sports.run.SportRunActivity;
import com.fenmelor.calmevik.widget.RulerPickerDialog;
import com.fenmelor.calmevik.widget.SexPickerCustom;
import com.fenmelor.calmevik.widget.TimePickerCustom;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.ItemSpacingDecoration;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Activity for the device health screen; its state sits in the fields below and in the shared view
 * models, and nothing is read from the launching Intent.
 */
public class HealthSceneActivity extends BaseDeviceActivity {

    private static final String TAG = "HealthSceneActivity";

    // tab
    private int currentMainTab = 0; // 0: 日常数据, 1: 运动数据
    /**
     * Only meaningful while currentMainTab is 0; it keeps its value while the sport tab is shown,
     * so the same sub-tab comes back.
     */
    private int currentSubTab = 0; // 0: 健康体检, 1: 个人信息

    // bind
    private ActivityHealthSceneBinding binding;
    /**
     * The sport prepare dialog currently on screen, or null; showSportPrepareDialog and
     * dismissSportPrepareDialog keep at most one of them alive.
     */
    private SportPrepareDialogFragment sportPrepareDialogFragment;

    private CommonViewModel commonViewModel;

    private BluetoothDeviceViewModel deviceViewModel;
    /**
     * Created on first use by showLoadingDialog and reused afterwards.
     */
    private LoadingDialog mLoadingDialog;
    private CalmevikProductBean.ChildrenBean childrenBean; // 当前设备信息 是否需要检测等

    private SportsTypeAdapter sportsTypeAdapter;

    /**
     * Checker for the most recent sport start, kept in a field so the prepare dialog's retry and
     * the permission results reach the same instance.
     */
    private SportStartChecker checker = null;
    /**
     * Opens the screen with a bare Intent; the connected device and its data come from the static
     * state in BluetoothDeviceViewModel, not from extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HealthSceneActivity.class);
        context.startActivity(intent);
    }

    private WelcomeGuideViewModel welcomeGuideViewModel;
    /**
     * Created lazily on the first switch to the sport tab while connected, then reused; paused in
     * onPause and destroyed in onDestroy.
     */
    private UpdateSportChecker sportChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthSceneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // All three view models come from a provider owned by the application object, so the same
        // instances and their LiveData values outlive this activity and are shared with any other
        // code using that owner.
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        welcomeGuideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        deviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        binding.setVm(welcomeGuideViewModel);
        binding.setLifecycleOwner(this);
        // childrenBean must be resolved before initView, because updateSwitchVisibility reads it
        // to hide unsupported entries and to query feature states; when not connected it stays
        // null and those entries keep their layout defaults.
        if (BluetoothDeviceViewModel.isConnected()){
            childrenBean = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }

        // Order matters: initView creates sportsTypeAdapter before observeViewModel registers the
        // list observer that fills it, and the list request and device commands go out only after
        // the observers are in place.
        initView();
        observeViewModel();
        // Requests the sport list; the result arrives through sportsTypeListLD.
        welcomeGuideViewModel.getSportsTypeList();
        sendCmd();
    }

    private void observeViewModel() {
        // Each body-data observer re-runs the change check, so the save button follows every edit,
        // whether it comes from a picker or from device data.
        welcomeGuideViewModel.getBodyGenderLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gender) {
                // gender is unboxed here, so the LiveData is expected to carry a non-null value; 1
                // and 2 pick their own labels and any other value falls to the third label.
                if (gender == 1) {
                    binding.tvGender.setText(getString(R.string.P_person_14));
                } else if (gender == 2) {
                    binding.tvGender.setText(getString(R.string.P_person_15));
                } else {
                    binding.tvGender.setText(getString(R.string.P_person_16));
                }
                updateSaveVisibilityByChange();
            }
        });

        welcomeGuideViewModel.getBodyBirthdayLD().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String birthday) {

                updateSaveVisibilityByChange();
            }
        });

        welcomeGuideViewModel.getBodyHeightLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer height) {

                updateSaveVisibilityByChange();
            }
        });

        welcomeGuideViewModel.getBodyWeightLD().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float weight) {

                updateSaveVisibilityByChange();
            }
        });

        // Null or empty messages produce no toast.
        welcomeGuideViewModel.getErrorMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                if (msg != null && !msg.isEmpty()) {
                    ToastUtils.show(msg);
                }
            }
        });

        // Shows the same toast for every emission, whatever the Boolean value is.
        welcomeGuideViewModel.saveResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_callTrans_34));
            }
        });

        welcomeGuideViewModel.sportsTypeListLD.observe(this, new Observer<List<SportsTypeResult.DataBean>>() {
            @Override
            public void onChanged(List<SportsTypeResult.DataBean> dataBeans) {
                // A null list leaves the current adapter contents untouched.
                if (dataBeans != null) {
                    sportsTypeAdapter.setList(dataBeans);
                }
            }
        });

        // Every notify packet from the device lands here, including the replies to the queries
        // sent by sendCmd and updateSwitchVisibility.
        deviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }

    /**
     * True once the origin fields hold a snapshot that edits are compared against; set after the
     * first complete read or when device user info arrives.
     */
    private boolean isOriginInited = false;
    /**
     * Set while the loading dialog waits for the first health status reply; cleared in
     * updateUIOnNotify.
     */
    private boolean waitingDeviceStatus = false;

    /**
     * The loading dialog is shown only when connected, but both queries are sent in either case;
     * the dialog closes after updateUIOnNotify sees the first reply that isHealthSceneStatusNotify
     * accepts, and the user can also cancel it with Back.
     */
    private void sendCmd(){
        if (BluetoothDeviceViewModel.isConnected()) {
            showLoadingDialog();
            waitingDeviceStatus = true;
        }
        SportsDeviceCommandUtil.getUserInfo();
        SportsDeviceCommandUtil.getHeartBroadcast();
    }

    protected void initView() {

        // Sets entry visibility and sends the per-feature status queries before any listeners are
        // attached.
        updateSwitchVisibility();

        // 久坐提醒开关
        binding.switchSedentary.setOnUserClickListener((switchView, isChecked) -> {
            // While a sync is in progress the toggle is undone by flipping the switch back, and no
            // command is sent.
            if (checkIsSyncing()) {
                switchView.setChecked(!switchView.isChecked());
                return;
            }
            // The shared device message bean is updated right after the command without waiting
            // for the device reply; a later 0xBC reply with sub-command 0x0A overwrites it again.
            SportsDeviceCommandUtil.setSedentaryReminder(isChecked);
            if (BluetoothDeviceViewModel.calmevikDeviceMessageBean != null) {
                BluetoothDeviceViewModel.calmevikDeviceMessageBean.setSedentaryReminderOn(isChecked);
            }
        });

        // 实时心率开关
        binding.switchHeartRateBroadcast.setOnUserClickListener((switchView, isChecked) -> {
            // Same sync guard as the sedentary switch; this switch has no cached copy, so only a
            // 0xBC reply with sub-command 0x0B corrects it.
            if (checkIsSyncing()) {
                switchView.setChecked(!switchView.isChecked());
                return;
            }
            UmengManageUtil.sendEvent(MyApplication.getInstance(),
                    isChecked ? "apex_realtime_hr_broadcast_switch_on" : "apex_realtime_hr_broadcast_switch_off");
            SportsDeviceCommandUtil.setHeartBroadcast(isChecked);
        });

        // 返回按钮
        binding.ivBack.setOnClickListener(onClickEvent);
        // All clickable views share the one onClickEvent listener, which dispatches on the view
        // id.
        binding.ivQa.setOnClickListener(onClickEvent);

        // 主Tab切换
        binding.tvTabDaily.setOnClickListener(onClickEvent);
        binding.tvTabSport.setOnClickListener(onClickEvent);

        // 副Tab切换（日常数据下）
        binding.tvTabHealthCheck.setOnClickListener(onClickEvent);
        binding.tvTabPersonalInfo.setOnClickListener(onClickEvent);

        // 监测入口
        binding.llHeartRate.setOnClickListener(onClickEvent);
        binding.llBloodOxygen.setOnClickListener(onClickEvent);
        binding.llCervicalHealth.setOnClickListener(onClickEvent);

        // 个人信息item
        binding.llGender.setOnClickListener(onClickEvent);
        binding.llBirthday.setOnClickListener(onClickEvent);
        binding.llHeight.setOnClickListener(onClickEvent);
        binding.llWeight.setOnClickListener(onClickEvent);

        // 保存按钮
        binding.tvSave.setOnClickListener(onClickEvent);

        sportsTypeAdapter = new SportsTypeAdapter();
        // Two-column grid of sport types; a tap passes that item's type, name and icon to
        // startRun.
        binding.rvSports.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvSports.addItemDecoration(new ItemSpacingDecoration(this, 0, 0, 7, 0));
        binding.rvSports.setAdapter(sportsTypeAdapter);
        sportsTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SportsTypeResult.DataBean dataBean = sportsTypeAdapter.getItem(position);
                startRun(dataBean.getSportType(), dataBean.getModuleName(), dataBean.getModuleIcon());
            }
        });

        // Applies the initial tab state, the daily tab with the health-check sub-tab, before any
        // data arrives.
        updateMainTabUI();
        updateSubTabUI();
        // Takes the body-data snapshot now if the view models already hold complete values from an
        // earlier screen, then hides save because nothing has been edited yet.
        initOriginBodyDataIfNeed();
        binding.tvSave.setVisibility(View.GONE);

    }

    private boolean checkIsSupportSportHealth() {
        if (BluetoothDeviceViewModel.isConnected()
                && BluetoothDeviceViewModel.connectingDevice != null
                && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName())) {
            CalmevikProductBean.ChildrenBean currentDevice = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            return currentDevice != null && currentDevice.isSupportSportHealth();
        }
        return false;
    }

    /**
     * Reports the start click, then builds a fresh SportStartChecker whose success callback opens
     * the prepare dialog for this sport.
     */
    private void startRun(int sportsType, String moduleName, String moduleIcon) {
        UmengManageUtil.sendEvent(MyApplication.getInstance(),"apex_workout_start_click");
        checker = new SportStartChecker(this, () -> {
            showSportPrepareDialog(sportsType, moduleName, moduleIcon);
        });
        checker.checkDeviceStatus(sportsType);
    }

    private void showSportPrepareDialog(int sportsType, String moduleName, String moduleIcon) {
        // Any earlier prepare dialog is dismissed first, so retries never stack dialogs.
        dismissSportPrepareDialog();

        sportPrepareDialogFragment = SportPrepareDialogFragment.newInstance()
                .setCallback(new SportPrepareDialogFragment.Callback() {
                    @Override
                    public void onReady() {
                        // When the device is ready, the run screen opens with the same type, name
                        // and icon that were chosen in the grid.
                        SportRunActivity.startActivity(HealthSceneActivity.this, sportsType, moduleName, moduleIcon,1);
                    }

                    @Override
                    public void onRetry() {
                        // Re-runs the device check on the stored checker, which calls back into
                        // showSportPrepareDialog on success.
                        if (checker != null) {
                            checker.checkDeviceStatus(sportsType);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        sportPrepareDialogFragment.showDialog(HealthSceneActivity.this);
    }

    private void dismissSportPrepareDialog() {
        // dismissAllowingStateLoss avoids the exception a normal dismiss raises after the activity
        // state has been saved, which can already be the case in onStop and onDestroy; the field
        // is cleared either way.
        if (sportPrepareDialogFragment != null && sportPrepareDialogFragment.isAdded()) {
            sportPrepareDialogFragment.dismissAllowingStateLoss();
        }
        sportPrepareDialogFragment = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the current start checker.
        checker.onRequestPermissionsResult(requestCode, grantResults);
    }

    private void saveInfo() {
        // Reads the four edited values, stores them in the view model and sends them to be saved,
        // then makes them the new snapshot so the save button hides.
        int gender = welcomeGuideViewModel.getBodyGenderLD().getValue();
        String birthday = welcomeGuideViewModel.getBodyBirthdayLD().getValue();
        int height = welcomeGuideViewModel.getBodyHeightLD().getValue();
        float weight = welcomeGuideViewModel.getBodyWeightLD().getValue();

        welcomeGuideViewModel.setBodyData(gender, birthday, height, weight);
        welcomeGuideViewModel.saveUserBodyData(gender, birthday, height, weight);
        refreshOriginBodyData();
        binding.tvSave.setVisibility(View.GONE);
    }

    private Integer originGender = null;
    private String originBirthday = null;
    private Integer originHeight = null;
    private Float originWeight = null;
    /**
     * Takes the snapshot only once, and only when gender, height and weight are non-null and
     * birthday is non-empty; with any value missing it returns and tries again on the next change.
     */
    private void initOriginBodyDataIfNeed() {
        if (isOriginInited) {
            return;
        }
        Integer gender = welcomeGuideViewModel.getBodyGenderLD().getValue();
        String birthday = welcomeGuideViewModel.getBodyBirthdayLD().getValue();
        Integer height = welcomeGuideViewModel.getBodyHeightLD().getValue();
        Float weight = welcomeGuideViewModel.getBodyWeightLD().getValue();

        if (gender == null || TextUtils.isEmpty(birthday) || height == null || weight == null) {
            return;
        }
        refreshOriginBodyData();
        isOriginInited = true;
    }

    /**
     * Copies the current LiveData values as the baseline; called after a save and after device
     * user info, so only later edits count as changes.
     */
    private void refreshOriginBodyData() {
        originGender = welcomeGuideViewModel.getBodyGenderLD().getValue();
        originBirthday = welcomeGuideViewModel.getBodyBirthdayLD().getValue();
        originHeight = welcomeGuideViewModel.getBodyHeightLD().getValue();
        originWeight = welcomeGuideViewModel.getBodyWeightLD().getValue();
    }

    /**
     * Keeps save hidden until a snapshot exists, then shows it only while at least one of the four
     * values differs; for example, picking weight 66.0 over a stored 65.0 shows it, and picking
     * 65.0 again hides it.
     */
    private void updateSaveVisibilityByChange() {
        initOriginBodyDataIfNeed();
        if (!isOriginInited) {
            binding.tvSave.setVisibility(View.GONE);
            return;
        }

        Integer nowGender = welcomeGuideViewModel.getBodyGenderLD().getValue();
        String nowBirthday = welcomeGuideViewModel.getBodyBirthdayLD().getValue();
        Integer nowHeight = welcomeGuideViewModel.getBodyHeightLD().getValue();
        Float nowWeight = welcomeGuideViewModel.getBodyWeightLD().getValue();

        boolean changed = !(equalsInt(originGender, nowGender)
                && TextUtils.equals(originBirthday, nowBirthday)
                && equalsInt(originHeight, nowHeight)
                && equalsFloat(originWeight, nowWeight));

        binding.tvSave.setVisibility(changed ? View.VISIBLE : View.GONE);
    }

    /**
     * Null-aware equality: two nulls match, a single null never matches, and otherwise the int
     * values are compared.
     */
    private boolean equalsInt(Integer a, Integer b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.intValue() == b.intValue();
    }

    private boolean equalsFloat(Float a, Float b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Tolerance comparison, so 65.0 and 65.00005 count as unchanged while 65.0 and 65.001
        // count as a change.
        return Math.abs(a - b) < 0.0001f;
    }

    private void showBroadcastDialog() {
        // Reports the popup exposure, then builds a centred, full-width dialog from its own
        // layout.
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_realtime_hr_broadcast_popup_exposure");
        View view = View.inflate(this, R.layout.dialog_switch_broadcast, null);
        CommonDialog broadcastDialog = new CommonDialog(this, view);
        broadcastDialog.setGravity(Gravity.CENTER);
        broadcastDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        broadcastDialog.showDialog();

        // Each line is built from a bullet, a bold device name and a plain suffix taken from
        // string resources.
        setBoldDeviceText(view.findViewById(R.id.tv_device_1), "· ", getString(R.string.sport_mode_126), getString(R.string.sport_mode_127));
        setBoldDeviceText(view.findViewById(R.id.tv_device_2), "· ", getString(R.string.sport_mode_128), getString(R.string.sport_mode_129));
        setBoldDeviceText(view.findViewById(R.id.tv_device_3), "· ", getString(R.string.sport_mode_130), getString(R.string.sport_mode_131));
        setBoldDeviceText(view.findViewById(R.id.tv_device_4), "· ", getString(R.string.sport_mode_132), getString(R.string.sport_mode_133));
        TextView confirmBtn = view.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                broadcastDialog.dismissDialog();
            }
        });
    }

    /**
     * Missing views are skipped. The bold span covers only the device name: with the two-character
     * prefix "· " and a five-character name, the span runs from index 2 up to 7, end excluded.
     */
    private void setBoldDeviceText(TextView tv, String prefix, String deviceName, String suffix) {
        if (tv == null) {
            return;
        }
        String full = prefix + deviceName + suffix;
        android.text.SpannableString spannable = new android.text.SpannableString(full);
        int start = prefix.length();
        int end = start + deviceName.length();
        spannable.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    private void showLocationDialog(){
        View view = View.inflate(this,R.layout.dialog_open_location,null);
        CommonDialog broadcastDialog = new CommonDialog(this, view);
        broadcastDialog.setGravity(Gravity.CENTER);
        broadcastDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        broadcastDialog.showDialog();

        TextView confirmBtn = view.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                broadcastDialog.dismissDialog();
            }
        });
    }

    /**
     * Switching main tabs swaps the backgrounds of the two tab labels and the content containers;
     * the sub-tab row shows only on the daily tab, and returning to it re-applies the sub-tab
     * state so the indicator moves again.
     */
    private void updateMainTabUI() {
        if (currentMainTab == 0) {
            // 日常数据
            binding.tvTabDaily.setBackgroundResource(com.calmevik.galaxy.R.drawable.shape_26_ffffff);
            binding.tvTabDaily.setTextColor(getResources().getColor(R.color.Sa_txt_title));
            binding.tvTabSport.setBackgroundResource(android.R.color.transparent);
            binding.tvTabSport.setTextColor(getResources().getColor(R.color.Sa_txt_title));
            binding.flSubTabs.setVisibility(View.VISIBLE);
            binding.llDailyContent.setVisibility(View.VISIBLE);
            binding.llSportContent.setVisibility(View.GONE);
            updateSubTabUI();
        } else {
            // 运动数据
            binding.tvTabSport.setBackgroundResource(com.calmevik.galaxy.R.drawable.shape_26_ffffff);
            binding.tvTabSport.setTextColor(getResources().getColor(R.color.Sa_txt_title));
            binding.tvTabDaily.setBackgroundResource(android.R.color.transparent);
            binding.tvTabDaily.setTextColor(getResources().getColor(R.color.Sa_txt_title));
            binding.flSubTabs.setVisibility(View.GONE);
            binding.llDailyContent.setVisibility(View.GONE);
            binding.llSportContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only on the daily tab: the chosen sub-tab gets the bold title colour and its content,
     * the other gets the normal tip colour and is hidden, then the indicator slides under the
     * chosen one.
     */
    private void updateSubTabUI() {
        if (currentMainTab == 0) {
            if (currentSubTab == 0) {
                // 健康体检
                binding.tvTabHealthCheck.setTextColor(getResources().getColor(R.color.Sa_txt_title));
                binding.tvTabHealthCheck.setTypeface(null, android.graphics.Typeface.BOLD);
                binding.tvTabPersonalInfo.setTextColor(getResources().getColor(R.color.Sa_txt_tip));
                binding.tvTabPersonalInfo.setTypeface(null, android.graphics.Typeface.NORMAL);
                binding.llHealthCheckContent.setVisibility(View.VISIBLE);
                binding.llPersonalInfoContent.setVisibility(View.GONE);
                moveTabIndicator(binding.tvTabHealthCheck);
            } else {
                // 个人信息
                binding.tvTabPersonalInfo.setTextColor(getResources().getColor(R.color.Sa_txt_title));
                binding.tvTabPersonalInfo.setTypeface(null, android.graphics.Typeface.BOLD);
                binding.tvTabHealthCheck.setTextColor(getResources().getColor(R.color.Sa_txt_tip));
                binding.tvTabHealthCheck.setTypeface(null, android.graphics.Typeface.NORMAL);
                binding.llHealthCheckContent.setVisibility(View.GONE);
                binding.llPersonalInfoContent.setVisibility(View.VISIBLE);
                moveTabIndicator(binding.tvTabPersonalInfo);
            }
        }
    }

    private void moveTabIndicator(TextView targetTab) {
        if (binding.viewTabIndicator == null || targetTab == null) {
            return;
        }

        // Posted so the measurement runs on a later main-thread pass, after layout has had a
        // chance to place the tab.
        targetTab.post(() -> {
            targetTab.getText().toString();
            int[] tabLocation = new int[2];
            targetTab.getLocationInWindow(tabLocation);

            int[] containerLocation = new int[2];
            View indicatorParent = (View) binding.viewTabIndicator.getParent();
            // The offset is the tab's window x minus its container's window x plus the tab's left
            // padding, floored at zero: a tab at x 300 in a container at x 40 with 12 px padding
            // gives 272, and the indicator animates there over 200 ms.
            indicatorParent.getLocationInWindow(containerLocation);

            // 指示器位置：选中tab相对容器的偏移加左内边距
            float targetX = Math.max(0.0f, (float) (tabLocation[0] - containerLocation[0]) + targetTab.getPaddingLeft());

            // 使用属性动画移动指示器
            binding.viewTabIndicator.animate()
                    .translationX(targetX)
                    .setDuration(200)
                    .start();
        });
    }

    private void showSexPicker() {
        // The picker's selected position is written directly as the gender code, and the picker
        // opens on the current value.
        SexPickerCustom sexPickerCustom = new SexPickerCustom(this, "", new SexPickerCustom.SexPickerCallback() {
            @Override
            public void setDate(int pos) {
                LogUtil.d("SexPickerCustom " + pos);
                welcomeGuideViewModel.getBodyGenderLD().setValue(pos);
            }
        });

        sexPickerCustom.setSexValue(welcomeGuideViewModel.getBodyGenderLD().getValue());
        sexPickerCustom.show();
    }

    private void showTimePicker() {
        TimePickerCustom timePickerCustom = new TimePickerCustom(this, "", new TimePickerCustom.TimePickerCallback() {
            @Override
            public void setDate(int year, int month, int day) {
                LogUtil.d("timePickerCustom " + year + "------" + month + "--------" + day);
                // Only dates before today are accepted; a valid pick is stored zero-padded, so
                // year 1995, month 3, day 7 becomes "1995-03-07", and otherwise a toast is shown
                // and the birthday stays as it was.
                if (MyInfoFragment.isValidDateBeforeToday(year, month, day)) {
                    String birthday = String.format("%d-%02d-%02d", year, month, day);
                    welcomeGuideViewModel.getBodyBirthdayLD().setValue(birthday);
                } else {
                    // 日期无效，提示用户
                    ToastUtils.show(getString(R.string.P_person_19));
                }
            }
        });
        timePickerCustom.show();
    }


    /**
     * 显示身高选择器对话框
     *
     * @param context       上下文
     * @param currentHeight 当前身高值
     */
    private void showHeightPickerDialog(Context context, float currentHeight) {
        new RulerPickerDialog(context)
                .configAsHeightPicker(currentHeight)
                .setOnValueSelectedListener(value -> {
                    // The ruler value is truncated to an int, so 172.6 is stored as 172.
                    int height = (int) value;
                    welcomeGuideViewModel.getBodyHeightLD().setValue(height);
                })
                .show();
    }

    /**
     * 显示体重选择器对话框
     *
     * @param context       上下文
     * @param currentWeight 当前体重值
     */
    private void showWeightPickerDialog(Context context, float currentWeight) {
        new RulerPickerDialog(context)
                .configAsWeightPicker(currentWeight)
                .setOnValueSelectedListener(value -> {
                    // Weight keeps the ruler's float value without rounding.
                    welcomeGuideViewModel.getBodyWeightLD().setValue(value);
                })
                .show();
    }


    private View.OnClickListener onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();

            // 返回按钮
            if (id == R.id.iv_back) {
                finish();
            }

            // 主Tab切换
            else if (id == R.id.tv_tab_daily) {
                currentMainTab = 0;
                updateMainTabUI();
            } else if (id == R.id.tv_tab_sport) {
                // The history check runs only when actually switching to the sport tab while
                // connected; tapping the tab again while it is shown does not repeat it.
                if(currentMainTab != 1 && BluetoothDeviceViewModel.isConnected()){
                    if(sportChecker == null){
                        sportChecker = new UpdateSportChecker(HealthSceneActivity.this,null);
                    }
                    sportChecker.checkSportHistoryData();
                }
                currentMainTab = 1;
                updateMainTabUI();
            }

            // 副Tab切换
            else if (id == R.id.tv_tab_health_check) {
                currentSubTab = 0;
                updateSubTabUI();
            } else if (id == R.id.tv_tab_personal_info) {
                currentSubTab = 1;
                updateSubTabUI();
            }

            // 监测入口
            else if (id == R.id.ll_heart_rate) {
                // 跳转：心率监测
                HeartRateMonitorActivity.startActivity(HealthSceneActivity.this);
            } else if (id == R.id.ll_blood_oxygen) {
                // 跳转：血氧监测
                BloodOxygenMonitorActivity.startActivity(HealthSceneActivity.this);
            } else if (id == R.id.ll_cervical_health) {
                // 跳转：颈椎健康
                CervicalHealthMonitorActivity.startActivity(HealthSceneActivity.this);
            }

            // 个人信息item
            else if (id == R.id.ll_gender) {
                // 选择性别
                showSexPicker();
            } else if (id == R.id.ll_birthday) {
                // 选择出生日期
                showTimePicker();
            } else if (id == R.id.ll_height) {
                // 选择身高
                showHeightPickerDialog(HealthSceneActivity.this, welcomeGuideViewModel.getBodyHeightLD().getValue());
            } else if (id == R.id.ll_weight) {
                // 选择体重
                showWeightPickerDialog(HealthSceneActivity.this, welcomeGuideViewModel.getBodyWeightLD().getValue());
            }

            // 保存按钮
            else if (id == R.id.tv_save) {
                // Reports the save event before saving.
                UmengManageUtil.sendEvent(MyApplication.getInstance(),"apex_profile_save_after_edit");
                saveInfo();
            }

            // 问号
            else if (id == R.id.iv_qa){
                showBroadcastDialog();
            }
        }
    };


    private void updateSwitchVisibility(){
        // Does nothing without product info, which leaves entry visibility as the layout defines
        // it.
        if(childrenBean != null){

            binding.llHeartRate.setVisibility(childrenBean.isSupportHeartRateMonitor() ? View.VISIBLE : View.GONE);
            binding.llBloodOxygen.setVisibility(childrenBean.isSupportSpo2Monitor() ? View.VISIBLE : View.GONE);
            binding.llCervicalHealth.setVisibility(childrenBean.isSupportNeckHealthMonitor() ? View.VISIBLE : View.GONE);
            binding.llSedentaryReminder.setVisibility(childrenBean.isSupportSedentaryReminder() ? View.VISIBLE : View.GONE);
            binding.llHeartRateBroadcast.setVisibility(childrenBean.isSupportRealtimeHeartRateBroadcast() ? View.VISIBLE : View.GONE);
            // 久坐提醒开关状态
            CalmevikDeviceMessageBean calmevikDeviceMessageBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
            // The sedentary switch starts from the cached device state; the query below may
            // correct it once the reply arrives.
            if (calmevikDeviceMessageBean != null){
                binding.switchSedentary.setChecked(calmevikDeviceMessageBean.isSedentaryReminderOn());
            }
            // Each supported feature's state is queried, and the replies come back as 0xBC
            // notifications handled in updateUIOnNotify.
            if (childrenBean.isSupportHeartRateMonitor()){
                SportsDeviceCommandUtil.getHeartRateMonitor();
            }
            if (childrenBean.isSupportSpo2Monitor()){
                SportsDeviceCommandUtil.getSpO2Monitor();
            }
            if (childrenBean.isSupportNeckHealthMonitor()){
                SportsDeviceCommandUtil.getNeckHealthMonitor();
            }
            if (childrenBean.isSupportSedentaryReminder()){
                SportsDeviceCommandUtil.getSedentaryReminder();
            }
        }
    }

    private void updateUIOnNotify(byte[] value) {
        // Every branch reads value[3] and value[4], so shorter packets are dropped before anything
        // else.
        if (value == null || value.length < 5) {
            return;
        }
        // The first accepted status reply ends the wait, and the dialog is hidden 600 ms later
        // rather than at once.
        if (waitingDeviceStatus && isHealthSceneStatusNotify(value)) {
            waitingDeviceStatus = false;
            new Handler(Looper.getMainLooper()).postDelayed(this::hideLoadingDialog, 600);
        }
        Log.d("sport_test", "蓝牙运动相关接收数据：" + HexUtil.encodeHexStr(value));
        // value[1] is sign-extended to int, and the constants are cast to byte and sign-extended
        // the same way, so 0xBA compares as -70 on both sides.
        int cmd = value[1];
        if (cmd == (byte) 0xBA) {
            // The user info reply reads up to value[12], so it needs at least 13 bytes.
            if (value.length < 13) {
                Log.d("sport_test","个人数据长度不足，忽略解析");
                return;
            }
            // A non-zero value[3] is not handled as user info, and a value[4] of 0xFF marks that
            // the device holds no data.
            if(value[3] != 0){
                return;
            }
            if(value[4] == (byte) 0xFF){
                Log.d("sport_test","暂无数据");
                return;
            }
            // Height is one unsigned byte; weight is the integer SportUtil gives for the range 5
            // to 7, divided by 1000, so 65000 becomes 65.0.
            int height = FmUtils.toUnsignedInt(value[4]);
            String weights = SportUtil.getDataRange(value, 5, 7);
            float weight = SportUtil.hexStringToIntSafe(weights)* 1.0f/1000;
            int gender = FmUtils.toUnsignedInt(value[12]);
            // The year spans two bytes as hundreds and remainder, so 19 and 95 give 1995; month,
            // day and gender each take one unsigned byte.
            int year = FmUtils.toUnsignedInt(value[8])*100 + FmUtils.toUnsignedInt(value[9]);
            int month = FmUtils.toUnsignedInt(value[10]);
            int day = FmUtils.toUnsignedInt(value[11]);
            String birthDay = String.format("%04d-%02d-%02d", year, month, day);


            // Body data is applied only when the weight range produced text. SimpleDateFormat is
            // lenient by default, so out-of-range parts such as month 13 still parse and the raw
            // string is stored; only text that fails to parse keeps the current birthday.
            if(!TextUtils.isEmpty(weights)){
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    sdf.parse(birthDay);
                    // In both branches the device data becomes the new baseline, so the save
                    // button stays hidden until the user edits again.
                    welcomeGuideViewModel.setBodyData(gender, birthDay, height, weight);
                    // 初始化原始数据
                    refreshOriginBodyData();
                    isOriginInited = true;
                    binding.tvSave.setVisibility(View.GONE);
                } catch (ParseException e) {
                    welcomeGuideViewModel.setBodyData(gender, welcomeGuideViewModel.getBodyBirthdayLD().getValue(), height, weight);
                    // 初始化原始数据
                    refreshOriginBodyData();
                    isOriginInited = true;
                    binding.tvSave.setVisibility(View.GONE);
                }
            }
        } else if (cmd == (byte) 0xBC) {
            byte subCmd = value[3];
            // For 0xBC replies, value[3] selects the feature and value[4] holds its state, where 0
            // means on.
            if (subCmd == 0x00) {
                // 血氧开关状态
                int status = FmUtils.toUnsignedInt(value[4]);
                welcomeGuideViewModel.isOxygenOnLD.setValue(status == 0);
            } else if (subCmd == 0x01) {
                // 心率开关状态
                int status = FmUtils.toUnsignedInt(value[4]);
                welcomeGuideViewModel.isHeartOnLD.setValue(status == 0);
            } else if (subCmd == 0x02) {
                // 颈椎开关状态
                int status = FmUtils.toUnsignedInt(value[4]);
                welcomeGuideViewModel.isCervicalLD.setValue(status == 0);
            } else if (subCmd == 0x0A) {
                // 久坐提醒开关状态: 0开, 1关
                int status = FmUtils.toUnsignedInt(value[4]);
                // The switch and the cached device bean both follow the device's reply.
                binding.switchSedentary.setChecked(status == 0);
                // 更新 BluetoothDeviceViewModel 中的状态
                CalmevikDeviceMessageBean deviceBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
                if (deviceBean != null) {
                    deviceBean.setSedentaryReminderOn(status == 0);
                }
            }else if (subCmd == 0x0B) {
                // 实时心率开关状态: 0开, 1关
                int status = FmUtils.toUnsignedInt(value[4]);
                // Only the switch reflects this state; nothing else caches it.
                binding.switchHeartRateBroadcast.setChecked(status == 0);
            }
        }
    }

    /**
     * Decides which replies end the loading wait: user info with value[3] of 0, or a 0xBC reply
     * for one of the five sub-commands handled above; it relies on updateUIOnNotify having already
     * checked the length.
     */
    private boolean isHealthSceneStatusNotify(byte[] value) {
        int cmd = value[1];
        if (cmd == (byte) 0xBA) {
            return value[3] == 0;
        }
        if (cmd == (byte) 0xBC) {
            byte subCmd = value[3];
            return subCmd == 0x00 || subCmd == 0x01 || subCmd == 0x02
                    || subCmd == 0x0A || subCmd == 0x0B;
        }
        return false;
    }

    /**
     * Creates the dialog on first use and shows it only when it is not already showing, so
     * repeated calls do not stack.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            // The user can dismiss the dialog with Back. Otherwise it closes through
            // hideLoadingDialog.
            mLoadingDialog.setCancelable(true);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already closed, so both the delayed
     * call and onDestroy may run it.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // The prepare dialog is dismissed on every pause, stop and destroy so it never outlives
        // the visible screen; the history checker is paused as well.
        dismissSportPrepareDialog();
        if (sportChecker != null){
            sportChecker.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        dismissSportPrepareDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dismissSportPrepareDialog();
        // The loading dialog is closed as well, in case the delayed hide has not run yet; the
        // history checker is released before the superclass call.
        hideLoadingDialog();
        if(sportChecker != null){
            sportChecker.destroy();
        }
        super.onDestroy();
    }
}
