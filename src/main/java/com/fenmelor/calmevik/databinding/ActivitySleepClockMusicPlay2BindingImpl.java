/*
 * Binds a view model and one click listener to a layout with a clock label, a timer switch label
 * and a play toggle. The constructor slots the inflated views into a 29-entry array, hands them to
 * the base class and calls invalidateAll to schedule the first pass. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and recomputes only the view properties whose
 * inputs changed. onFieldChange links four observed LiveData slots, numbered 0 to 3, back to their
 * dirty bits.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivitySleepClockMusicPlay2BindingImpl extends ActivitySleepClockMusicPlay2Binding  {

    /**
     * Null, so mapBindings resolves no included layout through a table; the guide include at slot
     * 7 is bound directly in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-only view, one with no binding expression, its slot in the bindings array;
        // slots 0 to 6 stay free for the root and the views mapBindings finds by their binding
        // tags, and the top index 28 is why the constructor asks for 29 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_guide, 7);
        sViewsWithIds.put(R.id.ll_device_status, 8);
        sViewsWithIds.put(R.id.tv_device_name, 9);
        sViewsWithIds.put(R.id.tv_device_status, 10);
        sViewsWithIds.put(R.id.tv_device_status2, 11);
        sViewsWithIds.put(R.id.tv_sleep_sub_title, 12);
        sViewsWithIds.put(R.id.v_guide_1, 13);
        sViewsWithIds.put(R.id.clock_content, 14);
        sViewsWithIds.put(R.id.hourTextClock, 15);
        sViewsWithIds.put(R.id.minuteTextClock, 16);
        sViewsWithIds.put(R.id.v_guide, 17);
        sViewsWithIds.put(R.id.card_view, 18);
        sViewsWithIds.put(R.id.tv_1, 19);
        sViewsWithIds.put(R.id.v_line, 20);
        sViewsWithIds.put(R.id.tv_timer, 21);
        sViewsWithIds.put(R.id.ll_bottom, 22);
        sViewsWithIds.put(R.id.tv_music_name, 23);
        sViewsWithIds.put(R.id.tv_start, 24);
        sViewsWithIds.put(R.id.scale_progress, 25);
        sViewsWithIds.put(R.id.tv_2, 26);
        sViewsWithIds.put(R.id.tv_sleep_anc_state, 27);
        sViewsWithIds.put(R.id.tv_sleep_earphone_volume, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySleepClockMusicPlay2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the array; a slot stays null when
        // its view is absent from the inflated layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySleepClockMusicPlay2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable slots and must match the cases in onFieldChange;
        // every other argument casts one array slot to the view type the base class declares, and
        // the include is bound only when its view exists.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextClock) bindings[15]
            , (bindings[7] != null) ? com.fenmelor.calmevik.databinding.IncludeSleepGuideBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextClock) bindings[16]
            , (com.fenmelor.calmevik.ui.sleephelp.widget.ScaleImageProgressView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.view.View) bindings[20]
            );
        // The views found by binding tag get their tags cleared once they sit in fields, so the
        // layout's tags are not left on them.
        this.ivList.setTag(null);
        this.ivStart.setTag(null);
        this.ivSwitch.setTag(null);
        this.llTimer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClock.setTag(null);
        this.tvClockSwitch.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no text, color, selection or listener from
        // the view model is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask that executeBindings tests for its direct inputs
                // (0x5f, 0x51, 0x5a, 0x54, 0x60), so the next pass recomputes everything;
                // assigning instead of OR-ing drops older bits that this pass covers anyway.
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own bits, not the included guide binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two ids are the only variables this layout declares; any other id leaves state
        // untouched and returns false so the caller knows it did not apply.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepActivityViewModel) variable);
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
    public void setVm(@Nullable com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepActivityViewModel Vm) {
        // The flag makes the next pass read all four LiveData fields from the new view model and
        // move the observers to them; passing null makes that pass drop them and fall back to
        // defaults.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        // The pass is scheduled rather than run, so several setter calls in a row are applied in
        // one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 0x20 only reaches the listener step, so replacing the listener never recomputes
        // texts or colors.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // 0 timer switch, 1 clock switch, 2 playing state, 3 clock time; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSleepTimerSwitchStateLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSleepClockSwitchStateLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMusicIsPlayingLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSleepClockTimeLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSleepTimerSwitchStateLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSleepTimerSwitchStateLD, int fieldId) {
        // LiveData observers report fieldId 0, so only that whole-value change marks the bit; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepClockSwitchStateLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSleepClockSwitchStateLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMusicIsPlayingLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMusicIsPlayingLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepClockTimeLD(androidx.lifecycle.MutableLiveData<java.lang.String> VmSleepClockTimeLD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared inside one lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSleepClockTimeLDGetValueTvClockGetResourcesGetStringRDimenCdSleep3 = null;
        boolean vmSleepClockSwitchStateLDGetValue = false;
        java.lang.String tvClockGetResourcesGetStringRDimenCdSleep2VmSleepClockSwitchStateLDGetValueTvClockGetResourcesGetStringRDimenCdSleep3 = null;
        com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepActivityViewModel vm = mVm;
        int vmSleepTimerSwitchStateLDGetValueTvClockSwitchColorColor33ffffffColor7b89e3AndroidAttrColorColorStateList1 = 0;
        java.lang.String vmSleepTimerSwitchStateLDGetValueAndroidAttrColorColorStateListTvClockSwitchGetResourcesGetStringRDimenCdSleep5TvClockSwitchGetResourcesGetStringRDimenCdSleep6 = null;
        java.lang.String vmSleepClockSwitchStateLDGetValueTvClockGetResourcesGetStringRDimenCdSleep2 = null;
        boolean vmSleepTimerSwitchStateLDGetValue = false;
        int vmSleepTimerSwitchStateLDGetValueTvClockSwitchColorColor80ffffffColor1f2648 = 0;
        boolean vmMusicIsPlayingLDGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMusicIsPlayingLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSleepTimerSwitchStateLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSleepClockSwitchStateLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSleepClockTimeLD = null;
        java.lang.String vmSleepClockTimeLDGetValue = null;
        // 0x5f covers the four LiveData bits, the view model bit and the full-invalidate bit, so
        // every value read from the view model is skipped when only the listener changed.
        if ((dirtyFlags & 0x5fL) != 0) {

                // 0x51 means the timer switch LiveData changed, the view model was replaced, or
                // all was invalidated.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (vm != null) {
                            // read vm.sleepTimerSwitchStateLD
                            vmSleepTimerSwitchStateLD = vm.sleepTimerSwitchStateLD;
                        }
                        // Registering on each pass moves the slot 0 observer to whatever LiveData
                        // the current view model holds; a null argument just drops the observer
                        // held there.
                        updateLiveDataRegistration(0, vmSleepTimerSwitchStateLD);


                        // With no LiveData, or a null value in it, safeUnbox leaves the flag
                        // false, so a missing view model shows the false-branch string and colors.
                        if (vmSleepTimerSwitchStateLD != null) {
                            // read vm.sleepTimerSwitchStateLD.getValue()
                            vmSleepTimerSwitchStateLDGetValue = ViewDataBinding.safeUnbox(vmSleepTimerSwitchStateLD.getValue());
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmSleepTimerSwitchStateLDGetValue) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read vm.sleepTimerSwitchStateLD.getValue() ? @color/color_33ffffff : @color/color_7B89E3
                        vmSleepTimerSwitchStateLDGetValueTvClockSwitchColorColor33ffffffColor7b89e3AndroidAttrColorColorStateList1 = ((vmSleepTimerSwitchStateLDGetValue) ? (getColorFromResource(tvClockSwitch, R.color.color_33ffffff)) : (getColorFromResource(tvClockSwitch, R.color.color_7B89E3)));
                        // read vm.sleepTimerSwitchStateLD.getValue() ? @string/cd_sleep_5 : @string/cd_sleep_6
                        vmSleepTimerSwitchStateLDGetValueAndroidAttrColorColorStateListTvClockSwitchGetResourcesGetStringRDimenCdSleep5TvClockSwitchGetResourcesGetStringRDimenCdSleep6 = ((vmSleepTimerSwitchStateLDGetValue) ? (tvClockSwitch.getResources().getString(R.string.cd_sleep_5)) : (tvClockSwitch.getResources().getString(R.string.cd_sleep_6)));
                        // read vm.sleepTimerSwitchStateLD.getValue() ? @color/color_80ffffff : @color/color_1F2648
                        vmSleepTimerSwitchStateLDGetValueTvClockSwitchColorColor80ffffffColor1f2648 = ((vmSleepTimerSwitchStateLDGetValue) ? (getColorFromResource(tvClockSwitch, R.color.color_80ffffff)) : (getColorFromResource(tvClockSwitch, R.color.color_1F2648)));
                }
                // 0x5a also holds bit 0x8, so a change of the clock time LiveData alone recomputes
                // the clock label even though the switch did not change.
                if ((dirtyFlags & 0x5aL) != 0) {

                        if (vm != null) {
                            // read vm.sleepClockSwitchStateLD
                            vmSleepClockSwitchStateLD = vm.sleepClockSwitchStateLD;
                        }
                        updateLiveDataRegistration(1, vmSleepClockSwitchStateLD);


                        if (vmSleepClockSwitchStateLD != null) {
                            // read vm.sleepClockSwitchStateLD.getValue()
                            vmSleepClockSwitchStateLDGetValue = ViewDataBinding.safeUnbox(vmSleepClockSwitchStateLD.getValue());
                        }
                    if((dirtyFlags & 0x5aL) != 0) {
                        // Bit 0x4000 is the only one of these branch bits tested later; it gates
                        // reading the time LiveData below.
                        if(vmSleepClockSwitchStateLDGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read !vm.sleepClockSwitchStateLD.getValue() ? @string/cd_sleep_2
                        vmSleepClockSwitchStateLDGetValueTvClockGetResourcesGetStringRDimenCdSleep2 = ((vmSleepClockSwitchStateLDGetValue) ? null : (tvClock.getResources().getString(R.string.cd_sleep_2)));
                }
                // 0x54 is the playing state LiveData, the view model or full invalidation.
                if ((dirtyFlags & 0x54L) != 0) {

                        if (vm != null) {
                            // read vm.musicIsPlayingLD
                            vmMusicIsPlayingLD = vm.musicIsPlayingLD;
                        }
                        updateLiveDataRegistration(2, vmMusicIsPlayingLD);


                        if (vmMusicIsPlayingLD != null) {
                            // read vm.musicIsPlayingLD.getValue()
                            vmMusicIsPlayingLDGetValue = ViewDataBinding.safeUnbox(vmMusicIsPlayingLD.getValue());
                        }
                }
                // The time LiveData is registered and read only in a pass where the clock switch
                // is true; for example, with the switch true and time "23:30", the label becomes
                // cd_sleep_3 formatted with "23:30".
                if ((dirtyFlags & 0x4000L) != 0) {

                        if (vm != null) {
                            // read vm.sleepClockTimeLD
                            vmSleepClockTimeLD = vm.sleepClockTimeLD;
                        }
                        updateLiveDataRegistration(3, vmSleepClockTimeLD);


                        if (vmSleepClockTimeLD != null) {
                            // read vm.sleepClockTimeLD.getValue()
                            vmSleepClockTimeLDGetValue = vmSleepClockTimeLD.getValue();
                        }


                        // read @string/cd_sleep_3 formatted with vm.sleepClockTimeLD.getValue()
                        vmSleepClockTimeLDGetValueTvClockGetResourcesGetStringRDimenCdSleep3 = tvClock.getResources().getString(R.string.cd_sleep_3, vmSleepClockTimeLDGetValue);
                }
        }
        // Picks the final clock label: true takes the formatted time string, false takes
        // cd_sleep_2; with no view model, the switch reads false and cd_sleep_2 is shown.
        if ((dirtyFlags & 0x5aL) != 0) {

                // read vm.sleepClockSwitchStateLD.getValue() ? @string/cd_sleep_3 : @string/cd_sleep_2
                tvClockGetResourcesGetStringRDimenCdSleep2VmSleepClockSwitchStateLDGetValueTvClockGetResourcesGetStringRDimenCdSleep3 = ((vmSleepClockSwitchStateLDGetValue) ? vmSleepClockTimeLDGetValueTvClockGetResourcesGetStringRDimenCdSleep3 : vmSleepClockSwitchStateLDGetValueTvClockGetResourcesGetStringRDimenCdSleep2);
        }
        // 0x60 means a new listener or full invalidation; all five views share the one listener,
        // and a null listener removes it from each of them.
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivList.setOnClickListener(mOnClick);
            this.ivStart.setOnClickListener(mOnClick);
            this.ivSwitch.setOnClickListener(mOnClick);
            this.llTimer.setOnClickListener(mOnClick);
            this.tvClock.setOnClickListener(mOnClick);
        }
        // The playing state goes to the project's shared adapter on the toggle icon; a missing
        // view model passes false.
        if ((dirtyFlags & 0x54L) != 0) {

                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivSwitch, vmMusicIsPlayingLDGetValue);
        }
        // Set only when an input of the clock label changed, using the value chosen above.
        if ((dirtyFlags & 0x5aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClock, tvClockGetResourcesGetStringRDimenCdSleep2VmSleepClockSwitchStateLDGetValueTvClockGetResourcesGetStringRDimenCdSleep3);
        }
        // All three timer switch properties come from the same Boolean, so they are always
        // refreshed together.
        if ((dirtyFlags & 0x51L) != 0) {

            // Background tint lists need API 21; on older builds the tint is skipped but the text
            // and text color are still applied.
            if (getBuildSdkInt() >= 21) {
                this.tvClockSwitch.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmSleepTimerSwitchStateLDGetValueTvClockSwitchColorColor33ffffffColor7b89e3AndroidAttrColorColorStateList1));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockSwitch, vmSleepTimerSwitchStateLDGetValueAndroidAttrColorColorStateListTvClockSwitchGetResourcesGetStringRDimenCdSleep5TvClockSwitchGetResourcesGetStringRDimenCdSleep6);
            // A true switch takes color_80ffffff, a false one color_1F2648, both read from the
            // label's own resources.
            this.tvClockSwitch.setTextColor(vmSleepTimerSwitchStateLDGetValueTvClockSwitchColorColor80ffffffColor1f2648);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sleepTimerSwitchStateLD
        flag 1 (0x2L): vm.sleepClockSwitchStateLD
        flag 2 (0x4L): vm.musicIsPlayingLD
        flag 3 (0x8L): vm.sleepClockTimeLD
        flag 4 (0x10L): vm
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
        flags 7, 9, 11 (0x80L, 0x200L, 0x800L): vm.sleepTimerSwitchStateLD.getValue() is false
        flags 8, 10, 12 (0x100L, 0x400L, 0x1000L): vm.sleepTimerSwitchStateLD.getValue() is true
        flag 13 (0x2000L): vm.sleepClockSwitchStateLD.getValue() is false
        flag 14 (0x4000L): vm.sleepClockSwitchStateLD.getValue() is true
    flag mapping end*/
}
