/*
 * Shows music styles in a RecyclerView, each row with a name and a rounded icon. The row whose
 * index equals currentPos is marked selected. setMusicalStyleList stores the list and context and
 * redraws every row. A row click is passed, with its item and position, to the listener set
 * through setListener. The adapter never changes currentPos itself, so the caller must update it
 * and refresh.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

public class AiMusicStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MusicalStyleDataBean.DataBean> itemDataList;
    private Context context;
    /**
     * -1 matches no position, so no row is selected until a caller sets it.
     */
    public int currentPos=-1;

    public boolean isAddView=false;

    public void setMusicalStyleList(Context context,List<MusicalStyleDataBean.DataBean> itemList) {
        this.itemDataList = itemList;
        this.context=context;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // There is one view type, so every row is inflated from the same layout and uses
            // TextViewHolder.
            return new TextViewHolder(inflater.inflate(R.layout.item_adapter_music_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TextViewHolder) {

            MusicalStyleDataBean.DataBean item = itemDataList.get(position);
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.textView.setText(item.getName());
            GlideUtil.loadRoundedImg(textViewHolder.imageView,item.getIconUrl(),textViewHolder.imageView,45);
            // Both branches set the selected state because a recycled holder keeps whatever state
            // its last row left on it.
            if(currentPos==position){
                textViewHolder.textView.setSelected(true);
            }else{
                textViewHolder.textView.setSelected(false);
            }
            // The position is captured at bind time, which holds only because callers refresh with
            // notifyDataSetChanged and every row is rebound.
            textViewHolder.linearLayout.setOnClickListener(v -> {
                if(myCustomListener!=null){
                    myCustomListener.onItemClick(item, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Before setMusicalStyleList is called the list is null, which gives zero rows rather than
        // a crash.
        return itemDataList == null ? 0 : itemDataList.size();
    }

    public List<MusicalStyleDataBean.DataBean> getItemDataList() {
        return itemDataList;
    }

    // ViewHolder for Text
    static class TextViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout linearLayout;
        TextView textView;
        ImageView imageView;

        TextViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_music_style_iv);
            textView = itemView.findViewById(R.id.item_music_style_tv);
            linearLayout = itemView.findViewById(R.id.item_music_style_ll);
        }
    }


    public interface MyCustomListener {
        void onItemClick(MusicalStyleDataBean.DataBean item,int pos);
        void onItemAddClick();
    }

    // The listener instance
    private MyCustomListener myCustomListener;

    // Setter for the listener
    public void setListener(MyCustomListener listener) {
        this.myCustomListener = listener;
    }
}
