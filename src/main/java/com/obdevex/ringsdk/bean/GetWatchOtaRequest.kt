/*
 * Carries watch OTA request fields: three required strings, six nullable, four of them defaulting
 * to null.
 */
package com.obdevex.ringsdk.bean

data class GetWatchOtaRequest(val modelname: String, val sysplatform: String,val version:String, val resversion: String?,val bak: String?,var etuiversion: String? = null, var cusbrandname: String? = null, var batterycode: String? = null, var productsn: String? = null)
