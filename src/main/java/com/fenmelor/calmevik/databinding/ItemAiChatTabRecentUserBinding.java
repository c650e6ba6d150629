/*
 * Declares the binding for a recent-user classify-id row. It exposes the card and logo image by ID
 * and holds one bindable DataDTO, which the subclass renders in setData. The static factories
 * inflate R.layout.item_ai_chat_tab_recent_user or attach to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ItemAiChatTabRecentUserBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView ivLogo;
    /**
     * Written only through the subclass setter; getData returns the last value passed, or null
     * before the first setData.
     */
    @Bindable
    protected GetChatGptClassifyIdListResult.DataDTO mData;
    protected ItemAiChatTabRecentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , AppCompatImageView ivLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivLogo = ivLogo;
    }
    /**
     * The subclass stores the value in mData and schedules a rebind that loads both images and
     * both texts.
     */
    public abstract void setData(@Nullable GetChatGptClassifyIdListResult.DataDTO Data);
    @Nullable
    public GetChatGptClassifyIdListResult.DataDTO getData() {
        return mData;
    }
    @NonNull
    public static ItemAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout ID is of this type.
        return ((ItemAiChatTabRecentUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_tab_recent_user, root, attachToRoot, component));
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabRecentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemAiChatTabRecentUserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_tab_recent_user, null, false, component));
    }
    @NonNull
    public static ItemAiChatTabRecentUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatTabRecentUserBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemAiChatTabRecentUserBinding)bind(component, view, R.layout.item_ai_chat_tab_recent_user));
    }
}
