/*
 * Bottom sheet dialog whose content is inflated and bound in onCreate. The close and OK icons
 * share one click handler, which dismisses the dialog. A volume value and an OnVolumeSetListener
 * can be stored on it through setters before it is shown.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogVolumeSetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;

public class VolumeSetDialog extends BottomSheetDialog {
    private DialogVolumeSetBinding binding;
    private int volume;

    public void setVolume(int volume) {
        this.volume = volume;
    }

    private OnVolumeSetListener onVolumeSetListener;

    public VolumeSetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, and setContentView then attaches it to the sheet.
        binding = DialogVolumeSetBinding.bind(getLayoutInflater().inflate(R.layout.dialog_volume_set, null));
        setContentView(binding.getRoot());

        initData();

        // Both icons use the same OnClickEvent instance, and singleClick tells them apart by view
        // id.
        binding.ivDismiss.setOnClickListener(onClickEvent);

        binding.ivOk.setOnClickListener(onClickEvent);
    }

    public void setOnVolumeSetListener(OnVolumeSetListener onVolumeSetListener) {
        this.onVolumeSetListener = onVolumeSetListener;
    }

    private void initData() {

    }

    /**
     * As a field initializer this runs during construction, so the handler already exists when
     * onCreate attaches it to the icons.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_dismiss) {
                dismiss();
            } else if (id == R.id.iv_ok) {
                dismiss();

            }
        }
    };

    /**
     * Callback that takes an int volume. It is package-private, so only types in this package can
     * implement it.
     */
    interface OnVolumeSetListener {
        void onVolumeSet(int volume);
    }
}
