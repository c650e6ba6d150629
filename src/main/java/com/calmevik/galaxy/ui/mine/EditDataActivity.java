/*
 * Lets the user edit their profile through a two-row list that shows the current avatar and
 * nickname. Tapping the avatar row runs a permission check and then offers a choice between
 * gallery and camera. The chosen image passes through PictureSelector (gallery picks go through
 * the uCrop-based crop engine), is compressed by Luban, and its path goes to
 * SettingViewModel.uploadAvatar. When editAvatarResult reports success, the activity posts event
 * 6001 and rebuilds the list from DidoUserManager; any 6001 event received over EventBus also
 * rebuilds it. Permission checks go through EditDataActivityPermissionsDispatcher, which calls
 * back into the public check and on methods below.
 */
package com.calmevik.galaxy.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.StyleUtils;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideEngine;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.adapter.EditDataAdapter;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.bean.EditDataBean;
import com.calmevik.galaxy.databinding.ActivityEditDataBinding;
import com.calmevik.galaxy.ui.mine.dialog.PhotoSelectionDialog;
import com.calmevik.galaxy.ui.mine.view_model.SettingViewModel;
import com.calmevik.galaxy.util.DidoUserManager;
import com.socks.library.KLog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Also acts as the adapter's item click listener, registered again each time loadData runs.
 */
