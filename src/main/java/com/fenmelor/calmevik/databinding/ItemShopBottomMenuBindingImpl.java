/*
 * Concrete binding for item_shop_bottom_menu that pushes a TopMenuBean's icon url, description and
 * isBlind flag into the views. setData and invalidateAll set bits in mDirtyFlags and call
 * requestRebind. The library later runs executeBindings, which swaps the flags to zero under the
 * lock and updates the views only if bit 0x1 or 0x2 was set. isBlind decides the buy-now image: 1
 * shows it, and any other value hides it with GONE.
 */
package com.fenmelor.calmevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.TopMenuBean;
import com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter;

public class ItemShopBottomMenuBindingImpl extends ItemShopBottomMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemShopBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so mapBindings fills the 4 slots from the views' binding tags
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Clearing each bound view's tag and then setting the root tag leaves this binding stored
        // on the root for later lookup.
        this.ivBuyNow.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit, and this call narrows them to 0x2
        // and queues the first bind.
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
        // Only variable id 18 is handled. Any other id returns false, so the caller knows the
        // value was not applied.
        if (18 == variableId) {
            setData((TopMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable TopMenuBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a change made while
            // bindings run is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing the flags in one locked step means a later setData starts a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopMenuBean data = mData;
        String dataIconUrl = null;
        int dataIsBlind = 0;
        int dataIsBlindInt1ViewVISIBLEViewGONE = 0;
        String dataDes = null;
        boolean dataIsBlindInt1Int = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.iconUrl
                    dataIconUrl = data.iconUrl;
                    // read data.isBlind
                    dataIsBlind = data.isBlind;
                    // read data.des
                    dataDes = data.des;
                }


                // read data.isBlind == 1
                dataIsBlindInt1Int = (dataIsBlind) == (1);
            // Worked case: data with isBlind 1 sets 0x8 and yields VISIBLE. Null data leaves
            // dataIsBlind at 0, sets 0x4 and yields GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsBlindInt1Int) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (data.isBlind == 1) ? (View.VISIBLE) : (View.GONE)
                dataIsBlindInt1ViewVISIBLEViewGONE = (dataIsBlindInt1Int) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBuyNow.setVisibility(dataIsBlindInt1ViewVISIBLEViewGONE);
            // With null data these calls still run, passing a null url to loadImg and null text to
            // setText.
            CommonBindingAdapter.loadImg(this.ivIcon, dataIconUrl);
            TextViewBindingAdapter.setText(this.tv1, dataDes);
        }
    }
    // bit 0 (0x1L): data changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
