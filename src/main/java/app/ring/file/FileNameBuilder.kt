/*
 * Joins fileType and TimeUtil's time string with an underscore; type 1 ends in .opus, any other
 * type in .txt.
 */
package app.ring.file

import com.obdevex.ringsdk.util.TimeUtil

object FileNameBuilder {
    fun buildFileName(fileType: Int, fileTime: Long): String {
        val timeStr24: String = TimeUtil.getTimeStr24(fileTime, true)
        if (fileType == 1) {
            return "$fileType" + "_" + timeStr24 + ".opus"
        }
        return "$fileType" + "_" + timeStr24 + ".txt"
    }
}
