/*
 * Result wrapper whose data payload is an Integer, handed straight to BaseCommonResult.
 */
package com.calmevik.magic_voice.network.result;

public class AddResult extends BaseCommonResult<Integer> {
    public AddResult(Integer statusCode, String message, Integer data) {
        super(statusCode, message, data);
    }
}
