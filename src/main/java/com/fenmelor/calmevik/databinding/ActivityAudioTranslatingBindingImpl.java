/*
 * Binds the audio-translating screen's inflated view tree to its variables: a shared click
 * listener, a translate view model and an included bottom layout binding. Construction casts each
 * slot of a 21-slot bindings array into a typed view field, clears binding tags and forces a full
 * first bind. Setters and changes reported by the included binding set bits in mDirtyFlags under
 * the instance lock. executeBindings takes and clears those bits, attaches the one listener to
 * eight views and lets the included binding run its own pending work. Invalidation and the
 * lifecycle owner are passed down to the included binding so both stay in step.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAudioTranslatingBindingImpl extends ActivityAudioTranslatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 21 slots: 0 is the root, 9 holds the included bottom layout's
        // binding, 10 to 20 hold the views found by id below, and 1 to 8 hold the tagged views
        // handed to the super constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_audio_translating"},
            new int[] {9},
            new int[] {com.fenmelor.calmevik.R.layout.layout_audio_translating});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_title, 10);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.iv_device_state, 11);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.turn_result_scroller, 12);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_top_lang, 13);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.et_content, 14);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.center_view, 15);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_bottom_lang, 16);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.et_content_translate, 17);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.bottom_view, 18);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.ll_empty, 19);
        sViewsWithIds.put(com.fenmelor.calmevik.R.id.tv_empty, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioTranslatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills all 21 slots using sIncludes and sViewsWithIds,
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAudioTranslatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the included binding, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (com.fenmelor.calmevik.floatingwindow.AutoScrollTextView) bindings[14]
            , (com.fenmelor.calmevik.floatingwindow.AutoScrollTextView) bindings[17]
            , (com.fenmelor.calmevik.databinding.LayoutAudioTranslatingBinding) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (com.lihang.ShadowLayout) bindings[8]
            , (com.lihang.ShadowLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Registering includeBottom lets its property changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.includeBottom);
        this.ivBack.setTag(null);
        this.ivHistory.setTag(null);
        this.ivInfo.setTag(null);
        this.ivSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shadowLayoutBottom.setTag(null);
        this.shadowLayoutTop.setTag(null);
        this.tvLeftLanguage.setTag(null);
        this.tvRightLanguage.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x8, so the first
        // executeBindings attaches listeners even if onClick was never set, in which case null is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other bits, but 0x8 alone passes the 0xc test
                // in executeBindings, and the included binding is run on every pass anyway.
                mDirtyFlags = 0x8L;
        }
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the included binding still makes this report true.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 routes to setVm and id 38 to setOnClick; any other id changes nothing and returns
        // false, so callers can tell the variable was not accepted.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.translate.TranslateViewModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.translate.TranslateViewModel Vm) {
        // Only the reference is stored; no dirty bit or rebind follows, and executeBindings reads
        // no value from the view model.
        this.mVm = Vm;
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 marks the click listener; the lock keeps this update from racing the
            // copy-and-clear in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 38 as setVariable, so observers of this binding hear of the new
        // listener.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down makes the included layout observe under the same lifecycle as
        // this one.
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((com.fenmelor.calmevik.databinding.LayoutAudioTranslatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.fenmelor.calmevik.databinding.LayoutAudioTranslatingBinding IncludeBottom, int fieldId) {
        // Only field id 0 sets bit 0x1 and counts as handled; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // 0xc combines onClick (0x4) and full invalidation (0x8). Example: after setOnClick the
        // flags are 0x4, and 0x4 & 0xc = 4, so all eight listeners update; a change only in
        // includeBottom gives 0x1 & 0xc = 0 and skips them.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.ivHistory.setOnClickListener(onClick);
            this.ivInfo.setOnClickListener(onClick);
            this.ivSwitch.setOnClickListener(onClick);
            this.shadowLayoutBottom.setOnClickListener(onClick);
            this.shadowLayoutTop.setOnClickListener(onClick);
            this.tvLeftLanguage.setOnClickListener(onClick);
            this.tvRightLanguage.setOnClickListener(onClick);
        }
        // Runs whatever the flags hold, so the included binding applies its own pending changes on
        // every pass.
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottom
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
