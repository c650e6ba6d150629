package com.obdevex.ringsdk.ota.apollo_model

/** The commands of Ambiq's AMOTA firmware update. */
enum class AmotaCommand {
    AMOTA_CMD_UNKNOWN,
    AMOTA_CMD_FW_HEADER,
    AMOTA_CMD_FW_DATA,
    AMOTA_CMD_FW_VERIFY,
    AMOTA_CMD_FW_RESET,
}
