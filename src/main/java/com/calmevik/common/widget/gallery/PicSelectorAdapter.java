/*
 * Binds a list of Pictures to selector items showing an image and a name, and reports item clicks
 * by position. setDataList stores the caller's list and refreshes every row. Each bind loads the
 * picture's url through BitmapUtil into the item's ImageView and sets the name text; null items
 * are skipped. Clicks pass the position captured at bind time to the listener.
 */
package com.calmevik.common.widget.gallery;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calmevik.common.R;

import java.util.List;

public class PicSelectorAdapter extends RecyclerView.Adapter<PicSelectorAdapter.ViewHolder> {
    private List<Pictures> dataList;
    private OnItemClickListener onItemClickListener;
    private static DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback<Pictures>() {
        @Override
        public boolean areItemsTheSame(Pictures oldItem, Pictures newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Pictures oldItem, @NonNull Pictures newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * @param dataList 数据
     */
    public void setDataList(List<Pictures> dataList) {
        // The caller's list is kept itself, so later changes to it appear only after another
        // notify call.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<Pictures> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_selector, null);
        return new ViewHolder(view);
    }

    /**
     * 绑定图片和名称
     */
    private void setData(ViewHolder holder, final int pos) {
        // The name is set right away, while the image is set only when the SimpleTarget receives
        // the bitmap.
        if(getDataList().get(pos)!=null){
            View itemView = holder.itemView;
            final ImageView imageView = holder.imageView;
            BitmapUtil bitmapUtil = new BitmapUtil();
            bitmapUtil.reflectionBitmap(getDataList().get(pos).url, imageView, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                }
            });
            holder.textView.setText(getDataList().get(pos).name);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int finalPosition) {
        // Null lists or items skip content binding, but the background, tag and click listener are
        // still set.
        if(dataList != null&&dataList.get(finalPosition) != null){
            setData(holder, finalPosition);
        }
        holder.itemView.setBackgroundResource(R.mipmap.ic_seletor_bg1);
        holder.itemView.setTag(finalPosition);
        // The click reports the position captured at bind time, and onItemClickListener must be
        // set before any click, since it is called without a check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(finalPosition);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position,@NonNull List<Object> payloads) {
        // The base method delegates to the two-argument onBindViewHolder, so this path does a full
        // bind and then runs setData again.
        super.onBindViewHolder(holder, position, payloads);
        setData(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public ConstraintLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            textView = (TextView) itemView.findViewById(R.id.textview);
            linearLayout=itemView.findViewById(R.id.ll_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
