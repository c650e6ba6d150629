/*
 * Binds each audio translation record to its row and exposes two child views for click handling by
 * the owning list.
 */
package com.fenmelor.calmevik.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAudioTranslatingRecordBinding;
import com.fenmelor.calmevik.network.result.AudioTranslationResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AudioTranslateAdapter extends BaseDidoQuickAdapter<AudioTranslationResult.DataDao, BaseDidoDataBindingHolder<ItemAudioTranslatingRecordBinding>> {


    public AudioTranslateAdapter() {
        super(R.layout.item_audio_translating_record);
        // Taps on both registered views go to the child-click listener, which tells them apart by
        // view id.
        addChildClickViewIds(R.id.right);
        addChildClickViewIds(R.id.content);
    }


    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAudioTranslatingRecordBinding> holder, AudioTranslationResult.DataDao bean) {

        ItemAudioTranslatingRecordBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(bean);
        // Applies the record at once so recycled rows never show the previous record.
        dataBinding.executePendingBindings();

    }
}
