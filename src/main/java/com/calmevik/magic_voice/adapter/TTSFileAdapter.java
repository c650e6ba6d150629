/*
 * Lists text-to-speech jobs, one FileBean per row, in a data-bound layout with a swipe menu. The
 * front state drives each row: 0 shows a green status and blocks swiping, 2 shows a red status
 * with the reset icon, 1 (done) shows the duration. setSelectItem toggles a single selection; a
 * selected row in state 1 opens its audio player and, when the app language is Chinese, shows a
 * download, export or spinning progress icon according to its download status.
 */
package com.calmevik.magic_voice.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calmevik.common.adapter.base_adapter.BaseDidoQuickAdapter;
import com.calmevik.common.adapter.base_adapter.viewhodel.BaseDidoDataBindingHolder;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.databinding.ItemTtsFileBinding;

public class TTSFileAdapter extends BaseDidoQuickAdapter<FileBean, BaseDidoDataBindingHolder<ItemTtsFileBinding>> {

    /**
     * Position passed to the last setSelectItem call, whether it selected or deselected, so that
     * row is redrawn on the next call.
     */
    int lastPosition = -1;
    /**
     * Row whose audio player is open, or -1 when none.
     */
    int selectPosition = -1;

    private boolean isDoc = true;

    public TTSFileAdapter() {
        super(R.layout.item_tts_file);
        addChildClickViewIds(R.id.content);
        addChildClickViewIds(R.id.right);
        addChildClickViewIds(R.id.iv_output); // 导出
        addChildClickViewIds(R.id.iv_download); //下载
        addChildClickViewIds(R.id.iv_audio_play);
        addChildClickViewIds(R.id.iv_reset);
    }

