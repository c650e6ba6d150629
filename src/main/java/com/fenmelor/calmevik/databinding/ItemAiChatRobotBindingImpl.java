/*
 * Binds one robot entry to a row holding an avatar ImageView and two text views, one for style and
 * one for name. setData and setVariable store the entry and set bit 0x1 in mDirtyFlags,
 * invalidateAll sets bit 0x2, and each of them asks for a rebind. executeBindings later takes and
 * clears the bits under the instance lock, and when either bit is set it rewrites all three views
 * in one pass.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiChatRobotBindingImpl extends ItemAiChatRobotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAiChatRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array with the root at 0 and the image and the two text
        // views at 1 to 3, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAiChatRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings writes to every view even if setData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 alone passes the 0x3 test, so no
                // view is skipped.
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
        // 18 is the id setData reports through notifyPropertyChanged; other ids return false and
        // change nothing, and a value of another class fails the cast with ClassCastException.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.network.result.GetStableDiffusionDrawRobotListResult.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetStableDiffusionDrawRobotListResult.DataDTO Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setData racing with this pass
            // sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStyle = null;
        java.lang.String dataAvatarUrl = null;
        com.fenmelor.calmevik.network.result.GetStableDiffusionDrawRobotListResult.DataDTO data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With data null the three locals stay null, and those nulls still reach loadImg
                // and setText.
                if (data != null) {
                    // read data.style
                    dataStyle = data.getStyle();
                    // read data.avatarUrl
                    dataAvatarUrl = data.getAvatarUrl();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.loadImg(this.mboundView1, dataAvatarUrl);
            // Style goes to the AppCompatTextView and name to the plain TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
