/*
 * Holds a device's storage report: a function code, record count, total byte size and storage
 * capacity. Capacity defaults to -1, while the other fields default to 0.
 */
package com.obdevex.ringsdk.bean.device

/**
 * ## 设备-储存状态
 */
data class DeviceStorageState(
        /** 储存功能/类型 */
        var function: Int = 0,
        /** 数据条数 */
        var dataNumber: Int = 0,
        /** 数据总字节数 */
        var dataTotalBytes: Int = 0,
        var storageCapacity: Int = -1,
) {
    /**
     * Prints all four fields on one line, without the class name.
     */
    override fun toString() = "FunctionCode=$function" +
            ", dataNumber=$dataNumber)" +
            ", dataTotalBytes=$dataTotalBytes" +
            ", storageCapacity=$storageCapacity"

    /**
     * Two states are equal only when all four fields match, after a quick identity check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceStorageState) return false
        if (function != other.function) return false
        if (dataNumber != other.dataNumber) return false
        if (dataTotalBytes != other.dataTotalBytes) return false
        return storageCapacity == other.storageCapacity
    }

    /**
     * Hashes the same four fields with multiplier 31, so states that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = function.hashCode()
        result = 31 * result + dataNumber.hashCode()
        result = 31 * result + dataTotalBytes.hashCode()
        result = 31 * result + storageCapacity.hashCode()
        return result
    }
}
