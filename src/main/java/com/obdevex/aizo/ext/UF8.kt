/*
 * UTF-8 option whose value 3 is the modulus subStringByByte uses.
 */
package com.obdevex.aizo.ext

import encoding.EncodingOption

data class UF8(
    override var name: String = "UTF-8",
    override var value: Int = 3,
) : EncodingOption()
