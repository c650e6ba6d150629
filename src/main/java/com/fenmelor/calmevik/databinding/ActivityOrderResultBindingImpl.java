/*
 * Concrete binding for activity_order_result that keeps the click listener of the two button texts
 * in step with mOnClick. setOnClick, called directly or through setVariable, sets a dirty flag and
 * requests a rebind. executeBindings then reads and clears the flags under the object lock. If the
 * listener flag or the full-invalidate flag is set, it applies the same listener to tvButton1 and
 * tvButton2. The other seven views are only looked up and are never updated.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityOrderResultBindingImpl extends ActivityOrderResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.card_success, 4);
        sViewsWithIds.put(R.id.tv_pic, 5);
        sViewsWithIds.put(R.id.tv_result, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_des, 8);
        sViewsWithIds.put(R.id.rv_home, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, with one slot for each index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.calmevik.common.widget.TitleBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and both buttons have their tags cleared after mapping; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvButton1.setTag(null);
        this.tvButton2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the listener is applied once even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough, because executeBindings tests both
                // bits with the mask 0x3.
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
        // 38 is the onClick variable id, the same id notifyPropertyChanged reports; any other id
        // changes nothing and returns false.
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
            // Flags are copied and reset under the lock, so a setOnClick that runs during this
            // pass sets a new flag and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after invalidateAll the flags are 0x2, and after setOnClick they are 0x1; each
        // gives a non-zero result with 0x3 and reapplies the listener, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvButton1.setOnClickListener(onClick);
            this.tvButton2.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
