/*
 * Shows a focusable popup for buying a membership or duration-card product, with WeChat and Alipay
 * payment QR codes and a 90-second countdown. The constructor fills the card and user views and
 * then hands the product to the callback. The caller later passes the two payment strings to
 * setQcodeUrlWX and setQcodeUrlZFB, and starts the countdown with startMyTimer. While the timer
 * runs, the activity is asked to refresh both payment statuses. When it ends, both codes are
 * blurred, both orders are closed through the activity, and tapping the timer text sends the
 * product to the callback again.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.data.bean.ProductListBean;
import com.brivofen.tuleyou.function.details.view.TopupCenterActivity;
import com.brivofen.tuleyou.function.widget.CircleImageView;
import com.brivofen.tuleyou.utils.SpUtil;
import com.brivofen.tuleyou.utils.Tools;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Pay dialog for membership and duration cards, showing WeChat and Alipay QR codes
 */

public class FamilyPayPopup extends PopupWindow implements View.OnClickListener,View.OnFocusChangeListener {
    private ImageView ivZfbQcodeBlur,ivWxQcode, ivZfbQcode, ivWxQcodeBlur;
    private TextView tv_money, tv_time;

    private boolean isBlur;
    private final View contentView;
    private TopupCenterActivity context;
    private CircleImageView cvUserPhoto;
    private TextView tvUserName;
    private TextView tvPhone;
    private ImageView vip;
    private TextView jf;
    private TextView tvVipTime;
    DPageBase userInfo;
    /**
     * Created once by startMyTimer and reused by later calls; stopTimer and onDestroy cancel it
     * and set it to null.
     */
    private CountDownTimer countDownTimer;
    private PublishSubject<Object> clickSubject = PublishSubject.create();
    /**
     * Only stopTimer sets this flag, and this class never clears it. Once it is set, ticks stop
     * updating the text and stop polling.
     */
    private boolean isCancle = false;
    private final FamilyPayCallBack callBack;
    private String type;
    ProductListBean productListBean;

