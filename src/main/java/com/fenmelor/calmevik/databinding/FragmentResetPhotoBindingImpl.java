/*
 * Connects the reset-photo layout to its click handler. The constructor maps six views into slots,
 * hands five of them to the parent class, clears their lookup tags and forces a full first rebind.
 * setOnClick, called directly or through setVariable, sets bit 0x1 and schedules a rebind.
 * executeBindings then puts the same handler on the back, background, confirm and reset views, so
 * the handler has to tell them apart by the view it receives.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentResetPhotoBindingImpl extends FragmentResetPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): rebind all
    flag mapping end*/

    public FragmentResetPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the FrameLayout root, 1 to 4 are the tagged views and 5 is the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentResetPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: tvConfirm comes from slot 4 and tvReset from
        // slot 3. A layout change that moves tags must update these casts.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.calmevik.common.widget.RoundImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The avatar is skipped here because it was found by id rather than by tag.
        this.ivBack.setTag(null);
        this.ivSetBg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces the click handler to be rewritten on the next pass.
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
        // 38 is the onClick variable; the same id is passed to notifyPropertyChanged.
        if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // Mask 0x3 covers the onClick bit and rebind-all, so both a new handler and the first pass
        // reach this block; with flags 0 nothing is rewritten. The avatar gets no listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(onClick);
            this.ivSetBg.setOnClickListener(onClick);
            this.tvConfirm.setOnClickListener(onClick);
            this.tvReset.setOnClickListener(onClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
