/*
 * Pairs a non-null message with a non-null list of EmotionAlgoResult.
 */
package com.obdevex.ringsdk.bean

data class EmotionBase(
    val message:String,
    val data:List<EmotionAlgoResult>)
