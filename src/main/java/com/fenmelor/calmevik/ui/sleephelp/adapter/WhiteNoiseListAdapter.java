/*
 * Binds white-noise entries through data binding and loads each icon. The entry whose id equals
 * musicId is marked as playing with a Lottie animation and a highlighted name, while the rest show
 * a pause icon. Callers set musicId directly and must refresh the list for a change to show.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemWhiteNoiseListBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class WhiteNoiseListAdapter extends BaseDidoQuickAdapter<SleepPlayMusicBean, BaseDidoDataBindingHolder<ItemWhiteNoiseListBinding>> {

    public WhiteNoiseListAdapter() {
        super(R.layout.item_white_noise_list);
    }

    public int selectedPosition = -1;
    /**
     * Stays -1 until a caller assigns the id of the entry that is playing.
     */
    public int musicId = -1;

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemWhiteNoiseListBinding> helper, SleepPlayMusicBean item) {
        ItemWhiteNoiseListBinding dataBinding = helper.getDataBinding();
        dataBinding.setData(item);
        dataBinding.executePendingBindings();

        ImageView ivBg = helper.getView(R.id.iv_bg);
        GlideUtil.loadImg(getContext(), item.getIconUrl(), ivBg);

        LottieAnimationView ivplaying = helper.getView(R.id.iv_playing);
        ImageView ivplause = helper.getView(R.id.iv_pause);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches set visibility, animation and colour, because a recycled view may come
        // from a row that was in the other state.
        if(musicId == item.getId()){
            ivplaying.setVisibility(View.VISIBLE);
            ivplaying.playAnimation();

            ivplause.setVisibility(View.GONE);
            tv_name.setTextColor(getContext().getColor(R.color.color_7B89E3));
        }
        else{
            ivplaying.setVisibility(View.GONE);
            // Cancelling stops an animation left running by a view that showed the playing entry
            // before it was recycled.
            ivplaying.cancelAnimation();

            ivplause.setVisibility(View.VISIBLE);
            tv_name.setTextColor(getContext().getColor(R.color.white));
        }
    }
}
