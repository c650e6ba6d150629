/*
 * Describes one station as an array of image pairs plus text fields. Equality and hashing are
 * overridden so stations compare by array content, which the contentEquals call on stations in
 * TmeTmallDocList relies on.
 */
package com.iflytek.aiui.player.players

data class TmeTmallStation(
    var imagePathMap: Array<TmeKVPair>? = null,
    var name: String? = "",
    var rank: String? = "",
    var categoryID: String? = ""
) {
    // imagePathMap is compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TmeTmallStation

        if (imagePathMap != null) {
            if (other.imagePathMap == null) return false
            // Elements are compared pairwise with each pair's own equals.
            if (!imagePathMap.contentEquals(other.imagePathMap)) return false
        } else if (other.imagePathMap != null) return false
        if (name != other.name) return false
        if (rank != other.rank) return false
        if (categoryID != other.categoryID) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the same four fields that equals compares, multiplying by 31 at each
        // step.
        var result = imagePathMap?.contentHashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (categoryID?.hashCode() ?: 0)
        return result
    }
}
