/*
 * Starts measurement through the helper and returns its possibly null bytes.
 */
package com.obdevex.ringsdk.bloodglu

 internal suspend fun startResult(helper: BloodGluHelper): ByteArray? {

    return helper.startMeasure()
}
