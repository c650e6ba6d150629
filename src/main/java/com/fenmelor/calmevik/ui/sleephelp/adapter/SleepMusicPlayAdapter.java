/*
 * Lists tracks by name and colours the name in the row whose position equals selectPos differently
 * from all the others.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.graphics.Color;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoViewHolder;

public class SleepMusicPlayAdapter extends BaseDidoQuickAdapter<SleepPlayMusicBean, BaseDidoViewHolder> {

    public SleepMusicPlayAdapter() {
        super(R.layout.item_sleep_list);
    }

    /**
     * -1 leaves every row in the default colour.
     */
    private int selectPos = -1;

    @Override
    protected void convert(BaseDidoViewHolder holder, SleepPlayMusicBean data) {
        holder.setText(R.id.txt_name, data.getName());

        if(selectPos == getItemPosition(data)){
            holder.setTextColor(R.id.txt_name, Color.parseColor("#D944C4D0"));
        }
        else{
            holder.setTextColor(R.id.txt_name, Color.parseColor("#D9FFFFFF"));
        }
    }

    /**
     * Rows are not redrawn here, so the caller must notify for the new colour to appear.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
