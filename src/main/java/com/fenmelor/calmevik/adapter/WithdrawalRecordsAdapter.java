/*
 * Binds withdrawal records into item_withdrawal_records, each row showing the amount withdrawn,
 * the withdrawal time and a coloured status label.
 */
package com.fenmelor.calmevik.adapter;

import android.graphics.Color;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemWithdrawalRecordsBinding;
import com.fenmelor.calmevik.network.result.GetWithdrawalListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.BigDecimalUtil;

public class WithdrawalRecordsAdapter extends BaseDidoQuickAdapter<GetWithdrawalListResult.DataDTO, BaseDidoDataBindingHolder<ItemWithdrawalRecordsBinding>> {

    public WithdrawalRecordsAdapter() {
        super(R.layout.item_withdrawal_records);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemWithdrawalRecordsBinding> helper, GetWithdrawalListResult.DataDTO item) {
        int type = item.getStatus();
        // The amount is the balance drop divided by 100.0 through BigDecimalUtil, e.g. before 5000
        // and after 3000 give 2000 / 100.0 = 20.
        helper.setText(R.id.txt_withdrawal_money, BigDecimalUtil.divisionMethod((item.getBeforeBalance() - item.getAfterBalance()), 100.0));
        helper.setText(R.id.txt_time,"提现时间："+item.getCreateTime());

        // Status 1 is under review and 2 succeeded; every other value, unknown ones included, is
        // shown as failed. The success label gets its own colour, while review and failure share
        // one.
        if (type == 1) {
            //提现审核中
            helper.setText(R.id.txt_status, "审核中");
            helper.setTextColor(R.id.txt_status, Color.parseColor("#999999"));
        } else if (type == 2) {
            //提现通过
            helper.setText(R.id.txt_status, "提现成功");
            helper.setTextColor(R.id.txt_status, Color.parseColor("#ffec8081"));
        } else {
            //提现失败
            helper.setText(R.id.txt_status, "提现失败");
            helper.setTextColor(R.id.txt_status, Color.parseColor("#999999"));
        }
    }
}
