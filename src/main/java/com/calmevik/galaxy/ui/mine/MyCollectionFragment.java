/*
 * Lists the user's collected AI tutorials with pull-to-refresh and load-more driven by
 * MyCollectionViewModel, which the layout binds as both data source and listener. Tapping a row
 * opens the tutorial detail screen with the row's bean. EventBus messages keep the list in step:
 * 90001 flips the favorite flag of the bean at the given position, and 90004 reloads from the
 * start and scrolls to the top.
 */
package com.calmevik.galaxy.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.AiChatRecommendCourseAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.AiTutorialBean;
import com.calmevik.galaxy.databinding.FragmentMyCollectionBinding;
import com.calmevik.galaxy.ui.course.CalmevikAiRecommendCourseDetailActivity;
import com.calmevik.galaxy.ui.mine.view_model.MyCollectionViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionFragment extends BaseFragment implements OnItemClickListener {

    private FragmentMyCollectionBinding binding;
    private AiChatRecommendCourseAdapter mAdapter;
    private MyCollectionViewModel viewModel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentMyCollectionBinding.bind(view);
        mBinding = binding;
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AiChatRecommendCourseAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.setAdapter(mAdapter);
        viewModel = new ViewModelProvider(this).get(MyCollectionViewModel.class);
        binding.setVm(viewModel);
        // The view model itself handles refresh and load-more gestures from the layout.
        binding.setOnRefreshLoadMoreListener(viewModel);
        EventBusUtil.register(this);
    }

    @Override
    protected void initData(Context context) {
        // The first load calls loadData with false, the same call used by the 90004 reload.
        viewModel.loadData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(getContext(), CalmevikAiRecommendCourseDetailActivity.class);
        AiTutorialBean bean = mAdapter.getData().get(position);
        // Stores the row's list position in the bean before it goes to the detail screen.
        bean.setIndex(position);
        intent.putExtra("ai_tutorial_data", bean);
        startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 90001:
                // the event carries the adapter position whose favorite state flipped
                Integer object = (Integer) message.getObject();
                AiTutorialBean bean = mAdapter.getData().get(object);
                // Status 0 becomes 1, and any other value becomes 0. Only the bean in the adapter
                // data is changed here.
                if (bean.getFavoritesStatus() == 0) {
                    bean.setFavoritesStatus(1);
                } else {
                    bean.setFavoritesStatus(0);
                }
                break;
            case 90004:
                viewModel.loadData(false);
                // Returns the list to its first row after the reload is requested.
                binding.recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }
}
