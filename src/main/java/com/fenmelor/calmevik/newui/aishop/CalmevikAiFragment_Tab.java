/*
 * Builds an AI landing screen: a tab strip over a ViewPager2 whose pages come from
 * CalmevikAiViewPagerAdapter_Tab, plus a subscription button and an avatar that open other
 * screens. initView binds the layout, sets up the pager and tabs, registers for EventBus and loads
 * the avatar, and onDestroy unregisters. The avatar is reloaded from DidoUserManager whenever a
 * message with event code 6001 arrives.
 */
package com.fenmelor.calmevik.newui.aishop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenmelor.calmevik.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiBinding;
import com.calmevik.galaxy.ui.mine.CalmevikMineActivity;
import com.calmevik.galaxy.util.DidoUserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts four pages backed by CalmevikAiViewPagerAdapter_Tab and refreshes the avatar when an EventBus
 * message says it changed.
 */
public class CalmevikAiFragment_Tab extends BaseFragment {
    /**
     * Set in initView; every view access below, including the click setup in onViewCreated, needs
     * it to be non-null.
     */
    private FragmentCalmevikAiBinding binding;
    private float paddingTopHeight;

    @Override
    protected void initView(View view) {
        binding = FragmentCalmevikAiBinding.bind(view);
        initViewPager();
        EventBusUtil.register(this);

        loadUserAvatar();
    }

    TabLayoutMediator mediator;

    private void initViewPager() {
        paddingTopHeight = AppUtil.dp2px(getContext(), 88.0F);
        CalmevikAiViewPagerAdapter_Tab adapter = new CalmevikAiViewPagerAdapter_Tab(this);
        binding.viewPager2.setAdapter(adapter);
        // Swiping is off, so pages change only when a tab is tapped.
        binding.viewPager2.setUserInputEnabled(false);
        // The limit equals the page count (4), so all pages are created with the pager and kept,
        // rather than rebuilt on each tab switch.
        binding.viewPager2.setOffscreenPageLimit(adapter.getItemCount());
        // autoRefresh true rebuilds the tabs when the adapter reports a data change; smoothScroll
        // false makes a tab tap jump straight to its page.
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(2132019442);
                    break;
                case 1:
                    tab.setText(2132019462);
                    break;
                case 2:
                    tab.setText(2132019405);
                    break;
                case 3:
                    tab.setText(2132019408);
                    break;
            }
            // Runs once per tab each time the tabs are built, so attaching, or any later rebuild,
            // puts the pager back on the first page.
            binding.viewPager2.setCurrentItem(0, false);
        });
        mediator.attach();
    }

    @Override
    protected void initData(Context context) {

    }


    @Override
    protected int layoutId() {
        return 2131559024;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views share one listener that branches on the view id.
        binding.flSubscription.setOnClickListener(onSingleClickListener);
        binding.ivAvatar.setOnClickListener(onSingleClickListener);
    }

    OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.fl_subscription) {
                Intent intent = new Intent();
                // The screen is found by action name, and setPackage keeps that lookup inside this
                // app's own package.
                intent.setAction("com.fenmelor.calmevik.ui.chat.AiChatSubscriptionCenterActivity");
                intent.setPackage(context.getPackageName());
                startActivity(intent);
            } else if (v.getId() == R.id.iv_avatar) {
                startActivity(new Intent(getContext(), CalmevikMineActivity.class));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }

    /**
     * Delivered on the main thread, so the avatar ImageView can be updated directly; other event
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            // user avatar changed
            case 6001:
                loadUserAvatar();
                break;
        }
    }

    private void loadUserAvatar() {
        String userAvatar = DidoUserManager.getInstance().getAvatarUrl();
        GlideUtil.loadCircleImg(getContext(), userAvatar, binding.ivAvatar, 2131231613);
    }
}
