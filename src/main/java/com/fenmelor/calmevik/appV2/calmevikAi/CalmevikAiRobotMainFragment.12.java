package com.fenmelor.calmevik.appV2.calmevikAi;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiRobotAddActionDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.CalmevikAiRobotFeedbackDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageFeedbackRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FeedbackReasonListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.fenmelor.calmevik.newui.aiMusic.CustomDrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 智友 AI 机器人主页
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {
    /**
     * 当前用户的对话历史是否为空
     */
    public static boolean isUserDeviceHistoryEmpty = true;

    /**
     * 页面布局绑定对象
     * <p>
     * 可以直接操作 layout_calmevik_ai_robot_main.xml 中的控件。
     */
    private LayoutCalmevikAiRobotMainBinding binding;

    /**
     * 智友 AI 聊天 ViewModel
     */
    private CalmevikAiChatViewModel calmevikAiChatViewModel;

    /**
     * 正文内容列表适配器
     */
    private CalmevikAiRobotAdapter contentAdapter;

    /**
     * 底部输入区控件
     */
    private View layoutBottomBar;

    /**
     * 左侧抽屉控件
     */
    private CustomDrawerLayout drawerLayout;
    private NavigationView navView;

    /**
     * 当前头部列表数据源
     * <p>
     * 每次切换头部状态时都会重新设置这里的数据。
     */
    private final List<CalmevikAiRobotHeaderModel> currentHeaderModels = new ArrayList<>();

    /**
     * 当前是否为隐私对话模式，true/false
     */
    private boolean currentPrivateMode;

    /**
     * 标记新建会话后是否需要刷新推荐列表，true/false
     */
    private boolean pendingRefreshRecommendationAfterCreate;

    /**
     * 标记隐私对话删除成功后是否还需要立即退出隐私模式，true/false
     * <p>
     * true：用户从“隐私对话 -> 未开启新对话”触发，删除成功后需要切回普通模式，并刷新推荐问题
     * false：普通删除或非隐私删除，不需要退出隐私模式
     */
    private boolean pendingClearPrivacyOnSuccess;

    /**
     * 当前反馈弹窗实例，null 表示没有显示
     */
    private CalmevikAiRobotFeedbackDialog feedbackDialog;

    /**
     * 当前点踩反馈原因列表，每项格式：{@link FeedbackReasonListResult.ReasonItem}
     */
    private final List<FeedbackReasonListResult.ReasonItem> feedbackReasonList = new ArrayList<>();

    /**
     * 当前反馈的 AIMessageId
     */
    private long pendingFeedbackMessageId;

    /**
     * 当前反馈状态，2 表示点踩，-1 表示无反馈上下文
     */
    private int pendingFeedbackValue = -1;

    /**
     * 正文内容列表的消息数据源
     */
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();

    /**
     * 缓存 Socket 文本聊天中的占位 IA 卡片
     * <p>
     * key：requestId，value：占位 IA 卡片 UI 模型
     */
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();

    /**
     * styleTag is a view id looked up inside navView. Ids missing from the drawer layout get no
     * listener and are skipped silently.
     */
    private void bindDrawerViewClick(int styleTag, String logText) {
        View drawerView = navView.findViewById(styleTag);
        if (null == drawerView) {
            return;
        }
        drawerView.setOnClickListener(v -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：" + logText);
            if (styleTag == R.id.layout_drawer_search
                    || styleTag == R.id.tv_drawer_search) {
                openConversationListPage();
            } else if (styleTag == R.id.ll_private_chat) {
                // Private mode is set before the UI sync and createConversation(true), so both see
                // it as true.
                currentPrivateMode = true;
                syncPrivateConversationUiState();
                createConversation(true);
            } else if (styleTag == R.id.ll_start_chat) {
                /**
                 * 而且用户当前对话历史(本地缓存的那个)是空的，就没必要新建了
                 */
                if (null != contentAdapter
                        && contentAdapter.getData().isEmpty()
                        && !currentPrivateMode) {
                    ToastUtils.show(getString(R.string.aiChat_model_286));
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：新建会话对话，列表为空,不必另外新建会话");
                    closeDrawer();
                    // The HOME header comes back only when the first header is the
                    // recommend-question one and the static history flag is still empty.
                    if (!currentHeaderModels.isEmpty()
                            && currentHeaderModels.get(0).getHeaderType() == CalmevikAiRobotHeaderType.RECOMMEND_QUESTION
                            && isUserDeviceHistoryEmpty) {
                        showHomeDialogueHeader();
                    }
                } else {
                    // This flag is set before either branch, so the result of the create or clear
                    // can refresh recommendations.
                    pendingRefreshRecommendationAfterCreate = true;
                    if (currentPrivateMode) {
                        // This flag is set before the clear call, so the success result also
                        // leaves private mode. Normal mode switches directly.
                        pendingClearPrivacyOnSuccess = true;
                        calmevikAiChatViewModel.clearPrivacyConversation();
                    } else {
                        enterNormalStartChatMode();
                    }
                }
            } else if (styleTag == R.id.layout_drawer_collection) {
                openCollectPage();
            } else if (styleTag == R.id.iv_drawer_tool) {
                openSettingPage();
            } else if (styleTag == R.id.layout_drawer_upgrade) {
                openMemberCenterPage();
            } else if (styleTag == R.id.layout_drawer_claw) {
                openClawPage();
            }
        });
    }

    /**
     * 切换为无头部对话模式
     */
    private void showNoneHeader() {
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.NONE));
        renderHeader();
        syncPrivateConversationUiState();
        closeDrawer();
        LogUtil.d("智友主页：已切换为不显示对话头部");
    }

    /**
     * 切换为隐私对话头部
     */
    private void showPrivateDialogueHeader() {
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.PRIVATE_DIALOGUE)
                .setTitle(getString(R.string.aiChat_model_11))
                .setContent(getString(R.string.aiChat_model_12))
        );
        renderHeader();
        syncPrivateConversationUiState();
        LogUtil.d("智友主页：已切换为隐私对话头部");
    }

    /**
     * 切换为推荐提问头部
     */
    private void showRecommendHeader() {
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.RECOMMEND_QUESTION)
                .setTitle("")
                .addSuggestion("")
                .addSuggestion("")
                .addSuggestion("")
        );
        renderHeader();
        LogUtil.d("智友主页：已切换为推荐提问头部");
    }

    /**
     * 切换为未连接设备头部
     */
    private void showHomeDialogueHeader() {
        // The HOME header is never shown in private mode, and the current header list stays
        // unchanged.
        if (currentPrivateMode) {
            return;
        }
        // When HOME is already the only header, re-rendering is skipped, but the think chip is
        // still shown and the drawer closed.
        if (isCurrentSingleHeaderType(CalmevikAiRobotHeaderType.HOME)) {
            setThinkChipVisible(true);
            closeDrawer();
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前已是HOME列表头，跳过重复刷新");
            return;
        }
        currentHeaderModels.clear();
        currentHeaderModels.add(new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.HOME));
        renderHeader();
        setThinkChipVisible(true);
        syncPrivateConversationUiState();
        closeDrawer();
        LogUtil.d("智友主页：已切换为无设备连接头部");
    }

    private boolean isCurrentSingleHeaderType(CalmevikAiRobotHeaderType headerType) {
        // This is true only for exactly one header. A list holding HOME plus others does not
        // count.
        return currentHeaderModels.size() == 1
                && currentHeaderModels.get(0).getHeaderType() == headerType;
    }

    /**
     * 打开左侧抽屉栏
     */
    private void openDrawer() {
        hideKeyboard();
        // The drawer is unlocked and the MainActivity flag set right away. The open itself runs
        // 150 ms later, after the keyboard has been asked to hide.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        MainActivity.isShowingAIMusicNavigation = true;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：准备打开抽屉栏");
        drawerLayout.postDelayed(() -> {
            drawerLayout.openDrawer(GravityCompat.START);
        }, 150);
    }

    private void syncBottomNavigationWithDrawerSlide(float slideOffset) {
        // slideOffset runs from 0 (closed) to 1 (open). Anything past 1%, e.g. 0.02, counts as
        // open, so the bottom navigation hides as soon as dragging starts.
        boolean isDrawerVisuallyOpen = slideOffset > 0.01f;
        /**
         * 主导航栏：一旦抽屉开始滑动，立刻隐藏。
         */
        setBottomNavigationVisible(!isDrawerVisuallyOpen);
        /**
         * 输入区：使用 INVISIBLE 而不是 GONE。
         */
        if (layoutBottomBar != null) {
            // INVISIBLE keeps the input bar's layout space, so the chat content does not reflow
            // while the drawer slides. GONE would release that space.
            layoutBottomBar.setVisibility(isDrawerVisuallyOpen ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void closeDrawer() {
        // Close is called only when the drawer is open. The keyboard is hidden either way, using
        // whatever view currently has focus.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        if (getActivity() != null) {
            hideKeyboard(getActivity().getCurrentFocus());
        }
    }

    private void setBottomNavigationVisible(boolean visible) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBottomNavigationViewVisibility(visible);
        }
    }

    /**
     * Android10：键盘打开时底部导航栏需要跟随键盘状态隐藏。
     */
    private void syncBottomNavigationForAndroid10(boolean keyboardVisible) {
        // This applies only on API 29 exactly. Other versions leave the bottom navigation to the
        // drawer logic.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            return;
        }
        if (keyboardVisible) {
            setBottomNavigationVisible(false);
            return;
        }
        // When the keyboard hides, the navigation comes back only if the drawer is closed. A null
        // drawerLayout counts as closed.
        boolean isDrawerOpen = drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
        setBottomNavigationVisible(!isDrawerOpen);
    }

    private void showAddActionDialog() {
        if (getContext() == null) {
            LogUtil.d("智友主页：当前上下文为空，无法显示加号弹窗");
            return;
        }
        LogUtil.d("智友主页：点击了加号按钮，准备显示底部弹窗");
        CalmevikAiRobotAddActionDialog actionDialog = new CalmevikAiRobotAddActionDialog(requireActivity());
        actionDialog.setOnActionClickListener(new CalmevikAiRobotAddActionDialog.OnActionClickListener() {
            @Override
            public void onCameraClick() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：选择了相机入口，准备打开图片选择器");
                openCalmevikAiImageSelector(true);
            }

            @Override
            public void onAlbumClick() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：选择了相册入口，准备打开图片选择器");
                openCalmevikAiImageSelector(false);
            }

            @Override
            public void onCallClick() {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：选择了打电话入口，准备跳转到通话页");
                openReplyToneOrCallingPage();
            }
        });
        actionDialog.show();
    }

    private void bindAddActionEntry(View addActionView, String title) {
        addActionView.setOnClickListener(v -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击了" + title + "，准备显示加号快捷弹窗");
            showAddActionDialog();
        });
    }

    /**
     * 显示点踩反馈弹窗
     *
     * @param messageId     当前反馈关联的 AIMessageId
     */
    private void showFeedbackDialog(long messageId) {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法显示点踩反馈弹窗");
            return;
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开点踩反馈弹窗，messageId=" + messageId);
        // Each call replaces the field, and the dismiss listener sets it back to null.
        feedbackDialog = new CalmevikAiRobotFeedbackDialog(requireActivity());
        feedbackDialog.setFeedbackReasons(feedbackReasonList);
        feedbackDialog.setOnSubmitListener((reasons, suggestion) -> {
            MessageFeedbackRequest messageFeedbackRequest = new MessageFeedbackRequest();
            messageFeedbackRequest.setMessageId(messageId);
            // 2 marks a dislike, matching pendingFeedbackValue.
            messageFeedbackRequest.setFeedback(2);
            messageFeedbackRequest.setFeedbackReasons(reasons);
            messageFeedbackRequest.setFeedbackSuggestion(suggestion);
            // The message id and value are stored just before submitting, so the submit result can
            // be matched to this message.
            pendingFeedbackMessageId = messageId;
            pendingFeedbackValue = 2;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：提交点踩反馈，messageId=" + messageFeedbackRequest.getMessageId()
                    + "?feedback=" + messageFeedbackRequest.getFeedback()
                    + "?feedbackReasons=" + messageFeedbackRequest.getFeedbackReasons()
                    + "?feedbackSuggestion=" + messageFeedbackRequest.getFeedbackSuggestion());
            calmevikAiChatViewModel.submitMessageFeedback(messageFeedbackRequest);
        });
        feedbackDialog.setOnDismissListener(dialog -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩反馈弹窗关闭");
            feedbackDialog = null;
        });
        // The dialog was already given the current list, which may be empty. The fetch is started
        // here, before show.
        if (feedbackReasonList.isEmpty()) {
            /**
             * 重新请求服务端数据
             */
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩理由为空，重新请求服务端数据");
            calmevikAiChatViewModel.getFeedbackReasons();
        }
        feedbackDialog.show();
    }

    private void openCollectPage() {
        if (getContext() == null) {
            LogUtil.d("智友主页：当前上下文为空，无法打开收藏页面");
            return;
        }
        LogUtil.d("智友主页：打开收藏页面");
        // Collection, search and settings all open CalmevikAiFragmentContentActivity, and the page is
        // chosen by the int "fragment_tag".
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        /**
         * 收藏页
         */
        intent.putExtra("fragment_tag", 1);
        startActivity(intent);
    }

    private void openConversationListPage() {
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法打开会话搜索页");
            return;
        }
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        /**
         * 会话搜索列表页
         */
        intent.putExtra("fragment_tag", 11);
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转会话搜索页成功");
    }

    private void openSettingPage() {
        if (getContext() == null) {
            LogUtil.d("智友主页：当前上下文为空，无法打开智友设置页面");
            return;
        }
        LogUtil.d("智友主页：打开智友设置页面");
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        /**
         * 智友设置页
         */
        intent.putExtra("fragment_tag", 3);
        startActivity(intent);
    }

    /**
     * 处理文本聊天额度用尽事件
     *
     * @param requestId 当前聊天请求标识
     * @param errorEvent Socket 业务错误
     */
    private void handleTextQuotaExceededEvent(String requestId, CalmevikAiSocketVM.ErrorEvent errorEvent) {
        // Removing the placeholder here means a second quota event for the same requestId finds
        // nothing, logs and returns without touching the list.
        CalmevikAiRobotUiModel oldItem = socketChatItemMap.remove(requestId);
        if (oldItem == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：文本额度用尽事件未找到占位消息，requestId=" + requestId);
            return;
        }
        // The quota card copies the question, image URL, conversation id and message id from the
        // placeholder, so the buy handler can still read the message and conversation ids.
        CalmevikAiRobotUiModel quotaItem = buildTextQuotaExceededUiModel(oldItem, errorEvent);
        replaceSocketChatUiModel(requestId, oldItem, quotaItem);
        socketChatItemMap.remove(requestId);
        refreshAskBarActionViews();
        // A full notifyDataSetChanged runs after the replacement and the ask bar refresh, then the
        // list scrolls to the new last item.
        contentAdapter.notifyDataSetChanged();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：文本聊天额度已用完，切换额度用尽卡片，requestId=" + requestId + "，message=" + errorEvent.message);
    }


    /**
     * 处理无网络重试点击
     *
     * @param itemModel 当前无网络卡片
     */
    private void handleSocketTextRetry(CalmevikAiRobotUiModel itemModel) {
        String question = itemModel.getQuestion();
        // A null or empty question ends here without changing the list or sending anything.
        if (TextUtils.isEmpty(question)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无网络重试失败，问题内容为空");
            return;
        }
        // The network check comes before removing the card, so tapping retry while offline leaves
        // the error card in place.
        if (AppUtil.isNetDisconnected()) {
            ToastUtils.show("当前网络不可用，请检查网络后重试");
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无网络重试被拦截，当前仍处于断网状态");
            return;
        }
        // The error card is dropped before resending. The resend still happens when the card was
        // not in the list (removed == false); the adapter is just not reset in that case.
        boolean removed = messageSourceList.remove(itemModel);
        if (removed && null != contentAdapter) {
            // The adapter gets a copy, so later changes to messageSourceList do not reach it until
            // setList is called again.
            contentAdapter.setList(new ArrayList<>(messageSourceList));
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击无网络错误图标，重新发送文本聊天，question=" + question + "，removed=" + removed);
        sendSocketTextChatInternal(question, new ArrayList<>());
    }


    /**
     * 构建文本聊天额度用尽卡片
     *
     * @param oldItem 原占位 IA 卡片
     * @param errorEvent Socket 业务错误
     * @return 额度用尽 UI 模型
     */
    private CalmevikAiRobotUiModel buildTextQuotaExceededUiModel(CalmevikAiRobotUiModel oldItem, CalmevikAiSocketVM.ErrorEvent errorEvent) {
        // A null or empty server message falls back to the local string.
        String message = TextUtils.isEmpty(errorEvent.message)
                ? getString(R.string.aiChat_model_230)
                : errorEvent.message;
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.TEXT_QUOTA_EXCEEDED)
                .setQuestion(oldItem.getQuestion())
                .setQuestionImageUrl(oldItem.getQuestionImageUrl())
                .setConversationId(oldItem.getConversationId())
                .setMessageId(oldItem.getMessageId())
                .setContent(message)
                .setStreaming(false)
                .setExpanded(false)
                .setPrivacyMode(currentPrivateMode);
    }


    /**
     * 构建无网络错误 UI 模型
     *
     * @param oldItem 原占位 IA 卡片
     * @param errorEvent Socket 业务错误事件
     * @return 无网络错误 UI 模型
     */
    private CalmevikAiRobotUiModel buildSocketNoNetworkUiModel(CalmevikAiRobotUiModel oldItem, CalmevikAiSocketVM.ErrorEvent errorEvent) {
        // A null or empty server message falls back to the local string. The title always comes
        // from resources.
        String description = TextUtils.isEmpty(errorEvent.message)
                ? getString(R.string.h_main_18)
                : errorEvent.message;
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.NO_NETWORK_ERROR)
                .setQuestion(oldItem.getQuestion())
                .setQuestionImageUrl(oldItem.getQuestionImageUrl())
                .setConversationId(oldItem.getConversationId())
                .setMessageId(oldItem.getMessageId())
                .setTitle(getString(R.string.aiChat_model_231))
                .setContent(description)
                .setStreaming(false)
                .setExpanded(false)
                .setPrivacyMode(currentPrivateMode);
    }

    /**
     * 处理文本额度用尽卡片内的购买入口点击
     *
     * @param itemModel 额度用尽卡片
     */
    private void handleTextQuotaBuyPackage(CalmevikAiRobotUiModel itemModel) {
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击文本额度用尽购买入口，messageId=" + itemModel.getMessageId() + "，conversationId=" + itemModel.getConversationId());
        goVipFragment();
    }

    private void goVipFragment(){
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        // Tag 22 together with "h5_route" opens the member center route with a dark theme.
        // openMemberCenterPage uses the same tag with a different route.
        intent.putExtra("h5_route",
                "/memberCenterIndex?themeMode=" + "dark");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }


    /**
     * 打开会员中心页面（我的权益）
     */
    private void openMemberCenterPage() {
        if (getActivity() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前 Activity 为空，无法打开会员中心页面");
            return;
        }
        Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
        intent.putExtra("h5_route", "/userEquityPage");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);

        /**
         * 关闭抽屉栏
         */
        try {
            // The drawer is closed 500 ms after the activity starts, posted on the root view.
            binding.getRoot().postDelayed(() -> closeDrawer(), 500);
        } catch (Exception e) {
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转我的权益页面成功");
    }

}
