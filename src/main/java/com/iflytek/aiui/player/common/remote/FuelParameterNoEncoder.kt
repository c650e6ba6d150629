/*
 * Intercepts Fuel requests and moves their parameters into either a form body or the URL query,
 * writing keys and values as plain text without encoding. Multipart requests pass through
 * unchanged. Both other branches clear the parameters after moving them.
 */
package com.iflytek.aiui.player.common.remote

import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import java.net.URL

object FuelParameterNoEncoder : ((Request) -> Request) -> ((Request) -> Request) {
    override fun invoke(next: (Request) -> Request): (Request) -> Request = {
        val contentType = it["Content-Type"].lastOrNull()
        if (contentType?.startsWith("multipart/form-data") == true) {
            // Multipart requests are passed on unchanged
            next(it)
        } else {
            // Only POST, PATCH or PUT with an empty body and a blank or form content type get a
            // form body. Everything else goes to the URL query.
            if (it.body.isEmpty() && allowParametersInBody(it.method) && (contentType.isNullOrBlank() || contentType.startsWith("application/x-www-form-urlencoded"))) {
                next(it.header("Content-Type", "application/x-www-form-urlencoded").body(encode(it.parameters)).also {
                    it.parameters = emptyList()
                })
            } else {
                next(it.also {
                    it.url = withParameters(it.url, it.parameters)
                    it.parameters = emptyList()
                })
            }
        }
    }

    /**
     * Drops null values, expands Iterable and Array values into repeated keys, and writes a blank
     * value as the bare key. For example, a to [1,2] and b to "" give a=1&a=2&b.
     */
    private fun encode(parameters: List<Pair<String, Any?>>): String {
        return parameters
                .filterNot { it.second == null }
                .flatMap { (key, value) ->
                    when (value) {
                        is Iterable<*> -> value.map { key to "$it" }
                        is Array<*> -> value.map { key to "$it" }
                        else -> listOf(key to "$value")
                    }
                }
                .joinToString(separator = "&") { (key, value) ->
                    if (value.isBlank()) {
                        key
                    } else {
                        "$key=$value"
                    }
                }
    }

    private fun allowParametersInBody(method: Method): Boolean = when (method) {
        Method.POST, Method.PATCH, Method.PUT -> true
        else -> false
    }

    @Suppress("deprecation")
    private fun withParameters(url: URL, parameters: List<Pair<String, Any?>>): URL {
        val queryString = encode(parameters)
        // With no parameters, the URL is returned as is, so no stray ? is added.
        if (queryString.isEmpty()) return url
        return URL(url.toExternalForm() + (when {
            '?' in url.toExternalForm() -> if (url.query.isNotEmpty()) "&" else ""
            else -> "?"
        } + queryString))
    }
}
