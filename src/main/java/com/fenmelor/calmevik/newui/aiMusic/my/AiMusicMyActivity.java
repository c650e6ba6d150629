/*
 * Shows the AI music personal page: a header with avatar, name, points and membership text, a
 * three-page ViewPager2 driven by a TabLayout with custom tab views, and a floating player view.
 * onCreate reads the requested tab, builds the pages and tabs (initView), adds tab styling
 * (setupTabLayout), then attaches LiveData observers (initData) that write fetched data straight
 * into views. onResume asks the view models to fetch points, user and membership info again, so
 * those same observers refresh the header. Tab selection goes through two listeners, one switching
 * the page and one restyling the tab, and the requested tab is clamped by getSafeInitialTabIndex
 * before use. The floating view follows the player service's play state and current track, and is
 * hidden by an event-bus message or its close button.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.ActivityAiMusicMyBinding;
import com.fenmelor.calmevik.newui.aiMusic.AIMusicMainViewModel;
import com.fenmelor.calmevik.newui.aiMusic.AiMusicFragmentContainerActivity;
import com.fenmelor.calmevik.newui.aiMusic.download.DownloadViewModel;
import com.fenmelor.calmevik.newui.aiMusic.my.vm.AiMusicMyViewModel;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.mine.notify.NotifyViewModel;
import com.fenmelor.calmevik.newui.points.PointsActivity;
import com.fenmelor.calmevik.payment.NewMemberDataBean;
import com.fenmelor.calmevik.payment.NewMemberViewModel;
import com.fenmelor.calmevik.ui.setting.SettingViewModel;
import com.fenmelor.calmevik.util.TimeUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: AI音乐 我的界面
 */
public class AiMusicMyActivity extends BaseActivity {

    /**
     * Intent extra holding a tab position; a missing extra falls back to TAB_INDEX_CREATION and an
     * out-of-range value is clamped by getSafeInitialTabIndex.
     */
    public static final String EXTRA_INITIAL_TAB_INDEX = "extra_initial_tab_index";
    /**
     * These positions match the order of tabTitles in initView; updateTabNumber uses DOWNLOAD and
     * CREATION to place count badges.
     */
    public static final int TAB_INDEX_COLLECTION = 0;
    public static final int TAB_INDEX_DOWNLOAD = 1;
    public static final int TAB_INDEX_CREATION = 2;
    /**
     * Used only for short CJK titles where just the last two characters are highlighted; dpToPx
     * turns it into 72 px at density 3.0.
     */
    private static final int TAB_UNDERLINE_WIDTH_DP = 24;

    private ActivityAiMusicMyBinding binding;
    private NotifyViewModel notifyViewModel;
    private SettingViewModel settingViewModel;
    private AiMusicMyViewModel aiMusicMyViewModel;
    private DownloadViewModel downloadViewModel;
    private NewMemberViewModel newMemberViewModel;
    private AIMusicMainViewModel aiMusicMainViewModel;
    /**
     * Created and attached once in initView, where it builds one tab per adapter page and gives
     * each its custom view.
     */
    private TabLayoutMediator mediator;
    private String[] tabTitles;
    /**
     * Taken from FloatingMusicViewManager in onCreate and may be null, so showFloatView and
     * hideFloatView check it first.
     */
    private FloatingMusicView floatingView;
    /**
     * Default used when the intent carries no extra; overwritten in onCreate.
     */
    private int initialTabIndex = TAB_INDEX_CREATION;

