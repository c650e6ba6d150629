/*
 * Lists the current playlist from the shared SleepClockMusicPlayVM, highlights the playing track,
 * and shows and cycles the play mode. A tap on a row moves the shared current index and pair.
 * During plan music, a non-VIP user may only pick the first track. The plan and VIP flags are
 * copied in from the same view model by observers.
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
import com.fenmelor.calmevik.databinding.FragClockMusicTwoBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.WhiteNoiseListAdapter;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;

public class FragmentClocMusicListTwo extends BaseFragment {

    private FragClockMusicTwoBinding binding;
    private WhiteNoiseListAdapter mAdapter;
    private SleepClockMusicPlayVM viewModel;

    /**
     * Local copies of isPlanMusic and isVipPlan, kept current by the observers in initData and
     * read by the row click guard.
     */
    private boolean isSleepPlan = false;
    private boolean isVip = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(SleepClockMusicPlayVM.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.frag_clock_music_two;
    }

    @Override
    public void initView(View view) {
        binding = FragClockMusicTwoBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, false);
        mAdapter = new WhiteNoiseListAdapter();
        binding.rvPlayList.setAdapter(mAdapter);
        binding.rvPlayList.setLayoutManager(manager);
        // Disables item animations, so a full redraw when the highlighted track changes does not
        // animate rows.
        binding.rvPlayList.setItemAnimator(null);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // 睡眠计划中非会员只能播放第一首
            if (isVip || position == 0 || !isSleepPlan) {
                viewModel.musicPlayCurrentIndex.setValue(position);
                // Keeps the current shared list and pairs it with the tapped index.
                viewModel.musicPlayListPair.setValue(Pair.create(position, viewModel.musicPlayList.getValue()));
            } else {
                ToastUtils.show(this.requireContext(), this.getString(R.string.cd_sleep_157));
            }
        });


    }

    @Override
    public void initData(Context context) {
        viewModel.musicPlayList.observe(getViewLifecycleOwner(), list -> mAdapter.setList(list));
        viewModel.getCurrentMusic().observe(getViewLifecycleOwner(), listDao -> {
            // The adapter keeps the playing track id, and every row is redrawn so the highlight
            // moves.
            mAdapter.musicId = listDao.getId();
            mAdapter.notifyDataSetChanged();
        });
        viewModel.playMode.observe(getViewLifecycleOwner(), integer -> {
            // Modes 0, 1 and 2 match the order, single and random icons; any other value leaves
            // the label and icon unchanged.
            if (integer == 0) {
                binding.tv2.setText(getString(R.string.cd_sleep_72));
                binding.iv1.setImageResource(R.drawable.ic_mode_order);
            } else if (integer == 1) {
                binding.tv2.setText(getString(R.string.cd_sleep_74));
                binding.iv1.setImageResource(R.drawable.ic_mode_single);
            } else if (integer == 2) {
                binding.tv2.setText(getString(R.string.cd_sleep_73));
                binding.iv1.setImageResource(R.drawable.ic_mode_random);
            }
        });

        // Both flag observers use the fragment as owner rather than the view lifecycle owner.
        viewModel.isPlanMusic.observe(this, b -> {
            isSleepPlan = b;
            initPlanUi();
        });

        viewModel.isVipPlan.observe(this, b -> {
            isVip = b;
            initPlanUi();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initPlanUi() {

    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_1 || v.getId() == R.id.tv_2) {
                // 在三种播放模式间循环切换
                int mode = (viewModel.playMode.getValue() + 1) % 3;
                viewModel.playMode.setValue(mode);
            }
        }
    }
}
