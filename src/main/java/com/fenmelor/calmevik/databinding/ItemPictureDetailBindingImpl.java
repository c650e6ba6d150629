/*
 * Shows one picked media item in a zoomable PhotoView by passing its path to
 * CommonBindingAdapter.loadImg. setData stores the LocalMedia and sets one dirty bit,
 * invalidateAll sets another, and each then asks for a rebind. executeBindings later takes and
 * clears the bits in one step and reloads the image if either bit was set. Reads and writes of
 * mDirtyFlags in these methods hold the lock on this binding.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class ItemPictureDetailBindingImpl extends ItemPictureDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ItemPictureDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from the root: slot 0 is the root FrameLayout and slot 1 is
        // the PhotoView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPictureDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (PhotoView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Resets the tags on both mapped views; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass calls loadImg even before setData, with a null
        // path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; the 0x3 mask in
                // executeBindings still covers this case.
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
        // 18 is the id of the "data" variable
        if (18 == variableId) {
            setData((LocalMedia) variable);
        }
        else {
            // Other variable ids leave the binding unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LocalMedia Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: a fresh binding holds 0x2 from the constructor, setData makes it 0x3, and
            // one pass then loads the image once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Snapshot and clear happen under one lock, so a setData arriving during the pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataPath = null;
        LocalMedia data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.path
                    dataPath = data.getPath();
                }

                // With null data, dataPath stays null and loadImg is still called with it.
                CommonBindingAdapter.loadImg(this.photoView, dataPath);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
