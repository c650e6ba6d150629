/*
 * Lists product children as device rows, each showing its listName and a Glide-loaded icon. The
 * list is kept by reference from the constructor or from setBeans, which redraws all rows. An
 * optional OnItemClickListener receives click and long-click positions.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.calmevik.common.base.OnItemClickListener;

import java.util.List;

public class DevicesShowAdapter extends RecyclerView.Adapter<DevicesShowAdapter.ViewHolder> {

    /**
     * Must be non-null before the RecyclerView queries the adapter: null is stored as given, and
     * getItemCount and onBindViewHolder read the list directly.
     */
    private List<CalmevikProductBean.ChildrenBean> beans;

    public void setBeans(List<CalmevikProductBean.ChildrenBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public DevicesShowAdapter(List<CalmevikProductBean.ChildrenBean> beans) {
        this.beans = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder，返回每一项的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Handlers are attached only if the listener was set before this row was bound.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the listener gets the row's current
                    // place rather than the one it had when bound.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
        CalmevikProductBean.ChildrenBean bean = beans.get(position);
        viewHolder.tvDeviceShowName.setText(bean.getListName());
        // Glide cancels any earlier load into this reused ImageView before starting this one.
        Glide.with(viewHolder.itemView).load(bean.getIcon()).into(viewHolder.ivDevicePic);
    }

    @Override
    public int getItemCount() {
        //返回Item总条数
        return beans.size();
    }


    //创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDevicePic;
        TextView tvDeviceShowName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivDevicePic = itemView.findViewById(R.id.iv_device_pic);
            tvDeviceShowName = itemView.findViewById(R.id.tv_device_name);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;
}
