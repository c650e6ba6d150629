/*
 * Lists languages with two lines of text per row, the language description and its native name,
 * and marks the row whose position equals selectPosition. The marked row shows an iv_selected
 * check image and colored text, while other rows hide the image and use the app's black color.
 * setSelectItem moves the mark by redrawing only the old and new rows, and OnItemClickListener
 * receives taps and long taps as row positions. The caller's layout must contain tv_language_name,
 * tv_language_desc and iv_selected.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.calmevik.common.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SocketLanguageSelectAdapter extends RecyclerView.Adapter<SocketLanguageSelectAdapter.ViewHolder> {

    private List<SocketTranslateLanguagesResult.DataBean> beans;
    private int layoutId;
    /**
     * Unlike the other language lists, this context is used while binding to read color_black, so
     * it must be non-null.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Both start at 0, so the first row shows the check mark until setSelectItem is called.
     */
    int lastPosition = 0;
    int selectPosition = 0;

    /**
     * A null list is ignored; otherwise the given list is kept by reference and all rows are
     * redrawn.
     */
    public void setBeans(List<SocketTranslateLanguagesResult.DataBean> beansIn) {
        if (beansIn == null) {
            return;
        }
        this.beans = beansIn;
        notifyDataSetChanged();
    }

    /**
     * A null list is replaced by an empty one so the count is 0.
     */
    public SocketLanguageSelectAdapter(Context context, List<SocketTranslateLanguagesResult.DataBean> beansIn, int layoutId) {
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
     * Example: from lastPosition 0, setSelectItem(3) redraws rows 3 and 0 and stores 3.
     * setSelectItem(-1) removes the mark by redrawing row 3 only, and leaves lastPosition at 3, so
     * the next choice clears row 3.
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
        // Handlers are set only when a listener was registered before this row bound, so register
        // it before the data is shown.
        if (mOnItemClickListener != null) {
            item.setOnClickListener(view -> {
                // Reads the position when tapped, so it stays correct after the row has moved.
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            });

            item.setOnLongClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                // Returning true consumes the long press, so onItemClick is not also called.
                return true;
            });
        }
        SocketTranslateLanguagesResult.DataBean bean = beans.get(position);
        if (position == selectPosition) {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
            viewHolder.textView.setTextColor(0xFF0088FF);
        } else {
            // INVISIBLE keeps the image's space in the layout, so unselected rows line up with the
            // selected one.
            viewHolder.ivSelect.setVisibility(View.INVISIBLE);
            viewHolder.textView.setTextColor(mContext.getColor(R.color.color_black));
        }
        viewHolder.textView.setText(bean.getLanguageDesc());
        viewHolder.tv_language_desc.setText(bean.getNativeLanguageName());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView, tv_language_desc;
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_language_name);
            ivSelect = itemView.findViewById(R.id.iv_selected);
            tv_language_desc = itemView.findViewById(R.id.tv_language_desc);
        }
    }
}
