/*
 * Lists a plan's tracks with a two-digit index, a name and a formatted duration. When the plan is
 * locked, every track except the one at wellPlanPosition gets a faded background and a lock icon.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemSleepMusicPlanDetailBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.DateUtil;

public class SleepMusicPlanDetailAdapter extends BaseDidoQuickAdapter<SleepPlayMusicBean, BaseDidoDataBindingHolder<ItemSleepMusicPlanDetailBinding>> {

    public SleepMusicPlanDetailAdapter() {
        super(R.layout.item_sleep_music_plan_detail);
    }

    private int wellPlanPosition = -1;

    /**
     * Only the newly given row is redrawn, and -1 redraws nothing. Moving or clearing the mark
     * therefore needs the caller to refresh the previously marked row.
     */
    public void setWellPlanPosition(int wellPlanPosition) {
        this.wellPlanPosition = wellPlanPosition;

        if (wellPlanPosition != -1) {
            notifyItemChanged(this.wellPlanPosition);
        }
    }

    private boolean isLock = false;

    /**
     * Changing the lock does not refresh rows, so call a notify method afterwards for rows already
     * shown.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isLock() {
        return isLock;
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemSleepMusicPlanDetailBinding> helper, SleepPlayMusicBean item) {
        helper.setText(R.id.tv_plan_name, item.getName());
        // Shows a zero-padded, one-based index: position 0 shows "01", position 11 shows "12", and
        // positions from 99 onward show three digits.
        helper.setText(R.id.tv_index, String.format("%02d", getItemPosition(item) + 1));
        helper.setText(R.id.txt_duration, DateUtil.secondToMinute(item.getPlayDur(),
                getContext().getString(R.string.cd_sleep_38),
                getContext().getString(R.string.cd_sleep_39)));

        // While locked, only the row at wellPlanPosition keeps the playable look, and with the
        // mark at -1 every row shows the lock.
        if (isLock) {
            if (getItemPosition(item) == wellPlanPosition) {
                helper.setBackgroundResource(R.id.ll_bg, R.drawable.shape_16_white);
                helper.setImageResource(R.id.iv_show, R.drawable.ic_sleep_plan_play);
            } else {
                helper.setBackgroundResource(R.id.ll_bg, R.drawable.shape_16_white_50);
                helper.setImageResource(R.id.iv_show, R.drawable.ic_lock);
            }

        } else {
            // Unlocked rows all get the playable look, which overwrites whatever a recycled view
            // showed before.
            helper.setBackgroundResource(R.id.ll_bg, R.drawable.shape_16_white);
            helper.setImageResource(R.id.iv_show, R.drawable.ic_sleep_plan_play);
        }
    }
}
