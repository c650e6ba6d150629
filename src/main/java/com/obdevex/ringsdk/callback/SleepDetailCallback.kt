package com.obdevex.ringsdk.callback

/** Listener of a sleep detail request (the device's reply comes as sleep data). */
interface SleepDetailCallback {
}
