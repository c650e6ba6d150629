/*
 * Concrete binding that collects the layout's views into one array, passes them to the base
 * constructor, and tracks changed inputs in the long bitmask mDirtyFlags. setVm, setData and
 * changes to the observed vm.isShopCollected each set a bit and request a rebind. executeBindings
 * takes and clears the mask under a lock, then recomputes only the affected group. The collection
 * state drives ivGoCollection's selected state and mboundView4's text; data drives the price and
 * gold-count texts. The constructor ends with invalidateAll, so the first pass binds every
 * expression.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;

public class ActivityShopCommoditysBindingImpl extends ActivityShopCommoditysBinding {

    /**
     * The layout has no include tags, so mapBindings is given null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to array slots 5 through 22. Slots 0 to 4 hold the root and the four views
     * with binding expressions, which mapBindings locates by tag rather than by ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_pic, 5);
        sViewsWithIds.put(R.id.banner_commodity, 6);
        sViewsWithIds.put(R.id.tv_pic_num, 7);
        sViewsWithIds.put(R.id.cl_detail, 8);
        sViewsWithIds.put(R.id.iv_main, 9);
        sViewsWithIds.put(R.id.tv_choose, 10);
        sViewsWithIds.put(R.id.tag_group_shop, 11);
        sViewsWithIds.put(R.id.tv_price_k, 12);
        sViewsWithIds.put(R.id.tv_commodity_name, 13);
        sViewsWithIds.put(R.id.tv_color_k, 14);
        sViewsWithIds.put(R.id.ll_commodity_details, 15);
        sViewsWithIds.put(R.id.ll_buy, 16);
        sViewsWithIds.put(R.id.ll_costumer, 17);
        sViewsWithIds.put(R.id.iv_customer, 18);
        sViewsWithIds.put(R.id.tv_customer, 19);
        sViewsWithIds.put(R.id.ll_collection, 20);
        sViewsWithIds.put(R.id.btn_buy, 21);
        sViewsWithIds.put(R.id.iv_back, 22);
    }
    /**
     * Root ConstraintLayout at slot 0; it is kept only so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView at slot 4 that shows the collected or un-collected label; it has no public field in
     * the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityShopCommoditysBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, indices 0 to 22, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityShopCommoditysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable, vm.isShopCollected, registered as
        // field 0. Slot indices must line up with the base constructor's parameter order, e.g.
        // bindings[1] is tvPrice and bindings[2] is tvIntegrals.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (com.donkingliang.labels.LabelsView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find slots 0 to 4, so they no longer hold
        // lookup markers.
        this.ivGoCollection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvIntegrals.setTag(null);
        this.tvPrice.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both test masks, 0xb and 0xc. A full invalidate therefore
                // recomputes the collection state and the data texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 63 and 18 are the same ones passed to notifyPropertyChanged in setVm and
        // setData; any other id leaves the binding untouched and returns false.
        if (63 == variableId) {
            // The cast throws ClassCastException if the value for this id is of another type.
            setVm((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel) variable);
        }
        else if (18 == variableId) {
            setData((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new view model causes isShopCollected to be re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setData(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, so new data recomputes the price and gold texts but
            // leaves the collection state alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableField registered by updateRegistration(0, ...) in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShopCollected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShopCollected(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShopCollected, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel vm = mVm;
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.HomeListBean data = mData;
        java.lang.String vmIsShopCollectedAndroidStringShopCollectedAndroidStringShopUnCollected = null;
        java.lang.String dataRealPriceTvPriceResourcesGetStringRPayPriceDataBooleangoldCount = null;
        java.lang.String dataGoldCounttvIntegralsResourcesGetStringRStringGoldCountDataGoldCount = null;
        boolean vmIsShopCollectedBooleanffalsefalseTruefalse = false;
        boolean androidboolianboolTruetrueFalse = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsShopCollected = null;
        java.lang.Boolean vmIsShopCollectedgetfalse = null;
        java.lang.String dataRealPrice = null;
        int dataGoldCount = 0;

        // 0xb is 0x8 plus 0x2 plus 0x1: a full invalidate, a new view model, or a change in
        // isShopCollected.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.isShopCollected
                    vmIsShopCollected = vm.isShopCollected;
                }
                // Registration runs even when the field is null, so a field from a previous view
                // model stops being observed.
                updateRegistration(0, vmIsShopCollected);


                if (vmIsShopCollected != null) {
                    // read vm.isShopCollected.get()
                    vmIsShopCollectedgetfalse = vmIsShopCollected.get();
                }


                // read true.equals(vm.isShopCollected.get())
                vmIsShopCollectedBooleanffalsefalseTruefalse = (androidx.databinding.ViewDataBinding.safeUnbox(vmIsShopCollectedgetfalse)) == (true);
                androidboolianboolTruetrueFalse = vmIsShopCollectedBooleanffalsefalseTruefalse;
            if((dirtyFlags & 0xbL) != 0) {
                if(androidboolianboolTruetrueFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read vm.isShopCollected ? R.string.shop_collected : R.string.shop_un_collected
                vmIsShopCollectedAndroidStringShopCollectedAndroidStringShopUnCollected = ((androidboolianboolTruetrueFalse) ? (mboundView4.getResources().getString(R.string.shop_collected)) : (mboundView4.getResources().getString(R.string.shop_un_collected)));
        }
        // 0xc is 0x8 plus 0x4: a full invalidate or new data.
        if ((dirtyFlags & 0xcL) != 0) {



                // With data null, the price stays null and goldCount stays 0, yet both format
                // strings are still built from those values.
                if (data != null) {
                    // read data.realPrice
                    dataRealPrice = data.getRealPrice();
                    // read data.goldCount
                    dataGoldCount = data.goldCount;
                }


                // read tvPrice.getResources().getString(R.string.pay_price, data.realPrice)
                dataRealPriceTvPriceResourcesGetStringRPayPriceDataBooleangoldCount = tvPrice.getResources().getString(R.string.pay_price, dataRealPrice);
                // read tvIntegrals.getResources().getString(R.string.gold_count, data.goldCount)
                dataGoldCounttvIntegralsResourcesGetStringRStringGoldCountDataGoldCount = tvIntegrals.getResources().getString(R.string.gold_count, dataGoldCount);
        }
        // Views are touched only when their group is dirty, using the values computed above in the
        // same pass.
        if ((dirtyFlags & 0xbL) != 0) {

            // The computed collected flag is handed to a project adapter for ivGoCollection.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivGoCollection, vmIsShopCollectedBooleanffalsefalseTruefalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmIsShopCollectedAndroidStringShopCollectedAndroidStringShopUnCollected);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both texts are written together because both derive from the same data object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegrals, dataGoldCounttvIntegralsResourcesGetStringRStringGoldCountDataGoldCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataRealPriceTvPriceResourcesGetStringRPayPriceDataBooleangoldCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isShopCollected
        flag 1 (0x2L): vm
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.isShopCollected ? R.string.shop_collected : R.string.shop_un_collected
        flag 5 (0x20L): vm.isShopCollected ? R.string.shop_collected : R.string.shop_un_collected
    flag mapping end*/
}
