/*
 * Shows a vertical list of extra features supplied by a view model, and opens a different screen
 * for each tapped item depending on its numeric id. initView builds the list, adapter and click
 * handling. initData then creates the view model, observes its list LiveData and fires two
 * requests: one for the role used by item 1 and one for the list itself. The list observer calls
 * adapter.setList, so it relies on the adapter already having been created in initView.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentAiMoreFunctionBinding;
import com.fenmelor.calmevik.network.result.ChatRoleListResult;
import com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.galaxy.ui.chat.AiChatModelListActivity;

/**
 * 文件描述：更多功能列表页面
 */
public class AiMoreFunctionFragment extends BaseFragment {

    private FragmentAiMoreFunctionBinding binding;
    private AiMoreFunctionAdapter adapter;
    private AiMoreFunctionViewModel viewModel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_ai_more_function;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentAiMoreFunctionBinding.bind(view);
        mBinding = binding;

        // 绑定返回按钮
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Closes the whole host activity rather than popping only this fragment.
                requireActivity().finish();
            }
        });

        adapter = new AiMoreFunctionAdapter();
        binding.rvMoreFunction.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMoreFunction.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the outer adapter field through AiMoreFunctionFragment.this, because the
                // callback parameter named adapter shadows it.
                AiMoreFunctionAdapter.MoreFunctionItem item = AiMoreFunctionFragment.this.adapter.getItem(position);
                if (item != null) {
                    goTagViewById(item);
                }
            }
        });
    }

    @Override
    protected void initData(Context activity) {
        // Scoping to this fragment lets the view model and its loaded data survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(AiMoreFunctionViewModel.class);
        // Observing with the view lifecycle removes the observer when the view is destroyed; each
        // emission replaces the whole list.
        viewModel.getMoreFunctionsLiveData().observe(getViewLifecycleOwner(), list -> adapter.setList(list));
        // The role is fetched up front so a tap on item 1 can read it synchronously from LiveData.
        viewModel.loadEnglishStudyRole();
        viewModel.loadMoreFunctions();
    }

    private void goTagViewById(AiMoreFunctionAdapter.MoreFunctionItem item) {
        // Every branch needs an activity to start from, so a detached fragment ignores the tap.
        if (getActivity() == null) return;
        switch (item.id) {
            case 1://英语口语陪练
                // If the role request has not succeeded yet, this value is null and the tap only
                // logs an error.
                ChatRoleListResult.DataBean dataBean = viewModel.getEnglishStudyRoleBean().getValue();
                if (dataBean == null) {
                    LogUtil.e("英语口语陪练角色加载失败");
                    return;
                }
                AiRoleChatActivity.goAiRoleChatActivity(getActivity(), dataBean, true);
                break;
            case 2:
                Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                // fragment_tag tells FragmentContentActivity which page to host; each case passes
                // its own number.
                intent.putExtra("fragment_tag", 14);
                startActivity(intent);
                break;
            case 3:
                Bundle myAudioBundle = new Bundle();
                // The title and icon are passed through a Bundle; icon is empty for items built by
                // convertData.
                myAudioBundle.putString("title", item.title);
                myAudioBundle.putString("icon", item.icon);
                myAudioBundle.putInt("fragment_tag", 4);
                Intent myAudioIntent = new Intent(getActivity(), FragmentContentActivity.class);
                myAudioIntent.putExtras(myAudioBundle);
                startActivity(myAudioIntent);
                break;
            case 4:
                Intent roleChatIntent = new Intent(getActivity(), FragmentContentActivity.class);
                roleChatIntent.putExtra("title", item.title);
                roleChatIntent.putExtra("fragment_tag", 15);
                startActivity(roleChatIntent);
                break;
            case 5:
                Intent fullIntent = new Intent(getActivity(), FragmentContentActivity.class);
                fullIntent.putExtra("fragment_tag", 13);
                startActivity(fullIntent);
                break;
            case 6://AI 聊天
                // Sends an analytics event before opening the AI chat model list.
                UmengManageUtil.sendEvent(requireContext(), "Home_AI_tag_click", "AI新模型（非首页）");
                Intent aiIntent = new Intent(requireActivity(), AiChatModelListActivity.class);
                startActivity(aiIntent);
                break;
            // Ids not listed above do nothing.
            default:
                break;
        }
    }
}
