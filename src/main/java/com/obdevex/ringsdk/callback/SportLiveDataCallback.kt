package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportLiveData

/** Live data of the running sport. */
interface SportLiveDataCallback {
    fun onSportLiveData(liveData: SportLiveData)
}
