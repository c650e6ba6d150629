/*
 * Constants for two watch variants, a default one and G6: item codes, bundled dial file paths, and
 * pixel sizes for two previews and a background.
 */
package com.fenmelor.calmevik.ui.device.chargingbin;

public interface ChargingbinConstant {

    int DEF_ITEM_CODE = 2022;
    int G6_ITEM_CODE = 2122;
    String DEF_DIAL_PATH = "dial/z71s_swatch_2001.bin";
    String G6_DIAL_PATH = "dial/g6_swatch_2001.bin";

    int DEF_PREVIEW_WIDTH = 161;
    int DEF_PREVIEW_HEIGHT = 182;
    int DEF_PREVIEW2_WIDTH = 112;
    int DEF_PREVIEW2_HEIGHT = 112;
    int DEF_BG_WIDTH = 240;
    int DEF_BG_HEIGHT = 240;

    /**
     * Every G6 size is larger than its default counterpart.
     */
    int G6_PREVIEW_WIDTH = 190;
    int G6_PREVIEW_HEIGHT = 232;
    int G6_PREVIEW2_WIDTH = 120;
    int G6_PREVIEW2_HEIGHT = 147;
    int G6_BG_WIDTH = 320;
    int G6_BG_HEIGHT = 386;

}
