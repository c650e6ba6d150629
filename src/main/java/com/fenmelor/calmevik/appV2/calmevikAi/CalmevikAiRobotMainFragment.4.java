package com.fenmelor.calmevik.appV2.calmevikAi;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.CollectViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FunctionTagListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.HomeRecommendationResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.payment.NewMemberDataBean;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.calmevik.common.appV2.AppV2LoadingDialog;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import java.util.ArrayList;
import java.util.List;

public class CalmevikAiRobotMainFragment extends BaseFragment {


    /**
     * 首页底部功能标签列表
     */
    private final List<FunctionTagListResult.FunctionTagItem> currentFunctionTagList = new ArrayList<>();


    /**
     * 消息列表适配器
     */
    private CalmevikAiRobotAdapter contentAdapter;
    /**
     * 当前消息列表数据
     */
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    /**
     * 侧边栏历史会话列表适配器
     */
    private CalmevikAiRobotDrawerAdapter drawerAdapter;
    /**
     * 侧边栏会话列表的原始数据，分页结果合并在这里。
     */
    private final List<ConversationListResult.RecordItem> conversationSourceList = new ArrayList<>();
    /**
     * 当前列表头模型
     */
    private final List<CalmevikAiRobotHeaderModel> currentHeaderModels = new ArrayList<>();
    /**
     * drawer 中展示会员名称的视图
     */
    private TextView drawerUpgradeNameView;
    /**
     * CalmevikAi 业务 ViewModel：首页推荐、侧边栏会话列表、消息历史、会话管理。
     */
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    /**
     * 收藏相关 ViewModel：消息列表中的收藏与取消收藏。
     */
    private CollectViewModel collectViewModel;
    /**
     * 会员信息 ViewModel：用于首页 drawer 展示当前会员名称。
     */
    private NewMemberViewModel newMemberViewModel;
    /**
     * 当前已连接并可操作的首页 Socket 服务。
     */
    private CalmevikAiSocketService calmevikAiSocketService;
    /**
     * 当前 Fragment 是否已经成功绑定 Socket 服务。
     */
    private boolean isSocketServiceBound;
    /**
     * 当前首页复用的是 MainActivity 的全局 Socket 服务。
     */
    private boolean isUsingMainActivitySocketService;
    /**
     * 首页当前选中的会话 id
     */
    private long currentConversationId;
    /**
     * 首页当前会话是否为隐私模式。
     */
    private boolean currentPrivateMode;
    /**
     * 当前是否在浏览历史会话
     */
    private boolean isBrowsingHistoryConversation;
    /**
     * 用户设备历史列表是否为空，初始为 true。
     */
    public static boolean isUserDeviceHistoryEmpty = true;
    /**
     * 是否正在请求会话列表下一页
     */
    private boolean isLoadingConversationMore;
    /**
     * 会话列表是否还有下一页
     */
    private boolean hasMoreConversation = true;
    /**
     * 是否正在请求历史消息下一页
     */
    private boolean isLoadingHistoryMore;
    /**
     * 历史消息是否还有下一页
     */
    private boolean hasMoreHistory = true;
    /**
     * 当前已加载的最老一条历史消息 id。
     */
    private long oldestHistoryMessageId;
    /**
     * 是否正在恢复历史消息的滚动位置。
     */
    private boolean isRestoringHistoryScroll;
    /**
     * 收藏请求当前针对的 CalmevikAiRobotUiModel.id，请求成功或失败后清空。
     */
    private Long pendingCollectMessageId;
    /**
     * 取消收藏请求当前针对的 CalmevikAiRobotUiModel.id，请求成功或失败后清空。
     */
    private Long pendingCancelCollectMessageId;
    /**
     * 标记“下一次推荐返回后需要展示首页推荐头”
     */
    private boolean forceShowRecommendHeaderOnNextRecommendation;
    /**
     * 创建会话成功后是否需要刷新首页推荐
     */
    private boolean pendingRefreshRecommendationAfterCreate;
    /**
     * 侧边栏中当前正在被重命名或删除的历史会话
     */
    private CalmevikAiRobotDrawerItem.HistoryItem pendingHistoryActionItem;
    /**
     * 清理私密会话成功后是否进入普通会话启动态
     */
    private boolean pendingClearPrivacyOnSuccess;
    /**
     * 是否正在等待导出分享历史消息完成。
     */
    private boolean isExportingShareHistory;
    /**
     * 导出分享历史时使用的临时观察者，失败时移除。
     */
    private Observer<List<MessageHistoryResult.MessageItem>> pendingShareHistoryObserver;
    /**
     * 标记当前探索按钮发起跳转请求，等待 navigateUrls 返回后再解析跳转。
     */
    private boolean pendingExploreNavigationRequest;

