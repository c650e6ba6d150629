/*
 * Feeds robot cards into a banner view, binding each TTSRobotBean's picture, name and speaking
 * state to a view holder built from the item layout. A tap on a card's play icon is reported to
 * the registered listener with the icon view and the card's position. setDatasOnly replaces the
 * backing list without notifying the banner, so callers refresh it themselves. The listener must
 * be set before pages are bound for their icons to get a click handler.
 */
package com.calmevik.magic_voice.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.TTSRobotBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TTSRobotYouthBannerImageAdapter extends BannerAdapter<TTSRobotBean, TTSRobotYouthBannerImageAdapter.BannerViewHolder> {

    public TTSRobotYouthBannerImageAdapter(List<TTSRobotBean> datas) {
        super(datas);
    }

    public void setDatasOnly(List<TTSRobotBean> datas) {
        // A null list becomes an empty list, so later reads of mDatas need no null check.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public List<TTSRobotBean> getData(){
        return mDatas;
    }

    // 创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        return new BannerViewHolder(holderView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, TTSRobotBean data, int position, int size) {
        Log.d("testui", data.getRobotName()  + " " + data.isSpeaking());
        holder.iv_pic.setImageResource(data.getRobotPicDrawableId());
        holder.iv_audio_play.setSelected(data.isSpeaking());
        holder.tv_title.setText(data.getRobotName());
        // Without a listener no handler is attached, and a handler set by an earlier bind on a
        // recycled holder stays in place.
        if (onItemChildClickListener != null) {
            holder.iv_audio_play.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    // Reports the position given to this bind call, captured when the handler was
                    // created.
                    onItemChildClickListener.onItemRemoveClick(holder.iv_audio_play, position);
                }
            });
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        ImageView iv_audio_play;
        TextView tv_title;

        public BannerViewHolder(View view) {
            super(view);
            this.iv_audio_play = view.findViewById(R.id.iv_audio_play);
            this.iv_pic = view.findViewById(R.id.iv_pic);
            this.tv_title = view.findViewById(R.id.tv_title);
        }
    }

    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemRemoveClick(View view, int pos);
    }

}
