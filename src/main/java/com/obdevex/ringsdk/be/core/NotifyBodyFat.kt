package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.bean.BodyFat

/** Pushes a body fat result to the registered body fat callback, if any. */
internal fun notifyBodyFat(item: BodyFat) {
    // Only one callback is held; when it is null the result is dropped.
    BodyfatHelper.shared.callback?.onBodyFatCallback(item)
}
