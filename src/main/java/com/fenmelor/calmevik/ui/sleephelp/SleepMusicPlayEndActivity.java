/*
 * Shows the summary screen after a sleep-music session ends. It displays the played time, the
 * current date, the user's avatar and name over a blurred background, and a two-column grid of
 * recommended plans that open the plan screens. getPageData reads the launch extras into fields
 * and the view model, and the view model's LiveData then fills the time labels and the grid. The
 * share card view rlShareImage is turned into a bitmap to save it or send it to WeChat. Saving
 * goes through a storage-permission dispatcher that calls back into the public check, why, denied
 * and ask-again methods. A scroll listener swaps the title bar's background and icon tint once the
 * content passes 25dp.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.databinding.FragmentSleepMusicEndBinding;
import com.fenmelor.calmevik.ui.sleephelp.adapter.RecommendSleepPlanAdapter;
import com.fenmelor.calmevik.ui.sleephelp.dialog.BottomShareDialog;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.fenmelor.calmevik.ui.sleephelp.util.BitmapUtils;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepPlayMusicEndVM;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import permissions.dispatcher.PermissionRequest;

public class SleepMusicPlayEndActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener{

    private FragmentSleepMusicEndBinding binding;

    private SleepPlayMusicEndVM viewModel;

    /**
     * Background image URL from the launch intent. initView loads it, so getPageData must have set
     * it before initView runs.
     */
    private String mBgUrl;

    /**
     * Duration extra in seconds, or -1 when the caller gave none. It also picks which label format
     * the duration observer uses.
     */
    private int mDuration;

    /**
     * Kept so the option callback and onDestroy can dismiss the popup.
     */
    private BasePopupView shareDialog;

    private RecommendSleepPlanAdapter mAdapter;

    private WeChatManager weChatManager;

    /**
     * A sound of -1 makes the screen work out the played time from startTime and endTime. Any
     * other value is shown directly as seconds.
     */
    public static void startSleepMusicPlayEndAtc(Context context, String startTime, String endTime, String bgImg, int sound) {
        Intent intent = new Intent(context, SleepMusicPlayEndActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("bgUrl", bgImg);
        intent.putExtra("duration", sound);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras and refreshes the played time for the new intent.
        getPageData(intent);
    }

    private void getPageData(Intent intent) {
        String startTime = intent.getStringExtra("startTime");
        String endTime = intent.getStringExtra("endTime");
        mBgUrl = intent.getStringExtra("bgUrl");
        // -1 marks a missing extra, and the view model then computes the time from the two
        // timestamps. Otherwise the given value goes straight into the same LiveData the observer
        // watches.
        mDuration = intent.getIntExtra("duration", -1);
        if (mDuration == -1) {
            viewModel.getPlayMusicTime(startTime, endTime);
        } else {
            viewModel.musicPlayDuration.setValue(mDuration);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSleepMusicEndBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData runs first because it sets mBgUrl, which initView loads as the background. The
        // plan observer it registers uses mAdapter, which initView creates. LiveData delivers
        // values only once the activity is started, which is after both have run.
        initData();
        initView();
        mBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .fullScreen(false)
                .init();
    }

    private void initData() {
        weChatManager = new WeChatManager(this);
        viewModel = new ViewModelProvider(this).get(SleepPlayMusicEndVM.class);
        // mDuration is read each time a value arrives, so the format follows the latest intent.
        // Example: with -1, a value of 125 gives " 2 <minutes> 5 <seconds>". Otherwise 3725 gives
        // the cd_sleep_37 prefix plus cd_sleep_40 filled with 1 and 2. Both labels are set so the
        // share card matches the page.
        viewModel.musicPlayDuration.observe(this, integer -> {
            if (mDuration == -1) {
                binding.tvMusicTime.setText(formatDuration(integer));
                binding.tvShareMusicTime.setText(formatDuration(integer));
            } else {
                String text = getString(R.string.cd_sleep_37) + formatSeconds(integer);
                binding.tvMusicTime.setText(text);
                binding.tvShareMusicTime.setText(text);
            }
        });
        viewModel.musicPlan.observe(this, planRespVOS -> mAdapter.setList(planRespVOS));
        getPageData(getIntent());
        viewModel.getPlanMusic();
    }

    private void initView() {
        // Scroll distance at which the title bar switches styles.
        offHeight = AppUtil.dp2px(this, 25);
        // The time the screen opened, in a Chinese or a numeric date pattern depending on locale,
        // shown on both the page and the share card.
        String time = DateUtil.getDateToString(System.currentTimeMillis(), LanguageUtil.isZh(this) ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm");
        binding.txtShareTime.setText(time);
        binding.txtTime.setText(time);
        colorTrans = ContextCompat.getColor(this, R.color.colorTransparent);
        binding.nestedScrollView.setOnScrollChangeListener(this);

        binding.rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new RecommendSleepPlanAdapter();
        binding.rvRecommend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SleepModulePageResult.DataDao.ListDao.PlanRespVO planRespVO = mAdapter.getItem(position);
            // Plans with a head count above one open the tagged plan screen; the rest open the
            // plain plan screen.
            if (planRespVO.getHeadCount() > 1) {
                SleepPlanHasTagActivity.startSleepPlanAct(this, planRespVO.getId());
            } else {
                SleepPlanActivity.startSleepPlanAct(this, planRespVO.getId());
            }
        });

        //设置背景
        GlideUtil.loadImg(this, mBgUrl, binding.ivMainBg);
        GlideUtil.loadImg(this, mBgUrl, binding.ivShareMainBg);
        Glide.with(this)
                .asGif()
                .load(R.raw.share_gif)
                .into(binding.ivLoading);

        String imageUrl = DidoUserManager.getInstance().getAvatarUrl();
        String name = DidoUserManager.getInstance().getNickName();
        // An empty avatar URL falls back to a fixed default image.
        String url = TextUtils.isEmpty(imageUrl) ? "http://203.0.113.10/profile/upload/avatar.jpg" : imageUrl;
        GlideUtil.loadRoundedImg( binding.ivShareHead, url, binding.ivShareHead, 200);
        binding.tvShareName.setText(name);

        binding.ivTitleRight2.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A new popup is built on each click and stored so that the chosen option and
                // onDestroy can dismiss it.
                shareDialog = new XPopup.Builder(SleepMusicPlayEndActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true)
                        .asCustom(new BottomShareDialog(SleepMusicPlayEndActivity.this, type -> {
                            // Option 0 saves the share card after a permission check. Options 1
                            // and 2 turn rlShareImage into a bitmap at tap time and hand it to
                            // WeChat, with the boolean set to false for option 1 and true for
                            // option 2.
                            switch (type) {
                                case 0:
                                    requestPermission();
                                    shareDialog.dismiss();
                                    break;
                                case 1:
                                    //微信分享落地
                                    Bitmap bitmapWx = BitmapUtils.getBitmapByViewGroup(binding.rlShareImage);
                                    weChatManager.shareImage(bitmapWx, false);
                                    shareDialog.dismiss();
                                    break;
                                case 2:
                                    //朋友圈分享
                                    Bitmap bitmapPyq = BitmapUtils.getBitmapByViewGroup(binding.rlShareImage);
                                    weChatManager.shareImage(bitmapPyq, true);
                                    shareDialog.dismiss();
                                    break;
                            }
                        }));
                shareDialog.show();
            }
        });

        binding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });

        // Both blur views sample the same content root.
        initBlurView(binding.blurView);
        initBlurView(binding.blurView2);
    }

    private void initBlurView(BlurView blurView) {
        final float radius = 20f;
        //1、指定模糊部分View
        View decorView = getWindow().getDecorView();
        // The window's content root is what the blur samples, and the window background clears
        // each frame before drawing.
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        //2、创建BlurView实例
        blurView.setupWith(rootView, new RenderScriptBlur(this))
                //3、模糊背景，默认窗口
                .setFrameClearDrawable(windowBackground)
                //4、设置模糊半径
                .setBlurRadius(radius);
    }

    /**
     * Public because the permission dispatcher calls it once storage access is granted. "Calmevik/"
     * is the folder name passed to the view model.
     */
    public void savePicture() {
        // Captures the share card as it is laid out at this moment, including the time, avatar and
        // name set earlier.
        Bitmap bitmap = BitmapUtils.getBitmapByViewGroup(binding.rlShareImage);
        viewModel.savePicture(this, bitmap, "Calmevik/");
    }

    private String formatDuration(int duration) {
        // Splits the seconds into whole minutes and leftover seconds, so 125 becomes 2 and 5.
        int minutes = duration / 60;
        int remainingSeconds = duration % 60;
        return " " + minutes + " " + getString(R.string.cd_sleep_38) + " " + remainingSeconds + " " + getString(R.string.cd_sleep_39);
    }

    public String formatSeconds(int seconds) {
        // Leftover seconds are dropped. At one hour or more it uses the hours-and-minutes template
        // (3725 gives 1 and 2); otherwise it uses minutes only, so 59 seconds shows 0 minutes.
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        if (h > 0) {
            return String.format(getString(R.string.cd_sleep_40), h, m);
        } else {
            return String.format(getString(R.string.cd_sleep_41), m);
        }

    }

    /**
     * Title-bar state for onScrollChange. color records which style is applied, so the views
     * change only when the offset is crossed, not on every scroll event. It starts as white, so
     * the first event below offHeight applies the top style.
     */
    float alpha = 0;
    int color = 0xffffffff;
    float offHeight;
    int colorTrans;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At or past offHeight the bar gets a transparent background and dark icons. Before that
        // point it gets the colorTrans background and white icons.
        if (scrollY >= offHeight) {
            //显示
            if (color == colorTrans) {
                color = 0xffffffff;
                binding.llBg.setBackgroundColor(Color.TRANSPARENT);
                ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#ff333333"));
                binding.ivBack.setImageTintList(tint);
                binding.ivTitleRight2.setImageTintList(tint);
            }
        } else {
            //隐藏
            alpha = scrollY * 1.0F / offHeight;
            if (color == 0xffffffff) {
                color = colorTrans;
                binding.llBg.setBackgroundColor(colorTrans);
                ColorStateList tint = ColorStateList.valueOf(0xffffffff);
                binding.ivBack.setImageTintList(tint);
                binding.ivTitleRight2.setImageTintList(tint);
            }
        }
    }

    private void requestPermission() {
        // On Android 13 and above the checkReadWriteExternalStorage flow is used, and below it the
        // savePicture flow. Both end in savePicture once the permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SleepMusicPlayEndActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
        } else {
            SleepMusicPlayEndActivityPermissionsDispatcher.savePictureWithPermissionCheck(this);
        }
    }

    private DidoCommonDialog didoCommonDialog;
    /**
     * The dispatcher calls this once the storage permissions are granted.
     */
    public void checkReadWriteExternalStorage() {
        savePicture();
    }

    /**
     * Rationale callback shared by both dispatcher flows.
     */
    public void checkReadWriteExternalStorageWhy(PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(2132018668));
    }

    /**
     * Reached when a request is denied and the system will no longer show a rationale, so only the
     * settings screen can grant the permission.
     */
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    public void checkReadImages() {
        savePicture();
    }

    public void checkReadImagesWhy(PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(2132018668));
    }

    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }

    private void showWhyDialog(PermissionRequest request) {
        // One dialog is reused for both the rationale prompt and the settings prompt. Each call
        // replaces its listener and texts.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        if (didoCommonDialog != null) {
            didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    ToastUtils.show(getString(2132018668));
                }

                @Override
                public void onConfirm() {
                    // Confirming resumes the pending system permission request.
                    request.proceed();
                }
            });
            didoCommonDialog.showDialog();
            didoCommonDialog.setMessage(getString(2132018689), false);
            didoCommonDialog.setConfirmTxt(getString(2132018655));
            didoCommonDialog.setCancelTxt(getString(2132018656));
        }
    }

    private void showMissingPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        if (didoCommonDialog != null) {
            didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    ToastUtils.show(getString(2132018668));
                }

                @Override
                public void onConfirm() {
                    // Confirming opens this app's system details page, where the permission can be
                    // turned on.
                    startAppSettings();
                }
            });
            didoCommonDialog.showDialog();
            didoCommonDialog.setTitle(getString(2132018658));
            didoCommonDialog.setMessage(getString(2132018688), true);
            didoCommonDialog.setConfirmTxt(getString(2132018657));
            didoCommonDialog.setCancelTxt(getString(2132018656));
        }
    }

    /**
     * Starts an activity to let the user enable access to files on device.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the dispatcher can match its request codes and call the granted,
        // denied or ask-again handler.
        SleepMusicPlayEndActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses an open share popup so it does not outlive the activity, then releases the
        // WeChat manager created in initData.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        weChatManager.onDestroy();
    }
}
