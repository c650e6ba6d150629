/*
 * Binds the activity_original_content layout by finding its views once through mapBindings and
 * keeping one dirty-flag word for rebind requests. The static table maps each view id to its slot
 * in the bindings array. Slots 0 to 2 are not in the table and hold the root, an inner constraint
 * layout and an included layout. The constructor casts the slots into the parent's fields, binds
 * the included layout, tags the root and schedules a first rebind. The layout has no variables or
 * observed fields, so executeBindings only clears the flags.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.R;

public class ActivityOriginalContentBindingImpl extends ActivityOriginalContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: the view with id ib_back lands in bindings[4], which the private constructor
        // casts to AppCompatImageButton and passes as ibBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.turn_result_scroller, 6);
        sViewsWithIds.put(R.id.et_content, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final com.calmevik.magic_voice.databinding.LayoutCommonBgBinding mboundView11;

    public ActivityOriginalContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 through 7, which covers 7, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOriginalContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the layout observes none, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags of the two bound layouts are cleared once mapping is done; setRootTag below
        // then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object temp_mboundView11 = bindings[2];
        // Slot 2 can be null, in which case no LayoutCommonBgBinding is created and mboundView11
        // stays null.
        this.mboundView11 = (temp_mboundView11 != null) ? com.calmevik.magic_voice.databinding.LayoutCommonBgBinding.bind((android.view.View)temp_mboundView11) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 alone makes hasPendingBindings return true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
            // The layout declares no variables, so nothing is stored and every id is reported as
            // set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
