/*
 * Binds music cards for a details screen: title, creator, like, comment and share counts, cover
 * image, and a background tinted from the item's gradient colour. A flag hides the function block
 * of every card. A selected position marks the one card whose like state and lyric lines are left
 * alone on rebind. onBindViewHolder first runs the library bind, which calls convert, and then
 * applies the selection-dependent resets and a fixed gray bottom mask.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemDetailsMusicModeBinding;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class DetailsMusicModeAdapter extends BaseQuickAdapter<AiMusicInfoBean, BaseDidoDataBindingHolder<ItemDetailsMusicModeBinding>> {
    /**
     * Read in convert, so a change takes effect only as rows are rebound; needAllUIGone itself
     * triggers no refresh.
     */
    private boolean isNeedAllUIGone = false;
    private int selectPosition = -1;
    private int lastSelectPosition = -1;

    public DetailsMusicModeAdapter() {
        super(R.layout.item_details_music_mode);
        addChildClickViewIds(R.id.iv_say);
        addChildClickViewIds(R.id.iv_share);
        addChildClickViewIds(R.id.iv_like);
    }

    public void needAllUIGone(boolean needAllUIGone) {
        isNeedAllUIGone = needAllUIGone;
    }

    /**
     * Rebinds the previously selected row and the new one; on the first call the previous position
     * is -1.
     */
    public void setDefUIToPosition(int position) {
        selectPosition = position;
        try {
            notifyItemChanged(lastSelectPosition);
            notifyItemChanged(selectPosition);
        } catch (Exception e) {

        }
        lastSelectPosition = selectPosition;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemDetailsMusicModeBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows other than the selected one reset the like icon from isLike() == 1 and clear both
        // lyric lines, so a recycled view keeps no text from the selected card.
        if (selectPosition != position) {
            holder.getView(R.id.iv_like).setSelected(getData().get(position).isLike() == 1);
            holder.setText(R.id.tv_playing_line, "");
            holder.setText(R.id.tv_next_line, "");
        }
        // A new drawable is built on each bind, fading from transparent at the top to 40% black
        // (0x66 alpha) at the bottom.
        GradientDrawable sgd_mask = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        0x00000000,
                        Color.parseColor("#66000000")
                });
        holder.getView(R.id.view_mask_gray).setBackground(sgd_mask);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemDetailsMusicModeBinding> holder, AiMusicInfoBean bean) {
        ItemDetailsMusicModeBinding dataBinding = holder.getDataBinding();


        holder.setVisible(R.id.ll_function_ui, isNeedAllUIGone ? false : true);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_author, bean.getCreatorName());
        holder.setText(R.id.tv_like_num, MusicModeAdapter.getDisPlayStringNum(bean.getFavoriteCount()));
        holder.setText(R.id.tv_say_num, MusicModeAdapter.getDisPlayStringNum(bean.getCommentCount()));
        holder.setText(R.id.tv_share_num, MusicModeAdapter.getDisPlayStringNum(bean.getShareCount()));

        try {
            GlideUtil.loadImg(getContext(),
                    bean.getCoverUrlLarge(),
                    (ImageView) holder.getView(R.id.iv_music_pic));

            // Strips brackets and double quotes, so a value such as ["#FF102030"] becomes
            // #FF102030 for Color.parseColor.
            String bg_gradient = bean.getBgGradient().replaceAll("[\\[\\]\"]", "");

            // The colour sits at the top and bottom with a transparent middle, so the cover shows
            // through the centre.
            GradientDrawable sgd_mask = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            Color.parseColor(bg_gradient),
                            0x00000000,
                            Color.parseColor(bg_gradient)
                    });

            dataBinding.viewMask.setBackground(sgd_mask);
            dataBinding.getRoot().setBackgroundColor(Color.parseColor(bg_gradient));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataBinding.executePendingBindings();
    }
}
