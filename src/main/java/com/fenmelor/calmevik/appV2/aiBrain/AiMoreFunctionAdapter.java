/*
 * Binds each more-function entry's title and description into a data-bound row layout. The id and
 * icon carried by each item are not displayed here; they only travel with the item to whoever
 * handles the click.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiMoreFunctionBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

/**
 * 文件描述：更多功能列表适配器
 */
public class AiMoreFunctionAdapter extends BaseDidoQuickAdapter<AiMoreFunctionAdapter.MoreFunctionItem, BaseDidoDataBindingHolder<ItemAiMoreFunctionBinding>> {

    public AiMoreFunctionAdapter() {
        super(R.layout.item_ai_more_function);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiMoreFunctionBinding> baseDataBindingHolder, MoreFunctionItem item) {
        ItemAiMoreFunctionBinding dataBinding = baseDataBindingHolder.getDataBinding();

        dataBinding.tvTitle.setText(item.title);
        dataBinding.tvDesc.setText(item.desc);

        // Flushes the binding immediately so a recycled row shows the new text in this layout pass
        // instead of on the next frame.
        dataBinding.executePendingBindings();
    }

    /**
     * 更多功能列表项数据模型
     */
    public static class MoreFunctionItem {
        /**
         * The fragment's click handler switches on this value to pick which screen to open.
         */
        public final int id;
        public final String title;
        public final String desc;
        /**
         * Items built by the view model's convertData always carry an empty string here.
         */
        public final String icon;

        public MoreFunctionItem(int id, String title, String desc, String icon) {
            this.id = id;
            this.title = title;
            this.desc = desc;
            this.icon = icon;
        }
    }
}
