/*
 * Shows one sleep-aid music plan. onCreate reads the plan id and choose flag from the Intent and
 * asks SleepPlanVM for that plan, then fills the header images, colors, titles and track list from
 * its LiveData. VIP state from SleepPlanVM and the assessment result from SleepAppraisalVM
 * together decide which rows are locked, and a locked tap opens the member page instead. In choose
 * mode a row tap or the start button returns the track list and a start position through
 * setResult; otherwise it opens SleepMusicPlayActivity. Scrolling switches the toolbar between
 * transparent and white, and a tips dialog is keyed by plan id.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenmelor.calmevik.databinding.FragmentSleepPlanBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.SleepMusicPlanDetailAdapter;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepAppraisalVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepPlanVM;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.FoldableUtils;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 计划音乐详情
 */
public class SleepPlanActivity extends BaseActivity implements ConsecutiveScrollerLayout.OnScrollChangeListener {
    private FragmentSleepPlanBinding binding;
    private SleepPlanVM sleepPlanVM;
    private SleepAppraisalVM sleepAppraisalVM;
    /**
     * Transparent toolbar color, read from R.color.colorTransparent in initView; onScrollChange
     * compares color against it to know the toolbar's current state.
     */
    private int colorTrans;
    /**
     * Current toolbar color state. The start value -1 is the int value of Color.WHITE, so the
     * first onScrollChange with scrollY below offHeight switches the toolbar to transparent.
     */
    private int color = -1;
    /**
     * Scroll distance in pixels, from AppUtil.dp2px(this, 30f) in initView, at which the toolbar
     * turns white.
     */
    private float offHeight;
    private SleepMusicPlanDetailAdapter mDetailAdapter;
    // 是否为选择模式（选择后返回结果）
    private boolean mIsChoose;
    /**
     * Set true when the user's received assessment plan has this page's id; row 0 then stays
     * playable even while the adapter is locked.
     */
    private boolean isWellPlan = false;
    /**
     * Holds -1 only until initData reads the "id" extra; checkToShowTipsDialog depends on that
     * read having happened first.
     */
    private int planId = -1;

