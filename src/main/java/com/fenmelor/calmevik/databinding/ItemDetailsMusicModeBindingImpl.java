/*
 * Concrete data-binding class for the music-mode details item. At construction mapBindings fills a
 * 20-slot array from the view tree: sViewsWithIds gives each id-bearing child its slot, and the
 * root ConstraintLayout takes slot 0. Slots 1 to 19 go to the parent constructor as typed views,
 * and the root is kept in a private field. The layout has no variables or observed fields, so
 * binding only sets and clears mDirtyFlags under this object's lock.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ItemDetailsMusicModeBindingImpl extends ItemDetailsMusicModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the indexes read in the constructor below. For example fl_like
        // gets 10, and bindings[10] is the first argument, which becomes flLike.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDetailsMusicModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 for the root plus the highest index in the table, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemDetailsMusicModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order and not in index order, which is why
        // the indexes here jump around.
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
        // The parent constructor has no parameter for slot 0, the root ConstraintLayout, so this
        // class keeps it itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag on the root before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so any non-zero value means work is pending.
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
        // With no variables declared, any id is accepted, nothing is kept, and the result is true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the parent was 0, so there are no observed fields and no change
        // reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
