/*
 * Lists product types as rows of single names and highlights one of them as the selected type. The
 * selected index is held in checkedPosition, starts at the first row and changes only through
 * setCheckedPosition, which redraws every row. A row tap is only reported to the listener, which
 * decides whether to move the highlight.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.calmevik.common.base.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ProduceTypeAdapter extends RecyclerView.Adapter<ProduceTypeAdapter.ViewHolder> {
    private List<CalmevikProductBean> beans;
    private Context mContext;
    /**
     * There is no range check: a value outside zero to size minus one leaves no row highlighted.
     */
    private int checkedPosition = 0; //初始化的位置，控制默认选中项
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is held as given, and getItemCount calls size on it, so it must not be null before
     * the first layout.
     */
    public ProduceTypeAdapter(List<CalmevikProductBean> beans, Context mContext) {
        this.beans = beans;
        this.mContext = mContext;
    }

    /**
     * A full refresh redraws both the row that loses the highlight and the row that gains it.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public void setBeans(List<CalmevikProductBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_produce_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Both branches set a background, because a recycled holder keeps the background of the
        // row it showed last.
        if (checkedPosition == position) {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.item_checked_bg));
        } else {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.item_unchecked_bg));
        }

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, position);
                    return true;
                }
            });
        }

        CalmevikProductBean bean = beans.get(position);
        viewHolder.tvProduceName.setText(bean.getProductName());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProduceName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProduceName = (TextView) itemView.findViewById(R.id.tv_produce_name);

        }
    }
}
