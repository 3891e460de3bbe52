/*
 * A binding with no variables; its constructor only hands the component and root to
 * LayoutOnlyBinding.
 */
package com.brivofen.tuleyou.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityForgetPasswordBindingImpl extends LayoutOnlyBinding {
    public ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
