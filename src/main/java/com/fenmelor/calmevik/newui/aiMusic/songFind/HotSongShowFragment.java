/*
 * Shows the hot song list in a refreshable RecyclerView backed by HotSongVM, and paints a gradient
 * background from a string the view model publishes. Tapping a row hands the whole list and that
 * index to the app-wide AIMusicMainViewModel, unless that row is already selected, and then opens
 * the container activity. Once the player service is reported bound, the fragment observes its
 * playing flag and current track, and marks the matching row by song id. The fragment registers on
 * EventBus in initView and unregisters in onDestroyView; code 213 events naming HOT_SONG_LIST
 * reload the data.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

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
import com.fenmelor.calmevik.newui.aiMusic.songFind.vm.HotSongVM;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 热门歌单显示fragment
 */
public class HotSongShowFragment extends BaseFragment {

    private FragmentHotSongShowBinding binding;
    private HotSongVM viewModel;
    private HotSongAdapter mAdapter;
    private AIMusicMainViewModel aiMusicMainViewModel;
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {

        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_hot_song_show;
    }

    /**
     * Any event with code 213 must carry a PlayListDataFromWhere as its object, since it is cast
     * without a check. Other sources are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        int eventCode = mEvent.getEventCode();
        // 事件 213 且来源为热门歌单时刷新
        if (eventCode == 213) {
            PlayListDataFromWhere playListDataFromWhere = (PlayListDataFromWhere) mEvent.getObject();
            if (playListDataFromWhere == PlayListDataFromWhere.HOT_SONG_LIST) {
                // Reloads with true, whereas the first load in initData passes false.
                viewModel.loadData(true);
            }
        }
    }


    @Override
    protected void initView(View mView) {
        EventBusUtil.register(this);
        // Uses the application as the ViewModelStoreOwner, so this AIMusicMainViewModel is shared
        // beyond this fragment and outlives it.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);
        mAdapter = new HotSongAdapter();
        initBinding(mView);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the row already selected only opens the activity, without restarting
                // playback. For another row, the selection is cleared first. The new row is marked
                // later, when the current-track LiveData reports the track and
                // checkToShowPlayingUI finds it by id.
                if (mAdapter.getSelectedPosition() != position) {
                    mAdapter.setSelectedPosition(-1);
                    aiMusicMainViewModel.playFindOrHotSong(mAdapter.getData(), position, PlayListDataFromWhere.HOT_SONG_LIST);
                }
                AiMusicFragmentContainerActivity.startActivity(getActivity(), 1);
            }
        });
    }

    /**
     * 处理背景渐变色
     *
     * @param bgGradientStr
     */
    private void dealWithGradientBackground(String bgGradientStr) {
        // 默认黑色背景（当数据为空或格式错误时使用）
        if (bgGradientStr == null || bgGradientStr.isEmpty()) {
            applyGradientBackground("#66000000"); // 黑色背景+透明度
            return;
        }
        try {
            // 解析 JSON 格式的颜色值，如 ["6BC1BE", "022726"] 或 ["#6BC1BE", "#022726"]
            String cleanStr = bgGradientStr.replaceAll("[\\[\\]\"]", ""); // 移除方括号和引号
            String[] colors = cleanStr.split(",");
            if (colors.length >= 2) {
                // 获取两种颜色值，确保有 # 前缀
                String startColor = colors[0].trim();
                String endColor = colors[1].trim();
                // 确保颜色值有 # 前缀
                if (!startColor.startsWith("#")) {
                    startColor = "#" + startColor;
                }
                if (!endColor.startsWith("#")) {
                    endColor = "#" + endColor;
                }
                applyGradientBackground(startColor, endColor);
            } else if (colors.length == 1) {
                // 只有一种颜色值时，使用热门歌单默认背景
                String solidColor = colors[0].trim();
                if (!solidColor.startsWith("#")) {
                    solidColor = "#" + solidColor;
                }
                applyGradientBackground(solidColor);
            }

        } catch (Exception e) {
            //解析失败时使用默认黑色背景
            applyGradientBackground("#66000000"); // 黑色背景+透明度
        }

    }

