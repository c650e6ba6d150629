/*
 * Holds a document entry with product id, picture domain, image path pairs, name and category
 * code.
 */
package com.iflytek.aiui.player.players

data class TmeTmallDoc (
        var productid   : String?       = "",
        var picdomain   : String?       = "",
        var imagePathMap: Array<TmeKVPair>? = null,
        var name        : String?       = "",
        var categoryCode: String?       = ""
) {
    /**
     * Equality considers only productid, picdomain and the content of imagePathMap; name and
     * categoryCode take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TmeTmallDoc

        if (productid != other.productid) return false
        if (picdomain != other.picdomain) return false
        // Two null arrays match; null against non-null does not.
        val imagePathMap = this.imagePathMap
        if (imagePathMap != null) {
            val otherImagePathMap = other.imagePathMap ?: return false
            if (!imagePathMap.contentEquals(otherImagePathMap)) return false
        } else if (other.imagePathMap != null) return false

        return true
    }

    /**
     * Hashes the same three fields with multiplier 31 and nulls as 0, matching what equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = productid?.hashCode() ?: 0
        result = 31 * result + (picdomain?.hashCode() ?: 0)
        result = 31 * result + (imagePathMap?.contentHashCode() ?: 0)
        return result
    }
}
