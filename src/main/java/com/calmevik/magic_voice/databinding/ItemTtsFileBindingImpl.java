/*
 * Binds one list item, whose root is a swipe menu layout, to a FileBean by writing the bean's file
 * name and time into two text views. The constructor resolves seventeen views through mapBindings,
 * hands them to the parent binding, and calls invalidateAll so that the first pass fills both
 * texts. Setters store a variable and set a bit in mDirtyFlags while holding the object's lock.
 * executeBindings then snapshots and clears those bits and updates only the views that the set
 * bits cover.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ItemTtsFileBindingImpl extends ItemTtsFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 3 to 16 come from this table,
        // while slots 0 to 2 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.iv_download, 4);
        sViewsWithIds.put(R.id.iv_output, 5);
        sViewsWithIds.put(R.id.iv_downloading, 6);
        sViewsWithIds.put(R.id.tv_audio_time, 7);
        sViewsWithIds.put(R.id.tv_audio_state, 8);
        sViewsWithIds.put(R.id.iv_reset, 9);
        sViewsWithIds.put(R.id.layout_audio_show, 10);
        sViewsWithIds.put(R.id.iv_audio_play, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.txt_start_time, 13);
        sViewsWithIds.put(R.id.txt_end_time, 14);
        sViewsWithIds.put(R.id.right, 15);
        sViewsWithIds.put(R.id.iv_delete, 16);
    }

    public ItemTtsFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot per view: the root at 0, the two bound
        // text views at 1 and 2, and the fourteen id-mapped views at 3 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemTtsFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.SeekBar) bindings[12]
            , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the root and the two bound text views; setRootTag then attaches this
        // binding to the root view.
        this.swipeLayout.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the title and time even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it lies inside the 0x6 mask tested in
                // executeBindings, so both text views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x4 from invalidateAll or 0x2 from setData, means a binding
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids this layout declares; any other id changes
        // nothing and returns false.
        if (BR.isDoc == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean; null passes
            // through.
            setIsDoc((Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((com.calmevik.magic_voice.bean.FileBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDoc(@Nullable Boolean IsDoc) {
        // Only the field is assigned; no dirty bit is raised and no rebind is requested, so this
        // call alone refreshes no view.
        this.mIsDoc = IsDoc;
    }

    @Override
    public void setData(@Nullable com.calmevik.magic_voice.bean.FileBean Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 is the data bit; it is set under the lock before requestRebind so that the
            // scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFileName = null;
        java.lang.String dataTime = null;
        com.calmevik.magic_voice.bean.FileBean data = mData;

        // Example: after only setData, dirtyFlags is 0x2, and 0x2 & 0x6 is 0x2, so the bean is
        // read; with a null bean both strings stay null and null is passed to both text views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.fileName
                    dataFileName = data.getFileName();
                    // read data.time
                    dataTime = data.getTime();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, dataFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
