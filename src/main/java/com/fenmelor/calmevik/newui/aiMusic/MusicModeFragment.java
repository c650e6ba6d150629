/*
 * Runs the music-mode screen: a drawer of category lists, a switch between the recommend pane and
 * the AI song pane, and a seek bar that drives the player service. Category data comes from the
 * activity-scoped recommend view model and fills the two drawer lists. Picking an item stores its
 * id in that view model and posts an EventBus message so the recommend pane can reload. The player
 * service is started and bound when EventBus code 228 arrives, and the application-scoped bound
 * flag then triggers observers for play state, duration and position. EventBus registration in
 * initData is paired with unregistration in onDestroyView.
 */
package com.fenmelor.calmevik.newui.aiMusic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.AiMusicNavHeaderNavigationBinding;
import com.fenmelor.calmevik.databinding.FragmentMusicModeBinding;
import com.fenmelor.calmevik.databinding.FragmentNavigationAiMusicBinding;
import com.fenmelor.calmevik.network.result.AiMusicCategoryResult;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadViewModel;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.MusicTableAdapter;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.MusicTableTopAdapter;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.vm.AiMusicRecommendViewVM;
import com.fenmelor.calmevik.newui.aiMusic.my.AiMusicMyActivity;
import com.fenmelor.calmevik.newui.aiMusic.my.ShareUtils;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模式-音乐模式
 */
public class MusicModeFragment extends BaseFragment {
    /**
     * Music-mode layout nested inside the drawer layout's app navigation include; assigned in
     * initView, and every music-mode view is reached through it.
     */
    private FragmentMusicModeBinding binding;
    /**
     * Style-list adapter for the drawer grid; a new one is created each time the category list
     * LiveData emits.
     */
    private MusicTableAdapter musicTableAdapter;
    /**
     * Mode-list adapter for the drawer's top list; like the grid adapter, it is rebuilt on each
     * category list emission.
     */
    private MusicTableTopAdapter tableTopAdapter;
    private FragmentNavigationAiMusicBinding navigationAiMusicBinding;
    /**
     * Drawer header binding, bound again inside initTableView on each category list emission.
     */
    private AiMusicNavHeaderNavigationBinding tableNavigationBinding;
    private AiMusicRecommendViewVM recommendViewVM;
    private AIMusicMainViewModel aiMusicMainViewModel;
    /**
     * Set only from the binder in serviceConnection; seek requests go here and are dropped while
     * it is null.
     */
    private AiMusicPlayerService musicService;
    /**
     * Taken from AiMusicPlayerService.getInstance() once the bound flag turns true; its LiveData
     * feed the seek bar and the adapters' playing state.
     */
    private AiMusicPlayerService playerService;
    private DownloadViewModel downloadViewModel;
    private View navView;
    /**
     * Kept in a field so onDestroyView can remove exactly this listener from navView's tree
     * observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener navViewLayoutListener;

    /**
     * One click handler shared by six views, dispatched by view id.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_open_table || id == R.id.tv_test_title) {
                ((MainActivity) getActivity()).setBottomNavigationViewVisibility(false);
                // The drawer opens 150 ms after the bottom navigation is hidden, posted on the
                // root view so it runs on the main thread.
                binding.getRoot().postDelayed(() -> {
                    navigationAiMusicBinding.drawerLayout.open();
                }, 150);
            } else if (id == R.id.iv_search) {
                // Opens the container activity with argument 0; the item with id 1003 opens the
                // same activity with argument 2.
                AiMusicFragmentContainerActivity.startActivity(getActivity(), 0);
            } else if (id == R.id.tv_recommend) {
                // Both tab buttons set mTabType, then update the tab selection and pane
                // visibility; EventBus code 227 runs the same steps.
                mTabType = 0;
                changeTabBymTabType();
                loadFragment();
            } else if (id == R.id.ll_ai_make_music) {
                mTabType = 1;
                changeTabBymTabType();
                loadFragment();
            } else if (id == R.id.tv_mine_text) {
                Intent intent = new Intent(getActivity(), AiMusicMyActivity.class);
                // Starts the "my" page at tab index 0 through the extra_initial_tab_index key.
                intent.putExtra("extra_initial_tab_index", 0);
                startActivity(intent);
            }
        }
    };

    /**
     * 0 随机推荐，1 AI做歌
     */
    private int mTabType = 0;
    //数据加载完成后是否需要直接播放
    public static boolean isNeedPlayWhenLoadDataFinish = false;

