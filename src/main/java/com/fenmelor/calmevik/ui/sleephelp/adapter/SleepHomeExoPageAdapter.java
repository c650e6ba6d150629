/*
 * Supplies full-page rows for a RecyclerView-backed pager, inflating fragment_sleep_exo_home_page
 * for each one. The background drawable is chosen by position alone. The list given to the
 * constructor decides only how many rows exist, and a null list gives zero rows.
 */
package com.fenmelor.calmevik.ui.sleephelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepHomeVideoBean;

import java.util.List;

public class SleepHomeExoPageAdapter extends RecyclerView.Adapter<SleepHomeExoPageAdapter.RecyclerExoItemNormalHolder> {

    private Context context;
    private List<SleepHomeVideoBean> itemDataList;

    public SleepHomeExoPageAdapter(Context context, List<SleepHomeVideoBean> itemDataList) {
        this.context = context;
        this.itemDataList = itemDataList;
    }

    @NonNull
    @Override
    public SleepHomeExoPageAdapter.RecyclerExoItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(context).inflate(R.layout.fragment_sleep_exo_home_page, parent, false);
        SleepHomeExoPageAdapter.RecyclerExoItemNormalHolder holder = new SleepHomeExoPageAdapter.RecyclerExoItemNormalHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SleepHomeExoPageAdapter.RecyclerExoItemNormalHolder holder, int position) {
        System.out.println("onBindViewHolder position = " + position);
        // Only positions 0 to 2 set a background. Any later position clears the view's
        // background.
        if (position == 0) {
            holder.ivImg.setBackgroundResource(R.drawable.ic_sleep_01);
        } else if (position == 1) {
            holder.ivImg.setBackgroundResource(R.drawable.ic_sleep_02);
        } else if (position == 2) {
            holder.ivImg.setBackgroundResource(R.drawable.ic_sleep_03);
        } else {
            holder.ivImg.setBackgroundResource(0);
        }

    }

    @Override
    public int getItemCount() {
        return itemDataList != null ? itemDataList.size() : 0;
    }

    /**
     * Returns the same list held since construction. Changing it changes getItemCount, but
     * RecyclerView notices only after a notify call.
     */
    public List<SleepHomeVideoBean> getItemDataList() {
        return itemDataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, so all rows share one pool of holders.
        return 1;
    }

    /**
     * Looks up iv_img once per inflated view, so later binds reuse the cached reference instead of
     * searching the layout again.
     */
    public class RecyclerExoItemNormalHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView ivImg;

        public RecyclerExoItemNormalHolder(View itemView) {
            super(itemView);
            this.ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
