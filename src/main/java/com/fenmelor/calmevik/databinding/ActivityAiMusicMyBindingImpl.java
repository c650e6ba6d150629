/*
 * Implements the click-listener binding for the activity_ai_music_my layout: it takes the views
 * located in the inflated tree and, whenever the listener changes or the binding is invalidated,
 * attaches the same listener to six of them. Bit 0 of mDirtyFlags tracks the listener and bit 1 a
 * full invalidation; executeBindings snapshots and clears both under a lock. No observable is
 * watched, so rebinds come only from setOnClick and invalidateAll.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiMusicMyBindingImpl extends ActivityAiMusicMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id rather than by binding tag and fill slots 7 to 10;
        // slots 0 to 6 come from tagged views.
        sViewsWithIds.put(R.id.mine_points_tv, 7);
        sViewsWithIds.put(R.id.points_vip_tv, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }

    public ActivityAiMusicMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-slot array in a single walk over the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAiMusicMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means this layout watches no observables, which is why
        // onFieldChange always returns false. Slots are passed in the parent's parameter order,
        // not numeric order; for example myMusicBg is slot 0, the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the binding tags on the seven tagged views; the views in slots 7 to 10 were found
        // by id and need no clearing.
        this.ibBack.setTag(null);
        this.ivPhoto.setTag(null);
        this.minePoints.setTag(null);
        this.myMusicBg.setTag(null);
        this.pointsVipLl.setTag(null);
        this.tvUsername.setTag(null);
        this.tvVipTime.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, so the current listener, possibly null, is
        // applied from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidation bit alone; the mask 0x3 in
                // executeBindings includes it.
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

    /**
     * Only variable id 38 belongs to this layout. Any other id returns false, and a value that is
     * not a listener fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0 is enough to pass the 0x3 mask, so the next pass re-attaches the listener to
            // all six views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setOnClick call during a pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x3 accepts either the listener bit or the invalidation bit. The single listener
        // instance goes to all six views and receives the clicked view as its argument.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ibBack.setOnClickListener(onClick);
            this.ivPhoto.setOnClickListener(onClick);
            this.minePoints.setOnClickListener(onClick);
            this.pointsVipLl.setOnClickListener(onClick);
            this.tvUsername.setOnClickListener(onClick);
            this.tvVipTime.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
