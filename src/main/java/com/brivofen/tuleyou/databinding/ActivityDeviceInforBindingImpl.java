/*
 * A variable-free binding whose constructor just passes the component and root view to
 * LayoutOnlyBinding.
 */
package com.brivofen.tuleyou.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDeviceInforBindingImpl extends LayoutOnlyBinding {
    public ActivityDeviceInforBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