public class EditDataActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Inflated in initBinding before super.onCreate and also stored in the base class's mBinding.
     */
    private ActivityEditDataBinding binding;
    /**
     * Holds commonList, which loadData fills, and performs the avatar upload whose outcome arrives
     * on editAvatarResult.
     */
    private SettingViewModel viewModel;
    private EditDataAdapter mAdapter;

    /**
     * Shared by the back icon and the binding's onClick variable; it acts only on R.id.iv_back, so
     * a click from any other view id is ignored.
     */
    BaseActivity.OnSingleClickListener onSingleClickListener = new BaseActivity.OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_back) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding, view model and EventBus registration are set up before super.onCreate, so they
        // already exist while the base class's onCreate runs.
        initBinding();
        initObserver();
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setOnClickListener();
        initWhiteNavigationBar();
        // buildOptions reads this style later to colour the crop screen, and goPhotoAlbum passes
        // it to the gallery picker.
        selectorStyle = PictureSelectorUtil.getUIStyle(this);
    }

    private void setOnClickListener() {
        findViewById(R.id.iv_back).setOnClickListener(onSingleClickListener);
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(getString(R.string.set));
    }

    private void initBinding() {
        binding = ActivityEditDataBinding.inflate(getLayoutInflater());
        // The lifecycle owner lets the layout's LiveData expressions update while this activity is
        // active.
        binding.setLifecycleOwner(this);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setOnClick(onSingleClickListener);
        mAdapter = new EditDataAdapter();
        binding.setAdapter(mAdapter);
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        binding.setVm(viewModel);
        // Assigning the base class's field gives BaseActivity access to this same binding.
        mBinding = binding;
    }

    private void initObserver() {
        EventBusUtil.register(this);
        viewModel.editAvatarResult.observe(this, aBoolean -> {
            // Only a true result acts: event 6001 goes to every EventBus subscriber, and the list
            // is rebuilt from the values DidoUserManager now holds.
            if (aBoolean) {
                EventBusUtil.postMessage(new MessageWrap(6001, true));
                loadData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Runs on the main thread, so loadData may set LiveData directly; events with other codes
        // are ignored.
        if (messageWrap.getEventCode() == 6001) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Row order matters, because onItemClick treats position 0 as the avatar row and position
        // 1 as the nickname row.
        ArrayList<EditDataBean> list = new ArrayList<>();
        String nickName = DidoUserManager.getInstance().getNickName();
        String avatarUrl = DidoUserManager.getInstance().getAvatarUrl();
        // The avatar row carries the image URL in its third argument and leaves the second empty;
        // the nickname row is the reverse.
        list.add(new EditDataBean(getString(R.string.set_avator), "", avatarUrl));
        list.add(new EditDataBean(getString(R.string.set_name), nickName, ""));
        // setValue needs the main thread; the LiveData observer and the MAIN-mode subscriber that
        // call loadData both run there.
        viewModel.commonList.setValue(list);
        setOnAdapterItemListener();
    }

    private void setOnAdapterItemListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Position 0 opens the image flow only after the permission check settles; positions
        // beyond 1 do nothing.
        if (position == 0) {
            requestPermission();
        } else if (position == 1) {
            startActivity(new Intent(this, EditNickNameActivity.class));
        }
    }

    /**
     * 选择图片类型
     */
    private PhotoSelectionDialog photoSelectionDialog;

    /**
     * Builds the dialog once and then reuses it; its listener opens the gallery for "photo_album"
     * and the camera for any other value.
     */
    private void showPhotoSelection() {
        if (photoSelectionDialog == null) {
            photoSelectionDialog = new PhotoSelectionDialog(this);
            photoSelectionDialog.setOnConfirmStringListener(new OnConfirmStringListener() {
                @Override
                public void onConfirm(Object object) {
                    if (object.equals("photo_album")) {
                        goPhotoAlbum();
                    } else {
                        takePicture();
                    }
                }
            });
        }
        photoSelectionDialog.showDialog();
    }

    private void takePicture() {
        // Capture is locked to portrait and no crop engine is set, so a captured photo goes
        // straight to compression.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) -> {
                    // 权限被拒绝时跳转到应用设置
                    AppUtil.goIntentSetting(fragment.getActivity(), 100);
                })
                .isOriginalSkipCompress(false) // 不跳过原图压缩处理
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used; a null or empty list leaves the avatar
                        // unchanged.
                        if (result != null && result.size() > 0) {
                            String realPath = result.get(0).getRealPath();
                            compressImg(realPath);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Null until onCreate assigns it; while it is null, buildOptions uses grey bars and white
     * toolbar widgets.
     */
    private PictureSelectorStyle selectorStyle;

    private void goPhotoAlbum() {
        // Allows at most one image and routes it through ImageFileCropEngine before onResult is
        // called.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .setMaxSelectNum(1)// 最大选择数量
                .setCropEngine(new ImageFileCropEngine()) // 裁剪引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        KLog.d("" + result.size());
                        if (result != null && result.size() > 0) {
                            // The real path of the first item is what gets compressed and
                            // uploaded.
                            String realPath = result.get(0).getRealPath();
                            compressImg(realPath);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 压缩图片
     *
     * @param imgUrl 图片路径
     */
    private void compressImg(String imgUrl) {
        // Both callbacks end in setPath, so an upload is attempted whether or not compression
        // succeeds.
        Luban.with(EditDataActivity.this)
                .load(imgUrl)
                .ignoreBy(500) // 小于500 kb时不压缩
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        String absolutePath = compressFile.getAbsolutePath();
                        KLog.d("absolutePath:" + absolutePath);
                        setPath(absolutePath);
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        KLog.d("sourcePath:" + source);
                        // On failure the original, uncompressed source path is uploaded instead.
                        setPath(source);
                        e.printStackTrace();
                    }
                }).launch();
    }

    /**
     * Path of the last image sent for upload; only setPath writes it.
     */
    private String pathUrl;

    private void setPath(String absolutePath) {
        pathUrl = absolutePath;
        KLog.d("拍照后的path:" + pathUrl);
        // The upload's outcome comes back through viewModel.editAvatarResult, which initObserver
        // observes.
        viewModel.uploadAvatar(pathUrl);
    }

    /**
     * Configures uCrop for avatars with a fixed 1:1 aspect and free-style cropping off, a circular
     * dimmed overlay, hidden bottom controls, and output written to the folder from
     * getSandboxPath.
     */
    public UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(true);
        options.withAspectRatio(1, 1);
        options.setCropOutputPathDir(getSandboxPath(this));
        options.isCropDragSmoothToCenter(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // Theme colours are copied only when a selector style exists and its status bar colour is
        // nonzero. For example, a style whose status bar colour is 0 takes the else branch, even
        // if its title text colour is set.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // A style colour is used only if StyleUtils accepts it; otherwise bars fall back to
            // grey and toolbar widgets to white.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.colorWhite));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.colorWhite));
        }
        return options;
    }

    /**
     * Returns the app-specific external files directory plus "Sandbox", ending in a separator, and
     * creates that folder first if it is absent.
     */
    private static String getSandboxPath(Context context) {
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * PictureSelector calls this crop engine with the source and destination URIs for each image
     * picked in the gallery.
     */
    private class ImageFileCropEngine implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // Options are rebuilt for every crop, so each crop uses the current selectorStyle.
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Preview thumbnails are decoded at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // The bitmap is scaled to fit within maxWidth by maxHeight and handed to the
                    // callback; if the load is cleared first, the callback gets null instead.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Starting from the fragment sends the crop result back to that fragment under its
            // requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initObserver, so EventBus drops its reference to this
        // activity.
        EventBusUtil.unRegister(this);
    }

    /*----------权限相关-------------*/

    /**
     * 调用权限
     */
    private void requestPermission() {
        // API 33 and up checks READ_MEDIA_IMAGES plus CAMERA, while older versions check the
        // external storage permissions plus CAMERA; both paths end in showPhotoSelection once
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            EditDataActivityPermissionsDispatcher.checkReadImagesWithPermissionCheck(this);
        } else {
            EditDataActivityPermissionsDispatcher.checkReadWriteExternalStorageWithPermissionCheck(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches requestCode to one of its two permission sets and calls the
        // matching callback.
        EditDataActivityPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    // Android13调用，请求权限之后同意执行事件
    public void checkReadImages() {
        // The dispatcher calls this when the permissions are already held or have just been
        // granted.
        showPhotoSelection();
    }

    // Android13，提示跟用户申请权限
    public void checkReadImagesWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    // Android13,不同意
    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    // Android13，点击不再提醒之后的处理事件
    public void onCheckReadImagesAskAgain() {
        // Reached when a denial leaves no rationale to show, so only the system settings page can
        // still grant the permissions.
        showMissingPermissionDialog();
    }

    // Android12及以下调用，请求权限之后同意执行事件
    public void checkReadWriteExternalStorage() {
        showPhotoSelection();
    }

    // Android12及以下，提示跟用户申请权限
    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    // Android12及以下，不同意
    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    // Android12及以下，点击不再提醒之后的处理事件
    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * 提示用户打开开关
     */
    DidoCommonDialog didoCommonDialog;

    /**
     * One dialog instance is shared with showMissingPermissionDialog, so its listener is replaced
     * on every call. Confirm asks the system again through request.proceed; cancel only shows a
     * toast.
     */
    private void showWhyDialog(final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.translate_get_permission_fail));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.galaxy_permission_required), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_ensure));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    /**
     * 展示未获权弹窗
     */
    private void showMissingPermissionDialog() {
        // Uses the same shared dialog, here with a title and a settings button; confirm leaves the
        // app for its own system settings page.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.translate_get_permission_fail));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(R.string.galaxy_alert));
        didoCommonDialog.setMessage(getString(R.string.notifyMsg), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_settings));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI selects this app's details page rather than the general settings
        // list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
