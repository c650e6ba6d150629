/*
 * Shows the media-expert app list as a standalone screen with a title and back button, and opens
 * the AI chat screen for the tapped entry. initView binds the layout, creates a fragment-scoped
 * LifeVM and installs the adapter and listeners. initData then reads the title from the host
 * activity's intent and starts the media-expert request, so it must run after initView. Results
 * reach the list through mediaExpertListLiveData.
 */
package com.fenmelor.calmevik.newui.aishop.life;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.GptAppVOBean;
import com.fenmelor.calmevik.databinding.FragmentWeMediaSuggestBinding;
import com.fenmelor.calmevik.network.result.GetGPTAppListResult;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;

public class WeMediaSuggestFragment extends BaseFragment {

    private FragmentWeMediaSuggestBinding binding;
    private LifeVM viewModel;
    private LifeSuggestAdapter mAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_we_media_suggest;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        mAdapter = new LifeSuggestAdapter();
        binding.recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recy.setAdapter(mAdapter);
        // On a tap, the entry at that position is copied into a GptAppVOBean and sent to
        // AiShopChatActivity along with its avatar URL. Any exception during this is caught and
        // only logged, so the screen stays open.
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

        // The back button goes through onClickEvent, which finishes the host activity when the
        // clicked view is iv_back.
        binding.ivBack.setOnClickListener(onClickEvent);
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                getActivity().finish();
            }
        }
    };

    @Override
    protected void initData(Context context) {
        initObserver();
        getIntent();
    }

    private void getIntent() {
        Intent intent = getActivity().getIntent();
        // The title comes from the "title" extra of the activity's launch intent; without that
        // extra getStringExtra returns null and the TextView shows empty text.
        String title = intent.getStringExtra("title");
        binding.tvTitle.setText(title);
    }


    private void initObserver() {
        // The request posts only entry 0 of the response data into mediaExpertListLiveData, which
        // is observed next with this fragment as lifecycle owner.
        viewModel.getMediaExpertList();
        viewModel.mediaExpertListLiveData.observe(this, bean -> {
            // Null is skipped so the list already shown stays as it is.
            if (bean == null) {
                return;
            }
            mAdapter.setList(bean.getGptAppList());
        });
    }

    private void initBinding(View view) {
        binding = FragmentWeMediaSuggestBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(LifeVM.class);
    }


    private void goToAiChatActivity(GptAppVOBean gptAppVOBean, String uri) {
        AiShopChatActivity.goAiChatActivity(getActivity(), uri, false, false, gptAppVOBean);
    }
}