    /**
     * Inflates the drawer layout, not the music-mode layout; the music-mode views are reached
     * through the nested binding set up in initView.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_navigation_ai_music;
    }

    @Override
    protected void initView(View inflate) {
        // Gives a transparent status bar with light text, a black navigation bar and full-screen
        // layout while this fragment builds its view.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT) // 沉浸式状态栏
                .navigationBarColorInt(Color.BLACK) // 底部虚拟导航栏颜色
                .statusBarDarkFont(false) // 状态栏文字颜色
                .fullScreen(true)

                .init();
        MainActivity mainActivity = (MainActivity) getActivity();
        // Scoped to the activity, so other fragments in the same activity share the category list
        // and selected category id.
        recommendViewVM = new ViewModelProvider(requireActivity()).get(AiMusicRecommendViewVM.class);
        // Scoped to the application instance, so the gradient and service-bound LiveData outlive
        // this fragment and any one activity.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        // Scoped to this fragment, so it is recreated with each new fragment instance.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        navigationAiMusicBinding = FragmentNavigationAiMusicBinding.bind(inflate);
        binding = navigationAiMusicBinding.appNavigation.fragmentMusicMode;

        // Initialize drawer lock mode
        navigationAiMusicBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer starts locked closed, so an edge swipe cannot open it; only the open-table
        // icon or the title opens it. A transparent scrim leaves the content undimmed.
        navigationAiMusicBinding.drawerLayout.setScrimColor(Color.TRANSPARENT); // 默认没有灰色蒙层

        // 添加drawerLayout状态监听，只有在完全打开后才允许关闭
        navigationAiMusicBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // MainActivity's static flag stays true while any part of the drawer is visible
                // and turns false only when the offset returns to 0.
                MainActivity.isShowingAIMusicNavigation = slideOffset > 0;
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // 抽屉完全打开后，允许通过向左滑动关闭
                navigationAiMusicBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // 抽屉完全关闭后，锁定状态并显示底部导航栏
                navigationAiMusicBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // Uses the MainActivity captured at the start of initView to bring back the bottom
                // navigation hidden by the open click.
                mainActivity.setBottomNavigationViewVisibility(true);
                LogUtil.d("test==>lsdonDrawerClosed");
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The icon and the title text both open the drawer.
        binding.ivOpenTable.setOnClickListener(onClickEvent);
        binding.tvTestTitle.setOnClickListener(onClickEvent);

        binding.tvRecommend.setOnClickListener(onClickEvent);
        binding.llAiMakeMusic.setOnClickListener(onClickEvent);
        binding.ivSearch.setOnClickListener(onClickEvent);
        binding.tvMineText.setOnClickListener(onClickEvent);


        //点击seekbar
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 不需要处理进度变化
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 不需要处理开始触摸
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the finger lifts, to the bar's progress in the same
                // units as the duration LiveData that sets its max.
                if (musicService != null) {
                    musicService.seekTo(seekBar.getProgress());
                }
            }
        });


        // With mTabType at its default 0, this shows the recommend pane, selects the recommend tab
        // and shows the seek bar.
        loadFragment();
        changeTabBymTabType();
        // Clears the download status each time the view is built.
        downloadViewModel.resetDownloadStatus();
    }

    private void setupNavViewPadding() {
        if (getActivity() == null) {
            return;
        }

        // 获取 nav_view
        navView = getActivity().findViewById(R.id.nav_view);
        if (navView == null) {
            return;
        }

        // 定义手动更新padding的方法
        Runnable updatePadding = () -> {
            if (navView != null) {
                int navHeight = navView.getHeight();
                if (navHeight > 0 && binding != null && binding.getRoot() != null) {
                    // 更新根布局的paddingBottom
                    binding.getRoot().setPadding(binding.getRoot().getPaddingLeft(), binding.getRoot().getPaddingTop(), binding.getRoot().getPaddingRight(), navHeight);
                }
            }
        };

        // 立即执行一次，使用post确保在布局完成后执行
        navView.post(updatePadding);

        // 监听navView的layout变化，动态更新padding
        navViewLayoutListener = updatePadding::run;

        navView.getViewTreeObserver().addOnGlobalLayoutListener(navViewLayoutListener);
    }

    @Override
    protected void initData(Context context) {
        // Observers are attached before EventBus registration, so a 228 message handled afterwards
        // finds the bound-flag observer in place.
        observe();
        EventBusUtil.register(this);
    }

    private void checkToGetUIData() {
        // Requests the category list only while the LiveData has no value, so later resumes do not
        // fetch it again once it has loaded.
        if (recommendViewVM.categoryListLivaData.getValue() == null) {
            recommendViewVM.getCategoryList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the shared view model to resume the last recommended song on every resume, before
        // the category check.
        aiMusicMainViewModel.playRecommendSongByLast();
        checkToGetUIData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 移除navView监听
        if (navView != null && navViewLayoutListener != null) {
            navView.getViewTreeObserver().removeOnGlobalLayoutListener(navViewLayoutListener);
            navViewLayoutListener = null;
            navView = null;
        }
        // Unbinds only when the shared bound flag is true; see unbindService.
        unbindService();
        EventBusUtil.unRegister(this);
    }


    private void observe() {
        // Each gradient string from the application-scoped view model repaints the music-mode root
        // background.
        aiMusicMainViewModel.bgGradientLiveData.observe(this, this::dealWithGradientBackground);
        // A true value, posted by serviceConnection, fetches the service singleton and hooks its
        // LiveData; a false value leaves playerService and its observers as they are.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                playerService = AiMusicPlayerService.getInstance();
                listenPlayerStatus();
            }
        });
        // A null list is ignored; any non-null list, even an empty one, rebuilds both drawer
        // lists.
        recommendViewVM.categoryListLivaData.observe(this, dataBeans -> {
            if (dataBeans != null) {
                initTableView(dataBeans);
            }
        });
    }

    private void listenPlayerStatus() {
        // service未初始化
        if (playerService == null) return;
        // Old observers are removed first, so repeated true values of the bound flag do not stack
        // duplicate observers.
        playerService.getIsPlayingLiveData().removeObservers(this);
        playerService.getDurationLiveData().removeObservers(this);
        playerService.getCurrentPositionLiveData().removeObservers(this);
        if (musicTableAdapter != null) {
            // Pushes the current playing state at once, before the observer below fires.
            musicTableAdapter.setPlayingStatus(Boolean.TRUE.equals(playerService.getIsPlayingLiveData().getValue()));
        }
        playerService.getIsPlayingLiveData().observe(this, isPlaying -> {
            if (tableTopAdapter != null) {
                tableTopAdapter.setUIByPlayingStatus();
            }
            if (musicTableAdapter != null) {
                musicTableAdapter.setPlayingStatus(Boolean.TRUE.equals(isPlaying));
            }
        });
        // Math.toIntExact throws on a duration beyond int range, and the exception is swallowed,
        // so the seek bar keeps its previous max.
        playerService.getDurationLiveData().observe(this, aLong -> {
            try {
                int check = Math.toIntExact(aLong);
                binding.seekBar.setMax(check);
            } catch (Exception ignored) {
            }
        });
        // Same int conversion as the duration; an out-of-range position leaves the seek bar's
        // progress unchanged.
        playerService.getCurrentPositionLiveData().observe(this, aLong -> {
            try {
                int check = Math.toIntExact(aLong);
                binding.seekBar.setProgress(check);
            } catch (Exception ignored) {
            }
        });
    }

    @NonNull
    private String getTimeStr(long _progress) {
        int millisecond = (int) (_progress / 1000);
        int minute = millisecond / 60;
        int second = millisecond % 60;
        return String.format("%02d", Math.abs(minute)) + ":" + String.format("%02d", Math.abs(second));
    }

    /**
     * Updates only the tab selection and seek bar; pane visibility is done separately by
     * loadFragment, and any value other than 0 or 1 changes nothing.
     */
    private void changeTabBymTabType() {
        switch (mTabType) {
            case 1:
                binding.layoutSeekbar.setVisibility(View.GONE);
                binding.tvRecommend.setSelected(false);
                binding.llAiMakeMusic.setSelected(true);
                // The notification prompt is requested every time the AI tab is chosen, including
                // through EventBus code 227 with message "1".
                showNotice();
                break;
            case 0:
                binding.layoutSeekbar.setVisibility(View.VISIBLE);
                binding.tvRecommend.setSelected(true);
                binding.llAiMakeMusic.setSelected(false);
                break;
        }
    }

