package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/** Stand-in for the MVVM library's view binding adapter. */
public class ViewAdapter {
    /** A click runs the command; with isThrottleFirst, clicks within a second of the last run are dropped. */
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        long[] lastRun = {-1000};
        view.setOnClickListener(v -> {
            long now = SystemClock.uptimeMillis();
            if (clickCommand == null || (isThrottleFirst && now - lastRun[0] < 1000)) {
                return;
            }
            lastRun[0] = now;
            clickCommand.execute();
        });
    }
}
