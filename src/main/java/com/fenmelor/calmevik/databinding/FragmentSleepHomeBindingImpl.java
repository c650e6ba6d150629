/*
 * Binds the sleep home screen layout to its views and attaches one click handler to four of them.
 * The static table maps layout ids to slots 5 to 34 of the binding array. The public constructor
 * has the data binding library fill a 35-slot array from the view tree, and the private
 * constructor passes those slots to the superclass and clears view tags. A 64-bit dirty mask,
 * shared under the object lock, records what changed: setOnClick and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears the mask and applies the listener.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSleepHomeBindingImpl extends FragmentSleepHomeBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends an R.id to the array slot its view lands in. Slots 0 to 4 are absent
        // because the root and four tagged views are located by tag instead. Every slot must stay
        // below the count of 35 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.cl_custom, 5);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.banner, 6);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rl_top_content, 7);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rl_equipment, 8);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_sleep_music_name, 9);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.txt_greet, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.cd_layout, 11);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.app_bar, 12);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.dynamicView, 13);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_go_test, 14);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.cl_today_sleep_data2, 15);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_night_sleep, 16);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_assistant, 17);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_total_duration, 18);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.nest_scroll, 19);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_bottom_bg, 20);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.v_top_bg, 21);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_make_plan, 22);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_title_two, 23);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_subtitle_two, 24);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_sleep_plan, 25);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_white_nosie, 26);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_title_three, 27);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_subtitle_three, 28);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_white_noise, 29);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_music_exclusive, 30);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_music_exclusive_type, 31);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_music_exclusive_type_sub, 32);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.rv_music_exclusive, 33);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.flutter_container, 34);
    }
    /**
     * Starts with all bits set. Bit 0x1 means the click handler changed and bit 0x2 means
     * everything must be rebound. Every access in this class happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentSleepHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length, one more than the highest slot, 34, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentSleepHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which is why onFieldChange has nothing
        // to track. The argument order must match the superclass constructor's parameters exactly;
        // a swapped slot would fail its cast or give a field the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.to.aboomy.pager2banner.Banner) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (com.fenmelor.calmevik.ui.sleephelp.widget.CustomConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[21]
            );
        // These views were found through tags that mapBindings read, and clearing them leaves the
        // views with no tag.
        this.cardStartSleep.setTag(null);
        this.ivBack.setTag(null);
        this.llGoTest.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtMore.setTag(null);
        // Stores this binding on the root view so the library can get it back from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even if setOnClick is never called; in
        // that pass onClick is still null and the four views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than OR-ing it, so a pending 0x1 bit is dropped. No
                // change is lost, because 0x2 alone also passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run; for example the mask is 0x2
            // right after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the id of the onClick variable, the same id setOnClick passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout does
        // not declare that variable.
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
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // handler.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 38 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this path never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setOnClick that runs after this
            // point sets 0x1 again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // 0x3 covers both bits. A mask of 0x1 after setOnClick, 0x2 after invalidateAll, or 0x3
        // after both is nonzero and reapplies the handler; a mask of 0 skips the calls.
        if ((dirtyFlags & 0x3L) != 0) {

            // OnClickEvent must be a View.OnClickListener for these calls to compile. All four
            // views share one handler object, and a null handler clears their listeners.
            this.cardStartSleep.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.llGoTest.setOnClickListener(onClick);
            this.txtMore.setOnClickListener(onClick);
        }
    }
}
