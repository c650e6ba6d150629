/*
 * Shows the new-song list in one page of the song-find pager and keeps its highlighted row in step
 * with the shared music player. NewSongVM loads the rows and a background gradient string, which
 * is parsed into colors for binding.hostBg. Tapping a row hands the adapter's whole list to the
 * app-wide AIMusicMainViewModel for playback and opens the player screen. Once that view model
 * reports the player service bound, observers on the service's playing flag and current track
 * update the adapter's playing status and selected row. An EventBus event can force a reload.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentHotSongShowBinding;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.fenmelor.calmevik.newui.aiMusic.songFind.vm.NewSongVM;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSongShowFragment extends BaseFragment {
    private FragmentHotSongShowBinding binding;
    private NewSongVM viewModel;
    private HotSongAdapter mAdapter;
    private AIMusicMainViewModel aiMusicMainViewModel;
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
        }
    };


    /**
     * Delivered on the main thread. Only event code 213 carrying NEW_SONG_LIST reloads this page,
     * with loadData(true) rather than the false used for the first load in initData; events tagged
     * for other lists are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 213) {
            if ((PlayListDataFromWhere) mEvent.getObject() == PlayListDataFromWhere.NEW_SONG_LIST) {
                viewModel.loadData(true);
            }
        }
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBusUtil.register(this);
        // Taken from the application's ViewModelStore, so every screen that asks the same way gets
        // this same instance.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        // The adapter must exist before initBinding, which hands it to the binding.
        mAdapter = new HotSongAdapter();
        initBinding(view);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row other than the highlighted one clears the highlight and starts
                // playback of the adapter's whole list from that position, tagged NEW_SONG_LIST.
                // Tapping the highlighted row skips this and only opens the player. The highlight
                // comes back when the current-track observer fires.
                if (mAdapter.getSelectedPosition() != position) {
                    mAdapter.setSelectedPosition(-1);
                    aiMusicMainViewModel.playFindOrHotSong(mAdapter.getData(), position, PlayListDataFromWhere.NEW_SONG_LIST);
                }
                // Either way, opens the container activity with argument 1.
                AiMusicFragmentContainerActivity.startActivity(getActivity(), 1);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unRegister(this);
    }

    @Override
    protected void initData(Context context) {
        // viewModel is created in initBinding, so this relies on initView having run first.
        viewModel.loadData(false);
        initObserver();
        getIntent();
    }

    private void initObserver() {
        viewModel.bgGradientLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String bgGradient) {
                dealWithGradientBackground(bgGradient);
            }
        });

        // The service instance is fetched only after the shared view model reports it bound; false
        // values are ignored and keep any earlier instance.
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

    /**
     * Accepts a JSON-like list of hex colors. Example: ["FF0000","#00FF00"] loses its brackets and
     * quotes to FF0000,#00FF00, splits into two parts and becomes #FF0000 and #00FF00 for the
     * two-color overload. A single value goes to the one-color overload. Null or empty input, or a
     * color that Color.parseColor rejects, falls back to the default.
     */
    private void dealWithGradientBackground(String bgGradient) {
        if (bgGradient == null || bgGradient.isEmpty()) {
            applyGradientBackground("#66000000"); // 使用默认颜色
            return;
        }

        try {
            // 清理数据（去除方括号和引号）
            String[] cleanedBgGradient = bgGradient
                    .replaceAll("[\\[\\]\"]", "") // 去除 [,]," 
                    .split(",");

            if (cleanedBgGradient.length >= 2) {
                String startColor = cleanedBgGradient[0].trim();
                String endColor = cleanedBgGradient[1].trim();
                // 确保颜色值带有 # 前缀
                startColor = startColor.startsWith("#") ? startColor : "#" + startColor;
                endColor = endColor.startsWith("#") ? endColor : "#" + endColor;
                applyGradientBackground(startColor, endColor);
            } else if (cleanedBgGradient.length == 1) {
                String color = cleanedBgGradient[0].trim();
                color = color.startsWith("#") ? color : "#" + color;
                applyGradientBackground(color);
            }
        } catch (Exception e) {
            applyGradientBackground("#66000000");
        }

    }

    /**
     * Draws a gradient at angle 270 from the first color to the second; this path leaves the
     * visibility of hotBg and newBg unchanged.
     */
    private void applyGradientBackground(String startColor, String endColor) {
        binding.hostBg.setGradientColor(270, Color.parseColor(startColor), Color.parseColor(endColor));

    }

    /**
     * Switches to the new-song background layer and paints a fixed gradient from #33FE6464 to
     * #000000 on hostBg.
     */
    private void applyGradientBackground(String startColor) {
        binding.hotBg.setVisibility(View.GONE);
        binding.newBg.setVisibility(View.VISIBLE);
        binding.hostBg.setGradientColor(270, Color.parseColor("#33FE6464"), Color.parseColor("#000000"));


    }

    private AiMusicPlayerService playerService;

    /**
     * Seeds the adapter's playing flag from the current value. It then drops any observers this
     * fragment already had on the two service LiveData objects, so repeated bound notifications do
     * not stack duplicates.
     */
    private void listenPlayerStatus() {
        if (mAdapter != null) {
            mAdapter.setPlayingStatus(Boolean.TRUE.equals(playerService.getIsPlayingLiveData().getValue()));
        }
        playerService.getIsPlayingLiveData().removeObservers(this);
        playerService.getCurrentTrackLiveData().removeObservers(this);
        playerService.getIsPlayingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mAdapter != null) {
                    mAdapter.setPlayingStatus(Boolean.TRUE.equals(aBoolean));
                }
            }
        });

        playerService.getCurrentTrackLiveData().observe(this, new Observer<AiMusicInfoBean>() {
            @Override
            public void onChanged(AiMusicInfoBean aiMusicInfoBean) {
                try {
                    // The row lookup runs 200 ms later on the root view's message queue; any
                    // exception from posting is swallowed.
                    binding.getRoot().postDelayed(() -> checkToShowPlayingUI(aiMusicInfoBean), 200);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A null track clears the highlight with -1; a track missing from the list also yields -1
     * through getPositionById.
     */
    private void checkToShowPlayingUI(AiMusicInfoBean aiMusicInfoBean) {
        if (aiMusicInfoBean != null) {
            int position = getPositionById(aiMusicInfoBean.getId());
            mAdapter.setSelectedPosition(position);

        } else {
            mAdapter.setSelectedPosition(-1);
        }
    }

    /**
     * Linear scan by id returning the first matching index, or -1 when the list is empty or has no
     * match.
     */
    private int getPositionById(long musicId) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getId() == musicId) {
                return i;
            }
        }
        return -1;
    }


    private void initBinding(View view) {
        binding = FragmentHotSongShowBinding.bind(view);
        // Scoped to this fragment, unlike the application-scoped main view model.
        viewModel = new ViewModelProvider(this).get(NewSongVM.class);
        binding.setVm(viewModel);
        // The view model itself serves as the refresh and load-more listener.
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setLifecycleOwner(this);
        binding.setOnClick(onClickEvent);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(mAdapter);
        // Also stored in the base class field mBinding.
        mBinding = binding;
    }

    private void getIntent() {
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_hot_song_show;
    }
}
