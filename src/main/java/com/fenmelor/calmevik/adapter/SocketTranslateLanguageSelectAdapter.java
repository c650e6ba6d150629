/*
 * Shows a list of languages from the language result, highlighting the row whose position equals
 * selectPosition with a white background and colored text, while others get a gray background and
 * white text. setSelectItem moves the highlight by redrawing only the previous and new rows. Taps
 * and long taps reach OnItemClickListener as row positions. The layout passed in must contain
 * tv_language_name, which shows each language's description.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SocketTranslateLanguageSelectAdapter extends RecyclerView.Adapter<SocketTranslateLanguageSelectAdapter.ViewHolder> {

    private List<SocketTranslateLanguagesResult.DataBean> beans;
    private int layoutId;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * lastPosition holds the row last drawn highlighted so it can be redrawn plain; both start at
     * 0, so row 0 is highlighted at first.
     */
    int lastPosition = 0;
    int selectPosition = 0;

    /**
     * Ignored when null; otherwise the reference is stored as is and every row is redrawn.
     */
    public void setBeans(List<SocketTranslateLanguagesResult.DataBean> beansIn) {
        if (beansIn == null) {
            return;
        }
        this.beans = beansIn;
        notifyDataSetChanged();
    }

    /**
     * A null list gives an empty adapter, so getItemCount returns 0 rather than failing.
     */
    public SocketTranslateLanguageSelectAdapter(Context context, List<SocketTranslateLanguagesResult.DataBean> beansIn, int layoutId) {
        this.layoutId = layoutId;
        this.mContext = context;
        if (beansIn == null) {
            if (this.beans == null) {
                this.beans = new ArrayList<>();
            }
        } else {
            this.beans = beansIn;
        }
    }

    /**
     * Example: lastPosition 1, setSelectItem(6) redraws rows 6 and 1 and stores 6.
     * setSelectItem(-1) redraws row 6 only, since -1 is no row, and keeps 6 as lastPosition, so a
     * later selection still clears row 6.
     */
    public void setSelectItem(int item) {
        selectPosition = item;
        if (selectPosition == -1) {
            notifyItemChanged(lastPosition);
            return;
        }
        notifyItemChanged(selectPosition);
        notifyItemChanged(lastPosition);
        lastPosition = selectPosition;
    }


    public List<SocketTranslateLanguagesResult.DataBean> getBeans() {
        return beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View item = viewHolder.itemView;
        // The listener must be set before rows bind; rows bound while it was null get no click
        // handlers.
        if (mOnItemClickListener != null) {
            item.setOnClickListener(view -> {
                // Position is taken at tap time, so it matches the row's current place in the
                // list.
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            });

            item.setOnLongClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                // true consumes the long press so onItemClick does not follow it.
                return true;
            });
        }
        SocketTranslateLanguagesResult.DataBean bean = beans.get(position);
        // Both cases set background and text color, as a recycled row can still hold the other
        // look.
        if (position == selectPosition) {
            item.setBackgroundResource(R.drawable.ll_radius_bg_white_9_shape);
            viewHolder.textView.setTextColor(0xFF4A2687);
        } else {
            item.setBackgroundResource(R.drawable.ll_radius_bg_gray_979797_shape);
            viewHolder.textView.setTextColor(Color.WHITE);
        }
        viewHolder.textView.setText(bean.getLanguageDesc());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_language_name);
        }
    }
}
