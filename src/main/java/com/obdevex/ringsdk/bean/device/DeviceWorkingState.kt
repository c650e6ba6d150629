/*
 * Holds a device's working status for one function code: its state and its remaining time.
 * Remaining time defaults to -1, while the other two fields default to 0.
 */
package com.obdevex.ringsdk.bean.device

/**
 * ## 设备-工作状态
 *
 * @property function 功能码
 * @property state 工作状态
 * @property remainingTime 剩余时长
 */
data class DeviceWorkingState(
        var function: Int = 0,
        var state: Int = 0,
        var remainingTime: Int = -1,
) {
    override fun toString() = "FunctionCode=$function" +
            ", WorkingState=$state)" +
            ", RemainingTime=$remainingTime"

    /**
     * Equal only when function, state and remaining time all match, with identity checked first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceWorkingState) return false
        if (function != other.function) return false
        if (state != other.state) return false
        return remainingTime == other.remainingTime
    }

    /**
     * Hashes the same three fields with multiplier 31, in line with equals.
     */
    override fun hashCode(): Int {
        var result = function.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + remainingTime.hashCode()
        return result
    }
}
