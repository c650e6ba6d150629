/*
 * Holds stateless range checks that accept a health reading only when it falls inside inclusive
 * bounds taken from Constant, plus a location-setting probe and width-to-height scaling helpers.
 * getScaleAftHeight chains the other two scaling helpers: it passes the ratio from getWidthScale,
 * together with the new width, into getHeight.
 */
package com.obdevex.ringsdk.util

import android.content.Context
import android.provider.Settings
import com.obdevex.aizo.ext.divApp
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ext.logIx

internal
object Filter {

    fun isAvailBo(bo: Int): Boolean {
        return bo in (Constant.MIN_BO)..Constant.MAX_BO;
    }

    fun isAvailBp(systolic: Float, diastolic: Float): Boolean {
        // Both values must be in range; a valid systolic with an out-of-range diastolic still
        // returns false.
        return systolic in Constant.MIN_BP_SYSTOLIC..Constant.MAX_BP_SYSTOLIC && diastolic in (Constant.MIN_BP_DIASTOLIC)..Constant.MAX_BP_DIASTOLIC
    }

    fun isAvailHr(hr: Int): Boolean {
        return hr in (Constant.MIN_HR)..Constant.MAX_HR;
    }

    fun isAvailHRV(hrv: Int): Boolean {
        return hrv in (Constant.MIN_HRV)..Constant.MAX_HRV;
    }

    fun isAvailStress(st: Int): Boolean {
        return st in (Constant.MIN_STRESS)..Constant.MAX_STRESS;
    }

    fun isAvailBodyTp(bodytp: Float): Boolean {
        return bodytp in (Constant.MIN_TP)..Constant.MAX_TP;
    }

    fun isAvailEnvTp(envtp: Float): Boolean {
        return envtp in (Constant.MIN_ENV_TP)..Constant.MAX_ENV_TP;
    }

    fun isAvailUvi(uvi: Float): Boolean {
        return uvi in (Constant.MIN_UVI)..Constant.MAX_UVI;
    }

    fun isAvailBodyFatRate(bf: Float): Boolean {
        // Unlike the other checks, these bounds are fixed here rather than read from Constant;
        // both ends are inclusive.
        return bf in -327.68f..327.67f;
    }

    fun isOpenLocation(context: Context): Boolean {
        var locationMode: Int
        return try {
            // getInt without a default throws when the setting is absent; the catch then logs the
            // error and reports location as off.
            locationMode = Settings.Secure.getInt(
                context.contentResolver, Settings.Secure.LOCATION_MODE
            )
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Throwable) {
            logIx(e)
            false
        }
    }

    // ratio of width to height
    fun getWidthScale(width: Int, height: Int): Double {
        val scale = width divApp height.toDouble()
        return scale * 1.0
    }

    fun getHeight(width: Int, widthScale: Double): Int {
        return (width divApp widthScale).toInt()
    }

    fun getScaleAftHeight(width: Int, height: Int, afterWidth: Int): Int {
        return getHeight(afterWidth, getWidthScale(width, height))
    }

}
