/*
 * Shows a purchase popup where the user picks a quantity at a fixed unit price and pays by
 * scanning one of two QR codes. The constructor inflates the layout, fills in the stored user
 * profile, wires a two-second debounce on quantity changes, and at once reports quantity 1 and its
 * total through PayCallBack. Each quantity change updates the total, hides both QR codes behind
 * blur images, and after two quiet seconds reports the new order through the callback. The owner
 * then passes payment URLs to setQcodeUrlWX and setQcodeUrlZFB and calls startMyTimer, which polls
 * MineActivity during a 90-second countdown and on expiry hides the codes and closes both orders.
 * The owner must call onDestroy to end the subscription and the timer.
 */
package com.brivofen.tuleyou.function.pup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.function.maintable.view.MineActivity;
import com.brivofen.tuleyou.function.widget.CircleImageView;
import com.brivofen.tuleyou.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PayPopup extends PopupWindow implements View.OnClickListener , View.OnFocusChangeListener {

    /**
     * Inflated popup_shop_buy layout; every view lookup in initFindID goes through it.
     */
    private final View contentView;
    private final PayCallBack callBack;
    /**
     * Emits once per quantity change; setDelayClickEven turns the emissions into delayed callback
     * calls.
     */
    private PublishSubject<Object> clickSubject = PublishSubject.create();
    private Disposable disposable;

    private TextView tv_num,tv_money,tv_time;
    private ImageView ivWxQcode,ivZfbQcode,ivWxQcodeBlur,ivZfbQcodeBlur;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 1 and cannot drop below 1, since subtraction is only done while it is above 1;
     * addition has no upper bound.
     */
    private int currentNum=1;
    private double unitPrice=5.0;
    /**
     * True while the QR codes are hidden behind their blur views; startMyTimer sets it back to
     * false.
     */
    private boolean isBlur;
    private MineActivity context;
    private String oldPrice;


    public PayPopup(MineActivity context, final PayCallBack callBack, Double price,String oldPrice) {
        super(context);
        this.callBack = callBack;
        this.context=context;
        // The Double is unboxed here, so a null price throws NullPointerException.
        this.unitPrice=price;
        this.oldPrice=oldPrice;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_shop_buy, null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_422));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initFindID();
        initUserInfo();
        setDelayClickEven();
        // Reports the first order before any click, e.g. a price of 5.0 gives call(1, 5.0); it
        // runs after initFindID so the QR views exist if the callback sets codes right away.
        callBack.call(currentNum,currentNum*unitPrice);
    }


    private void setDelayClickEven() {
        // switchMap drops any pending delayed item when a new one arrives, so clicks at 0 s, 1 s
        // and 1.5 s yield one callback at about 3.5 s.
        disposable = clickSubject.switchMap(new Function<Object, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Object s) throws Exception {
                return Observable.just(s).delay(2, TimeUnit.SECONDS);
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                // Reads currentNum when the delay ends, so it reports the latest count; delay
                // emits on RxJava's computation scheduler, so this callback runs off the UI
                // thread.
                callBack.call(currentNum,currentNum*unitPrice);
            }
        });
    }


    /**
     * dismiss is not overridden here, so closing the popup does not run this cleanup.
     */
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        if(countDownTimer!=null){
            countDownTimer.cancel();
            // Nulling the field makes a later startMyTimer build a fresh timer.
            countDownTimer=null;
        }
    }

    private TextView tvUserName, tvPhone;
    private CircleImageView cvUserPhoto;
    private EditText editText;


    private void initFindID() {

        ImageView iv_close_buypop = contentView.findViewById(R.id.iv_close_buypop);

        //User Data
        cvUserPhoto = contentView.findViewById(R.id.cv_user_photo);
        tvUserName = contentView.findViewById(R.id.tv_user_name);
        tvPhone = contentView.findViewById(R.id.tv_phone);
        //Order Data
        TextView tvCardName = contentView.findViewById(R.id.tv_card_name);
        TextView tvCardType = contentView.findViewById(R.id.tv_card_type);
        TextView tvCardPrice = contentView.findViewById(R.id.tv_card_price);
        TextView tvCardPriceOld = contentView.findViewById(R.id.tv_card_price_old);
        TextView tv_num_subtract = contentView.findViewById(R.id.tv_num_subtract);
        tv_num = contentView.findViewById(R.id.tv_num);
        TextView tv_num_add = contentView.findViewById(R.id.tv_num_add);
        tv_money = contentView.findViewById(R.id.tv_money);
        tv_time = contentView.findViewById(R.id.tv_time);

        ivWxQcode = contentView.findViewById(R.id.iv_wx_qcode);
        ivZfbQcode = contentView.findViewById(R.id.iv_zfb_qcode);
        ivWxQcodeBlur = contentView.findViewById(R.id.iv_wx_qcode_blur);
        ivZfbQcodeBlur = contentView.findViewById(R.id.iv_zfb_qcode_blur);


        // The price appears as a bare number, e.g. 5.0 shows as "5.0"; mathematical later writes
        // tv_money with a "￥" prefix.
        tvCardPrice.setText(String.valueOf(unitPrice) );
        tv_money.setText(String.valueOf(unitPrice) );
        tvCardPriceOld.setText(oldPrice);
        // ORs the strike-through flag into the existing flags so the other paint flags stay set.
        tvCardPriceOld.setPaintFlags(tvCardPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The four controls share this object as click listener, and onClick tells them apart by
        // view id.
        iv_close_buypop.setOnClickListener(this);
        tv_num_subtract.setOnClickListener(this);
        tv_num_add.setOnClickListener(this);
        tv_time.setOnClickListener(this);

        // The same four controls grow when they gain focus and shrink back when they lose it.
        iv_close_buypop.setOnFocusChangeListener(this);
        tv_num_subtract.setOnFocusChangeListener(this);
        tv_num_add.setOnFocusChangeListener(this);
        tv_time.setOnFocusChangeListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_buypop:
                dismiss();
                break;
            case R.id.tv_num_subtract:
                // Keeps the count at 1 or above.
                if (currentNum>1)
                    mathematical(currentNum,-1);
                break;
            case R.id.tv_num_add:
                mathematical(currentNum,1);
                break;
            case R.id.tv_time:
                // The label holds this text only after the countdown has finished, so taps during
                // the countdown do nothing.
                if(tv_time.getText().toString().equals("重新获取二维码")){
                    // Asks for new codes at once, without the two-second debounce.
                    callBack.call(currentNum,currentNum*unitPrice);
                }
                break;
        }
    }

    /**
     * Sets the count to nums + i and redraws it, e.g. count 2 plus 1 at price 5.0 shows 3 and
     * "￥15.0", then queues a delayed order report.
     */
    private void mathematical(int nums, int i) {
        currentNum=nums+i;
        tv_num.setText(String.valueOf(currentNum));
        tv_money.setText("￥"+ unitPrice*currentNum);
        clickSubject.onNext(new Object());
        // Hides the now-stale codes only once per blur period; they stay hidden until a
        // setQcodeUrl call shows a new code.
        if(!isBlur){
            isBlur=true;
            ivWxQcodeBlur.setVisibility(View.VISIBLE);
            ivZfbQcodeBlur.setVisibility(View.VISIBLE);
            ivWxQcode.setVisibility(View.GONE);
            ivZfbQcode.setVisibility(View.GONE);
        }
    }

    private void initUserInfo() {
        // Reads the object stored under "userInfo"; if it is null, the profile views keep their
        // layout defaults.
        DPageBase base      = (DPageBase) SpUtil.readObject("userInfo", "");
        if (base!=null){
            String avatarUrl    = base.getAvatar();
            String nickName     = base.getNickName();
            String phoneNum     = base.getMobile();
            // 设置头像、昵称、电话号码
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                Glide.with(context).load(avatarUrl).placeholder(R.mipmap.icon_person_bg).into(cvUserPhoto);
            }else {
                cvUserPhoto.setImageResource(R.mipmap.icon_person_bg);
            }
            // Falls back to a fixed label when the nickname is null.
            tvUserName.setText(Objects.requireNonNullElse(nickName, "暂未设置"));
            tvPhone.setText(phoneNum);
        }

    }



    public void setQcodeUrlWX(String url){
        // A null or empty URL, or a failed encoding, leaves the views unchanged.
        final Bitmap b = TextUtils.isEmpty(url) ? null : creatQcode(url);
        if (b!=null)
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivWxQcodeBlur.setVisibility(View.GONE);
                    ivWxQcode.setVisibility(View.VISIBLE);
                    ivWxQcode.setImageBitmap(b);
                }
            });
    }

    public void setQcodeUrlZFB(String url){
        final Bitmap b = TextUtils.isEmpty(url) ? null : creatQcode(url);
        if (b!=null)
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivZfbQcodeBlur.setVisibility(View.GONE);
                    ivZfbQcode.setVisibility(View.VISIBLE);
                    ivZfbQcode.setImageBitmap(b);
                }
            });
    }

    /**
     * Removes the underline that onFinish adds and clears isBlur, so the next quantity change
     * blurs the new codes again.
     */
    public synchronized void startMyTimer() {
        isBlur=false;
        tv_time.setPaintFlags(tv_time.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        if(countDownTimer==null){
            // Counts down 90,000 ms in 1,000 ms ticks.
            countDownTimer = new CountDownTimer(1000 *  90, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, e.g. 89,600 ms gives 89.
                    final long s=millisUntilFinished/1000;
                    tv_time.setText("("+s+"s)");
                    // Polls both payment statuses on ticks whose second count divides by 4, such
                    // as 88 and 84.
                    if(s%4==0){
                        context.updataStatusWX();
                        context.updataStatusZFB();
                    }
                }

                @Override
                public void onFinish() {
                    // This text is what onClick checks before it allows a refresh.
                    tv_time.setText("重新获取二维码");
                    isBlur=true;
                    ivWxQcodeBlur.setVisibility(View.VISIBLE);
                    ivZfbQcodeBlur.setVisibility(View.VISIBLE);
                    ivWxQcode.setVisibility(View.GONE);
                    ivZfbQcode.setVisibility(View.GONE);
                    tv_time.setPaintFlags(tv_time.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // Closes both orders once the codes have expired and been hidden.
                    context.closeOrderWX();
                    context.closeOrderZFB();
                }
            };
        }
        // Cancelling before starting restarts the full 90 seconds even if a countdown is already
        // running.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    private Bitmap creatQcode(String url) {
        try {
            Bitmap bitmap = null;
            QRCodeWriter writer = new QRCodeWriter();
            // Asks ZXing for a 200 by 200 matrix; the bitmap takes whatever size the matrix
            // reports.
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 200,  200);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            // RGB_565 has no alpha channel, and every pixel is then set to black or white.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            for (int w1 = 0; w1 < w; w1++) {
                for (int h1 = 0; h1 < h; h1++) {
                    bitmap.setPixel(w1, h1, bitMatrix.get(w1, h1) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, which callers treat as no code.
        return null;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            animateView(true,v);
        else
            animateView(false,v);
    }
    /**
     * Scales both axes to 1.3 on focus and back to 1 on blur over 200 ms; each animator is given
     * only an end value, so it starts from the view's current scale and a cut-off animation
     * continues smoothly.
     */
    private void animateView(boolean hasFocus, View v) {
        float scale=1f;
        if (hasFocus)
            scale=1.3f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", scale);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(200);
        set.start();
    }

}
