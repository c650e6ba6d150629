/*
 * Binds coupon rows for a list with one selected row: convert writes the discount label, and
 * onBindViewHolder, after the base bind, marks iv_choose selected only for the row whose position
 * equals selectPosition.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemCouponsListBinding;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean.CouposListBean;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.PriceUtil;

public class CouponsListAdapter extends BaseQuickAdapter<CouposListBean.DataDao, BaseDidoDataBindingHolder<ItemCouponsListBinding>> {

    /**
     * Starts at 0, so the first row shows as selected until setSelectPosition is called.
     */
    int selectPosition=0;

    public CouponsListAdapter() {
        super(R.layout.item_coupons_list);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index; rows already bound keep their look until the adapter is told to
     * rebind them.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull  BaseDidoDataBindingHolder<ItemCouponsListBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        if (selectPosition==position){
            holder.getView(R.id.iv_choose).setSelected(true);
        }else {
            holder.getView(R.id.iv_choose).setSelected(false);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemCouponsListBinding> holder, CouposListBean.DataDao bean) {
        ItemCouponsListBinding binding = holder.getDataBinding();
        if (bean.getDiscountsAmount()>0){
            // The amount is divided by 100 before formatting, so 550 reaches PriceUtil as 5.5;
            // zero or negative amounts fall to the 不使用 label.
            binding.ivAlipayV.setText("减"+ PriceUtil.getDoublePrice(bean.getDiscountsAmount()/100f));
        }else {
            binding.ivAlipayV.setText("不使用");
        }
        binding.executePendingBindings();
    }
}
