/*
 * Closed set of connection states; only Fail carries an Int status.
 */
package com.obdevex.ringsdk.be

sealed class ConnectStatus {
    data class Fail(val Status: Int) : ConnectStatus()
    object Connecting : ConnectStatus()
    object Connected : ConnectStatus()
    object DisConnected : ConnectStatus()
}
