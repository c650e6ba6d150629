/*
 * Defines the three length codes 1 to 3 for ints marked @LengthType; lint checks them at compile
 * time only.
 */
package com.calmevik.magic_voice.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        LengthType.SHORT,
        LengthType.SAME,
        LengthType.LONG
})
@Retention(RetentionPolicy.SOURCE)
public @interface LengthType {
    int SHORT = 1;
    int SAME = 2;
    int LONG = 3;
}
