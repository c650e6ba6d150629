/*
 * Shows the health group of the life-explore response as a vertical list and opens the AI chat
 * screen for the tapped entry. initView binds the layout, creates a LifeVM scoped to this fragment
 * and installs the adapter. initData then starts the request and observes healthListLiveData, so
 * initView must run first because viewModel and mAdapter are both set there.
 */
package com.fenmelor.calmevik.newui.aishop.life;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.GptAppVOBean;
import com.fenmelor.calmevik.databinding.FragmentLifeListShowBinding;
import com.fenmelor.calmevik.network.result.GetGPTAppListResult;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;

public class HealthTipsFragment extends BaseFragment {

    private FragmentLifeListShowBinding binding;
    private LifeVM viewModel;
    private LifeSuggestAdapter mAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_life_list_show;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        mAdapter = new LifeSuggestAdapter();
        binding.recy.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recy.setAdapter(mAdapter);
        // A tap copies the tapped entry's fields into a new GptAppVOBean and hands it to
        // AiShopChatActivity, with the avatar URL also passed on its own. Any exception thrown
        // while reading or copying the entry is caught and only logged, so a mismatched server
        // item leaves the user on this list instead of crashing the app.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    GetGPTAppListResult.DataBean.GptAppListBean tempBean = mAdapter.getData().get(position);
                    GptAppVOBean bean = new GptAppVOBean();
                    bean.setId(tempBean.getId());
                    bean.setAvatarUrl(tempBean.getAvatarUrl());
                    bean.setAppName(tempBean.getAppName());
                    bean.setWelcomeMessage(tempBean.getWelcomeMessage());
                    bean.setOpeningGreeting1(tempBean.getOpeningGreeting1());
                    bean.setOpeningGreeting2(tempBean.getOpeningGreeting2());
                    bean.setOpeningGreeting3(tempBean.getOpeningGreeting3());
                    bean.setBackgroundUrl(tempBean.getBackgroundUrl());
                    bean.setSupportImageRecognition(tempBean.getSupportImageRecognition());
                    bean.setDisclaimer(tempBean.getDisclaimer());
                    goToAiChatActivity(bean, tempBean.getAvatarUrl());
                } catch (Exception e) {
                    LogUtil.e("服务端返回数据不匹配：" + e.getMessage());
                }
            }
        });
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            v.getId();
        }
    };

    @Override
    protected void initData(Context context) {
        initObserver();
        getIntent();
    }

    private void getIntent() {

    }


    private void initObserver() {
        // The request fills both lackTestExploreListLiveData and healthListLiveData of this
        // fragment's own LifeVM; only the second, built from response entry 1, is observed here.
        viewModel.getLifeExploreList();
        viewModel.healthListLiveData.observe(this, bean -> {
            // Null values are ignored, so the adapter keeps whatever list it already shows.
            if (bean == null) {
                return;
            }
            // setList replaces the adapter's whole data set with this group's apps.
            mAdapter.setList(bean.getGptAppList());
        });
    }

    private void initBinding(View view) {
        binding = FragmentLifeListShowBinding.bind(view);
        // ViewModelProvider(this) scopes the LifeVM to this fragment, so it is not shared with
        // LuckTestFragment and each fragment sends its own request.
        viewModel = new ViewModelProvider(this).get(LifeVM.class);
    }


    private void goToAiChatActivity(GptAppVOBean gptAppVOBean, String uri) {
        AiShopChatActivity.goAiChatActivity(getActivity(), uri, false, false, gptAppVOBean);
    }
}
