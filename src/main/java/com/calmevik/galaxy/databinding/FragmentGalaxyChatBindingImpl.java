/*
 * Builds the concrete binding by collecting the inflated view tree into an indexed array, keeping
 * private references to views that are bound but exposed by no public field, and pushing variables
 * and view-model values onto views. Each setter, and each change of a watched view-model field,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * flags and touches only the views whose inputs have a set bit. Three view-model observables, one
 * LiveData list and two ObservableField<Integer>, are registered in local slots 0 to 2, so their
 * changes come back through onFieldChange.
 */
package com.calmevik.galaxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

public class FragmentGalaxyChatBindingImpl extends FragmentGalaxyChatBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array for views found by id; indexes 15 to
        // 33 come from here, while indexes 0 to 14 are views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroller_layout, 15);
        sViewsWithIds.put(R.id.v_top, 16);
        sViewsWithIds.put(R.id.ll_aiui_chat, 17);
        sViewsWithIds.put(R.id.iv_new, 18);
        sViewsWithIds.put(R.id.txt_galaxy_description, 19);
        sViewsWithIds.put(R.id.appCompatImageView, 20);
        sViewsWithIds.put(R.id.ic_chat, 21);
        sViewsWithIds.put(R.id.constraint_spiritual_painting, 22);
        sViewsWithIds.put(R.id.ic_painting_logo, 23);
        sViewsWithIds.put(R.id.tv_pic, 24);
        sViewsWithIds.put(R.id.appCompatImageView2, 25);
        sViewsWithIds.put(R.id.ic_ai_animation_logo, 26);
        sViewsWithIds.put(R.id.ic_voice_animation_logo, 27);
        sViewsWithIds.put(R.id.tv_voice, 28);
        sViewsWithIds.put(R.id.tv_voice_hint, 29);
        sViewsWithIds.put(R.id.txt_title, 30);
        sViewsWithIds.put(R.id.fl_art_gallery, 31);
        sViewsWithIds.put(R.id.v_bottom, 32);
        sViewsWithIds.put(R.id.blurView, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * The three RecyclerViews at indexes 12, 13 and 14 receive the recent-user, hot-room and hit
     * adapters and layout managers respectively.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView12;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView13;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView14;
    /**
     * mboundView7, mboundView8 and mboundView9, together with mboundView1, take their visibility
     * from vm.aiuiShow.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;

    /**
     * mapBindings walks the root view and fills an array of 34 slots, one for each index 0 to 33
     * used below.
     */
    public FragmentGalaxyChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count, matching the three slots handled in onFieldChange, then
     * casts each array slot to the parameter type the superclass expects, in the superclass's
     * parameter order.
     */
    private FragmentGalaxyChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (eightbitlab.com.blurview.BlurView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[16]
            );
        // Clearing the tags on views that carry expressions removes the markers mapBindings used
        // to find them, leaving the tags free for other code.
        this.clVoice.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.constraintGalaxyChat.setTag(null);
        this.icTusentuLogo.setTag(null);
        this.ivGalaxyChat.setTag(null);
        this.ivSpiritualPainting.setTag(null);
        this.ivTusentu.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding as the root view's tag so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Queues the first full binding pass, so views show initial values without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, and every mask tested in executeBindings contains it (0x837,
                // 0x831, 0x822, 0xc00, and so on), so the next pass runs every block. Assigning
                // rather than OR-ing therefore drops nothing that pass would use.
                mDirtyFlags = 0x800L;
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

    /**
     * Maps a BR id to its typed setter. An id this layout does not declare returns false, so a
     * caller setting variables generically can tell the variable was ignored. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hot_room_layoutManager == variableId) {
            setHotRoomLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.recent_user_adapter == variableId) {
            setRecentUserAdapter((BaseQuickAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.galaxy_chat.view_model.GalaxyChatViewModel) variable);
        }
        else if (BR.hit_layoutManager == variableId) {
            setHitLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.hot_room_adapter == variableId) {
            setHotRoomAdapter((BaseQuickAdapter) variable);
        }
        else if (BR.hit_adapter == variableId) {
            setHitAdapter((BaseQuickAdapter) variable);
        }
        else if (BR.recent_user_layoutManager == variableId) {
            setRecentUserLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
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
     * Every setter follows one pattern: store the field, OR in its own bit under the lock, notify
     * property listeners, and request a rebind. Here bit 0x8 selects only the 0x808 block, which
     * sets the layout manager on mboundView13.
     */
    public void setHotRoomLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager HotRoomLayoutManager) {
        this.mHotRoomLayoutManager = HotRoomLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hot_room_layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in both 0x810 and 0x831, so a new recent-user adapter is installed on
     * mboundView12 and also handed the current list through setNewData.
     */
    public void setRecentUserAdapter(@Nullable BaseQuickAdapter RecentUserAdapter) {
        this.mRecentUserAdapter = RecentUserAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.recent_user_adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in 0x837, 0x831, 0x822 and 0x824, so a new view model re-reads and re-registers
     * all three observed fields and refreshes every view they drive.
     */
    public void setVm(@Nullable com.calmevik.galaxy.ui.galaxy_chat.view_model.GalaxyChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches only the 0x840 block: the layout manager of mboundView14.
     */
    public void setHitLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager HitLayoutManager) {
        this.mHitLayoutManager = HitLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hit_layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x80 reaches only the 0x880 block, the adapter call for mboundView13.
     */
    public void setHotRoomAdapter(@Nullable BaseQuickAdapter HotRoomAdapter) {
        this.mHotRoomAdapter = HotRoomAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.hot_room_adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only the 0x900 block, the adapter call for mboundView14.
     */
    public void setHitAdapter(@Nullable BaseQuickAdapter HitAdapter) {
        this.mHitAdapter = HitAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hit_adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x200 reaches only the 0xa00 block, the layout manager of mboundView12.
     */
    public void setRecentUserLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager RecentUserLayoutManager) {
        this.mRecentUserLayoutManager = RecentUserLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.recent_user_layoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x400 reaches the 0xc00 block, which reassigns the listener on five views.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration or updateLiveDataRegistration
     * in executeBindings; returning true tells the base class to schedule a rebind. An unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecentUserList((androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO>>) object, fieldId);
            case 1 :
                return onChangeVmAiuiShow((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmRecentUseVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the list dirty; any other field id returns false
     * and triggers no rebind. The two handlers below apply the same rule to bits 0x2 and 0x4.
     */
    private boolean onChangeVmRecentUserList(androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO>> VmRecentUserList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAiuiShow(androidx.databinding.ObservableField<java.lang.Integer> VmAiuiShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecentUseVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecentUseVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals so a setter running during the pass cannot mix old and
        // new values within one pass.
        androidx.recyclerview.widget.RecyclerView.LayoutManager hotRoomLayoutManager = mHotRoomLayoutManager;
        BaseQuickAdapter recentUserAdapter = mRecentUserAdapter;
        com.calmevik.galaxy.ui.galaxy_chat.view_model.GalaxyChatViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager hitLayoutManager = mHitLayoutManager;
        BaseQuickAdapter hotRoomAdapter = mHotRoomAdapter;
        BaseQuickAdapter hitAdapter = mHitAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager recentUserLayoutManager = mRecentUserLayoutManager;
        android.view.View.OnClickListener onClick = mOnClick;

        java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO> vmRecentUserListGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmAiuiShow = null;
        // These 0 defaults stay in place when vm or a field is null, and 0 is View.VISIBLE, so
        // missing data leaves the affected views visible.
        int vmRecentUseVisibilityGet = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.calmevik.galaxy.network.result.GetChatGptClassifyIdListResult.DataDTO>> vmRecentUserList = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmRecentUseVisibility = null;
        int vmAiuiShowGet = 0;

        // 0x837 covers flags 0, 1, 2, 4, 5 and 11: any change that requires reading from the view
        // model.
        if ((dirtyFlags & 0x837L) != 0) {


            // 0x831 covers flags 0, 4, 5 and 11. The list is re-read when only the recent-user
            // adapter changed because setNewData below needs the current value.
            if ((dirtyFlags & 0x831L) != 0) {

                        vmRecentUserList = null;
                    if (vm != null) {
                        // read vm.recentUserList
                        vmRecentUserList = vm.recentUserList;
                    }
                    // Slot 0 matches case 0 in onFieldChange; registering a different or null
                    // LiveData replaces whatever slot 0 watched before.
                    updateLiveDataRegistration(0, vmRecentUserList);


                    // getValue can return null if the LiveData was never given a value; that null
                    // is passed on to setNewData unchanged.
                    if (vmRecentUserList != null) {
                        // read vm.recentUserList.getValue()
                        vmRecentUserListGetValue = vmRecentUserList.getValue();
                    }
            }
            // 0x822 covers flags 1, 5 and 11: aiuiShow changed, the view model changed, or a full
            // rebind.
            if ((dirtyFlags & 0x822L) != 0) {


                vmAiuiShow = null;
            if (vm != null) {
                // read vm.aiuiShow
                vmAiuiShow = vm.aiuiShow;
            }
            updateRegistration(1, vmAiuiShow);


            // safeUnbox turns a null Integer into 0, i.e. View.VISIBLE.
            if (vmAiuiShow != null) {
                // read vm.aiuiShow.get()
                vmAiuiShowGet = ViewDataBinding.safeUnbox(vmAiuiShow.get());
            }
            }
            // 0x824 covers flags 2, 5 and 11, and re-registers slot 2 for recentUseVisibility.
            if ((dirtyFlags & 0x824L) != 0) {


                vmRecentUseVisibility = null;
            if (vm != null) {
                // read vm.recentUseVisibility
                vmRecentUseVisibility = vm.recentUseVisibility;
            }
            updateRegistration(2, vmRecentUseVisibility);


            if (vmRecentUseVisibility != null) {
                // read vm.recentUseVisibility.get()
                vmRecentUseVisibilityGet = ViewDataBinding.safeUnbox(vmRecentUseVisibility.get());
            }
            }
        }
        // 0xc00 covers flags 10 and 11; all five views share one listener, which receives the
        // clicked view as its argument.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.clVoice.setOnClickListener(onClick);
            this.constraintGalaxyChat.setOnClickListener(onClick);
            this.ivGalaxyChat.setOnClickListener(onClick);
            this.ivSpiritualPainting.setOnClickListener(onClick);
            this.ivTusentu.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            // The integer goes straight to setVisibility, so aiuiShow must hold View.VISIBLE,
            // INVISIBLE or GONE; one value shows or hides all seven views together.
            this.clVoice.setVisibility(vmAiuiShowGet);
            this.icTusentuLogo.setVisibility(vmAiuiShowGet);
            this.ivTusentu.setVisibility(vmAiuiShowGet);
            this.mboundView1.setVisibility(vmAiuiShowGet);
            this.mboundView7.setVisibility(vmAiuiShowGet);
            this.mboundView8.setVisibility(vmAiuiShowGet);
            this.mboundView9.setVisibility(vmAiuiShowGet);
        }
        if ((dirtyFlags & 0x824L) != 0) {

            // recentUseVisibility controls the collapsing toolbar and the recent-user list
            // together.
            this.collapsingToolbarLayout.setVisibility(vmRecentUseVisibilityGet);
            this.mboundView12.setVisibility(vmRecentUseVisibilityGet);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            // Runs on flag 4 or 11, handing the recent-user adapter, possibly null, to the shared
            // binding adapter.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView12, recentUserAdapter);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // Runs on flag 9 or 11; a null layout manager is passed through to the RecyclerView as
            // is.
            this.mboundView12.setLayoutManager(recentUserLayoutManager);
        }
        if ((dirtyFlags & 0x831L) != 0) {

            // Runs on list, adapter or view-model changes, or on a full rebind, passing both the
            // adapter and the list, either of which may be null.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setNewData(this.mboundView12, recentUserAdapter, vmRecentUserListGetValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            // Runs on flag 7 or 11, for the hot-room list.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView13, hotRoomAdapter);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            // Runs on flag 3 or 11.
            this.mboundView13.setLayoutManager(hotRoomLayoutManager);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // Runs on flag 8 or 11, for the hit list.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.mboundView14, hitAdapter);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            // Runs on flag 6 or 11. No list data is pushed into mboundView13 or mboundView14 here;
            // only adapter and layout manager are bound.
            this.mboundView14.setLayoutManager(hitLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recentUserList
        flag 1 (0x2L): vm.aiuiShow
        flag 2 (0x4L): vm.recentUseVisibility
        flag 3 (0x8L): hotRoomLayoutManager
        flag 4 (0x10L): recentUserAdapter
        flag 5 (0x20L): vm
        flag 6 (0x40L): hitLayoutManager
        flag 7 (0x80L): hotRoomAdapter
        flag 8 (0x100L): hitAdapter
        flag 9 (0x200L): recentUserLayoutManager
        flag 10 (0x400L): onClick
        flag 11 (0x800L): null
    flag mapping end*/
}
