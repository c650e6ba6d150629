/*
 * Binds device rows for a reorderable list. Each row shows an icon, a name, an info line, an
 * optional tag and a drag handle, and a long press on the handle is passed to a registered
 * listener so the host can start a drag. DeviceItem holds each row's data, and only its tag can
 * change, so the host can relabel rows after reordering without rebuilding them.
 */
package com.fenmelor.calmevik.appV2.ring.guide;

import android.view.View;

import com.fenmelor.calmevik.R;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;
import com.calmevik.common.util.GlideUtil;

public class RingSportDeviceGuideAdapter extends BaseDidoQuickAdapter<RingSportDeviceGuideAdapter.DeviceItem, BaseDidoViewHolder> {
    private OnDragHandleLongClickListener onDragHandleLongClickListener;

    public RingSportDeviceGuideAdapter() {
        super(R.layout.item_ring_sport_device_guide);
    }

    public interface OnDragHandleLongClickListener {
        void onLongClick(BaseDidoViewHolder holder);
    }

    public void setOnDragHandleLongClickListener(OnDragHandleLongClickListener listener) {
        this.onDragHandleLongClickListener = listener;
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, DeviceItem item) {
        // A non-empty iconUrl takes precedence over iconRes; the three-argument DeviceItem
        // constructor passes "", so those rows always show the drawable resource.
        if (item.iconUrl != null && item.iconUrl.length() != 0) {
            GlideUtil.loadImg(holder.getView(R.id.iv_device_icon), item.iconUrl, holder.getView(R.id.iv_device_icon));
        } else {
            holder.setImageResource(R.id.iv_device_icon, item.iconRes);

        }
        holder.setText(R.id.tv_device_name, item.name);
        holder.setText(R.id.tv_device_info, item.info);
        // A null or empty tag hides the tag view, and the else branch shows it again because a
        // recycled holder may still be gone from an earlier bind.
        if (item.tag == null || item.tag.length() == 0) {
            holder.setGone(R.id.tv_device_tag, true);
        } else {
            holder.setGone(R.id.tv_device_tag, false);
            holder.setText(R.id.tv_device_tag, item.tag);
        }
        View dragHandle = holder.getView(R.id.iv_drag_handle);
        // The listener is set again on every bind so the lambda holds the holder being bound;
        // returning true consumes the long press even when no listener is registered.
        dragHandle.setOnLongClickListener(v -> {
            if (onDragHandleLongClickListener != null) {
                onDragHandleLongClickListener.onLongClick(holder);
            }
            return true;
        });
    }

    public static class DeviceItem {
        private final String name;
        private final String info;
        private String tag;
        private final int iconRes;
        private final String iconUrl;
        private final long userDeviceId;

        /**
         * Shorthand with empty info, empty iconUrl and userDeviceId 0.
         */
        public DeviceItem(String name,  String tag, int iconRes) {
            this(name,  "", tag, iconRes,"",0);
        }

        public DeviceItem(String name, String info, String tag, int iconRes, String iconUrl, long userDeviceId) {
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
