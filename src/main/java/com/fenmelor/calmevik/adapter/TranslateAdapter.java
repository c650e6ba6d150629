/*
 * Shows a translation conversation as a list of bubbles, one row per TranslateBean, drawn on the
 * left or the right depending on the bean's isLeft flag. Each row layout holds both a left and a
 * right container; binding hides both and then shows one. Row taps and long presses go to an
 * OnItemClickListener, and the speaker icons on both sides go to an OnItemVoiceClickListener, each
 * with the row's position.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.TranslateBean;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnItemClickListener;
import com.calmevik.common.base.OnItemVoiceClickListener;

import java.util.ArrayList;
import java.util.List;

public class TranslateAdapter extends RecyclerView.Adapter<TranslateAdapter.ViewHolder> {

    private List<TranslateBean> beans;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    private OnItemVoiceClickListener mOnItemVoiceClickListener;

    /**
     * Null is ignored and the current list stays; any other list is held by reference and all rows
     * are rebound.
     */
    public void setBeans(List<TranslateBean> beans) {
        if (beans == null) {
            return;
        }
        this.beans = beans;
        notifyDataSetChanged();
    }

    public List<TranslateBean> getBeans() {
        return beans;
    }

    /**
     * A null list becomes an empty one, so the bind and count methods never see null.
     */
    public TranslateAdapter(List<TranslateBean> beans) {
        if (beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans = beans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_translate_context, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        View view = viewHolder.itemView;
        // Handlers are attached only when a listener exists at bind time; a listener set later
        // reaches only the rows bound after that.
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, pos);
                    return true;
                }
            });
        }
        TranslateBean bean = beans.get(position);
        // Both containers are hidden first because a recycled holder may still show the side that
        // its previous row used.
        viewHolder.ll_translate_left_context.setVisibility(View.GONE);
        viewHolder.ll_translate_right_context.setVisibility(View.GONE);
        if (bean.isLeft()) {
            viewHolder.ll_translate_left_context.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_translate_right_context.setVisibility(View.VISIBLE);
        }

        // Both sides get text whatever the flag says, in swapped order: the left bubble shows the
        // recognized speech above the translation, and the right bubble shows the translation
        // above the speech.
        viewHolder.tv_left_text1.setText(bean.getSpeechResultText());
        viewHolder.tv_left_text2.setText(bean.getTranslateTargetText());

        viewHolder.tv_right_text1.setText(bean.getTranslateTargetText());
        viewHolder.tv_right_text2.setText(bean.getSpeechResultText());

        // Both speaker icons report through the same listener, and the receiver tells them apart
        // only by the clicked view. The adapter position is read at click time, so it follows
        // inserts and removals made after binding.
        viewHolder.iv_left_speak.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (mOnItemVoiceClickListener != null) {
                    mOnItemVoiceClickListener.onItemVoiceClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.iv_right_speak.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (mOnItemVoiceClickListener != null) {
                    mOnItemVoiceClickListener.onItemVoiceClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemVoiceClickListener(OnItemVoiceClickListener onItemVoiceClickListener) {
        this.mOnItemVoiceClickListener = onItemVoiceClickListener;
    }

    /**
     * Holds the views of both bubble sides, so each bind can switch sides without new lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_left_text1;
        TextView tv_left_text2;
        ImageView iv_left_speak;

        LinearLayout ll_translate_left_context;

        TextView tv_right_text1;
        TextView tv_right_text2;
        ImageView iv_right_speak;

        LinearLayout ll_translate_right_context;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_left_text1 = itemView.findViewById(R.id.tv_left_text1);
            tv_left_text2 = itemView.findViewById(R.id.tv_left_text2);
            iv_left_speak = itemView.findViewById(R.id.iv_left_speak);
            ll_translate_left_context = itemView.findViewById(R.id.ll_translate_left_context);

            tv_right_text1 = itemView.findViewById(R.id.tv_right_text1);
            tv_right_text2 = itemView.findViewById(R.id.tv_right_text2);
            iv_right_speak = itemView.findViewById(R.id.iv_right_speak);
            ll_translate_right_context = itemView.findViewById(R.id.ll_translate_right_context);

        }
    }


}
