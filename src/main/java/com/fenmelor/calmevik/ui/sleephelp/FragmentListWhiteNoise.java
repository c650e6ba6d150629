/*
 * Shows one category of white noise tracks, chosen by the "type" argument, loaded 10 at a time by
 * a fragment-scoped WhiteNoiseVM that also handles refresh and load-more. Tapping a new track
 * posts event 2003 with this list's type and the track id. The tap also puts this page's list and
 * position into the activity-scoped SleepClockMusicPlayVM as non-plan music. The fragment
 * registers on the event bus in initView and unregisters in onDestroy. It reloads on event 2002
 * and clears its selection when event 2003 reports playback from another type.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentWhiteNoiseBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.WhiteNoiseListAdapter;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseMusicPlay;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.WhiteNoiseVM;
import com.calmevik.common.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentListWhiteNoise extends BaseFragment {

    private FragmentWhiteNoiseBinding binding;
    private WhiteNoiseListAdapter mAdapter;
    private WhiteNoiseVM viewModel;
    private SleepClockMusicPlayVM playVm;
    /**
     * Holds -1 when the arguments carry no "type".
     */
    private int mType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WhiteNoiseVM.class);
        // The page size is set before any load is requested in initData.
        viewModel.setPageSize(10);
        playVm = new ViewModelProvider(requireActivity()).get(SleepClockMusicPlayVM.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_white_noise;
    }

    @Override
    public void initView(View view) {
        binding = FragmentWhiteNoiseBinding.bind(view);
        binding.setLifecycleOwner(this);
        mBinding = binding;
        binding.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false));
        mAdapter = new WhiteNoiseListAdapter();
        binding.setAdapter(mAdapter);
        // requireArguments throws if the fragment was created without an arguments bundle.
        mType = requireArguments().getInt("type", -1);
        viewModel.whiteNoiseType.setValue(mType);
        binding.setVm(viewModel);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.recyclerView.setItemAnimator(null);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            WhiteNoiseMusicPlay play = new WhiteNoiseMusicPlay();
            play.setType(mType);
            // Tapping the already selected row returns here, so no event is posted and the shared
            // playlist stays unchanged.
            if (mAdapter.selectedPosition == position) {
                return;
            }
            SleepPlayMusicBean dao = mAdapter.getItem(position);
            mAdapter.selectedPosition = position;
            play.setPlayOrPause(false);
            play.setPause(false);
            play.setMusicId(dao.getId());
            // Marks playback as non-plan, which lets FragmentClocMusicListTwo accept taps on any
            // row.
            playVm.isPlanMusic.setValue(false);
            // The event goes out before the shared list and index are updated below.
            EventBusUtil.postMessage(new MessageWrap(2003, play));
            mAdapter.notifyDataSetChanged();
            playVm.musicPlayList.setValue(mAdapter.getData());
            playVm.musicPlayCurrentIndex.setValue(position);
            playVm.musicPlayListPair.setValue(Pair.create(position, mAdapter.getData()));
        });
        // Paired with unRegister in onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public void initData(Context context) {
        // Initial load; event 2002 repeats the same call.
        viewModel.loadData(false);

        // Moves the highlight to whatever track the shared view model reports as current,
        // including tracks started from other lists.
        playVm.getCurrentMusic().observe(this, listDao -> {
            mAdapter.musicId = listDao.getId();
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 2002:
                // Reloads with the same argument as the initial load.
                viewModel.loadData(false);
                break;
            case 2003:
                // For code 2003 the payload is cast without a check and must be a
                // WhiteNoiseMusicPlay.
                WhiteNoiseMusicPlay play = (WhiteNoiseMusicPlay) message.getObject();
                // 其他类型开始播放时清除本列表的选中状态
                if (play.getType() != mType || play.getType() == -1) {
                    mAdapter.selectedPosition = -1;
                    // Rows are redrawn only for a pause event; otherwise the cleared selection
                    // shows at the next redraw.
                    if (play.isPause()) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }
}
