/*
 * Concrete binding for item_music_downloading: it finds the nine views once, hands them to the
 * abstract parent, and then runs the data binding dirty-flag cycle. mapBindings locates the views
 * into an array whose slots come from sViewsWithIds. setVariable stores nothing and onFieldChange
 * observes nothing, so a rebind only clears mDirtyFlags.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public class ItemMusicDownloadingBindingImpl extends ItemMusicDownloadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: R.id.iv_delete goes to slot 8, for
        // example, which the private constructor casts to ImageButton for ivDelete. Slot 0 is not
        // listed and is read as swipeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }

    public ItemMusicDownloadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size, eight mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMusicDownloadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageButton) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[7]
            , (EasySwipeMenuLayout) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the root's tag, and setRootTag then stores this binding on root so it can be
        // found from the view.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a first executeBindings is scheduled after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the flag consistent between threads that call invalidateAll,
        // hasPendingBindings and executeBindings.
        synchronized(this) {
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
        // Returns true for every variableId without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, then invalidateAll in the constructor sets it to 1 and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
