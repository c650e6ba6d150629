/*
 * Pushes a SleepPlayMusicBean into the item_white_noise views: its name goes into tvName, and its
 * icon URL goes into an image view through CommonBindingAdapter.loadImg. Setters and invalidation
 * only set bits in mDirtyFlags under a lock and then call requestRebind. The views are touched
 * later in executeBindings, which takes and clears the flags and then rereads the bean. The bean
 * itself is not observed, so changes inside a bean that is already set reach the views only after
 * setData or invalidateAll is called again.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWhiteNoiseBindingImpl extends ItemWhiteNoiseBinding {

    /**
     * Both are null: there are no included layouts and no id-only views. mapBindings therefore
     * finds the root and the two bound children by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemWhiteNoiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. Slot 0 is the ConstraintLayout root, 1 is the
        // image view and 2 is the name text view, which matches the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWhiteNoiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers that mapBindings used to locate these views, so the views no
        // longer carry them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass sees all views. It
        // replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. One bit is enough, because executeBindings treats 0x1
                // and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due. executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18, the same id that setData reports, is accepted, and every other id returns
        // false. The value is cast, so an object of another type throws ClassCastException.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean Data) {
        // The field is written before the flag is set and the rebind requested, so the scheduled
        // pass reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setData that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean data = mData;
        java.lang.String dataIconUrl = null;

        // Example: after setData(null), the flags are 0x1 and this block runs with data null. Both
        // dataName and dataIconUrl stay null, so the text is set to null and loadImg receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.iconUrl
                    dataIconUrl = data.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.mboundView1, dataIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
