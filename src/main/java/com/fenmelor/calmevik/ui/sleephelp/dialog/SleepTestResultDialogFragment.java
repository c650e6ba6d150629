/*
 * Shows a sleep test result in a full-screen, blurred dialog: the score, a level badge, a
 * description and a suggested music plan with its image. The caller passes a
 * SubmitSleepResult.DataBean through setResult before the view is created. onViewCreated runs
 * init, which makes the dialog cancelable, stretches its window and then fills the views in
 * initView. The exit button dismisses, while continue only reports "onConfirm" to the
 * OnConfirmStringListener and leaves closing to the caller. The activity's screen stays awake from
 * onCreateView until onDestroyView, and every dismissal is passed on to an optional
 * OnDismissListener.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.databinding.DialogSleepTestResultBinding;
import com.fenmelor.calmevik.ui.sleephelp.result.SubmitSleepResult;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmStringListener;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;

import eightbitlab.com.blurview.RenderScriptBlur;

public class SleepTestResultDialogFragment extends DialogFragment {
    private DialogSleepTestResultBinding binding;
    private DialogInterface.OnDismissListener onDismissListener;
    public OnConfirmStringListener onConfirmStringListener;
    /**
     * Read only in initView and setUIByLevelRank. A value set after the view is built is not
     * shown, and null leaves the text and image views as the layout defines them.
     */
    private SubmitSleepResult.DataBean result;

    public void setResult(SubmitSleepResult.DataBean result) {
        this.result = result;
    }


    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = DialogSleepTestResultBinding.inflate(inflater, container, false);
        // Added to the activity's window and removed in onDestroyView, so the screen stays on only
        // while this dialog's view exists.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * setDismiss and setAttributes need the dialog, which exists by onViewCreated. initView runs
     * last, so the window is set up before content, blur and listeners.
     */
    private void init() {
        setDismiss();
        setAttributes();
        initData();
        initView();
    }

    private void initView() {
        if (result != null) {
            // Joining the score with an empty string makes it text, so setText never takes the
            // number as a string resource id.
            binding.tvSleepReport.setText(result.getTotalScore() + "");
            setUIByLevelRank();
            binding.tvSleepTipsDesc.setText(result.getDescription());
            binding.txtName.setText(result.getAidMusicPlan().getTitle());
            binding.txtDes.setText(result.getAidMusicPlan().getSubTitle());

            GlideUtil.loadImg(binding.getRoot(), result.getAidMusicPlan().getSmallIconUrl(), binding.ivBg);
        }
        // The blur and both button listeners are set even when result is null, so the dialog still
        // opens and closes without data.
        initBlurView();
        binding.btnExit.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismiss();
            }
        });
        // Continue does not dismiss. The listener decides what comes next, and with no listener
        // set, the tap does nothing.
        binding.btnContinue.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (onConfirmStringListener != null) {
                    onConfirmStringListener.onConfirm("onConfirm");
                }
            }
        });
    }

    /**
     * All five badges are hidden first so that at most one shows, then the badge whose number
     * equals levelRank shows levelName. For example, levelRank 3 makes tvSleepLevel3 visible and
     * leaves the other four invisible, while a rank outside 1 to 5 leaves all five hidden.
     * INVISIBLE keeps each badge's space in the layout.
     */
    private void setUIByLevelRank() {
        binding.tvSleepLevel1.setVisibility(View.INVISIBLE);
        binding.tvSleepLevel2.setVisibility(View.INVISIBLE);
        binding.tvSleepLevel3.setVisibility(View.INVISIBLE);
        binding.tvSleepLevel4.setVisibility(View.INVISIBLE);
        binding.tvSleepLevel5.setVisibility(View.INVISIBLE);
        int levelRank = result.getLevelRank();
        switch (levelRank) {
            case 1:
                binding.tvSleepLevel1.setVisibility(View.VISIBLE);
                binding.tvSleepLevel1.setText(result.getLevelName());
                break;
            case 2:
                binding.tvSleepLevel2.setVisibility(View.VISIBLE);
                binding.tvSleepLevel2.setText(result.getLevelName());
                break;
            case 3:
                binding.tvSleepLevel3.setVisibility(View.VISIBLE);
                binding.tvSleepLevel3.setText(result.getLevelName());
                break;
            case 4:
                binding.tvSleepLevel4.setVisibility(View.VISIBLE);
                binding.tvSleepLevel4.setText(result.getLevelName());
                break;
            case 5:
                binding.tvSleepLevel5.setVisibility(View.VISIBLE);
                binding.tvSleepLevel5.setText(result.getLevelName());
                break;
        }
    }

    private void initBlurView() {
        View decorView = requireActivity().getWindow().getDecorView();
//ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
//Set drawable to draw in the beginning of each blurred frame.
//Can be used in case your layout has a lot of transparent space and your content
//gets a too low alpha value after blur is applied.
        Drawable windowBackground = decorView.getBackground();
        binding.blurView.setupWith(rootView, new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);

        // This second blur samples the dialog's own root instead of the activity content, so it
        // blurs this layout itself, using the same window background and radius 20.
        binding.blurView2.setupWith(binding.getRoot(), new RenderScriptBlur(getContext()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);

    }


    private void setDismiss() {
        setCancelable(true);
        requireDialog().setCanceledOnTouchOutside(true);
    }

    private void setAttributes() {
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        // The window fills the screen. Zero dim and a null background leave the blur views as the
        // only backdrop.
        window.setDimAmount(0.0f);
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);
    }

    public void showDialog(FragmentActivity activity) {
        // isAdded stops the same instance from being shown twice, which the FragmentManager would
        // reject for a fragment that is already added.
        if (!isAdded()) {
            show(activity.getSupportFragmentManager(), "SleepTestResultDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        EventBusUtil.unRegister(this);
        super.dismiss();
    }

    public void setOnConfirmStringListener(OnConfirmStringListener confirmStringListener) {
        this.onConfirmStringListener = confirmStringListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    @Override
    public void onDismiss(@NonNull @org.jetbrains.annotations.NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passed on after the fragment's own dismissal handling. This also runs when the dialog is
        // closed by back press or an outside touch, which do not go through dismiss above.
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
    }


}
