/*
 * Shows a full-screen, dimmed dialog with a small panel of actions for one AI output message:
 * retry, select text, copy, collect, voice, share, like and dislike. The Builder collects labels,
 * callbacks, sizes and state flags. build() fills any empty label from string resources before the
 * constructor runs initView. initView inflates the layout, hides the extra rows in privacy mode,
 * binds the labels, icon states and click handlers, and then sizes the window and the panel. The
 * only part that can change after construction is the voice icon, through updateVoiceActionState.
 * Each other click closes the dialog and then runs its callback.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

public class CalmevikAiLongClickOutputDialog extends Dialog {

    private static final String TAG = "CalmevikAiLongClickOutputDialog";

    private final Builder builder;
    private View dismissLayer;
    private FrameLayout panelLayout;
    private TextView retryActionView;
    private TextView selectTextActionView;
    private TextView copyActionView;
    private TextView collectActionView;
    private TextView voiceActionView;
    private ImageView voiceActionIconView;
    private TextView shareActionView;
    private TextView likeActionView;
    private TextView dislikeActionView;
    private View viewDivider;


    /**
     * The constructor builds and binds the whole view at once, so every Builder value must be set
     * before build(); later changes to the Builder have no effect on this instance.
     */
    private CalmevikAiLongClickOutputDialog(Context context, Builder builder) {
        super(context, 2132082721);
        this.builder = builder;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calmevik_ai_long_click_output, null, false);
        setContentView(contentView);
        dismissLayer = contentView.findViewById(R.id.v_dismiss_layer);
        panelLayout = contentView.findViewById(R.id.fl_dialog_panel);
        retryActionView = contentView.findViewById(R.id.tv_action_retry);
        selectTextActionView = contentView.findViewById(R.id.tv_action_select_text);
        copyActionView = contentView.findViewById(R.id.tv_action_copy);
        collectActionView = contentView.findViewById(R.id.tv_action_collect);
        voiceActionView = contentView.findViewById(R.id.tv_action_voice);
        voiceActionIconView = contentView.findViewById(R.id.iv_action_voice);
        shareActionView = contentView.findViewById(R.id.tv_action_share);
        likeActionView = contentView.findViewById(R.id.tv_action_like);
        dislikeActionView = contentView.findViewById(R.id.tv_action_dislike);
        viewDivider = contentView.findViewById(R.id.view_divider_line);

        // Privacy mode hides the select-text, collect, voice and share rows, the
        // layout_action_select row and the divider, which leaves retry, copy, like and dislike on
        // screen. The hidden rows still get listeners in bindContent, but GONE views cannot be
        // clicked. setupPanelSize also gives this mode its own fixed height.
        if (builder.isPrivacyMode) {
            View layoutActionSelectText = contentView.findViewById(R.id.layout_action_select_text);
            View layoutActionCollect = contentView.findViewById(R.id.layout_action_collect);
            View layoutActionVoice = contentView.findViewById(R.id.layout_action_voice);
            View layoutActionShare = contentView.findViewById(R.id.layout_action_share);
            View layoutActionSelect = contentView.findViewById(R.id.layout_action_select);


            layoutActionSelectText.setVisibility(View.GONE);
            layoutActionCollect.setVisibility(View.GONE);
            layoutActionVoice.setVisibility(View.GONE);
            layoutActionShare.setVisibility(View.GONE);
            layoutActionSelect.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);

        }

        // One flag controls the back key, outside touches and the mask click in bindMaskDismiss,
        // so these three ways of closing the dialog stay in step.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);

        // The order matters: bindContent and setupPanelSize use the views found above, and
        // setupWindow needs the window that exists once setContentView has run.
        bindContent();
        bindMaskDismiss(contentView);
        setupWindow();
        setupPanelSize();
    }

    private void bindContent() {
        retryActionView.setText(builder.retryText);
        selectTextActionView.setText(builder.selectText);
        copyActionView.setText(builder.copyText);
        collectActionView.setText(builder.collectText);
        voiceActionView.setText(builder.voiceText);
        shareActionView.setText(builder.shareText);
        likeActionView.setText(builder.likeText);
        dislikeActionView.setText(builder.dislikeText);
        // The voice icon starts from the Builder's voiceReading flag. A caller keeps it current
        // through the public method below.
        updateVoiceActionState(builder.voiceReading);

        // 点赞
        findViewById(R.id.iv_result_like_nor).setVisibility(builder.feedback == 1 ? View.GONE : View.VISIBLE);
        // A feedback of 1 shows the selected like icon and 2 shows the selected dislike icon. Any
        // other value, including the default 0, leaves both on their normal icons, so at most one
        // pair appears selected.
        findViewById(R.id.iv_result_like_sel).setVisibility(builder.feedback == 1 ? View.VISIBLE : View.GONE);
        // 点踩
        findViewById(R.id.iv_result_dislike_nor).setVisibility(builder.feedback == 2 ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_result_dislike_sel).setVisibility(builder.feedback == 2 ? View.VISIBLE : View.GONE);


        AppCompatImageView ivActionCollect = findViewById(R.id.iv_action_collect);
        // The collect icon tint is picked from one of two color resources by the collected flag.
        // The unselected color is the same resource the voice icon uses when it is idle.
        ivActionCollect.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ivActionCollect.getContext(), builder.collected ? 2131100888 : 2131100945)));


        // The second argument is used only in the click log. It always comes from the resource
        // string, so custom labels set on the Builder do not change what is logged.
        bindActionClick(R.id.layout_action_retry, getContext().getString(R.string.aiChat_model_17), builder.onRetryClick, true);
        bindActionClick(R.id.layout_action_select_text, getContext().getString(R.string.aiChat_model_18), builder.onSelectTextClick, true);
        bindActionClick(R.id.layout_action_copy, getContext().getString(R.string.aiChat_model_19), builder.onCopyClick, true);
        bindActionClick(R.id.layout_action_collect, getContext().getString(R.string.aiChat_model_20), builder.onCollectClick, true);
        // Voice is the only action that leaves the dialog open, so the caller can flip its icon
        // with updateVoiceActionState while the panel is still visible.
        bindActionClick(R.id.layout_action_voice, getContext().getString(R.string.aiChat_model_21), builder.onVoiceClick, false);
        bindActionClick(R.id.layout_action_share, getContext().getString(R.string.aiChat_model_22), builder.onShareClick, true);
        bindActionClick(R.id.layout_action_like, getContext().getString(R.string.aiChat_model_14), builder.onLikeClick, true);
        bindActionClick(R.id.layout_action_dislike, getContext().getString(R.string.aiChat_model_15), builder.onDislikeClick, true);
    }

    /**
     * Public so the caller can reflect play or stop after a voice click. While reading, it shows
     * the start icon, marks the view selected and tints it a fixed blue. Otherwise it shows the
     * volume icon with the color-resource tint.
     */
    public void updateVoiceActionState(boolean voiceReading) {
        // Returns early if the icon view was not found in the layout, so a layout without it does
        // not crash here.
        if (voiceActionIconView == null) {
            return;
        }
        voiceActionIconView.setImageResource(voiceReading ? R.drawable.ic_calmevik_ai_start : R.drawable.ic_calmevik_ai_robot_result_vol);
        voiceActionIconView.setSelected(voiceReading);
        voiceActionIconView.setImageTintList(ColorStateList.valueOf(voiceReading ? Color.parseColor("#0088ff") : ContextCompat.getColor(getContext(), 2131100945)));
    }

    /**
     * A missing view id is skipped silently, so a layout that leaves out a row only loses that
     * action.
     */
    private void bindActionClick(int viewId, String actionName, Runnable action, boolean dismissAfterClick) {
        View view = findViewById(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("Calmevik AI 输出长按弹窗点击：" + actionName);
                if (dismissAfterClick) {
                    // The dialog is dismissed before the callback runs, so the callback sees this
                    // dialog already closed.
                    dismiss();
                }
                // A null callback is allowed; the click then only logs and, where set, closes the
                // dialog.
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    private void bindMaskDismiss(View contentView) {
        // Falls back to the root view if the layout has no dismiss layer, so taps outside the
        // panel still reach this handler.
        View targetLayer = dismissLayer != null ? dismissLayer : contentView;
        targetLayer.setOnClickListener(v -> {
            // The flag is checked at click time, so a non-cancelable dialog ignores mask taps and
            // can only close through an action.
            if (!builder.cancelable) {
                return;
            }
            LogUtil.d("CalmevikAiLongClickOutputDialog 点击输出长按弹窗蒙层，关闭弹窗");
            dismiss();
        });
        if (panelLayout != null) {
            // Swallow clicks on the panel so they don't reach the dismiss layer
            panelLayout.setOnClickListener(v -> {
            });
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The transparent background and full-screen size let the dismiss layer cover the whole
        // screen behind the panel, with the dim at 0.74.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.74f);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void setupPanelSize() {
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        params.width = resolveWidth(builder.panelWidthDp, builder.horizontalMarginDp);
        // The setter takes an int, so null only arises if the field is reset. Zero or a negative
        // height falls back to WRAP_CONTENT. With the default of 330 the panel has a fixed height.
        if (builder.panelHeightDp != null && builder.panelHeightDp > 0) {
            params.height = AppUtil.dp2px(getContext(), builder.panelHeightDp);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Privacy mode overrides any height chosen above with a fixed 105 dp, sized for the
        // shorter list of actions.
        if (builder.isPrivacyMode) {
            params.height = AppUtil.dp2px(builder.context, 105);
        }
        panelLayout.setLayoutParams(params);
    }

    /**
     * The width is the smaller of the design width and the screen minus both margins. For example,
     * with a 1080 px screen and 3 px per dp, the defaults give min(585, 1080 − 96) = 585 px. On a
     * 480 px screen the same inputs give min(585, 384) = 384 px.
     */
    private int resolveWidth(int designWidthDp, int horizontalMarginDp) {
        int screenWidth = AppUtil.getScreenSizeWidth(getContext());
        int maxWidth = screenWidth - AppUtil.dp2px(getContext(), horizontalMarginDp * 2f);
        return Math.min(AppUtil.dp2px(getContext(), designWidthDp), maxWidth);
    }

    @Override
    public void show() {
        super.show();
        LogUtil.d("Calmevik AI 输出长按弹窗显示");
    }

    /**
     * Holds every setting until build(). The defaults are cancelable, a 330 dp height, a 195 dp
     * width, 16 dp side margins, no feedback, not collected and not reading.
     */
    public static class Builder {

        private final Context context;
        private String retryText;
        private String selectText;
        private String copyText;
        private String collectText;
        private String voiceText;
        private String shareText;
        private String likeText;
        private String dislikeText;
        private boolean cancelable = true;
        /**
         * This is a boxed Integer so setupPanelSize can treat null the same as a non-positive
         * height.
         */
        private Integer panelHeightDp = 330;
        private int panelWidthDp = 195;
        private int horizontalMarginDp = 16;
        private boolean collected;
        private boolean voiceReading;
        private Runnable onRetryClick;
        private Runnable onSelectTextClick;
        private Runnable onCopyClick;
        private Runnable onCollectClick;
        private Runnable onVoiceClick;
        private Runnable onShareClick;
        private Runnable onLikeClick;
        private Runnable onDislikeClick;
        private boolean isPrivacyMode = false;
        /**
         * Read only by bindContent, where 1 and 2 select the like or dislike icon.
         */
        private int feedback = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCollected(boolean collected) {
            this.collected = collected;
            return this;
        }

        public Builder setPrivacyMode(boolean privacyMode) {
            isPrivacyMode = privacyMode;
            return this;
        }

        public Builder setFeedback(int feedback) {
            this.feedback = feedback;
            return this;
        }

        public Builder setVoiceReading(boolean voiceReading) {
            this.voiceReading = voiceReading;
            return this;
        }

        public Builder setRetryText(String retryText) {
            this.retryText = retryText;
            return this;
        }

        public Builder setSelectText(String selectText) {
            this.selectText = selectText;
            return this;
        }

        public Builder setCopyText(String copyText) {
            this.copyText = copyText;
            return this;
        }

        public Builder setCollectText(String collectText) {
            this.collectText = collectText;
            return this;
        }

        public Builder setVoiceText(String voiceText) {
            this.voiceText = voiceText;
            return this;
        }

        public Builder setShareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public Builder setLikeText(String likeText) {
            this.likeText = likeText;
            return this;
        }

        public Builder setDislikeText(String dislikeText) {
            this.dislikeText = dislikeText;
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

        public Builder setHorizontalMarginDp(int horizontalMarginDp) {
            this.horizontalMarginDp = horizontalMarginDp;
            return this;
        }

        public Builder setOnRetryClick(Runnable onRetryClick) {
            this.onRetryClick = onRetryClick;
            return this;
        }

        public Builder setOnSelectTextClick(Runnable onSelectTextClick) {
            this.onSelectTextClick = onSelectTextClick;
            return this;
        }

        public Builder setOnCopyClick(Runnable onCopyClick) {
            this.onCopyClick = onCopyClick;
            return this;
        }

        public Builder setOnCollectClick(Runnable onCollectClick) {
            this.onCollectClick = onCollectClick;
            return this;
        }

        public Builder setOnVoiceClick(Runnable onVoiceClick) {
            this.onVoiceClick = onVoiceClick;
            return this;
        }

        public Builder setOnShareClick(Runnable onShareClick) {
            this.onShareClick = onShareClick;
            return this;
        }

        public Builder setOnLikeClick(Runnable onLikeClick) {
            this.onLikeClick = onLikeClick;
            return this;
        }

        public Builder setOnDislikeClick(Runnable onDislikeClick) {
            this.onDislikeClick = onDislikeClick;
            return this;
        }

        /**
         * A null or empty label is replaced with the matching resource string, so every action row
         * always shows text. The same strings are used as log names in bindContent.
         */
        public CalmevikAiLongClickOutputDialog build() {
            if (TextUtils.isEmpty(retryText)) {
                retryText = context.getString(R.string.aiChat_model_17);
            }
            if (TextUtils.isEmpty(selectText)) {
                selectText = context.getString(R.string.aiChat_model_18);
            }
            if (TextUtils.isEmpty(copyText)) {
                copyText = context.getString(R.string.aiChat_model_19);
            }
            if (TextUtils.isEmpty(collectText)) {
                collectText = context.getString(R.string.aiChat_model_20);
            }
            if (TextUtils.isEmpty(voiceText)) {
                voiceText = context.getString(R.string.aiChat_model_21);
            }
            if (TextUtils.isEmpty(shareText)) {
                shareText = context.getString(R.string.aiChat_model_22);
            }
            if (TextUtils.isEmpty(likeText)) {
                likeText = context.getString(R.string.aiChat_model_14);
            }
            if (TextUtils.isEmpty(dislikeText)) {
                dislikeText = context.getString(R.string.aiChat_model_15);
            }
            return new CalmevikAiLongClickOutputDialog(context, this);
        }
    }
}
