/*
 * Keeps the generic type MutableList<EmotionRawData> available to Gson, which erasure would
 * otherwise lose.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.EmotionRawData
import com.google.gson.reflect.TypeToken

class EmotionRawDataListToken : TypeToken<MutableList<EmotionRawData>>()
