/*
 * Launches the Android system photo picker through SystemPhotoPickerActivity and delivers the
 * picked images as PictureSelector LocalMedia objects. pick registers the listener in a static map
 * under a random request id. It then starts that activity with the id and a serialized
 * PhotoPickerRequest as extras. getRequestId and getPickerRequest read those extras back from an
 * intent. dispatchSuccess or dispatchCancel take the listener out of the map by id and call it.
 * convertToLocalMedia copies each returned Uri into a cache folder first, so every result points
 * at a real file path.
 */
package com.calmevik.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.ui.SystemPhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 系统选图工具类
 * <p>
 * 封装 Android 官方 Photo Picker 的启动、结果回调、Uri -> LocalMedia 转换流程。
 */
public final class SystemPhotoPickerUtil {
    private static final String TAG = "SystemPhotoPickerUtil";

    /**
     * Both extra keys are written in startPicker and read back by getRequestId and
     * getPickerRequest, so the pairs must stay identical.
     */
    private static final String EXTRA_REQUEST_ID = "extra_request_id";
    private static final String EXTRA_PICKER_REQUEST = "extra_picker_request";
    /**
     * Maps request id to its listener; an entry is added in startPicker and stays until
     * dispatchSuccess or dispatchCancel is called with that id.
     */
    private static final Map<String, OnPhotoPickerResultListener> CALLBACK_MAP = new LinkedHashMap<>();

    private SystemPhotoPickerUtil() {
    }

    /**
     * 启动系统选图器
     *
     * @param fragment 发起方 Fragment
     * @param request  选择参数
     * @param listener 结果回调
     */
    public static void pick(@NonNull Fragment fragment,
                            @NonNull PhotoPickerRequest request,
                            @NonNull OnPhotoPickerResultListener listener) {
        // Without a context no intent can be built, so the caller gets onCancel at once instead of
        // waiting for a callback.
        if (fragment.getContext() == null) {
            LogUtil.d(TAG + "test==>CalmevikAi：Fragment 上下文为空，无法启动系统选图");
            listener.onCancel();
            return;
        }
        // The fragment is passed so the launch goes through fragment.startActivity and the hosting
        // activity's transition can be suppressed.
        startPicker(fragment.requireContext(), fragment, null, request, listener);
    }

    /**
     * 启动系统选图器
     *
     * @param activity 发起方 Activity
     * @param request  选择参数
     * @param listener 结果回调
     */
    public static void pick(@NonNull Activity activity,
                            @NonNull PhotoPickerRequest request,
                            @NonNull OnPhotoPickerResultListener listener) {
        // The activity serves both as the context for the intent and as the launcher.
        startPicker(activity, null, activity, request, listener);
    }

    /**
     * 当前设备是否支持 Android 官方照片选择器
     */
    public static boolean isPhotoPickerAvailable(@NonNull Context context) {
        return ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable();
    }

    /**
     * 启动系统选图 Activity，真正承接 Photo Picker 的是 SystemPhotoPickerActivity
     */
    private static void startPicker(@NonNull Context context,
                                    @Nullable Fragment fragment,
                                    @Nullable Activity activity,
                                    @NonNull PhotoPickerRequest request,
                                    @NonNull OnPhotoPickerResultListener listener) {
        // A fresh UUID per call keeps repeated or overlapping picks from overwriting each other's
        // listeners in the map.
        String requestId = UUID.randomUUID().toString();
        // Registered before the activity starts, so a result dispatched for this id can find its
        // listener.
        CALLBACK_MAP.put(requestId, listener);

        Intent intent = new Intent(context, SystemPhotoPickerActivity.class);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        // Sent as a Serializable extra, which is why PhotoPickerRequest implements Serializable.
        intent.putExtra(EXTRA_PICKER_REQUEST, request);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (fragment != null) {
            fragment.startActivity(intent);
            if (fragment.getActivity() != null) {
                // Passing 0 for both animations removes the open transition when handing off to
                // the picker activity.
                fragment.getActivity().overridePendingTransition(0, 0);
            }
        } else if (activity != null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } else {
            context.startActivity(intent);
        }

        LogUtil.d(TAG + "test==>CalmevikAi：已启动系统选图，requestId=" + requestId
                + "，maxSelectNum=" + request.getMaxSelectNum()
                + "，needCrop=" + request.isNeedCrop());
    }

    /**
     * 成功回调
     */
    public static void dispatchSuccess(@NonNull String requestId,
                                       @NonNull ArrayList<LocalMedia> resultList) {
        // remove rather than get, so a second dispatch for the same id, or an unknown id, finds
        // null and calls nothing; each listener fires at most once.
        OnPhotoPickerResultListener listener = CALLBACK_MAP.remove(requestId);
        LogUtil.d(TAG + "test==>CalmevikAi：系统选图成功回调，requestId=" + requestId
                + "，resultSize=" + resultList.size());
        if (listener != null) {
            listener.onResult(resultList);
        }
    }

