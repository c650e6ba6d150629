/*
 * Describes one alarm; equals, hashCode and toString handle the repeats array by its contents
 * rather than by reference, so the generated data-class versions are replaced.
 */
package com.obdevex.ringsdk.bean

data class AlarmModel(
    //闹钟id
    var id: Int = 0,
    //响铃时间
    var duration: Int = 5,
    //天数
    var repeats: CharArray = CharArray(0),
    //时间戳
    var time: Long = 0,
    //是否开启
    var isOpen: Int = 0,
    var name: String,
    var opType: Int = 1,
) {
    /**
     * Compares every field in turn; repeats uses contentEquals, so two alarms whose repeats arrays
     * hold the same characters are equal even when the arrays are distinct objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlarmModel
        if (id != other.id) return false
        if (duration != other.duration) return false
        if (time != other.time) return false
        if (isOpen != other.isOpen) return false
        if (name != other.name) return false
        if (opType != other.opType) return false
        return repeats contentEquals other.repeats
    }

    /**
     * Folds the same fields that equals checks, using the usual 31 multiplier, so equal alarms
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + duration.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + isOpen.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + opType.hashCode()
        result = 31 * result + repeats.contentHashCode()
        return result
    }

    /**
     * contentToString prints the repeat characters, for example [1, 0], instead of the array's
     * identity.
     */
    override fun toString(): String {
        return "AlarmModel(id=$id, duration=$duration, repeats=${repeats.contentToString()}, time=$time, isOpen=$isOpen, name=$name, opType=$opType)"
    }
}
