/*
 * Holds one page of search results as nullable fields with defaults, where docs, stations and
 * stationItems are arrays. Equality and hashing are overridden so that two pages with equal array
 * elements count as equal.
 */
package com.iflytek.aiui.player.players

data class TmeTmallDocList(
    var docs: Array<TmeTmallDoc>? = null,
    var numFound: Int? = 0,
    var start: Int? = -1,
    var stations: Array<TmeTmallStation>? = null,
    var total: Int? = 0,
    var offset: Int? = 0,
    var havemore: Int? = 0,
    var stationItems: Array<TmeTmallStationItem>? = null
) {
    // Equality covers only docs, numFound, start and stations; arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as TmeTmallDocList

        // Two null docs arrays match, but a null array never equals a non-null one.
        if (docs != null) {
            if (other.docs == null) return false
            if (!docs.contentEquals(other.docs)) return false
        } else if (other.docs != null) return false
        if (numFound != other.numFound) return false
        if (start != other.start) return false
        if (stations != null) {
            if (other.stations == null) return false
            if (!stations.contentEquals(other.stations)) return false
        } else if (other.stations != null) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same four fields as equals, so equal pages hash alike. A null field
        // adds 0, so numFound null and numFound 0 hash the same even though equals tells them
        // apart.
        var result = docs?.contentHashCode() ?: 0
        result = 31 * result + (numFound ?: 0)
        result = 31 * result + (start ?: 0)
        result = 31 * result + (stations?.contentHashCode() ?: 0)
        return result
    }
}
