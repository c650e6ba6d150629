/*
 * Shows inspiration images in cells of fixed height: the item at position 1 gets 217dp and every
 * other item gets 268dp, converted to pixels with the screen density. Taps on shadow_layout are
 * registered as child clicks, so they go to the adapter's child-click listener.
 */
package com.calmevik.galaxy.ui.vincent_diagram.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.network.result.GetInspirationImagesResult;

/**
 * 灵感图片
 */
public class InspirationImagesAdapter extends BaseDidoQuickAdapter<GetInspirationImagesResult.DataBean.RecordsBean, BaseDidoViewHolder> {

    public InspirationImagesAdapter() {
        super(R.layout.item_draw_demo);
        // Without this registration, a child-click listener would never receive taps on
        // shadow_layout.
        addChildClickViewIds(R.id.shadow_layout);
    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, GetInspirationImagesResult.DataBean.RecordsBean item) {
        View containerView =holder.getView(R.id.fl_container);
        ViewGroup.LayoutParams layoutParams=containerView.getLayoutParams();
        item.getWidth();
        item.getHeight();
        dpToPx(getContext(),194);

        int newHeight =dpToPx(getContext(),268);
        // Position is looked up from the item in the current data, so only the second entry gets
        // the shorter cell.
        if(getItemPosition(item)==1){
            newHeight =dpToPx(getContext(),217);
        }
        // The height is set on every bind because recycled views keep their old params; a view
        // reused from position 1 goes back to 268dp.
        layoutParams.height =newHeight;
        containerView.setLayoutParams(layoutParams);
        ImageView itemImage=holder.getView(R.id.iv_pic);
        GlideUtil.loadImg(itemImage,item.getImgUrl(),itemImage);
    }

    private int dpToPx(Context context,int dp){
        float density =context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero: 217dp at density 2.625 gives 569.625, which becomes 569
        // px.
        return (int) (dp*density);
    }
}
