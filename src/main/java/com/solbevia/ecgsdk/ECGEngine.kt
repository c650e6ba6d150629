// Stand-in for the ECG engine of the ECG SDK (filtering and rhythm diagnosis with its models):
// the engine and its licence server are not rebuilt. Registration always refuses, so samples pass
// through unfiltered with no heart rate, and diagnose gives no result.
package com.solbevia.ecgsdk

import android.content.Context

class ECGManager private constructor() {

    /** True once the engine accepted a licence key; the licence server is not rebuilt, so never. */
    var registered = false
        private set

    private var buffered = 0

    /** Registers the engine with the licence [key]. Refused: no licence server answers. */
    fun register(context: Context, key: String, delegate: ECGDelegate): Boolean {
        SDKLogW("ECG engine registration refused: no licence server")
        registered = false
        return false
    }

    /** Starts a new measurement. */
    fun resetBuffer() {
        buffered = 0
    }

    /** The filtered samples of a chunk at [sampleRate] Hz and the heart rate (0 when unknown). */
    fun continueProcess(samples: DoubleArray, sampleRate: Double): Pair<DoubleArray, Int> {
        buffered += samples.size
        return Pair(samples.copyOf(), 0)
    }

    /** The diagnosis of a whole measurement: none, as the engine is never registered. */
    fun diagnose(samples: DoubleArray, sampleRate: Double): Array<DoubleArray> = emptyArray()

    companion object {
        private val instance by lazy { ECGManager() }

        @JvmStatic
        fun shared(): ECGManager = instance
    }
}
