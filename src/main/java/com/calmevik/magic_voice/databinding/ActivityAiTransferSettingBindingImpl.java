/*
 * Connects the views of the AI transfer settings layout to an AiTransSettingViewModel and to two
 * listeners. Setters and LiveData callbacks set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The model's settingConfig drives the seek bar grade and the language text, and
 * its level enables the custom link only at level 2. The click and check listeners are attached to
 * the buttons and radio buttons, while local field slot 0 tracks settingConfig and slot 1 tracks
 * level.
 */
package com.calmevik.magic_voice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calmevik.magic_voice.BR;
import com.calmevik.magic_voice.R;

public class ActivityAiTransferSettingBindingImpl extends ActivityAiTransferSettingBinding  {

    /**
     * With sIncludes null, mapBindings resolves no included layouts; the common background include
     * is wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 10 to 26, after the tagged views in
        // slots 0 to 9; every cast in the constructor depends on these exact slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.tv_rewrite, 11);
        sViewsWithIds.put(R.id.iv_down, 12);
        sViewsWithIds.put(R.id.tv_setting, 13);
        sViewsWithIds.put(R.id.sl_option, 14);
        sViewsWithIds.put(R.id.rg_grade, 15);
        sViewsWithIds.put(R.id.sl_content, 16);
        sViewsWithIds.put(R.id.group_high, 17);
        sViewsWithIds.put(R.id.tv_msg_1, 18);
        sViewsWithIds.put(R.id.sl_medium, 19);
        sViewsWithIds.put(R.id.constraint_style, 20);
        sViewsWithIds.put(R.id.tv_msg_2, 21);
        sViewsWithIds.put(R.id.sl_example, 22);
        sViewsWithIds.put(R.id.sl_style, 23);
        sViewsWithIds.put(R.id.sl_text_num, 24);
        sViewsWithIds.put(R.id.tv_msg_9, 25);
        sViewsWithIds.put(R.id.sl_save, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Null when slot 9 of the mapped views is empty, in which case no LayoutCommonBgBinding is
     * created.
     */
    @Nullable
    private final com.calmevik.magic_voice.databinding.LayoutCommonBgBinding layoutCommonBg;

