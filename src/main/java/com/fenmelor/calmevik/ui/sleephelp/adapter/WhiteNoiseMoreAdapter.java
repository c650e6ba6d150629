/*
 * Shows white-noise items as a list, with one row optionally marked as playing. Each
 * SleepPlayMusicBean is bound into its row through data binding, and its icon is loaded with
 * Glide. Only the row whose position equals selectedPosition shows the Lottie playing indicator.
 * Clicks on the use button and on the card are registered as child clicks, so a click listener can
 * tell the two apart.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemWhiteNoiseMoreBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class WhiteNoiseMoreAdapter extends BaseDidoQuickAdapter<SleepPlayMusicBean, BaseDidoDataBindingHolder<ItemWhiteNoiseMoreBinding>> {
    /**
     * -1 marks no row as playing, because positions start at 0. Changing this value does not
     * redraw anything; the affected rows show it only after they are rebound.
     */
    public int selectedPosition = -1;

    public WhiteNoiseMoreAdapter() {
        super(R.layout.item_white_noise_more);
        addChildClickViewIds(R.id.txt_use);
        addChildClickViewIds(R.id.card_view);
    }


    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemWhiteNoiseMoreBinding> holder, SleepPlayMusicBean data) {
        ItemWhiteNoiseMoreBinding dataBinding = holder.getDataBinding();
        dataBinding.setData(data);
        dataBinding.executePendingBindings();
        GlideUtil.loadImg(getContext(), data.getIconUrl(), holder.getView(R.id.iv_bg));

        LottieAnimationView imageView = holder.getView(R.id.iv_playing);

        // The position is looked up from the bean in the current list. Rows are recycled, so both
        // branches must run to stop and hide an animation left over from a previous item.
        int position = getItemPosition(data);
        if (selectedPosition == position) {
            imageView.setVisibility(View.VISIBLE);
            imageView.playAnimation();
        } else {
            imageView.setVisibility(View.GONE);
            imageView.cancelAnimation();
        }
    }

}
