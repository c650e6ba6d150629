/*
 * Gson type token for the map that sendHttpRequest serializes only to log the request body.
 */
package com.obdevex.ringsdk.util

import com.google.gson.reflect.TypeToken

internal class BodyMapTypeToken : TypeToken<MutableMap<String, Any>?>()