    /**
     * 主线程 Handler，网络状态回调也通过它切回主线程。
     */
    private final Handler drawerSearchHandler = new Handler(Looper.getMainLooper());
    /**
     * 用于注册网络状态监听的 ConnectivityManager。
     */
    private ConnectivityManager socketConnectivityManager;
    /**
     * Socket 当前网络状态回调，保留引用后才能正确注销，避免重复注册或泄漏。
     */
    private ConnectivityManager.NetworkCallback socketNetworkCallback;
    /**
     * 是否已经注册当前页面的网络状态监听。
     */
    private boolean isSocketNetworkCallbackRegistered;


    /**
     * 初始化 CalmevikAi 首页业务数据监听。
     */
    private void observeCalmevikAiBusinessData() {
        calmevikAiChatViewModel.conversationListLiveData.observe(getViewLifecycleOwner(), data -> {
            // Cleared before the null check, so a null result still lets the next page be
            // requested.
            isLoadingConversationMore = false;
            if (data == null) {
                return;
            }
            // -------- 分页合并 --------
            if (calmevikAiChatViewModel.getPageCurrent() <= 1) {
                conversationSourceList.clear();
            }
            if (data.getRecords() != null) {
                conversationSourceList.addAll(data.getRecords());
            }
            hasMoreConversation = data.isHasMore();

            drawerAdapter.submitList(buildDrawerHistoryListFromNetwork());


            // -------- 待打开会话处理 --------
            openPendingConversationIfNeed();

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：会话列表返回成功，page=" + calmevikAiChatViewModel.getPageCurrent() + "，records=" + (data.getRecords() != null ? data.getRecords().size() : 0) + "，hasMore=" + data.isHasMore());
        });

        // 创建会话结果
        calmevikAiChatViewModel.createConversationLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            currentConversationId = data.getId();
            isBrowsingHistoryConversation = false;
            syncCurrentConversationToSocket();
            // Type 1 means private, and a null type counts as normal. This is assigned after
            // syncCurrentConversationToSocket, so the sync runs while it still holds the previous
            // conversation's value.
            currentPrivateMode = data.getConversationType() != null && data.getConversationType() == 1;
            // 通知新建的会话已经被选中
            refreshDrawerHistorySelectionState();
            // 新建会话后清空消息列表，避免沿用上一个会话的内容
            messageSourceList.clear();
            contentAdapter.setList(new ArrayList<>());
            updateDeepDownButtonVisibility();
            // A new conversation has no history, so load-more has nothing to fetch.
            oldestHistoryMessageId = 0L;
            hasMoreHistory = false;
            if (currentPrivateMode) {
                showPrivateDialogueHeader();
            } else if (pendingRefreshRecommendationAfterCreate) {
                // 创建新会话后，根据设备状态决定新会话初始态：
                // 需要时显示推荐头，否则显示默认对话头。
                pendingRefreshRecommendationAfterCreate = false;
                boolean shouldShowRecommendHeader = shouldShowRecommendHeaderByDeviceState();
                // When true, the next recommendation result shows the recommend header without
                // checking the device state again. When false, that result is checked against the
                // device state again.
                forceShowRecommendHeaderOnNextRecommendation = shouldShowRecommendHeader;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：创建新会话后准备展示列表头，shouldShowRecommendHeader=" + shouldShowRecommendHeader + "，isUserDeviceHistoryEmpty=" + isUserDeviceHistoryEmpty + "，activeDeviceSize=" + buildActiveDeviceInfoList().size());
                if (shouldShowRecommendHeader) {
                    // Shows the cached recommendation right away. requestHomeRecommendation below
                    // brings a fresh one, which replaces it while the message list is still empty.
                    showRecommendHeader(calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
                } else {
                    showHomeDialogueHeader();
                }
                requestHomeRecommendation();
            } else {
                showNoneHeader();
            }
            // 同步会话列表并关闭抽屉
            refreshConversationList(false);
            closeDrawer();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：创建会话成功，conversationId=" + currentConversationId + "，private=" + currentPrivateMode);
        });

