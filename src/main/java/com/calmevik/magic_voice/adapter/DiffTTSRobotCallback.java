/*
 * Tells DiffUtil how to compare two TTSRobotBean lists: items match by robot name, and a matched
 * item counts as changed only when its speaking flag differs.
 */
package com.calmevik.magic_voice.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.calmevik.magic_voice.bean.TTSRobotBean;

public class DiffTTSRobotCallback extends DiffUtil.ItemCallback<TTSRobotBean> {
    @Override
    public boolean areItemsTheSame(TTSRobotBean oldItem, TTSRobotBean newItem) {
        // Robot names must be unique in the list, since two robots with the same name are treated
        // as one item.
        return oldItem.getRobotName().equals(newItem.getRobotName());
    }

    @Override
    public boolean areContentsTheSame(TTSRobotBean oldItem, TTSRobotBean newItem) {
        return oldItem.isSpeaking() == newItem.isSpeaking(); // 仅当 isSpeaking 改变时才认为内容变化
    }

    @Override
    public Object getChangePayload(TTSRobotBean oldItem, TTSRobotBean newItem) {
        // 返回 isSpeaking 是否未变化
        return oldItem.isSpeaking() == newItem.isSpeaking();
    }
}
