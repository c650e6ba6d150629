/*
 * Supplies row views to LimitScrollerView from a list of rolling commodity records. setDatas must
 * come after construction, because it stores the list and immediately tells the scroller to start.
 * Until then getCount reports 0. Each getView inflates a new row, tags it with its data item,
 * loads a fixed head-portrait image and the item's cover with rounded corners, and sets a text
 * built from the commodity name.
 */
package com.fenmelor.calmevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.RollingCommodityResult;
import com.fenmelor.calmevik.widget.LimitScrollerView;
import com.calmevik.common.base.LimitScrollAdapter;

import java.util.List;

public class MyLimitScrollAdapter implements LimitScrollAdapter {
    private Context           mContext;
    private LimitScrollerView mLimitScroll;
    /**
     * May be null until setDatas is called; getCount treats null as zero rows.
     */
    private List<RollingCommodityResult.DataDTO> datas; //数据源

    public MyLimitScrollAdapter(Context context, LimitScrollerView limitScroll) {
        this.mContext = context;
        this.mLimitScroll = limitScroll;
    }

    /**
     * The list is stored by reference and scrolling is restarted right away, so the scroller reads
     * counts and views from the new list.
     */
    public void setDatas(List<RollingCommodityResult.DataDTO> datas){
        this.datas = datas;
        mLimitScroll.startScroll();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }
    @Override
    public View getView(int position) {
        // A fresh view is inflated on every call with no parent, so nothing is recycled between
        // rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.limit_scroller_item, null, false);
        ImageView iv_user_icon = view.findViewById(R.id.iv_user_icon);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tv_text = view.findViewById(R.id.tv_text);

        RollingCommodityResult.DataDTO data = datas.get(position);
        // Tagging the view with its DataDTO lets code that only holds the view get back to the
        // record it shows.
        view.setTag(data);

        // Both loads share one 50-pixel rounded-corner option; an exception from either is printed
        // and the row text is still filled in.
        try{
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(50));
            Glide.with(view).load(R.mipmap.ic_head_portrait).apply(requestOptions).into(iv_user_icon);
            Glide.with(view).load(data.getCoverImg()).apply(requestOptions).into(iv_icon);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The text is a fixed prefix followed by the commodity name.
        tv_text.setText("获得" + data.getCommodityName());
        return view;
    }
}
