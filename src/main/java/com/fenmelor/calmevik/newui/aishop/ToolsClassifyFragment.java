/*
 * Shows one category of AI tools as a two-column grid and opens a chat screen for the tapped tool.
 * initView builds the binding, view model and adapter, then attaches the click listener to the
 * adapter. initData reads the category id from the fragment arguments and asks
 * ToolsClassifyViewModel to fetch that category's apps.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentToolsCalssifyBinding;
import com.fenmelor.calmevik.network.result.GptAppListResult;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;

public class ToolsClassifyFragment extends BaseFragment {
    private FragmentToolsCalssifyBinding binding;
    private ToolsClassifyViewModel viewModel;
    private ToolsClassifyAdapter mAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_tools_calssify;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        // mAdapter only exists after initBinding, so that call has to come first.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                GptAppListResult.DataDTO item = mAdapter.getData().get(position);
                AiShopChatActivity.goAiChatActivityWithTitle(getActivity(), item.getId(),
                        item.getBackgroundUrl(),item.getAvatarUrl(),
                        item.getWelcomeMessage(),item.getAppName());
            }
        });
    }

    @Override
    protected void initData(Context context) {
        initObserver();
        getIntent();
    }

    private void initBinding(View view) {
        binding = FragmentToolsCalssifyBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(ToolsClassifyViewModel.class);
        mAdapter = new ToolsClassifyAdapter();
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is alive.
        binding.setLifecycleOwner(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        binding.setVariable(28, manager);
        binding.setVariable(63, viewModel);
        binding.setVariable(1, mAdapter);
        mBinding = binding;
    }

    private void getIntent(){
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle; a missing key falls back to category 0.
        int categoryId = getArguments().getInt("categoryId", 0);
        viewModel.getGptAppList(categoryId);
    }

    private void initObserver() {

    }
}
