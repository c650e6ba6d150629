/*
 * Holds an access token with its expiry and generation time, both kept as strings.
 */
package com.obdevex.ringsdk.bean

data class GetActxaToken(
    val access_token: String,
    val expires_in: String,
    val generated_at: String
)
