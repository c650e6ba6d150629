package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportRecord

/** A finished sport record, or null when there is none. */
interface SportRecordCallback {
    fun onSportRecord(record: SportRecord?)
}