    public ActivityAiTransferSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, so slots 0 to 26 can hold every tagged and
        // id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAiTransferSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two LiveData slots that
        // executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.calmevik.magic_voice.widget.MySeekBar) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[15]
            , (com.lihang.ShadowLayout) bindings[16]
            , (com.lihang.ShadowLayout) bindings[22]
            , (com.lihang.ShadowLayout) bindings[19]
            , (com.lihang.ShadowLayout) bindings[14]
            , (com.lihang.ShadowLayout) bindings[26]
            , (com.lihang.ShadowLayout) bindings[23]
            , (com.lihang.ShadowLayout) bindings[24]
            , (com.calmevik.common.widget.TitleBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each tagged view.
        this.btnSave.setTag(null);
        this.layoutCommonBg = (bindings[9] != null) ? com.calmevik.magic_voice.databinding.LayoutCommonBgBinding.bind((View) bindings[9]) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mySeekBar.setTag(null);
        this.rbHigh.setTag(null);
        this.rbLow.setTag(null);
        this.rbMedium.setTag(null);
        this.tvGoCustom.setTag(null);
        this.tvManageStyle.setTag(null);
        this.txtChooseLanguage.setTag(null);
        // Attaches this binding to root, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets flag 0x80 so the first executeBindings passes every mask test and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask used in executeBindings (0x87, 0x85, 0x86, 0xc0,
                // 0x90), so one pass rebinds everything; assigning rather than OR-ing drops bits
                // already set, which that full pass covers anyway.
                mDirtyFlags = 0x80L;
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
        // Routes a variable by its BR id and returns false for any id this layout does not
        // declare; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.magic_voice.ui.importaudio.view_model.AiTransSettingViewModel) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.onCheck == variableId) {
            setOnCheck((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.calmevik.magic_voice.ui.importaudio.view_model.AiTransSettingViewModel Vm) {
        // 0x4 falls in both the 0x85 and 0x86 masks, so settingConfig and level are both re-read
        // and re-registered against the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Only stores the value: no flag is set and no rebind is requested, so this call alone
        // never triggers executeBindings.
        this.mLayoutManager = LayoutManager;
    }
    public void setOnCheck(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheck) {
        this.mOnCheck = OnCheck;
        synchronized(this) {
            // 0x10 is only in mask 0x90, so just the three radio buttons get their listener
            // reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCheck);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        // Like setLayoutManager, this only stores the value and requests no rebind.
        this.mAdapter = Adapter;
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x40 only matches mask 0xc0, which reattaches the four click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for settingConfig, 1
        // for level; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSettingConfig((androidx.lifecycle.MutableLiveData<com.calmevik.magic_voice.bean.AiTransferSettingConfig>) object, fieldId);
            case 1 :
                return onChangeVmLevel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSettingConfig(androidx.lifecycle.MutableLiveData<com.calmevik.magic_voice.bean.AiTransferSettingConfig> VmSettingConfig, int fieldId) {
        // Only a whole-value change (BR._all) marks the flag; any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLevel(androidx.lifecycle.LiveData<java.lang.Integer> VmLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing mDirtyFlags in one locked step means a flag set by another thread
        // during this pass survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mVmLevelGet = 0;
        java.lang.String mVmSettingConfigGetLanguage = null;
        boolean vmLevel2 = false;
        com.calmevik.magic_voice.ui.importaudio.view_model.AiTransSettingViewModel vm = mVm;
        android.widget.CompoundButton.OnCheckedChangeListener onCheck = mOnCheck;
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<com.calmevik.magic_voice.bean.AiTransferSettingConfig> vmSettingConfig = null;
        com.calmevik.magic_voice.bean.AiTransferSettingConfig vmSettingConfigGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLevel = null;
        int vmSettingConfigGetLength = 0;

        // 0x87 covers settingConfig, level, vm and full invalidation, the only cases that need
        // values from the model.
        if ((dirtyFlags & 0x87L) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {

                    if (vm != null) {
                        // read vm.settingConfig
                        vmSettingConfig = vm.getSettingConfig();
                    }
                    // Registering null when vm is absent drops any earlier observer on slot 0, so
                    // a discarded model no longer triggers rebinds.
                    updateLiveDataRegistration(0, vmSettingConfig);


                    if (vmSettingConfig != null) {
                        // read vm.settingConfig.getValue()
                        vmSettingConfigGet = vmSettingConfig.getValue();
                    }


                    // With no model or no config value, language stays null and length stays 0, so
                    // the seek bar is set to grade 0 and the language text is cleared.
                    if (vmSettingConfigGet != null) {
                        // read vm.settingConfig.getValue().getLanguage()
                        mVmSettingConfigGetLanguage = vmSettingConfigGet.getLanguage();
                        // read vm.settingConfig.getValue().getLength()
                        vmSettingConfigGetLength = vmSettingConfigGet.getLength();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (vm != null) {
                        // read vm.level
                        vmLevel = vm.getLevel();
                    }
                    updateLiveDataRegistration(1, vmLevel);


                    if (vmLevel != null) {
                        // read ViewDataBinding.safeUnbox(vm.level.getValue())
                        mVmLevelGet = ViewDataBinding.safeUnbox(vmLevel.getValue());
                    }


                    // Only level 2 enables the custom link: level 2 gives true, while levels 0 or
                    // 1, or a null value, give false.
                    vmLevel2 = (mVmLevelGet) == (2);
            }
        }
        // 0xc0 is onClick (0x40) or full invalidation (0x80); the same listener, possibly null,
        // goes to all four clickable views, so it has to tell them apart by the view it receives.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnSave.setOnClickListener(onClick);
            this.tvGoCustom.setOnClickListener(onClick);
            this.tvManageStyle.setOnClickListener(onClick);
            this.txtChooseLanguage.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mySeekBar.setGrade(vmSettingConfigGetLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChooseLanguage, mVmSettingConfigGetLanguage);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The InverseBindingListener is null because the checked state is not two-way bound;
            // only onCheck is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbHigh, onCheck, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbLow, onCheck, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbMedium, onCheck, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.tvGoCustom.setEnabled(vmLevel2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.settingConfig
        flag 1 (0x2L): vm.level
        flag 2 (0x4L): vm
        flag 4 (0x10L): onCheck
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
    flag mapping end*/
}
