/*
 * Shows a two-column staggered grid of art gallery posts where the user can open a post's detail
 * screen, like or unlike it, or open the publish screen. initView binds the layout, wires the
 * adapter to ArtGalleryViewModel and registers for EventBus messages, which onDestroy unregisters;
 * initData then starts the first load. Like changes come back from the view model through
 * onSelectClick, or from the detail screen as a 90002 message; both end by redrawing just the
 * affected row if it is on screen. A blur layer is kept hidden until the scroll offset reaches a
 * 10 dp threshold.
 */
package com.calmevik.galaxy.ui.art_gallery.calmevik;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnSelectListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ZanUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.ArtGalleryAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.databinding.FragmentCalmevikArtGalleryBinding;
import com.calmevik.galaxy.ui.art_gallery.ArtGalleryDetailsActivity;
import com.calmevik.galaxy.ui.art_gallery.PublishArtGalleryActivity;
import com.calmevik.galaxy.ui.art_gallery.view_model.ArtGalleryViewModel;
import com.scwang.smart.drawable.ProgressDrawable;

import eightbitlab.com.blurview.RenderScriptBlur;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalmevikArtGalleryFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener,
        ConsecutiveScrollerLayout.OnScrollChangeListener, OnSelectListener {
    private FragmentCalmevikArtGalleryBinding binding;
    private ArtGalleryAdapter mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Owns the list data and the like requests; it is scoped to this fragment through
     * ViewModelProvider(this).
     */
    private ArtGalleryViewModel viewModel;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_art_gallery;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(Color.WHITE);
        binding.footer.setProgressDrawable(progressDrawable);

        // Vertical scroll changes of the outer scroller go to onScrollChange, which shows or hides
        // the blur layer.
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this);

        binding.ivArtGalleryPublish.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(getContext(), PublishArtGalleryActivity.class));
            }
        });

        // The registration made here is undone in onDestroy, so onMessage receives events for this
        // fragment's whole life.
        EventBusUtil.register(this);

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void initBinding(View view) {
        binding = FragmentCalmevikArtGalleryBinding.bind(view);
        // Each column is half the screen width left after 34 dp is taken out. For example, on a
        // 1080 px screen where 34 dp converts to 102 px, the width is (1080 - 102) / 2 = 489 px.
        mAdapter = new ArtGalleryAdapter((int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f), false);
        binding.setAdapter(mAdapter);

        viewModel = new ViewModelProvider(this).get(ArtGalleryViewModel.class);

        // The view model gets the same column width as the adapter, so both size items alike.
        viewModel.setWidth((int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f));

        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        // Pull-to-refresh and load-more events from the layout go straight to the view model, not
        // to this fragment.
        binding.setOnRefreshLoadMoreListener(viewModel);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.setLayoutManager(staggeredGridLayoutManager);
        // Passes the binding up to the BaseFragment field.
        this.mBinding = binding;

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Lets the view model call onSelectClick to redraw a single row after a like changes.
        viewModel.setOnSelectListener(this);
    }

    @Override
    protected void initData(Context context) {

        viewModel.loadData(false);

    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                            int position) {
        Intent intent = new Intent(getContext(), ArtGalleryDetailsActivity.class);
        // The row's position and the list tag "2" are written onto the bean before it goes to the
        // detail screen. The 90002 reply carries them back, so onMessage can find the right list
        // and row.
        ArtGalleryBean data = mAdapter.getData().get(position);
        data.setPosition(position);
        data.setType("2");
        intent.putExtra("art_gallery_data", data);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                 int position) {

        // The like icon and the like count both toggle the like.
        if (view.getId() == R.id.iv_like || view.getId() == R.id.txt_zan_num) {
            ArtGalleryBean data = mAdapter.getData().get(position);
            if (data.isLiked()) {
                // The flag passed is the inverse of the current state: 0 for a liked post and 1
                // for one not yet liked.
                viewModel.toggleArtGalleryThumb(data.getId(), 0, position);
            } else {
                viewModel.toggleArtGalleryThumb(data.getId(), 1, position);
            }
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists; it needs binding, which initView has already set.
        initBlurView();
    }

    private void initBlurView() {
        final View decorView = getActivity().getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        final Drawable windowBackground = decorView.getBackground();

        // The blur threshold in pixels. It stays 0 until this line runs, so before then every
        // offset shows the blur.
        height = AppUtil.dp2px(getActivity(), 10);

        // Blurs the activity's content root at radius 20, drawing the window background first on
        // each frame.
        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    private float height;

    /**
     * The scrollY parameter hides the field of the same name. With a threshold of 30 px, an offset
     * of 20 hides the blur and 45 shows it. The visibility checks avoid setting the same state
     * again.
     */
    @Override
    public void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState) {
        if (scrollY < height) {
            if (binding.blurView.getVisibility() == View.VISIBLE) {
                binding.blurView.setVisibility(View.GONE);
            }
        } else {

            if (binding.blurView.getVisibility() == View.GONE) {
                binding.blurView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A running total of RecyclerView scroll deltas used by onScrollListener below.
     */
    int scrollY;
    /**
     * Builds its own offset by summing dy values, then applies the same threshold as
     * onScrollChange.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            scrollY += dy;
            // The absolute value makes a negative total count like a positive one, so -40 with a
            // 30 px threshold shows the blur.
            if (Math.abs(scrollY) < height) {
                if (binding.blurView.getVisibility() == View.VISIBLE) {
                    binding.blurView.setVisibility(View.GONE);
                }
            } else {

                if (binding.blurView.getVisibility() == View.GONE) {
                    binding.blurView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    /**
     * 接受消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap event) {
        // Event 90000 starts the same load as initData.
        if (event.getEventCode() == 90000) {
            viewModel.loadData(false);
        }  else if (event.getEventCode() == 90002) {
            ArtGalleryBean bean = (ArtGalleryBean) event.getObject();
            // Only the list that opened the detail screen applies the change.
            if (!"2".equals(bean.getType())) {
                return;
            }
            // Uses the position stamped in onItemClick to find the view model's copy of the item.
            // It then copies the liked flag and count onto that copy.
            ArtGalleryBean bean1 = (ArtGalleryBean) viewModel.mCommonList.getValue().get(bean.getPosition());
            bean1.setLiked(bean.isLiked());
            bean1.setLikeCount(bean.getLikeCount());
            // Redraws the row from the adapter's data at that position.
            onSelectClick(bean.getPosition());
        }else if (event.getEventCode()==90003){
            viewModel.loadData(false);
            // Event 90003 reloads the data and scrolls the outer layout back to vTop.
            binding.scrollerLayout.scrollToChild(binding.vTop);
        }
    }

    @Override
    public void onSelectClick(int position) {
        // Returns null when the row is not laid out, so off-screen rows are skipped here.
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder!=null) {
            TextView txt_zan = viewHolder.itemView.findViewById(R.id.txt_zan_num);
            AppCompatImageView iv_like = viewHolder.itemView.findViewById(R.id.iv_like);
            ArtGalleryBean data = mAdapter.getData().get(position);
            // A count of 0 or less shows a single space. Any positive count is formatted by
            // ZanUtil.
            if (data.getLikeCount() > 0) {
                txt_zan.setText(ZanUtil.formatZan(data.getLikeCount()));
            } else {
                txt_zan.setText(" ");
            }
            iv_like.setSelected(data.isLiked());
        }
    }
}
