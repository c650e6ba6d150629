/*
 * Shows the popular art gallery posts in a two-column staggered grid. It loads one page from
 * PopularArtGalleryViewModel, with refresh and load-more both turned off. initData requests page 1
 * and observes commonList, replacing the adapter's data on each emission. Taps open the detail
 * screen tagged "1", and like taps go to the view model. Like results come back through
 * onSelectClick or a 90002 event and redraw only the visible row; a 90003 event reloads.
 */
package com.calmevik.galaxy.ui.art_gallery.calmevik;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.base.OnSelectListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ZanUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.ArtGalleryAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.databinding.FragmentChatArtGalleryBinding;
import com.calmevik.galaxy.ui.art_gallery.ArtGalleryDetailsActivity;
import com.calmevik.galaxy.ui.art_gallery.view_model.PopularArtGalleryViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotChatArtGalleryFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener, OnSelectListener {
    private FragmentChatArtGalleryBinding binding;
    private ArtGalleryAdapter mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private PopularArtGalleryViewModel viewModel;
    @Override
    protected int layoutId() {
        return R.layout.fragment_chat_art_gallery;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        // Registered here and unregistered in onDestroy; messages are delivered on the main
        // thread.
        EventBusUtil.register(this);
    }

    private void initBinding(View view) {
        binding = FragmentChatArtGalleryBinding.bind(view);
        // Column width is (screen width - 34 dp) / 2. For a 1080 px screen where 34 dp is 102 px,
        // that gives 489 px.
        mAdapter = new ArtGalleryAdapter((int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f), true);
        binding.setAdapter(mAdapter);

        viewModel = new ViewModelProvider(this).get(PopularArtGalleryViewModel.class);
        binding.setVm(viewModel);
        // Both flags are cleared, and no refresh listener is bound, so this list shows one fixed
        // page.
        viewModel.enableLoadMore.set(false);
        viewModel.enableRefresh.set(false);
        binding.setLifecycleOwner(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.setLayoutManager(staggeredGridLayoutManager);
        this.mBinding = binding;

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Lets the view model call onSelectClick when a like changes.
        viewModel.setOnSelectListener(this);
    }

    @Override
    protected void initData(Context context) {
        // Requests page 1; the observer below then pushes each list it receives into the adapter.
        viewModel.getPageData(1);
        viewModel.commonList.observe(this, pageList -> {

            // setNewInstance replaces the adapter's data with the emitted list as a whole.
            mAdapter.setNewInstance(pageList);
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                            int position) {

        Intent intent = new Intent(getContext(), ArtGalleryDetailsActivity.class);
        ArtGalleryBean data = mAdapter.getData().get(position);
        // Position and tag "1" travel to the detail screen and come back in the 90002 event, so
        // the change reaches this list's row.
        data.setPosition(position);
        data.setType("1");
        intent.putExtra("art_gallery_data", data);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                 int position) {
        if (view.getId() == R.id.iv_like || view.getId() == R.id.txt_zan_num) {
            ArtGalleryBean data = mAdapter.getData().get(position);
            // Sends 0 to unlike a liked post and 1 to like one that is not liked.
            if (data.isLiked()) {
                viewModel.toggleArtGalleryThumb(data.getId(), 0, position);
            } else {
                viewModel.toggleArtGalleryThumb(data.getId(), 1, position);
            }
        }
    }

    @Override
    public void onSelectClick(int position) {
        // Null for rows not currently laid out, which are left untouched.
        RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder!=null) {
            TextView txt_zan = viewHolder.itemView.findViewById(R.id.txt_zan_num);
            AppCompatImageView iv_like = viewHolder.itemView.findViewById(R.id.iv_like);
            ArtGalleryBean data = mAdapter.getData().get(position);
            // Counts above zero are formatted by ZanUtil; otherwise the text is a single space.
            if (data.getLikeCount() > 0) {
                txt_zan.setText(ZanUtil.formatZan(data.getLikeCount()));
            } else {
                txt_zan.setText(" ");
            }
            iv_like.setSelected(data.isLiked());
        }
    }


    /**
     * 接受消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap event) {
        if (event.getEventCode() == 90002) {
            ArtGalleryBean bean = (ArtGalleryBean) event.getObject();
            // Only the list that opened the detail screen applies the change.
            if (!"1".equals(bean.getType())) {
                return;
            }
            // Copies the liked state and count onto the view model's item at the stamped position,
            // then redraws that row.
            ArtGalleryBean bean1 = (ArtGalleryBean) viewModel.mCommonList.getValue().get(bean.getPosition());
            bean1.setLiked(bean.isLiked());
            bean1.setLikeCount(bean.getLikeCount());
            onSelectClick(bean.getPosition());
        }else if (event.getEventCode()==90003){
            // Event 90003 calls loadData(false) on the view model.
            viewModel.loadData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }
}
