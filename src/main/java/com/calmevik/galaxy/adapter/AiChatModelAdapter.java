/*
 * Lists the AI models of one group with name, description and icon; the list given to the
 * constructor becomes the adapter's data.
 */
package com.calmevik.galaxy.adapter;

import android.widget.ImageView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.AiModelListResult;

import java.util.List;

public class AiChatModelAdapter extends BaseDidoQuickAdapter<AiModelListResult.DataDao.AiModelListDao, BaseDidoViewHolder> {

    public AiChatModelAdapter(List<AiModelListResult.DataDao.AiModelListDao> serviceAppList) {
        super(R.layout.item_ai_model, serviceAppList);
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, AiModelListResult.DataDao.AiModelListDao item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_des, item.getDescription());
        ImageView headerImg = holder.getView(R.id.iv_avatar);
        GlideUtil.loadImg(headerImg, item.getIconUrl(), headerImg);
        // getItemPosition finds the item's index in the data, so only the last model has its
        // divider hidden; with three models, index 2 equals size minus 1.
        holder.setGone(R.id.view_divider, getItemPosition(item) == getData().size() - 1);
    }
}
