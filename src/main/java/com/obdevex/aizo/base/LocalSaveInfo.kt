/*
 * Holds app identity, locale and server request-timeout settings as properties delegated to
 * SerialLazyDelegate over the default MMKV instance. Each property has its own default, such as
 * 3500 ms for the timeout or an empty string for the locale fields.
 */
package com.obdevex.aizo.base

import com.drake.serialize.serialize.SerialLazyDelegate
import com.tencent.mmkv.MMKV

/**
 * Every delegate calls MMKV.defaultMMKV() when the object initializes, so MMKV must be set up
 * before this object is first touched. If that call returns null, an IllegalStateException is
 * thrown and the object's initialization fails.
 */
object LocalSaveInfo {

    // 应用名
    var appName: String by SerialLazyDelegate(
        "SAMPLE_SDK_DEMOAPP",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )

    // 应用包名
    var appPackageName: String by SerialLazyDelegate(
        "com.sample.sdk.demoapp",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )

    // 手机国家
    var country: String by SerialLazyDelegate(
        "",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )

    /**
     * Like country, this starts as an empty string, so readers must handle a blank language.
     */
    var language: String by SerialLazyDelegate(
        "",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )

    // 应用ID
    var appId: String by SerialLazyDelegate(
        "",
        String::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )

    // 默认请求服务器超时时间 毫秒
    var beRequestTimeOut: Long by SerialLazyDelegate(
        3500L,
        Long::class.javaObjectType,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )

}
