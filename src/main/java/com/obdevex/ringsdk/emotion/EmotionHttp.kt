/*
 * Sends a batch of ring PPI measurements to a remote emotion-calculation service over HTTPS and
 * turns the reply into EmotionModel records for the current device. The suspend method builds a
 * JSON body from the batch plus the saved auth key, posts it with a custom socket factory and host
 * check, then maps each returned entry through MoodAlgorithm. The caller gets null on timeout, an
 * EmotionBaseModel with the HTTP message and code otherwise, or an IllegalStateException when a
 * 200 reply has no data. LocalSave.moodAuthInfo and currentMac must be set before calling.
 */
package com.obdevex.ringsdk.emotion

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.EmotionBase
import com.obdevex.ringsdk.bean.EmotionBaseModel
import com.obdevex.ringsdk.bean.EmotionModel
import com.obdevex.ringsdk.bean.data.PpiMeasureDataUpmoodRequestBean
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.toDataString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.obdevex.ringsdk.util.TimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object EmotionHttp {
    /**
     * Overall limit in milliseconds (15 s) for the whole call; when it passes, withTimeoutOrNull
     * cancels the inner coroutine and the method returns null.
     */
    const val TIME_OUT = 15000L
    suspend fun requestEmotionApi_Upmood(ppiMeasureList: List<PpiMeasureDataUpmoodRequestBean>): EmotionBaseModel? {
        // Fetched before the timeout starts, so its cost does not count toward the 15 s.
        val sslContext = HttpSslManager.getSslSocketFactory()
        return withTimeoutOrNull(TIME_OUT) {



            // Bridges blocking HttpsURLConnection work into a suspend call; the I/O runs
            // synchronously inside this block on the caller's dispatcher.
            suspendCancellableCoroutine { continuation ->
                var connection: HttpsURLConnection? = null
                // The connection is kept in a var so that cancellation on timeout can disconnect
                // it, which unblocks a pending read or write.
                continuation.invokeOnCancellation { connection?.disconnect() }
                // Built outside the try, so an empty moodAuthInfo throws out of the call instead
                // of becoming a -1 result. The ppi value is itself a JSON string, so the list is
                // sent as an escaped string inside the outer JSON object.
                val map = mapOf<String, String?>(
                    "mac_id" to currentMac,
                    "api_key" to LocalSave.moodAuthInfo[0].authKey,
                    "type" to "jsonFile",
                    "ppi" to Gson().toJson(
                        ppiMeasureList,
                        object : TypeToken<List<PpiMeasureDataUpmoodRequestBean>>() {}.type
                    ),
                    "with_fft" to "0",
                    "with_nc" to "0",
                    "with_stacking" to "0"
                )
                try {
                    // The saved service URL needs a trailing slash, since the path is appended
                    // without one.
                    val url = URL(LocalSave.moodAuthInfo[0].serviceUrl  + "api/v6/algoppi/emotion-calculation")
                    connection = url.openConnection() as HttpsURLConnection
                    connection!!.sslSocketFactory = sslContext.sSLSocketFactory
                    // The peer is accepted only if its hostname matches the single allowed name,
                    // ignoring case, and the platform's default verifier also accepts the session.
                    connection!!.hostnameVerifier =
                        object : HostnameVerifier {
                            override fun verify(hostname: String?, session: SSLSession?): Boolean {
                                logBx("hostname $hostname" )
                                logBx("session $session" )
                                return listOf<String?>("devops.upmood.com").any<String?> {
                                    hostname.equals(
                                        it,
                                        true
                                    )
                                } && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                            }
                        }
                    connection.setRequestMethod("POST")
                    // Per-phase timeouts of 15 s each; the outer TIME_OUT still bounds the whole
                    // exchange at 15 s.
                    connection.setConnectTimeout(15000)
                    connection.setReadTimeout(15000)
                    connection.setUseCaches(false)
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.setRequestProperty("charset", "UTF-8")
                    connection.setRequestProperty("Accept", "application/json")
                    connection.setDoOutput(true)
                    connection.connect()

                    val os = connection.getOutputStream()
                    logBx("请求情绪分析 REST API." )
                    // The map is written as UTF-8 JSON and the stream closed before the response
                    // code is read, which completes the request.
                    os.write(Gson().toJson(map, object : TypeToken<Map<String, String>>() {}.type).toByteArray(Charsets.UTF_8)) // 输入参数
                    os.close()

                    logBx("请求结果: code " + connection.getResponseCode() + ", message: " + (connection.responseMessage ?: connection.toString()))

                    // A non-200 status comes back as a normal result with a null list rather than
                    // an error, so callers must check the code.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        logBx("请求情绪分析接口返回非200，code=" + connection.getResponseCode())
                        continuation.resume(
                            EmotionBaseModel(
                                connection.responseMessage,
                                connection.getResponseCode(),
                                null
                            )
                        )
                    } else {
                        logBx("请求情绪分析接口返回成功，code=" + connection.getResponseCode())
                        val reader = BufferedReader(InputStreamReader(connection.getInputStream(), Charsets.UTF_8))
                        // use closes the reader even if parsing throws; a parse failure then
                        // reaches the catch and yields code -1.
                        reader.use {
                            val readText = it.readText()
                            logBx("请求response: $readText")
                            val emotionBase =
                                Gson().fromJson<EmotionBase?>(
                                    readText,
                                    object : TypeToken<EmotionBase>() {}.type
                                )
                            // A 200 reply without data resumes with an exception, which escapes
                            // withTimeoutOrNull to the caller instead of becoming a result.
                            if (emotionBase != null && emotionBase.data != null) {
                                val emotionList = ArrayList<EmotionModel>()
                                emotionBase.data?.forEach { result ->
                                    val tsTime = result.timestamp
                                    // Converts the server timestamp to epoch milliseconds; this
                                    // one value feeds both the record time and its cleanDay value.
                                    val measureTime = TimeUtil.getTimeInMillis2(tsTime)
                                    val stressLevel = result.stress_level
                                    val stressLabel = result.stress_label
                                    val valenceLevel = result.valence_level
                                    val emotionLabel = result.emotion_label


                                    // Server levels are remapped to the app's scales; fatigue is
                                    // then computed from the raw stress level together with the
                                    // mapped valence.
                                    val finalValence = MoodAlgorithm.UpmoodValenceMap(valenceLevel)
                                    val finalStress = MoodAlgorithm.UpmoodStressMap(stressLevel)
                                    val finalEmotionLevel = MoodAlgorithm.emotionLabel2EmotionLevel(
                                        emotionLabel
                                    )
                                    val fatigue =
                                        MoodAlgorithm.calcuFatigue(stressLevel, finalValence)
                                    val fatigueLevel = MoodAlgorithm.fatigue2FatigueLevel(fatigue)

                                    // For example, a reply with three entries yields three models
                                    // in the same order, each tagged with currentMac.
                                    val emotion = EmotionModel(
                                        currentMac,
                                        measureTime,
                                        cleanDay(measureTime),
                                        finalStress,
                                        finalValence,
                                        finalEmotionLevel,
                                        fatigue
                                    )
                                    this.logBx("生成Mood对象, 测量时间=${measureTime.toDataString("yyyy-MM-dd HH:mm:ss")}, emotion=${Gson().toJson(emotion, object : TypeToken<EmotionModel>(){}.type)}")

                                    emotionList.add(emotion)
                                }
                                continuation.resume(
                                    EmotionBaseModel(
                                        connection.responseMessage,
                                        connection.getResponseCode(),
                                        emotionList
                                    )
                                )
                            } else {
                                logBx("请求无情绪结果返回")
                                val exception = IllegalStateException("No emotion data in response")
                                continuation.resumeWithException(exception)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    logEx("请求情绪分析接口（emotion-calculation）异常 $e")
                    e.printStackTrace()
                    // Any failure while connecting, writing, reading or parsing becomes a result
                    // with code -1, using the error message joined with its cause as the text.
                    continuation.resume(EmotionBaseModel(e.message + e.cause, -1, null))
                } finally {
                    // Runs on every path, so the connection is released after success, failure or
                    // a non-200 reply.
                    connection?.disconnect()
                }




            }
        }
    }




}
