/*
 * Hosts two child fragment tabs, AI chat and a dynamic feed, in one container. It switches between
 * them with hide and show in a child transaction and slides an indicator under the selected tab
 * label. initView binds the views and marks AI chat selected. initData shows tab 0 and, after
 * layout, stores each tab's indicator offset in mTab, which startTabTranslateAnimation reads. A
 * quick-question popup appears until the user picks a question once; that choice is saved through
 * DidoUserManager. Picking a question, or tapping ask, opens AiChatGptActivity with that question.
 */
package com.fenmelor.calmevik.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.bean.AiChatGuideBean;
import com.fenmelor.calmevik.databinding.FragmentChatBinding;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;
import com.fenmelor.calmevik.ui.chat.popupwindow.AskQuickQuestionPopupWindow;
import com.fenmelor.calmevik.ui.chat.view_model.ChatViewModel;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment {

    private FragmentChatBinding binding;
    private FragmentTransaction transaction;
    private AiChatFragment aiChatFragment;
    private RecommendCourseFragment recommendCourseFragment;
    private MineDynamicFragment mineDynamicFragment;

    private ChatViewModel viewModel;
    private MyOnClickEvent myOnClickEvent;
    /**
     * Indicator x offsets for tab 0 and tab 1, added by the runnable posted in initData. The list
     * is empty until that runnable runs.
     */
    private List<Float> mTab = new ArrayList<>();
    private int position;

    // 偏移动画
    private TranslateAnimation mTranslateAnimation;
    // 被选中的tab
    private int selectTabIndex = 0;
    //最后选择的tab
    private int lastTabIndex = 0;

    @Override
    protected void initView(View view) {
        initBinding(view);
        initFirst();
    }

    private void initFirst() {
        aiChatGuideBean = DidoUserManager.getInstance().getAiChatGuideBean();
        // The popup appears only while the guide flag is unset. It is posted so that txtAsk has
        // been laid out before the popup anchors.
        if (!aiChatGuideBean.isClickQuickAskQuestion()) {
            binding.txtAsk.post(() -> {
                showAskQuickQuestionPopupWindow();
            });
        }
    }

    private void initBinding(View view) {
        binding = FragmentChatBinding.bind(view);
        binding.setLifecycleOwner(this);
        mBinding = binding;
        myOnClickEvent = new MyOnClickEvent();
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        binding.setVariable(38, myOnClickEvent);
        binding.setVariable(63, viewModel);
        // Starts with the AI chat flag selected, matching the selectedFragment(0) call in
        // initData.
        viewModel.txtAiChatSelected.set(true);
        viewModel.txtMineDynamicSelected.set(false);
        initTabSelector(true, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    AiChatGuideBean aiChatGuideBean;
    AskQuickQuestionPopupWindow askQuickQuestionPopupWindow;

    private void showAskQuickQuestionPopupWindow() {
        if (askQuickQuestionPopupWindow == null) {
            // Built once, anchored to txtLocation with 48dp converted to pixels, and reused on
            // later calls.
            askQuickQuestionPopupWindow = new AskQuickQuestionPopupWindow(getActivity(), binding.txtLocation, AppUtil.dp2px(getContext(), 48));
            askQuickQuestionPopupWindow.setOnConfirmStringListener(data -> {
                goToChat((String) data);
                // The flag is saved after a question is picked, so the popup is not shown
                // automatically again.
                aiChatGuideBean.setClickQuickAskQuestion(true);
                DidoUserManager.getInstance().saveAiChatGuideBean(aiChatGuideBean);
            });
        }
        askQuickQuestionPopupWindow.showPopupWindow();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData(Context context) {
        // This runs before mTab is filled, but index 0 equals lastTabIndex 0, so
        // startTabTranslateAnimation never reads the empty list.
        selectedFragment(0);
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {

                // Centres the indicator under the label: label x 40, width 100, indicator width 20
                // gives 40 + 50 - 10 = 80. Both widths are halved with integer division first, so
                // a width of 101 counts as 50.
                float position = binding.txtAiChat.getX() + (binding.txtAiChat.getWidth() / 2) - (binding.viewIndex.getWidth() / 2);
                mTab.add(position);

                // A zero-duration animation with fillAfter snaps the indicator to tab 0 without
                // visible motion. The view's layout position does not change; only its drawn
                // offset does. That is why later animations start from the stored absolute
                // offsets.
                mTranslateAnimation = new TranslateAnimation(0, position, 0, 0);
                mTranslateAnimation.setFillAfter(true);
                mTranslateAnimation.setDuration(0);
                binding.viewIndex.startAnimation(mTranslateAnimation);

                // Tab 1's offset is computed the same way and stored at index 1.
                position = binding.txtMineDynamic.getX() + (binding.txtMineDynamic.getWidth() / 2) - (binding.viewIndex.getWidth() / 2);
                mTab.add(position);
            }
        });

    }

    private void goToChat(String question) {
        GetChatGptClassifyIdListResult.DataDTO dataDTO = new GetChatGptClassifyIdListResult.DataDTO();
        dataDTO.setType(1);
        dataDTO.setId(1);
        dataDTO.setExtrasQuestion(question);
        Intent intent = new Intent(getContext(), AiChatGptActivity.class);
        intent.putExtra("data", dataDTO);
        startActivity(intent);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.txt_ai_chat:
                    selectedFragment(0);
                    initTabSelector(true, false);
                    break;
                case R.id.txt_recommend_course:
                    // The recommend-course tab only shows a toast and switches nothing.
                    ToastUtils.show(getString(R.string.please_look_forward_to));
                    break;
                case R.id.txt_mine_dynamic:
                    selectedFragment(1);
                    initTabSelector(false, true);
                    break;
                case R.id.iv_subscribe:
                    if (aiChatFragment != null) {
                        // The chat fragment's keyboard is hidden before the subscription screen
                        // opens.
                        aiChatFragment.hideSoft();
                    }
                    Intent intent = new Intent(getActivity(), AiChatSubscriptionCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.txt_ask:
                    // An empty question opens the chat with nothing pre-filled.
                    goToChat("");
                    break;
            }
        }
    }

    /**
     * 移动小标
     *
     * @param selectTabIndex tab下标
     */
    private void startTabTranslateAnimation(int selectTabIndex) {
        this.selectTabIndex = selectTabIndex;
        // Selecting the current tab does nothing. Otherwise the indicator moves over 400 ms from
        // the last tab's offset to the new one and stays there through fillAfter. Both indexes
        // must already be in mTab, so this needs initData's posted runnable to have run.
        if (selectTabIndex != lastTabIndex) {
            float selectPosition = mTab.get(lastTabIndex);
            float position = mTab.get(this.selectTabIndex);
            mTranslateAnimation = new TranslateAnimation(selectPosition, position, 0, 0);
            mTranslateAnimation.setFillAfter(true);
            mTranslateAnimation.setDuration(400);
            binding.viewIndex.startAnimation(mTranslateAnimation);

            lastTabIndex = this.selectTabIndex;
        }
    }

    /**
     * Fragments are first looked up by tag, so children already held by the fragment manager, for
     * example after state restore, are reused instead of added twice. Every existing child is then
     * hidden, and the chosen one is added or shown. A dynamic-feed fragment that is shown again is
     * also refreshed through getData; a newly added one is not.
     */
    private void selectedFragment(int index) {

        this.position = index;
        startTabTranslateAnimation(index);

        transaction = getChildFragmentManager().beginTransaction();
        if (aiChatFragment == null) {
            aiChatFragment = (AiChatFragment) getChildFragmentManager().findFragmentByTag("ai_chat");
        }
        if (mineDynamicFragment == null) {
            mineDynamicFragment = (MineDynamicFragment) getChildFragmentManager().findFragmentByTag("mine_dynamic");
        }
        hideFragment();
        switch (index) {
            case 0:
                if (aiChatFragment == null) {
                    aiChatFragment = new AiChatFragment();
                    transaction.add(R.id.fl_container, aiChatFragment, "ai_chat");
                } else {
                    transaction.show(aiChatFragment);
                }
                break;
            case 1:
                if (mineDynamicFragment == null) {
                    mineDynamicFragment = new MineDynamicFragment();
                    transaction.add(R.id.fl_container, mineDynamicFragment, "mine_dynamic");
                } else {
                    transaction.show(mineDynamicFragment);
                    mineDynamicFragment.getData();
                }
                break;
        }
        // Lets the switch commit even after state has been saved, at the cost of possibly losing
        // it on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every non-null child in the open transaction and closes the chat fragment's keyboard.
     * It must be called after transaction is begun.
     */
    private void hideFragment() {
        if (aiChatFragment != null) {
            transaction.hide(aiChatFragment);
            aiChatFragment.hideSoft();
        }
        if (recommendCourseFragment != null) {
            transaction.hide(recommendCourseFragment);
        }
        if (mineDynamicFragment != null) {
            transaction.hide(mineDynamicFragment);
        }
    }

    /**
     * Callers pass opposite values, so exactly one of the two view-model flags is true.
     */
    private void initTabSelector(boolean ivChatSelected, boolean ivChatRecommendSelected) {
        viewModel.txtAiChatSelected.set(ivChatSelected);
        viewModel.txtMineDynamicSelected.set(ivChatRecommendSelected);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
