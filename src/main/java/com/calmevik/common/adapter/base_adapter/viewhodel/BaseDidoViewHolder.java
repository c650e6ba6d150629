/*
 * Subclass of the library BaseViewHolder that only passes its view to the parent constructor.
 */
package com.calmevik.common.adapter.base_adapter.viewhodel;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseDidoViewHolder extends BaseViewHolder {

    public BaseDidoViewHolder(@NonNull View view) {
        super(view);
    }
}
