/*
 * Connects the views of an inflated layout to the typed fields of FragmentSleepMusicplayBinding.
 * The public constructor has mapBindings walk the root and fill a 27-slot array. The root goes
 * into slot 0, and each view whose id is listed in sViewsWithIds goes into its mapped slot. The
 * private constructor then casts those slots into the superclass fields. One dirty-flag word,
 * guarded by this object's monitor, links invalidateAll, hasPendingBindings and executeBindings.
 * There are no variables or observed fields, so executing bindings only clears that word.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class FragmentSleepMusicplayBindingImpl extends FragmentSleepMusicplayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 26 and slot 0
        // is kept for the root, so the 27 passed to mapBindings must stay one more than the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_bg, 1);
        sViewsWithIds.put(R.id.rl_mark_one, 2);
        sViewsWithIds.put(R.id.fl_toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.ll_title_right, 5);
        sViewsWithIds.put(R.id.rl_count_time, 6);
        sViewsWithIds.put(R.id.iv_title_right_2, 7);
        sViewsWithIds.put(R.id.tv_count_left, 8);
        sViewsWithIds.put(R.id.iv_wave_bg, 9);
        sViewsWithIds.put(R.id.iv_sleep, 10);
        sViewsWithIds.put(R.id.tv_sleep_point, 11);
        sViewsWithIds.put(R.id.tv_music_state, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.lineTable, 14);
        sViewsWithIds.put(R.id.horizontal_scroll_view, 15);
        sViewsWithIds.put(R.id.line_chart_view, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.tv_music_name, 18);
        sViewsWithIds.put(R.id.tv_music_left_time, 19);
        sViewsWithIds.put(R.id.progress_music, 20);
        sViewsWithIds.put(R.id.iv_switch, 21);
        sViewsWithIds.put(R.id.iv_list, 22);
        sViewsWithIds.put(R.id.fl_count_down, 23);
        sViewsWithIds.put(R.id.tv_count_down, 24);
        sViewsWithIds.put(R.id.txt_sub_title, 25);
        sViewsWithIds.put(R.id.tv_step_two_continue, 26);
    }
    /**
     * Root view taken from slot 0. The superclass has no public field for it, so it is held here
     * to have its tag cleared.
     */
    @NonNull
    private final android.widget.FrameLayout boundView0;
    // all bits set: every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSleepMusicplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, and the array starts
        // with every slot null. A listed id that is absent from root therefore leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentSleepMusicplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed, then the views in the
        // superclass parameter order. Each cast throws ClassCastException if the view in that slot
        // has another type. Swapping two slots of the same type compiles but gives fields the
        // wrong views.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.fenmelor.calmevik.ui.sleephelp.widget.DidoLineChartView) bindings[16]
            , (com.fenmelor.calmevik.ui.sleephelp.widget.DidoLineChartViewTable) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag first, then setRootTag records this binding on root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because executeBindings has no per-field work to select.
                // Any nonzero value just means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs only after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id, known or unknown, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered for observation, so no change can
        // mark this binding dirty.
        return false;
    }






    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags and writes nothing to the views. The views keep whatever the
            // layout and code using the public fields give them.
            mDirtyFlags = 0;
        }
    }
}
