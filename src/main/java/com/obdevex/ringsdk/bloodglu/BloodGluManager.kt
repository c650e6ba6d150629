/*
 * Manages blood-glucose user setup and measurement from a single object: it keeps the active user
 * id and token in LocalSave and passes account and measurement calls to one BloodGluHelper. Call
 * setGluUserid successfully before getGluUserid can report a positive id, and removeGluUserid
 * resets the id to -1 and the token to null.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.BloodGluMeasureCallback

object BloodGluManager {
    fun removeGluUserid(): Boolean {
        return try {
            LocalSave.gluUserId = -1
            LocalSave.gluToken = null
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Refreshes the token first, and stores the id and token together only when the token is
     * non-null, so a failed refresh or an exception returns false and keeps the previous values.
     */
    suspend fun setGluUserid(userid: Long): Boolean {
        return try {
            val refreshToken = bloodGluHelper.refreshToken(userid)
            if (refreshToken != null) {
                LocalSave.gluUserId = userid
                LocalSave.gluToken = refreshToken
                true
            } else {
                false
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Created on first use and shared by every call below.
     */
    private val bloodGluHelper by lazy { BloodGluHelper() }

    fun getGluUserid(): Long {
        // A null, zero or negative stored id, such as the -1 written by removeGluUserid, is
        // reported as -1.
        return if (LocalSave.gluUserId != null && LocalSave.gluUserId!! > 0) {
            LocalSave.gluUserId!!
        } else -1L
    }

    fun createBloodGluUser(
        age: Int, gender: Int, height: Int, weight: Float, hasDiabetesFamilyHistory: Boolean, callback: BCallback
    ) {
        bloodGluHelper.createBloodGluUser(
            age, gender, height, weight, hasDiabetesFamilyHistory, callback
        )
    }

    fun updateBloodGluUser(
        age: Int, gender: Int, height: Int, weight: Float, hasDiabetesFamilyHistory: Boolean, callback: BCallback
    ) {
        bloodGluHelper.updateBloodGluUser(
            age, gender, height, weight, hasDiabetesFamilyHistory, callback
        )
    }

    fun startMeasure(
        isFasting: Boolean,
        within2HrsMeal: Boolean,
        callback: BloodGluMeasureCallback
    ) {
        bloodGluHelper.start(isFasting, within2HrsMeal, callback)
    }

    fun stopMeasure(callback: BCallback) {
        bloodGluHelper.stop(callback)
    }

}
