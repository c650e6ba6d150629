/*
 * View holder that binds its item view with DataBindingUtil when it is constructed and exposes
 * that binding, typed as T, through getDataBinding.
 */
package com.calmevik.common.adapter.base_adapter.viewhodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BaseDidoDataBindingHolder <T extends ViewDataBinding> extends BaseDidoViewHolder{

    private T dataBinding;

    public T getDataBinding() {
        return dataBinding;
    }

    public BaseDidoDataBindingHolder(@NonNull View view) {
        super(view);
         dataBinding = DataBindingUtil.bind(view);
    }
}
