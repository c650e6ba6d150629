/*
 * Renders the country-code picker. Each UnCodeResult entry gets its code prefixed with a plus sign
 * and is passed to the row binding, and the selected entry's name is drawn in fake bold.
 */
package com.calmevik.galaxy.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.galaxy.BR;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.UnCodeResult;

public class LoginCountryCodeAdapter extends BaseDidoQuickAdapter<UnCodeResult.DataDTO, BaseDidoDataBindingHolder> {

    public LoginCountryCodeAdapter() {
        super(R.layout.item_login_country_code);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder holder, UnCodeResult.DataDTO item) {
        AppCompatTextView txtName = (AppCompatTextView) holder.getView(R.id.txt_name);
        // Both branches are needed because a recycled row keeps the paint flag of whatever entry
        // it showed before.
        if (item.isSelected()) {
            txtName.getPaint().setFakeBoldText(true);
        } else {
            txtName.getPaint().setFakeBoldText(false);
        }

        // For example, a countryCode of 44 shows as "+44".
        holder.setText(R.id.txt_code, "+" + item.getCountryCode());
        ViewDataBinding dataBinding = holder.getDataBinding();
        dataBinding.setVariable(BR.data, item);
        dataBinding.executePendingBindings();
    }
}
