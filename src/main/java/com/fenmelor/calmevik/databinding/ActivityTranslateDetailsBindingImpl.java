/*
 * Keeps the translate-details screen's views in step with an audio player model, a RecyclerView
 * adapter and a layout manager. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later copies and clears those bits under the lock and writes
 * only to the views whose inputs changed. Five LiveData fields of the model (progress,
 * maxProgress, their text forms and isPlaying) are observed through local field slots 0 to 4,
 * which onFieldChange maps back to flag bits 0 to 4. The constructor ends with invalidateAll so
 * that the first pass pushes every value.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

/**
 * Each bit of mDirtyFlags stands for one input, per the flag mapping at the end of the class, and
 * each view is guarded by a mask of the bits it depends on.
 */
public class ActivityTranslateDetailsBindingImpl extends ActivityTranslateDetailsBinding {

    /**
     * Null means the layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are found by id and placed in slots 6 to 10
        // of the bindings array. Slots 0 to 5 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_more_action, 9);
        sViewsWithIds.put(R.id.ll_progress, 10);
    }
    /**
     * Root view from slot 0, kept only so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTranslateDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 11 slots, which must cover the highest index
        // used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTranslateDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observer slots 0 to 4 for the LiveData fields, matching the cases in
        // onFieldChange. Each cast index must match the slot that mapBindings filled for that
        // view.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that data binding used to locate the bound views, so those tags do not
        // stay on the views.
        this.ivSetPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTranslateRecordDetails.setTag(null);
        this.seekbar.setTag(null);
        this.tvLeftTime.setTag(null);
        this.tvRightTime.setTag(null);
        // Links the root to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x100 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, which every mask tested in executeBindings contains, so one
                // pass refreshes every view. Assigning instead of or-ing also drops any bits set
                // before.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x100 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter. An unknown id returns false, so
        // the caller can tell that this layout lacks that variable.
        if (19 == variableId) {
            setExoViewModel((com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExoViewModel(@Nullable com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel ExoViewModel) {
        // Only the flag update is locked. Flag 0x20 appears in all five LiveData masks, so
        // replacing the model re-reads each LiveData and moves every observer to the new
        // instances. For example, 0x20 & 0x121 = 0x20, which is nonzero.
        this.mExoViewModel = ExoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners with the same id that setVariable routes to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // 0x40 appears only in the mask 0x140, so this change only reapplies the layout
            // manager.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x80 appears only in the mask 0x180, so only the adapter is reapplied.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // makes the base class schedule a rebind. Any slot outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeExoViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeExoViewModelMaxProgressTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeExoViewModelCurrentProgressTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeExoViewModelMaxProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeExoViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExoViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ExoViewModelProgress, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports. It sets 0x1 so the next
        // pass re-reads progress. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeExoViewModelMaxProgressTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ExoViewModelMaxProgressTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeExoViewModelCurrentProgressTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ExoViewModelCurrentProgressTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeExoViewModelMaxProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ExoViewModelMaxProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeExoViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ExoViewModelIsPlaying, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so a setter running concurrently cannot swap a
        // value partway through the pass.
        com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel exoViewModel = mExoViewModel;
        int exoViewModelProgressSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> exoViewModelProgress = null;
        java.lang.String exoViewModelMaxProgressTxtGetValue = null;
        java.lang.String exoViewModelCurrentProgressTxtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> exoViewModelCurrentProgressTxt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> exoViewModelIsPlaying = null;
        int exoViewModelMaxProgressSafeUnbox = 0;
        boolean exoViewModelIsPlayingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> exoViewModelMaxProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> exoViewModelMaxProgressTxt = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;

        // 0x13f covers bits 0 to 5 plus bit 8, that is, every change that involves the model. A
        // change to only the adapter or the layout manager (0x80 or 0x40) skips this block.
        if ((dirtyFlags & 0x13fL) != 0) {


                // 0x121 is the progress bit, the model bit or the full-refresh bit. For example, a
                // progress update sets 0x1: 0x1 & 0x121 is nonzero, so progress is re-read, while
                // 0x1 & 0x122 is 0, so the texts are left alone.
                if ((dirtyFlags & 0x121L) != 0) {

                        if (exoViewModel != null) {
                            // read exoViewModel.progress
                            exoViewModelProgress = exoViewModel.progress;
                        }
                        // Registration runs even when the model is null. Passing null then drops
                        // the observer that slot 0 held on the previous LiveData.
                        updateLiveDataRegistration(0, exoViewModelProgress);


                        if (exoViewModelProgress != null) {
                            // read exoViewModel.progress.getValue()
                            exoViewModelProgressSafeUnbox = safeUnbox(exoViewModelProgress.getValue());
                        }
                }
                if ((dirtyFlags & 0x122L) != 0) {

                        if (exoViewModel != null) {
                            // read exoViewModel.maxProgressTxt
                            exoViewModelMaxProgressTxt = exoViewModel.maxProgressTxt;
                        }
                        updateLiveDataRegistration(1, exoViewModelMaxProgressTxt);


                        if (exoViewModelMaxProgressTxt != null) {
                            // read exoViewModel.maxProgressTxt.getValue()
                            exoViewModelMaxProgressTxtGetValue = exoViewModelMaxProgressTxt.getValue();
                        }
                }
                if ((dirtyFlags & 0x124L) != 0) {

                        if (exoViewModel != null) {
                            // read exoViewModel.currentProgressTxt
                            exoViewModelCurrentProgressTxt = exoViewModel.currentProgressTxt;
                        }
                        updateLiveDataRegistration(2, exoViewModelCurrentProgressTxt);


                        if (exoViewModelCurrentProgressTxt != null) {
                            // read exoViewModel.currentProgressTxt.getValue()
                            exoViewModelCurrentProgressTxtGetValue = exoViewModelCurrentProgressTxt.getValue();
                        }
                }
                if ((dirtyFlags & 0x128L) != 0) {

                        if (exoViewModel != null) {
                            // read exoViewModel.maxProgress
                            exoViewModelMaxProgress = exoViewModel.maxProgress;
                        }
                        updateLiveDataRegistration(3, exoViewModelMaxProgress);


                        if (exoViewModelMaxProgress != null) {
                            // read exoViewModel.maxProgress.getValue()
                            exoViewModelMaxProgressSafeUnbox = safeUnbox(exoViewModelMaxProgress.getValue());
                        }
                }
                if ((dirtyFlags & 0x130L) != 0) {

                        if (exoViewModel != null) {
                            // read exoViewModel.isPlaying
                            exoViewModelIsPlaying = exoViewModel.isPlaying;
                        }
                        updateLiveDataRegistration(4, exoViewModelIsPlaying);


                        if (exoViewModelIsPlaying != null) {
                            // read exoViewModel.isPlaying.getValue()
                            exoViewModelIsPlayingGetValue = safeUnbox(exoViewModelIsPlaying.getValue());
                        }
                }
        }
        // These masks repeat the ones above, so a view is written only when its value was
        // recomputed in this pass. Otherwise the locals would still hold their defaults.
        if ((dirtyFlags & 0x130L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivSetPlay, exoViewModelIsPlayingGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.rvTranslateRecordDetails.setAdapter(adapter);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.rvTranslateRecordDetails, adapter);
        }
        // The layout manager has its own bit, so swapping it does not reset the adapter, and the
        // reverse also holds.
        if ((dirtyFlags & 0x140L) != 0) {

            this.rvTranslateRecordDetails.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSeekBarMax(this.seekbar, exoViewModelMaxProgressSafeUnbox);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSeekBarProgress(this.seekbar, exoViewModelProgressSafeUnbox);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // tvLeftTime is fed from maxProgressTxt under flag 0x2, and tvRightTime from
            // currentProgressTxt under flag 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftTime, exoViewModelMaxProgressTxtGetValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightTime, exoViewModelCurrentProgressTxtGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exoViewModel.progress
        flag 1 (0x2L): exoViewModel.maxProgressTxt
        flag 2 (0x4L): exoViewModel.currentProgressTxt
        flag 3 (0x8L): exoViewModel.maxProgress
        flag 4 (0x10L): exoViewModel.isPlaying
        flag 5 (0x20L): exoViewModel
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): adapter
        flag 8 (0x100L): null
    flag mapping end*/
}
