/*
 * Shows a horizontal strip of sleep plans above a tab bar that switches a pager of music
 * categories. Both are fed by the activity-scoped SleepClockMusicPlayVM, which the sibling list
 * fragments also use. Tapping a plan opens a plan screen for a result, and on RESULT_OK the
 * returned playlist, index and VIP flag are written into that shared view model and event 2003 is
 * posted. Selecting a tab writes classifyIndex, and each change of the current category asks the
 * view model for its bottom music list. The VIP state comes from SleepPlanVM, which is refreshed
 * on every onResume and is combined with device support before the plan adapter is redrawn.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.FragClockMusicOneBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.DialogWhiteNoiseMorePagerAdapter;
import com.fenmelor.calmevik.ui.sleephelp.adapter.MoreSleepPlanAdapter;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseMusicPlay;
import com.fenmelor.calmevik.ui.sleephelp.bean.WhiteNoiseTabBean;
import com.fenmelor.calmevik.ui.sleephelp.result.MediaClassifyResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepPlanVM;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentClocMusicListOne extends BaseFragment {

    private FragClockMusicOneBinding binding;

    /**
     * Obtained from the activity, so this is the same instance that FragmentClocMusicListTwo and
     * FragmentListWhiteNoise read and write.
     */
    private SleepClockMusicPlayVM playVm;
    private MoreSleepPlanAdapter mMoreSleepPlanAdapter;
    /**
     * Scoped to this fragment; it only supplies the VIP state.
     */
    private SleepPlanVM sleepPlanVM;

    /**
     * Filled once from the first non-empty category list; when non-empty, it marks the tabs as
     * already built.
     */
    private ArrayList<WhiteNoiseTabBean> title = new ArrayList<>();
    private DialogWhiteNoiseMorePagerAdapter viewPagerAdapter;
    private TabLayoutMediator mediator;
    private ActivityResultLauncher<Intent> mResultLauncher;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playVm = new ViewModelProvider(requireActivity()).get(SleepClockMusicPlayVM.class);
        sleepPlanVM = new ViewModelProvider(this).get(SleepPlanVM.class);
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            // Missing extras fall back to index 0 and a non-VIP plan.
                            int index = intent.getIntExtra("pos", 0);
                            boolean isVipPlan = intent.getBooleanExtra("isVipPlan", false);
                            ArrayList<SleepPlayMusicBean> list = intent.getParcelableArrayListExtra("list");
                            playVm.musicPlayList.setValue(list);
                            playVm.musicPlayCurrentIndex.setValue(index);
                            // The pair carries the index and the list in one value, next to the
                            // separate list and index fields set just above.
                            playVm.musicPlayListPair.setValue(Pair.create(index, list));
                            playVm.isPlanMusic.setValue(true);
                            playVm.isVipPlan.setValue(isVipPlan);
                            // Tells the event bus listeners, such as FragmentListWhiteNoise, that
                            // plan music has taken over playback.
                            EventBusUtil.postMessage(new MessageWrap(2003, new WhiteNoiseMusicPlay("", "", false, true, -1)));
                        }

                    }

                });
    }

    @Override
    protected int layoutId() {
        return R.layout.frag_clock_music_one;
    }

    @Override
    public void initView(View view) {
        binding = FragClockMusicOneBinding.bind(view);
        binding.setLifecycleOwner(this);
        // Hands the binding to BaseFragment as well.
        mBinding = binding;

        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        binding.rvSleepPlan.setLayoutManager(manager);
        binding.rvSleepPlan.addItemDecoration(new ItemSpacingDecoration(requireContext(), 0, 0, 10, 0));
        mMoreSleepPlanAdapter = new MoreSleepPlanAdapter(requireActivity());
        binding.rvSleepPlan.setAdapter(mMoreSleepPlanAdapter);
        mMoreSleepPlanAdapter.setOnItemClickListener((adapter, view1, position) -> {
            SleepModulePageResult.DataDao.ListDao.PlanRespVO item = mMoreSleepPlanAdapter.getItem(position);
            // A plan with a head count above 1 opens SleepPlanHasTagActivity, and 0 or 1 opens
            // SleepPlanActivity. Both report back through the same launcher.
            if (item.getHeadCount() > 1) {
                SleepPlanHasTagActivity.startSleepPlanActForResult(mResultLauncher, requireContext(), item.getId());
            } else {
                SleepPlanActivity.startSleepPlanActForResult(mResultLauncher, requireContext(), item.getId());
            }
        });
    }

    @Override
    public void initData(Context context) {

        playVm.classifyList.observe(getViewLifecycleOwner(), daos -> {
            // The isAdded check matters because initTabLayout calls requireActivity and
            // requireContext.
            if (daos != null && !daos.isEmpty() && isAdded()) {
                initTabLayout(daos);
            }
        });

        playVm.planList.observe(getViewLifecycleOwner(), planRespVOS -> {
            if (planRespVOS != null) {
                mMoreSleepPlanAdapter.setList(planRespVOS);
            }
        });

        // Each new current category triggers a request for its bottom music list by id; the
        // observer reads listDao without a null check.
        playVm.getCurrentClassify().observe(getViewLifecycleOwner(), listDao -> {
            playVm.getBottomMusicList(listDao.getId());
        });

        sleepPlanVM.isVip.observe(getViewLifecycleOwner(), aBoolean -> {
            // Counts as VIP if the account is VIP or the connected device supports sleep aid; the
            // full redraw happens only when that result differs from the adapter's current flag.
            boolean isVip = aBoolean || DidoUserManager.getInstance().isSupportSleepAidInConnectedDevice();
            if (isVip != mMoreSleepPlanAdapter.isVip()) {
                mMoreSleepPlanAdapter.setVip(isVip);
                mMoreSleepPlanAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initTabLayout(List<MediaClassifyResult.DataDao.ListDao> data) {
        // 标签只初始化一次
        if (!title.isEmpty()) {
            // Later category lists are ignored, even if their content differs from the first one.
            return;
        }
        title.clear();
        for (int i = 0; i < data.size(); i++) {
            final MediaClassifyResult.DataDao.ListDao dao = data.get(i);
            title.add(new WhiteNoiseTabBean(dao.getName(), dao.getId()));
        }
        // With two or more categories the selection is reset to index 0; with a single one
        // classifyIndex is left as it is.
        if (data.size() > 1) {
            playVm.classifyIndex.setValue(0);
        }
        viewPagerAdapter = new DialogWhiteNoiseMorePagerAdapter(requireActivity());
        // 设置预加载
        binding.vpBottom.setOffscreenPageLimit(data.size());
        // 将Adapter设置投递到主线程消息队列中延后执行
        new Handler(Looper.getMainLooper()).post(() -> {
            // The post runs after the current message, and the fragment may no longer be in a
            // usable state by then, which the catches below handle.
            try {
                binding.vpBottom.setAdapter(viewPagerAdapter);
                // Swiping is off, so pages change only through the tabs.
                binding.vpBottom.setUserInputEnabled(false);
                // Replaces the adapter's own title list with this fragment's titles before the
                // pages are refreshed.
                viewPagerAdapter.getTitle().clear();
                viewPagerAdapter.getTitle().addAll(title);
                viewPagerAdapter.notifyDataSetChanged();
                // 初始化TabLayout
                mediator = new TabLayoutMediator(
                        binding.tabLayout,
                        binding.vpBottom,
                        this::createTab
                );
                // attach builds one tab per pager page and calls createTab for each position.
                mediator.attach();
                // 设置Tab切换监听
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // getCustomView is the TextView set in createTab, and findViewById on a
                        // view returns that view itself when its id matches txt_title.
                        AppCompatTextView textView = tab.getCustomView().findViewById(R.id.txt_title);
                        textView.setTypeface(null, Typeface.BOLD);
                        textView.setSelected(true);
                        // The tab position becomes the shared category index, e.g. tapping the
                        // third tab writes 2.
                        playVm.classifyIndex.setValue(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        AppCompatTextView textView = tab.getCustomView().findViewById(R.id.txt_title);
                        textView.setTypeface(null, Typeface.NORMAL);
                        textView.setSelected(false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            } catch (IllegalStateException e) {
                // Failures are only logged; because title is already filled, later classifyList
                // emissions will not retry building the tabs.
                LogUtil.e("FragmentClocMusicListOne 设置适配器失败（Fragment状态异常）");
            } catch (Exception e) {
                LogUtil.e("FragmentClocMusicListOne 初始化TabLayout异常");
            }
        });
    }

    /**
     * 创建标签页
     *
     * @param tab      标签页
     * @param position 位置
     */
    private void createTab(TabLayout.Tab tab, int position) {
        // Inflated with no parent, so it is attached only when the tab takes it as its custom
        // view.
        View tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_white_noise_tab, null);
        AppCompatTextView tvTitle = tabView.findViewById(R.id.txt_title);
        // Only the first tab starts in the selected state; the bold style is applied later by the
        // selection listener.
        tvTitle.setSelected(position == 0);
        tvTitle.setText(title.get(position).getTitle());
        // The TextView itself becomes the custom view, which the selection listener relies on when
        // it looks up txt_title.
        tab.setCustomView(tvTitle);
        tab.view.setBackgroundResource(R.drawable.selector_white_noise_tab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the isVip observer pick up a VIP change made on another
        // screen.
        sleepPlanVM.getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
