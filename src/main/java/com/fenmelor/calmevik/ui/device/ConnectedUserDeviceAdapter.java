/*
 * Shows the user's bound devices as swipeable list rows and turns each row's taps into callbacks
 * on a single listener. On every bind, convert first works out whether the device is connected and
 * stores that as 1 or 2 on the item. It then picks one of three row layouts from that flag and the
 * temporary-bind-failed marker: connected (with battery and sync state), disconnected, or bind
 * failed. The connection state, battery bean and ring battery come from static state on
 * BluetoothDeviceViewModel, so a row only shows new values after it is rebound. canLeftSwipe reads
 * the stored flag, both when binding and again when the delete button is tapped.
 */
package com.fenmelor.calmevik.ui.device;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.CalmevikDeviceMessageBean;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ItemConnectedUserDeviceBinding;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.GlideUtil;

public class ConnectedUserDeviceAdapter extends BaseDidoQuickAdapter<MyConnectedDevicesResult.DataDTO, BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding>> {

    /**
     * Callbacks for the three tappable parts of a row. Each receives this adapter, the tapped view
     * and the row's adapter position at the moment of the tap.
     */
    public interface MyCustomListener {
        void onItemContentClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

        void onItemDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

        void onItemFindDeviceClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    /**
     * Compared against the product pid in updateBatteryUI to choose the left/right/case battery
     * layout.
     */
    public static final int DEVICE_TYPE_TWS = 39;
    private static final int DEVICE_TYPE_BLUETOOTH_SPEAKER = 40;
    private static final int DEVICE_TYPE_AIR_CONDUCTION_EARPHONE = 41;
    private static final int DEVICE_TYPE_BONE_CONDUCTION_EARPHONE = 42;

    /**
     * Null until setMyCustomListener is called. Each click handler checks it first, so taps before
     * then do nothing.
     */
    private MyCustomListener myCustomListener;

    public ConnectedUserDeviceAdapter() {
        super(R.layout.item_connected_user_device);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> holder, int position) {
        // The base class runs convert here to fill in the row. The click listeners are then set
        // again on every bind, replacing the ones from the row's last use.
        super.onBindViewHolder(holder, position);

        // These listeners read the holder's current position at click time, so the value handed to
        // the listener follows the row even after the list changes without a rebind.
        holder.getView(R.id.content).setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (null != myCustomListener) {
                this.myCustomListener.onItemContentClick(this, v, pos);
            }
        });

