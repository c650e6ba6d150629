/*
 * Models timestamped sensor samples as a sealed hierarchy, so a when over SamplingData can cover
 * the three kinds exhaustively without an else branch.
 */
package com.obdevex.ringsdk.measure

sealed class SamplingData {
    /**
     * Each subtype takes time through its constructor, while its readings default to 0 and stay
     * mutable after construction.
     */
    abstract val time: Long

    data class PpiSamplingData(override val time: Long,
                               var ppi: Int = 0) : SamplingData()
    /**
     * Holds three ppg channels and the axis_x, axis_y and axis_z values together in one sample.
     */
    data class PpgGsensorSamplingData(override val time: Long,
                                      var ppg_green: Int = 0,
                                      var ppg_red:Int = 0,
                                      var ppg_nir: Int = 0,
                                      var axis_x: Int = 0,
                                      var axis_y: Int = 0,
                                      var axis_z: Int = 0) : SamplingData()
    /**
     * Pairs hr and a Float temp with the same three axis fields as PpgGsensorSamplingData.
     */
    data class LovingSamplingData(override val time: Long,
                                  var hr: Int = 0,
                                  var temp: Float = 0f,
                                  var axis_x: Int = 0,
                                  var axis_y: Int = 0,
                                  var axis_z: Int = 0) : SamplingData()
}
