/*
 * Shows a list of language entries as RecyclerView rows with one row highlighted, using a purple
 * background and white text, while every other row is gray. The adapter keeps the list reference
 * it is given rather than a copy. Selection lives in selectPosition and lastPosition.
 * setSelectItem updates both and asks RecyclerView to rebind only the rows whose highlight
 * changes. Row clicks go to an OnItemClickListener, which receives the row's current layout
 * position.
 */
package com.calmevik.magic_voice.ui.home.dialog.language;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.magic_voice.R;

import java.util.ArrayList;
import java.util.List;

public class MagicLanguageSelectAdapter extends RecyclerView.Adapter<MagicLanguageSelectAdapter.ViewHolder> {

    private int layoutId;
    private Context mContext;

    private List<MagicCallTranslationLanguageListResult.DataDTO> beans;

    private OnItemClickListener mOnItemClickListener;

    /**
     * A null list is ignored and the previous rows stay. Otherwise every row is redrawn, but
     * selectPosition is not reset, so callers follow this with setSelectItem to match the new
     * contents.
     */
    public void setBeans(List<MagicCallTranslationLanguageListResult.DataDTO> list) {
        if (list==null){
            return;
        }

        this.beans = list;
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty one so getItemCount and onBindViewHolder never dereference
     * null.
     */
    public MagicLanguageSelectAdapter(Context context, List<MagicCallTranslationLanguageListResult.DataDTO> list, int layoutId) {
        this.layoutId = layoutId;
        this.mContext = context;

        if (list == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = list;
        }

    }

    /**
     * Passing -1 clears the highlight by rebinding only lastPosition; lastPosition itself is left
     * unchanged. Example: with row 1 highlighted, setSelectItem(3) rebinds rows 3 and 1, and
     * lastPosition becomes 3.
     */
    public void setSelectItem(int selectPosition) {
        this.selectPosition = selectPosition;

        if (selectPosition == -1) {
            notifyItemChanged(lastPosition);
        } else {
            notifyItemChanged(selectPosition);
            notifyItemChanged(lastPosition);
            lastPosition = selectPosition;
        }
    }

    public List<MagicCallTranslationLanguageListResult.DataDTO> getBeans() {
        return beans;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_language_name);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Both start at 0, so the first row is highlighted until setSelectItem is called.
     */
    int lastPosition = 0;
    int selectPosition = 0;

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;

        // Click handlers are attached only if a listener exists at bind time. The position is read
        // when the click happens, not captured at bind, so it stays correct after rows move.
        if (this.mOnItemClickListener != null) {
            itemView.setOnClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                MagicLanguageSelectAdapter.this.mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            });

            // Returning true consumes the long press so no ordinary click fires after it.
            itemView.setOnLongClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                MagicLanguageSelectAdapter.this.mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                return true;
            });

        }

        MagicCallTranslationLanguageListResult.DataDTO bean = beans.get(position);

        // Both branches set the background and the text color, so a recycled view never keeps
        // another row's highlight.
        if (position == selectPosition) {
            itemView.setBackgroundResource(R.drawable.ll_radius_bg_purple_9_shape);
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            itemView.setBackgroundResource(R.drawable.magic_ll_radius_bg_gray_979797_shape);
            viewHolder.textView.setTextColor(0xFF9395A4);

        }

        viewHolder.textView.setText(bean.getLanguageName());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


}
