/*
 * Logs to Android under one shared "ECGSDK" tag at four levels, and finds where a collection's
 * largest element sits.
 */
package com.solbevia.ecgsdk

import android.util.Log

inline fun SDKLogI(msg: String) { Log.i("ECGSDK", msg) }
inline fun SDKLogD(msg: String) { Log.d("ECGSDK", msg) }
inline fun SDKLogW(msg: String) { Log.w("ECGSDK", msg) }
inline fun SDKLogE(msg: String) { Log.e("ECGSDK", msg) }


/**
 *  Return index of element with maximum value.
 */
fun <T : Comparable<T>> Iterable<T>.argmax(): Int? {
    // Returns null for an empty iterable; on ties maxByOrNull keeps the first maximum, so [3, 7,
    // 7] gives 1.
    return withIndex().maxByOrNull { it.value }?.index
}
