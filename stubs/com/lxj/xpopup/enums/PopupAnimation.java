// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums): how a popup enters and leaves.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
