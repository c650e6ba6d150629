/*
 * Holds one file's name, type label, timestamp and raw bytes, each defaulting to empty or zero.
 */
package com.obdevex.ringsdk.bean

data class FileBean(
    var fileName: String = "",
    var fileType: String = "",
    var fileTime: Long = 0,
    var fileBytes: ByteArray = ByteArray(0)
)
