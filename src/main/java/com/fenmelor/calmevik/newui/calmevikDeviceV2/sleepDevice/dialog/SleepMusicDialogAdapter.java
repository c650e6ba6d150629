/*
 * Recycler adapter for the sleep music dialog that highlights the selected track and shows either
 * a playing animation or a pause icon on each row. Selection is held twice, as a position and as
 * the track id. A row is highlighted when either matches, but it shows the animation only when its
 * id matches and playing is set. The dialog seeds state with setData and then setCurrentState.
 * After that, each row click updates the state, rebinds the affected rows and reports the item,
 * its position and the new playing flag to the listener.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.SleepMusicListBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.List;

class SleepMusicDialogAdapter extends BaseDidoQuickAdapter<SleepMusicListBean.DataBean, BaseDidoViewHolder> {
    /**
     * -1 means no selection; these public fields can be changed from outside without any rebind.
     */
    public int selectedPosition = -1;
    public int musicId = -1;
    private boolean playing = false;
    private OnMusicClickListener listener;

    interface OnMusicClickListener {
        void onMusicClick(SleepMusicListBean.DataBean item, int position,boolean musicPlaying);
    }

    SleepMusicDialogAdapter() {
        super(R.layout.item_sleep_music_dialog);
        setOnItemClickListener((adapter, view, position) -> handleItemClick(position));
    }

    void setData(List<SleepMusicListBean.DataBean> musicList) {
        setList(musicList);
    }

    /**
     * Call after setData, because the id is read from the current data; an out-of-range position
     * still stores the position but sets the id to -1.
     */
    void setCurrentState(int position, boolean isPlaying) {
        selectedPosition = position;
        if (position >= 0 && position < getData().size()) {
            musicId = getData().get(position).getId();
        } else {
            musicId = -1;
        }
        playing = isPlaying;
        notifyDataSetChanged();
    }

    void setOnMusicClickListener(OnMusicClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, SleepMusicListBean.DataBean item) {
        // Rows whose position or id matches are both highlighted, so rows sharing an id light up
        // together.
        boolean selected = selectedPosition == getItemPosition(item) || musicId == item.getId();
        boolean itemIsPlaying = musicId == item.getId() && playing;
        int selectedColor = ContextCompat.getColor(getContext(), R.color.color_7B89E3);
        int normalColor = ContextCompat.getColor(getContext(), R.color.white);

        TextView tvMusicName = (TextView) holder.getView(R.id.tv_music_name);
        tvMusicName.setText(item.getMusicName());
        tvMusicName.setTextColor(selected ? selectedColor : normalColor);

        updatePlayingView(holder, itemIsPlaying);
    }

    private void handleItemClick(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        SleepMusicListBean.DataBean item = getData().get(position);
        int previousSelectedPosition = selectedPosition;

        // Clicking the selected item toggles play/pause; another item starts playing
        if (selectedPosition == position) {
            playing = !playing;
        } else {
            selectedPosition = position;
            musicId = item.getId();
            playing = true;
        }

        // Only the clicked row and the previously selected row are rebound, not the whole list;
        // the previous row is skipped when nothing was selected or it is the same row.
        notifyItemChanged(position);
        if (previousSelectedPosition >= 0 && previousSelectedPosition != position) {
            notifyItemChanged(previousSelectedPosition);
        }

        if (listener != null) {
            // The listener gets the state after the change; for example, tapping the selected row
            // while it plays passes false.
            listener.onMusicClick(item, position,playing);
        }
    }

    private void updatePlayingView(BaseDidoViewHolder holder, boolean itemPlaying) {
        LottieAnimationView lavPlaying = (LottieAnimationView) holder.getView(R.id.iv_playing);
        ImageView ivPause = (ImageView) holder.getView(R.id.iv_pause);

        // Hidden rows cancel their animation, so a recycled view does not keep animating for a
        // track that is not playing.
        if (itemPlaying) {
            lavPlaying.setVisibility(View.VISIBLE);
            lavPlaying.playAnimation();
            ivPause.setVisibility(View.GONE);
        } else {
            lavPlaying.setVisibility(View.GONE);
            lavPlaying.cancelAnimation();
            ivPause.setVisibility(View.VISIBLE);
        }
    }
}
