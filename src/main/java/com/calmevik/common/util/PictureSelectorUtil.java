/*
 * Builds the look of the PictureSelector gallery and the uCrop cropping screen. getUIStyle fills
 * three sub-styles: the main grid and preview, the title bar, and the bottom bar. It resolves
 * their colours from the given context and puts them into one PictureSelectorStyle. buildOptions
 * turns such a style, or null, into uCrop options with a 1:1 frame and a circular dimmed layer.
 * The cropped output goes to a "Sandbox" folder under the app's external files directory, which
 * getSandboxPath creates on demand. Status bar and toolbar colours come from the style only when
 * its main status bar colour is nonzero; otherwise grey with white widgets is used.
 */
package com.calmevik.common.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.StyleUtils;
import com.calmevik.common.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class PictureSelectorUtil {


    /**
     * 获取UI风格
     */
    public static PictureSelectorStyle getUIStyle(Context context) {
        //相册main列表
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        // Selection numbering is turned on for the grid but off in preview, so preview shows a
        // plain checkbox while the grid shows the order in which items were picked.
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText("完成");
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // Converted from 52dp so the preview thumbnail strip keeps the same physical size on any
        // screen density.
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        selectMainStyle.setPreviewSelectText("选择");
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        // These setters take a string resource id rather than literal text, unlike the "normal"
        // text set above.
        selectMainStyle.setSelectText(R.string.ps_send_num);
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.black));
        // Places the complete button at the top and the preview select control at the bottom.
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);

        //标题TitleBar
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);

        //底部BottomNavBar
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText("预览");
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.colorWhite));

        //将以上样式设置给风格“PictureSelectorStyle”
        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        // The sub-styles only take effect once attached here; a sub-style that is built but never
        // set on the returned object changes nothing.
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);

        return pictureSelectorStyle;
    }

    /**
     * 配置裁剪样式
     */
    public static UCrop.Options buildOptions(PictureSelectorStyle selectorStyle, Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(true);
        // Combined with the circular dimmed layer this gives a square crop shown through a round
        // mask, while free-style cropping still lets the user drag the frame.
        options.withAspectRatio(1, 1);
        // getSandboxPath creates the folder before uCrop writes into it, and returns it with a
        // trailing separator.
        options.setCropOutputPathDir(getSandboxPath(context));
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // A status bar colour of 0 counts as "not configured", so a style without one gets the
        // same grey fallback as a null style; getSelectMainStyle() must not return null here.
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBar = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBar);
            // A colour the style utility rejects falls back to grey for both bars, so the status
            // bar and toolbar always match.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            // The title text colour of the gallery becomes the colour of the crop toolbar's icons
            // and title, defaulting to white.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.colorWhite));
            }
        } else {
            // Same colours as the invalid-colour fallback above, so cropping looks identical
            // whether the style is null or just has no status bar colour.
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
        return options;
    }

    /**
     * 沙盒路径（使用外部私有目录）
     */
    private static String getSandboxPath(Context context) {
        // App-specific external storage, which needs no storage permission.
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        // Created on first use; later calls reuse the existing folder.
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // Trailing separator lets callers append a file name directly.
        return customFile.getAbsolutePath() + File.separator;
    }
}
