/*
 * Renders expired points records in item_adapter_points_expired. Rows are striped by position, and
 * each shows the amount through a format string along with the expiration time.
 */
package com.fenmelor.calmevik.newui.points;

import android.graphics.Color;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.LanguageUtil;

public class PointsExpiredAdapter extends BaseDidoQuickAdapter<PointsListBean.DataBean.RecordsBean, BaseDidoViewHolder> {


    public PointsExpiredAdapter() {
        super(R.layout.item_adapter_points_expired);

    }


    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected void convert(BaseDidoViewHolder baseDidoViewHolder, PointsListBean.DataBean.RecordsBean recordsBean) {


        // The position is looked up from the record itself. Positions 0, 2 and 4 get AliceBlue and
        // 1, 3 and 5 are set transparent, which also clears any color left on a recycled row.
        int mPosition = getItemPosition(recordsBean);
        if (mPosition % 2 == 0) {
            //根据奇偶数设置背景色
            baseDidoViewHolder.getView(R.id.points_expired_ll).setBackgroundColor(baseDidoViewHolder.getView(R.id.points_expired_ll).getContext().getColor(R.color.AliceBlue));

        } else {
            //根据奇偶数设置背景色
            baseDidoViewHolder.getView(R.id.points_expired_ll).setBackgroundColor(Color.TRANSPARENT);

        }


        // points_mode_27 is a format string filled with the record's amount.
        baseDidoViewHolder.setText(R.id.expired_tv, String.format(baseDidoViewHolder.getView(R.id.expired_tv).getContext().getString(R.string.points_mode_27), recordsBean.getAmount()));
        baseDidoViewHolder.setText(R.id.points_expired_time, recordsBean.getExpirationTime());

    }


    /**
     * Uses the same formatting as in PointsDetailsAdapter. For example, 59 yields "59" plus the
     * seconds unit, and 61 yields "1", the minutes unit, "1", the seconds unit and a trailing
     * space.
     */
    private String getTimeStrBySecond(int second) {
        String prefix = "";
        if (!LanguageUtil.isZh(getContext())) {
            prefix = " ";
        }
        String minutes = getContext().getString(R.string.tools_54);
        String second1 = getContext().getString(R.string.tools_55);
        if (second < 60) {
            return prefix + second + second1;
        } else {
            return prefix + second / 60 + minutes + second % 60 + second1 + " ";
        }
    }
}