    /**
     * 取消或失败回调
     */
    public static void dispatchCancel(@NonNull String requestId) {
        // Shares the at-most-once rule of dispatchSuccess; a cancel after a success for the same
        // id does nothing.
        OnPhotoPickerResultListener listener = CALLBACK_MAP.remove(requestId);
        LogUtil.d(TAG + "test==>CalmevikAi：系统选图取消或失败，requestId=" + requestId);
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Returns null for a null intent or one without the id extra.
     */
    public static String getRequestId(@Nullable Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_REQUEST_ID);
    }

    /**
     * Falls back to singleImage defaults (one image, no crop) when the intent is null or the extra
     * is missing or of another type.
     */
    @NonNull
    public static PhotoPickerRequest getPickerRequest(@Nullable Intent intent) {
        Object value = intent == null ? null : intent.getSerializableExtra(EXTRA_PICKER_REQUEST);
        if (value instanceof PhotoPickerRequest) {
            return (PhotoPickerRequest) value;
        }
        return PhotoPickerRequest.singleImage();
    }

    @NonNull
    public static ArrayList<LocalMedia> convertToLocalMedia(@NonNull Context context,
                                                            @NonNull List<Uri> uriList) {
        ArrayList<LocalMedia> resultList = new ArrayList<>();
        // Output keeps input order, but null Uris and failed copies are skipped with only a log
        // line, so the list can be shorter than the input or empty.
        for (Uri uri : uriList) {
            if (uri == null) {
                continue;
            }
            String filePath = copyUriToCache(context, uri);
            if (TextUtils.isEmpty(filePath)) {
                LogUtil.d(TAG + "test==>CalmevikAi：Uri 转本地文件失败，uri=" + uri);
                continue;
            }
            resultList.add(LocalMedia.generateLocalMedia(context, filePath));
        }
        return resultList;
    }

