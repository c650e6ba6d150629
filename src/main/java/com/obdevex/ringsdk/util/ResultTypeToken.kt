/*
 * Gson type token that lets sendHttpRequest parse a response into BaseResult with untyped data.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.bean.BaseResult
import com.google.gson.reflect.TypeToken

internal class ResultTypeToken : TypeToken<BaseResult<Any?>?>()
