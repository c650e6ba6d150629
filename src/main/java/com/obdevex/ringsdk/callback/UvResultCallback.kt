/*
 * Single-method listener that receives a single UvResultBean through its onResult method.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.UvResultBean

interface UvResultCallback {
    fun onResult(result: UvResultBean)
}
