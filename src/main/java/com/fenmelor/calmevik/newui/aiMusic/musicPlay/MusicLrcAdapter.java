/*
 * Shows lyric lines one per row. The selected line is larger, bold and white, while the others are
 * smaller and dimmer. setSelectedPosition stores the index and rebinds the whole list.
 * onBindViewHolder lets the library bind the word through convert, then sets padding and highlight
 * by position.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ItemLrcShowBinding;
import com.fenmelor.calmevik.newui.aiMusic.bean.TimedLyricBean;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.AppUtil;

public class MusicLrcAdapter extends BaseQuickAdapter<TimedLyricBean, BaseDidoDataBindingHolder<ItemLrcShowBinding>> {
    /**
     * -1 highlights no line.
     */
    private int mSelectedPosition = -1;


    public MusicLrcAdapter() {
        super(R.layout.item_lrc_show);
    }

    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged(); // 刷新列表（可用 payload 优化）
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemLrcShowBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        //如果是最后一个，底部留出600dp空白
        TextView tv_lrc_content = holder.getView(R.id.tv_lrc);
        // The 600dp bottom padding on the last row lets the final lines scroll further up than the
        // content alone would allow.
        if (position == getItemCount() - 1) {
            int paddingBottom = AppUtil.dp2px(getContext(), 600);
            tv_lrc_content.setPadding(tv_lrc_content.getPaddingLeft(),
                    tv_lrc_content.getPaddingTop(),
                    tv_lrc_content.getPaddingRight(),
                    paddingBottom);
        } else {
            // Every other row resets all four paddings to zero, which also clears the large
            // padding a recycled last-row view may carry.
            tv_lrc_content.setPadding(0, 0, 0, 0);
        }
        //判断当前批量加载进来的数据，哪些要被选中
        if (mSelectedPosition == position) {
            // Selected line: 24sp bold white; others get 18sp normal text in color_99ffffff.
            tv_lrc_content.setTextSize(24f);
            tv_lrc_content.setTypeface(null, Typeface.BOLD);
            tv_lrc_content.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            tv_lrc_content.setTextSize(18f);
            tv_lrc_content.setTypeface(null, Typeface.NORMAL);
            tv_lrc_content.setTextColor(ContextCompat.getColor(getContext(), R.color.color_99ffffff));
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemLrcShowBinding> holder, TimedLyricBean bean) {
        ItemLrcShowBinding dataBinding = holder.getDataBinding();
        holder.setText(R.id.tv_lrc, bean.getWord());
        dataBinding.executePendingBindings();
    }
}
