/*
 * Adapter for recommended product cards. Each card shows a rounded image, the name, the
 * description and a price prefixed with "RMB ". All three texts take the item's own hex color.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemRecommendShopBinding;
import com.fenmelor.calmevik.network.result.GetPopularRecommendedCommodityListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.PriceUtil;

public class RecommendShopAdapter extends BaseDidoQuickAdapter<GetPopularRecommendedCommodityListResult.DataBean, BaseDidoDataBindingHolder<ItemRecommendShopBinding>> {

    public RecommendShopAdapter() {
        super(R.layout.item_recommend_shop);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemRecommendShopBinding> holder, int position) {
        // Only delegates to the base class.
        super.onBindViewHolder(holder,position);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemRecommendShopBinding> holder, GetPopularRecommendedCommodityListResult.DataBean item) {
        ItemRecommendShopBinding binding = holder.getDataBinding();
        // Fixed corner radius of 55 for the card image.
        binding.ivPic.setRadius(55.0F);
        GlideUtil.loadImg(binding.getRoot(), item.getImgUrl(),(ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_name,item.getProductName());
        holder.setText(R.id.tv_details,item.getDescription());
        // The price is formatted by PriceUtil and prefixed with "RMB ".
        holder.setText(R.id.tv_price,"RMB "+PriceUtil.getPrice(item.getPrice()));
        // A color value that is null or not in "#RRGGBB" or "#AARRGGBB" form makes hexToColor
        // throw while the row binds.
        holder.setTextColor(R.id.tv_name,hexToColor(item.getColor()));
        holder.setTextColor(R.id.tv_details,hexToColor(item.getColor()));
        holder.setTextColor(R.id.tv_price,hexToColor(item.getColor()));
        // Applies the binding changes now rather than on the next frame.
        binding.executePendingBindings();
    }



    /**
     * Accepts "#RRGGBB" or "#AARRGGBB"; other lengths and strings without '#' throw
     * IllegalArgumentException.
     */
    private int hexToColor(String hexColor) {
        if (hexColor == null || (hexColor.length() != 7 && hexColor.length() != 9)) {
            throw new IllegalArgumentException("Invalid hex color format");
        }
        if (!hexColor.startsWith("#")) {
            throw new IllegalArgumentException("Hex color must start with '#' character");
        }
        try {
            // 将Hex color转换为int类型
            int colorInt = (int) Long.parseLong(hexColor.substring(1), 16);
            if (hexColor.length() == 7) {
                // 将alpha值设置为不透明
                return colorInt | 0xFF000000;
            } else {
                return colorInt;
            }
        } catch (NumberFormatException e) {
            // Non-hex digits are reported with the same exception type as the format checks.
            throw new IllegalArgumentException("Invalid hex color format", e);
        }
    }

}
