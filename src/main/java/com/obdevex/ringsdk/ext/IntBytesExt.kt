package com.obdevex.ringsdk.ext

/** The 4 bytes of the int, least significant first. */
fun Int.toByteArrayLittleEndian(): ByteArray =
    byteArrayOf(this.toByte(), (this shr 8).toByte(), (this shr 16).toByte(), (this shr 24).toByte())
