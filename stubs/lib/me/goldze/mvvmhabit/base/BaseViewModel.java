package me.goldze.mvvmhabit.base;

import androidx.lifecycle.ViewModel;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/** Stand-in for the MVVM library's view model base: the view model asks its screen to close. */
public class BaseViewModel extends ViewModel {
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public void finish() {
        finishEvent.call();
    }

    /** This stand-in shows no progress dialog, so there is none to dismiss. */
    public void dismissDialog() {
    }
}
