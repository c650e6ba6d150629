package com.fenmelor.calmevik.appV2.calmevikAi;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.HomeRecommendationRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageHistoryRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.calmevik.common.util.LogUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Calmevik AI 主页面
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {

    /**
     * This is static, so it is shared by every instance of this fragment.
     */
    public static boolean isUserDeviceHistoryEmpty = true;

    // ========= View / Adapter / ViewModel / Service =========
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    private CalmevikAiSocketService calmevikAiSocketService;
    private CalmevikAiRobotAdapter contentAdapter;
    private CalmevikAiRobotDrawerAdapter drawerAdapter;
    private RecyclerView contentRecyclerView;

    // ========= Conversation State =========
    private final List<ConversationListResult.RecordItem> conversationSourceList = new ArrayList<>();
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    private long currentConversationId;
    private long oldestHistoryMessageId;
    private boolean isBrowsingHistoryConversation;
    private boolean hasMoreHistory = true;
    private boolean isLoadingHistoryMore;
    private boolean isRestoringHistoryScroll;
    private boolean currentPrivateMode;
    private boolean pendingClearPrivacyOnSuccess;
    private boolean pendingRefreshRecommendationAfterCreate;
    private boolean pendingOpenConversationAfterRefresh;
    private long pendingResumeConversationId;
    private boolean pendingExploreNavigationRequest;
    private boolean forceShowRecommendHeaderOnNextRecommendation;
    /**
     * Socket 推送的聊天条目
     */
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();

    private void openPendingConversationIfNeed() {
        long targetConversationId = pendingResumeConversationId;
        if (targetConversationId <= 0L) {
            return;
        }

        // When the pending id is already the current conversation, only its history is reloaded.
        // The list is not cleared first.
        if (targetConversationId == currentConversationId) {
            refreshCurrentConversationHistory(false);
            pendingResumeConversationId = 0L;
            pendingOpenConversationAfterRefresh = false;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：待恢复会话已是当前会话，直接刷新历史，conversationId=" + currentConversationId);
            return;
        }

        CalmevikAiRobotDrawerItem.HistoryItem historyItem = findHistoryItemByConversationId(targetConversationId);
        if (historyItem != null) {
            // This reads the same value as targetConversationId. The pending state is cleared
            // before opening, so nothing resumes twice.
            long resumeId = pendingResumeConversationId;
            pendingResumeConversationId = 0L;
            pendingOpenConversationAfterRefresh = false;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：命中待恢复会话，准备打开历史，conversationId=" + resumeId);
            openConversation(historyItem);
            return;
        }

        // 会话列表中找不到对应历史项时，直接按会话ID恢复。
        long resumeId = pendingResumeConversationId;
        pendingResumeConversationId = 0L;
        pendingOpenConversationAfterRefresh = false;
        openConversationDirect(resumeId);
    }

    /**
     * Returns a history item built from the first matching record only. Ids of 0 or less never
     * match.
     */
    private CalmevikAiRobotDrawerItem.HistoryItem findHistoryItemByConversationId(long conversationId) {
        if (conversationId <= 0L) {
            return null;
        }
        for (ConversationListResult.RecordItem recordItem : conversationSourceList) {
            if (recordItem == null || recordItem.getId() != conversationId) {
                continue;
            }
            return buildHistoryItemFromRecord(recordItem);
        }
        return null;
    }

    private void openConversationDirect(long conversationId) {
        if (conversationId <= 0L) {
            return;
        }
        currentConversationId = conversationId;
        isBrowsingHistoryConversation = true;
        // The private flag is assumed false because there is no record to say otherwise.
        currentPrivateMode = false;
        syncCurrentConversationToSocket();
        closeDrawer();
        refreshDrawerHistorySelectionState();
        showNoneHeader();
        messageSourceList.clear();
        contentAdapter.setList(new ArrayList<>());
        updateDeepDownButtonVisibility();
        oldestHistoryMessageId = 0L;
        hasMoreHistory = true;
        isLoadingHistoryMore = false;
        isRestoringHistoryScroll = false;
        refreshCurrentConversationHistory(false);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：按会话ID直接恢复历史消息，conversationId=" + conversationId);
    }

    private void requestExploreNavigation() {
        pendingExploreNavigationRequest = true;
        calmevikAiChatViewModel.getNavigateUrls();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击探索卡片，请求导航URL列表");
    }

    private void openExplorePage(List<CalmevikAiChatViewModel.NavigateUrlItem> navigateUrls) {
        if (navigateUrls == null || navigateUrls.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：探索页地址列表为空");
            return;
        }
        // 取data[0]的explore url
        String exploreUrl = navigateUrls.get(0).getUrl();
        navigateUrls.get(0).getName();
        if (TextUtils.isEmpty(exploreUrl)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未找到 explore 对应的导航URL");
            return;
        }

        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("h5_route", exploreUrl);
        intent.putExtra("fragment_tag", 22);

        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开探索页，url=" + exploreUrl);
    }

    private void requestHomeRecommendation() {
        HomeRecommendationRequest request = new HomeRecommendationRequest();
        request.setTimezone(TimeZone.getDefault().getID());
        request.setClientTimestamp(System.currentTimeMillis());
        request.setHistoricalDevices(buildHistoricalDeviceInfoList());
        request.setActiveDevices(buildActiveDeviceInfoList());
        // The key is the current millisecond, so back-to-back requests get distinct keys unless
        // they fall in the same millisecond. It comes from a separate clock read than
        // clientTimestamp.
        request.setCacheKey(System.currentTimeMillis() + "");
        calmevikAiChatViewModel.getHomeRecommendation(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求首页推荐数据，activeSize=" + request.getActiveDevices().size() + "，historySize=" + request.getHistoricalDevices().size() + "，timezone=" + request.getTimezone());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求首页推荐数据");
    }

    private List<HomeRecommendationRequest.DeviceInfo> buildActiveDeviceInfoList() {
        List<HomeRecommendationRequest.DeviceInfo> deviceInfoList = new ArrayList<>();
        CalmevikProductBean.ChildrenBean currentDevice = BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
        boolean hasConnectedDevice = BluetoothDeviceViewModel.isAnyDeviceConnected();
        // Only a connected device with a known product is sent, so the list holds zero or one
        // entry.
        if (hasConnectedDevice && currentDevice != null) {
            // Falls back to the numeric id when the device has no Bluetooth name.
            String deviceId = TextUtils.isEmpty(currentDevice.getBtName()) ? String.valueOf(currentDevice.getId()) : currentDevice.getBtName();
            deviceInfoList.add(new HomeRecommendationRequest.DeviceInfo(deviceId, Integer.valueOf(currentDevice.getPid()), currentDevice.getProductName()));
        }
        return deviceInfoList;
    }

    private List<HomeRecommendationRequest.DeviceInfo> buildHistoricalDeviceInfoList() {
        List<HomeRecommendationRequest.DeviceInfo> deviceInfoList = new ArrayList<>();
        // With no view model or no history, an empty list is sent rather than null.
        List<MyConnectedDevicesResult.DataDTO> lastConnectedDevices = calmevikAiChatViewModel == null ? null : calmevikAiChatViewModel.userDeviceHistoryLiveData.getValue();
        if (lastConnectedDevices == null || lastConnectedDevices.isEmpty()) {
            return deviceInfoList;
        }
        for (MyConnectedDevicesResult.DataDTO device : lastConnectedDevices) {
            if (device == null) {
                continue;
            }
            deviceInfoList.add(new HomeRecommendationRequest.DeviceInfo(device.getId(), device.getPid(), device.getName()));
        }
        return deviceInfoList;
    }

    private boolean shouldAcceptSocketConversationEvent() {
        // Socket conversation events are taken only while a history conversation is open or
        // something is already on screen. On the empty home state with nothing shown, they are
        // ignored.
        return isBrowsingHistoryConversation || !socketChatItemMap.isEmpty() || !messageSourceList.isEmpty();
    }

    private void resetHomeConversationState() {
        currentConversationId = 0L;
        isBrowsingHistoryConversation = false;
        // With no real conversation there is nothing to page, so load-more stays off until a
        // conversation is opened.
        hasMoreHistory = false;
        oldestHistoryMessageId = 0L;
        isLoadingHistoryMore = false;
        isRestoringHistoryScroll = false;
        if (calmevikAiSocketService == null) {
            return;
        }
        CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
        if (socketViewModel == null) {
            return;
        }
        // The socket id is set to null rather than 0, because syncCurrentConversationToSocket
        // would never send a non-positive id.
        socketViewModel.setCurrentConversationId(null);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重置首页新会话态，已清空 Socket 当前会话");
    }

    /**
     * 普通新对话进入首页时，只做“空会话态重置”，不主动创建真实会话。
     */
    private void enterNormalStartChatMode() {
        currentPrivateMode = false;
        resetHomeConversationState();
        messageSourceList.clear();
        contentAdapter.setList(new ArrayList<>());
        updateDeepDownButtonVisibility();

        // The recommendation refresh is one-shot. The flag is consumed here and set again by
        // callers such as restoreNormalModeForVoiceCallIfNeed.
        if (pendingRefreshRecommendationAfterCreate) {
            pendingRefreshRecommendationAfterCreate = false;
            boolean shouldShowRecommend = shouldShowRecommendHeaderByDeviceState();
            // Makes the next recommendation result honour the header decision taken now.
            forceShowRecommendHeaderOnNextRecommendation = shouldShowRecommend;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：切换普通新对话空会话态，shouldShowRecommendHeader=" + shouldShowRecommend
                    + "，isUserDeviceHistoryEmpty=" + isUserDeviceHistoryEmpty
                    + "，activeDeviceSize=" + buildActiveDeviceInfoList().size());
            if (shouldShowRecommend) {
                // The cached recommendation is shown at once, possibly null, while a fresh one is
                // requested below.
                showRecommendHeader(calmevikAiChatViewModel == null ? null : calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
            } else {
                showHomeDialogueHeader();
            }
            requestHomeRecommendation();
        } else {
            showNoneHeader();
        }

        closeDrawer();
        refreshDrawerHistorySelectionState();
        syncPrivateConversationUiState();

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：普通新对话不再主动调用创建会话接口");
    }

    /**
     * 进入通话前，如果当前仍是隐私模式，先恢复到普通对话，并清理私密会话。
     */
    private void restoreNormalModeForVoiceCallIfNeed(String source) {
        if (!currentPrivateMode) {
            return;
        }

        // This must be set before enterNormalStartChatMode so that the switch also refreshes
        // recommendations.
        pendingRefreshRecommendationAfterCreate = true;
        pendingClearPrivacyOnSuccess = false;
        enterNormalStartChatMode();
        if (calmevikAiChatViewModel != null) {
            // The private conversation is cleared after the UI has already switched to normal
            // mode.
            calmevikAiChatViewModel.clearPrivacyConversation();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：进入通话前已恢复普通模式，并异步清理私密会话，source=" + source);
        } else {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：进入通话前已恢复普通模式，但会话 ViewModel 为空，无法清理私密会话，source=" + source);
        }
    }

    private void refreshDrawerHistorySelectionState() {
        if (drawerAdapter == null) {
            return;
        }
        drawerAdapter.submitList(buildDrawerHistoryListFromNetwork());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：刷新抽屉历史选中态，currentConversationId=" + currentConversationId);
    }

    private void syncDrawerConversationTitleFromSocketEvent(long conversationId, String title, Integer titleStatus) {
        if (conversationId <= 0L) {
            return;
        }

        // A title is applied only when it is non-empty and differs, and titleStatus only when it
        // is non-null and differs. The drawer is rebuilt only if something actually changed.
        boolean changed = false;
        for (ConversationListResult.RecordItem recordItem : conversationSourceList) {
            if (recordItem == null || recordItem.getId() != conversationId) {
                continue;
            }

            if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, recordItem.getTitle())) {
                recordItem.setTitle(title);
                changed = true;
            }

            if (titleStatus != null && !Objects.equals(titleStatus, recordItem.getTitleStatus())) {
                recordItem.setTitleStatus(titleStatus);
                changed = true;
            }
            // Only the first record with this id is updated.
            break;
        }

        if (!changed) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 会话事件未命中抽屉标题更新，conversationId=" + conversationId
                    + "，title=" + title + "，titleStatus=" + titleStatus);
            return;
        }

        refreshDrawerHistorySelectionState();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已根据 Socket 会话事件刷新抽屉历史标题，conversationId=" + conversationId
                + "，title=" + title + "，titleStatus=" + titleStatus);
    }

    private void createConversation(boolean privateConversation) {
        // Private mode is set before the server confirms creation.
        currentPrivateMode = privateConversation;
        ConversationCreateRequest request = new ConversationCreateRequest();
        // 1 为私密会话，0 为普通会话
        request.setConversationType(privateConversation ? 1 : 0);
        if (privateConversation) {
            // Memory is switched off only for private conversations. Normal ones leave it unset.
            request.setMemoryEnabled(0);
        }
        calmevikAiChatViewModel.createConversation(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：创建会话，privateMode=" + privateConversation);
    }

    private void openConversation(CalmevikAiRobotDrawerItem.HistoryItem historyItem) {
        currentConversationId = historyItem.getConversationId();
        isBrowsingHistoryConversation = true;
        // 切换历史前先取消待执行的自动滚动任务。
        cancelPendingChatAutoScrollTasks();
        // The socket is pointed at the new conversation before its history is requested.
        syncCurrentConversationToSocket();
        currentPrivateMode = historyItem.isPrivateDialogue();
        refreshDrawerHistorySelectionState();
        if (currentPrivateMode) {
            showPrivateDialogueHeader();
        } else {
            showNoneHeader();
        }
        // The old messages are cleared and paging is reset before the first page is requested, so
        // the reply lands in an empty list.
        messageSourceList.clear();
        contentAdapter.setList(new ArrayList<>());
        updateDeepDownButtonVisibility();
        oldestHistoryMessageId = 0L;
        hasMoreHistory = true;
        isLoadingHistoryMore = false;
        isRestoringHistoryScroll = false;
        refreshCurrentConversationHistory(false);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开会话，conversationId=" + currentConversationId + "，private=" + currentPrivateMode);
    }

    /**
     * 将当前会话ID同步到 Socket 层。
     */
    private void syncCurrentConversationToSocket() {
        // Ids of 0 or less are skipped, so the socket keeps its previous id. Clearing it to null
        // happens only in resetHomeConversationState.
        if (currentConversationId <= 0) {
            return;
        }
        if (calmevikAiSocketService == null) {
            return;
        }
        CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
        if (socketViewModel == null) {
            return;
        }
        socketViewModel.setCurrentConversationId(currentConversationId);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：同步当前会话到Socket，conversationId=" + currentConversationId);
    }

    private void refreshCurrentConversationHistory(boolean loadMore) {
        if (currentConversationId <= 0) {
            return;
        }
        MessageHistoryRequest request = new MessageHistoryRequest();
        request.setConversationId(currentConversationId);
        // A loadMore with no known oldest id falls back to a plain first-page request. Both
        // branches ask for 50 messages.
        if (loadMore && oldestHistoryMessageId > 0L) {
            request.setLastMessageId(oldestHistoryMessageId);
            request.setSize(50L);
        } else {
            request.setSize(50L);
        }
        calmevikAiChatViewModel.getMessageHistory(request);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求历史消息，conversationId=" + currentConversationId + "，loadMore=" + loadMore + "，lastMessageId=" + request.getLastMessageId());
    }

    private void handleMessageHistoryResult(List<MessageHistoryResult.MessageItem> historyItems, boolean loadMore) {
        // A null result still ends any load-more in progress, so paging is not left stuck.
        if (historyItems == null) {
            finishHistoryLoadMoreIfNeed(loadMore, "historyItemsNull");
            return;
        }

        // The previous size is kept so the number of inserted rows can be worked out after the
        // merge.
        int previousSize = messageSourceList.size();
        int anchorPosition = -1;
        int anchorTop = 0;
        LinearLayoutManager contentLayoutManager = null;
        if (loadMore) {
            contentLayoutManager = getContentLinearLayoutManager();
            if (contentLayoutManager != null) {
                // The anchor is captured before the list is replaced. If nothing is visible the
                // position is -1, no view is found and anchorTop stays 0.
                anchorPosition = contentLayoutManager.findFirstVisibleItemPosition();
                View anchorView = contentLayoutManager.findViewByPosition(anchorPosition);
                if (anchorView != null) {
                    anchorTop = anchorView.getTop();
                }
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页前记录锚点，anchorPosition=" + anchorPosition + "，anchorTop=" + anchorTop + "，previousSize=" + previousSize);
            }
        }

        List<CalmevikAiRobotUiModel> uiModels = mapMessageHistoryItems(historyItems);
        if (!historyItems.isEmpty()) {
            // This takes the first item as the oldest message, so it relies on the server
            // returning each page oldest first. The next loadMore pages back from this id.
            oldestHistoryMessageId = historyItems.get(0).getId();
        }
        // Only a full page of 50 implies more history. When exactly 50 remain, one more request
        // comes back short and clears the flag.
        hasMoreHistory = historyItems.size() >= 50L;
        if (loadMore) {
            mergeHistoryUiModels(uiModels, true);
        } else {
            mergeHistoryUiModels(uiModels, false);
        }
        if (loadMore) {
            // This stays set until the restore callback runs finishHistoryLoadMoreIfNeed.
            isRestoringHistoryScroll = true;
        }
        // A copy is handed over so the adapter never holds messageSourceList itself.
        contentAdapter.setList(new ArrayList<>(messageSourceList));
        // Posted so the button visibility is measured after the new list has been laid out.
        contentRecyclerView.post(this::updateDeepDownButtonVisibility);
        if (loadMore) {
            // This is the count of rows inserted above the anchor. For example, 30 rows before and
            // 80 after gives 50. Math.max keeps it from going negative if the merge shrank the
            // list.
            restoreHistoryScrollPosition(anchorPosition, anchorTop, Math.max(0, messageSourceList.size() - previousSize), () -> {
                finishHistoryLoadMoreIfNeed(true, "restoreHistoryScrollFinish");
                handlePendingResumeTargetMessageIfNeed("historyLoadMore");
            });
        } else {
            // A pending resume target takes priority, and the list jumps to the bottom only when
            // there is none.
            boolean handledPendingResumeTarget = handlePendingResumeTargetMessageIfNeed("historyFirstPage");
            if (!handledPendingResumeTarget) {
                scrollChatListToBottomImmediately();
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：渲染历史消息完成，size=" + messageSourceList.size() + "，hasMoreHistory=" + hasMoreHistory);
    }

}
