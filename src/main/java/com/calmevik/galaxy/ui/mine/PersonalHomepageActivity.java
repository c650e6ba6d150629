/*
 * Shows the user's homepage: nickname and avatar in a collapsing header, and a three-tab pager for
 * the publish, like and collect lists with swiping disabled. The app bar offset listener shows the
 * nickname in the toolbar title only after the header has collapsed by 86 dp or more. The activity
 * registers on EventBus in initView and unregisters in onDestroy, and event 6001 reloads the
 * nickname and avatar after they are edited.
 */
package com.calmevik.galaxy.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.viewpager_adapter.MineViewPagerAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.ActivityPersonalHomepageBinding;
import com.calmevik.galaxy.util.DidoUserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalHomepageActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    private ActivityPersonalHomepageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        // Sets up the immersive system bar with white as its color.
        initImmersionBar(0, Color.WHITE, false);
        initView();
        initViewPager();
    }

    private void initView() {
        loadUser();
        // The collapse threshold in pixels. At density 3, 86 dp gives 258 px.
        offHeight = AppUtil.dp2px(this, 86);
        binding.appBar.addOnOffsetChangedListener(this);
        EventBusUtil.register(this);
    }

    private void loadUser() {
        String nickName = DidoUserManager.getInstance().getNickName();
        String avatarUrl = DidoUserManager.getInstance().getAvatarUrl();
        binding.txtNickname.setText(nickName);
        // The nickname goes both to the header and to the toolbar title, so the title is already
        // filled when it becomes visible.
        binding.tvTitle.setText(nickName);
        GlideUtil.loadImg(this, avatarUrl, binding.civAvatar, R.drawable.ic_default_avatar);
    }

    private void initBinding() {
        binding = ActivityPersonalHomepageBinding.inflate(getLayoutInflater());
        binding.setOnClick(onSingleClickListener);
        binding.setLifecycleOwner(this);
        mBinding = binding;

    }

    private void initViewPager() {
        MineViewPagerAdapter adapter = new MineViewPagerAdapter(this);
        binding.viewPager2.setAdapter(adapter);
        binding.viewPager2.setUserInputEnabled(false);
        // A limit of 3 keeps all three tab pages alive next to the current one, so switching tabs
        // does not recreate their lists.
        binding.viewPager2.setOffscreenPageLimit(3);
        // Auto refresh rebuilds the tabs when the adapter changes. With smooth scroll off, a tab
        // tap jumps straight to its page.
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

    /**
     * Set once in initView, in pixels, and compared against the absolute app bar offset.
     */
    int offHeight;
    /**
     * The fraction of offHeight collapsed so far, capped at 1.
     */
    float alpha;

    // Shows the toolbar title once the app bar has collapsed past offHeight
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset grows more negative as the bar collapses. With offHeight 258, an offset of
        // -129 gives alpha 0.5 and keeps the title hidden, and -300 gives alpha 1 and shows it.
        if (Math.abs(i) >= offHeight) {
            alpha = 1.0f;
            if (binding.tvTitle.getVisibility() == View.GONE)
                binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            alpha = Math.abs(i) * 1.0f / offHeight;
            if (binding.tvTitle.getVisibility() == View.VISIBLE)
                binding.tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Both the offset listener and the EventBus registration are released before the base
        // class destroys the activity.
        binding.appBar.removeOnOffsetChangedListener(this);
        EventBusUtil.unRegister(this);
        super.onDestroy();
    }

    OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.btn_edit_data) {
                // Edited data returns to this screen through event 6001, handled below.
                startActivity(new Intent(PersonalHomepageActivity.this, EditDataActivity.class));
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 6001:
                loadUser();
                break;
            default:
                break;
        }
    }
}
