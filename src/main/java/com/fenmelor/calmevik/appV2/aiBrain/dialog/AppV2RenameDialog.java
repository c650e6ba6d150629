/*
 * Shows a centered dialog with an optional title, one text field and two buttons, all configured
 * through Builder. The constructor inflates the layout, binds the Builder's values, then sizes the
 * window and the panel. show focuses the field and may raise the keyboard, and dismiss always
 * hides the keyboard first. Confirming trims the input; when a confirm listener is set, empty
 * input gets a toast and the dialog stays open.
 */
package com.fenmelor.calmevik.appV2.aiBrain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

public class AppV2RenameDialog extends Dialog {

    /**
     * The single source of configuration. It is read during construction and again in show for the
     * keyboard flag.
     */
    private final Builder builder;

    private FrameLayout panelLayout;
    private TextView titleView;
    private AppCompatEditText nameEditView;
    private LinearLayout doubleActionsLayout;
    private TextView negativeView;
    private TextView positiveView;

    private AppV2RenameDialog(@NonNull Context context, Builder builder) {
        super(context, 2132082721);
        this.builder = builder;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.app_v2_dialog_rename, null, false);
        setContentView(contentView);

        panelLayout = contentView.findViewById(R.id.fl_dialog_panel);
        titleView = contentView.findViewById(R.id.tv_title);
        nameEditView = contentView.findViewById(R.id.et_name);

        doubleActionsLayout = contentView.findViewById(R.id.ll_double_actions);
        negativeView = contentView.findViewById(R.id.tv_negative);
        positiveView = contentView.findViewById(R.id.tv_positive);

        // One flag controls both closing by the back key and closing by an outside tap.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);

        // The views must be found before binding, and setupPanelSize depends on panelLayout having
        // been looked up above.
        bindContent();
        setupWindow();
        setupPanelSize();
    }

    private void bindContent() {
        // The title is hidden when it is null or empty, and its space collapses.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        titleView.setText(builder.title);
        nameEditView.setHint(builder.hint);
        nameEditView.setText(builder.inputText);
        // The LengthFilter caps typed text at maxInputLength characters, 40 by default, replacing
        // any filters set in the layout.
        nameEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxInputLength)});
        // Puts the cursor after any prefilled text.
        if (nameEditView.getText() != null) {
            nameEditView.setSelection(nameEditView.getText().length());
        }

        negativeView.setText(builder.negativeText);
        positiveView.setText(builder.positiveText);

        // Dismisses first, so the keyboard is hidden before the negative callback runs.
        negativeView.setOnClickListener(v -> {
            dismiss();
            if (builder.onNegativeClick != null) {
                builder.onNegativeClick.run();
            }
        });

        positiveView.setOnClickListener(v -> {
            String inputName = getInputText();
            LogUtil.d("AppV2 重命名弹窗点击确认，输入内容=" + inputName);
            if (builder.onPositiveClick != null) {
                // Input of three spaces trims to an empty string, shows the toast and returns
                // without dismissing. With no confirm listener, even empty input simply closes the
                // dialog.
                if (TextUtils.isEmpty(inputName)) {
                    ToastUtils.show(getContext().getString(R.string.aiTools_model_110));
                    return;
                }
                builder.onPositiveClick.onConfirm(inputName);
            }
            dismiss();
        });
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims whatever lies behind the dialog to 54 percent.
        window.setDimAmount(0.54f);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // ALWAYS_VISIBLE requests the keyboard when the window gains focus. ADJUST_RESIZE shrinks
        // the window, so the centered panel moves up above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setupPanelSize() {
        ViewGroup.LayoutParams layoutParams = panelLayout.getLayoutParams();
        // With the 235dp default the panel has a fixed height. A null or non-positive value, for
        // example setPanelHeightDp(0), lets it wrap its content.
        if (builder.panelHeightDp != null && builder.panelHeightDp > 0) {
            layoutParams.height = AppUtil.dp2px(getContext(), builder.panelHeightDp);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        panelLayout.setLayoutParams(layoutParams);
    }

    private String getInputText() {
        Editable editable = nameEditView.getText();
        // A null Editable is treated as empty, and surrounding whitespace is removed before the
        // empty check.
        return editable == null ? "" : editable.toString().trim();
    }

    @Override
    public void show() {
        super.show();
        // Posted so that focus, cursor and keyboard requests run after the dialog window is
        // attached.
        nameEditView.post(() -> {
            nameEditView.requestFocus();
            if (nameEditView.getText() != null) {
                nameEditView.setSelection(nameEditView.getText().length());
            }
            if (builder.autoShowKeyboard) {
                AppUtil.showKeyboard(nameEditView);
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the field is still attached, before super.dismiss removes
        // the window.
        AppUtil.hideKeyboard(nameEditView);
        super.dismiss();
    }

    public interface OnRenameConfirmListener {
        void onConfirm(String newName);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String hint;
        private String negativeText;
        private String positiveText;
        private String inputText;
        /**
         * Defaults used when the matching setter is not called: 40 characters, keyboard raised on
         * show, cancelable, and a 235dp panel.
         */
        private int maxInputLength = 40;
        private boolean autoShowKeyboard = true;
        private boolean cancelable = true;
        private Integer panelHeightDp = 235;
        private Runnable onNegativeClick;
        private OnRenameConfirmListener onPositiveClick;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputText(String inputText) {
            this.inputText = inputText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPanelHeightDp(int panelHeightDp) {
            this.panelHeightDp = panelHeightDp;
            return this;
        }

        public Builder setMaxInputLength(int maxInputLength) {
            this.maxInputLength = maxInputLength;
            return this;
        }

        public Builder setAutoShowKeyboard(boolean autoShowKeyboard) {
            this.autoShowKeyboard = autoShowKeyboard;
            return this;
        }

        public Builder setOnNegativeClick(Runnable onNegativeClick) {
            this.onNegativeClick = onNegativeClick;
            return this;
        }

        public Builder setOnPositiveClick(OnRenameConfirmListener onPositiveClick) {
            this.onPositiveClick = onPositiveClick;
            return this;
        }

        public AppV2RenameDialog build() {
            // Empty or null button texts fall back to string resources, so they must be set before
            // build to take effect.
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = context.getString(2132018655);
            }
            if (TextUtils.isEmpty(negativeText)) {
                negativeText = context.getString(2132018656);
            }
            return new AppV2RenameDialog(context, this);
        }
    }
}
