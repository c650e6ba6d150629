/*
 * Draws rectangular face boxes with corner marks over the image this ImageView shows, and lets the
 * user pick one face by tapping it. Callers pass face rectangles in original-photo pixels,
 * together with the photo's size, through setFaceData. onDraw and handleTouch both ask
 * calculateDrawableBounds where the drawable sits on screen for the current ScaleType, then scale
 * between that rectangle and the photo size. The selection lives in each FaceItem's isSelected
 * flag on the caller's list: setDefaultSelection and taps rewrite it, and onDraw reads it to
 * choose colours. A tap that changes the selection redraws the view and reports the face to the
 * OnFaceClickListener.
 */
package com.calmevik.galaxy.ui.vincent_diagram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持人脸检测框显示的ImageView
 */
public class FaceDetectionImageView extends ImageView {
    
    /**
     * The view holds the caller's list itself, so the isSelected flags it writes are on the items
     * that were passed to setFaceData.
     */
    private List<FaceItem> faceList = new ArrayList<>();
    private Paint paint; // 人脸框
    private Paint cornerPaint; //四个角
    private OnFaceClickListener onFaceClickListener;
    private int selectedColor = Color.parseColor("#08C5FF");
    private int unselectedColor = Color.parseColor("#CDCBCB");
    // 照片原始尺寸
    private int mPictureWidth;
    /**
     * Width and height of the original photo, the space the face coordinates use. Drawing and tap
     * handling do nothing while either is 0 or less.
     */
    private int mPictureHeight;

    public FaceDetectionImageView(Context context) {
        super(context);
        init();
    }

    public FaceDetectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaceDetectionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this. Stroke widths are given in dp and turned into pixels by the
     * screen density: 1 dp for the box and 1.5 dp for the corner marks.
     */
    private void init() {
        // 人脸框画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(1));
        paint.setStyle(Paint.Style.STROKE);

        // 四个角画笔
        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStrokeWidth(dpToPx(1.5f));
        cornerPaint.setStyle(Paint.Style.STROKE);
    }
    
    /**
     * 设置人脸数据
     * @param faces 人脸列表
     * @param picWidth 照片原始宽度
     * @param picHeight 照片原始高度
     */
    public void setFaceData(List<FaceItem> faces, int picWidth, int picHeight) {
        // A null list becomes an empty one, so later code can call isEmpty and size without null
        // checks, and onDraw then draws nothing.
        if (faces == null) faces = new ArrayList<>();
        this.faceList = faces;
        this.mPictureWidth = picWidth;
        this.mPictureHeight = picHeight;
        // 默认选中第一个
        if (!faceList.isEmpty()) {
            // Marks the first face selected but leaves the other flags as they came in.
            faceList.get(0).isSelected = true;
        }
        invalidate();
    }
    
    /**
     * 设置默认选中索引
     */
    public void setDefaultSelection(int position) {
        // Clearing every flag first leaves at most one face selected. A position outside 0..size-1
        // leaves none selected.
        for (FaceItem item : faceList) {
            item.isSelected = false;
        }
        if (position >= 0 && position < faceList.size()) {
            faceList.get(position).isSelected = true;
        }
        invalidate();
    }
    
