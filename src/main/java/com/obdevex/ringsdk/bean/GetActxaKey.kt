/*
 * Holds a client key and secret with a scope name and description, all required strings.
 */
package com.obdevex.ringsdk.bean

data class GetActxaKey(
    val client_key: String,
    val client_secret: String,
    val scope_description: String,
    val scope_name: String
)
