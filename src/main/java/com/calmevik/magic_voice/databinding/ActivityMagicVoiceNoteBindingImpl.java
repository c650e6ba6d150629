/*
 * Concrete binding for the note screen. Two static tables tell mapBindings how to fill a 42-slot
 * array from the view tree: one maps ids to slots, the other places the included common_loading
 * layout. The constructor passes those views to the parent and keeps the rest in private fields.
 * All change tracking lives in the mDirtyFlags bitmask: bits 0x1 to 0x40 are the view model's
 * seven observable fields, 0x80 is the click listener, 0x100 is the view model itself and 0x200
 * means refresh everything. Setters and change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask, re-reads only what is flagged and pushes
 * visibility, text and listeners to the views.
 */
package com.calmevik.magic_voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.R;
import com.calmevik.common.databinding.CommonLoadingBinding;
import com.calmevik.magic_voice.BR;

public class ActivityMagicVoiceNoteBindingImpl extends ActivityMagicVoiceNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 is the total slot count. Slots 0 to 23 hold bound views and includes, and slots 24 to
        // 41 hold views that are only looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The include sits inside the view at slot 1 (mboundView1), and its nested binding object
        // is stored in slot 23.
        sIncludes.setIncludes(1, 
            new String[] {"common_loading"},
            new int[] {23},
            new int[] {R.layout.common_loading});
        // These views have ids but no binding expressions. Their slots, 24 to 41, feed public
        // fields such as card, etTitle and etContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.iv_loading, 24);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.title_bar, 25);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.card, 26);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.turn_result_scroller, 27);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.et_title, 28);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.txt_time, 29);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.et_content, 30);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.ll_bottom, 31);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.iv_translate, 32);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.iv_save_doc, 33);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.iv_share, 34);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.view_share, 35);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.txt_landscape, 36);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.content_loading, 37);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.tv_reading_state, 38);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.et_read, 39);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.iv_loading_view, 40);
        sViewsWithIds.put(com.calmevik.magic_voice.R.id.txt_land_title, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Stays null unless slot 22 holds a view when mapping is done.
     */
    @Nullable
    private final LayoutCommonBgBinding mboundView11;
    /**
     * The nested binding of the included loading layout. It gets the same listener and view model
     * as this binding, and its own bindings run at the end of each pass here.
     */
    @Nullable
    private final CommonLoadingBinding mboundView12;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView16;
    @Nullable
    private final android.widget.TextView mboundView17;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    @Nullable
    private final androidx.appcompat.widget.AppCompatTextView mboundView21;
    @Nullable
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public ActivityMagicVoiceNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and uses sIncludes and sViewsWithIds to put
        // each view or nested binding into its slot of a 42-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityMagicVoiceNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6, handled in onFieldChange. Each
        // cast needs its slot to hold a view of that class, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[39]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.lihang.ShadowLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.lihang.ShadowLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[35]
            );
        // Clears the tag that data binding puts on bound views in the processed layout;
        // mapBindings used it to find the view, and the app may now use the tag for itself.
        this.btnVoice.setTag(null);
        this.etContentTranslate.setTag(null);
        this.ibBack.setTag(null);
        this.ivBackPort.setTag(null);
        this.layoutOriginalContent.setTag(null);
        this.llLandscape.setTag(null);
        this.llSaveNote.setTag(null);
        this.llShare.setTag(null);
        this.llTranslate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 22 is optional, so the background binding is only created when a view was found
        // there.
        this.mboundView11 = bindings[22] != null ? LayoutCommonBgBinding.bind((android.view.View) bindings[22]) : null;
        this.mboundView12 = (CommonLoadingBinding) bindings[23];
        // Makes this binding the parent of the nested loading binding, so the nested binding's
        // rebind requests go through this one.
        setContainedBinding(this.mboundView12);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.shadowAiTurn.setTag(null);
        this.txtAiTurn.setTag(null);
        // Stores this binding on the root view so a later lookup by view, such as bind(view),
        // finds the existing binding.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings (0x37f, 0x301
                // to 0x340, 0x280, 0x300) includes 0x200, so this single bit makes each branch
                // run.
                mDirtyFlags = 0x200L;
        }
        // The included loading layout must also be fully refreshed, because its own dirty flags
        // are separate from these.
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding's mask is nonzero or the nested loading binding
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.resultVm == variableId) {
            setResultVm((com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is stored before the bit is set, so the pass that requestRebind schedules sees
        // the new listener. Several setter calls in a row set bits and lead to one pass.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setResultVm(@Nullable com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel ResultVm) {
        this.mResultVm = ResultVm;
        synchronized(this) {
            // Because every model-dependent mask includes 0x100, replacing the view model re-reads
            // all seven fields. Their observers then move from the old model's fields to the new
            // ones.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.resultVm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested binding gets the same owner. A lifecycle owner must be set for the
        // transferContent LiveData registered in executeBindings to deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultVmContentShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeResultVmLoadingShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeResultVmTransferContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeResultVmShowLand((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeResultVmLoadingContentShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeResultVmTranslateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeResultVmLoadingText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultVmContentShow(androidx.databinding.ObservableField<java.lang.Integer> ResultVmContentShow, int fieldId) {
        // A plain ObservableField.set notifies with BR._all. For example,
        // contentShow.set(View.GONE) sets bit 0x1 here, and the next pass hides both content
        // containers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultVmLoadingShow(androidx.databinding.ObservableField<java.lang.Integer> ResultVmLoadingShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultVmTransferContent(androidx.lifecycle.MutableLiveData<java.lang.String> ResultVmTransferContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultVmShowLand(androidx.databinding.ObservableField<java.lang.Integer> ResultVmShowLand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultVmLoadingContentShow(androidx.databinding.ObservableField<java.lang.Integer> ResultVmLoadingContentShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultVmTranslateContent(androidx.databinding.ObservableField<java.lang.String> ResultVmTranslateContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultVmLoadingText(androidx.databinding.ObservableField<java.lang.Integer> ResultVmLoadingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultVmLoadingTextGetRootGetContextGetStringResultVmLoadingTextV = null;
        // These locals keep their defaults of 0 or null when the view model or a field is null. A
        // visibility of 0 is View.VISIBLE, so a missing model leaves those containers shown and
        // the texts cleared.
        int resultVmContentShowV = 0;
        android.view.View.OnClickListener onClick = mOnClick;
        com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel resultVm = mResultVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> resultVmTransferContentLiveData = null;
        int resultVmShowLand = 0;
        java.lang.String resultVmTranslateContentGetV = null;
        java.lang.String resultVmTransferContentV = null;
        int resultVmLoadingContentShow = 0;
        androidx.databinding.ObservableField<java.lang.Integer> resultVmLoadingContentShow1 = null;
        int resultVmLoadingShow = 0;
        androidx.databinding.ObservableField<java.lang.Integer> resultVmShowLand1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> resultVmLoadingText1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> resultVmContentShow1 = null;
        int resultVmLoadingTextV = 0;
        androidx.databinding.ObservableField<java.lang.String> resultVmTranslateContent1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> resultVmLoadingShow1 = null;

        // 0x37f is all seven field bits plus 0x100 and 0x200. When only the listener bit 0x80
        // changed, no model values are read.
        if (((dirtyFlags & 0x37fL) != 0)) {


            // 0x301 is this field's bit, the model bit and the full-refresh bit. A change to any
            // one of them makes contentShow be read again.
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (resultVm != null) {
                        // read resultVm.contentShow
                        resultVmContentShow1 = resultVm.contentShow;
                    }
                    // Replaces the observer for local id 0. It stops listening to the object
                    // registered before and starts on this one; passing null just removes the old
                    // listener.
                    updateRegistration(0, resultVmContentShow1);


                    if (resultVmContentShow1 != null) {
                        // read resultVm.contentShow.get()
                        resultVmContentShowV = ViewDataBinding.safeUnbox(resultVmContentShow1.get());
                    }
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (resultVm != null) {
                        // read resultVm.loadingShow
                        resultVmLoadingShow1 = resultVm.loadingShow;
                    }
                    updateRegistration(1, resultVmLoadingShow1);


                    if (resultVmLoadingShow1 != null) {
                        // read resultVm.loadingShow.get()
                        resultVmLoadingShow = ViewDataBinding.safeUnbox(resultVmLoadingShow1.get());
                    }
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                    if (resultVm != null) {
                        // read resultVm.transferContent
                        resultVmTransferContentLiveData = resultVm.transferContent;
                    }
                    // transferContent is LiveData, so it is observed through the lifecycle owner
                    // instead of an ObservableField callback.
                    updateLiveDataRegistration(2, resultVmTransferContentLiveData);


                    if (resultVmTransferContentLiveData != null) {
                        // read resultVm.transferContent.getValue()
                        resultVmTransferContentV = resultVmTransferContentLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                    if (resultVm != null) {
                        // read resultVm.showLand
                        resultVmShowLand1 = resultVm.showLand;
                    }
                    updateRegistration(3, resultVmShowLand1);


                    if (resultVmShowLand1 != null) {
                        // read resultVm.showLand.get()
                        resultVmShowLand = ViewDataBinding.safeUnbox(resultVmShowLand1.get());
                    }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                    if (resultVm != null) {
                        // read resultVm.loadingContentShow
                        resultVmLoadingContentShow1 = resultVm.loadingContentShow;
                    }
                    updateRegistration(4, resultVmLoadingContentShow1);


                    if (resultVmLoadingContentShow1 != null) {
                        // read resultVm.loadingContentShow.get()
                        resultVmLoadingContentShow = ViewDataBinding.safeUnbox(resultVmLoadingContentShow1.get());
                    }
            }
            if (((dirtyFlags & 0x320L) != 0)) {



                if (resultVm != null) {
                    // read resultVm.translateContent
                    resultVmTranslateContent1 = resultVm.translateContent;
                }
                updateRegistration(5, resultVmTranslateContent1);


                if (resultVmTranslateContent1 != null) {
                    // read resultVm.translateContent.get()
                    resultVmTranslateContentGetV = resultVmTranslateContent1.get();
                }
            }
            if (((dirtyFlags & 0x340L) != 0)) {

                    if (resultVm != null) {
                        // read resultVm.loadingText
                        resultVmLoadingText1 = resultVm.loadingText;
                    }
                    updateRegistration(6, resultVmLoadingText1);


                    if (resultVmLoadingText1 != null) {
                        // read resultVm.loadingText.get()
                        resultVmLoadingTextV = ViewDataBinding.safeUnbox(resultVmLoadingText1.get());
                    }

                    // read root.getContext().getString(resultVm.loadingText.get())
                    resultVmLoadingTextGetRootGetContextGetStringResultVmLoadingTextV = getRoot().getContext().getString(resultVmLoadingTextV);
            }
        }


        // 0x280 is the listener bit or the full-refresh bit. The same listener instance goes to
        // every clickable view, including the nested loading layout through its own setter.
        if ((dirtyFlags & 0x280L) != 0) {

            this.btnVoice.setOnClickListener(onClick);
            this.ibBack.setOnClickListener(onClick);
            this.ivBackPort.setOnClickListener(onClick);
            this.layoutOriginalContent.setOnClickListener(onClick);
            this.llLandscape.setOnClickListener(onClick);
            this.llSaveNote.setOnClickListener(onClick);
            this.llShare.setOnClickListener(onClick);
            this.llTranslate.setOnClickListener(onClick);
            this.mboundView12.setOnClick(onClick);
            this.shadowAiTurn.setOnClickListener(onClick);
            this.txtAiTurn.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The translated text is shown in two places; a null value clears both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContentTranslate, resultVmTranslateContentGetV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, resultVmTranslateContentGetV);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // contentShow is used directly as a visibility, so it must hold View.VISIBLE,
            // INVISIBLE or GONE. The same rule holds for loadingShow, loadingContentShow and
            // showLand below.
            this.mboundView1.setVisibility(resultVmContentShowV);
            this.mboundView4.setVisibility(resultVmContentShowV);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The included loading layout gets the whole view model, but only when the model
            // itself changes or on a full refresh, not when one of its fields changes.
            this.mboundView12.setBaseDidoViewModel(resultVm);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView15.setVisibility(resultVmLoadingContentShow);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView16.setVisibility(resultVmLoadingShow);
            // A single loadingShow value drives two containers at once.
            this.mboundView2.setVisibility(resultVmLoadingShow);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The same resolved string fills both loading text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, resultVmLoadingTextGetRootGetContextGetStringResultVmLoadingTextV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resultVmLoadingTextGetRootGetContextGetStringResultVmLoadingTextV);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView18.setVisibility(resultVmShowLand);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, resultVmTransferContentV);
        }
        // Runs the nested binding's pending work now, after its listener and model were set above,
        // so the included layout updates in the same pass.
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
