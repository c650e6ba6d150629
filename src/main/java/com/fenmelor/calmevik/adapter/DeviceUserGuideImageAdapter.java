/*
 * Feeds guide images into a banner, one page per DataDTO, with its image URL loaded into iv_pic.
 * The data lives in the banner base class's mDatas, which the constructor passes up and
 * setDatasOnly replaces.
 */
package com.fenmelor.calmevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.DeviceGuideImageListResult;
import com.calmevik.common.util.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceUserGuideImageAdapter extends BannerAdapter<DeviceGuideImageListResult.DataDTO,DeviceUserGuideImageAdapter.BannerViewHolder> {

    public DeviceUserGuideImageAdapter(List<DeviceGuideImageListResult.DataDTO> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }
    /**
     * Swaps the list without notifying anything and treats null as empty, so the caller must
     * refresh the banner itself before the new pages appear.
     */
    public void setDatasOnly(List<DeviceGuideImageListResult.DataDTO> datas){
        this.mDatas = datas==null?new ArrayList<>():datas;
    }

    public List<DeviceGuideImageListResult.DataDTO> getData(){
        return mDatas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_user_guide_banner, parent, false);

        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DeviceGuideImageListResult.DataDTO data, int position, int size) {
        GlideUtil.loadImg(holder.itemView, data.getImgUrl(), holder.iv_pic);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public BannerViewHolder(View view) {
            super(view);
            iv_pic=view.findViewById(R.id.iv_pic);
        }
    }

    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
    public interface OnItemChildClickListener {
        void onItemRemoveClick(View view, int position);
    }

}
