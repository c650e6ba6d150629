package com.fenmelor.calmevik.appV2.calmevikAi;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * desc : 智友会话页面
 */
public class CalmevikAiRobotMainFragment extends BaseFragment {

    private final List<CalmevikAiRobotHeaderModel> currentHeaderModels = new ArrayList<>();
    TextView greetingView;
    private CalmevikAiRobotAdapter contentAdapter;
    private CalmevikAiRobotDrawerAdapter drawerAdapter;
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    private RecyclerView contentRecyclerView;
    private RecyclerView drawerHistoryRecyclerView;
    private View headerRootView;
    private View addDeviceCard;
    private View exploreCard;
    private Space headerTopSpace;
    private LinearLayout headerContainer;
    private boolean isContentRecyclerUserScrolling;
    private boolean isLoadingConversationMore;
    /**
     * Starts true so the first scroll to the end of the drawer can request a page.
     */
    private boolean hasMoreConversation = true;


    private String userName = "";

    private void initRecyclerView() {
        contentAdapter = new CalmevikAiRobotAdapter((actionType, messageModel) -> {
            LogUtil.d("智友主页：" + actionType + "，类型=" + messageModel.getUiType().name());
            // Each constant is compared with equals on the literal, so a null actionType passes
            // these checks and reaches the null-guarded prefix checks below.
            if ("result_source".equals(actionType)) {
                showSourceDialog(messageModel);
                return;
            }
            if ("result_dislike".equals(actionType)) {
                handleOutputDislike(messageModel);
                return;
            }
            if ("result_like".equals(actionType)) {
                handleOutputLike(messageModel);
                return;
            }
            if ("result_refresh".equals(actionType)) {
                handleOutputRetry(messageModel);
                return;
            }
            if ("result_copy".equals(actionType)) {
                handleOutputCopy(messageModel);
                return;
            }
            if ("result_collect".equals(actionType)) {
                handleOutputCollect(messageModel);
                return;
            }
            if ("result_share".equals(actionType)) {
                handleOutputShare(messageModel);
                return;
            }
            if ("result_voice".equals(actionType)) {
                handleOutputVoice(messageModel);
                return;
            }
            if ("question_image_preview".equals(actionType)) {
                openQuestionImageDetail(messageModel);
                return;
            }
            if ("socket_text_retry".equals(actionType)) {
                handleSocketTextRetry(messageModel);
                return;
            }
            if ("text_quota_buy_package".equals(actionType)) {
                handleTextQuotaBuyPackage(messageModel);
                return;
            }
            if ("memory_manage".equals(actionType)) {
                openMemoryManagePage();
                return;
            }
            // Both music prefixes go to the same handler with the full actionType, so the handler
            // can tell them apart.
            if (actionType != null && actionType.startsWith("music_play:")) {
                handleMusicCardPlay(messageModel, actionType);
                return;
            }
            if (actionType != null && actionType.startsWith("music_item:")) {
                handleMusicCardPlay(messageModel, actionType);
            }
        });
        contentAdapter.setOnItemLongActionListener((actionType, messageModel, anchorView, touchX, touchY) -> {
            LogUtil.d("智友主页：长按消息操作=" + actionType + "，类型=" + messageModel.getUiType().name());
            if ("long_click_input".equals(actionType)) {
                showLongClickInputDialog(messageModel.getQuestion(), anchorView, touchY);
                return;
            }
            if ("long_click_output".equals(actionType)) {
                showLongClickOutputDialog(messageModel, anchorView, touchX, touchY);
            }
        });
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an item animator, item updates are redrawn in place instead of being animated.
        contentRecyclerView.setItemAnimator(null);
        contentRecyclerView.setAdapter(contentAdapter);
        contentRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // The listener only watches touches and always returns false, so rows still get every
            // event. A release counts as a tap only if the finger never moved more than touchSlop
            // pixels from the down point on either axis. For example, with a slop of 8, a 5 pixel
            // drift is still a tap. Raw screen coordinates are used, so scrolling during the
            // gesture does not shift the reference point.
            private final int touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
            private float downRawX;
            private float downRawY;
            private boolean moved;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!moved && (Math.abs(event.getRawX() - downRawX) > touchSlop
                                || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                            moved = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            handleOutsideOutputSelectionTouch(event.getRawX(), event.getRawY());
                        }
                        moved = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        moved = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateDeepDownButtonVisibility();
                syncOutputSelectionActionPopup();
                syncOutputSelectionHandleOverlay();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only an upward scroll toward older messages can load history, and it starts once
                // the first visible position is 2 or less, so older items are requested a few rows
                // before the very top is reached.
                if (!(layoutManager instanceof LinearLayoutManager) || dy >= 0) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition <= 2) {
                    tryLoadMoreHistory("onScrolled:firstVisible=" + firstVisibleItemPosition + ",dy=" + dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as user scrolling; only the idle state clears
                // it.
                isContentRecyclerUserScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                updateDeepDownButtonVisibility();
                syncOutputSelectionActionPopup();
                syncOutputSelectionHandleOverlay();
                // When the list already sits at the top, a drag produces no scroll and so no
                // onScrolled call; this branch covers pulling down at the top.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && !recyclerView.canScrollVertically(-1)) {
                    tryLoadMoreHistory("onScrollStateChanged:reachTopWhileDragging");
                }
            }
        });
        // Inflating against the list but not attaching it gives the header the list's layout
        // params while the adapter decides where it is placed.
        headerRootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_calmevik_ai_robot_header, contentRecyclerView, false);
        headerTopSpace = headerRootView.findViewById(R.id.space_header_top);
        headerContainer = headerRootView.findViewById(R.id.ll_header_content);
        contentAdapter.setHeaderView(headerRootView);
        // Only a change in width or height resizes the header, for example when the list shrinks,
        // not a pure move.
        contentRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
                requestHeaderLayoutUpdate();
            }
        });
    }


    private void initDrawerRecyclerView() {
        drawerAdapter = new CalmevikAiRobotDrawerAdapter((section, historyItem) -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击会话历史，group=" + section.getSectionTitle() + "，title=" + historyItem.getTitle());
            openConversation(historyItem);
            closeDrawer();
        });
        drawerAdapter.setOnDrawerItemLongClickListener((section, historyItem, anchorView) -> {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：长按会话历史，group=" + section.getSectionTitle() + "，title=" + historyItem.getTitle());
            showLongClickHistoryDialog(anchorView, historyItem);
        });
        drawerHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        drawerHistoryRecyclerView.setAdapter(drawerAdapter);
        // Nested scrolling is off, so the drawer list does not pass its scroll on to a scrolling
        // parent.
        drawerHistoryRecyclerView.setNestedScrollingEnabled(false);
        drawerHistoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                if (dy <= 0) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The next page loads when the last row is visible, but only while no load is
                // running and more pages remain. Upward or zero scrolls are ignored.
                if (lastVisibleItemPosition >= drawerAdapter.getItemCount() - 1 && !isLoadingConversationMore && hasMoreConversation) {
                    refreshConversationList(true);
                }
            }
        });
    }

    private void renderHeader() {
        if (headerContainer == null || headerRootView == null) {
            return;
        }
        // Every render rebuilds the header views from currentHeaderModels.
        headerContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CalmevikAiRobotHeaderModel headerModel : currentHeaderModels) {
            int layoutId = getHeaderLayoutId(headerModel.getHeaderType());
            // A header type with no layout is skipped and adds no view.
            if (layoutId == -1) {
                continue;
            }
            View headerItemView = inflater.inflate(getHeaderLayoutId(headerModel.getHeaderType()), headerContainer, false);
            bindHeaderView(headerItemView, headerModel);
            headerContainer.addView(headerItemView);
        }
        requestHeaderLayoutUpdate();
    }

    private void requestHeaderLayoutUpdate() {
        // The first model's type decides how the whole header is laid out, so an empty list has
        // nothing to size.
        if (headerRootView == null || currentHeaderModels.isEmpty()) {
            LogUtil.e("CalmevikAiRobotMainFragmenttest==>CalmevikAi：请求更新列表头布局失败，headerRootView=" + headerRootView + "，currentHeaderModels=" + currentHeaderModels);
            return;
        }
        CalmevikAiRobotHeaderType headerType = currentHeaderModels.get(0).getHeaderType();

        if (headerType == CalmevikAiRobotHeaderType.HOME) {
            // 首页先隐藏，等高度计算好后再显示。
            headerRootView.setVisibility(View.INVISIBLE);
        } else {
            // 其它头部类型直接显示。
            headerRootView.setVisibility(View.VISIBLE);
        }
        // Posting defers measurement until after the current layout pass, when getHeight returns
        // real values.
        headerRootView.post(() -> {
            try {
                updateHeaderLayout();
            } catch (Exception e) {
            }
        });
    }

    private void updateHeaderLayout() {
        if (headerTopSpace == null || headerContainer == null || contentRecyclerView == null || currentHeaderModels.isEmpty()) {
            return;
        }
        CalmevikAiRobotHeaderType headerType = currentHeaderModels.get(0).getHeaderType();
        boolean shouldVerticalCenter = headerType == CalmevikAiRobotHeaderType.HOME || headerType == CalmevikAiRobotHeaderType.PRIVATE_DIALOGUE;
        // 将 dp 转换为 px
        int baseTopSpaceHeight = dpToPx(10);
        if (shouldVerticalCenter) {
            // Space 高度按内容可视高度（去掉 RecyclerView 内边距）计算。
            int recyclerContentHeight = contentRecyclerView.getHeight()
                    - contentRecyclerView.getPaddingTop()
                    - contentRecyclerView.getPaddingBottom();
            int headerContentHeight = headerContainer.getHeight();
            // Zero heights mean layout has not run yet. The re-request posts another attempt, so
            // this repeats each frame until both heights are positive.
            if (recyclerContentHeight <= 0 || headerContentHeight <= 0) {
                // 高度尚未就绪时先隐藏，稍后重新计算。
                headerRootView.setVisibility(View.INVISIBLE);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：列表头布局未准备完成，延后展示"
                        + "，headerType=" + headerType
                        + "，recyclerContentHeight=" + recyclerContentHeight
                        + "，headerContentHeight=" + headerContentHeight);
                requestHeaderLayoutUpdate();
                return;
            }
            // The space takes whatever height the header content leaves in the visible area. For
            // example, a 1800 px list with 100 px padding top and bottom and a 600 px header gives
            // 1000 px. A header taller than the area gives 0, never a negative height.
            baseTopSpaceHeight = Math.max(0, recyclerContentHeight - headerContentHeight);
        }
        ViewGroup.LayoutParams layoutParams = headerTopSpace.getLayoutParams();
        // Layout params are set only when the height differs, so an unchanged height does not
        // request another layout.
        if (layoutParams.height != baseTopSpaceHeight) {
            layoutParams.height = baseTopSpaceHeight;
            headerTopSpace.setLayoutParams(layoutParams);
        }

        // 高度计算完成后再把视图显示出来。
        headerRootView.setVisibility(View.VISIBLE);
    }

    private int getHeaderLayoutId(CalmevikAiRobotHeaderType headerType) {
        switch (headerType) {
            case HOME:
                return R.layout.layout_calmevik_ai_robot_header_home;
            case RECOMMEND_QUESTION:
                return R.layout.layout_calmevik_ai_robot_header_recommend;
            case PRIVATE_DIALOGUE:
                return R.layout.layout_calmevik_ai_robot_header_private;
            default:
                return -1;
        }
    }

    private void bindHeaderView(View headerItemView, CalmevikAiRobotHeaderModel headerModel) {
        bindHeaderGreeting(headerItemView);
        if (headerModel.getHeaderType() == CalmevikAiRobotHeaderType.HOME) {
            bindHomeHeader(headerItemView);
            return;
        }
        if (headerModel.getHeaderType() == CalmevikAiRobotHeaderType.PRIVATE_DIALOGUE) {
            TextView privateTitleView = headerItemView.findViewById(R.id.tv_private_dialogue_title);
            TextView privateDescView = headerItemView.findViewById(R.id.tv_private_dialogue_desc);

            privateTitleView.setText(headerModel.getTitle());
            privateDescView.setText(headerModel.getContent());
            return;
        }
        // A non-empty list whose first suggestion is blank triggers a new request and leaves the
        // recommend views unbound. An empty list still falls through and binds normally.
        if (!headerModel.getSuggestionList().isEmpty() && TextUtils.isEmpty(headerModel.getSuggestionList().get(0))) {
            //如果第一个推荐建议为空，请求一下推荐建议
            requestHomeRecommendation();
            LogUtil.i("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无推荐建议，重新获取中... model=" + headerModel);
            return;
        }
        TextView titleView = headerItemView.findViewById(R.id.tv_recommend_title);
        ImageView sceneView = headerItemView.findViewById(R.id.iv_recommend_scene);
        LinearLayout suggestionContainer = headerItemView.findViewById(R.id.ll_recommend_suggestion_container);
        bindRecommendScene(sceneView, headerModel);
        titleView.setText(headerModel.getTitle());
        renderRecommendSuggestions(suggestionContainer, headerModel.getSuggestionList());
    }

    /**
     * 初始化顶部场景图。
     * <p>
     * 仅在有可用的场景图地址时显示。
     * </p>
     */
    private void bindRecommendScene(ImageView sceneView, CalmevikAiRobotHeaderModel headerModel) {
        if (sceneView == null) {
            return;
        }
        if (headerModel == null) {
            sceneView.setVisibility(View.GONE);
            return;
        }
        //按当前主题选择场景图地址
        String iconUrl = resolveRecommendSceneIcon(headerModel);
        if (TextUtils.isEmpty(iconUrl)) {
            // 图标缺失时清空图片并隐藏控件。
            Glide.with(sceneView).clear(sceneView);
            sceneView.setVisibility(View.GONE);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：推荐头场景图为空，隐藏控件，scene=" + headerModel.getScene());
            return;
        }
        sceneView.setVisibility(View.VISIBLE);
        Glide.with(sceneView).load(iconUrl).into(sceneView);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：加载推荐头场景图，isDarkTheme=" + isRecommendHeaderDarkTheme() + "，iconUrl=" + iconUrl + "，scene=" + headerModel.getScene());
    }

    /**
     * 按当前主题选择推荐头场景图。
     */
    private String resolveRecommendSceneIcon(CalmevikAiRobotHeaderModel headerModel) {
        if (isRecommendHeaderDarkTheme()) {
            // Dark mode uses the plain icon and light mode uses the Black variant. A missing value
            // becomes an empty string, which hides the view.
            return !TextUtils.isEmpty(headerModel.getAiTipIcon()) ? headerModel.getAiTipIcon() : "";
        }
        return !TextUtils.isEmpty(headerModel.getAiTipIconBlack()) ? headerModel.getAiTipIconBlack() : "";
    }

    /**
     * 判断当前列表头是否处于深色模式。
     */
    private boolean isRecommendHeaderDarkTheme() {
        // The night bits are masked out of uiMode so other mode flags do not affect the result.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    private void bindHeaderGreeting(View headerItemView) {
        // Only the most recently bound header's greeting view is kept; updateHeaderGreetingText
        // refreshes every header child.
        greetingView = headerItemView.findViewById(R.id.tv_header_greeting);
        setGreetingViewText();
    }

    private void setGreetingViewText() {
        if (greetingView == null) {
            return;
        }
        String userName = getHeaderGreetingText();
        greetingView.setText(userName);
    }

    private void updateHeaderGreetingText() {
        if (headerContainer == null || headerContainer.getChildCount() == 0) {
            return;
        }
        String userName = getHeaderGreetingText();
        for (int index = 0; index < headerContainer.getChildCount(); index++) {
            View childView = headerContainer.getChildAt(index);
            TextView titleView = childView.findViewById(R.id.tv_header_greeting);
            if (titleView != null) {
                titleView.setText(userName);
            }
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：刷新头部昵称文案，greeting=" + userName);
    }

    private String getHeaderGreetingText() {
        // The name is read again on every call, so a changed name appears on the next refresh. If
        // none is stored, an empty name is formatted into the greeting.
        userName = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "petName", "");
        return String.format(getString(R.string.aiChat_model_2), userName);
    }

    private void bindHomeHeader(View headerItemView) {
        ImageView closeAddDeviceView = headerItemView.findViewById(R.id.iv_add_device_close);
        ImageView closeExploreView = headerItemView.findViewById(R.id.iv_explore_close);
        TextView addDeviceActionView = headerItemView.findViewById(R.id.tv_add_device_action);
        TextView exploreActionView = headerItemView.findViewById(R.id.tv_explore_action);
        addDeviceCard = headerItemView.findViewById(R.id.card_add_device);
        addDeviceCard.setOnClickListener(v -> {
            LogUtil.d("test==>CalmevikAi:智友主页：点击了顶部设备入模块入口");
            toScanning();
        });
        exploreCard = headerItemView.findViewById(R.id.card_explore_ai);
        exploreCard.setOnClickListener(v -> requestExploreNavigation());
        closeAddDeviceView.setOnClickListener(v -> {
            // INVISIBLE keeps the card's space, so the layout does not jump. The switch check
            // treats any non-VISIBLE card as closed.
            addDeviceCard.setVisibility(View.INVISIBLE);
            trySwitchHomeHeaderToRecommend();
            LogUtil.d("智友主页：关闭了添加设备卡片");
        });
        closeExploreView.setOnClickListener(v -> {
            exploreCard.setVisibility(View.INVISIBLE);
            trySwitchHomeHeaderToRecommend();
            LogUtil.d("智友主页：关闭了探索 Calmevik AI 卡片");
        });
    }

    /**
     * 首页卡片全部关闭后，自动切换为推荐问题列表头。
     */
    private void trySwitchHomeHeaderToRecommend() {
        if (addDeviceCard == null || exploreCard == null || currentHeaderModels.isEmpty()) {
            return;
        }
        // Switching to the recommend header applies only while the header is HOME.
        if (currentHeaderModels.get(0).getHeaderType() != CalmevikAiRobotHeaderType.HOME) {
            return;
        }
        boolean isAddDeviceClosed = addDeviceCard.getVisibility() != View.VISIBLE;
        boolean isExploreClosed = exploreCard.getVisibility() != View.VISIBLE;
        if (!isAddDeviceClosed || !isExploreClosed) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页卡片未全部关闭，暂不切换推荐头"
                    + "，addDeviceClosed=" + isAddDeviceClosed
                    + "，exploreClosed=" + isExploreClosed);
            return;
        }
        // The latest recommendation value is passed even if it is null or the view model is
        // missing.
        showRecommendHeader(calmevikAiChatViewModel == null ? null : calmevikAiChatViewModel.homeRecommendationLiveData.getValue());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：首页卡片全部关闭，列表头切换为推荐问题头");
    }

    /**
     * 绑定抽屉中各入口的点击事件。
     */
    private void bindDrawerActionClick() {
        bindDrawerViewClick(R.id.tv_drawer_search, "点击了抽屉搜索");
        // The search text and its surrounding layout both open search.
        bindDrawerViewClick(R.id.layout_drawer_search, "点击了抽屉搜索");
        bindDrawerViewClick(R.id.iv_drawer_tool, "点击了抽屉工具入口");

        bindDrawerViewClick(R.id.layout_drawer_upgrade, "点击了升级订阅");
        bindDrawerViewClick(R.id.layout_drawer_claw, "点击了 Calmevik Claw");
        bindDrawerViewClick(R.id.layout_drawer_collection, "点击了我的收藏");
        bindDrawerViewClick(R.id.ll_start_chat, "点击了开启新对话");
        bindDrawerViewClick(R.id.ll_private_chat, "点击了隐私对话");
    }
}
