/*
 * A result type whose data is a single String; it adds nothing to BaseCommonResult beyond fixing
 * T.
 */
package com.calmevik.magic_voice.network.result;

public class SameResult extends BaseCommonResult<String> {
}
