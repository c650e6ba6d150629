// Stand-in for the Opus codec (com.theeasiestway.opus): the codec is native (JNI) and cannot load on
// the JVM, so initialisation reports failure and encode and decode return null.
package com.theeasiestway.opus

class Opus {
    /** Error code of a codec that is not available. */
    private val notAvailable = -5

    fun encoderInit(sampleRate: Constants.SampleRate, channels: Constants.Channels, application: Constants.Application): Int = notAvailable

    fun encoderSetComplexity(complexity: Constants.Complexity): Int = notAvailable

    fun encoderSetBitrate(bitrate: Constants.Bitrate): Int = notAvailable

    fun encode(bytes: ByteArray, frameSize: Constants.FrameSize): ByteArray? = null

    fun encoderRelease() {}

    fun decoderInit(sampleRate: Constants.SampleRate, channels: Constants.Channels): Int = notAvailable

    fun decode(bytes: ByteArray, frameSize: Constants.FrameSize): ByteArray? = null

    fun decoderRelease() {}
}
