package com.obdevex.ringsdk.userinfo

/** The user info kept for the algorithms. */
interface UserInfoCallback {
    fun userInfo(info: UserInfo)
}
