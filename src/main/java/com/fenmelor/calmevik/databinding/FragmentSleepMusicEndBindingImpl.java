/*
 * Implements the music end screen binding for a layout that declares no variables or expressions,
 * so its only work is locating views. The static id table gives each view's slot. The public
 * constructor asks the library to fill a 30-slot array from the view tree, and the private
 * constructor passes slots 1 to 29 to the superclass and keeps slot 0 as the root. The dirty mask
 * is set by invalidateAll and cleared by executeBindings, with nothing applied in between.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSleepMusicEndBindingImpl extends FragmentSleepMusicEndBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts, so mapBindings looks for none.
        sIncludes = null;
        // Ids map to slots 1 to 29 in sequence. Slot 0 is kept for the root view, which needs no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_main_bg, 1);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.blurView, 2);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.nestedScrollView, 3);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_top, 4);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_music_time, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_time, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_loading, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_recommend, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_left, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_right, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_bg, 11);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.fl_toolbar, 12);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_back, 13);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_title_right_2, 14);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rl_share_image, 15);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_share_main_bg, 16);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.blurView2, 17);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.constraint_share, 18);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_share_top, 19);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_share_bottom, 20);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_share_name, 21);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_share_music_time, 22);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_share_time, 23);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_share_loading, 24);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_share_left, 25);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.fl_share_center, 26);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_share_head, 27);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_share_right, 28);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_img_bottom, 29);
    }
    /**
     * Only bit 0x1 is used after construction: invalidateAll sets it and executeBindings clears
     * it, both under the object lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentSleepMusicEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one; a smaller count would leave no room for the view
        // mapped to slot 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentSleepMusicEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed on. The slots follow the superclass parameter
        // order and agree with the id table: for example bindings[2] becomes blurView (blurView
        // maps to 2) and bindings[17] becomes blurView2 (blurView2 maps to 17). A mismatch would
        // assign the wrong view or fail a cast.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (eightbitlab.com.blurview.BlurView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[4]
            );
        // Slot 0 holds the root. Its tag is cleared after mapping, and setRootTag then links this
        // binding to the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and requests a rebind, so a pending pass is recorded from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example true right after construction, and false once executeBindings has zeroed
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because the layout has no expressions and no
            // view needs updating.
            mDirtyFlags = 0;
        }
    }
}
