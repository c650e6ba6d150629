/*
 * Concrete binding for activity_ai_music_download_list that locates four views and applies one
 * variable, the click listener, to the back icon. The constructor fills a four-slot array, with
 * slots 0 and 1 found by tag and slots 2 and 3 by id, stores the views and forces a first pass.
 * setOnClick sets bit 0x1 and requests a rebind. executeBindings applies the listener when that
 * bit or the invalidate bit 0x2 is set.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiMusicDownloadListBindingImpl extends ActivityAiMusicDownloadListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title and the list are found by id; the root and the back icon are found by tag
        // in slots 0 and 1.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiMusicDownloadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAiMusicDownloadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects ivBack, recyclerView, tvTitle, so slots 1, 3 and 2 are passed in that
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the tagged views have their tags cleared.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and the 0x3 mask in executeBindings includes it.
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
        // The only variable id this binding accepts; any other id returns false.
        if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        // Taking and zeroing the flags under the lock means a concurrent setOnClick is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // 0x3 covers onClick (0x1) and invalidate (0x2). On the first pass the flags are 0x2, and
        // 0x2 & 0x3 is 0x2, so the listener is applied even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener replaces any listener set earlier.
            this.ivBack.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
