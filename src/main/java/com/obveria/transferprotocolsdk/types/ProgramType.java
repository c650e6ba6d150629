/*
 * Pairs each transferable content kind with its int code; codes are sparse (2, 5 to 8, 100, 101,
 * 103), so ordinal() never equals getType().
 */
package com.obveria.transferprotocolsdk.types;

public enum ProgramType {

    DIAL(2),
    THEME(5),
    APPLICATION(6),
    RECEIPT_CODE(7),
    THEME_REMIND(8),

    EPO(100),

    LOGO(101),
    OTA_RES_FILE(103);

    public int type;
    ProgramType(int type) {
        this.type = type;
    }
    public int getType() {
        return this.type;
    }
}