    public void setOnFaceClickListener(OnFaceClickListener listener) {
        this.onFaceClickListener = listener;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // No boxes are drawn until setFaceData has given faces and a positive photo size. This
        // check also keeps the scale divisions below from dividing by zero.
        if (faceList.isEmpty() || mPictureWidth <= 0 || mPictureHeight <= 0) return;
        
        // 获取Drawable实际显示区域
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        
        // A drawable without an intrinsic size reports -1, and then its on-screen rectangle can't
        // be worked out.
        if (drawableWidth <= 0 || drawableHeight <= 0) return;
        
        // 计算Drawable在ImageView中的实际显示区域（考虑ScaleType）
        Rect drawableBounds = calculateDrawableBounds(getWidth(), getHeight(), drawableWidth, drawableHeight);
        
        // 计算从照片坐标到屏幕坐标的缩放比例
        float scaleX = (float) drawableBounds.width() / mPictureWidth;
        // Both factors map the original photo onto the drawable's on-screen rectangle, not onto
        // the drawable's own pixels. Example: bounds 1080x540 and photo 4000x2000 give 0.27 both
        // ways, so a face at left 1000 is drawn at x 270 plus bounds.left.
        float scaleY = (float) drawableBounds.height() / mPictureHeight;
        
        for (int i = 0; i < faceList.size(); i++) {
            FaceItem item = faceList.get(i);
            // Left and top are pinned into 0..size-1. Right and bottom then come from the pinned
            // corner plus width and height, capped at the photo size. Example, photo width 1000:
            // left -20 with width 100 gives 0..100; left 950 with width 100 gives 950..1000.
            FaceLocation location = item.location;

            // 校验边界（右下角由校正后的左上角加宽高得出）
            float safe_left = Math.max(0, Math.min(location.left, mPictureWidth - 1));
            float safe_top = Math.max(0, Math.min(location.top, mPictureHeight - 1));
            float safe_right = Math.min(safe_left + location.width, mPictureWidth);
            float safe_bottom = Math.min(safe_top + location.height, mPictureHeight);

            // Skips boxes left with no area, such as those with zero or negative width or height.
            if (safe_right <= safe_left || safe_bottom <= safe_top) {
                continue;
            }

            float face_left = safe_left;
            float face_top = safe_top;
            float face_right = safe_right;
            float face_bottom = safe_bottom;
            
            // 将坐标转换为屏幕坐标
            float left = face_left * scaleX + drawableBounds.left;
            // Photo coordinates are scaled, then shifted by the drawable's offset in the view.
            // That offset is negative for CENTER_CROP, or for CENTER when the image is larger than
            // the view.
            float top = face_top * scaleY + drawableBounds.top;
            float right = face_right * scaleX + drawableBounds.left;
            float bottom = face_bottom * scaleY + drawableBounds.top;
            
            // 绘制人脸框
            RectF rectF = new RectF(left, top, right, bottom);

            // 设置画笔颜色
            if (item.isSelected) {
                // Every face shares both paints, so the colour is set again before each box is
                // drawn.
                paint.setColor(selectedColor);
                cornerPaint.setColor(selectedColor);
            } else {
                paint.setColor(unselectedColor);
                cornerPaint.setColor(unselectedColor);
            }
            // 绘制
            canvas.drawRect(rectF, paint);

            // Stays 0 when the face width is 0 or less, so the corner lines then have no length.
            int cornerLength = 0;
            // 检查图片数据有效性
            if (mPictureWidth > 0 && location.width > 0) {
                // Face width as a share of photo width; a float divided by an int keeps the
                // fraction. Example: width 300 in a 1000-wide photo gives 0.3, the first tier.
                double w_ratio = location.width / mPictureWidth;

                // There are three tiers: up to 0.33, up to 0.66, and above. Each value is the
                // smaller of the dp number and its pixel size, truncated to int, so at density 1
                // or more it is 2, 4 or 7.
                if (w_ratio <= 0.33) {
                    cornerLength = (int) Math.min(2, dpToPx(2));
                } else if (w_ratio > 0.33 && w_ratio <= 0.66) {
                    cornerLength = (int) Math.min(4, dpToPx(4));
                } else {
                    cornerLength = (int) Math.min(7, dpToPx(7));
                }
            }

            // 绘制四个角
            // 左上
            canvas.drawLine(left, top, left, top + dpToPx(cornerLength), cornerPaint);
            // Each corner gets two lines of dpToPx(cornerLength) pixels, running inward from the
            // corner along the two edges that meet there.
            canvas.drawLine(left, top, left + dpToPx(cornerLength), top, cornerPaint);
            // 右上
            canvas.drawLine(right, top, right, top + dpToPx(cornerLength), cornerPaint);
            canvas.drawLine(right, top, right - dpToPx(cornerLength), top, cornerPaint);
            // 左下
            canvas.drawLine(left, bottom, left, bottom - dpToPx(cornerLength), cornerPaint);
            canvas.drawLine(left, bottom, left + dpToPx(cornerLength), bottom, cornerPaint);
            // 右下
            canvas.drawLine(right, bottom, right, bottom - dpToPx(cornerLength), cornerPaint);
            canvas.drawLine(right, bottom, right - dpToPx(cornerLength), bottom, cornerPaint);
        }
    }
    
