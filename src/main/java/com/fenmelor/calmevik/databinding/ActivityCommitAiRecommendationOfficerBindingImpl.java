/*
 * Concrete binding for the commit layout. The constructor collects the layout's views into six
 * slots, passes them to the base class, clears their tags, marks everything dirty, and requests a
 * rebind. setOnClick stores the listener and sets a dirty bit. When the rebind runs,
 * executeBindings takes and clears the dirty flags under a lock. If the onClick bit or the
 * invalidate-all bit is set, it applies the listener to ivBack.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityCommitAiRecommendationOfficerBindingImpl extends ActivityCommitAiRecommendationOfficerBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slot 0 is the root and slot 1 is
        // ivBack; neither is listed here, so mapBindings locates them without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_input_code, 4);
        sViewsWithIds.put(R.id.btn_commit, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCommitAiRecommendationOfficerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommitAiRecommendationOfficerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that were used to find these views during mapping.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so that this binding can be found again from its view.
        setRootTag(root);
        // Forces a first binding pass, so the listener (even if null) is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the invalidate-all bit, and the 0x3 mask in
                // executeBindings counts that bit as covering onClick.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than onClick leaves this false, which tells the caller the
        // variable is not part of this layout.
        boolean variableSet = true;
        // 38 is the data binding id of the onClick variable
        if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the pass it schedules sees
            // the change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any registered property observers that onClick has changed.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because this binding observes no fields (the constructor passes a count of 0), so
        // no field change needs a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together means a setOnClick call made during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener mOnClick = this.mOnClick;
        // For example, after setOnClick alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the
        // listener is applied. After construction the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(mOnClick);
        }
    }
    /**
     * Field initializers run after the base constructor, and the constructor's invalidateAll then
     * replaces this value with 0x2.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
