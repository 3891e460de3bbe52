package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for the popup library's entry point: a builder that shows a custom popup view. */
public class XPopup {
    public static class Builder {
        private boolean shadowBg;

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            shadowBg = hasShadowBg;
            return this;
        }

        /** The stand-in's popups stay centred and never move for the keyboard. */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setShadowBg(shadowBg);
            return popupView;
        }
    }
}
