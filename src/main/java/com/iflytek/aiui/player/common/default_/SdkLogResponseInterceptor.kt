/*
 * Wraps the next response handler so that each response is first printed to standard output, with
 * method, URL, header names and body, then passed on unchanged.
 */
package com.iflytek.aiui.player.common.default_

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response

object SdkLogResponseInterceptor : (
        (Request, Response) -> Response
) -> (
        (Request, Response) -> Response
) {
    override fun invoke(next: (Request, Response) -> Response): (Request, Response) -> Response {
        return { request, response ->
            println("\n--> end: ${request.method}  ${request.url}")
            println("\nHeaders : (${request.headers.size})")
            // request header names paired with the response's values for them
            request.headers.keys.forEach { println("$it\uff1a${response.headers[it]}") }

            // The whole body is decoded with the platform default charset and printed without any
            // length limit.
            println("ResponseBody :  ${String(response.data)}")
            next(request, response)
        }
    }
}
