/*
 * Adapts a list of point rights into rows, each showing a name, an "amount/unit" line and an image
 * loaded through GlideUtil. The activity supplies the list through setAudioList, which keeps that
 * list itself and rebinds everything. Row width depends on the total count, which matches the
 * layout manager the activity picks for the same count. The adapter also holds a public selected
 * position and an item-click listener set from outside.
 */
package com.fenmelor.calmevik.newui.points;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

/**
 * Points rights list adapter
 */
public class PointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Public, so the activity can write the selected row directly before calling
     * notifyDataSetChanged.
     */
    public int currentPos = 0;

    private List<PointsHomeDataBean.DataBean.CoinsRightsBean> itemDataList;

    private MyCustomListener myCustomListener;

    public void setAudioList(Context context, List<PointsHomeDataBean.DataBean.CoinsRightsBean> list) {
        // The context is stored with each new list, and the list reference is kept as given, so
        // later changes to it show up on the next rebind.
        this.context = context;
        this.itemDataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new TextViewHolder(layoutInflater.inflate(R.layout.item_adapter_points, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            // More than three items means the activity uses a horizontal list, so each row's
            // container wraps its content instead of keeping the width from the layout file. Two
            // or three items keep that width to fill the grid cells.
            if (getItemCount() > 3) {
                ViewGroup.LayoutParams lll = ((TextViewHolder) holder).linearLayout.getLayoutParams();
                lll.width = ViewGroup.LayoutParams.WRAP_CONTENT;// With more than 3 items, items size to their content
                ((TextViewHolder) holder).linearLayout.setLayoutParams(lll);
            }

            PointsHomeDataBean.DataBean.CoinsRightsBean item = itemDataList.get(position);
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.points_home_tv.setText(item.getRightsName());
            // Joins amount and unit with a slash, for example amount 10 and unit "day" give
            // "10/day".
            textViewHolder.item_home_tv.setText(item.getRightsAmount() + "/" + item.getRightsUnit());
            GlideUtil.loadImg(textViewHolder.points_home_iv.getContext(), item.getRightsUrl(), textViewHolder.points_home_iv);
        }
    }

    @Override
    public int getItemCount() {
        // Before setAudioList is first called the list is null, so the adapter reports zero rows
        // instead of failing.
        return itemDataList == null ? 0 : itemDataList.size();
    }

    public List<PointsHomeDataBean.DataBean.CoinsRightsBean> getItemDataList() {
        return this.itemDataList;
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView points_home_tv;
        TextView item_home_tv;
        ImageView points_home_iv;
        LinearLayout linearLayout;

        TextViewHolder(View view) {
            super(view);
            points_home_tv = view.findViewById(R.id.points_home_tv);
            item_home_tv = view.findViewById(R.id.item_home_tv);
            points_home_iv = view.findViewById(R.id.points_home_iv);

            // The container is held so onBindViewHolder can change its width for long lists.
            linearLayout = view.findViewById(R.id.points_ll);
        }
    }

    public void setListener(MyCustomListener listener) {
        this.myCustomListener = listener;
    }

    public interface MyCustomListener {
        void onItemClick(PointsDataBean itemData, int position);
    }

}
