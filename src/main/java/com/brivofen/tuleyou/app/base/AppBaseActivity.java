package com.brivofen.tuleyou.app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brivofen.tuleyou.utils.Tools;

import me.goldze.mvvmhabit.base.BaseActivity;

/** Base of the app's MVVM screens: a focused view zooms in, as remote-control focus moves. */
public abstract class AppBaseActivity<V extends ViewDataBinding, VM extends AppViewMode> extends BaseActivity<V, VM>
        implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Tools.animateView(hasFocus, v);
    }
}
