/*
 * Binds the AI recommendation officer screen's views to an adapter, a layout manager and a click
 * handler, and delays the actual view updates until a rebind runs. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock, and requests a rebind. executeBindings then
 * takes a snapshot of the flags, clears them, and pushes only the changed values onto the views.
 * invalidateAll sets the bit that every group in executeBindings tests, so the first pass applies
 * every value. Views are found through the slot indexes shared by sViewsWithIds and the
 * constructor's bindings array.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

public class ActivityAiRecommendationOfficerBindingImpl extends ActivityAiRecommendationOfficerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views that get no values to slots 5 to 10 of the bindings array;
        // slots 0 to 4 hold the root and the views that receive the adapter, layout manager or
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.txt_withdraw_money, 8);
        sViewsWithIds.put(R.id.txt_withdraw_title, 9);
        sViewsWithIds.put(R.id.txt_recommend_title, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAiRecommendationOfficerBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root view tree and fills an array of 11 slots, one for each index
        // 0 to 10 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAiRecommendationOfficerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange never fires; each
        // cast must match the view type at that slot of the layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Tags on the bound views are cleared after mapping. setRootTag then links the root back
        // to this binding, and invalidateAll runs last so the first pass sees every group as
        // dirty.
        this.btnShare.setTag(null);
        this.btnWithdraw.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x10 alone is enough: every mask tested
                // in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and executeBindings use to
            // change them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not listed here leaves variableSet false, so the caller can tell that the
        // variable does not belong to this layout.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.chat.view_model.AiRecommendationOfficerViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.chad.library.adapter.base.BaseQuickAdapter) variable);
        }
        else if (28 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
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
    public void setVm(@Nullable com.fenmelor.calmevik.ui.chat.view_model.AiRecommendationOfficerViewModel Vm) {
        // Stores the reference only; unlike the other setters it sets no dirty bit and requests no
        // rebind.
        this.mVm = Vm;
    }
    @Override
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Marks the adapter group dirty; the RecyclerView itself is changed later, in
            // executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // sets a fresh bit and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // Mask 0x18 covers onClick (0x8) and the full-refresh bit (0x10). For example, after
        // setOnClick alone dirtyFlags is 0x8, and 0x8 & 0x18 is nonzero, so all three views get
        // the same listener, which must tell them apart by view.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnShare.setOnClickListener(onClick);
            this.btnWithdraw.setOnClickListener(onClick);
            this.ivBack.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The adapter is handed over through CommonBindingAdapter.adapter rather than being
            // set on the RecyclerView directly.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 covers layoutManager (0x4) and the full-refresh bit, so a null layout
            // manager is also passed through as set.
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so no field change ever causes a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
