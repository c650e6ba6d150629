/*
 * Stores and reads the user profile through LocalSave fields and passes it on to the ring and the
 * algorithm core. setUserInfo writes all four fields, reports success, then launches the ring
 * upload; getUserInfo rebuilds a UserInfo from the stored values. Age is never stored and is
 * always derived from the stored birth month.
 */
package com.obdevex.ringsdk.userinfo

import com.obdevex.be.algorithm.Algorithm
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

object UserManager : BaseManager() {

    fun setUserInfo(userInfo: UserInfo, callback: BCallback) {
        LocalSave.gender = userInfo.gender
        LocalSave.birth = userInfo.birth
        LocalSave.height = userInfo.height
        LocalSave.weight = userInfo.weight
        // True is reported before the ring write is launched, so it confirms only local storage,
        // not delivery to the ring.
        callback.result(true)
        uploadRingUserInfo()
    }

    fun getUserInfo(callback: UserInfoCallback) {
        callback.userInfo(UserInfo(LocalSave.gender, LocalSave.birth, LocalSave.height, LocalSave.weight))
        logIx("read gender:" + LocalSave.gender + ":birth:" + LocalSave.birth + "birthdayToAge:" + birthdayToAge(LocalSave.birth) + ":weight:" + LocalSave.weight + ":height:" + LocalSave.height)
    }

    /**
     * Recomputed on each read, so it advances with the current date without a new save.
     */
    val userAge: Int
        get() = birthdayToAge(LocalSave.birth)
    val userHeight: Int get() = LocalSave.height
    val userWeight: Float get() = LocalSave.weight

    /**
     * Reads LocalSave at call time, so values saved later reach the algorithm core only when this
     * is called again.
     */
    fun userInfoToAlgorithmCore() {
        val age = birthdayToAge(LocalSave.birth)
        logIx("[userInfoToAlgorithmCore] LocalSave.birth:" + LocalSave.birth + ",age:" + age + ",height:" + LocalSave.height + ",weight:" + LocalSave.weight)
        Algorithm.userInfoToAlgorithmCore(age, LocalSave.height, LocalSave.weight)
    }

}
