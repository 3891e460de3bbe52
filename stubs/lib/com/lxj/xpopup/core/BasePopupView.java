package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the popup library's base view: show() lays the layout of getImplLayoutId() centred
 * over the activity, on a dimmed backdrop when asked; a tap beside it closes it.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean shadowBg;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public void setShadowBg(boolean shadowBg) {
        this.shadowBg = shadowBg;
    }

    public BasePopupView show() {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        content.setClickable(true);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBackgroundColor(shadowBg ? 0x80000000 : Color.TRANSPARENT);
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }
}
