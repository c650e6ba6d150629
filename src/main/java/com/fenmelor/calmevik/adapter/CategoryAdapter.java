/*
 * Shows classification categories as rows, each with a name and an image loaded by Glide from the
 * item's image address. The list comes from the constructor or setBeans, and binding reads it by
 * position. A click listener set before binding receives the row view and its layout position for
 * clicks and long clicks.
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
import com.fenmelor.calmevik.network.result.ClassifyListResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<ClassifyListResult.DataDTO.CategoryListDTO> beans;
    
    /**
     * Null is ignored and the old list stays. Otherwise the same list reference is stored and
     * every row is rebound.
     */
    public void setBeans(List<ClassifyListResult.DataDTO.CategoryListDTO> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Null becomes an empty list, so getItemCount is 0 rather than failing.
     */
    public CategoryAdapter(List<ClassifyListResult.DataDTO.CategoryListDTO> beans){
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;

        // Handlers are added only if a listener exists at bind time. Each one looks up the
        // position when the click happens.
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
                    // Returning true means the long press is consumed, and no normal click is
                    // delivered after it.
                    return true;
                }
            });
        }

        // The item is read at the bound position. Loading into the row's ImageView makes Glide
        // cancel any earlier request on that view, so a recycled row does not flash the previous
        // category's image.
        ClassifyListResult.DataDTO.CategoryListDTO  bean = beans.get(position);
        // 更新对应UI
        viewHolder.tvName.setText(bean.getCategoryName());

        // 加载图片
        Glide.with(viewHolder.itemView).load(bean.getCategoryImg()).into(viewHolder.ivPic);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Finds the name text and the picture view once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView ivPic;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_category);
            ivPic = itemView.findViewById(R.id.iv_category_pic);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
