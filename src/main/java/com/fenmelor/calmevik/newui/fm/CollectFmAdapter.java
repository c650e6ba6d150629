/*
 * RecyclerView adapter for saved FM stations. Each row shows the custom name when one is set, else
 * the radio name. The row at currentPos is highlighted with dark text and a playing Lottie
 * animation. Clicks on the name, rename and delete views go to a MyCustomListener set from
 * outside; without one, clicks do nothing.
 */
package com.fenmelor.calmevik.newui.fm;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemAdapterCollectFmBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class CollectFmAdapter extends BaseDidoQuickAdapter<FmCollectBean, BaseDidoDataBindingHolder<ItemAdapterCollectFmBinding>> {
    /**
     * -1 means no row is highlighted.
     */
    public int currentPos=-1;
    public CollectFmAdapter() {
        super(R.layout.item_adapter_collect_fm);
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemAdapterCollectFmBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Listeners capture the position given at bind time, so after inserts or deletes the
        // reported position is current only once the row is bound again. A name click stores that
        // position in currentPos before calling onItemClick but refreshes no rows, so the
        // highlight moves only when rows are re-bound.
        holder.getView(R.id.fm_collect_tv).setOnClickListener(view -> {
            if (myCustomListener != null){
                currentPos=position;
                myCustomListener.onItemClick(this, view, position);
            }
        });
        holder.getView(R.id.fm_rename).setOnClickListener(view -> {
            if (myCustomListener != null){
                myCustomListener.onItemRenameClick(this, view, position);
            }
        });
        holder.getView(R.id.fm_delete).setOnClickListener(view -> {
            if (myCustomListener != null){
                myCustomListener.onItemDeleteClick(this, view, position);
            }
        });

    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemAdapterCollectFmBinding> holder, FmCollectBean bean) {
        ItemAdapterCollectFmBinding dataBinding = holder.getDataBinding();
        // customName is an Object: any non-null value is shown through String.valueOf, and null
        // falls back to radioName.
        if (bean.getCustomName()==null){
            //没有自定义名字
            holder.setText(R.id.fm_collect_tv,bean.getRadioName());
        }else{
            //有自定义名字
            holder.setText(R.id.fm_collect_tv, String.valueOf(bean.getCustomName()));
        }
        LottieAnimationView lottieAnimationView = holder.getView(R.id.fm_playing);
        // The bean's position in the data list is compared with currentPos. Every other row gets
        // the second text color and a hidden, cancelled animation.
        if (currentPos==getItemPosition(bean)){
            //被选中的item
            holder.setTextColor(R.id.fm_collect_tv,getContext().getColor(R.color.color_d9000000));
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        }else{
            holder.setTextColor(R.id.fm_collect_tv,getContext().getColor(R.color.fm_collect_tv_99b3c4));
            lottieAnimationView.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }

        // Applies the pending binding changes at once rather than on the next frame.
        dataBinding.executePendingBindings();
    }

    public interface MyCustomListener{
        void onItemClick(BaseQuickAdapter<?, ?> adapter,View view,int position);

        void onItemDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

        void onItemRenameClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }


    public void setMyCustomListener(MyCustomListener myCustomListener) {
        this.myCustomListener = myCustomListener;
    }

    private MyCustomListener myCustomListener;
}
