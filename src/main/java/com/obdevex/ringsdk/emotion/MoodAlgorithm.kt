package com.obdevex.ringsdk.emotion

import kotlin.math.roundToInt

/**
 * Maps the emotion service's levels onto the SDK's scales: stress 1..100 (Constant.MIN_STRESS ..
 * MAX_STRESS), valence -10..10, an emotion level per label and a fatigue (RPE) of 6..20.
 * The service gives stress in 0..1 and valence in -1..1.
 */
object MoodAlgorithm {

    fun UpmoodStressMap(stressLevel: Float): Int = (stressLevel * 100).roundToInt().coerceIn(1, 100)

    fun UpmoodValenceMap(valenceLevel: Float): Float = (valenceLevel * 10).coerceIn(-10f, 10f)

    /** 1 negative, 2 neutral, 3 positive; 0 for an unknown label. */
    fun emotionLabel2EmotionLevel(emotionLabel: String): Int = when (emotionLabel.lowercase()) {
        "sad", "angry", "anxious", "stressed", "fear", "tense", "upset" -> 1
        "calm", "neutral", "relaxed", "tired" -> 2
        "happy", "excited", "joy", "pleasant", "content" -> 3
        else -> 0
    }

    /** Borg RPE: high stress and low valence both raise fatigue. */
    fun calcuFatigue(stressLevel: Float, valence: Float): Float {
        val load = (stressLevel.coerceIn(0f, 1f) + (10f - valence.coerceIn(-10f, 10f)) / 20f) / 2f
        return 6f + 14f * load
    }

    /** 1 low (RPE below 11), 2 moderate (below 15), 3 high. */
    fun fatigue2FatigueLevel(fatigue: Float): Int = when {
        fatigue < 11f -> 1
        fatigue < 15f -> 2
        else -> 3
    }
}
