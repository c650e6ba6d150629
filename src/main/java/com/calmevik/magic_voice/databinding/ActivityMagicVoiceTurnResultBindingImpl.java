/*
 * Carries out the binding contract of ActivityMagicVoiceTurnResultBinding. It finds the views,
 * records which inputs have changed, and copies view-model values into views. Setters and
 * observable callbacks each set one bit in the shared mDirtyFlags word and schedule a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and re-reads and re-applies only
 * the expressions whose mask overlaps the snapshot. Seven ObservableFields and one MutableLiveData
 * on the view model are registered in slots 0 to 7; the slot numbers tie updateRegistration calls
 * to the cases in onFieldChange. Integer fields become view visibilities, string fields become
 * text, and the click listener is attached to twelve views.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityMagicVoiceTurnResultBindingImpl extends ActivityMagicVoiceTurnResultBinding {

    /**
     * This layout has no included layouts, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no expression to its index in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 24 to 33 are given to id-only views. Indices 0 to 23 belong to views that carry
        // expressions.
        sIncludes = null;
        // The array size of 34 passed to mapBindings must reach the highest index used here, which
        // is 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 24);
        sViewsWithIds.put(R.id.card, 25);
        sViewsWithIds.put(R.id.turn_result_scroller, 26);
        sViewsWithIds.put(R.id.et_turn_title, 27);
        sViewsWithIds.put(R.id.ll_bottom, 28);
        sViewsWithIds.put(R.id.content_loading, 29);
        sViewsWithIds.put(R.id.tv_reading_state, 30);
        sViewsWithIds.put(R.id.et_read, 31);
        sViewsWithIds.put(R.id.iv_loading, 32);
        sViewsWithIds.put(R.id.txt_land_title, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views have no id of their own but receive expression results, so they are kept
     * privately instead of exposed as public fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    /**
     * Shows the loading string resolved from vm.loadingText.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView20;
    /**
     * Receives the same transferred text as etContent.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;
    /**
     * Receives the same translated text as etContentTranslate.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView23;
    /**
     * Shares the aiShow visibility with groupLandscape and ivLandscape.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks the root tree once and fills a 34-slot array with the views found by tag
     * or by the id table.
     */
    public ActivityMagicVoiceTurnResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot mapBindings filled for that view. Changing the layout's
     * order of views or ids without updating these indices would hand the wrong view to a field.
     */
    private ActivityMagicVoiceTurnResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.lihang.ShadowLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.lihang.ShadowLayout) bindings[16]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the tag each expression view carried so it could be found during mapping, which
        // leaves the tag free for other use.
        this.etContent.setTag(null);
        this.etContentTranslate.setTag(null);
        this.groupLandscape.setTag(null);
        this.ibBack.setTag(null);
        this.ivBackPort.setTag(null);
        this.ivLandscape.setTag(null);
        this.ivNoteSave.setTag(null);
        this.ivTranslate.setTag(null);
        this.ivWord.setTag(null);
        this.layoutOriginalContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.shadowAiTurn.setTag(null);
        this.txtLandscape.setTag(null);
        this.txtNoteSave.setTag(null);
        this.txtTranslate.setTag(null);
        this.txtWord.setTag(null);
        // Links the binding to its root view, so DataBindingUtil can retrieve this binding from
        // that view later.
        setRootTag(root);
        // Replaces the field initializer's all-ones value with the single invalidate bit. This
        // makes the first pass evaluate every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 8 (0x100) is part of all eight read masks. Swapping the model therefore re-reads every
     * field and moves every registration to the new model's observables.
     */
    public void setVm(@Nullable com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of the binding itself that vm changed. requestRebind then schedules
        // executeBindings instead of running it now, so several setters called in a row merge into
        // one pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) is checked only by the listener block, so a new listener never re-reads model
     * fields.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAiShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmContentShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmShowLand((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoadingText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmTranslateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmLoadingContentShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmTransferContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmLoadingShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports set() with fieldId BR._all, so only that id marks the field
     * dirty. Any other id returns false and triggers no rebind.
     */
    private boolean onChangeVmAiShow(androidx.databinding.ObservableField<java.lang.Integer> VmAiShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 1 (0x2), which the contentShow read and its visibility write both check.
     */
    private boolean onChangeVmContentShow(androidx.databinding.ObservableField<java.lang.Integer> VmContentShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 2 (0x4), which controls the showLand visibility.
     */
    private boolean onChangeVmShowLand(androidx.databinding.ObservableField<java.lang.Integer> VmShowLand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 3 (0x8). The value it holds is a string resource id, not text.
     */
    private boolean onChangeVmLoadingText(androidx.databinding.ObservableField<java.lang.Integer> VmLoadingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 4 (0x10), which updates both translated-text views.
     */
    private boolean onChangeVmTranslateContent(androidx.databinding.ObservableField<java.lang.String> VmTranslateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 5 (0x20).
     */
    private boolean onChangeVmLoadingContentShow(androidx.databinding.ObservableField<java.lang.Integer> VmLoadingContentShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 uses a LiveData registration, but it is dirtied through the same BR._all path as the
     * ObservableFields.
     */
    private boolean onChangeVmTransferContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmTransferContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 7 (0x80).
     */
    private boolean onChangeVmLoadingShow(androidx.databinding.ObservableField<java.lang.Integer> VmLoadingShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTransferContentGetValue = null;
        // The variables are read once into locals so that every expression in this pass sees the
        // same model and listener.
        com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel vm = mVm;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String vmTranslateContentGet = null;
        int vmAiShowGetValueInt = 0;
        int vmContentShowGetValueInt = 0;
        int vmShowLandGetValueInt = 0;
        int vmLoadingContentShowGetValueInt = 0;
        java.lang.String vmLoadingTextGetValueStr = null;
        int vmLoadingShowGetValueInt = 0;

        // 0x5ff covers bits 0 to 8 and bit 10, which is every model-field input. A pass triggered
        // only by onClick (0x200) skips all model reads.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 is aiShow, vm, or invalidate-all. For example, if only aiShow changed (0x1),
            // this block and the aiShow visibility write run, and the other seven reads are
            // skipped.
            if ((dirtyFlags & 0x501L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmAiShow = null;

                    if (vm != null) {
                        // read vm.aiShow
                        vmAiShow = vm.aiShow;
                    }
                    // Re-registering on slot 0 stops listening to the previous observable, if any.
                    // Passing null when vm is null just drops the listener.
                    updateRegistration(0, vmAiShow);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.aiShow.get())
                    vmAiShowGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmAiShow != null ? vmAiShow.get() : null);
            }
            if ((dirtyFlags & 0x502L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmContentShow = null;

                    if (vm != null) {
                        // read vm.contentShow
                        vmContentShow = vm.contentShow;
                    }
                    updateRegistration(1, vmContentShow);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.contentShow.get())
                    vmContentShowGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmContentShow != null ? vmContentShow.get() : null);
            }
            if ((dirtyFlags & 0x504L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmShowLand = null;

                    if (vm != null) {
                        // read vm.showLand
                        vmShowLand = vm.showLand;
                    }
                    updateRegistration(2, vmShowLand);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showLand.get())
                    vmShowLandGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmShowLand != null ? vmShowLand.get() : null);
            }
            if ((dirtyFlags & 0x508L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmLoadingText = null;

                    if (vm != null) {
                        // read vm.loadingText
                        vmLoadingText = vm.loadingText;
                    }
                    // Registers slot 3 to the observable, replacing any previous registration.
                    updateRegistration(3, vmLoadingText);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingText.get())
                    int vmLoadingTextGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingText != null ? vmLoadingText.get() : null);
                    // read context.getString(androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingText.get()))
                    vmLoadingTextGetValueStr = getRoot().getContext().getString(vmLoadingTextGetValueInt);
            }
            if ((dirtyFlags & 0x510L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmTranslateContent = null;

                    if (vm != null) {
                        // read vm.translateContent
                        vmTranslateContent = vm.translateContent;
                    }
                    updateRegistration(4, vmTranslateContent);

                    // A null observable leaves the text null, which setText shows as empty.
                    if (vmTranslateContent != null) {
                        // read vm.translateContent.get()
                        vmTranslateContentGet = vmTranslateContent.get();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmLoadingContentShow = null;

                    if (vm != null) {
                        // read vm.loadingContentShow
                        vmLoadingContentShow = vm.loadingContentShow;
                    }
                    updateRegistration(5, vmLoadingContentShow);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingContentShow.get())
                    vmLoadingContentShowGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingContentShow != null ? vmLoadingContentShow.get() : null);
            }
            if ((dirtyFlags & 0x540L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmTransferContent = null;

                    if (vm != null) {
                        // read vm.transferContent
                        vmTransferContent = vm.transferContent;
                    }
                    // LiveData is observed through the binding's lifecycle owner. Without one set,
                    // changes to transferContent are not delivered here.
                    updateLiveDataRegistration(6, vmTransferContent);

                    if (vmTransferContent != null) {
                        // read vm.transferContent.getValue()
                        vmTransferContentGetValue = vmTransferContent.getValue();
                    }
            }
            // The loadingShow value controls the visibility of mboundView18.
            if ((dirtyFlags & 0x580L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmLoadingShow = null;

                    if (vm != null) {
                        // read vm.loadingShow
                        vmLoadingShow = vm.loadingShow;
                    }
                    updateRegistration(7, vmLoadingShow);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingShow.get())
                    vmLoadingShowGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingShow != null ? vmLoadingShow.get() : null);
            }
        }

        // Writes are gated by the same masks as the reads. Each view is touched only when its
        // input changed or on a full invalidation.
        if ((dirtyFlags & 0x501L) != 0) {

            this.groupLandscape.setVisibility(vmAiShowGetValueInt);
            this.ivLandscape.setVisibility(vmAiShowGetValueInt);
            this.mboundView4.setVisibility(vmAiShowGetValueInt);
        }
        // 0x600 is onClick or invalidate-all. The same listener, possibly null, is set on all
        // twelve clickable views.
        if ((dirtyFlags & 0x600L) != 0) {

            this.ibBack.setOnClickListener(onClick);
            this.ivBackPort.setOnClickListener(onClick);
            this.ivLandscape.setOnClickListener(onClick);
            this.ivNoteSave.setOnClickListener(onClick);
            this.ivTranslate.setOnClickListener(onClick);
            this.ivWord.setOnClickListener(onClick);
            this.layoutOriginalContent.setOnClickListener(onClick);
            this.shadowAiTurn.setOnClickListener(onClick);
            this.txtLandscape.setOnClickListener(onClick);
            this.txtNoteSave.setOnClickListener(onClick);
            this.txtTranslate.setOnClickListener(onClick);
            this.txtWord.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids resetting the cursor in the editable views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContentTranslate, vmTranslateContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmTranslateContentGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            // The transferred text goes to both the editable content field and its plain-text
            // mirror.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmTransferContentGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmTransferContentGetValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // The contentShow value controls the visibility of mboundView1.
            this.mboundView1.setVisibility(vmContentShowGetValueInt);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // The loadingContentShow value controls the visibility of mboundView17.
            this.mboundView17.setVisibility(vmLoadingContentShowGetValueInt);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            this.mboundView18.setVisibility(vmLoadingShowGetValueInt);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // Null, from a missing model, leaves the loading label empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmLoadingTextGetValueStr);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // The showLand value controls the visibility of mboundView20.
            this.mboundView20.setVisibility(vmShowLandGetValueInt);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.aiShow
        flag 1 (0x2L): vm.contentShow
        flag 2 (0x4L): vm.showLand
        flag 3 (0x8L): vm.loadingText
        flag 4 (0x10L): vm.translateContent
        flag 5 (0x20L): vm.loadingContentShow
        flag 6 (0x40L): vm.transferContent
        flag 7 (0x80L): vm.loadingShow
        flag 8 (0x100L): vm
        flag 9 (0x200L): onClick
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
