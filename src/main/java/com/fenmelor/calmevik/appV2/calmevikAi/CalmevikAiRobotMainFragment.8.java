package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.calmevik.common.appV2.AppV2LoadingDialog;
import com.calmevik.common.appV2.AppV2Toast;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.calmevik.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class CalmevikAiRobotMainFragment extends BaseFragment {
    private LayoutCalmevikAiRobotMainBinding binding;
    private EditText mEditView;
    private final ArrayList<LocalMedia> chooseImage = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private final List<String> uploadedChatImageUrls = new ArrayList<>();
    private final List<String> pendingSocketImageUrls = new ArrayList<>();
    private boolean isUploadingChatImages;
    private String pendingSocketQuestion;

    /**
     * Returns false without touching the clipboard for empty text or a detached fragment. On
     * success it also shows the success dialog.
     */
    private boolean copyTextToClipboard(CharSequence text) {
        if (getContext() == null || TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：复制失败，ClipboardManager为空");
            return false;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("CalmevikAi", text));
        showLoadingDialogDelayTime(AppV2LoadingDialog.State.SUCCESS, getString(R.string.aiChat_model_36));
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已复制到剪贴板，length=" + text.length());
        return true;
    }

    /**
     * Returns the first non-empty field, in priority order: content, process content, question,
     * title. Returns "" when all are empty.
     */
    private String buildOutputCopyText(CalmevikAiRobotUiModel item) {
        if (!TextUtils.isEmpty(item.getContent())) {
            return item.getContent();
        }
        if (!TextUtils.isEmpty(item.getProcessContent())) {
            return item.getProcessContent();
        }
        if (!TextUtils.isEmpty(item.getQuestion())) {
            return item.getQuestion();
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            return item.getTitle();
        }
        return "";
    }

    private String buildSelectedOutputText(CalmevikAiRobotUiModel item, View anchorView, float touchX, float touchY) {
        if (anchorView instanceof TextView) {
            TextView textView = (TextView) anchorView;
            CharSequence content = textView.getText();
            if (!TextUtils.isEmpty(content)) {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    // Maps the touch into layout coordinates by removing padding and adding
                    // scroll. It is then clamped to 0..height-1 so a touch above or below the text
                    // still resolves to the first or last line.
                    int textViewY = (int) (touchY - textView.getTotalPaddingTop() + textView.getScrollY());
                    int layoutHeight = Math.max(0, textView.getHeight() - 1);
                    textViewY = Math.max(0, Math.min(textViewY, layoutHeight));
                    int line = layout.getLineForVertical(textViewY);

                    float textViewX = touchX - textView.getTotalPaddingLeft() + textView.getScrollX();
                    // Clamps x to the line's drawn extent, so a tap in the margin selects the
                    // nearest character instead of an offset on another line.
                    float safeX = Math.max(layout.getLineLeft(line), Math.min(textViewX, layout.getLineRight(line)));
                    int offset = layout.getOffsetForHorizontal(line, safeX);

                    int lineStart = layout.getLineStart(line);
                    int lineEnd = layout.getLineEnd(line);
                    // Guards against a layout that no longer matches the current text length
                    // before taking the substring.
                    if (lineEnd > lineStart && lineEnd <= content.length()) {
                        String lineText = content.subSequence(lineStart, lineEnd).toString();
                        // Relative offset is kept within 0..lineText.length()-1, so the tap always
                        // points at a real character of this line.
                        int relativeOffset = Math.max(0, Math.min(offset - lineStart, Math.max(0, lineText.length() - 1)));
                        String selectedSegment = extractSelectedTextSegment(lineText, relativeOffset);
                        if (!TextUtils.isEmpty(selectedSegment)) {
                            return selectedSegment;
                        }
                    }
                }

                // Used when there is no layout yet or no segment was found: the whole trimmed text
                // of the view.
                String fallbackText = content.toString().trim();
                if (!TextUtils.isEmpty(fallbackText)) {
                    return fallbackText;
                }
            }
        }

        return buildOutputCopyText(item);
    }

    /**
     * Grows a word outward from the tapped character until a boundary on each side. Example:
     * "hello world" at offset 7 gives start 6 and end 11, so "world". Because end starts at offset
     * + 1, the tapped character is always included, even when it is itself a boundary.
     */
    private String extractSelectedTextSegment(String lineText, int offset) {
        if (TextUtils.isEmpty(lineText)) {
            return "";
        }

        int safeOffset = Math.max(0, Math.min(offset, lineText.length() - 1));
        int start = safeOffset;
        while (start > 0 && !isTextBoundary(lineText.charAt(start - 1))) {
            start--;
        }

        int end = safeOffset + 1;
        while (end < lineText.length() && !isTextBoundary(lineText.charAt(end))) {
            end++;
        }

        String segment = lineText.substring(start, end).trim();
        if (!TextUtils.isEmpty(segment)) {
            return segment;
        }

        // Reached when the tap lands on whitespace or punctuation only. Falls back to a window of
        // up to 20 characters on each side of the offset.
        int fallbackStart = Math.max(0, safeOffset - 20);
        int fallbackEnd = Math.min(lineText.length(), safeOffset + 20);
        return lineText.substring(fallbackStart, fallbackEnd).trim();
    }

    private boolean isTextBoundary(char ch) {
        return Character.isWhitespace(ch)
                || ch == '。' || ch == '！' || ch == '？' || ch == '；'
                || ch == '，' || ch == '、' || ch == '：'
                || ch == '.' || ch == '!' || ch == '?' || ch == ';' || ch == ','
                || ch == ':' || ch == '（' || ch == '）' || ch == '(' || ch == ')'
                || ch == '【' || ch == '】' || ch == '[' || ch == ']'
                || ch == '{' || ch == '}' || ch == '—' || ch == '-'
                || ch == '…' || ch == '·' || ch == '/' || ch == '／';
    }

    private void openCalmevikAiImageSelector(boolean fromCamera) {
        // An existing selection blocks opening the picker again and shows a notice instead.
        if (!chooseImage.isEmpty()) {
            AppV2Toast.showText(requireActivity(), getString(R.string.aiChat_model_227), false);
            return;
        }
        if (getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前上下文为空，无法打开图片选择器");
            return;
        }
        // 每次都重新发起选图，不复用旧选择结果。
        chooseImage.clear();
        if (fromCamera) {
            getPermissionGoCamera();
        } else {
            getPermissionGoAlbum();
        }
    }

    private void getPermissionGoCamera() {
        ((BaseActivity) getActivity()).getCameraPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                openCamera();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {

            }
        }, getString(R.string.permission_camera));
    }

    private void getPermissionGoAlbum() {
        openImage();
    }

    private void openCamera() {
        PictureSelector.create(CalmevikAiRobotMainFragment.this)
                .openCamera(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectedData(chooseImage)
                .setCompressEngine((CompressFileEngine) (context, source, call) ->
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片压缩开始，source=" + source);
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile == null ? null : compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片压缩失败，source=" + source + "，error=" + (e == null ? "" : e.getMessage()));
                                    }
                                }).launch())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedImageResult(result);
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片选择已取消");
                    }
                });
    }


    private void openImage() {
        SystemPhotoPickerUtil.pick(
                CalmevikAiRobotMainFragment.this,
                SystemPhotoPickerUtil.PhotoPickerRequest.singleImage(),
                new SystemPhotoPickerUtil.OnPhotoPickerResultListener() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedImageResult(result);
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片选择已取消");
                    }
                }
        );
    }

    /**
     * Any failing image aborts the whole result before state is touched, so the previous selection
     * stays intact. Null entries and entries without a path are skipped silently.
     */
    private void handleSelectedImageResult(ArrayList<LocalMedia> result) {
        if (!isSelectedImageUiAvailable(true)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面已销毁，忽略选图结果回调");
            return;
        }
        if (result == null || result.isEmpty()) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未选择图片");
        } else {
            List<String> selectedImagePaths = new ArrayList<>();
            for (LocalMedia media : result) {
                if (media == null) {
                    continue;
                }
                String originPath = media.getAvailablePath();
                if (TextUtils.isEmpty(originPath)) {
                    originPath = media.getPath();
                }
                if (TextUtils.isEmpty(originPath)) {
                    continue;
                }
                if (isUnsupportedImageFormat(originPath)) {
                    ToastUtils.show(getString(R.string.aiChat_model_228));
                    return;
                }
                String imagePath = ensureLocalImagePath(originPath);
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.show(getString(R.string.aiChat_model_191));
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：图片路径转换失败，originPath=" + originPath);
                    return;
                }
                // 文件大小校验
                File imageFile = new File(imagePath);
                // 10 * 1024 * 1024 = 10485760 bytes. Only checked when the file exists locally.
                if (imageFile.exists() && imageFile.length() > 10 * 1024 * 1024L) {
                    ToastUtils.show(getString(R.string.aiChat_model_229));
                    return;
                }
                // 像素限制校验（最长边不超过4096）
                int w = media.getWidth();
                int h = media.getHeight();
                // Uses the dimensions reported by the picker. A width or height of 0 skips
                // resizing entirely.
                if (Math.max(w, h) > 4096) {
                    // 压缩到4096以内
                    String compressedPath = compressToMaxDimension(imagePath, 4096);
                    if (compressedPath == null) {
                        ToastUtils.show("图片过大，请更换后重试");
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(compressedPath, options);
                    int newW = options.outWidth;
                    int newH = options.outHeight;
                    // Decodes bounds only, to confirm the written file is readable and within the
                    // limit. A 0 side means it could not be decoded.
                    if (Math.max(newW, newH) > 4096 || newW == 0 || newH == 0) {
                        ToastUtils.show("图片过大，请更换后重试");
                        return;
                    }
                    imagePath = compressedPath;
                }
                selectedImagePaths.add(imagePath);
            }

            // 重新选图前把旧图的上传状态、待发问题和旧结果一起清掉。

            pendingSocketQuestion = null;
            pendingSocketImageUrls.clear();
            uploadedChatImageUrls.clear();
            isUploadingChatImages = false;
            // chooseImage receives the raw picker result, while images receives only the paths
            // that passed validation and possible resizing.
            chooseImage.clear();
            chooseImage.addAll(result);
            images.clear();
            images.addAll(selectedImagePaths);

            // Checked again because the copying and resizing above run on this thread and can take
            // long enough for the page to go away.
            if (!isSelectedImageUiAvailable(true)) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：页面已销毁，忽略图片预览刷新");
                return;
            }

            updateSelectedImagePreview();

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已选择图片，count=" + images.size() + "，previewPath=" + (images.isEmpty() ? "" : images.get(0)));
            uploadChatImagesIfNeed();
        }
    }

    /**
     * 按最长边等比压缩图片到maxDimension以内，结果写入缓存目录的新文件
     */
    private String compressToMaxDimension(String imagePath, int maxDimension) {
        try {
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(imagePath, options);
            int w = options.outWidth;
            int h = options.outHeight;
            int maxEdge = Math.max(w, h);
            if (maxEdge <= maxDimension) return imagePath;
            int inSampleSize = 1;
            while (maxEdge / inSampleSize > maxDimension * 2) inSampleSize *= 2;
            android.graphics.BitmapFactory.Options decodeOptions = new android.graphics.BitmapFactory.Options();
            decodeOptions.inSampleSize = inSampleSize;
            android.graphics.Bitmap bmp = android.graphics.BitmapFactory.decodeFile(imagePath, decodeOptions);
            if (bmp == null) return null;
            float scale = (float) maxDimension / maxEdge;
            // Target size comes from the original bounds, not the subsampled bitmap, so the ratio
            // matches the source. Each side is at least 1 pixel.
            int newW = Math.max(1, Math.round(w * scale));
            int newH = Math.max(1, Math.round(h * scale));
            android.graphics.Bitmap scaled = android.graphics.Bitmap.createScaledBitmap(bmp, newW, newH, true);
            // createScaledBitmap can return the same instance when the size is unchanged.
            // Recycling it here would break the compress step.
            if (scaled != bmp) bmp.recycle();
            java.io.File outFile = new java.io.File(getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            java.io.FileOutputStream fos = null;
            try {
                fos = new java.io.FileOutputStream(outFile);
                boolean ok = scaled.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                if (!ok || !outFile.exists() || outFile.length() == 0) {
                    LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：分辨率压缩写入失败，compressResult=" + ok + "，fileExists=" + outFile.exists() + "，fileSize=" + outFile.length());
                    return null;
                }
                return outFile.getAbsolutePath();
            } finally {
                scaled.recycle();
                if (fos != null) {
                    try { fos.close(); } catch (java.io.IOException ignore) { }
                }
            }
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：分辨率压缩失败，error=" + e.getMessage());
            return null;
        }
    }

    /**
     * MIME type is checked first, and only content URIs produce one. After that the extension
     * decides. Example: "a.TIF" is rejected, while "a." or a path with no dot is accepted.
     */
    private boolean isUnsupportedImageFormat(String originPath) {
        String mimeType = resolveMimeType(originPath);
        if (!TextUtils.isEmpty(mimeType)) {
            String targetMimeType = mimeType.toLowerCase(Locale.ROOT);
            if (targetMimeType.contains("bmp")
                    || targetMimeType.contains("avif")
                    || targetMimeType.contains("tiff")
                    || targetMimeType.endsWith("/tif")) {
                return true;
            }
        }

        int dotIndex = originPath.lastIndexOf('.');
        if (dotIndex < 0 || dotIndex >= originPath.length() - 1) {
            return false;
        }

        String suffix = originPath.substring(dotIndex + 1);
        return "bmp".equalsIgnoreCase(suffix)
                || "avif".equalsIgnoreCase(suffix)
                || "tiff".equalsIgnoreCase(suffix)
                || "tif".equalsIgnoreCase(suffix);
    }


    /**
     * Non-content paths are returned as-is. Content URIs are copied into the cache dir under a
     * timestamped name. Returns null on a detached fragment, a null stream, an I/O error or an
     * empty copy.
     */
    private String ensureLocalImagePath(String originPath) {
        if (!isContentUriPath(originPath)) {
            return originPath;
        }
        if (getContext() == null) {
            return null;
        }
        Uri sourceUri = Uri.parse(originPath);

        // contentUri 先复制到缓存目录，再使用本地文件路径。
        String mimeType = resolveMimeType(originPath);
        // Only chooses the file name extension; the bytes are copied unchanged. Unknown or missing
        // types default to "jpg".
        String extension = guessImageExtensionByMimeType(mimeType);
        File outputFile = new File(getContext().getCacheDir(), "ai_chat_image_" + System.currentTimeMillis() + "." + extension);
        try (java.io.InputStream inputStream = getContext().getContentResolver().openInputStream(sourceUri);
             java.io.FileOutputStream fileOutputStream = new java.io.FileOutputStream(outputFile)) {
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            return outputFile.exists() && outputFile.length() > 0 ? outputFile.getAbsolutePath() : null;
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：contentUri 转本地文件失败，path=" + originPath + "，error=" + e.getMessage());
            return null;
        }
    }

    private boolean isContentUriPath(String originPath) {
        if (TextUtils.isEmpty(originPath)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(originPath);
            return uri != null && "content".equalsIgnoreCase(uri.getScheme());
        } catch (Exception ignore) {
            return false;
        }
    }

    private String guessImageExtensionByMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return "jpg";
        }
        String targetMimeType = mimeType.toLowerCase(Locale.ROOT);
        if (targetMimeType.contains("png")) {
            return "png";
        }
        if (targetMimeType.contains("webp")) {
            return "webp";
        }
        if (targetMimeType.contains("gif")) {
            return "gif";
        }
        if (targetMimeType.contains("heic")) {
            return "heic";
        }
        return "jpg";
    }

    /**
     * Returns null for anything that is not a content URI, and when the fragment is detached.
     */
    private String resolveMimeType(String originPath) {
        try {
            Uri uri = Uri.parse(originPath);
            if (uri != null && "content".equalsIgnoreCase(uri.getScheme())) {
                if (getContext() == null) {
                    return null;
                }
                return getContext().getContentResolver().getType(uri);
            }
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：读取图片 mimeType 失败，path=" + originPath + "，error=" + e.getMessage());
        }
        return null;
    }

    private void updateSelectedImagePreview() {
        if (!isSelectedImageUiAvailable()) {
            return;
        }
        boolean hasImages = !images.isEmpty();
        binding.layoutAskInputPic.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        // The send button shows when there is either trimmed text or a selected image.
        binding.ivSendTextToWeb.setVisibility(!TextUtils.isEmpty(mEditView.getText().toString().trim()) || !images.isEmpty() ? View.VISIBLE : View.GONE);

        if (!hasImages) {
            binding.ivAddPic.setImageDrawable(null);
            return;
        }

        // Only the first selected image is previewed.
        String previewPath = images.get(0);
        GlideUtil.loadImg(binding.ivAddPic, previewPath, binding.ivAddPic);
    }

    private boolean isSelectedImageUiAvailable() {
        return isSelectedImageUiAvailable(false);
    }

    /**
     * The page counts as usable only when attached, bound and inside an activity that is neither
     * finishing nor destroyed. The toast is shown only when the caller asks for it.
     */
    private boolean isSelectedImageUiAvailable(boolean showDestroyedToast) {
        boolean available = isAdded()
                && binding != null
                && getContext() != null
                && getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed();
        if (!available && showDestroyedToast) {
            ToastUtils.show(MyApplication.getInstance(), R.string.aiChat_model_229);
        }
        return available;
    }


}
