/*
 * Connects the recording layout's views to the base binding's fields for a layout that has no
 * variables or expressions. mapBindings fills a 15-slot array using the id table, and the private
 * constructor casts those slots into the base constructor. The only dirty state is one invalidate
 * bit: invalidateAll sets it and executeBindings clears it with nothing else to apply. As a
 * result, hasPendingBindings is true only from construction or invalidateAll until the next pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiBrainRecordingBindingImpl extends ActivityAiBrainRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries cover slots 1 to 14. The root in slot 0 is not found through this table.
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.layout_wave, 4);
        sViewsWithIds.put(R.id.wave_view, 5);
        sViewsWithIds.put(R.id.v_time_axis, 6);
        sViewsWithIds.put(R.id.btn_start_record, 7);
        sViewsWithIds.put(R.id.tv_timer, 8);
        sViewsWithIds.put(R.id.tv_warning, 9);
        sViewsWithIds.put(R.id.layout_action, 10);
        sViewsWithIds.put(R.id.btn_toggle_record, 11);
        sViewsWithIds.put(R.id.iv_toggle_pause, 12);
        sViewsWithIds.put(R.id.iv_toggle_play, 13);
        sViewsWithIds.put(R.id.btn_stop_record, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityAiBrainRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, the highest table index (14) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAiBrainRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the base constructor. For example, btnStartRecord receives
        // bindings[7], the slot the table assigns to R.id.btn_start_record.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.fenmelor.calmevik.appV2.aiBrain.AiBrainWaveformView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view so DataBindingUtil.getBinding can return this binding from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, the one the mapping labels null.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored for any id; the method returns true whatever id and value are passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, since no view takes a bound value;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
