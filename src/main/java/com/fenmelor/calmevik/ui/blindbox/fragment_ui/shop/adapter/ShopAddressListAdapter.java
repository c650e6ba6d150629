/*
 * Renders address entries with a masked phone, a joined address line and a default toggle; taps on
 * the default, edit, copy and delete views are registered as child clicks for the host to handle
 * through the quick adapter's child click listener.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.adapter;

import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.AddressListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

public class ShopAddressListAdapter extends BaseDidoQuickAdapter<AddressListResult.DataDTO, BaseDidoViewHolder> {
    
    public ShopAddressListAdapter() {
        super(R.layout.item_shop_address);
        addChildClickViewIds(R.id.tv_default,R.id.tv_edit,R.id.tv_copy,R.id.tv_delete);
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, AddressListResult.DataDTO dto) {
        // 使用 BaseDidoViewHolder 的方法来设置数据
        holder.setText(R.id.tv_name, dto.getContactPerson()); // 设置联系人
        holder.setText(R.id.tv_phone, formatPhoneNumber(dto.getPhone())); // 格式化电话号码

        // 组合地址
        String address = dto.getProvinceName() + dto.getCityName() + dto.getRegionName() + dto.getDetailedAddress();
        holder.setText(R.id.tv_address, address); // 设置地址

        // 获取默认状态的 TextView
        TextView tvDefault = holder.getView(R.id.tv_default); // 使用 getView 方法来获取 View
        // A defaultState of 2 marks the default address; any other value shows the 设为默认 prompt and
        // an unselected view.
        tvDefault.setText(dto.getDefaultState() == 2 ? "已设为默认" : "设为默认"); // 设置默认状态
        tvDefault.setSelected(dto.getDefaultState() == 2); // 设置选中状态
    }

    // 格式化电话号码的方法，将中间四位替换为星号
    private String formatPhoneNumber(String phone) {
        if (phone.length() == 11) { // 确保电话号码为11位
            // For 13812345678 this keeps 138 and 5678, giving 138****5678.
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone; // 如果不是11位，直接返回原号码
    }
}
