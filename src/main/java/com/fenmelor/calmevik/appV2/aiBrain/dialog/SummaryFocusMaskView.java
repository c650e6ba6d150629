/*
 * Fills its whole area with a dark translucent layer and cuts a rounded-rectangle hole at the
 * focus rectangle, then draws an optional bitmap over that rectangle. setFocusRect and
 * setFocusBitmap set the hole and its content, clearFocusRect removes both, and each call triggers
 * a redraw.
 */
package com.fenmelor.calmevik.appV2.aiBrain.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.common.util.AppUtil;

public class SummaryFocusMaskView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF focusRect = new RectF();
    private final RectF bitmapDstRect = new RectF();
    private boolean hasFocusRect;
    private float cornerRadiusPx;
    private Bitmap focusBitmap;

    public SummaryFocusMaskView(Context context) {
        this(context, null);
    }

    public SummaryFocusMaskView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryFocusMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A software layer keeps the CLEAR-mode cut rendering as a transparent hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        cornerRadiusPx = AppUtil.dp2px(context,30f);
        maskPaint.setStyle(Paint.Style.FILL);
        // An alpha of 0x5C makes the layer about 36% opaque black.
        maskPaint.setColor(0x5C000000);

        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setFocusRect(float left, float top, float right, float bottom) {
        focusRect.set(left, top, right, bottom);
        // Until this is called, or after clearFocusRect, onDraw paints the mask with no hole and
        // no bitmap.
        hasFocusRect = true;
        invalidate();
    }

    public void setFocusBitmap(@Nullable Bitmap bitmap) {
        this.focusBitmap = bitmap;
        invalidate();
    }

    public void clearFocusRect() {
        hasFocusRect = false;
        focusBitmap = null;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer limits the CLEAR cut to the mask itself, so the hole reveals
        // whatever lies behind this view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (hasFocusRect) {
            canvas.drawRoundRect(focusRect, cornerRadiusPx, cornerRadiusPx, clearPaint);
        }
        canvas.restoreToCount(saveCount);

        // Drawn after the layer is restored, so the cut does not erase it. The whole bitmap is
        // stretched onto the focus rectangle, and a recycled bitmap is skipped because drawing one
        // throws.
        if (hasFocusRect && focusBitmap != null && !focusBitmap.isRecycled()) {
            // Giữ snapshot gốc để lỗ vẫn sạch khi nền bên ngoài được làm mờ.
            bitmapDstRect.set(focusRect);
            int clipSaveCount = canvas.save();
            canvas.clipRect(bitmapDstRect);
            canvas.drawBitmap(focusBitmap, null, bitmapDstRect, null);
            canvas.restoreToCount(clipSaveCount);
        }
    }
}
