/*
 * Describes a file by name, path, numeric type, timestamp and size, without its content.
 */
package com.obdevex.ringsdk.bean

data class FileInfoBean(
    var fileName: String = "",
    var filePath: String = "",
    var fileType: Int = 0,
    var fileTime: Long = 0,
    var fileSize: Long = 0
)
