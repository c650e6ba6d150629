/*
 * Wraps a generic payload together with its status and an optional measurement ID.
 */
package com.obdevex.ringsdk.bean

data class ActxaBaseBean<T>(
    val status: ActxaStatus,
    val measurementID: String?,
    val data:T,
)
