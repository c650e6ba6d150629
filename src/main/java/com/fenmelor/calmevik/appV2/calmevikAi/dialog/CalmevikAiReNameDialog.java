/*
 * Shows a centered rename dialog with a title, one text field and two buttons, all set up through
 * the nested Builder. build() fills in default strings, then the private constructor inflates the
 * layout and copies the builder's settings into the views, the window and the panel size. The text
 * field carries a filter that caps input by weight, where code points in the listed ranges count
 * twice. show() sets the keyboard mode and focuses the field, and each close goes through
 * dismiss(), which hides the keyboard first. The confirm button hands the trimmed text to its
 * listener after the dialog closes.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

public class CalmevikAiReNameDialog extends Dialog {
    /**
     * The builder is kept, not copied. Texts and sizes are read once at construction, but
     * autoShowKeyboard and both callbacks are read later, so Builder setters called after build()
     * still change them.
     */
    private final Builder builder;

    private FrameLayout panelLayout;
    private TextView titleView;
    private AppCompatEditText nameEditView;
    private TextView negativeView;
    private TextView positiveView;

    private CalmevikAiReNameDialog(@NonNull Context context, @NonNull Builder builder) {
        super(context, 2132082721);
        this.builder = builder;
        // Building the views here means the layout exists as soon as build() returns, before
        // show() is called.
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calmevik_ai_rename, null, false);
        setContentView(contentView);

        panelLayout = contentView.findViewById(R.id.fl_dialog_panel);
        titleView = contentView.findViewById(R.id.tv_title);
        nameEditView = contentView.findViewById(R.id.et_name);
        negativeView = contentView.findViewById(R.id.tv_negative);
        positiveView = contentView.findViewById(R.id.tv_positive);

        // One flag drives both the back key and touches outside the panel. Either cancel path ends
        // in dismiss(), so the keyboard is hidden too.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);

        // Sizing runs last, after the content is bound; setupPanelSize rewrites the layout params
        // of the panel found above.
        bindContent();
        setupWindow();
        setupPanelSize();
    }

    private void bindContent() {
        // The title row is hidden when the title is null or empty.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        titleView.setText(builder.title);
        nameEditView.setHint(builder.hint);
        // The preset text is set before the filter is installed, so a preset over the limit is
        // kept whole; the filter only weighs later edits.
        nameEditView.setText(builder.inputText);
        nameEditView.setFilters(new InputFilter[]{new ChineseLengthFilter(builder.maxInputLength)});
        // Puts the cursor after the preset text so typing appends to it.
        if (nameEditView.getText() != null) {
            nameEditView.setSelection(nameEditView.getText().length());
        }

        negativeView.setText(builder.negativeText);
        positiveView.setText(builder.positiveText);

        // Closes first, so the keyboard is already gone when the callback runs.
        negativeView.setOnClickListener(v -> {
            LogUtil.d("Calmevik AI 重命名弹窗点击取消");
            dismiss();
            if (builder.onNegativeClick != null) {
                builder.onNegativeClick.run();
            }
        });

        positiveView.setOnClickListener(v -> {
            // Read before dismiss(). The value is trimmed, so the listener can receive an empty
            // string when the field is blank or holds only spaces.
            String inputText = getInputText();
            LogUtil.d("Calmevik AI 重命名弹窗点击确认，输入内容：" + inputText);
            dismiss();
            if (builder.onPositiveClick != null) {
                builder.onPositiveClick.onConfirm(inputText);
            }
        });
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Clears the default window background so only the panel is drawn, over a 0.54 dim of the
        // screen behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.54F);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window only wraps its content; the actual width comes from setupPanelSize.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Resizes the window so the panel stays above the keyboard. show() sets the keyboard
        // state from autoShowKeyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setupPanelSize() {
        ViewGroup.LayoutParams layoutParams = panelLayout.getLayoutParams();
        layoutParams.width = resolvePanelWidth(builder.panelWidthDp, builder.panelHorizontalMarginDp);
        // A null, zero or negative height falls back to wrap content. The setter takes an int, so
        // null cannot come from it, and the default is 235 dp.
        if (builder.panelHeightDp != null && builder.panelHeightDp > 0) {
            layoutParams.height = AppUtil.dp2px(getContext(), builder.panelHeightDp);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        panelLayout.setLayoutParams(layoutParams);
    }

    /**
     * Uses the requested width, capped at the screen width minus a margin on each side. If dp2px
     * gives 3 px per dp on a 1080 px screen, the margin is 27 × 2 = 54 dp = 162 px and the cap is
     * 918 px. The request of 336 dp = 1008 px exceeds that, so the panel is 918 px wide.
     */
    private int resolvePanelWidth(int panelWidthDp, int horizontalMarginDp) {
        int screenWidth = AppUtil.getScreenSizeWidth(getContext());
        int margin = AppUtil.dp2px(getContext(), horizontalMarginDp * 2F);
        int maxWidth = screenWidth - margin;
        return Math.min(AppUtil.dp2px(getContext(), panelWidthDp), maxWidth);
    }

    private String getInputText() {
        Editable editable = nameEditView.getText();
        // Null-safe and trimmed, so leading and trailing spaces never reach the listener.
        return editable == null ? "" : editable.toString().trim();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // Set before super.show() so the window opens with the right keyboard state. When
            // autoShowKeyboard is false, this replaces the ALWAYS_VISIBLE mode set in setupWindow.
            window.setSoftInputMode((builder.autoShowKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.show();
        // Posted so focus, cursor and keyboard are requested on a later pass of the message queue,
        // after show() has attached the window.
        nameEditView.post(() -> {
            nameEditView.requestFocus();
            if (nameEditView.getText() != null) {
                nameEditView.setSelection(nameEditView.getText().length());
            }
            if (builder.autoShowKeyboard) {
                AppUtil.showKeyboard(nameEditView);
            }
        });
        LogUtil.d("Calmevik AI 重命名弹窗显示");
    }

    @Override
    public void dismiss() {
        // Runs for both buttons and for cancels, hiding the keyboard before the window goes away.
        AppUtil.hideKeyboard(nameEditView);
        super.dismiss();
    }

    /**
     * Receives the trimmed field text when the confirm button is tapped.
     */
    public interface OnRenameConfirmListener {
        void onConfirm(@NonNull String inputText);
    }

    /**
     * Collects settings, and each setter returns the builder for chaining. build() substitutes
     * string resources for any empty title, hint or button text.
     */
    public static class Builder {
        private String hint;
        private String inputText;
        private final Context context;
        private String title;
        private String negativeText;
        private String positiveText;
        private boolean cancelable = true;
        /**
         * Boxed; setupPanelSize treats null, zero or negative as wrap content. The defaults give a
         * 336 × 235 dp panel with 27 dp side margins.
         */
        private Integer panelHeightDp = 235;
        private int panelWidthDp = 336;
        private int panelHorizontalMarginDp = 27;
        /**
         * Counted in weighted units by ChineseLengthFilter: code points in its ranges weigh 2 and
         * others 1, so 20 fits 10 in-range characters or 20 others.
         */
        private int maxInputLength = 20;
        private boolean autoShowKeyboard = true;
        private Runnable onNegativeClick;
        private OnRenameConfirmListener onPositiveClick;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setInputText(@Nullable String inputText) {
            this.inputText = inputText;
            return this;
        }

        @NonNull
        public Builder setHint(@Nullable String hint) {
            this.hint = hint;
            return this;
        }

        @NonNull
        public Builder setNegativeText(@Nullable String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @NonNull
        public Builder setPositiveText(@Nullable String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @NonNull
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @NonNull
        public Builder setPanelHeightDp(int panelHeightDp) {
            this.panelHeightDp = panelHeightDp;
            return this;
        }

        @NonNull
        public Builder setPanelWidthDp(int panelWidthDp) {
            this.panelWidthDp = panelWidthDp;
            return this;
        }

        @NonNull
        public Builder setPanelHorizontalMarginDp(int panelHorizontalMarginDp) {
            this.panelHorizontalMarginDp = panelHorizontalMarginDp;
            return this;
        }

        @NonNull
        public Builder setMaxInputLength(int maxInputLength) {
            this.maxInputLength = maxInputLength;
            return this;
        }

        @NonNull
        public Builder setAutoShowKeyboard(boolean autoShowKeyboard) {
            this.autoShowKeyboard = autoShowKeyboard;
            return this;
        }

        @NonNull
        public Builder setOnNegativeClick(@Nullable Runnable onNegativeClick) {
            this.onNegativeClick = onNegativeClick;
            return this;
        }

        @NonNull
        public Builder setOnPositiveClick(@Nullable OnRenameConfirmListener onPositiveClick) {
            this.onPositiveClick = onPositiveClick;
            return this;
        }

        @NonNull
        public CalmevikAiReNameDialog build() {
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.aiChat_model_109);
            }
            if (TextUtils.isEmpty(hint)) {
                hint = context.getString(R.string.calmevik_ai_rename_hint);
            }
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = context.getString(R.string.aiChat_model_155);
            }
            if (TextUtils.isEmpty(negativeText)) {
                negativeText = context.getString(R.string.aiChat_model_110);
            }
            return new CalmevikAiReNameDialog(context, this);
        }
    }

    /**
     * Caps the field by weight rather than by char count. It steps by code point, so a surrogate
     * pair is weighed once.
     */
    private static class ChineseLengthFilter implements InputFilter {
        private final int maxLength;

        ChineseLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A limit of zero or less rejects every insertion; returning an empty string discards
            // the incoming text.
            if (maxLength <= 0) {
                return "";
            }
            // Weighs the text that will remain: everything before dstart and after dend, since the
            // span between them is being replaced.
            int currentLength = countLength(dest, 0, dstart) + countLength(dest, dend, dest.length());
            int availableLength = maxLength - currentLength;
            if (availableLength <= 0) {
                return "";
            }
            // Returning null accepts the source unchanged.
            if (countLength(source, start, end) <= availableLength) {
                return null;
            }
            // Keeps the longest prefix that fits. Example: with limit 20 and a field holding 9
            // in-range characters (weight 18), 2 units are available. Pasting 'a' then an in-range
            // character takes 'a' (1), then 1 + 2 > 2 stops the loop, so only 'a' is inserted.
            int validLength = 0;
            int index;
            for (index = start; index < end; ) {
                int codePoint = Character.codePointAt(source, index);
                int charCount = Character.charCount(codePoint);
                // A surrogate pair cut off by end is dropped rather than split.
                if (index + charCount > end) {
                    break;
                }
                int charLength = isChinese(codePoint) ? 2 : 1;
                if (validLength + charLength > availableLength) {
                    break;
                }
                validLength += charLength;
                index += charCount;
            }
            return source.subSequence(start, index);
        }

        /**
         * Sums weights over [start, end); an incomplete pair at the end is left uncounted.
         */
        private int countLength(CharSequence text, int start, int end) {
            int result = 0;
            for (int index = start; index < end; ) {
                int codePoint = Character.codePointAt(text, index);
                int charCount = Character.charCount(codePoint);
                if (index + charCount > end) {
                    break;
                }
                result += isChinese(codePoint) ? 2 : 1;
                index += charCount;
            }
            return result;
        }

        /**
         * Test for weight 2; each range is inclusive at both ends.
         */
        private boolean isChinese(int codePoint) {
            return isInRange(codePoint, 0x4E00, 0x9FFF)
                    || isInRange(codePoint, 0x3400, 0x4DBF)
                    || isInRange(codePoint, 0x20000, 0x2A6DF)
                    || isInRange(codePoint, 0x2A700, 0x2B73F)
                    || isInRange(codePoint, 0x2B740, 0x2B81F)
                    || isInRange(codePoint, 0x2B820, 0x2CEAF)
                    || isInRange(codePoint, 0x2CEB0, 0x2EBEF)
                    || isInRange(codePoint, 0xF900, 0xFAFF)
                    || isInRange(codePoint, 0x2F800, 0x2FA1F);
        }

        private boolean isInRange(int codePoint, int start, int end) {
            return codePoint >= start && codePoint <= end;
        }
    }
}