    /**
     * Event code 198 hides the floating view and every other code is ignored; MAIN thread mode is
     * needed because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        // 收到隐藏悬浮球的事件
        if (mEvent.getEventCode() == 198) {
            hideFloatView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView because getSafeInitialTabIndex, called there and in setupTabLayout,
        // clamps this value.
        initialTabIndex = getIntent().getIntExtra(EXTRA_INITIAL_TAB_INDEX, TAB_INDEX_CREATION);
        notifyViewModel = new ViewModelProvider(this).get(NotifyViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        aiMusicMyViewModel = new ViewModelProvider(this).get(AiMusicMyViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        newMemberViewModel = new ViewModelProvider(this).get(NewMemberViewModel.class);
        // Scoped to the application rather than this activity, so its play mode and menu flag are
        // shared with any other screen using the same owner; onDestroy resets the menu flag on it.
        aiMusicMainViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AIMusicMainViewModel.class);

        binding = ActivityAiMusicMyBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        binding.setOnClick(onClickEvent);
        mBinding = binding;
        setContentView(binding.getRoot());
        // initView must run first: it fills tabTitles and creates the tabs that setupTabLayout,
        // getSafeInitialTabIndex and updateTabNumber look up.
        initView();
        setupTabLayout();
        initData();
        initWhiteNavigationBar();
        setPaddingBottom(this, binding.getRoot());
        // Registered again in onResume and released in onDestroy.
        FloatingMusicViewManager.getInstance().registerActivity(this);

        // 初始化悬浮视图
        floatingView = FloatingMusicViewManager.getInstance().getFloatingView();
        // Without a floating view, neither the close/click listener nor the player observers below
        // are set up.
        if (floatingView == null) {
            return;
        }

        // Captured once here, so the close handler pauses this instance, not one fetched later.
        AiMusicPlayerService playerService = AiMusicPlayerService.getInstance();
        floatingView.setOnActionListener(new FloatingMusicView.OnActionListener() {
            @Override
            public void onClose() {
                hideFloatView();
                if (playerService != null) playerService.pause();
            }

            @Override
            public void onClick() {
                // Tapping the view opens the AI music container activity with argument 1.
                AiMusicFragmentContainerActivity.startActivity(AiMusicMyActivity.this, 1);
            }
        });

        // With no player service the view starts hidden and nothing observes playback.
        if (playerService == null) {
            hideFloatView();
        } else {
            if (playerService.getIsPlayingLiveData() != null) {
                playerService.getIsPlayingLiveData().observe(this, isPlaying -> {
                    // Playing shows the view only when the shared play mode is nonzero; otherwise
                    // its visibility is left as is and it only rotates, and pausing stops rotation
                    // without hiding it.
                    if (isPlaying) {
                        // 播放音乐的界面显示悬浮球
                        if (aiMusicMainViewModel.getCurMusicPlayMode() != 0) {
                            showFloatView();
                        }
                        // 播放
                        floatingView.startRotate();
                    } else {
                        // 暂停
                        floatingView.stopRotate();
                    }
                });
            }

            if (playerService.getCurrentTrackLiveData() != null) {
                playerService.getCurrentTrackLiveData().observe(this, bean -> {
                    if (bean != null) {
                        // Null tracks are skipped, leaving the previous cover in place.
                        floatingView.loadCoverView(getApplicationContext(), bean.getCoverUrl());
                    }
                });
            }
        }
    }

    private void showFloatView() {
        if (floatingView != null) {
            floatingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideFloatView() {
        if (floatingView != null) {
            floatingView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Each observer copies one view model's result into the header, so new data only needs the
        // matching request, as onResume sends.
        notifyViewModel.pointsBalanceLivaData.observe(this, pointsBalanceDataBean -> {
            if (pointsBalanceDataBean != null && pointsBalanceDataBean.getData() != null) {
                // 更新积分
                int balance = pointsBalanceDataBean.getData().getBalance();
                binding.minePointsTv.setText(String.valueOf(balance));
            }
        });

        newMemberViewModel.newMemberLivaData.observe(this, newMemberDataBean -> {
            if (newMemberDataBean != null && newMemberDataBean.getData() != null) {
                NewMemberDataBean.DataBean data = newMemberDataBean.getData();
                // 获取用户订阅会员的过期时间
                if (!TextUtils.isEmpty(data.getAiMusicMemberExpirationTime())) {
                    // Text becomes package name, a space, the date from TimeUtil, then the 到期
                    // suffix; with no expiration time only the package name shows.
                    binding.tvVipTime.setText(data.getAiMusicMemberPackageName()
                            + " " + TimeUtil.getExpirationTimeOnlyDate(data.getAiMusicMemberExpirationTime()) + "到期");
                } else {
                    binding.tvVipTime.setText(data.getAiMusicMemberPackageName());
                }
            }
        });

        settingViewModel.userInfoData.observe(this, userInfoDto -> {
            if (userInfoDto != null) {
                GlideUtil.loadImg(binding.getRoot(), userInfoDto.getAvatarUrl(), binding.ivPhoto);

                // pet name 为空时,展示用户id
                binding.tvUsername.setText(userInfoDto.getPetName() == null ? "" + userInfoDto.getUid() : userInfoDto.getPetName());
            }
        });

        // Creation count goes on tab 2 and completed downloads on tab 1; the collection tab 0 gets
        // no count here.
        aiMusicMyViewModel.createNumLiveData.observe(this, createNum -> updateTabNumber(TAB_INDEX_CREATION, createNum));
        downloadViewModel.completedCount().observe(this, downloadNum -> updateTabNumber(TAB_INDEX_DOWNLOAD, downloadNum));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground refetches these three results, which reach the views
        // through the observers set in initData.
        notifyViewModel.getPointsBalance();
        settingViewModel.getUserInfo();
        newMemberViewModel.getMemberInfo();
        FloatingMusicViewManager.getInstance().registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager that registerActivity was called on in onCreate and onResume.
        FloatingMusicViewManager.getInstance().release();
        aiMusicMainViewModel.setNeedHideMenu(false);
    }

    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            // Views wired through the binding's click handler land here; unlisted ids do nothing.
            int id = v.getId();
            if (id == R.id.ib_back) {
                finish();
            } else if (id == R.id.iv_photo || id == R.id.tv_username) {
                // Avatar and name both open FragmentContentActivity with fragment_tag 7.
                Intent intent = new Intent(AiMusicMyActivity.this, FragmentContentActivity.class);
                intent.putExtra("fragment_tag", 7);
                startActivity(intent);
            } else if (id == R.id.mine_points) {
                // 积分
                startActivity(new Intent(AiMusicMyActivity.this, PointsActivity.class));
            } else if (id == R.id.points_vip_ll){
                // 我的会员
                Intent intent = new Intent(AiMusicMyActivity.this, FragmentContentActivity.class);
                // Membership opens FragmentContentActivity with fragment_tag 22 as an H5 page: the
                // member center route in dark theme, plus a JSON param selecting the music tab.
                intent.putExtra("h5_route","/memberCenterIndex?themeMode=dark");
                intent.putExtra("fragment_tag", 22);
                intent.putExtra("h5_param_data", "{\"tabType\": \"music\"}");
                startActivity(intent);
            }
        }
    };

    private void initView() {
        // The order of these three titles fixes tab positions 0, 1 and 2, matching
        // TAB_INDEX_COLLECTION, TAB_INDEX_DOWNLOAD and TAB_INDEX_CREATION.
        tabTitles = new String[]{
                getString(R.string.aiMusic_home_61),
                getString(R.string.aiMusic_home_62),
                getString(R.string.aiMusic_home_60)
        };
        CreationPagerAdapter adapter = new CreationPagerAdapter(this);
        adapter.setData(List.of(tabTitles));
        binding.viewPager.setAdapter(adapter);

        // 关联TabLayout和ViewPager2
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> {
                    tab.setCustomView(createCustomTabView(position));
                }
        );
        // attach creates the tabs and runs the lambda for each, so every tab has its custom view
        // before setCurrentItem below selects one.
        mediator.attach();

        // 设置ViewPager2的预加载（可选）
        if (tabTitles.length > 0) {
            // The limit equals the page count of 3, so every page is within the offscreen range
            // and stays created when tabs switch.
            binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        }
        // Swiping is disabled, so pages change only through tab taps and the listener below;
        // passing false jumps without a scroll animation.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setCurrentItem(getSafeInitialTabIndex(), false);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Background gradient runs from the first color at the top to opaque black at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        Color.parseColor("#e6081c23"),
                        Color.parseColor("#000000")});
        binding.myMusicBg.setBackground(gradientDrawable);
    }

    private void setupTabLayout() {
        // Handles only appearance; page switching is done by the listener added in initView, and
        // both fire on each selection.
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
                // 不处理
            }
        });

        // The initial setCurrentItem in initView ran before this listener existed, so the
        // initially selected tab is styled here once, in a posted task that runs after the current
        // message.
        binding.tabLayout.post(() -> {
            TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(getSafeInitialTabIndex());
            if (selectedTab != null) {
                updateTabAppearance(selectedTab, true);
            }
        });
    }

    /**
     * Clamps into the tab range: with 3 titles, 5 gives min(5, 2) = 2 and -1 gives max(0, -1) = 0;
     * before tabTitles is filled it returns TAB_INDEX_CREATION.
     */
    private int getSafeInitialTabIndex() {
        if (tabTitles == null || tabTitles.length == 0) {
            return TAB_INDEX_CREATION;
        }
        return Math.max(0, Math.min(initialTabIndex, tabTitles.length - 1));
    }

