/*
 * Acts as a short-lived proxy screen that runs the system photo picker for images only and reports
 * the outcome through SystemPhotoPickerUtil, keyed by the request id from its launching intent.
 * onCreate reads the id and picker options, registers the result launchers and starts the picker
 * only on a fresh creation. Picked Uris are converted to LocalMedia; when cropping is requested,
 * the first item goes through UCrop and its output is converted again. Every path ends in
 * finishWithSuccess or finishWithCancel, which dispatch the result and close the screen.
 */
package com.calmevik.common.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemPhotoPickerActivity extends ComponentActivity {
    private static final String TAG = "SystemPhotoPickerActivity";

    /**
     * Key under which success or cancel is dispatched; when it is empty, the picker is never
     * launched and no cancel is dispatched.
     */
    private String requestId;
    /**
     * Options for this run: the selection limit, whether to crop, and the UCrop settings copied in
     * startCrop.
     */
    private SystemPhotoPickerUtil.PhotoPickerRequest pickerRequest;

    @Nullable
    private ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> singlePhotoLauncher;

    /**
     * Stays null unless the selection limit is above one, so bindingLaunchPicker falls back to the
     * single launcher.
     */
    @Nullable
    private ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> multiplePhotoLauncher;

    @Nullable
    private ActivityResultLauncher<Intent> cropLauncher;

    /**
     * 创建代理页面并记录当前图片选择请求参数。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = SystemPhotoPickerUtil.getRequestId(getIntent());
        pickerRequest = SystemPhotoPickerUtil.getPickerRequest(getIntent());
        LogUtil.d(TAG + "test==>CalmevikAi：代理页创建，requestId=" + requestId);
        // Launchers are registered on every creation, including recreation, so results delivered
        // to a recreated instance still reach the handlers; the Activity Result API requires
        // registration before the activity is started.
        registerLaunchers();
        // A saved state means an earlier instance already launched the picker, so launching again
        // would open a second picker.
        if (savedInstanceState == null) {
            bindingLaunchPicker();
        }
    }

    /**
     * 页面销毁时输出调试日志。
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing separates a real close from a destroy caused by recreation.
        LogUtil.d(TAG + "test==>CalmevikAi：代理页销毁，requestId=" + requestId + "，isFinishing=" + isFinishing());
    }

    /**
     * 注册系统图片选择器和 UCrop 结果回调。
     */
    private void registerLaunchers() {
        singlePhotoLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::handleSinglePhotoResult);
        // The multi-select contract takes the limit itself; for a limit of one or less, only the
        // single-select contract is used.
        if (pickerRequest.getMaxSelectNum() > 1) {
            multiplePhotoLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(pickerRequest.getMaxSelectNum()), this::handleMultiplePhotoResult);
        }
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleCropResult);
    }

    /**
     * 启动系统原生图片选择器（仅图片，不允许选择视频）。
     */
    private void bindingLaunchPicker() {
        // With no id there is nothing to report to, so finishWithCancel only closes the screen.
        if (TextUtils.isEmpty(requestId)) {
            LogUtil.d(TAG + "test==>CalmevikAi：requestId 为空，直接结束系统选图流程");
            finishWithCancel();
            return;
        }
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        if (pickerRequest.getMaxSelectNum() > 1 && multiplePhotoLauncher != null) {
            multiplePhotoLauncher.launch(request);
        } else {
            singlePhotoLauncher.launch(request);
        }
        LogUtil.d(TAG + "test==>CalmevikAi：代理页已发起系统选图，requestId=" + requestId
                + "，maxSelectNum=" + pickerRequest.getMaxSelectNum());
    }

    /**
     * 处理单选图片结果。
     */
    private void handleSinglePhotoResult(@Nullable Uri uri) {
        if (uri == null) {
            finishWithCancel();
            return;
        }
        handleSelectedUris(Collections.singletonList(uri));
    }

    /**
     * 处理多选图片结果。
     */
    private void handleMultiplePhotoResult(List<Uri> uriList) {
        // An empty list means the user left the picker without choosing anything.
        if (uriList.isEmpty()) {
            finishWithCancel();
            return;
        }
        handleSelectedUris(uriList);
    }

    /**
     * 将系统选图结果转换为 PictureSelector LocalMedia；需要裁剪时先跳转 UCrop。
     */
    private void handleSelectedUris(List<Uri> uriList) {
        ArrayList<LocalMedia> resultList = SystemPhotoPickerUtil.convertToLocalMedia(this, uriList);
        // If no picked Uri survives conversion, the run counts as cancelled.
        if (resultList.isEmpty()) {
            LogUtil.d(TAG + "test==>CalmevikAi：系统选图结果转换为空，requestId=" + requestId);
            finishWithCancel();
            return;
        }
        // Only the first converted item is cropped: with three images picked and cropping on, the
        // result is a one-element list holding the cropped image.
        if (pickerRequest.isNeedCrop()) {
            startCrop(resultList.get(0));
            return;
        }
        finishWithSuccess(resultList);
    }

    /**
     * 启动 UCrop 裁剪流程。
     */
    private void startCrop(LocalMedia localMedia) {
        // Prefers the available path and falls back to the real path; UCrop receives the chosen
        // path as a file Uri.
        String sourcePath = localMedia.getAvailablePath();
        if (TextUtils.isEmpty(sourcePath)) {
            sourcePath = localMedia.getRealPath();
        }
        if (TextUtils.isEmpty(sourcePath)) {
            LogUtil.d(TAG + "test==>CalmevikAi：裁剪源路径为空，requestId=" + requestId);
            finishWithCancel();
            return;
        }
        File cropDir = new File(getCacheDir(), "system_photo_picker_crop");
        if (!cropDir.exists() && !cropDir.mkdirs()) {
            LogUtil.d(TAG + "test==>SanagAi：创建裁剪缓存目录失败，dir=" + cropDir.getAbsolutePath());
            finishWithCancel();
            return;
        }
        Uri sourceUri = Uri.fromFile(new File(sourcePath));
        // The millisecond timestamp gives each crop its own output file in the cache subdirectory.
        Uri destinationUri = Uri.fromFile(new File(cropDir, "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(pickerRequest.isHideBottomControls());
        options.setFreeStyleCropEnabled(pickerRequest.isFreeStyleCropEnabled());
        options.setCompressionQuality(pickerRequest.getCompressionQuality());
        options.setShowCropFrame(pickerRequest.isShowCropFrame());
        options.setShowCropGrid(pickerRequest.isShowCropGrid());
        options.setCircleDimmedLayer(pickerRequest.isCircleDimmedLayer());
        options.withAspectRatio(pickerRequest.getAspectRatioX(), pickerRequest.getAspectRatioY());
        options.setMaxScaleMultiplier(pickerRequest.getMaxScaleMultiplier());
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop.withOptions(options);
        cropLauncher.launch(uCrop.getIntent(this));
        LogUtil.d(TAG + "test==>CalmevikAi：已启动系统选图裁剪流程，requestId=" + requestId + "，sourcePath=" + sourcePath);
    }

    /**
     * 处理 UCrop 裁剪结果。
     */
    private void handleCropResult(ActivityResult activityResult) {
        Intent data = activityResult.getData();
        // Any result other than RESULT_OK, including leaving the crop screen, is treated as a
        // cancel; a UCrop error, if present, is only logged.
        if (activityResult.getResultCode() != RESULT_OK) {
            Throwable throwable = data == null ? null : UCrop.getError(data);
            LogUtil.d(TAG + "test==>CalmevikAi：系统选图裁剪取消或失败，requestId=" + requestId
                    + "，error=" + (throwable == null ? "" : throwable.getMessage()));
            finishWithCancel();
            return;
        }
        Uri outputUri = data == null ? null : UCrop.getOutput(data);
        if (outputUri == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：系统选图裁剪输出为空，requestId=" + requestId);
            finishWithCancel();
            return;
        }
        // The cropped file is converted the same way as picked Uris, so callers get the same
        // LocalMedia shape whether or not cropping ran.
        ArrayList<LocalMedia> resultList = SystemPhotoPickerUtil.convertToLocalMedia(this, Collections.singletonList(outputUri));
        if (resultList.isEmpty()) {
            finishWithCancel();
            return;
        }
        finishWithSuccess(resultList);
    }

    /**
     * 返回成功结果并关闭代理页。
     */
    private void finishWithSuccess(ArrayList<LocalMedia> resultList) {
        // The result is dispatched before finishing, and passing zero to overridePendingTransition
        // removes the closing animation.
        SystemPhotoPickerUtil.dispatchSuccess(requestId, resultList);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 返回取消结果并关闭代理页。
     */
    private void finishWithCancel() {
        if (!TextUtils.isEmpty(requestId)) {
            SystemPhotoPickerUtil.dispatchCancel(requestId);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
