/*
 * Keeps the views of a sleep clock and music screen in step with a SleepActivityViewModel and a
 * click listener by tracking a bitmask of dirty flags. The public constructor finds the views in
 * the inflated tree, passes them to the parent binding and calls invalidateAll to schedule a first
 * full pass. setVm, setOnClick and onFieldChange each OR a flag into mDirtyFlags and request a
 * rebind; onFieldChange handles the four observed LiveData slots. executeBindings then takes and
 * clears the flags, re-reads only the values whose masks match, re-registers the LiveData it
 * reads, and pushes text, colors, selection state and listeners to the views. Every read and write
 * of mDirtyFlags happens under the instance lock.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class ActivitySleepClockMusicPlay2BindingSw600dpImpl extends ActivitySleepClockMusicPlay2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped through this table; the included guide view at slot 7 is
        // wrapped separately in the constructor.
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 7 to 28 are found
        // by id, and slots 0 to 6 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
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

    public ActivitySleepClockMusicPlay2BindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, covering slots 0 to 28 read by the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySleepClockMusicPlay2BindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching LiveData slots 0 to 3 in
        // onFieldChange. Slot 7 is wrapped with IncludeSleepGuideBinding.bind only when it is
        // present, so the guide binding can be null.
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
        // These seven views were located by tag during mapping, and their tags are cleared once
        // they are held in fields.
        this.ivList.setTag(null);
        this.ivStart.setTag(null);
        this.ivSwitch.setTag(null);
        this.llTimer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClock.setTag(null);
        this.tvClockSwitch.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Overwrites the all-ones starting mask with 0x40 and schedules the first pass. 0x40 lies
        // in every mask that executeBindings tests except 0x4000, and that block follows from the
        // clock switch value, so every view group is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops earlier bits, but 0x40 on its own already selects every
                // value for re-reading.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including the 0x40 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 and 38 are the same ids passed to notifyPropertyChanged in setVm and setOnClick. Any
        // other id changes nothing and returns false, which tells the caller this layout has no
        // such variable.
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

    public void setVm(@Nullable com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in the 0x51, 0x5a and 0x54 masks, so a new view model makes the next pass
            // re-read and re-register all three of its LiveData fields. When its clock switch is
            // true, the time LiveData is read as well.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x20 appears only in the 0x60 mask, so a new listener re-attaches the five click
            // listeners and leaves all text and colors alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the timer switch, 1 the clock switch, 2 music playing and 3 the clock time. A true
        // result means a rebind is needed, and unknown slots return false.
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
        // Only a field id of 0 marks the LiveData dirty; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepClockSwitchStateLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSleepClockSwitchStateLD, int fieldId) {
        // 0x2 belongs only to the 0x5a mask, so a change here re-evaluates just the tvClock text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMusicIsPlayingLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMusicIsPlayingLD, int fieldId) {
        // 0x4 belongs only to the 0x54 mask, so only the selected state of ivSwitch is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSleepClockTimeLD(androidx.lifecycle.MutableLiveData<java.lang.String> VmSleepClockTimeLD, int fieldId) {
        // 0x8 is part of the 0x5a mask, so a new time re-reads the clock switch first. If the
        // switch is true, 0x4000 is set and the formatted time is rebuilt.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means that changes arriving while
            // views are being written set fresh bits. Those bits are handled in the next pass
            // rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and onClick are copied once, so the whole pass works on one pair even if a setter
        // runs meanwhile.
        com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepActivityViewModel vm = mVm;
        android.view.View.OnClickListener onClick = mOnClick;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSleepTimerSwitchStateLD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSleepClockSwitchStateLD = null;
        java.lang.String vmSleepClockTimeLDGetValue = null;
        java.lang.Boolean vmSleepTimerSwitchStateLDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSleepClockTimeLD = null;
        java.lang.String stringValueOfVmSleepClockSwitchStateLDGet = null;
        int vmSleepTimerSwitchStateLD11TvClockSwitchBackgroundTint = 0;
        java.lang.Boolean vmSleepClockSwitchStateLDGetValue = null;
        int vmSleepTimerSwitchStateLD11TvClockSwitchTextColor = 0;
        java.lang.Boolean vmMusicIsPlayingLDGetValue = null;
        java.lang.String vmSleepClockSwitchStateLD13TvClockText = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmSleepClockSwitchStateLDGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMusicIsPlayingLD = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerSwitchStateLDGet = false;
        java.lang.String vmSleepTimerSwitchStateLD11TvClockSwitchResourcesGetString = null;

        // 0x5f is the union of the three LiveData masks below, so the block is skipped when only
        // the listener (0x20) changed.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Entered when the timer switch changed (0x1), vm changed (0x10) or invalidateAll ran
            // (0x40).
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.sleepTimerSwitchStateLD
                        vmSleepTimerSwitchStateLD = vm.sleepTimerSwitchStateLD;
                    }
                    // Registering even when the LiveData is null keeps slot 0 tied to the current
                    // view model, so later changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, vmSleepTimerSwitchStateLD);


                    if (vmSleepTimerSwitchStateLD != null) {
                        // read vm.sleepTimerSwitchStateLD.getValue()
                        vmSleepTimerSwitchStateLDGetValue = vmSleepTimerSwitchStateLD.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepTimerSwitchStateLD.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerSwitchStateLDGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSleepTimerSwitchStateLDGetValue);
                // safeUnbox turns a null vm or an unset value into false, so those cases take the
                // false branches below. The branch bits set here are kept only in the local copy.
                if((dirtyFlags & 0x51L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerSwitchStateLDGet) {
                            dirtyFlags |= 0x1500L;
                    }
                    else {
                            dirtyFlags |= 0xa80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepTimerSwitchStateLD.getValue()) ? @color/color_33ffffff : @color/color_7B89E3
                    vmSleepTimerSwitchStateLD11TvClockSwitchBackgroundTint = ((androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerSwitchStateLDGet) ? (getColorFromResource(tvClockSwitch, R.color.color_33ffffff)) : (getColorFromResource(tvClockSwitch, R.color.color_7B89E3)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepTimerSwitchStateLD.getValue()) ? @string/cd_sleep_5 : @string/cd_sleep_6
                    vmSleepTimerSwitchStateLD11TvClockSwitchResourcesGetString = ((androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerSwitchStateLDGet) ? (tvClockSwitch.getResources().getString(R.string.cd_sleep_5)) : (tvClockSwitch.getResources().getString(R.string.cd_sleep_6)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepTimerSwitchStateLD.getValue()) ? @color/color_80ffffff : @color/color_1F2648
                    vmSleepTimerSwitchStateLD11TvClockSwitchTextColor = ((androidxDatabindingViewDataBindingSafeUnboxVmSleepTimerSwitchStateLDGet) ? (getColorFromResource(tvClockSwitch, R.color.color_80ffffff)) : (getColorFromResource(tvClockSwitch, R.color.color_1F2648)));
            }
            // Entered for 0x2, 0x8, 0x10 or 0x40. The 0x8 bit is included because the clock text
            // built later depends on both the switch state and the time.
            if ((dirtyFlags & 0x5aL) != 0) {

                    if (vm != null) {
                        // read vm.sleepClockSwitchStateLD
                        vmSleepClockSwitchStateLD = vm.sleepClockSwitchStateLD;
                    }
                    updateLiveDataRegistration(1, vmSleepClockSwitchStateLD);


                    if (vmSleepClockSwitchStateLD != null) {
                        // read vm.sleepClockSwitchStateLD.getValue()
                        vmSleepClockSwitchStateLDGetValue = vmSleepClockSwitchStateLD.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepClockSwitchStateLD.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmSleepClockSwitchStateLDGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSleepClockSwitchStateLDGetValue);
                // A true switch sets 0x4000, and that is the only way the time block below runs. A
                // false switch sets 0x2000 and leads to the fixed cd_sleep_2 text.
                if((dirtyFlags & 0x5aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmSleepClockSwitchStateLDGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Entered for 0x4, 0x10 or 0x40; only the raw value is kept, because ivSwitch needs
            // nothing more than a boolean.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.musicIsPlayingLD
                        vmMusicIsPlayingLD = vm.musicIsPlayingLD;
                    }
                    updateLiveDataRegistration(2, vmMusicIsPlayingLD);


                    if (vmMusicIsPlayingLD != null) {
                        // read vm.musicIsPlayingLD.getValue()
                        vmMusicIsPlayingLDGetValue = vmMusicIsPlayingLD.getValue();
                    }
            }
        }

        // Runs only when the clock switch read above was true, so slot 3 is registered and the
        // time is read only while the switch is on. Example: after invalidateAll with the switch
        // true, the local flags become 0x40 plus 0x4000, and the time is formatted into
        // cd_sleep_3.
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


                // read tvClock.getResources().getString(R.string.cd_sleep_3, vm.sleepClockTimeLD.getValue())
                stringValueOfVmSleepClockSwitchStateLDGet = tvClock.getResources().getString(R.string.cd_sleep_3, vmSleepClockTimeLDGetValue);
        }

        // When the switch is false the time string was never built, and cd_sleep_2 is chosen
        // instead.
        if ((dirtyFlags & 0x5aL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.sleepClockSwitchStateLD.getValue()) ? clock time text : @string/cd_sleep_2
                vmSleepClockSwitchStateLD13TvClockText = ((androidxDatabindingViewDataBindingSafeUnboxVmSleepClockSwitchStateLDGet) ? (stringValueOfVmSleepClockSwitchStateLDGet) : (tvClock.getResources().getString(R.string.cd_sleep_2)));
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // safeUnbox makes a null playing state count as not selected.
            CommonBindingAdapter.setSelected(this.ivSwitch, androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsPlayingLDGetValue));
        }
        // 0x60 covers both a new listener and invalidateAll; a null listener clears the click
        // handler on all five views.
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivList.setOnClickListener(onClick);
            this.ivStart.setOnClickListener(onClick);
            this.ivSwitch.setOnClickListener(onClick);
            this.llTimer.setOnClickListener(onClick);
            this.tvClock.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            // Written under the same 0x5a mask that chose the text, so tvClock always matches the
            // switch state last read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClock, vmSleepClockSwitchStateLD13TvClockText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // setBackgroundTintList exists on View only from API 21, so older devices keep their
            // default tint while the text and text color are still applied.
            if(getBuildSdkInt() >= 21) {
                this.tvClockSwitch.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vmSleepTimerSwitchStateLD11TvClockSwitchBackgroundTint));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockSwitch, vmSleepTimerSwitchStateLD11TvClockSwitchResourcesGetString);
            this.tvClockSwitch.setTextColor(vmSleepTimerSwitchStateLD11TvClockSwitchTextColor);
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
        flag 6 (0x40L): set by invalidateAll
        flags 7-12 (0x80L-0x1000L): branches of safeUnbox(vm.sleepTimerSwitchStateLD.getValue())
        flag 13 (0x2000L): safeUnbox(vm.sleepClockSwitchStateLD.getValue()) is false
        flag 14 (0x4000L): safeUnbox(vm.sleepClockSwitchStateLD.getValue()) is true
    flag mapping end*/
}