    /**
     * Resets both positions without notifying the list, so the caller must refresh it for an open
     * player to close.
     */
    public void cleanSelectPosition(){
        lastPosition = -1;
        selectPosition = lastPosition;
    }
    public void setSelectItem(int position) {
        // Calling again with the selected position deselects it. Example: selected 3, a call with
        // 3 gives -1; a following call with 5 selects 5 and redraws rows 5 and 3.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            selectPosition = position;
        }
        notifyItemChanged(position);
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition);
        }
        lastPosition = position;
    }

    public int getSelectPosition(){
        return selectPosition;
    }

    @Override
    public void onBindViewHolder(BaseDidoDataBindingHolder<ItemTtsFileBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) holder.getView(R.id.swipe_layout);
        FileBean fileBean = getData().get(position);
        int frontState = fileBean.getFrontState();
        View tv_audio_play = holder.getView(R.id.iv_audio_play);
        // Cleared on every bind so a recycled row never shows a playing icon left from another
        // row.
        tv_audio_play.setSelected(false);

        // 选中且已完成时显示音频播放控件，否则隐藏
        if ((selectPosition == position) && frontState == 1) {
            holder.getView(R.id.layout_audio_show).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_audio_time).setVisibility(View.GONE);
            swipeLayout.setCanLeftSwipe(false);
        } else {
            holder.getView(R.id.layout_audio_show).setVisibility(View.GONE);
            // The time label is only made visible here, never hidden, so rows in states 0 and 2
            // keep the gone state set in convert.
            if (frontState == 1) {
                ((TextView) holder.getView(R.id.tv_audio_time)).setVisibility(View.VISIBLE);
            }
            // Unselected rows still in state 0 cannot be swiped open; every other unselected row
            // can.
            if (frontState != 0) {
                swipeLayout.setCanLeftSwipe(true);
            } else {
                swipeLayout.setCanLeftSwipe(false);
            }
        }
    }

    @Override
    protected void convert(BaseDidoDataBindingHolder<ItemTtsFileBinding> baseViewHolder, FileBean fileBean) {
        ItemTtsFileBinding dataBinding = baseViewHolder.getDataBinding();
        dataBinding.setData(fileBean);
        dataBinding.setIsDoc(isDoc);
        if (fileBean.getDuration() > 0) {
            baseViewHolder.setText(R.id.tv_audio_time, formatDuration(fileBean.getDuration()));
            baseViewHolder.setText(R.id.txt_end_time, formatDuration(fileBean.getDuration()));
        } else {
            baseViewHolder.setText(R.id.tv_audio_time, "");
        }
        ImageView ivDownloading = (ImageView) baseViewHolder.getView(R.id.iv_downloading);
        // All three download icons start hidden and any spin is stopped, so a recycled row starts
        // clean and the switch below reveals at most one.
        baseViewHolder.setGone(R.id.iv_output, true);
        baseViewHolder.setGone(R.id.iv_download, true);
        baseViewHolder.setGone(R.id.iv_downloading, true);
        stopRotateAnimation(ivDownloading);

        if (fileBean.getFrontState() == 2) {
            baseViewHolder.setGone(R.id.tv_audio_state, false);
            baseViewHolder.setText(R.id.tv_audio_state, fileBean.getDescForUser());
            baseViewHolder.setTextColorRes(R.id.tv_audio_state, com.calmevik.common.R.color.colorRed);
            baseViewHolder.setGone(R.id.iv_reset, false);
            baseViewHolder.setGone(R.id.tv_audio_time, true);
        } else if (fileBean.getFrontState() == 0) {
            baseViewHolder.setGone(R.id.tv_audio_state, false);
            baseViewHolder.setText(R.id.tv_audio_state, fileBean.getDescForUser());
            baseViewHolder.setTextColorRes(R.id.tv_audio_state, R.color.color_green);
            baseViewHolder.setGone(R.id.iv_reset, true);
            baseViewHolder.setGone(R.id.tv_audio_time, true);
        } else {
            baseViewHolder.setGone(R.id.tv_audio_time, false);
            baseViewHolder.setGone(R.id.tv_audio_state, true);
            baseViewHolder.setGone(R.id.iv_reset, true);
        }

        /**
         * 中文才显示文件下载
         */
        if (fileBean.getFrontState() == 1 && selectPosition == getItemPosition(fileBean) && LanguageUtil.isZh(getContext())) {
            // getItemPosition finds this bean's index in the data, so the icons appear only on the
            // selected row.
            int downloadStatus = fileBean.getDownloadStatus();
            // Status 0 shows download, 1 shows export, 2 shows the spinning progress icon; any
            // other value leaves all three hidden.
            switch (downloadStatus) {
                case 0:
                    baseViewHolder.setGone(R.id.iv_download, false);
                    // 确保停止动画
                    stopRotateAnimation(ivDownloading);
                    break;
                case 1:
                    baseViewHolder.setGone(R.id.iv_output, false);
                    // 确保停止动画
                    stopRotateAnimation(ivDownloading);
                    break;
                case 2:
                    baseViewHolder.setGone(R.id.iv_downloading, false);
                    // 启动旋转动画
                    startRotateAnimation(ivDownloading);
                    break;
            }
        }
        dataBinding.executePendingBindings();
    }

    /**
     * Splits the seconds into zero-padded fields and drops the hour field below one hour. Example:
     * 3725 gives 01:02:05, 125 gives 02:05.
     */
    private static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        if (hours > 0) {
            // 有小时的情况 00:00:00
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        } else {
            // 没有小时的情况 00:00
            return String.format("%02d:%02d", minutes, secs);
        }
    }

    public void setIsDoc(boolean isDoc) {
        this.isDoc = isDoc;
    }

    // 启动旋转动画
    private void startRotateAnimation(ImageView imageView) {
        // One turn per second at constant speed, repeated without end; convert stops any earlier
        // animator first, so the tag holds the only running one.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
        imageView.setTag(rotateAnimator); // 存储动画引用
    }

    // 停止旋转动画
    private void stopRotateAnimation(ImageView imageView) {
        // Acts only when the tag holds an animator, and resets the rotation to 0 so the icon is
        // not left tilted.
        Object tag = imageView.getTag();
        if (tag instanceof ObjectAnimator) {
            ObjectAnimator animator = (ObjectAnimator) tag;
            animator.cancel();
            imageView.setRotation(0);
        }
    }
}
