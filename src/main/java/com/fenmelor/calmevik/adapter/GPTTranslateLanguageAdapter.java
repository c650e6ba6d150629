/*
 * Binds translation language entries into item_language_gpt_select rows, showing each language's
 * name beside its icon, which GlideUtil loads from iconUrl.
 */
package com.fenmelor.calmevik.adapter;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemLanguageGptSelectBinding;
import com.fenmelor.calmevik.network.result.GptAppTranslationLanguageListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class GPTTranslateLanguageAdapter extends BaseDidoQuickAdapter<GptAppTranslationLanguageListResult.DataBean, BaseDidoDataBindingHolder<ItemLanguageGptSelectBinding>> {

    public GPTTranslateLanguageAdapter(){
        super(R.layout.item_language_gpt_select);

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemLanguageGptSelectBinding> helper, GptAppTranslationLanguageListResult.DataBean item) {

        helper.setText(R.id.tv_lang,item.getLanguageName());
        GlideUtil.loadImg(getContext(),item.getIconUrl(),(ImageView) helper.getView(R.id.iv_pic));
        // Flushes pending data bindings now, so the row is drawn with the values just set rather
        // than on a later frame.
        helper.getDataBinding().executePendingBindings();
    }
}
