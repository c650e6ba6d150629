/*
 * Lists imported audio files, one row per FileBean, and marks at most one row as selected by
 * flagging its play/pause icon. setSelectItem records the chosen position and redraws both the new
 * and the previous row. onBindViewHolder then applies that selection after the base bind has
 * filled the row through convert.
 */
package com.calmevik.magic_voice.adapter;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileBean;

public class ImportFileAdapter extends BaseDidoQuickAdapter<FileBean, BaseDidoViewHolder> {

    /**
     * Last non-negative position passed to setSelectItem, so the old row can be redrawn when the
     * selection moves.
     */
    int lastPosition = -1;
    /**
     * Row whose play/pause icon is shown selected; -1 means none.
     */
    int selectPosition = -1;

    public ImportFileAdapter() {
        super(R.layout.item_audio_file);
        addChildClickViewIds(R.id.content);
        addChildClickViewIds(R.id.txt_rename);
        addChildClickViewIds(R.id.txt_delete);
        addChildClickViewIds(R.id.iv_play_pause);
        addChildClickViewIds(R.id.iv_uploading);

    }

    public void setSelectItem(int position) {
        selectPosition = position;
        // Clearing with -1 only redraws the previous row and keeps lastPosition, so the next
        // selection redraws that row once more.
        if (position == -1) {
            notifyItemChanged(lastPosition);
        } else {
            notifyItemChanged(position);
            notifyItemChanged(lastPosition);
            lastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getData().size() == 0) return;
        holder.getView(R.id.txt_delete);
        if (position == selectPosition) {
            holder.getView(R.id.iv_play_pause).setSelected(true);
        } else {
            holder.getView(R.id.iv_play_pause).setSelected(false);
        }
    }

    @Override
    protected void convert(BaseDidoViewHolder baseViewHolder, FileBean fileBean) {
        baseViewHolder.setText(R.id.tv_file_name, fileBean.getFileName());
        baseViewHolder.setText(R.id.tv_file_size, fileBean.getFileSize());
        baseViewHolder.setText(R.id.tv_time, fileBean.getTime());
        // The upload indicator shows for every upload state except 2.
        baseViewHolder.setVisible(R.id.iv_uploading, fileBean.getUploadState() != 2);

        LogUtil.d("getFileType convert: " + fileBean.getFileType() + " name:" + fileBean.getFileName() + " fileID:" + fileBean.getFileId());
        fileBean.getFileType();
    }
}
