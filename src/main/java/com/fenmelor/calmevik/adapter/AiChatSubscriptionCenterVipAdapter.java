/*
 * Lists membership packages and marks the first one as featured. onBindViewHolder first lets the
 * base adapter run convert, then hides the divider on the last row and shows the flash-sale badge,
 * crossed price and plus count only at position 0. It also rewrites each item's selected flag so
 * only the first is selected. Finally it attaches a listener that gives the first row's badge the
 * shared pulsing animation, built once in the constructor, when that row is attached to the
 * window.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAiChatSubscriptionCenterVipBinding;
import com.fenmelor.calmevik.network.result.GetChatgptMemberPackageListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class AiChatSubscriptionCenterVipAdapter extends BaseDidoQuickAdapter<GetChatgptMemberPackageListResult.DataDTO, BaseDidoDataBindingHolder<ItemAiChatSubscriptionCenterVipBinding>> {

    private boolean startAnim = false;
    private Context context;

    /**
     * One Animation instance is shared by every row, so all badges follow the same timing.
     */
    Animation animation;

    public AiChatSubscriptionCenterVipAdapter(Context context) {
        super(R.layout.item_ai_chat_subscription_center_vip);
        this.context = context;
        animation = AnimationUtils.loadAnimation(context, R.anim.vip_scale_march_animation);
        // Overrides the resource's duration: each pass lasts 350 ms, then plays back in reverse
        // and repeats without end, giving a steady back-and-forth pulse.
        animation.setDuration(350);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // With 3 packages, position 2 hides the divider while positions 0 and 1 show it. Both
        // branches are needed because recycled holders keep their earlier visibility.
        if (position == getItemCount() - 1) {
            holder.setGone(R.id.v_divider, true);
        } else {
            holder.setGone(R.id.v_divider, false);
        }
        // Setting visibility in both branches matters: a holder that showed position 0 would
        // otherwise keep the badge, crossed price and plus count when reused at position 3.
        if (position == 0) {
            GetChatgptMemberPackageListResult.DataDTO item = getData().get(position);
            holder.setGone(R.id.iv_flash_sale, false);
            holder.setGone(R.id.txt_crossed_price, false);
            // The selected flag is rewritten on every bind, so whatever the item held before, the
            // first package ends up selected and all others not.
            getItem(position).setSelected(true);
            holder.setGone(R.id.txt_plus_num, false);
        } else {
            holder.setGone(R.id.iv_flash_sale, true);
            holder.setGone(R.id.txt_crossed_price, true);
            getItem(position).setSelected(false);
            holder.setGone(R.id.txt_plus_num, true);
        }
        startAnim(holder, position);
    }

    private void startAnim(BaseDidoDataBindingHolder holder, int position) {
        // The listener from this holder's earlier bind is kept in the badge view's tag. Removing
        // it first keeps recycled holders from piling up listeners tied to old positions.
        if (holder.getView(R.id.iv_flash_sale).getTag() instanceof View.OnAttachStateChangeListener) {
            holder.getView(R.id.iv_flash_sale).removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) holder.getView(R.id.iv_flash_sale).getTag());
        }
        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // position is captured from this bind. The badge gets the shared animation only
                // when the row bound at position 0 is attached, and other rows clear any animation
                // left from an earlier use of the holder.
                if (position == 0) {
                    holder.getView(R.id.iv_flash_sale).setAnimation(animation);
                } else {
                    holder.getView(R.id.iv_flash_sale).clearAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        };
        holder.getView(R.id.iv_flash_sale).addOnAttachStateChangeListener(onAttachStateChangeListener);
        // Keeping the listener in the tag is what lets the next bind find and remove it.
        holder.getView(R.id.iv_flash_sale).setTag(onAttachStateChangeListener);
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAiChatSubscriptionCenterVipBinding> holder, GetChatgptMemberPackageListResult.DataDTO bean) {
        ItemAiChatSubscriptionCenterVipBinding dataBinding = holder.getDataBinding();
        // A purchase flag of 0 keeps the row opaque and any other value halves its alpha to 0.5,
        // set before the item is bound.
        if (bean.getIsPurchase() == 0) {
            dataBinding.setAlpha(1f);
        } else {
            dataBinding.setAlpha(0.5f);
        }
        dataBinding.setVariable(18, bean);
        dataBinding.executePendingBindings();
    }
}
