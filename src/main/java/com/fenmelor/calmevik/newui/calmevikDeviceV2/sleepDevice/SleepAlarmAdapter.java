/*
 * Binds SleepAlarmBean rows into swipeable list items and forwards taps to one optional listener.
 * convert fills in the time, repeat text and switch state. onBindViewHolder then resets the swipe
 * menu and attaches click handlers for the row body, the delete button and the switch, each
 * passing the bound position. With no listener set, taps do nothing.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.List;

/**
 * 描述:睡眠闹钟列表适配器
 * 注意：列表项复用时需要利用EasySwipeMenuLayout.resetStatus()重置侧滑状态
 */


public class SleepAlarmAdapter extends BaseDidoQuickAdapter<SleepAlarmBean, BaseDidoViewHolder> {
    /**
     * Single receiver for all three row actions; null until setMyCustomListener is called.
     */
    private MyCustomListener myCustomListener;//声明接口

    public SleepAlarmAdapter() {
        super(R.layout.item_sleep_alarm);
    }

    public void setData(List<SleepAlarmBean> dataList) {
        setList(dataList);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, SleepAlarmBean item) {
        helper.setText(R.id.tv_alarm_time, item.getTime());
        helper.setText(R.id.tv_alarm_repeat, item.getRepeatRule());
        // On/off is shown through the view's selected state rather than a checked state.
        helper.getView(R.id.iv_alarm_switch).setSelected(item.isOpen());
    }

    @Override
    public void onBindViewHolder(BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EasySwipeMenuLayout easySwipeMenuLayout = holder.getView(R.id.swipe_layout);
        // A reused row may still be swiped open from its previous item, so the swipe menu is
        // closed each time the row is bound.
        easySwipeMenuLayout.resetStatus();
        //点击
        View content = holder.getView(R.id.alarm_content);
        // Handlers are replaced on every bind, so each row reports the position it was last bound
        // with.
        content.setOnClickListener(view -> {
            if (myCustomListener != null) {
                myCustomListener.onItemClick(SleepAlarmAdapter.this, view, position);
            }
        });
        //删除
        View delete = holder.getView(R.id.right_delete);
        delete.setOnClickListener(view -> {
            if (myCustomListener != null) {
                myCustomListener.onItemDeleteClick(SleepAlarmAdapter.this, view, position);
            }
        });
        //开启关闭子布局
        View onOrOff = holder.getView(R.id.iv_alarm_switch);
        onOrOff.setOnClickListener(view -> {
            if (myCustomListener != null) {
                myCustomListener.onItemSwitchClick(SleepAlarmAdapter.this, view, position);
            }
        });
    }

    /**
     * 声明接口
     */
    public interface MyCustomListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

        void onItemDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

        void onItemSwitchClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    /**
     * 设置点击事件监听
     */
    public void setMyCustomListener(MyCustomListener myCustomListener) {
        this.myCustomListener = myCustomListener;
    }

}
