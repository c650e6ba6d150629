/*
 * Shows the AI section: a tab strip over a pager that can't be swiped, with pages from
 * CalmevikAiViewPagerAdapter, plus a subscription button and an avatar. initView binds the layout,
 * builds the tabs, registers for bus events and loads the avatar. onViewCreated then routes both
 * buttons to one single-click listener. An event with code 6001 reloads the avatar from
 * DidoUserManager.
 */
package com.calmevik.galaxy.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.viewpager_adapter.CalmevikAiViewPagerAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.FragmentCalmevikAiBinding;
import com.calmevik.galaxy.ui.mine.CalmevikMineActivity;
import com.calmevik.galaxy.util.DidoUserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Calmevik Galaxy
 *
 * @Description AIFragment
 */
public class CalmevikAiFragment extends BaseFragment {

    /**
     * Set in initView. The click wiring and the avatar loading both go through it, so they depend
     * on initView having run first.
     */
    private FragmentCalmevikAiBinding binding;

    TabLayoutMediator mediator;

    private float paddingTopHeight;



    @Override
    protected int layoutId() {
        return R.layout.fragment_calmevik_ai;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentCalmevikAiBinding.bind(view);
        initViewPager();
        EventBusUtil.register(this);
        loadUserAvatar();
    }


    /**
     * 初始化
     */
    private void initViewPager() {
        paddingTopHeight = AppUtil.dp2px(getContext(), 88);
        CalmevikAiViewPagerAdapter adapter = new CalmevikAiViewPagerAdapter(this);
        binding.viewPager2.setAdapter(adapter);
        // With swiping off, pages change only through tab selection or code.
        binding.viewPager2.setUserInputEnabled(false);
        // The limit equals the adapter's page count, so pages stay alive once created instead of
        // being rebuilt when left.
        binding.viewPager2.setOffscreenPageLimit(adapter.getItemCount());
        // autoRefresh true rebuilds the tabs when the adapter's data changes, and smoothScroll
        // false makes tab clicks jump without animation.
        mediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager2,
                true,
                false,
                (tab, position) -> {
                    // Positions 0 to 3 get titles; any other position keeps a blank tab.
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
                        case 3:
                            tab.setText(R.string.galaxy_art_gallery);
                            break;
                    }
                    // This runs for each tab the mediator configures, so every time the tabs are
                    // populated the pager snaps back to the first page.
                    binding.viewPager2.setCurrentItem(0, false);
                }
        );
        mediator.attach();
    }

    BaseFragment.OnSingleClickListener onSingleClickListener = new BaseFragment.OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // The subscription screen is resolved by action name, and setPackage limits the match
            // to this app's own package.
            if (v.getId() == R.id.fl_subscription) {
                Intent intent = new Intent();
                intent.setAction("com.fenmelor.calmevik.ui.chat.AiChatSubscriptionCenterActivity");
                intent.setPackage(context.getPackageName());
                startActivity(intent);
            } else if (v.getId() == R.id.iv_avatar) {
                startActivity(new Intent(getContext(), CalmevikMineActivity.class));
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.flSubscription.setOnClickListener(onSingleClickListener);
        binding.ivAvatar.setOnClickListener(onSingleClickListener);
    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBusUtil.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap msgWrap){
        if (msgWrap.getEventCode() == 6001){
            loadUserAvatar();
        }
    }

    private void loadUserAvatar(){
        String avatar = DidoUserManager.getInstance().getAvatarUrl();
        // Draws the URL cropped to a circle, with ic_default_avatar passed as the fallback image.
        GlideUtil.loadCircleImg(getContext(), avatar, binding.ivAvatar, R.drawable.ic_default_avatar);
    }

}
