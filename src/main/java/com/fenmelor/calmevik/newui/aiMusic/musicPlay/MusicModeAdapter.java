/*
 * Binds the main music cards: title, creator, three counts shortened by getDisPlayStringNum, a VIP
 * badge, cover image, and a background tinted from the item's gradient colour. It tracks a
 * selected position whose like state and lyric lines are left alone on rebind, while every other
 * row resets them. It also stores a real data list and a loop count for callers; nothing in this
 * class reads them. getDisPlayStringNum is static and is also used by the other adapters in this
 * package for count labels.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemMusicModeBinding;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MusicModeAdapter extends BaseQuickAdapter<AiMusicInfoBean, BaseDidoDataBindingHolder<ItemMusicModeBinding>> {
    private int selectPosition = -1;
    private int lastSelectPosition = -1;
    private List<AiMusicInfoBean> realDataList = new ArrayList<>();
    private int loopCount = 0;

    /**
     * Scans from the last index down, so when the same id appears more than once the highest
     * position wins; returns -1 when the id is absent.
     */
    public int getAdapterPositionByPlayerId(long playerId) {
        for (int i = getData().size() - 1; i >= 0; i--) {
            if (getData().get(i).getId() == playerId) {
                return i;
            }
        }
        return -1;
    }

    public MusicModeAdapter() {
        super(R.layout.item_music_mode);
        addChildClickViewIds(R.id.iv_like);
        addChildClickViewIds(R.id.fl_like);
        addChildClickViewIds(R.id.iv_more);
        addChildClickViewIds(R.id.iv_say);
        addChildClickViewIds(R.id.iv_share);
        // All six views are routed to the adapter's child click callback.
        addChildClickViewIds(R.id.fl_ai_vip);
    }

    public void setRealDataList(List<AiMusicInfoBean> realDataList) {
        this.realDataList = realDataList;
    }

    public List<AiMusicInfoBean> getRealDataList() {
        return realDataList;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getLoopCount() {
        return loopCount;
    }

    /**
     * Rebinds the previously selected row and the new one; lastSelectPosition starts at -1.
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
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemMusicModeBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only rows other than the selected one reset the like icon and clear the lyric lines, so
        // a recycled view carries nothing over from the selected card.
        if (selectPosition != position) {
            holder.getView(R.id.iv_like).setSelected(getData().get(position).isLike() == 1);
            holder.setText(R.id.tv_playing_line, "");
            holder.setText(R.id.tv_next_line, "");

        }
        GradientDrawable sgd_mask = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        0x00000000,
                        Color.parseColor("#66000000")
                });

        holder.getView(R.id.view_mask_gray).setBackground(sgd_mask);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemMusicModeBinding> holder, AiMusicInfoBean bean) {
        ItemMusicModeBinding dataBinding = holder.getDataBinding();

        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_author, bean.getCreatorName());
        holder.setText(R.id.tv_like_num, getDisPlayStringNum(bean.getFavoriteCount()));
        holder.setText(R.id.tv_say_num, getDisPlayStringNum(bean.getCommentCount()));
        holder.setText(R.id.tv_share_num, getDisPlayStringNum(bean.getShareCount()));
        // The badge shows only when getVip() is exactly 1.
        holder.getView(R.id.fl_ai_vip).setVisibility(bean.getVip() == 1 ? View.VISIBLE : View.GONE);

        try {
            GlideUtil.loadImg(getContext(),
                    bean.getCoverUrlLarge(),
                    (ImageView) holder.getView(R.id.iv_music_pic));

            // Strips brackets and double quotes, so ["#FF102030"] becomes #FF102030 before
            // parsing.
            String bg_gradient = bean.getBgGradient().replaceAll("[\\[\\]\"]", "");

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

    /**
     * Counts of 10000 and up are shown in tens of thousands with a w suffix, 1000 to 9999 in
     * thousands with k, and smaller ones as they are; floor truncates rather than rounds.
     */
    public static String getDisPlayStringNum(int num) {

        if (num >= 10000) {
            // 12345 / 1000.0 = 12.345, floor 12, / 10 = 1.2, giving "1.2w"; 19999 gives "1.9w".
            // String.format uses the default locale, so the decimal separator follows it.
            return String.format("%.1fw", Math.floor(num / 1000.0) / 10.0);
        } else if (num >= 1000) {
            // 1050 / 100.0 = 10.5, floor 10, / 10 = 1.0, giving "1.0k"; 9999 gives "9.9k".
            return String.format("%.1fk", Math.floor(num / 100.0) / 10.0);
        } else {
            return String.valueOf(num);
        }
    }
}
