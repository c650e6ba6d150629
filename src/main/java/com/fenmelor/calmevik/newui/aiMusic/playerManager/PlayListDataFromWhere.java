package com.fenmelor.calmevik.newui.aiMusic.playerManager;

/**
 * Tags the list a playlist came from. HotSongShowFragment reloads only for HOT_SONG_LIST.
 */
public enum PlayListDataFromWhere {
    // 对应推荐内容
    RECOMMEND_SONG,
    // 查找内容
    FIND_SONG,
    // 最新歌单
    NEW_SONG_LIST,
    // 热门歌单
    HOT_SONG_LIST,
    //主页的我的作品(个人中心作品)
    MY_CREATIONS,
    //主页的我创建的,或收藏的歌单
    CREATED_SONG_LIST,
    // 本地下载的歌曲列表
    LOCAL_DOWNLOAD_SONG,
    // 未知来源
    UNKNOWN
}
