// Stand-in for the Opus codec's Constants (com.theeasiestway.opus): the codec settings callers pick.
package com.theeasiestway.opus

class Constants {
    class SampleRate private constructor(val v: Int) {
        companion object {
            fun _16000() = SampleRate(16000)
        }
    }

    class Channels private constructor(val v: Int) {
        companion object {
            fun mono() = Channels(1)
        }
    }

    class Application private constructor(val v: Int) {
        companion object {
            fun voip() = Application(2048)
        }
    }

    class Complexity private constructor(val v: Int) {
        companion object {
            fun instance(value: Int) = Complexity(value.coerceIn(0, 10))
        }
    }

    class Bitrate private constructor(val v: Int) {
        companion object {
            fun instance(value: Int) = Bitrate(value)
        }
    }

    class FrameSize private constructor(val v: Int) {
        companion object {
            fun _320() = FrameSize(320)
        }
    }
}
