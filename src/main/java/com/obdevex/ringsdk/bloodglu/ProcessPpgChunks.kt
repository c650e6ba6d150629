package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.PPGdata
import com.obdevex.ringsdk.util.TimeUtil

internal fun processPpgChunks(startTime: Long, ppgDataList: MutableList<PPGdata>) {
    // Each full chunk of 50 samples covers one second; a partial chunk ends the processing
    BleBloodGluDataUtil.ppg.chunked(50).forEachIndexed { index, chunk ->
        if (chunk.size != 50) {
            return
        }
        ppgDataList.add(PPGdata(chunk, TimeUtil.getTimeStr21(index * 1000 + startTime)))
    }
}
