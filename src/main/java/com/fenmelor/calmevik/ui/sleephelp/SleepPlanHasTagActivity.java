/*
 * Shows one sleep plan's details and lets the user open or return one of its music lists.
 * getPlanMusic asks the view model for the plan, and two observers then fill the header (images,
 * colours, titles) and one tab per key of the music map. The lists are kept in mLists in the same
 * order as the tabs, so a selected tab's position indexes its list, which is then pushed into the
 * shared adapter. VIP state, checked again on each resume, locks or unlocks that adapter and swaps
 * the two header backgrounds. In choose mode a picked list goes back to the caller as a result;
 * otherwise it opens the player screen.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentSleepPlanNewBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepMusicPlanDetailAdapter;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepPlanVM;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.FoldableUtils;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SleepPlanHasTagActivity extends BaseActivity implements ConsecutiveScrollerLayout.OnScrollChangeListener {

    /**
     * Kept here so the MyCustomTarget callbacks can reach the views through their weak reference.
     */
    private FragmentSleepPlanNewBinding binding;
    private SleepPlanVM sleepPlanVM;
    /**
     * One music list per tab, in the same order as the tabs built by initTabLayout; it stays null
     * until musicSortMap first emits.
     */
    private ArrayList<List<SleepPlayMusicBean>> mLists;
    private SleepMusicPlanDetailAdapter mDetailAdapter;

    /**
     * Read from the "is_choose" extra. When true, picks go back to the caller through setResult
     * instead of opening the player.
     */
    private boolean mIsChoose;
    private int colorTrans;

    /**
     * Scroll distance, 30dp in pixels, at which the toolbar switches between transparent and white
     * in onScrollChange.
     */
    private float offHeight;

    /**
     * Current toolbar colour, either Color.WHITE or colorTrans, used by onScrollChange so that
     * views change only when the threshold is crossed.
     */
    private int color = Color.WHITE;

    public static void startSleepPlanAct(Context context, int id) {
        Intent intent = new Intent(context, SleepPlanHasTagActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    /**
     * Same as startSleepPlanAct, but marks the screen as choose mode; the launcher receives "list"
     * and "pos" in the result.
     */
    public static void startSleepPlanActForResult(ActivityResultLauncher<Intent> launcher, Context context, int id) {
        Intent intent = new Intent(context, SleepPlanHasTagActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("is_choose",true);
        launcher.launch(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView and observe, because it creates mDetailAdapter, which
        // their listeners and updateVipUI use.
        binding = FragmentSleepPlanNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sleepPlanVM = new ViewModelProvider(this).get(SleepPlanVM.class);
        initData();
        initView();
        observe();
        // Hands the binding to the inherited mBinding field as well.
        mBinding = binding;
    }

    private void observe() {
        sleepPlanVM.isVip.observe(this, aBoolean -> {
            // Support on a connected device counts as VIP whatever the view model reports.
            boolean isVip = DidoUserManager.getInstance().isSupportSleepAidInConnectedDevice() ? true : aBoolean;
            updateVipUI(isVip);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the lock state is refreshed after the user comes back, for
        // example from the member centre opened by goVip.
        sleepPlanVM.getUserInfo();
    }

    /**
     * VIP shows flBg and hides the flBgVip overlay, and non-VIP does the reverse; the adapter's
     * lock flag decides whether item clicks play or open goVip.
     */
    private void updateVipUI(boolean aBoolean) {
        binding.flBg.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        binding.flBgVip.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
        mDetailAdapter.setLock(!aBoolean);
        mDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColorInt(Color.TRANSPARENT)  //状态栏的颜色
                .navigationBarColorInt(Color.WHITE)  //导航栏的颜色
                .statusBarDarkFont(false)
                .fullScreen(false)
                .init();
    }

    private void initBlurView() {
        // 找到根视图
        ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Blurs the content root behind blurView with a radius of 20, clearing each frame with the
        // window background.
        binding.blurView.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(20f);
    }

    private void initData() {
        sleepPlanVM.musicPlan.observe(this, planDao -> {
            String imageUrl = planDao.getImageUrl();
            String wideImageUrl = planDao.getWideImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                binding.ivBg.setImageResource(R.drawable.ic_sleep_plan_details_bg);
            } else {
                // On wide screens the wide image is preferred and the normal URL is the fallback
                // when the wide one is empty. Type 1 sends the bitmap to ivBg.
                if (FoldableUtils.isWideScreen(this)){
                    Glide.with(this).asBitmap().load(TextUtils.isEmpty(wideImageUrl) ? imageUrl : wideImageUrl).into(new MyCustomTarget(new WeakReference<>(SleepPlanHasTagActivity.this), 1));
                }else {
                    Glide.with(this).asBitmap().load(imageUrl).into(new MyCustomTarget(new WeakReference<>(SleepPlanHasTagActivity.this), 1));
                }
            }

            String color = planDao.getColor();
            // An empty colour string falls back to #788192 for both the container and flBg;
            // otherwise the plan's colour string is parsed.
            if (TextUtils.isEmpty(color)) {
                binding.rlContainer.setBackgroundColor(Color.parseColor("#788192"));
                binding.flBg.setBackgroundColor(Color.parseColor("#788192"));
            } else {
                binding.rlContainer.setBackgroundColor(Color.parseColor(color));
                binding.flBg.setBackgroundColor(Color.parseColor(color));
            }
            String frontImageUrl = planDao.getFrontImageUrl();
            String wideFrontImageUrl = planDao.getWideFrontImageUrl();
            if (TextUtils.isEmpty(frontImageUrl)) {
                binding.ivQuestion.setImageResource(R.drawable.ic_sleep_plan_details_des);
            } else {
                // Type 2 sends the bitmap to ivQuestion and resizes cardView to match it.
                if (FoldableUtils.isWideScreen(this)){
                    Glide.with(this).asBitmap().load(TextUtils.isEmpty(wideFrontImageUrl) ? frontImageUrl : wideFrontImageUrl).into(new MyCustomTarget(new WeakReference<>(SleepPlanHasTagActivity.this), 2));
                }else {
                    Glide.with(this).asBitmap().load(frontImageUrl).into(new MyCustomTarget(new WeakReference<>(SleepPlanHasTagActivity.this), 2));
                }
            }

            binding.tvTitle.setText(planDao.getTitle());
            binding.tvPlanName.setText(planDao.getTitle());
            binding.tvPlanType.setText(planDao.getSubTitle());

        });

        sleepPlanVM.musicSortMap.observe(this, map -> {
            // values() and keySet() of the same map are iterated in the same order, so
            // mLists.get(i) belongs to tab i.
            mLists = new ArrayList<>(map.values());
            LogUtil.d("size >>" + mLists.size());
            initTabLayout(new ArrayList<>(map.keySet()));
        });


        mDetailAdapter = new SleepMusicPlanDetailAdapter();
        mDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A locked adapter, meaning a user without VIP, sends every item tap to the member
            // centre.
            if (mDetailAdapter.isLock()) {
                goVip();
            } else {

                if (mIsChoose) {
                    Intent intent = new Intent();
                    // The result carries a copy of the whole visible list plus the tapped index,
                    // so the caller can play from that point.
                    intent.putParcelableArrayListExtra("list", new ArrayList<>(mDetailAdapter.getData()));
                    intent.putExtra("pos", position);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SleepMusicPlayActivity.startSleepMusicPlayAtc(SleepPlanHasTagActivity.this, position, mDetailAdapter.getData(), sleepPlanVM.isVip.getValue(), true);
                }
            }
        });
        binding.rvPlan.setAdapter(mDetailAdapter);

        // Falls back to plan id 1 when the caller passed no id.
        int id = getIntent().getIntExtra("id", 1);
        mIsChoose = getIntent().getBooleanExtra("is_choose", false);
        // Starts the load whose results reach the musicPlan and musicSortMap observers above.
        sleepPlanVM.getPlanMusic(id);
    }

    /**
     * Builds one custom tab per map key, inserting each tab in key order so that tab positions
     * line up with mLists.
     */
    private void initTabLayout(ArrayList<String> tabList) {
        for (String str : tabList) {
            // A key such as "Deep\r\nDeep sleep" splits into two parts: part 0 goes to the English
            // label and part 1 to the main title.
            String[] split = str.split("\r\n");
            View view = LayoutInflater.from(this).inflate(R.layout.sleep_plan_custom_tab, null);
            TextView tvTitle = view.findViewById(R.id.tv_tab);
            TextView tvTitleEn = view.findViewById(R.id.tv_tab_en);
            try {
                tvTitle.setText(split[1]);
                tvTitleEn.setText(split[0]);
            } catch (Exception e) {
                e.printStackTrace();
                tvTitle.setText(str);
            }
            //使用自定义布局
            TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(view);
            binding.tabLayout.addTab(tab);
        }

        // Selecting the first tab makes sure a list is loaded into the adapter as soon as the tabs
        // exist.
        if (!tabList.isEmpty()) {
            binding.tabLayout.getTabAt(0).select();
        }
    }

    private void initView() {
        initBlurView();
        offHeight = AppUtil.dp2px(this, 30);
        colorTrans = ContextCompat.getColor(this, R.color.colorTransparent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvPlan.setLayoutManager(linearLayoutManager);

        // Each selection replaces the adapter data with the list at the same index in mLists.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mDetailAdapter.setNewInstance(mLists.get(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only the two end states change anything: at offset 0 (fully expanded) the title is
        // hidden and the tabs are pulled up by a -40dp top margin. When the bar is collapsed by at
        // least its total scroll range, the title is shown and the margin becomes 10dp. Offsets in
        // between leave the layout as it is.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    //展开
                    binding.tvTitle.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tabLayout.getLayoutParams();
                    layoutParams.setMargins(dpToPx(20), dpToPx(-40), dpToPx(20), 0);
                    binding.tabLayout.setLayoutParams(layoutParams);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tabLayout.getLayoutParams();
                    layoutParams.setMargins(dpToPx(20), dpToPx(10), dpToPx(20), 0);
                    binding.tabLayout.setLayoutParams(layoutParams);
                }

            }
        });



        binding.tvStart.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {

                List<SleepPlayMusicBean> data = mDetailAdapter.getData();
                // An empty current list shows a toast and neither returns a result nor opens the
                // player.
                if (data.isEmpty()) {
                    ToastUtils.show(getString(R.string.cd_sleep_87));
                    return;
                }
                // The start button always begins at index 0 of the visible list, in both choose
                // mode and play mode.
                if (mIsChoose) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("list", new ArrayList<>(mDetailAdapter.getData()));
                    intent.putExtra("pos", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SleepMusicPlayActivity.startSleepMusicPlayAtc(SleepPlanHasTagActivity.this, 0, data, sleepPlanVM.isVip.getValue(), true);
                }
            }
        });

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        binding.flBgVip.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                goVip();
            }
        });
    }

    /**
     * Opens the member centre web route inside FragmentContentActivity with fragment tag 22.
     */
    private void goVip() {
        Intent intent = new Intent(this, FragmentContentActivity.class);
        intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    private int dpToPx(float dp) {
        return SizeUtils.dip2px(this, dp);
    }

    /**
     * Works as a two-state latch on color. With offHeight of 30dp at density 3 (90px), an offset
     * of 100 turns a transparent toolbar white and shows the title. An offset of 40 turns it
     * transparent again and switches the back icon. Repeated offsets on the same side do nothing.
     */
    @Override
    public void onScrollChange(View scrollView, int offset, int oldOffset, int maxOffset) {
        if (Math.abs(offset) >= offHeight) {
            //完全不透明
            if (color == colorTrans) {
                color = Color.WHITE;
                binding.flToolbar.setBackgroundColor(Color.WHITE);
                binding.ivBack.setImageResource(R.drawable.ic_white_noise_three_back);
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
        } else {
            //完全透明
            if (color == Color.WHITE) {
                color = colorTrans;
                binding.flToolbar.setBackgroundColor(colorTrans);
                binding.ivBack.setImageResource(R.drawable.ic_sleep_back);
                binding.tvTitle.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Glide target that applies a loaded bitmap to the header (type 1) or to the front card (any
     * other type). It holds the activity only weakly, so a finished activity is not kept alive by
     * a pending load.
     */
    class MyCustomTarget extends CustomTarget<Bitmap> {
        private WeakReference<SleepPlanHasTagActivity> weakReference;
        private int type;

        MyCustomTarget(WeakReference<SleepPlanHasTagActivity> activity, int type) {
            weakReference = activity;
            this.type = type;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            SleepPlanHasTagActivity mainActivity = weakReference.get();
            if (mainActivity != null) {
                if (type == 1) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainActivity.binding.ivBg.getLayoutParams();
                    // The bitmap's own size sets the constraint ratio. For example, 1080x720 gives
                    // "1080:720", so the view keeps the image's proportions.
                    layoutParams.dimensionRatio = resource.getWidth() + ":" + resource.getHeight();
                    mainActivity.binding.ivBg.setLayoutParams(layoutParams);
                    mainActivity.binding.ivBg.setImageBitmap(resource);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainActivity.binding.cardView.getLayoutParams();
                    layoutParams.dimensionRatio = resource.getWidth() + ":" + resource.getHeight();
                    mainActivity.binding.cardView.setLayoutParams(layoutParams);
                    mainActivity.binding.ivQuestion.setImageBitmap(resource);
                }
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // This method is called when the resource that was loaded into the target is no longer needed.
        }
    }
}
