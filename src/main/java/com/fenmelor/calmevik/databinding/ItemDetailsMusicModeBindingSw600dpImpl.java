/*
 * Binds a ConstraintLayout root and nineteen child views of one layout to typed fields, with no
 * data variables or observable fields to update. The static table gives each child id a slot in
 * the array that mapBindings builds. The private constructor passes those slots to the superclass
 * in the superclass's own parameter order. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemDetailsMusicModeBindingSw600dpImpl extends ItemDetailsMusicModeBinding  {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root,
        // so child slots run from 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_music_pic, 1);
        sViewsWithIds.put(R.id.view_mask, 2);
        sViewsWithIds.put(R.id.view_mask_gray, 3);
        sViewsWithIds.put(R.id.ll_music_message, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_author, 6);
        sViewsWithIds.put(R.id.tv_playing_line, 7);
        sViewsWithIds.put(R.id.tv_next_line, 8);
        sViewsWithIds.put(R.id.ll_function_ui, 9);
        sViewsWithIds.put(R.id.fl_like, 10);
        sViewsWithIds.put(R.id.iv_like, 11);
        sViewsWithIds.put(R.id.tv_like_num, 12);
        sViewsWithIds.put(R.id.iv_say, 13);
        sViewsWithIds.put(R.id.tv_say_num, 14);
        sViewsWithIds.put(R.id.iv_share, 15);
        sViewsWithIds.put(R.id.tv_share_num, 16);
        sViewsWithIds.put(R.id.space_more, 17);
        sViewsWithIds.put(R.id.fl_more, 18);
        sViewsWithIds.put(R.id.iv_more, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailsMusicModeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the array size: slot 0 for the root plus the 19 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemDetailsMusicModeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order; the superclass parameter order decides, so fl_like
        // in slot 10 goes first and iv_music_pic in slot 1 goes fifth. The local field count is 0
        // because no observables are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Space) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root; invalidateAll then marks it dirty and requests a
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here, so executing only clears the pending state, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
