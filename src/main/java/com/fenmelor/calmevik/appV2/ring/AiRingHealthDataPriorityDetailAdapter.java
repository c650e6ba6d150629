/*
 * Binds the devices that can supply one health data category, one row per device with an icon,
 * name, info line, optional tag label and drag handle. The owner reorders the backing list itself
 * and supplies a listener, which a long press on a row's handle calls with that row's holder so
 * the owner can start a drag. Only the tag is mutable, so the owner can rewrite it after each
 * move.
 */
package com.fenmelor.calmevik.appV2.ring;

import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

import java.util.List;

public class AiRingHealthDataPriorityDetailAdapter extends BaseDidoQuickAdapter<AiRingHealthDataPriorityDetailAdapter.DevicePriorityItem, BaseDidoViewHolder> {

    private OnDragHandleLongClickListener onDragHandleLongClickListener;

    public AiRingHealthDataPriorityDetailAdapter() {
        super(R.layout.item_ai_ring_health_data_priority_detail);
    }

    public void setOnDragHandleLongClickListener(OnDragHandleLongClickListener listener) {
        this.onDragHandleLongClickListener = listener;
    }

    /**
     * A partial update (the "tag" payload) rebinds the row in the same holder, so a row being
     * dragged keeps its view.
     */
    @Override
    protected void convert(BaseDidoViewHolder helper, DevicePriorityItem item, List<?> payloads) {
        convert(helper, item);
    }

    @Override
    protected void convert(BaseDidoViewHolder helper, DevicePriorityItem item) {
        // A null or empty URL falls back to the bundled drawable. Items built with the short
        // constructor get "" as their URL, so they always show iconRes.
        if (item.iconUrl == null || item.iconUrl.length() == 0) {
            helper.setImageResource(R.id.iv_device_icon, item.iconRes);
        } else {
            GlideUtil.loadImg(helper.getView(R.id.iv_device_icon), item.iconUrl, (ImageView) helper.getView(R.id.iv_device_icon));
        }
        helper.setText(R.id.tv_device_name, item.name);
        helper.setText(R.id.tv_device_info, item.info);
        // An empty tag hides the label, so after a refresh only the row that holds a tag shows
        // one.
        if (item.tag == null || item.tag.length() == 0) {
            helper.setGone(R.id.tv_device_tag, true);
        } else {
            helper.setGone(R.id.tv_device_tag, false);
            helper.setText(R.id.tv_device_tag, item.tag);
        }
        // The listener is set again on every bind and captures this holder, so a recycled view
        // always reports the row it now shows. Returning true consumes the long press even when no
        // listener is set.
        helper.getView(R.id.iv_drag_handle).setOnLongClickListener(view -> {
            if (onDragHandleLongClickListener != null) {
                onDragHandleLongClickListener.onLongClick(helper);
            }
            return true;
        });
    }

    public interface OnDragHandleLongClickListener {
        void onLongClick(BaseDidoViewHolder helper);
    }

    public static class DevicePriorityItem {
        private final String name;
        private final String info;
        private final String iconUrl;
        /**
         * The tag is the only non-final field, because the fragment rewrites it in place after
         * every reorder.
         */
        private String tag;
        private final int iconRes;
        private final long userDeviceId;

        public DevicePriorityItem(String name, String info, String tag, int iconRes) {
            // The userDeviceId of 0 means the view model will skip any priority update for such an
            // item.
            this(name, info, tag, iconRes, "", 0L);
        }

        public DevicePriorityItem(String name, String info, String tag, int iconRes, String iconUrl, long userDeviceId) {
            this.name = name;
            this.info = info;
            this.tag = tag;
            this.iconRes = iconRes;
            this.iconUrl = iconUrl;
            this.userDeviceId = userDeviceId;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public long getUserDeviceId() {
            return userDeviceId;
        }
    }
}
