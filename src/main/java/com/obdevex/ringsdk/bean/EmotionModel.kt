/*
 * Mutable fields default to zero or empty, except valence, which defaults to -11f.
 */
package com.obdevex.ringsdk.bean

data class EmotionModel(
    var address: String = "",
    var datetime: Long = 0,
    var date: Long = 0,
    var stress: Int = 0,
    var valence: Float = -11f,
    var emotionLevel: Int = 0,
    var rpe: Float = 0f,
)
