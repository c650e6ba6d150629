/*
 * Builds and refreshes the order-confirmation screen from a ShopStoreViewModel and one shared
 * click listener. The constructor gathers 35 views into a bindings array: slots 0–17 come from
 * tagged views and slots 18–34 from the view ids listed in sViewsWithIds. It hands those views to
 * the base class and then invalidates everything. The shared state is the bitmask mDirtyFlags,
 * where bits 0x1–0x10 mark the five watched view-model fields, 0x20 a new view model, 0x40 a new
 * listener and 0x80 a full refresh. Setters and onFieldChange raise bits and request a rebind, and
 * executeBindings later takes the bits, reads only the affected fields, re-registers observers and
 * writes the results to the views.
 */
package com.fenmelor.calmevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;

public class ActivityShopOrderConfirmationBindingImpl extends ActivityShopOrderConfirmationBinding {

    /**
     * No included sub-layouts are bound, so nothing is passed for them when mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its fixed slot in the bindings array; mapBindings places each
     * found view at that index, and the casts in the private constructor depend on these indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.iv_add, 19);
        sViewsWithIds.put(R.id.tv_add_adress, 20);
        sViewsWithIds.put(R.id.iv_next_add, 21);
        sViewsWithIds.put(R.id.iv_next, 22);
        sViewsWithIds.put(R.id.card_shop, 23);
        sViewsWithIds.put(R.id.tv_shop_name, 24);
        sViewsWithIds.put(R.id.ll_include_orders, 25);
        sViewsWithIds.put(R.id.card_detail, 26);
        sViewsWithIds.put(R.id.tv_detail_name, 27);
        sViewsWithIds.put(R.id.tv_jz, 28);
        sViewsWithIds.put(R.id.tv_kd_name, 29);
        sViewsWithIds.put(R.id.tv_ly_name, 30);
        sViewsWithIds.put(R.id.ll_submit, 31);
        sViewsWithIds.put(R.id.tv_sum, 32);
        sViewsWithIds.put(R.id.tv_sum_1, 33);
        sViewsWithIds.put(R.id.tv_price_discount, 34);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once with 35 slots, indices 0 to 34, which covers every index
     * used by the casts below.
     */
    public ActivityShopOrderConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityShopOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and must match the five slots 0–4 that onFieldChange
        // handles and that executeBindings registers.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.calmevik.common.widget.TitleBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            );
        // Tagged views had their layout tags used by mapBindings to place them in the array; the
        // tags are cleared once the views are mapped.
        this.btnSave.setTag(null);
        this.cardAddr.setTag(null);
        this.cardAddrAdd.setTag(null);
        this.edtLyNameV.setTag(null);
        this.ivJzCheck.setTag(null);
        this.ivRemarkNext.setTag(null);
        this.ivYhqNext.setTag(null);
        this.llAddress.setTag(null);
        this.llJz.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressDetail.setTag(null);
        this.tvDetailNameV.setTag(null);
        this.tvJzCount.setTag(null);
        this.tvKdNameV.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSumPrice.setTag(null);
        // Links this binding to the root view so later lookups from that view find this instance.
        setRootTag(root);
        // Schedules the first full pass so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask tested in executeBindings (0xbf, 0xa1, 0xa2,
                // 0xa4, 0xa8, 0xb0, 0xc0), so this single bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit counts as pending, including bits raised by field changes that have not
        // been bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 63 and 38 are the binding ids for vm and onClick; any other id returns false so
     * callers can tell that this layout lacks that variable, and a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63: vm, 38: onClick
        if (63 == variableId) {
            setVm((com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel) variable);
        }
        else if (38 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is raised, so a pass that sees 0x20 also sees the new
     * model. notifyPropertyChanged(63) tells anyone observing this binding's vm property about the
     * change.
     */
    public void setVm(@Nullable com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Raises 0x40, which only the 0xc0 block tests, so a new listener re-attaches click handlers
     * without re-reading any view-model data.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and each
     * slot maps to one bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10. Returning true makes the base
     * class schedule a rebind, and an unknown slot returns false so nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAddressBean((androidx.databinding.ObservableField<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.AddressBean>) object, fieldId);
            case 1 :
                return onChangeVmSumPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIntegralsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmExpressFee((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeVmUserIntegralMapData((androidx.lifecycle.MutableLiveData<com.fenmelor.calmevik.network.result.UserIntegralMapResult.DataDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAddressBean(androidx.databinding.ObservableField<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.AddressBean> VmAddressBean, int fieldId) {
        // Only fieldId 0, a change of the whole value, raises the bit; other property ids from the
        // same object are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSumPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmSumPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIntegralsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIntegralsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExpressFee(androidx.lifecycle.MutableLiveData<java.lang.Float> VmExpressFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserIntegralMapData(androidx.lifecycle.MutableLiveData<com.fenmelor.calmevik.network.result.UserIntegralMapResult.DataDTO> VmUserIntegralMapData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // raises fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmUserIntegralMapDataGetIntegral = null;
        int vmAddressBeanVisible = 0;
        java.lang.Float vmExpressFeeGet = null;
        int vmAddressBeanVisibleRoot = 0;
        java.lang.String vmSumPriceGet = null;
        java.lang.String vmAddressBeanCity = null;
        java.lang.String vmAddressBeanAddress = null;
        java.lang.String vmAddressBeanPhone = null;
        java.lang.String vmAddressBeanName = null;
        androidx.lifecycle.MutableLiveData<com.fenmelor.calmevik.network.result.UserIntegralMapResult.DataDTO> vmUserIntegralMapData = null;
        java.lang.String tvJzCountIntegralCount = null;
        // The view model and listener are copied to locals once so the whole pass reads a single,
        // consistent pair.
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmExpressFee = null;
        androidx.databinding.ObservableField<com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.AddressBean> vmAddressBean = null;
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.AddressBean vmAddressBeanGet = null;
        boolean vmAddressBeanGetNull = false;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Boolean vmIntegralsCheckedGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIntegralsChecked = null;
        com.fenmelor.calmevik.network.result.UserIntegralMapResult.DataDTO vmUserIntegralMapDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSumPrice = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIntegralsCheckedGet = false;
        float androidxDatabindingViewDataBindingSafeUnboxVmExpressFeeGet = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmExpressFeeGetJavaLangFloatParseFloat0F = false;
        java.lang.String tvDetailNameVText = null;

        // 0xbf is every low bit except 0x40, so a change to the listener alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is 0x80|0x20|0x1: a full refresh, a new view model, or a change of the
            // addressBean field.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.addressBean
                        vmAddressBean = vm.addressBean;
                    }
                    // Re-registering slot 0 with the current field, or with nothing when vm is
                    // null, moves the observer to the current model's field, so a replaced model's
                    // field no longer triggers rebinds.
                    updateRegistration(0, vmAddressBean);


                    if (vmAddressBean != null) {
                        // read vm.addressBean.get()
                        vmAddressBeanGet = vmAddressBean.get();
                    }


                    // read vm.addressBean.get() == null
                    vmAddressBeanGetNull = (vmAddressBeanGet) == (null);
                    // These bits exist only in the local copy for this pass. In the non-null case,
                    // 0x200, 0x800, 0x80000 and 0x200000 let the later blocks read phone, address,
                    // name and city only when a bean exists.
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(vmAddressBeanGetNull) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // read vm.addressBean.get() == null ? View.VISIBLE : View.GONE
                    vmAddressBeanVisibleRoot = ((vmAddressBeanGetNull) ? (0) : (8));
                    // read vm.addressBean.get() == null ? View.GONE : View.VISIBLE
                    vmAddressBeanVisible = ((vmAddressBeanGetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.sumPrice
                        vmSumPrice = vm.sumPrice;
                    }
                    // LiveData changes reach onFieldChange only while the binding has a lifecycle
                    // owner; without one, values are read here but later updates are not observed.
                    updateLiveDataRegistration(1, vmSumPrice);


                    if (vmSumPrice != null) {
                        // read vm.sumPrice.getValue()
                        vmSumPriceGet = vmSumPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.integralsChecked
                        vmIntegralsChecked = vm.integralsChecked;
                    }
                    updateLiveDataRegistration(2, vmIntegralsChecked);


                    if (vmIntegralsChecked != null) {
                        // read vm.integralsChecked.getValue()
                        vmIntegralsCheckedGet = vmIntegralsChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.integralsChecked.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIntegralsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIntegralsCheckedGet);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.getExpressFee()
                        vmExpressFee = vm.getExpressFee();
                    }
                    updateLiveDataRegistration(3, vmExpressFee);


                    if (vmExpressFee != null) {
                        // read vm.getExpressFee().getValue()
                        vmExpressFeeGet = vmExpressFee.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getExpressFee().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmExpressFeeGet = androidx.databinding.ViewDataBinding.safeUnbox(vmExpressFeeGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getExpressFee().getValue()) != 0.0f
                    androidxDatabindingViewDataBindingSafeUnboxVmExpressFeeGetJavaLangFloatParseFloat0F = (androidxDatabindingViewDataBindingSafeUnboxVmExpressFeeGet) != (0.0f);
                    if((dirtyFlags & 0xa8L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxVmExpressFeeGetJavaLangFloatParseFloat0F) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.getUserIntegralMapData()
                        vmUserIntegralMapData = vm.getUserIntegralMapData();
                    }
                    // Slot 4 follows the current user-points LiveData, so a new DataDTO value
                    // raises 0x10 and reformats the count text.
                    updateLiveDataRegistration(4, vmUserIntegralMapData);


                    if (vmUserIntegralMapData != null) {
                        // read vm.getUserIntegralMapData().getValue()
                        vmUserIntegralMapDataGet = vmUserIntegralMapData.getValue();
                    }


                    // When the data or its integral is null, null is passed to the integral_count
                    // format as the argument.
                    if (vmUserIntegralMapDataGet != null) {
                        // read vm.getUserIntegralMapData().getValue().getIntegral()
                        vmUserIntegralMapDataGetIntegral = vmUserIntegralMapDataGet.getIntegral();
                    }


                    // read @string/integral_count with vm.getUserIntegralMapData().getValue().getIntegral()
                    tvJzCountIntegralCount = tvJzCount.getResources().getString(com.fenmelor.calmevik.R.string.integral_count, vmUserIntegralMapDataGetIntegral);
            }
        }
        // 0x2000 can only be set earlier in this same pass, so the price text is formatted only
        // when the fee block ran and found a non-zero fee.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read @string/price with vm.getExpressFee().getValue()
                tvDetailNameVText = tvDetailNameV.getResources().getString(com.fenmelor.calmevik.R.string.price, vmExpressFeeGet);
        }
        // The bit already implies a non-null bean; the null check guards the read again.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (vmAddressBeanGet != null) {
                    // read vm.addressBean.get().city
                    vmAddressBeanCity = vmAddressBeanGet.city;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (vmAddressBeanGet != null) {
                    // read vm.addressBean.get().address
                    vmAddressBeanAddress = vmAddressBeanGet.address;
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (vmAddressBeanGet != null) {
                    // read vm.addressBean.get().phone
                    vmAddressBeanPhone = vmAddressBeanGet.phone;
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                if (vmAddressBeanGet != null) {
                    // read vm.addressBean.get().name
                    vmAddressBeanName = vmAddressBeanGet.name;
                }
        }
        // A missing bean turns all four address texts into "", so the views are cleared instead of
        // keeping values from an earlier address.
        if ((dirtyFlags & 0xa1L) != 0) {
                // read vm.addressBean.get() == null ? "" : vm.addressBean.get().phone
                vmAddressBeanPhone = ((vmAddressBeanGetNull) ? ("") : (vmAddressBeanPhone));
                // read vm.addressBean.get() == null ? "" : vm.addressBean.get().address
                vmAddressBeanAddress = ((vmAddressBeanGetNull) ? ("") : (vmAddressBeanAddress));
                // read vm.addressBean.get() == null ? "" : vm.addressBean.get().name
                vmAddressBeanName = ((vmAddressBeanGetNull) ? ("") : (vmAddressBeanName));
                // read vm.addressBean.get() == null ? "" : vm.addressBean.get().city
                vmAddressBeanCity = ((vmAddressBeanGetNull) ? ("") : (vmAddressBeanCity));
        }
        // Covers the zero or missing fee case; for a non-zero fee the text was already set from
        // @string/price above.
        if ((dirtyFlags & 0xa8L) != 0) {
                // read ... != 0.0f ? @string/price : @string/price_free
                if (!androidxDatabindingViewDataBindingSafeUnboxVmExpressFeeGetJavaLangFloatParseFloat0F) {
                    tvDetailNameVText = tvDetailNameV.getResources().getString(com.fenmelor.calmevik.R.string.price_free);
                }
        }
        // The visibility and text updates are grouped under the same 0xa1 mask that computed them,
        // so they are skipped when nothing about the address changed.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.cardAddr.setVisibility(vmAddressBeanVisible);
            this.cardAddrAdd.setVisibility(vmAddressBeanVisibleRoot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmAddressBeanCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressDetail, vmAddressBeanAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmAddressBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmAddressBeanPhone);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Receives the unboxed value, so a missing integralsChecked value is applied as false.
            com.calmevik.common.adapter.binding_adapter.CommonBindingAdapter.setSelected(this.ivJzCheck, androidxDatabindingViewDataBindingSafeUnboxVmIntegralsCheckedGet);
        }
        // 0xc0 is 0x80|0x40. The one listener goes to all seven clickable views, and a null
        // listener removes their handlers.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnSave.setOnClickListener(onClick);
            this.edtLyNameV.setOnClickListener(onClick);
            this.ivRemarkNext.setOnClickListener(onClick);
            this.ivYhqNext.setOnClickListener(onClick);
            this.llAddress.setOnClickListener(onClick);
            this.llJz.setOnClickListener(onClick);
            this.tvKdNameV.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Under 0xa8 the text is either the formatted price or the free label, so the view
            // always gets one of the two.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailNameV, tvDetailNameVText);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJzCount, tvJzCountIntegralCount);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The sum text is written as provided by the LiveData, and a null value is passed
            // through when vm or its sumPrice is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSumPrice, vmSumPriceGet);
        }
    }
    /**
     * The all-ones start is replaced by 0x80 when the constructor calls invalidateAll, so the
     * first pass runs every block.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
