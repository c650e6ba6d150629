package com.obdevex.ringsdk.bean

/** The glucose service's answer to a token refresh. */
data class RefreshToken(val token: String? = null)
