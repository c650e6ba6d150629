// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a working popup that sits at the
// bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
        popupAnimation = PopupAnimation.TranslateFromBottom;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
