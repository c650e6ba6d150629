/*
 * Draws a horizontal pill-shaped track of equal-width text segments, with one segment styled as
 * selected. setItems stores the labels and drops empty ones. Every change to the items or the
 * selection rebuilds all segment views from scratch, and each segment is styled by comparing its
 * position with selectedIndex. A tap first moves the selection and rebuilds, then hands the
 * position and label to the listener.
 */
package com.calmevik.common.appV2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分段切换按钮，用于在两个或多个功能之间切换。
 */
public class AppV2SegmentSwitchView extends FrameLayout {
    /**
     * Holds one TextView per item and is the only child added to this frame.
     */
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private OnSegmentChangedListener listener;
    /**
     * Kept within 0..items.size()-1 while items is non-empty, and 0 when it is empty.
     */
    private int selectedIndex = 0;

    public AppV2SegmentSwitchView(Context context) {
        this(context, null);
    }

    public AppV2SegmentSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppV2SegmentSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The container must exist before init(), because init styles it and adds it to the frame.
        container = new LinearLayout(context);
        init();
    }

    private void init() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(AppUtil.dp2px(getContext(), 16f));
        bg.setColor(ContextCompat.getColor(getContext(), R.color.app_v2_segment_bg));
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackground(bg);
        // A 2dp inset on every side keeps the selected segment's background inside the track.
        container.setPadding(AppUtil.dp2px(getContext(), 2f), AppUtil.dp2px(getContext(), 2f), AppUtil.dp2px(getContext(), 2f), AppUtil.dp2px(getContext(), 2f));
        // Fills the parent's width; the height comes from a dimension resource.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.app_v2_segment_height));
        addView(container, params);
    }

    /**
     * 设置文案列表。
     */
    public void setItems(String... values) {
        setItems(Arrays.asList(values));
    }

    public void setItems(List<String> values) {
        // Null or empty strings are skipped, so positions count only the kept labels. For example,
        // ("A", "", "B") keeps ["A","B"], and tapping "B" reports index 1.
        items.clear();
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                items.add(value);
            }
        }
        // If the new list is too short for the old selection, it falls back to the first item:
        // with index 2 and a new two-item list, it becomes 0. Otherwise the old index is kept,
        // even if it now points at a different label.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        buildSegments();
    }

    /**
     * 主动设置默认选中位置。
     */
    public void setSelectedIndex(int index) {
        // Ignored while there are no items, so a selection has to be set after setItems.
        if (items.isEmpty()) {
            return;
        }
        // Clamps out-of-range input: with 3 items, -1 becomes 0 and 5 becomes 2.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        buildSegments();
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilding instead of restyling keeps the views, the click handlers and the styles in step
     * with the current list.
     */
    private void buildSegments() {
        container.removeAllViews();
        if (items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            TextView itemView = new TextView(getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(items.get(i));
            itemView.setTextSize(14f);
            itemView.setMaxLines(1);
            itemView.setEllipsize(TextUtils.TruncateAt.END);
            itemView.setPadding(AppUtil.dp2px(getContext(), 6f), AppUtil.dp2px(getContext(), 3f), AppUtil.dp2px(getContext(), 6f), AppUtil.dp2px(getContext(), 3f));
            // Zero width with weight 1 splits the track evenly between segments.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            itemView.setLayoutParams(lp);
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rebuild runs before the listener, so the listener sees the new
                    // selection. The listener also fires when the segment that is already selected
                    // is tapped.
                    setSelectedIndex(index);
                    if (listener != null) {
                        listener.onSegmentChanged(index, items.get(index));
                    }
                    LogUtil.d("AppV2 分段切换点击，位置=" + index + "，文案=" + items.get(index));
                }
            });
            bindSegmentStyle(itemView, i == selectedIndex);
            container.addView(itemView);
        }
    }

    private void bindSegmentStyle(TextView itemView, boolean selected) {
        GradientDrawable gd = new GradientDrawable();
        // Segments use a 22dp corner radius, while the track behind them uses 16dp.
        gd.setCornerRadius(AppUtil.dp2px(getContext(), 22f));
        int bgColor = selected ? R.color.app_v2_segment_selected_bg : android.R.color.transparent;
        gd.setColor(ContextCompat.getColor(getContext(), bgColor));
        itemView.setBackground(gd);
        itemView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.app_v2_segment_selected_text : R.color.app_v2_segment_unselected_text));
        // Boldness is switched with the paint's fake-bold flag rather than a bold typeface.
        itemView.getPaint().setFakeBoldText(selected);
    }

    /**
     * 选中态变化回调。
     */
    public interface OnSegmentChangedListener {
        void onSegmentChanged(int index, String value);
    }
}
