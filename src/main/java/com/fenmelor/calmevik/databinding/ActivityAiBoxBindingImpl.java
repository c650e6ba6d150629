/*
 * Wires the inflated AI box screen into the fields of its base binding and keeps one variable, a
 * click listener, applied to one view. The static id table tells mapBindings which array slot each
 * view lands in, and the private constructor casts those slots into the base constructor in its
 * parameter order. setOnClick and invalidateAll only set dirty bits and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and pushes the listener
 * onto frameLayoutDevice.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiBoxBindingImpl extends ActivityAiBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root. Slot 1
        // is not listed; it is the one view whose tag the constructor clears, frameLayoutDevice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_title_right, 5);
        sViewsWithIds.put(R.id.iv_title_right_1, 6);
        sViewsWithIds.put(R.id.iv_title_right_2, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.frameLayout_danmu_view, 9);
        sViewsWithIds.put(R.id.danmu_view, 10);
        sViewsWithIds.put(R.id.iv_connected_device, 11);
        sViewsWithIds.put(R.id.banner1, 12);
        sViewsWithIds.put(R.id.banner2, 13);
        sViewsWithIds.put(R.id.banner3, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
        sViewsWithIds.put(R.id.ll_music_control, 17);
        sViewsWithIds.put(R.id.iv_music_control, 18);
        sViewsWithIds.put(R.id.tv_song_name, 19);
        sViewsWithIds.put(R.id.tv_singer_name, 20);
        sViewsWithIds.put(R.id.layout_play_or_pause, 21);
        sViewsWithIds.put(R.id.iv_play_pause, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.iv_play_menu, 24);
    }
    /**
     * The root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityAiBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the bindings array length: slots 0 through 24, matching the highest index in the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAiBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means there are no observable local fields, which is why onFieldChange has nothing to
        // handle. Each cast must match the base constructor's parameter at that position; a wrong
        // slot number casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[12]
            , (com.to.aboomy.pager2banner.Banner) bindings[13]
            , (com.to.aboomy.pager2banner.Banner) bindings[14]
            , (com.fenmelor.calmevik.widget.DanMuView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[21]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (com.fenmelor.calmevik.widget.CircleProgressBar) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (com.donkingliang.consecutivescroller.ConsecutiveViewPager) bindings[16]
            );
        // Clears the tag on the only view with a binding expression, so it no longer carries a
        // value in its tag.
        this.frameLayoutDevice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies mOnClick, which is null if
        // setOnClick was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping labels null. Assigning instead of OR-ing is
                // enough because executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the onClick variable id, the same id notified in setOnClick. Any other id returns
        // false so the caller knows this layout has no such variable.
        if (38 == variableId) {
            // A value passed under id 38 that is not an OnClickListener throws ClassCastException
            // here.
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
            // Bit 0x1 marks onClick as changed.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;

        // The mask 0x3 covers the onClick bit and the invalidate bit. After construction
        // dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the listener is applied. After setOnClick it is
        // 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameLayoutDevice.setOnClickListener(OnClick);
        }
    }
}
