/*
 * Binds the AI chat screen's views to an AiChatGptXinViewModel and to four screen-level variables:
 * a layout manager, an adapter, a refresh/load-more listener and a click handler. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under a lock and writes only the changed values into the views. Each
 * of the view model's twenty observables is registered under a fixed local id from 0 to 19, and
 * onFieldChange maps that id back to its dirty bit. Bit 25 marks a full refresh, so every view
 * update in executeBindings runs when it is set.
 */
package com.calmevik.galaxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;

/**
 * Adds no variable fields of its own: mVm, mAdapter and the other bound variables are inherited
 * from ActivityAiChatGptXinBinding and read back in executeBindings. The only new state is the
 * cached views below and the dirty-bit word.
 */
public class ActivityAiChatGptXinBindingImpl extends ActivityAiChatGptXinBinding {

    /**
     * No layout is bound through the include mechanism. The header include is instead found by id
     * through sViewsWithIds and bound separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. None of these views is written
     * in executeBindings, so they are found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 36 to 52 follow on from the tagged views in slots 0 to 35, and the constructor
        // reads every one of the 53 slots. Changing an id here without changing the matching cast
        // would put the wrong view in a field.
        sViewsWithIds.put(R.id.include_header, 36);
        sViewsWithIds.put(R.id.recy_view, 37);
        sViewsWithIds.put(R.id.fl_content, 38);
        sViewsWithIds.put(R.id.footer, 39);
        sViewsWithIds.put(R.id.tv_net_search_text, 40);
        sViewsWithIds.put(R.id.bottom_shadow, 41);
        sViewsWithIds.put(R.id.constraintLayout_bottom, 42);
        sViewsWithIds.put(R.id.et_send_message, 43);
        sViewsWithIds.put(R.id.txt_location, 44);
        sViewsWithIds.put(R.id.v_divider, 45);
        sViewsWithIds.put(R.id.txt_selected_message, 46);
        sViewsWithIds.put(R.id.ll_card, 47);
        sViewsWithIds.put(R.id.constraint_body, 48);
        sViewsWithIds.put(R.id.view_triangle_down, 49);
        sViewsWithIds.put(R.id.blurView_top, 50);
        sViewsWithIds.put(R.id.iv_model, 51);
        sViewsWithIds.put(R.id.txt_title, 52);
    }

    /**
     * These views receive bound values but are not passed to the superclass constructor. They are
     * cached here from slots 0, 1, 6, 8, 18, 23, 24 and 35 so executeBindings can reach them.
     */
    private final android.widget.FrameLayout mboundView0;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView18;
    private final android.widget.FrameLayout mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.view.View mboundView35;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    private final android.widget.TextView mboundView8;

