/*
 * Shows a bottom sheet with two export choices, Word and PDF. A tap logs, closes the sheet, then
 * calls the matching listener method if one is set. The option views are looked up with null
 * checks, so a layout missing one of them simply has no handler for it.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.LogUtil;

public class ShareFileDialog extends AppV2BaseBottomDialog {

    private static final String TAG = "ShareFileDialog";

    private OnShareFileTypeClickListener onShareFileTypeClickListener;

    public interface OnShareFileTypeClickListener {
        void onWordClick();

        void onPdfClick();
    }

    public ShareFileDialog(@NonNull Activity context, @Nullable String subtitle) {
        super(context, R.layout.dialog_share_file, R.id.v_share_scrim, "导出文件弹窗");
        // Padding is applied to the whole root here, before the option views are bound.
        setPaddingBottom(getRootContentView());
        bindViews();
    }

    /**
     * Read at tap time, so setting it after construction works; with null, taps only close the
     * sheet.
     */
    public void setOnShareFileTypeClickListener(@Nullable OnShareFileTypeClickListener listener) {
        this.onShareFileTypeClickListener = listener;
    }

    private void bindViews() {
        View wordView = getRootContentView().findViewById(R.id.layout_share_word);
        View pdfView = getRootContentView().findViewById(R.id.layout_share_pdf);
        if (wordView != null) {
            wordView.setOnClickListener(v -> {
                LogUtil.d("ShareFileDialogtest==>CalmevikAi：点击导出Word");
                dismiss();
                if (onShareFileTypeClickListener != null) {
                    onShareFileTypeClickListener.onWordClick();
                }
            });
        }
        if (pdfView != null) {
            pdfView.setOnClickListener(v -> {
                LogUtil.d("ShareFileDialogtest==>CalmevikAi：点击导出PDF");
                dismiss();
                if (onShareFileTypeClickListener != null) {
                    onShareFileTypeClickListener.onPdfClick();
                }
            });
        }
    }
}
