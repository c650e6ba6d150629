/*
 * Binds this layout's views to an AiRoleChatViewModel and four other variables, pushing
 * visibility, text, image, adapter, layout manager, refresh and click-listener values into them.
 * Setters and observable-change callbacks do not touch views; they only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * values whose bits are set, and applies them to the views that depend on them. Observable fields
 * of the view model are listened to in slots 0 to 17, and a change in slot N raises bit N.
 * Replacing the view model (bit 18) or calling invalidateAll (bit 23) re-reads every field and
 * re-registers every listener.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

/**
 * Holds the views found in the inflated layout plus the last values given for vm, layoutManager,
 * onRefreshLoadMoreListener, adapter and onClick; every view update goes through executeBindings
 * and is gated by mDirtyFlags, whose bit layout is listed at the end of the class.
 */
public class ActivityAiRoleChatBindingImpl extends ActivityAiRoleChatBinding  {

    /**
     * Stays null because the one included layout, the header at index 36, is found by its id
     * through sViewsWithIds rather than through an include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; the 15 ids below take
     * slots 36 to 50, above the slots 0 to 35 used by views that carry binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 36 is read in the private constructor and handed to the header binding's bind
        // method, so this index and that argument must stay in step.
        sViewsWithIds.put(R.id.include_header, 36);
        sViewsWithIds.put(R.id.iv_container_bg, 37);
        sViewsWithIds.put(R.id.fl_content, 38);
        sViewsWithIds.put(R.id.footer, 39);
        sViewsWithIds.put(R.id.ll_card, 40);
        sViewsWithIds.put(R.id.constraint_body, 41);
        sViewsWithIds.put(R.id.view_triangle_down, 42);
        sViewsWithIds.put(R.id.fl_menu_panel, 43);
        sViewsWithIds.put(R.id.bottom_shadow, 44);
        sViewsWithIds.put(R.id.txt_selected_message, 45);
        sViewsWithIds.put(R.id.constraintLayout_bottom, 46);
        sViewsWithIds.put(R.id.tv_add_device_desc, 47);
        sViewsWithIds.put(R.id.ll_input, 48);
        sViewsWithIds.put(R.id.txt_location, 49);
        sViewsWithIds.put(R.id.v_divider, 50);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its visibility follows vm.recordRightVisibility, bit 13.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * Shows vm.txtRecordTime as text (bit 15) and vm.recordTimeVisibility as visibility (bit 14);
     * the two bits are applied separately, so either can change alone.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shares vm.recordVisibility, bit 0, with mboundView8, so the two views always get the same
     * visibility.
     */
    @NonNull
    private final android.view.View mboundView21;
    /**
     * Receives only the onClick listener; no view-model value is bound to it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView35;
    /**
     * Visibility comes from vm.askQuestionVisibility, bit 3.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Text comes from vm.askQuestionTotalNum, bit 12.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Visibility is tied to vm.recordVisibility together with mboundView21.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;

    /**
     * Collects the layout's views into a 51-slot array, indices 0 to 50, via mapBindings, using
     * sViewsWithIds for views known by id, then hands the array to the private constructor.
     */
    public ActivityAiRoleChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Wires every slot of the bindings array into base-class or private fields, clears their tags
     * and schedules the first full binding; the array must have at least 51 entries because slot
     * 50 is read.
     */
    private ActivityAiRoleChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observable slots, matching local field ids 0 to 17 in
        // onFieldChange; the remaining arguments pass each slot, cast to its view type, in the
        // order the base constructor declares, and since many share a type a swapped pair would
        // still compile yet attach views to the wrong fields.
        super(bindingComponent, root, 18
            , (android.widget.FrameLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[43]
            , (com.calmevik.common.widget.refresh.DidoClassicsFooter) bindings[39]
            , bindings[36] != null ? com.calmevik.galaxy.databinding.GptChartHeaderBinding.bind((android.view.View) bindings[36]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (pl.droidsonroids.gif.GifImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.calmevik.common.widget.refresh.DidoSmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.view.View) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[42]
            );
        // Clears the binding tags that mapBindings used to locate each bound view; views reached
        // only by id, such as footer or flContent, are not in this list.
        this.btnHoldAndSpeak.setTag(null);
        this.btnShare.setTag(null);
        this.cardView.setTag(null);
        this.constraintInput.setTag(null);
        this.constraintShare.setTag(null);
        this.etQuestion.setTag(null);
        this.etSendMessage.setTag(null);
        this.flContainer.setTag(null);
        this.ivAudioSet.setTag(null);
        this.ivBack.setTag(null);
        this.ivCallEntry.setTag(null);
        this.ivCancel.setTag(null);
        this.ivMore.setTag(null);
        this.ivQuestionRecord.setTag(null);
        this.ivQuestionSend.setTag(null);
        this.ivRecord.setTag(null);
        this.ivRecordGif.setTag(null);
        this.ivRightRecordGif.setTag(null);
        this.ivScrollBottom.setTag(null);
        this.ivSend.setTag(null);
        // Views without a public field are taken from their slots here and kept privately before
        // their tags are cleared, because executeBindings still needs to write to them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView35 = (androidx.appcompat.widget.AppCompatImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        // recyclerView and refreshLayout have their tags cleared like the rest since both receive
        // bound values from adapter, layoutManager, listener and view-model state.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.txtAskQuestionNum.setTag(null);
        this.txtCancel.setTag(null);
        this.txtCancelShare.setTag(null);
        this.txtSend.setTag(null);
        this.vTwo.setTag(null);
        this.viewRecordWithout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 23 so the first executeBindings writes every value; this also replaces the
        // all-ones starting value of mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 23 alone is enough because every mask tested in executeBindings
     * includes 0x800000, so any individual bits that were pending are covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, reading mDirtyFlags under the same lock that
     * executeBindings uses when it clears the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatViewModel) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmEtQuestionVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmEtQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAskQuestionVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmRecordOrKeyboard((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmAskQuestionNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmHoldAndSpeakVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmIvRecordVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmInputVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmSendVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                // Slot 10 is the only LiveData; every other slot holds an ObservableField.
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 11 :
                return onChangeVmRecordRightGifVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmAskQuestionTotalNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmRecordRightVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVmRecordTimeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeVmTxtRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmIvRecordGifVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecordVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordVisibility, int fieldId) {
        // Only fieldId 0, meaning the field's value as a whole changed, marks bit 0; any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 raises bit 1 (0x2), read by the etQuestion visibility block; same fieldId rule as
     * above.
     */
    private boolean onChangeVmEtQuestionVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmEtQuestionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 raises bit 2 (0x4), which drives etQuestion's text.
     */
    private boolean onChangeVmEtQuestion(androidx.databinding.ObservableField<java.lang.String> VmEtQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 raises bit 3 (0x8), which drives mboundView5's visibility.
     */
    private boolean onChangeVmAskQuestionVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmAskQuestionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 raises bit 4 (0x10), which drives the image resource on ivRecord.
     */
    private boolean onChangeVmRecordOrKeyboard(androidx.databinding.ObservableField<java.lang.Integer> VmRecordOrKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 raises bit 5 (0x20), which drives txtAskQuestionNum's text.
     */
    private boolean onChangeVmAskQuestionNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 raises bit 6 (0x40), shared by btnHoldAndSpeak and vTwo.
     */
    private boolean onChangeVmHoldAndSpeakVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmHoldAndSpeakVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 raises bit 7 (0x80), which drives ivQuestionRecord's visibility.
     */
    private boolean onChangeVmIvRecordVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvRecordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 raises bit 8 (0x100), which drives constraintInput's visibility.
     */
    private boolean onChangeVmInputVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmInputVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 raises bit 9 (0x200), which drives ivSend's visibility.
     */
    private boolean onChangeVmSendVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmSendVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 raises bit 10 (0x400), which drives the refresh status applied to refreshLayout.
     */
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 raises bit 11 (0x800), which drives ivRightRecordGif's visibility.
     */
    private boolean onChangeVmRecordRightGifVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordRightGifVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 raises bit 12 (0x1000), which drives mboundView7's text.
     */
    private boolean onChangeVmAskQuestionTotalNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionTotalNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 raises bit 13 (0x2000), which drives mboundView13's visibility.
     */
    private boolean onChangeVmRecordRightVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 raises bit 14 (0x4000), which drives mboundView14's visibility.
     */
    private boolean onChangeVmRecordTimeVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 15 raises bit 15 (0x8000), which drives mboundView14's text.
     */
    private boolean onChangeVmTxtRecordTime(androidx.databinding.ObservableField<java.lang.String> VmTxtRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 16 raises bit 16 (0x10000), which drives ivRecordGif's visibility.
     */
    private boolean onChangeVmIvRecordGifVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvRecordGifVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 17 raises bit 17 (0x20000), which drives the no-more-data state on refreshLayout.
     */
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing inside the lock means a change that lands while views are being
            // updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of variables even
        // if a setter replaces a field meanwhile.
        com.fenmelor.calmevik.newui.aishop.roleChat.AiRoleChatViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // Ints start at 0, booleans at false and strings at null; each is written to a view only
        // when its own read block ran, because the read and the write for one value test the same
        // mask.
        int vmRecordVisibilityGetValue = 0;
        int vmEtQuestionVisibilityGetValue = 0;
        java.lang.String vmEtQuestionGetValue = null;
        int vmAskQuestionVisibilityGetValue = 0;
        int vmRecordOrKeyboardGetValue = 0;
        java.lang.String vmAskQuestionNumGetValue = null;
        int vmHoldAndSpeakVisibilityGetValue = 0;
        int vmIvRecordVisibilityGetValue = 0;
        int vmInputVisibilityGetValue = 0;
        int vmSendVisibilityGetValue = 0;
        com.calmevik.common.base.BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        int vmRecordRightGifVisibilityGetValue = 0;
        java.lang.String vmAskQuestionTotalNumGetValue = null;
        int vmRecordRightVisibilityGetValue = 0;
        int vmRecordTimeVisibilityGetValue = 0;
        java.lang.String vmTxtRecordTimeGetValue = null;
        int vmIvRecordGifVisibilityGetValue = 0;
        boolean vmIsNoMoreDataGetValue = false;

        // 0x87ffff covers bits 0 to 18 and bit 23, the only bits that need view-model reads; a
        // pass raised only by bits 19 to 22 skips all reads.
        if ((dirtyFlags & 0x87ffffL) != 0) {


            // Each read block fires on its own bit, on bit 18 (vm replaced) or on bit 23 (full
            // rebind); 0x840001 is bit 0 plus those two.
            if ((dirtyFlags & 0x840001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRecordVisibility = null;
                    if (vm != null) {
                        // read vm.recordVisibility
                        vmRecordVisibility = vm.recordVisibility;
                    }
                    // Registering even when the field is null drops the old slot-0 listener, so a
                    // replaced or null vm stops driving these views; unboxing then turns a null
                    // Integer into 0, which is View.VISIBLE.
                    updateRegistration(0, vmRecordVisibility);
                    // read ObservableField.get(vm.recordVisibility)
                    vmRecordVisibilityGetValue = ViewDataBinding.safeUnbox(vmRecordVisibility != null ? vmRecordVisibility.get() : null);
            }
            // Bit 1 plus bits 18 and 23; a null field or value unboxes to 0 and leaves etQuestion
            // visible.
            if ((dirtyFlags & 0x840002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmEtQuestionVisibility = null;
                    if (vm != null) {
                        // read vm.etQuestionVisibility
                        vmEtQuestionVisibility = vm.etQuestionVisibility;
                    }
                    updateRegistration(1, vmEtQuestionVisibility);
                    // read ObservableField.get(vm.etQuestionVisibility)
                    vmEtQuestionVisibilityGetValue = ViewDataBinding.safeUnbox(vmEtQuestionVisibility != null ? vmEtQuestionVisibility.get() : null);
            }
            if ((dirtyFlags & 0x840004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmEtQuestion = null;
                    if (vm != null) {
                        // read vm.etQuestion
                        vmEtQuestion = vm.etQuestion;
                    }
                    updateRegistration(2, vmEtQuestion);
                    // A String is not unboxed, so a null field or value leaves the text null.
                    if (vmEtQuestion != null) {
                        // read ObservableField.get(vm.etQuestion)
                        vmEtQuestionGetValue = vmEtQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x840008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmAskQuestionVisibility = null;
                    if (vm != null) {
                        // read vm.askQuestionVisibility
                        vmAskQuestionVisibility = vm.askQuestionVisibility;
                    }
                    updateRegistration(3, vmAskQuestionVisibility);
                    // read ObservableField.get(vm.askQuestionVisibility)
                    vmAskQuestionVisibilityGetValue = ViewDataBinding.safeUnbox(vmAskQuestionVisibility != null ? vmAskQuestionVisibility.get() : null);
            }
            // The int read here is later used as an image resource for ivRecord; a null value
            // unboxes to 0.
            if ((dirtyFlags & 0x840010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRecordOrKeyboard = null;
                    if (vm != null) {
                        // read vm.recordOrKeyboard
                        vmRecordOrKeyboard = vm.recordOrKeyboard;
                    }
                    updateRegistration(4, vmRecordOrKeyboard);
                    // read ObservableField.get(vm.recordOrKeyboard)
                    vmRecordOrKeyboardGetValue = ViewDataBinding.safeUnbox(vmRecordOrKeyboard != null ? vmRecordOrKeyboard.get() : null);
            }
            // Same pattern as etQuestion: a missing field or value leaves txtAskQuestionNum's text
            // null.
            if ((dirtyFlags & 0x840020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmAskQuestionNum = null;
                    if (vm != null) {
                        // read vm.askQuestionNum
                        vmAskQuestionNum = vm.askQuestionNum;
                    }
                    updateRegistration(5, vmAskQuestionNum);
                    if (vmAskQuestionNum != null) {
                        // read ObservableField.get(vm.askQuestionNum)
                        vmAskQuestionNumGetValue = vmAskQuestionNum.get();
                    }
            }
            // One value read here is applied to two views, btnHoldAndSpeak and vTwo.
            if ((dirtyFlags & 0x840040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmHoldAndSpeakVisibility = null;
                    if (vm != null) {
                        // read vm.holdAndSpeakVisibility
                        vmHoldAndSpeakVisibility = vm.holdAndSpeakVisibility;
                    }
                    updateRegistration(6, vmHoldAndSpeakVisibility);
                    // read ObservableField.get(vm.holdAndSpeakVisibility)
                    vmHoldAndSpeakVisibilityGetValue = ViewDataBinding.safeUnbox(vmHoldAndSpeakVisibility != null ? vmHoldAndSpeakVisibility.get() : null);
            }
            if ((dirtyFlags & 0x840080L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmIvRecordVisibility = null;
                    if (vm != null) {
                        // read vm.ivRecordVisibility
                        vmIvRecordVisibility = vm.ivRecordVisibility;
                    }
                    updateRegistration(7, vmIvRecordVisibility);
                    // read ObservableField.get(vm.ivRecordVisibility)
                    vmIvRecordVisibilityGetValue = ViewDataBinding.safeUnbox(vmIvRecordVisibility != null ? vmIvRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x840100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmInputVisibility = null;
                    if (vm != null) {
                        // read vm.inputVisibility
                        vmInputVisibility = vm.inputVisibility;
                    }
                    updateRegistration(8, vmInputVisibility);
                    // read ObservableField.get(vm.inputVisibility)
                    vmInputVisibilityGetValue = ViewDataBinding.safeUnbox(vmInputVisibility != null ? vmInputVisibility.get() : null);
            }
            if ((dirtyFlags & 0x840200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmSendVisibility = null;
                    if (vm != null) {
                        // read vm.sendVisibility
                        vmSendVisibility = vm.sendVisibility;
                    }
                    updateRegistration(9, vmSendVisibility);
                    // read ObservableField.get(vm.sendVisibility)
                    vmSendVisibilityGetValue = ViewDataBinding.safeUnbox(vmSendVisibility != null ? vmSendVisibility.get() : null);
            }
            // updateLiveDataRegistration observes the LiveData only once the binding has a
            // lifecycle owner; getValue may be null before any value is set, and that null is
            // passed on to notifyRefreshStatus.
            if ((dirtyFlags & 0x840400L) != 0) {
                    androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(10, vmRefreshStatus);
                    if (vmRefreshStatus != null) {
                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                    }
            }
            // Bit 11 plus bits 18 and 23, read for ivRightRecordGif's visibility.
            if ((dirtyFlags & 0x840800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRecordRightGifVisibility = null;
                    if (vm != null) {
                        // read vm.recordRightGifVisibility
                        vmRecordRightGifVisibility = vm.recordRightGifVisibility;
                    }
                    updateRegistration(11, vmRecordRightGifVisibility);
                    // read ObservableField.get(vm.recordRightGifVisibility)
                    vmRecordRightGifVisibilityGetValue = ViewDataBinding.safeUnbox(vmRecordRightGifVisibility != null ? vmRecordRightGifVisibility.get() : null);
            }
            // Bit 12 plus bits 18 and 23; 0x841000 is the mask for mboundView7's text.
            if ((dirtyFlags & 0x841000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmAskQuestionTotalNum = null;
                    if (vm != null) {
                        // read vm.askQuestionTotalNum
                        vmAskQuestionTotalNum = vm.askQuestionTotalNum;
                    }
                    updateRegistration(12, vmAskQuestionTotalNum);
                    if (vmAskQuestionTotalNum != null) {
                        // read ObservableField.get(vm.askQuestionTotalNum)
                        vmAskQuestionTotalNumGetValue = vmAskQuestionTotalNum.get();
                    }
            }
            // Bit 13 plus bits 18 and 23, read for mboundView13's visibility.
            if ((dirtyFlags & 0x842000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRecordRightVisibility = null;
                    if (vm != null) {
                        // read vm.recordRightVisibility
                        vmRecordRightVisibility = vm.recordRightVisibility;
                    }
                    updateRegistration(13, vmRecordRightVisibility);
                    // read ObservableField.get(vm.recordRightVisibility)
                    vmRecordRightVisibilityGetValue = ViewDataBinding.safeUnbox(vmRecordRightVisibility != null ? vmRecordRightVisibility.get() : null);
            }
            // Bit 14 plus bits 18 and 23, read for mboundView14's visibility.
            if ((dirtyFlags & 0x844000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRecordTimeVisibility = null;
                    if (vm != null) {
                        // read vm.recordTimeVisibility
                        vmRecordTimeVisibility = vm.recordTimeVisibility;
                    }
                    updateRegistration(14, vmRecordTimeVisibility);
                    // read ObservableField.get(vm.recordTimeVisibility)
                    vmRecordTimeVisibilityGetValue = ViewDataBinding.safeUnbox(vmRecordTimeVisibility != null ? vmRecordTimeVisibility.get() : null);
            }
            // Bit 15 plus bits 18 and 23, read for mboundView14's text.
            if ((dirtyFlags & 0x848000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmTxtRecordTime = null;
                    if (vm != null) {
                        // read vm.txtRecordTime
                        vmTxtRecordTime = vm.txtRecordTime;
                    }
                    updateRegistration(15, vmTxtRecordTime);
                    if (vmTxtRecordTime != null) {
                        // read ObservableField.get(vm.txtRecordTime)
                        vmTxtRecordTimeGetValue = vmTxtRecordTime.get();
                    }
            }
            // Bit 16 plus bits 18 and 23, read for ivRecordGif's visibility.
            if ((dirtyFlags & 0x850000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmIvRecordGifVisibility = null;
                    if (vm != null) {
                        // read vm.ivRecordGifVisibility
                        vmIvRecordGifVisibility = vm.ivRecordGifVisibility;
                    }
                    updateRegistration(16, vmIvRecordGifVisibility);
                    // read ObservableField.get(vm.ivRecordGifVisibility)
                    vmIvRecordGifVisibilityGetValue = ViewDataBinding.safeUnbox(vmIvRecordGifVisibility != null ? vmIvRecordGifVisibility.get() : null);
            }
            // A null isNoMoreData field or value unboxes to false.
            if ((dirtyFlags & 0x860000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> vmIsNoMoreData = null;
                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(17, vmIsNoMoreData);
                    // read ObservableField.get(vm.isNoMoreData)
                    vmIsNoMoreDataGetValue = ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }
        // 0xc00000 is bit 22 or bit 23; the same onClick, possibly null, is set on all 19 views,
        // so one handler receives every click and a null value clears each listener.
        if ((dirtyFlags & 0xc00000L) != 0) {
                this.btnHoldAndSpeak.setOnClickListener(onClick);
                this.btnShare.setOnClickListener(onClick);
                this.cardView.setOnClickListener(onClick);
                this.constraintShare.setOnClickListener(onClick);
                this.etSendMessage.setOnClickListener(onClick);
                this.ivAudioSet.setOnClickListener(onClick);
                this.ivBack.setOnClickListener(onClick);
                this.ivCallEntry.setOnClickListener(onClick);
                this.ivCancel.setOnClickListener(onClick);
                this.ivMore.setOnClickListener(onClick);
                this.ivQuestionSend.setOnClickListener(onClick);
                this.ivRecord.setOnClickListener(onClick);
                this.ivScrollBottom.setOnClickListener(onClick);
                this.ivSend.setOnClickListener(onClick);
                this.mboundView35.setOnClickListener(onClick);
                this.txtCancel.setOnClickListener(onClick);
                this.txtCancelShare.setOnClickListener(onClick);
                this.txtSend.setOnClickListener(onClick);
                this.viewRecordWithout.setOnClickListener(onClick);
        }
        // One value drives both views, so for example 8 (View.GONE) hides btnHoldAndSpeak and vTwo
        // together.
        if ((dirtyFlags & 0x840040L) != 0) {
                this.btnHoldAndSpeak.setVisibility(vmHoldAndSpeakVisibilityGetValue);
                this.vTwo.setVisibility(vmHoldAndSpeakVisibilityGetValue);
        }
        if ((dirtyFlags & 0x840100L) != 0) {
                this.constraintInput.setVisibility(vmInputVisibilityGetValue);
        }
        // etQuestion's text (bit 2) and visibility (bit 1) use separate masks, so either can be
        // applied without the other.
        if ((dirtyFlags & 0x840004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQuestion, vmEtQuestionGetValue);
        }
        if ((dirtyFlags & 0x840002L) != 0) {
                this.etQuestion.setVisibility(vmEtQuestionVisibilityGetValue);
        }
        if ((dirtyFlags & 0x840080L) != 0) {
                this.ivQuestionRecord.setVisibility(vmIvRecordVisibilityGetValue);
        }
        if ((dirtyFlags & 0x840010L) != 0) {
                // recordOrKeyboard's int goes to CommonBindingAdapter.setImageRes for ivRecord;
                // when the field is null the value passed is 0.
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setImageRes(this.ivRecord, vmRecordOrKeyboardGetValue);
        }
        if ((dirtyFlags & 0x850000L) != 0) {
                this.ivRecordGif.setVisibility(vmIvRecordGifVisibilityGetValue);
        }
        if ((dirtyFlags & 0x840800L) != 0) {
                this.ivRightRecordGif.setVisibility(vmRecordRightGifVisibilityGetValue);
        }
        if ((dirtyFlags & 0x840200L) != 0) {
                this.ivSend.setVisibility(vmSendVisibilityGetValue);
        }
        if ((dirtyFlags & 0x842000L) != 0) {
                this.mboundView13.setVisibility(vmRecordRightVisibilityGetValue);
        }
        if ((dirtyFlags & 0x848000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmTxtRecordTimeGetValue);
        }
        if ((dirtyFlags & 0x844000L) != 0) {
                this.mboundView14.setVisibility(vmRecordTimeVisibilityGetValue);
        }
        // Both views take the single vm.recordVisibility value read above.
        if ((dirtyFlags & 0x840001L) != 0) {
                this.mboundView21.setVisibility(vmRecordVisibilityGetValue);
                this.mboundView8.setVisibility(vmRecordVisibilityGetValue);
        }
        if ((dirtyFlags & 0x840008L) != 0) {
                this.mboundView5.setVisibility(vmAskQuestionVisibilityGetValue);
        }
        if ((dirtyFlags & 0x841000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmAskQuestionTotalNumGetValue);
        }
        // 0xa00000 is bit 21 or bit 23; the adapter is applied through
        // CommonBindingAdapter.adapter rather than set directly on recyclerView.
        if ((dirtyFlags & 0xa00000L) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, (com.chad.library.adapter.base.BaseQuickAdapter) adapter);
        }
        // 0x880000 is bit 19 or bit 23; on a full pass this runs after the adapter block.
        if ((dirtyFlags & 0x880000L) != 0) {
                this.recyclerView.setLayoutManager(layoutManager);
        }
        // On a full pass refreshLayout receives, in order, the no-more-data flag, the refresh
        // status and then the listener.
        if ((dirtyFlags & 0x860000L) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataGetValue);
        }
        if ((dirtyFlags & 0x840400L) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusGetValue);
        }
        // 0x900000 is bit 20 or bit 23; the listener is handed to CommonBindingAdapter rather than
        // set directly on refreshLayout.
        if ((dirtyFlags & 0x900000L) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, (com.calmevik.common.base.OnDidoRefreshLoadMoreListener) onRefreshLoadMoreListener);
        }
        // Bit 5 plus bits 18 and 23, applying the askQuestionNum string read earlier.
        if ((dirtyFlags & 0x840020L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAskQuestionNum, vmAskQuestionNumGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recordVisibility
        flag 1 (0x2L): vm.etQuestionVisibility
        flag 2 (0x4L): vm.etQuestion
        flag 3 (0x8L): vm.askQuestionVisibility
        flag 4 (0x10L): vm.recordOrKeyboard
        flag 5 (0x20L): vm.askQuestionNum
        flag 6 (0x40L): vm.holdAndSpeakVisibility
        flag 7 (0x80L): vm.ivRecordVisibility
        flag 8 (0x100L): vm.inputVisibility
        flag 9 (0x200L): vm.sendVisibility
        flag 10 (0x400L): vm.refreshStatus
        flag 11 (0x800L): vm.recordRightGifVisibility
        flag 12 (0x1000L): vm.askQuestionTotalNum
        flag 13 (0x2000L): vm.recordRightVisibility
        flag 14 (0x4000L): vm.recordTimeVisibility
        flag 15 (0x8000L): vm.txtRecordTime
        flag 16 (0x10000L): vm.ivRecordGifVisibility
        flag 17 (0x20000L): vm.isNoMoreData
        flag 18 (0x40000L): vm
        flag 19 (0x80000L): layoutManager
        flag 20 (0x100000L): onRefreshLoadMoreListener
        flag 21 (0x200000L): adapter
        flag 22 (0x400000L): onClick
        flag 23 (0x800000L): null
    flag mapping end*/
}
