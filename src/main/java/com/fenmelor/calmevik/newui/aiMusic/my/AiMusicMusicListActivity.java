/*
 * Shows one song list, picked by the "playId" extra: its cover, author and songs. It offers
 * play-all, per-song share, download and delete, and, through a menu dialog, rename and delete of
 * the whole list. onCreate reads the extras, wires the data binding to MusicListViewModel and
 * starts the first load; onResume attaches the list observer once, and initData attaches the
 * observers for delete, rename, title and background-color results. Deleting a song sets
 * needRefreshGradientAfterDelete and reloads, so the next list emission recolors the root
 * background from the first remaining song, or with the default when the list is empty. EventBus
 * codes 213, 199 and 200 trigger reloads or a cover refresh, and the floating player view is
 * registered with FloatingMusicViewManager in initFloatView and unregistered in onDestroy.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.ActivityAiMusicPlayListBinding;
import com.fenmelor.calmevik.network.result.AiMusicCollectionsResult;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadListener;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadViewModel;
import com.fenmelor.calmevik.newui.aiMusic.download.MusicFileUtils;
import com.fenmelor.calmevik.newui.aiMusic.my.dialog.AiMusicMusicBottomDialog;
import com.fenmelor.calmevik.newui.aiMusic.my.dialog.AiMusicMyPlayDialog;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.MusicListViewModel;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.fenmelor.calmevik.newui.aiMusic.songFind.SongFindDividerItemDecoration;
import com.calmevik.common.appV2.AppAiMusicV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 歌单详情界面，展示歌单中的歌曲及相关操作
public class AiMusicMusicListActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Created in onCreate only after the playId check, so it stays null when the activity finishes
     * early for a bad id.
     */
    private ActivityAiMusicPlayListBinding binding;
    private MusicPlayListAdapter mAdapter;
    private AIMusicMainViewModel aiMusicMainViewModel;
    /**
     * Read from the "playId" extra with -1 as the default, so a missing extra fails the playId < 0
     * check in onCreate and closes the screen.
     */
    private long playId;
    private MusicListViewModel viewModel;
    private View mEmptyView;
    /**
     * Replaced by a new dialog each time the menu opens; the deleteResult observer finishes the
     * activity only while this dialog is still added.
     */
    private AiMusicMyPlayDialog menuDialog;
    private DownloadViewModel downloadViewModel;
    private String name;
    private String url;
    private FloatingMusicView floatingView;
    private String avatar;
    private String username;
    private int type; // 歌单类型
    /**
     * Set by the deleteMusicResult observer and cleared by the contentList observer after one
     * recolor, so ordinary reloads keep the current background.
     */
    private boolean needRefreshGradientAfterDelete = false; // 删除操作后是否需要刷新背景渐变色
    /**
     * Guards onResume: observe() gets a new lambda on each call, so without this flag every resume
     * would add one more observer running the same handler.
     */
    private boolean contentListObserved = false; // 列表观察者是否已注册

    /**
     * ThreadMode.MAIN delivers events on the main thread, so views and the view model can be used
     * directly; the object in each event is cast to the type its code expects, and a different
     * type would throw ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        // Only codes 213, 199 and 200 are handled; every other code is ignored.
        if (mEvent.getEventCode() == 213) {
            PlayListDataFromWhere fromWhere = (PlayListDataFromWhere) mEvent.getObject();
            // Reloads only when playback was started from a created song list; other sources leave
            // the list as it is.
            if (fromWhere == PlayListDataFromWhere.CREATED_SONG_LIST) {
                // 来自创建歌单播放，重新请求数据
                viewModel.loadData(true);
            }
        }else if (mEvent.getEventCode() == 199){
            // 歌单信息变化，更新封面
            AiMusicCollectionsResult.DataBean infoBean = (AiMusicCollectionsResult.DataBean) mEvent.getObject();
            // Only the cover image changes here; the title and songs stay as loaded.
            GlideUtil.loadImg(getApplicationContext(),infoBean.getIconUrl(),binding.ivCover);
        }else if (mEvent.getEventCode() == 200){
            // 刷新列表
            viewModel.loadData(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        playId = getIntent().getLongExtra("playId", -1);
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        avatar = getIntent().getStringExtra("avatar");
        username = getIntent().getStringExtra("username");
        // With the default of 0, a missing extra takes the type == 0 branch in initView.
        type = getIntent().getIntExtra("type", 0); // 获取歌单类型，默认为0

        // Leaves before any view model or binding is created, so nothing else in onCreate runs for
        // an invalid id.
        if (playId < 0) {
            finish();
            return;
        }
        // Scoped to the application instead of this activity, so its playback state outlives this
        // screen and is shared with every other caller that gets it the same way.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        viewModel = new ViewModelProvider(this).get(MusicListViewModel.class);
        // loadData below takes no id, so init must run first to tell the view model which list and
        // name it works on.
        viewModel.init(playId, name);
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        binding = ActivityAiMusicPlayListBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        binding.setOnClick(onClickEvent);
        binding.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicPlayListAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        binding.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new SongFindDividerItemDecoration(AiMusicMusicListActivity.this,0));
        binding.setVm(viewModel);
        // The view model itself is the refresh and load-more listener, so pull gestures call
        // straight into it.
        binding.setOnRefreshLoadMoreListener(viewModel);
        // Inflated once and reused; the contentList observer attaches it to the adapter whenever
        // the list comes back null or empty.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_ai_music_empty_view, null, false);
        viewModel.loadData(false);
        mBinding = binding;
        setContentView(binding.getRoot());
        // initView and initData run after setContentView; the list observer is added later in
        // onResume, and LiveData hands it the latest value once the activity is started.
        initView();
        initData();
        //防止虚拟按键挡住页面
        setPaddingBottom(this, binding.getRoot());

    }
    @Override
    public void onResume() {
        super.onResume();
        if (contentListObserved) {
            return;
        }
        contentListObserved = true;
        // 观察数据变化，确保空状态下也正确加载渐变背景
        viewModel.contentList.observe(this, musicInfoBeans -> {
            if (musicInfoBeans != null && !musicInfoBeans.isEmpty()) {
                binding.llPlayAll.setVisibility(View.VISIBLE);
                // 如果需要刷新渐变背景，从第一首歌获取bgGradient
                if (needRefreshGradientAfterDelete) {
                    // Only the first song's bgGradient is used; if that item is not an
                    // AiMusicInfoBean, the flag is still cleared and the background stays
                    // unchanged.
                    Object first = musicInfoBeans.get(0);
                    if (first instanceof AiMusicInfoBean) {
                        AiMusicInfoBean f = (AiMusicInfoBean) first;
                        String bgGradient = f.getBgGradient();
                        dealWithGradientBackground(bgGradient);
                    }
                    needRefreshGradientAfterDelete = false;
                }
            } else {
                mAdapter.setEmptyView(mEmptyView);
                binding.llPlayAll.setVisibility(View.GONE);
                // 删除最后一首歌后，列表为空，也需要设置黑色渐变背景
                if (needRefreshGradientAfterDelete) {
                    dealWithGradientBackground(null); // null会触发默认黑色渐变
                    needRefreshGradientAfterDelete = false;
                }
            }
        });
    }

    private void initData() {
        // 删除歌单
        viewModel.deleteResult.observe(this, aBoolean -> {
            // Reacts only while the menu dialog that started the delete is still added; otherwise
            // the result shows no toast and the screen stays open.
            if (menuDialog != null && menuDialog.isAdded()) {
                ToastUtils.show(getString(R.string.h_main_4));
                menuDialog.dismissAllowingStateLoss();
                finish();
            }
        });
        // 删除歌单中的歌曲
        viewModel.deleteMusicResult.observe(this, aBoolean -> {
            // Each emission is treated as a finished removal: toast, mark the background for
            // refresh, reload the list, then broadcast code 196.
            ToastUtils.show(getString(R.string.h_main_4));
            // 标记删除后需要刷新渐变背景
            needRefreshGradientAfterDelete = true;
            viewModel.loadData(false);
            // 通知其他页面歌单内容已变化
            EventBusUtil.postMessage(new CommonMessageWrap(196, ""));
        });

        // 更新歌单名称
        viewModel.updateNameResult.observe(this, aBoolean -> {
        });
        // 歌单名称变化时刷新标题
        viewModel.playNameLD.observe(this, s -> {
            binding.tvTitle.setText(s);
        });
        
        // 观察背景渐变色数据变化
        viewModel.bgGradientLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String bgGradient) {
                dealWithGradientBackground(bgGradient);
            }
        });
    }
    
    /**
     * Turns a stored gradient string into the root background. Brackets and double quotes are
     * stripped, the rest is split on commas, and each part is trimmed and given a leading # if it
     * lacks one. Example: "[\"FF6B6B\", \"4ECDC4\"]" becomes "FF6B6B, 4ECDC4", splits into
     * "FF6B6B" and " 4ECDC4", and yields a top-to-bottom gradient from #FF6B6B to #4ECDC4. When
     * more than two parts are given, only the first two are used.
     */
    private void dealWithGradientBackground(String bgGradient) {
        String startColor;
        String endColor;
        // 解析bgGradientColor字段的颜色
        if (bgGradient == null || bgGradient.isEmpty()) {
            // 没有数据，展示默认的黑色渐变背景 (40%透明度)
            applyGradientBackground("#66000000");
            return;
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as a lone
        // "#" left from a value made only of brackets and quotes; the catch turns that into the
        // default background.
        try {
            // 格式可能是："[\"FF6B6B\", \"4ECDC4\"]" 或 "FF6B6B,4ECDC4"
            String cleanColors = bgGradient.replaceAll("[\\[\\]\"]", "");
            // String.split drops trailing empty strings, so a value made only of commas gives an
            // empty array; neither branch runs and the background stays as it was.
            String[] colors = cleanColors.split(",");
            if (colors.length >= 2) {
                startColor = colors[0].trim();
                endColor = colors[1].trim();
                // 确保颜色格式正确
                if (!startColor.startsWith("#")) {
                    startColor = "#" + startColor;
                }
                if (!endColor.startsWith("#")) {
                    endColor = "#" + endColor;
                }
                // 设置背景渐变色
                applyGradientBackground(startColor, endColor);
            }else if(colors.length == 1){
                startColor = colors[0].trim();
                if (!startColor.startsWith("#")) {
                    startColor = "#" + startColor;
                }
                // 设置背景渐变色
                applyGradientBackground(startColor);
            }
        } catch (Exception e) {
            applyGradientBackground("#66000000");
        }
    }

    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB, with alpha first in the eight-digit form;
     * callers here add the # beforehand. The new drawable replaces whatever background the root
     * view had.
     */
    private void applyGradientBackground(String startColor, String endColor) {
        // 创建渐变背景
        // 使用 GradientDrawable 实现渐变效果
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, // 从上到下的渐变
                new int[] {
                        android.graphics.Color.parseColor(startColor), // 起始颜色
                        android.graphics.Color.parseColor(endColor)// 结束颜色
                }
        );
        
        // 应用到根布局
        binding.getRoot().setBackground(gradientDrawable);
    }
    
    /**
     * Builds the same top-to-bottom gradient as the two-color overload, with the end color fixed
     * to opaque black.
     */
    private void applyGradientBackground(String startColor) {
        // 创建渐变背景
        // 使用 GradientDrawable 实现渐变效果
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, // 从上到下的渐变
                new int[] {
                        android.graphics.Color.parseColor(startColor), // 起始颜色
                        android.graphics.Color.parseColor( "#000000")// 结束颜色
                }
        );

        // 应用到根布局
        binding.getRoot().setBackground(gradientDrawable);
    }

    /**
     * The type extra decides the header: type 0 hides the menu button, shows the like button and
     * darkens the cover; any other type removes the cover mask and leaves both buttons as the
     * layout sets them.
     */
    private void initView() {
        if (type == 0) {
            binding.ivMenu.setVisibility(View.GONE);
            binding.ivLike.setVisibility(View.VISIBLE);
            // 封面叠加半透明黑色遮罩 #4D000000
            binding.ivCover.setForeground(new ColorDrawable(0x4D000000));
        } else {
            binding.ivCover.setForeground(null);
        }
        binding.tvAuthor.setText(username);
        // The avatar load is skipped for a null or empty value, while the cover request is made
        // whatever url holds.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtil.loadImg(getApplicationContext(), avatar, binding.ivAva);
        }
        //使用Glide加载网络图片
        GlideUtil.loadImg(getApplicationContext(), url, binding.ivCover);


        initFloatView();
    }

    /**
     * Dispatches on the clicked view's id to back, play-all and menu; any other id does nothing.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                finish();
            } else if (id == R.id.ll_play_all) {
                // Plays from the adapter's current data, so it matches what is on screen, passing
                // -1 as the position instead of a song index.
                if (mAdapter.getData().isEmpty()) {
                    ToastUtils.show("歌单暂无歌曲");
                } else {
                    // 播放全部歌曲
                    aiMusicMainViewModel.playFindOrHotSong(mAdapter.getData(), -1, PlayListDataFromWhere.CREATED_SONG_LIST);
                    AiMusicFragmentContainerActivity.startActivity(AiMusicMusicListActivity.this, 1);
                }
            } else if (id == R.id.iv_menu) {
                // 显示Dialog
                showMenuDialog();
            }
        }
    };
    private void initFloatView() {
        // Paired with unregisterActivity in onDestroy.
        FloatingMusicViewManager.getInstance().registerActivity(this);
        floatingView = FloatingMusicViewManager.getInstance().getFloatingView();
        // When the manager has no view, no listener or observer is attached and the screen runs
        // without a floating player.
        if (floatingView != null) {
            floatingView.setOnActionListener(new FloatingMusicView.OnActionListener() {
                @Override
                public void onClose() {
                    hideFloatView();
                    // Closing hides the view and pauses the shared player service.
                    AiMusicPlayerService.getInstance().pause();
                }

                @Override
                public void onClick() {
                    AiMusicFragmentContainerActivity.startActivity(AiMusicMusicListActivity.this, 1);
                }
            });
            // 观察是否在播放
            if (AiMusicPlayerService.getInstance().getIsPlayingLiveData() != null) {
                // Both observers use this activity as lifecycle owner, so LiveData removes them
                // when it is destroyed.
                AiMusicPlayerService.getInstance().getIsPlayingLiveData().observe(this, isPlaying -> {
                    if (isPlaying) {
                        // The view is shown on playback only when the current play mode is not 0,
                        // but it rotates whenever playback is on, whatever the mode.
                        if (aiMusicMainViewModel.getCurMusicPlayMode() != 0) {
                            showFloatView();
                        }
                        floatingView.startRotate();
                    } else {
                        floatingView.stopRotate();
                    }
                });
            }

            if (AiMusicPlayerService.getInstance().getCurrentTrackLiveData() != null) {
                AiMusicPlayerService.getInstance().getCurrentTrackLiveData().observe(this, musicInfoBean -> {
                    // A null track keeps the last cover in place.
                    if (musicInfoBean != null) {
                        floatingView.loadCoverView(getApplicationContext(), musicInfoBean.getCoverUrl());
                    }
                });
            }

        }
    }


    private void showFloatView() {
        FloatingMusicViewManager.getInstance().show();
    }

    private void hideFloatView() {
        FloatingMusicViewManager.getInstance().hide();
    }

    private void showMenuDialog() {
        // A new dialog for each open; the field keeps the latest so the deleteResult observer can
        // check and dismiss it.
        menuDialog = new AiMusicMyPlayDialog();
        menuDialog.setOnActionClickListener(new AiMusicMyPlayDialog.OnActionClickListener() {
            // The rename result comes back through updateNameResult, whose observer in initData
            // does nothing.
            @Override
            public void onRenameClick(String newName) {
                // 更新歌单名称
                viewModel.updatePlayList(playId, newName);
            }

            // Nothing is sent until the user confirms in a second dialog.
            @Override
            public void onDeleteClick() {
                // 删除歌单
                showDeletePlaylistDialog(playId);
            }
        });
        menuDialog.show(getSupportFragmentManager(), "AiMusicMyPlayDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the manager that initFloatView registered it with.
        FloatingMusicViewManager.getInstance().unregisterActivity(this);
    }

    @Override
    protected boolean isUserTransparentImmersionBar() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Restarts playback from this list only when the tapped song is not the one playing or
        // playback did not come from a created song list. For example, with song 42 playing from
        // such a list, tapping song 42 leaves playback running and just opens the player, while
        // tapping any other song replays the list from that position.
        if (aiMusicMainViewModel.getCurMusicPlayId() != mAdapter.getData().get(position).getId() || aiMusicMainViewModel.getDataFromWhereByPlayList() != PlayListDataFromWhere.CREATED_SONG_LIST) {
            aiMusicMainViewModel.playFindOrHotSong(mAdapter.getData(), position, PlayListDataFromWhere.CREATED_SONG_LIST);
        }
        aiMusicMainViewModel.setNeedHideMenu(false);
        AiMusicFragmentContainerActivity.startActivity(AiMusicMusicListActivity.this, 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is captured here, so the dialog callbacks act on the song that was tapped even
        // if the list reloads while the dialog is open.
        AiMusicInfoBean item = mAdapter.getItem(position);

        int id = view.getId();
        if (id == R.id.iv_more) {
            AiMusicMusicBottomDialog dialog = new AiMusicMusicBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putString("name", item.getTitle());
            bundle.putString("url", item.getCoverUrl());
            // The dialog gets only the title and cover URL as arguments; share, download and
            // delete are handled by the callbacks below.
            dialog.setArguments(bundle);
            dialog.setOnActionClickListener(new AiMusicMusicBottomDialog.OnActionClickListener() {
                @Override
                public void onShareClick() {
                    // 分享音乐
                    ShareUtils.shareSong(AiMusicMusicListActivity.this,
                            item.getId(), 
                            item.getTitle(), 
                            item.getFileUrl()
                    );
                }

                @Override
                public void onDownloadClick() {
                    // 下载音乐
                    downloadViewModel.addDownload(
                            item.getId(),
                            item.getTitle(),
                            item.getFileUrl(),
                            MusicFileUtils.getLocalMusicSharePath(
                                    AiMusicMusicListActivity.this,
                                    String.valueOf(item.getId()),
                                    item.getTitle()),
                            item.getCoverUrl(),
                            item.getStyleNames(),
                            item.getModelName(),
                            item.getCreatorName(),
                            item.getBgGradient(),
                            item.getCoverUrlLarge(),
                            item.getPlayCount(),
                            item.getFavoriteCount(),
                            item.getShareCount(),
                            item.getLyricsUrl(),
                            new DownloadListener() {
                                @Override
                                public void onDownloading() {
                                    // Each callback posts its toast with runOnUiThread, so toasts
                                    // appear on the main thread whichever thread the download code
                                    // calls from.
                                    runOnUiThread(() -> {
                                        ToastUtils.showIconAndTextToast(getString(R.string.aiMusic_home_74), R.drawable.ic_music_error);
                                    });
                                }

                                @Override
                                public void onDownloadCompleted() {
                                    runOnUiThread(() -> {
                                        ToastUtils.showIconAndTextToast(getString(R.string.aiMusic_home_75), R.drawable.ic_music_downloaded);
                                    });
                                }

                                @Override
                                public void onStartDownLoad() {
                                    runOnUiThread(() -> {
                                        ToastUtils.showIconAndTextToast(getString(R.string.aiMusic_home_73), R.drawable.ic_music_white_done);
                                    });
                                }
                            }
                    );
                }

                @Override
                public void onDeleteClick() {
                    // The bottom sheet is dismissed before the confirmation dialog appears, so the
                    // two are not shown at once.
                    dialog.dismissAllowingStateLoss();
                    // 删除某首歌
                    showDeleteDialog(item.getId(), item.getTitle());
                }
            });
            dialog.show(getSupportFragmentManager(), "AiMusicMusicBottomDialog");
        }
    }

    /**
     * The positive button asks the view model to remove the song from this list; the outcome
     * arrives through the deleteMusicResult observer in initData, which reloads the list and
     * recolors the background. The negative button runs an empty action.
     */
    private void showDeleteDialog(long id, String title) {
        new AppAiMusicV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.aiMusic_home_79))
                .setMessage(getString(R.string.aiMusic_home_80, title))
                .setDoubleActionsLayout(true)
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.cd_main_53))
                .setOnNegativeClick(new Runnable() {
                    @Override
                    public void run() {
                        // 取消操作
                    }
                })
                .setOnPositiveClick(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.removeMusicFromPlayList(playId, id);
                    }
                }).build().show();
    }

    /**
     * The id passed in is this screen's playId, and the message names the list with the name
     * extra. Success arrives through deleteResult, which closes the screen only while the menu
     * dialog is still added.
     */
    private void showDeletePlaylistDialog(long id) {
        new AppAiMusicV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.aiMusic_home_79))
                .setMessage(getString(R.string.aiMusic_home_116, name))
                .setDoubleActionsLayout(true)
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.cd_main_53))
                .setOnNegativeClick(new Runnable() {
                    @Override
                    public void run() {
                        // 取消操作
                    }
                })
                .setOnPositiveClick(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.deletePlayList(id);
                    }
                }).build().show();
    }

}
