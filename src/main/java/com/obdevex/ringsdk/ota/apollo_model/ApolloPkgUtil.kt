/*
 * Sends a firmware file to a BLE device by writing framed commands to one GATT characteristic, and
 * reports progress, success or an error code to an OtaListener. init stores the connection and
 * MTU-derived sizes, opens the file and launches a coroutine that waits TIMEOUT and then runs
 * start. start sends, in order, the 48-byte header, the remaining data in chunks, a verify command
 * and a reset command. Each frame write waits until releaseWriteSemaphore signals
 * dataWriteChannel, and the header, verify and reset steps also wait for otaCmdResponse to signal
 * cmdResponseChannel. All state lives in this singleton, and reset clears the transfer state.
 */
package com.obdevex.ringsdk.ota.apollo_model

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.ota.OtaListener
import com.brinobex.product.ext.toHex
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object ApolloPkgUtil : BaseManager() {
    private const val AMOTA_CMD_SIZE_IN_PKT = 1
    private const val AMOTA_HEADER_SIZE_IN_PKT = 3
    private const val AMOTA_LENGTH_SIZE_IN_PKT = 2
    private const val AMOTA_CRC_SIZE_IN_PKT = 4

    /**
     * Firmware length read from bytes 8 to 11 of the header; sendOTABody sends data until its
     * count reaches this.
     */
    private var mFileSize = 0
    /**
     * Resume point the device returns in its header reply; setHeadOffset skips this many bytes,
     * and sendOTABody starts counting from it.
     */
    private var mFileOffset = 0
    private var mOtaFile: File? = null
    private var mFsInput: FileInputStream? = null
    private var mBluetoothGatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var mOtaJob: Job? = null
    private var mOtaListener: OtaListener? = null
    /**
     * Each channel holds at most one pending signal; trySend in the release methods drops extra
     * signals instead of suspending.
     */
    internal val dataWriteChannel = Channel<Unit>(1)
    internal val cmdResponseChannel = Channel<Unit>(1)

    private const val TIMEOUT = 10000L
    /**
     * Both sizes are set by init from the MTU; the defaults apply only before the first init.
     */
    private var AMOTA_FW_PACKET_SIZE = 512
    private var MAXIMUM_APP_PAYLOAD = 100
    /**
     * Scratch buffer shared by every step; each step replaces it before use, so its contents last
     * only until the next send.
     */
    private var otaByItem = ByteArray(0)
    private var otaStartTime = 0L

    /**
     * Wire code for each command, the inverse of amOtaByte2Cmd; AMOTA_CMD_UNKNOWN maps to 0.
     */
    private fun amOtaCmd2Byte(cmd: AmotaCommand): Byte = when (cmd) {
        AmotaCommand.AMOTA_CMD_FW_HEADER -> 1
        AmotaCommand.AMOTA_CMD_FW_DATA -> 2
        AmotaCommand.AMOTA_CMD_FW_VERIFY -> 3
        AmotaCommand.AMOTA_CMD_FW_RESET -> 4
        else -> 0
    }

    /**
     * The result comes only from waitGATTWriteComplete, that is, from whether
     * releaseWriteSemaphore signals within TIMEOUT.
     */
    private suspend fun sendOneFrame(data: ByteArray): Boolean {
        "sendOneFrame data size = ${data.size}".alogB()
        writeCharacteristic?.value = data
        mBluetoothGatt?.writeCharacteristic(writeCharacteristic)
        return waitGATTWriteComplete(TIMEOUT)
    }
    /**
     * Builds a frame of a 2-byte little-endian length, the command byte, len payload bytes and a
     * 4-byte little-endian CRC-32 of the payload, then sends it as one write. The length counts
     * payload plus CRC: for a 48-byte header, totalLen is 55, bytes 0 and 1 are 52 and 0, and the
     * CRC sits at indexes 51 to 54.
     */
    private suspend fun sendOtaCmd(
        cmd: AmotaCommand,
        data: ByteArray?,
        len: Int
    ): Boolean {
        val amOtaCmd = amOtaCmd2Byte(cmd)
        val headerLen = AMOTA_HEADER_SIZE_IN_PKT
        val crcLen: Int = AMOTA_CRC_SIZE_IN_PKT
        val calLen = headerLen + len
        val totalLen = calLen + crcLen

        otaByItem = ByteArray(totalLen)
        otaByItem[0] = (totalLen - headerLen).toByte()
        otaByItem[1] = (totalLen - headerLen shr 8).toByte()
        otaByItem[2] = amOtaCmd
        var eClc = 0
        // With no payload the CRC stays 0, so verify and reset frames are 7 bytes: length 4, the
        // command byte and four zero bytes.
        if (len != 0) {
            eClc = CrcCalculator.calcCrc32(len, data)
            data?.let { System.arraycopy(it, 0, otaByItem, 3, len) }
        }
        otaByItem[calLen] = eClc.toByte()
        otaByItem[totalLen - 3] = (eClc shr 8).toByte()
        otaByItem[totalLen - 2] = (eClc shr 16).toByte()
        otaByItem[totalLen - 1] = (eClc shr 24).toByte()
        // Returns the result of sendOneFrame unchanged.
        return if (!sendOneFrame(otaByItem)) {
            return false
        } else {
            true
        }
    }

    internal suspend fun start() {
        // Every exit path but cancellation calls reset, which clears the listener, so at most one
        // outcome is reported. Error 4 means an empty stream; every other failure is error 5.
        try {
            // A null stream gives null here, which is not 0, so the run goes on and the header
            // read then fails with error 5.
            val file = mFsInput?.available()
            if (file == 0) {
                " file size = $file".alogB()
                mOtaListener?.onError(4)
                reset()

                return
            }
            val sendHead = sendFwHeader()
            if (!sendHead) {
                "头部字节发送失败".alogB()
                mOtaListener?.onError(5)
                reset()
                return
            }
            // Must come after the header reply, because otaCmdResponse sets mFileOffset while
            // sendFwHeader waits.
            setHeadOffset()

            val sendBody = sendOTABody()
            if (!sendBody) {
                "sendOTABody发送失败".alogB()
                mOtaListener?.onError(5)
                reset()

                return
            }
            val sendVerifyCmd = sendVerifyCmd()
            if (!sendVerifyCmd) {
                "sendVerifyCmd发送失败".alogB()
                mOtaListener?.onError(5)
                reset()
                return
            }

            val sendReset = sendResetCmd()
            if (!sendReset) {
                "sendResetCmd发送失败".alogB()
                mOtaListener?.onError(5)
                reset()
                return
            }
            "升级耗时: ${(System.currentTimeMillis() - otaStartTime) / 1000.0} 秒".alogB()
            mOtaListener?.otaSuccess()
            reset()
        } catch (e: Exception) {
            // Rethrown so that a cancel from reset or init ends the coroutine without an error
            // report.
            if (e is CancellationException) throw e
            e.printStackTrace()
            "升级异常 $e".alogB()
            mOtaListener?.onError(5)
            reset()
            "OTA完成-------------".alogB()
        }
    }

    /**
     * Only the low 8 bits count, so 0x101 maps to AMOTA_CMD_FW_HEADER.
     */
    fun amOtaByte2Cmd(cmd: Int): AmotaCommand {
        return when (cmd and 0xFF) {
            1 -> AmotaCommand.AMOTA_CMD_FW_HEADER
            2 -> AmotaCommand.AMOTA_CMD_FW_DATA
            3 -> AmotaCommand.AMOTA_CMD_FW_VERIFY
            4 -> AmotaCommand.AMOTA_CMD_FW_RESET
            else -> AmotaCommand.AMOTA_CMD_UNKNOWN
        }
    }

    fun init(otaFile: File, otaListener: OtaListener?, gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic, mtu: Int) {
        // With no GATT it returns before touching any state, and the listener gets no callback.
        if (gatt == null) {
            "apollo gatt is null".alogB()
            return
        }
        otaStartTime = System.currentTimeMillis()
        "apollo 开始升级, 升级的文件 ${otaFile.name}".alogB()
        // Example: an MTU of 247 gives 237-byte data chunks and a 244-byte packet size; a full
        // chunk plus 7 framing bytes is 244, the ATT write payload of MTU minus 3.
        MAXIMUM_APP_PAYLOAD = mtu - 10
        AMOTA_FW_PACKET_SIZE = mtu - 3
        mOtaFile = otaFile
        mBluetoothGatt = gatt
        writeCharacteristic = characteristic
        mFsInput?.close()
        mFsInput = otaFile.inputStream()

        mOtaListener = otaListener
        // Stops an earlier transfer at its next suspension point before the new one is launched.
        mOtaJob?.cancel()
        mOtaJob = null
        mOtaJob = aLifeScope.launch(Dispatchers.IO) {
            delay(TIMEOUT)
            start()
        }
    }

    fun otaCmdResponse(response: ByteArray) {
        "response $response".alogB()
        // Replies carry the command at index 2 and a status at index 3; a header reply also
        // carries a little-endian offset at indexes 4 to 7.
        val cmd: AmotaCommand = amOtaByte2Cmd(response[2].toInt() and 0xFF)
        if (cmd === AmotaCommand.AMOTA_CMD_UNKNOWN) {
            "got unknown response ${response.toHex()}".alogB()
            mOtaListener?.onError(5)
            reset()
            return
        }
        val status = response[3].toInt() and 0xFF
        // An unknown or failed reply ends the transfer here: reset cancels the coroutine blocked
        // in a wait, so start reports nothing more.
        if (status != 0x00) {
            "error occurred, response = ${response.toHex()}".alogB()
            mOtaListener?.onError(5);
            reset()
            return
        }
        when (cmd) {
            AmotaCommand.AMOTA_CMD_FW_HEADER -> {
                // Example: bytes 00 10 00 00 give 4096.
                mFileOffset = (response[4].toInt() and 0xFF) + ((response[5].toInt() and 0xFF) shl 8) + (
                        (response[6].toInt() and 0xFF) shl 16) +
                        ((response[7].toInt() and 0xFF) shl 24)
                "get AMOTA_CMD_FW_HEADER response, mFileOffset = $mFileOffset".alogB()
                releaseCmdResponse()
            }

            // No step waits for a data reply, so it is not kept, or the verify wait would take it.
            AmotaCommand.AMOTA_CMD_FW_DATA -> {
                "get AMOTA_CMD_FW_DATA response".alogB()
            }

            AmotaCommand.AMOTA_CMD_FW_VERIFY -> {
                "get AMOTA_CMD_FW_VERIFY response".alogB()
                releaseCmdResponse()
            }

            AmotaCommand.AMOTA_CMD_FW_RESET -> {
                "get AMOTA_CMD_FW_RESET response".alogB()
                releaseCmdResponse()
            }

            else -> "get response from unknown command".alogB()

        }
    }

    fun releaseCmdResponse() {
        // If a signal is already waiting, this one is dropped.
        cmdResponseChannel.trySend(Unit)
    }

    fun releaseWriteSemaphore() {
        dataWriteChannel.trySend(Unit)
    }

    /**
     * Leaves the GATT, characteristic, sizes and channels as they are, so a signal already
     * buffered in a channel stays there for the next wait. When start calls this, it cancels the
     * coroutine that start runs in.
     */
    fun reset() {
        mFsInput?.close()
        mFsInput = null
        mFileSize = 0
        mFileOffset = 0;
        mOtaFile = null
        mOtaListener = null
        mOtaJob?.cancel()
        mOtaJob = null
    }

    /**
     * 输送头部消息
     */
    suspend fun sendFwHeader(): Boolean {
        // The header is the first 48 bytes of the file, sent whole as the payload.
        otaByItem = ByteArray(48)
        val len = mFsInput?.read(otaByItem) ?: 0
        // Also fails when the stream is null, since len is then 0.
        if (len < 48) {
            "invalid packed firmware length".alogB()
            return false
        }
        // Example: bytes 8 to 11 of 00 00 02 00 give 131072.
        mFileSize = (otaByItem[11].toInt() and 0xff shl 24) + (otaByItem[10].toInt() and 0xff shl 16) + (otaByItem[9].toInt() and 0xff shl 8) + (otaByItem[8].toInt() and 0xff)
        "mFileSize = $mFileSize  send fw header  ${otaByItem.toHex()}".alogB()
        if (!sendOtaCmd(AmotaCommand.AMOTA_CMD_FW_HEADER, otaByItem, otaByItem.size)) {
            mFsInput?.close()
            return false
        }
        // True only if the header reply arrives within TIMEOUT; by then that reply has set
        // mFileOffset.
        return waitCmdResponse()
    }

    fun setHeadOffset() {
        if (mFileOffset > 0) {
            "设置头部偏移量 $mFileOffset".alogB()
            // The stream is already past the 48-byte header, so the skip starts from there.
            mFsInput?.skip(mFileOffset.toLong())
        }
    }

    suspend fun sentFwDataPacket(): Int {
        var writeSize = AMOTA_FW_PACKET_SIZE
        // The buffer holds MAXIMUM_APP_PAYLOAD bytes, which is below AMOTA_FW_PACKET_SIZE both by
        // default and after init, so readSize is smaller and writeSize ends up equal to readSize.
        otaByItem = ByteArray(MAXIMUM_APP_PAYLOAD)
        val readSize = mFsInput?.read(otaByItem) ?: 0
        // End of stream gives -1 and a null stream gives 0; both count as a failure.
        if (readSize <= 0) {
            "no data read from mFsInput".alogB()
            return -1
        }

        if (readSize < AMOTA_FW_PACKET_SIZE) {
            writeSize = readSize
        }
        if (!sendOtaCmd(
                AmotaCommand.AMOTA_CMD_FW_DATA,
                otaByItem,
                writeSize
            )
        ) {
            return -1
        }
        // Returns the bytes read, which sendOTABody adds to its count.
        return readSize
    }


    suspend fun sendOTABody(): Boolean {
        val fileSize = mFileSize
        // Counting starts at the device offset, so the percentage covers the whole image; with
        // fileSize 0 the loop does not run.
        var currSize = mFileOffset
        var size = -1
        "file size = $fileSize".alogB()
        while (currSize < fileSize) {
            try {
                size = sentFwDataPacket()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                size = -1
                e.printStackTrace()
                "sentFwDataPacket error $".alogB()
            }
            // A file shorter than its header claims also ends here, because read returns -1 before
            // currSize reaches fileSize.
            if (size < 0) {
                "sentFwDataPacket failed".alogB()
                mFsInput?.close()
                return false
            }
            currSize += size
            // Example: 100000 of 200000 bytes reports 50.
            val currentPercentage = currSize * 100 / fileSize
            mOtaListener?.onProgress(currentPercentage)
        }
        "send firmware data complete".alogB()
        return true
    }

    suspend fun sendVerifyCmd(): Boolean {
        "文件传输完成 发送验证报文 send fw verify cmd".alogB()
        // Empty payload; the device's reply comes back through otaCmdResponse.
        if (!sendOtaCmd(AmotaCommand.AMOTA_CMD_FW_VERIFY, null, 0)) {
            "send FW verify cmd failed".alogB();
            mFsInput?.close()
            return false
        }
        return waitCmdResponse()
    }

    suspend fun sendResetCmd(): Boolean {
        if (!sendOtaCmd(AmotaCommand.AMOTA_CMD_FW_RESET, null, 0)) {
            return false
        }
        return waitCmdResponse()
    }

    /**
     * 等待响应
     */
    suspend fun waitCmdResponse() =
        withTimeoutOrNull(TIMEOUT) {
            // On timeout, withTimeoutOrNull returns null, so the comparison gives false.
            cmdResponseChannel.receive()
            true
        } == true

    suspend fun waitGATTWriteComplete(timeoutMs: Long) =
        withTimeoutOrNull(timeoutMs) {
            // Takes one signal for each frame written.
            dataWriteChannel.receive()
            true
        } == true
}
