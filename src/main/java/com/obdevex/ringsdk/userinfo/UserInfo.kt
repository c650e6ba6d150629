/*
 * Carries gender, birth month, height and weight, with defaults, between callers and UserManager's
 * stored profile.
 */
package com.obdevex.ringsdk.userinfo

data class UserInfo(
    /**
     * 性别，默认1
     */
    var gender: Int = 1,
    /**
     * 生日 如 2000-12
     */
    var birth: String = "2000-01",
    /**
     * 身高,默认170
     */
    var height: Int = 170,
    /**
     * 体重，默认自定义70.0,
     */
    var weight: Float = 70.0f
)
