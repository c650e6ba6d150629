/*
 * Binds alarm rows for a list. Each AlarmItem carries ready-formatted name, time and repeat text,
 * an on/off flag, a dot flag and the AlarmModel it came from, and convert copies these onto the
 * row views. Only the on/off flag can change after construction, so the owning screen flips it
 * with setEnabled and then asks the adapter to rebind that row.
 */
package com.fenmelor.calmevik.appV2.ring.alarm;

import android.view.View;
import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.obdevex.ringsdk.bean.AlarmModel;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

public class AiRingAlarmAdapter extends BaseDidoQuickAdapter<AiRingAlarmAdapter.AlarmItem, BaseDidoViewHolder> {

    public AiRingAlarmAdapter() {
        super(R.layout.item_ai_ring_alarm);
        // Only these three child views report taps to the item-child click listener that the
        // owning screen sets; any other view in the row fires nothing.
        addChildClickViewIds(R.id.layout_alarm_content, R.id.layout_alarm_delete, R.id.iv_alarm_switch);
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, AlarmItem item) {
        holder.setText(R.id.tv_alarm_name, item.name);
        holder.setText(R.id.tv_alarm_time, item.time);
        holder.setText(R.id.tv_alarm_repeat, item.repeat);
        ImageView switchView = holder.getView(R.id.iv_alarm_switch);
        // On/off is shown only through the selected state of the switch image.
        switchView.setSelected(item.enabled);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the dot shows.
        holder.getView(R.id.view_alarm_dot).setVisibility(item.showDot ? View.VISIBLE : View.INVISIBLE);
    }

    public static class AlarmItem {
        private final String name;
        private final String time;
        private final String repeat;
        /**
         * This is the only mutable field; the list screen sets it after the device accepts a
         * switch change.
         */
        private boolean enabled;
        private final boolean showDot;
        private final AlarmModel model;

        public AlarmItem(String name, String time, String repeat, boolean enabled, boolean showDot, AlarmModel model) {
            this.name = name;
            this.time = time;
            this.repeat = repeat;
            this.enabled = enabled;
            this.showDot = showDot;
            this.model = model;
        }

        public AlarmModel getModel() {
            return model;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
