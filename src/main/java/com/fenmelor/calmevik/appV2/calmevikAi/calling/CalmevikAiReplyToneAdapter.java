/*
 * Shows reply tones in a RecyclerView as an endless loop. Whenever the list is not empty, the
 * adapter reports Integer.MAX_VALUE positions, and each position wraps onto the real list by
 * modulo. setItems replaces the contents and refreshes the view. getInitialPosition gives a start
 * near the middle that lines up with the first tone, so the list can scroll in both directions.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiReplyToneAdapter extends RecyclerView.Adapter<CalmevikAiReplyToneAdapter.ToneViewHolder> {

    private final List<CalmevikAiReplyToneItem> toneItems = new ArrayList<>();

    @NonNull
    @Override
    public ToneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calmevik_ai_reply_tone, parent, false);
        return new ToneViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ToneViewHolder holder, int position) {
        // getItemCount is 0 when the list is empty, and this guard also stops get(0) from throwing
        // on an empty list.
        if (toneItems.isEmpty()) {
            return;
        }
        CalmevikAiReplyToneItem item = getRealItem(position);
        holder.titleView.setText(item.getTitle());
        // Every row loads the same drawable, whatever tone it shows.
        GlideUtil.loadWebpRounded(holder.iv_calling_tone_ball,
                R.drawable.ic_calmevik_ai_calling_tone_ball,
                holder.iv_calling_tone_ball, 100);
    }

    @Override
    public int getItemCount() {
        return toneItems.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public void setItems(List<CalmevikAiReplyToneItem> items) {
        toneItems.clear();
        if (items != null) {
            toneItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public int getRealItemCount() {
        return toneItems.size();
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is shifted back into range.
     * Example with 4 items: position 10 gives 2, and -1 gives 3.
     */
    public int getRealPosition(int position) {
        if (toneItems.isEmpty()) {
            return 0;
        }
        int realPosition = position % toneItems.size();
        return realPosition < 0 ? realPosition + toneItems.size() : realPosition;
    }

    public CalmevikAiReplyToneItem getRealItem(int position) {
        return toneItems.get(getRealPosition(position));
    }

    /**
     * Rounds the middle position down to a multiple of the item count, so the start shows item 0.
     * Example with 4 items: 1073741823 minus 3 gives 1073741820.
     */
    public int getInitialPosition() {
        int centerPosition = Integer.MAX_VALUE / 2;
        int realItemCount = getRealItemCount();
        if (realItemCount == 0) {
            return 0;
        }
        return centerPosition - centerPosition % realItemCount;
    }

    static class ToneViewHolder extends RecyclerView.ViewHolder {

        private final android.widget.ImageView iv_calling_tone_ball;
        private final TextView titleView;

        ToneViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_calling_tone_ball = itemView.findViewById(R.id.iv_calling_tone_ball);
            titleView = itemView.findViewById(R.id.tv_reply_tone_title);
        }
    }
}
