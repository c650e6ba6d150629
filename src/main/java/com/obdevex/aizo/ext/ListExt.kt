/*
 * Joins byte arrays, in iteration order, into one array sized by a first pass that sums their
 * lengths.
 */
package com.obdevex.aizo.ext

/**
 * 合并成一个ByteArray
 */
fun Collection<ByteArray>.appendToBytes(): ByteArray {
    var total = 0
    forEach {
        total += it.size
    }
    if (total<=0) return byteArrayOf()
    val destByte = ByteArray(total)
    var destPos = 0
    forEach {
        System.arraycopy(it,0,destByte,destPos,it.size)
        destPos += it.size
    }
    return destByte
}
