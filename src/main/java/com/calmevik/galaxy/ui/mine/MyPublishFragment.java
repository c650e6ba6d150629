/*
 * Shows a two-column staggered grid of art gallery items for one list type taken from the fragment
 * arguments. The code handles type "1" and type "2" differently. Like taps go through
 * MyPublishViewModel, which receives this fragment as its OnSelectListener, and onSelectClick then
 * redraws the row and syncs the other list. With type "2", each change removes the row and sets
 * the static CalmevikMineActivity.isNeedRefreshPublish flag, which a type "1" list consumes in
 * onResume. Other types ask the listener registered by a type "2" fragment to reload. The fragment
 * registers on EventBus in initView and unregisters in onDestroy. Events 90002, 90005 and 90003
 * update, remove or reload rows.
 */
package com.calmevik.galaxy.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.calmevik.galaxy.databinding.FragmentMyPublishBinding;
import com.calmevik.galaxy.ui.art_gallery.ArtGalleryDetailsActivity;
import com.calmevik.galaxy.ui.mine.view_model.MyPublishViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPublishFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener, OnSelectListener, CalmevikMineActivity.OnRefreshMineFavoriteListener {

    private FragmentMyPublishBinding binding;
    private ArtGalleryAdapter mAdapter;
    private MyPublishViewModel viewModel;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private String type;

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_publish;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        EventBusUtil.register(this);
    }

    private void initBinding(View view) {
        // The arguments and their "type" value must be present, because type is compared with
        // equals throughout.
        type = getArguments().getString("type");
        binding = FragmentMyPublishBinding.bind(view);
        // Each column gets half of the screen width minus 34 dp. For example, a 1080 px screen at
        // density 3 gives (1080 - 102) / 2 = 489 px.
        int width = (int) ((AppUtil.getScreenWidth(context) - AppUtil.dp2px(context, 34)) / 2f);
        mAdapter = new ArtGalleryAdapter(width, false);
        binding.setAdapter(mAdapter);
        viewModel = new ViewModelProvider(this).get(MyPublishViewModel.class);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        binding.setOnRefreshLoadMoreListener(viewModel);
        // Two vertical columns, where items keep their own heights.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.setLayoutManager(staggeredGridLayoutManager);
        viewModel.setOnSelectListener(this);
        viewModel.setType(type);
        mBinding = binding;
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // The host must be CalmevikMineActivity, because the cast fails otherwise.
        if (type.equals("2")) {
            CalmevikMineActivity activity = (CalmevikMineActivity) getActivity();
            activity.setRefreshMineFavoriteListener(this);
        }
    }

    @Override
    protected void initData(Context context) {
        viewModel.loadData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(getContext(), ArtGalleryDetailsActivity.class);
        ArtGalleryBean bean = mAdapter.getData().get(position);
        bean.setPosition(position);
        // Tags the bean with "3" for type "1" and "4" otherwise. The tag is sent back in 90002
        // events so that only this list applies them.
        if (type.equals("1")) {
            bean.setType("3");
        } else {
            bean.setType("4");
        }
        if (type.equals("1")) {
            // Only the type "1" list marks the detail screen with the publish flag.
            intent.putExtra("art_gallery_publish", true);
        }
        intent.putExtra("art_gallery_data", bean);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        if (message.getEventCode() == 90002) {
            ArtGalleryBean bean = (ArtGalleryBean) message.getObject();
            // Only the list that opened the detail screen applies the change.
            if (!(type.equals("1") ? "3" : "4").equals(bean.getType())) {
                return;
            }
            // The event's position indexes the view model's list, so the list must still hold the
            // same rows as when the detail screen opened.
            ArtGalleryBean bean1 = (ArtGalleryBean) viewModel.mCommonList.getValue().get(bean.getPosition());
            bean1.setLiked(bean.isLiked());
            bean1.setLikeCount(bean.getLikeCount());
            // Reuses the row-redraw path, which also removes the row or triggers the other list's
            // reload.
            onSelectClick(bean.getPosition());
        } else if (message.getEventCode() == 90005) {
            // For 90005, the message id is used as the adapter position to remove.
            int messageId = message.getMessageId();
            mAdapter.removeAt(messageId);
        } else if (message.getEventCode() == 90003) {
            viewModel.loadData(false);
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int id = view.getId();
        // Either the heart icon or the count text starts a toggle. A liked item sends 0 and an
        // unliked one sends 1, with the row position passed through.
        if (id == R.id.iv_like||id==R.id.txt_zan_num) {
            ArtGalleryBean artGalleryBean = mAdapter.getData().get(position);
            if (artGalleryBean.isLiked()) {
                viewModel.toggleArtGalleryThumb(artGalleryBean.getId(), 0, position);
            } else {
                viewModel.toggleArtGalleryThumb(artGalleryBean.getId(), 1, position);
            }
        }
    }

    @Override
    public void onSelectClick(int position) {
        // The holder is null when the row is off screen, and then only the list bookkeeping below
        // runs.
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            TextView likeCount = holder.itemView.findViewById(R.id.txt_zan_num);
            AppCompatImageView ivLike = holder.itemView.findViewById(R.id.iv_like);
            ArtGalleryBean bean = mAdapter.getData().get(position);
            // A count of 0 or less shows a single space in place of a number.
            if (bean.getLikeCount() > 0) {
                likeCount.setText(ZanUtil.formatZan(bean.getLikeCount()));
            } else {
                likeCount.setText(" ");
            }
            ivLike.setSelected(bean.isLiked());
        }
        // In the type "2" list, any like change removes the row and marks the type "1" list for a
        // reload on its next resume.
        if (type.equals("2")) {
            mAdapter.removeAt(position);
            CalmevikMineActivity.isNeedRefreshPublish = true;
        } else {
            // Other types need the host to be CalmevikMineActivity, and they reload the other list
            // only if a type "2" fragment has registered as its listener.
            CalmevikMineActivity activity = (CalmevikMineActivity) getActivity();
            if (activity.getRefreshMineFavoriteListener() != null) {
                activity.getRefreshMineFavoriteListener().onRefreshFavoriteData();
            }
        }
    }

    @Override
    public void onRefreshFavoriteData() {
        // Called by the host for the registered type "2" fragment, which reloads that list from
        // the start.
        viewModel.loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static on CalmevikMineActivity. It is cleared after reloading, so each flag
        // causes one reload.
        if (type.equals("1") && CalmevikMineActivity.isNeedRefreshPublish) {
            viewModel.loadData(false);
            CalmevikMineActivity.isNeedRefreshPublish = false;
        }
    }
}
