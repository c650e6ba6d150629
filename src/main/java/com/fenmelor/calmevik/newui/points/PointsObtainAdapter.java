/*
 * Binds each points-purchase record into one row of the item_adapter_points_obtain layout, showing
 * its rights name, pay time and signed amount, and stripes the list by alternating the row
 * background between even and odd positions.
 */
package com.fenmelor.calmevik.newui.points;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.LanguageUtil;

public class PointsObtainAdapter extends BaseDidoQuickAdapter<PointsListBean.DataBean.RecordsBean, BaseDidoViewHolder> {

    public PointsObtainAdapter() {
        super(R.layout.item_adapter_points_obtain);
    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoViewHolder baseDidoViewHolder, PointsListBean.DataBean.RecordsBean recordsBean) {
        // Rows at even positions (0, 2, 4...) take the first color and odd positions take the
        // second, so neighboring rows always differ.
        if (getItemPosition(recordsBean) % 2 ==0) {
            baseDidoViewHolder.getView(R.id.points_obtain_ll).setBackgroundColor(baseDidoViewHolder.getView(R.id.points_obtain_ll).getContext().getColor(2131100641));
        } else {
            baseDidoViewHolder.getView(R.id.points_obtain_ll).setBackgroundColor(baseDidoViewHolder.getView(R.id.points_obtain_ll).getContext().getColor(2131100640));
        }
        baseDidoViewHolder.setText(R.id.obtain_tv, recordsBean.getRightsName());
        baseDidoViewHolder.setText(R.id.points_obtain_time, recordsBean.getPayTime());
        // The amount is joined after a plus sign, so an amount of 50 shows as "+50".
        baseDidoViewHolder.setText(R.id.points_obtain_money, "+" + recordsBean.getAmount() + "");
    }

    /**
     * Builds a duration from a count of seconds. For example, 45 gives blank + "45" + sec, while
     * 125 goes to the else branch as 125 / 60 = 2 and 125 % 60 = 5, giving blank + "2" + min + "5"
     * + sec + " ".
     */
    private String getTimeStrBySecond(int de) {
        // blank is empty when LanguageUtil reports a Chinese locale and a single space otherwise.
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
