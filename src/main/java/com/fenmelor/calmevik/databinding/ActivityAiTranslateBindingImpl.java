/*
 * Connects a translation screen's layout to a translate view model, a socket view model and to
 * adapters, layout managers and a click listener supplied by the caller. The constructor collects
 * the layout's views into an indexed array, hands them to the superclass and forces a first full
 * bind. Each setter and each watched LiveData marks its own bit in the shared mDirtyFlags word and
 * asks for a rebind. executeBindings later takes and clears that word under the object's lock,
 * re-reads only the sources whose bits are set, and pushes visibility, selection, adapters, layout
 * managers, list data and the listener into the views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.MyClickView;
import com.fenmelor.calmevik.widget.WaterWaveView;
import com.lihang.ShadowLayout;

/**
 * The view fields (ivBack, recyTop and so on) and the variable fields (mVm, mOnClick and so on)
 * are not declared here, so they are inherited from ActivityAiTranslateBinding. This class holds
 * only the lookup tables, the root layout and the dirty-bit word.
 */
public class ActivityAiTranslateBindingImpl extends ActivityAiTranslateBinding  {

    /**
     * With no included layouts, mapBindings gets no include table and fills every slot from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to the binding-array slots 23 through 44; slots 0 through 22 are the
     * views whose tags the constructor clears below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs an id with a distinct slot. The highest slot, 44, is why the constructor
        // asks mapBindings for an array of 45 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.iv_device_state, 25);
        sViewsWithIds.put(R.id.iv_switch, 26);
        sViewsWithIds.put(R.id.iv_l_tip, 27);
        sViewsWithIds.put(R.id.tv_language_left, 28);
        sViewsWithIds.put(R.id.tv_language_right, 29);
        sViewsWithIds.put(R.id.iv_r_tip, 30);
        sViewsWithIds.put(R.id.top_view, 31);
        sViewsWithIds.put(R.id.tv_top_lang, 32);
        sViewsWithIds.put(R.id.tv_top_selected_lan_tip, 33);
        sViewsWithIds.put(R.id.iv_top_translate_mic, 34);
        sViewsWithIds.put(R.id.tv_top_lang_tip, 35);
        sViewsWithIds.put(R.id.iv_top_pic, 36);
        sViewsWithIds.put(R.id.top_click_view, 37);
        sViewsWithIds.put(R.id.tv_bottom_lang, 38);
        sViewsWithIds.put(R.id.tv_bottom_selected_lan_tip, 39);
        sViewsWithIds.put(R.id.iv_bottom_translate_mic, 40);
        sViewsWithIds.put(R.id.iv_bottom_pic, 41);
        sViewsWithIds.put(R.id.bottom_click_view, 42);
        sViewsWithIds.put(R.id.tv_bottom_lang_tip, 43);
        sViewsWithIds.put(R.id.tv_tips, 44);
    }
    /**
     * The root view sits in slot 0 and is kept here because the superclass constructor arguments
     * do not include it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Fills a 45-slot array (indexes 0 to 44) with the views found in root, then hands off to the
     * private constructor, which casts each slot to its view type.
     */
    public ActivityAiTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of LiveData slots this binding watches,
     * numbered 0 to 6 to match the cases in onFieldChange. The cast order must follow the
     * superclass constructor's parameter order, or a view lands in the wrong field or the cast
     * fails.
     */
    private ActivityAiTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (MyClickView) bindings[42]
            , (ImageView) bindings[3]
            , (ImageView) bindings[41]
            , (ImageView) bindings[40]
            , (ImageView) bindings[25]
            , (ImageView) bindings[4]
            , (ImageView) bindings[27]
            , (ImageView) bindings[30]
            , (ImageView) bindings[26]
            , (ImageView) bindings[36]
            , (ImageView) bindings[34]
            , (ImageView) bindings[22]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[14]
            , (ShadowLayout) bindings[12]
            , (ShadowLayout) bindings[18]
            , (ShadowLayout) bindings[7]
            , (ShadowLayout) bindings[6]
            , (ShadowLayout) bindings[8]
            , (MyClickView) bindings[37]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[38]
            , (TextView) bindings[43]
            , (TextView) bindings[39]
            , (TextView) bindings[19]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[44]
            , (TextView) bindings[24]
            , (TextView) bindings[32]
            , (TextView) bindings[35]
            , (TextView) bindings[33]
            , (TextView) bindings[13]
            , (WaterWaveView) bindings[16]
            , (WaterWaveView) bindings[2]
            );
        // Clears the tag on each view found by tag in mapBindings, so that no lookup tag stays on
        // the view after binding; this runs after super so the fields are already set.
        this.ivBack.setTag(null);
        this.ivHistory.setTag(null);
        this.ivTtsSwitch.setTag(null);
        this.layoutBottomLangShow.setTag(null);
        this.layoutTopLangShow.setTag(null);
        this.linearLayoutBottom.setTag(null);
        this.linearLayoutTop.setTag(null);
        this.llBottomLangTip.setTag(null);
        this.llLanguageTag.setTag(null);
        this.llTopLangTip.setTag(null);
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be that type or
        // construction throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyBottom.setTag(null);
        this.recyTop.setTag(null);
        this.shadowEar1.setTag(null);
        this.shadowEar2.setTag(null);
        this.shadowSwitchLanguage.setTag(null);
        this.slLeft.setTag(null);
        this.slRight.setTag(null);
        this.topTipsView.setTag(null);
        this.tvBottomTips.setTag(null);
        this.tvTopTips.setTag(null);
        this.waveViewBottom.setTag(null);
        this.waveViewTop.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view
        // later.
        setRootTag(root);
        // Called last so every view field is assigned before the first bind is scheduled; it
        // replaces the all-ones starting value of mDirtyFlags with the single bit 0x4000.
        invalidateAll();
    }

    /**
     * Every mask tested in executeBindings contains 0x4000, so setting only this bit makes the
     * next pass run every block. Assigning rather than OR-ing drops any bits already set, which is
     * harmless because bit 14 covers them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock that the setters and change handlers use, so a bit
        // set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its typed setter. The ids match the values each setter
     * passes to notifyPropertyChanged; for example, 12 goes to setBottomAdapter, which notifies
     * 12. An unknown id changes nothing and returns false. A value of the wrong type makes the
     * cast throw ClassCastException before any state changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setBottomAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.translate.TranslateViewModel) variable);
        }
        else if (13 == variableId) {
            setBottomLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (59 == variableId) {
            setTopAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (60 == variableId) {
            setTopLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (54 == variableId) {
            setSocketVm((com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the adapter first, then marks bit 7 (0x80) under the lock, notifies id 12 and
     * schedules a rebind. On the next pass the blocks masked 0x4080 (attach adapter), 0x49a0
     * (re-read list) and 0x41a0 (push list) run for the bottom list.
     */
    @Override
    public void setBottomAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter BottomAdapter) {
        this.mBottomAdapter = BottomAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 8 (0x100) appears in every mask that reads from vm, so swapping the view model re-reads
     * all six of its LiveData fields and moves each observer registration to the new objects. A
     * null vm makes every derived value false or null.
     */
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.translate.TranslateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) is tested only by the 0x4200 block, so this setter affects nothing but the
     * bottom RecyclerView's layout manager.
     */
    @Override
    public void setBottomLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager BottomLayoutManager) {
        this.mBottomLayoutManager = BottomLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) drives the single 0x4400 block, which gives this one listener to all fourteen
     * clickable views, so the listener has to tell them apart by the view it receives.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) reaches the 0x4800 attach block, the 0x49a0 list read and the 0x4920 top data
     * push, but not the bottom push masked 0x41a0.
     */
    @Override
    public void setTopAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter TopAdapter) {
        this.mTopAdapter = TopAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Bit 12 (0x1000) is tested only by the 0x5000 block, which sets the top RecyclerView's layout
     * manager.
     */
    @Override
    public void setTopLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager TopLayoutManager) {
        this.mTopLayoutManager = TopLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 13 (0x2000) is in mask 0x6010, so a new socket view model re-reads audioIsOpen and
     * re-selects the TTS switch; it does not depend on vm at all.
     */
    @Override
    public void setSocketVm(@Nullable com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceVM SocketVm) {
        this.mSocketVm = SocketVm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, so
     * case n here must match registration slot n there. Each handler sets bit 1<<n; for example,
     * slot 4 (socketVm.audioIsOpen) sets 0x10. Returning true tells the superclass a rebind is
     * needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSwitchLanguageVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsTipsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsBottomWaveViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsTopLangTipsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSocketVmAudioIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmTranslatingBeanList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.bean.TranslatingBean>>) object, fieldId);
            case 6 :
                return onChangeVmIsBottomLangTipsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit; that is the id a LiveData change is delivered with, and any
     * other id is ignored without a rebind.
     */
    private boolean onChangeVmIsSwitchLanguageVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSwitchLanguageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is in mask 0x4102, which re-reads isTipsVisible and updates the seven views tied
     * to it.
     */
    private boolean onChangeVmIsTipsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) is in mask 0x4104, which recomputes the wave visibility pair.
     */
    private boolean onChangeVmIsBottomWaveViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBottomWaveViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) is in mask 0x4108, which updates layoutTopLangShow and llBottomLangTip.
     */
    private boolean onChangeVmIsTopLangTipsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsTopLangTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) is in mask 0x6010, which re-reads audioIsOpen and re-selects ivTtsSwitch.
     */
    private boolean onChangeSocketVmAudioIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SocketVmAudioIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) is in masks 0x49a0, 0x41a0 and 0x4920, so a new list value is re-read and
     * pushed to both RecyclerViews.
     */
    private boolean onChangeVmTranslatingBeanList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.bean.TranslatingBean>> VmTranslatingBeanList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) is in mask 0x4140, which updates layoutBottomLangShow and llTopLangTip.
     */
    private boolean onChangeVmIsBottomLangTipsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBottomLangTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It copies mDirtyFlags and zeroes it inside one locked
     * step, so a change that arrives during the pass sets a fresh bit for the next pass instead of
     * being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a block that does not run, or that meets a null
        // vm or LiveData, still leaves a defined value. safeUnbox turns a null Boolean into false.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSwitchLanguageVisible = null;
        com.chad.library.adapter.base.BaseQuickAdapter bottomAdapter = mBottomAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTipsVisible = null;
        com.fenmelor.calmevik.ui.translate.TranslateViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager bottomLayoutManager = mBottomLayoutManager;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBottomWaveViewVisible = null;
        android.view.View.OnClickListener onClick = mOnClick;
        com.fenmelor.calmevik.ui.translate.socketVersion.SocketFaceToFaceVM socketVm = mSocketVm;
        com.chad.library.adapter.base.BaseQuickAdapter topAdapter = mTopAdapter;
        java.lang.Boolean vmIsTipsVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsTopLangTipsVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> socketVmAudioIsOpen = null;
        java.lang.Boolean socketVmAudioIsOpenGetValue = null;
        java.lang.Boolean vmIsBottomWaveViewVisibleGetValue = null;
        boolean vmIsBottomWaveViewVisibleBoolean = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenmelor.calmevik.bean.TranslatingBean>> vmTranslatingBeanList = null;
        java.util.List<com.fenmelor.calmevik.bean.TranslatingBean> vmTranslatingBeanListGetValue = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager topLayoutManager = mTopLayoutManager;
        boolean vmIsBottomWaveViewVisibleBooleanNotVmIsBottomWaveViewVisibleGetValue = false;
        boolean vmIsTipsVisibleBoolean = false;
        boolean vmIsTipsVisibleBooleanNotVmIsTipsVisibleGetValue = false;
        java.lang.Boolean vmIsTopLangTipsVisibleGetValue = null;
        boolean vmIsTopLangTipsVisibleBoolean = false;
        boolean vmIsBottomLangTipsVisibleBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBottomLangTipsVisible = null;
        java.lang.Boolean vmIsBottomLangTipsVisibleGetValue = null;
        java.lang.Boolean vmIsSwitchLanguageVisibleGetValue = null;
        boolean vmIsSwitchLanguageVisibleBoolean = false;
        boolean socketVmAudioIsOpenBoolean = false;

        // Mask 0x4101 combines invalidateAll, vm and isSwitchLanguageVisible. When vm is null,
        // registering slot 0 with null drops the observer on any earlier LiveData.
        if ((dirtyFlags & 0x4101L) != 0) {
                if (vm != null) {
                    // read vm.isSwitchLanguageVisible
                    vmIsSwitchLanguageVisible = vm.isSwitchLanguageVisible;
                }
                // Registering slot 0 is what routes later changes of this LiveData into
                // onFieldChange case 0; the value is read only after registering.
                updateLiveDataRegistration(0, vmIsSwitchLanguageVisible);

                if (vmIsSwitchLanguageVisible != null) {
                    // read vm.isSwitchLanguageVisible.getValue()
                    vmIsSwitchLanguageVisibleGetValue = vmIsSwitchLanguageVisible.getValue();
                }

                // read safeUnbox(vm.isSwitchLanguageVisible.getValue())
                vmIsSwitchLanguageVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSwitchLanguageVisibleGetValue);
        }
        // The flag and its negation are both kept. With value true, the tips views receive true
        // and both RecyclerViews receive false; with value null, the lists receive true and the
        // tips views false.
        if ((dirtyFlags & 0x4102L) != 0) {
                if (vm != null) {
                    // read vm.isTipsVisible
                    vmIsTipsVisible = vm.isTipsVisible;
                }
                updateLiveDataRegistration(1, vmIsTipsVisible);

                if (vmIsTipsVisible != null) {
                    // read vm.isTipsVisible.getValue()
                    vmIsTipsVisibleGetValue = vmIsTipsVisible.getValue();
                }

                // read safeUnbox(vm.isTipsVisible.getValue())
                vmIsTipsVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTipsVisibleGetValue);

                // read !safeUnbox(vm.isTipsVisible.getValue())
                vmIsTipsVisibleBooleanNotVmIsTipsVisibleGetValue = !vmIsTipsVisibleBoolean;
        }
        // The negation lets the two wave views take opposite states. For example, true gives
        // waveViewBottom true and waveViewTop false.
        if ((dirtyFlags & 0x4104L) != 0) {
                if (vm != null) {
                    // read vm.isBottomWaveViewVisible
                    vmIsBottomWaveViewVisible = vm.isBottomWaveViewVisible;
                }
                updateLiveDataRegistration(2, vmIsBottomWaveViewVisible);

                if (vmIsBottomWaveViewVisible != null) {
                    // read vm.isBottomWaveViewVisible.getValue()
                    vmIsBottomWaveViewVisibleGetValue = vmIsBottomWaveViewVisible.getValue();
                }

                // read safeUnbox(vm.isBottomWaveViewVisible.getValue())
                vmIsBottomWaveViewVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBottomWaveViewVisibleGetValue);

                // read !safeUnbox(vm.isBottomWaveViewVisible.getValue())
                vmIsBottomWaveViewVisibleBooleanNotVmIsBottomWaveViewVisibleGetValue = !vmIsBottomWaveViewVisibleBoolean;
        }
        // Reads isTopLangTipsVisible into slot 3; a missing vm or value yields false.
        if ((dirtyFlags & 0x4108L) != 0) {
                if (vm != null) {
                    // read vm.isTopLangTipsVisible
                    vmIsTopLangTipsVisible = vm.isTopLangTipsVisible;
                }
                updateLiveDataRegistration(3, vmIsTopLangTipsVisible);

                if (vmIsTopLangTipsVisible != null) {
                    // read vm.isTopLangTipsVisible.getValue()
                    vmIsTopLangTipsVisibleGetValue = vmIsTopLangTipsVisible.getValue();
                }

                // read safeUnbox(vm.isTopLangTipsVisible.getValue())
                vmIsTopLangTipsVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsTopLangTipsVisibleGetValue);
        }
        // Mask 0x49a0 is 0x4000 + 0x800 + 0x100 + 0x80 + 0x20, so the list is read when it
        // changes, when vm changes, when either adapter changes, or on a full invalidate. The list
        // is not unboxed and may stay null.
        if ((dirtyFlags & 0x49a0L) != 0) {
                if (vm != null) {
                    // read vm.translatingBeanList
                    vmTranslatingBeanList = vm.translatingBeanList;
                }
                updateLiveDataRegistration(5, vmTranslatingBeanList);

                if (vmTranslatingBeanList != null) {
                    // read vm.translatingBeanList.getValue()
                    vmTranslatingBeanListGetValue = vmTranslatingBeanList.getValue();
                }
        }
        // Reads isBottomLangTipsVisible into slot 6, with the same null-to-false rule.
        if ((dirtyFlags & 0x4140L) != 0) {
                if (vm != null) {
                    // read vm.isBottomLangTipsVisible
                    vmIsBottomLangTipsVisible = vm.isBottomLangTipsVisible;
                }
                updateLiveDataRegistration(6, vmIsBottomLangTipsVisible);

                if (vmIsBottomLangTipsVisible != null) {
                    // read vm.isBottomLangTipsVisible.getValue()
                    vmIsBottomLangTipsVisibleGetValue = vmIsBottomLangTipsVisible.getValue();
                }

                // read safeUnbox(vm.isBottomLangTipsVisible.getValue())
                vmIsBottomLangTipsVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBottomLangTipsVisibleGetValue);
        }
        // Mask 0x6010 depends only on socketVm and its audioIsOpen, so a socketVm change never
        // needs vm to be set.
        if ((dirtyFlags & 0x6010L) != 0) {
                if (socketVm != null) {
                    // read socketVm.audioIsOpen
                    socketVmAudioIsOpen = socketVm.audioIsOpen;
                }
                updateLiveDataRegistration(4, socketVmAudioIsOpen);

                if (socketVmAudioIsOpen != null) {
                    // read socketVm.audioIsOpen.getValue()
                    socketVmAudioIsOpenGetValue = socketVmAudioIsOpen.getValue();
                }

                // read safeUnbox(socketVm.audioIsOpen.getValue())
                socketVmAudioIsOpenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(socketVmAudioIsOpenGetValue);
        }
        // Runs when onClick changes or on a full invalidate; a null listener is handed to every
        // one of these views as well.
        if ((dirtyFlags & 0x4400L) != 0) {
            this.ivBack.setOnClickListener(onClick);
            this.ivHistory.setOnClickListener(onClick);
            this.ivTtsSwitch.setOnClickListener(onClick);
            this.linearLayoutBottom.setOnClickListener(onClick);
            this.linearLayoutTop.setOnClickListener(onClick);
            this.recyBottom.setOnClickListener(onClick);
            this.recyTop.setOnClickListener(onClick);
            this.shadowEar1.setOnClickListener(onClick);
            this.shadowEar2.setOnClickListener(onClick);
            this.shadowSwitchLanguage.setOnClickListener(onClick);
            this.slLeft.setOnClickListener(onClick);
            this.slRight.setOnClickListener(onClick);
            this.waveViewBottom.setOnClickListener(onClick);
            this.waveViewTop.setOnClickListener(onClick);
        }
        // Five views follow the tips flag, while the two RecyclerViews get its negation, as
        // computed in the block that reads isTipsVisible.
        if ((dirtyFlags & 0x4102L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.ivHistory, vmIsTipsVisibleBoolean);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.recyBottom, vmIsTipsVisibleBooleanNotVmIsTipsVisibleGetValue);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.recyTop, vmIsTipsVisibleBooleanNotVmIsTipsVisibleGetValue);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.shadowEar2, vmIsTipsVisibleBoolean);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.topTipsView, vmIsTipsVisibleBoolean);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.tvBottomTips, vmIsTipsVisibleBoolean);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.tvTopTips, vmIsTipsVisibleBoolean);
        }
        // Selection state of the TTS switch follows audioIsOpen; a null socketVm or value gives
        // false.
        if ((dirtyFlags & 0x6010L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivTtsSwitch, socketVmAudioIsOpenBoolean);
        }
        // The bottom-tips flag drives both layoutBottomLangShow and llTopLangTip.
        if ((dirtyFlags & 0x4140L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.layoutBottomLangShow, vmIsBottomLangTipsVisibleBoolean);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.llTopLangTip, vmIsBottomLangTipsVisibleBoolean);
        }
        // The top-tips flag drives both layoutTopLangShow and llBottomLangTip.
        if ((dirtyFlags & 0x4108L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.layoutTopLangShow, vmIsTopLangTipsVisibleBoolean);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.llBottomLangTip, vmIsTopLangTipsVisibleBoolean);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.llLanguageTag, vmIsSwitchLanguageVisibleBoolean);
        }
        // The adapter is attached before setNewData runs further down, so the data goes to the
        // adapter that is current for this pass.
        if ((dirtyFlags & 0x4080L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyBottom, bottomAdapter);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.recyBottom.setLayoutManager(bottomLayoutManager);
        }
        // Mask 0x41a0 covers the list, vm, bottomAdapter and invalidateAll, but not topAdapter.
        // For example, if only the top adapter was set (dirty 0x800), the list is read but only
        // recyTop gets it.
        if ((dirtyFlags & 0x41a0L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyBottom, bottomAdapter, vmTranslatingBeanListGetValue);
        }
        // Mirrors the bottom attach step for recyTop, driven by bit 11 and placed before its data
        // push.
        if ((dirtyFlags & 0x4800L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyTop, topAdapter);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.recyTop.setLayoutManager(topLayoutManager);
        }
        // Mask 0x4920 covers the list, vm, topAdapter and invalidateAll; both lists receive the
        // same list value.
        if ((dirtyFlags & 0x4920L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.recyTop, topAdapter, vmTranslatingBeanListGetValue);
        }
        // Because the two arguments are a flag and its negation, a null isBottomWaveViewVisible
        // gives waveViewBottom false and waveViewTop true.
        if ((dirtyFlags & 0x4104L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.waveViewBottom, vmIsBottomWaveViewVisibleBoolean);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setLayoutVisibility(this.waveViewTop, vmIsBottomWaveViewVisibleBooleanNotVmIsBottomWaveViewVisibleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isSwitchLanguageVisible
        flag 1 (0x2L): vm.isTipsVisible
        flag 2 (0x4L): vm.isBottomWaveViewVisible
        flag 3 (0x8L): vm.isTopLangTipsVisible
        flag 4 (0x10L): socketVm.audioIsOpen
        flag 5 (0x20L): vm.translatingBeanList
        flag 6 (0x40L): vm.isBottomLangTipsVisible
        flag 7 (0x80L): bottomAdapter
        flag 8 (0x100L): vm
        flag 9 (0x200L): bottomLayoutManager
        flag 10 (0x400L): onClick
        flag 11 (0x800L): topAdapter
        flag 12 (0x1000L): topLayoutManager
        flag 13 (0x2000L): socketVm
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
