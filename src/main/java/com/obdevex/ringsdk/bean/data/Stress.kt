/*
 * Holds one stress reading with address and time; defaults are empty string and zero.
 */
package com.obdevex.ringsdk.bean.data

data class Stress(
        var address: String = "",
        var measureTime: Long = 0, //测量时间
        var stress: Int = 0 //压力
                 ) {
}
