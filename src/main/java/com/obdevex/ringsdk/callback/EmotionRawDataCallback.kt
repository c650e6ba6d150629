package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.EmotionRawData

/** Emotion raw data (PPI); an empty list when there is none. */
interface EmotionRawDataCallback {
    fun onEmotions(emotions: MutableList<EmotionRawData>)
}
