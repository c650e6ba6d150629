/*
 * Serializable pair of from/to ints, built only through create, and compared and hashed by both
 * ends.
 */
package com.android.ktx.spanner

import java.io.Serializable

class Range private constructor(var from: Int, var to: Int) : Serializable {
    override fun toString(): String {
        return "Range{" +
                "from=" + from +
                ", to=" + to +
                '}'
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Null or any non-Range object is unequal.
        if (o == null || javaClass != o.javaClass) return false
        val range = o as Range
        return from == range.from && to == range.to
    }

    override fun hashCode(): Int {
        var result = from
        // For example, from 2 and to 5 give 31*2+5 = 67, keeping equal ranges at equal hashes.
        result = 31 * result + to
        return result
    }

    companion object {
        fun create(from: Int, to: Int): Range {
            return Range(from, to)
        }
    }
}
