// Stand-in for BlurView (eightbitlab.com.blurview): a working FrameLayout that draws a blurred copy
// of what its root view shows behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * setupWith names the root to sample. The root is drawn, one eighth in size, into a bitmap
 * (without this view), blurred, then drawn stretched under this view's children with the overlay
 * colour on top. With auto update on, this is redone before each frame the root draws.
 */
public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;

    private ViewGroup rootView;
    private RenderScriptBlur algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private int overlayColor;
    private boolean blurEnabled = true;
    private boolean autoUpdate = true;
    private boolean capturing;
    private Bitmap blurred;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] selfLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (autoUpdate && blurEnabled && !capturing && isShown() && updateBlur()) {
            invalidate();
        }
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup root) {
        return setupWith(root, new RenderScriptBlur(getContext()));
    }

    public BlurView setupWith(ViewGroup root, RenderScriptBlur blurAlgorithm) {
        detachRoot();
        rootView = root;
        algorithm = blurAlgorithm;
        if (isAttachedToWindow()) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        invalidate();
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    public BlurView setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    /** Redraws and blurs the root under this view; true when the picture changed. */
    private boolean updateBlur() {
        if (rootView == null || algorithm == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int w = Math.max(1, (int) Math.ceil(getWidth() / SCALE));
        int h = Math.max(1, (int) Math.ceil(getHeight() / SCALE));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(selfLocation);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootLocation[0] - selfLocation[0], rootLocation[1] - selfLocation[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
            frameClearDrawable.draw(canvas);
        }
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        algorithm.blur(bitmap, blurRadius / SCALE);
        boolean changed = blurred == null || !blurred.sameAs(bitmap);
        blurred = bitmap;
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // This view is left out of the picture it blurs.
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurEnabled && rootView != null) {
            if (blurred == null) {
                updateBlur();
            }
            if (blurred != null) {
                canvas.save();
                canvas.scale(SCALE, SCALE);
                canvas.drawBitmap(blurred, 0, 0, paint);
                canvas.restore();
            }
            canvas.drawColor(overlayColor);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        detachRoot();
        super.onDetachedFromWindow();
    }

    private void detachRoot() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }
}