    /**
     * Entry point for an inflated view. mapBindings walks the tree under root once and returns an
     * array of 53 slots, indexed 0 to 52, which the private constructor casts into typed fields.
     */
    public ActivityAiChatGptXinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings array must come from mapBindings with the same sViewsWithIds table, because
     * every cast below assumes a fixed slot for each view.
     */
    private ActivityAiChatGptXinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed first is the number of observables this binding can watch, matching local
        // ids 0 to 19 in updateRegistration and onFieldChange. The views follow the superclass
        // constructor's parameter order, so the slot numbers are not sorted. If slot 36 is null,
        // the header binding is passed as null instead of being bound.
        super(bindingComponent, root, 20
                , (eightbitlab.com.blurview.BlurView) bindings[50]
                , (com.lihang.ShadowLayout) bindings[41]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatButton) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[43]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[38]
                , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[39]
                , bindings[36] != null ? com.calmevik.galaxy.databinding.GptChartHeaderBinding.bind((android.view.View) bindings[36]) : null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[51]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (pl.droidsonroids.gif.GifImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (pl.droidsonroids.gif.GifImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[47]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.view.View) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
                , (android.view.View) bindings[45]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[49]
        );
        // Clears the tag on each bound view, which mapBindings read to place that view in its
        // slot, leaving the tag free for other code. Views found only by id in slots 36 to 52 are
        // not touched here.
        this.btnHoldAndSpeak.setTag(null);
        this.btnShare.setTag(null);
        this.cardView.setTag(null);
        this.constraintInput.setTag(null);
        this.constraintShare.setTag(null);
        this.etQuestion.setTag(null);
        this.flContainer.setTag(null);
        this.ivAdviceEntry.setTag(null);
        this.ivBack.setTag(null);
        this.ivCancel.setTag(null);
        this.ivQuestionRecord.setTag(null);
        this.ivQuestionSend.setTag(null);
        this.ivRecord.setTag(null);
        this.ivRecordGif.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivRightRecordGif.setTag(null);
        this.ivScrollBottom.setTag(null);
        this.ivSend.setTag(null);
        this.ivSortingEntry.setTag(null);
        this.llNetSearch.setTag(null);
        // Slot 0 is kept privately because it is not one of the superclass constructor's
        // arguments.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.txtAskQuestionNum.setTag(null);
        this.txtCancel.setTag(null);
        this.txtCancelShare.setTag(null);
        this.txtSend.setTag(null);
        this.vTwo.setTag(null);
        this.viewRecordWithout.setTag(null);
        // Links this binding to the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view and registers observers, even
        // though no variable has been set yet. Until setVm is called, views get defaults such as
        // VISIBLE and null text, and the click handler is null.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 25 belongs to no variable and appears in every mask tested in
     * executeBindings, so each block there runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because bit 25 alone selects every block, which
            // covers any bits set earlier.
            mDirtyFlags = 0x2000000L;
        }
        // Asks the base class to schedule executeBindings. The views themselves are not touched in
        // this call.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set: from a setter call or observable change until the
     * next executeBindings resets the word to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know the BR id. Each known id is routed to its typed
     * setter, so a value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel) variable);
        } else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else if (BR.onRefreshLoadMoreListener == variableId) {
            setOnRefreshLoadMoreListener((com.calmevik.common.base.OnDidoRefreshLoadMoreListener) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        } else {
            // An id this layout does not declare is ignored and reported as false, so the caller
            // can tell the variable was not accepted.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model sets bit 20, which every view-model block in executeBindings tests.
     * All twenty observables are then re-read from the new object and their registrations move to
     * it. Passing null drops the registrations and resets the views to defaults on the next pass.
     */
    @Override
    public void setVm(@Nullable com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Only the flag update is locked. executeBindings takes the word under the same lock,
            // so a setter that races with a bind is picked up by the next pass rather than lost.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that the vm property changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Bit 21 reaches only the recyclerView.setLayoutManager block, so a new layout manager does
     * not re-read the view model.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    /**
     * Bit 22 reaches only the block that installs the listener on refreshLayout.
     */
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.onRefreshLoadMoreListener);
        super.requestRebind();
    }

    /**
     * Bit 23 reaches only the recyclerView block handled by CommonBindingAdapter.adapter.
     */
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Bit 24 re-applies this one handler to the eighteen clickable views in executeBindings. The
     * handler goes straight to setOnClickListener, so OnClickEvent has to be usable as a
     * View.OnClickListener for the code to compile.
     */
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * id that executeBindings gave to updateRegistration or updateLiveDataRegistration for that
     * object. Returning true tells the base class that a dirty bit was set and a rebind is needed;
     * false leaves the views alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to dirty bit 1 << n; for example, id 13 (askQuestionTotalNum) sets
        // 0x2000. Ids outside 0 to 19 fall through to false.
        switch (localFieldId) {
            case 0:
                return onChangeVmRecordVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeVmEtQuestionVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeVmEtQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmAskQuestionVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeVmRecordOrKeyboard((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeVmAskQuestionNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmHoldAndSpeakVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeVmIvRecordVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeVmDeleteVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 9:
                return onChangeVmInputVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 10:
                return onChangeVmSendVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            // Id 11 is the only LiveData here. Its updates are observed only while a lifecycle
            // owner is set on this binding.
            case 11:
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 12:
                return onChangeVmRecordRightGifVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 13:
                return onChangeVmAskQuestionTotalNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeVmRecordRightVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 15:
                return onChangeVmMainVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 16:
                return onChangeVmRecordTimeVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 17:
                return onChangeVmTxtRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onChangeVmIvRecordGifVisibility((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 19:
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below reacts only to a whole-object change (BR._all), which is how
     * ObservableField.set and LiveData updates are reported. Any other property id returns false
     * and causes no rebind. The handlers differ only in the bit they set.
     */
    private boolean onChangeVmRecordVisibility(androidx.databinding.ObservableField<Integer> VmRecordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEtQuestionVisibility(androidx.databinding.ObservableField<Integer> VmEtQuestionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEtQuestion(androidx.databinding.ObservableField<java.lang.String> VmEtQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAskQuestionVisibility(androidx.databinding.ObservableField<Integer> VmAskQuestionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is used only for the image resource on ivRecord.
     */
    private boolean onChangeVmRecordOrKeyboard(androidx.databinding.ObservableField<Integer> VmRecordOrKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAskQuestionNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHoldAndSpeakVisibility(androidx.databinding.ObservableField<Integer> VmHoldAndSpeakVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIvRecordVisibility(androidx.databinding.ObservableField<Integer> VmIvRecordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDeleteVisibility(androidx.databinding.ObservableField<Integer> VmDeleteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmInputVisibility(androidx.databinding.ObservableField<Integer> VmInputVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSendVisibility(androidx.databinding.ObservableField<Integer> VmSendVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 causes both the read of refreshStatus.getValue() and the call to
     * notifyRefreshStatus on refreshLayout.
     */
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmRecordRightGifVisibility(androidx.databinding.ObservableField<Integer> VmRecordRightGifVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAskQuestionTotalNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionTotalNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmRecordRightVisibility(androidx.databinding.ObservableField<Integer> VmRecordRightVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmMainVisibility(androidx.databinding.ObservableField<Integer> VmMainVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmRecordTimeVisibility(androidx.databinding.ObservableField<Integer> VmRecordTimeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTxtRecordTime(androidx.databinding.ObservableField<java.lang.String> VmTxtRecordTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIvRecordGifVisibility(androidx.databinding.ObservableField<Integer> VmIvRecordGifVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80000 drives the no-more-data state of refreshLayout. A null field or null value
     * reaches it as false.
     */
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass: take and clear the dirty word, read each dirty
     * observable from the view model into a local, then write only the views whose mask matches.
     * Keeping reads and writes in separate phases means every write uses values from the same
     * snapshot of mVm.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the word out under the lock means a change that arrives while views are being
        // written sets a fresh bit and causes another pass, instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once so that a setter called mid-pass cannot switch objects
        // halfway through; its bit stays set for the next pass.
        com.calmevik.galaxy.ui.chat.view_model.AiChatGptXinViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // Defaults used when vm or a field is null are null text, false, and 0 for visibilities.
        // Since 0 equals View.VISIBLE, a missing view model shows every toggled view.
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusValue = null;
        java.lang.String vmAskQuestionNumGet = null;
        java.lang.String vmTxtRecordTimeGet = null;
        java.lang.String vmEtQuestionGet = null;
        java.lang.String vmAskQuestionTotalNumGet = null;
        boolean vmIsNoMoreDataGet = false;
        int vmRecordVisibilityGet = 0;
        int vmEtQuestionVisibilityGet = 0;
        int vmAskQuestionVisibilityGet = 0;
        int vmRecordOrKeyboardGet = 0;
        int vmHoldAndSpeakVisibilityGet = 0;
        int vmIvRecordVisibilityGet = 0;
        int vmDeleteVisibilityGet = 0;
        int vmInputVisibilityGet = 0;
        int vmSendVisibilityGet = 0;
        int vmRecordRightGifVisibilityGet = 0;
        int vmRecordRightVisibilityGet = 0;
        int vmMainVisibilityGet = 0;
        int vmRecordTimeVisibilityGet = 0;
        int vmIvRecordGifVisibilityGet = 0;
        androidx.databinding.ObservableField<Integer> vmRecordVisibility = null;
        androidx.databinding.ObservableField<Integer> vmEtQuestionVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmEtQuestion = null;
        androidx.databinding.ObservableField<Integer> vmAskQuestionVisibility = null;
        androidx.databinding.ObservableField<Integer> vmRecordOrKeyboard = null;
        androidx.databinding.ObservableField<String> vmAskQuestionNum = null;
        androidx.databinding.ObservableField<Integer> vmHoldAndSpeakVisibility = null;
        androidx.databinding.ObservableField<Integer> vmIvRecordVisibility = null;
        androidx.databinding.ObservableField<Integer> vmDeleteVisibility = null;
        androidx.databinding.ObservableField<Integer> vmInputVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmSendVisibility = null;
        androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
        androidx.databinding.ObservableField<Integer> vmRecordRightGifVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmAskQuestionTotalNum = null;
        androidx.databinding.ObservableField<Integer> vmRecordRightVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmMainVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmRecordTimeVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmTxtRecordTime = null;
        androidx.databinding.ObservableField<Integer> vmIvRecordGifVisibility = null;
        androidx.databinding.ObservableField<Boolean> vmIsNoMoreData = null;

        // 0x21FFFFF covers bits 0 to 20 plus bit 25: any view-model field, vm itself, or a full
        // refresh. If none of these is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x21FFFFFL) != 0) {
            // Each read block tests its own field bit together with bit 20 (vm replaced) and bit
            // 25 (full refresh). For recordVisibility that is 0x2000000 | 0x100000 | 0x1 =
            // 0x2100001.
            if ((dirtyFlags & 0x2100001L) != 0) {
                if (vm != null) {
                    vmRecordVisibility = vm.recordVisibility;
                }
                // Registering under local id 0 moves the listener to the current field object.
                // With a null vm the field stays null and the registration is dropped, so an old
                // view model stops driving these views.
                updateRegistration(0, vmRecordVisibility);
                // safeUnbox turns a null Integer into 0, so an unset visibility field shows the
                // view instead of throwing.
                vmRecordVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmRecordVisibility != null) ? vmRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100002L) != 0) {
                if (vm != null) {
                    vmEtQuestionVisibility = vm.etQuestionVisibility;
                }
                updateRegistration(1, vmEtQuestionVisibility);
                vmEtQuestionVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmEtQuestionVisibility != null) ? vmEtQuestionVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100004L) != 0) {
                if (vm != null) {
                    vmEtQuestion = vm.etQuestion;
                }
                updateRegistration(2, vmEtQuestion);
                // String fields are read without unboxing, and a null field leaves the text null.
                if (vmEtQuestion != null) {
                    vmEtQuestionGet = vmEtQuestion.get();
                }
            }
            if ((dirtyFlags & 0x2100008L) != 0) {
                if (vm != null) {
                    vmAskQuestionVisibility = vm.askQuestionVisibility;
                }
                updateRegistration(3, vmAskQuestionVisibility);
                vmAskQuestionVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmAskQuestionVisibility != null) ? vmAskQuestionVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100010L) != 0) {
                if (vm != null) {
                    vmRecordOrKeyboard = vm.recordOrKeyboard;
                }
                updateRegistration(4, vmRecordOrKeyboard);
                vmRecordOrKeyboardGet = androidx.databinding.ViewDataBinding.safeUnbox((vmRecordOrKeyboard != null) ? vmRecordOrKeyboard.get() : null);
            }
            if ((dirtyFlags & 0x2100020L) != 0) {
                if (vm != null) {
                    vmAskQuestionNum = vm.askQuestionNum;
                }
                updateRegistration(5, vmAskQuestionNum);
                if (vmAskQuestionNum != null) {
                    vmAskQuestionNumGet = vmAskQuestionNum.get();
                }
            }
            if ((dirtyFlags & 0x2100040L) != 0) {
                if (vm != null) {
                    vmHoldAndSpeakVisibility = vm.holdAndSpeakVisibility;
                }
                updateRegistration(6, vmHoldAndSpeakVisibility);
                vmHoldAndSpeakVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmHoldAndSpeakVisibility != null) ? vmHoldAndSpeakVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100080L) != 0) {
                if (vm != null) {
                    vmIvRecordVisibility = vm.ivRecordVisibility;
                }
                updateRegistration(7, vmIvRecordVisibility);
                vmIvRecordVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmIvRecordVisibility != null) ? vmIvRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100100L) != 0) {
                if (vm != null) {
                    vmDeleteVisibility = vm.deleteVisibility;
                }
                updateRegistration(8, vmDeleteVisibility);
                vmDeleteVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmDeleteVisibility != null) ? vmDeleteVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100200L) != 0) {
                if (vm != null) {
                    vmInputVisibility = vm.inputVisibility;
                }
                updateRegistration(9, vmInputVisibility);
                vmInputVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmInputVisibility != null) ? vmInputVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100400L) != 0) {
                if (vm != null) {
                    vmSendVisibility = vm.sendVisibility;
                }
                updateRegistration(10, vmSendVisibility);
                vmSendVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmSendVisibility != null) ? vmSendVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2100800L) != 0) {
                if (vm != null) {
                    vmRefreshStatus = vm.refreshStatus;
                }
                // LiveData needs its own registration call. getValue() is null until a value is
                // set, and that null is passed on to notifyRefreshStatus.
                updateLiveDataRegistration(11, vmRefreshStatus);
                if (vmRefreshStatus != null) {
                    vmRefreshStatusValue = vmRefreshStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x2101000L) != 0) {
                if (vm != null) {
                    vmRecordRightGifVisibility = vm.recordRightGifVisibility;
                }
                updateRegistration(12, vmRecordRightGifVisibility);
                vmRecordRightGifVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmRecordRightGifVisibility != null) ? vmRecordRightGifVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2102000L) != 0) {
                if (vm != null) {
                    vmAskQuestionTotalNum = vm.askQuestionTotalNum;
                }
                updateRegistration(13, vmAskQuestionTotalNum);
                if (vmAskQuestionTotalNum != null) {
                    vmAskQuestionTotalNumGet = vmAskQuestionTotalNum.get();
                }
            }
            if ((dirtyFlags & 0x2104000L) != 0) {
                if (vm != null) {
                    vmRecordRightVisibility = vm.recordRightVisibility;
                }
                updateRegistration(14, vmRecordRightVisibility);
                vmRecordRightVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmRecordRightVisibility != null) ? vmRecordRightVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2108000L) != 0) {
                if (vm != null) {
                    vmMainVisibility = vm.mainVisibility;
                }
                updateRegistration(15, vmMainVisibility);
                vmMainVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmMainVisibility != null) ? vmMainVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2110000L) != 0) {
                if (vm != null) {
                    vmRecordTimeVisibility = vm.recordTimeVisibility;
                }
                updateRegistration(16, vmRecordTimeVisibility);
                vmRecordTimeVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmRecordTimeVisibility != null) ? vmRecordTimeVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2120000L) != 0) {
                if (vm != null) {
                    vmTxtRecordTime = vm.txtRecordTime;
                }
                updateRegistration(17, vmTxtRecordTime);
                if (vmTxtRecordTime != null) {
                    vmTxtRecordTimeGet = vmTxtRecordTime.get();
                }
            }
            if ((dirtyFlags & 0x2140000L) != 0) {
                if (vm != null) {
                    vmIvRecordGifVisibility = vm.ivRecordGifVisibility;
                }
                updateRegistration(18, vmIvRecordGifVisibility);
                vmIvRecordGifVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox((vmIvRecordGifVisibility != null) ? vmIvRecordGifVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2180000L) != 0) {
                if (vm != null) {
                    vmIsNoMoreData = vm.isNoMoreData;
                }
                updateRegistration(19, vmIsNoMoreData);
                // A null Boolean unboxes to false, so refreshLayout is told false when
                // isNoMoreData is missing.
                vmIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox((vmIsNoMoreData != null) ? vmIsNoMoreData.get() : null);
            }
        }
        // 0x3000000 is bit 24 (onClick) or bit 25. The same handler, possibly null, goes to all
        // eighteen views so they stay consistent. Because this block does not test bit 20, a new
        // vm alone leaves the listeners as they are.
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.btnHoldAndSpeak.setOnClickListener(onClick);
            this.btnShare.setOnClickListener(onClick);
            this.cardView.setOnClickListener(onClick);
            this.constraintShare.setOnClickListener(onClick);
            this.ivAdviceEntry.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivCancel.setOnClickListener(onClick);
            this.ivQuestionSend.setOnClickListener(onClick);
            this.ivRecord.setOnClickListener(onClick);
            this.ivRefresh.setOnClickListener(onClick);
            this.ivScrollBottom.setOnClickListener(onClick);
            this.ivSend.setOnClickListener(onClick);
            this.ivSortingEntry.setOnClickListener(onClick);
            this.llNetSearch.setOnClickListener(onClick);
            this.txtCancel.setOnClickListener(onClick);
            this.txtCancelShare.setOnClickListener(onClick);
            this.txtSend.setOnClickListener(onClick);
            this.viewRecordWithout.setOnClickListener(onClick);
        }
        // In the write phase, each block tests the same mask as its read block, so a value is
        // written only in the pass where it was read. holdAndSpeakVisibility drives both
        // btnHoldAndSpeak and vTwo, so the two always share one visibility.
        if ((dirtyFlags & 0x2100040L) != 0) {
            this.btnHoldAndSpeak.setVisibility(vmHoldAndSpeakVisibilityGet);
            this.vTwo.setVisibility(vmHoldAndSpeakVisibilityGet);
        }
        if ((dirtyFlags & 0x2100200L) != 0) {
            this.constraintInput.setVisibility(vmInputVisibilityGet);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so unrelated
        // rebinds do not move the caret in etQuestion. Data flows only from the view model to the
        // view here; no listener is installed to copy typed text back into vm.etQuestion.
        if ((dirtyFlags & 0x2100004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQuestion, vmEtQuestionGet);
        }
        if ((dirtyFlags & 0x2100002L) != 0) {
            this.etQuestion.setVisibility(vmEtQuestionVisibilityGet);
        }
        if ((dirtyFlags & 0x2100080L) != 0) {
            this.ivQuestionRecord.setVisibility(vmIvRecordVisibilityGet);
        }
        // The integer from recordOrKeyboard goes to CommonBindingAdapter.setImageRes, so the view
        // model's value, not this binding, decides the image shown on ivRecord.
        if ((dirtyFlags & 0x2100010L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setImageRes(this.ivRecord, vmRecordOrKeyboardGet);
        }
        if ((dirtyFlags & 0x2140000L) != 0) {
            this.ivRecordGif.setVisibility(vmIvRecordGifVisibilityGet);
        }
        // Bit 0x100 (deleteVisibility) is the only thing that sets ivRefresh's visibility.
        if ((dirtyFlags & 0x2100100L) != 0) {
            this.ivRefresh.setVisibility(vmDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x2101000L) != 0) {
            this.ivRightRecordGif.setVisibility(vmRecordRightGifVisibilityGet);
        }
        if ((dirtyFlags & 0x2100400L) != 0) {
            this.ivSend.setVisibility(vmSendVisibilityGet);
        }
        if ((dirtyFlags & 0x2108000L) != 0) {
            this.mboundView1.setVisibility(vmMainVisibilityGet);
        }
        // recordVisibility drives both mboundView18 and mboundView35, so the two show and hide
        // together.
        if ((dirtyFlags & 0x2100001L) != 0) {
            this.mboundView18.setVisibility(vmRecordVisibilityGet);
            this.mboundView35.setVisibility(vmRecordVisibilityGet);
        }
        if ((dirtyFlags & 0x2104000L) != 0) {
            this.mboundView23.setVisibility(vmRecordRightVisibilityGet);
        }
        // mboundView24 takes its text from txtRecordTime (bit 0x20000) and its visibility from
        // recordTimeVisibility (bit 0x10000). The two are independent, so a change to one leaves
        // the other as it is.
        if ((dirtyFlags & 0x2120000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, vmTxtRecordTimeGet);
        }
        if ((dirtyFlags & 0x2110000L) != 0) {
            this.mboundView24.setVisibility(vmRecordTimeVisibilityGet);
        }
        if ((dirtyFlags & 0x2100008L) != 0) {
            this.mboundView6.setVisibility(vmAskQuestionVisibilityGet);
        }
        if ((dirtyFlags & 0x2102000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmAskQuestionTotalNumGet);
        }
        // Within a pass the adapter is applied before the layout manager, and both run on the
        // first pass because of bit 25. After that, each is reapplied only when its own setter is
        // called (bits 23 and 21).
        if ((dirtyFlags & 0x2800000L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x2200000L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // refreshLayout gets three independent updates: the no-more-data flag, the refresh status
        // and the listener, each behind its own bit. For example, a refreshStatus change (0x800)
        // does not reinstall the listener.
        if ((dirtyFlags & 0x2180000L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x2100800L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusValue);
        }
        if ((dirtyFlags & 0x2400000L) != 0) {
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        // Example: vm.askQuestionNum.set("3") reaches onFieldChange with id 5 and sets 0x20. The
        // next pass then reads and writes only txtAskQuestionNum, because 0x20 matches no other
        // view's mask.
        if ((dirtyFlags & 0x2100020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAskQuestionNum, vmAskQuestionNumGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recordVisibility
        flag 1 (0x2L): vm.etQuestionVisibility
        flag 2 (0x4L): vm.etQuestion
        flag 3 (0x8L): vm.askQuestionVisibility
        flag 4 (0x10L): vm.recordOrKeyboard
        flag 5 (0x20L): vm.askQuestionNum
        flag 6 (0x40L): vm.holdAndSpeakVisibility
        flag 7 (0x80L): vm.ivRecordVisibility
        flag 8 (0x100L): vm.deleteVisibility
        flag 9 (0x200L): vm.inputVisibility
        flag 10 (0x400L): vm.sendVisibility
        flag 11 (0x800L): vm.refreshStatus
        flag 12 (0x1000L): vm.recordRightGifVisibility
        flag 13 (0x2000L): vm.askQuestionTotalNum
        flag 14 (0x4000L): vm.recordRightVisibility
        flag 15 (0x8000L): vm.mainVisibility
        flag 16 (0x10000L): vm.recordTimeVisibility
        flag 17 (0x20000L): vm.txtRecordTime
        flag 18 (0x40000L): vm.ivRecordGifVisibility
        flag 19 (0x80000L): vm.isNoMoreData
        flag 20 (0x100000L): vm
        flag 21 (0x200000L): layoutManager
        flag 22 (0x400000L): onRefreshLoadMoreListener
        flag 23 (0x800000L): adapter
        flag 24 (0x1000000L): onClick
        flag 25 (0x2000000L): null
    flag mapping end*/
}
