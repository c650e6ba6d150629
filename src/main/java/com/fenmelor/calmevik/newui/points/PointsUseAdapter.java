/*
 * Binds each points consumption record into a row of item_adapter_points_use, showing its rights
 * name, use name, creation time and signed amount, and stripes rows by even and odd position.
 * Positive amounts are colored orange and get a plus sign. Zero and negative amounts use a color
 * resource and print as they are.
 */
package com.fenmelor.calmevik.newui.points;

import android.graphics.Color;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.LanguageUtil;

public class PointsUseAdapter extends BaseDidoQuickAdapter<PointsUseBean.DataBean.RecordsBean, BaseDidoViewHolder> {

    public PointsUseAdapter() {
        super(R.layout.item_adapter_points_use);
    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoViewHolder baseDidoViewHolder, PointsUseBean.DataBean.RecordsBean recordsBean) {
        // Even positions (0, 2, 4...) take the first background color and odd positions take the
        // second.
        if (getItemPosition(recordsBean) % 2 ==0) {
            baseDidoViewHolder.getView(R.id.points_use_ll).setBackgroundColor(baseDidoViewHolder.getView(R.id.points_use_ll).getContext().getColor(2131100641));
        } else {
            baseDidoViewHolder.getView(R.id.points_use_ll).setBackgroundColor(baseDidoViewHolder.getView(R.id.points_use_ll).getContext().getColor(2131100640));
        }
        baseDidoViewHolder.setText(R.id.use_tv, recordsBean.getRightsName());
        baseDidoViewHolder.setText(R.id.use_tv2, recordsBean.getUseName());
        baseDidoViewHolder.setText(R.id.points_use_time, recordsBean.getCreateTime());

        // Only strictly positive amounts get the plus sign. For example, 20 shows "+20" in
        // #FF8C28, while -30 shows "-30" and 0 shows "0" in the other color.
        if (recordsBean.getAmount() > 0) {
            baseDidoViewHolder.setTextColor(R.id.points_use_money, Color.parseColor("#FF8C28"));
            baseDidoViewHolder.setText(R.id.points_use_money, "+" + recordsBean.getAmount() + "");
        } else {
            baseDidoViewHolder.setTextColor(R.id.points_use_money, baseDidoViewHolder.getView(R.id.points_use_money).getContext().getColor(2131100945));
            baseDidoViewHolder.setText(R.id.points_use_money, String.valueOf(recordsBean.getAmount()));

        }
    }

    /**
     * For 125 seconds, 125 / 60 = 2 and 125 % 60 = 5 give blank + "2" + min + "5" + sec + " ".
     * Below 60, only the seconds part is built, with no trailing space. blank is empty under a
     * Chinese locale and a single space otherwise.
     */
    private String getTimeStrBySecond(int de) {
        String blank = LanguageUtil.isZh(getContext()) ? "" : " ";
        String min = getContext().getString(2132018291);
        String sec = getContext().getString(2132018292);
        if (de < 60) {
            return blank + de + sec;
        } else {
            return blank + de / 60 + min + de % 60 + sec + " ";
        }
    }
}
