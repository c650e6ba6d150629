/*
 * Holds a single measurement identifier string under the measurement_id property.
 */
package com.obdevex.ringsdk.bean

data class AnalysisMeasurementId(val measurement_id: String)
