/*
 * Builds a plain dialog entirely in code: a fixed title and one TextView, padded by 48 pixels on
 * each side, as its whole content.
 */
package com.brivofen.tuleyou.function.maintable.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Shows how to join the users' chat group. */
public class UserGroupDialog extends Dialog {
    public UserGroupDialog(Context context) {
        super(context);
        setTitle("用户交流群");
        TextView text = new TextView(context);
        text.setText("请使用微信扫码加入用户交流群");
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
    }
}
