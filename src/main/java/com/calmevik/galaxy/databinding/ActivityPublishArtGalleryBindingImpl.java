/*
 * Implements the publish screen binding. It maps the seven views of activity_publish_art_gallery,
 * hands slots 1 to 6 to the base class and keeps the root LinearLayout. onClick, vm and a full
 * rebind each own a bit in mDirtyFlags (0x1, 0x2 and 0x4). Setters set their bit under the
 * instance lock and request a rebind. executeBindings takes and clears the bits, then sets one
 * listener on five views when the onClick bit or the full-rebind bit is present.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class ActivityPublishArtGalleryBindingImpl extends ActivityPublishArtGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view but the root is found by id; the numbers are its slot in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_publish, 1);
        sViewsWithIds.put(R.id.et_draw_keyword, 2);
        sViewsWithIds.put(R.id.fl_loading, 3);
        sViewsWithIds.put(R.id.iv_add_pic, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPublishArtGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, and the six ids from sViewsWithIds at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPublishArtGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Calling this from the constructor makes the first
                // executeBindings apply the listener even if no setter ran.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including one set only by setVm, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked in order, and any other id returns false without changing anything.
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.art_gallery.view_model.PublishArtGalleryViewModel) variable);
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
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.calmevik.galaxy.ui.art_gallery.view_model.PublishArtGalleryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit lies outside the 0x5 mask in executeBindings, so calling setVm alone
            // leads to a rebind pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes do not cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        com.calmevik.galaxy.ui.art_gallery.view_model.PublishArtGalleryViewModel vm = mVm;
        // For example, setOnClick leaves 0x1, and 0x1 & 0x5 is non-zero, so the same listener,
        // possibly null, goes to all five views. After only setVm the flags are 0x2 and nothing is
        // set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnPublish.setOnClickListener(onClick);
            this.flLoading.setOnClickListener(onClick);
            this.ivAddPic.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivDelete.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
