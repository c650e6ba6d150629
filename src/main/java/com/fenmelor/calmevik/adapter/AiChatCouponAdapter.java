/*
 * Fills coupon rows for the chat membership screen. The amounts from the server are in hundredths
 * and are shown as whole units. The validity window is reformatted as two dates. A state code sets
 * the label and dims coupons that are used or expired.
 */
package com.fenmelor.calmevik.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatCouponBinding;
import com.fenmelor.calmevik.network.result.GetChatgptUserMemberCouponListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.DateUtil;

import java.text.ParseException;

public class AiChatCouponAdapter extends BaseDidoQuickAdapter<GetChatgptUserMemberCouponListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatCouponBinding>> {

    public AiChatCouponAdapter() {
        super(R.layout.item_ai_chat_coupon);
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAiChatCouponBinding> holder, GetChatgptUserMemberCouponListResult.DataDTO dataDTO) {
        // Integer division truncates: a price of 1999 shows as 19, and a discount of 50 shows as
        // 0.
        int price = dataDTO.getPrice()/100;
        int discountsAmount = dataDTO.getDiscountsAmount()/100;
        // Builds text such as "抵扣" + 19 + name, with no space between the number and the name.
        holder.setText(R.id.txt_describe, "抵扣" + price + dataDTO.getName());
        holder.setText(R.id.txt_money, "" + discountsAmount);
        try {
            // Both times must match yyyy-MM-dd HH:mm:ss and are shown as yyyy.MM.dd joined by "～".
            // A time that cannot be parsed is rethrown as a RuntimeException, which ends the
            // binding.
            holder.setText(R.id.txt_time, "使用时间：" + DateUtil.getDateToString(DateUtil.getStringToDate(dataDTO.getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime(), "yyyy.MM.dd") + "～" + DateUtil.getDateToString(DateUtil.getStringToDate(dataDTO.getEndTime(), "yyyy-MM-dd HH:mm:ss").getTime(), "yyyy.MM.dd"));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        View ll_container = holder.getView(R.id.ll_container);
        // State 1 is full opacity with "待使用", and states 2 and 3 are half opacity with "已使用" or
        // "已过期". Any other value leaves the alpha and label a recycled row already had.
        switch (dataDTO.getState()) {
            case 1:
                ll_container.setAlpha(1f);
                holder.setText(R.id.txt_get, "待使用");
                break;
            case 2:
                ll_container.setAlpha(0.5f);
                holder.setText(R.id.txt_get, "已使用");
                break;
            case 3:
                ll_container.setAlpha(0.5f);
                holder.setText(R.id.txt_get, "已过期");
                break;
        }
    }
}
