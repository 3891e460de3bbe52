package com.brivofen.tuleyou.app.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;

/** Base of the app's view models: `api` is the data source, requests end with the view model. */
public class AppViewMode<M> extends BaseViewModel {
    public M api;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** Handed to a request's doOnSubscribe: keeps its subscription, shows no progress dialog. */
    public Consumer<Disposable> noprogressConsumer = disposables::add;
    /** Runs when a request completes. */
    public Action actionConsumer = this::dismissDialog;

    public AppViewMode(Context context, M model) {
        this.api = model;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