    private void showNotice() {
        // Casts the host to BaseActivity and passes it the message, the cancel and confirm labels,
        // a confirm listener and null for the last listener.
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        String message = "尊敬的用户，为了我们在第一" + "时间将音乐任务结果告知您，请同意稍后的通知推送授权";
        baseActivity.checkIsNotificationsEnabled(message, getString(R.string.notice_cancel), getString(R.string.notice_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system notification settings page for this app's package using the
                // settings action and package extra strings.
                Intent localIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", requireActivity().getPackageName());
                startActivity(localIntent);
            }
        }, null);
    }

    /**
     * Rebuilds the drawer header: a two-column grid from the category whose code is "style", a
     * list from the category whose code is "mode", then restores the selection from the view
     * model's stored category id.
     */
    private void initTableView(@NonNull List<AiMusicCategoryResult.DataBean> dataBeanList) {
        // Binds the header view found by id inside the drawer's navigation view.
        tableNavigationBinding = AiMusicNavHeaderNavigationBinding.bind(navigationAiMusicBinding.navView.findViewById(R.id.app_ai_music_nav_header_navigation));
        musicTableAdapter = new MusicTableAdapter();
        tableNavigationBinding.tableRecy.setAdapter(musicTableAdapter);
        // Vertical scrolling is turned off, so the grid is given an explicit height below that
        // fits all rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        tableNavigationBinding.tableRecy.setLayoutManager(gridLayoutManager);
        tableNavigationBinding.tableRecy.setNestedScrollingEnabled(false);
        tableNavigationBinding.tableRecy.setHasFixedSize(true);
        List<AiMusicCategoryResult.DataBean.ListBean> musicTableList = new ArrayList<>();
        // With an empty input, neither list gets data and both stay empty.
        if (!dataBeanList.isEmpty()) {
            for (AiMusicCategoryResult.DataBean dataBean : dataBeanList) {
                if (dataBean.getCode().equals("style")) {
                    // Only the first category whose code is "style" is used.
                    musicTableList = dataBean.getList();
                    break;
                }
            }
            musicTableAdapter.setList(musicTableList);
            if (musicTableList != null && !musicTableList.isEmpty()) {
                ViewGroup.LayoutParams tableLayoutParams = tableNavigationBinding.tableRecy.getLayoutParams();
                // Ceiling of size over two for a two-column grid: 5 items give (5 + 1) / 2 = 3
                // rows, so the height is 3 × 110 dp converted to pixels.
                int rows = (musicTableList.size() + 1) / 2;
                int totalHeight = rows * AppUtil.dp2px(requireActivity(), 110f);
                tableLayoutParams.height = totalHeight;
                tableNavigationBinding.tableRecy.setLayoutParams(tableLayoutParams);
            }
        }
        // Choosing a style item sets the static play flag, marks it selected, shows its name as
        // the title, clears the mode list selection, stores its id and closes the drawer.
        musicTableAdapter.setOnItemClickListener((adapter, view, position) -> {
            isNeedPlayWhenLoadDataFinish = true;

            musicTableAdapter.setSelectedPosition(position);
            binding.tvTestTitle.setText(musicTableAdapter.getData().get(position).getName());
            // tableTopAdapter is created further down in this method, so it exists by the time a
            // click arrives.
            tableTopAdapter.setSelectedPosition(-1);
            int categoryValueId = musicTableAdapter.getData().get(position).getId();
            recommendViewVM.setCategoryValueId(categoryValueId);
            // Posts EventBus code 209 carrying the id just stored in the view model.
            resetRecommendMusicByEventBus();
            navigationAiMusicBinding.drawerLayout.close();
        });


        tableTopAdapter = new MusicTableTopAdapter();
        tableNavigationBinding.tableTopRecy.setAdapter(tableTopAdapter);
        tableNavigationBinding.tableTopRecy.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tableTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                isNeedPlayWhenLoadDataFinish = true;
                // The mode item with id 1003 is not selected: it pauses playback and opens the
                // container activity with argument 2. Any other id is handled like a style-grid
                // click.
                if (tableTopAdapter.getData().get(position).getId() != 1003) {
                    tableTopAdapter.setSelectedPosition(position);
                    binding.tvTestTitle.setText(tableTopAdapter.getData().get(position).getName());
                    musicTableAdapter.setSelectedPosition(-1);
                    int categoryValueId = tableTopAdapter.getData().get(position).getId();
                    recommendViewVM.setCategoryValueId(categoryValueId);
                    resetRecommendMusicByEventBus();
                } else {
                    if (playerService != null) {
                        playerService.pause();
                    }
                    AiMusicFragmentContainerActivity.startActivity(getActivity(), 2);

                }
                navigationAiMusicBinding.drawerLayout.close();
            }
        });

        List<AiMusicCategoryResult.DataBean.ListBean> categoryList = new ArrayList<>();
        if (!dataBeanList.isEmpty()) {
            for (AiMusicCategoryResult.DataBean dataBean : dataBeanList) {
                // Only the first category whose code is "mode" is used.
                if (dataBean.getCode().equals("mode")) {
                    categoryList = dataBean.getList();
                    break;
                }
            }
            tableTopAdapter.setList(categoryList);
        }
        // Selection priority: a style item matching the stored id, then a matching mode item, then
        // the first mode item. If both lists are empty, the title is left unchanged.
        int musicTableIndex = findPositionByCategoryValueId(musicTableList);
        int tableTopIndex = findPositionByCategoryValueId(categoryList);

        if (musicTableIndex != -1) {
            musicTableAdapter.setSelectedPosition(musicTableIndex);
            tableTopAdapter.setSelectedPosition(-1);
            binding.tvTestTitle.setText(musicTableList.get(musicTableIndex).getName());
        } else if (tableTopIndex != -1) {
            musicTableAdapter.setSelectedPosition(-1);
            tableTopAdapter.setSelectedPosition(tableTopIndex);
            binding.tvTestTitle.setText(categoryList.get(tableTopIndex).getName());
        } else if (!categoryList.isEmpty()) {
            musicTableAdapter.setSelectedPosition(-1);
            tableTopAdapter.setSelectedPosition(0);
            binding.tvTestTitle.setText(categoryList.get(0).getName());
        }
    }

    /**
     * Linear search returning the index of the first item whose id equals the view model's stored
     * category id, or -1 when none matches.
     */
    private int findPositionByCategoryValueId(List<AiMusicCategoryResult.DataBean.ListBean> list){
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == recommendViewVM.getCategoryValueId()){
                return i;
            }
        }
        return -1;
    }

    private void resetRecommendMusicByEventBus() {
        // Sends code 209 with the current category id; the code and payload form the contract with
        // the subscribers that receive it.
        EventBusUtil.postMessage(new CommonMessageWrap(209, recommendViewVM.getCategoryValueId()));
    }

    /**
     * 初始化 blur view
     */
    protected void initBlurView(ShapeBlurView blurView) {
        // Sizes the given blur view to the window's decor view once, after the next layout pass.
        setBlurViewHeightToScreenHeight(blurView);
    }

    /**
     * 动态设置BlurView的高度为屏幕高度
     */
    private void setBlurViewHeightToScreenHeight(ShapeBlurView blurView) {
        // 实时获取屏幕高度
        if (getActivity() != null) {
            // Skipped when the fragment is detached, since the decor view comes from the
            // activity's window.
            View rootView = getActivity().getWindow().getDecorView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 移除监听器
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // 获取屏幕尺寸
                    int screenWidth = rootView.getWidth();
                    // The decor view's size is read only after layout, so width and height are
                    // nonzero here rather than 0 as before the first layout.
                    int screenHeight = rootView.getHeight();

                    // 设置BlurView为屏幕尺寸
                    ViewGroup.LayoutParams params = blurView.getLayoutParams();
                    // Rewrites the blur view's existing layout params, so the view must already be
                    // attached to a parent.
                    params.width = screenWidth;
                    params.height = screenHeight;
                    blurView.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Service连接回调
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts the IBinder to the service's own binder type, which works for this in-process
            // binding.
            AiMusicPlayerService.MusicPlayerBinder binder = (AiMusicPlayerService.MusicPlayerBinder) service;
            musicService = binder.getService();

            // postValue delivers on the main thread later; the bound-flag observer in observe then
            // hooks the player LiveData.
            aiMusicMainViewModel.isServiceBoundLiveData.postValue(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Posts false but keeps musicService, so seeks still reach the old reference.
            aiMusicMainViewModel.isServiceBoundLiveData.postValue(false);
        }
    };

    /**
     * 启动并绑定音乐服务
     */
    private void startAndBindMusicService() {
        Context context = getContext();
        if (context != null) {
            // Starting the service before binding keeps it running after this fragment unbinds,
            // because a started service stays up until it is stopped.
            Intent serviceIntent = new Intent(context, AiMusicPlayerService.class);
            context.startService(serviceIntent);
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 解绑音乐服务
     */
    private void unbindService() {
        // Guarded by the shared bound flag; Context.unbindService throws IllegalArgumentException
        // for a connection that is not registered, and that case also resets the flag.
        if (Boolean.TRUE.equals(aiMusicMainViewModel.isServiceBoundLiveData.getValue())) {
            if (getContext() != null) {
                try {
                    getContext().unbindService(serviceConnection);
                    aiMusicMainViewModel.isServiceBoundLiveData.postValue(false);
                } catch (IllegalArgumentException e) {
                    // 服务已经解绑或未绑定
                    aiMusicMainViewModel.isServiceBoundLiveData.postValue(false);
                }
            }
        }
    }

    private void onServiceConnected() {

    }

    /**
     * Shows exactly one of the two pane containers for tabs 0 and 1; any other value leaves both
     * as they are.
     */
    private void loadFragment() {
        switch (mTabType) {
            case 1:
                binding.songRecommendFragment.setVisibility(View.GONE);
                binding.aiSongCharFragment.setVisibility(View.VISIBLE);
                break;
            case 0:
                binding.songRecommendFragment.setVisibility(View.VISIBLE);
                binding.aiSongCharFragment.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 处理渐变背景
     * 用于生成和应用渐变背景
     *
     * @param bgGradient 渐变背景字符串，可能包含多个颜色值
     */
    private void dealWithGradientBackground(String bgGradient) {

        // Null or empty input, and any exception while parsing, fall back to the fixed colour
        // string below.
        if (bgGradient != null && !bgGradient.isEmpty()) {
            try {
                // 清理字符串，移除可能的JSON数组格式字符 [ ] "
                String cleanedGradient = bgGradient.replaceAll("[\\[\\]\"]", "");
                // For example, ["FF0000","0000FF"] is cleaned to FF0000,0000FF and split into two
                // entries, each later given a leading #. An input of only commas splits to zero
                // entries, so no branch runs and the background is left as it is.
                String[] colors = cleanedGradient.split(",");

                // Only the first two colours are used; a third or later entry is ignored.
                if (colors.length >= 2) {
                    String startColor = colors[0].trim();
                    String endColor = colors[1].trim(); // 获取第二个颜色

                    // 确保颜色格式正确
                    if (!startColor.startsWith("#")) {
                        startColor = "#" + startColor;
                    }
                    if (!endColor.startsWith("#")) {
                        endColor = "#" + endColor;
                    }

                    // 应用渐变背景
                    applyGradientBackground(startColor, endColor);
                } else if (colors.length == 1) {
                    // A cleaned empty string splits into one empty entry, becomes "#" here, and
                    // Color.parseColor throws, so the catch applies the fallback colour.
                    String startColor = colors[0].trim();
                    if (!startColor.startsWith("#")) {
                        startColor = "#" + startColor;
                    }
                    applyGradientBackground(startColor);
                }
            } catch (Exception e) {
                // 发生异常时应用默认背景，避免应用崩溃
                applyGradientBackground("#66000000");
            }
        } else {
            // 应用默认背景色
            applyGradientBackground("#66000000");
        }
    }


    /**
     * 根据原色调生成更浅的颜色
     *
     * @param originalColor 原始颜色
     * @return 浅化后的颜色，如果原颜色无效则返回白色
     */
    private String getLighterColor(String originalColor) {
        try {
            int color = Color.parseColor(originalColor);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);

            // 向白色靠近2/3进行浅化处理
            red = (red + 255 * 2) / 3;
            green = (green + 255 * 2) / 3;
            blue = (blue + 255 * 2) / 3;

            return String.format("#%02X%02X%02X", red, green, blue);
        } catch (IllegalArgumentException e) {
            return "#FFFFFF";
        }
    }

    /**
     * 应用默认的渐变背景
     */
    private void applyDefaultGradientBackground() {
        int[] colors = new int[]{Color.parseColor("#F3F2F7"), Color.parseColor("#F3F2F7")
        };
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        binding.getRoot().setBackground(gradientDrawable);
    }

    /**
     * 应用渐变背景到界面
     * 将渐变背景设置到根布局
     *
     * @param startColor 渐变起始颜色
     * @param endColor   渐变结束颜色
     */
    private void applyGradientBackground(String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException on a malformed string; when called from
        // dealWithGradientBackground this is caught there.
        int[] colors = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        binding.getRoot().setBackground(gradientDrawable);
    }

    /**
     * 应用单色背景到界面(当只有一个颜色时)
     * 设置纯色背景，适用于只有一个颜色值的情况
     *
     * @param color 背景颜色
     */
    private void applyGradientBackground(String color) {
        // Sets a plain colour rather than a gradient drawable, replacing whatever background the
        // root had.
        binding.getRoot().setBackgroundColor(Color.parseColor(color));
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view updates below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 208) {
            // Records a share for the id held in ShareUtils.share_music_id, with the platform
            // string "Android".
            aiMusicMainViewModel.addMusicShareRecord(ShareUtils.share_music_id, "Android");
        } else if (mEvent.getEventCode() == 227) {
            // Only the exact message "1" selects tab 1; any other value, including null, selects
            // tab 0.
            mTabType = "1".equals(mEvent.getMessage()) ? 1 : 0;
            changeTabBymTabType();
            loadFragment();
            if (navigationAiMusicBinding != null) {
                navigationAiMusicBinding.drawerLayout.close();
            }
        } else if (mEvent.getEventCode() == 228) {
            // The service is started and bound only when this code arrives; the category list is
            // fetched too if it has not loaded yet.
            startAndBindMusicService();
            checkToGetUIData();
        }
    }
}
