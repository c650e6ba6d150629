/*
 * Binds one subscription package to its row. A package DataDTO supplies the name, description,
 * price, crossed price and selected state, and a separate Float alpha fades the inner constraint
 * layout. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and rewrites only the views whose bit group
 * changed. The constructor runs mapBindings before anything else, so the view fields exist when
 * invalidateAll schedules the first full pass.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemAiChatSubscriptionCenterVipBindingImpl extends ItemAiChatSubscriptionCenterVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card, flash-sale image and divider have IDs but no bound expression. They take slots
        // 7 to 9, after the seven tagged views in slots 0 to 6, which is why the array below has
        // 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.iv_flash_sale, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemAiChatSubscriptionCenterVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 10-slot array. The private
        // constructor then casts every slot to its view type, so a layout whose views differ in
        // type fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAiChatSubscriptionCenterVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.calmevik.common.widget.ObliqueLineTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Clearing each tag removes the layout marker that mapBindings read to place the view in
        // its slot.
        this.constraint.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCrossedPrice.setTag(null);
        this.txtPlusNum.setTag(null);
        this.txtPrice.setTag(null);
        this.txtQuestionNum.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Sets only the all bit 0x4, replacing the field's all-ones start value. The first
        // executeBindings therefore fills both the data views and the alpha.
        invalidateAll();
    }

    /**
     * Assigning instead of OR-ing is enough, because 0x4 alone matches both masks, 0x5 and 0x6, in
     * executeBindings.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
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
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAlpha(@Nullable java.lang.Float Alpha) {
        this.mAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A setter called during this pass then
        // sets fresh bits and requests another pass, instead of its change being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult.DataDTO data = mData;
        java.lang.Float alpha = mAlpha;
        int dataCrossedPrice = 0;
        int dataPrice = 0;
        boolean dataIsSelected = false;
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        float androidxDatabindingViewDataBindingSafeUnboxAlpha = 0f;

        // Mask 0x5 selects the data bit or the all bit. Example: after only setData, dirtyFlags is
        // 0x1. Since 0x1 & 0x5 = 0x1, the data views update, while 0x1 & 0x6 = 0 skips the alpha.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data the locals keep their defaults: both prices are passed as 0, the
                // texts become null and every selectable view is set unselected.
                if (data != null) {
                    // read data.crossedPrice
                    dataCrossedPrice = data.getCrossedPrice();
                    // read data.isSelected
                    dataIsSelected = data.isSelected();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                    // read data.price
                    dataPrice = data.getPrice();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(alpha)
                androidxDatabindingViewDataBindingSafeUnboxAlpha = androidx.databinding.ViewDataBinding.safeUnbox(alpha);
        }
        // Selection goes to the container and to three of the texts together, so their selected
        // styling follows the package's isSelected flag as one unit.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.constraint, dataIsSelected);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtCrossedPrice, dataIsSelected);
            // Prices are passed as ints to setTextPrice rather than to setText, so the adapter
            // builds the displayed text from the number.
            com.fenmelor.calmevik.adapter.binding_adapter.DifferentBindingAdapter.setTextPrice(this.txtCrossedPrice, dataCrossedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlusNum, dataDescription);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtPrice, dataIsSelected);
            com.fenmelor.calmevik.adapter.binding_adapter.DifferentBindingAdapter.setTextPrice(this.txtPrice, dataPrice);
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.txtQuestionNum, dataIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtQuestionNum, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, dataName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.constraint.setAlpha(androidxDatabindingViewDataBindingSafeUnboxAlpha);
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
