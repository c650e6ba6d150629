/*
 * Presents a bottom sheet dialog that hosts caller-supplied content containing a text input. The
 * sheet can be immersive or fit the system bars, and can optionally have a fixed height. Call
 * setText before setSheetContent, because the content's input field copies mText when it is
 * attached and installs a 10000-character limit filter. show() applies the style, padding,
 * soft-input mode and keyboard insets, then focuses the input and opens the keyboard after a short
 * delay. dismiss() clears any insets listener on the sheet panel and hides the keyboard.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Calmevik AI 底部输入弹窗。
 */
public class CalmevikAiInputTextBottomDialog extends AppV2BaseBottomDialog {

    /**
     * 日志标记。
     */
    private static final String TAG = "CalmevikAiInputTextBottomDialog";

    /**
     * 默认样式：holder 在状态栏和导航栏范围之内。
     */
    public static final int STYLE_DEFAULT = 0;

    /**
     * 沉浸式样式：holder 占满全屏，弹窗固定在底部。
     */
    public static final int STYLE_IMMERSIVE = 1;

    /**
     * 弹窗样式。
     *
     * @hide
     */
    @IntDef({STYLE_DEFAULT, STYLE_IMMERSIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogStyle {
    }

    /**
     * 底部 sheet 内容容器。
     */
    private final FrameLayout contentContainer;

    /**
     * 当前实际内容面板。
     */
    private final View sheetPanel;

    /**
     * sheet 面板外层容器，负责控制整个弹窗窗口尺寸。
     */
    private final View sheetPanelContainer;
    private String mText;
    /**
     * This is replaced with a localized string resource each time setSheetContent runs. The toast
     * is shown from the input filter.
     */
    private String CHAT_INPUT_LIMIT_TOAST = "字数超出10000字上限";
    private static final int CHAT_INPUT_MAX_LENGTH = 10000;
    private EditText nameEditView;
    /**
     * 当前弹窗样式。
     */
    private int dialogStyle = STYLE_IMMERSIVE;

    /**
     * 是否启用模糊背景。
     */
    private boolean blurEnabled = true;

    /**
     * The sheet panel's parent is the view whose height setSheetHeightPx controls. It is null when
     * the layout has no panel.
     */
    public CalmevikAiInputTextBottomDialog(Activity context) {
        super(context, R.layout.calmevik_ai_bottom_sheet_dialog,
                R.id.v_scrim, "智友 底部弹窗");
        View root = getRootContentView();
        contentContainer = root.findViewById(R.id.fl_sheet_content);
        sheetPanel = root.findViewById(R.id.fl_sheet_panel);
        sheetPanelContainer = sheetPanel == null ? null : (View) sheetPanel.getParent();
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    @Override
    public void dismiss() {
        if (sheetPanel != null) {
            ViewCompat.setOnApplyWindowInsetsListener(sheetPanel, null);
        }
        AppUtil.hideKeyboard(nameEditView);
        super.dismiss();
    }

    /**
     * 设置弹窗样式。
     *
     * @param style 弹窗样式
     * @return 当前 Dialog 实例
     */
    public CalmevikAiInputTextBottomDialog setDialogStyle(@DialogStyle int style) {
        this.dialogStyle = style;
        return this;
    }

    /**
     * 用布局资源设置底部 sheet 内容。
     *
     * @param layoutId 布局资源 id
     */
    public void setSheetContent(int layoutId) {
        View content = LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, false);
        setSheetContent(content);
    }

    /**
     * 设置底部 sheet 内容。
     *
     * @param view 内容视图
     */
    public void setSheetContent(View view) {
        CHAT_INPUT_LIMIT_TOAST = this.getContext().getString(R.string.aiChat_model_213);
        contentContainer.removeAllViews();
        contentContainer.addView(view);
        nameEditView = view.findViewById(R.id.et_ask_input);
        // The content must contain a view with id et_ask_input. Its text comes from mText as it
        // stands now, so a later setText does not reach the field.
        nameEditView.setText(mText);
        // Each call appends one more filter after whatever filters the field already has.
        installChatInputLengthFilter(nameEditView);
    }

    private void installChatInputLengthFilter(EditText editText) {
        if (editText == null) {
            return;
        }
        InputFilter[] originalFilters = editText.getFilters();
        int originalLength = originalFilters == null ? 0 : originalFilters.length;
        InputFilter[] newFilters = new InputFilter[originalLength + 1];
        if (originalLength > 0) {
            System.arraycopy(originalFilters, 0, newFilters, 0, originalLength);
        }
        newFilters[originalLength] = (source, start, end, dest, dstart, dend) -> {
            // Deletions have an empty source and always pass, so text at the limit can still be
            // shortened.
            if (source == null || start >= end) {
                return null;
            }
            int currentLength = dest.length();
            int replaceLength = dend - dstart;
            // This is the length after the replaced range is removed. For example, 9998 characters
            // with 2 selected gives 9996, leaving room for 4.
            int resultLength = currentLength - replaceLength;
            int remainCount = CHAT_INPUT_MAX_LENGTH - resultLength;

            if (remainCount <= 0) {
                ToastUtils.show(CHAT_INPUT_LIMIT_TOAST);
                LogUtil.d(TAG + "test==>CalmevikAi：底部弹窗输入框字数超限，已拦截继续输入，currentLength=" + currentLength);
                // Returning an empty string rejects the whole insertion. Returning null further
                // down accepts the source unchanged.
                return "";
            }

            int appendLength = end - start;
            if (remainCount >= appendLength) {
                return null;
            }
            ToastUtils.show(CHAT_INPUT_LIMIT_TOAST);
            LogUtil.d(TAG + "test==>CalmevikAi：底部弹窗输入框字数超限，已截断输入，currentLength=" + currentLength
                    + "，appendLength=" + appendLength + "，remainCount=" + remainCount);
            int keepLength = remainCount;
            // remainCount is at least 1 and below appendLength, so at least one character would be
            // kept. If the last kept char is a high surrogate, it is dropped so a surrogate pair
            // is not split; a single emoji with room for 1 then inserts nothing.
            if (Character.isHighSurrogate(source.charAt(start + keepLength - 1))) {
                keepLength--;
            }
            return source.subSequence(start, start + keepLength);
        };
        editText.setFilters(newFilters);
    }

    /**
     * 设置弹窗高度，单位：dp。
     * <p>
     * 传 0 时表示自适应内容高度。
     *
     * @param heightDp 弹窗高度，单位 dp
     */
    public void setSheetHeightDp(int heightDp) {
        // Zero or negative values mean wrap content. Otherwise dp is converted to pixels.
        if (heightDp <= 0) {
            setSheetHeightPx(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        setSheetHeightPx(AppUtil.dp2px(getContext(), heightDp));
    }

    /**
     * 设置弹窗高度，单位：px。
     *
     * @param heightPx 弹窗高度，单位 px
     */
    private void setSheetHeightPx(int heightPx) {
        int targetHeight = heightPx > 0 ? heightPx : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (sheetPanelContainer != null) {
            ViewGroup.LayoutParams containerParams = sheetPanelContainer.getLayoutParams();
            if (containerParams != null) {
                containerParams.height = targetHeight;
                sheetPanelContainer.setLayoutParams(containerParams);
            }
        }

        // A fixed height applies only to the container. Wrap content also resets the inner panel,
        // so the sheet can shrink back to its content.
        if (sheetPanel != null && targetHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewGroup.LayoutParams params = sheetPanel.getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                sheetPanel.setLayoutParams(params);
            }
        }
    }

    @Override
    public void show() {
        // The window exists only after super.show(), so the style, padding, soft-input and insets
        // steps must come after it.
        super.show();
        applyDialogStyle();
        fixBottomPadding();
        setupSoftInputMode();
        setupKeyboardInsets();
        if (nameEditView != null) {
            // After 300ms, the field is made focusable, focused, and its cursor moved to the end
            // before the keyboard is requested.
            nameEditView.postDelayed(() -> {
                if (nameEditView != null) {
                    nameEditView.setFocusable(true);
                    nameEditView.setFocusableInTouchMode(true);
                    nameEditView.requestFocus();
                    if (nameEditView.getText() != null) {
                        nameEditView.setSelection(nameEditView.getText().length());
                    }
                    AppUtil.showKeyboard(nameEditView);
                }
            }, 300);
        }
    }

    private void setupSoftInputMode() {
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void setupKeyboardInsets() {
        if (contentContainer == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(contentContainer, (view, insets) -> {
            int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int navigationBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            // The keyboard height is reduced by the bottom system bar and clamped at 0. For
            // example, ime 900 and bar 120 give 780 of bottom padding, and a hidden keyboard gives
            // 0. The insets are returned unconsumed so children still receive them.
            int keyboardBottom = Math.max(0, imeBottom - navigationBottom);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), keyboardBottom);
            return insets;
        });
    }

    /**
     * 应用弹窗样式。
     */
    private void applyDialogStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Immersive style draws behind the bars and hides them, which a swipe can reveal briefly.
        // Default style fits inside the bars and shows them, and also clears fullscreen.
        if (dialogStyle == STYLE_IMMERSIVE) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            if (insetsController != null) {
                insetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, true);
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            if (insetsController != null) {
                insetsController.show(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
            }
            // 清除可能存在的 FLAG_FULLSCREEN 标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void fixBottomPadding() {
        if (dialogStyle == STYLE_DEFAULT && getRootContentView() != null) {
            // Only in default style is the root's padding reset to zero. It is posted so it runs
            // after show has finished its current work.
            getRootContentView().post(() -> getRootContentView().setPadding(0, 0, 0, 0));
        }
    }
}
