/*
 * Concrete binding for item_canvas_scale that keeps two text views in step with the ImageRatioBean
 * item: description goes to mboundView2 and imgRatio goes to tvRatio. Changes are tracked as bits
 * in mDirtyFlags. setItem raises 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * the flags under the object's lock, then writes both strings through CommonBindingAdapter.setText
 * if either bit was set. The constructor locates five views and schedules a first full bind.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ItemCanvasScaleBindingImpl extends ItemCanvasScaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lets mapBindings place views that carry an id but no expression: v_select_bg goes into
        // slot 3 and iv_avatar into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_select_bg, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCanvasScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 are the bound text views, and 3 and
        // 4 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCanvasScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRatio.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both texts even before any item is
        // set; with no item, both strings stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and changes nothing. A matching id with a value of another
        // type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.calmevik.galaxy.bean.ImageRatioBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calmevik.galaxy.bean.ImageRatioBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending full refresh: right after construction the flags are 0x2, and
            // this call makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing under one lock means a setItem arriving during this pass raises
            // its bit again and requests a later pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        com.calmevik.galaxy.bean.ImageRatioBean item = mItem;
        java.lang.String itemImgRatio = null;

        // The 0x3 mask covers both bits, so either a new item or a full refresh rereads the
        // getters. A null item leaves both strings null, and those nulls still reach setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.imgRatio
                    itemImgRatio = item.getImgRatio();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.mboundView2, itemDescription);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setText(this.tvRatio, itemImgRatio);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
