package com.obdevex.ringsdk.callback

/** Listener of a sleep total request (the device's reply comes as sleep data). */
interface SleepTotalCallback {
}
