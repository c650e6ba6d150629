/*
 * Stops measurement through the helper and returns its possibly null bytes.
 */
package com.obdevex.ringsdk.bloodglu

internal suspend fun stopResult( helper: BloodGluHelper): ByteArray? {
    return helper.stopMeasure()

}
