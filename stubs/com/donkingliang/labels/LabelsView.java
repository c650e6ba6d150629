// Stand-in for LabelsView (com.donkingliang.labels): a working flow layout of label TextViews that
// tracks selection and reports clicks.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels wrap onto new lines when a row is full. The select type comes from the layout attribute
 * selectType (NONE, SINGLE, SINGLE_IRREVOCABLY or MULTI, by name or by 0 to 3); SINGLE is the default.
 */
public class LabelsView extends ViewGroup {
    public static final int SELECT_NONE = 0;
    public static final int SELECT_SINGLE = 1;
    public static final int SELECT_SINGLE_IRREVOCABLY = 2;
    public static final int SELECT_MULTI = 3;

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> labelDatas = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private int selectType = SELECT_SINGLE;
    private final int wordMargin;
    private final int lineMargin;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Margins are fixed at 8dp, and each label's colours, padding and text size are fixed in
        // createLabel; the library reads wordMargin, lineMargin, labelTextColor, labelBackground
        // and similar layout attributes instead.
        wordMargin = dp(8);
        lineMargin = dp(8);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("selectType".equals(attrs.getAttributeName(i))) {
                    selectType = parseSelectType(attrs.getAttributeValue(i));
                }
            }
        }
    }

    private static int parseSelectType(String value) {
        if (value == null) {
            return SELECT_SINGLE;
        }
        switch (value.trim().toUpperCase()) {
            case "NONE":
            case "0":
                return SELECT_NONE;
            case "SINGLE_IRREVOCABLY":
            case "2":
                return SELECT_SINGLE_IRREVOCABLY;
            case "MULTI":
            case "3":
                return SELECT_MULTI;
            default:
                return SELECT_SINGLE;
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    /** Replaces the labels with one TextView per text; the selection is cleared. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        labelDatas.clear();
        selected.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            String text = labels.get(i);
            labelDatas.add(text);
            addView(createLabel(text, i));
        }
        if (selectType == SELECT_SINGLE_IRREVOCABLY && !labels.isEmpty()) {
            setSelected(0, true);
        }
    }

    /** Positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selected);
    }

    /** Data of the selected labels, in the order they were selected. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (int position : selected) {
            datas.add((T) labelDatas.get(position));
        }
        return datas;
    }

    public void clearAllSelect() {
        for (Integer position : new ArrayList<>(selected)) {
            setSelected(position, false);
        }
    }

    private TextView createLabel(String text, int position) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#333333")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, rounded(Color.parseColor("#4A90E2")));
        background.addState(new int[]{}, rounded(Color.parseColor("#F0F0F0")));
        label.setBackground(background);
        label.setOnClickListener(v -> onLabelClicked(label, position));
        return label;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(14));
        return drawable;
    }

    private void onLabelClicked(TextView label, int position) {
        boolean isSelected = selected.contains(position);
        switch (selectType) {
            case SELECT_SINGLE:
                if (isSelected) {
                    setSelected(position, false);
                } else {
                    clearAllSelect();
                    setSelected(position, true);
                }
                break;
            case SELECT_SINGLE_IRREVOCABLY:
                if (!isSelected) {
                    clearAllSelect();
                    setSelected(position, true);
                }
                break;
            case SELECT_MULTI:
                setSelected(position, !isSelected);
                break;
            default:
                break;
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, labelDatas.get(position), position);
        }
    }

    private void setSelected(int position, boolean select) {
        if (select == selected.contains(position)) {
            return;
        }
        if (select) {
            selected.add(position);
        } else {
            selected.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labelDatas.get(position), select, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && !unbounded && lineWidth + wordMargin + w > maxWidth) {
                totalHeight += lineHeight + lineMargin;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
