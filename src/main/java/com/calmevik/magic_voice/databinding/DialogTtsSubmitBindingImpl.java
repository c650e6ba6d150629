/*
 * Concrete binding for the TTS submit dialog that keeps the progress text view in step with the
 * view model's progressStr LiveData. Setting the view model sets dirty bit 1, and a change in the
 * observed LiveData sets bit 0 through onFieldChange. Each binding pass re-registers observation
 * of the current model's LiveData in slot 0 and writes its current value to tvProgress. The other
 * views are only exposed as fields and are never written here.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class DialogTtsSubmitBindingImpl extends DialogTtsSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are located by id into slots 2 to 6; the root is slot 0 and tvProgress slot
        // 1.
        sViewsWithIds.put(R.id.blurView, 2);
        sViewsWithIds.put(R.id.seekbar, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.txt_cancel, 5);
        sViewsWithIds.put(R.id.txt_save, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTtsSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTtsSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, number 0, is reserved for the progressStr LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProgress.setTag(null);
        setRootTag(root);
        // Setting the all bit makes the first pass read the model and set the text, even while the
        // model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit, which the 0x7 mask in executeBindings includes.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any other variable id changes nothing and returns false.
        if (BR.ttsViewModel == variableId) {
            setTtsViewModel((com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTtsViewModel(@Nullable com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel TtsViewModel) {
        this.mTtsViewModel = TtsViewModel;
        synchronized(this) {
            // Bit 1 marks the view model itself as replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ttsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTtsViewModelProgressStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTtsViewModelProgressStr(androidx.lifecycle.MutableLiveData<java.lang.String> TtsViewModelProgressStr, int fieldId) {
        // A LiveData change arrives with BR._all; setting bit 0 and returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTtsViewModelProgressStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ttsViewModelProgressStr = null;
        com.calmevik.magic_voice.ui.tts.view_model.TTSViewModel ttsViewModel = mTtsViewModel;

        // 0x7 covers all three bits, so a new model, a new LiveData value or a full invalidation
        // each re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null and the text ends up null.
                if (ttsViewModel != null) {
                    // read ttsViewModel.progressStr
                    ttsViewModelProgressStr = ttsViewModel.progressStr;
                }
                // Registering null drops any earlier observation, and registering a new LiveData
                // replaces the old one, so a replaced model no longer updates the text; updates
                // also need a lifecycle owner on the binding.
                updateLiveDataRegistration(0, ttsViewModelProgressStr);


                // The text is null when either the LiveData or its current value is null.
                if (ttsViewModelProgressStr != null) {
                    // read ttsViewModel.progressStr.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxTtsViewModelProgressStr = ttsViewModelProgressStr.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the data-binding TextView adapter to write the resolved string into tvProgress.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, androidxDatabindingViewDataBindingSafeUnboxTtsViewModelProgressStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ttsViewModel.progressStr
        flag 1 (0x2L): ttsViewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
