/*
 * Shows the AI home screen: a tab strip over a pager that can't be swiped, with pages from
 * HomeViewPagerAdapter, plus a search button. initView builds the tabs and registers for bus
 * events. Events with code 2 store a category id, and the search button passes it to
 * CalmevikAiChatSearchActivity. The registration is dropped in onDestroy.
 */
package com.calmevik.galaxy.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.viewpager_adapter.HomeViewPagerAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiHomeBinding;
import com.calmevik.galaxy.ui.chat.CalmevikAiChatSearchActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Calmevik Galaxy
 *
 * @Description CalmevikAiHomeFragment
 */
public class CalmevikAiHomeFragment extends BaseFragment {

    private FragmentCalmevikAiHomeBinding binding;

    TabLayoutMediator mediator;

    private float paddingTopHeight;

    public ObservableField<Integer> blurViewVisibility = new ObservableField<>();

    /**
     * Stays 0 until a code-2 event arrives; after that, the most recent such event wins.
     */
    private int classifyId;

    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai_home;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentCalmevikAiHomeBinding.bind(view);
        initViewPager();
        EventBusUtil.register(this);
    }


    /**
     * 初始化
     */
    private void initViewPager() {
        paddingTopHeight = AppUtil.dp2px(getContext(), 88);
        HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(this);
        binding.viewPager2.setAdapter(adapter);
        binding.viewPager2.setUserInputEnabled(false);
        // Every page the adapter supplies stays created, so switching tabs does not rebuild it.
        binding.viewPager2.setOffscreenPageLimit(adapter.getItemCount());
        // Tabs rebuild on adapter changes, and tab clicks switch pages without animation.
        mediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager2,
                true,
                false,
                (tab, position) -> {
                    // Only positions 0 to 2 are titled; any extra page would show a blank tab.
                    switch (position) {
                        case 0:
                            tab.setText(R.string.galaxy_galaxy_chat);
                            break;
                        case 1:
                            tab.setText(R.string.galaxy_order_library);
                            break;
                        case 2:
                            tab.setText(R.string.galaxy_ai_tutorial);
                            break;
                    }
                    // Called for each configured tab, so each time the tabs are populated the
                    // pager returns to the first page without animation.
                    binding.viewPager2.setCurrentItem(0, false);
                }
        );
        mediator.attach();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSearch.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // classifyId is read at click time, so the search screen gets the latest id
                // delivered, or 0 if none has arrived.
                startActivity(new Intent(getContext(), CalmevikAiChatSearchActivity.class).putExtra("classifyId", classifyId));
            }
        });
    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap msgWrap){
        if (msgWrap.getEventCode() == 2){
            classifyId = msgWrap.getMessageId();
        }
    }

}
