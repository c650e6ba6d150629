/*
 * Carries a success flag along with an error code and a message string.
 */
package com.obdevex.ringsdk.bean

data class ActxaStatus(val success:Boolean,
                       val error_code: String,
                       val message: String)
