/*
 * Shows a scrolling list of AI chat models fetched through a ViewModel, on a page whose status bar
 * follows the current day or night page colour. onCreate gets the ViewModel, inflates and attaches
 * the binding, builds the list, then starts loading. The ViewModel's LiveData pushes each new list
 * into the adapter for as long as the activity is alive. On a configuration change the page closes
 * instead of updating in place.
 */
package com.calmevik.galaxy.ui.chat;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.ItemSpacingDecoration;
import com.calmevik.galaxy.adapter.AiChatModelListAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityAiChatModelListBinding;
import com.calmevik.galaxy.ui.chat.view_model.AiChatModelListViewModel;

public class AiChatModelListActivity extends BaseActivity {

    private ActivityAiChatModelListBinding binding;
    private AiChatModelListAdapter mAdapter;
    private RecyclerView mRv;
    private AiChatModelListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before the views are built because initData, which runs last, both triggers the
        // load and observes its result.
        viewModel = new ViewModelProvider(this).get(AiChatModelListViewModel.class);

        initBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initBinding() {
        binding = ActivityAiChatModelListBinding.inflate(getLayoutInflater());
        // Lets data-bound expressions in the layout follow LiveData tied to this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);
        mBinding = binding;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android only delivers this for changes the activity handles itself. Here the page simply
        // finishes, so the list is not redrawn under the new configuration.
        LogUtil.d(TAG + "test==>CalmevikAi：AiChatModelListActivity 配置变化，准备重建页面，isNightMode=" + isNightMode());
        finish();
    }
    private void initView(){
        applyCalmevikAiTheme();
        binding.titleBar.setOnBackClickListener(new OnClickEvent(){
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        // The layout manager, decoration and adapter are all attached here before initData runs,
        // because the observer writes into mAdapter.
        mRv = findViewById(com.calmevik.galaxy.R.id.recycler_view);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AiChatModelListAdapter();
        mRv.addItemDecoration(new ItemSpacingDecoration(this, 0, 0, 0, 37));
        mRv.setAdapter(mAdapter);
    }

    /**
     * 统一收口列表页的沉浸式状态到当前昼夜主题。
     */
    private void applyCalmevikAiTheme() {
        // The colour is resolved against the current configuration, so it matches whichever day or
        // night resources are active.
        int pageBgColor = ContextCompat.getColor(this, com.calmevik.common.R.color.page_bg);
        initImmersionBar(0, pageBgColor);
        LogUtil.d(TAG + "test==>CalmevikAi：AiChatModelListActivity 应用主题完成，isNightMode=" + isNightMode()
                + ", pageBgColor=" + pageBgColor);
    }

    private void initData(){
        // The load starts before observing. The observer is lifecycle-bound, so it receives the
        // latest list once the activity is started and stops after destruction.
        viewModel.getModelList();
        viewModel.listData.observe(this,listModel->{
            mAdapter.setList(listModel);
        });
    }

}