        holder.getView(R.id.iv_find_device).setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (null != myCustomListener) {
                this.myCustomListener.onItemFindDeviceClick(this, v, pos);
            }
        });

        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is read again at tap time, so the swipe rule uses the connection flag from
            // the row's latest bind. A null item skips the check and still reaches the listener.
            MyConnectedDevicesResult.DataDTO item = getItem(pos);
            // 使用统一的方法判断是否可以左滑
            // 如果无法左滑，说明不支持删除操作，直接返回，不执行删除
            if (item != null && !canLeftSwipe(item)) {
                return;
            }
            if (null != myCustomListener) {
                this.myCustomListener.onItemDeleteClick(this, v, pos);
            }
        });

    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper, MyConnectedDevicesResult.DataDTO item) {

        ItemConnectedUserDeviceBinding binding = helper.getDataBinding();

        // The image request is tied to the row's root view, which serves as the load context for
        // the icon URL.
        GlideUtil.loadImg(binding.getRoot(), item.getIcon(), (ImageView) helper.getView(R.id.iv_device_image));

        // Static state, read during binding. A change in connection does not reach this row until
        // it is rebound.
        BleDevice connectingDevice = BluetoothDeviceViewModel.connectingDevice;
        //连接成功的逻辑
        if (connectingDevice !=null && connectingDevice.getMac().equals(item.getId()) || BluetoothDeviceViewModel.isRingConnected(item.getId())) {
            item.setConnect(1);
        } else {
            //连接失败的逻辑
            item.setConnect(2);
        }
        // 检查是否为临时绑定失败的设备
        boolean hasBindFailed = item.isTemporaryBindFailed() || 
                               "temp_bind_failed".equals(item.getSourceType());
        
        // 统一设置左滑状态，使用canLeftSwipe方法判断
        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        // Bind-failed rows can never be swiped, whatever canLeftSwipe would return.
        boolean canSwipe = !hasBindFailed && canLeftSwipe(item);
        swipeMenuLayout.setCanLeftSwipe(canSwipe);
        
        helper.setText(R.id.tv_device_name, item.getBtName());

        // 临时绑定失败的设备特殊处理
        if (hasBindFailed) {
            // The early return skips updateFindUI. The bind-failed layout hides the find button by
            // itself instead.
            updateTemporaryBindFailedUI(helper);
            binding.executePendingBindings();
            return;
        }

        if (item.isConnect() == 1){
            updateDeviceUI(helper, true);
            CalmevikDeviceMessageBean bean = BluetoothDeviceViewModel.calmevikDeviceMessageBean;
            // Only connected rows reach this point. The battery comes from the single static
            // message bean and not from the item, except for rings (see updateBatteryUI).
            updateBatteryUI(helper, bean,item);

        }else {
            updateDeviceUI(helper, false);
        }

        // This runs for both connected and disconnected rows, so the find button follows only the
        // item's SupportFindHeadphones value and not the connection state.
        updateFindUI(helper, item);

        binding.executePendingBindings();
    }

    /**
     * 判断设备是否允许左滑手势
     * 规则：
     * 1. 排除临时绑定失败的设备（在convert方法中单独处理）
     * 2. 已连接设备：允许左滑
     * 3. 未连接设备：
     *    - 不支持SNSingleBind（isSupportSnSingleBind = false）：允许左滑
     *    - 支持SNSingleBind且支持离线解绑（isSupportOfflineUnbind = true）：允许左滑
     *    - 支持SNSingleBind且不支持离线解绑（isSupportOfflineUnbind = false）：禁止左滑
     * @param item 设备数据
     * @return 是否允许左滑
     */
    private boolean canLeftSwipe(MyConnectedDevicesResult.DataDTO item) {
        // A null item is treated as swipeable. The delete click passes nulls through the same way.
        if (item == null) {
            return true;
        }
        
        // 已连接设备：允许左滑
        if (item.isConnect() == 1) {
            return true;
        }
        
        // 未连接设备：根据SNSingleBind和离线解绑功能支持情况判断
        if (item.isSupportSnSingleBind()) {
            // 支持SNSingleBind的设备：必须同时支持离线解绑才能左滑
            return item.isSupportOfflineUnbind();
        } else {
            // 不支持SNSingleBind的设备：允许左滑
            return true;
        }
    }

    /**
     * 更新设备状态UI
     * @param helper ViewHolder
     * @param isConnected 是否已连接
     */
    private void updateDeviceUI(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper, boolean isConnected) {
        ItemConnectedUserDeviceBinding binding = helper.getDataBinding();
        
        // 检查是否正在同步
        boolean isSyncing = HealthHistorySyncManager.getInstance().isSyncing();
        
        // Each branch sets every alpha and visibility it controls. A recycled row would otherwise
        // keep the previous device's look.
        if (isConnected) {
            // 已连接状态
            helper.getView(R.id.iv_device_image).setAlpha(1.0f);
            helper.getView(R.id.ll_connect_state).setAlpha(1.0f);
            helper.getView(R.id.tv_device_name).setAlpha(1.0f);
            helper.getView(R.id.ll_battery_show).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_state).setVisibility(View.VISIBLE);
            
            // Syncing is a global flag, not a per-device one. Every connected row shows the
            // syncing state while any sync runs.
            if (isSyncing){
                // 显示"同步中"状态
                helper.getView(R.id.iv_syncing).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_state).setVisibility(View.GONE);
                // 设置文本为"同步中"
                helper.setText(R.id.tv_connect_state_text, getContext().getString(R.string.sport_mode_81));
                // 开启旋转动画
                startRotationAnimation(helper);
            }else {
                // 显示"已连接"状态
                helper.getView(R.id.iv_syncing).setVisibility(View.GONE);
                // 设置蓝色图标背景
                helper.getView(R.id.view_state).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#47A8FF")));

                // 设置文本为"已连接"
                helper.setText(R.id.tv_connect_state_text, getContext().getString(R.string.h_main_6));
                // 停止旋转动画
                stopRotationAnimation(helper);
            }
        } else {
            // 未连接状态
            helper.getView(R.id.iv_device_image).setAlpha(0.45f);
            helper.getView(R.id.ll_connect_state).setAlpha(0.45f);
            helper.getView(R.id.tv_device_name).setAlpha(0.45f);
            helper.getView(R.id.ll_battery_show).setVisibility(View.GONE);
            helper.getView(R.id.view_state).setVisibility(View.GONE);
            helper.getView(R.id.iv_syncing).setVisibility(View.GONE);
            // 停止旋转动画
            stopRotationAnimation(helper);
            // 设置文本为"未连接"
            helper.setText(R.id.tv_connect_state_text, getContext().getString(R.string.h_main_7));
        }
    }

    /**
     * 开始旋转动画
     * @param helper ViewHolder
     */
    private void startRotationAnimation(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper) {
        View syncingView = helper.getView(R.id.iv_syncing);
        // The null-animation check stops a rebind during sync from restarting the rotation and
        // making the spinner jump back to 0°.
        if (syncingView != null && syncingView.getAnimation() == null) {
            // 创建旋转动画
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            // At 1000 ms per 360°, the linear interpolator turns it 90° every 250 ms.
            rotateAnimation.setDuration(1000); // 1秒完成一圈
            rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
            rotateAnimation.setInterpolator(new LinearInterpolator()); // 匀速旋转
            
            // 应用动画
            syncingView.startAnimation(rotateAnimation);
        }
    }

    /**
     * 停止旋转动画
     * @param helper ViewHolder
     */
    private void stopRotationAnimation(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper) {
        View syncingView = helper.getView(R.id.iv_syncing);
        if (syncingView != null) {
            // The animation is cleared on every non-syncing path. Otherwise a recycled row could
            // keep spinning a hidden icon.
            syncingView.clearAnimation(); // 清除动画
        }
    }

    /**
     * 更新临时绑定失败状态的设备UI
     * @param helper ViewHolder
     */
    private void updateTemporaryBindFailedUI(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper) {
        // 设备图标不透明
        helper.getView(R.id.iv_device_image).setAlpha(1.0f);
        // 连接状态和设备名称不透明
        helper.getView(R.id.ll_connect_state).setAlpha(1.0f);
        helper.getView(R.id.tv_device_name).setAlpha(1.0f);
        // 隐藏电池显示
        helper.getView(R.id.ll_battery_show).setVisibility(View.GONE);
        helper.getView(R.id.iv_syncing).setVisibility(View.GONE);
        // This stops any spinner left over from a connected, syncing device that this row showed
        // before.
        stopRotationAnimation(helper);
        // 显示连接状态点
        helper.getView(R.id.view_state).setVisibility(View.VISIBLE);
        // 设置文本为临时绑定失败提示
        helper.setText(R.id.tv_connect_state_text, getContext().getString(R.string.sport_mode_136));
        // 隐藏寻找设备按钮
        helper.getView(R.id.iv_find_device).setVisibility(View.INVISIBLE);
        // 设置黄色圆点背景
        helper.getView(R.id.view_state).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFD547")));

    }

    /**
     * 更新寻找设备按钮UI
     * @param helper ViewHolder
     * @param item 设备数据
     */
    private void updateFindUI(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper, MyConnectedDevicesResult.DataDTO item) {
        // 根据SupportFindHeadphones字段控制寻找设备按钮的显示/隐藏
        if (item.getSupportFindHeadphones() == 1) {
            // Only the value 1 shows the button. Any other value makes it INVISIBLE, which keeps
            // its space, rather than GONE.
            helper.getView(R.id.iv_find_device).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_find_device).setVisibility(View.INVISIBLE);
        }

    }



    /**
     * For a rebound row, the view state depends on which branch runs. With no product, or when
     * displayPower is 0, the whole battery block is hidden. Otherwise it shows either the
     * three-part earbud layout or the single-value layout.
     */
    private void updateBatteryUI(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper, CalmevikDeviceMessageBean bean, MyConnectedDevicesResult.DataDTO item){
        CalmevikProductBean.ChildrenBean calmevikProduct = bean.getCalmevikProduct();
        if (calmevikProduct != null){
            if (calmevikProduct.getDisplayPower() == 0){
                helper.getView(R.id.ll_battery_show).setVisibility(View.GONE);
                return;
            }
            Integer binBattery = bean.getBinBattery();
            Integer leftBattery = bean.getLeftBattery();
            // A missing left or right value becomes 0, which the TWS layout then shows as "--".
            if (leftBattery == null) {
                leftBattery = 0;
            }
            Integer rightBattery = bean.getRightBattery();
            if (rightBattery == null) {
                rightBattery = 0;
            }
            Integer singleBattery = bean.getSingleBattery();
            // 戒指设备的电量直接从BluetoothDeviceViewModel.getRingBatteryLevel()获取
            if (item != null && BluetoothDeviceViewModel.isRingConnected(item.getId())) {
                // For a connected ring, the ring's own level replaces the bean's singleBattery
                // before the null check, so a null ring level also ends up as 0.
                singleBattery = BluetoothDeviceViewModel.getRingBatteryLevel();
            }
            if (singleBattery == null) {
                singleBattery = 0;
            }
            // Either match selects the TWS layout. For example, pid 39 with any code, or code 8
            // with any pid, shows left/right/case values. Everything else shows one value.
            if (calmevikProduct.getPid() == DEVICE_TYPE_TWS || calmevikProduct.getCode() == 8) {
                // TWS设备
                updateTWSBatteryUI(helper,binBattery,leftBattery,rightBattery);
            }else {
                //单电量设备
                updateSingleBatteryUI(helper,singleBattery);
            }
        }else {
            helper.getView(R.id.ll_battery_show).setVisibility(View.GONE);
        }

    }

    /**
     * All four left/right views are made visible, which undoes a single-battery layout this row
     * showed before.
     */
    private void updateTWSBatteryUI(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper, Integer binData, Integer left, Integer right) {
        helper.getView(R.id.iv_left_battery).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_left_battery).setVisibility(View.VISIBLE);

        helper.getView(R.id.iv_right_battery).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_right_battery).setVisibility(View.VISIBLE);

        // TWS
        if (binData != null){
            helper.getView(R.id.tv_center_battery).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_center_battery, R.drawable.ic_bin_battery);
            helper.getView(R.id.iv_center_battery).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_center_battery, binData+"%");
        }else {
            helper.getView(R.id.tv_center_battery).setVisibility(View.GONE);
            helper.getView(R.id.iv_center_battery).setVisibility(View.GONE);
        }

        // Zero means no reading, so it shows "--". For example, left=0 and right=80 give "--" and
        // "80%".
        helper.setText(R.id.tv_left_battery, left == 0 ? "--" : left + "%");
        helper.setText(R.id.tv_right_battery, right == 0 ? "--" : right + "%");

    }

    private void updateSingleBatteryUI(BaseDidoDataBindingHolder<ItemConnectedUserDeviceBinding> helper, Integer data) {
        // 单电量设备
        helper.getView(R.id.iv_left_battery).setVisibility(View.GONE);
        helper.getView(R.id.tv_left_battery).setVisibility(View.GONE);

        helper.getView(R.id.iv_right_battery).setVisibility(View.GONE);
        helper.getView(R.id.tv_right_battery).setVisibility(View.GONE);

        // The center slot is reused for the single value, and its icon is set below because the
        // TWS layout puts the case icon here.
        helper.getView(R.id.tv_center_battery).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_center_battery).setVisibility(View.VISIBLE);


        helper.setImageResource(R.id.iv_center_battery, R.drawable.ic_single_battery);
        // The value arrives already defaulted to 0, so 0 shows "--" and 57 shows "57%".
        helper.setText(R.id.tv_center_battery, data == 0 ? "--" : data + "%");
    }


    /**
     * The listener can be replaced or cleared (null) at any time. The click handlers read it at
     * tap time.
     */
    public void setMyCustomListener(MyCustomListener myCustomListener) {
        this.myCustomListener = myCustomListener;
    }
}
