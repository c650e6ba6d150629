/*
 * Concrete binding for activity_ai_master that finds its views once and then pushes three
 * variables onto them. The constructor maps the view tree into a 23-slot array and casts each slot
 * into the parent's fields. Slots 0 to 4 are found by tag and slots 5 to 22 by the id table. Each
 * setter stores its value, sets one bit in mDirtyFlags under a lock and requests a rebind;
 * executeBindings later takes and clears the bits and updates only the views whose bits are set.
 * Only onClick, adapter and layoutManager reach views; the other fields are lookups only.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityAiMasterBindingImpl extends ActivityAiMasterBinding  {

    /**
     * No included layouts are used, so null is passed wherever includes are expected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 have no entry here;
        // they are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_avatar, 5);
        sViewsWithIds.put(R.id.txt_name, 6);
        sViewsWithIds.put(R.id.txt_rank, 7);
        sViewsWithIds.put(R.id.txt_code, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.txt_withdraw_tip, 10);
        sViewsWithIds.put(R.id.txt_balance, 11);
        sViewsWithIds.put(R.id.txt_invite, 12);
        sViewsWithIds.put(R.id.txt_benefit, 13);
        sViewsWithIds.put(R.id.txt_event_description, 14);
        sViewsWithIds.put(R.id.txt_recommend_fans_benefit, 15);
        sViewsWithIds.put(R.id.txt_fans_benefit, 16);
        sViewsWithIds.put(R.id.txt_fans_people, 17);
        sViewsWithIds.put(R.id.txt_fans_num, 18);
        sViewsWithIds.put(R.id.iv_dou_yin, 19);
        sViewsWithIds.put(R.id.txt_dou_yin_num, 20);
        sViewsWithIds.put(R.id.iv_xiao_hong_shu, 21);
        sViewsWithIds.put(R.id.txt_xiao_hong_shu_num, 22);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAiMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, one more than the highest slot index, 22, used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAiMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange returning false. Slots follow
        // the parent constructor's parameter order; for example btnLogout is slot 4 and
        // btnWithdraw is slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            );
        // The tags used to locate the slot 0 to 4 views are cleared once the views are found.
        this.btnLogout.setTag(null);
        this.btnWithdraw.setTag(null);
        this.llToolbar.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // return it.
        setRootTag(root);
        // Forces a first full pass so every bound view gets its values even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the single
                // invalidate bit 0x8, and every mask in executeBindings includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell that the variable does not belong to this
        // layout.
        if (28 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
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

    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // 0x1 is the layoutManager bit that the 0x9 mask in executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property callbacks; requestRebind schedules
        // executeBindings instead of applying the value immediately.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.chad.library.adapter.base.BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter running during the pass
        // sets its bit for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = mAdapter;
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;

        // 0xc is onClick (0x4) plus invalidate (0x8). After setAdapter alone the flags are 0x2,
        // and 0x2 & 0xc is 0, so the click listeners stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            // OnClickEvent is passed where a View.OnClickListener is expected, so one instance
            // receives the clicks from all three views.
            this.btnLogout.setOnClickListener(onClick);
            this.btnWithdraw.setOnClickListener(onClick);
            this.llToolbar.setOnClickListener(onClick);
        }
        // 0xa is adapter (0x2) plus invalidate. With flags 0x2 from setAdapter, 0x2 & 0xa is 0x2,
        // so only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {
                com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.adapter(this.recyclerView, adapter);
        }
        // 0x9 is layoutManager (0x1) plus invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutManager
        flag 1 (0x2L): adapter
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
