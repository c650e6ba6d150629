/*
 * Binds a SleepPlayMusicBean to the item_white_noise_list views, writing only the bean's name into
 * tvName. The background, pause and playing views are exposed as fields, but nothing here sets
 * them. Changes set bits in mDirtyFlags under a lock and call requestRebind. executeBindings later
 * takes and clears those bits and refreshes the text. The bean is not observed, so edits inside a
 * bean that is already set show up only after another setData or invalidateAll.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemWhiteNoiseListBindingImpl extends ItemWhiteNoiseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go into fixed slots: iv_bg at 2, iv_playing at 3
        // and iv_pause at 4. Slots 0 and 1, the root and the name, are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_playing, 3);
        sViewsWithIds.put(R.id.iv_pause, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemWhiteNoiseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three id entries above plus the root and tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWhiteNoiseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The super constructor takes ivBg, ivPause,
        // ivPlaying and tvName, so slots 2, 4, 3 and 1 are passed in that order.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Only the tag-located views, the root and tvName, have their binding markers cleared.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2. Because of the 0x3 mask, that
                // single bit still refreshes everything.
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
        // Id 18 matches the id that setData reports, and any other id returns false. A value of
        // the wrong type throws ClassCastException on the cast.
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
        // Storing the bean before raising the flag means the pass scheduled by requestRebind reads
        // the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a concurrent setData queue its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean data = mData;

        // Example: right after construction the flags are 0x2, which passes the 0x3 mask, so the
        // name is read. If mData is still null, the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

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
