/*
 * Renders a HomeListBean into the shop item. The name goes straight into tvName, while pay count,
 * gold count and real price are each formatted through a string resource before reaching their
 * text views. setData and invalidateAll set bits in a dirty mask and request a rebind.
 * executeBindings then reads and clears the mask under the object lock and rewrites all four texts
 * when either bit is set. clPic and ivIcon are located by id, but nothing here writes to them.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ItemHomeShopBindingImpl extends ItemHomeShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_pic, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemHomeShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: 0 root, 1 tvName, 2 tvGold, 3 tvPrice, 4 the pay count text view, 5
        // clPic and 6 ivIcon, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This text view has no public field, so the binding keeps its own reference in order to
        // write the pay count text.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGold.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2, which satisfies the 0x3 test in
                // executeBindings just as the data bit does.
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
        // Id 18 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (18 == variableId) {
            setData((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Uses the same lock that executeBindings uses, so a bean set mid-rebind leaves its
            // bit marked for the following pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under the same id 18 that setVariable routes here, before
        // the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step keeps a concurrent setData from
            // being lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds first the raw pay count from the bean, then the formatted text that replaces it.
        java.lang.String dataPayCount = null;
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean data = mData;
        java.lang.String dataName = null;
        // Stays 0 when the bean is null, so the gold text is still formatted, with zero as its
        // number.
        int dataGoldCount = 0;
        java.lang.String goldCountString = null;
        java.lang.String dataRealPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only the reads are guarded by this null check; the three getString calls after
                // it run either way. A null bean therefore gives formatted texts with null for pay
                // count and price and 0 for gold, while tvName is cleared. Example: a bean with
                // goldCount 5 yields R.string.gold_count formatted with Integer 5.
                if (data != null) {
                    // read data.payCount
                    dataPayCount = data.getPayCount();
                    // read data.name
                    dataName = data.name;
                    // read data.goldCount
                    dataGoldCount = data.goldCount;
                    // read data.getRealPrice()
                    dataRealPrice = data.getRealPrice();
                }


                // read @string/pay_count::payCount
                dataPayCount = this.mboundView4.getResources().getString(R.string.pay_count, dataPayCount);
                // read @string/gold_count::goldCount
                goldCountString = this.tvGold.getResources().getString(R.string.gold_count, Integer.valueOf(dataGoldCount));
                // read @string/pay_price::realPrice
                dataRealPrice = this.tvPrice.getResources().getString(R.string.pay_price, dataRealPrice);
        }
        // The same 0x3 mask as above means a lone setData (0x1) or invalidateAll (0x2) is enough
        // to refresh all four texts.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataPayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGold, goldCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataRealPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
