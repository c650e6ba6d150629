/*
 * Search screen that reloads the recording-summary list through RecordingSummaryViewModel on every
 * keyword edit and passes the keyword to the adapter for highlighting. The list comes back through
 * the view model's commonList, whose observer switches between the empty-result message and the
 * result list. Tapping an item opens its summary detail and closes the search screen.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiBrainSearchBinding;

import java.util.ArrayList;

public class AiBrainSearchActivity extends BaseActivity {

    private RecordingSummaryViewModel viewModel;
    private AiBrainSearchAdapter adapter;
    private ActivityAiBrainSearchBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AiBrainSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also stored in the base class's mBinding field so that BaseActivity can reach the
        // binding.
        super.mBinding = binding = ActivityAiBrainSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(RecordingSummaryViewModel.class);
        // initView must run first, because the observer and initData both use the binding views
        // and the adapter it sets up.
        initView();
        initObserver();
        initData();
        initPageNavigationBar();
    }

    private void initView() {
        adapter = new AiBrainSearchAdapter();
        binding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResult.setItemAnimator(null);
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(binding.rvResult.getLayoutManager());
        binding.setAdapter(adapter);
        binding.setVm(viewModel);
        // The view model itself handles pull-to-refresh and load-more for the result list.
        binding.setOnRefreshLoadMoreListener(viewModel);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with no delay, so each edit triggers a new search.
                refreshByKeyword(s == null ? "" : s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SummaryItem item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Items with status -2 are not opened.
            if (item.status == -2) {
                return;
            }
            AiBrainSummaryDetailActivity.start(this, item.fileSourceType, item.fileId);
            // Finishing here means Back from the detail screen skips past the search screen.
            finish();
        });
    }

    private void initObserver() {
        viewModel.commonList.observe(this, summaryItems -> {
            // The empty state is updated only after the first load has finished, so list emissions
            // before that cannot hide the empty message that initData shows.
            Boolean firstLoadFinished = viewModel.hasFirstLoadFinished.getValue();
            if (firstLoadFinished != null && firstLoadFinished) {
                updateEmptyState(summaryItems == null || summaryItems.isEmpty());
            }
        });
    }

    private void initData() {
        updateEmptyState(true);
    }

    private void refreshByKeyword(String keyword) {
        String normalizedKeyword = keyword == null ? "" : keyword.trim();
        viewModel.setSearchFileName(normalizedKeyword);
        adapter.setKeyword(normalizedKeyword);
        // An empty keyword clears the list locally and shows the empty state without sending a
        // request.
        if (normalizedKeyword.isEmpty()) {
            viewModel.setCommonList(new ArrayList<>());
            updateEmptyState(true);
            return;
        }
        // Results arrive asynchronously through the commonList observer.
        viewModel.loadData(false);
    }

    private void updateEmptyState(boolean isEmpty) {
        binding.tvEmptyResult.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.refreshResultList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
