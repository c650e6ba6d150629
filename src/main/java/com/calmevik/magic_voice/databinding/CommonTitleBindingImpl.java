/*
 * Binds common_title by tracking pending changes in a bit mask and applying only the affected ones
 * when the library runs executeBindings. Bit 0x1 marks the title, 0x2 the click listener and 0x4 a
 * full invalidation. Setters and invalidateAll set bits and request a rebind; executeBindings
 * clears the mask under the same lock before copying values into the views. The one listener goes
 * to the back button, the right image and the title text alike.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calmevik.magic_voice.BR;

public class CommonTitleBindingImpl extends CommonTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views mapped by
        // id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so any pending-bindings check before invalidateAll sees work to
     * do.
     */
    private long mDirtyFlags = -1L;

    public CommonTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array indexed by binding slot: 0 is the title bar,
        // 1 the back button, 2 the title text, 3 the right image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // The binding tags that mapBindings used to find the views are cleared once the views are
        // captured.
        this.ivBack.setTag(null);
        this.ivRight.setTag(null);
        this.titleBar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first rebind so the title and listener are applied even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x6 and 0x5 masks in executeBindings, so a full
                // invalidation rewrites both listeners and text.
                mDirtyFlags = 0x4L;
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
        // Routes a generic BR id to the typed setter; unknown ids return false so callers can tell
        // the variable is not in this layout, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing keeps other pending bits, so two setters called before one frame are both
            // applied in a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask inside the lock means a setter racing with this pass
            // sets a fresh bit that triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        View.OnClickListener onClick = mOnClick;
        // 0x6 covers onClick or a full invalidation; e.g. after only setTitle the mask is 0x1,
        // which skips the listeners while 0x1 & 0x5 still updates the text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.ivRight.setOnClickListener(onClick);
            this.tvTitle.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
