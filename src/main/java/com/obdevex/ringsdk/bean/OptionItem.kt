/*
 * Immutable pair of a name and an integer value, compared by both.
 */
package com.obdevex.ringsdk.bean

data class OptionItem(val name: String, val intValue: Int)
