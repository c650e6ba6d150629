/*
 * Generic listener that receives a CommonCallbackBean wrapping a result of type T.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.CommonCallbackBean

interface CommonCallback<T> {
    fun onResult(result: CommonCallbackBean<T>)
}
