// Stand-in for PhotoView (com.github.chrisbanes.photoview): a working ImageView that zooms with
// pinch and double tap and pans while zoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = currentScale() * factor;
                if (target < 1f) {
                    factor = 1f / currentScale();
                } else if (target > MAX_SCALE) {
                    factor = MAX_SCALE / currentScale();
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        // No fling listener here: a quick swipe stops where the finger lifts, whereas PhotoView
        // keeps the zoomed picture gliding.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between fit and 2x here; PhotoView instead steps through its
                // medium (1.75) and maximum (3) scales, then back to fit.
                if (currentScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before this class's fields exist.
        if (zoomMatrix != null) {
            zoomMatrix.reset();
            fitCenter();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the parent is never allowed to intercept, even with the picture at an edge;
        // PhotoView by default hands the drag back to the parent at an edge, so a pager can still
        // swipe.
        if (currentScale() > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The base matrix fits the whole picture in the view, centred. */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /** Keeps the zoomed picture covering the view where it can, then shows base and zoom together. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
