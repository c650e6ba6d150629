/*
 * Binds one membership package entry and an alpha value to a row of five views under a
 * LinearLayoutCompat root. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings reads and clears those bits under a lock, then refreshes only the view
 * groups whose bits are set: the data bit drives the selection state, the prices and the two
 * texts, and the alpha bit drives the opacity of the constraint layout. The constructor ends with
 * invalidateAll, so the first pass refreshes both groups.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAiChatPictureVipBindingImpl extends ItemAiChatPictureVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemAiChatPictureVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from root: index 0 is the root layout and indexes 1 to 5
        // go to the superclass in the order listed below; null sIncludes and sViewsWithIds mean no
        // included layouts and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAiChatPictureVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.calmevik.common.widget.ObliqueLineTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each mapped view's tag is reset to null, and setRootTag then links the root view to this
        // binding.
        this.constraint.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCrossedPrice.setTag(null);
        this.txtPlusNum.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // This runs last, after every view field has been assigned, so the first rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 instead of OR-ing it in, and 0x4 is in both check masks (0x5
                // and 0x6), so the next pass refreshes the data views and the alpha even though
                // neither setter ran.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is data and 10 is alpha. Any other id returns false and changes nothing.
        if (18 == variableId) {
            // A variable of the wrong type makes these casts throw ClassCastException.
            setData((com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO) variable);
        }
        else if (10 == variableId) {
            setAlpha((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO Data) {
        // The value is stored before flag 0x1 is set, so the pass that sees the flag reads the new
        // mData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with the same id, 18, that setVariable maps to data.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAlpha(@Nullable java.lang.Float Alpha) {
        // Same pattern as setData, with flag 0x2 and property id 10.
        this.mAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a setter called during this pass
            // sets fresh bits for a later pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO data = mData;
        java.lang.Float alpha = mAlpha;
        int dataCrossedPrice = 0;
        boolean dataSelected = false;
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        int dataPrice = 0;
        float alphaJavaLangFloatSafeUnbox = 0.0f;

        // Mask 0x5 is the data bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.crossedPrice
                    dataCrossedPrice = data.getCrossedPrice();
                    // read data.selected
                    dataSelected = data.isSelected();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                    // read data.price
                    dataPrice = data.getPrice();
                } else {

                    // With null data, both prices keep their initial value of 0, so setTextPrice
                    // still receives 0 for each price.
                    dataSelected = false;
                    dataDescription = null;
                    dataName = null;
                }
        }
        // Mask 0x6 is the alpha bit or the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(alpha)
                alphaJavaLangFloatSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(alpha);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.constraint, dataSelected);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtCrossedPrice, dataSelected);
            com.fenmelor.calmevik.adapter.binding_adapter.DifferentBindingAdapter.setTextPrice(this.txtCrossedPrice, dataCrossedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlusNum, dataDescription);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtPrice, dataSelected);
            com.fenmelor.calmevik.adapter.binding_adapter.DifferentBindingAdapter.setTextPrice(this.txtPrice, dataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                constraint.setAlpha(alphaJavaLangFloatSafeUnbox);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): alpha
        flag 2 (0x4L): null
    flag mapping end*/
}
