/*
 * Lets the user type a code and sends it through the shared repository on each tap of the exchange
 * button. The server's message is toasted whatever the status, and a network failure shows a fixed
 * long toast.
 */
package com.brivofen.tuleyou.function.setting.view;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.data.AppRepository;

import me.goldze.mvvmhabit.utils.ToastUtils;

/** 激活码兑换: exchanges a code for time and shows the server's answer. */
public class ActivationCodeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acti_code);
        EditText code = findViewById(R.id.et_code);
        // The field is read and trimmed at tap time, so edits made before a tap are sent, and an
        // empty field is sent as an empty code.
        findViewById(R.id.bt_exchange).setOnClickListener(v -> AppRepository.getInstance(this).exchangeCode(
                code.getText().toString().trim(), result -> ToastUtils.showShort(result.getMessage()),
                throwable -> ToastUtils.showLong("网络连接异常")));
    }
}
