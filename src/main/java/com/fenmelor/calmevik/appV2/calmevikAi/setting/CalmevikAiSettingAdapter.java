/*
 * Binds each settings row's title and description from a CalmevikAiSettingItem; clicks are wired
 * by CalmevikAiSettingFragment, not here.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.setting;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

/**
 * CalmevikAi 设置列表适配器。
 */
public class CalmevikAiSettingAdapter extends BaseDidoQuickAdapter<CalmevikAiSettingItem, BaseDidoViewHolder> {
    public CalmevikAiSettingAdapter() {
        super(R.layout.item_calmevik_ai_setting);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, CalmevikAiSettingItem item) {
        // No view reflects actionType; it only decides where a click goes.
        helper.setText(R.id.tv_setting_item_title, item.getTitle());
        helper.setText(R.id.tv_setting_item_desc, item.getDesc());
    }
}
