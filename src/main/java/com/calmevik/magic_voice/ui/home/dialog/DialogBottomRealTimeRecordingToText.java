/*
 * Bottom panel built on BaseBottomView that shows a blurred copy of the host activity behind its
 * content and closes on the back button or an outside tap. The constructor binds the layout the
 * base class inflated, lets the base class set up the view and the animation, then wires clicks
 * and the blur.
 */
package com.calmevik.magic_voice.ui.home.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.widget.BaseBottomView;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.databinding.DialogBottomRealTimeRecordingToTextBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

@Deprecated
public class DialogBottomRealTimeRecordingToText extends BaseBottomView {

    private DialogBottomRealTimeRecordingToTextBinding binding;
    private Activity activity;

    public DialogBottomRealTimeRecordingToText(Activity context) {
        super(context);
        activity = context;
        initView();
        setOutSideCancelable(true);
        setClickListener();
    }

    private void initView() {
        initViews();
        // Binds to the root view that initViews inflated from the layout returned by
        // setContentView. setContentContainer and setOutMostContainer read this binding, so they
        // return null until it has run.
        binding = DialogBottomRealTimeRecordingToTextBinding.bind(getRootView());
        setView();
        initAnim();
        setClickListener();
        initBlurView();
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

    private void setClickListener() {
        MyOnClickEvent onClickEvent = new MyOnClickEvent();
        binding.ibBack.setOnClickListener(onClickEvent);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_bottom_real_time_recording_to_text;
    }

    @Override
    protected ViewGroup setContentContainer() {
        return binding.contentContainer;
    }

    @Override
    protected View setOutMostContainer() {
        return binding.outMostContainer;
    }

    private void initBlurView() {
        View decorView = activity.getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        Drawable windowBackground = decorView.getBackground();
        // The blur source is the activity's content view at radius 20, and each frame is cleared
        // with the window background.
        binding.blurView.setupWith(rootView, new RenderScriptBlur(activity))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.ib_back) {
                // Hides the keyboard before the panel closes.
                AppUtil.hideKeyboard(binding.getRoot());
                dismiss();
            }
        }
    }
}
