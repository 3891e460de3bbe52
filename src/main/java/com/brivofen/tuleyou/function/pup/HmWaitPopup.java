/*
 * Shows a fixed-size, focusable queue popup that tells the user how many people are ahead and the
 * estimated wait in seconds. The caller can refresh both numbers with updateWaitText. The close
 * button dismisses the popup and then reports back through OnBackClick.
 */
package com.brivofen.tuleyou.function.pup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.utils.Tools;

public class HmWaitPopup extends PopupWindow {
    private View contentView;
    private TextView waitNumView;
    private TextView waitTimeView;
    int num;
    int time;
    private OnBackClick backBlock;


    public HmWaitPopup(Activity activity, int time, int num,OnBackClick l) {
        super(activity);
        this.num = num;
        this.time = time;
        this.backBlock = l;

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_wait, null);
        setContentView(contentView);
        // Outside touches don't dismiss the popup, so closing goes through the close button's
        // callback path.
        setOutsideTouchable(false);
        setWidth(activity.getResources().getDimensionPixelSize(R.dimen.dp_240));
        setHeight(activity.getResources().getDimensionPixelSize(R.dimen.dp_120));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        initPopupContent();
    }

    protected void initPopupContent() {
        waitNumView = contentView.findViewById(R.id.id_wait_num);
        waitNumView.setText("排队中，您前面还有" + num + "人，预计还需要" + time + "秒");
        waitTimeView = contentView.findViewById(R.id.id_wait_time);
        ImageView bt = contentView.findViewById(R.id.iv_close);
        // Both numbers are shown in waitNumView, so the separate time view stays hidden.
        waitTimeView.setVisibility(View.GONE);
        // Focus starts on the close button, so key navigation can reach it at once.
        bt.requestFocus();
        bt.setOnClickListener(v -> {
            dismiss();
           // Runs after dismiss, so the callback sees the popup already closed. A null listener
           // would throw here.
           backBlock.onClick();
        });
        bt.setOnFocusChangeListener((v, hasFocus) -> Tools.animateView(hasFocus,v));
    }

    public void updateWaitText(int num, int time){
        waitNumView.setText("排队中，您前面还有" + num + "人，预计还需要" + time + "秒");
    }

    public interface OnBackClick {
        void onClick();
    }
}
