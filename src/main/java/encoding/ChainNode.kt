/*
 * Holds a level and an optional parent; the one-argument constructor sets level 0.
 */
package encoding

import WelleNia.BlePackage

class ChainNode(val level: Int = 1, val parent: BlePackage? = null) {

    constructor(parent: BlePackage?) : this(0, parent)

}
