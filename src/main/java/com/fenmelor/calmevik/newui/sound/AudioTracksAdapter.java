/*
 * Shows a list of audio tracks as text rows in a RecyclerView, followed by a footer row that acts
 * as an add button while fewer than five tracks exist. getItemCount and getItemViewType apply the
 * same five-item limit, so the footer always sits at the position right after the last track.
 * onBindViewHolder marks the row at currentPos as selected and passes row and footer clicks to the
 * registered MyCustomListener. Callers supply data with setAudioList and must call a notify method
 * themselves after changing currentPos or isAddView.
 */
package com.fenmelor.calmevik.newui.sound;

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

public class AudioTracksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ADD = 2;

    private List<AudioDataBean> itemDataList;
    private Context context;

    /**
     * Position of the highlighted row; -1 matches no position, so no row is selected until a
     * caller sets it.
     */
    public int currentPos = -1;  //默认可以不对应

    /**
     * Only toggles the footer's visibility; the footer row still takes its slot in getItemCount
     * while hidden.
     */
    public boolean isAddView = false;

    /**
     * Keeps the passed list itself rather than a copy, so getItemDataList returns this same list
     * and later changes to it appear after the next notify.
     */
    public void setAudioList(Context mContext, List<AudioDataBean> audioDataBeans) {
        this.context = mContext;
        this.itemDataList = audioDataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 在这里根据 viewType 初始化不同类型的 ViewHolder
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE_ADD:
                // 1. 添加按钮
                return new FooterViewHolder(inflater.inflate(R.layout.item_adapter_audio_track_foot_view, viewGroup, false));
            case TYPE_ITEM:
                // 2. 字符串
                return new TextViewHolder(inflater.inflate(R.layout.item_adapter_audio_track, viewGroup, false));
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder){
            // Only text rows reach here, and their positions are all below the list size, so
            // get(position) stays in range.
            AudioDataBean bean = itemDataList.get(position);
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.textView.setText(bean.getCustomName());
            if (currentPos == position){
                textViewHolder.linearLayout.setSelected(true);
            }else {
                textViewHolder.linearLayout.setSelected(false);
            }
            // The listener receives the position captured when this row was bound, not a value
            // looked up at click time.
            textViewHolder.linearLayout.setOnClickListener(view -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemClick(bean, position);
                }
            });
        }else if (holder instanceof FooterViewHolder){
            if (isAddView){
                ((FooterViewHolder) holder).layout.setVisibility(View.VISIBLE);
            }else {
                ((FooterViewHolder) holder).layout.setVisibility(View.GONE);
            }
            ((FooterViewHolder) holder).layout.setOnClickListener(view -> {
                if (myCustomListener != null) {
                    myCustomListener.onItemAddClick();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // 根据实际情况返回数据项的数量
        int size = itemDataList == null ? 0 : itemDataList.size();
        // Example: 3 tracks give 4 rows with the footer at position 3, while 5 or more tracks give
        // exactly that many rows and no footer. A null list counts as empty, which gives a single
        // footer row.
        return size < 5 ? (size + 1) : size;
    }

    @Override
    public int getItemViewType(int position) {
        int size = itemDataList == null ? 0 : itemDataList.size();
        if (size < 5){
            // The footer sits at index size, one past the last track; this must stay in step with
            // the +1 in getItemCount, or the footer would be bound as a track and read past the
            // list.
            if (position == size) {
                // 最后一行是添加按钮
                return TYPE_ADD;
            } else {
                // 前面的行是 TextView
                return TYPE_ITEM;
            }
        }else {
            return  TYPE_ITEM;
        }
    }

    // 返回当前数据
    public List<AudioDataBean> getItemDataList() {
        return itemDataList;
    }


    // 注册回调接口
    private MyCustomListener myCustomListener;

    /**
     * onItemAddClick fires from the footer, and onItemClick fires from a track row with its bean
     * and bound position.
     */
    public interface MyCustomListener {
        void onItemAddClick();

        void onItemClick(AudioDataBean audioDataBean, int pos);
    }


    public void setListener(MyCustomListener listener) {
        this.myCustomListener = listener;
    }


    // ViewHolders
    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout linearLayout;

        TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_audio_track_tv);
            linearLayout = itemView.findViewById(R.id.audio_ll);
        }
    }


    static class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;

        FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.footer_view);
        }
    }


}
