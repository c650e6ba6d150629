/*
 * MaterialCardView with fixed styling: 20dp corners, no elevation, a 1dp stroke and 16dp content
 * padding on each side. Its background and stroke colours switch between a default pair and a
 * selected pair. Each constructor calls init(), which applies the styling and then the current
 * state, and setHighlighted updates the flag and re-applies the colours.
 */
package com.calmevik.common.appV2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

/**
 * AppV2 统一卡片容器。
 */
public class AppV2CardView extends MaterialCardView {

    /**
     * Starts false, so new cards use the default background and the divider stroke colour.
     */
    private boolean highlighted;

    public AppV2CardView(@NonNull Context context) {
        super(context);
        init();
    }

    public AppV2CardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppV2CardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor, so these values override matching attributes set in
     * XML.
     */
    private void init() {
        setRadius(AppUtil.dp2px(getContext(), 20));
        setCardElevation(0f);
        setUseCompatPadding(false);
        setPreventCornerOverlap(true);
        setStrokeWidth(AppUtil.dp2px(getContext(), 1));
        setContentPadding(
                AppUtil.dp2px(getContext(), 16),
                AppUtil.dp2px(getContext(), 16),
                AppUtil.dp2px(getContext(), 16),
                AppUtil.dp2px(getContext(), 16)
        );
        applyState();
    }

    /**
     * 设置卡片选中态，选中后切换背景色和描边色。
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        applyState();
        LogUtil.d("AppV2 卡片状态切换，是否选中=" + highlighted);
    }

    /**
     * Colours are resolved from resources on each call; ColorStateList.valueOf uses the same
     * colour for every state.
     */
    private void applyState() {
        int bgColor = ContextCompat.getColor(getContext(), highlighted ? R.color.app_v2_card_selected_bg : R.color.app_v2_card_default_bg);
        int strokeColor = ContextCompat.getColor(getContext(), highlighted ? R.color.app_v2_card_selected_stroke : R.color.divider_bg);
        setCardBackgroundColor(ColorStateList.valueOf(bgColor));
        setStrokeColor(ColorStateList.valueOf(strokeColor));
    }
}
