/*
 * Shows a list of DataBean entries as selectable rows, each with a title in a custom asset font
 * and a picture loaded by Glide. The selection is kept in two places: selectPos, and the isSelect
 * flag on each bean. setSelectPos rewrites every flag and redraws the whole list. onBindViewHolder
 * reads isSelect to choose the highlighted or plain look for each row. Clicks and long clicks go
 * to an OnItemClickListener with the row's layout position.
 */
package com.fenmelor.calmevik.adapter;

import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.DataBean;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BlidboxSeletorAdapter extends RecyclerView.Adapter<BlidboxSeletorAdapter.ViewHolder> {

    /**
     * Held as an activity so binding can reach its assets for the font and its resources for the
     * text colours.
     */
    private AppCompatActivity mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<DataBean> beans;

    /**
     * Returns the last value passed to setSelectPos, or 0 if it was never called.
     */
    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Clears isSelect on every bean before marking the one at selectPos, so at most one flag is
     * true afterwards. The index must lie inside beans, or get throws after the flags are already
     * cleared. The full redraw repaints both the old and the new selected row.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        for (DataBean bean : beans) {
            bean.isSelect = false;
        }
        beans.get(selectPos).isSelect = true;
        notifyDataSetChanged();
    }

    private int selectPos;


    /**
     * A null list is ignored and the current one is kept. Otherwise the given list is stored as
     * the same reference, so later changes by the caller show up on the next redraw.
     */
    public void setBeans(List<DataBean> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one, so getItemCount and setSelectPos's loop never meet null.
     */
    public BlidboxSeletorAdapter(AppCompatActivity context, List<DataBean> beans) {
        mContext = context;
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;

        // Handlers are attached only if a listener is set when the row binds. The position is read
        // from the holder at click time, so it matches the row's place in the current layout
        // rather than the bind-time position.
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
                    return true;
                }
            });
        }

        DataBean dto = beans.get(position);
        // 更新对应UI
        Log.d("test","beans" + beans.size() + "bean.toString:"+dto.title);
        viewHolder.textView.setText(dto.title);
        // 加载字体
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "calmevik_text.ttf");
        // The font is created from the assets file on each bind and then applied to the title.
        viewHolder.textView.setTypeface(typeface);

        // Selected rows get the second background and white 16sp text. Other rows get the first
        // background and a muted 15sp colour. Both branches set all three properties, so a
        // recycled view never keeps the other state's look.
        if (dto.isSelect) {
            viewHolder.itemView.setBackgroundResource(R.mipmap.ic_seletor_bg2);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.textView.setTextSize(16);
        } else {
            viewHolder.itemView.setBackgroundResource(R.mipmap.ic_seletor_bg1);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.text_dbd5c5));
            viewHolder.textView.setTextSize(15);
        }

        // 宝箱图片
        Glide.with(viewHolder.itemView).load(dto.imageUrl).into(viewHolder.ivPic);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Looks up the picture and title views once per inflated row, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_banner_pic);
            textView = itemView.findViewById(R.id.tv_blidbox_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
