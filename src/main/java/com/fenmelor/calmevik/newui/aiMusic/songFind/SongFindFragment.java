/*
 * Runs the song search screen: an input box, a two-tab pager of hot and new songs, and a result
 * list fed by FindSongVM. Each text change pushes a keyword to the view model and sets showUiType,
 * which setVisibilityView uses to show either the pager (1) or the result list (2). Once the
 * shared AIMusicMainViewModel reports the player service bound, service LiveData drive the result
 * adapter's playing flag and highlighted row. A floating music view from FloatingMusicViewManager
 * is attached in onViewCreated, shown and spun while music plays, and released in onDestroyView.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSongFindBinding;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.my.FloatingMusicView;
import com.fenmelor.calmevik.newui.aiMusic.my.FloatingMusicViewManager;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.fenmelor.calmevik.newui.aiMusic.songFind.vm.FindSongVM;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongFindFragment extends BaseFragment {

    private FragmentSongFindBinding binding;
    private FindSongVM viewModel;
    private View mEmptyView;
    private FindSongAdapter findSongAdapter;

    // 1：显示热门/新歌页，2：显示搜索结果
    private int showUiType = 1;
    private int currentLayoutPosition = 0;

    private AIMusicMainViewModel aiMusicMainViewModel;

    private FloatingMusicView floatingView;


    /**
     * Main-thread EventBus handler: event code 213 with FIND_SONG as its object reloads the search
     * results with loadData(true). Other codes and other list tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 213) {
            if ((PlayListDataFromWhere) mEvent.getObject() == PlayListDataFromWhere.FIND_SONG) {
                viewModel.loadData(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume with the view's lifecycle owner. An empty or null result list
        // installs the empty view. Otherwise, 500 ms later and only if the player service is
        // already known, the row of the current track is highlighted.
        viewModel.contentList.observe(getViewLifecycleOwner(), new Observer<List<AiMusicInfoBean>>() {
            @Override
            public void onChanged(List<AiMusicInfoBean> list) {
                if (list == null || list.isEmpty()) {
                    findSongAdapter.setEmptyView(mEmptyView);
                } else {
                    try {
                        binding.getRoot().postDelayed(() -> {
                                    if (playerService != null) {
                                        checkToShowPlayingUI(playerService.getCurrentTrack());
                                    }
                                }
                                , 500);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        EventBusUtil.register(this);
        // Application-scoped, so it is the same instance the pager's pages use.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        initBinding(view);
        // 16 is the divider's side margin in dp.
        binding.findResultRecyView.addItemDecoration(new SongFindDividerItemDecoration(getActivity(), 16));
        findSongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same rule as the pager pages: a new row clears the highlight and plays the
                // result list from that position, tagged FIND_SONG. The highlighted row only
                // reopens the player.
                if (findSongAdapter.getSelectedPosition() != position) {
                    findSongAdapter.setSelectedPosition(-1);
                    aiMusicMainViewModel.playFindOrHotSong(findSongAdapter.getData(), position, PlayListDataFromWhere.FIND_SONG);
                }
                AiMusicFragmentContainerActivity.startActivity(getActivity(), 1);
            }
        });

        findSongAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the more icon in a row opens the bottom sheet for that row's item.
                if (view.getId() == R.id.iv_more) {
                    AiMusicInfoBean item = findSongAdapter.getItem(position);
                    new FindSongBottomDialog(getActivity(), item).showDialog();
                }
            }
        });

        setEditTextChangeListener();
        // Tabs are created before the pager is wired, so its page-change callbacks find tabs at
        // positions 0 and 1.
        initTabLayout();
        initViewPager();
        // showUiType is still 1 here, so the pager shows first and the result list stays hidden.
        setVisibilityView();

        ((BaseActivity) getActivity()).setPaddingBottom(getActivity(), binding.getRoot());

        binding.btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                requireActivity().finish();
            }
        });

        // Emptying the input runs afterTextChanged with empty text, which returns the screen to
        // the pager.
        binding.ivClean.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.searchInput.setText("");
            }
        });
    }

    private void setEditTextChangeListener() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke sends the full current text as the
                // keyword.
                if (s.length() > 0) {
                    binding.ivClean.setVisibility(View.VISIBLE);
                    viewModel.setKeyword(s.toString());
                    showUiType = 2;
                    setVisibilityView();
                } else {
                    // 输入清空时设置一个占位关键词，并回到热门/新歌页
                    viewModel.setKeyword("/////////////0..0///////////////");
                    showUiType = 1;
                    setVisibilityView();
                    binding.ivClean.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unRegister(this);
        // Releases the floating view registered in initFloatView, paired with the EventBus
        // unregister above.
        FloatingMusicViewManager.getInstance().release();
    }

    @Override
    protected void initData(Context context) {
        // Observed with the fragment itself as owner; a false value leaves playerService as it
        // was.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    playerService = AiMusicPlayerService.getInstance();
                    listenPlayerStatus();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private AiMusicPlayerService playerService;

    /**
     * Same pattern as the new-song page: seed the playing flag, drop this fragment's earlier
     * observers on both service LiveData, then observe again.
     */
    private void listenPlayerStatus() {
        if (findSongAdapter != null) {
            findSongAdapter.setPlayingStatus(Boolean.TRUE.equals(playerService.getIsPlayingLiveData().getValue()));
        }
        playerService.getIsPlayingLiveData().removeObservers(this);
        playerService.getCurrentTrackLiveData().removeObservers(this);
        playerService.getIsPlayingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (findSongAdapter != null) {
                    findSongAdapter.setPlayingStatus(Boolean.TRUE.equals(aBoolean));
                }
            }
        });

        playerService.getCurrentTrackLiveData().observe(this, new Observer<AiMusicInfoBean>() {
            @Override
            public void onChanged(AiMusicInfoBean aiMusicInfoBean) {
                // Unlike the pager pages, the highlight is applied at once rather than after a
                // delay.
                checkToShowPlayingUI(aiMusicInfoBean);
            }
        });
    }

    private void checkToShowPlayingUI(AiMusicInfoBean aiMusicInfoBean) {
        if (aiMusicInfoBean != null) {
            int position = getPositionById(aiMusicInfoBean.getId());
            findSongAdapter.setSelectedPosition(position);
            LogUtil.d("checkToShowPlayingUI aiMusicInfoBean2:" + aiMusicInfoBean.getId() + " position:" + position);
        } else {
            findSongAdapter.setSelectedPosition(-1);
        }
    }

    /**
     * Returns the first index whose id matches, or -1 for an empty list or no match; -1 clears the
     * highlight.
     */
    private int getPositionById(long musicId) {
        for (int i = 0; i < findSongAdapter.getData().size(); i++) {
            if (findSongAdapter.getData().get(i).getId() == musicId) {
                return i;
            }
        }
        return -1;
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_song_find;
    }


    private void initBinding(View view) {
        // Inflated once without a parent and reused whenever a result list comes back empty.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ai_music_empty_view, null, false);
        binding = FragmentSongFindBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(FindSongVM.class);
        binding.setVm(viewModel);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created here, so every listener set on findSongAdapter in initView must come after
        // initBinding.
        findSongAdapter = new FindSongAdapter();
        binding.setAdapter(findSongAdapter);
        mBinding = binding;
    }

    // 初始化 ViewPager
    private void initViewPager() {
        // Uses the child FragmentManager, so the pages belong to this fragment.
        SongFindFragmentStateAdapter songFindFragmentStateAdapter = new SongFindFragmentStateAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(songFindFragmentStateAdapter);

        // This listener and the one below keep pager and tabs in step in both directions: a swipe
        // selects the tab, and a tab tap moves the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // 选中 Tab 时切换 ViewPager 页面
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    // 初始化 TabLayout
    private void initTabLayout() {
        TabLayout tabLayout = binding.tabLayout;
        // 添加固定的两个 Tab
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.aiMusic_home_25)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.aiMusic_home_26)));

        // Each tab gets a custom view holding its label and a hidden icon; updateTabIconVisibility
        // later styles these views.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.ai_music_custom_tab_item, null);
                TextView tabText = customView.findViewById(R.id.tab_text);
                ImageView tabIcon = customView.findViewById(R.id.tab_icon);

                tabText.setText(tab.getText());
                // 默认隐藏动态图
                tabIcon.setVisibility(View.GONE);

                tab.setCustomView(customView);
            }
        }

        // 监听 TabLayout 选择变化
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // 更新位置
                currentLayoutPosition = position;

                // 切换动态图的显示
                updateTabIconVisibility(tabLayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 非选中状态无需特殊处理
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 初始化显示
        updateTabIconVisibility(tabLayout);
    }

    // 切换动态图和文字颜色的显示状态
    private void updateTabIconVisibility(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_icon);

                // Only the selected tab shows its icon, bold text, and #FF4E2D text and tint.
                // Every other tab hides the icon and uses normal text in text_color_999999.
                if (i == tabLayout.getSelectedTabPosition()) {
                    tabIcon.setVisibility(View.VISIBLE); // 显示动态图

                    // 设置选中项的加粗和颜色
                    tabText.setTypeface(null, Typeface.BOLD);
                    tabText.setTextColor(Color.parseColor("#FF4E2D"));

                    tabIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FF4E2D")));

                } else {
                    tabIcon.setVisibility(View.GONE); // 隐藏动态图

                    // 恢复未选中项为普通字体和默认颜色
                    tabText.setTypeface(null, Typeface.NORMAL);
                    tabText.setTextColor(getResources().getColor(R.color.text_color_999999));
                }
            }
        }
    }

    private void setVisibilityView() {
        // Any value other than 1 or 2 leaves all three views as they are.
        switch (showUiType) {
            case 1:
                binding.layoutHot.setVisibility(View.VISIBLE);
                binding.findResultRecyView.setVisibility(View.GONE);
                binding.includeNoNetwork.frameEmpty.setVisibility(View.GONE);
                break;
            case 2:
                binding.layoutHot.setVisibility(View.GONE);
                binding.findResultRecyView.setVisibility(View.VISIBLE);
                // isNetErr holds a View visibility constant, passed straight through.
                binding.includeNoNetwork.frameEmpty.setVisibility(viewModel.isNetErr.get());
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches the floating view once the fragment's view exists; it is released again in
        // onDestroyView.
        initFloatView();
    }


    public void initFloatView() {
        // 注册当前Activity，初始化FloatingMusicView
        FloatingMusicViewManager.getInstance().registerActivity(requireActivity());

        // 获取FloatingMusicView
        floatingView = FloatingMusicViewManager.getInstance().getFloatingView();

        //设置浮动窗口的点击事件和关闭事件
        if (floatingView != null) {
            // With no floating view from the manager, no listeners or observers are attached.
            floatingView.setOnActionListener(new FloatingMusicView.OnActionListener() {
                @Override
                public void onClose() {
                    // Closing hides the view and pauses playback on the service singleton.
                    hideFloatView();
                    AiMusicPlayerService.getInstance().pause();
                }

                @Override
                public void onClick() {
                    // requireActivity throws when the fragment is detached, so clicks then do
                    // nothing.
                    if (!isAdded()) return;
                    AiMusicFragmentContainerActivity.startActivity(requireActivity(), 1);
                }
            });
        }


        // 显示FloatingMusicView
        if (floatingView != null) {
            //监听音频的播放情况
            if (AiMusicPlayerService.getInstance().getIsPlayingLiveData() != null) {
                // Bound to the view lifecycle. When playing, the view is shown only if the play
                // mode is not 0, and rotation always starts; when stopped, rotation stops and
                // visibility is left unchanged.
                AiMusicPlayerService.getInstance().getIsPlayingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        if (b) {
                            //播放模式不为 0 时才弹出浮动窗
                            if (aiMusicMainViewModel.getCurMusicPlayMode() != 0) {
                                showFloatView();
                            }
                            floatingView.startRotate();
                        } else {
                            floatingView.stopRotate();
                        }
                    }
                });
            }

            if (AiMusicPlayerService.getInstance().getCurrentTrackLiveData() != null) {
                //加载封面和监听切歌的情况
                AiMusicPlayerService.getInstance().getCurrentTrackLiveData().observe(getViewLifecycleOwner(), new Observer<AiMusicInfoBean>() {
                    @Override
                    public void onChanged(AiMusicInfoBean bean) {
                        // A null track leaves the last cover in place.
                        if (bean != null) {
                            floatingView.loadCoverView(requireContext(), bean.getCoverUrl());
                        }
                    }
                });
            }
        }
    }


    /**
     * This helper and hideFloatView do nothing when the manager returned no floating view.
     */
    private void showFloatView() {
        if (floatingView != null) {
            floatingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideFloatView() {
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
    }


}
