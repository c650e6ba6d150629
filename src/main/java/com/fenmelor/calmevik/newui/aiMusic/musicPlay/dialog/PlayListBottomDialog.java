/*
 * Builds and drives a bottom sheet that lists the player's current play list. Unless it is built
 * in list-only mode, it also shows actions for the current track: add to a collection, sleep
 * timer, report and download. The constructor first inflates the views and adapter, then gets the
 * view models, then subscribes to the player service's LiveData for track index, play mode,
 * countdown text, playing state and play list, all tied to the host activity's lifecycle. The list
 * is seeded once from the service and afterwards only grows by appending new tail items. Scrolling
 * near the end posts a throttled event-bus message asking for more tracks, and tapping a row asks
 * the shared view model to skip to that index.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogPlayListBinding;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadListener;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadViewModel;
import com.fenmelor.calmevik.newui.aiMusic.download.MusicFileUtils;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.PlayListDialogAdapter;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.songFind.SongFindDividerItemDecoration;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.FeedbackActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class PlayListBottomDialog {
    private final AiMusicPlayerService playerService;
    private BottomSheetDialog bottomSheetDialog;
    private final FragmentActivity mContext;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogPlayListBinding mBinding;
    private final DownloadViewModel downloadViewModel;
    private AIMusicMainViewModel aiMusicMainViewModel;
    private PlayListDialogAdapter musicPlayListAdapter;
    private boolean isShowPlayListOnly = false;//是否只显示播放列表

    public PlayListBottomDialog(FragmentActivity mContext, boolean isShowPlayListOnly) {
        this.mContext = mContext;
        this.isShowPlayListOnly = isShowPlayListOnly;
        playerService = AiMusicPlayerService.getInstance();
        // init must run before listenPlayerStatus because the observers use mBinding and
        // musicPlayListAdapter, which init creates. The click handlers set up in init only read
        // the view models when tapped, and by then the next two lines have assigned them.
        init();
        downloadViewModel = new ViewModelProvider(mContext).get(DownloadViewModel.class);
        // The provider is keyed on the application object, not the activity, so this instance
        // lives beyond the host activity and can be shared with other screens that ask the same
        // provider.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        listenPlayerStatus();
    }

    /**
     * Appends only the items past the adapter's current length, so existing rows are never
     * replaced or reordered. For example, with 20 rows shown and a 30-item list, items 20 to 29
     * (10 items) are added. A list of equal or smaller size changes nothing.
     */
    private void addNewPlayListData(List<AiMusicInfoBean> playList) {
        if (playList == null || playList.isEmpty()) {
            return;
        }
        List<AiMusicInfoBean> oldPlayList = musicPlayListAdapter.getData();
        if (playList.size() > oldPlayList.size()) {
            musicPlayListAdapter.addData(playList.subList(oldPlayList.size(), playList.size()));
            musicPlayListAdapter.notifyDataSetChanged();
            LogUtil.d("test====>添加新数据到底部弹窗列表了：" + (playList.size() - oldPlayList.size()));
        }
    }

    private void listenPlayerStatus() {
        // Selection follows the service's track index, but only when it points at an existing row.
        // An index of 5 against 3 rows is ignored and the old highlight stays.
        playerService.getCurrentTrackIndexLiveData().observe(mContext, index -> {
            // 获取当前的播放列表
            List<AiMusicInfoBean> currentPlayList = musicPlayListAdapter.getData();

            // 检查 index 是否有效
            if (index != null && index >= 0 && !currentPlayList.isEmpty() && index < currentPlayList.size()) {
                musicPlayListAdapter.setSelectedPosition(index);
            }
        });
        playerService.getCurrentPlayModeLiveData().observe(mContext, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only modes 0 and 1 have an icon and label. Any other value leaves the previous
                // mode display unchanged.
                switch (integer) {
                    case 0:
                        mBinding.ivMode.setImageResource(R.drawable.ic_music_dialog_mode_1);
                        mBinding.tvMode.setText(mContext.getString(R.string.aiMusic_home_112));
                        break;
                    case 1:
                        mBinding.ivMode.setImageResource(R.drawable.ic_music_dialog_mode_2);
                        mBinding.tvMode.setText(mContext.getString(R.string.aiMusic_home_13));
                        break;
                    default:
                        break;
                }
            }
        });
        playerService.getCountdownTimeLiveData().observe(mContext, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                // A null value or "00:00" means no timer is running, so the default label is shown
                // instead of the remaining time.
                if (time != null && !time.equals("00:00")) {
                    mBinding.layoutPlayerDialogSet.tvTimeShow.setText(time);
                } else {
                    mBinding.layoutPlayerDialogSet.tvTimeShow.setText(mContext.getString(R.string.aiMusic_home_10));
                }
            }
        });
        // A null value counts as not playing, because Boolean.TRUE.equals is false for null.
        playerService.getIsPlayingLiveData().observe(mContext, isSplaying -> {
            if (musicPlayListAdapter != null) {
                musicPlayListAdapter.setPlayingStatus(Boolean.TRUE.equals(isSplaying));
            }
        });
        playerService.getCurrentPlayListLiveData().observe(mContext, new Observer<List<AiMusicInfoBean>>() {
            @Override
            public void onChanged(List<AiMusicInfoBean> newPlayList) {
                if (newPlayList != null) {
                    addNewPlayListData(newPlayList);
                }
            }
        });
    }

    private void init() {
        // The dismiss callback below reads the onDismissListener field when the dialog closes, so
        // setDismissListener works whether it is called before or after showDialog.
        bottomSheetDialog = new BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog);
        bottomSheetDialog.setOnDismissListener(dialog -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        });
        View view = View.inflate(mContext, R.layout.dialog_play_list, null);
        mBinding = DialogPlayListBinding.bind(view);
        bottomSheetDialog.setContentView(view);

        // 在 Dialog 显示后应用导航栏 padding
        bottomSheetDialog.setOnShowListener(dialog -> {
            applyNavigationBarPadding();
        });

        // 获取 BottomSheetBehavior
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(
                (FrameLayout) bottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet)
        );

        // The list-only sheet uses the shorter dp_649 peek height because the action panel is
        // hidden. The full sheet uses dp_720.
        behavior.setPeekHeight((int) mContext.getResources().
                getDimension(isShowPlayListOnly ? R.dimen.dp_649 : R.dimen.dp_720));  // 设置展开时的高度
        behavior.setDraggable(false); // 禁用拖拽功能,防止下拉关闭Dialog
        if (isShowPlayListOnly) {
            mBinding.layoutPlayerDialogSet.getRoot().setVisibility(View.GONE);
        } else {
            mBinding.layoutPlayerDialogSet.getRoot().setVisibility(View.VISIBLE);
        }
        mBinding.layoutPlayerDialogSet.slAddList.setOnClickListener(onClickEvent);
        mBinding.layoutPlayerDialogSet.slTiming.setOnClickListener(onClickEvent);
        mBinding.layoutPlayerDialogSet.slReport.setOnClickListener(onClickEvent);
        mBinding.layoutPlayerDialogSet.slDownload.setOnClickListener(onClickEvent);
        mBinding.llMode.setOnClickListener(onClickEvent);
        musicPlayListAdapter = new PlayListDialogAdapter();
        // The tapped position is passed straight on as a track index. This relies on the adapter
        // holding the service's list in the same order, which the seeding below and the tail-only
        // appends keep.
        musicPlayListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (playerService != null) {
                    aiMusicMainViewModel.skipToTrackIndex(position);
                }
            }
        });
        // With no item animator, rows refreshed by selection or playing-state changes redraw in
        // place instead of cross-fading.
        mBinding.rvPlayList.setItemAnimator(null);
        mBinding.rvPlayList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvPlayList.setAdapter(musicPlayListAdapter);
        mBinding.rvPlayList.addItemDecoration(new SongFindDividerItemDecoration(mContext, 0));
        // A larger view cache and a recycled pool of 35 for view type 0 let long lists scroll
        // without re-inflating rows. setHasFixedSize tells the RecyclerView that adapter changes
        // do not alter its own size.
        mBinding.rvPlayList.setItemViewCacheSize(25);
        mBinding.rvPlayList.getRecycledViewPool().setMaxRecycledViews(0, 35);
        mBinding.rvPlayList.setHasFixedSize(true);
        mBinding.rvPlayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger loading. Upward or zero scrolls
                // return early.
                if (dy <= 0) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loading triggers once the last visible row is within three of the end. With 20
                // items, last visible position 17 triggers (17 >= 17) and 16 does not.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // 当接近底部时触发加载更多
                if (lastVisibleItemPosition >= recyclerView.getAdapter().getItemCount() - 3) {
                    loadDataFromOtherModel();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This second trigger covers a fling that stops at the very bottom, where no
                // further onScrolled with dy > 0 arrives. Both paths share the throttle in
                // loadDataFromOtherModel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    LogUtil.d("滑动停止，已到达底部");
                    loadDataFromOtherModel();
                }
            }
        });

        // Seeds the list once from the service's current play list. Later changes arrive only
        // through addNewPlayListData.
        List<AiMusicInfoBean> playList = playerService.getPlayList().first;
        if (playList != null && !playList.isEmpty()) {
            musicPlayListAdapter.setList(playList);

            // 使用当前播放索引
            Integer currentIndex = playerService.getCurrentTrackIndexLiveData().getValue();
            // A missing or negative index falls back to 0, then is clamped to the last row. For
            // example, index 12 with 10 tracks selects 9.
            int targetIndex = (currentIndex != null && currentIndex >= 0) ? currentIndex : 0;
            targetIndex = Math.min(targetIndex, playList.size() - 1);
            musicPlayListAdapter.setSelectedPosition(targetIndex);
            musicPlayListAdapter.setPlayingStatus(Boolean.TRUE.equals(playerService.getIsPlayingLiveData().getValue()));
            // 列表渲染完成后滚动到当前播放位置
            int finalTargetIndex = targetIndex;
            // Posting defers the scroll until the RecyclerView has laid out the rows just set, so
            // the target row can be found.
            mBinding.rvPlayList.post(() -> scrollToPositionCentered(finalTargetIndex));
        }
    }

    /**
     * 滚动到指定位置并居中显示
     *
     * @param position 要滚动到的位置
     */
    private void scrollToPositionCentered(int position) {
        // Works in two passes. The first scrolls the target into view so a view exists for it. A
        // posted second pass measures that view and re-scrolls with an offset that centres it.
        // Layout managers other than LinearLayoutManager are left unscrolled.
        RecyclerView rv = mBinding.rvPlayList;

        // 检查是否使用 LinearLayoutManager
        if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();

        // 先滚动到目标位置
        rv.scrollToPosition(position);

        // 使用 post 确保在布局完成后再计算位置
        rv.post(() -> {
            // 查找目标位置的 View
            View targetView = layoutManager.findViewByPosition(position);
            // If the row still has no view, the plain scroll from the first pass stands. Example
            // offset: a 1000 px list and a 200 px row give (1000 - 200) / 2 = 400 px from the top.
            if (targetView != null) {
                // 获取 item 高度
                int targetHeight = targetView.getHeight();
                // RecyclerView 总高度
                int rvHeight = rv.getHeight();

                // 计算偏移量：让 item 居中显示
                int offset = (rvHeight - targetHeight) / 2;

                // 使用 scrollToPositionWithOffset 实现居中
                layoutManager.scrollToPositionWithOffset(position, offset);
            }
        });
    }

    /**
     * Time of the last load request in epoch milliseconds. It starts at 0, so the first request
     * always passes the throttle.
     */
    private long loadTime = 0;

    private void loadDataFromOtherModel() {
        long currentTime = System.currentTimeMillis();
        // Both scroll triggers may fire for the same gesture, so any request within 1500 ms of the
        // last accepted one is dropped. A request at t=1000 ms after one at t=0 is ignored; one at
        // t=1600 ms goes through.
        if (currentTime - loadTime < 1500) {
            return;
        }
        loadTime = currentTime;
        if (playerService != null) {
            // Posts message code 213 with the second element of the service's play-list pair as
            // payload, for whichever subscriber loads more tracks. This dialog only sees the
            // result later through the play-list LiveData.
            EventBusUtil.postMessage(new CommonMessageWrap(213, playerService.getPlayList().second));
            LogUtil.d("接近底部，触发加载更多操作===>2");
        }
    }

    /**
     * One handler serves all action views and dispatches on the clicked view's id.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.ll_mode://切换播放模式
                    if (playerService != null) {
                        aiMusicMainViewModel.togglePlayMode();
                    }
                    break;
                case R.id.sl_add_list:///添加到清单
                    // Add and download both act on the service's current track at tap time and do
                    // nothing when no track is loaded.
                    AiMusicInfoBean value = AiMusicPlayerService.getInstance().getCurrentTrackLiveData().getValue();
                    if (value == null) {
                        return;
                    }
                    AddSongCollectBottomDialog songCollectBottomDialog = new AddSongCollectBottomDialog(mContext, value.getId());
                    songCollectBottomDialog.showDialog();
                    break;
                case R.id.sl_timing://定时器
                    // The activity is passed both as the context and as the lifecycle owner for
                    // the timer dialog's countdown observer.
                    PlayerTimeSetBottomDialog playerTimeSetBottomDialog = new PlayerTimeSetBottomDialog(mContext, mContext);
                    playerTimeSetBottomDialog.showDialog();
                    break;
                case R.id.sl_report://举报
                    Intent intent = new Intent(mContext, FeedbackActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.id.sl_download://下载
                    // Queues the current track with its metadata and a local target path built
                    // from its id and title. Progress is reported through the listener below.
                    AiMusicInfoBean aiMusicInfoBean = AiMusicPlayerService.getInstance().getCurrentTrackLiveData().getValue();
                    if (aiMusicInfoBean == null) {
                        return;
                    }
                    downloadViewModel.addDownload(aiMusicInfoBean.getId(), aiMusicInfoBean.getTitle(), aiMusicInfoBean.getFileUrl(),
                            MusicFileUtils.getLocalMusicSharePath(mContext, String.valueOf(aiMusicInfoBean.getId()), aiMusicInfoBean.getTitle()),
                            aiMusicInfoBean.getCoverUrl(), aiMusicInfoBean.getStyleNames(), aiMusicInfoBean.getModelName(),
                            aiMusicInfoBean.getCreatorName(), aiMusicInfoBean.getBgGradient(), aiMusicInfoBean.getCoverUrlLarge(), aiMusicInfoBean.getPlayCount(), aiMusicInfoBean.getFavoriteCount(),
                            aiMusicInfoBean.getShareCount(), aiMusicInfoBean.getLyricsUrl(), new DownloadListener() {
                                @Override
                                public void onDownloading() {
                                    // Each callback hops to the UI thread via runOnUiThread before
                                    // showing its toast.
                                    mContext.runOnUiThread(() -> {
                                        ToastUtils.showIconAndTextToast(mContext.getString(R.string.aiMusic_home_74), R.drawable.ic_music_error);
                                    });
                                }

                                @Override
                                public void onDownloadCompleted() {
                                    mContext.runOnUiThread(() -> {
                                        ToastUtils.showIconAndTextToast(mContext.getString(R.string.aiMusic_home_75), R.drawable.ic_music_error);
                                    });
                                }

                                @Override
                                public void onStartDownLoad() {
                                    mContext.runOnUiThread(() -> {
                                        ToastUtils.showIconAndTextToast(mContext.getString(R.string.aiMusic_home_73), R.drawable.ic_music_white_done);
                                    });
                                }
                            });
                    break;
            }
        }
    };

    /**
     * Only stores the listener. The dismiss callback installed in init forwards to whatever is
     * stored when the sheet closes.
     */
    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Each call shows the same dialog instance, so list state and observers persist between
     * showings.
     */
    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * 应用导航栏 padding，避免底部按钮被导航栏遮挡
     */
    private void applyNavigationBarPadding() {
        // Runs from the show listener, since the dialog window and its insets are only reliable
        // once shown.
        Window window = bottomSheetDialog != null ? bottomSheetDialog.getWindow() : null;
        if (window == null) {
            return;
        }

        // 使用兼容方案应用 padding
        View rootView = mBinding.getRoot();

        // 启用 edge-to-edge 模式
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // 在根视图上应用 padding
        rootView.post(() -> {
            // Posted so the insets are read after the root view is attached and laid out, when
            // getRootWindowInsets can return them.
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
            int bottomPadding = 0;

            if (insets != null) {
                // 获取导航栏 insets
                Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                bottomPadding = navigationBars.bottom;
            }

            // 如果获取不到 insets（某些设备），使用默认值
            if (bottomPadding <= 0) {
                // 尝试使用状态栏高度
                try {
                    // If the navigation bar inset is 0 or unavailable, the status bar height is
                    // used instead. If reading that throws, dp_48 is used.
                    bottomPadding = AppUtil.getStatusBarHeight(mContext);
                } catch (Exception e) {
                    // 如果都获取不到，使用一个安全的默认值
                    bottomPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_48);
                }
            }

            // 应用 padding 到根视图的 margin bottom
            // 这样可以确保按钮区域不会被导航栏遮挡
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // The margin is set only when the root's layout params support margins. Otherwise only
            // the list padding below applies.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = bottomPadding;
                rootView.setLayoutParams(layoutParams);
            }

            // 确保 RecyclerView 也有足够的底部空间
            mBinding.rvPlayList.setPadding(0, 0, 0, bottomPadding);
            // The bottom padding lets the last rows scroll clear of the navigation bar, while
            // clipping keeps items from drawing inside the padded strip.
            mBinding.rvPlayList.setClipToPadding(true);
        });
    }
}
