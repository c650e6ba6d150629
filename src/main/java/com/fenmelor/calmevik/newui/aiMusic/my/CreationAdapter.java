/*
 * Binds each creation row's cover, title, model name and genre, then uses taskStatus to choose
 * which of three views are visible: the loading spinner, the more button, or the error block. Any
 * status other than 0 to 4 leaves the visibility left over from the row the holder showed before.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.AiMusicCreationsResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

public class CreationAdapter extends BaseDidoQuickAdapter<AiMusicCreationsResult.DataBean.ListBean, BaseDidoViewHolder> {
    /**
     * Starts at RecyclerView.NO_POSITION and is changed only through the setter.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public CreationAdapter() {
        super(R.layout.item_ai_music_creation);
        // Registering these ids is what routes taps on them to the fragment's
        // OnItemChildClickListener.
        addChildClickViewIds(R.id.iv_more, R.id.iv_retry);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, AiMusicCreationsResult.DataBean.ListBean item) {
        GlideUtil.loadImg(getContext(), item.getCoverUrl(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_version, item.getModelName());
        helper.setText(R.id.tv_genre, item.getCategoryValueNames());
        switch (item.getTaskStatus()) {
            // setGone(id, true) hides a view and false shows it.
            case 0:
            case 1://生成中
                helper.setGone(R.id.ll_error, true);
                helper.setGone(R.id.iv_more, true);
                helper.setGone(R.id.progress_loading, false);
                break;
            case 2://已完成
                helper.setGone(R.id.ll_error, true);
                helper.setGone(R.id.iv_more, false);
                helper.setGone(R.id.progress_loading, true);
                break;
            case 3:
            case 4://失败
                helper.setGone(R.id.ll_error, false);
                helper.setGone(R.id.iv_more, true);
                helper.setGone(R.id.progress_loading, true);
                break;
        }
    }
}
