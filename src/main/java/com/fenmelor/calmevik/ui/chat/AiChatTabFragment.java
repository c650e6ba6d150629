/*
 * Shows a two-column grid of chat instruction items for one classify id, loaded through
 * AiChatTabViewModel and shown through AiChatTabAdapter, both handed to the layout by data
 * binding. The fragment's arguments choose the first query: with the search flag set, the stored
 * query text filters the list; otherwise an empty query is sent. The host can re-run a query with
 * startSearch or empty the list with clearSearch. A tap either passes the tapped item to an
 * external listener when the fragment sits in a dialog, or opens AiChatGptActivity with the item
 * as an extra.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiChatTabAdapter;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentAiChatTabBinding;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.fenmelor.calmevik.ui.chat.dialog.BottomSheetDialogAiChatSearch;
import com.fenmelor.calmevik.ui.chat.view_model.AiChatTabViewModel;
import com.calmevik.common.base.OnStartActivityListener;

import java.util.ArrayList;
import java.util.List;

public class AiChatTabFragment extends BaseFragment implements OnItemClickListener, OnStartActivityListener {

    private FragmentAiChatTabBinding binding;

    private AiChatTabViewModel viewModel;

    private AiChatTabAdapter mAdapter;

    /**
     * Read from the arguments in getIntent; decides whether item taps go to onStartAiChatListener
     * or start an activity.
     */
    private boolean isDialog;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_chat_tab;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
    }

    private void initBinding(View view) {
        binding = FragmentAiChatTabBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(AiChatTabViewModel.class);
        mAdapter = new AiChatTabAdapter();
        binding.setLifecycleOwner(this);
        // data binding variable ids: layout manager, view model, adapter
        binding.setVariable(28,new GridLayoutManager(getContext(),2));
        binding.setVariable(63,viewModel);
        binding.setVariable(1,mAdapter);
        mBinding = binding;
    }

    @Override
    protected void initData(Context view) {
        // Depends on initBinding having already created viewModel. The fragment must be created
        // with an arguments bundle, because a null getArguments() would throw here.
        getIntent();
        mAdapter.setOnItemClickListener(this);
    }

    private void getIntent() {
        // Bundle getters return false, 0 or null for missing keys, so a fragment without "search"
        // loads the unfiltered list for classifyId 0 unless the key is present.
        boolean search = getArguments().getBoolean("search");
        isDialog = getArguments().getBoolean("isDialog");
        if (search) {
            int classifyId = getArguments().getInt("classifyId");
            String content = getArguments().getString("queryName");
            viewModel.getChatgptInstructionClassifyList(classifyId, content);
        } else {
            int classifyId = getArguments().getInt("classifyId");
            viewModel.getChatgptInstructionClassifyList(classifyId,"");
        }
    }

    /**
     * Lets the host run a new query on the same view model, for example as search text changes.
     */
    public void startSearch(int classify, String s) {
        viewModel.getChatgptInstructionClassifyList(classify,s);
    }

    /**
     * Replaces the list with an empty one rather than re-querying; LiveData.setValue must be
     * called on the main thread.
     */
    public void clearSearch() {
        List<GetChatGptClassifyIdListResult.DataDTO> dataDTOS = new ArrayList<>();
        viewModel.commonList.setValue(dataDTOS);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (isDialog){
            // In dialog mode with no listener set, the tap is ignored.
            if (onStartAiChatListener != null){
                onStartAiChatListener.onStart(mAdapter.getData().get(position));
            }
        }else {
            GetChatGptClassifyIdListResult.DataDTO dataDTO = mAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), AiChatGptActivity.class);
            intent.putExtra("data",dataDTO);
            startActivity(intent);
        }
    }

    /**
     * Set by the host before taps arrive; stays null otherwise.
     */
    private BottomSheetDialogAiChatSearch.OnStartAiChatListener onStartAiChatListener;
    public void setOnStartAiChatListener(BottomSheetDialogAiChatSearch.OnStartAiChatListener onStartAiChatListener){
        this.onStartAiChatListener = onStartAiChatListener;
    }
}
