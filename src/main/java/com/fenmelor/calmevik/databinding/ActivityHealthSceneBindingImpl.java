/*
 * Keeps six text views of the health scene layout in step with a WelcomeGuideViewModel: birthday,
 * height, weight, and three on/off status labels for heart rate, blood oxygen and cervical health.
 * Setting the view model, or a change in one of its six observed LiveData values, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected values, re-registers their LiveData observers and writes only the affected
 * text views. Bits 0x40 (view model set) and 0x80 (invalidateAll) are in every group mask, so
 * either one refreshes all six views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

/**
 * Supplies the expression logic for ActivityHealthSceneBinding. The view fields written here, such
 * as tvBirthday and tvHeight, are declared by that parent class and filled through its
 * constructor.
 */
public class ActivityHealthSceneBindingImpl extends ActivityHealthSceneBinding {

    /**
     * Null because mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 7 to 36 are found by
     * id. Slots 0 to 6 hold the root and the six text views with binding expressions, which are
     * found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot number here must match the index the constructor casts from bindings, or a view
        // lands in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_tab_daily, 10);
        sViewsWithIds.put(R.id.tv_tab_sport, 11);
        sViewsWithIds.put(R.id.fl_sub_tabs, 12);
        sViewsWithIds.put(R.id.ll_sub_tabs, 13);
        sViewsWithIds.put(R.id.tv_tab_health_check, 14);
        sViewsWithIds.put(R.id.tv_tab_personal_info, 15);
        sViewsWithIds.put(R.id.view_tab_indicator, 16);
        sViewsWithIds.put(R.id.ll_daily_content, 17);
        sViewsWithIds.put(R.id.ll_health_check_content, 18);
        sViewsWithIds.put(R.id.ll_heart_rate, 19);
        sViewsWithIds.put(R.id.ll_blood_oxygen, 20);
        sViewsWithIds.put(R.id.ll_cervical_health, 21);
        sViewsWithIds.put(R.id.ll_sedentary_reminder, 22);
        sViewsWithIds.put(R.id.switch_sedentary, 23);
        sViewsWithIds.put(R.id.ll_personal_info_content, 24);
        sViewsWithIds.put(R.id.ll_gender, 25);
        sViewsWithIds.put(R.id.tv_gender, 26);
        sViewsWithIds.put(R.id.ll_birthday, 27);
        sViewsWithIds.put(R.id.ll_height, 28);
        sViewsWithIds.put(R.id.ll_weight, 29);
        sViewsWithIds.put(R.id.tv_save, 30);
        sViewsWithIds.put(R.id.ll_sport_content, 31);
        sViewsWithIds.put(R.id.ll_heart_rate_broadcast, 32);
        sViewsWithIds.put(R.id.iv_qa, 33);
        sViewsWithIds.put(R.id.switch_heart_rate_broadcast, 34);
        sViewsWithIds.put(R.id.ll_run, 35);
        sViewsWithIds.put(R.id.rv_sports, 36);
    }
    /**
     * Root LinearLayout from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree once and returns a 37-slot array, which is the highest slot,
     * 36, plus one. A slot whose view is absent stays null and reaches the parent constructor as
     * null.
     */
    public ActivityHealthSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityHealthSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots this binding can observe, matching localFieldId 0
        // to 5 in onFieldChange and updateLiveDataRegistration. The casts follow the parent
        // constructor's parameter order, so reordering them moves views into the wrong fields.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.fenmelor.calmevik.widget.ClickableSwitch) bindings[34]
            , (com.fenmelor.calmevik.widget.ClickableSwitch) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags used during lookup leaves getTag free for other use.
        // setRootTag then marks the root so the binding can be found from it.
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvBloodOxygenStatus.setTag(null);
        this.tvCervicalHealthStatus.setTag(null);
        this.tvHeartRateStatus.setTag(null);
        this.tvHeight.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes all six views, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any earlier bits, including the all-ones
                // start value of mDirtyFlags, with 0x80 alone. Because every group mask contains
                // 0x80, the next pass still recomputes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings, which resets mDirtyFlags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is the variable id used for vm, both here and in notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false. A value of another type fails at the
        // cast with ClassCastException.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every group mask, so a new view model, null included, makes all six
            // LiveData be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property 63 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 birthday, 1 heart rate,
        // 2 height, 3 cervical, 4 oxygen, 5 weight. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBodyBirthdayLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsHeartOnLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmBodyHeightLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmIsCervicalLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsOxygenOnLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmBodyWeightLD((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value as a whole changed. The handler ORs in the slot's bit,
     * which is 1 shifted left by the slot number (slot 0 gives 0x1), and returns true to ask for a
     * rebind. Other field ids are ignored. The five handlers below follow the same pattern.
     */
    private boolean onChangeVmBodyBirthdayLD(androidx.lifecycle.MutableLiveData<java.lang.String> VmBodyBirthdayLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHeartOnLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsHeartOnLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBodyHeightLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBodyHeightLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 gives 1 << 2 = 0x4, which only the height mask 0xc4 tests.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCervicalLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCervicalLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOxygenOnLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsOxygenOnLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives 0x20, the highest LiveData bit. Bits 0x40 and 0x80 come only from setVm and
     * invalidateAll.
     */
    private boolean onChangeVmBodyWeightLD(androidx.lifecycle.MutableLiveData<java.lang.Float> VmBodyWeightLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets a fresh bit and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its group runs. The second phase reads a value only
        // under the same mask that computed it.
        java.lang.String vmBodyBirthdayLDGetValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsHeartOnLD = false;
        com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel vm = mVm;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCervicalLD = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOxygenOnLD = false;
        java.lang.String vmBodyHeightLDGetValueJavaLangStringFormatCmVmBodyHeightLDGetValue = null;
        java.lang.Integer vmBodyHeightLDGetValue = null;
        java.lang.String tvCervicalHealthStatusJavaLangStringTvCervicalHealthStatusAndroidStringSport_mode_145TvCervicalHealthStatusAndroidStringSport_mode_146 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBodyBirthdayLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsOxygenOnLD = null;
        java.lang.Boolean vmIsOxygenOnLDGetValue = null;
        java.lang.String tvBloodOxygenStatusJavaLangStringTvBloodOxygenStatusAndroidStringSport_mode_145TvBloodOxygenStatusAndroidStringSport_mode_146 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsCervicalLD = null;
        java.lang.Boolean vmIsCervicalLDGetValue = null;
        java.lang.String tvHeartRateStatusJavaLangStringTvHeartRateStatusAndroidStringSport_mode_145TvHeartRateStatusAndroidStringSport_mode_146 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmBodyWeightLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsHeartOnLD = null;
        java.lang.Boolean vmIsHeartOnLDGetValue = null;
        java.lang.String vmBodyWeightLDGetValueJavaLangStringFormatKgFloat1LifecycleMutableLiveDataJavaLangFloatVmBodyWeightLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBodyHeightLD = null;
        java.lang.Float vmBodyWeightLDGetValue = null;

        // 0xff covers bits 0 to 7. Each group mask below is one LiveData bit plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a new birthday value sets only 0x1. Since 0x1 & 0xc1 is nonzero, this group
            // runs. Since 0x1 & 0xc2 is zero, the heart-rate group and all others are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.bodyBirthdayLD
                        vmBodyBirthdayLD = vm.getBodyBirthdayLD();
                    }
                    // Re-points slot 0 at the current LiveData. With a null vm, the LiveData stays
                    // null and the registration is dropped, so an earlier view model's LiveData
                    // stops triggering rebinds.
                    updateLiveDataRegistration(0, vmBodyBirthdayLD);


                    // A null LiveData or a null value leaves the birthday text null.
                    if (vmBodyBirthdayLD != null) {
                        // read vm.bodyBirthdayLD.getValue()
                        vmBodyBirthdayLDGetValue = vmBodyBirthdayLD.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.isHeartOnLD
                        vmIsHeartOnLD = vm.isHeartOnLD;
                    }
                    updateLiveDataRegistration(1, vmIsHeartOnLD);


                    // A null LiveData or null value reaches safeUnbox as null, which yields false.
                    // The label then falls back to sport_mode_146.
                    if (vmIsHeartOnLD != null) {
                        // read vm.isHeartOnLD.getValue()
                        vmIsHeartOnLDGetValue = vmIsHeartOnLD.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isHeartOnLD.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsHeartOnLD = androidx.databinding.ViewDataBinding.safeUnbox(vmIsHeartOnLDGetValue);

                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsHeartOnLD) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }



                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isHeartOnLD.getValue()) ? @string/sport_mode_145 : @string/sport_mode_146
                    tvHeartRateStatusJavaLangStringTvHeartRateStatusAndroidStringSport_mode_145TvHeartRateStatusAndroidStringSport_mode_146 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsHeartOnLD) ? (tvHeartRateStatus.getResources().getString(R.string.sport_mode_145)) : (tvHeartRateStatus.getResources().getString(R.string.sport_mode_146)));
            }
            // The height is formatted with %d. For example, 170 becomes "170cm", and a null value
            // becomes "nullcm".
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.bodyHeightLD
                        vmBodyHeightLD = vm.getBodyHeightLD();
                    }
                    updateLiveDataRegistration(2, vmBodyHeightLD);


                    if (vmBodyHeightLD != null) {
                        // read vm.bodyHeightLD.getValue()
                        vmBodyHeightLDGetValue = vmBodyHeightLD.getValue();
                    }


                    // read String.format("%dcm", vm.bodyHeightLD.getValue())
                    vmBodyHeightLDGetValueJavaLangStringFormatCmVmBodyHeightLDGetValue = java.lang.String.format("%dcm", vmBodyHeightLDGetValue);
            }
            // Same choice as heart rate: true selects sport_mode_145, and false or null selects
            // sport_mode_146.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.isCervicalLD
                        vmIsCervicalLD = vm.isCervicalLD;
                    }
                    updateLiveDataRegistration(3, vmIsCervicalLD);


                    if (vmIsCervicalLD != null) {
                        // read vm.isCervicalLD.getValue()
                        vmIsCervicalLDGetValue = vmIsCervicalLD.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCervicalLD.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCervicalLD = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCervicalLDGetValue);

                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsCervicalLD) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }



                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isCervicalLD.getValue()) ? @string/sport_mode_145 : @string/sport_mode_146
                    tvCervicalHealthStatusJavaLangStringTvCervicalHealthStatusAndroidStringSport_mode_145TvCervicalHealthStatusAndroidStringSport_mode_146 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsCervicalLD) ? (tvCervicalHealthStatus.getResources().getString(R.string.sport_mode_145)) : (tvCervicalHealthStatus.getResources().getString(R.string.sport_mode_146)));
            }
            // Blood oxygen uses slot 4, bit 0x10, with the same true/false string choice.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.isOxygenOnLD
                        vmIsOxygenOnLD = vm.isOxygenOnLD;
                    }
                    updateLiveDataRegistration(4, vmIsOxygenOnLD);


                    if (vmIsOxygenOnLD != null) {
                        // read vm.isOxygenOnLD.getValue()
                        vmIsOxygenOnLDGetValue = vmIsOxygenOnLD.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isOxygenOnLD.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsOxygenOnLD = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOxygenOnLDGetValue);

                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsOxygenOnLD) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }



                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isOxygenOnLD.getValue()) ? @string/sport_mode_145 : @string/sport_mode_146
                    tvBloodOxygenStatusJavaLangStringTvBloodOxygenStatusAndroidStringSport_mode_145TvBloodOxygenStatusAndroidStringSport_mode_146 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsOxygenOnLD) ? (tvBloodOxygenStatus.getResources().getString(R.string.sport_mode_145)) : (tvBloodOxygenStatus.getResources().getString(R.string.sport_mode_146)));
            }
            // The weight is formatted with one decimal in the default locale. For example, 62.37f
            // becomes "62.4kg", or "62,4kg" where the locale uses a comma; null becomes "nullkg".
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.bodyWeightLD
                        vmBodyWeightLD = vm.getBodyWeightLD();
                    }
                    updateLiveDataRegistration(5, vmBodyWeightLD);


                    if (vmBodyWeightLD != null) {
                        // read vm.bodyWeightLD.getValue()
                        vmBodyWeightLDGetValue = vmBodyWeightLD.getValue();
                    }


                    // read String.format("%1$.1fkg", vm.bodyWeightLD.getValue())
                    vmBodyWeightLDGetValueJavaLangStringFormatKgFloat1LifecycleMutableLiveDataJavaLangFloatVmBodyWeightLDGetValue = java.lang.String.format("%1$.1fkg", vmBodyWeightLDGetValue);
            }
        }
        // The writes reuse the compute masks, so a view is touched only when its value was just
        // recomputed. The order of the writes does not matter because each view is independent.
        if ((dirtyFlags & 0xc1L) != 0) {

            // The birthday string is shown as stored in the LiveData, without formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, vmBodyBirthdayLDGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBloodOxygenStatus, tvBloodOxygenStatusJavaLangStringTvBloodOxygenStatusAndroidStringSport_mode_145TvBloodOxygenStatusAndroidStringSport_mode_146);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCervicalHealthStatus, tvCervicalHealthStatusJavaLangStringTvCervicalHealthStatusAndroidStringSport_mode_145TvCervicalHealthStatusAndroidStringSport_mode_146);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartRateStatus, tvHeartRateStatusJavaLangStringTvHeartRateStatusAndroidStringSport_mode_145TvHeartRateStatusAndroidStringSport_mode_146);
        }
        // Writes the "cm" string built above.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, vmBodyHeightLDGetValueJavaLangStringFormatCmVmBodyHeightLDGetValue);
        }
        // Writes the "kg" string built above; the other five views keep their current text unless
        // their own bits were set.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, vmBodyWeightLDGetValueJavaLangStringFormatKgFloat1LifecycleMutableLiveDataJavaLangFloatVmBodyWeightLDGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bodyBirthdayLD
        flag 1 (0x2L): vm.isHeartOnLD
        flag 2 (0x4L): vm.bodyHeightLD
        flag 3 (0x8L): vm.isCervicalLD
        flag 4 (0x10L): vm.isOxygenOnLD
        flag 5 (0x20L): vm.bodyWeightLD
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isHeartOnLD.getValue())? @string/sport_mode_145 : @string/sport_mode_146
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isHeartOnLD.getValue())? @string/sport_mode_145 : @string/sport_mode_146
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isCervicalLD.getValue())? @string/sport_mode_145 : @string/sport_mode_146
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isCervicalLD.getValue())? @string/sport_mode_145 : @string/sport_mode_146
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isOxygenOnLD.getValue())? @string/sport_mode_145 : @string/sport_mode_146
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isOxygenOnLD.getValue())? @string/sport_mode_145 : @string/sport_mode_146
    flag mapping end*/
}
