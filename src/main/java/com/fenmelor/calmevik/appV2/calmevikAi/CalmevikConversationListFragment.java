/*
 * Text changes are debounced, then a page-1 request goes to the chat ViewModel, and scrolling near
 * the bottom asks for the next page. Results arrive through the ViewModel's LiveData, where they
 * replace uiItems on page 1 or are appended to it, and a copy is pushed to the adapter.
 * currentKeyword, currentPage, hasMore and isLoadingMore are shared between the scroll listener,
 * the request method and the observers, all of which run on the main thread.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.ConversationListRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.SearchConversationList;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches conversations by keyword with paged loading. Picking a result hands its ids to
 * CalmevikAiConversationCoordinator and closes the activity.
 */
public class CalmevikConversationListFragment extends BaseFragment {
    private static final String TAG = "CalmevikConversationListFragment";

    /**
     * Also decides paging: a response with exactly this many records means another page may exist.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Delay after the last text change before a search runs; each keystroke restarts it.
     */
    private static final long SEARCH_DEBOUNCE_MS = 300L;

    /**
     * Accumulates every page loaded for the current keyword; the adapter is always given a fresh
     * copy, never this list itself.
     */
    private final List<CalmevikConversationSearchItem> uiItems = new ArrayList<>();
    private final Handler searchHandler = new Handler(Looper.getMainLooper());

    private EditText searchEditView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView cancelView;

