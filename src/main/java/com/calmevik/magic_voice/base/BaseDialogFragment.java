/*
 * Base for the app's dialog fragments. It applies the CustomDialog style and, once the view
 * exists, sets outside-touch cancelling from isCanceledOnTouchOutside. In onStart it sizes the
 * window to full screen or to full width with wrapped height according to isFullScreen, and in
 * onResume it clears the window background when isTransparent is true. The defaults are full
 * screen, an opaque background and no cancelling on outside touch. An optional OnDismissListener
 * is called after the framework's own dismiss handling.
 */
package com.calmevik.magic_voice.base;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.magic_voice.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

public class BaseDialogFragment extends DialogFragment {

    private OnDismissListener mOnDismissListener = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            this.mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullScreen()) {
            // This runs on every start, so a width set earlier through setWidth is replaced by
            // MATCH_PARENT each time the dialog starts.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置dialog的高和宽
     *
     * @param width  宽
     */
    public void setWidth(int width) {
        // The dialog must already exist here; call this after onStart, because onStart resets the
        // layout and would overwrite this width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            if (isTransparent()) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    public void initBlurView(BlurView blurView) {
        // Blurs the activity's content view behind blurView with a radius of 20, using the window
        // background to clear each frame.
        float radius = 20f;
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(Window.ID_ANDROID_CONTENT);
        Drawable windowBackground = decorView.getBackground();

        blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground) // Optional
                .setBlurRadius(radius);
    }

    /**
     * 显示dialog
     */
    public void showDialog(FragmentActivity context, DialogFragment dialog) {
        // The tag is the dialog's simple class name, so dialogs of the same class share a tag;
        // this instance itself is not used.
        dialog.show(context.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }


    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }


    public void hideNavigation() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    /**
     * 是否全屏显示--宽高都是match_parent   正常加载--宽match_parent  高wrap_content
     */
    protected boolean isFullScreen() {

        return true;
    }

    /**
     * 是否是透明背景
     */
    protected boolean isTransparent() {

        return false;
    }


    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    public interface OnDismissListener {

        void onDismiss(DialogInterface dialog);
    }


}
