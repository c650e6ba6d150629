/*
 * Mutable pairing of a device MAC address and name, both empty by default.
 */
package com.obdevex.ringsdk.be

data class BeDevice(var mac: String = "", var name: String = "")
