/*
 * Binds point bundles to grid cells, each showing an amount and a price, and marks the cell at
 * currentPos as selected. The price comes from the dollar field with a "$" prefix when
 * BillingManager's static readiness flag is set, and from the yuan field with "¥" otherwise. A
 * click passes the bound bean and position to the listener set by the activity, which updates
 * currentPos and rebinds.
 */
package com.fenmelor.calmevik.newui.points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.googlePay.BillingManager;

import java.util.List;

public class PointsCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PointsCenterDataBean.DataBean.CoinsPricesBean> itemDataList;
    private Context context;
    /**
     * Index of the highlighted cell. It starts at 0 to match the activity preselecting the first
     * price, and the activity writes it directly on click.
     */
    public int currentPos = 0;


    public PointsCenterAdapter() {

    }

    /**
     * Keeps the given list reference as it is and rebinds every cell.
     */
    public void setAudioList(Context context, List<PointsCenterDataBean.DataBean.CoinsPricesBean> list) {
        this.context = context;
        this.itemDataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TextViewHolder(inflater.inflate(R.layout.item_adapter_points_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TextViewHolder) {
            PointsCenterDataBean.DataBean.CoinsPricesBean bean = itemDataList.get(position);
            TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
            textViewHolder.linearLayout.setSelected(currentPos == position);
            textViewHolder.item_points_center.setText(String.valueOf(bean.getAmount()));
            bean.getRmb();
            double usdP;
            // The flag is read on every bind, so a full rebind after readiness changes switches
            // the currency. For example, a usdPrice of 0.99 shows "$0.99", and a rmb of 6 shows
            // "¥6.0" because String.valueOf formats the double that way.
            boolean isGooglePayState = BillingManager.getStaticIsGooglePayReady();
            String moneyStr;
            if (isGooglePayState) {
                usdP = bean.getUsdPrice();
                moneyStr = "$";
            } else {
                usdP = bean.getRmb();
                moneyStr = "¥";
            }
            textViewHolder.item_points_money.setText(moneyStr + String.valueOf(usdP));

            // The click handler captures the bean and position from this bind and is replaced on
            // the next rebind.
            textViewHolder.linearLayout.setOnClickListener(v -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemClick(bean, position);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // Reports zero items until setAudioList is first called.
        return itemDataList == null ? 0 : itemDataList.size();
    }

    public List<PointsCenterDataBean.DataBean.CoinsPricesBean> getItemDataList() {
        return itemDataList;
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView item_points_center, item_points_money;
        LinearLayout linearLayout;

        TextViewHolder(@NonNull View itemView) {
            super(itemView);
            item_points_center = itemView.findViewById(R.id.item_points_center);
            item_points_money = itemView.findViewById(R.id.item_points_money);
            linearLayout = itemView.findViewById(R.id.points_ll);
        }

    }

    public interface MyCustomListener {
        void onItemClick(PointsCenterDataBean.DataBean.CoinsPricesBean coinsPricesBean, int pos);
    }

    private MyCustomListener myCustomListener;

    public void setListener(MyCustomListener listener) {
        this.myCustomListener = listener;
    }
}
