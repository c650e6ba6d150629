/*
 * Request parameters built by CommonRequestParams from the common string, valid only when both
 * appId and serialNumber are non-empty.
 */
package com.iflytek.aiui.player.players

import android.text.TextUtils

import com.iflytek.aiui.player.common.data.CommonRequestParams

class TmeRequestParams(commonParams: String) : CommonRequestParams(commonParams) {
    override fun isValid(): Boolean = (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(serialNumber))
}
