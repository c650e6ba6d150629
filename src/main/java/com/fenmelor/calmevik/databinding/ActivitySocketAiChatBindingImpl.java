/*
 * Connects the AI chat layout's views to a click handler. setOnClick stores the handler, sets
 * dirty bit 0x2 and asks for a rebind, and executeBindings then puts the handler on five views. No
 * LiveData is observed, so onFieldChange never reports a change, and setVm only stores the view
 * model because no binding step reads it. invalidateAll sets bit 0x4, which the rebind mask 0x6
 * also covers, so the first pass after construction wires the listeners.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivitySocketAiChatBindingImpl extends ActivitySocketAiChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 6–9 are views found by id and kept only as fields; indices 1–5 are the views
        // that receive listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video, 6);
        sViewsWithIds.put(R.id.rounded_texture_view, 7);
        sViewsWithIds.put(R.id.iv_pic, 8);
        sViewsWithIds.put(R.id.wave_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySocketAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 binding slots: the root at 0, the five listener views at 1–5 and the id-mapped views
        // at 6–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySocketAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because this layout observes no LiveData.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.calmevik.galaxy.ui.vincent_diagram.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.calmevik.galaxy.ui.aichat.ListenWaveView) bindings[9]
            );
        // Clears the lookup tags on the views bound by index.
        this.ivClose.setTag(null);
        this.ivRecord.setTag(null);
        this.ivRobotSetting.setTag(null);
        this.ivSpeaker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 routes to setVm and 38 to setOnClick; any other id returns false.
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.newui.socketAI.AIChatVM) variable);
        }
        else if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.newui.socketAI.AIChatVM Vm) {
        // Only stored for getVm: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the vm.
        this.mVm = Vm;
    }
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 is one half of the 0x6 mask that rewires the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so there is no slot to report on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setOnClick during the pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;

        // 0x6 covers a new handler (0x2) and a full invalidation (0x4). A null handler removes the
        // listeners from all five views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivClose.setOnClickListener(onClick);
            this.ivRecord.setOnClickListener(onClick);
            this.ivRobotSetting.setOnClickListener(onClick);
            this.ivSpeaker.setOnClickListener(onClick);
            this.tvState.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
