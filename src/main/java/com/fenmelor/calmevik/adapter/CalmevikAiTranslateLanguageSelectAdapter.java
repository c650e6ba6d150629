/*
 * Shows a list of languages and highlights the row whose position equals selectPosition with a
 * white background and colored text, while other rows get a gray background and white text.
 * Callers move the highlight with setSelectItem, which redraws only the old and new rows, and
 * receive taps and long taps as row positions through OnItemClickListener. The layout resource
 * comes from the caller and must contain tv_language_name.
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
import com.fenmelor.calmevik.ui.translate.LanguageSelectBean;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiTranslateLanguageSelectAdapter extends RecyclerView.Adapter<CalmevikAiTranslateLanguageSelectAdapter.ViewHolder> {

    private List<LanguageSelectBean> beans;
    private int layoutId;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * lastPosition is the row last drawn as selected, so setSelectItem knows which row to redraw
     * unselected; both start at 0, so the first row is highlighted until told otherwise.
     */
    int lastPosition = 0;
    int selectPosition = 0;

    /**
     * A null argument is ignored and the current list kept; otherwise the list is stored as given,
     * not copied, and every row is redrawn.
     */
    public void setBeans(List<LanguageSelectBean> beansIn) {
        if (beansIn == null) {
            return;
        }
        this.beans = beansIn;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    public CalmevikAiTranslateLanguageSelectAdapter(Context context, List<LanguageSelectBean> beansIn, int layoutId) {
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
     * Example: with lastPosition 2, setSelectItem(5) redraws rows 5 and 2 and sets lastPosition to
     * 5. Passing -1 clears the highlight, since no position equals -1. Only row 5 is redrawn and
     * lastPosition stays 5, so a later setSelectItem(3) redraws rows 3 and 5.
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

    public List<LanguageSelectBean> getBeans() {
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
        // Listeners are attached only if one was set before this row was bound, so
        // setOnItemClickListener must come before the list is shown for taps to be delivered.
        if (mOnItemClickListener != null) {
            item.setOnClickListener(view -> {
                // The position is read at tap time, so it reflects where the row is now rather
                // than where it was when bound.
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            });

            item.setOnLongClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                // Returning true consumes the long press, so no plain click is fired after it.
                return true;
            });
        }
        LanguageSelectBean bean = beans.get(position);
        // Both branches set the background and text color, because a recycled row may still carry
        // the other state.
        if (position == selectPosition) {
            item.setBackgroundResource(R.drawable.ll_radius_bg_white_9_shape);
            viewHolder.textView.setTextColor(0xFF4A2687);
        } else {
            item.setBackgroundResource(R.drawable.ll_radius_bg_gray_979797_shape);
            viewHolder.textView.setTextColor(Color.WHITE);
        }
        viewHolder.textView.setText(bean.getLanguageName());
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
