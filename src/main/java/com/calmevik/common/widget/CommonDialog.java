/*
 * Wraps an Android Dialog whose content is either a given View or a layout inflated from a
 * resource id, and sets its window size, gravity, dim and listeners in one shared setup routine.
 * Each constructor that builds the dialog runs that setup at once. setWidth, setHeight and
 * setGravity store their value and run it again, so stored listeners and the no-dim flag only
 * reach the dialog on a later one of those calls. Showing and dismissing go through guarded
 * helpers that print and swallow exceptions.
 */
package com.calmevik.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class CommonDialog {

    private Context mContext;

    private View view;
    private int viewId = 0;

    private Dialog dialog;
    private DialogInterface.OnCancelListener onCancelListener;
    private boolean isNullBg = false;
    private int width = 0;
    private int height = 0;
    private int gravity = 10000;

    private DialogInterface.OnDismissListener mOnDismissListener;

    public CommonDialog(Context context, View mView) {
        this.mContext = context;
        this.view = mView;
        // Theme 0 asks Dialog for the context's default dialog theme; setup then runs with width,
        // height and gravity still unset.
        dialog = new Dialog(mContext, 0);
        initDialog();
    }

    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    /**
     * The stored view replaces the old one, so a later setup call reuses it instead of inflating
     * viewId.
     */
    public void setContentView(View mView) {
        if (dialog != null) {
            this.view = mView;
            dialog.setContentView(mView);
        }
    }

    public void setCanceledOnTouchOutside(boolean bol) {
        dialog.setCanceledOnTouchOutside(bol);
    }

    public CommonDialog(Activity context, int viewId) {
        this.mContext = context;
        this.viewId = viewId;
        // view is still null here, so setup inflates the layout viewId.
        dialog = new Dialog(mContext);
        initDialog();
    }

    public CommonDialog() {
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setBgNull(boolean isBgNull) {
        isNullBg = isBgNull;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return dialog.getWindow().getAttributes();
    }

    public void setLayoutParams(WindowManager.LayoutParams params) {
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Passing false leaves the window type as it was.
     */
    public void setSystemAlertType(boolean isSystemAlert) {
        if (isSystemAlert)
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    /**
     * Rebuilds the dialog from the stored fields; the view is inflated only while none is held, so
     * repeated calls keep the same view.
     */
    private void initDialog() {
        if (null != mOnDismissListener) {
            dialog.setOnDismissListener(mOnDismissListener);
        }
        if (null != onCancelListener) {
            dialog.setOnCancelListener(onCancelListener);
        }

        if (null == view)
            view = View.inflate(mContext, viewId, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (isNullBg)
            dialog.getWindow().setDimAmount(0);

        // Width and height follow one rule: 0 gives WRAP_CONTENT, -1 gives MATCH_PARENT, and
        // anything else is read as a dimension resource id and converted to pixels.
        if (0 == width) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (width == -1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = mContext.getResources().getDimensionPixelOffset(width);
        }
        if (0 == height) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (height == -1) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = mContext.getResources().getDimensionPixelOffset(height);
        }
        // 10000 marks gravity as unset and maps to Gravity.BOTTOM; any other value, including 0,
        // is used as given.
        if (10000 == gravity) {
            params.gravity = Gravity.BOTTOM;
        } else {
            params.gravity = gravity;
        }
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(null);
    }


    /**
     * Stored only; applied when setup runs again through setWidth, setHeight or setGravity.
     */
    public void setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public void setWidth(int width) {
        this.width = width;
        initDialog();
    }

    public void setHeight(int height) {
        this.height = height;
        initDialog();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        initDialog();
    }

    /**
     * Calling while already showing does nothing; failures from show are printed and not rethrown.
     */
    public void showDialog() {
        try {
            if (!isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            if (dialog != null && isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
