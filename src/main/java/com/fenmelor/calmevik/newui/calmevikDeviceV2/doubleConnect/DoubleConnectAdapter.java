/*
 * Recycler adapter for the device rows of a dual-connection list, binding each
 * DoubleConnectDeviceBean's name and connection state. Row 0 always shows a status text only.
 * Every other row shows either a delete icon in edit mode, or a connect switch or spinning
 * progress icon chosen by its status. The spinner's ObjectAnimator is kept in the ImageView's tag,
 * so a recycled view can be stopped before it is rebound.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.doubleConnect;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemDoubleDeviceBinding;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class DoubleConnectAdapter extends BaseDidoQuickAdapter<DoubleConnectDeviceBean, BaseDidoDataBindingHolder<ItemDoubleDeviceBinding>> {

    /**
     * Public and settable directly, but only setEditMode redraws the rows.
     */
    public boolean isEditMode = false;

    public DoubleConnectAdapter(){
        super(R.layout.item_double_device);
        // Taps on the delete icon and the connect switch go to the adapter's child-click callbacks
        // instead of the row click.
        addChildClickViewIds(R.id.iv_del);
        addChildClickViewIds(R.id.switch_connect);
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // Rebinds every row, since each row's visible controls depend on this flag.
        notifyDataSetChanged();
    }
    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemDoubleDeviceBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        DoubleConnectDeviceBean doubleConnectDeviceBean = getData().get(position);
        // A recycled view may still hold a running animator from another row, so it is cancelled
        // before any state is applied.
        stopRotateAnimation(holder.getView(R.id.iv_downloading));
        // Status 0, 1 and 2 each pick a text for the first row; any other value leaves the text
        // unchanged.
        if (position == 0){
            holder.setVisible(R.id.tv_connect_state, true);
            holder.setVisible(R.id.switch_connect, false);
            holder.setVisible(R.id.iv_downloading, false);
            holder.setVisible(R.id.iv_del, false);
            switch (doubleConnectDeviceBean.getConnectStatus()) {
                case 0:
                    holder.setText(R.id.tv_connect_state, R.string.h_main_7);
                    break;
                case 1:
                    holder.setText(R.id.tv_connect_state, R.string.h_main_6);
                    break;
                case 2:
                    holder.setText(R.id.tv_connect_state, R.string.fd_main_32);
                    break;
            }
            return;
        }else{
            // All controls start hidden for the other rows, so only the ones a branch makes
            // visible remain.
            holder.setVisible(R.id.tv_connect_state, false);
            holder.setVisible(R.id.switch_connect, false);
            holder.setVisible(R.id.iv_downloading, false);
            holder.setVisible(R.id.iv_del, false);
        }
        // Edit mode shows only the delete icon and skips the status switch entirely.
        if (isEditMode) {
            holder.setVisible(R.id.iv_del, true);
            return;
        }
        // Status 0 shows the switch unselected, 1 shows it selected, 2 shows only the spinning
        // icon; any other value leaves all controls hidden.
        switch (doubleConnectDeviceBean.getConnectStatus()) {
            case 0:
                holder.setVisible(R.id.switch_connect, true);
                holder.getView(R.id.switch_connect).setSelected(false);
                holder.setVisible(R.id.iv_downloading, false);
                stopRotateAnimation(holder.getView(R.id.iv_downloading));
                break;
            case 1:
                holder.setVisible(R.id.switch_connect, true);
                holder.getView(R.id.switch_connect).setSelected(true);
                holder.setVisible(R.id.iv_downloading, false);
                stopRotateAnimation(holder.getView(R.id.iv_downloading));
                break;
            case 2:
                holder.setVisible(R.id.iv_downloading, true);
                startRotateAnimation(holder.getView(R.id.iv_downloading));
                break;
            default:
                break;
        }
    }


    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemDoubleDeviceBinding> holder, DoubleConnectDeviceBean item) {
        ItemDoubleDeviceBinding binding = holder.getDataBinding();
        holder.setText(R.id.tv_device_name, item.getDeviceName());
        // Applies pending data-binding changes now, so the row shows correct values in the same
        // frame.
        binding.executePendingBindings();
    }

    private void startRotateAnimation(ImageView imageView) {
        // One full turn every 1000 ms, repeating without end at constant speed.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
        imageView.setTag(rotateAnimator); // 保存动画引用以便后续停止
    }
    private void stopRotateAnimation(ImageView imageView) {
        // The tag stays set after cancel, so later stops cancel the same animator again and only
        // reset the rotation.
        Object tag = imageView.getTag();
        if (tag instanceof ObjectAnimator) {
            ObjectAnimator animator = (ObjectAnimator) tag;
            animator.cancel(); // 停止动画
            imageView.setRotation(0f); // 重置旋转角度
        }
    }
}
