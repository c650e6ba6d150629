/*
 * Binds cloud-storage package rows and highlights one selected row. convert fills each row's texts
 * and prices, choosing dollar or yuan prices by whether Google Pay billing is ready, and
 * onBindViewHolder sets the selection state after the base binding.
 */
package com.fenmelor.calmevik.newui.mine;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemBuyCloudMenuBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.network.result.CloudPackageListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.PriceUtil;

public class BuyCloudSpaceAdapter extends BaseDidoQuickAdapter<CloudPackageListResult.DataDTO, BaseDidoDataBindingHolder<ItemBuyCloudMenuBinding>> {
    /**
     * Index of the highlighted row; the default 0 selects the first row, and a value that matches
     * no row leaves none selected.
     */
    public int selectedPosition = 0;

    public BuyCloudSpaceAdapter() {
        super(R.layout.item_buy_cloud_menu);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, since both the old and the new selected row must change state.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemBuyCloudMenuBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Selection is set after the base binding, so recycled views always get the current state.
        if (selectedPosition == position) {
            holder.getView(R.id.ll_item).setSelected(true);
        } else {
            holder.getView(R.id.ll_item).setSelected(false);
        }

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemBuyCloudMenuBinding> holder, CloudPackageListResult.DataDTO item) {
        ItemBuyCloudMenuBinding dataBinding = holder.getDataBinding();
        dataBinding.setVariable(18, item);

        if (item.getDescription() != null && !item.getDescription().isEmpty()) {
            holder.setVisible(R.id.tv_discount, true);
            holder.setText(R.id.tv_discount, item.getDescription());
        } else {
            holder.setVisible(R.id.tv_discount, false);
        }
        holder.setText(R.id.tv_use_time,  FileUtil.formatFileSize(item.getStorageSize().intValue()));


        int price = 0;
        String coinType = "";
        // When billing is ready, the USD price and "$" are shown; otherwise the price field is
        // shown with "¥".
        if (BillingManager.getStaticIsGooglePayReady()) {
            price = item.getUsdPrice();
            coinType = "$";
        } else {
            price = item.getPrice();
            coinType = "¥";
        }
        holder.setText(R.id.tv_coin_type, coinType);
        holder.setText(R.id.tv_price, PriceUtil.getPrice(price));

        holder.setText(R.id.tv_year, "/" + item.getPeriodUnit());
        // A crossed price of 0 means there is none; otherwise the whole text, currency, price, "/"
        // and period unit, is struck through from index 0 to its length.
        if (item.getCrossedPrice() != 0) {
            holder.setVisible(R.id.tv_old_price, true);

            String content = "¥" + PriceUtil.getPrice(item.getCrossedPrice()) + "/" + item.getPeriodUnit();

            //中间加删除线
            SpannableString ss = new SpannableString(content);
            ss.setSpan(new StrikethroughSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_old_price, ss);
        } else {
            holder.setGone(R.id.tv_old_price, true);
        }

        // Applies the bound item now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        dataBinding.executePendingBindings();
    }

    private String formatStorageLabel(Integer storageSize) {
        if (storageSize == null) {
            return "--";
        }
        // Values up to 999 get a plain GB suffix, so 512 becomes "512GB"; larger values such as
        // 1024 get the m_cloud_2 string appended instead, and null gives "--".
        if (storageSize <= 999) {
            return storageSize + "GB";
        }
        return storageSize + getContext().getString(R.string.m_cloud_2);
    }

}
