/*
 * Lists country calling codes for login. The selected country's name is drawn in fake bold, and
 * each code gets a leading plus, e.g. 44 becomes "+44". The other fields come from the row's data
 * binding.
 */
package com.fenmelor.calmevik.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.UnCodeResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class LoginCountryCodeAdapter extends BaseDidoQuickAdapter<UnCodeResult.DataDTO, BaseDidoDataBindingHolder> {
    public LoginCountryCodeAdapter(){
        super(R.layout.item_login_country_code);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder holder, UnCodeResult.DataDTO dataDTO) {
        AppCompatTextView view = (AppCompatTextView) holder.getView(R.id.txt_name);
        // Both branches set the flag because a recycled row may still be bold from a selected
        // country.
        if(dataDTO.isSelected()){
            view.getPaint().setFakeBoldText(true);
        }else {
            view.getPaint().setFakeBoldText(false);
        }
        holder.setText(R.id.txt_code,"+"+dataDTO.getCountryCode());
        ViewDataBinding dataBinding = holder.getDataBinding();
        // Binding is applied at once so the row is complete before it is measured.
        dataBinding.setVariable(18, dataDTO);
        dataBinding.executePendingBindings();
    }
}
