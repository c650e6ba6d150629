/*
 * Feeds a horizontal list of style chips, with at most one marked as selected. The owner supplies
 * the list, writes currentPos and calls notifyDataSetChanged. Each bind marks the chip at
 * currentPos as selected and clears the others. A tap only reports the bean and its position to
 * the listener; the listener decides whether to move the selection.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;

import java.util.List;

public class GenerateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MusicalStyleDataBean.DataBean> itemDataList;
    /**
     * -1 means no chip is selected; any index outside the list also selects nothing.
     */
    public int currentPos = -1;
    public boolean isAddView = false;
    private MyCustomListener myCustomListener;


    public void setMusicalStyleList(Context context, List<MusicalStyleDataBean.DataBean> itemList) {
        this.context = context;
        this.itemDataList = itemList;
        // Redraws every row; a null list shows zero items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TextViewHolder(inflater.inflate(R.layout.item_adapter_generate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            final MusicalStyleDataBean.DataBean bean = itemDataList.get(position);
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.textView.setText(bean.getName());
            // Both the container and the text are toggled, so either view's selected-state styling
            // can apply.
            if (currentPos == position) {
                textViewHolder.linearLayout.setSelected(true);
                textViewHolder.textView.setSelected(true);
            } else {
                textViewHolder.linearLayout.setSelected(false);
                textViewHolder.textView.setSelected(false);
            }

            // The listener is read at tap time, so one set after binding still receives clicks.
            // The position is the one captured at bind time.
            textViewHolder.linearLayout.setOnClickListener(v -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemClick(bean, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before any data arrives.
        return itemDataList == null ? 0 : itemDataList.size();
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout linearLayout;

        TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_gener_tv);
            linearLayout = itemView.findViewById(R.id.genre_ll);
        }
    }

    public List<MusicalStyleDataBean.DataBean> getItemDataList() {
        return itemDataList;
    }


    public void setListener(MyCustomListener listener) {
        this.myCustomListener = listener;
    }

    public interface MyCustomListener {
        void onItemClick(MusicalStyleDataBean.DataBean dataBean, int pos);

        void onItemAddClick();
    }
}
