/*
 * Pairs an index with a mutable list of byte arrays; both required.
 */
package com.obdevex.ringsdk.bean

data class EcgMc(
    var index: Int,
    var list: MutableList<ByteArray>,
)
