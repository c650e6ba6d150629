/*
 * Runs the ring's body-fat measurement as one shared singleton. start first sends the user's
 * height, weight, gender and age to the ring, then requests measurement, and reports whether it
 * began through the stored BodyFatCallback on the main thread. Each step runs inside aLifeScope,
 * with Bluetooth requests on IO. stop sends its own packet on its own.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.BodyFatCallback
import com.obdevex.ringsdk.ext.logBx
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import telviBex.CommandPacketBuilder

object BodyfatHelper : BaseManager() {
    /** The single instance, as callers name it. */
    val shared get() = this

    /**
     * Filled by each start call and only changeable inside this object.
     */
    var height: Int? = null
        private set
    var weight: Float? = null
        private set
    var gender: Int? = null
        private set
    var age: Int? = null
        private set
    var callback: BodyFatCallback? = null
        private set

    /**
     * 步骤1：向戒指发送当前用户信息（身高、体重、性别、年龄）
     * 步骤2：向戒指发送开始测量体脂
     * 步骤3：接收戒指的响应，将是否开始测量的结果发送给应用端
     */
    fun start(gender: Int, age: Int, height: Int, weight: Float, callback: BodyFatCallback) {
        this.gender = gender
        this.age = age
        this.height = height
        this.weight = weight
        this.callback = callback
        // Steps run in order and stop at the first failure, reporting false once.
        aLifeScope.launch {
            //步骤1
            val result1 = syncUser2Ring(gender, age, height, weight)
            if (!result1) {
                runMain {
                    // The callback is read when the result is delivered, so after a second start
                    // call the newer callback gets this result.
                    this@BodyfatHelper.callback?.onStartResult(false)
                }
                return@launch
            }
            //步骤2
            val result2 = startMeasure()
            if (result2 == null) {
                runMain {
                    this@BodyfatHelper.callback?.onStartResult(false)
                }
                return@launch
            }
            //response[3] == 1表示戒指开始检测
            val isStart = result2[3] == 1.toByte()
            runMain {
                this@BodyfatHelper.callback?.onStartResult(isStart)
            }
        }
    }
    /**
     * 执行体脂测量
     */
    suspend fun startMeasure() =
        Ktx.runIo { BtHelper.requestHex(CommandPacketBuilder.instance.buildWearPacket(7), byteArrayOf(), "") }.await()

    /**
     * 停止体脂测量
     */
    fun stop(callback: BCallback) {
        aLifeScope.launch {
            // Success here means only that a response arrived; its bytes are not inspected.
            val await = Ktx.runIo { BtHelper.requestHex(CommandPacketBuilder.instance.buildPacket(7), byteArrayOf()) }
                .await()
            runMain {
                callback.result(await != null)
            }
        }
    }

    /**
     * 步骤1
     */
    suspend fun syncUser2Ring(
        gender: Int,
        age: Int,
        height: Int,
        weight: Float
    ): Boolean {
        logBx("发送当前个人信息给蓝牙设备：height=$height, weight=${weight.toInt()}, gender=$gender, age=$age, skin=1")
        return Ktx.runIo {
            BtHelper.requestHex(
                byteArrayOf(
                    0x80.toByte(),  // 命令 -128
                    0x83.toByte(),  // 子命令 -125
                    height.toByte(), // 身高
                    weight.toInt().toByte(), // 体重
                    gender.toByte(),
                    age.toByte(),   // 年龄
                    0x01   // 肤色
                )
            )
            // True is returned once the request and the 100 ms pause finish; false comes only when
            // tryAwait yields null.
            delay(100)
            true
        }.tryAwait() ?: false
    }
}
