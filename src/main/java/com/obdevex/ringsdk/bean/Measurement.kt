/*
 * Immutable measurement record with no defaults, so every field must be supplied.
 */
package com.obdevex.ringsdk.bean

data class Measurement(
        val completed_progress: Boolean,
        val start_time: String,
        val user_id: Long,
        val lower_bound: Float,
        val within_2hrs_meal: Boolean,
        val end_time: String,
        val fasting: Boolean,
        val upper_bound: Float,
        val measurement_id: String,
        val model_no: String
)
