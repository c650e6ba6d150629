/*
 * Holds a nullable string key and value, both defaulting to empty, with null-safe equality and
 * hashing over both fields.
 */
package com.iflytek.aiui.player.players

data class TmeKVPair constructor(
    var key: String? = "",
    var value: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TmeKVPair) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        // Combines the two hashes with the usual multiplier of 31, so a null key and null value
        // hash to 0.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TmeKVPair(key=${key}, value=${value})"
    }

}
