/*
 * Declares the bound views and variables of the creative drawing result screen and leaves how the
 * variables are applied to a subclass. The constructor receives every view already found in the
 * layout and stores it in a final public field. The four bindable variables hold whatever the
 * abstract setters last stored, and the getters read them back. The static inflate and bind
 * methods create an instance for the activity_galaxy_creative_drawing_result layout, and the
 * shorter overloads fill in the data binding library's default component.
 */
package com.calmevik.galaxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.galaxy.R;

public abstract class ActivityGalaxyCreativeDrawingResultBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnEditAgain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRegenerate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clKeyword;
    @NonNull
    public final FrameLayout flEditAgain;
    @NonNull
    public final FrameLayout flRegenerate;
    @NonNull
    public final FrameLayout flToolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llRandow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvKeyword;
    @NonNull
    public final TextView tvTitle;
    /**
     * These fields are protected and marked bindable so the subclass setters can store a value and
     * notify observers under the matching BR id. Each stays null until its setter runs.
     */
    @Bindable
    protected RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    protected BaseQuickAdapter mAdapter;
    @Bindable
    protected View.OnClickListener mOnClick;
    /**
     * This is a boxed Boolean, so it can also be null, and callers of getIsText2Img must allow for
     * that.
     */
    @Bindable
    protected Boolean mIsText2Img;

    protected ActivityGalaxyCreativeDrawingResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnEditAgain
        , androidx.appcompat.widget.AppCompatButton btnRegenerate
        , androidx.constraintlayout.widget.ConstraintLayout clKeyword
        , FrameLayout flEditAgain
        , FrameLayout flRegenerate
        , FrameLayout flToolbar
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.LinearLayoutCompat llRandow
        , androidx.appcompat.widget.AppCompatTextView tvKeyword
        , TextView tvTitle
    ) {
        // The local field count tells the parent how many observable fields to track. The views
        // follow in the order the subclass maps them from the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditAgain = btnEditAgain;
        this.btnRegenerate = btnRegenerate;
        this.clKeyword = clKeyword;
        this.flEditAgain = flEditAgain;
        this.flRegenerate = flRegenerate;
        this.flToolbar = flToolbar;
        this.ivBack = ivBack;
        this.llRandow = llRandow;
        this.tvKeyword = tvKeyword;
        this.tvTitle = tvTitle;
    }

    /**
     * This setter is abstract, so what a new layout manager does to the views is decided by the
     * subclass. The getter below only returns the stored field.
     */
    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager);
    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public abstract void setAdapter(@Nullable BaseQuickAdapter Adapter);

    @Nullable
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setIsText2Img(@Nullable Boolean IsText2Img);

    @Nullable
    public Boolean getIsText2Img() {
        return mIsText2Img;
    }

    @NonNull
    public static ActivityGalaxyCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalaxyCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for this layout id.
        // The deprecated overloads let a caller pass a specific binding component instead of the
        // default one.
        return (ActivityGalaxyCreativeDrawingResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_galaxy_creative_drawing_result, null, false, component);
    }

    @NonNull
    public static ActivityGalaxyCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose a parent and whether to attach to it, and still uses the default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalaxyCreativeDrawingResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGalaxyCreativeDrawingResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_galaxy_creative_drawing_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGalaxyCreativeDrawingResultBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGalaxyCreativeDrawingResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent bind looks the binding up by the activity_galaxy_creative_drawing_result
        // layout id, so the view must come from that layout for the cast to hold.
        return (ActivityGalaxyCreativeDrawingResultBinding)bind(component, view, R.layout.activity_galaxy_creative_drawing_result);
    }
}
