/*
 * All fields are nullable, so readers must null-check each before use.
 */
package com.obdevex.ringsdk.bean

data class EmotionBaseModel(
    val message:String?,
    val errorCode:Int?,
    val data:List<EmotionModel>?
)
