/*
 * Single-method listener that receives an IntCallbackBean through its onResult method.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.IntCallbackBean

interface IntCommonCallback {
    fun onResult(result: IntCallbackBean)
}
