/*
 * Feeds speaker entries into a banner carousel: each page inflates an image layout, loads the
 * entry's picture through GlideUtil, marks the play button selected while the entry is speaking,
 * and shows the title and intro joined by a hyphen. Taps on the play button go to one registered
 * listener along with the page's bound position. setDatasOnly replaces the backing list without
 * notifying the banner, so the caller triggers any redraw.
 */
package com.calmevik.magic_voice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.network.result.TTSSpeakerListResult;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TTSRobotYouthBannerImageAdapterV2 extends BannerAdapter<TTSSpeakerListResult.DataBean, TTSRobotYouthBannerImageAdapterV2.BannerViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;

    public TTSRobotYouthBannerImageAdapterV2(List<TTSSpeakerListResult.DataBean> mDatas) {
        super(mDatas);
    }

    public void setDatasOnly(List<TTSSpeakerListResult.DataBean> datas) {
        // A null list is stored as a new empty list, so getData never returns null after this
        // call.
        this.mDatas = datas == null ? new ArrayList<>() : datas;

    }

    /**
     * @return 当前数据
     */
    public List<TTSSpeakerListResult.DataBean> getData() {
        return mDatas;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, TTSSpeakerListResult.DataBean data, int position, int size) {
        GlideUtil.loadImg(holder.itemView, data.getImgUrl(), holder.iv_pic);
        // The selected state comes from isSpeaking(), so the page must be bound again after that
        // flag changes before the button reflects it.
        holder.iv_audio_play.setSelected(data.isSpeaking());
        // For example, title "A" and intro "B" show "A-B"; a null part is printed as the text
        // "null".
        holder.tv_title.setText(data.getTitle() + "-" + data.getIntro());

        // The listener is read only at bind time, so a page bound before
        // setOnItemChildClickListener gets no click handler until it is bound again.
        if (onItemChildClickListener != null) {
            holder.iv_audio_play.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {

                    // The position reported is the one captured when this page was bound.
                    onItemChildClickListener.onItemRemoveClick(holder.iv_audio_play, position);
                }
            });
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {

        this.onItemChildClickListener = onItemChildClickListener;
    }

    //自定义viewholder继承RecyclerView.ViewHolder
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        ImageView iv_audio_play;
        TextView tv_title;

        public BannerViewHolder(View view) {
            super(view);
            iv_audio_play = view.findViewById(R.id.iv_audio_play);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }


    public interface OnItemChildClickListener {
        void onItemRemoveClick(View view, int position);
    }


}
