/*
 * Bottom dialog that shows music lists as two tabs over a ViewPager2 filled by
 * MusicListPagerAdapter. Swiping is turned off, so pages change only through the tabs. Tab titles
 * are set whenever the activity-scoped SleepClockMusicPlayVM publishes musicSize, the second title
 * carrying that count; the close icon dismisses the dialog.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogSleepClockMusicListBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.MusicListPagerAdapter;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.base.BaseDialogFragment;

public class BottomSleepClockMusicListDialog extends BaseDialogFragment {
    private DialogSleepClockMusicListBinding binding;
    private SleepClockMusicPlayVM vm;
    private MusicListPagerAdapter viewPagerAdapter;
    private TabLayoutMediator mediator;
    private TabLayout.Tab tabOne;
    private TabLayout.Tab tabTwo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope lets the dialog read the same musicSize the host screen updates.
        vm = new ViewModelProvider(requireActivity()).get(SleepClockMusicPlayVM.class);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Bottom gravity with the rounded sleep-clock background; no dim amount is set here.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ll_radius_bg_sleep_clock);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSleepClockMusicListBinding.inflate(inflater, container, false);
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


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void initVM() {
    }

    private void initView() {
        initTabLayout();
    }

    private void initTabLayout() {
        viewPagerAdapter = new MusicListPagerAdapter(requireActivity());
        binding.viewPage2.setAdapter(viewPagerAdapter);
        // Disables swiping between pages; tab taps still switch pages through the mediator.
        binding.viewPage2.setUserInputEnabled(false);
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        binding.viewPage2.setOffscreenPageLimit(2);
        // 绑定Tab和ViewPage2
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPage2, (tab, i) -> {
        });
        // Tabs are created only on attach, so getTabAt must come after it. The observer calls both
        // tabs, so the adapter must give at least two pages.
        mediator.attach();
        tabOne = binding.tabLayout.getTabAt(0);
        tabTwo = binding.tabLayout.getTabAt(1);
    }

    /**
     * Has to run after initView, which creates tabOne and tabTwo; onViewCreated keeps that order.
     */
    private void initObserver() {
        // Both titles are set only here, so the tabs have no text until musicSize has a value.
        // Example: a count of 3 gives the cd_sleep_8 text followed by "(3)".
        vm.musicSize.observe(getViewLifecycleOwner(), integer -> {
            tabTwo.setText(getString(R.string.cd_sleep_8) + "(" + integer + ")");
            tabOne.setText(getString(R.string.cd_sleep_7));
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        hideNavigation();
    }

}
