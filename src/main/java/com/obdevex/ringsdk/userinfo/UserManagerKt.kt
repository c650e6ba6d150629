/*
 * Provides the age calculation shared with UserManager and the coroutine that writes the stored
 * profile to the ring over Bluetooth. Both read LocalSave, so the ring receives whatever values
 * are stored when the coroutine runs.
 */
@file:JvmName("UserManagerKt")

package com.obdevex.ringsdk.userinfo

import com.blankj.utilcode.util.TimeUtils
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Whole years between a "yyyy-MM" birthday and now; 0 if negative or unparsable.
 */
internal fun birthdayToAge(birthday: String): Int {
    return try {
        val calendar = Calendar.getInstance()
        // Counts months from year zero with a zero-based month, e.g. March 2024 gives 2024*12+2+1
        // = 24291.
        val year = calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH] + 1
        val ms = TimeUtils.string2Millis(birthday, SimpleDateFormat("yyyy-MM"))
        calendar.timeInMillis = ms
        val targetYear = calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH] + 1
        // Example: now 24291 and birth 2000-05 (24005) differ by 286 months, 23.8 years, truncated
        // to 23.
        var age = (year - targetYear) * 1.0f / 12.0f
        if (age < 0) {
            age = 0f
        }
        age.toInt()
    } catch (e: Throwable) {
        0
    }
}

internal fun uploadRingUserInfo() {
    ServiceSdkCommandV2.aLifeScope.launch {
        val age = birthdayToAge(LocalSave.birth)
        // Each value keeps only its low 8 bits, e.g. height 170 is sent as 0xAA; weight is
        // truncated first, so 70.9 becomes 70.
        runIo {
            // 0x80 0x83 header, then height, weight, gender and age
            BtHelper.requestHex(
                byteArrayOf(
                    0x80.toByte(), 0x83.toByte(), LocalSave.height.toByte(),
                    LocalSave.weight.toInt().toByte(), LocalSave.gender.toByte(), age.toByte()
                )
            )
            logIx("--->发送更改过后用户信息给戒指:" + LocalSave.gender)
        }.await()
        // Logged only after the awaited IO block has finished.
        logIx("--->发送身高体重数据完毕")
    }
}
