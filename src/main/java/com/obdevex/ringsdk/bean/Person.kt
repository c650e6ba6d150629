package com.obdevex.ringsdk.bean

/** A user of the blood glucose service. */
data class Person(
    val age: Int = 0,
    val gender: String = "",
    val weight: Float = 0f,
    val height: Int = 0,
    val family_history: Int = 0,
    val high_cholesterol: Int = 0,
)
