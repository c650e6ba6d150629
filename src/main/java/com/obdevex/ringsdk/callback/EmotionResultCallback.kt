/*
 * Single-method listener whose onResult receives an EmotionBaseModel, which may be null.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.EmotionBaseModel

interface EmotionResultCallback {
    fun onResult(model: EmotionBaseModel?)
}
