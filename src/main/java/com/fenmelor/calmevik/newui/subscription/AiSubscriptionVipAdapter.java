/*
 * Binds subscription packages into list rows, highlighting one selected row and showing each price
 * in dollars when Google Pay billing is ready or in yuan otherwise. `convert` fills a row's texts
 * and visibility from one package. `onBindViewHolder` then sets that row's selected state and the
 * discount font. `selectedPosition` is the one piece of shared state, and `setSelectedPosition`
 * redraws every row so the highlight moves.
 */
package com.fenmelor.calmevik.newui.subscription;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiSubscriptionMenuBinding;
import com.fenmelor.calmevik.googlePay.BillingManager;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.PriceUtil;

public class AiSubscriptionVipAdapter extends BaseDidoQuickAdapter<GetChatgptMemberPackageListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiSubscriptionMenuBinding>> {
    /**
     * Index of the highlighted row; it starts at 0, so the first package is selected by default.
     * The field is public, and assigning it directly does not redraw any rows.
     */
    public int selectedPosition = 0;
    private Context context;

    public AiSubscriptionVipAdapter(Context context) {
        super(R.layout.item_ai_subscription_menu);
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the row that was selected before loses its selected state as well
        // as the new one gaining it.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder holder, int position) {
        // The base adapter binds the row first, and the selection and font below are applied after
        // it.
        super.onBindViewHolder(holder, position);
        // Both branches set the state explicitly because row views are recycled; a reused view
        // would otherwise keep the selection of the position it showed before.
        if (selectedPosition == position) {
            holder.getView(R.id.ll_item).setSelected(true);
        } else {
            holder.getView(R.id.ll_item).setSelected(false);
        }
        // The font is loaded from the app assets on every bind; the named file must exist in
        // assets for `createFromAsset` to succeed.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "calmevik_text.ttf");
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        tvDiscount.setTypeface(typeface);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiSubscriptionMenuBinding> holder, GetChatgptMemberPackageListResult.DataDTO item) {
        ItemAiSubscriptionMenuBinding binding = holder.getDataBinding();
        item.getPrice();
        // In dollar mode the dollar price is cut to its int value before formatting, so any
        // fractional part is dropped before `PriceUtil` sees it.
        if (BillingManager.getStaticIsGooglePayReady()) {
            holder.setText(R.id.tv_price, "" + PriceUtil.getUSDPrice(item.getUsdPrice().intValue()));
            holder.setText(R.id.tv_coin_type, "$");
        } else {
            holder.setText(R.id.tv_price, "" + PriceUtil.getPrice(item.getPrice()));
            holder.setText(R.id.tv_coin_type, "¥");
        }
        holder.setText(R.id.tv_use_time, item.getName());
        // When `isAuto` is exactly 1, the old-price slot shows the package description; any other
        // value shows the crossed price, prefixed with "¥" and struck through.
        if (item.getIsAuto() == 1) {
            holder.setText(R.id.tv_old_price, (item.getDescription() ));
        } else {
            String changedPrice = "¥" + PriceUtil.getPrice(item.getCrossedPrice());
            SpannableString spannableString = new SpannableString(changedPrice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The span runs from 0 to the full length, so the currency sign and the whole
            // formatted price are struck together.
            spannableString.setSpan(strikethroughSpan, 0, changedPrice.length(), Spannable.SPAN_POINT_MARK);
            holder.setText(R.id.tv_old_price, spannableString);
        }
        holder.setText(R.id.tv_action_time, "/" + item.getPeriodUnit());
        // Only a null offer description hides the badge; an empty string still shows it, just with
        // no text.
        if (item.getSpecialOfferDescription() != null) {
            holder.setVisible(R.id.tv_discount, true);
            holder.setText(R.id.tv_discount, item.getSpecialOfferDescription());
        } else {
            holder.setVisible(R.id.tv_discount, false);
        }
        // The old-price view is hidden whenever Google Pay is ready, so the text set above only
        // appears in yuan mode.
        holder.setVisible(R.id.tv_old_price,!BillingManager.getStaticIsGooglePayReady());
        // Hands the item to the layout binding under a fixed variable id, then applies it at once
        // so a recycled row does not briefly show the previous item.
        binding.setVariable(18, item);
        binding.executePendingBindings();
    }
}
