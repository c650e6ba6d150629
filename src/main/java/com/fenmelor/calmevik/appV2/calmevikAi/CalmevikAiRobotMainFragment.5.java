package com.fenmelor.calmevik.appV2.calmevikAi;

import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.widget.EditText;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat page fragment that streams socket replies into the message list. Each request is tracked by
 * its requestId from the moment it is sent until it finishes or is cancelled.
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {

    private LayoutCalmevikAiRobotMainBinding binding;
    private CalmevikAiRobotAdapter contentAdapter;
    private long currentConversationId;
    private boolean currentPrivateMode;
    private boolean isBrowsingHistoryConversation;
    private boolean isSocketNetworkCallbackRegistered;
    private boolean isSocketObserverAttached;
    private boolean isSocketServiceBound;
    private boolean isThinkChipSelected;
    private boolean isUploadingChatImages;
    private String pendingSocketQuestion;
    private CalmevikAiSocketService calmevikAiSocketService;
    private ConnectivityManager socketConnectivityManager;
    private ConnectivityManager.NetworkCallback socketNetworkCallback;
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    private EditText mEditView;
    private final ArrayList<LocalMedia> chooseImage = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final List<String> uploadedChatImageUrls = new ArrayList<>();
    private final List<String> pendingSocketImageUrls = new ArrayList<>();
    /**
     * 底部输入框文本缓存。
     */
    private String askBarDisplayText = "";
    /**
     * Holds only requests still streaming. The placeholder is put here when the chat starts and
     * removed on cancel or finish, so size() is the number of chats in flight.
     */
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();

    /**
     * Safe to call repeatedly. The flag is cleared in finally, so an unregister that throws is not
     * retried on the next call.
     */
    private void unregisterSocketNetworkCallbackIfNeed() {
        if (!isSocketNetworkCallbackRegistered || socketConnectivityManager == null || socketNetworkCallback == null) {
            return;
        }
        try {
            socketConnectivityManager.unregisterNetworkCallback(socketNetworkCallback);
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：注销首页 Socket 网络监听失败，error=" + e.getMessage());
        } finally {
            isSocketNetworkCallbackRegistered = false;
        }
    }

    /**
     * Does nothing while detached or offline. An unbound service is rebound. A live connection
     * only resets the header. Otherwise a reconnect is requested.
     */
    private void retryHomeSocketIfNetworkAvailable() {
        if (!isAdded() || NetworkUtil.isNetDisconnected(requireContext())) {
            return;
        }
        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            bindSocketServiceIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：网络恢复，Socket 服务未绑定，重新绑定并预连接");
            return;
        }
        CalmevikAiSocketVM socketVM = calmevikAiSocketService.getSocketViewModel();
        if (socketVM != null && socketVM.isSocketConnected()) {
            updateHomeHeaderSocketState(false);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：网络恢复，Socket 已连接，无需重连");
            return;
        }
        calmevikAiSocketService.prepareHomeSocketConnection();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：网络恢复，Socket 未连接，触发重连");
    }

    private void attachSocketServiceObservers() {
        if (isSocketObserverAttached || calmevikAiSocketService == null || !isAdded()) {
            return;
        }
        CalmevikAiSocketVM socketVM = calmevikAiSocketService.getSocketViewModel();
        if (socketVM == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket ViewModel 为空，暂不挂载监听");
            return;
        }

        // Set after the ViewModel null check, so a call made while the ViewModel is missing can be
        // retried later.
        isSocketObserverAttached = true;
        // 首页空聊天态下挂载监听时，清空 Socket 中的旧会话 ID。
        if (!isBrowsingHistoryConversation && messageSourceList.isEmpty()) {
            // Keeps the next question from the empty home page out of a conversation left in the
            // shared socket ViewModel.
            socketVM.setCurrentConversationId(null);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页空会话态绑定 Socket 后，主动清空旧会话 ID");
        }
        // Only true updates the header here. The failure state comes solely from
        // socketConnectFailedLiveData.
        socketVM.socketConnectedLiveData.observe(getViewLifecycleOwner(), connected -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 连接状态变化，connected=" + connected);
            if (Boolean.TRUE.equals(connected)) {
                updateHomeHeaderSocketState(false);
            }
        });
        socketVM.socketConnectFailedLiveData.observe(getViewLifecycleOwner(), connectFailed -> {
            if (Boolean.TRUE.equals(connectFailed)) {
                updateHomeHeaderSocketState(true);
            } else {
                updateHomeHeaderSocketState(false);
            }
        });
        socketVM.conversationEventLiveData.observe(getViewLifecycleOwner(), event -> {
            // Events with a missing or non-positive conversation id are ignored.
            if (event == null || event.conversationId == null || event.conversationId <= 0L) {
                return;
            }
            // 当前页面状态不接受会话事件时直接忽略。
            if (!shouldAcceptSocketConversationEvent()) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：忽略首页空会话态下的 Socket 会话事件，conversationId="
                        + event.conversationId + "，title=" + event.title);
                return;
            }
            currentConversationId = event.conversationId;
            syncDrawerConversationTitleFromSocketEvent(event.conversationId, event.title, event.titleStatus);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收到 Socket 会话事件，conversationId="
                    + currentConversationId + "，title=" + event.title + "，titleStatus=" + event.titleStatus);
        });
        socketVM.chatMessageLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            // Other request kinds are not shown by this page.
            if (event.requestKind != CalmevikAiSocketVM.RequestKind.TEXT_CHAT
                    && event.requestKind != CalmevikAiSocketVM.RequestKind.REGENERATE) {
                return;
            }
            dispatchSocketChatUiUpdate(event);
        });
        socketVM.readAloudStateLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：朗读状态变化，messageId=" + event.messageId
                    + "，state=" + event.state + "，active=" + event.active + "，sessionId=" + event.sessionId);
            // A missing message id becomes -1, which matches no positive message id.
            long targetMessageId = event.messageId == null ? -1L : event.messageId;
            syncChatReadAloudState(targetMessageId, isReadAloudUiActive(event));
            syncLongClickOutputDialogReadAloudState(targetMessageId, isReadAloudUiActive(event));
        });
        socketVM.errorLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            handleSocketChatError(event);
        });
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 页面监听挂载完成");
    }

    /**
     * No-op once the view binding is gone.
     */
    private void updateHomeHeaderSocketState(boolean isFailed) {
        if (binding == null || binding.tvAddDeviceDesc == null) {
            return;
        }

        binding.tvAddDeviceDesc.setText(getString(isFailed ? R.string.aiChat_network_connect_failed : R.string.aiChat_model_288));
        binding.tvAddDeviceDesc.setTextColor(getResources().getColor(isFailed ? com.calmevik.common.R.color.mine_text_red : R.color.mine_text_blue));
    }

    private void submitSocketQuestionFromInput() {
        if (mEditView == null) {
            return;
        }

        // The text is trimmed. An empty question still goes through when images are selected.
        String question = mEditView.getText() == null ? "" : mEditView.getText().toString().trim();
        if (TextUtils.isEmpty(question) && images.isEmpty()) {
            ToastUtils.show(getString(R.string.aiChat_model_216));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：发送文本聊天失败，输入内容为空");
            return;
        }

        clearChatInputText();
        hideKeyboard();
        sendSocketTextChat(question);
    }

    /**
     * 兼容外部直接提交文本的场景。
     */
    private void submitSocketQuestionFromInput(String question) {
        if (TextUtils.isEmpty(question) && images.isEmpty()) {
            ToastUtils.show(getString(R.string.aiChat_model_216));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：发送文本聊天失败，输入内容为空");
            return;
        }

        clearChatInputText();
        hideKeyboard();
        sendSocketTextChat(question);
    }

    /**
     * 处理顶部发送按钮的发送逻辑，问题取自底部输入框文本缓存。
     */
    private void submitSocketQuestionFromAskBar() {
        // Uses the cached ask-bar text and ignores images, so text is required. The keyboard is
        // not hidden on this path.
        String question = TextUtils.isEmpty(askBarDisplayText) ? "" : askBarDisplayText.trim();
        if (TextUtils.isEmpty(question)) {
            ToastUtils.show(getString(R.string.aiChat_model_216));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：顶部发送失败，假输入框内容为空");
            return;
        }

        clearChatInputText();
        sendSocketTextChat(question);
    }

    /**
     * 处理顶部按钮的打断操作，没有进行中的文本聊天时只刷新按钮状态。
     */
    private void interruptTextChatFromAskBar() {
        if (!isTextChatInProgress()) {
            refreshAskBarActionViews();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前没有文本聊天进行中，忽略打断操作");
            return;
        }

        // Local copy, so the null check and the call use the same instance.
        CalmevikAiSocketService service = calmevikAiSocketService;
        if (service != null && isSocketServiceBound) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击顶部打断文本聊天，requestId="
                    + service.stopCurrentTextChat() + "，activeChatCount=" + socketChatItemMap.size());
        } else {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打断文本聊天失败，Socket 服务未绑定");
        }
    }

    /**
     * Checks run in order: upload in progress, uploaded URLs ready, images awaiting upload,
     * service unbound. pendingSocketQuestion holds one question, so a later one overwrites it.
     */
    private void sendSocketTextChat(String question) {
        if (TextUtils.isEmpty(question.trim()) && images.isEmpty()) {
            return;
        }

        // Runs before the early returns, so the header changes even when the question is only
        // cached.
        showNoneHeader();
        if (isUploadingChatImages) {
            pendingSocketQuestion = question;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片正在上传，已缓存聊天问题，question=" + question);
            return;
        }

        if (!uploadedChatImageUrls.isEmpty()) {
            // Passes a copy, so the list given to the service does not follow later changes to
            // uploadedChatImageUrls.
            sendSocketTextChatInternal(question, new ArrayList<>(uploadedChatImageUrls));
            return;
        }

        if (!images.isEmpty()) {
            pendingSocketQuestion = question;
            uploadChatImagesIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检测到已选图片但尚未获得上传地址，先执行上传并缓存问题，question=" + question);
            return;
        }

        if (calmevikAiSocketService == null || !isSocketServiceBound) {
            pendingSocketQuestion = question;
            bindSocketServiceIfNeed();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket 服务未就绪，先绑定服务后发送文本聊天，question=" + question);
            return;
        }

        sendSocketTextChatInternal(question, new ArrayList<>());
    }

    private void sendSocketTextChatInternal(String question) {
        sendSocketTextChatInternal(question, new ArrayList<>());
    }

    /**
     * Only a null service is handled here; the bound flag is not checked. The question and a copy
     * of the URLs are cached for a retry.
     */
    private void sendSocketTextChatInternal(String question, List<String> chatImageUrls) {
        if (calmevikAiSocketService == null) {
            pendingSocketQuestion = question;
            pendingSocketImageUrls.clear();
            pendingSocketImageUrls.addAll(chatImageUrls);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：发送文本聊天失败，Socket 服务为空，已缓存问题和图片 URL 重试，question="
                    + question + "，imageCount=" + chatImageUrls.size());
            return;
        }

        // The chip state is read once, so the flag sent matches this request.
        boolean deepThink = isThinkChipSelected;
        // Runs before startTextChat so the request is sent under the current conversation.
        syncCurrentConversationToSocket();
        // Must run before clearSelectedImages below, because it reads images.get(0).
        String questionImagePreviewPath = buildQuestionImagePreviewPath(chatImageUrls);
        String requestId = calmevikAiSocketService.startTextChat(question, chatImageUrls, deepThink, currentPrivateMode);
        // Needs the requestId returned by startTextChat, which is the key later stream events are
        // matched against.
        appendSocketThinkingItem(requestId, question, questionImagePreviewPath);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已发起文本聊天，requestId=" + requestId
                + "，deepThink=" + deepThink + "，privacy=" + currentPrivateMode
                + "，localImageCount=" + images.size()
                + "，uploadImageCount=" + chatImageUrls.size());
        // Selections are cleared only after the request is started and its preview path is taken.
        if (!chatImageUrls.isEmpty() || !images.isEmpty() || !chooseImage.isEmpty()) {
            clearSelectedImages();
        }
    }

    /**
     * 文本聊天发出后，先插入一条“正在思考”占位 Item 承接流式回包。
     */
    private void appendSocketThinkingItem(String requestId, String question, String questionImagePreviewPath) {
        CalmevikAiRobotUiModel thinkingModel = new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.THINKING_STATUS)
                .setQuestion(question)
                .setQuestionImageUrl(questionImagePreviewPath)
                .setTitle(getString(isThinkChipSelected ? R.string.aiChat_model_212 : R.string.h_main_31))
                .setContent("")
                .setProcessTitle("")
                .setProcessContent("")
                .setStreaming(true)
                .setExpanded(false)
                .setPrivacyMode(currentPrivateMode);
        // The same object goes into the map and the list, so stream updates through the map change
        // the visible row.
        socketChatItemMap.put(requestId, thinkingModel);
        messageSourceList.add(thinkingModel);
        // The adapter gets a copy, so later additions to messageSourceList need another setList.
        contentAdapter.setList(new ArrayList<>(messageSourceList));
        refreshAskBarActionViews();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已追加流式聊天占位 Item，requestId=" + requestId
                + "，currentSize=" + messageSourceList.size()
                + "，questionImagePreviewPath=" + questionImagePreviewPath);
    }

    /**
     * Prefers the local image path over the uploaded URL, and returns null when neither is
     * present.
     */
    private String buildQuestionImagePreviewPath(List<String> chatImageUrls) {
        if (!images.isEmpty() && !TextUtils.isEmpty(images.get(0))) {
            return images.get(0);
        }
        if (!chatImageUrls.isEmpty() && !TextUtils.isEmpty(chatImageUrls.get(0))) {
            return chatImageUrls.get(0);
        }
        return null;
    }

    /**
     * 按照 requestId 把纯文本 / 重新生成流式状态更新到对应 Item。<br/>
     * 完成时替换为完整结果 Item，取消时写入取消提示。
     */
    private void updateSocketThinkingItem(CalmevikAiSocketVM.ChatMessageEvent event) {
        // Events for requests already finished or cancelled, or never started here, have no entry
        // and are dropped.
        CalmevikAiRobotUiModel targetModel = socketChatItemMap.get(event.requestId);
        if (targetModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未找到对应的流式消息 Item，requestId=" + event.requestId);
            return;
        }

        // The stored auxiliary text holds the progressTool of an earlier event. Passing it keeps
        // the health-card state for events that omit the tool.
        boolean isHealthCardProgress = isHealthProgressTool(firstNonEmpty(event.progressTool, targetModel.getAuxiliaryText()));

        // With progress text, a health tool turns the row into a SLEEP card titled by that text.
        // Otherwise it shows thinking status. Without progress text, the row becomes a SLEEP card
        // or a thinking result.
        if (!event.progressText.isEmpty()) {
            targetModel.setProgressText(event.progressText);
            if (isHealthCardProgress) {
                targetModel.setTitle(event.progressText);
                targetModel.setUiType(CalmevikAiRobotUiType.SLEEP);
            } else {
                targetModel.setUiType(CalmevikAiRobotUiType.THINKING_STATUS);
            }
        } else if (isHealthCardProgress) {
            targetModel.setUiType(CalmevikAiRobotUiType.SLEEP);
            if (TextUtils.isEmpty(targetModel.getTitle()) && !TextUtils.isEmpty(targetModel.getProgressText())) {
                targetModel.setTitle(targetModel.getProgressText());
            }
        } else {
            targetModel.setUiType(CalmevikAiRobotUiType.THINKING_RESULT);
        }
        // Stored only after the type choice above, and never overwritten with an empty tool.
        if (!TextUtils.isEmpty(event.progressTool)) {
            targetModel.setAuxiliaryText(event.progressTool);
        }

        // 流式事件中带有会话 ID 时，同步到当前会话。
        if (event.conversationId != null && event.conversationId > 0L) {
            currentConversationId = event.conversationId;
            targetModel.setConversationId(event.conversationId);
        }
        if (event.messageId != null && event.messageId > 0L) {
            targetModel.setMessageId(event.messageId);
        }

        // Empty fields never clear earlier output. Non-empty content replaces the previous text
        // rather than appending to it.
        if (!TextUtils.isEmpty(event.thinking)) {
            targetModel.setProcessContent(event.thinking);
        }

        if (!TextUtils.isEmpty(event.content)) {
            targetModel.setContent(event.content);
        }

        CalmevikAiRobotUiModel activeUiModel;
        // The title depends on the chip state at cancel time, not at send time.
        if (event.cancelled) {
            // 取消时保留已输出内容，并清空思考区标题。
            targetModel.setTitle(getString(isThinkChipSelected ? R.string.aiChat_model_179 : R.string.aiChat_model_277));
            if (!TextUtils.isEmpty(targetModel.getProcessContent())) {
                targetModel.setProcessTitle("");
            }
            targetModel.setStreaming(false);
            // Removing the entry makes any later events for this requestId no-ops.
            socketChatItemMap.remove(event.requestId);
            activeUiModel = targetModel;
        } else if (event.finished) {
            // Message and conversation ids fall back to the placeholder's values when the final
            // event lacks them. Process content also comes from the placeholder.
            CalmevikAiRobotUiModel finalModel = buildAssistantUiModel(
                    targetModel.getQuestion(),
                    event.messageId == null ? targetModel.getMessageId() : event.messageId.longValue(),
                    event.conversationId == null ? targetModel.getConversationId() : event.conversationId.longValue(),
                    targetModel.getFeedback(),
                    event.content,
                    targetModel.getProcessContent(),
                    event.messageType,
                    parseStructuredDataItems(event.structuredData),
                    targetModel.getProgressText(),
                    targetModel.getAuxiliaryText(),
                    targetModel.isExpanded()
            );
            // 用完整结果 Item 替换占位 Item，并保留提问图片。
            finalModel.setQuestionImageUrl(targetModel.getQuestionImageUrl());
            // Swapped while the entry still exists, then removed, so the final row no longer
            // receives stream updates.
            replaceSocketChatUiModel(event.requestId, targetModel, finalModel);
            finalModel.setStreaming(false);
            socketChatItemMap.remove(event.requestId);
            // 回复完成后刷新会话列表。
            refreshConversationList(false);
            activeUiModel = finalModel;
        } else {
            if (targetModel.getUiType() == CalmevikAiRobotUiType.SLEEP
                    && !TextUtils.isEmpty(targetModel.getProgressText())) {
                targetModel.setTitle(targetModel.getProgressText());
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：健康卡片流式阶段保留进度标题，requestId="
                        + event.requestId + "，title=" + targetModel.getTitle());
            }
            if (!TextUtils.isEmpty(targetModel.getProcessContent())) {
                // 思考内容流式输出中，设置固定的思考区标题。
                targetModel.setProcessTitle(getString(R.string.aiChat_model_170));
            }
            targetModel.setStreaming(true);
            activeUiModel = targetModel;
        }
        // Called after the map change above, so the ask-bar buttons see the remaining in-flight
        // chats.
        refreshAskBarActionViews();

        // Rows are mutated in place rather than replaced through setList, so a full refresh is
        // used.
        contentAdapter.notifyDataSetChanged();
        // This is -1 if the row is not in the list. For REGENERATE that counts as not being the
        // bottom row, so no scroll happens.
        int targetPosition = messageSourceList.indexOf(activeUiModel);
        // 重新生成的目标消息不在列表底部时，不自动滚动到底部。
        if (event.requestKind == CalmevikAiSocketVM.RequestKind.REGENERATE && targetPosition != messageSourceList.size() - 1) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成流式回包不是列表底部消息，跳过自动贴底，requestId="
                    + event.requestId + "，targetPosition=" + targetPosition + "，lastPosition=" + (messageSourceList.size() - 1));
        } else {
            scrollChatListToBottom();
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：更新流式回复 Item，requestId=" + event.requestId
                + "，finished=" + event.finished
                + "，cancelled=" + event.cancelled
                + "，messageId=" + event.messageId);
    }

}
