/*
 * Shows the user's profile tab: nickname and avatar from DidoUserManager, an auto-playing image
 * banner, and a list of entries whose clicks are handled by position. Entry buttons open the
 * settings screen or the personal homepage. The fragment registers on EventBus in initView and
 * unregisters in onDestroy. While registered, event 6001 reloads the nickname and avatar, and
 * event 6002 finishes the host activity.
 */
package com.calmevik.galaxy.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.EquityActivityAdapter;
import com.calmevik.galaxy.adapter.MyBannerImageAdapter;
import com.calmevik.galaxy.adapter.viewpager_adapter.MineViewPagerAdapter;
import com.calmevik.galaxy.base.BaseFragment;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.DataBean;
import com.calmevik.galaxy.databinding.FragmentMineBinding;
import com.calmevik.galaxy.ui.mine.dialog.MineCommandDialog;
import com.calmevik.galaxy.util.DidoUserManager;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements OnItemClickListener {
    private FragmentMineBinding binding;
    private EquityActivityAdapter mAdapter;
    private MineCommandDialog mineCommandDialog;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        binding = FragmentMineBinding.bind(view);
        binding.setOnClick(onSingleClickListener);
        // The binding receives the layout manager and adapter, and the layout attaches them to the
        // list.
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new EquityActivityAdapter();
        binding.setAdapter(mAdapter);
        useBanner(binding.bannerMine);
        mAdapter.setOnItemClickListener(this);
        // The list starts empty, so no entry rows appear until the adapter's data is replaced.
        ArrayList list = new ArrayList<>();
        mAdapter.setList(list);
        // Registration happens here and is undone in onDestroy, so messages arrive for the whole
        // life of the fragment.
        EventBusUtil.register(this);
    }

    private void initViewPager() {
        MineViewPagerAdapter adapter = new MineViewPagerAdapter(this);
        binding.viewPager2.setAdapter(adapter);
        binding.viewPager2.setUserInputEnabled(false);
        binding.viewPager2.setOffscreenPageLimit(3);
        // Tabs follow the pager with auto refresh on and smooth scroll off, so they are rebuilt
        // when the adapter changes and a tab tap jumps straight to its page. Positions 0 to 2 get
        // the publish, like and collect titles.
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

    MyBannerImageAdapter myBannerImageAdapter;

    private void useBanner(Banner banner) {
        // The banner images come from DataBean.getTestData6.
        myBannerImageAdapter = new MyBannerImageAdapter(getActivity(), DataBean.getTestData6());

        banner.setIndicator(new IndicatorView(getActivity()));
        banner.setAutoPlay(true);
        // The scale transformer is posted to the banner's queue and added 300 ms later, not during
        // setup.
        banner.postDelayed(() -> banner.addPageTransformer(new ScaleInTransformer()), 300);
        banner.setAdapter(myBannerImageAdapter);
        myBannerImageAdapter.setOnItemClickListener(new com.calmevik.common.base.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }


    @Override
    protected void initData(Context context) {
        // Both initial loading and event 6001 go through loadData, so the header is filled the
        // same way each time.
        loadData();
    }

    private void loadData() {
        String nickName = DidoUserManager.getInstance().getNickName();
        String avatarUrl = DidoUserManager.getInstance().getAvatarUrl();
        binding.txtNickname.setText(nickName);
        // Uses the default avatar drawable as the placeholder image when the avatar URL does not
        // load.
        GlideUtil.loadImg(context, avatarUrl, binding.civAvatar, R.drawable.ic_default_avatar);
    }


    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            case 6001:
                loadData();
                break;
            case 6002:
                // The fragment may be detached when the event arrives, and then there is no
                // activity to finish.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    private final OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_setting) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            } else if (v.getId() == R.id.v_edit_data) {
                Intent intent = new Intent(getContext(), PersonalHomepageActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only position 1 has an action, opening the command dialog. Position 0 and any other
        // position do nothing.
        switch (position) {
            case 0:

                break;
            case 1:
                showCommandDialog();
                break;
        }
    }

    private void showCommandDialog() {
        // The dialog is built on first use and the same instance is shown on later clicks.
        if (mineCommandDialog == null) {
            mineCommandDialog = new MineCommandDialog(getActivity());
        }
        mineCommandDialog.showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unRegister(this);
    }
}
