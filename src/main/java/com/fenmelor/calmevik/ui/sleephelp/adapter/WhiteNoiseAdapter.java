/*
 * Binds each white-noise entry to item_white_noise through data binding. The item is handed to the
 * layout as its data, and the layout's own expressions fill the views.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemWhiteNoiseBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class WhiteNoiseAdapter extends BaseDidoQuickAdapter<SleepPlayMusicBean, BaseDidoDataBindingHolder<ItemWhiteNoiseBinding>> {

    public WhiteNoiseAdapter() {
        super(R.layout.item_white_noise);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemWhiteNoiseBinding> helper, SleepPlayMusicBean item) {
        ItemWhiteNoiseBinding dataBinding = helper.getDataBinding();
        dataBinding.setData(item);
        // Runs the bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's values.
        dataBinding.executePendingBindings();
    }
}
