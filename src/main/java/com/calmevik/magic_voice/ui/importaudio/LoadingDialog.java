package com.calmevik.magic_voice.ui.importaudio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.calmevik.magic_voice.databinding.DialogLoadingBinding;

/**
 * Loading indicator with a line of progress text, shown while a file is being prepared. Whether it
 * can be cancelled is left to the caller.
 */
public class LoadingDialog extends Dialog {
    private DialogLoadingBinding binding;
    /**
     * Kept so that text set before the dialog is first shown appears once the view exists.
     */
    private String progressText;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvProgress.setText(progressText);
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        if (binding != null) {
            binding.tvProgress.setText(progressText);
        }
    }
}
