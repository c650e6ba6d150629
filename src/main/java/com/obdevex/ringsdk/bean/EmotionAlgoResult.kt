/*
 * Holds one algorithm result as read-only values; ppiArray, pastEmotionLabelToSend, with_fft,
 * with_nc and timestamp lack defaults and must be passed.
 */
package com.obdevex.ringsdk.bean

data class EmotionAlgoResult(
    val emotion_label:String="",    // emotion label
    val ppiArray:String,
    val pastEmotionLabelToSend:String,
    val valence_level:Float=0f,  //效价水平
    val with_fft:Int,   //是否使用fft
    val stress_label:String="",     // stress label
    val pastStressLabelToSend:String="",
    val with_nc:Int,
    val stress_level:Float=0f,
    val timestamp:String
)