    private CalmevikConversationListAdapter adapter;
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    private Runnable pendingSearchRunnable;
    /**
     * Empty means no search is active, and the observer then ignores incoming results.
     */
    private String currentKeyword = "";
    /**
     * 1-based page index of the most recent request; it is bumped before a load-more request and
     * rolled back on error.
     */
    private int currentPage = 1;
    private boolean hasMore = true;
    private boolean isLoadingMore;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_conversation_list;
    }

    @Override
    protected void initView(View root) {
        searchEditView = root.findViewById(R.id.et_conversation_search);
        recyclerView = root.findViewById(R.id.rv_conversation_list);
        emptyView = root.findViewById(R.id.tv_conversation_empty);
        cancelView = root.findViewById(R.id.tv_conversation_cancel);

        adapter = new CalmevikConversationListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging, and not while a page is in flight,
                // after the last page, or before initData has created the ViewModel.
                if (dy <= 0 || isLoadingMore || !hasMore || calmevikAiChatViewModel == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Loads the next page once the last visible row is within two of the end: with 20
                // rows, reaching position 18 triggers it.
                if (lastVisibleItemPosition >= adapter.getItemCount() - 2) {
                    requestConversationList(true);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores positions outside the current data and items of another type before reading
            // the ids.
            if (position < 0 || position >= this.adapter.getData().size()) {
                return;
            }
            Object item = this.adapter.getData().get(position);
            if (!(item instanceof CalmevikConversationSearchItem)) {
                return;
            }
            CalmevikConversationSearchItem searchItem = (CalmevikConversationSearchItem) item;
            // Both ids are recorded before the activity is finished, so they are already in place
            // when this screen closes.
            CalmevikAiConversationCoordinator.markPendingOpenConversation(
                    searchItem.getConversationId(),
                    "会话搜索列表点击会话"
            );
            CalmevikAiConversationCoordinator.markPendingOpenTargetMessage(
                    searchItem.getTargetMessageId(),
                    "会话搜索列表消息ID"
            );
            LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：点击会话搜索结果，conversationId="
                    + searchItem.getConversationId()
                    + "，title=" + searchItem.getTitle());
            requireActivity().finish();
        });
        cancelView.setOnClickListener(v -> {
            LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：点击取消会话搜索页");
            requireActivity().finish();
        });
        searchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                scheduleSearch(editable == null ? "" : editable.toString());
            }
        });
        // The keyboard is requested after 160 ms rather than at once; showKeyboardIfNeed checks
        // that the fragment is still attached when it runs.
        searchEditView.postDelayed(this::showKeyboardIfNeed, 160L);
    }

    @Override
    protected void initData(Context context) {
        // Scoped to this fragment, so the ViewModel lives as long as the fragment, not the
        // activity.
        calmevikAiChatViewModel = new ViewModelProvider(this).get(CalmevikAiChatViewModel.class);
        observeConversationData();
        LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：会话搜索页初始化完成");
    }

    private void observeConversationData() {
        calmevikAiChatViewModel.searchConversationLiveData.observe(getViewLifecycleOwner(), conversationItems -> {
            // Any response ends the in-flight state, even one that is then ignored because the
            // keyword was cleared.
            isLoadingMore = false;
            if (TextUtils.isEmpty(currentKeyword)) {
                return;
            }
            // A null list keeps the rows already shown and only refreshes the empty view.
            if (conversationItems == null) {
                updateEmptyState();
                return;
            }

            // Page 1 replaces earlier results; later pages append to them.
            if (currentPage <= 1) {
                uiItems.clear();
            }
            for (SearchConversationList.ConversationItem item : conversationItems) {
                if (item == null) {
                    continue;
                }
                uiItems.add(CalmevikConversationSearchItem.fromRecord(item, currentKeyword));
            }

            // A full page of 20 keeps paging on, while 13 records ends it. Null entries are
            // skipped when rows are built but still count here.
            hasMore = conversationItems.size() == PAGE_SIZE;
            adapter.setKeyword(currentKeyword);
            adapter.setList(new ArrayList<>(uiItems));
            updateEmptyState();
            LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：会话搜索列表返回成功，page=" + currentPage
                    + "，records=" + (conversationItems == null ? 0 : conversationItems.size())
                    + "，hasMore=" + hasMore
                    + "，keyword=" + currentKeyword);
        });

        calmevikAiChatViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), errorMessage -> {
            if (TextUtils.isEmpty(errorMessage)) {
                return;
            }
            // A failed load-more rolls the page back, so the next scroll asks for the same page
            // again; a failed page-1 request stays on page 1.
            if (isLoadingMore && currentPage > 1) {
                currentPage--;
            }
            isLoadingMore = false;
            updateEmptyState();
            LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：会话搜索页收到错误，error=" + errorMessage
                    + "，page=" + currentPage
                    + "，keyword=" + currentKeyword);
        });
    }

    /**
     * Each call cancels the pending search, so only the last text typed within 300 ms is searched.
     */
    private void scheduleSearch(String keyword) {
        if (pendingSearchRunnable != null) {
            searchHandler.removeCallbacks(pendingSearchRunnable);
        }

        String normalizedKeyword = keyword == null ? "" : keyword.trim();
        if (normalizedKeyword.isEmpty()) {
            // 清空关键字后重新输入相同内容时需要再次搜索
            currentKeyword = "";
            // Clears the list immediately without a request, and the empty view is hidden rather
            // than shown for a cleared query.
            emptyView.setVisibility(View.GONE);
            uiItems.clear();
            adapter.setList(new ArrayList<>(uiItems));
            return;
        }

        String finalKeyword = normalizedKeyword;
        pendingSearchRunnable = () -> {
            // The runnable can fire after the fragment is detached, and it does nothing in that
            // case.
            if (!isAdded()) {
                return;
            }
            // Skips a repeat of the keyword already searched, for example when edits end on the
            // same text.
            if (TextUtils.equals(currentKeyword, finalKeyword)) {
                return;
            }
            currentKeyword = finalKeyword;
            requestConversationList(false);
            LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：会话搜索关键字变化，keyword=" + currentKeyword);
        };
        searchHandler.postDelayed(pendingSearchRunnable, SEARCH_DEBOUNCE_MS);
    }

    /**
     * With loadMore true it advances to the next page unless one is already loading or none
     * remain; with false it restarts at page 1 and empties the list before asking. Results come
     * back through searchConversationLiveData, not as a return value.
     */
    private void requestConversationList(boolean loadMore) {
        if (calmevikAiChatViewModel == null) {
            return;
        }
        if (loadMore) {
            if (isLoadingMore || !hasMore) {
                return;
            }
            currentPage++;
            isLoadingMore = true;
        } else {
            currentPage = 1;
            hasMore = true;
            isLoadingMore = false;
            uiItems.clear();
            adapter.setList(new ArrayList<>());
            LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：重置会话搜索列表，keyword=" + currentKeyword);
        }

        // currentPage was already advanced or reset above, so the request asks for exactly the
        // page the observer will merge.
        ConversationListRequest request = new ConversationListRequest(currentPage, PAGE_SIZE, currentKeyword);
        calmevikAiChatViewModel.searchConversationList(request);
        LogUtil.d("CalmevikConversationListFragmenttest==>CalmevikAi：请求会话搜索列表，page=" + currentPage
                + "，loadMore=" + loadMore
                + "，keyword=" + currentKeyword);
    }

    private void updateEmptyState() {
        // Shows either the list or the empty view, based on uiItems rather than on the adapter.
        boolean empty = uiItems.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void showKeyboardIfNeed() {
        if (!isAdded() || getContext() == null || searchEditView == null) {
            return;
        }
        // Focus is requested first so the input method has a target; SHOW_IMPLICIT asks for the
        // keyboard without forcing it.
        searchEditView.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(searchEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
