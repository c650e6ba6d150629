/*
 * Binds each chat bean to one row of the conversation list and switches views by speaker. Robot
 * rows show the robot logo and right_view. User rows show left_view and the user's logo.
 */
package com.fenmelor.calmevik.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bean.VoiceAssistantBean;

import java.util.List;

/**
 * 语音助手对话: the robot's lines on the left with its logo, the user's on the right; a robot
 * line that is still thinking shows the loading animation.
 */
public class VoiceAssistantAdapter extends BaseQuickAdapter<VoiceAssistantBean, BaseViewHolder> {

    /**
     * Takes the data first and the layout id second, the reverse of the order the base constructor
     * expects.
     */
    public VoiceAssistantAdapter(List<VoiceAssistantBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    /**
     * Replaces the whole list through setList rather than appending to it.
     */
    public void setBeans(List<VoiceAssistantBean> beans) {
        setList(beans);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VoiceAssistantBean bean) {
        boolean isRobot = bean.isRobot();
        holder.setText(R.id.tv_content, bean.getContent());
        holder.getView(R.id.iv_chat_gpt_logo).setVisibility(isRobot ? View.VISIBLE : View.GONE);
        holder.getView(R.id.left_view).setVisibility(isRobot ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_my_logo).setVisibility(isRobot ? View.GONE : View.VISIBLE);
        holder.getView(R.id.right_view).setVisibility(isRobot ? View.VISIBLE : View.GONE);
        // The loading image needs both flags, so a user row marked as thinking still hides it.
        holder.getView(R.id.iv_loading).setVisibility(isRobot && bean.isInThinking() ? View.VISIBLE : View.GONE);
    }
}
