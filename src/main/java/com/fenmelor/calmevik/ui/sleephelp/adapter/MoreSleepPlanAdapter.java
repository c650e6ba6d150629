/*
 * Binds plan entries to item_more_sleep_plan rows, loading each icon into the background image,
 * showing the title and toggling one badge from a shared VIP flag.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

public class MoreSleepPlanAdapter extends BaseDidoQuickAdapter<SleepModulePageResult.DataDao.ListDao.PlanRespVO, BaseDidoViewHolder> {

    private FragmentActivity mContext;

    private boolean isVip = false;

    public MoreSleepPlanAdapter(FragmentActivity activity) {
        super(R.layout.item_more_sleep_plan);
        this.mContext = activity;
    }


    @Override
    protected void convert(BaseDidoViewHolder holder, SleepModulePageResult.DataDao.ListDao.PlanRespVO item) {
        ImageView ivBg = holder.getView(R.id.iv_bg);
        GlideUtil.loadImg(mContext, item.getIconUrl(), ivBg);
        holder.setText(R.id.txt_name, item.getTitle());

        // isVip is passed as the gone flag for the badge. setVip does not refresh anything, so
        // rows already on screen keep their old badge state until they are rebound.
        holder.setGone(R.id.iv_is_vip, isVip);
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isVip() {
        return isVip;
    }
}
