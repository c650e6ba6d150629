/*
 * Extension helpers that treat null and an empty List as the absent case, returning a Boolean or
 * running a lambda. Only List is checked, so an empty Set counts as present.
 */
package com.obdevex.aizo.ble.ext

// Runs function only when the value is neither null nor an empty list
fun <T> T?.isNull(function : () -> Unit) = if (this == null || this is List<*> && this.isEmpty()) Unit else function()

/**
 * Runs function only for null or an empty list, the inverse of the isNull above.
 */
fun <T> T?.notNull(function : () -> Unit) = if (this == null || this is List<*> && this.isEmpty()) function() else Unit

/**
 * Blank strings also fall back, so "  " gives defaltStr.
 */
fun String?.nullDefault(defaltStr : String = "") = if (this.isNullOrBlank()) defaltStr else this

fun <T> T?.notNull() {
    when (this) {
        null -> Unit
        is List<*>   -> this.isEmpty()
        else         -> Unit
    }
}

fun <T> T?.isNull() {
    when (this) {
        null -> Unit
        is List<*>   -> this.isEmpty()
        else         -> Unit
    }
}


fun <T> T?.isNull(notNull : () -> Unit = {}, nullAction : () -> Unit = {}) = when (this) {
    null -> nullAction()
    is List<*>   -> if (this.isEmpty()) nullAction() else notNull()
    else         -> notNull()
}
fun <T> T?.isNullOrEmptyList() : Boolean = when (this) {
    null -> true
    is List<*>   -> this.isEmpty()
    else         -> false
}



/**
 * Same test as the two-lambda isNull, but nullAction comes first, so a trailing lambda binds to
 * notNull.
 */
fun <T> T?.notNull(nullAction : () -> Unit = {}, notNull : () -> Unit = {}) = when (this) {
    null -> nullAction()
    is List<*> -> if (this.isEmpty()) nullAction() else notNull()
    else -> notNull()
}
fun <T> T?.isNotNullOrEmptyList() : Boolean = !when (this) {
    null -> true
    is List<*>   -> this.isEmpty()
    else         -> false
}
