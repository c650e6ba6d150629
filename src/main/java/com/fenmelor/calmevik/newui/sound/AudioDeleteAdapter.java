/*
 * Adapter for the preset delete list. convert fills each row's name and shows the in-use marker
 * only for items whose isCurrent is 1. onBindViewHolder hooks each row's delete icon to the
 * MyCustomListener given through setListener, which receives the adapter, the clicked view and the
 * row position.
 */
package com.fenmelor.calmevik.newui.sound;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAdapterAudioTrackDeleteBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AudioDeleteAdapter extends BaseDidoQuickAdapter<AudioDataBean, BaseDidoDataBindingHolder<ItemAdapterAudioTrackDeleteBinding>> {

    private MyCustomListener myCustomListener;


    public AudioDeleteAdapter() {
        super(R.layout.item_adapter_audio_track_delete);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemAdapterAudioTrackDeleteBinding> holder, int position) {
        super.onBindViewHolder(holder, position);


        // The listener is set again on every bind, replacing the one from the view's previous
        // item. The captured position is the one at bind time, and a click with no listener set
        // does nothing.
        holder.getView(R.id.item_audio_delete_iv).setOnClickListener(view -> {
            if (myCustomListener != null) {
                myCustomListener.onItemClick(AudioDeleteAdapter.this, view, position);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemAdapterAudioTrackDeleteBinding> holder, AudioDataBean item) {
        ItemAdapterAudioTrackDeleteBinding binding = holder.getDataBinding();
        holder.setText(R.id.item_audio_track_delete_tv, item.getCustomName());
        // Both branches are needed because recycled views keep the visibility from their previous
        // row.
        if (item.getIsCurrent() == 1) {
            holder.getView(R.id.item_audio_track_use_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_audio_track_use_tv).setVisibility(View.GONE);
        }

        // Applies pending binding changes now instead of on the next frame.
        binding.executePendingBindings();
    }

    public interface MyCustomListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }


    public void setListener(MyCustomListener myCustomListener) {
        this.myCustomListener = myCustomListener;
    }


}
