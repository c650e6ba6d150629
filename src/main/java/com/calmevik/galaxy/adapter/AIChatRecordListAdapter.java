/*
 * Lists chat records grouped by date: each outer row shows a date label and holds its own vertical
 * RecyclerView of titles, driven by a new AIChatRecordList2Adapter. A click on any inner title
 * goes out through the one listener held here, so a screen registers a single listener for all
 * groups. formatDate swaps a yyyy-MM-dd string for a today or yesterday label when it matches.
 */
package com.calmevik.galaxy.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.ChatgptUserChatTitleListBean;
import com.calmevik.galaxy.databinding.ItemAiChatRecordBinding;
import com.calmevik.galaxy.network.result.ChatgptUserChatTitleWithContentListResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AIChatRecordListAdapter extends BaseDidoQuickAdapter<ChatgptUserChatTitleWithContentListResult.DataBean, BaseDidoDataBindingHolder<ItemAiChatRecordBinding>> {

    /**
     * Read when a click happens, not when the row is bound, so a listener set after the rows
     * appear still gets clicks; while null, clicks are ignored.
     */
    private OnList2AdapterItemClickListener onList2AdapterItemClickListener;

    public AIChatRecordListAdapter() {
        super(R.layout.item_ai_chat_record);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatRecordBinding> holder, ChatgptUserChatTitleWithContentListResult.DataBean item) {
        ItemAiChatRecordBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_date, formatDate(item.getDate()));
        // Each bind builds a new layout manager and inner adapter, so a recycled row never keeps
        // the titles of the group it showed before.
        RecyclerView recy_list = dataBinding.recyList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        AIChatRecordList2Adapter aiChatRecordList2Adapter = new AIChatRecordList2Adapter();
        recy_list.setAdapter(aiChatRecordList2Adapter);
        aiChatRecordList2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onList2AdapterItemClickListener != null) {
                    // The bean comes from the inner adapter captured by this closure, so the
                    // position indexes this group's titles, not the outer list.
                    ChatgptUserChatTitleListBean item = aiChatRecordList2Adapter.getData().get(position);
                    onList2AdapterItemClickListener.OnList2AdapterItemClick(item);
                }
            }
        });
        aiChatRecordList2Adapter.setList(item.getChatgptUserChatTitleList());
        dataBinding.executePendingBindings();
    }

    public interface OnList2AdapterItemClickListener {
        void OnList2AdapterItemClick(ChatgptUserChatTitleListBean item);
    }

    public void setOnList2AdapterItemClickListener(OnList2AdapterItemClickListener onList2AdapterItemClickListener) {
        this.onList2AdapterItemClickListener = onList2AdapterItemClickListener;
    }

    /**
     * Parses with the device locale; a match with the current calendar day returns 今天, a match
     * with the day before returns 昨天, and any other parsable value, or a string that fails to
     * parse, comes back exactly as given.
     */
    public static String formatDate(String inputDateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // 解析输入的日期字符串为 Date 对象
            Date inputDate = sdf.parse(inputDateStr);

            // 创建输入日期的 Calendar 对象
            Calendar inputCalendar = Calendar.getInstance();
            inputCalendar.setTime(inputDate);

            // 创建当前日期的 Calendar 对象
            Calendar currentCalendar = Calendar.getInstance();

            // 创建昨天日期的 Calendar 对象
            Calendar yesterdayCalendar = Calendar.getInstance();
            // Subtracting through DAY_OF_YEAR rolls back into the previous year when needed, so on
            // the first day of a year this calendar carries the prior year and still matches in
            // isSameDay.
            yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);

            // 比较输入日期与今天和昨天的日期
            if (isSameDay(inputCalendar, currentCalendar)) {
                return "今天";
            } else if (isSameDay(inputCalendar, yesterdayCalendar)) {
                return "昨天";
            } else {
                return inputDateStr;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDateStr;
        }
    }

    /**
     * Two calendars count as the same day when both year and day-of-year agree; the time of day is
     * ignored.
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