    /**
     * 进入音乐计划
     *
     * @param context
     * @param id      计划id
     */
    public static void startSleepPlanAct(Context context, int id) {
        // Without the "is_choose" extra mIsChoose stays false, so row taps and the start button
        // open the player rather than returning a result.
        Intent intent = new Intent(context, SleepPlanActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 进入音乐计划
     *
     * @param context
     * @param id      计划id
     */
    public static void startSleepPlanActForResult(ActivityResultLauncher<Intent> launcher, Context context, int id) {
        // The "is_choose" flag makes row taps and the start button finish with RESULT_OK and the
        // track list, which reaches the launcher's callback.
        Intent intent = new Intent(context, SleepPlanActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("is_choose", true);
        launcher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = FragmentSleepPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sleepPlanVM = new ViewModelProvider(this).get(SleepPlanVM.class);
        sleepAppraisalVM = new ViewModelProvider(this).get(SleepAppraisalVM.class);
        // Order matters: initData creates mDetailAdapter and reads planId, and both observe()
        // (through updateVipUI and the assessment callback) and checkToShowTipsDialog use them.
        initData();
        initView();
        observe();
        mBinding = binding;
        setPaddingBottom2(this, this.binding.getRoot());
        checkToShowTipsDialog();
    }

    private void observe() {
        sleepPlanVM.isVip.observe(this, vip-> {
            // A connected device that supports sleep aid unlocks the plan the same way a VIP
            // account does.
            updateVipUI(DidoUserManager.getInstance().isSupportSleepAidInConnectedDevice() || vip);
        });
        sleepAppraisalVM.checkAssessmentStatus();
        sleepAppraisalVM.checkAssessmentStatusResultLivaData
                .observe(this, it -> {
                    if (null == it) {
                        return;
                    }
                    // Only a received plan whose id equals planId marks row 0 as the well plan;
                    // any other plan leaves every row governed by the lock.
                    if (it.isReceivedPlan() && it.getUserSleepAssessment().getAidMusicPlan().getId() == planId) {
                        isWellPlan = true;
                        mDetailAdapter.setWellPlanPosition(0);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the page goVip opens.
        sleepPlanVM.getUserInfo();
    }

    /**
     * VIP shows flBg; non-VIP shows the tappable flBgVip overlay instead. The lock flag goes to
     * the adapter and notifyDataSetChanged rebinds all rows so they redraw.
     */
    private void updateVipUI(boolean isVip) {
        binding.flBg.setVisibility(isVip ? View.VISIBLE : View.GONE);
        binding.flBgVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mDetailAdapter.setLock(!isVip);
        mDetailAdapter.notifyDataSetChanged();
    }

    private void initData() {
        sleepPlanVM.musicPlan.observe(this, it -> {
            // 背景部分相关
            String imageUrl = it.getImageUrl();
            String wideImageUrl = it.getWideImageUrl();
            // An empty imageUrl uses the bundled drawable. Otherwise, on a wide screen,
            // wideImageUrl is loaded when non-empty and imageUrl is the fallback. Type 1 sends the
            // bitmap to ivBg.
            if (TextUtils.isEmpty(imageUrl)) {
                binding.ivBg.setImageResource(R.drawable.ic_sleep_plan_details_bg);
            } else {
                if (FoldableUtils.isWideScreen(this)) {
                    Glide.with(this)
                            .asBitmap()
                            .load(TextUtils.isEmpty(wideImageUrl) ? imageUrl : wideImageUrl)
                            .into(new MyCustomTarget(new WeakReference<>(this), 1));
                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(imageUrl)
                            .into(new MyCustomTarget(new WeakReference<>(this), 1));
                }
            }

            String planColor = it.getColor();
            // An empty color uses #788192 for both rlContainer and flBg; any other string goes to
            // Color.parseColor, which throws IllegalArgumentException if it cannot read it.
            if (TextUtils.isEmpty(planColor)) {
                int defaultPlanColor = Color.parseColor("#788192");
                binding.rlContainer.setBackgroundColor(defaultPlanColor);
                binding.flBg.setBackgroundColor(defaultPlanColor);
            } else {
                int parseColor = Color.parseColor(planColor);
                binding.rlContainer.setBackgroundColor(parseColor);
                binding.flBg.setBackgroundColor(parseColor);
            }

            // 计划描述相关
            String descImageUrl = it.getFrontImageUrl();
            // Same choice as the background image, but type 2 puts the bitmap in ivQuestion and
            // resizes cardView.
            String wideDescImageUrl = it.getWideFrontImageUrl();
            if (TextUtils.isEmpty(descImageUrl)) {
                binding.ivQuestion.setImageResource(R.drawable.ic_sleep_plan_details_des);
            } else {
                if (FoldableUtils.isWideScreen(this)) {
                    Glide.with(this)
                            .asBitmap()
                            .load(TextUtils.isEmpty(wideDescImageUrl) ? descImageUrl : wideDescImageUrl)
                            .into(new MyCustomTarget(new WeakReference<>(this), 2));
                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(descImageUrl)
                            .into(new MyCustomTarget(new WeakReference<>(this), 2));
                }
            }
            // 标题相关
            binding.tvTitle.setText(it.getTitle());
            binding.tvPlanName.setText(it.getTitle());
            binding.tvPlanType.setText(it.getSubTitle());
        });

        // Only the first list in the map's values, in the map's iteration order, feeds the
        // adapter; an empty map leaves the current list in place.
        sleepPlanVM.musicSortMap.observe(this, it -> {
            Collection<? extends List> value = it.values();
            LogUtil.d("size >>" + value.size());
            if (!value.isEmpty()) {
                value.stream().findFirst().ifPresent(musicList-> mDetailAdapter.setList(musicList));
            }
        });

        // Created before the adapter is set on rvPlan and before observe() runs, whose callbacks
        // call setLock and setWellPlanPosition on it.
        mDetailAdapter = new SleepMusicPlanDetailAdapter();
        mDetailAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // A locked row opens the member page, except row 0 when isWellPlan. For example, with
            // the lock on, tapping position 0 of the well plan plays it, while tapping position 1
            // calls goVip.
            if (mDetailAdapter.isLock() && !(position == 0 && isWellPlan)) {
                goVip();
                return;
            }
            if (mIsChoose) {
                // The choose-mode result holds a copy of the track list, the tapped position, the
                // VIP value and the isPlanMusic flag; the screen then closes.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", new ArrayList<>(mDetailAdapter.getData()));
                intent.putExtra("pos", position);
                intent.putExtra("isVipPlan", sleepPlanVM.isVip.getValue());
                intent.putExtra("isPlanMusic", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // 跳转播放界面
                SleepMusicPlayActivity.startSleepMusicPlayAtc(this, position, mDetailAdapter.getData(),
                        sleepPlanVM.isVip.getValue(), true);
            }
        }));
        binding.rvPlan.setAdapter(mDetailAdapter);

        // A missing "id" extra falls back to plan 1.
        planId = getIntent().getIntExtra("id", 1);
        mIsChoose = getIntent().getBooleanExtra("is_choose", false);
        // The plan is requested only after both observers above are registered and planId is set.
        sleepPlanVM.getPlanMusic(planId);
    }

    private void initView() {
        // 模糊框
        initBlurView();
        offHeight = AppUtil.dp2px(this, 30f);
        colorTrans = ContextCompat.getColor(this, R.color.colorTransparent);
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvPlan.setLayoutManager(linearLayoutManager);
        // 开始播放
        binding.tvStart.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // An empty list only shows a toast; no result is returned and the player is not
                // opened.
                if (mDetailAdapter.getData().isEmpty()) {
                    ToastUtils.show(getString(R.string.cd_sleep_87));
                    return;
                }
                if (mIsChoose) {
                    // Unlike the row tap, this result carries only the list and position 0.
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("list", new ArrayList<>(mDetailAdapter.getData()));
                    intent.putExtra("pos", 0);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // 跳转播放界面
                    SleepMusicPlayActivity.startSleepMusicPlayAtc(SleepPlanActivity.this, 0, mDetailAdapter.getData(),
                            sleepPlanVM.isVip.getValue(), true);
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

    private void goVip() {
        // Opens the member page inside FragmentContentActivity. Locked row taps and the flBgVip
        // overlay both lead here.
        Intent intent = new Intent(this, FragmentContentActivity.class);
        intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
        intent.putExtra("fragment_tag", 22);
        startActivity(intent);
    }

    private void initBlurView() {
        // 设置毛玻璃效果的框
        ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        binding.blurView.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(getWindow().getDecorView().getBackground()) // 可选项：模糊视图装饰以根Activity背景为准
                .setBlurRadius(20f);
    }

    @Override
    public void onScrollChange(View view, int scrollY, int oldScrollY, int scrollState) {
        // Switches only on a crossing: white is set only from the transparent state and
        // transparent only from white, so repeated callbacks on the same side do nothing. With
        // offHeight 90, scrollY 100 turns a transparent toolbar white; a later scrollY 40 restores
        // transparency, the sleep back icon and a hidden title.
        if (Math.abs(scrollY) >= offHeight) {
            if (color == colorTrans) {
                // 变为白色
                color = Color.WHITE;
                binding.flToolbar.setBackgroundColor(Color.WHITE);
                binding.ivBack.setImageResource(R.drawable.ic_white_noise_three_back);
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
        } else {
            // 从白色变为透明
            if (color == Color.WHITE) {
                color = colorTrans;
                binding.flToolbar.setBackgroundColor(colorTrans);
                binding.ivBack.setImageResource(R.drawable.ic_sleep_back);
                binding.tvTitle.setVisibility(View.GONE);
            }
        }
    }

    private void checkToShowTipsDialog () {
        // The tag string is checked with contains against the decimal planId, and a match skips
        // the dialog.
        String sdkTag = DidoUserManager.getInstance().getSleepPlanIdStringDialogShowTag();
        if (sdkTag.contains("" + planId)) {
            // 显示过
            return;
        }
        View view = View.inflate(this, R.layout.dialog_sleep_plan_tips, null);
        // The dialog's size comes from the dp_343 and dp_309 dimension resources, and it is
        // centered.
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setWidth(R.dimen.dp_343);
        dialog.setHeight(R.dimen.dp_309);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView tvOk = view.findViewById(R.id.tv_confirm);
        TextView tvFirst = view.findViewById(R.id.tv_tips);
        String firstS = getString(R.string.cd_sleep_155);
        String secS = getString(R.string.cd_sleep_156);
        SpannableString spannableString = new SpannableString(firstS + secS);
        // Only the second string gets the color: the span runs from the end of firstS to the end
        // of the text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7B89E3")),
                firstS.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFirst.setText(spannableString);
        tvOk.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The plan id goes to the tag setter only from the confirm button, before the
                // dialog is dismissed.
                DidoUserManager.getInstance().setSleepPlanIdStringDialogShowTag("" + planId);
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Glide target for the plan images: type 1 fills ivBg, and any other value fills ivQuestion
     * inside cardView. It reaches the activity only through the WeakReference.
     */
    class MyCustomTarget extends CustomTarget<Bitmap> {

        private WeakReference<SleepPlanActivity> weakReference;
        private int type;

        MyCustomTarget(WeakReference<SleepPlanActivity> weakReference, int type) {
            this.weakReference = weakReference;
            this.type = type;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            SleepPlanActivity activity = weakReference.get();
            // If the activity has been collected, the bitmap is dropped without touching any view.
            if (activity != null) {
                if (type == 1) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.binding.ivBg.getLayoutParams();
                    // Setting dimensionRatio to the bitmap's width:height makes ConstraintLayout
                    // size the view to the image's proportions; a 1080×720 bitmap gives
                    // "1080:720".
                    layoutParams.dimensionRatio = resource.getWidth() + ":" + resource.getHeight();
                    activity.binding.ivBg.setLayoutParams(layoutParams);
                    activity.binding.ivBg.setImageBitmap(resource);
                } else {
                    // For type 2 the ratio goes on cardView, the container, while the bitmap
                    // itself goes to ivQuestion.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.binding.cardView.getLayoutParams();
                    layoutParams.dimensionRatio = resource.getWidth() + ":" + resource.getHeight();
                    activity.binding.cardView.setLayoutParams(layoutParams);
                    activity.binding.ivQuestion.setImageBitmap(resource);
                }
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }
}
