/*
 * Shows a centered, dimmed dialog with an icon, a title, the message text in a read-only but
 * selectable field, and cancel and confirm buttons. The Builder stores the text, an optional
 * fragment to preselect, labels, sizes and callbacks, and build() fills in any empty labels. After
 * show(), a posted task focuses the field and selects the preselected fragment, or the whole text.
 * Confirm reads the current selection, closes the dialog and passes the trimmed text to
 * OnPositiveClickListener. dismiss() always hides the keyboard first.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

public class CalmevikAiLongClickSelectTextDialog extends Dialog {

    private static final String TAG = "CalmevikAiLongClickSelectTextDialog";

    private final Builder builder;
    private FrameLayout panelLayout;
    private AppCompatImageView mainIconView;
    private TextView titleView;
    private AppCompatEditText selectTextView;
    private TextView negativeView;
    private TextView positiveView;

    /**
     * All views are bound in the constructor, so the Builder must be complete before build(). The
     * initial selection is not set here; show() applies it later.
     */
    private CalmevikAiLongClickSelectTextDialog(Context context, Builder builder) {
        super(context, 2132082721);
        this.builder = builder;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calmevik_ai_long_click_select_text, null, false);
        setContentView(contentView);

        panelLayout = contentView.findViewById(R.id.fl_dialog_panel);
        mainIconView = contentView.findViewById(R.id.iv_main_icon);
        titleView = contentView.findViewById(R.id.tv_title);
        selectTextView = contentView.findViewById(R.id.et_select_text);
        negativeView = contentView.findViewById(R.id.tv_negative);
        positiveView = contentView.findViewById(R.id.tv_positive);

        // Outside touches cancel only when cancelable. setupWindow wraps the window to the panel,
        // so touches beyond the panel count as outside.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);

        bindContent();
        setupWindow();
        setupPanelSize();
    }

    private void bindContent() {
        mainIconView.setImageResource(builder.mainIconRes);
        titleView.setText(builder.title);
        // contentText is never null here because build() turns null or empty into an empty string.
        selectTextView.setText(builder.contentText);
        // Read-only but selectable text
        selectTextView.setTextIsSelectable(true);
        selectTextView.setLongClickable(true);
        // With no key listener typing does nothing. The focusable flags below still let
        // requestFocus in show() take focus so selection handles can appear.
        selectTextView.setKeyListener(null);
        selectTextView.setCursorVisible(false);
        selectTextView.setFocusable(true);
        selectTextView.setFocusableInTouchMode(true);
        // Keeps the soft keyboard from opening when the field takes focus in show().
        selectTextView.setShowSoftInputOnFocus(false);

        negativeView.setText(builder.negativeText);
        positiveView.setText(builder.positiveText);

        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("CalmevikAiLongClickSelectTextDialogtest==>CalmevikAi：选中文本弹窗点击取消");
                // Cancel closes first and then runs the optional callback. No text is passed.
                dismiss();
                if (builder.onNegativeClick != null) {
                    builder.onNegativeClick.run();
                }
            }
        });
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read before dismiss() runs, while the field still holds it.
                String selectedText = getSelectedText();
                LogUtil.d("CalmevikAiLongClickSelectTextDialogtest==>CalmevikAi：选中文本弹窗点击复制，selectedLength=" + (selectedText == null ? 0 : selectedText.length()));
                dismiss();
                if (builder.onPositiveClick != null) {
                    builder.onPositiveClick.onConfirm(selectedText);
                }
            }
        });
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Unlike a full-screen mask, the window wraps its content, so the system's outside-touch
        // handling decides cancellation. The dim is 0.54.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.54f);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void setupPanelSize() {
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        params.width = resolvePanelWidth(builder.panelWidthDp, builder.panelHorizontalMarginDp);
        // A non-positive height falls back to WRAP_CONTENT. The default of 380 dp gives a fixed
        // height.
        if (builder.panelHeightDp != null && builder.panelHeightDp > 0) {
            params.height = AppUtil.dp2px(getContext(), builder.panelHeightDp);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        panelLayout.setLayoutParams(params);
    }

    /**
     * The width is the smaller of the requested width and the screen minus both margins. For
     * example, with 3 px per dp and a 1080 px screen, the defaults give min(1008, 1080 − 162) =
     * 918 px.
     */
    private int resolvePanelWidth(int panelWidthDp, int horizontalMarginDp) {
        int screenWidth = AppUtil.getScreenSizeWidth(getContext());
        int maxWidth = screenWidth - AppUtil.dp2px(getContext(), horizontalMarginDp * 2f);
        return Math.min(AppUtil.dp2px(getContext(), panelWidthDp), maxWidth);
    }

    /**
     * Returns "" when there is no field or no text. Otherwise it returns the selected range,
     * trimmed, or the whole text trimmed when nothing usable is selected.
     */
    private String getSelectedText() {
        if (selectTextView == null || selectTextView.getText() == null) {
            return "";
        }
        CharSequence text = selectTextView.getText();
        if (text instanceof Spannable) {
            // Both ends are -1 when there is no selection. A drag can also leave start after end,
            // so min and max put them in order. For example, start 8 and end 3 give subSequence(3,
            // 8).
            int start = Selection.getSelectionStart(text);
            int end = Selection.getSelectionEnd(text);
            if (start >= 0 && end >= 0) {
                int selectionStart = Math.min(start, end);
                int selectionEnd = Math.max(start, end);
                // An empty range (start == end) falls through to the whole text, so confirm never
                // returns just a caret position.
                if (selectionEnd > selectionStart && selectionEnd <= text.length()) {
                    return text.subSequence(selectionStart, selectionEnd).toString().trim();
                }
            }
        }
        // No selection: fall back to the whole text
        return text.toString().trim();
    }

    /**
     * Selects preselectedText where it first appears in contentText. If it is empty or not found,
     * the whole text is selected. For example, content "hello world" with preselected "world"
     * gives the range 6 to 11, and "xyz" gives 0 to 11.
     */
    private void applyInitialSelection() {
        if (selectTextView == null || selectTextView.getText() == null) {
            return;
        }
        // Empty content has nothing to select. build() makes a null content empty, so this also
        // covers content that was never set.
        if (TextUtils.isEmpty(builder.contentText)) {
            return;
        }

        int selectionStart = 0;
        int selectionEnd = builder.contentText.length();
        if (!TextUtils.isEmpty(builder.preselectedText)) {
            int startIndex = builder.contentText.indexOf(builder.preselectedText);
            if (startIndex >= 0) {
                selectionStart = startIndex;
                selectionEnd = Math.min(builder.contentText.length(), startIndex + builder.preselectedText.length());
            }
        }
        // This guard resets to the full range whenever the computed range is empty, so
        // setSelection never gets a backwards or empty range.
        if (selectionEnd <= selectionStart) {
            selectionStart = 0;
            selectionEnd = builder.contentText.length();
        }

        // setSelection can throw if the indices pass the field's current text length. A failure is
        // only logged, and the field keeps its default selection.
        try {
            selectTextView.setSelection(selectionStart, selectionEnd);
            LogUtil.d("CalmevikAiLongClickSelectTextDialogtest==>CalmevikAi：已预选输出文本片段，selectionStart=" + selectionStart + "，selectionEnd=" + selectionEnd + "，contentLength=" + builder.contentText.length());
        } catch (Exception e) {
            LogUtil.d("CalmevikAiLongClickSelectTextDialogtest==>CalmevikAi：预选输出文本片段失败，error=" + e.getMessage());
        }
    }

    @Override
    public void show() {
        super.show();
        // Focus and selection are posted so they run after show() has attached the view. The focus
        // comes first so the selection highlight shows in a focused field.
        selectTextView.post(new Runnable() {
            @Override
            public void run() {
                selectTextView.requestFocus();
                applyInitialSelection();
            }
        });
        LogUtil.d("CalmevikAiLongClickSelectTextDialogtest==>CalmevikAi：选中文本弹窗显示");
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the field is still attached. Both buttons and any cancel
        // path go through here.
        AppUtil.hideKeyboard(selectTextView);
        super.dismiss();
    }

    /**
     * Receives the trimmed selection, or the whole trimmed text, when the user confirms. It can be
     * "" only when the content is empty or blank.
     */
    public interface OnPositiveClickListener {
        void onConfirm(String selectedText);
    }

    /**
     * The defaults are cancelable, a 380 dp height, a 336 dp width, 27 dp side margins and the
     * select-text icon. No preselection means the whole text is selected.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String contentText;
        private String preselectedText;
        private String negativeText;
        private String positiveText;
        private boolean cancelable = true;
        private Integer panelHeightDp = 380;
        private int panelWidthDp = 336;
        private int panelHorizontalMarginDp = 27;
        private Runnable onNegativeClick;
        private OnPositiveClickListener onPositiveClick;
        private int mainIconRes = R.drawable.ic_calmevik_ai_long_click_select_text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setPreselectedText(String preselectedText) {
            this.preselectedText = preselectedText;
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

        public Builder setMainIconRes(int mainIconRes) {
            this.mainIconRes = mainIconRes;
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

        public Builder setPanelWidthDp(int panelWidthDp) {
            this.panelWidthDp = panelWidthDp;
            return this;
        }

        public Builder setPanelHorizontalMarginDp(int panelHorizontalMarginDp) {
            this.panelHorizontalMarginDp = panelHorizontalMarginDp;
            return this;
        }

        public Builder setOnNegativeClick(Runnable onNegativeClick) {
            this.onNegativeClick = onNegativeClick;
            return this;
        }

        public Builder setOnPositiveClick(OnPositiveClickListener onPositiveClick) {
            this.onPositiveClick = onPositiveClick;
            return this;
        }

        /**
         * Empty title and button labels get resource strings, and null content becomes "" so the
         * view and the selection code never see null. preselectedText is left as given.
         */
        public CalmevikAiLongClickSelectTextDialog build() {
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.aiChat_model_18);
            }
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = context.getString(R.string.aiChat_model_224);
            }
            if (TextUtils.isEmpty(negativeText)) {
                negativeText = context.getString(R.string.aiChat_model_110);
            }
            if (TextUtils.isEmpty(contentText)) {
                contentText = "";
            }
            return new CalmevikAiLongClickSelectTextDialog(context, this);
        }
    }


}
