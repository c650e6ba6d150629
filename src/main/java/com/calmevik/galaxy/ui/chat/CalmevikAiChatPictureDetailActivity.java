/*
 * Shows the chat pictures passed in the launching Intent as a swipeable full-screen pager, and
 * lets the user save or share the picture on screen. The Intent's "data" list and "position" seed
 * a ViewPager2, and a page-change callback keeps position and imgUrl pointing at the visible item,
 * which both the save and share paths read. A click sets the type field to "save" or "share" and
 * calls requestPermission. Below Android 13 the permission dispatcher checks storage first and
 * calls back into checkReadWriteExternalStorage, which branches on type. Saving loads the URL as a
 * Bitmap with Glide and hands it to the ViewModel, while sharing opens a dialog whose callbacks go
 * to weChatManager or weBoManager.
 */
package com.calmevik.galaxy.ui.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.share.share_manager.WeBoManager;
import com.calmevik.common.util.share.share_manager.WeChatManager;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.CalmevikAiChatPictureDetailAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.ActivityCalmevikAiChatPictureDetailBinding;
import com.calmevik.galaxy.network.result.GetChatGptUserList;
import com.calmevik.galaxy.ui.chat.dialog.DialogCalmevikAiChatShare;
import com.calmevik.galaxy.ui.chat.view_model.AiChatPictureDetailViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class CalmevikAiChatPictureDetailActivity extends BaseActivity implements OnItemChildClickListener {

    /**
     * Picture list from the Intent's "data" extra, also given to the adapter; position and the
     * page callback index into it.
     */
    private List<GetChatGptUserList.DataDTO> mData;
    private int mType;
    private ActivityCalmevikAiChatPictureDetailBinding binding;
    private AiChatPictureDetailViewModel viewModel;
    private WeChatManager weChatManager;
    private WeBoManager weBoManager;
    /**
     * Either "save" or "share", written by MyOnClickEvent just before requestPermission and read
     * later by the permission grant callbacks to pick the action.
     */
    private String type;
    private CalmevikAiChatPictureDetailAdapter mAdapter;
    DialogCalmevikAiChatShare dialogAiChatShare;
    /**
     * Index into mData of the picture on screen; starts from the "position" extra (default 0) and
     * then follows page swipes.
     */
    private int position;
    /**
     * URL of the picture on screen, used by save, by every share target and by the share dialog
     * preview.
     */
    private String imgUrl;
    /**
     * Built lazily and shared by showWhyDialog and showMissingPermissionDialog; each of them
     * replaces the confirm listener before showing it.
     */
    DidoCommonDialog didoCommonDialog;
    private MyOnPageChangeCallback myOnPageChangeCallback;
    private MyOnClickEvent myOnClickEvent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These run before super.onCreate, so the binding (also stored in mBinding), the ViewModel
        // and the intent data already exist when the base onCreate runs.
        initBinding();
        getIntentData();
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        setContentView(binding.getRoot());
        weChatManager = new WeChatManager(this);
        weBoManager = new WeBoManager(this);
        // The share icon is made visible only when LanguageUtil.isZh is true; otherwise it keeps
        // the visibility the layout gives it.
        if (LanguageUtil.isZh(this)) {
            binding.ivShare.setVisibility(View.VISIBLE);
        }
        observe();
    }

    private void observe() {
        // The LiveData carries a string resource id; -1 means there is nothing to show, and any
        // other value becomes a toast.
        viewModel.msgResLiveData.observe(this, integer -> {
            if (integer != -1) {
                ToastUtils.show(getString(integer));
            }
        });
    }


    private void getIntentData() {
        Intent intent = getIntent();
        // Requires the "data" extra and a valid index. With a missing list, or a position outside
        // it (for example the default 0 on an empty list), the get call throws and onCreate fails.
        mData = intent.getParcelableArrayListExtra("data");
        mType = intent.getIntExtra("type", 1);
        position = intent.getIntExtra("position", 0);
        imgUrl = mData.get(position).getImgUrl();
    }


    private void initBinding() {
        binding = ActivityCalmevikAiChatPictureDetailBinding.inflate(getLayoutInflater());
        myOnClickEvent = new MyOnClickEvent();
        binding.setLifecycleOwner(this);
        mBinding = binding;
        binding.setOnClick(myOnClickEvent);
        viewModel = new ViewModelProvider(this).get(AiChatPictureDetailViewModel.class);
    }


    @Override
    protected void loadView() {
        super.loadView();
        mAdapter = new CalmevikAiChatPictureDetailAdapter();
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setList(mData);
        binding.viewPager.setAdapter(mAdapter);
        // Jumps to the opening picture without animation. The callback is registered only
        // afterwards, so this jump does not go through it; position and imgUrl were already set
        // from the Intent.
        binding.viewPager.setCurrentItem(position, false);
        myOnPageChangeCallback = new MyOnPageChangeCallback();
        binding.viewPager.registerOnPageChangeCallback(myOnPageChangeCallback);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        hideBar(this);
    }


    /**
     * Hides the status bar, makes its colour transparent and paints the navigation bar with
     * page_bg.
     */
    private static void hideBar(CalmevikAiChatPictureDetailActivity activity) {
        int color = ContextCompat.getColor(activity, com.calmevik.common.R.color.page_bg);
        ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(color)
                .init();
    }

    /**
     * Any child click that the adapter reports on any page closes the screen, whatever the
     * position.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        finish();
    }

    /**
     * The dialog is built once and reused. Its share callback goes to initShare and its save
     * callback to savePicture. setImageUrl runs on every call, so reopening after a swipe shows
     * the current picture.
     */
    private void showAiChatShare() {
        if (dialogAiChatShare == null) {
            dialogAiChatShare = new DialogCalmevikAiChatShare(this);
            dialogAiChatShare.setOnShareListener(new DialogCalmevikAiChatShare.OnShareListener() {
                @Override
                public void share(String type) {
                    initShare(type);
                }

                @Override
                public void save() {
                    savePicture();
                }
            });
            dialogAiChatShare.setOnDismissListener(dialog -> {
            });
        }
        if (!dialogAiChatShare.isShowing()) {
            dialogAiChatShare.showDialog();
        }
        dialogAiChatShare.setImageUrl(imgUrl);
    }

    /**
     * A type not listed here matches no case, and nothing is shared.
     */
    private void initShare(String shareType) {
        switch (shareType) {
            //微信
            case "WE_CHAT":
                weChatManager.shareImage(imgUrl, false, false, true);
                break;
            //朋友圈
            case "WE_CHAT_CIRCLE":
                weChatManager.shareImage(imgUrl, true, false, true);
                break;
            //微博
            case "WEI_BO":
                weBoManager.shareImage(imgUrl, false, true);
                break;
        }
    }

    /**
     * Glide loads imgUrl as a Bitmap. A failure shows the ai_chart_29 toast, and returning false
     * still lets Glide notify the target. A success also returns false, so the bitmap reaches
     * MyCustomTarget, which does the actual save.
     */
    private void savePicture() {
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_29));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new MyCustomTarget(new WeakReference<>(this)));
    }

    /**
     * Static nested target that gets the activity through a WeakReference. It resolves the
     * reference once, in the constructor, and keeps the result in a plain field; onResourceReady
     * saves only when that field is non-null.
     */
    public static class MyCustomTarget extends CustomTarget<Bitmap> {
        CalmevikAiChatPictureDetailActivity pictureDetailActivity;

        public MyCustomTarget(WeakReference<CalmevikAiChatPictureDetailActivity> weakReference) {
            this.pictureDetailActivity =  weakReference.get();
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            if (pictureDetailActivity!=null) {
                // Saves through the ViewModel into the "Calmevik/" folder, using the application
                // context.
                pictureDetailActivity.viewModel.savePicture(pictureDetailActivity.getApplicationContext(), resource, "Calmevik/");
            }
        }
        /**
         * The target keeps no bitmap or view of its own, so there is nothing to release when Glide
         * clears the load.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the EventBus registration and the page callback from onCreate and loadView,
        // and it releases both share managers before the base teardown.
        EventBusUtil.unRegister(this);
        binding.viewPager.unregisterOnPageChangeCallback(myOnPageChangeCallback);
        weChatManager.onDestroy();
        weBoManager.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is forwarded to weBoManager along with its
        // Intent.
        weBoManager.onActivityResult(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        message.getEventCode();
    }

    /**
     * type is set by MyOnClickEvent just before this call. A null type would throw here. Below
     * Android 13 the storage pair is asked for first; the dispatcher's callbacks then run type.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            CalmevikAiChatPictureDetailActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
        } else if (type.equals("share")) {
            showAiChatShare();
        } else {
            savePicture();
        }
    }

    /**
     * The three save ids map to "save" and iv_share maps to "share"; any other id is ignored. type
     * is set first because the permission path may reach its callback only later, after the system
     * dialog.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_save_picture || id == R.id.txt_save_picture || id == R.id.iv_down) {
                type = "save";
                requestPermission();
            } else if (id == R.id.iv_share) {
                type = "share";
                requestPermission();
            }
        }
    }

    /**
     * Keeps position and imgUrl in step with the page on screen. For example, a swipe from index 2
     * to 3 sets position to 3 and imgUrl to mData.get(3)'s URL, so save and share act on the
     * visible picture.
     */
    public class MyOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            CalmevikAiChatPictureDetailActivity.this.position = position;
            imgUrl = mData.get(position).getImgUrl();
        }
    }


    //处理运行时权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code (16 or 17) and calls back into one of the grant,
        // denied or ask-again methods below.
        CalmevikAiChatPictureDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Grant callback for the READ_MEDIA_IMAGES check; it branches on type exactly as
     * requestPermission does on Android 13 and later.
     */
    public void checkReadImages() {
        if (type.equals("share")) {
            showAiChatShare();
        } else {
            savePicture();
        }
    }



    /**
     * Rationale callback. The request passed in re-asks the system only if the user confirms the
     * dialog.
     */
    public void checkReadImagesWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    /**
     * Reached when permission was refused and the system will no longer show its prompt; the user
     * is offered the app settings page.
     */
    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }


    /**
     * Grant callback for the storage pair that requestPermission checks below Android 13. type
     * decides between opening the share dialog and saving.
     */
    public void checkReadWriteExternalStorage() {
        if (type.equals("share")) {
            showAiChatShare();
        } else {
            savePicture();
        }
    }


    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
    }

    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }


    /**
     * Confirm calls request.proceed(), which issues the system request again. Cancel only shows a
     * toast and does not call request.cancel().
     */
    private void showWhyDialog(PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_if_4), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * Confirm sends the user to this app's system settings page, where the permission can be
     * granted by hand; cancel shows translate_get_permission_fail.
     */
    private void showMissingPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.galaxy.R.string.translate_get_permission_fail));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_if_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);

        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }


    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name targets the details page of this app only.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    @Override
    protected boolean userTransparentImmersionBar() {
        // Returns false, so the base class's transparent-bar option stays off here; the bars are
        // styled in initImmersionBar instead.
        return false;
    }


}
