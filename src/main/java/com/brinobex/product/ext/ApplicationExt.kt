/*
 * Application extension that hands itself to ProductUtil.isMainProcess; it has no backing field,
 * so the check reruns on every read.
 */
package com.brinobex.product.ext

import android.app.Application
import com.brinobex.product.util.ProductUtil

inline val Application.isMainProcess: Boolean
    get() = ProductUtil.isMainProcess(this)
