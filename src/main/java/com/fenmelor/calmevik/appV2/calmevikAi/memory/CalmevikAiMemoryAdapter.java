/*
 * Shows memory entries in a swipe-to-delete list. convert fills each row's text, while
 * onBindViewHolder applies the shared memoryEnabled flag to every row's swipe menu and delete
 * button. setItems and getItems copy lists on the way in and out, and setMemoryEnabled rebinds all
 * rows so the flag takes effect.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.memory;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CalmevikAiMemoryAdapter extends BaseDidoQuickAdapter<CalmevikAiMemoryItem, BaseDidoViewHolder> {
    private boolean memoryEnabled = true;

    public CalmevikAiMemoryAdapter() {
        super(R.layout.item_calmevik_ai_memory);
        addChildClickViewIds(R.id.layout_memory_delete);
        addChildClickViewIds(R.id.content);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe_layout);
        // Swipe state is reset first because a recycled holder may still carry an open menu from
        // the row it showed before.
        swipeMenuLayout.resetStatus();
        swipeMenuLayout.setCanLeftSwipe(memoryEnabled);
        holder.getView(R.id.layout_memory_delete).setEnabled(memoryEnabled);
        // When memory is disabled, the delete button stays visible but drops to half opacity.
        holder.getView(R.id.layout_memory_delete).setAlpha(memoryEnabled ? 1f : 0.5f);
    }

    @Override
    protected void convert(@NonNull BaseDidoViewHolder holder, CalmevikAiMemoryItem item) {
        holder.setText(R.id.tv_memory_content, item.getContent());
    }

    public void setItems(List<CalmevikAiMemoryItem> items) {
        // The copy keeps later changes to the caller's list out of the adapter's data, and a null
        // list becomes an empty one.
        setNewData(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    public void appendItems(List<CalmevikAiMemoryItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        addData(items);
    }

    public void removeMemoryAt(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        removeAt(position);
        // Every row after the removed one is rebound because its position has shifted. For
        // example, removing index 1 of 5 leaves 4 rows and refreshes indices 1 to 3.
        notifyItemRangeChanged(position, getData().size() - position);
    }

    public List<CalmevikAiMemoryItem> getItems() {
        return new ArrayList<>(getData());
    }

    public void setMemoryEnabled(boolean memoryEnabled) {
        this.memoryEnabled = memoryEnabled;
        // Every row is rebound so that onBindViewHolder reapplies the new flag to the rows already
        // on screen.
        notifyDataSetChanged();
    }
}