    /**
     * initFindID must run before initUserInfo, because it looks up the jf, vip and tvVipTime views
     * that initUserInfo writes. type picks the card layout and should be "会员" or "时长卡".
     */
    public FamilyPayPopup(TopupCenterActivity context, FamilyPayCallBack callBack,ProductListBean productListBean,String type) {
        super(context);
        this.callBack = callBack;
        this.context = context;
        this.type = type;
        this.productListBean = productListBean;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_family_shop_buy, null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_422));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initFindID();
        initUserInfo();
        setDelayClickEven();
        // The product goes to the callback right away, the same call a retry tap makes.
        callBack.call(productListBean);
    }

    private void setDelayClickEven() {
        clickSubject.switchMap(new Function<Object, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(Object o) {
                return Observable.just(o).delay(2, TimeUnit.SECONDS);
            }
        });
    }

    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initFindID() {
        ImageView ivCloseBuypop = contentView.findViewById(R.id.iv_close_buypop);
        cvUserPhoto = contentView.findViewById(R.id.cv_user_photo);
        tvUserName = contentView.findViewById(R.id.tv_user_name);
        tvPhone = contentView.findViewById(R.id.tv_phone);
        tv_money = contentView.findViewById(R.id.tv_money);

        TextView priceTV=contentView.findViewById(R.id.tv_card_price);
        TextView priceoldTV=contentView.findViewById(R.id.tv_card_price_old);
        TextView cardNameTV=contentView.findViewById(R.id.tv_card_name);
        TextView cardTypeTV=contentView.findViewById(R.id.tv_card_type);
        TextView descrTV=contentView.findViewById(R.id.mark);
        TextView descr=contentView.findViewById(R.id.descr);
        vip = contentView.findViewById(R.id.vip);
        jf = contentView.findViewById(R.id.jf);
        tvVipTime = contentView.findViewById(R.id.tv_vip_time);
        cardNameTV.setText(productListBean.getGoodsName());
        cardTypeTV.setText(productListBean.getGoodsDescribe());

        priceoldTV.setText(productListBean.getOriginalPrice());

        // Adds the strike-through flag to the existing flags, so the original price is shown
        // crossed out.
        priceoldTV.setPaintFlags (priceoldTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        priceTV.setText(productListBean.getPayAmount()+"");


        tv_money.setText("￥" + productListBean.getPayAmount());
        tv_time = contentView.findViewById(R.id.tv_time);
        ivWxQcode = contentView.findViewById(R.id.iv_wx_qcode);
        ivZfbQcode = contentView.findViewById(R.id.iv_zfb_qcode);
        ivWxQcodeBlur = contentView.findViewById(R.id.iv_wx_qcode_blur);
        ivZfbQcodeBlur = contentView.findViewById(R.id.iv_zfb_qcode_blur);
        ivCloseBuypop.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        ivCloseBuypop.setOnFocusChangeListener(this);
        tv_time.setOnFocusChangeListener(this);

        LinearLayout lll=contentView.findViewById(R.id.card_bg);
        // Any type other than the two cases below falls through and keeps the layout's default
        // visibility and background.
        switch (type){
            case "会员":
                descrTV.setVisibility(View.VISIBLE);
                descr.setVisibility(View.VISIBLE);
                cardNameTV.setVisibility(View.INVISIBLE);
                cardTypeTV.setVisibility(View.INVISIBLE);
                priceoldTV.setVisibility(View.INVISIBLE);
                descr.setText(productListBean.getGoodsDescribe());
                descrTV.setText(productListBean.getGoodsRemark());

                // A goods name of exactly "VIP" gets the grey VIP background; every other name
                // gets the SVIP background and the brown text colours.
                if(productListBean.getGoodsName().equals("VIP")){
                    priceoldTV.setTextColor(Color.parseColor("#ff828CA6"));
                    lll.setBackgroundResource(R.mipmap.vip_card_bg);
                    descrTV.setTextColor(Color.parseColor("#ff828CA6"));
                    descr.setTextColor(Color.parseColor("#ff828CA6"));
                }else {
                    priceoldTV.setTextColor(Color.parseColor("#ffAC937D"));
                    lll.setBackgroundResource(R.mipmap.svip_card_bg);
                    descrTV.setTextColor(Color.parseColor("#ffAC937D"));
                    descr.setTextColor(Color.parseColor("#ffAC937D"));
                }



                break;
            case "时长卡":
                lll.setBackgroundResource(R.drawable.bg_topup_shichang);
                descrTV.setVisibility(View.GONE);
                descr.setVisibility(View.GONE);
                cardNameTV.setVisibility(View.VISIBLE);
                cardTypeTV.setVisibility(View.VISIBLE);
                priceoldTV.setVisibility(View.VISIBLE);
                priceoldTV.setTextColor(Color.WHITE);
                descrTV.setTextColor(Color.WHITE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_buypop:        //关闭
                dismiss();
                break;
            case R.id.tv_time:
                // The text is compared with the string onFinish writes, so a retry only happens
                // after the countdown has expired. During the countdown the text is "(Ns)" and
                // taps are ignored.
                if (tv_time.getText().toString().equals("重新获取二维码")) {
                    callBack.call(productListBean);
                }
                break;
        }
    }

    private void initUserInfo() {
        try {
            // The cached user object is read under the key "userInfo". Any exception is caught
            // below, for example a null nvMember. That stops filling the remaining views and
            // leaves them as inflated.
            userInfo = (DPageBase) SpUtil.readObject("userInfo", "");
            if (userInfo != null) {
                String avatar = userInfo.getAvatar();
                String nickName = userInfo.getNickName();
                String mobile = userInfo.getMobile();
                String nvMember = userInfo.getNvMember();
                String nvIcon = userInfo.getNvIcon();
                String date = Tools.getDate(userInfo.getExpireTime());

                if (TextUtils.isEmpty(avatar)) {
                    cvUserPhoto.setImageResource(R.mipmap.icon_person_bg);
                } else {
                    Glide.with(context).load(avatar).placeholder(R.mipmap.icon_person_bg).into(cvUserPhoto);
                }
                tvPhone.setText(mobile);
                jf.setText("我的积分：" + userInfo.getIntegral());
                // The VIP icon and expiry are shown first. A non-member ("0") hides both, and the
                // nvIcon check below can hide the icon again even for a member.
                vip.setVisibility(View.VISIBLE);
                tvVipTime.setVisibility(View.VISIBLE);
                if (nvMember.equals("0")) {
                    vip.setVisibility(View.GONE);
                    tvVipTime.setVisibility(View.GONE);

                } else {
                    tvVipTime.setText(date + "会员到期");
                }

                if (nickName == null || nickName.isEmpty()) {
                    tvUserName.setVisibility(View.GONE);
                } else {
                    tvUserName.setVisibility(View.VISIBLE);
                    tvUserName.setText(nickName);
                }

                if (nvIcon == null || nvIcon.isEmpty()) {
                    vip.setVisibility(View.GONE);
                } else {
                    Glide.with(context).load(nvIcon).into(vip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the string on the calling thread and posts only the view changes to the UI thread.
     * An empty string or an encoding failure gives no bitmap, so the blurred placeholder stays.
     */
    public void setQcodeUrlWX(String pic_qcodeURL) {
        final Bitmap bitmap;
        if (TextUtils.isEmpty(pic_qcodeURL)) {
            bitmap = null;
        } else {
            bitmap = creatQcode(pic_qcodeURL);
        }
        if (bitmap != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivWxQcodeBlur.setVisibility(View.GONE);
                    ivWxQcode.setVisibility(View.VISIBLE);
                    ivWxQcode.setImageBitmap(bitmap);
                }
            });
        }
    }

    public void setQcodeUrlZFB(String pic_qcodeURL) {
        final Bitmap bitmap;
        if (TextUtils.isEmpty(pic_qcodeURL)) {
            bitmap = null;
        } else {
            bitmap = creatQcode(pic_qcodeURL);
        }
        if (bitmap != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivZfbQcodeBlur.setVisibility(View.GONE);
                    ivZfbQcode.setVisibility(View.VISIBLE);
                    ivZfbQcode.setImageBitmap(bitmap);
                }
            });
        }
    }

    /**
     * Encodes the text as a 200×200 QR matrix and copies it pixel by pixel into an RGB_565 bitmap,
     * set cells black and the rest white. Returns null if ZXing throws WriterException.
     */
    private Bitmap creatQcode(String pic_qcodeURL) {
        Bitmap bitmap = null;
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            BitMatrix encode = qrCodeWriter.encode(pic_qcodeURL, BarcodeFormat.QR_CODE, 200, 200);
            int w = encode.getWidth();
            int h = encode.getHeight();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            for (int y = 0; y < w; y++) {
                for (int x = 0; x < h; x++) {
                    bitmap.setPixel(y, x, encode.get(y, x) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void stopTimer() {
        isCancle = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Reuses the existing timer: cancel then start makes every call restart the count from 90
     * seconds. The underline that onFinish added to the retry text is removed first.
     */
    public synchronized void startMyTimer() {
        isBlur = false;
        tv_time.setPaintFlags(tv_time.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(90 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isCancle) {
                        // Converts milliseconds to whole seconds by integer division. For example,
                        // 88,400 ms shows "(88s)".
                        millisUntilFinished = millisUntilFinished / 1000;
                        tv_time.setText("(" + millisUntilFinished + "s)");
                        // Polls both payment statuses when the remaining seconds are a multiple of
                        // 4, for example at 88, 84 and 80. Errors from the activity are logged so
                        // they don't stop the timer.
                        if (millisUntilFinished % 4 == 0) {
                            try {
                                context.updataStatusWX();
                                context.updataStatusZFB();
                            } catch (Exception e) {
                                Log.d("err", e.toString());
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // After expiry, both QR codes are swapped for their blurred copies and the
                    // retry text is underlined. Both orders are then closed through the activity,
                    // so a fresh code needs the callback again.
                    tv_time.setText("重新获取二维码");
                    isBlur = true;
                    ivWxQcodeBlur.setVisibility(View.VISIBLE);
                    ivZfbQcodeBlur.setVisibility(View.VISIBLE);
                    ivWxQcode.setVisibility(View.GONE);
                    ivZfbQcode.setVisibility(View.GONE);
                    tv_time.setPaintFlags(tv_time.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    context.closeOrderWX();
                    context.closeOrderZFB();
                }
            };
        }
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            animateView(true, v);
        } else {
            animateView(false, v);
        }
    }

    /**
     * Scales the view to 1.3× when it gains focus and back to 1.0× when it loses focus, over 200
     * ms. Each focus change starts a new animation from the view's current scale.
     */
    private void animateView(boolean b, View view) {
        float scale = b ? 1.3f : 1.0f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
