/*
 * Carries a status, token string and numeric user ID, all required and without defaults.
 */
package com.obdevex.ringsdk.bean

data class GetActxaJWTToken(
    val status: String,
    val token: String,
    val userID: Long

)
