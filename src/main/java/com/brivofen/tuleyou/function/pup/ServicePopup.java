/*
 * An XPopup view whose entire content is the popup_service layout, returned as the implementation
 * layout id.
 */
package com.brivofen.tuleyou.function.pup;

import android.content.Context;

import com.brivofen.tuleyou.R;
import com.lxj.xpopup.core.BasePopupView;

/** 微信客服: how to reach customer service. */
public class ServicePopup extends BasePopupView {
    public ServicePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_service;
    }
}