    /**
     * 创建自定义Tab视图
     */
    private View createCustomTabView(int position) {
        // Inflated without a parent and given only its title here; count and colors are set later
        // by updateTabNumber and updateTabAppearance.
        View customView = LayoutInflater.from(this)
                .inflate(R.layout.tab_item_creation, null);

        bindTabTitle(customView, position);

        return customView;
    }

    /**
     * 更新Tab外观
     */
    private void updateTabAppearance(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are left unchanged.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvPrefix = customView.findViewById(R.id.tv_tab_prefix);
            TextView tvSuffix = customView.findViewById(R.id.tv_tab_suffix);
            TextView tvNumber = customView.findViewById(R.id.tv_tab_number);
            View underline = customView.findViewById(R.id.v_tab_underline);

            if (isSelected) {
                // 选中状态 - 纯白色
                tvPrefix.setTextColor(Color.WHITE);
                tvSuffix.setTextColor(Color.WHITE);
                tvNumber.setTextColor(Color.WHITE);
                tvPrefix.setTypeface(null, Typeface.BOLD);
                tvSuffix.setTypeface(null, Typeface.BOLD);
                underline.setVisibility(View.VISIBLE);
            } else {
                // 未选中状态
                tvPrefix.setTextColor(0xFF999999);
                tvSuffix.setTextColor(0xFF999999);
                tvPrefix.setTypeface(null, Typeface.NORMAL);
                tvSuffix.setTypeface(null, Typeface.NORMAL);
                tvNumber.setTextColor(0xFF999999);
                // INVISIBLE rather than GONE keeps the underline's space, so the tab does not
                // change size when deselected.
                underline.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindTabTitle(View customView, int position) {
        // Out-of-range positions leave the inflated layout's default text.
        if (position < 0 || position >= tabTitles.length) {
            return;
        }

        TextView tvPrefix = customView.findViewById(R.id.tv_tab_prefix);
        TextView tvSuffix = customView.findViewById(R.id.tv_tab_suffix);
        View underline = customView.findViewById(R.id.v_tab_underline);

        TabTitleParts titleParts = splitTabTitle(tabTitles[position]);
        tvPrefix.setText(titleParts.prefix);
        // An empty prefix is hidden, e.g. a two-character CJK title shows only its suffix.
        tvPrefix.setVisibility(TextUtils.isEmpty(titleParts.prefix) ? View.GONE : View.VISIBLE);
        tvSuffix.setText(titleParts.suffix);

        // The cast requires the underline's parent in tab_item_creation to be a FrameLayout.
        FrameLayout.LayoutParams underlineParams = (FrameLayout.LayoutParams) underline.getLayoutParams();
        // Short CJK titles get a 24 dp underline under the highlighted end; any other title gets a
        // full-width underline.
        underlineParams.width = titleParts.highlightTrailingCharsOnly ? dpToPx(TAB_UNDERLINE_WIDTH_DP) : ViewGroup.LayoutParams.MATCH_PARENT;
        underline.setLayoutParams(underlineParams);
    }

    /**
     * Splits a title for display: an empty title gives ("", "", true), a title that fails
     * shouldHighlightTrailingChars gives ("", whole title, false), and a short CJK title is cut
     * before its last two characters.
     */
    private TabTitleParts splitTabTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return new TabTitleParts("", "", true);
        }

        if (!shouldHighlightTrailingChars(title)) {
            return new TabTitleParts("", title, false);
        }

        int codePointCount = title.codePointCount(0, title.length());
        // For a four-character Han title, codePointCount is 4 and splitIndex is the offset of code
        // point 2, giving a two-character prefix and suffix; with two characters splitIndex is 0
        // and the prefix is empty.
        int splitIndex = title.offsetByCodePoints(0, Math.max(0, codePointCount - 2));
        return new TabTitleParts(
                title.substring(0, splitIndex),
                title.substring(splitIndex),
                true
        );
    }

