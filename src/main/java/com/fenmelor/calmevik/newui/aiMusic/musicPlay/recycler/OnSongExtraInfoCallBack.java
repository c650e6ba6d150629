/*
 * Single-method callback that hands over a whole list of AiMusicInfoBean song entries in one call.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler;

import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;

import java.util.List;

/**
 * 本地播放歌曲额外信息数据回调
 */
public interface OnSongExtraInfoCallBack {
    void onSongExtraInfo(List<AiMusicInfoBean> songList);
}
