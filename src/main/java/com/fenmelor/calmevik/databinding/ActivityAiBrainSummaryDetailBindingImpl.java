/*
 * Concrete binding for the summary detail layout that only locates views and binds no data. The
 * constructor maps 32 slots, passes the views to the abstract parent and sets a single dirty flag.
 * executeBindings only clears that flag, because there are no variables or observed fields to
 * apply.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiBrainSummaryDetailBindingImpl extends ActivityAiBrainSummaryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this layout.
        sIncludes = null;
        // Assigns each of the 31 listed views to slots 1 through 31. Slot 0 is not listed; it
        // holds the root ConstraintLayout cast in the constructor. These slots must stay in step
        // with the casts passed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_edit_title, 3);
        sViewsWithIds.put(R.id.tv_export, 4);
        sViewsWithIds.put(R.id.tv_meta, 5);
        sViewsWithIds.put(R.id.tv_from, 6);
        sViewsWithIds.put(R.id.ll_audio_card, 7);
        sViewsWithIds.put(R.id.layout_audio_card, 8);
        sViewsWithIds.put(R.id.progress_audio, 9);
        sViewsWithIds.put(R.id.layout_audio_time, 10);
        sViewsWithIds.put(R.id.tv_audio_current_time, 11);
        sViewsWithIds.put(R.id.tv_audio_time, 12);
        sViewsWithIds.put(R.id.layout_audio_control, 13);
        sViewsWithIds.put(R.id.tv_burn, 14);
        sViewsWithIds.put(R.id.iv_forward, 15);
        sViewsWithIds.put(R.id.iv_play_pause, 16);
        sViewsWithIds.put(R.id.iv_later, 17);
        sViewsWithIds.put(R.id.tv_speed, 18);
        sViewsWithIds.put(R.id.layout_burned_state, 19);
        sViewsWithIds.put(R.id.layout_no_audio, 20);
        sViewsWithIds.put(R.id.tab_layout, 21);
        sViewsWithIds.put(R.id.view_pager, 22);
        sViewsWithIds.put(R.id.layout_empty, 23);
        sViewsWithIds.put(R.id.tv_empty_tip, 24);
        sViewsWithIds.put(R.id.layout_analyze_loading, 25);
        sViewsWithIds.put(R.id.iv_loading, 26);
        sViewsWithIds.put(R.id.layout_analyze_parse_error, 27);
        sViewsWithIds.put(R.id.tv_analyze_retry, 28);
        sViewsWithIds.put(R.id.ll_ask_question, 29);
        sViewsWithIds.put(R.id.tv_ask_question, 30);
        sViewsWithIds.put(R.id.tv_start_analyze, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiBrainSummaryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the bindings array size: slot 0 for the root plus the 31 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityAiBrainSummaryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed fields matches onFieldChange, which handles no slot. The argument
        // order follows the parent constructor's parameter list, not slot order; for example
        // ivBack comes from slot 1 and ivEditTitle from slot 3. Each cast must match the view type
        // at its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then associates the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag, so hasPendingBindings reports true until the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, and it serves only to mark a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is not stored, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every call returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
