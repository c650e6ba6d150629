/*
 * Binds plan entries to item_sleep_plan rows with a cover image, title, subtitle, VIP badge and
 * blurred panel, and marks one row as the well plan. convert fills each row from its item first.
 * onBindViewHolder then overrides the badge and the well-plan panel for the marked row, so the
 * order of these two steps matters.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

public class SleepPlanAdapter extends BaseDidoQuickAdapter<SleepModulePageResult.DataDao.ListDao.PlanRespVO, BaseDidoViewHolder> {

    private FragmentActivity mContext;

    private boolean isVip = false;


    public SleepPlanAdapter(FragmentActivity activity) {
        super(R.layout.item_sleep_plan);
        this.mContext = activity;
    }

    private int wellPlanPosition = -1;

    /**
     * Only the new row is redrawn and -1 redraws none, so the row that held the mark before keeps
     * its panel until the caller refreshes it.
     */
    public void setWellPlanPosition(int wellPlanPosition) {
        this.wellPlanPosition = wellPlanPosition;

        if(wellPlanPosition != -1){
            notifyItemChanged(this.wellPlanPosition);
        }
    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder helper, int positions) {
        super.onBindViewHolder(helper, positions);

        // The marked row hides the badge whatever convert set. Every other row hides the panel so
        // a recycled view cannot carry it over, and keeps the badge state convert gave it.
        if(wellPlanPosition == positions){
            helper.setVisible(R.id.iv_is_vip ,false);
            helper.setVisible(R.id.ll_well_plan ,true);
        }
        else{
            helper.setVisible(R.id.ll_well_plan ,false);
        }
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, SleepModulePageResult.DataDao.ListDao.PlanRespVO item) {
        ImageView ivBg = holder.getView(R.id.iv_bg);
        GlideUtil.loadImg(mContext, item.getIconUrl(), ivBg);
        holder.setText(R.id.txt_name, item.getTitle());
        holder.setText(R.id.txt_des, item.getSubTitle());

        holder.setGone(R.id.iv_is_vip, isVip);

        BlurView blurView = holder.getView(R.id.blurView);
        // The blur is set up again on every bind, always against the activity's content root.
        initBlurView(blurView);

    }

    private void initBlurView(BlurView blurView) {
        // Needs an activity whose window already has a decor view and content, so rows must be
        // bound after the activity's layout is set.
        View decorView = mContext.getWindow().getDecorView();
        // ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        // Optional:
        // Set drawable to draw in the beginning of each blurred frame.
        // Can be used in case your layout has a lot of transparent space and your content
        // gets kinda lost after after blur is applied.
        Drawable windowBackground = mContext.getWindow().getDecorView().getBackground();
        blurView.setupWith(rootView, new RenderScriptBlur(mContext))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
    }

    /**
     * Does not refresh anything, so rows keep their badge until they are rebound.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isVip() {
        return isVip;
    }


}
