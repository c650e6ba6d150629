/*
 * Shows the online-search results attached to a chat answer. Each OnlineSearchResultListResult
 * puts its rank, title, content, publish time and source into text views and its logo into iv_pic
 * through GlideUtil. The views are set directly, not through binding variables.
 */
package com.calmevik.galaxy.adapter;

import android.widget.ImageView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.databinding.ItemNetSearchBinding;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

public class NetWebShowAdapter extends BaseDidoQuickAdapter<OnlineSearchResultListResult, BaseDidoDataBindingHolder<ItemNetSearchBinding>> {

    public NetWebShowAdapter() {
        super(R.layout.item_net_search);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemNetSearchBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemNetSearchBinding> holder, OnlineSearchResultListResult item) {
        ItemNetSearchBinding dataBinding = holder.getDataBinding();

        // Concatenating with an empty string turns the rank into text, so a rank of 3 shows as
        // "3".
        holder.setText(R.id.tv_index, item.getRank() + "");
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getPublishTime());
        holder.setText(R.id.tv_from, item.getSource());
        // The image view itself is passed as the loading source and also as the target.
        GlideUtil.loadImg(holder.getView(R.id.iv_pic),item.getLogoUrl(),(ImageView) holder.getView(R.id.iv_pic));
        dataBinding.executePendingBindings();
    }
}
