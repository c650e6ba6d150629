/*
 * Shows the user's points screen: a balance header, a list of point rights, and three tabbed pages
 * of point records. On each resume the activity asks PointsCenterViewModel for home data, and the
 * listener set in initData writes the balance, the expiry notice and the rights list into the
 * views. Setup must run in the order initView, initData, initEvent, because initEvent attaches a
 * click listener to the adapter that initView creates. The tab strip is driven by MyPagerAdapter,
 * and each tab carries a custom view whose selected state follows the TabLayout selection.
 */
package com.fenmelor.calmevik.newui.points;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivityPointsBinding;
import com.google.android.material.tabs.TabLayout;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.span.MyClickableSpan;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointsActivity extends BaseActivity implements MyClickableSpan.OnClick {
    private final String TAG = PointsActivity.class.getSimpleName();
    private ActivityPointsBinding binding;
    private String title;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private String showDeviceName;
    private boolean isSeek = false;
    private ImageView view;
    private CommonViewModel commonViewModel;
    private PointsCenterViewModel viewModel;
    private PointsAdapter pointsAdapter;
    private MyPagerAdapter pagerAdapter;

    /**
     * Event code 400 shows a toast and closes the screen
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap event) {
        super.onGetMessage(event);
        if (event.getEventCode() == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both shared view models are scoped to the application instance rather than this
        // activity, so the same instances outlive this screen.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // The points view model is scoped to this activity and is recreated with it.
        viewModel = new ViewModelProvider(this).get(PointsCenterViewModel.class);

        initView();
        initData();
        initEvent();
        final android.view.View rootView = binding.getRoot();
        setPaddingBottom(this, rootView);
    }

    private void initView() {
        pointsAdapter = new PointsAdapter();
        binding.pointsHomeRy.setAdapter(pointsAdapter);
        initTab();
    }

    private void initTab() {
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every tab's fragment alive while the user
        // swipes between them.
        binding.viewPager.setOffscreenPageLimit(3);
        // Linking the tabs to the pager creates one tab per page, titled from getPageTitle, so the
        // custom views below can only be attached after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupCustomTabs();
    }

    /**
     * Use custom layout when setting each Tab
     */
    private void setupCustomTabs() {
        // Replaces each tab's default label with the inflated custom layout; the tab count equals
        // the pager's page count, which is three.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createCustomTabView(i));
            }
        }

        // Add TabLayout selection listener
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabAppearance(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabAppearance(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Set the first tab to selected state
        if (binding.tabLayout.getTabCount() > 0) {
            // Tab 0 is already selected by the time the listener is added, so onTabSelected never
            // fires for it and its appearance is set here by hand.
            updateTabAppearance(binding.tabLayout.getTabAt(0), true);
        }
    }

    /**
     * Create custom Tab view
     */
    private View createCustomTabView(int position) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with no parent means the layout's root parameters are not applied; TabLayout
        // sizes the custom view itself.
        View customView = inflater.inflate(R.layout.custom_tab_item, null);

        TextView textView = customView.findViewById(R.id.tab_tv);

        String[] names = {getString(R.string.points_mode_6), getString(R.string.points_mode_7), getString(R.string.points_mode_8)};
        // Position indexes a fixed three-entry array, so it must be 0 to 2, matching the three
        // pages of MyPagerAdapter.
        textView.setText(names[position]);

        return customView;
    }

    /**
     * Update the appearance of the Tab
     */
    private void updateTabAppearance(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.tab_tv);

            // Only the selected flag changes; the visual difference comes from whatever
            // state-dependent styling the tab layout defines.
            textView.setSelected(isSelected);
        }
    }

    private void initData() {
        // The listener runs for every home-data response, so the balance, expiry text and rights
        // list are rewritten on each resume.
        viewModel.setPointsCenterListener(new PointsCenterViewModel.PointsCenterListener() {
            @Override
            public void onPointsHome(PointsHomeDataBean dataBean) {
                //更新数据
                if (dataBean != null && dataBean.getData() != null) {
                    // Balance and expiry text are updated whenever a balance is returned, even if
                    // the rights list is empty.
                    if (dataBean.getData().getCoinsBalance() != null) {
                        binding.pointsBalance.setText(String.valueOf(dataBean.getData().getCoinsBalance().getBalance()));
                        int expiredAmountThisMonth = dataBean.getData().getCoinsBalance().getExpiredAmountThisMonth();
                        // The expiry notice is shown only for a positive amount; for example, 50
                        // gives the formatted points_mode_2 text, while 0 hides the view entirely.
                        if (expiredAmountThisMonth > 0) {
                            binding.pointsExpired.setVisibility(View.VISIBLE);
                            binding.pointsExpired.setText(String.format(getString(R.string.points_mode_2), expiredAmountThisMonth));
                        } else {
                            binding.pointsExpired.setVisibility(View.GONE);
                        }

                        List<PointsHomeDataBean.DataBean.CoinsRightsBean> coinsRights = dataBean.getData().getCoinsRights();
                        // An empty rights list leaves the previous list and layout manager
                        // untouched.
                        if (!coinsRights.isEmpty()) {
                            // The layout is chosen by count: 2 items give a two-column grid and 3
                            // items a three-column grid, so each fills one row. Any other count,
                            // such as 1 or 5, gets a horizontal scrolling list.
                            if (coinsRights.size() == 2) {
                                GridLayoutManager layoutManager = new GridLayoutManager(PointsActivity.this, 2, RecyclerView.VERTICAL, false);
                                binding.pointsHomeRy.setLayoutManager(layoutManager);
                            } else if (coinsRights.size() == 3) {
                                GridLayoutManager layoutManager = new GridLayoutManager(PointsActivity.this, 3, RecyclerView.VERTICAL, false);
                                binding.pointsHomeRy.setLayoutManager(layoutManager);
                            } else {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PointsActivity.this, RecyclerView.HORIZONTAL, false);
                                binding.pointsHomeRy.setLayoutManager(linearLayoutManager);
                            }
                            // The list is handed over after the layout manager is set, so the
                            // rebind uses the new arrangement.
                            pointsAdapter.setAudioList(PointsActivity.this, coinsRights);
                        }
                    }

                }

            }

            @Override
            public void onPointsCenterList(PointsCenterDataBean dataBean) {

            }
        });

    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(v -> finish());
        //点击了充值
        binding.pointsTopUp.setOnClickListener(v -> {
            // Opens the top-up screen; returning from it triggers onResume, which reloads the
            // balance.
            Intent intent = new Intent(PointsActivity.this, PointsCenterActivity.class);
            startActivity(intent);

        });

        pointsAdapter.setListener(new PointsAdapter.MyCustomListener() {
            @Override
            public void onItemClick(PointsDataBean pointsDataBean, int position) {
                // Stores the clicked position on the adapter and rebinds every row.
                pointsAdapter.currentPos = position;
                pointsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(String tag) {
        // Clickable span taps only show their tag as a toast.
        ToastUtils.show(tag);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of onCreate refreshes the data every time the screen comes
        // back to the front.
        viewModel.getPointsHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * TabLayout Adapter
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Tab titles use the same three strings as the custom tab views, and their length fixes
         * the page count.
         */
        private String[] tabTitles = {getString(R.string.points_mode_6), getString(R.string.points_mode_7), getString(R.string.points_mode_8)};

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        // Create the corresponding Fragment based on the position
        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to the obtained, used and expired fragments. Any other
            // position falls back to the obtained page.
            switch (position) {
                case 0:
                    return new PointsObtainFragment();
                case 1:
                    return new PointsUseFragment();
                case 2:
                    return new PointsExpiredFragment();
                default:
                    return new PointsObtainFragment();
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

    }

}
