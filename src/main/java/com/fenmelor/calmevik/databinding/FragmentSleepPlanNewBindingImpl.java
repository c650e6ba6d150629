/*
 * Builds FragmentSleepPlanNewBinding from an inflated view tree. mapBindings fills a 20-slot
 * array, with the root in slot 0 and each id listed in sViewsWithIds in its own slot. The private
 * constructor casts the slots into the superclass fields in parameter order. A dirty-flag word,
 * read and written under this object's lock, records whether a rebind is pending. Because no
 * variables exist, executeBindings only clears that word.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

import eightbitlab.com.blurview.BlurView;

public class FragmentSleepPlanNewBindingImpl extends FragmentSleepPlanNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 19. The 20 passed to mapBindings is the highest slot plus one for
        // the root, so both places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.ll_detail, 4);
        sViewsWithIds.put(R.id.card_top, 5);
        sViewsWithIds.put(R.id.blurView, 6);
        sViewsWithIds.put(R.id.tv_plan_name, 7);
        sViewsWithIds.put(R.id.tv_plan_type, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.iv_question, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.rv_plan, 12);
        sViewsWithIds.put(R.id.fl_bg, 13);
        sViewsWithIds.put(R.id.tv_start, 14);
        sViewsWithIds.put(R.id.fl_bg_vip, 15);
        sViewsWithIds.put(R.id.tv_start_vip, 16);
        sViewsWithIds.put(R.id.fl_toolbar, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
    }
    // all bits set: every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSleepPlanNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots start null, and a listed id that is missing from root stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSleepPlanNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes rlContainer. A cast throws ClassCastException when a slot
        // holds a different view type. The 0 local fields mean nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (BlurView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the root's tag through rlContainer, then setRootTag records this binding on root.
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and every id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can mark the binding dirty.
        return false;
    }






    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. No view is touched, so the views show what the layout and
            // callers set.
            mDirtyFlags = 0;
        }
    }
}
