/*
 * Shows a list of voice assistant style entries, each row holding the entry's name, and highlights
 * one selected row. The adapter stores the selected index itself. setSelectedPosition refreshes
 * the old and new rows, so onBindViewHolder redraws them as selected with white text or unselected
 * with black text. convert only fills in the name.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemRobotTypeBinding;
import com.fenmelor.calmevik.network.result.VoiceAssistantListResult;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;

public class RobotTypeAdapter extends BaseDidoQuickAdapter<VoiceAssistantListResult.DataDTO.VoiceAssistantStyleListDTO,
        BaseDidoDataBindingHolder<ItemRobotTypeBinding>> {
    /**
     * The value -1 means no row is selected, since no bound position can equal it.
     */
    private int mSelectedPosition = -1;

    public RobotTypeAdapter() {
        super(R.layout.item_robot_type);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // The old row is refreshed before the index is overwritten, because after the assignment
        // its position is no longer known.
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDidoDataBindingHolder<ItemRobotTypeBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both branches set the selected state and the text color because holders are recycled.
        // Without the else branch, a holder last used for the selected row would keep white text
        // on an unselected row.
        if (position == mSelectedPosition) {
            holder.getDataBinding().getRoot().setSelected(true);
            holder.setTextColor(R.id.tv_robot_type_name, Color.WHITE);
        } else {
            holder.getDataBinding().getRoot().setSelected(false);
            holder.setTextColor(R.id.tv_robot_type_name, Color.BLACK);
        }
    }

    @Override
    protected void convert(@NonNull BaseDidoDataBindingHolder<ItemRobotTypeBinding> holder, VoiceAssistantListResult.DataDTO.VoiceAssistantStyleListDTO bean) {
        ItemRobotTypeBinding binding = holder.getDataBinding();
        holder.setText(R.id.tv_robot_type_name, bean.getName());
        // Applies the binding right away, so the name is on screen within this same bind pass.
        binding.executePendingBindings();
    }
}
