/*
 * On each button press, reads the phone (trimmed) and password (as typed) and sends them through
 * the shared repository; the reply arrives on the main thread, so the callbacks can toast and
 * finish directly.
 */
package com.brivofen.tuleyou.function.login.view;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.utils.SpUtil;

import me.goldze.mvvmhabit.utils.ToastUtils;

/** Signs in with phone and password, keeps the token and returns RESULT_OK. */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_land);
        EditText phone = findViewById(R.id.et_phone);
        EditText password = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(v -> AppRepository.getInstance(this).login(
                phone.getText().toString().trim(), password.getText().toString(), result -> {
                    if (result.getStatus() == 200) {
                        // Stored under the key that AppRepository reads for every later call.
                        SpUtil.writeString("token", result.getData().getToken());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Any non-200 status shows the server's own message; transport or parse
                        // failures get the fixed toast below.
                        ToastUtils.showShort(result.getMessage());
                    }
                }, throwable -> ToastUtils.showLong("网络连接异常")));
    }
}