    private boolean shouldHighlightTrailingChars(String title) {
        // Titles with spaces, such as multi-word ones, are never split.
        if (TextUtils.isEmpty(title) || title.contains(" ")) {
            return false;
        }

        int codePointCount = title.codePointCount(0, title.length());
        // Only titles of 2 to 6 code points qualify.
        if (codePointCount < 2 || codePointCount > 6) {
            return false;
        }

        // Steps by code point, so a character stored as a surrogate pair is checked once; any
        // character outside Han, Hiragana, Katakana or Hangul rejects the title.
        for (int i = 0; i < title.length(); ) {
            int codePoint = title.codePointAt(i);
            Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
            if (script != Character.UnicodeScript.HAN
                    && script != Character.UnicodeScript.HIRAGANA
                    && script != Character.UnicodeScript.KATAKANA
                    && script != Character.UnicodeScript.HANGUL) {
                return false;
            }
            i += Character.charCount(codePoint);
        }

        return true;
    }

    private int dpToPx(int dp) {
        // Rounds density times dp, e.g. 2.625 × 24 = 63 px.
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Result of splitTabTitle: prefix and suffix texts for the two title views, and whether the
     * underline should be the short fixed width.
     */
    private static class TabTitleParts {
        private final String prefix;
        private final String suffix;
        private final boolean highlightTrailingCharsOnly;

        private TabTitleParts(String prefix, String suffix, boolean highlightTrailingCharsOnly) {
            this.prefix = prefix;
            this.suffix = suffix;
            this.highlightTrailingCharsOnly = highlightTrailingCharsOnly;
        }
    }

    private void updateTabNumber(int position, int num) {
        // A position with no tab is ignored.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvNumber = customView.findViewById(R.id.tv_tab_number);

        // 显示数量
        if (num > 0) {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText("(" + num + ")");
        } else {
            // 数量为0时隐藏数字
            tvNumber.setVisibility(View.INVISIBLE);
        }
    }
}
