/*
 * Holds track data: duration, audition begin and end, bitrates, name and version. It overrides
 * equals and hashCode so the bitrates array is compared by content rather than by reference.
 */
package com.iflytek.aiui.player.players

data class TmeTmallDataInfo (
  var duration    : String?          = "",
  var auditionEnd : Int?              = 0,
  var bitrates    : Array<String>?   = null,
  var name        : String?          = "",
  var version     : String?          = "",
  var auditionBegin: Int?             = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TmeTmallDataInfo

        if (duration != other.duration) return false
        if (auditionEnd != other.auditionEnd) return false
        // The local copy lets the nullable var be smart-cast; two null arrays count as equal,
        // while null against non-null does not.
        val bitrates = this.bitrates
        if (bitrates != null) {
            val otherBitrates = other.bitrates ?: return false
            if (!bitrates.contentEquals(otherBitrates)) return false
        } else if (other.bitrates != null) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (auditionBegin != other.auditionBegin) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines every field in declaration order with multiplier 31, nulls as 0 and bitrates by
        // content, so equal objects hash alike.
        var result = duration?.hashCode() ?: 0
        result = 31 * result + (auditionEnd ?: 0)
        result = 31 * result + (bitrates?.contentHashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (auditionBegin ?: 0)
        return result
    }
}
