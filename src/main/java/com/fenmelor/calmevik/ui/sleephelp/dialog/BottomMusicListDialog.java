/*
 * Bottom sheet listing the current playlist from an activity-scoped SleepMusicPlayVM, highlighting
 * the playing index and cycling through the play-order modes. Tapping a row writes
 * musicPlayCurrentIndex, and the observer then moves the highlight, so the list and any other
 * observer stay in step. For planned music, the mode controls are hidden, and non-VIP users may
 * only pick the first row. The setters must be called before the view is created, because initView
 * reads the flags once.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogSleepMusicListBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepMusicPlayAdapter;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepMusicPlayVM;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.base.BaseDialogFragment;

public class BottomMusicListDialog extends BaseDialogFragment {
    private DialogSleepMusicListBinding binding;
    private boolean isPlanMusic = false; //是否是一键规划的音乐
    private SleepMusicPlayVM mPlayVM;
    private SleepMusicPlayAdapter mAdapter;
    /**
     * Defaults to false, so plan-music restrictions apply unless the caller sets this flag.
     */
    private boolean isVipPlan;

    public void setPlanMusic(boolean planMusic) {
        isPlanMusic = planMusic;
    }

    public void setVipPlan(boolean isVipPlan) {
        this.isVipPlan = isVipPlan;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM); // 设置底端
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ll_radius_bg_sleep_clock);
        return dialog;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSleepMusicListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
        initBlurView(binding.blurView);
    }

    private void initVM() {
        // Activity scope shares playlist, index and mode with the player screen.
        mPlayVM = new ViewModelProvider(requireActivity()).get(SleepMusicPlayVM.class);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SleepMusicPlayAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Blocks the tap only when all three conditions hold. For example, a non-VIP user on
            // planned music who taps position 2 gets a toast, while position 0 still plays.
            if (!isVipPlan && position != 0 && isPlanMusic) { //一键规划音乐入口  非vip用户无法手动切歌
                ToastUtils.show(requireContext(), getString(R.string.cd_sleep_157));
                return;
            }
            // setValue needs the main thread; it runs the index observer, which updates the
            // highlight.
            mPlayVM.musicPlayCurrentIndex.setValue(position);
        });
        // Mode controls are hidden for planned music, so play order cannot be changed from this
        // dialog in that case.
        if (isPlanMusic) {
            binding.iv1.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
        } else {
            binding.iv1.setVisibility(View.VISIBLE);
            binding.tv2.setVisibility(View.VISIBLE);
        }
    }

    private void initObserver() {
        mPlayVM.musicPlayCurrentIndex.observe(getViewLifecycleOwner(), integer -> {
            mAdapter.setSelectPos(integer);
            // The whole list is refreshed because both the old and the new highlighted rows must
            // redraw.
            mAdapter.notifyDataSetChanged();
        });

        mPlayVM.musicPlayList.observe(getViewLifecycleOwner(), sleepPlayMusicBeans -> {
            mAdapter.setList(sleepPlayMusicBeans);
            // The count is wrapped in full-width parentheses, matching the list size just set.
            binding.tvSize.setText("（" + sleepPlayMusicBeans.size() + "）");
        });
        //播放顺序模式 0顺序 1单曲 2随机
        mPlayVM.playMode.observe(getViewLifecycleOwner(), p -> {
            // Values outside 0 to 2 leave the text and icon unchanged.
            if (p == 0) {
                binding.tv2.setText(getString(R.string.cd_sleep_72));
                binding.iv1.setImageResource(R.drawable.ic_mode_order);

            } else if (p == 1) {
                binding.tv2.setText(getString(R.string.cd_sleep_74));
                binding.iv1.setImageResource(R.drawable.ic_mode_single);

            } else if (p == 2) {
                binding.tv2.setText(getString(R.string.cd_sleep_73));
                binding.iv1.setImageResource(R.drawable.ic_mode_random);
            }
        });
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_close) {
                dismissAllowingStateLoss();
            }else if(v.getId() == R.id.tv_1 || v.getId() == R.id.tv_2){
                // Cycles 0 to 1 to 2 and back to 0; for example, (2 + 1) % 3 gives 0. This expects
                // playMode to already hold a value, because it is unboxed here.
                int p = (mPlayVM.playMode.getValue() + 1) % 3;
                mPlayVM.playMode.setValue(p);
            }
        }
    }
}
