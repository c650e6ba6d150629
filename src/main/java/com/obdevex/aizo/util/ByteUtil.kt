package com.obdevex.aizo.util

object ByteUtil {
    /** The arrays one after another in a new array. */
    fun concatAll(vararg arrays: ByteArray): ByteArray {
        val result = ByteArray(arrays.sumOf { it.size })
        var pos = 0
        for (array in arrays) {
            System.arraycopy(array, 0, result, pos, array.size)
            pos += array.size
        }
        return result
    }
}
