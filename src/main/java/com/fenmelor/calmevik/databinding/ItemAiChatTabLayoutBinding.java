/*
 * Declares the tab-title binding. Its root is a single TextView exposed as txtTitle, and it holds
 * one bindable classify-list DataDTO that getData reads back. The static factories inflate
 * R.layout.item_ai_chat_tab_layout or bind an existing view of that layout. The overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.fenmelor.calmevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetChatGptClassifyListResult;

public abstract class ItemAiChatTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtTitle;
    /**
     * Set only by the subclass's setData; null until the first call.
     */
    @Bindable
    protected GetChatGptClassifyListResult.DataDTO mData;
    protected ItemAiChatTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
    }
    /**
     * The subclass stores the value in mData and schedules a rebind that writes the title text and
     * its selected state.
     */
    public abstract void setData(@Nullable GetChatGptClassifyListResult.DataDTO Data);
    @Nullable
    public GetChatGptClassifyListResult.DataDTO getData() {
        return mData;
    }
    @NonNull
    public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout ID is of this type.
        return ((ItemAiChatTabLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_tab_layout, root, attachToRoot, component));
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemAiChatTabLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_tab_layout, null, false, component));
    }
    @NonNull
    public static ItemAiChatTabLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemAiChatTabLayoutBinding)bind(component, view, R.layout.item_ai_chat_tab_layout));
    }
}
