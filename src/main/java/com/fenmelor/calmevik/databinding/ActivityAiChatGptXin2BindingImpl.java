/*
 * Keeps one inflated layout in step with five variables: an AiChatViewModel, a RecyclerView layout
 * manager, a refresh/load-more listener, a list adapter and one click handler. Every setter and
 * every observable change ORs one bit into mDirtyFlags under this object's lock, then asks the
 * base class to schedule a rebind. executeBindings later takes and clears the whole mask and
 * writes only to the views whose bits are set. The 22 observable view-model fields use bits 0–21,
 * the five variables use bits 22–26, and bit 27 forces a full pass. Views are found once, in the
 * constructor, through a single array that mapBindings fills.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.chat.AiChatViewModel;
import com.lihang.ShadowLayout;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnDidoRefreshLoadMoreListener;
import com.calmevik.common.widget.RoundImageView;
import com.calmevik.common.widget.refresh.DidoClassicsFooter;
import com.calmevik.common.widget.refresh.DidoSmartRefreshLayout;
import com.calmevik.galaxy.databinding.GptChartHeaderBinding;

import eightbitlab.com.blurview.BlurView;

import pl.droidsonroids.gif.GifImageView;

//@formatter:off
@SuppressWarnings("unchecked")
public class ActivityAiChatGptXin2BindingImpl extends ActivityAiChatGptXin2Binding  {

    /**
     * Null, so no include is registered as an included binding. The include_header view is instead
     * recorded by id at index 44, and the constructor builds its binding from that view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. mapBindings stores those views at indices 44–61, after the expression-bound
     * views at indices 0–43.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry is an id-to-index pair. An index must be unique and below the 62 passed to
        // mapBindings; otherwise one view would overwrite another or fall outside the array.
        sViewsWithIds = new SparseIntArray();
        // Index 44 holds the root of the included header. The constructor wraps it with
        // GptChartHeaderBinding.bind, or passes null when that view is absent from the inflated
        // tree.
        sViewsWithIds.put(R.id.include_header, 44);
        sViewsWithIds.put(R.id.iv_container_bg, 45);
        sViewsWithIds.put(R.id.framelayot_blur, 46);
        sViewsWithIds.put(R.id.iv_container_bg2, 47);
        sViewsWithIds.put(R.id.blurView, 48);
        sViewsWithIds.put(R.id.fl_content, 49);
        sViewsWithIds.put(R.id.footer, 50);
        sViewsWithIds.put(R.id.ll_card, 51);
        sViewsWithIds.put(R.id.constraint_body, 52);
        sViewsWithIds.put(R.id.view_triangle_down, 53);
        sViewsWithIds.put(R.id.txt_title, 54);
        sViewsWithIds.put(R.id.constraintLayout_bottom, 55);
        sViewsWithIds.put(R.id.iv_show_pic, 56);
        sViewsWithIds.put(R.id.tv_add_device_desc, 57);
        sViewsWithIds.put(R.id.ll_edit, 58);
        sViewsWithIds.put(R.id.txt_location, 59);
        sViewsWithIds.put(R.id.v_divider, 60);
        // Index 61 is the highest slot, which is why mapBindings is asked for an array of 62.
        sViewsWithIds.put(R.id.txt_selected_message, 61);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView10;
    /**
     * The mboundView fields hold views that take a binding expression but have no id, so this
     * class can reach them only through these private fields. The number in each name is the
     * view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Slot 0 is the layout's root FrameLayout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * mboundView23 is a plain View whose only binding is its visibility, shared with mboundView10.
     */
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * mboundView8 and mboundView9 are plain Views whose visibility follows layoutGetPicUi and
     * layoutShowPicUi respectively.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * Used with an already inflated root. mapBindings walks the view tree once and fills a 62-slot
     * array from the views' binding tags and the sViewsWithIds table, then hands the array to the
     * private constructor.
     */
    public ActivityAiChatGptXin2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each cast below must match the view class declared in the layout,
     * or a ClassCastException is thrown while binding.
     */
    private ActivityAiChatGptXin2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots (0–21) that onFieldChange and the registration
        // calls in executeBindings use. The remaining arguments are the id-bearing views, passed
        // in the base class's parameter order, so a mismatch either binds the wrong view or fails
        // the cast.
        super(bindingComponent, root, 22
            , (BlurView) bindings[48]
            , (ShadowLayout) bindings[28]
            , (AppCompatButton) bindings[36]
            , (AppCompatButton) bindings[43]
            , (CardView) bindings[12]
            , (LinearLayoutCompat) bindings[52]
            , (ConstraintLayout) bindings[31]
            , (LinearLayout) bindings[55]
            , (ConstraintLayout) bindings[41]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[34]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[49]
            , (DidoClassicsFooter) bindings[50]
            , (FrameLayout) bindings[46]
            , (bindings[44] != null) ? GptChartHeaderBinding.bind((View) bindings[44]) : null
            , (ImageView) bindings[32]
            , (AppCompatImageView) bindings[24]
            , (AppCompatImageView) bindings[18]
            , (ImageView) bindings[45]
            , (ImageView) bindings[47]
            , (ImageView) bindings[30]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[33]
            , (GifImageView) bindings[13]
            , (AppCompatImageView) bindings[25]
            , (GifImageView) bindings[17]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[35]
            , (RoundImageView) bindings[56]
            , (AppCompatImageView) bindings[26]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[29]
            , (LinearLayoutCompat) bindings[51]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[39]
            , (RecyclerView) bindings[3]
            , (DidoSmartRefreshLayout) bindings[2]
            , (TextView) bindings[57]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[42]
            , (View) bindings[59]
            , (AppCompatTextView) bindings[61]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[54]
            , (View) bindings[60]
            , (View) bindings[37]
            , (View) bindings[11]
            , (View) bindings[53]
            );
        // Each expression-bound view carried a tag only so that mapBindings could place it in the
        // array. Once the view sits in its field, the tag is cleared and becomes free for other
        // use.
        this.bottomShadow.setTag(null);
        this.btnHoldAndSpeak.setTag(null);
        this.btnShare.setTag(null);
        this.cardView.setTag(null);
        this.constraintInput.setTag(null);
        this.constraintShare.setTag(null);
        this.etQuestion.setTag(null);
        this.etSendMessage.setTag(null);
        this.flContainer.setTag(null);
        this.ivAddPic.setTag(null);
        this.ivBack.setTag(null);
        this.ivCancel.setTag(null);
        this.ivDelPic.setTag(null);
        this.ivGptFeedback.setTag(null);
        this.ivQuestionRecord.setTag(null);
        this.ivQuestionSend.setTag(null);
        this.ivRecord.setTag(null);
        this.ivRecordGif.setTag(null);
        this.ivRefresh.setTag(null);
        this.ivRightRecordGif.setTag(null);
        this.ivScrollBottom.setTag(null);
        this.ivSend.setTag(null);
        this.ivSortingEntry.setTag(null);
        this.layoutGetPicUi.setTag(null);
        this.layoutShowPicUi.setTag(null);
        this.llGetAlbum.setTag(null);
        this.llGetCamera.setTag(null);
        // Views with expressions but no id are taken from the array here, because the base class
        // has no field for them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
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
        // Forces a first full pass by setting bit 27 and scheduling executeBindings. As a result
        // every view receives a starting value even before any variable is set.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 27 alone instead of ORing it in. That bit is part of every
     * mask tested in executeBindings, so the next pass re-reads every variable and refreshes every
     * view no matter which other bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Only schedules the pass; the views change when executeBindings runs, not here.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings, and false once a pass
     * has cleared the mask.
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
     * Lets generic code set a variable by its numeric id. The ids 63, 28, 39, 1 and 38 are the
     * same numbers that each setter passes to notifyPropertyChanged. An unknown id sets nothing
     * and returns false. A value of the wrong type for a known id throws ClassCastException from
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.chat.AiChatViewModel) variable);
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

    /**
     * Stores the view model, marks bit 22 and schedules a pass. Bit 22 appears in the mask of all
     * 22 view-model reads, so a new model, or null, makes executeBindings re-read every field.
     * That pass also moves each observer registration from the old model's fields to the new ones.
     */
    @Override
    public void setVm(@Nullable com.fenmelor.calmevik.newui.chat.AiChatViewModel Vm) {
        this.mVm = Vm;
        // The bit is ORed under the lock so that executeBindings, which clears the mask under the
        // same lock, cannot drop it.
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Tells property-change listeners on this binding that variable 63 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(63);
        // A pass that is already scheduled absorbs further requests. Setting several variables in
        // a row therefore leads to a single pass that covers all of their bits.
        super.requestRebind();
    }
    /**
     * Bit 23 gates only the recyclerView.setLayoutManager call; a null manager is passed on
     * unchanged.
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
     * Bit 24 gates only the CommonBindingAdapter.setOnRefreshLoadMoreListener call on
     * refreshLayout.
     */
    @Override
    public void setOnRefreshLoadMoreListener(@Nullable com.calmevik.common.base.OnDidoRefreshLoadMoreListener OnRefreshLoadMoreListener) {
        this.mOnRefreshLoadMoreListener = OnRefreshLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 25 gates only the CommonBindingAdapter.adapter call on recyclerView. Because the raw
     * BaseQuickAdapter type is used, the item type is not checked here.
     */
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 26 re-attaches this single listener to all 22 clickable views in the next pass. Setting
     * null clears the listener from every one of them.
     */
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered in slot localFieldId reports a
     * change. Slots 0–21 are the same numbers passed to updateRegistration and
     * updateLiveDataRegistration in executeBindings, and each cast must match the type registered
     * in that slot. Returning true makes the base class schedule a rebind; any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmGetPicVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmEtQuestionVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmEtQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAskQuestionVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmRecordOrKeyboard((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmAskQuestionNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmHoldAndSpeakVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmAddPicVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmShowPicVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmIvRecordVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmDeleteVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmInputVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmSendVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVmRefreshStatus((androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus>) object, fieldId);
            case 15 :
                return onChangeVmRecordRightGifVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeVmAskQuestionTotalNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmRecordRightVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeVmRecordTimeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeVmTxtRecordTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeVmIvRecordGifVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeVmIsNoMoreData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, because ObservableField.set reports its change as a whole-object
     * change with id 0. Slot n always maps to bit 1 << n: slot 0 gives 0x1, and slot 14 gives
     * 0x4000.
     */
    private boolean onChangeVmRecordVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordVisibility, int fieldId) {
        if (fieldId == 0) {
            // The lock guards mDirtyFlags against executeBindings, which reads and zeroes the mask
            // under the same lock.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGetPicVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmGetPicVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
     * Slot 3 carries a String field, so only its text binding is refreshed; etQuestion's
     * visibility uses slot 2 and is not touched.
     */
    private boolean onChangeVmEtQuestion(androidx.databinding.ObservableField<java.lang.String> VmEtQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAskQuestionVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmAskQuestionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordOrKeyboard(androidx.databinding.ObservableField<java.lang.Integer> VmRecordOrKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAskQuestionNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHoldAndSpeakVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmHoldAndSpeakVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddPicVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmAddPicVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPicVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmShowPicVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIvRecordVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvRecordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeleteVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmDeleteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmInputVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmSendVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes reach this slot only while the binding has a lifecycle owner. With an owner
     * set, each new value arrives with fieldId 0 and marks bit 14.
     */
    private boolean onChangeVmRefreshStatus(androidx.lifecycle.MutableLiveData<com.calmevik.common.base.BaseDidoViewModel.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordRightGifVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordRightGifVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAskQuestionTotalNum(androidx.databinding.ObservableField<java.lang.String> VmAskQuestionTotalNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordRightVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordTimeVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmRecordTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTxtRecordTime(androidx.databinding.ObservableField<java.lang.String> VmTxtRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIvRecordGifVisibility(androidx.databinding.ObservableField<java.lang.Integer> VmIvRecordGifVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is the last slot and sets bit 21; the constructor's count of 22 covers exactly slots
     * 0–21.
     */
    private boolean onChangeVmIsNoMoreData(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It snapshots the dirty mask and reads each
     * view-model field whose own bit, bit 22 or bit 27 is set, re-registering observers for those
     * fields. It then writes only to the views that depend on set bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside the lock matters: a change that arrives while this
        // pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so a setter running mid-pass cannot mix two values
        // within one pass; its bit schedules the next pass instead.
        AiChatViewModel vm = mVm;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        OnDidoRefreshLoadMoreListener onRefreshLoadMoreListener = mOnRefreshLoadMoreListener;
        BaseQuickAdapter adapter = mAdapter;
        OnClickEvent onClick = mOnClick;
        // These defaults stand when a read block below is skipped, but they are then never
        // written: each write block uses exactly the same mask as its read block. When vm, a field
        // or its value is null, safeUnbox yields 0 for Integer and false for Boolean. A null
        // visibility therefore becomes 0, which equals View.VISIBLE.
        int vmRecordVisibilityGet = 0;
        int vmGetPicVisibilityGet = 0;
        int vmEtQuestionVisibilityGet = 0;
        // String locals stay null when the field or its value is absent, and setText then receives
        // null.
        java.lang.String vmEtQuestionGet = null;
        int vmAskQuestionVisibilityGet = 0;
        int vmRecordOrKeyboardGet = 0;
        java.lang.String vmAskQuestionNumGet = null;
        int vmHoldAndSpeakVisibilityGet = 0;
        int vmAddPicVisibilityGet = 0;
        int vmShowPicVisibilityGet = 0;
        int vmIvRecordVisibilityGet = 0;
        int vmDeleteVisibilityGet = 0;
        int vmInputVisibilityGet = 0;
        int vmSendVisibilityGet = 0;
        BaseDidoViewModel.RefreshStatus vmRefreshStatusGetValue = null;
        int vmRecordRightGifVisibilityGet = 0;
        java.lang.String vmAskQuestionTotalNumGet = null;
        int vmRecordRightVisibilityGet = 0;
        int vmRecordTimeVisibilityGet = 0;
        java.lang.String vmTxtRecordTimeGet = null;
        int vmIvRecordGifVisibilityGet = 0;
        boolean vmIsNoMoreDataGet = false;

        // 0x87fffff covers bits 0–22 plus bit 27: any view-model field change, a new view model,
        // or a full invalidate. When only bits 23–26 are set, every read below is skipped.
        if ((dirtyFlags & 0x87fffffL) != 0) {

            // Example mask: 0x8400001 is bit 0 (recordVisibility changed), bit 22 (vm replaced) or
            // bit 27 (full pass). After setVm the mask holds 0x400000, which is non-zero against
            // this mask and every sibling mask.
            if ((dirtyFlags & 0x8400001L) != 0) {
                    ObservableField<Integer> vmRecordVisibility = null;
                    if (vm != null) {
                        // read vm.recordVisibility
                        vmRecordVisibility = vm.recordVisibility;
                    }
                    // Moves slot 0's observer to the current field object and drops any earlier
                    // one. A null argument only unregisters, so a null vm stops updates until a
                    // model is set.
                    updateRegistration(0, vmRecordVisibility);
                    // read ViewDataBinding.safeUnbox(vm.recordVisibility.get())
                    vmRecordVisibilityGet = ViewDataBinding.safeUnbox(vmRecordVisibility != null ? vmRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8400002L) != 0) {
                    ObservableField<Integer> vmGetPicVisibility = null;
                    if (vm != null) {
                        // read vm.getPicVisibility
                        vmGetPicVisibility = vm.getPicVisibility;
                    }
                    updateRegistration(1, vmGetPicVisibility);
                    // read ViewDataBinding.safeUnbox(vm.getPicVisibility.get())
                    vmGetPicVisibilityGet = ViewDataBinding.safeUnbox(vmGetPicVisibility != null ? vmGetPicVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8400004L) != 0) {
                    ObservableField<Integer> vmEtQuestionVisibility = null;
                    if (vm != null) {
                        // read vm.etQuestionVisibility
                        vmEtQuestionVisibility = vm.etQuestionVisibility;
                    }
                    updateRegistration(2, vmEtQuestionVisibility);
                    // read ViewDataBinding.safeUnbox(vm.etQuestionVisibility.get())
                    vmEtQuestionVisibilityGet = ViewDataBinding.safeUnbox(vmEtQuestionVisibility != null ? vmEtQuestionVisibility.get() : null);
            }
            // Text fields are read without safeUnbox; a null field or null value leaves the local
            // null.
            if ((dirtyFlags & 0x8400008L) != 0) {
                    ObservableField<String> vmEtQuestion = null;
                    if (vm != null) {
                        // read vm.etQuestion
                        vmEtQuestion = vm.etQuestion;
                    }
                    updateRegistration(3, vmEtQuestion);
                    if (vmEtQuestion != null) {
                        // read vm.etQuestion.get()
                        vmEtQuestionGet = vmEtQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x8400010L) != 0) {
                    ObservableField<Integer> vmAskQuestionVisibility = null;
                    if (vm != null) {
                        // read vm.askQuestionVisibility
                        vmAskQuestionVisibility = vm.askQuestionVisibility;
                    }
                    updateRegistration(4, vmAskQuestionVisibility);
                    // read ViewDataBinding.safeUnbox(vm.askQuestionVisibility.get())
                    vmAskQuestionVisibilityGet = ViewDataBinding.safeUnbox(vmAskQuestionVisibility != null ? vmAskQuestionVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8400020L) != 0) {
                    ObservableField<Integer> vmRecordOrKeyboard = null;
                    if (vm != null) {
                        // read vm.recordOrKeyboard
                        vmRecordOrKeyboard = vm.recordOrKeyboard;
                    }
                    updateRegistration(5, vmRecordOrKeyboard);
                    // read ViewDataBinding.safeUnbox(vm.recordOrKeyboard.get())
                    vmRecordOrKeyboardGet = ViewDataBinding.safeUnbox(vmRecordOrKeyboard != null ? vmRecordOrKeyboard.get() : null);
            }
            // askQuestionNum is read here but written last, to txtAskQuestionNum, under the same
            // 0x8400040 mask.
            if ((dirtyFlags & 0x8400040L) != 0) {
                    ObservableField<String> vmAskQuestionNum = null;
                    if (vm != null) {
                        // read vm.askQuestionNum
                        vmAskQuestionNum = vm.askQuestionNum;
                    }
                    updateRegistration(6, vmAskQuestionNum);
                    if (vmAskQuestionNum != null) {
                        // read vm.askQuestionNum.get()
                        vmAskQuestionNumGet = vmAskQuestionNum.get();
                    }
            }
            if ((dirtyFlags & 0x8400080L) != 0) {
                    ObservableField<Integer> vmHoldAndSpeakVisibility = null;
                    if (vm != null) {
                        // read vm.holdAndSpeakVisibility
                        vmHoldAndSpeakVisibility = vm.holdAndSpeakVisibility;
                    }
                    updateRegistration(7, vmHoldAndSpeakVisibility);
                    // read ViewDataBinding.safeUnbox(vm.holdAndSpeakVisibility.get())
                    vmHoldAndSpeakVisibilityGet = ViewDataBinding.safeUnbox(vmHoldAndSpeakVisibility != null ? vmHoldAndSpeakVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8400100L) != 0) {
                    ObservableField<Integer> vmAddPicVisibility = null;
                    if (vm != null) {
                        // read vm.addPicVisibility
                        vmAddPicVisibility = vm.addPicVisibility;
                    }
                    updateRegistration(8, vmAddPicVisibility);
                    // read ViewDataBinding.safeUnbox(vm.addPicVisibility.get())
                    vmAddPicVisibilityGet = ViewDataBinding.safeUnbox(vmAddPicVisibility != null ? vmAddPicVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8400200L) != 0) {
                    ObservableField<Integer> vmShowPicVisibility = null;
                    if (vm != null) {
                        // read vm.showPicVisibility
                        vmShowPicVisibility = vm.showPicVisibility;
                    }
                    updateRegistration(9, vmShowPicVisibility);
                    // read ViewDataBinding.safeUnbox(vm.showPicVisibility.get())
                    vmShowPicVisibilityGet = ViewDataBinding.safeUnbox(vmShowPicVisibility != null ? vmShowPicVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8400400L) != 0) {
                    ObservableField<Integer> vmIvRecordVisibility = null;
                    if (vm != null) {
                        // read vm.ivRecordVisibility
                        vmIvRecordVisibility = vm.ivRecordVisibility;
                    }
                    updateRegistration(10, vmIvRecordVisibility);
                    // read ViewDataBinding.safeUnbox(vm.ivRecordVisibility.get())
                    vmIvRecordVisibilityGet = ViewDataBinding.safeUnbox(vmIvRecordVisibility != null ? vmIvRecordVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8400800L) != 0) {
                    ObservableField<Integer> vmDeleteVisibility = null;
                    if (vm != null) {
                        // read vm.deleteVisibility
                        vmDeleteVisibility = vm.deleteVisibility;
                    }
                    updateRegistration(11, vmDeleteVisibility);
                    // read ViewDataBinding.safeUnbox(vm.deleteVisibility.get())
                    vmDeleteVisibilityGet = ViewDataBinding.safeUnbox(vmDeleteVisibility != null ? vmDeleteVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8401000L) != 0) {
                    ObservableField<Integer> vmInputVisibility = null;
                    if (vm != null) {
                        // read vm.inputVisibility
                        vmInputVisibility = vm.inputVisibility;
                    }
                    updateRegistration(12, vmInputVisibility);
                    // read ViewDataBinding.safeUnbox(vm.inputVisibility.get())
                    vmInputVisibilityGet = ViewDataBinding.safeUnbox(vmInputVisibility != null ? vmInputVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8402000L) != 0) {
                    ObservableField<Integer> vmSendVisibility = null;
                    if (vm != null) {
                        // read vm.sendVisibility
                        vmSendVisibility = vm.sendVisibility;
                    }
                    updateRegistration(13, vmSendVisibility);
                    // read ViewDataBinding.safeUnbox(vm.sendVisibility.get())
                    vmSendVisibilityGet = ViewDataBinding.safeUnbox(vmSendVisibility != null ? vmSendVisibility.get() : null);
            }
            // refreshStatus is a MutableLiveData, so it is registered through
            // updateLiveDataRegistration and read with getValue() instead of get(). The value may
            // be null before anything is posted.
            if ((dirtyFlags & 0x8404000L) != 0) {
                    MutableLiveData<BaseDidoViewModel.RefreshStatus> vmRefreshStatus = null;
                    if (vm != null) {
                        // read vm.refreshStatus
                        vmRefreshStatus = vm.refreshStatus;
                    }
                    updateLiveDataRegistration(14, vmRefreshStatus);
                    if (vmRefreshStatus != null) {
                        // read vm.refreshStatus.getValue()
                        vmRefreshStatusGetValue = vmRefreshStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x8408000L) != 0) {
                    ObservableField<Integer> vmRecordRightGifVisibility = null;
                    if (vm != null) {
                        // read vm.recordRightGifVisibility
                        vmRecordRightGifVisibility = vm.recordRightGifVisibility;
                    }
                    updateRegistration(15, vmRecordRightGifVisibility);
                    // read ViewDataBinding.safeUnbox(vm.recordRightGifVisibility.get())
                    vmRecordRightGifVisibilityGet = ViewDataBinding.safeUnbox(vmRecordRightGifVisibility != null ? vmRecordRightGifVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8410000L) != 0) {
                    ObservableField<String> vmAskQuestionTotalNum = null;
                    if (vm != null) {
                        // read vm.askQuestionTotalNum
                        vmAskQuestionTotalNum = vm.askQuestionTotalNum;
                    }
                    updateRegistration(16, vmAskQuestionTotalNum);
                    if (vmAskQuestionTotalNum != null) {
                        // read vm.askQuestionTotalNum.get()
                        vmAskQuestionTotalNumGet = vmAskQuestionTotalNum.get();
                    }
            }
            if ((dirtyFlags & 0x8420000L) != 0) {
                    ObservableField<Integer> vmRecordRightVisibility = null;
                    if (vm != null) {
                        // read vm.recordRightVisibility
                        vmRecordRightVisibility = vm.recordRightVisibility;
                    }
                    updateRegistration(17, vmRecordRightVisibility);
                    // read ViewDataBinding.safeUnbox(vm.recordRightVisibility.get())
                    vmRecordRightVisibilityGet = ViewDataBinding.safeUnbox(vmRecordRightVisibility != null ? vmRecordRightVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8440000L) != 0) {
                    ObservableField<Integer> vmRecordTimeVisibility = null;
                    if (vm != null) {
                        // read vm.recordTimeVisibility
                        vmRecordTimeVisibility = vm.recordTimeVisibility;
                    }
                    updateRegistration(18, vmRecordTimeVisibility);
                    // read ViewDataBinding.safeUnbox(vm.recordTimeVisibility.get())
                    vmRecordTimeVisibilityGet = ViewDataBinding.safeUnbox(vmRecordTimeVisibility != null ? vmRecordTimeVisibility.get() : null);
            }
            if ((dirtyFlags & 0x8480000L) != 0) {
                    ObservableField<String> vmTxtRecordTime = null;
                    if (vm != null) {
                        // read vm.txtRecordTime
                        vmTxtRecordTime = vm.txtRecordTime;
                    }
                    updateRegistration(19, vmTxtRecordTime);
                    if (vmTxtRecordTime != null) {
                        // read vm.txtRecordTime.get()
                        vmTxtRecordTimeGet = vmTxtRecordTime.get();
                    }
            }
            // The ivRecordGifVisibility block uses bit 20 (0x100000), which, combined with bits 22
            // and 27, gives 0x8500000.
            if ((dirtyFlags & 0x8500000L) != 0) {
                    ObservableField<Integer> vmIvRecordGifVisibility = null;
                    if (vm != null) {
                        // read vm.ivRecordGifVisibility
                        vmIvRecordGifVisibility = vm.ivRecordGifVisibility;
                    }
                    updateRegistration(20, vmIvRecordGifVisibility);
                    // read ViewDataBinding.safeUnbox(vm.ivRecordGifVisibility.get())
                    vmIvRecordGifVisibilityGet = ViewDataBinding.safeUnbox(vmIvRecordGifVisibility != null ? vmIvRecordGifVisibility.get() : null);
            }
            // isNoMoreData unboxes to false when vm, the field or its value is null.
            if ((dirtyFlags & 0x8600000L) != 0) {
                    ObservableField<Boolean> vmIsNoMoreData = null;
                    if (vm != null) {
                        // read vm.isNoMoreData
                        vmIsNoMoreData = vm.isNoMoreData;
                    }
                    updateRegistration(21, vmIsNoMoreData);
                    // read ViewDataBinding.safeUnbox(vm.isNoMoreData.get())
                    vmIsNoMoreDataGet = ViewDataBinding.safeUnbox(vmIsNoMoreData != null ? vmIsNoMoreData.get() : null);
            }
        }

        // inputVisibility drives two views, so bottomShadow and constraintInput always share one
        // visibility value.
        if ((dirtyFlags & 0x8401000L) != 0) {
            this.bottomShadow.setVisibility(vmInputVisibilityGet);
            this.constraintInput.setVisibility(vmInputVisibilityGet);
        }
        // 0xc000000 is bit 26 (setOnClick) or bit 27. A view-model change alone does not re-attach
        // listeners.
        if ((dirtyFlags & 0xc000000L) != 0) {
            // The same handler object receives clicks from all 22 views, and each call carries the
            // View that was clicked.
            this.btnHoldAndSpeak.setOnClickListener(onClick);
            this.btnShare.setOnClickListener(onClick);
            this.cardView.setOnClickListener(onClick);
            this.constraintShare.setOnClickListener(onClick);
            this.etSendMessage.setOnClickListener(onClick);
            this.ivAddPic.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
            this.ivCancel.setOnClickListener(onClick);
            this.ivDelPic.setOnClickListener(onClick);
            this.ivGptFeedback.setOnClickListener(onClick);
            this.ivQuestionSend.setOnClickListener(onClick);
            this.ivRecord.setOnClickListener(onClick);
            this.ivRefresh.setOnClickListener(onClick);
            this.ivScrollBottom.setOnClickListener(onClick);
            this.ivSend.setOnClickListener(onClick);
            this.ivSortingEntry.setOnClickListener(onClick);
            this.llGetAlbum.setOnClickListener(onClick);
            this.llGetCamera.setOnClickListener(onClick);
            this.txtCancel.setOnClickListener(onClick);
            this.txtCancelShare.setOnClickListener(onClick);
            this.txtSend.setOnClickListener(onClick);
            this.viewRecordWithout.setOnClickListener(onClick);
        }
        // btnHoldAndSpeak and vTwo share holdAndSpeakVisibility.
        if ((dirtyFlags & 0x8400080L) != 0) {
            this.btnHoldAndSpeak.setVisibility(vmHoldAndSpeakVisibilityGet);
            this.vTwo.setVisibility(vmHoldAndSpeakVisibilityGet);
        }
        // The binding is one-way: text flows from vm.etQuestion into etQuestion, but nothing in
        // this class writes typed text back to the field. TextViewBindingAdapter.setText leaves
        // the view alone when the new text equals the current text, which avoids resetting it.
        if ((dirtyFlags & 0x8400008L) != 0) {
            TextViewBindingAdapter.setText(this.etQuestion, vmEtQuestionGet);
        }
        // Text and visibility use separate bits, so a visibility change does not re-set the text.
        if ((dirtyFlags & 0x8400004L) != 0) {
            this.etQuestion.setVisibility(vmEtQuestionVisibilityGet);
        }
        if ((dirtyFlags & 0x8400100L) != 0) {
            this.ivAddPic.setVisibility(vmAddPicVisibilityGet);
        }
        // The field named ivRecordVisibility drives ivQuestionRecord, not ivRecord; ivRecord's
        // image comes from recordOrKeyboard below.
        if ((dirtyFlags & 0x8400400L) != 0) {
            this.ivQuestionRecord.setVisibility(vmIvRecordVisibilityGet);
        }
        // recordOrKeyboard is an int handed to CommonBindingAdapter.setImageRes; with no vm, or a
        // null value, it is 0.
        if ((dirtyFlags & 0x8400020L) != 0) {
            CommonBindingAdapter.setImageRes(this.ivRecord, vmRecordOrKeyboardGet);
        }
        if ((dirtyFlags & 0x8500000L) != 0) {
            this.ivRecordGif.setVisibility(vmIvRecordGifVisibilityGet);
        }
        // ivRefresh's visibility follows vm.deleteVisibility.
        if ((dirtyFlags & 0x8400800L) != 0) {
            this.ivRefresh.setVisibility(vmDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x8408000L) != 0) {
            this.ivRightRecordGif.setVisibility(vmRecordRightGifVisibilityGet);
        }
        if ((dirtyFlags & 0x8402000L) != 0) {
            this.ivSend.setVisibility(vmSendVisibilityGet);
        }
        // layoutGetPicUi and the id-less mboundView8 share getPicVisibility; in the same way,
        // layoutShowPicUi and mboundView9 share showPicVisibility below.
        if ((dirtyFlags & 0x8400002L) != 0) {
            this.layoutGetPicUi.setVisibility(vmGetPicVisibilityGet);
            this.mboundView8.setVisibility(vmGetPicVisibilityGet);
        }
        if ((dirtyFlags & 0x8400200L) != 0) {
            this.layoutShowPicUi.setVisibility(vmShowPicVisibilityGet);
            this.mboundView9.setVisibility(vmShowPicVisibilityGet);
        }
        // Both id-less views, mboundView10 and mboundView23, follow recordVisibility.
        if ((dirtyFlags & 0x8400001L) != 0) {
            this.mboundView10.setVisibility(vmRecordVisibilityGet);
            this.mboundView23.setVisibility(vmRecordVisibilityGet);
        }
        if ((dirtyFlags & 0x8420000L) != 0) {
            this.mboundView15.setVisibility(vmRecordRightVisibilityGet);
        }
        // mboundView16 takes its text from txtRecordTime and its visibility from
        // recordTimeVisibility; either can change without the other being re-applied.
        if ((dirtyFlags & 0x8480000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, vmTxtRecordTimeGet);
        }
        if ((dirtyFlags & 0x8440000L) != 0) {
            this.mboundView16.setVisibility(vmRecordTimeVisibilityGet);
        }
        // mboundView5's visibility follows askQuestionVisibility.
        if ((dirtyFlags & 0x8400010L) != 0) {
            this.mboundView5.setVisibility(vmAskQuestionVisibilityGet);
        }
        // mboundView7 shows askQuestionTotalNum, while txtAskQuestionNum, written last, shows
        // askQuestionNum.
        if ((dirtyFlags & 0x8410000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, vmAskQuestionTotalNumGet);
        }
        // 0xa000000 is bit 25 or bit 27. In a full pass the adapter is applied before the layout
        // manager in the next block.
        if ((dirtyFlags & 0xa000000L) != 0) {
            CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // 0x8800000 is bit 23 or bit 27.
        if ((dirtyFlags & 0x8800000L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // When their bits are set together, the three refreshLayout calls run in this order:
        // no-more-data state first, then refresh status, then the listener.
        if ((dirtyFlags & 0x8600000L) != 0) {
            CommonBindingAdapter.isNoMoreData(this.refreshLayout, vmIsNoMoreDataGet);
        }
        // vmRefreshStatusGetValue stays null when vm, the LiveData or its value is null, and that
        // null is passed to notifyRefreshStatus.
        if ((dirtyFlags & 0x8404000L) != 0) {
            CommonBindingAdapter.notifyRefreshStatus(this.refreshLayout, vmRefreshStatusGetValue);
        }
        // 0x9000000 is bit 24 or bit 27; a null listener is passed on as null.
        if ((dirtyFlags & 0x9000000L) != 0) {
            CommonBindingAdapter.setOnRefreshLoadMoreListener(this.refreshLayout, onRefreshLoadMoreListener);
        }
        // 0x8400040 is bit 6 (askQuestionNum), bit 22 or bit 27, matching the read block for the
        // same field.
        if ((dirtyFlags & 0x8400040L) != 0) {
            TextViewBindingAdapter.setText(this.txtAskQuestionNum, vmAskQuestionNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recordVisibility
        flag 1 (0x2L): vm.getPicVisibility
        flag 2 (0x4L): vm.etQuestionVisibility
        flag 3 (0x8L): vm.etQuestion
        flag 4 (0x10L): vm.askQuestionVisibility
        flag 5 (0x20L): vm.recordOrKeyboard
        flag 6 (0x40L): vm.askQuestionNum
        flag 7 (0x80L): vm.holdAndSpeakVisibility
        flag 8 (0x100L): vm.addPicVisibility
        flag 9 (0x200L): vm.showPicVisibility
        flag 10 (0x400L): vm.ivRecordVisibility
        flag 11 (0x800L): vm.deleteVisibility
        flag 12 (0x1000L): vm.inputVisibility
        flag 13 (0x2000L): vm.sendVisibility
        flag 14 (0x4000L): vm.refreshStatus
        flag 15 (0x8000L): vm.recordRightGifVisibility
        flag 16 (0x10000L): vm.askQuestionTotalNum
        flag 17 (0x20000L): vm.recordRightVisibility
        flag 18 (0x40000L): vm.recordTimeVisibility
        flag 19 (0x80000L): vm.txtRecordTime
        flag 20 (0x100000L): vm.ivRecordGifVisibility
        flag 21 (0x200000L): vm.isNoMoreData
        flag 22 (0x400000L): vm
        flag 23 (0x800000L): layoutManager
        flag 24 (0x1000000L): onRefreshLoadMoreListener
        flag 25 (0x2000000L): adapter
        flag 26 (0x4000000L): onClick
        flag 27 (0x8000000L): null
    flag mapping end*/
}
//@formatter:on
