/*
 * Shows a bottom sheet for negative feedback with selectable reason labels, a free-text box and a
 * submit button. setFeedbackReasons loads the reasons into both a local list and the labels view,
 * keeping their positions aligned, because selected positions are later looked up in that list.
 * Submission is allowed when at least one label is selected or the trimmed text has 5 or more
 * characters; otherwise a tip is shown. On submit, the selected items' values and the text go to
 * the listener, and then the sheet closes.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.FeedbackReasonListResult;
import com.donkingliang.labels.LabelsView;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiRobotFeedbackDialog extends AppV2BaseBottomDialog {
    private static final String TAG = "CalmevikAiRobotFeedbackDialog";

    private final LabelsView reasonLabelsView;
    private final EditText suggestionEditView;
    private final TextView submitView;
    private final TextView invalidTipView;
    /**
     * Same order as the labels shown, so a selected label's position indexes this list.
     */
    private final List<FeedbackReasonListResult.ReasonItem> feedbackReasonList = new ArrayList<>();

    private OnSubmitListener onSubmitListener;

    public interface OnSubmitListener {
        void onSubmit(@NonNull List<Integer> reasonValues, @NonNull String suggestion);
    }

    public CalmevikAiRobotFeedbackDialog(@NonNull Activity context) {
        super(context, R.layout.dialog_calmevik_ai_robot_feedback, R.id.v_feedback_scrim, "智友首页点踩反馈弹窗");
        View contentView = getRootContentView();
        reasonLabelsView = contentView.findViewById(R.id.lv_feedback_reason);
        invalidTipView = contentView.findViewById(R.id.tv_feedback_invalid_tip);
        suggestionEditView = contentView.findViewById(R.id.et_feedback_more);
        submitView = contentView.findViewById(R.id.tv_feedback_submit);
        initListener();
        // Sets the disabled look before any reasons arrive.
        updateSubmitState();
    }

    public void setFeedbackReasons(@Nullable List<FeedbackReasonListResult.ReasonItem> reasonList) {
        // Replaces the list rather than appending; a null list leaves no labels.
        feedbackReasonList.clear();
        if (reasonList != null) {
            feedbackReasonList.addAll(reasonList);
        }
        List<String> labels = new ArrayList<>();
        for (FeedbackReasonListResult.ReasonItem item : feedbackReasonList) {
            // A null item still gets an empty label, so positions stay aligned with the list.
            labels.add(item == null ? "" : item.getLabel());
        }
        LogUtil.d("CalmevikAiRobotFeedbackDialogtest==>CalmevikAi：更新点踩理由列表，数量=" + labels.size());
        reasonLabelsView.setLabels(labels);
        updateSubmitState();
    }

    public void setOnSubmitListener(@Nullable OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    private void initListener() {
        // The button look refreshes on label toggles, and the text length is checked again when
        // submit is tapped.
        reasonLabelsView.setOnLabelSelectChangeListener((label, data, isSelect, position) -> updateSubmitState());
        submitView.setOnClickListener(v -> {
            // A refused tap shows the tip; updateSubmitState hides it once submission becomes
            // possible.
            if (!canSubmit()) {
                invalidTipView.setVisibility(View.VISIBLE);
                LogUtil.d("CalmevikAiRobotFeedbackDialogtest==>CalmevikAi：提交失败，未选择点踩理由");
                return;
            }
            String suggestion = getSuggestionText();
            List<Integer> reasonLabel = new ArrayList<>();
            // Each selected position maps back to its reason item. Null items are skipped, so the
            // values list can be shorter than the selection, or empty when only the text
            // qualified.
            for (int i = 0; i < reasonLabelsView.getSelectLabels().size(); i++) {
                FeedbackReasonListResult.ReasonItem item = feedbackReasonList.get(reasonLabelsView.getSelectLabels().get(i));
                if (item != null) {
                    reasonLabel.add(item.getValue());
                }
            }
            LogUtil.d("CalmevikAiRobotFeedbackDialogtest==>CalmevikAi：准备提交点踩反馈，reasonValue=，reasonLabel=" + reasonLabel + "，suggestion=" + suggestion);
            // The listener runs before dismiss(), while the views still hold their values.
            if (onSubmitListener != null) {
                onSubmitListener.onSubmit(reasonLabel, suggestion);
            }
            dismiss();
        });
    }

    private void updateSubmitState() {
        boolean canSubmit = canSubmit();
        submitView.setSelected(canSubmit);
        submitView.setBackgroundResource(canSubmit
                ? R.drawable.bg_calmevik_ai_robot_feedback_submit_enabled
                : R.drawable.bg_calmevik_ai_robot_feedback_submit_disabled);
        if (canSubmit) {
            invalidTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: with no label selected, text "  good  " trims to 4 characters, giving false;
     * "great!" (6 characters) gives true.
     */
    private boolean canSubmit() {
        return (reasonLabelsView != null && !reasonLabelsView.getSelectLabels().isEmpty())
                || getSuggestionText().length() >= 5;
    }

    @NonNull
    private String getSuggestionText() {
        return suggestionEditView.getText() == null ? "" : suggestionEditView.getText().toString().trim();
    }

}
