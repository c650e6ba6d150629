/*
 * Binds recommended plan entries to item_recommend_sleep_plan rows with an image, a title and a
 * formatted participant count, and shows both texts only in a Chinese locale.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;

import java.util.Random;

public class RecommendSleepPlanAdapter extends BaseDidoQuickAdapter<SleepModulePageResult.DataDao.ListDao.PlanRespVO, BaseDidoViewHolder> {

    public RecommendSleepPlanAdapter() {
        super(R.layout.item_recommend_sleep_plan);
    }


    @Override
    protected void convert(BaseDidoViewHolder holder, SleepModulePageResult.DataDao.ListDao.PlanRespVO item) {
        ImageView ivBg = holder.getView(R.id.iv_bg);
        GlideUtil.loadImg(getContext(), item.getImageUrl(), ivBg);
        holder.setText(R.id.txt_name, item.getTitle());
        // The count is drawn again on every bind. nextInt(3001) yields 0 to 3000, so adding 3000
        // gives 3000 to 6000 inclusive, and a row that scrolls back into view can show a different
        // number.
        Random random = new Random();
        holder.setText(R.id.txt_people_num, String.format(getContext().getString(R.string.cd_sleep_100), random.nextInt(3001) + 3000));

        // 非中文环境下隐藏名称和人数
        if (LanguageUtil.isZh(getContext())) {
            holder.setGone(R.id.txt_name, false);
            holder.setGone(R.id.txt_people_num, false);
        } else {
            holder.setGone(R.id.txt_name, true);
            holder.setGone(R.id.txt_people_num, true);
        }
    }
}
