/*
 * Binds each language option into a row and marks the one whose code equals the code given at
 * construction: that row gets the same color on both texts and a visible check image, while other
 * rows get separate colors per text and an invisible check.
 */
package com.fenmelor.calmevik.appV2.aiBrain.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.result.LanguageSupportResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.List;

public class LanguageAdapter extends BaseDidoQuickAdapter<LanguageSupportResult.LanguageItem, BaseDidoViewHolder> {

    /**
     * Compared against each item's code with equals; if this is null, no row is marked, because
     * only a non-null item code ever reaches equals and equals(null) is false.
     */
    private final String selectedLanguageCode;

    LanguageAdapter(List<LanguageSupportResult.LanguageItem> data, String selectedLanguageCode) {
        super(R.layout.item_ai_brain_language_option, data);
        this.selectedLanguageCode = selectedLanguageCode;
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, LanguageSupportResult.LanguageItem option) {
        if (option == null) {
            return;
        }

        // The null check on the item code comes first, so an item without a code shows as
        // unselected instead of throwing.
        boolean isSelected = option.getLanguageCode() != null && option.getLanguageCode().equals(selectedLanguageCode);

        TextView tvPrimary = holder.getView(R.id.tv_language_primary);
        TextView tvSecondary = holder.getView(R.id.tv_language_secondary);
        ImageView ivSelected = holder.getView(R.id.iv_language_selected);
        View divider = holder.getView(R.id.v_language_divider);

        tvPrimary.setText(option.getLanguageName());
        tvSecondary.setText(option.getLanguageNameDes());

        tvPrimary.setTextColor(ContextCompat.getColor(getContext(), isSelected ? 2131100888 : 2131100945));
        tvSecondary.setTextColor(ContextCompat.getColor(getContext(), isSelected ? 2131100888 : 2131100944));
        ivSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // The divider is hidden on every row, whatever its position in the list.
        divider.setVisibility(View.GONE);
    }

}
