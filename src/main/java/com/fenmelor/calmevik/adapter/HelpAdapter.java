/*
 * Shows picked media as thumbnails with a remove button, plus an "add" tile. convert chooses the
 * look for each item. An item whose customData points at the app's raw resources becomes the add
 * tile. Any other item shows a picture loaded from customData, or from its path when customData is
 * null.
 */
package com.fenmelor.calmevik.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemHelpBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class HelpAdapter extends BaseQuickAdapter<LocalMedia, BaseDidoDataBindingHolder<ItemHelpBinding>> {

    public HelpAdapter() {
        super(R.layout.item_help);
        // Registers iv_remove so taps on it reach the base adapter's child-click listener instead
        // of the item click.
        addChildClickViewIds(R.id.iv_remove);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemHelpBinding> holder, LocalMedia item) {
        if (item.getCustomData() == null) {
            showPic(holder, item);
        } else {
            // A bundled raw resource marks the "add" placeholder item
            if (item.getCustomData().contains("android.resource://com.fenmelor.calmevik/raw/")) {
                holder.setVisible(R.id.iv_pic, false);
                holder.setGone(R.id.iv_remove, true);
                holder.setGone(R.id.iv_add_icon, false);
            } else {
                showPic(holder, item);
            }
        }
    }

    /**
     * Resets all three views on each call, because a reused holder may last have shown the add
     * tile.
     */
    private void showPic(BaseDidoDataBindingHolder<ItemHelpBinding> holder, LocalMedia item) {
        holder.setVisible(R.id.iv_pic, true);
        holder.setGone(R.id.iv_remove, false);
        holder.setGone(R.id.iv_add_icon, true);
        ImageView imageView = holder.getView(R.id.iv_pic);
        if (item.getCustomData() == null) {
            GlideUtil.loadImg(imageView, item.getPath(), imageView);
        } else {
            GlideUtil.loadImg(imageView, item.getCustomData(), imageView);
        }
    }
}
