/*
 * Binds each collection row: cover image, name, and the item count followed by a fixed suffix
 * string. Type 0 rows show the like icon and darken the cover, while all other types hide the icon
 * and clear the overlay.
 */
package com.fenmelor.calmevik.newui.aiMusic.my;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.AiMusicCollectionsResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

public class CollectionsAdapter extends BaseDidoQuickAdapter<AiMusicCollectionsResult.DataBean, BaseDidoViewHolder> {
    public CollectionsAdapter() {
        super(R.layout.item_ai_music_collect);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, AiMusicCollectionsResult.DataBean item) {
        GlideUtil.loadImg(getContext(), item.getIconUrl(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_genre, item.getCount() + getContext().getString(R.string.aiMusic_home_66));
        if (item.getType() == 0) {
            helper.setGone(R.id.iv_like, false);
            ImageView imageView = helper.getView(R.id.iv_cover);
            // Black at alpha 0x4D, 77 of 255 or about 30%, laid over the cover.
            imageView.setForeground(new ColorDrawable(0x4D000000));
        } else {
            helper.setGone(R.id.iv_like, true);
            ImageView imageView = helper.getView(R.id.iv_cover);
            // The foreground is cleared explicitly because recycled views keep the overlay set for
            // an earlier type 0 row.
            imageView.setForeground(null);
        }
    }
}