    /**
     * Returns where the drawable lands inside the view for the current ScaleType, in view pixels.
     * MATRIX and any other type use the FIT_CENTER rule. Without a drawable the whole view is
     * returned.
     */
    private Rect calculateDrawableBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        Drawable drawable = getDrawable();
        if (drawable == null) return new Rect(0, 0, viewWidth, viewHeight);
        
        ScaleType scaleType = getScaleType();
        switch (scaleType) {
            case FIT_CENTER:
                return calculateFitCenterBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
            case FIT_START:
                return calculateFitStartBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
            case FIT_END:
                return calculateFitEndBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
            case FIT_XY:
                return calculateFitXYBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
            case CENTER:
                return calculateCenterBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
            case CENTER_CROP:
                return calculateCenterCropBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
            case CENTER_INSIDE:
                return calculateCenterInsideBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
            default:
                return calculateFitCenterBounds(viewWidth, viewHeight, drawableWidth, drawableHeight);
        }
    }
    
    /**
     * Scales uniformly by the smaller ratio so the whole image fits, then centres it. Example:
     * view 1080x800 and drawable 2000x1000 give ratios 0.54 and 0.8, so scale 0.54, size 1080x540
     * and top offset (800-540)/2 = 130.
     */
    private Rect calculateFitCenterBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        float scale = Math.min(scaleX, scaleY);
        
        int scaledWidth = Math.round(drawableWidth * scale);
        int scaledHeight = Math.round(drawableHeight * scale);
        
        int left = (viewWidth - scaledWidth) / 2;
        int top = (viewHeight - scaledHeight) / 2;
        
        return new Rect(left, top, left + scaledWidth, top + scaledHeight);
    }
    
    /**
     * Same fit as FIT_CENTER, but pinned to the top-left corner.
     */
    private Rect calculateFitStartBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        float scale = Math.min(scaleX, scaleY);
        
        int scaledWidth = Math.round(drawableWidth * scale);
        int scaledHeight = Math.round(drawableHeight * scale);
        
        return new Rect(0, 0, scaledWidth, scaledHeight);
    }
    
    /**
     * Same fit as FIT_CENTER, but pinned to the bottom-right corner, so each offset is the whole
     * leftover space.
     */
    private Rect calculateFitEndBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        float scale = Math.min(scaleX, scaleY);
        
        int scaledWidth = Math.round(drawableWidth * scale);
        int scaledHeight = Math.round(drawableHeight * scale);
        
        int left = viewWidth - scaledWidth;
        int top = viewHeight - scaledHeight;
        
        return new Rect(left, top, left + scaledWidth, top + scaledHeight);
    }
    
    /**
     * Width and height scale separately, so the result fills the view up to rounding and the
     * aspect ratio can change.
     */
    private Rect calculateFitXYBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        
        int scaledWidth = Math.round(drawableWidth * scaleX);
        int scaledHeight = Math.round(drawableHeight * scaleY);
        
        return new Rect(0, 0, scaledWidth, scaledHeight);
    }
    
    /**
     * No scaling: the drawable keeps its intrinsic size and is centred, so offsets go negative
     * when it is larger than the view.
     */
    private Rect calculateCenterBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        int left = (viewWidth - drawableWidth) / 2;
        int top = (viewHeight - drawableHeight) / 2;
        return new Rect(left, top, left + drawableWidth, top + drawableHeight);
    }
    
    /**
     * Scales by the larger ratio so the image covers the view, and the overflowing side gets a
     * negative offset. Example: view 1080x800 and drawable 2000x1000 give scale 0.8, size 1600x800
     * and left (1080-1600)/2 = -260.
     */
    private Rect calculateCenterCropBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        float scale = Math.max(scaleX, scaleY);
        
        int scaledWidth = Math.round(drawableWidth * scale);
        int scaledHeight = Math.round(drawableHeight * scale);
        
        int left = (viewWidth - scaledWidth) / 2;
        int top = (viewHeight - scaledHeight) / 2;
        
        return new Rect(left, top, left + scaledWidth, top + scaledHeight);
    }
    
    private Rect calculateCenterInsideBounds(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        float scale = Math.min(scaleX, scaleY);
        
        // Works like FIT_CENTER but never enlarges: a drawable smaller than the view keeps scale 1
        // and is only centred.
        if (scale > 1) scale = 1;
        
        int scaledWidth = Math.round(drawableWidth * scale);
        int scaledHeight = Math.round(drawableHeight * scale);
        
        int left = (viewWidth - scaledWidth) / 2;
        int top = (viewHeight - scaledHeight) / 2;
        
        return new Rect(left, top, left + scaledWidth, top + scaledHeight);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN selects a face. Returning true claims the gesture, so its later events
        // also come to this view. Other actions go to ImageView's own handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();
            
            handleTouch(touchX, touchY);
            return true;
        }
        return super.onTouchEvent(event);
    }
    
    private void handleTouch(float touchX, float touchY) {
        // Uses the same guards and the same bounds as onDraw, so a tap is tested against the boxes
        // where they were drawn.
        if (mPictureWidth <= 0 || mPictureHeight <= 0) return;
        
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) return;
        
        Rect drawableBounds = calculateDrawableBounds(getWidth(), getHeight(), drawableWidth, drawableHeight);
        float scaleX = (float) drawableBounds.width() / mPictureWidth;
        float scaleY = (float) drawableBounds.height() / mPictureHeight;
        
        // 将触摸坐标转换为照片坐标
        float pictureX = (touchX - drawableBounds.left) / scaleX;
        // Reverses the drawing transform: subtract the offset, then divide by the scale. Example:
        // scale 0.27 and top offset 130 turn a tap at (270, 400) into photo point (1000, 1000).
        float pictureY = (touchY - drawableBounds.top) / scaleY;

        boolean needInvalidate = false;
        for (int i = 0; i < faceList.size(); i++) {
            FaceItem item = faceList.get(i);
            FaceLocation location = item.location;
            
            // The hit test uses the raw location rather than the clamped rectangle onDraw draws,
            // and it includes the edges. When boxes overlap, the first face in list order wins,
            // because the loop breaks on it.
            if (pictureX >= location.left && pictureX <= location.left + location.width &&
                pictureY >= location.top && pictureY <= location.top + location.height) {
                
                // 只有当进行了单选时才需要刷新
                needInvalidate = false;
                // 先取消其他
                for (FaceItem faceItem : faceList) {
                    // Deselects every other face; needInvalidate turns true only if a flag
                    // actually changed.
                    if (faceItem != item && faceItem.isSelected) {
                        faceItem.isSelected = false;
                        needInvalidate = true;
                    }
                }
                
                // 选择当前人脸
                if (!item.isSelected) {
                    // Tapping a face that is already selected changes nothing and fires no
                    // callback. The listener hears only of new selections, with the face's list
                    // index.
                    item.isSelected = true;
                    needInvalidate = true;
                    
                    // 触发回调
                    if (onFaceClickListener != null) {
                        onFaceClickListener.onFaceClick(item, i);
                    }
                }
                
                break;
            }
        }
        
        // Redraws only when some flag changed; a tap outside every box leaves everything as it
        // was.
        if (needInvalidate) {
            invalidate();
        }
    }
    
    /**
     * Converts dp to pixels by the screen density; for example, 1.5 dp at density 3 is 4.5 px.
     */
    private float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }
    
    /**
     * 人脸数据项
     */
    public static class FaceItem {
        /**
         * onDraw and handleTouch read this rectangle without a null check, so every item needs
         * one.
         */
        public FaceLocation location;
        /**
         * Set by setFaceData, setDefaultSelection and taps; onDraw reads it to pick the colour.
         */
        public boolean isSelected = false;

        public FaceItem(FaceLocation location) {
            this.location = location;
        }
    }
    
    /**
     * 人脸位置信息
     */
    public static class FaceLocation {
        /**
         * The left and top edges are in original-photo pixels, and width and height extend right
         * and down from them.
         */
        public float left;
        public float top;
        public float width;
        public float height;
        
        public FaceLocation(float left, float top, float width, float height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }
    }
    
    /**
     * handleTouch calls this only when a tap selects a face that was not already selected.
     * position is the face's index in the list given to setFaceData.
     */
    public interface OnFaceClickListener {
        void onFaceClick(FaceItem faceItem, int position);
    }
}
