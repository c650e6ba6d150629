package com.fenmelor.calmevik.base;

/**
 * The pages MusicActivity and SkillTipsActivity switch between (setFragment, and event 6000 of
 * MessageWrap).
 */
public enum FragmentType {
    DISCOVER,
    NEW_SONG,
    TOP_SONG,
    MUSIC_DETAILS,
    THEME_CLASSIFICATION_DETAILS,
    RECOMMEND,
    MY_SONG_MENU,
    DAY_RECOMMEND,
    CLASSIFICATION_SONGS,
    CLASSIFICATION_SONGS_DETAILS,
    CHILDREN_CLASSIFICATION_SONGS,
    TIPS_LIST,
    SKILL_TIPS_DETAILS
}
