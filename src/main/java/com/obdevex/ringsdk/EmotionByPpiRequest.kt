/*
 * Sends PPI measurements for emotion analysis and reports each outcome with exactly one callback
 * call made through runMain. Records are first filtered by their total PPI time, then the bound
 * ring's MAC is checked. The remaining records are turned into request beans and posted through
 * EmotionHttp inside runIo. Each early exit returns a model with a status code and null as its
 * third value.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.EmotionBaseModel
import com.obdevex.ringsdk.bean.EmotionRawData
import com.obdevex.ringsdk.bean.data.PpiMeasureDataUpmoodRequestBean
import com.obdevex.ringsdk.callback.EmotionResultCallback
import com.obdevex.ringsdk.emotion.EmotionHttp
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.util.runIo
import kotlin.coroutines.cancellation.CancellationException

internal class EmotionByPpiRequest(
    private val rawData: List<EmotionRawData>,
    private val callback: EmotionResultCallback
) {
    suspend operator fun invoke() {
        try {
            // Each record's ppi values are summed as Long, so 800 + 750 + 820 gives 2370. Only
            // records whose sum reaches Constant.PPI_MEASUREMENT_TIME_THRESHOLD are kept.
            val validEmotionRawData = rawData.filter { emotionRawData ->
                val totalPpiTime = emotionRawData.ppiData.sumOf { it.ppi.toLong() }
                totalPpiTime >= Constant.PPI_MEASUREMENT_TIME_THRESHOLD
            }.toMutableList()

            if (validEmotionRawData.isEmpty()) {
                ServiceSdkCommandV2.runMain {
                    callback.onResult(
                        EmotionBaseModel(
                            "No valid emotion raw data (PPI sum >= 20000 ms)",
                            400,
                            null
                        )
                    )
                }
                return
            }
            // The MAC is checked only after filtering, so an empty filtered list reports 400 even
            // when no ring is bound.
            val macAddress = currentMac
            if (macAddress.isNullOrEmpty()) {
                ServiceSdkCommandV2.runMain {
                    callback.onResult(
                        EmotionBaseModel("No ring has been bound yet.", 403, null)
                    )
                }
                return
            }

            // Builds one bean per kept record, holding its datetime formatted by
            // TimeUtil.getTimeStr2 and its ppi values in their original order.
            val requestBeans: MutableList<PpiMeasureDataUpmoodRequestBean> =
                validEmotionRawData.map { emotion ->
                    PpiMeasureDataUpmoodRequestBean(
                        TimeUtil.getTimeStr2(emotion.datetime),
                        emotion.ppiData.map { it.ppi }.toMutableList()
                    )
                }.toMutableList()


            val emotionResult = runIo {
                EmotionHttp.requestEmotionApi_Upmood(requestBeans)
            }.await()

            ServiceSdkCommandV2.runMain {
                callback.onResult(emotionResult)
            }

        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not caught by the general handler below
            // and reported to the callback as a 500 failure.
            throw e
        } catch (e: Exception) {
            // Any other exception, including from the HTTP call, still answers the callback, with code
            // 500.
            logIx("情绪分析请求失败: ${e.message}", "getEmotionByPpi")
            ServiceSdkCommandV2.runMain {
                callback.onResult(
                    EmotionBaseModel(
                        "Emotion analysis failed: ${e.message}",
                        500,
                        null
                    )
                )
            }
        }
    }
}
