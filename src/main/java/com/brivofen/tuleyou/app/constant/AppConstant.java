package com.brivofen.tuleyou.app.constant;

public class AppConstant {
    public static class DeviceType {
        /** On the special channel the personal center buys through PayPopup, not the top-up center. */
        public static boolean IS_SPECIAL_CHANNEL = false;
    }
}
