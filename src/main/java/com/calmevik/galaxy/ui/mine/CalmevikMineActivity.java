/*
 * Shows the signed-in user's profile screen: a header with the nickname and avatar from
 * DidoUserManager, a three-tab pager below it, and a title that appears once the app bar has
 * collapsed far enough. onCreate registers with the event bus, builds the binding and then fills
 * the views. An event with code 6001 reloads the nickname and avatar. Taps on the subscription
 * area and on the edit-data view open other screens, and onDestroy removes the offset listener and
 * the bus registration.
 */
package com.calmevik.galaxy.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.viewpager_adapter.MineViewPagerAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.ActivityCalmevikMineBinding;
import com.calmevik.galaxy.util.DidoUserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闪歌个人中心
 */
public class CalmevikMineActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    private ActivityCalmevikMineBinding binding;
    /**
     * Collapse distance in pixels, converted from 86dp in initView; the title's visibility
     * switches once the app bar has scrolled this far.
     */
    private int offHeight;

    //true  需要刷新发布瀑布流数据
    public static boolean isNeedRefreshPublish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBusUtil.unRegister in onDestroy; the bus delivers to onGetMessage only
        // while the activity is registered.
        EventBusUtil.register(this);
        initBinding();
        setContentView(binding.getRoot());
        initView();
        initImmersionBar(0, -1, false);//白色状态栏
    }

    private void initView() {
        loadUser();
        // Set before the offset listener is attached, so onOffsetChanged always compares against
        // the real distance.
        offHeight = AppUtil.dp2px(this, 86f);
        binding.appBar.addOnOffsetChangedListener(this);
        initViewPager();
        // INVISIBLE rather than GONE, so the subscription area keeps its space in the layout when
        // it is hidden.
        if (LanguageUtil.isJan(this)) {
            binding.flSubscription.setVisibility(View.INVISIBLE);
        } else {
            binding.flSubscription.setVisibility(View.VISIBLE);
        }

    }

    private void loadUser() {

        /**
         * 初始化用户数据
         */
        String userName= DidoUserManager.getInstance().getNickName();
        String avatar = DidoUserManager.getInstance().getAvatarUrl();
        binding.txtNickname.setText(userName);
        // Falls back to ic_default_avatar as the placeholder image.
        GlideUtil.loadImg(this,avatar,binding.civAvatar,R.drawable.ic_default_avatar);
    }

    private void initBinding() {
        binding = ActivityCalmevikMineBinding.inflate(getLayoutInflater());
        // The layout's click bindings all go to this one listener, and mBinding gives the base
        // class the same binding.
        binding.setOnClick(onSingleClickListener);
        binding.setLifecycleOwner(this);
        mBinding = binding;
    }

    /**
     * Two independent id checks, so a view matches at most one of the two branches.
     */
    private final OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {

            //点击跳转到美图订阅界面
            if (view.getId() == R.id.fl_subscription) {
                Intent intent = new Intent();
                intent.setAction("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity");
                // setPackage limits resolution of the action to activities in this app's own
                // package.
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
            //点击跳转到编辑资料界面
            if (view.getId() == R.id.v_edit_data) {
                Intent intent = new Intent(CalmevikMineActivity.this, EditDataActivity.class);
                startActivity(intent);
            }
        }
    };


    private void initViewPager() {
        MineViewPagerAdapter adapter = new MineViewPagerAdapter(this);
        binding.viewPager2.setAdapter(adapter);
        // 禁止左右滑动

        binding.viewPager2.setUserInputEnabled(false);

        // A limit of 3 keeps every page of the three-page adapter alive once it has been created.
        binding.viewPager2.setOffscreenPageLimit(3);
        // The last two flags turn on auto-refresh and turn off smooth scrolling, so a tab tap
        // jumps to its page without animation; a position outside 0 to 2 leaves the tab text
        // unset.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, false, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.mine_publish));
                    break;
                case 1:
                    tab.setText(getString(R.string.mine_like));
                    break;
                case 2:
                    tab.setText(getString(R.string.mine_collect));
                    break;
            }
        }).attach();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // Only code 6001 is handled and all other codes are ignored; MAIN mode lets loadUser touch
        // the views.
        switch (message.getEventCode()) {
            case 6001: {
                loadUser();
                break;
            }

        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: at a density of 3 offHeight is 258 px, so an offset of -129 gives alpha 0.5 and
        // hides the title, and -258 or less gives alpha 1 and shows it; the visibility checks
        // avoid setting the same state twice.
        if (Math.abs(verticalOffset) >= offHeight) {
            alpha = 1.0f;
            if (binding.tvTitle.getVisibility() == View.GONE) {
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
        } else {
            alpha = Math.abs(verticalOffset) * 1.0f / (offHeight);
            if (binding.tvTitle.getVisibility() == View.VISIBLE) {
                binding.tvTitle.setVisibility(View.GONE);
            }
        }
    }

    float alpha;

    @Override
    protected void onDestroy() {

        // Removed before super.onDestroy, while the binding is still in use.
        binding.appBar.removeOnOffsetChangedListener(this);
        super.onDestroy();
        EventBusUtil.unRegister(this);

    }



    /**
     * A single listener slot, and the setter replaces any earlier listener.
     */
    private OnRefreshMineFavoriteListener refreshMineFavoriteListener;

    public interface OnRefreshMineFavoriteListener {
        void onRefreshFavoriteData();
    }

    public OnRefreshMineFavoriteListener getRefreshMineFavoriteListener() {
        return refreshMineFavoriteListener;
    }

    public void setRefreshMineFavoriteListener(OnRefreshMineFavoriteListener refreshMineFavoriteListener) {
        this.refreshMineFavoriteListener = refreshMineFavoriteListener;
    }
}
