/*
 * Binds each system message row: title, message text, an unread dot, and a created time. The time
 * is shown as HH:mm for today and as yyyy/MM/dd otherwise. The constructor registers two child
 * views as click targets, and NotifyListFragment handles their taps.
 */
package com.fenmelor.calmevik.newui.mine.notify;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemNotifyListBinding;
import com.fenmelor.calmevik.network.result.SystemMessageListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NotifyListAdapter extends BaseDidoQuickAdapter<SystemMessageListResult.DataBean, BaseDidoDataBindingHolder<ItemNotifyListBinding>> {

    public NotifyListAdapter() {
        super(R.layout.item_notify_list);
        // Taps on ll_right and content reach the listener set in
        // NotifyListFragment.onAdapterListener, which tells them apart by view id.
        addChildClickViewIds(R.id.ll_right);
        addChildClickViewIds(R.id.content);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemNotifyListBinding> holder, SystemMessageListResult.DataBean bean) {
        ItemNotifyListBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getMessage());
        // The red dot is hidden only when isRead equals 1; any other value keeps it visible.
        holder.setGone(R.id.view_red, bean.getIsRead() == 1);
        holder.setText(R.id.tv_time, checkDateFormatDate(bean.getCreateTime()));
        // Applies pending binding changes now rather than on the next frame, so a recycled row
        // does not briefly show the old item's values.
        dataBinding.executePendingBindings();
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string to date only. Input that cannot be parsed is
     * returned unchanged.
     */
    private String formatDate(String originalDate) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

        try {
            Date date = originalFormat.parse(originalDate);
            return targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return originalDate;
        }
    }

    /**
     * Example: "yyyy-MM-dd 14:07:22" gives "14:07" when that date is today, and the same date with
     * slashes otherwise.
     */
    private String checkDateFormatDate(String originalDate) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            // Only ParseException is caught, in which case the original text is shown. The input
            // therefore has to be a non-null string.
            Date date = originalFormat.parse(originalDate);
            Calendar targetDate = Calendar.getInstance();
            targetDate.setTime(date);
            Calendar today = Calendar.getInstance();

            // Compares year, month and day in the default time zone. The same day and month of a
            // previous year fails the year check and shows the full date.
            if (targetDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    targetDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    targetDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                return timeFormat.format(date);
            } else {
                return dateFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return originalDate;
        }
    }
}
