/*
 * Connects the role-calling layout to its click handler. The constructor maps eight views into
 * slots, passes seven to the parent class, clears the tags of the tagged ones and forces a full
 * first rebind. setOnClick sets bit 0x1 and schedules a rebind. executeBindings then places the
 * same handler on the back, close, state and wave views, so the handler must tell them apart by
 * the view it receives. The background, room name and audio wave views are only exposed as
 * references.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class FragmentRoleCallingBindingImpl extends FragmentRoleCallingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views carry ids but no binding expressions, so they take slots 5 to 7, after
        // the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.tv_room_name, 6);
        sViewsWithIds.put(R.id.my_audio_wave_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): rebind all
    flag mapping end*/

    public FragmentRoleCallingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the ConstraintLayout root, 1 to 4 are the tagged views and 5 to 7 are
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRoleCallingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: ivBg comes
        // from slot 5, ivClose from slot 4 and waveView from slot 2. Moving a tag in the layout
        // means editing these indices.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.calmevik.galaxy.ui.aichat.ListenWaveView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Only views found by tag have their tag cleared; ivBg, tvRoomName and myAudioWaveView
        // were found by id.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvState.setTag(null);
        this.waveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the onClick variable. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (38 == variableId) {
            setOnClick((com.calmevik.common.base.OnClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.calmevik.common.base.OnClickEvent OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmevik.common.base.OnClickEvent onClick = mOnClick;
        // Mask 0x3 covers the onClick bit and rebind-all, so the first pass and each new handler
        // both reach this block. The background, room name and audio wave views never get this
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(onClick);
            this.ivClose.setOnClickListener(onClick);
            this.tvState.setOnClickListener(onClick);
            this.waveView.setOnClickListener(onClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