    @Nullable
    public static String copyUriToCache(@NonNull Context context, @NonNull Uri uri) {
        // A "file" Uri already names a local file, so its path is returned without copying;
        // content Uris go through the copy below.
        if ("file".equalsIgnoreCase(uri.getScheme()) && !TextUtils.isEmpty(uri.getPath())) {
            LogUtil.d(TAG + "test==>CalmevikAi：系统选图返回本地文件路径，直接复用 path=" + uri.getPath());
            return uri.getPath();
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            String displayName = queryDisplayName(context, uri);
            if (displayName != null) {
                // Keeps only the last path segment, so a provider name such as "a/b.png" becomes
                // "b.png" and the copy stays inside the cache folder.
                displayName = new File(displayName).getName();
            }
            if (TextUtils.isEmpty(displayName)) {
                // Used when the provider returns no usable name.
                displayName = buildDefaultFileName(context, uri);
            }

            File cacheDir = new File(context.getCacheDir(), "system_photo_picker");
            // The exists check comes first because mkdirs returns false for a folder that is
            // already there.
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                LogUtil.d(TAG + "test==>CalmevikAi：创建系统选图缓存目录失败，dir=" + cacheDir.getAbsolutePath());
                return null;
            }

            // A timestamp is added to the name so picking the same file twice does not overwrite
            // the earlier copy.
            File outputFile = new File(cacheDir, buildUniqueFileName(displayName));
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                LogUtil.d(TAG + "test==>CalmevikAi：打开系统选图输入流失败，uri=" + uri);
                return null;
            }
            outputStream = new FileOutputStream(outputFile);

            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream, and only len bytes are written because the last
            // read may fill the buffer only partly.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            LogUtil.d(TAG + "test==>CalmevikAi：系统选图文件已写入缓存，path=" + outputFile.getAbsolutePath());
            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.d(TAG + "test==>CalmevikAi：系统选图文件缓存失败，error=" + e.getMessage());
            return null;
        } finally {
            // Both streams are closed whether the copy succeeded or not; errors on close are
            // swallowed so they cannot replace the return value.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Nullable
    private static String queryDisplayName(@NonNull Context context, @NonNull Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME},
                    null,
                    null,
                    null);
            // moveToFirst is false for an empty result, and getColumnIndex gives -1 when the
            // provider lacks the column; both end in null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtil.d(TAG + "test==>CalmevikAi：查询系统选图文件名失败，error=" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A null here makes copyUriToCache build a default name instead.
        return null;
    }

    @NonNull
    private static String buildDefaultFileName(@NonNull Context context, @NonNull Uri uri) {
        // The extension comes from the MIME subtype: "image/png" gives ".png", "image/jpeg" is
        // mapped to ".jpg", and a missing type keeps ".jpg", giving names like
        // "picker_<millis>.png".
        String mimeType = context.getContentResolver().getType(uri);
        String extension = ".jpg";
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("/")) {
            extension = "." + mimeType.substring(mimeType.lastIndexOf('/') + 1);
            if ("jpeg".equalsIgnoreCase(extension.replace(".", ""))) {
                extension = ".jpg";
            }
        }
        return String.format(Locale.getDefault(), "picker_%d%s", System.currentTimeMillis(), extension);
    }

    @NonNull
    private static String buildUniqueFileName(@NonNull String fileName) {
        // pointIndex must be above 0, so "photo.jpg" becomes "photo_<millis>.jpg", "a.tar.gz"
        // becomes "a.tar_<millis>.gz", and ".hidden" counts as having no extension and becomes
        // ".hidden_<millis>".
        int pointIndex = fileName.lastIndexOf('.');
        String name = pointIndex > 0 ? fileName.substring(0, pointIndex) : fileName;
        String extension = pointIndex > 0 ? fileName.substring(pointIndex) : "";
        return name + "_" + System.currentTimeMillis() + extension;
    }

    /**
     * 系统选图回调
     */
    public interface OnPhotoPickerResultListener {
        /**
         * 返回封装后的 LocalMedia
         */
        void onResult(@NonNull ArrayList<LocalMedia> result);

        /**
         * 取消或失败
         */
        void onCancel();
    }

    /**
     * 系统选图参数
     */
    public static class PhotoPickerRequest implements Serializable {
        /**
         * 最大可选数量
         */
        private int maxSelectNum = 1;
        /**
         * 是否需要裁剪
         */
        private boolean needCrop;
        /**
         * 裁剪比例
         */
        private float aspectRatioX = 1f;
        /**
         * Pairs with aspectRatioX; both default to 1 for a square crop.
         */
        private float aspectRatioY = 1f;
        private boolean circleDimmedLayer;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean freeStyleCropEnabled = true;
        private boolean hideBottomControls = true;
        /**
         * Stored as given by its setter; unlike maxSelectNum it is not clamped.
         */
        private int compressionQuality = 100;
        private int maxScaleMultiplier = 100;

        /**
         * 默认单张选择
         */
        @NonNull
        public static PhotoPickerRequest singleImage() {
            // Same defaults as the constructor; getPickerRequest also uses this when no request
            // can be read.
            return new PhotoPickerRequest();
        }

        public int getMaxSelectNum() {
            return maxSelectNum;
        }

        public boolean isNeedCrop() {
            return needCrop;
        }

        public float getAspectRatioX() {
            return aspectRatioX;
        }

        public float getAspectRatioY() {
            return aspectRatioY;
        }

        public boolean isCircleDimmedLayer() {
            return circleDimmedLayer;
        }

        public boolean isShowCropFrame() {
            return showCropFrame;
        }

        public boolean isShowCropGrid() {
            return showCropGrid;
        }

        public boolean isFreeStyleCropEnabled() {
            return freeStyleCropEnabled;
        }

        public boolean isHideBottomControls() {
            return hideBottomControls;
        }

        public int getCompressionQuality() {
            return compressionQuality;
        }

        public int getMaxScaleMultiplier() {
            return maxScaleMultiplier;
        }

        @NonNull
        public PhotoPickerRequest setMaxSelectNum(int maxSelectNum) {
            // Clamped to at least 1, so 0 or a negative count yields a single-image pick.
            this.maxSelectNum = Math.max(1, maxSelectNum);
            return this;
        }

        @NonNull
        public PhotoPickerRequest setNeedCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setAspectRatio(float aspectRatioX, float aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setCircleDimmedLayer(boolean circleDimmedLayer) {
            this.circleDimmedLayer = circleDimmedLayer;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setShowCropFrame(boolean showCropFrame) {
            this.showCropFrame = showCropFrame;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setShowCropGrid(boolean showCropGrid) {
            this.showCropGrid = showCropGrid;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setFreeStyleCropEnabled(boolean freeStyleCropEnabled) {
            this.freeStyleCropEnabled = freeStyleCropEnabled;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setHideBottomControls(boolean hideBottomControls) {
            this.hideBottomControls = hideBottomControls;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setCompressionQuality(int compressionQuality) {
            this.compressionQuality = compressionQuality;
            return this;
        }

        @NonNull
        public PhotoPickerRequest setMaxScaleMultiplier(int maxScaleMultiplier) {
            this.maxScaleMultiplier = maxScaleMultiplier;
            return this;
        }
    }
}
