/*
 * Concrete binding for activity_get_ai_recommendation_officer whose only job is wiring one click
 * handler. setOnClick stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then sets that handler as the click listener of both btnNext and ivBack. No
 * observable fields are tracked, so nothing else triggers a rebind.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityGetAiRecommendationOfficerBindingImpl extends ActivityGetAiRecommendationOfficerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar and title are found by ID, at slots 3 and 4. The root, back image and
        // button are found by binding tags at slots 0, 1 and 2.
        sViewsWithIds.put(R.id.fl_toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGetAiRecommendationOfficerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGetAiRecommendationOfficerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags now that these views are mapped.
        this.btnNext.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only flag 1, which the 0x3 mask includes, so the first
                // pass applies the listener even if setOnClick was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 38, the one setOnClick notifies, is rejected with false.
        if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickLongTimeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable com.calmevik.common.base.OnClickLongTimeEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickLongTimeEvent onClick = mOnClick;
        // 0x3 covers the onClick bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // One handler serves both views, so it must tell them apart itself; a null onClick is
            // passed to both views as is.
            this.btnNext.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
