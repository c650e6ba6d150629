/*
 * Binds the app list to rows with an icon, name, switch and divider, and tracks which rows differ
 * from what is stored. Switch flips and select-all change each item's selected flag in place.
 * savedSelections holds, at the same index, the flag as last loaded or saved. saveSelection
 * compares the two, persists only changed rows through RingMessageNotifyHelper, then updates the
 * snapshot so a second save writes nothing.
 */
package com.fenmelor.calmevik.appV2.ring.notify;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.widget.NoSwipeSwitch;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseDidoQuickAdapter<RingMessageNotifyHelper.NotifyAppInfo, BaseDidoViewHolder> {

    /**
     * Fired after the user flips a single row; select-all does not fire it.
     */
    interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private final Context context;
    private OnSelectionChangedListener selectionChangedListener;
    /**
     * Index-aligned with the adapter data. A null item is recorded as not selected.
     */
    private final List<Boolean> savedSelections = new ArrayList<>();

    public NoticeAdapter(Context context) {
        super(R.layout.item_ai_ring_message_notice);
        this.context = context;
    }

    /**
     * Rebuilds the snapshot before handing the list over, so freshly loaded states count as saved.
     * A null list clears both.
     */
    public void setData(List<RingMessageNotifyHelper.NotifyAppInfo> data) {
        savedSelections.clear();
        if (data != null) {
            for (RingMessageNotifyHelper.NotifyAppInfo item : data) {
                savedSelections.add(item != null && item.selected);
            }
            setList(data);
        } else {
            setList(new ArrayList<>());
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    /**
     * Inverts based on the whole list: if any item is off, all turn on; if all are on, all turn
     * off.
     */
    public void toggleSelectAll() {
        if (getData().isEmpty()) {
            return;
        }
        boolean selectAll = !isAllSelected();
        for (RingMessageNotifyHelper.NotifyAppInfo item : getData()) {
            if (item != null) {
                item.selected = selectAll;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An empty list counts as not all selected, so the label offers select-all.
     */
    public boolean isAllSelected() {
        if (getData().isEmpty()) {
            return false;
        }

        for (RingMessageNotifyHelper.NotifyAppInfo item : getData()) {
            if (item == null || !item.selected) {
                return false;
            }
        }
        return true;
    }

    /**
     * When the data size no longer matches the snapshot, this reports no change, and saveSelection
     * then writes nothing.
     */
    public boolean hasSelectionChanged() {
        if (getData().size() != savedSelections.size()) {
            return false;
        }
        for (int i = 0; i < getData().size(); i++) {
            RingMessageNotifyHelper.NotifyAppInfo item = getData().get(i);
            boolean currentSelected = item != null && item.selected;
            if (currentSelected != savedSelections.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each changed row is written with its own read and write of the stored set.
     */
    public void saveSelection() {
        if (!hasSelectionChanged()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            RingMessageNotifyHelper.NotifyAppInfo item = getData().get(i);
            boolean currentSelected = item != null && item.selected;
            if (currentSelected == savedSelections.get(i)) {
                continue;
            }
            if (item != null) {
                RingMessageNotifyHelper.setPackageSelected(context, item.packageName, currentSelected);
                savedSelections.set(i, currentSelected);
            }
        }
    }

    @Override
    protected void convert(BaseDidoViewHolder holder, RingMessageNotifyHelper.NotifyAppInfo item) {
        ImageView ivAppIcon = holder.getView(R.id.iv_app_icon);
        ivAppIcon.setImageDrawable(item.icon);

        holder.setText(R.id.tv_app_name, item.appName);

        NoSwipeSwitch switchNotice = holder.getView(R.id.switch_app_notice);
        // The listener is cleared before setChecked so that binding a recycled row does not fire
        // the previous item's listener and overwrite its flag.
        switchNotice.setOnCheckedChangeListener(null);
        switchNotice.setChecked(item.selected);
        switchNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.selected = isChecked;
            if (selectionChangedListener != null) {
                selectionChangedListener.onSelectionChanged();
            }
        });

        View divider = holder.getView(R.id.view_divider);
        // Hides the divider under the last row only.
        divider.setVisibility(getItemPosition(item) == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
