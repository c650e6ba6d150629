/*
 * A result type whose data is a single String, with code and msg inherited from BaseCommonResult.
 */
package com.calmevik.magic_voice.network.result;

public class MagicTextTranslateResult extends BaseCommonResult<String> {
}
