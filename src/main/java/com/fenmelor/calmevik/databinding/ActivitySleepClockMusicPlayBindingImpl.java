/*
 * Binds the sleep clock music screen's views to a SleepClockMusicVM and one shared click listener.
 * mapBindings returns a 26-slot view array, which feeds the superclass constructor. Six LiveData
 * values from the view model are observed in slots 0–5, and a change to any of them sets one bit
 * in mDirtyFlags. setVm, setOnClick and invalidateAll set bits 0x40, 0x80 and 0x100, and each of
 * them requests a rebind. executeBindings then takes and clears the bits under the lock, reads
 * only the LiveData whose bits are set, and pushes the derived texts, colours, progress and
 * selection onto the views.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.R;

/**
 * mDirtyFlags bit layout: 0x1 to 0x20 are the six LiveData slots in the order of the onFieldChange
 * cases, 0x40 is the vm, 0x80 the click listener and 0x100 a full invalidation. Higher bits are
 * only set on the local copy inside executeBindings.
 */
public class ActivitySleepClockMusicPlayBindingImpl extends ActivitySleepClockMusicPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array indices 10–25 for views found by id. Index 10 is the
        // included guide layout, and indices 0–9 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_guide, 10);
        sViewsWithIds.put(R.id.v_guide_1, 11);
        sViewsWithIds.put(R.id.hourTextClock, 12);
        sViewsWithIds.put(R.id.minuteTextClock, 13);
        sViewsWithIds.put(R.id.v_guide, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.tv_1, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.tv_music_name, 18);
        sViewsWithIds.put(R.id.tv_music_left_time, 19);
        sViewsWithIds.put(R.id.tv_remind, 20);
        sViewsWithIds.put(R.id.tv_left_time, 21);
        sViewsWithIds.put(R.id.iv_clock, 22);
        sViewsWithIds.put(R.id.tv_start, 23);
        sViewsWithIds.put(R.id.scale_progress, 24);
        sViewsWithIds.put(R.id.tv_2, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySleepClockMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the binding array: index 0 is the root ConstraintLayout and 1–25 are
        // the child views cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySleepClockMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local field slots, matching cases 0–5 in onFieldChange and
        // the updateLiveDataRegistration calls. The include at index 10 is bound only if the
        // layout supplied it; otherwise its field is null.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextClock) bindings[12]
            , bindings[10] != null ? IncludeSleepGuideBinding.bind((View) bindings[10]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextClock) bindings[13]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (com.fenmelor.calmevik.ui.sleephelp.widget.ScaleImageProgressView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the expression-bound views at indices
        // 0–9.
        this.ivList.setTag(null);
        this.ivStart.setTag(null);
        this.ivSwitch.setTag(null);
        this.llLaterRemind.setTag(null);
        this.llTimer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressMusic.setTag(null);
        this.tvClock.setTag(null);
        this.tvClockSwitch.setTag(null);
        this.tvMode.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // The field initializer has already run, so the 0x100 written here replaces the all-ones
        // start value and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests on incoming flags includes 0x100, so this
                // one bit re-runs every step.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones start value, means a binding pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 is the vm and 38 the click listener; a value of the wrong type makes the cast
        // throw ClassCastException. Unknown ids return false so the caller can tell the variable
        // is not part of this layout.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in the masks for slots 0–4, so a new vm makes each of those blocks read and
            // re-register the new vm's LiveData in the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x80 is tested only in the 0x180 mask, so a new listener rewires the click targets
            // without re-reading any LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each cast matches the
        // type registered there. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSleepTimerSwitchStateLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSleepClockSwitchStateLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMusicIsPlayingLD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMusicProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmIsStandardMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSleepClockTimeLD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSleepTimerSwitchStateLD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSleepTimerSwitchStateLD, int fieldId) {
        // fieldId 0 is a change of the LiveData's whole value. Only then is bit 0x1 set and true
        // returned so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the timer switch, with bit 0x2; it is also part of the 0x162 mask that
     * decides the clock text.
     */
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
    private boolean onChangeVmMusicProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMusicProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsStandardMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsStandardMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in the 0x162 mask, so a new time re-reads the switch and, if the switch is on,
     * the time itself.
     */
    private boolean onChangeVmSleepClockTimeLD(androidx.lifecycle.MutableLiveData<java.lang.String> VmSleepClockTimeLD, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM vm = mVm;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean vmMusicIsPlayingLDGetValue = false;
        java.lang.String tvModeText = null;
        int tvClockSwitchBackgroundTint = 0;
        int vmMusicProgressGetValue = 0;
        java.lang.String tvClockSwitchText = null;
        boolean vmSleepClockSwitchStateLDGetValue = false;
        int tvClockSwitchTextColor = 0;
        java.lang.String tvClockText = null;

        // 0x17f is every bit except the listener's 0x80. If only 0x80 is set, no LiveData is read
        // and the locals keep their defaults.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                // A null vm gives a null LiveData, and safeUnbox turns the missing value into
                // false, so the views show the off state.
                MutableLiveData<Boolean> vmSleepTimerSwitchStateLD = vm != null ? vm.sleepTimerSwitchStateLD : null;
                updateLiveDataRegistration(0, vmSleepTimerSwitchStateLD);
                boolean vmSleepTimerSwitchStateLDGetValue = ViewDataBinding.safeUnbox(vmSleepTimerSwitchStateLD != null ? vmSleepTimerSwitchStateLD.getValue() : null);
                if (vmSleepTimerSwitchStateLDGetValue) {
                        dirtyFlags |= 0x14400L;
                }
                else {
                        dirtyFlags |= 0xa200L;
                }

                // Example: with the timer switch true this picks tint color_33ffffff, text
                // cd_sleep_5 and text colour color_80ffffff; with it false, or null, it picks
                // color_7B89E3, cd_sleep_6 and color_1F2648.
                tvClockSwitchBackgroundTint = getColorFromResource(tvClockSwitch, vmSleepTimerSwitchStateLDGetValue ? R.color.color_33ffffff : R.color.color_7B89E3);
                tvClockSwitchText = tvClockSwitch.getResources().getString(vmSleepTimerSwitchStateLDGetValue ? R.string.cd_sleep_5 : R.string.cd_sleep_6);
                tvClockSwitchTextColor = getColorFromResource(tvClockSwitch, vmSleepTimerSwitchStateLDGetValue ? R.color.color_80ffffff : R.color.color_1F2648);
            }
            // The mask includes the time bit 0x20, so a time change re-reads the switch here to
            // decide whether the time has to be read.
            if ((dirtyFlags & 0x162L) != 0) {
                MutableLiveData<Boolean> vmSleepClockSwitchStateLD = vm != null ? vm.sleepClockSwitchStateLD : null;
                updateLiveDataRegistration(1, vmSleepClockSwitchStateLD);
                vmSleepClockSwitchStateLDGetValue = ViewDataBinding.safeUnbox(vmSleepClockSwitchStateLD != null ? vmSleepClockSwitchStateLD.getValue() : null);
                // 0x40000 marks that the clock time text has to be read
                if (vmSleepClockSwitchStateLDGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                MutableLiveData<Boolean> vmMusicIsPlayingLD = vm != null ? vm.musicIsPlayingLD : null;
                // Slot 2 must match the case in onFieldChange that sets bit 0x4; registering under
                // another slot would set the wrong dirty bit.
                updateLiveDataRegistration(2, vmMusicIsPlayingLD);
                vmMusicIsPlayingLDGetValue = ViewDataBinding.safeUnbox(vmMusicIsPlayingLD != null ? vmMusicIsPlayingLD.getValue() : null);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                MutableLiveData<Integer> vmMusicProgress = vm != null ? vm.musicProgress : null;
                updateLiveDataRegistration(3, vmMusicProgress);
                // A null LiveData or null value gives progress 0.
                vmMusicProgressGetValue = ViewDataBinding.safeUnbox(vmMusicProgress != null ? vmMusicProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData<Boolean> vmIsStandardMode = vm != null ? vm.isStandardMode : null;
                updateLiveDataRegistration(4, vmIsStandardMode);
                // A null isStandardMode is treated as false.
                boolean vmIsStandardModeGetValue = ViewDataBinding.safeUnbox(vmIsStandardMode != null ? vmIsStandardMode.getValue() : null);
                if (vmIsStandardModeGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                tvModeText = tvMode.getResources().getString(vmIsStandardModeGetValue ? R.string.cd_sleep_4 : R.string.cd_sleep_1);
            }
        }

        // This bit is set only when the clock switch is true. Only then is slot 5 registered and
        // the time read, and the time string, which may be null, is formatted into cd_sleep_3.
        if ((dirtyFlags & 0x40000L) != 0) {
            MutableLiveData<String> vmSleepClockTimeLD = vm != null ? vm.sleepClockTimeLD : null;
            updateLiveDataRegistration(5, vmSleepClockTimeLD);
            java.lang.String vmSleepClockTimeLDGetValue = vmSleepClockTimeLD != null ? vmSleepClockTimeLD.getValue() : null;
            tvClockText = tvClock.getResources().getString(R.string.cd_sleep_3, vmSleepClockTimeLDGetValue);
        }
        if ((dirtyFlags & 0x162L) != 0) {
            // With the switch off, the text falls back to cd_sleep_2; with it on, the formatted
            // time from above is kept.
            if (!vmSleepClockSwitchStateLDGetValue) {
                tvClockText = tvClock.getResources().getString(R.string.cd_sleep_2);
            }
        }
        else {
            // This null never reaches the view: setText on tvClock runs only under the same 0x162
            // mask.
            tvClockText = null;
        }

        // The same listener, possibly null, goes on all seven click targets whenever it changes or
        // the whole binding is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {
            this.ivList.setOnClickListener(onClick);
            this.ivStart.setOnClickListener(onClick);
            this.ivSwitch.setOnClickListener(onClick);
            this.llLaterRemind.setOnClickListener(onClick);
            this.llTimer.setOnClickListener(onClick);
            this.tvClock.setOnClickListener(onClick);
            this.tvMode.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // The playing state drives ivSwitch's selected state through the shared common binding
            // adapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivSwitch, vmMusicIsPlayingLDGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressMusic, vmMusicProgressGetValue);
        }
        if ((dirtyFlags & 0x162L) != 0) {
            // The text adapter is used here rather than setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClock, tvClockText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // setBackgroundTintList exists on View only from API 21. Older builds keep their
            // background tint but still get the text and text colour.
            if (getBuildSdkInt() >= 21) {
                this.tvClockSwitch.setBackgroundTintList(Converters.convertColorToColorStateList(tvClockSwitchBackgroundTint));
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClockSwitch, tvClockSwitchText);
            this.tvClockSwitch.setTextColor(tvClockSwitchTextColor);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // Example: isStandardMode true shows cd_sleep_4; false or null shows cd_sleep_1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMode, tvModeText);
        }
    }

}
