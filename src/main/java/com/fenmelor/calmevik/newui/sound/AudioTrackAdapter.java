/*
 * Adapter for the selectable preset list, which highlights one row at a time. A click stores its
 * position in currentPos before the listener runs. notifyDataSetChanged then rebinds every row,
 * and convert marks a row as selected only if its position equals currentPos.
 */
package com.fenmelor.calmevik.newui.sound;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAdapterAudioTrackBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AudioTrackAdapter extends BaseDidoQuickAdapter<AudioDataBean, BaseDidoDataBindingHolder<ItemAdapterAudioTrackBinding>> {

    /**
     * -1 means no row is selected; being public, it can also be set or read from outside the
     * adapter.
     */
    public int currentPos = -1;
    private MyCustomListener myCustomListener;

    public AudioTrackAdapter() {
        super(R.layout.item_adapter_audio_track);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAdapterAudioTrackBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        // With no listener set, clicks are ignored and the selection does not change. Otherwise
        // currentPos is updated before onItemClick, so the listener can already read the new
        // selection.
        holder.getView(R.id.audio_ll).setOnClickListener(view -> {
            if (myCustomListener != null) {
                currentPos = position;
                myCustomListener.onItemClick(AudioTrackAdapter.this, view, position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAdapterAudioTrackBinding> holder, AudioDataBean item) {

        ItemAdapterAudioTrackBinding binding = holder.getDataBinding();
        holder.setText(R.id.item_audio_track_tv, item.getCustomName());
        // getItemPosition gives the item's index in the data list; both branches set the state
        // because recycled views keep their old selected flag.
        if (currentPos == getItemPosition(item)) {
            holder.getView(R.id.audio_ll).setSelected(true);
        } else {
            holder.getView(R.id.audio_ll).setSelected(false);
        }
        binding.executePendingBindings();
    }


    public interface MyCustomListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }


    public void setListener(MyCustomListener myCustomListener) {
        this.myCustomListener = myCustomListener;
    }
}
