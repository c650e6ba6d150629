package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.CollectViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiLongClickOutputDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiRobotFeedbackDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.ShareFileDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FeedbackReasonListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FunctionTagListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionHandleOverlayView;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.CustomDrawerLayout;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikAiRobotMainFragment extends BaseFragment {
    /**
     * Immutable pair of a message's collected flag and its collect id, stored per message id in
     * messageCollectStateMap.
     */
    private static class MessageCollectState {
        private final boolean collected;
        private final long collectId;

        MessageCollectState(boolean collected, long collectId) {
            this.collected = collected;
            this.collectId = collectId;
        }
    }

    private SettingViewModel settingViewModel;

    private static final String TAG = "CalmevikAiRobotMainFragment";

    private static final int CHAT_INPUT_MAX_LENGTH = 10000;
    private static final int CONVERSATION_PAGE_SIZE = 50;
    private static final long HOME_COLLECT_TYPE = 1L;

    private static final long SHARE_HISTORY_PAGE_SIZE = 1000L;

    /**
     * JSON array holding a single colour string, used as the fallback gradient.
     */
    private static final String DEFAULT_AI_MUSIC_BG_GRADIENT = "[\"#E8EAF4\"]";
    private static final float DRAWER_NAV_HIDE_THRESHOLD = 0.01f;
    private static final long DRAWER_SEARCH_DEBOUNCE_MS = 300L;

    /**
     * 历史会话分页：首页一次拉取的消息条数。
     */
    private static final long HISTORY_FIRST_PAGE_SIZE = 50L;

    /**
     * 历史会话分页：加载更多时每页的消息条数。
     */
    private static final long HISTORY_MORE_PAGE_SIZE = 50L;

    /**
     * 分页加载触发阈值。
     */
    private static final int HISTORY_LOAD_TRIGGER_POSITION = 2;

    private static final long CHAT_AUTO_SCROLL_VERIFY_DELAY_MS = 80L;
    private static final int CHAT_BOTTOM_NEAR_THRESHOLD_DP = 50;
    private static final long SOCKET_CHAT_UI_THROTTLE_MS = 120L;
    private static final String TEXT_ERROR_CODE_QUOTA_EXCEEDED = "TEXT_CHAT_QUOTA_EXCEEDED";

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private NewMemberViewModel newMemberViewModel;

    /**
     * Static, so the value is shared by all instances and outlives a single fragment.
     */
    public static boolean isUserDeviceHistoryEmpty = true;

    private View exploreCard;
    private View addDeviceCard;
    private View layoutBottomBar;
    TextView greetingView;

    private RecyclerView contentRecyclerView;
    private RecyclerView bottomLabelRecyclerView;
    private RecyclerView drawerHistoryRecyclerView;

    private NavigationView navView;
    private CustomDrawerLayout drawerLayout;
    private AIMusicMainViewModel aiMusicMainViewModel;

    private ImageView drawerPrivateIconView;
    private TextView drawerPrivateTextView;

    private InputMethodManager imm;
    private CollectViewModel collectViewModel;
    private View drawerPrivateChatLayout;


    private View rootView;


    private CalmevikAiSocketService calmevikAiSocketService;

    private OnBackPressedCallback onBackPressedCallback;
    private CalmevikAiRobotFeedbackDialog feedbackDialog;
    private MagicVoiceTurnResultViewModel magicVoiceTurnResultViewModel;
    private ShareFileDialog shareFileDialog;
    private CommonViewModel commonViewModel;

    private int askBarContentTextColor;
    private int askBarHintTextColor;
    private LayoutCalmevikAiRobotMainBinding binding;
    private CalmevikAiRobotBottomLabelAdapter bottomLabelAdapter;
    private long chatImageUploadGeneration;
    private CalmevikAiRobotAdapter contentAdapter;
    private long currentConversationId;
    private CalmevikAiLongClickOutputDialog currentLongClickOutputDialog;
    private boolean currentPrivateMode;
    private TextView currentSelectingOutputTextView;
    private CalmevikAiRobotDrawerAdapter drawerAdapter;
    private TextView drawerUpgradeNameView;
    private TextView drawerUpgradeTimeView;
    private boolean forceShowRecommendHeaderOnNextRecommendation;
    private LinearLayout headerContainer;
    private View headerRootView;
    private Space headerTopSpace;
    private boolean isAiMusicPlayerObserverAttached;
    private boolean isBrowsingHistoryConversation;
    private boolean isContentRecyclerUserScrolling;
    private boolean isExportingShareHistory;
    private boolean isLoadingConversationMore;
    private boolean isLoadingHistoryMore;
    private boolean isRestoringHistoryScroll;
    private boolean isSocketChatUiThrottleScheduled;
    private boolean isSocketNetworkCallbackRegistered;
    private boolean isSocketObserverAttached;
    private boolean isSocketServiceBound;
    private boolean isThinkChipSelected;
    private boolean isUploadingChatImages;
    private boolean isUsingMainActivitySocketService;
    private long lastHistoryLoadTimeMs;
    private EditText mEditView;
    private long oldestHistoryMessageId;
    private PopupWindow outputSelectionActionPopup;
    private CalmevikAiSelectionHandleOverlayView outputSelectionHandleOverlayView;
    private Integer pendingCallingToneIndex;
    private Long pendingCancelCollectMessageId;
    private Runnable pendingChatAutoScrollRunnable;
    private Runnable pendingChatAutoScrollVerifyRunnable;
    private boolean pendingClearPrivacyOnSuccess;
    private Long pendingCollectMessageId;
    private Runnable pendingDrawerSearchRunnable;
    private boolean pendingExploreNavigationRequest;
    private long pendingFeedbackMessageId;
    private CalmevikAiRobotDrawerItem.HistoryItem pendingHistoryActionItem;
    private boolean pendingOpenConversationAfterRefresh;
    private Long pendingReadAloudMessageId;
    private boolean pendingRefreshRecommendationAfterCreate;
    private CalmevikAiRobotUiModel pendingRegenerateOutputItem;
    private long pendingResumeConversationId;
    private long pendingResumeTargetMessageId;
    private Observer<List<MessageHistoryResult.MessageItem>> pendingShareHistoryObserver;
    private Runnable pendingSocketChatUiThrottleRunnable;
    private String pendingSocketQuestion;
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    private ConnectivityManager socketConnectivityManager;
    private ConnectivityManager.NetworkCallback socketNetworkCallback;
    private String CHAT_INPUT_LIMIT_TOAST = "\u5b57\u6570\u8d85\u51fa10000\u5b57\u4e0a\u9650";
    private final Gson gson = new Gson();
    private boolean isThinkChipVisible = true;
    private boolean isClawChipVisible = true;
    private final List<CalmevikAiRobotHeaderModel> currentHeaderModels = new ArrayList<>();
    private final List<FunctionTagListResult.FunctionTagItem> currentFunctionTagList = new ArrayList<>();
    private final List<FeedbackReasonListResult.ReasonItem> feedbackReasonList = new ArrayList<>();
    private final List<ConversationListResult.RecordItem> conversationSourceList = new ArrayList<>();
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    private final ArrayList<LocalMedia> chooseImage = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final List<String> uploadedChatImageUrls = new ArrayList<>();
    private final List<String> pendingSocketImageUrls = new ArrayList<>();
    private boolean hasMoreConversation = true;
    private boolean hasMoreHistory = true;
    private int pendingFeedbackValue = -1;
    private long currentLongClickOutputDialogMessageId = -1L;
    private long currentSelectingOutputMessageId = -1L;
    private String askBarDisplayText = "";
    /**
     * All three handlers use the main looper, so posted runnables may touch views directly.
     */
    private final Handler drawerSearchHandler = new Handler(Looper.getMainLooper());
    private final Handler socketChatUiThrottleHandler = new Handler(Looper.getMainLooper());
    private final Handler chatAutoScrollHandler = new Handler(Looper.getMainLooper());
    private String lastDrawerSearchKeyword = "";
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order in which socket messages
     * first arrived.
     */
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();
    private final Map<String, CalmevikAiSocketVM.ChatMessageEvent> pendingSocketChatUiEventMap = new LinkedHashMap<>();
    private final Map<Long, MessageCollectState> messageCollectStateMap = new LinkedHashMap<>();

    /**
     * Socket 服务绑定：绑定成功后建立首页连接，并处理绑定前暂存的提问、朗读、通话和重新生成请求。
     */
    private final ServiceConnection socketServiceConnection = new ServiceConnection() {
        // Pending requests are replayed in a fixed order once the binder arrives: question,
        // read-aloud, call page, then regenerate. Each pending field is read into a local and
        // cleared before its handler runs. So if a handler stashes a new request, it is not wiped,
        // and the same request is never sent twice.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any binder that is not this service's LocalBinder is logged and ignored. The service
            // stays unbound and every pending request stays queued.
            if (!(service instanceof CalmevikAiSocketService.LocalBinder)) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi\uff1aSocket \u670d\u52a1\u7ed1\u5b9a\u5931\u8d25\uff0cbinder \u7c7b\u578b\u4e0d\u5339\u914d");
                return;
            }
            CalmevikAiSocketService.LocalBinder binder = (CalmevikAiSocketService.LocalBinder) service;
            // The service reference and bound flag are set before the pending requests below are
            // replayed, so those handlers see a live service.
            calmevikAiSocketService = binder.getService();
            isSocketServiceBound = true;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi\uff1aSocket \u670d\u52a1\u7ed1\u5b9a\u6210\u529f");
            calmevikAiSocketService.prepareHomeSocketConnection();
            attachSocketServiceObservers();
            if (!TextUtils.isEmpty(pendingSocketQuestion)) {
                String question = pendingSocketQuestion;
                pendingSocketQuestion = null;
                // The image list is copied before clear(), because the send call must receive the
                // URLs that were stashed with the question.
                List<String> imageUrls = new ArrayList<>(pendingSocketImageUrls);
                pendingSocketImageUrls.clear();
                sendSocketTextChatInternal(question, imageUrls);
            }
            // A stashed read-aloud id is replayed only when it is positive.
            if (pendingReadAloudMessageId != null && pendingReadAloudMessageId > 0L) {
                long messageId = pendingReadAloudMessageId;
                pendingReadAloudMessageId = null;
                toggleReadAloudByMessageId(messageId);
            }
            // A tone index of 0 is still replayed; only null means no pending call.
            if (pendingCallingToneIndex != null) {
                int toneIndex = pendingCallingToneIndex;
                pendingCallingToneIndex = null;
                openCallingPageAfterReadAloudCheck(toneIndex);
            }
            if (pendingRegenerateOutputItem != null) {
                CalmevikAiRobotUiModel item = pendingRegenerateOutputItem;
                pendingRegenerateOutputItem = null;
                handleOutputRetry(item);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi\uff1aSocket \u670d\u52a1\u8fde\u63a5\u65ad\u5f00");
            calmevikAiSocketService = null;
            isSocketServiceBound = false;
        }
    };
    private String userName = "";
    private boolean isNeedDeelWithDissmiss = false;
    private boolean isKeyboardShowing = false;
    private int keyboardHeight = 0;


    public static CalmevikAiRobotMainFragment newInstance() {
        return new CalmevikAiRobotMainFragment();
    }

    /**
     * Delivered on the main thread. Only event code 226 is handled, and it just refreshes the
     * greeting text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 226) {
            GetUserInfoResult.DataDTO data = (GetUserInfoResult.DataDTO) mEvent.getObject();
            setGreetingViewText();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restore flag is consumed, so it fires only on the first resume after it is set.
        // Normal mode is restored before the conversation resume state is handled.
        if (CalmevikAiConversationCoordinator.consumePendingRestoreNormalMode()) {
            restoreNormalModeForVoiceCallIfNeed("通话后返回首页");
        }
        handleResumeConversationStateIfNeed();
        newMemberViewModel.getMemberInfo();
        List<FunctionTagListResult.FunctionTagItem> value = calmevikAiChatViewModel.functionTagListLiveData.getValue();
        // Function tags are fetched only when nothing is loaded yet; an empty list counts as not
        // loaded.
        if (value == null || value.size() == 0) {
            calmevikAiChatViewModel.getFunctionTagList();
        }
        // Refreshes the device area on every resume without requesting device history.
        setDeviceVisible(false);
    }

    /**
     * 设置连接设备的电量和信息
     */
    private void setDeviceVisible(boolean forceRequestUserDeviceHistory) {

        try {

            // The update runs 500 ms later. isAdded() is checked first because the fragment may
            // have been detached during the delay.
            binding.getRoot().postDelayed(() -> {
                if (!isAdded()) {
                    return;
                }
                boolean connectValue = BluetoothDeviceViewModel.isAnyDeviceConnected();
                if (connectValue) {
                    binding.flDeviceState.setVisibility(View.VISIBLE);
                    binding.ivDeviceCenter.setVisibility(View.GONE);
                    CalmevikProductBean.ChildrenBean connectedProduct = getCurrentConnectedProduct();
                    String deviceName = getCurrentConnectedDeviceName(connectedProduct);
                    LogUtil.d(">>>test 连接名称" + deviceName);
                    if (!TextUtils.isEmpty(deviceName)) {
                        // Both brand spellings are stripped and one leading space is removed, e.g.
                        // "Calmevik Buds" becomes " Buds" and then "Buds". Only the first space is
                        // removed, so "Calmevik  X" keeps one leading space.
                        deviceName = deviceName.replace("Calmevik", "").replace("calmevik", "");
                        if (deviceName.startsWith(" ")) {
                            deviceName = deviceName.replaceFirst(" ", "");
                        }

                        // When the name is empty, the label keeps whatever text it showed before.
                        binding.tvDeviceName.setText(deviceName);
                    }
                    // A failed bind takes precedence over battery. It shows a yellow dot and a
                    // status string instead of a percentage.
                    if (isCurrentConnectedDeviceBindFailed()) {
                        setDeviceDotColor("#FFD547");
                        binding.tvDeviceBattery.setText(getString(R.string.sport_mode_136));
                    } else {
                        setDeviceDotColor("#0088FF");
                        updateConnectedDeviceBatteryText(connectedProduct);
                    }
                } else {
                    binding.flDeviceState.setVisibility(View.GONE);
                    binding.ivDeviceCenter.setVisibility(View.VISIBLE);
                }
                // The device history request happens only inside the delayed block, after the
                // device area has been refreshed.
                if (forceRequestUserDeviceHistory) {
                    requestUserDeviceHistory();
                }
            }, 500);


        } catch (Exception e) {

        }

    }

    /**
     * 获取当前连接的设备：戒指优先，其次为已连接设备信息，最后按正在连接的设备名称匹配产品。
     */
    private CalmevikProductBean.ChildrenBean getCurrentConnectedProduct() {
        // Priority: ring product, then the connected device's product, then a product-list lookup
        // by the connecting device's name. Returns null when none apply.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            return BluetoothDeviceViewModel.ringCalmevikProduct;
        }
        if (BluetoothDeviceViewModel.calmevikDeviceMessageBean != null && BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct() != null) {
            return BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
        }
        // The name lookup needs commonViewModel. Until it is set, this branch is skipped and null
        // is returned.
        if (BluetoothDeviceViewModel.connectingDevice != null && !TextUtils.isEmpty(BluetoothDeviceViewModel.connectingDevice.getName()) && commonViewModel != null) {
            return commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
        }
        return null;
    }

    /**
     * 判断设备是否绑定失败
     */
    private boolean isCurrentConnectedDeviceBindFailed() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).isCurrentConnectedDeviceBindFailed();
        }
        return false;
    }

    /**
     * 更新首页设备圆点颜色。
     */
    private void setDeviceDotColor(String color) {
        // Returns quietly when the view binding is gone, so the dot is not updated after the view
        // is destroyed.
        if (binding == null || binding.viewDot == null) {
            return;
        }
        // Color.parseColor throws on malformed input. Callers here pass only "#RRGGBB" literals.
        binding.viewDot.setLayoutBackground(Color.parseColor(color));
    }

    /**
     * 获取当前连接设备名称，戒指优先展示自身连接名称。
     */
    private String getCurrentConnectedDeviceName(CalmevikProductBean.ChildrenBean calmevikProduct) {
        // Ring name fallback chain: live connection name, ring product Bluetooth name, ring
        // product name, then the passed product's Bluetooth name and product name. The result can
        // still be empty.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            String ringName = BluetoothDeviceViewModel.getRingConnectedName();
            if (TextUtils.isEmpty(ringName) && BluetoothDeviceViewModel.ringCalmevikProduct != null) {
                ringName = BluetoothDeviceViewModel.ringCalmevikProduct.getBtName();
                if (TextUtils.isEmpty(ringName)) {
                    ringName = BluetoothDeviceViewModel.ringCalmevikProduct.getProductName();
                }
            }
            if (TextUtils.isEmpty(ringName) && calmevikProduct != null) {
                ringName = calmevikProduct.getBtName();
                if (TextUtils.isEmpty(ringName)) {
                    ringName = calmevikProduct.getProductName();
                }
            }
            return ringName;
        }
        if (calmevikProduct == null) {
            return "";
        }
        String deviceName = calmevikProduct.getBtName();
        // An empty Bluetooth name falls back to the product name.
        return TextUtils.isEmpty(deviceName) ? calmevikProduct.getProductName() : deviceName;
    }

    /**
     * 更新首页设备状态区域的电量文案。
     */
    private void updateConnectedDeviceBatteryText(CalmevikProductBean.ChildrenBean calmevikProduct) {
        if (binding == null || binding.tvDeviceBattery == null) {
            return;
        }
        // A displayPower of 0, or no product, hides the battery text entirely instead of showing a
        // placeholder.
        if (calmevikProduct == null || calmevikProduct.getDisplayPower() == 0) {
            binding.tvDeviceBattery.setVisibility(View.GONE);
            return;
        }
        binding.tvDeviceBattery.setVisibility(View.VISIBLE);
        // A ring connection is checked before the TWS test, so a connected ring always shows its
        // own single battery level.
        if (BluetoothDeviceViewModel.isRingConnected()) {
            updateSingleDeviceBatteryText(BluetoothDeviceViewModel.getRingBatteryLevel());
            return;
        }
        // TWS devices show both sides, e.g. left 80 and right unknown gives "L:80% R:--".
        if (isTwsDevice(calmevikProduct)) {
            Integer rightBattery = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getRightBattery();
            Integer leftBattery = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getLeftBattery();
            binding.tvDeviceBattery.setText(String.format(Locale.getDefault(), "L:%s R:%s", formatBatteryPercent(leftBattery), formatBatteryPercent(rightBattery)));
        } else {
            Integer singleBattery = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null : BluetoothDeviceViewModel.calmevikDeviceMessageBean.getSingleBattery();
            updateSingleDeviceBatteryText(singleBattery);
        }
    }

    /**
     * 判断当前是否为 TWS 设备。
     */
    private boolean isTwsDevice(CalmevikProductBean.ChildrenBean calmevikProduct) {
        // A match on either field is enough to treat the product as TWS.
        return calmevikProduct != null && (calmevikProduct.getPid() == 39 || calmevikProduct.getCode() == 8);
    }

    /**
     * 更新普通设备电量文案。
     */
    private void updateSingleDeviceBatteryText(Integer battery) {
        // getString needs an attached context, so the text is left unchanged while the fragment is
        // detached.
        if (binding == null || binding.tvDeviceBattery == null || !isAdded()) {
            return;
        }
        binding.tvDeviceBattery.setText(getString(R.string.calmevik_ai_robot_battery_single, formatBatteryPercent(battery)));
    }

    /**
     * 格式化电量值；电量未知或为空时展示占位符。
     */
    private String formatBatteryPercent(Integer battery) {
        // Null, zero and negative levels all show "--"; 55 shows "55%".
        return battery != null && battery > 0 ? battery + "%" : "--";
    }

}