        // 更新会话结果
        calmevikAiChatViewModel.updateConversationLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            refreshConversationList(false);
            if (pendingHistoryActionItem != null) {
                // An empty returned title keeps the title already shown.
                pendingHistoryActionItem.setTitle(TextUtils.isEmpty(data.getTitle()) ? pendingHistoryActionItem.getTitle() : data.getTitle());
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新会话成功");
            pendingHistoryActionItem = null;
        });

        // 删除会话结果
        calmevikAiChatViewModel.deleteConversationResult.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：删除会话结果=" + data);
            if (data) {
                // 如果删除的会话是当前显示的会话
                if (pendingHistoryActionItem != null && pendingHistoryActionItem.getConversationId() == currentConversationId) {
                    resetHomeConversationState();
                    currentPrivateMode = false;
                    messageSourceList.clear();
                    contentAdapter.setList(new ArrayList<>());
                    updateDeepDownButtonVisibility();
                    showRecommendHeader();
                }
                refreshConversationList(false);
            }
            // Cleared on failure as well, so a failed delete does not stick to the next rename or
            // delete.
            pendingHistoryActionItem = null;
        });

        // 清理隐私会话结果
        calmevikAiChatViewModel.clearPrivacyConversationResult.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：清理私密会话结果=" + data);
            if (data) {
                currentPrivateMode = false;
                refreshConversationList(false);
                // When clearing was started to leave private mode, the normal start state is
                // entered and the private UI sync is skipped.
                if (pendingClearPrivacyOnSuccess) {
                    pendingClearPrivacyOnSuccess = false;
                    enterNormalStartChatMode();
                    // 退出隐私模式清理成功后，回到正常启动态。
                    return;
                }
                syncPrivateConversationUiState();
            }
            // Also resets the flag when clearing failed.
            pendingClearPrivacyOnSuccess = false;
        });

        // 设备历史列表结果用于判断首页初始态和推荐请求条件。
        calmevikAiChatViewModel.userDeviceHistoryLiveData.observe(getViewLifecycleOwner(), data -> {
            // A null list counts as empty. The field is static, so the value is shared by every
            // instance of this fragment.
            isUserDeviceHistoryEmpty = data == null || data.isEmpty();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到用户设备历史列表，isEmpty=" + isUserDeviceHistoryEmpty + "，size=" + (data == null ? 0 : data.size()));
            // 当前已展示推荐问题头时不再请求推荐，否则用最新的 isEmpty 重新请求一次推荐。
            if (!currentHeaderModels.isEmpty()
                    && currentHeaderModels.get(0).getHeaderType() == CalmevikAiRobotHeaderType.RECOMMEND_QUESTION) {
                return;
            }
            requestHomeRecommendation();
        });

        // 底部功能标签结果
        calmevikAiChatViewModel.functionTagListLiveData.observe(getViewLifecycleOwner(), data -> {
            currentFunctionTagList.clear();
            if (data != null) {
                currentFunctionTagList.addAll(data);
            }
            refreshBottomLabelList();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：底部功能标签列表刷新，size=" + currentFunctionTagList.size());
        });

        // 探索跳转地址请求完成
        calmevikAiChatViewModel.navigateUrlsLiveData.observe(getViewLifecycleOwner(), navigateUrls -> {
            // LiveData hands its latest value to a newly attached observer. This flag keeps a
            // replayed or unrelated navigateUrls value from opening the explore page when the
            // button did not ask for it.
            if (!pendingExploreNavigationRequest) {
                return;
            }
            pendingExploreNavigationRequest = false;
            openExplorePage(navigateUrls);
        });

        // 首页推荐结果，仅在消息列表为空时更新推荐头
        calmevikAiChatViewModel.homeRecommendationLiveData.observe(getViewLifecycleOwner(), new Observer<HomeRecommendationResult.Data>() {
            @Override
            public void onChanged(HomeRecommendationResult.Data data) {
                // Once messages exist, a recommendation result never replaces the header.
                if (!messageSourceList.isEmpty()) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已有消息列表数据，跳过推荐头更新，messageSize=" + messageSourceList.size());
                    return;
                }
                // 已标记强制展示推荐头时直接更新
                if (forceShowRecommendHeaderOnNextRecommendation) {
                    forceShowRecommendHeaderOnNextRecommendation = false;
                    showRecommendHeader(data);
                    return;
                }
                boolean shouldShowRecommendHeader = shouldShowRecommendHeaderByDeviceState();
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：推荐头展示条件判断，shouldShowRecommendHeader=" + shouldShowRecommendHeader + "，isUserDeviceHistoryEmpty=" + isUserDeviceHistoryEmpty + "，activeDeviceSize=" + buildActiveDeviceInfoList().size());
                if (!shouldShowRecommendHeader) {
                    showHomeDialogueHeader();
                } else {
                    showRecommendHeader(data);
                }
            }
        });

        // 历史消息分页结果
        calmevikAiChatViewModel.messageHistoryLiveData.observe(getViewLifecycleOwner(), data -> {
            // Read the flag before handling the result, so the result counts as a load-more page
            // or a first page by the state when it arrived. Only a first page calls
            // finishHistoryLoadMoreIfNeed from here after rendering.
            boolean loadMoreRequest = isLoadingHistoryMore;
            if (data == null) {
                finishHistoryLoadMoreIfNeed(loadMoreRequest, "historyDataNull");
                return;
            }
            handleMessageHistoryResult(data, loadMoreRequest);
            if (!loadMoreRequest) {
                finishHistoryLoadMoreIfNeed(false, "firstPageRendered");
            }
        });

        // 首页错误提示
        calmevikAiChatViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), message -> {
            if (message == null) {
                return;
            }
            // The error stream does not say which request failed, so every in-flight flag is
            // cleared to let paging and scroll restoring start again.
            isLoadingConversationMore = false;
            isLoadingHistoryMore = false;
            isRestoringHistoryScroll = false;
            // The temporary share observer is removed only while an export is waiting, so a later
            // share result cannot arrive at a stale observer.
            if (isExportingShareHistory && pendingShareHistoryObserver != null) {
                calmevikAiChatViewModel.shareMessageHistoryLiveData.removeObserver(pendingShareHistoryObserver);
                pendingShareHistoryObserver = null;
                isExportingShareHistory = false;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：导出历史消息失败，error=" + message);
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页请求错误=" + message);

        });
    }


    /**
     * 初始化收藏业务监听，管理消息列表里的收藏和取消收藏请求。
     */
    private void observeCollectBusinessData() {
        collectViewModel.createCollectResultLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            // Only code 0 or 200 counts as success. A null code is a failure.
            boolean success = data.getCode() != null && (data.getCode() == 0 || data.getCode() == 200);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏提交返回，success=" + success + "，data=" + data.getData() + "，msg=" + data.getMsg());
            if (success) {
                // A null collect id is stored as 0.
                long collectId = data.getData() == null ? 0L : data.getData();
                // Only a positive pending message id is updated. A null or non-positive id ends
                // the request without touching any message.
                if (pendingCollectMessageId != null && pendingCollectMessageId > 0L) {
                    applyCollectStateToMessage(pendingCollectMessageId, true, collectId);
                }
                pendingCollectMessageId = null;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏成功，collectId=" + collectId);
                //收藏成功提示
                showLoadingDialogDelayTime(AppV2LoadingDialog.State.SUCCESS, getString(R.string.aiTools_model_168));
            } else {
                // 失败时清空待收藏消息，允许用户重试。
                pendingCollectMessageId = null;
            }
        });

        collectViewModel.deleteCollectResultLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            boolean success = data.getCode() != null && (data.getCode() == 0 || data.getCode() == 200);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：取消收藏返回，success=" + success + "，data=" + data.getData() + "，msg=" + data.getMsg());
            if (success) {
                if (pendingCancelCollectMessageId != null && pendingCancelCollectMessageId > 0L) {
                    applyCollectStateToMessage(pendingCancelCollectMessageId, false, 0L);
                    // The success dialog appears only when a pending message was actually updated.
                    showLoadingDialogDelayTime(AppV2LoadingDialog.State.SUCCESS, getString(R.string.ai_brain_uncollected));
                }
            }
            // Cleared whether the cancel succeeded or failed, so the user can retry.
            pendingCancelCollectMessageId = null;
        });
        collectViewModel.collectDeleteEventLiveData.observe(getViewLifecycleOwner(), event -> {
            // Events without a positive collect id are ignored.
            if (event == null || event.getCollectId() <= 0L) {
                return;
            }
            clearCollectStateByCollectId(event.getCollectId());
        });

        collectViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), message -> {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // Either request may have failed, so both pending ids are cleared.
            pendingCollectMessageId = null;
            pendingCancelCollectMessageId = null;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏请求失败，error=" + message);
        });

    }

    /**
     * 监听首页 drawer 会员信息，按 packageId 控制文案和颜色。
     */
    private void observeNewMemberState() {
        // This observes with the fragment itself, not getViewLifecycleOwner(), so it can fire
        // while no view exists. That is why drawerUpgradeNameView is null-checked below.
        newMemberViewModel.newMemberLivaData.observe(this, new Observer<NewMemberDataBean>() {
            @Override
            public void onChanged(NewMemberDataBean newMemberDataBean) {
                if (newMemberDataBean == null || newMemberDataBean.getData() == null) {
                    return;
                }
                NewMemberDataBean.DataBean memberData = newMemberDataBean.getData();
                if (drawerUpgradeNameView == null) {
                    return;
                }
                // packageId<=1 展示默认文案，否则展示接口返回的会员名称。
                if (memberData.getChatgptMemberPackageId() <= 1) {
                    drawerUpgradeNameView.setText(getString(R.string.aiChat_model_100));
                    drawerUpgradeNameView.setTextColor(getContext().getColor(R.color.color_ai_calmevik_actioned));
                } else {
                    String packageName = TextUtils.isEmpty(memberData.getChatgptMemberPackageName()) ? getString(R.string.aiChat_model_100) : memberData.getChatgptMemberPackageName();
                    drawerUpgradeNameView.setText(packageName);
                    drawerUpgradeNameView.setTextColor(Color.parseColor("#FFCF90"));
                }
            }
        });
    }

    /**
     * 绑定 CalmevikAi Socket 后台服务。
     *
     * <p>优先复用 MainActivity 的全局 Socket 服务，没有时再绑定服务。</p>
     */
    private void bindSocketServiceIfNeed() {
        // 页面已经不在当前宿主中或已绑定时，不再绑定。
        if (!isAdded() || isSocketServiceBound) {
            return;
        }
        // Fragment 优先复用 MainActivity 创建好的全局 Socket 服务。
        if (getActivity() instanceof MainActivity) {
            CalmevikAiSocketService activityService = ((MainActivity) getActivity()).getCalmevikAiSocketService();
            if (activityService != null) {
                calmevikAiSocketService = activityService;
                isSocketServiceBound = true;
                isUsingMainActivitySocketService = true;
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：优先复用 MainActivity 全局 Socket 服务");
                // 首页进入即预连接 Socket
                calmevikAiSocketService.prepareHomeSocketConnection();
                attachSocketServiceObservers();
                return;
            }
        }
        // Used only when no shared service exists. This call does not set the bound flag.
        boolean bindResult = CalmevikAiSocketService.bindSocketService(requireContext(), socketServiceConnection);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求绑定 Socket 服务，bindResult=" + bindResult);
    }

    /**
     * 解绑 CalmevikAi Socket 服务。
     */
    private void unbindSocketServiceIfNeed() {
        // When not bound or not attached, only local state is reset. requireContext() would throw
        // once the fragment is detached.
        if (!isSocketServiceBound || !isAdded()) {
            calmevikAiSocketService = null;
            isSocketServiceBound = false;
            isUsingMainActivitySocketService = false;
            return;
        }
        // 复用 MainActivity 的全局服务时，Fragment 只释放本地引用，不主动 unbind 共享 Service。
        if (isUsingMainActivitySocketService) {
            calmevikAiSocketService = null;
            isSocketServiceBound = false;
            isUsingMainActivitySocketService = false;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前复用 MainActivity 全局 Socket 服务，Fragment 销毁时不主动解绑");
            return;
        }
        // unbindService throws when the connection is not registered. The failure is logged so
        // leaving the page still proceeds.
        try {
            requireContext().unbindService(socketServiceConnection);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已解绑 Socket 服务");
        } catch (Exception exception) {
            // 解绑异常只记录日志，不影响页面退出。
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：解绑 Socket 服务异常，error=" + exception.getMessage());
        }
        // Local state is reset whether unbinding succeeded or not.
        calmevikAiSocketService = null;
        isSocketServiceBound = false;
        isUsingMainActivitySocketService = false;
    }

    /**
     * 注册首页网络状态监听。
     *
     * <p>网络恢复时重试首页 Socket，网络断开时更新首页头部的 Socket 状态。</p>
     */
    private void registerSocketNetworkCallbackIfNeed() {
        if (!isAdded() || isSocketNetworkCallbackRegistered) {
            return;
        }
        // Looked up once and reused. If the lookup returns null, the method stops without setting
        // the registered flag, so a later call can try again.
        if (socketConnectivityManager == null) {
            socketConnectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (socketConnectivityManager == null) {
            return;
        }
        // The same callback instance is kept so it can be unregistered later.
        if (socketNetworkCallback == null) {
            socketNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // Network callbacks arrive on a background thread, so the work is posted to
                    // the main thread.
                    drawerSearchHandler.post(() -> retryHomeSocketIfNetworkAvailable());
                }

                @Override
                public void onLost(@NonNull Network network) {
                    drawerSearchHandler.post(() -> {
                        // Losing one network does not mean the device is offline. The header is
                        // marked disconnected only when no network remains. isAdded guards a
                        // runnable that runs after the fragment is detached.
                        if (!isAdded() || !NetworkUtil.isNetDisconnected(requireContext())) {
                            return;
                        }
                        updateHomeHeaderSocketState(true);
                    });
                }
            };
        }
        try {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            socketConnectivityManager.registerNetworkCallback(request, socketNetworkCallback);
            // Set only after registration succeeds, so a failed attempt can be retried on the next
            // call.
            isSocketNetworkCallbackRegistered = true;
        } catch (Exception exception) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：注册首页 Socket 网络监听失败，error=" + exception.getMessage());
        }
    }
}
