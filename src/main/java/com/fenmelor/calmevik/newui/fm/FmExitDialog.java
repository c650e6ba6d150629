/*
 * Shows a centered, non-cancelable confirm/cancel dialog with a title, a message line and two
 * buttons, and reports which button was pressed to an OnConfirmOrCancelListener. The binding is
 * created in onCreate, which the framework runs on the first show() or create(), so setters such
 * as setMessage, setConfirmTxt and the color methods must be called after that point. Both buttons
 * share one MyOnClickEvent, which dismisses first and then calls onConfirm or onCancel when a
 * listener is set. showDialog and dismissDialog check isShowing, so repeated calls have no effect.
 */
package com.fenmelor.calmevik.newui.fm;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogFmExitBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;

public class FmExitDialog extends Dialog {

    /**
     * Null until onCreate has inflated the layout; every public setter reads it.
     */
    private DialogFmExitBinding binding;

    public FmExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The views exist only from here on, so listener wiring, window setup and all later
        // setters depend on this running first.
        binding = DialogFmExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListener();
        setDismiss();
        setAttributes();
        initView();
    }

    private void initView() {
    }

    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }

    /**
     * Writes the same view as setTitle; the two calls are interchangeable.
     */
    public void setExitTitle(String title) {
        binding.txtTitle.setText(title);
    }

    public void setPrimaryColor(int color) {
        binding.txtConfirm.setTextColor(color);
    }

    public void setCancelColor(int color) {
        binding.txtCancel.setTextColor(color);
    }

    public void setContentColor(int color) {
        binding.txtContent.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so the cancel button takes no space and confirm is left as the
     * only way to close the dialog.
     */
    public void setOnlyShowConfirm() {
        binding.txtCancel.setVisibility(View.GONE);
    }

    /**
     * The title visibility follows the flag, and the message is then shown centered horizontally
     * in the content view whether or not the title is visible.
     */
    public void setMessage(String message, boolean isVisibilityTitle) {

        if (isVisibilityTitle) {
            binding.txtTitle.setVisibility(View.VISIBLE);
        } else {
            binding.txtTitle.setVisibility(View.GONE);
        }
        binding.txtContent.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.txtContent.setText(message);
    }

    /**
     * GONE removes the content view from layout, so with the content hidden and setOnlyShowConfirm
     * called, only the title and confirm button take up space.
     */
    public void setContentVisibility(boolean isVisibility) {
        if (isVisibility) {
            binding.txtContent.setVisibility(View.VISIBLE);
        } else {
            binding.txtContent.setVisibility(View.GONE);
        }
    }

    public void setMessageTypeface() {
        TextView tv = binding.txtContent;
        // The current typeface is passed back in, so the font family is kept and only the bold
        // style is added.
        Typeface face = tv.getTypeface();
        tv.setTypeface(face, Typeface.BOLD);
    }


    public void setCancelTxt(String cancelTxt) {
        binding.txtCancel.setText(cancelTxt);
    }


    public void setConfirmTxt(String confirmTxt) {
        binding.txtConfirm.setText(confirmTxt);
    }


    private void setClickListener() {
        MyOnClickEvent event = new MyOnClickEvent();
        binding.txtConfirm.setOnClickListener(event);
        binding.txtCancel.setOnClickListener(event);
    }


    private void setDismiss() {
        // The back key and outside taps are both off, so onCancel is only reached through the
        // cancel button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void setAttributes() {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Clearing the default background and making it transparent leaves only the inflated
        // layout's own background visible around the content.
        window.setBackgroundDrawable(null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.NoneAnimation);// set Screen Animation
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Dismissing before the callback means the listener already sees the dialog closed;
            // with no listener set, either button only closes it.
            if (v.getId() == R.id.txt_confirm) {
                dismissDialog();
                if (onConfirmOrCancelListener != null) {
                    onConfirmOrCancelListener.onConfirm();
                }
            } else if (v.getId() == R.id.txt_cancel) {
                dismissDialog();
                if (onConfirmOrCancelListener != null) {
                    onConfirmOrCancelListener.onCancel();
                }
            }
        }
    }

    /**
     * Set through setOnConfirmListener; when null, the button handlers skip the callback.
     */
    OnConfirmOrCancelListener onConfirmOrCancelListener;

    public void setOnConfirmListener(OnConfirmOrCancelListener onConfirmOrCancelListener) {
        this.onConfirmOrCancelListener = onConfirmOrCancelListener;
    }

}
