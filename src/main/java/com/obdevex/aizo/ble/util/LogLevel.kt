/*
 * Declares three constants, FULL, LESS and NONE, in that ordinal order.
 */
package com.obdevex.aizo.ble.util

enum class LogLevel(){
    FULL,
    LESS,
    NONE
}
