/*
 * Lists health data categories in rows that show only each category's name. Each item also carries
 * a description and a numeric health module id, which callers read through the getters to open a
 * detail screen.
 */
package com.fenmelor.calmevik.appV2.ring;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

public class AiRingHealthDataPriorityAdapter extends BaseDidoQuickAdapter<AiRingHealthDataPriorityAdapter.HealthPriorityItem, BaseDidoViewHolder> {

    public AiRingHealthDataPriorityAdapter() {
        super(R.layout.item_ai_ring_health_data_priority);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, HealthPriorityItem item) {
        helper.setText(R.id.tv_source_name, item.name);
    }

    public static class HealthPriorityItem {
        private final String name;
        private final String desc;
        private final int healthModuleId;

        public HealthPriorityItem(String name, String desc, int healthModuleId) {
            this.name = name;
            this.desc = desc;
            this.healthModuleId = healthModuleId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Returns the module id as text so that it can travel as a String Intent extra, for
         * example 4 becomes "4". The detail fragment parses it back into an int.
         */
        public String getTag() {
            return String.valueOf(healthModuleId);
        }
    }
}
