/*
 * Shows the same recommended-tutorial list as CalmevikAiRecommendCourseFragment, reusing its
 * layout and adapter but loading from GalaxyRecommendCourseViewModel. initView binds the list and
 * view model and installs the scroll listener, initData loads the data, and a tap opens
 * CalmevikAiRecommendCourseDetailActivity with the tapped bean. Unlike that fragment, it does not
 * register with the event bus, so it has no handler for events 90001 or 90004.
 */
package com.calmevik.galaxy.ui.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.util.AppUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AiChatRecommendCourseAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiRecommendCourseBinding;
import com.calmevik.galaxy.ui.course.view_model.GalaxyRecommendCourseViewModel;

import eightbitlab.com.blurview.RenderScriptBlur;

public class CalmevikGalaxyAiRecommendCourseFragment extends BaseFragment implements ConsecutiveScrollerLayout.OnScrollChangeListener, OnItemClickListener {
    private FragmentCalmevikAiRecommendCourseBinding binding;
    private AiChatRecommendCourseAdapter mAdapter;
    private GalaxyRecommendCourseViewModel viewModel;
    /**
     * Scroll threshold in pixels taken from AppUtil.dp2px for 10; the blur view shows once scrollY
     * reaches it.
     */
    private float height;
    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_recommend_course;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentCalmevikAiRecommendCourseBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AiChatRecommendCourseAdapter();
        binding.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        viewModel = new ViewModelProvider(this).get(GalaxyRecommendCourseViewModel.class);
        binding.setVm(viewModel);
        // Refresh and load-more gestures go straight to the view model.
        binding.setOnRefreshLoadMoreListener(viewModel);
        mBinding = binding;
        height = AppUtil.dp2px(getActivity(),10);
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this);
    }

    @Override
    protected void initData(Context context) {
        // Uses the view model created in initView, so initView must have run first.
        viewModel.loadData(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBlurView();
    }

    /**
     * Sets blurView to blur the activity's content root at radius 20, clearing each frame with the
     * decor view's background.
     */
    private void initBlurView(){
        final float radius = 20f;

        final View decorView = getActivity().getWindow().getDecorView();
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
//Activity的根视图
        final Drawable windowBackground = decorView.getBackground();

        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(radius);
    }

    @Override
    public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
        // Hides the blur near the top and shows it past the threshold. For example, with a 30 px
        // threshold, scrollY 10 hides it and 45 shows it. Other visibility values, such as
        // INVISIBLE, are left unchanged.
        if(scrollY < height){
            if(binding.blurView.getVisibility() == View.VISIBLE){
                binding.blurView.setVisibility(View.GONE);
            }
        }else{
            if(binding.blurView.getVisibility() == View.GONE){
                binding.blurView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @param position 下标
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(getContext(), CalmevikAiRecommendCourseDetailActivity.class);
        AiTutorialBean mAiTutorialBean = mAdapter.getData().get(position);
        // Stores the adapter position on the bean; the detail activity posts it in event 90001,
        // but this fragment does not subscribe to that event.
        mAiTutorialBean.setIndex(position);
        // The detail activity reads the bean back using this same key.
        intent.putExtra("ai_tutorial_data", mAiTutorialBean);
        startActivity(intent);
    }
}
