/*
 * Fills FragmentSleepPlanBinding's fields from an inflated view tree. The public constructor asks
 * mapBindings for a 21-slot array. The root goes into slot 0 and each id listed in sViewsWithIds
 * goes into its slot. The private constructor then casts the slots in the superclass parameter
 * order. invalidateAll sets a dirty-flag word under this object's lock, hasPendingBindings checks
 * it, and executeBindings clears it without writing to any view.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

public class FragmentSleepPlanBindingImpl extends FragmentSleepPlanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 map ids. The 21 in the public constructor is the highest slot plus one for
        // the root, so adding an id means changing both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroller_layout, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.card_top, 3);
        sViewsWithIds.put(R.id.blurView, 4);
        sViewsWithIds.put(R.id.tv_plan_name, 5);
        sViewsWithIds.put(R.id.tv_plan_type, 6);
        sViewsWithIds.put(R.id.ll_know_about_more, 7);
        sViewsWithIds.put(R.id.tv_expand, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.iv_question, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.rv_plan, 13);
        sViewsWithIds.put(R.id.fl_bg, 14);
        sViewsWithIds.put(R.id.tv_start, 15);
        sViewsWithIds.put(R.id.fl_bg_vip, 16);
        sViewsWithIds.put(R.id.tv_start_vip, 17);
        sViewsWithIds.put(R.id.fl_toolbar, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
    }
    // all bits set: every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSleepPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Listed ids that are absent from root leave their slots null before the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSleepPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes rlContainer, so the root is reachable as a public field.
        // The 0 local fields mean nothing is observed.
        super(bindingComponent, root, 0
            , (BlurView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (LinearLayoutCompat) bindings[12]
            , (LinearLayoutCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the root's tag through its public field, then setRootTag records this binding on
        // root.
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first executeBindings.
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
            // Nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and any variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark the binding dirty.
        return false;
    }






    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings turns false while the
            // views keep what the layout and callers set.
            mDirtyFlags = 0;
        }
    }
}
