/*
 * Connects the AI chat screen's layout to an AiChatGptViewModel and to four more bound variables:
 * a refresh and load-more listener, a list adapter, a shared click handler and a RecyclerView
 * layout manager. The constructor takes views from the inflated hierarchy by slot index, clears
 * their tags, and then marks everything dirty. Setters and observable-change callbacks each OR one
 * bit into mDirtyFlags while holding this object's lock and then ask for a rebind. executeBindings
 * takes a snapshot of those bits and clears them, reads only the view-model fields whose bits are
 * set, re-registers observers on them, and writes the values into the views. mDirtyFlags is the
 * only state shared between the side that marks changes and the side that applies them.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

/**
 * Holds the views that carry binding expressions but have no id. It routes each change, whether a
 * setter call or an observable update, through one dirty bit, so executeBindings touches only the
 * views affected by that change.
 */
public class ActivityAiChatGptBindingImpl extends ActivityAiChatGptBinding  {

    /**
     * Stays null because the layout has no included sub-bindings. It is passed to mapBindings
     * unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 30 to 40. mapBindings uses it to place views that have
     * an id but no expression, while slots 0 to 29 are filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put decides which slot of the bindings array holds that view. For example,
        // fl_content goes to slot 30, and the private constructor casts bindings[30] to
        // FrameLayout; a changed number here must match that cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 30);
        sViewsWithIds.put(R.id.fl_container, 31);
        sViewsWithIds.put(R.id.footer, 32);
        sViewsWithIds.put(R.id.constraintLayout_bottom, 33);
        sViewsWithIds.put(R.id.et_send_message, 34);
        sViewsWithIds.put(R.id.txt_location, 35);
        sViewsWithIds.put(R.id.v_divider, 36);
        sViewsWithIds.put(R.id.ll_card, 37);
        sViewsWithIds.put(R.id.constraint_body, 38);
        sViewsWithIds.put(R.id.view_triangle_down, 39);
        sViewsWithIds.put(R.id.txt_title, 40);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its visibility follows vm.recordVisibility, together with mboundView29.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView13;
    /**
     * Its visibility follows vm.recordRightVisibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    /**
     * Its text comes from vm.txtRecordTime and its visibility from vm.recordTimeVisibility, each
     * under its own dirty bit.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Its visibility follows vm.recordVisibility, together with mboundView13.
     */
    @NonNull
    private final android.view.View mboundView29;
    /**
     * Its visibility follows vm.askQuestionVisibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Its text comes from vm.askQuestionTotalNum.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * The value 41 is the size of the slot array, so it must stay one above the highest index
     * used, which is 40 (txt_title).
     */
    public ActivityAiChatGptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the superclass is the number of observable slots, 0 to 18, that
     * updateRegistration and onFieldChange use. Each argument is cast to the view type at that
     * slot, so a layout change that alters a view's type fails here with a ClassCastException.
     */
    private ActivityAiChatGptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (com.calmevik.common.widget.DidoEditText) bindings[34]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[30]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (pl.droidsonroids.gif.GifImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (pl.droidsonroids.gif.GifImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.view.View) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[39]
            );
        // Clearing the tags drops the binding markers that mapBindings read, which leaves each
        // view's tag free for other uses.
        this.btnHoldAndSpeak.setTag(null);
        this.cardView.setTag(null);
        this.constraintInput.setTag(null);
        this.etQuestion.setTag(null);
        this.ivBack.setTag(null);
        this.ivCancel.setTag(null);
        this.ivPic.setTag(null);
        this.ivQuestionRecord.setTag(null);
        this.ivQuestionSend.setTag(null);
        this.ivRecord.setTag(null);
        this.ivRecordGif.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivRightRecordGif.setTag(null);
        this.ivScrollBottom.setTag(null);
        this.ivSend.setTag(null);
        this.ivSortingEntry.setTag(null);
        // These views are kept in fields of this class rather than the superclass, so they are
        // assigned only after super returns.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.txtAskQuestionNum.setTag(null);
        this.txtCancel.setTag(null);
        this.txtSend.setTag(null);
        this.vTwo.setTag(null);
        this.viewRecordWithout.setTag(null);
        // Attaches this binding to the root view so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Sets only flag 24. Every mask in executeBindings includes that flag, so the first pass
        // binds every view.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with bit 24 alone. That is enough because each branch in
     * executeBindings tests a mask containing 0x1000000.
     */
    @Override
    public void invalidateAll() {
        // The lock is the same one that setters and change callbacks use, so no bit is written
        // halfway through executeBindings' snapshot.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings. The bits are read under
     * the lock so the check agrees with concurrent setters.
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

    /**
     * Dispatches on a variable id: 63 goes to vm, 39 to the refresh listener, 1 to the adapter, 38
     * to onClick and 28 to the layout manager. Any other id returns false without changing state.
     * A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiChatGptViewModel) variable);
        }
        else if (39 == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 19 (0x80000), which every view-model read mask contains, for example 0x1080001.
     * Replacing the vm therefore re-reads all 19 fields and moves each observer to the new
     * object's fields.
     */
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiChatGptViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies observers of this binding's own vm property; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Flag 20 (0x100000) is tested only by the refreshLayout listener branch, whose mask is
     * 0x1100000.
     */
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Flag 21 (0x200000) is tested only by the recyclerView adapter branch.
     */
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Flag 22 (0x400000) makes the next pass install the same listener on all fourteen clickable
     * views. A null handler clears their listeners.
     */
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Flag 23 (0x800000) is tested only by the setLayoutManager branch.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, so each case
     * number here must match that slot. A true result makes the base class request a rebind, and
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmInputVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmEtQuestionVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmSendVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                // Slot 4 is the only LiveData. The other slots are ObservableFields, which is why
                // executeBindings registers this one with updateLiveDataRegistration.
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 5 :
                return onChangeVmRecordRightGifVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmEtQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmAskQuestionTotalNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmRecordRightVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmAskQuestionVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmRecordOrKeyboard((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmAskQuestionNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmHoldAndSpeakVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmRecordTimeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVmTxtRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmIvRecordVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeVmDeleteVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeVmIvRecordGifVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, which is the id an ObservableField reports on set.
     * Other ids are ignored. Bit 0x1 drives the visibility of mboundView13 and mboundView29.
     */
    private boolean onChangeVmRecordVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only constraintInput's visibility.
     */
    private boolean onChangeVmInputVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmInputVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives etQuestion's visibility. Its text has a separate bit, 0x40.
     */
    private boolean onChangeVmEtQuestionVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmEtQuestionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only ivSend's visibility.
     */
    private boolean onChangeVmSendVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmSendVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For LiveData, each new value arrives with fieldId 0. Bit 0x10 re-sends the status to
     * refreshLayout through notifyRefreshStatus.
     */
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives ivRightRecordGif's visibility.
     */
    private boolean onChangeVmRecordRightGifVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordRightGifVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites etQuestion's text. The binding here only writes to the view and registers
     * no listener that copies typed text back into vm.etQuestion.
     */
    private boolean onChangeVmEtQuestion(androidx.databinding.ObservableField<java.lang.String> VmEtQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sets mboundView6's text.
     */
    private boolean onChangeVmAskQuestionTotalNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionTotalNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives mboundView18's visibility.
     */
    private boolean onChangeVmRecordRightVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives mboundView4's visibility.
     */
    private boolean onChangeVmAskQuestionVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmAskQuestionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 passes the integer to CommonBindingAdapter.setImageRes for ivRecord.
     */
    private boolean onChangeVmRecordOrKeyboard(androidx.databinding.ObservableField<java.lang.Integer> VmRecordOrKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 sets txtAskQuestionNum's text.
     */
    private boolean onChangeVmAskQuestionNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the visibility of both btnHoldAndSpeak and vTwo from the same value.
     */
    private boolean onChangeVmHoldAndSpeakVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmHoldAndSpeakVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives mboundView19's visibility.
     */
    private boolean onChangeVmRecordTimeVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 sets mboundView19's text.
     */
    private boolean onChangeVmTxtRecordTime(androidx.databinding.ObservableField<java.lang.String> VmTxtRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives ivQuestionRecord's visibility.
     */
    private boolean onChangeVmIvRecordVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvRecordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives ivRefresh's visibility.
     */
    private boolean onChangeVmDeleteVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmDeleteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 drives ivRecordGif's visibility.
     */
    private boolean onChangeVmIvRecordGifVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvRecordGifVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 passes the flag to refreshLayout through CommonBindingAdapter.isNoMoreData.
     */
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads every value whose bit is dirty, then it writes each view
     * whose bit is dirty. A view is never written without the value it needs having been read in
     * the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A change that arrives while
        // views are being written sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the variables into locals keeps this pass consistent if a setter replaces one of
        // them on another thread while the pass runs.
        com.fenmelor.calmevik.ui.chat.view_model.AiChatGptViewModel vm = mVm;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        // These defaults are what views receive when vm or a field is null: 0 for integers, null
        // for strings and false for the boolean. A visibility of 0 is View.VISIBLE, so with no vm
        // every bound view is shown.
        int vmRecordVisibilityInt = 0;
        int vmInputVisibilityInt = 0;
        int vmEtQuestionVisibilityInt = 0;
        int vmSendVisibilityInt = 0;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        int vmRecordRightGifVisibilityInt = 0;
        java.lang.String vmEtQuestionGet = null;
        java.lang.String vmAskQuestionTotalNumGet = null;
        int vmRecordRightVisibilityInt = 0;
        int vmAskQuestionVisibilityInt = 0;
        int vmRecordOrKeyboardInt = 0;
        java.lang.String vmAskQuestionNumGet = null;
        int vmHoldAndSpeakVisibilityInt = 0;
        int vmRecordTimeVisibilityInt = 0;
        java.lang.String vmTxtRecordTimeGet = null;
        int vmIvRecordVisibilityInt = 0;
        int vmDeleteVisibilityInt = 0;
        int vmIvRecordGifVisibilityInt = 0;
        boolean vmIsNoMoreDataBoolean = false;

        // 0x10fffff covers bits 0 to 19 plus bit 24. A pass triggered only by the listener,
        // adapter, click handler or layout manager (bits 20 to 23) skips every view-model read.
        if ((dirtyFlags & 0x10fffffL) != 0) {

            // Example: 0x1080001 is bit 0 (recordVisibility), bit 19 (vm) and bit 24 (invalidate
            // all). A pass with only 0x200000 set gives 0x200000 & 0x1080001 = 0 and skips this
            // read.
            if ((dirtyFlags & 0x1080001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmRecordVisibility = null;
                if (vm != null) {
                    // read vm.recordVisibility
                    vmRecordVisibility = vm.recordVisibility;
                }
                // Binds slot 0 to the current field object. This moves the observer when vm is
                // replaced and drops it when the field or vm is null, so later changes reach case
                // 0 of onFieldChange.
                updateRegistration(0, vmRecordVisibility);
                // safeUnbox turns a null Integer into 0 instead of throwing.
                vmRecordVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRecordVisibility != null ? vmRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1080002L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmInputVisibility = null;
                if (vm != null) {
                    // read vm.inputVisibility
                    vmInputVisibility = vm.inputVisibility;
                }
                updateRegistration(1, vmInputVisibility);
                vmInputVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmInputVisibility != null ? vmInputVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1080004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmEtQuestionVisibility = null;
                if (vm != null) {
                    // read vm.etQuestionVisibility
                    vmEtQuestionVisibility = vm.etQuestionVisibility;
                }
                updateRegistration(2, vmEtQuestionVisibility);
                vmEtQuestionVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmEtQuestionVisibility != null ? vmEtQuestionVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1080008L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmSendVisibility = null;
                if (vm != null) {
                    // read vm.sendVisibility
                    vmSendVisibility = vm.sendVisibility;
                }
                updateRegistration(3, vmSendVisibility);
                vmSendVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmSendVisibility != null ? vmSendVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1080010L) != 0) {
                androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
                if (vm != null) {
                    // read vm.refreshStatus
                    vmRefreshStatus = vm.refreshStatus;
                }
                // LiveData is observed through the binding's lifecycle owner, so changes to
                // refreshStatus arrive only after an owner has been set on this binding.
                updateLiveDataRegistration(4, vmRefreshStatus);
                // vmRefreshStatusGetValue stays null when there is no vm, no LiveData or no value
                // yet, and that null is passed to notifyRefreshStatus.
                if (vmRefreshStatus != null) {
                    // read vm.refreshStatus.getValue()
                    vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x1080020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmRecordRightGifVisibility = null;
                if (vm != null) {
                    // read vm.recordRightGifVisibility
                    vmRecordRightGifVisibility = vm.recordRightGifVisibility;
                }
                updateRegistration(5, vmRecordRightGifVisibility);
                vmRecordRightGifVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRecordRightGifVisibility != null ? vmRecordRightGifVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1080040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmEtQuestion = null;
                if (vm != null) {
                    // read vm.etQuestion
                    vmEtQuestion = vm.etQuestion;
                }
                updateRegistration(6, vmEtQuestion);
                // Strings are not unboxed, so a null vm or field leaves the text null rather than
                // empty.
                if (vmEtQuestion != null) {
                    // read vm.etQuestion.get()
                    vmEtQuestionGet = vmEtQuestion.get();
                }
            }
            if ((dirtyFlags & 0x1080080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAskQuestionTotalNum = null;
                if (vm != null) {
                    // read vm.askQuestionTotalNum
                    vmAskQuestionTotalNum = vm.askQuestionTotalNum;
                }
                updateRegistration(7, vmAskQuestionTotalNum);
                if (vmAskQuestionTotalNum != null) {
                    // read vm.askQuestionTotalNum.get()
                    vmAskQuestionTotalNumGet = vmAskQuestionTotalNum.get();
                }
            }
            if ((dirtyFlags & 0x1080100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmRecordRightVisibility = null;
                if (vm != null) {
                    // read vm.recordRightVisibility
                    vmRecordRightVisibility = vm.recordRightVisibility;
                }
                updateRegistration(8, vmRecordRightVisibility);
                vmRecordRightVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRecordRightVisibility != null ? vmRecordRightVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1080200L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmAskQuestionVisibility = null;
                if (vm != null) {
                    // read vm.askQuestionVisibility
                    vmAskQuestionVisibility = vm.askQuestionVisibility;
                }
                updateRegistration(9, vmAskQuestionVisibility);
                vmAskQuestionVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmAskQuestionVisibility != null ? vmAskQuestionVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1080400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmRecordOrKeyboard = null;
                if (vm != null) {
                    // read vm.recordOrKeyboard
                    vmRecordOrKeyboard = vm.recordOrKeyboard;
                }
                updateRegistration(10, vmRecordOrKeyboard);
                vmRecordOrKeyboardInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRecordOrKeyboard != null ? vmRecordOrKeyboard.get() : null);
            }
            if ((dirtyFlags & 0x1080800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAskQuestionNum = null;
                if (vm != null) {
                    // read vm.askQuestionNum
                    vmAskQuestionNum = vm.askQuestionNum;
                }
                updateRegistration(11, vmAskQuestionNum);
                if (vmAskQuestionNum != null) {
                    // read vm.askQuestionNum.get()
                    vmAskQuestionNumGet = vmAskQuestionNum.get();
                }
            }
            // 0x1081000 is bit 12 (holdAndSpeakVisibility) together with the vm and invalidate
            // bits.
            if ((dirtyFlags & 0x1081000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmHoldAndSpeakVisibility = null;
                if (vm != null) {
                    // read vm.holdAndSpeakVisibility
                    vmHoldAndSpeakVisibility = vm.holdAndSpeakVisibility;
                }
                updateRegistration(12, vmHoldAndSpeakVisibility);
                vmHoldAndSpeakVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmHoldAndSpeakVisibility != null ? vmHoldAndSpeakVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1082000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmRecordTimeVisibility = null;
                if (vm != null) {
                    // read vm.recordTimeVisibility
                    vmRecordTimeVisibility = vm.recordTimeVisibility;
                }
                updateRegistration(13, vmRecordTimeVisibility);
                vmRecordTimeVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRecordTimeVisibility != null ? vmRecordTimeVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1084000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmTxtRecordTime = null;
                if (vm != null) {
                    // read vm.txtRecordTime
                    vmTxtRecordTime = vm.txtRecordTime;
                }
                updateRegistration(14, vmTxtRecordTime);
                if (vmTxtRecordTime != null) {
                    // read vm.txtRecordTime.get()
                    vmTxtRecordTimeGet = vmTxtRecordTime.get();
                }
            }
            if ((dirtyFlags & 0x1088000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmIvRecordVisibility = null;
                if (vm != null) {
                    // read vm.ivRecordVisibility
                    vmIvRecordVisibility = vm.ivRecordVisibility;
                }
                updateRegistration(15, vmIvRecordVisibility);
                vmIvRecordVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmIvRecordVisibility != null ? vmIvRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x1090000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmDeleteVisibility = null;
                if (vm != null) {
                    // read vm.deleteVisibility
                    vmDeleteVisibility = vm.deleteVisibility;
                }
                updateRegistration(16, vmDeleteVisibility);
                vmDeleteVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmDeleteVisibility != null ? vmDeleteVisibility.get() : null);
            }
            // 0x10a0000 is bit 17 (ivRecordGifVisibility), bit 19 and bit 24.
            if ((dirtyFlags & 0x10a0000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmIvRecordGifVisibility = null;
                if (vm != null) {
                    // read vm.ivRecordGifVisibility
                    vmIvRecordGifVisibility = vm.ivRecordGifVisibility;
                }
                updateRegistration(17, vmIvRecordGifVisibility);
                vmIvRecordGifVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(vmIvRecordGifVisibility != null ? vmIvRecordGifVisibility.get() : null);
            }
            // 0x10c0000 is bit 18 (isNoMoreData), bit 19 and bit 24.
            if ((dirtyFlags & 0x10c0000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
                if (vm != null) {
                    // read vm.isNoMoreData
                    vmIsNoMoreData = vm.isNoMoreData;
                }
                updateRegistration(18, vmIsNoMoreData);
                vmIsNoMoreDataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }
        // 0x1400000 is bit 22 (onClick) plus bit 24. One handler serves all fourteen views, so it
        // must tell them apart itself, for example by view id.
        if ((dirtyFlags & 0x1400000L) != 0) {
            this.btnHoldAndSpeak.setOnClickListener(onClick);
            this.cardView.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivCancel.setOnClickListener(onClick);
            this.ivPic.setOnClickListener(onClick);
            this.ivQuestionSend.setOnClickListener(onClick);
            this.ivRecord.setOnClickListener(onClick);
            this.ivRefresh.setOnClickListener(onClick);
            this.ivScrollBottom.setOnClickListener(onClick);
            this.ivSend.setOnClickListener(onClick);
            this.ivSortingEntry.setOnClickListener(onClick);
            this.txtCancel.setOnClickListener(onClick);
            this.txtSend.setOnClickListener(onClick);
            this.viewRecordWithout.setOnClickListener(onClick);
        }
        // Each write branch repeats the mask of the read branch that fills its local. Without that
        // match, a view would receive the default 0 from a value that was never read in this pass.
        if ((dirtyFlags & 0x1081000L) != 0) {
            this.btnHoldAndSpeak.setVisibility(vmHoldAndSpeakVisibilityInt);
            this.vTwo.setVisibility(vmHoldAndSpeakVisibilityInt);
        }
        if ((dirtyFlags & 0x1080002L) != 0) {
            this.constraintInput.setVisibility(vmInputVisibilityInt);
        }
        // Text and visibility of etQuestion are separate bits, so changing one does not rewrite
        // the other.
        if ((dirtyFlags & 0x1080040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQuestion, vmEtQuestionGet);
        }
        if ((dirtyFlags & 0x1080004L) != 0) {
            this.etQuestion.setVisibility(vmEtQuestionVisibilityInt);
        }
        if ((dirtyFlags & 0x1088000L) != 0) {
            this.ivQuestionRecord.setVisibility(vmIvRecordVisibilityInt);
        }
        if ((dirtyFlags & 0x1080400L) != 0) {
            // The icon for ivRecord is chosen only from the integer in vm.recordOrKeyboard; no
            // other value reaches this call.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setImageRes(this.ivRecord, vmRecordOrKeyboardInt);
        }
        if ((dirtyFlags & 0x10a0000L) != 0) {
            this.ivRecordGif.setVisibility(vmIvRecordGifVisibilityInt);
        }
        // ivRefresh's visibility is taken from vm.deleteVisibility, not from any refresh-related
        // field.
        if ((dirtyFlags & 0x1090000L) != 0) {
            this.ivRefresh.setVisibility(vmDeleteVisibilityInt);
        }
        if ((dirtyFlags & 0x1080020L) != 0) {
            this.ivRightRecordGif.setVisibility(vmRecordRightGifVisibilityInt);
        }
        if ((dirtyFlags & 0x1080008L) != 0) {
            this.ivSend.setVisibility(vmSendVisibilityInt);
        }
        // mboundView13 and mboundView29 always receive the same visibility value.
        if ((dirtyFlags & 0x1080001L) != 0) {
            this.mboundView13.setVisibility(vmRecordVisibilityInt);
            this.mboundView29.setVisibility(vmRecordVisibilityInt);
        }
        if ((dirtyFlags & 0x1080100L) != 0) {
            this.mboundView18.setVisibility(vmRecordRightVisibilityInt);
        }
        if ((dirtyFlags & 0x1084000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmTxtRecordTimeGet);
        }
        if ((dirtyFlags & 0x1082000L) != 0) {
            this.mboundView19.setVisibility(vmRecordTimeVisibilityInt);
        }
        if ((dirtyFlags & 0x1080200L) != 0) {
            this.mboundView4.setVisibility(vmAskQuestionVisibilityInt);
        }
        if ((dirtyFlags & 0x1080080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmAskQuestionTotalNumGet);
        }
        // 0x1200000 is bit 21 (adapter) plus bit 24. Setting a new vm does not re-run this branch.
        if ((dirtyFlags & 0x1200000L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // 0x1800000 is bit 23 (layoutManager) plus bit 24. A null manager is passed straight to
        // the RecyclerView.
        if ((dirtyFlags & 0x1800000L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Three independent masks update refreshLayout: isNoMoreData, refresh status and listener.
        // A change to one of them does not replay the other two.
        if ((dirtyFlags & 0x10c0000L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataBoolean);
        }
        if ((dirtyFlags & 0x1080010L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusGetValue);
        }
        // 0x1100000 is bit 20 plus bit 24, so the listener is re-applied only when it is replaced
        // or everything is invalidated.
        if ((dirtyFlags & 0x1100000L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        // 0x1080800 is bit 11 (askQuestionNum) with the vm and invalidate bits. A null string
        // leaves txtAskQuestionNum's text null.
        if ((dirtyFlags & 0x1080800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAskQuestionNum, vmAskQuestionNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recordVisibility
        flag 1 (0x2L): vm.inputVisibility
        flag 2 (0x4L): vm.etQuestionVisibility
        flag 3 (0x8L): vm.sendVisibility
        flag 4 (0x10L): vm.refreshStatus
        flag 5 (0x20L): vm.recordRightGifVisibility
        flag 6 (0x40L): vm.etQuestion
        flag 7 (0x80L): vm.askQuestionTotalNum
        flag 8 (0x100L): vm.recordRightVisibility
        flag 9 (0x200L): vm.askQuestionVisibility
        flag 10 (0x400L): vm.recordOrKeyboard
        flag 11 (0x800L): vm.askQuestionNum
        flag 12 (0x1000L): vm.holdAndSpeakVisibility
        flag 13 (0x2000L): vm.recordTimeVisibility
        flag 14 (0x4000L): vm.txtRecordTime
        flag 15 (0x8000L): vm.ivRecordVisibility
        flag 16 (0x10000L): vm.deleteVisibility
        flag 17 (0x20000L): vm.ivRecordGifVisibility
        flag 18 (0x40000L): vm.isNoMoreData
        flag 19 (0x80000L): vm
        flag 20 (0x100000L): onRefreshLoadMoreListener
        flag 21 (0x200000L): adapter
        flag 22 (0x400000L): onClick
        flag 23 (0x800000L): layoutManager
        flag 24 (0x1000000L): null
    flag mapping end*/
}
