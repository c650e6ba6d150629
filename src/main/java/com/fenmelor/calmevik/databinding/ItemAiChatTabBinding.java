/*
 * Declares the binding for a classify-id row. It exposes the card, logo image and divider views by
 * ID and holds one bindable DataDTO, which the subclass renders in setData. The static factories
 * either inflate R.layout.item_ai_chat_tab or attach to a view already inflated from it. Each
 * overload without a component argument forwards to one that passes DataBindingUtil's default
 * component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyIdListResult;

public abstract class ItemAiChatTabBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final View vDivider;
    /**
     * Written only through the subclass setter, so getData returns whatever was last passed to
     * setData, or null before the first call.
     */
    @Bindable
    protected GetChatGptClassifyIdListResult.DataDTO mData;
    protected ItemAiChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , AppCompatImageView ivLogo
        , View vDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivLogo = ivLogo;
        this.vDivider = vDivider;
    }
    public abstract void setData(@Nullable GetChatGptClassifyIdListResult.DataDTO Data);
    @Nullable
    public GetChatGptClassifyIdListResult.DataDTO getData() {
        return mData;
    }
    @NonNull
    public static ItemAiChatTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAiChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout ID is of this type.
        return ((ItemAiChatTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_tab, root, attachToRoot, component));
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemAiChatTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_tab, null, false, component));
    }
    @NonNull
    public static ItemAiChatTabBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemAiChatTabBinding)bind(component, view, R.layout.item_ai_chat_tab));
    }
}
