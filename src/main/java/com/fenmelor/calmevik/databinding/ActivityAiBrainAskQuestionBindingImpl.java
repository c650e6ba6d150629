/*
 * Ties the ask-question layout's views to the typed fields of ActivityAiBrainAskQuestionBinding.
 * sViewsWithIds gives each view id a slot number, mapBindings walks the inflated tree and fills an
 * array by those slots, and the private constructor casts each slot to its view type for the
 * superclass. Because the layout has no variables or expressions, setVariable stores nothing,
 * onFieldChange handles nothing, and executeBindings only clears the single dirty bit that
 * invalidateAll sets.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds R.layout.activity_ai_brain_ask_question: the root is slot 0 and each view the binding exposes
 * follows it in declaration order.
 * The layout has no variables, so only one dirty bit is tracked.
 */
public class ActivityAiBrainAskQuestionBindingImpl extends ActivityAiBrainAskQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must equal the array index cast in the private constructor. For
        // example, rv_question maps to 8 and bindings[8] is cast to RecyclerView; a mismatch would
        // cast the wrong view and throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.et_question_input, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ivBack, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_clear, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_send, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.layout_empty, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.layout_input_container, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.layout_mock_questions, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_question, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_empty_desc, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_empty_title, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tvTitle, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end dirty flags

    public ActivityAiBrainAskQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root in slot 0 plus the 11 id slots, so it must be one more
        // than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAiBrainAskQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches the empty onFieldChange switch: there are no observable
        // fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This attaches the binding to the root view so a later lookup on that view finds it. The
        // invalidateAll call that follows marks bit 0 dirty and schedules the first rebind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags after construction happens under this lock, so a
        // rebind and an invalidate cannot interleave their updates.
        synchronized(this) {
                // This sets exactly bit 0, the only tracked bit, and replaces the all-ones value
                // the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings on the binding's own timing rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable fields are registered, so every change notification returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock makes hasPendingBindings report false afterwards;
        // with no expressions, there is nothing else to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
