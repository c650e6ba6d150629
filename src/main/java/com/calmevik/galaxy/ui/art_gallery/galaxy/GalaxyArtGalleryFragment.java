/*
 * Shows the galaxy art gallery posts in a two-column staggered grid with pull-to-refresh and
 * load-more. GalaxyArtGalleryViewModel receives the column width, the adapter and the refresh and
 * load-more events. initData starts the first load. A tap opens the detail screen with the post's
 * position and tag "2", and the issue button opens the publish screen.
 */
package com.calmevik.galaxy.ui.art_gallery.galaxy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.calmevik.galaxy.databinding.FragmentArtGalleryBinding;
import com.calmevik.galaxy.ui.art_gallery.ArtGalleryDetailsActivity;
import com.calmevik.galaxy.ui.art_gallery.PublishArtGalleryActivity;
import com.calmevik.galaxy.ui.art_gallery.view_model.GalaxyArtGalleryViewModel;
import com.scwang.smart.drawable.ProgressDrawable;

public class GalaxyArtGalleryFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {
    private FragmentArtGalleryBinding binding;
    private ArtGalleryAdapter mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GalaxyArtGalleryViewModel viewModel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_art_gallery;
    }


    @Override
    protected void initView(View view) {
        initBinding(view);
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(Color.WHITE);
        binding.footer.setProgressDrawable(progressDrawable);

    }

    private void initBinding(View view) {
        binding = FragmentArtGalleryBinding.bind(view);
        // Column width is (screen width - 34 dp) / 2. For example, (1080 - 102) / 2 = 489 px when
        // 34 dp converts to 102 px.
        mAdapter = new ArtGalleryAdapter((int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f), true);
        binding.setAdapter(mAdapter);

        viewModel = new ViewModelProvider(this).get(GalaxyArtGalleryViewModel.class);
        viewModel.setWidth((int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f));
        binding.setVm(viewModel);
        // The layout binds this listener as its click handler.
        binding.setOnClick(onSingleClickListener);
        binding.setLifecycleOwner(this);
        // Refresh and load-more gestures are handled by the view model.
        binding.setOnRefreshLoadMoreListener(viewModel);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.setLayoutManager(staggeredGridLayoutManager);
        this.mBinding = binding;

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // The view model gets the adapter itself, rather than a select listener.
        viewModel.setAdapter(mAdapter);

    }

    OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Only the issue button opens the publish screen; other views bound to this handler do
            // nothing.
            if (v.getId() == R.id.txt_issue) {
                startActivity(new Intent(getActivity(), PublishArtGalleryActivity.class));
            }
        }
    };


    @Override
    protected void initData(Context context) {
        viewModel.loadData(false);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                            int position) {
        Intent intent = new Intent(getContext(), ArtGalleryDetailsActivity.class);
        ArtGalleryBean data = mAdapter.getData().get(position);
        // Position and tag "2" are stored on the bean passed to the detail screen.
        data.setPosition(position);
        data.setType("2");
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
