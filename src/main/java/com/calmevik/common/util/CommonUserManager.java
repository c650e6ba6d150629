/*
 * Stores the shared user id, nickname, avatar url and a pay-display flag in one dedicated MMKV
 * instance. The instance is reached through a lazily built singleton, and clear wipes every key in
 * it at once.
 */
package com.calmevik.common.util;

import com.tencent.mmkv.MMKV;

/**
 * 各模块共用的当前用户信息（id、昵称、头像），保存在 MMKV 中，退出登录时清空。
 */
public class CommonUserManager {

    /**
     * The holder class loads only on the first getInstance call, creating the single instance once
     * without explicit locking.
     */
    private static class LazyHolder {
        private static final CommonUserManager instance = new CommonUserManager();
    }

    public static CommonUserManager getInstance() {
        return LazyHolder.instance;
    }

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NICK_NAME = "nick_name";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_SHOW_CHATGPT_MEMBER_PAY = "show_chatgpt_member_pay";

    private final MMKV mmkv;

    private CommonUserManager() {
        // A named MMKV instance keeps these keys apart, so clearAll empties only this store.
        mmkv = MMKV.mmkvWithID("calmevik_common_user");
    }

    public int getUserId() {
        // 0 comes back when no user id has been stored.
        return mmkv.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        mmkv.putInt(KEY_USER_ID, userId);
    }

    public String getNickName() {
        return mmkv.getString(KEY_NICK_NAME, "");
    }

    public void setNickName(String nickName) {
        mmkv.putString(KEY_NICK_NAME, nickName);
    }

    public String getAvatarUrl() {
        return mmkv.getString(KEY_AVATAR_URL, "");
    }

    public void setAvatarUrl(String avatarUrl) {
        mmkv.putString(KEY_AVATAR_URL, avatarUrl);
    }

    public void setShowChatgptMemberPay(int showChatgptMemberPay) {
        mmkv.putInt(KEY_SHOW_CHATGPT_MEMBER_PAY, showChatgptMemberPay);
    }

    public void clear() {
        mmkv.clearAll();
    }
}
