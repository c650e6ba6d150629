// Stand-in for ShapeBlurView (net.center.blurview): a working view that blurs what the window's
// content shows behind it, set up by itself when it is attached.
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

public class ShapeBlurView extends BlurView {

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        View content = getRootView().findViewById(android.R.id.content);
        ViewGroup root = content instanceof ViewGroup ? (ViewGroup) content
                : getRootView() instanceof ViewGroup ? (ViewGroup) getRootView() : null;
        if (root != null) {
            setupWith(root, new RenderScriptBlur(getContext()))
                    .setFrameClearDrawable(getRootView().getBackground());
        }
        super.onAttachedToWindow();
    }
}
