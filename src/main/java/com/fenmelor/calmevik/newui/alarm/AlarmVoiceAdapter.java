/*
 * Lists alarm voice options by name, marks the row at currentPosition as selected and hides
 * voice_view on the last row. The selection lives only in currentPosition, which callers set
 * directly. Rows reflect it only when they are bound again, so a change needs a notify call before
 * it shows.
 */
package com.fenmelor.calmevik.newui.alarm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAdapterAlarmVoiceBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AlarmVoiceAdapter extends BaseDidoQuickAdapter<AlarmVoiceData, BaseDidoDataBindingHolder<ItemAdapterAlarmVoiceBinding>> {

    private MyCustomListener myCustomListener;
    /**
     * Index into the data list, 0 by default so the first row starts marked; a value past the end
     * marks no row.
     */
    public int currentPosition = 0;


    public AlarmVoiceAdapter() {
        super(R.layout.item_adapter_alarm_voice);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemAdapterAlarmVoiceBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Passes the position captured when the row was bound, not the adapter position at click
        // time as AlarmAdapter does.
        holder.getView(R.id.voice_rl).setOnClickListener(v -> {
            if (null != myCustomListener) {
                myCustomListener.onItemClick(this, v, position);
            }
        });
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAdapterAlarmVoiceBinding> helper, AlarmVoiceData item) {
        ItemAdapterAlarmVoiceBinding binding = helper.getDataBinding();
        helper.setText(R.id.voice_tv, item.getName());
        // getItemPosition gives the item's index in the data; with 4 items and currentPosition 0,
        // row 0 shows voice_selected and rows 1 to 3 hide it.
        if (currentPosition == getItemPosition(item)) {
            helper.getView(R.id.voice_selected).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.voice_selected).setVisibility(View.GONE);
        }
        // With 4 items, only the row at index 3 hides voice_view.
        if (getData().size() - 1 == getItemPosition(item)) {
            helper.getView(R.id.voice_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.voice_view).setVisibility(View.VISIBLE);
        }
        binding.executePendingBindings();
    }

    public void setMyCustomListener(MyCustomListener myCustomListener) {
        this.myCustomListener = myCustomListener;
    }

    public interface MyCustomListener {

        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }
}
