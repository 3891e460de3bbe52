package me.goldze.mvvmhabit.utils;

import android.widget.Toast;

/** Stand-in for the MVVM library's toast helper: shows real toasts with the application context. */
public final class ToastUtils {
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        // Unlike the library, which cancels the previous toast first, this stub leaves earlier
        // toasts to queue.
        Toast toast = Toast.makeText(Utils.getContext(), text, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
