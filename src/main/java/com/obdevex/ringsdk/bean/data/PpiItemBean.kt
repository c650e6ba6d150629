/*
 * Holds one PPI sample, with its timestamp and value both kept as strings.
 */
package com.obdevex.ringsdk.bean.data

data class PpiItemBean(
        //时间
        var timestamp: String,
        var ppi: String //ppi
                      )
