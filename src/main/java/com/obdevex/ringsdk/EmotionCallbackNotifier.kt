/*
 * Passes an empty list to every callback in Constant.emotionCallback, all inside one runMain call.
 */
package com.obdevex.ringsdk

internal class EmotionCallbackNotifier {
    operator fun invoke() {
        ServiceSdkCommandV2.runMain {
            Constant.emotionCallback.forEach { callback ->
                callback.onEmotions(mutableListOf())
            }
        }
    }
}
