/*
 * Shows each alarm as a row with its hour and minute, repeat text and an on/off switch, and hands
 * row taps, delete taps and switch taps to one listener set from outside. The base adapter's bind
 * calls convert to fill the row, then onBindViewHolder attaches the three click handlers. The
 * adapter keeps no alarm state of its own, so the listener decides what each tap changes.
 */
package com.fenmelor.calmevik.newui.alarm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAdapterAlarmBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AlarmAdapter extends BaseDidoQuickAdapter<AlarmDataBean, BaseDidoDataBindingHolder<ItemAdapterAlarmBinding>> {

    /**
     * Null until setMyCustomListener is called; taps made while it is null are dropped.
     */
    private MyCustomListener myCustomListener;

    public AlarmAdapter() {
        super(R.layout.item_adapter_alarm);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemAdapterAlarmBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each bind sets new click listeners. Each one passes on the holder's current adapter
        // position at click time.
        holder.getView(R.id.alarm_rl).setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) while the row is being
            // removed or is not yet laid out, so such taps are ignored rather than passing a bad
            // index.
            if (null != myCustomListener && pos >= 0) {
                myCustomListener.onItemClick(this, v, pos);
            }
        });
        holder.getView(R.id.right_delete).setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (null != myCustomListener && pos >= 0) {
                myCustomListener.onItemDeleteClick(this, v, pos);
            }
        });
        holder.getView(R.id.alarm_switch).setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (null != myCustomListener && pos >= 0) {
                myCustomListener.onItemSwitchClick(this, v, pos);
            }
        });
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAdapterAlarmBinding> helper, AlarmDataBean item) {
        ItemAdapterAlarmBinding binding = helper.getDataBinding();
        helper.setText(R.id.alarm_time, FmUtils.extractHourMinute(item.getTime()));
        // repeatRule is a display string this adapter never builds; it shows whatever the caller
        // stored, empty by default.
        helper.setText(R.id.alarm_week, item.getRepeatRule());
        // Any nonzero toggle counts as on, so a toggle of 1 (the bean default) or 2 both show the
        // switch as selected; only 0 shows it off.
        helper.getView(R.id.alarm_switch).setSelected(item.getToggle() != 0);
        // Applies any pending data-binding updates at once, before the row is drawn.
        binding.executePendingBindings();
    }

    public void setMyCustomListener(MyCustomListener myCustomListener) {
        this.myCustomListener = myCustomListener;
    }

    public interface MyCustomListener {

        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

        void onItemDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

        void onItemSwitchClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }
}
