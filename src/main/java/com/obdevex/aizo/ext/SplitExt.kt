package com.obdevex.aizo.ext

/**
 * 根据位置拆分: the lengths given one by one, for example split(2, 4, 1). With no length the
 * result is empty.
 */
@JvmName("splitByLengths")
fun ByteArray?.split(vararg itemPosi: Int): List<ByteArray> = split(itemPosi)
