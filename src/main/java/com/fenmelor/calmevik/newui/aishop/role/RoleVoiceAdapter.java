/*
 * Shows one row per role voice entry with its title, and marks a single selected row with a
 * highlighted card and a Lottie "playing" animation. Two fields hold the state: the selected index
 * and the play flag. The owning screen changes them through the setters, and onBindViewHolder
 * reads both on every rebind.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemRoleVoiceBinding;
import com.fenmelor.calmevik.network.result.ChatRoleSoundsResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.appV2.AppV2CardView;

public class RoleVoiceAdapter extends BaseDidoQuickAdapter<ChatRoleSoundsResult.DataBean.ChatRoleSoundsBean, BaseDidoDataBindingHolder<ItemRoleVoiceBinding>> {
    private int selectPosition =0;
    private boolean isPlaying = false;
    public RoleVoiceAdapter() {
        super(R.layout.item_role_voice);
        // Makes the settings icon in each row a child-click target, so a tap on it goes to the
        // item-child listener and not to the row click.
        addChildClickViewIds(R.id.iv_set);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Rebinds every row, because the old selection and the new one must both redraw their
        // highlight.
        notifyDataSetChanged();
    }

    public void setPlayAnimation(boolean isPlaying) {
        this.isPlaying = isPlaying;
        // Only the selected row changes when playback toggles, so only that row is rebound.
        notifyItemChanged(selectPosition);
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemRoleVoiceBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        LottieAnimationView ivPlaying =holder.getView(R.id.iv_playing);
        if (selectPosition == position) {
            if (isPlaying) {
                ivPlaying.playAnimation();
            } else {
                ivPlaying.cancelAnimation();
            }
            AppV2CardView cardItem =holder.getView(R.id.card_item);
            cardItem.setHighlighted(true);
        } else {
            ivPlaying.cancelAnimation();
            AppV2CardView cardItem =holder.getView(R.id.card_item);
            cardItem.setHighlighted(false);
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemRoleVoiceBinding> holder, ChatRoleSoundsResult.DataBean.ChatRoleSoundsBean item) {
        ItemRoleVoiceBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_title, item.getTitle());
        dataBinding.executePendingBindings();
    }
}