    /**
     * 应用渐变背景 两种颜色
     *
     * @param startColor 起始色
     * @param endColor   终止色
     */
    private void applyGradientBackground(String startColor, String endColor) {
        Log.e("aaaa", "135==" + startColor + "==" + endColor);
        // Only the one-color method switches hotBg to visible and newBg to gone. This path changes
        // only hostBg's colors.
        binding.hostBg.setGradientColor(270, Color.parseColor(startColor), Color.parseColor(endColor));
    }

    /**
     * 应用渐变背景，一种颜色（仅记录日志，使用固定的默认渐变）
     *
     * @param solidColor
     */
    private void applyGradientBackground(String solidColor) {
        Log.e("aaaa", "146==" + solidColor);
        binding.hotBg.setVisibility(View.VISIBLE);
        binding.newBg.setVisibility(View.GONE);
        // solidColor is only logged; the gradient drawn here is always the same fixed pair of
        // colors.
        binding.hostBg.setGradientColor(270, Color.parseColor("#33FE6464"),
                Color.parseColor("#000000"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unRegister(this);
    }

    @Override
    protected void initData(Context context) {
        // viewModel is set in initBinding, called from initView. The observers attach after the
        // load starts; LiveData still delivers its latest value to a newly attached, active
        // observer, so the background is not missed.
        viewModel.loadData(false);
        initObserver();
        getIntent();
    }

    private void initObserver() {
        viewModel.bgGradientLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String bgGradientStr) {
                dealWithGradientBackground(bgGradientStr);
            }
        });
        // On each true, observers attached to an earlier service instance are removed before the
        // current instance is used, so rebinding does not stack duplicate observers on the
        // adapter.
        aiMusicMainViewModel.isServiceBoundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (playerService != null) {
                        playerService.getIsPlayingLiveData().removeObservers(HotSongShowFragment.this);
                        playerService.getCurrentTrackLiveData().removeObservers(HotSongShowFragment.this);
                    }
                    playerService = AiMusicPlayerService.getInstance();
                    listenPlayerStatus();
                }
            }
        });
    }

    /**
     * Null until the first bound notification arrives; listenPlayerStatus assumes it is set.
     */
    private AiMusicPlayerService playerService;

    private void listenPlayerStatus() {
        if (mAdapter != null) {
            // Seeds the adapter with the current playing value before any change arrives; null
            // counts as not playing.
            mAdapter.setPlayingStatus(Boolean.TRUE.equals(playerService.getIsPlayingLiveData().getValue()));
        }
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
                    // The selection is applied 200 ms later on the root view's handler, against
                    // the list as it stands then. A track not found in the list gives -1, which
                    // clears the selection.
                    binding.getRoot().postDelayed(() -> {
                        checkToShowPlayingUI(aiMusicInfoBean);
                    }, 200);
                } catch (Exception e) {
                }
            }
        });
    }

    private void checkToShowPlayingUI(AiMusicInfoBean aiMusicInfoBean) {
        if (aiMusicInfoBean != null) {
            int position = getPositionById(aiMusicInfoBean.getId());
            mAdapter.setSelectedPosition(position);
        } else {
            mAdapter.setSelectedPosition(-1);
        }
    }

    /**
     * Linear scan returning the first row whose id matches, or -1. Example: with ids [7, 9, 9], id
     * 9 gives 1.
     */
    private int getPositionById(long id) {
        int position = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void initBinding(View mView) {
        binding = FragmentHotSongShowBinding.bind(mView);
        viewModel = new ViewModelProvider(this).get(HotSongVM.class);
        binding.setVm(viewModel);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setLifecycleOwner(this);
        binding.setOnClick(onClickEvent);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(mAdapter);
        // The same binding is also stored in mBinding, which this class does not declare.
        mBinding = binding;
    }

    private void getIntent() {
    }
}
