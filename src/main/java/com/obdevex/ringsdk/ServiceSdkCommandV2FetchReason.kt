/*
 * Runs the reason request on an IO coroutine and suspends until it finishes.
 */
package com.obdevex.ringsdk

import com.brinobex.product.util.runIo

internal suspend fun fetchReason() = runIo { fetchReasonRequest() }.await()
