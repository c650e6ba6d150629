/*
 * Lists recommended AI tutorials from RecommendCourseViewModel in a refreshable list, opens the
 * detail activity on tap and shows a blur bar once the page scrolls. initView binds the layout,
 * adapter and view model, registers with the event bus and sets the scroll listener; initData then
 * loads the data. Tapping a row stores its position on the bean, so the detail screen can post
 * event 90001 back with that index. onMessage then flips the favorite status of the same row.
 * Event 90004 reloads the list and scrolls back to the top view.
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
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AiChatRecommendCourseAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiRecommendCourseBinding;
import com.calmevik.galaxy.ui.course.view_model.RecommendCourseViewModel;

import eightbitlab.com.blurview.RenderScriptBlur;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikAiRecommendCourseFragment extends BaseFragment implements ConsecutiveScrollerLayout.OnScrollChangeListener, OnItemClickListener {
    private FragmentCalmevikAiRecommendCourseBinding binding;
    private AiChatRecommendCourseAdapter mAdapter;
    private RecommendCourseViewModel viewModel;
    /**
     * Scroll threshold in pixels; below it the blur view is hidden.
     */
    private float height;
    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_recommend_course;
    }

    @Override
    protected void initView(View view) {
        // Paired with unRegister in onDestroy; events 90001 and 90004 reach onMessage only while
        // registered.
        EventBusUtil.register(this);
        binding = FragmentCalmevikAiRecommendCourseBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AiChatRecommendCourseAdapter();
        binding.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        viewModel = new ViewModelProvider(this).get(RecommendCourseViewModel.class);
        binding.setVm(viewModel);
        // The view model itself receives the pull-to-refresh and load-more callbacks.
        binding.setOnRefreshLoadMoreListener(viewModel);
        mBinding = binding;
        // The result of AppUtil.dp2px for 10, used as the threshold in onScrollChange.
        height = AppUtil.dp2px(getActivity(),10);
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this);
    }

    @Override
    protected void initData(Context context) {
        viewModel.loadData(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBlurView();
    }

    /**
     * Blurs the activity's content root under blurView at radius 20, clearing each frame with the
     * window background; binding must already be set by initView.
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
        // If height is 30, scrollY 29 hides the blur view and 30 shows it. The visibility checks
        // avoid repeated updates on every scroll event.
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
        // The detail activity sends this index back in event 90001, so it must remain the row's
        // adapter position.
        mAiTutorialBean.setIndex(position);
        intent.putExtra("ai_tutorial_data", mAiTutorialBean);
        startActivity(intent);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap messageEvent){
        switch (messageEvent.getEventCode()){
            case 90001:
                // The payload is the Integer index set in onItemClick and is used directly as an
                // adapter position.
                Integer index =(Integer) messageEvent.getObject();
                AiTutorialBean mAiTutorialBean = mAdapter.getData().get(index);
                // The same flip as in the detail activity: 0 becomes 1 and any other value becomes
                // 0, keeping this row in step with the detail screen.
                if (mAiTutorialBean.getFavoritesStatus() == 0) {
                    mAiTutorialBean.setFavoritesStatus(1);
                }else{
                    mAiTutorialBean.setFavoritesStatus(0);
                }
                break;
            case 90004:
                // Reloads through the view model, then scrolls the consecutive scroller back to
                // vTop.
                viewModel.loadData(false);
                binding.scrollerLayout.scrollToChild(binding.vTop);
                break;
        }
    }
}
