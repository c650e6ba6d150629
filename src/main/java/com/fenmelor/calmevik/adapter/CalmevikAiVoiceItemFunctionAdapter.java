/*
 * Fills one function entry row with an optional tag label, the title, the description and an icon
 * loaded through GlideUtil from the bean's icon value, and logs the title on each bind.
 */
package com.fenmelor.calmevik.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiFunctionBinding;
import com.fenmelor.calmevik.network.result.AiTranscriptionTranslationListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;

public class CalmevikAiVoiceItemFunctionAdapter extends BaseDidoQuickAdapter<AiTranscriptionTranslationListResult.DataBean.ListBean, BaseDidoDataBindingHolder<ItemAiFunctionBinding>> {

    public CalmevikAiVoiceItemFunctionAdapter() {
        super(R.layout.item_ai_function);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiFunctionBinding> baseDidoDataBindingHolder, AiTranscriptionTranslationListResult.DataBean.ListBean bean) {
        ItemAiFunctionBinding dataBinding = baseDidoDataBindingHolder.getDataBinding();
        // TextUtils.isEmpty treats both null and "" as no tag, which hides the label. Both
        // branches set visibility because a recycled row may still show the label from an earlier
        // entry.
        if (TextUtils.isEmpty(bean.getTag())) {
            baseDidoDataBindingHolder.setGone(R.id.tv_vip_tip, true);
        } else {
            baseDidoDataBindingHolder.setGone(R.id.tv_vip_tip, false);
            baseDidoDataBindingHolder.setText(R.id.tv_vip_tip, bean.getTag());
        }
        baseDidoDataBindingHolder.setText(R.id.tv_title, bean.getTitle());
        baseDidoDataBindingHolder.setText(R.id.tv_content, bean.getDescription());
        ImageView imageView = baseDidoDataBindingHolder.getView(R.id.iv_logo);
        GlideUtil.loadImg(dataBinding.getRoot(), bean.getIcon(), imageView);
        LogUtil.d("test===>" + bean.getTitle());
        // Forces pending binding updates to run now, so the row carries its final content when it
        // is laid out.
        dataBinding.executePendingBindings();
    }
}
