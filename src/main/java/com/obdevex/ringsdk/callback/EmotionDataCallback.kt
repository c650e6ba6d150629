package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.EmotionModel

/** Analysed emotions; an empty list when there are none. */
interface EmotionDataCallback {
    fun onEmotions(emotions: MutableList<EmotionModel>)
}
