/*
 * Lists languages and marks the row whose position equals selectPosition with a black background
 * and white text, and every other row with a gray background and black text. setSelectItem moves
 * the mark by redrawing just the previous and new rows. Taps and long taps reach the
 * OnItemClickListener as the row's current position. The caller's layout must hold a
 * tv_language_name view.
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

public class CalmevikLanguageSelectAdapter extends RecyclerView.Adapter<CalmevikLanguageSelectAdapter.ViewHolder> {

    private List<LanguageSelectBean> beans;
    private int layoutId;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Both start at 0, so row 0 is drawn selected before any call to setSelectItem; lastPosition
     * remembers which row must be redrawn when the mark moves.
     */
    int lastPosition = 0;
    int selectPosition = 0;

    /**
     * null leaves the current list untouched; any other list replaces the reference directly and
     * all rows rebind.
     */
    public void setBeans(List<LanguageSelectBean> beansIn) {
        if (beansIn == null) {
            return;
        }
        this.beans = beansIn;
        notifyDataSetChanged();
    }

    /**
     * With a null list the adapter starts empty, so getItemCount returns 0 and nothing is bound.
     */
    public CalmevikLanguageSelectAdapter(Context context, List<LanguageSelectBean> beansIn, int layoutId) {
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
     * Example: starting from lastPosition 0, setSelectItem(4) redraws rows 4 and 0, then
     * lastPosition becomes 4. setSelectItem(-1) matches no row, so it only redraws row 4 to drop
     * the mark and keeps lastPosition at 4 for the next move.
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
        // Click handlers exist only if a listener was registered before this bind, so register it
        // before setting the data.
        if (mOnItemClickListener != null) {
            item.setOnClickListener(view -> {
                // getLayoutPosition is evaluated on the tap, so a row that has moved reports its
                // present position.
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            });

            item.setOnLongClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                // true consumes the long press so the plain click does not also fire.
                return true;
            });
        }
        LanguageSelectBean bean = beans.get(position);
        // Each branch sets both background and text color, since a recycled row can arrive still
        // styled as selected or unselected.
        if (position == selectPosition) {
            item.setBackgroundResource(R.drawable.ll_radius_bg_black_9_shape);
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            item.setBackgroundResource(R.drawable.ll_radius_bg_gray_979797_shape);
            viewHolder.textView.setTextColor(Color.BLACK);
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
