/*
 * Shows a three-tab music screen in which the tabs drive both a pager of child fragments and which
 * one of three image banners is visible. initView binds the layout and view model, shows the
 * banner for the starting tab, then wires the tabs and the pager. initData asks the view model for
 * three banner image sets and observes their results. Each non-empty result is converted to
 * DataBean items and rebuilds its banner. The selected tab index is kept in currentLayoutPosition,
 * which the tab listener and setMyBannerShow share.
 */
package com.fenmelor.calmevik.newui.mainUI;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.MyBannerImageAdapter;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.databinding.FragmentMusicTabBinding;
import com.fenmelor.calmevik.network.result.BannerPicResult;
import com.fenmelor.calmevik.newui.aibox.AiBoxViewModel;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.base.OnItemClickListener;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicTabFragment extends BaseFragment {
    private  FragmentMusicTabBinding binding;
    private AiBoxViewModel aiBoxViewModel;

    private int currentLayoutPosition = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    protected void initView(View view) {
        // Binding has to come first, since every later step reads views from it and initData
        // relies on the view model it creates.
        initBinding(view);
        setMyBannerShow();
        initTabLayout();
        initViewPager();
    }

    private void initBinding(View view) {
        binding = FragmentMusicTabBinding.bind(view);
        aiBoxViewModel = new ViewModelProvider(this).get(AiBoxViewModel.class);
    }

    @Override
    protected void initData(Context context) {
        // Three banner sets are requested by number; their results are read back from the three
        // banner LiveData fields observed in initObserver.
        aiBoxViewModel.getBannerPic(3);
        aiBoxViewModel.getBannerPic(4);
        aiBoxViewModel.getBannerPic(5);
        initObserver();
    }

    private void initObserver() {
        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed; a null or empty list is ignored and the banner keeps what it showed before.
        aiBoxViewModel.sleepBannerPicsLiveData.observe(getViewLifecycleOwner(), list -> {
            if(list != null && list.size() > 0){
                initBanner(binding.banner1,bannerPicResult2DataBeans(list));

            }
        });
        aiBoxViewModel.musicBannerPicsLiveData.observe(getViewLifecycleOwner(), list -> {
            if(list != null && list.size() > 0){
                initBanner(binding.banner2,bannerPicResult2DataBeans(list));

            }
        });
        aiBoxViewModel.childrenBannerPicsLiveData.observe(getViewLifecycleOwner(), list -> {
            if(list != null && list.size() > 0){
                initBanner(binding.banner3,bannerPicResult2DataBeans(list));

            }
        });

    }

    /**
     * Builds one DataBean per DTO in input order, carrying the banner URL, the creation time and a
     * fixed 1; an empty input gives an empty list.
     */
    private List<DataBean> bannerPicResult2DataBeans(List<BannerPicResult.DataDTO> data) {
        List<DataBean> list = new ArrayList<>();
        for (BannerPicResult.DataDTO dataDTO : data) {
            list.add(new DataBean(dataDTO.getBannerUrl(),dataDTO.getCreateTime(),1));
        }
        return list;
    }

    private void publishMusicControlToAIUIService(int stateId) {
        // Posts the state id on the default EventBus, wrapped with a fixed message code, so any
        // subscriber registered for MessageWrap receives it.
        EventBus.getDefault().post(new MessageWrap(5243135, stateId));
    }

    /**
     * Runs each time a banner's data arrives, so every update builds a fresh adapter and indicator
     * instead of refreshing the old ones.
     */
    private void initBanner(Banner banner,List<DataBean> data) {
        MyBannerImageAdapter adapter = new MyBannerImageAdapter(getContext(), data);
        IndicatorView indicatorView = new IndicatorView(getContext());
        indicatorView.getParams().bottomMargin = indicatorView.dip2px(20f);
        banner.setIndicator(indicatorView);
        banner.setAutoPlay(true);
        banner.postDelayed(() -> banner.addPageTransformer(new ScaleInTransformer()), 300);
        banner.setAdapter(adapter);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }


    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.addTab(tabLayout.newTab().setText("音乐"));
        tabLayout.addTab(tabLayout.newTab().setText("睡眠"));
        tabLayout.addTab(tabLayout.newTab().setText("儿童"));

        // Updates the remembered index and the banner visibility; the pager is switched by a
        // second listener added in initViewPager, so one tab change triggers both.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                currentLayoutPosition = position;
                setMyBannerShow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 根据当前选中的Tab位置显示对应的Banner
     */
    private void setMyBannerShow(){
        // All three banners are hidden first so that exactly one is visible afterwards; an index
        // outside 0 to 2 leaves all of them hidden.
        binding.banner1.setVisibility(View.GONE);
        binding.banner2.setVisibility(View.GONE);
        binding.banner3.setVisibility(View.GONE);
        switch (currentLayoutPosition){
            // Tab 0 is labelled music and shows banner2, fed by the music data; tab 1 (sleep)
            // shows banner1 and tab 2 (children) shows banner3.
            case 0:
                binding.banner2.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.banner1.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.banner3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化ViewPager并与TabLayout联动
     */
    private void initViewPager() {
        MusicFragmentStateAdapter adapter = new MusicFragmentStateAdapter(this.getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // The two listeners link both ways: swiping the pager selects the matching tab, and
        // selecting a tab moves the pager; because a tab selection also fires the listener from
        // initTabLayout, a swipe updates the banner too.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_music_tab;
    }
}
