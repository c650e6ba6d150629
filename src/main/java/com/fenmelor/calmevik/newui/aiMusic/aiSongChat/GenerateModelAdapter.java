/*
 * Feeds a list of model chips, with at most one marked as selected. It mirrors the style adapter,
 * but uses its own row layout and SongModelDataBean items. The owner supplies the list, sets
 * currentPos and calls notifyDataSetChanged. Each bind then selects only the row at currentPos. A
 * tap reports the bean and position to the listener without changing the selection itself.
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

public class GenerateModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SongModelDataBean.DataBean> itemDataList;
    /**
     * -1 means no row is selected; any index outside the list also selects nothing.
     */
    public int currentPos = -1;
    public boolean isAddView = false;
    private MyCustomListener myCustomListener;


    public void setModelList(Context context, List<SongModelDataBean.DataBean> itemList) {
        this.context = context;
        this.itemDataList = itemList;
        // Redraws every row; a null list shows zero items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TextModelViewHolder(inflater.inflate(R.layout.item_adapter_generate_model, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextModelViewHolder) {
            final SongModelDataBean.DataBean bean = itemDataList.get(position);
            TextModelViewHolder textViewHolder = (TextModelViewHolder) holder;
            textViewHolder.textView.setText(bean.getName());
            // Both the container and the text get the selected flag so either can change
            // appearance.
            if (currentPos == position) {
                textViewHolder.linearLayout.setSelected(true);
                textViewHolder.textView.setSelected(true);
            } else {
                textViewHolder.linearLayout.setSelected(false);
                textViewHolder.textView.setSelected(false);
            }

            // The listener is checked at tap time, so a listener set later still gets clicks; the
            // position is the one from binding.
            textViewHolder.linearLayout.setOnClickListener(v -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemClick(bean,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before data arrives.
        return itemDataList == null ? 0 : itemDataList.size();
    }


    public List<SongModelDataBean.DataBean> getItemDataList() {
        return itemDataList;
    }

    static class TextModelViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout linearLayout;

        TextModelViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_gener_model_tv);
            linearLayout = itemView.findViewById(R.id.genre_model_ll);
        }
    }

    public void setListener(MyCustomListener listener) {
        this.myCustomListener = listener;
    }

    public interface MyCustomListener {
        void onItemClick(SongModelDataBean.DataBean dataBean, int pos);

        void onItemAddClick();
    }
}
