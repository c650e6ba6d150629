/*
 * Passes characteristic value changes and write acknowledgements from the Bluetooth listener to
 * the helper, launching each one as a new coroutine in the helper's scope instead of handling it
 * inside the listener call.
 */
package com.obdevex.aizo.core

import app.ring.bluetooth.CharacteristicListener
import java.util.UUID
import kotlinx.coroutines.launch

class CharaEventDispatcher(val helper: BluetoothCharaHelp) : CharacteristicListener {

    override fun onUuidDataReceived(uuid: UUID, bs: ByteArray) {
        helper.scope.launch { helper.onCharacteristicChangedSelf(uuid, bs) } //收到特征值变化数据
    }

    override fun onUuidReceived(uuid: UUID) {
        helper.scope.launch { helper.onCharacteristicWriteSelf(uuid) } //收到写回复
    }
}
