/*
 * Builds the fixed Bluetooth UUIDs used for service, characteristic and descriptor lookups. It
 * also holds a protocol version and a mutable session token and log path shared across the app.
 */
package com.obdevex.aizo.base

import java.util.UUID

object BleUuidTable {

// 以16位短UUID生成蓝牙基础UUID
fun createUuid(int: Int): UUID {
    // The short value moves into bits 32–63 of the high half, which is then ORed with 0x1000 and
    // paired with a fixed low half; for example, 0xfe02 gives the high half 0x0000FE0200001000.
    return UUID((((int.toLong() shl 32) and (4294967295L.inv())) or 0x00001000), -9223371485494954757L)
}

// 服务UUID
val baseUuid: UUID = createUuid(0xfe02)

private val customServiceUuid: UUID = UUID(-143833712776948104L, -6067192571638369029L)

val primaryServiceUuid: UUID = createUuid(0x2902)

// 特征UUID
val readCharacteristicUuid: UUID = createUuid(0x010a)

// 特征UUID
val writeCharacteristicUuid: UUID = createUuid(0x0101)

// 特征UUID
val notifyCharacteristicUuid: UUID = createUuid(0x010b)

// 特征UUID
val indicateCharacteristicUuid: UUID = createUuid(0x0131)

// 描述UUID
val descriptorUuid: UUID = createUuid(0x013A)

const val protocolVersion: Int = 3

var sessionToken: String = ""

// 日志目录
var logPath: String = ""
}
