/*
 * Binds AI chat command entries into item_ai_function rows, each showing an optional tag badge, a
 * title, a description and an icon loaded through GlideUtil. The base quick adapter supplies the
 * data-binding holder and calls convert once for each item it shows.
 */
package com.fenmelor.calmevik.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiFunctionBinding;
import com.fenmelor.calmevik.network.result.AiChatCommandListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;

public class CalmevikAiTabFunctionAdapter extends BaseDidoQuickAdapter<AiChatCommandListResult.DataBean.ListBean, BaseDidoDataBindingHolder<ItemAiFunctionBinding>> {


    public CalmevikAiTabFunctionAdapter() {
        super(R.layout.item_ai_function);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiFunctionBinding> holder, AiChatCommandListResult.DataBean.ListBean item) {
        ItemAiFunctionBinding dataBinding = holder.getDataBinding();
        // A null or empty tag hides the badge completely, so untagged rows leave no space for it;
        // a non-empty tag shows the badge and sets its text.
        if (TextUtils.isEmpty(item.getTag())) {
            holder.setGone(R.id.tv_vip_tip, true);
        } else {
            holder.setGone(R.id.tv_vip_tip, false);
            holder.setText(R.id.tv_vip_tip, item.getTag());
        }


        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getDescription());
        GlideUtil.loadImg(dataBinding.getRoot(), item.getIcon(), (ImageView) holder.getView(R.id.iv_logo));
        LogUtil.d("test===>" + item.getTitle());
        // Applies the binding at once, so the row holds this item's values before it is measured
        // rather than on the next frame.
        dataBinding.executePendingBindings();
    }
}
