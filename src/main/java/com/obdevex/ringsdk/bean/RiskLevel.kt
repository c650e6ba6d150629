/*
 * Models a risk result alongside the measurement it belongs to as nested immutable data classes,
 * holding plain values with no parsing or checks.
 */
package com.obdevex.ringsdk.bean

data class RiskLevel(
    val risk_data: RiskData,
    val measurement_data: MeasurementData
) {
    /**
     * Times stay strings and bounds stay floats; nothing here checks lower_bound against
     * upper_bound.
     */
    data class MeasurementData(
        val completed_progress: Boolean,
        val start_time: String,
        val user_id: Int,
        val lower_bound: Float,
        val within_2hrs_meal: Boolean,
        val end_time: String,
        val fasting: Boolean,
        val upper_bound: Float,
        val measurement_id: String,
        val model_no: String
    )

    /**
     * Carries its own measurement_id and times beside MeasurementData's, though nothing enforces
     * that they match.
     */
    data class RiskData(
        val start_time: String,
        val insights: String,
        val current_level: Int,
        val end_time: String,
        val locale_tips: LocaleTips,
        val risk_code: String,
        val measurement_id: String,
        val tips: List<String>,
        val locale_insights: LocaleInsights
    ) {
        data class LocaleInsights(
            val en: String,
            val zh: String
        )

        /**
         * Each locale list may be null, unlike the non-null strings of LocaleInsights, so readers
         * must handle a missing language.
         */
        data class LocaleTips(
            val en: List<LocaleTipsItem>?,
            val id: List<LocaleTipsItem>?,
            val zh: List<LocaleTipsItem>?
        )

        data class LocaleTipsItem(
            val id: Int,
            val caption: String
        )
    }
}
