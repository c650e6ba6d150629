/*
 * Shows one page of galaxy art gallery posts in a two-column staggered grid, with refresh and
 * load-more turned off. initView binds the layout and view model, and initData requests page 1 and
 * pushes each commonList emission into the adapter. A tap opens the detail screen with the post's
 * position and tag "1". This fragment registers no EventBus subscriber and no select listener.
 */
package com.calmevik.galaxy.ui.art_gallery.galaxy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.ArtGalleryAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.databinding.FragmentChatArtGalleryBinding;
import com.calmevik.galaxy.ui.art_gallery.ArtGalleryDetailsActivity;
import com.calmevik.galaxy.ui.art_gallery.view_model.GalaxyArtGalleryViewModel;

public class HotGalaxyChatArtGalleryFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {
    private FragmentChatArtGalleryBinding binding;
    private ArtGalleryAdapter mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GalaxyArtGalleryViewModel viewModel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_chat_art_gallery;
    }


    @Override
    protected void initView(View view) {
        initBinding(view);


    }

    private void initBinding(View view) {
        binding = FragmentChatArtGalleryBinding.bind(view);
        // Column width is (screen width - 34 dp) / 2. For example, 489 px when the screen is 1080
        // px and 34 dp is 102 px.
        mAdapter = new ArtGalleryAdapter((int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f), true);
        binding.setAdapter(mAdapter);

        viewModel = new ViewModelProvider(this).get(GalaxyArtGalleryViewModel.class);
        // The view model gets the same column width as the adapter.
        viewModel.setWidth((int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f));
        binding.setVm(viewModel);
        // With both flags cleared and no refresh listener bound, the list stays on the first page.
        viewModel.enableLoadMore.set(false);
        viewModel.enableRefresh.set(false);
        binding.setLifecycleOwner(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.setLayoutManager(staggeredGridLayoutManager);
        this.mBinding = binding;

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void initData(Context context) {
        // Asks for page 1, then observes commonList; each emitted list replaces the adapter's data
        // through setNewInstance.
        viewModel.getPageData(1);
        viewModel.commonList.observe(this, pageList -> {

            mAdapter.setNewInstance(pageList);
        });

    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                            int position) {

        Intent intent = new Intent(getContext(), ArtGalleryDetailsActivity.class);
        ArtGalleryBean data = mAdapter.getData().get(position);
        // Position and tag "1" are stored on the bean sent to the detail screen.
        data.setPosition(position);
        data.setType("1");
        intent.putExtra("art_gallery_data", data);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                 int position) {
        if (view.getId() == R.id.iv_like || view.getId() == R.id.txt_zan_num) {
        }
    }
}
