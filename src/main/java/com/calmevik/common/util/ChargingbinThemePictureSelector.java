/*
 * Lets the user pick one gallery image, which is then centre-cropped, scaled to the theme size
 * (360 by 360 unless the setters change it) and saved as a JPEG in the cache folder. The saved
 * path goes to the listener. The size fields are read only when a result arrives, so setters
 * called before that take effect. Cancelling, an empty result or a failed read or save leaves the
 * listener uncalled.
 */
package com.calmevik.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 充电仓自定义主题选图：从相册选一张图，按主题尺寸居中裁剪缩放后保存，回调保存后的路径。
 */
public class ChargingbinThemePictureSelector {

    public interface OnThemePicSelectorListener {
        void onSelected(String filePath);
    }

    private final Context mContext;
    private OnThemePicSelectorListener mListener;
    private int customThemeImageWidth = 360;
    private int customThemeImageHeight = 360;

    public ChargingbinThemePictureSelector(Context context) {
        mContext = context;
    }

    public void setOnThemePicSelectorListener(OnThemePicSelectorListener listener) {
        mListener = listener;
    }

    public void setCustomThemeImageWidth(int width) {
        customThemeImageWidth = width;
    }

    public void setCustomThemeImageHeight(int height) {
        customThemeImageHeight = height;
    }

    /** Opens the gallery for one image. */
    public void getPic() {
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result produces no callback.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Only the first chosen item is used; single selection allows just one.
                        String path = cropToTheme(result.get(0).getAvailablePath());
                        if (path != null && mListener != null) {
                            mListener.onSelected(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Centre-crops the image to the theme's aspect ratio, scales it to exactly the theme size and
     * saves it as a JPEG in the cache folder. Null when the image can't be read or written.
     */
    String cropToTheme(String sourcePath) {
        Bitmap source = BitmapFactory.decodeFile(sourcePath);
        if (source == null) {
            return null;
        }
        // The larger ratio makes the scaled image cover the whole target, cutting the excess on
        // one axis: a 720x1080 source for 360x360 scales by 0.5 to 360x540.
        float scale = Math.max(customThemeImageWidth / (float) source.getWidth(),
                customThemeImageHeight / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The offset centres the scaled image: in the example (360 - 360) / 2 = 0 across and (360
        // - 540) / 2 = -90 down, trimming 90 pixels top and bottom.
        matrix.postTranslate((customThemeImageWidth - source.getWidth() * scale) / 2f,
                (customThemeImageHeight - source.getHeight() * scale) / 2f);
        Bitmap theme = Bitmap.createBitmap(customThemeImageWidth, customThemeImageHeight, Bitmap.Config.ARGB_8888);
        new Canvas(theme).drawBitmap(source, matrix, null);
        // The source is recycled as soon as it is drawn, since only the theme bitmap is needed
        // after this.
        source.recycle();
        // The timestamp gives each pick its own file name, so an earlier saved theme isn't
        // overwritten.
        File file = new File(mContext.getCacheDir(), "chargingbin_theme_" + System.currentTimeMillis() + ".jpg");
        File saved = BitmapUtil.saveBitmapAsJPEG(theme, file.getPath());
        theme.recycle();
        // A failed save gives null, which getPic treats as no selection.
        return saved == null ? null : saved.getAbsolutePath();
    }
}
