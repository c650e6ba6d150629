/*
 * Binds the music search layout. The constructor maps the view tree into an eight-slot array,
 * wraps the view in slot 4 as an IncludeMusicPlayBinding and schedules a first bind. The only
 * variable is a click listener: setOnClick stores it, sets bit 0x1 and requests a rebind, and
 * executeBindings applies it to the back, clear and search views. No LiveData or observable field
 * is tracked, so onFieldChange never reports a change.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentSearchMusicBindingImpl extends FragmentSearchMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the input field, the RecyclerView and the empty-result image are listed, at slots 5
        // to 7. Slots 0 to 4 hold the root, the three clickable views and the included layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.iv_empty_result, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.fenmelor.calmevik.databinding.IncludeMusicPlayBinding mboundView01;

    public FragmentSearchMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object includedView = bindings[4];
        // When slot 4 holds no view the included binding stays null, so any use of it must check
        // for null.
        this.mboundView01 = includedView != null ? com.fenmelor.calmevik.databinding.IncludeMusicPlayBinding.bind((View) includedView) : null;
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass reapplies the listener whatever bits
                // were set before.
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
        // Any id other than the listener's leaves state unchanged and returns false.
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
        // Nothing is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock that setOnClick also takes, so a listener
            // set during this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, which has to tell them apart by the View passed
            // to onClick; a null listener is applied to all three alike.
            this.ivBack.setOnClickListener(onClick);
            this.ivClear.setOnClickListener(onClick);
            this.tvSearch.setOnClickListener(onClick);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
