// Stand-in for XPopup (com.lxj.xpopup): a working builder that shows custom popup views.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private PopupAnimation animation;
        private boolean centerHorizontal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            this.animation = animation;
            return this;
        }

        public Builder isCenterHorizontal(boolean centerHorizontal) {
            this.centerHorizontal = centerHorizontal;
            return this;
        }

        /** Hands the settings to the popup, which shows with show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(animation, centerHorizontal);
            return popupView;
        }
    }
}
