/*
 * Screen that lists white-noise categories as tabs over a ViewPager2 and plays audio in response
 * to EventBus messages. loadData fills commonList, which builds the tabs and pager pages once.
 * Messages with code 2003 pause, toggle or start playback on the player view model. Starting
 * playback also starts and binds WeightMusicService and blurs the track image into the background.
 * The "three" button fetches a music list and opens the player at a random index. onDestroy
 * unregisters from EventBus, removes the page callback, unbinds and stops the service.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ServiceUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragmentWhiteNoiseMoreBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.WhiteNoiseMorePagerAdapter;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseMusicPlay;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseTabBean;
import com.fenmelor.calmevik.ui.sleephelp.result.MediaClassifyResult;
import com.fenmelor.calmevik.ui.sleephelp.vm.WhiteNoiseMoreVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.WhiteNoisePlayerVM;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepWhiteNoiseActivity extends BaseActivity {

    private FragmentWhiteNoiseMoreBinding binding;
    private WhiteNoiseMoreVM viewModel;
    /**
     * Player view model, set up with initExoPlayer in onCreate before any message can reach
     * onGetMessage.
     */
    private WhiteNoisePlayerVM exoPlayerAudioModel;

    private WhiteNoiseMorePagerAdapter viewPagerAdapter;
    private MyOnPageChangeCallback myOnPageChangeCallback;
    /**
     * Tab titles and ids. It is non-empty once the tabs have been built, which initTabLayout uses
     * to ignore later emissions.
     */
    private ArrayList<WhiteNoiseTabBean> title = new ArrayList<>();

    private TabLayoutMediator mediator;
    /**
     * Set when the service connects and cleared when it disconnects.
     */
    private WeightMusicService musicService;

    /**
     * True only after bindService returned true. unBindService checks it before calling
     * unbindService.
     */
    private boolean isBind = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentWhiteNoiseMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(WhiteNoiseMoreVM.class);
        binding.setVm(viewModel);
        binding.setOnRefreshLoadMoreListener(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        exoPlayerAudioModel = new ViewModelProvider(this).get(WhiteNoisePlayerVM.class);
        exoPlayerAudioModel.initExoPlayer(this);
        initData();
        initView();
        mBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)  // 黑色状态栏文字(白色背景)
                .fullScreen(false)
                .init();
    }

    private void initView() {
        binding.ivBg.setImageResource(R.drawable.ic_white_noise_bg);
        // Registers for EventBus messages handled by onGetMessage. The matching unregister is in
        // onDestroy.
        EventBusUtil.register(this);
        observe();
        myOnPageChangeCallback = new MyOnPageChangeCallback();
        // Keeps the tabs in step with programmatic page changes, because swiping is turned off in
        // initTabLayout.
        binding.viewPage2.registerOnPageChangeCallback(myOnPageChangeCallback);

    }

    private void observe() {
        viewModel.refreshStatus.observe(this, status -> {
            LogUtil.d("刷新状态" + status);
            if (status.isSuceess) {
                binding.refreshLayout.finishRefresh();
            }
        });

        // Empty or null category lists are ignored, so the tabs are built only from real data.
        viewModel.commonList.observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                initTabLayout(list);
            }
        });

        // An empty list does nothing. For a list of 5, nextInt(5) picks a start index from 0 to 4.
        viewModel.threeMusicListData.observe(this, planDaoList -> {
            if (planDaoList.isEmpty()) {
                return;
            }
            SleepMusicPlayActivity.startSleepMusicPlayAtc(SleepWhiteNoiseActivity.this, new Random().nextInt(planDaoList.size()), true, planDaoList);

        });
    }

    /**
     * Builds the pager and tabs only on the first non-empty list. Later refreshes return at the
     * guard above, so pages and tabs are not duplicated.
     */
    private void initTabLayout(List<MediaClassifyResult.DataDao.ListDao> list) {
        //防止重复初始化---刷新
        if (!title.isEmpty()) return;
        title.clear();
        viewPagerAdapter = new WhiteNoiseMorePagerAdapter(SleepWhiteNoiseActivity.this);

        binding.viewPage2.setAdapter(viewPagerAdapter);
        // Swiping is disabled, so pages change only through tab selection via the mediator.
        binding.viewPage2.setUserInputEnabled(false);

        for (MediaClassifyResult.DataDao.ListDao dataDao : list) {
            title.add(new WhiteNoiseTabBean(dataDao.getName(), dataDao.getId()));
        }
        viewPagerAdapter.getTitle().clear();
        viewPagerAdapter.getTitle().addAll(title);
        viewPagerAdapter.notifyDataSetChanged();

        // The mediator creates one tab per adapter page, and each tab is filled by createTab.
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPage2, (tab, position) -> createTab(tab, position));

        mediator.attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Looking up R.id.txt_title on the custom view finds the TextView itself, since
                // createTab set it directly as the custom view. Selection makes the text bold;
                // unselection makes it normal again.
                AppCompatTextView txtTitle = tab.getCustomView().findViewById(R.id.txt_title);
                txtTitle.setTypeface(null, Typeface.BOLD);
                txtTitle.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView txtTitle = tab.getCustomView().findViewById(R.id.txt_title);
                txtTitle.setTypeface(null, Typeface.NORMAL);
                txtTitle.setSelected(false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void createTab(TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(SleepWhiteNoiseActivity.this).inflate(R.layout.item_white_noise_tab, null);
        AppCompatTextView txtTitle = view.findViewById(R.id.txt_title);
        // Only position 0 starts out in the selected state, matching the pager's first page.
        txtTitle.setSelected(position == 0 ? true : false);
        txtTitle.setText(title.get(position).getTitle());
        tab.setCustomView(txtTitle);
        tab.view.setBackgroundResource(R.drawable.selector_white_noise_tab);
    }

    private void initData() {
        viewModel.loadData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
        binding.viewPage2.unregisterOnPageChangeCallback(myOnPageChangeCallback);
        unBindService();
    }

    /**
     * Only event code 2003 is handled. The pause flag takes priority, then the play-or-pause
     * toggle; otherwise a non-empty audio URL is required to start playback.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap resultMsg) {
        if (resultMsg.getEventCode() == 2003) {
            WhiteNoiseMusicPlay musicPlay = (WhiteNoiseMusicPlay) resultMsg.getObject();
            if (musicPlay.isPause()) {
                exoPlayerAudioModel.pause();
            } else {
                if (musicPlay.isPlayOrPause()) {
                    exoPlayerAudioModel.playOrPause();
                } else {
                    if (TextUtils.isEmpty(musicPlay.getAudioUrl())) {
                        return;
                    } else {
                        // Starting a track also makes sure the music service is running and bound,
                        // and shows the track image blurred as the background, falling back to the
                        // default image.
                        exoPlayerAudioModel.play(musicPlay.getAudioUrl());
                        bindService();
                        GlideUtil.loadBlurry(binding.ivBg, musicPlay.getImgUrl(), R.drawable.ic_white_noise_bg);
                    }
                }
            }
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WeightMusicService.MusicBinder binder = (WeightMusicService.MusicBinder) service;
            musicService = binder.getService();
        }

        // Clears isBind so a later bindService call can bind again.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
            isBind = false;
        }
    };

    private class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            }else if (id == R.id.constraint_three) {
                // The requested list arrives through threeMusicListData, which opens the player.
                viewModel.getConstraintThreeMusicList();
                // This is posted with code 2003, so it also passes through this activity's own
                // onGetMessage.
                EventBusUtil.postMessage(new MessageWrap(2003, new WhiteNoiseMusicPlay("", "", false, true, -1)));
            }
        }
    }

    /**
     * Does nothing while the service is already running or bound. Otherwise it starts the service
     * as a foreground service and then binds it, recording whether the bind succeeded.
     */
    private void bindService() {
        if (!ServiceUtils.isServiceRunning(WeightMusicService.class)) {
            if (!isBind) {
                Intent bindIntent = new Intent(this, WeightMusicService.class);
                startForegroundService(bindIntent);
                isBind = bindService(bindIntent, mServiceConnection, BIND_AUTO_CREATE);

            }
        }
    }

    /**
     * Unbinds only if a bind succeeded, but always asks the service to stop.
     */
    private void unBindService() {
        if (isBind) {
            unbindService(mServiceConnection);
        }
        Intent bindIntent = new Intent(this, WeightMusicService.class);
        stopService(bindIntent);
    }

    private class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Selects the tab at the same index as the newly selected page.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
        }

    }
}
