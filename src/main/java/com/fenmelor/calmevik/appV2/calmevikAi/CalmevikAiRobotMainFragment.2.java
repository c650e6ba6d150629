package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.CollectViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiLongClickOutputDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.ShareFileDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionHandleOverlayView;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentNavigationCalmevikAiRobotBinding;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.network.result.SystemConfigResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.CustomDrawerLayout;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.android.material.navigation.NavigationView;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikAiRobotMainFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance and outlives the view; onDestroyView never resets
     * it. It starts as true, so until something clears it, only an online device lets the
     * recommend header show.
     */
    public static boolean isUserDeviceHistoryEmpty = true;

    private LayoutCalmevikAiRobotMainBinding binding;
    private CustomDrawerLayout drawerLayout;
    private NavigationView navView;
    private RecyclerView contentRecyclerView;
    private RecyclerView drawerHistoryRecyclerView;
    private View drawerPrivateChatLayout;
    private ImageView drawerPrivateIconView;
    private TextView drawerPrivateTextView;
    private View layoutBottomBar;
    private CalmevikAiRobotAdapter contentAdapter;
    private CalmevikAiRobotDrawerAdapter drawerAdapter;
    private CalmevikAiSelectionHandleOverlayView outputSelectionHandleOverlayView;
    private TextView currentSelectingOutputTextView;
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    private AIMusicMainViewModel aiMusicMainViewModel;
    private CollectViewModel collectViewModel;
    private EditText mEditView;
    private int askBarHintTextColor;
    private int askBarContentTextColor;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private CommonViewModel commonViewModel;
    private CalmevikAiRobotBottomLabelAdapter bottomLabelAdapter;
    private SettingViewModel settingViewModel;
    private MagicVoiceTurnResultViewModel magicVoiceTurnResultViewModel;
    private NewMemberViewModel newMemberViewModel;
    private ShareFileDialog shareFileDialog;
    private final List<CalmevikAiRobotHeaderModel> currentHeaderModels = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final List<String> uploadedChatImageUrls = new ArrayList<>();
    private String pendingSocketQuestion;
    private final List<String> pendingSocketImageUrls = new ArrayList<>();
    private CalmevikAiLongClickOutputDialog currentLongClickOutputDialog;
    private long currentLongClickOutputDialogMessageId = -1L;
    private final Handler drawerSearchHandler = new Handler(Looper.getMainLooper());
    private final Handler socketChatUiThrottleHandler = new Handler(Looper.getMainLooper());
    private final Handler chatAutoScrollHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingChatAutoScrollRunnable;
    private Runnable pendingChatAutoScrollVerifyRunnable;
    private Runnable pendingDrawerSearchRunnable;
    private Runnable pendingSocketChatUiThrottleRunnable;
    private String lastDrawerSearchKeyword = "";

    private boolean currentPrivateMode;
    private Long pendingReadAloudMessageId;

    private boolean isAiMusicPlayerObserverAttached;

    private String CHAT_INPUT_LIMIT_TOAST = "字数超出10000字上限";
    private boolean forceShowRecommendHeaderOnNextRecommendation;
    private boolean isSocketChatUiThrottleScheduled;
    private boolean isSocketObserverAttached;
    private boolean isUploadingChatImages;
    private CalmevikAiRobotUiModel pendingRegenerateOutputItem;
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();
    private final Map<String, CalmevikAiSocketVM.ChatMessageEvent> pendingSocketChatUiEventMap = new LinkedHashMap<>();

    @Override
    protected void initView(View rootView) {

        // This replaces the literal default with the string resource. The literal is used only if
        // the toast is needed before initView runs.
        CHAT_INPUT_LIMIT_TOAST = getString(R.string.aiChat_model_213);
        // Registration here is paired with unRegister in onDestroyView, so each view instance
        // subscribes exactly once.
        EventBusUtil.register(this);
        binding = FragmentNavigationCalmevikAiRobotBinding.bind(rootView).layoutMainContent;
        outputSelectionHandleOverlayView = binding.viewOutputSelectionHandles;
        if (outputSelectionHandleOverlayView != null) {
            // Drags from a text view that is no longer the current selection target, or has lost
            // its selection, are ignored.
            outputSelectionHandleOverlayView.setOnHandleDragListener((textView, isStartHandle) -> {
                if (currentSelectingOutputTextView != textView || !textView.hasActiveSelection()) {
                    return;
                }

                showOutputSelectionActionPopup(textView);
                syncOutputSelectionHandleOverlay();
            });
        }
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        navView = rootView.findViewById(R.id.nav_view);
        contentRecyclerView = rootView.findViewById(R.id.rv_calmevik_ai_content);
        drawerHistoryRecyclerView = navView.findViewById(R.id.rv_drawer_history);
        drawerPrivateChatLayout = navView.findViewById(R.id.ll_private_chat);
        drawerPrivateIconView = navView.findViewById(R.id.iv_private);
        drawerPrivateTextView = navView.findViewById(R.id.tv_private_chat);
        layoutBottomBar = rootView.findViewById(R.id.layout_bottom_bar);
        mEditView = binding.etAskInput;
        installChatInputLengthFilter(mEditView);
        // These colors are read before any text is entered, so they hold the layout's own
        // defaults.
        askBarHintTextColor = binding.tvAskBarHint.getCurrentTextColor();
        askBarContentTextColor = binding.etAskInput.getCurrentTextColor();
        // 输入框配图预览默认隐藏。
        binding.layoutAskInputPic.setVisibility(View.GONE);
        // 关闭预览按钮：清除已选图片。
        binding.ivClosePic.setOnClickListener(view -> clearSelectedImages());
        // 监听输入框内容变化。
        addTextChangedListener();
        initDrawer();
        bindDrawerSearchInput();
        initFixedLayout(rootView);
        bindThinkChipState(rootView);
        bindAddActionEntry(rootView.findViewById(R.id.iv_ask_bar_add), "顶部加号入口");
        bindAddActionEntry(binding.ivAskInputAdd, "输入区加号入口");
        // 点击 hint 文案时展开键盘。
        binding.tvAskBarHint.setOnClickListener(view -> showKeyboard());
        // 发送按钮提交当前输入框内容。
        binding.ivAskBarSend.setOnClickListener(view -> submitSocketQuestionFromAskBar());
        // 中断按钮点击后中止当前正在输出的任务。
        binding.ivAskBarBreak.setOnClickListener(view -> interruptTextChatFromAskBar());
        binding.ivChangeEditTextHeight.setOnClickListener(v -> showInputDialog());
        binding.ivSendTextToWeb.setOnClickListener(v -> submitSocketQuestionFromInput());
        bindOutputSelectionDismissTouch(binding.layoutTopBar);
        bindOutputSelectionDismissTouch(binding.layoutBottomBar);
        bindOutputSelectionDismissTouch(binding.layoutBottomInput);
        bindOutputSelectionDismissTouch(binding.ivOpenDrawer);
        bindOutputSelectionDismissTouch(binding.flDeviceState);
        bindOutputSelectionDismissTouch(binding.ivDeviceCenter);
        bindOutputSelectionDismissTouchDeep(binding.layoutBottomLabel);
        bindOutputSelectionDismissTouch(binding.ivAskBarAdd);
        bindOutputSelectionDismissTouch(binding.tvAskBarHint);
        bindOutputSelectionDismissTouch(binding.ivAskBarSend);
        bindOutputSelectionDismissTouch(binding.ivAskBarBreak);
        bindOutputSelectionDismissTouch(binding.ivAskInputAdd);
        bindOutputSelectionDismissTouch(binding.layoutAskInput);
        bindOutputSelectionDismissTouch(binding.ivChangeEditTextHeight);
        bindOutputSelectionDismissTouch(binding.ivSendTextToWeb);
        bindOutputSelectionDismissTouch(binding.ivClosePic);
        bindActivityBottomNavigationDismissTouch();
        updateAskBarDisplayText("");
        syncPrivateConversationUiState();
        initRecyclerView();
        initDeepDownButton();
        initDrawerRecyclerView();
        // 抽屉页入口统一在这里绑定。
        bindDrawerActionClick();
        setupKeyboardListener();
        setupBackPressedCallback();
        LogUtil.d("智友主页：界面初始化完成");
    }

    @Override
    protected void initData(Context ctx) {
        // 通用事件走应用级 ViewModel。
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // 蓝牙设备消息同样挂在应用级 ViewModel 上。
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        // CalmevikAi 的会话业务操作由页面级 ViewModel 承担，Fragment 负责展示和交互转发。
        calmevikAiChatViewModel = new ViewModelProvider(this).get(CalmevikAiChatViewModel.class);
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        // 收藏/取消收藏走应用级收藏 ViewModel。
        collectViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CollectViewModel.class);
        // 用户信息与 Activity 共用同一份 ViewModel。
        settingViewModel = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        magicVoiceTurnResultViewModel = new ViewModelProvider(this).get(MagicVoiceTurnResultViewModel.class);
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        warmUpAiMusicPlayerService();
        observeAiMusicPlayerState();
        observeCalmevikAiData();
        observeCalmevikAiBusinessData();
        observeSettingUserInfoData();
        observeShareFileResult();
        observeCollectBusinessData();
        observeFeedbackSubmitState();
        observeNewMemberState();

        // Every device message hides the device area. Only events 300 and 400 in onMessage show it
        // again.
        bluetoothDeviceViewModel.calmevikDeviceMessageBeanLiveData.observe(getViewLifecycleOwner(),
                calmevikDeviceMessageBean -> setDeviceVisible(false)
        );
        bindSocketServiceIfNeed();
        registerSocketNetworkCallbackIfNeed();
        resetHomeConversationState();
        calmevikAiChatViewModel.getFeedbackReasons();
        calmevikAiChatViewModel.getFunctionTagList();
        settingViewModel.getUserInfo();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面初始化，开始请求点踩理由列表");
        refreshConversationList(false);
        requestUserDeviceHistory();
        // Neither adapter is created in this method, so both must already exist when initData
        // runs.
        contentAdapter.setList(new ArrayList<>());
        drawerAdapter.submitList(new ArrayList<>());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面初始化完成，开始请求会话列表、推荐头和反馈理由");
        LogUtil.d("智友主页：示例数据加载完成，数量=" + contentAdapter.getData().size());

        checkClawEnabled();
    }

    /**
     * This starts as true. On the first check the bottom label list is rebuilt only when the chip
     * must be hidden.
     */
    private boolean isClawChipVisible = true;

    private void checkClawEnabled() {
        SystemConfigResult.DataDTO data = DidoUserManager.getInstance().getSystemConfig();
        // The chip shows only when a system config exists, getClawEnabled is 1, the language is
        // simplified Chinese, and getEnvCode is not 4.
        boolean show = data != null && data.getClawEnabled() == 1 && LanguageUtil.isSimpleZh() && data.getEnvCode() != 4;
        if (isClawChipVisible != show) {
            isClawChipVisible = show;
            // The flag is updated even when the adapter does not exist yet, so a later label build
            // can use the new value.
            if (bottomLabelAdapter != null) {
                refreshBottomLabelList();
            }
        }
        // Drawer entry visibility is applied on every call, not only when the flag changes.
        navView.findViewById(R.id.layout_drawer_claw).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The chat ViewModel is fragment-scoped and can outlive this view. Private conversation
        // data is therefore cleared on every view teardown, and not only when the fragment itself
        // is destroyed.
        if (currentPrivateMode && calmevikAiChatViewModel != null) {
            calmevikAiChatViewModel.clearPrivacyConversation();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面销毁时清理私密会话");
        }
        // 视图销毁时清掉 Handler 里挂着的延迟 Runnable，避免回调打到已销毁页面。
        drawerSearchHandler.removeCallbacksAndMessages(null);
        pendingDrawerSearchRunnable = null;
        socketChatUiThrottleHandler.removeCallbacksAndMessages(null);
        pendingSocketChatUiThrottleRunnable = null;
        chatAutoScrollHandler.removeCallbacksAndMessages(null);
        pendingChatAutoScrollRunnable = null;
        pendingChatAutoScrollVerifyRunnable = null;
        pendingSocketChatUiEventMap.clear();
        // This must be reset along with the cleared handler. Otherwise a leftover true flag would
        // make the next socket event assume a flush is already queued, and none would ever be
        // posted.
        isSocketChatUiThrottleScheduled = false;
        lastDrawerSearchKeyword = "";
        clearPendingShareHistoryObserver();
        if (shareFileDialog != null && shareFileDialog.isShowing()) {
            shareFileDialog.dismiss();
        }
        shareFileDialog = null;
        pendingSocketQuestion = null;
        pendingSocketImageUrls.clear();
        uploadedChatImageUrls.clear();
        isUploadingChatImages = false;
        pendingRegenerateOutputItem = null;
        pendingReadAloudMessageId = null;
        clearOutputTextSelectionState(false);
        images.clear();
        // Observers bound to getViewLifecycleOwner are removed when the view dies. Clearing this
        // flag lets the next view attach fresh ones instead of being skipped by the guard.
        isAiMusicPlayerObserverAttached = false;
        socketChatItemMap.clear();
        refreshAskBarActionViews();
        // 解注册网络回调并解绑 Socket 服务。
        unregisterSocketNetworkCallbackIfNeed();
        unbindSocketServiceIfNeed();
        // Cleared for the same reason as the music flag: the next view must re-attach its socket
        // observers.
        isSocketObserverAttached = false;
        EventBusUtil.unRegister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageWrap) {
        // This is delivered on the main thread. Code 300 also swaps a HOME header for the
        // recommend header; 400 only shows the device area. Other codes are ignored.
        switch (messageWrap.getEventCode()) {
            case 300:
                switchHomeHeaderToRecommendIfNeed();
                setDeviceVisible(true);
                break;
            case 400:
                setDeviceVisible(true);
                break;
        }
    }

    /**
     * 设备连接成功时，主页列表仍停留在 HOME 态头部则切回推荐头。
     */
    private void switchHomeHeaderToRecommendIfNeed() {
        // With no header shown there is nothing to switch. Only a HOME header at index 0 is
        // replaced.
        if (currentHeaderModels.isEmpty()) {
            return;
        }

        CalmevikAiRobotHeaderModel oldHeaderModel = currentHeaderModels.get(0);
        if (oldHeaderModel.getHeaderType() != CalmevikAiRobotHeaderType.HOME) {
            return;
        }

        // 标记下一次推荐刷新强制展示推荐头。
        forceShowRecommendHeaderOnNextRecommendation = true;

        // 先用当前已有的推荐数据展示推荐头。
        showRecommendHeader(calmevikAiChatViewModel == null ? null
                : calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
        // 再重新请求推荐数据。
        requestHomeRecommendation();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：设备连接成功，HOME列表头切换为推荐头，forceShowRecommendHeaderOnNextRecommendation="
                + forceShowRecommendHeaderOnNextRecommendation);
    }

    /**
     * 推荐头展示前的统一兜底判定：
     * 1. 当前是否有在线设备可展示；
     * 2. 当前是否存在历史账户里已绑定过的设备。
     * 只要这两个条件里任意一个命中，就允许展示推荐头。
     */
    private boolean shouldShowRecommendHeaderByDeviceState() {
        // Either condition alone is enough: a currently active device, or a device history that is
        // not empty.
        return !buildActiveDeviceInfoList().isEmpty() || !isUserDeviceHistoryEmpty;
    }

    private void observeAiMusicPlayerState() {
        if (aiMusicMainViewModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：监听音乐播放器状态失败，AIMusicMainViewModel 为空");
            return;
        }
        // Any value other than TRUE, including null, clears the chat play state to songId -1 and
        // not playing.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(getViewLifecycleOwner(), isBound -> {
            if (Boolean.TRUE.equals(isBound)) {
                attachAiMusicPlayerObserversIfNeed();
                // getInstance is checked for null at each use, because the service instance can be
                // missing even while the bound flag is true.
                syncChatMusicPlayState(
                        AiMusicPlayerService.getInstance() == null ? null : AiMusicPlayerService.getInstance().getCurrentTrack(),
                        AiMusicPlayerService.getInstance() != null && Boolean.TRUE.equals(AiMusicPlayerService.getInstance().getIsPlayingLiveData().getValue())
                );
            } else {
                syncChatMusicPlayState(null, false);
            }
        });
    }

    /**
     * 主页只把当前音乐播放状态同步给聊天列表。
     */
    private void attachAiMusicPlayerObserversIfNeed() {
        // 观察者只按当前 view owner 挂一次。
        if (isAiMusicPlayerObserverAttached || !isAdded()) {
            return;
        }

        AiMusicPlayerService service = AiMusicPlayerService.getInstance();
        if (service == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：绑定音乐播放器观察者失败，AiMusicPlayerService 为空");
            return;
        }

        // Each observer reads the other value straight from the service, so a track change and a
        // play/pause change both push a complete, consistent state.
        service.getCurrentTrackLiveData().observe(getViewLifecycleOwner(), currentTrack ->
                syncChatMusicPlayState(currentTrack, Boolean.TRUE.equals(service.getIsPlayingLiveData().getValue())));
        service.getIsPlayingLiveData().observe(getViewLifecycleOwner(), isPlaying ->
                syncChatMusicPlayState(service.getCurrentTrack(), Boolean.TRUE.equals(isPlaying)));
        isAiMusicPlayerObserverAttached = true;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已绑定音乐播放器状态观察者");
    }

    /**
     * 把当前播放的 songId 和播放状态同步给聊天列表，驱动消息里的播放图标刷新。
     *
     * @param currentTrack 当前正在播放的音乐对象
     * @param isPlaying    当前是否处于播放态
     */
    private void syncChatMusicPlayState(AiMusicInfoBean currentTrack, boolean isPlaying) {
        if (contentAdapter == null) {
            return;
        }
        // A null track maps to songId -1, so no message shows as playing.
        long currentPlayingSongId = currentTrack == null ? -1L : currentTrack.getId();
        contentAdapter.setCurrentPlayingSongState(currentPlayingSongId, isPlaying);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步聊天音乐播放状态，songId=" + currentPlayingSongId + "，isPlaying=" + isPlaying);
    }

    /**
     * 把当前朗读状态映射到聊天列表；未在朗读时消息 id 传 -1。
     */
    private void syncChatReadAloudState(long currentMessageId, boolean isSpeaking) {
        if (contentAdapter == null) {
            return;
        }
        // When not speaking, -1 is always passed, whatever id the event carried.
        contentAdapter.setCurrentReadAloudState(isSpeaking ? currentMessageId : -1L, isSpeaking);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步聊天朗读状态，messageId=" + currentMessageId + "，isPlaying=" + isSpeaking);
    }

    /**
     * 把朗读状态同步到长按弹窗；只有弹窗对应的消息正在朗读时才显示朗读中。
     */
    private void syncLongClickOutputDialogReadAloudState(long currentMessageId, boolean isSpeaking) {
        if (currentLongClickOutputDialog == null) {
            return;
        }
        // The id must be greater than 0, so the default of -1 (no dialog target) never matches an
        // event. Any other message being read aloud turns the dialog's speaking state off.
        boolean isTargetDialog = currentLongClickOutputDialogMessageId > 0
                && currentLongClickOutputDialogMessageId == currentMessageId;
        currentLongClickOutputDialog.updateVoiceActionState(isTargetDialog && isSpeaking);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步长按弹窗朗读状态，dialogMessageId="
                + currentLongClickOutputDialogMessageId + "，eventMessageId=" + currentMessageId + "，isPlaying=" + isSpeaking);
    }

    /**
     * 当前输入框 hint 文案随隐私模式切换。
     */
    private String getCurrentChatInputHintText() {
        // The hint follows currentPrivateMode, so it must be re-read after each mode switch.
        return getString(currentPrivateMode ? R.string.aiChat_model_287 : R.string.aiChat_model_46);
    }

}
