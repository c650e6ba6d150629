package com.obdevex.ringsdk.be.core

/** Notifies the registered [BodyfatHelper.callback], if any, with no body fat result. */
internal fun notifyBodyFatCleared() {
    // The callback must accept null, which here means no body fat result.
    BodyfatHelper.shared.callback?.onBodyFatCallback(null)
}
