/*
 * Lets the user pick one image, compress it, upload it through the view model, enter a keyword
 * prompt, and publish both as an art gallery entry. A tap on the add-picture view opens the system
 * photo picker, Luban compresses the chosen file, and setPath hands the path to the view model's
 * upload. The uploaded URL comes back through the view model's imgUrl LiveData, which fills imgUrl
 * and the preview. Publishing needs a non-empty trimmed prompt and imgUrl, and a true
 * insertArtGallery result closes the screen. The back key and the back icon both open a
 * confirm-exit dialog.
 */
package com.calmevik.galaxy.ui.art_gallery;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.calmevik.common.base.OnClickCustomEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.PictureSelectorUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.base.MessageWrap;
import com.calmevik.galaxy.databinding.ActivityPublishArtGalleryBinding;
import com.calmevik.galaxy.ui.art_gallery.view_model.PublishArtGalleryViewModel;
import com.calmevik.galaxy.ui.mine.dialog.SettingDialog;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;

import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PublishArtGalleryActivity extends BaseActivity {

    private ActivityPublishArtGalleryBinding binding;
    private PublishArtGalleryViewModel viewModel;
    private PictureSelectorStyle selectorStyle;
    /**
     * Device path of the picked image before compression; it is also what Luban loads.
     */
    private String mRealPath;
    /**
     * Remote URL returned by the upload. While it is empty, publish is rejected and a tap on the
     * add-picture view opens the picker.
     */
    private String imgUrl;
    private String prompt;
    private MyOnClick myOnClick;
    private SettingDialog exitPublishDialog;

    /**
     * Local file last sent for upload, either the compressed copy or the original source when
     * compression failed; setDefaultPic clears it.
     */
    private String pathUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding has to run before setContentView, initView and observe, because all three
        // use binding or viewModel.
        initBinding();
        initImmersionBar(-1,-1,true);
        setContentView(binding.getRoot());
        initView();
        observe();
    }

    private void observe() {
        // Each upload result replaces imgUrl and shows the delete icon, so further taps on the
        // add-picture view do nothing until the image is deleted.
        viewModel.imgUrl.observe(this,url->{
            imgUrl = url;
            GlideUtil.loadImg(binding.ivAddPic,imgUrl,binding.ivAddPic);
            binding.ivDelete.setVisibility(View.VISIBLE);
        });

        // A false result is ignored and the screen stays open. Only true finishes it and posts a
        // MessageWrap with code 90000 and empty text to event bus subscribers.
        viewModel.insertArtGallery.observe(this,aBoolean -> {
            if (aBoolean) {
                finish();
                EventBusUtil.postMessage(new MessageWrap(90000,""));
            }
        });
    }

    private void initView() {
        selectorStyle = PictureSelectorUtil.getUIStyle(this);
        findViewById(com.calmevik.common.R.id.fl_loading).setBackgroundResource(com.calmevik.common.R.drawable.sp_gray_dialog);
    }

    private void initBinding() {
        binding = ActivityPublishArtGalleryBinding.inflate(getLayoutInflater());
        // Scoped to this activity through ViewModelProvider, so the same view model instance
        // survives configuration changes.
        viewModel = new ViewModelProvider(this).get(PublishArtGalleryViewModel.class);
        // The loading overlay starts transparent and hidden; showLoadingUi and showContentUi
        // toggle it later.
        viewModel.loadingBgColor.set(Color.TRANSPARENT);
        viewModel.isLoading.set(View.GONE);
        myOnClick = new MyOnClick();
        myOnClick.setDuration(1000);
        binding.setOnClick(myOnClick);
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        viewModel.isPublish.set(false);
        mBinding = binding;
    }

    /**
     * Restores the empty state by clearing both the local path and the URL, so publish is blocked
     * again and the add-picture tap reopens the picker.
     */
    private void setDefaultPic() {
        binding.ivDelete.setVisibility(View.GONE);
        pathUrl = "";
        imgUrl = "";
        binding.ivAddPic.setImageResource(R.drawable.ic_art_gallery_publish_add_pic);
    }

    private void selectPic() {
        SystemPhotoPickerUtil.pick(this, SystemPhotoPickerUtil.PhotoPickerRequest.singleImage(), new SystemPhotoPickerUtil.OnPhotoPickerResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                KLog.d(result.size() + "");
                // An empty picker result starts neither compression nor upload, and the current
                // image stays as it was.
                if (result.size()>0){
                    mRealPath=result.get(0).getRealPath();
                    // ignoreBy(2048) sets Luban's size threshold in kilobytes, below which the
                    // file is not compressed; the result arrives asynchronously in one of the
                    // listener callbacks.
                    Luban.with(PublishArtGalleryActivity.this).load(mRealPath)
                            .ignoreBy(2048).setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }
                        @Override
                        public void onSuccess(String source, File compressFile) {
                            String absolutePath = compressFile.getAbsolutePath();
                            KLog.d("absolutePath:"+absolutePath);
                            setPath(absolutePath);
                        }
                        @Override
                        public void onError(String source, Throwable e) {
                            KLog.d("sourcePath:"+source);
                            setPath(source);
                            e.printStackTrace();
                        }
                    }).launch();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Records the file path and starts the upload; the resulting URL is delivered later through
     * the observer on viewModel.imgUrl.
     */
    private void setPath(String absolutePath) {
        pathUrl = absolutePath;
        viewModel.uploadFile(absolutePath);
    }

    @Override
    public void onBackPressed() {
        showExitPublish();
    }

    public class MyOnClick extends OnClickCustomEvent{

        @Override
        public void singleClick(View v) {
            // Branches on the tapped view's id; ids not listed here are ignored.
            if (v.getId() == R.id.iv_back) {
                showExitPublish();
            } else if (v.getId() == R.id.btn_publish) {
                // Trimming means a prompt made only of whitespace counts as empty and is rejected
                // with a toast.
                prompt = binding.etDrawKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(prompt)) {
                    ToastUtils.show(getString(R.string.galaxy_enter_painting_keywords));
                    return;
                }

                if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtils.show(getString(R.string.galaxy_select_photo_to_publish));
                    return;
                }

                // The loading UI is shown before the insert starts, and the insertArtGallery
                // observer reacts to the result.
                viewModel.showLoadingUi();
                viewModel.insertArtGallery(imgUrl,prompt);

            } else if (v.getId() == R.id.iv_add_pic) {
                if (TextUtils.isEmpty(imgUrl)) {
                    requestPermission();
                }
            } else if (v.getId() == R.id.iv_delete) {
                setDefaultPic();
            }
        }
    }

    private void showExitPublish() {

        // Switches the view model back to the content UI, so a loading state from a pending
        // publish is cleared while the dialog is up.
        viewModel.showContentUi();

        // The dialog and its listener are created once and reused on later back presses.
        if (exitPublishDialog == null) {
            exitPublishDialog = new SettingDialog(this);
            exitPublishDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {

                    AppUtil.hideKeyboard(binding.getRoot());
                    // Finishing is posted 300 ms later on the root view, after the keyboard hide
                    // request.
                    binding.getRoot().postDelayed(() -> finish(),300);
                }
            });
        }

        // Title and button texts are set after showDialog on every call.
        exitPublishDialog.showDialog();
        exitPublishDialog.setTitle(getString(R.string.galaxy_confirm_cancel_publish));
        exitPublishDialog.setCancel(getString(R.string.galaxy_continue));
        exitPublishDialog.setConfirm(getString(R.string.galaxy_exit));
    }

    /**
     * Called by the dispatcher once the image permissions are granted, either at once or from the
     * request result; it opens the picker.
     */
    public void checkReadImages() {
        selectPic();
    }

    /**
     * The dispatcher calls this when a rationale should be shown; confirming the dialog calls
     * request.proceed, which asks for the permissions again.
     */
    public void checkReadImagesWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadImagesDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));

    }

    /**
     * Reached when permission is refused and the system will no longer show a rationale; it offers
     * the app settings page instead.
     */
    public void onCheckReadImagesAskAgain() {
        showMissingPermissionDialog();
    }
    public void checkReadWriteExternalStorage() {
        selectPic();
    }

    public void checkReadWriteExternalStorageWhy(final PermissionRequest request) {
        showWhyDialog(request);
    }

    public void onCheckReadWriteExternalStorageDenied() {
        ToastUtils.show(getString(R.string.translate_get_permission_fail));
    }

    public void onCheckReadWriteExternalStorageAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Shared by the rationale and settings prompts, and its listener is replaced on each show, so
     * the dialog shown last decides what confirm does.
     */
    DidoCommonDialog didoCommonDialog;
    /**
     * Goes straight to selectPic, without going through the dispatcher's permission checks.
     */
    private void requestPermission() {
        selectPic();
    }

    private void showWhyDialog(final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {

            @Override
            public void onCancel() {

                // Cancel only shows the permission-failure toast; only confirm continues the
                // permission request.
                ToastUtils.show(getString(R.string.translate_get_permission_fail));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.galaxy_permission_required),false);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_ensure));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }
    private void showMissingPermissionDialog() {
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
        didoCommonDialog.setMessage(getString(R.string.notifyMsg),true);
        didoCommonDialog.setConfirmTxt(getString(R.string.galaxy_settings));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }
    /**
     * Opens the system details page for this app, identified by a package: URI built from its
     * package name.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the dispatcher, which uses requestCode to tell the two
        // permission sets apart and calls back into this activity.
        PublishArtGalleryActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
