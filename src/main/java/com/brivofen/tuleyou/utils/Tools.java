package com.brivofen.tuleyou.utils;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {
    /** Zooms a focused view to 1.3x and back to 1.0x when it loses focus, over 200 ms. */
    public static void animateView(boolean hasFocus, View view) {
        float scale = hasFocus ? 1.3f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }

    /** The expiry time (epoch millis) as a date, such as 2027-01-15. */
    public static String getDate(long expireTime) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(expireTime));
    }

    /** Forgets the sign-in token and the cached profile. */
    public static void logout() {
        SpUtil.writeString("token", "");
        SpUtil.writeObject("userInfo", null);
    }
}
