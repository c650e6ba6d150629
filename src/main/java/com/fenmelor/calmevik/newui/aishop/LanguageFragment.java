/*
 * Shows the list of translation-language apps and opens a chat with the one tapped. initView binds
 * the layout, creates the view model, sets up the list, and reads the title and icon extras from
 * the hosting activity's intent. initData then requests the language list and observes it, so it
 * depends on the view model created in initView. Each tapped row's GptAppVOBean supplies the id,
 * background, welcome message and name for the chat screen, while the icon comes from the intent.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.GPTTranslateLanguageAdapter;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.GptAppVOBean;
import com.fenmelor.calmevik.databinding.FragmentLanguageBinding;
import com.fenmelor.calmevik.newui.chat.AiShopChatActivity;
import com.calmevik.common.base.OnClickEvent;

public class LanguageFragment extends BaseFragment {
    private FragmentLanguageBinding binding;
    private AiShopViewModel viewModel;
    private GPTTranslateLanguageAdapter mAdapter;

    private String title;
    private String icon;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_language;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        mAdapter = new GPTTranslateLanguageAdapter();
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(context));
        binding.rvLanguage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            goToAiChatActivity(mAdapter.getData().get(position).getGptAppVO());
        });
        title = getActivity().getIntent().getStringExtra("title");
        icon = getActivity().getIntent().getStringExtra("icon");
        binding.tvTitle.setText(title);
    }

    private void goToAiChatActivity(GptAppVOBean gptAppVOBean) {
        // The icon passed here is the one from the launching intent, not from the tapped app, and
        // the two false flags are the same for every language.
        AiShopChatActivity.goAiChatActivity(getActivity(), gptAppVOBean.getId(), gptAppVOBean.getBackgroundUrl(),icon, gptAppVOBean.getWelcomeMessage(),gptAppVOBean.getAppName(),false,false);

    }

    @Override
    protected void initData(Context mContext) {
        viewModel.getGptAppTranslationLanguageList();
        initObserver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initObserver() {
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed;
        // an empty result leaves the current rows in place.
        viewModel.mGptAppTranslationLanguageResultLiveData.observe(getViewLifecycleOwner(), s -> {
            if (!s.isEmpty()) {
                mAdapter.setList(s);
            }
        });
    }

    private void initBinding(View view) {
        binding = FragmentLanguageBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(AiShopViewModel.class);
    }

}
