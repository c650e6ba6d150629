/*
 * Throwable subclass that carries only an optional message, with no cause.
 */
package com.obdevex.aizo.ble.util

class ConnectException(message: String?) : Throwable(message = message) {
}
