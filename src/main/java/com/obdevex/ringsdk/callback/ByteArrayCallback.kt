/*
 * Single-method listener that hands a received byte array to its implementer.
 */
package com.obdevex.ringsdk.callback

interface ByteArrayCallback {
    fun receive(bytes: ByteArray)
}
