/*
 * Binds the same item_my_collect row as CollectListAdapter through the BaseDidoQuickAdapter base
 * class, showing the check state, cover image, name, price and specification. No listeners are set
 * here. The checkbox, specification and remove views are the ids handed to addChildClickViewIds in
 * the constructor, and nothing here changes the items or a view model.
 */
package com.fenmelor.calmevik.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.CollectListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.PriceUtil;

public class CollectListAdapterNew extends BaseDidoQuickAdapter<CollectListResult.DataDTO, BaseDidoViewHolder> {

    public CollectListAdapterNew() {
        super(R.layout.item_my_collect);
        addChildClickViewIds(R.id.iv_check, R.id.tv_show_window, R.id.tv_del_collect);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, CollectListResult.DataDTO item) {
        ImageView iv_check = helper.getView(R.id.iv_check);
        ImageView iv_order_pic = helper.getView(R.id.iv_order_pic);
        TextView tv_order_commodity_name = helper.getView(R.id.tv_order_commodity_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_show_window = helper.getView(R.id.tv_show_window);
        TextView tv_number = helper.getView(R.id.tv_number);
        // The icon and the tint are set in both branches because the row view may be reused from
        // another item.
        if (item.isChecked()) {
            iv_check.setImageResource(R.mipmap.ic_address_checked);
            iv_check.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        } else {
            iv_check.setImageResource(R.mipmap.ic_address_check);
            iv_check.setImageTintList(ColorStateList.valueOf(Color.parseColor("#BEBEBE")));
        }

        Glide.with(getContext()).load(item.getCoverImg()).into(iv_order_pic);
        tv_order_commodity_name.setText(item.getCommodityName());
        // A price of 1999 is passed to PriceUtil as 19.99F and shown after ¥. A null specification
        // shows 选择规格, and the count view stays hidden.
        tv_price.setText("¥" + PriceUtil.getDoublePrice(item.getPrice().intValue() / 100.0F));
        if (item.getSpecificationName() == null) {
            tv_show_window.setText("选择规格");
        } else {
            tv_show_window.setText(item.getSpecificationName());
        }
        tv_number.setText("X" + item.getTradeCount());
        tv_number.setVisibility(View.GONE);
    }
}
