/*
 * Shows call-translation languages as name rows. The row at selectPosition gets a dark background
 * with white text, and every other row is gray with black text. setSelectItem moves the highlight
 * by refreshing only the new row and the one in lastPosition. Taps are only reported to the click
 * listener, so the caller decides when to call setSelectItem.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.ViewHolder> {

    //R.layout.xx
    private int layoutId;
    private Context mContext;
    //列表实体类
    private List<CallTranslationLanguageListResult.DataDTO> beans;

    /**
     * Row highlighted last, so the next change knows which row to clear; both start at 0, so the
     * first row is highlighted until changed.
     */
    int lastPosition = 0;
    int selectPosition = 0;

    public LanguageSelectAdapter(Context context, List<CallTranslationLanguageListResult.DataDTO> beanList, int layoutId) {

        this.layoutId = layoutId;
        this.mContext = context;
        if (beanList == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beanList;
        }

    }


    public void setSelectItem(int selectItem) {
        this.selectPosition = selectItem;
        // -1 clears the highlight: no position equals -1, so the refreshed lastPosition row
        // redraws plain; lastPosition itself is left unchanged.
        if (selectItem == -1) {
            notifyItemChanged(lastPosition);
        } else {
            // E.g. with row 2 selected, setSelectItem(5) rebinds rows 5 and 2 and sets
            // lastPosition to 5.
            notifyItemChanged(selectItem);
            notifyItemChanged(lastPosition);
            lastPosition = selectItem;
        }
    }

    public void setBeans(List<CallTranslationLanguageListResult.DataDTO> beans) {

        // Null is ignored and the current rows stay; otherwise every row is redrawn.
        if (beans == null) return;

        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<CallTranslationLanguageListResult.DataDTO> getBeans() {
        return beans;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;

        // Handlers are attached only if the listener was set before this row was bound; the
        // position is read at click time.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            });

            itemView.setOnLongClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                return true;
            });
        }

        final CallTranslationLanguageListResult.DataDTO bean = beans.get(position);

        // Both branches set background and text color because holders are recycled.
        if (position == selectPosition) {
            itemView.setBackgroundResource(R.drawable.ll_radius_bg_black_9_shape);
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            itemView.setBackgroundResource(R.drawable.ll_radius_bg_gray_979797_shape);
            viewHolder.textView.setTextColor(Color.BLACK);
        }

        viewHolder.textView.setText(bean.getLanguageName());

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_language_name);
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
