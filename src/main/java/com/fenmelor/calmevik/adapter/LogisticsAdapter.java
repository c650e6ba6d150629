/*
 * Shows logistics tracking entries, each row holding the entry's time and message text, inflated
 * from a fixed layout. The list is kept by reference; setBeans swaps it and redraws all rows. Taps
 * and long presses go to the item click listener with the row's layout position at click time.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.GetLogisticsResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {

    //列表实体类
    private List<GetLogisticsResult.DataDTO.DataDTO_1> beans;

    public void setBeans(List<GetLogisticsResult.DataDTO.DataDTO_1> beans) {

        // Null is ignored, keeping the previous entries.
        if (beans == null) return;

        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<GetLogisticsResult.DataDTO.DataDTO_1> getBeans() {
        return beans;
    }

    public LogisticsAdapter(List<GetLogisticsResult.DataDTO.DataDTO_1> beanList) {

        // A null list becomes an empty one so getItemCount returns 0 instead of throwing.
        if (beanList == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beanList;
        }

    }

    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_information, parent, false);
        LogisticsAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;

        // Handlers are attached only if the listener was set before this row was bound.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = viewHolder.getLayoutPosition();

                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);

                    // Consumes the long press so no plain click follows.
                    return true;
                }
            });
        }

        final GetLogisticsResult.DataDTO.DataDTO_1 bean = beans.get(position);

        // Time and context strings go into the views as given, with no formatting.
        viewHolder.tv_logistics_time.setText(bean.getTime());
        viewHolder.tv_message.setText(bean.getContext());

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    /**
     * Finds the two text views once per inflated row so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_logistics_time;
        TextView tv_message;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_logistics_time = itemView.findViewById(R.id.tv_logistics_time);
            tv_message = itemView.findViewById(R.id.tv_message);
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemDetailedClickListener mOnItemDetailedClickListener;

    public void setOnItemDetailedClickListener(OnItemDetailedClickListener mOnItemDetailedClickListener) {
        this.mOnItemDetailedClickListener = mOnItemDetailedClickListener;
    }

    /**
     * Callback receiving the clicked view and its adapter position.
     */
    public interface OnItemDetailedClickListener {
        void onItemDetailedClick(View view, int position);
    }

}
