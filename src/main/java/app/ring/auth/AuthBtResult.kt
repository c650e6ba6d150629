package app.ring.auth

data class AuthBtResult(
    val mac: String,
    val password: String,
    val authStatus: Int,
    val deviceType: Int
) {
    /**
     * Declared in the body, not the constructor, so the generated equals, copy and componentN skip
     * it. Every instance holds 112.
     */
    val cmd: Byte = 112

    // cmd is constant, so it takes part in the hash but not in equality
    override fun hashCode(): Int {
        var result = mac.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + cmd.hashCode()
        result = 31 * result + authStatus.hashCode()
        result = 31 * result + deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthBtResult(mac=$mac, password=$password, cmd=$cmd, authStatus=$authStatus, deviceType=$deviceType)"
    }
}
