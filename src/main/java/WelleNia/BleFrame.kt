/*
 * Holds one outgoing command: its sequence number, a payload made by joining the given chunks in
 * order, a timeout taken from the saved setting when positive and 3500 ms otherwise, and slots for
 * the reply.
 */
package WelleNia

import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.aizo.base.LocalSaveInfo
import com.obdevex.aizo.commend.callback.BleWriteResultListener

/**
 * 请求/写命令的最小流水对象
 */
class BleFrame(builder: List<ByteArray>, val sn: Int) {

    init {
        // 仅读取，值未使用
        BleUuidTable.baseUuid
    }

    var timeoutMillis = LocalSaveInfo.beRequestTimeOut.takeIf { it > 0 } ?: 3500L

    /**
     * 完整命令
     */
    val payload: ByteArray
    val createTime = System.currentTimeMillis()

    var writeListener: BleWriteResultListener? = null
    var callbackCmd: String = ""
    var callbackBytes: ByteArray = ByteArray(0)

    init {
        // reduce throws on an empty list, so at least one chunk is required.
        payload = builder.reduce { acc, bytes -> acc + bytes }
    }
}
