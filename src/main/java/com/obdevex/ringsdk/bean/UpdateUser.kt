/*
 * Wraps exactly one Person under the property name user.
 */
package com.obdevex.ringsdk.bean

data class UpdateUser(val user: Person)
