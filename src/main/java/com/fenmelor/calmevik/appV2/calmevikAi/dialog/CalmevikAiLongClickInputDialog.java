package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenmelor.calmevik.databinding.DialogCalmevikAiLongClickInputBinding;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

/**
 * 输入消息长按弹窗: the question's preview with copy and edit, placed at the touched height of the
 * long-pressed message. Tapping beside the panel closes it.
 */
public class CalmevikAiLongClickInputDialog extends Dialog {

    public interface OnTextActionListener {
        void onAction(String text);
    }

    private final Builder builder;
    private final DialogCalmevikAiLongClickInputBinding binding;

    private CalmevikAiLongClickInputDialog(Context context, Builder builder) {
        super(context, 2132082721);
        this.builder = builder;
        binding = DialogCalmevikAiLongClickInputBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvQuestionPreview.setText(builder.previewText);
        binding.vDismissLayer.setOnClickListener(v -> dismiss());
        binding.flDialogPanel.setOnClickListener(v -> {
        });
        binding.layoutActionCopy.setOnClickListener(v -> {
            dismiss();
            if (builder.onCopyClick != null) {
                builder.onCopyClick.onAction(builder.previewText);
            }
        });
        binding.layoutActionEdit.setOnClickListener(v -> {
            dismiss();
            if (builder.onEditClick != null) {
                builder.onEditClick.onAction(builder.previewText);
            }
        });
        setupWindow();
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.74f);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
        // The panel sits at the touched height, kept inside the screen once its size is known.
        binding.flDialogPanel.post(() -> {
            int screenHeight = binding.getRoot().getHeight();
            int panelHeight = binding.flDialogPanel.getHeight();
            int margin = (int) AppUtil.dp2px(getContext(), 16);
            float top = builder.anchorScreenY - panelHeight / 2f;
            top = Math.max(margin, Math.min(top, screenHeight - panelHeight - margin));
            binding.flDialogPanel.setY(top);
        });
        LogUtil.d("Calmevik AI 输入长按弹窗显示");
    }

    public static class Builder {
        private final Context context;
        private String previewText = "";
        private float anchorScreenY;
        private View anchorView;
        private OnTextActionListener onCopyClick;
        private OnTextActionListener onEditClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPreviewText(String previewText) {
            this.previewText = previewText == null ? "" : previewText;
            return this;
        }

        public Builder setAnchorScreenY(float anchorScreenY) {
            this.anchorScreenY = anchorScreenY;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setOnCopyClick(OnTextActionListener onCopyClick) {
            this.onCopyClick = onCopyClick;
            return this;
        }

        public Builder setOnEditClick(OnTextActionListener onEditClick) {
            this.onEditClick = onEditClick;
            return this;
        }

        public CalmevikAiLongClickInputDialog build() {
            return new CalmevikAiLongClickInputDialog(context, this);
        }
    }
}
