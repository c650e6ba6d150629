/*
 * Maps the integer codes the ring uses for touch actions, touch events and touch modes to enum
 * entries. Each enum's fromCode compares a raw code against its entries and returns null for a
 * code it does not know.
 */
package com.obdevex.ringsdk.base

object TouchConstant {
    enum class TouchAction(val code: Int) {
        SINGLE_CLICK(0x0101),
        DOUBLE_CLICK(0x0102),
        LONG_PRESS(0x0103),
        SWIPE_UP(0x0104),
        SWIPE_DOWN(0x0105),
        RELEASE_PRESS(0x0106);

        companion object {
            /**
             * Scans the entries in declaration order and returns the first whose code matches, so
             * an unknown code such as 0x0107 gives null.
             */
            fun fromCode(code: Int): TouchAction? {
                for (enum in values()) {
                    if (enum.code == code) return enum
                }
                return null
            }
        }


        /**
         * Only SINGLE_CLICK and RELEASE_PRESS report false; every other action reports true.
         */
        fun isSupported(): Boolean {
            return when (this) {
                SINGLE_CLICK, RELEASE_PRESS -> false

                else -> true
            }
        }
    }

    /**
     * Event codes use the 0x11xx range and action codes use 0x01xx, so entries with the same name,
     * like SWIPE_UP, still carry different codes.
     */
    enum class TouchEvent(val code: Int) {
        SINGLE_CLICK(0x1101),
        DOUBLE_CLICK(0x1102),
        VOLUME_UP(0x1103),
        VOLUME_DOWN(0x1104),
        SWIPE_UP(0x1105),
        SWIPE_DOWN(0x1106),
        SWIPE_LEFT(0x1107),
        SWIPE_RIGHT(0x1108);

        companion object {
            fun fromCode(code: Int): TouchEvent? {
                for (enum in values()) {
                    if (enum.code == code) return enum
                }
                return null
            }
        }
    }
    enum class TouchMode(val code: Int) {
        UNDEFINED(0x00), // 0
        MUSIC(0x01), // 1
        CAMERA(0x02), // 2
        VIDEO(0x03), // 3
        READING_UPDOWN(0x04), // 4
        READING_LEFTRIGHT(0x05), // 5
        SLIDESHOW(0x06), // 6
        TV_CONTROL(0x07), // 7
        BROWSING(0x08), // 8
        LOVE(0x11), // 17
        /**
         * This code, 0x161, lies outside the sequential 0x00–0x08 range and the separate 0x11
         * value.
         */
        CUSTOM(0x161); // 353 - 自定义模式

        companion object {
            /**
             * 根据整数值获取对应的枚举
             */
            fun fromCode(code: Int): TouchMode? {
                return values().find { it.code == code }
            }
        }
    }
}
