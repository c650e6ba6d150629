/*
 * Binds downloaded song records to list rows showing cover, title, model name and style, and
 * reports taps on the more button as child clicks. A DiffUtil callback lets list updates rebind
 * only rows whose song ID is new or whose compared fields changed. The selected position is stored
 * for callers and is not read while binding.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.room.aimusic.DownloadTaskEntity;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.Objects;

public class MusicLocalAdapter extends BaseDidoQuickAdapter<DownloadTaskEntity, BaseDidoViewHolder> {

    public MusicLocalAdapter() {
        super(R.layout.item_music_local_list);
        setDiffCallback(DIFF);
        addChildClickViewIds(R.id.iv_more);
    }
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    static final DiffUtil.ItemCallback<DownloadTaskEntity> DIFF = new DiffUtil.ItemCallback<DownloadTaskEntity>() {
        @Override
        public boolean areItemsTheSame(@NonNull DownloadTaskEntity oldItem, @NonNull DownloadTaskEntity newItem) {
            // Rows are matched by songId, so two records with the same ID count as the same item;
            // Objects.equals also makes two null IDs match.
            return Objects.equals(oldItem.songId, newItem.songId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DownloadTaskEntity oldItem, @NonNull DownloadTaskEntity newItem) {
            // status is compared even though the row does not show it, so a status change alone
            // still rebinds the row.
            return Objects.equals(oldItem.songName, newItem.songName)
                    && Objects.equals(oldItem.modelName, newItem.modelName)
                    && Objects.equals(oldItem.style, newItem.style)
                    && Objects.equals(oldItem.iconUrl, newItem.iconUrl)
                    && Objects.equals(oldItem.status, newItem.status);
        }
    };

    @Override
    protected void convert(@NonNull BaseDidoViewHolder holder, DownloadTaskEntity bean) {
        // 封面
        GlideUtil.loadImg(getContext().getApplicationContext(), bean.iconUrl
                , holder.getView(R.id.iv_cover));
        // 标题
        holder.setText(R.id.tv_title, bean.songName);
        // 版本
        holder.setText(R.id.tv_version, bean.modelName);
        // 风格
        holder.setText(R.id.tv_style, bean.style);
    }
}
