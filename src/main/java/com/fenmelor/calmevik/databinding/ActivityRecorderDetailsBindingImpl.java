/*
 * Implements the activity_recorder_details binding. It splits the inflated tree into sixteen slots
 * and keeps a dirty mask of eight flag bits. Each binding pass pushes five LiveData values of the
 * player model into the seek bar, the play button's selected state and two time labels, and sets
 * one click handler on three image views. Setters and LiveData callbacks only set bits and request
 * a rebind; executeBindings later reads and clears the mask under the object lock and updates only
 * the parts whose bits are set. Replacing the model sets a bit that is in every LiveData mask, so
 * all five values are re-read and their observers move to the new model.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityRecorderDetailsBindingImpl extends ActivityRecorderDetailsBinding  {

    /**
     * No other layouts are included, so there are no child bindings to build or refresh.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression to their slots, 7 to 15. Slots 0 to 6
     * hold the views with expressions; mapBindings finds those through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_phone_number, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.turn_result_scroller, 12);
        sViewsWithIds.put(R.id.tv_asr_content, 13);
        sViewsWithIds.put(R.id.tv_asr_translate_content, 14);
        sViewsWithIds.put(R.id.bottom_view, 15);
    }
    /**
     * The root LinearLayout, slot 0; the parent class has no public field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecorderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count: seven tagged views (0–6) plus the nine id-only views listed
        // above (7–15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRecorderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots, matching localFieldIds 0 to 4 in onFieldChange. Each
        // cast takes a view from its slot; for example, bindings[6] becomes tvLeftTime and
        // bindings[4] becomes tvRightTime.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags through which mapBindings located slots 0 to 6. setRootTag then stores
        // this binding on the root, so a later bind on the same view returns it.
        this.ivAi.setTag(null);
        this.ivBack.setTag(null);
        this.ivSetPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekbar.setTag(null);
        this.tvLeftTime.setTag(null);
        this.tvRightTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass that runs every binding, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is flag 7, which appears in every mask tested in
                // executeBindings (0xbf, 0xa1–0xb0, 0xc0), so this one bit forces a full rebind
                // and any other pending bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, because there are no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 38 are the same ids this class passes to notifyPropertyChanged in setExoViewModel
        // and setOnClick. A value of the wrong type fails at the cast with ClassCastException.
        if (19 == variableId) {
            setExoViewModel((com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            // Any other id is ignored and reported as not set, so generic callers can tell that
            // the layout does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExoViewModel(@Nullable com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel ExoViewModel) {
        // The field is written before the bit is set and the rebind requested, so the pending pass
        // reads the new model. Bit 0x20 is inside each of the five LiveData masks (for example
        // 0xa1 = 0x80 | 0x20 | 0x01), so all values are re-read, but not the click mask 0xc0.
        this.mExoViewModel = ExoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        // Bit 0x40 appears only in mask 0xc0, so a new handler re-runs just the three
        // setOnClickListener calls, not the player bindings.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 progress, 1
        // maxProgressTxt, 2 currentProgressTxt, 3 maxProgress, 4 isPlaying. A true result tells
        // the base class to schedule a rebind.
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
        // fieldId 0 is the whole-value change that LiveData observers report. Any other id leaves
        // the mask alone and returns false, so no rebind is scheduled. The four handlers below
        // follow the same pattern with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExoViewModelMaxProgressTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ExoViewModelMaxProgressTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExoViewModelCurrentProgressTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ExoViewModelCurrentProgressTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExoViewModelMaxProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ExoViewModelMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExoViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ExoViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when there is no model or a LiveData is empty: safeUnbox turns null into 0
        // or false, so the seek bar gets 0 and the play button is unselected, while the two
        // strings stay null.
        int exoViewModelProgressGetValue = 0;
        java.lang.String exoViewModelMaxProgressTxtGetValue = null;
        java.lang.String exoViewModelCurrentProgressTxtGetValue = null;
        int exoViewModelMaxProgressGetValue = 0;
        boolean exoViewModelIsPlayingGetValue = false;
        com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel exoViewModel = mExoViewModel;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> exoViewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> exoViewModelMaxProgressTxt = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> exoViewModelCurrentProgressTxt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> exoViewModelMaxProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> exoViewModelIsPlaying = null;

        // 0xbf covers flags 0–5 and 7, that is, anything except a change to onClick alone, which
        // needs no model reads.
        if ((dirtyFlags & 0xbfL) != 0) {
                // Each inner mask joins one LiveData bit with the model bit 0x20 and the all-bits
                // flag 0x80; here 0xa1 stands for progress.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (exoViewModel != null) {
                        // read exoViewModel.progress
                        exoViewModelProgress = exoViewModel.progress;
                    }
                    // Runs even when the model is null. Registering null in slot 0 drops the
                    // observer on the previous progress LiveData, so an old model stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, exoViewModelProgress);

                    // read safeUnbox(exoViewModel.progress.getValue())
                    exoViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(exoViewModelProgress != null ? exoViewModelProgress.getValue() : null);
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (exoViewModel != null) {
                        // read exoViewModel.maxProgressTxt
                        exoViewModelMaxProgressTxt = exoViewModel.maxProgressTxt;
                    }
                    updateLiveDataRegistration(1, exoViewModelMaxProgressTxt);

                    // read exoViewModel.maxProgressTxt.getValue()
                    exoViewModelMaxProgressTxtGetValue = exoViewModelMaxProgressTxt != null ? exoViewModelMaxProgressTxt.getValue() : null;
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (exoViewModel != null) {
                        // read exoViewModel.currentProgressTxt
                        exoViewModelCurrentProgressTxt = exoViewModel.currentProgressTxt;
                    }
                    updateLiveDataRegistration(2, exoViewModelCurrentProgressTxt);

                    // read exoViewModel.currentProgressTxt.getValue()
                    exoViewModelCurrentProgressTxtGetValue = exoViewModelCurrentProgressTxt != null ? exoViewModelCurrentProgressTxt.getValue() : null;
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (exoViewModel != null) {
                        // read exoViewModel.maxProgress
                        exoViewModelMaxProgress = exoViewModel.maxProgress;
                    }
                    updateLiveDataRegistration(3, exoViewModelMaxProgress);

                    // read safeUnbox(exoViewModel.maxProgress.getValue())
                    exoViewModelMaxProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(exoViewModelMaxProgress != null ? exoViewModelMaxProgress.getValue() : null);
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (exoViewModel != null) {
                        // read exoViewModel.isPlaying
                        exoViewModelIsPlaying = exoViewModel.isPlaying;
                    }
                    updateLiveDataRegistration(4, exoViewModelIsPlaying);

                    // read safeUnbox(exoViewModel.isPlaying.getValue())
                    exoViewModelIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(exoViewModelIsPlaying != null ? exoViewModelIsPlaying.getValue() : null);
                }
        }
        // 0xc0 is the onClick bit or the all-bits flag. The one handler goes on all three image
        // views, so it must tell clicks apart by view, and a null handler removes all three
        // listeners.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.ivAi.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivSetPlay.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // The play button's selected state follows isPlaying; a null value counts as false.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivSetPlay, exoViewModelIsPlayingGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Max is applied before progress in the same pass, and both come from one snapshot of
            // the mask.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSeekBarMax(this.seekbar, exoViewModelMaxProgressGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSeekBarProgress(this.seekbar, exoViewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // maxProgressTxt feeds tvLeftTime here and currentProgressTxt feeds tvRightTime below;
            // a null string is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftTime, exoViewModelMaxProgressTxtGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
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
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
    flag mapping end*/
}
