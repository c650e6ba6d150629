/*
 * Reports progress through a set of files: the current file's name, time and progress, plus its
 * number and the total.
 */
package com.obdevex.ringsdk.bean

data class FileUploadStateBean(
    var curFileName: String = "",
    var curFileTime: Long = 0,
    var curFileProgress: Int = 0,
    var curFileNum: Int = 0,
    var totalFiles: Int = 0
)
