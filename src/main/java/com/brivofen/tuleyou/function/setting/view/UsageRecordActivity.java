/*
 * Loads one page of usage records when the screen is created and shows each record as a single
 * line of text. No later page is ever requested here.
 */
package com.brivofen.tuleyou.function.setting.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.data.bean.RPageBase;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/** 使用记录: the account's usage records, first page. */
public class UsageRecordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_record);
        ListView listView = findViewById(R.id.lv_record);
        // Asks for page 1 only and fills the list once, from the answer callback.
        AppRepository.getInstance(this).usageRecord(1, 20, result -> {
            // A non-200 status shows the server's message and returns before any adapter is set,
            // so the list stays empty.
            if (result.getStatus() != 200) {
                ToastUtils.showShort(result.getMessage());
                return;
            }
            List<String> rows = new ArrayList<>();
            for (RPageBase.Record record : result.getData().getRecords()) {
                // Each row joins creation time, name and duration with two spaces; for example,
                // time T, name N and duration D become "T  N  D".
                rows.add(record.getCreateTime() + "  " + record.getName() + "  " + record.getDuration());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        }, throwable -> ToastUtils.showLong("网络连接异常"));
    }
}
