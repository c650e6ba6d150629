/*
 * Shows gallery artworks with the picture, author avatar, nickname and like count, and reports
 * taps on the like icon or count as child clicks. onBindViewHolder sizes the picture after the
 * base binding, using the width given to the constructor. When isAlign is false, the first item is
 * shorter than the rest, which staggers the top of the grid.
 */
package com.calmevik.galaxy.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.ZanUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.bean.ArtGalleryBean;
import com.calmevik.galaxy.databinding.ItemArtGalleryBinding;

/**
 * 画册
 */
public class ArtGalleryAdapter extends BaseDidoQuickAdapter<ArtGalleryBean, BaseDidoDataBindingHolder<ItemArtGalleryBinding>> {
    private boolean isAlign;
    private int width;
    private int maxHeight;
    private int minHeight;
    private int defaultAvatar;

    public ArtGalleryAdapter(int width,boolean isAlign) {
        super(R.layout.item_art_gallery);
        this.width = width;
        // Both heights use integer math. A width of 174 gives maxHeight 174 * 268 / 174 = 268 and
        // minHeight 174 * 268 / 194 = 240. minHeight is always the smaller of the two, because 194
        // is larger than 174.
        this.maxHeight = width * 268 / 174;
        this.minHeight = width * 268 / 194;
        // Registering these ids lets the owner's child-click listener receive taps on the like
        // icon and the count text.
        addChildClickViewIds(R.id.iv_like);
        addChildClickViewIds(R.id.txt_zan_num);
        this.isAlign =isAlign;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemArtGalleryBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView ivPic = holder.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        layoutParams.width = width;
        // Aligned mode gives every item the same height. Otherwise only position 0 gets the
        // shorter height.
        if (isAlign){
            layoutParams.height = maxHeight;
        }else {
            layoutParams.height = position == 0 ? minHeight : maxHeight;
        }
        ivPic.setLayoutParams(layoutParams);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemArtGalleryBinding> holder, ArtGalleryBean item) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        ImageView ivAvatar = holder.getView(R.id.civ_avatar);

        GlideUtil.loadImg(ivPic, item.getImgUrl(), ivPic);
        holder.setText(R.id.tv_nickname, item.getNickName());
        GlideUtil.loadImg(ivAvatar.getContext(), item.getAvatarUrl(), ivAvatar, R.drawable.ic_default_avatar);
        holder.setText(R.id.tv_nickname, item.getNickName());
        holder.setText(R.id.txt_zan_num, ZanUtil.formatZan(item.getLikeCount()));
        // A count of zero or less shows a single space instead of a formatted number, so the
        // earlier unconditional text is replaced in that case.
        if (item.getLikeCount() > 0) {
            holder.setText(R.id.txt_zan_num, ZanUtil.formatZan(item.getLikeCount()));
        } else {
            holder.setText(R.id.txt_zan_num, " ");
        }
        // The selected state carries whether the current user has liked this item.
        holder.getView(R.id.iv_like).setSelected(item.isLiked());
    }
}
