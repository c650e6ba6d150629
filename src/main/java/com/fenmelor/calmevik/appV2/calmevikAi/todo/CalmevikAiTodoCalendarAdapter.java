/*
 * Renders calendar grid cells, showing the day number, selection and enabled state for days in the
 * shown month and blanking out the rest. Selected cells get bold text and the selected color.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.todo;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

public class CalmevikAiTodoCalendarAdapter extends BaseDidoQuickAdapter<CalmevikAiTodoCalendarDay, BaseDidoViewHolder> {

    public CalmevikAiTodoCalendarAdapter() {
        super(R.layout.item_calmevik_ai_todo_calendar_day);
    }

    @Override
    protected void convert(@NonNull BaseDidoViewHolder holder, CalmevikAiTodoCalendarDay item) {
        TextView tvDay = (TextView) holder.getView(R.id.tv_calendar_day);
        // A day outside the shown month gets empty text, is disabled and fully transparent, so it
        // keeps its place in the grid without being visible.
        tvDay.setText(item.isCurrentMonth() ? String.valueOf(item.getDayOfMonth()) : "");
        tvDay.setSelected(item.isSelected());
        tvDay.setEnabled(item.isCurrentMonth());
        tvDay.setAlpha(item.isCurrentMonth() ? 1f : 0f);
        // Both branches set the typeface and color because a recycled view would otherwise keep
        // the style of a day that was selected earlier.
        if (item.isSelected()) {
            tvDay.setTypeface(Typeface.DEFAULT_BOLD);
            tvDay.setTextColor(ContextCompat.getColor(getContext(), R.color.calmevik_ai_todo_picker_day_selected));
        } else {
            tvDay.setTypeface(Typeface.DEFAULT);
            tvDay.setTextColor(ContextCompat.getColor(getContext(), item.isCurrentMonth() ? R.color.calmevik_ai_todo_picker_day_normal : android.R.color.transparent));
        }
    }
}
