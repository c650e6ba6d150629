/*
 * Builds measurement command packets that begin with 0x31 0x51, then a type byte, a state byte and
 * optionally a wear-type byte. The overloads differ only in the state they supply: 0x01 for wear
 * packets and 0x02 for plain ones.
 */
package telviBex

/**
 * 测量命令报文构造工具类
 */
object CommandPacketBuilder {
    /** The single instance, as callers name it. */
    val instance get() = this


    fun  buildPacket(type: Byte, state: Byte): ByteArray {
        return byteArrayOf(
            0x31.toByte(),
            0x51.toByte(),
            type,
            state
        )
    }

    fun buildWearPacket(type: Byte): ByteArray {
        return buildPacket(type, 0x01.toByte())
    }

    /**
     * Defaults state to 0x02, so type 0x05 gives 31 51 05 02.
     */
    fun buildPacket(type: Byte): ByteArray {
        return buildPacket(type, 0x02.toByte())
    }

    /**
     * Delegates with state 0x01, giving a five-byte packet that ends in wearType.
     */
    fun buildWearPacket(type: Byte, wearType: Byte): ByteArray {
        return buildWearPacket(type, 0x01.toByte(), wearType)
    }

    fun buildWearPacket(type: Byte, state: Byte, wearType: Byte): ByteArray {
        return byteArrayOf(
            0x31.toByte(),
            0x51.toByte(),
            type,
            state,
            wearType
        )
    }

}
