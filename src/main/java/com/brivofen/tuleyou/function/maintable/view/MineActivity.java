/*
 * Shows the account screen and starts its actions: it fills the profile area from the user object
 * cached in preferences and loads products, orders and remaining durations through the view model.
 * Login state is judged everywhere by whether the stored "token" string is empty. Taps on the
 * nine-entry menu grid come back through onItemClick as positions. Paying runs as a chain: the
 * PayPopup reports a quantity and amount to call(), a WeChat order is placed, its QR result
 * triggers an Alipay order with the same id, num and money, and either payment-success event
 * closes the popup and finishes with RESULT_OK.
 */
package com.brivofen.tuleyou.function.maintable.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.app.base.AppBaseActivity;
import com.brivofen.tuleyou.app.base.AppViewModelFactory;
import com.brivofen.tuleyou.app.constant.AppConstant;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.data.bean.GameClientInfo;
import com.brivofen.tuleyou.data.bean.ProductBean;
import com.brivofen.tuleyou.databinding.ActivityMineLandBinding;
import com.brivofen.tuleyou.function.details.view.TopupCenterActivity;
import com.brivofen.tuleyou.function.login.view.LoginActivity;
import com.brivofen.tuleyou.function.maintable.adapter.MineFtAdapter;
import com.brivofen.tuleyou.function.maintable.adapter.MresolAdapter;
import com.brivofen.tuleyou.function.maintable.dialog.UserGroupDialog;
import com.brivofen.tuleyou.function.maintable.model.MineActViewModle;
import com.brivofen.tuleyou.function.pup.PayCallBack;
import com.brivofen.tuleyou.function.pup.PayPopup;
import com.brivofen.tuleyou.function.pup.ServicePopup;
import com.brivofen.tuleyou.function.setting.view.ActivationCodeActivity;
import com.brivofen.tuleyou.function.setting.view.UsageRecordActivity;
import com.brivofen.tuleyou.function.web.view.UrlWebActivity;
import com.brivofen.tuleyou.utils.SpUtil;
import com.brivofen.tuleyou.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The activity passes itself as the PayPopup's PayCallBack and as the grid adapter's item-click
 * listener, so both callbacks land on the methods below.
 */
public class MineActivity extends AppBaseActivity<ActivityMineLandBinding, MineActViewModle> implements PayCallBack, MineFtAdapter.OnMtItemClickListener {
    private DPageBase userInfo;
    private PayPopup payPopup;
    private double orderAmount;                 //价格
    private String originalPrice;
    /**
     * orderAmount, originalPrice and id are copied only from the first product in getProductEvent,
     * so they keep their defaults (0.0 and null) until that event arrives.
     */
    private String id;

    /**
     * Rebuilt on every showResl call; the list's click handler reads the chosen label from it by
     * index.
     */
    List<String> ls_rl_infor;

    /**
     * Saved by call() and reused when the Alipay order is placed after the WeChat QR result
     * arrives.
     */
    private volatile int num;
    private volatile String money;

    /**
     * The index of each label is the position that onItemClick branches on.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Both login launches use this code, so onActivityResult can refresh the profile after a
     * successful login.
     */
    public static final int REQUEST_TO_LOGIN = 123;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mine_land;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MineActViewModle initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(MineActViewModle.class);

    }

    @Override
    public void initData() {
        // Product and order results come back through the observers set up in initViewObservable,
        // not as return values.
        initUserInfo();
        initListener();
        viewModel.getTVProductList();
        viewModel.getOrderInfo();
        // This order must match the position checks in onItemClick, so reordering the labels means
        // renumbering those branches too.
        list.add("激活码兑换");
        list.add("充值购买");
        list.add("设置分辨率");
        list.add("微信客服");
        list.add("使用记录");
        list.add("帮助中心");
        list.add("服务协议");
        list.add("隐私政策");
        list.add("用户交流群");
        // The adapter also receives the grid and the imJt indicator view, which onFocusChange
        // hides.
        binding.gdView.setAdapter(new MineFtAdapter(this, list, this, binding.gdView, binding.imJt));

        // These focus listeners send focus changes to onFocusChange below.
        binding.cvUserPhoto.setOnFocusChangeListener(this);
        binding.tvUserName.setOnFocusChangeListener(this);
        binding.txtPersionCenter.setOnFocusChangeListener(this);
        binding.txtExit.setOnFocusChangeListener(this);

        if (AppConstant.DeviceType.IS_SPECIAL_CHANNEL) {
            binding.llSch.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing when a token is already stored, so tapping the avatar or name while logged in
     * has no effect.
     */
    private void tryLogin() {
        Log.i("LZzz!", "tryLogin: has token " + !TextUtils.isEmpty(SpUtil.readString("token", "")));
        if (TextUtils.isEmpty(SpUtil.readString("token", ""))) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, REQUEST_TO_LOGIN);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        // Checks txtExit's own focus, not the view v passed in, and hides the indicator while the
        // exit button holds focus.
        if (binding.txtExit.hasFocus()) {
            binding.imJt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the cached profile and order info each time the activity comes back from the
        // stopped state.
        initUserInfo();
        viewModel.getOrderInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is only created in the special-channel recharge branch, so it may be null here.
        if (payPopup != null) payPopup.onDestroy();
    }

    private void initUserInfo() {
        try {
            // A null result means no cached user: the else branch hides the phone, VIP badge and
            // expiry rows. Any exception while filling the views is printed, and views set before
            // it keep their new state.
            userInfo = (DPageBase) SpUtil.readObject("userInfo", "");
            if (userInfo != null) {
                String photo = userInfo.getAvatar();
                String name = userInfo.getNickName();
                String userPhone = userInfo.getMobile();
                String vip = userInfo.getNvMember();
                String time = Tools.getDate(userInfo.getExpireTime());
                String icon = userInfo.getNvIcon();

                Log.d("expireTime", time);
                // 加载头像
                if (photo == null || photo.isEmpty()) {
                    binding.cvUserPhoto.setImageResource(R.mipmap.icon_person_bg);
                } else {
                    Glide.with(this).load(photo).placeholder(R.mipmap.icon_person_bg).into(binding.cvUserPhoto);
                }

                binding.tvPhone.setText(userPhone);
                // All three rows are shown first, then hidden again below according to nvMember
                // and nvIcon.
                binding.llPh.setVisibility(View.VISIBLE);
                binding.vip.setVisibility(View.VISIBLE);
                binding.tvVipTime.setVisibility(View.VISIBLE);

                binding.jf.setText("我的积分：" + userInfo.getIntegral());
                // 展示到期时间
                if (vip.equals("0")) {
                    binding.vip.setVisibility(View.GONE);
                    binding.tvVipTime.setVisibility(View.GONE);
                } else {
                    binding.tvVipTime.setText(time + "会员到期");
                }
                // 展示用户名
                if (name == null || name.isEmpty()) {
                    binding.tvUserName.setVisibility(View.GONE);
                } else {
                    binding.tvUserName.setVisibility(View.VISIBLE);
                    binding.tvUserName.setText(name);
                }

                // Runs after the member check, so a member without an icon URL still has the badge
                // hidden.
                if (icon != null && !icon.isEmpty()) {
                    Glide.with(this).load(icon).into(binding.vip);
                } else {
                    binding.vip.setVisibility(View.GONE);
                }
            } else {
                binding.llPh.setVisibility(View.GONE);
                binding.vip.setVisibility(View.GONE);
                binding.tvVipTime.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        binding.cvUserPhoto.setOnClickListener(view -> {
            tryLogin();
        });
        binding.tvUserName.setOnClickListener(view -> {
            tryLogin();
        });
        binding.txtPersionCenter.setOnClickListener(v -> {
            finish();
        });
        // Logging out needs a stored token; without one only a toast is shown.
        binding.txtExit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(SpUtil.readString("token", ""))) {
                ToastUtils.showShort("当前尚未登录");
            } else {
                showExitDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login refreshes. viewModel.userInfo() reports back through
        // getUserInfoEvent, whose observer calls initUserInfo.
        if (requestCode == REQUEST_TO_LOGIN && resultCode == RESULT_OK) {
            viewModel.userInfo();
            viewModel.getOrderInfo();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both payment-success events do the same thing: close the popup, return RESULT_OK to the
        // caller and finish.
        viewModel.WXpaySuccessEvent.observe(this, unused -> {
            payPopup.dismiss();
            setResult(RESULT_OK);
            finish();
        });

        viewModel.ZFBpaySuccessEvent.observe(this, unused -> {
            payPopup.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        // Step two of the payment chain. Once the WeChat QR URL is non-empty, the Alipay order is
        // placed with the same id, num and money, and the WeChat QR goes to the popup. Each QR
        // result also calls startMyTimer.
        viewModel.placeOrderWXEvent.observe(this, qCodeResultBean -> {
            if (qCodeResultBean != null && !TextUtils.isEmpty(qCodeResultBean.getCodeUrl())) {
                viewModel.placeOrderZFB(id, num, money);
                payPopup.setQcodeUrlWX(qCodeResultBean.getCodeUrl());
                payPopup.startMyTimer();
            }
        });
        viewModel.placeOrderZFBEvent.observe(this, resultBean -> {
            // The Alipay QR string sits three levels deep: codeUrl, then the precreate response,
            // then qrCode.
            if (resultBean != null && !TextUtils.isEmpty(resultBean.getCodeUrl().getAlipay_trade_precreate_response().getQrCode())) {
                payPopup.setQcodeUrlZFB(resultBean.getCodeUrl().getAlipay_trade_precreate_response().getQrCode());
                payPopup.startMyTimer();
            }
        });

        viewModel.getProductEvent.observe(this, productBeans -> {
            if (productBeans != null && productBeans.size() > 0) {
                ProductBean productBean = productBeans.get(0);
                // An empty payAmount falls back to 5.0; for example, "19.9" is parsed to 19.9,
                // while "" gives 5.0.
                orderAmount = TextUtils.isEmpty(productBean.getPayAmount()) ? 5.0 : Double.parseDouble(productBean.getPayAmount());
                originalPrice = productBean.getOriginalPrice();
                id = productBean.getId();
            }
        });
        viewModel.getUserInfoEvent.observe(this, unused -> {
            initUserInfo();
        });
        viewModel.personInfoEvent.observe(this, unused -> {
            if (TextUtils.isEmpty(SpUtil.readString("token", ""))) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, REQUEST_TO_LOGIN);
            }
        });

        viewModel.gameClientInfo.observe(this, gameClientInfo -> {
            // Both labels are reset to zero first, so a card type missing from the response shows
            // zero. Cards are matched by exact name to the paid or free label, other names are
            // ignored, and a repeated name overwrites the earlier text.
            binding.tollSC.setText("尊享时长 0天0时0分");
            binding.freeSC.setText("免费时长 0天0时0分");

            if (gameClientInfo != null && gameClientInfo.getTotalTimeCardVos() != null) {
                for (GameClientInfo.TotalTimeCardVos totalTimeCardVos : gameClientInfo.getTotalTimeCardVos()) {
                    if (TextUtils.equals(totalTimeCardVos.name, "付费时长")) {
                        binding.tollSC.setText("尊享时长 " + totalTimeCardVos.getRemainingDuration());
                    } else if (TextUtils.equals(totalTimeCardVos.name, "免费时长")) {
                        binding.freeSC.setText("免费时长 " + totalTimeCardVos.getRemainingDuration());
                    }
                }
            }
        });

        // Opens the same customer-service popup as menu position 3.
        viewModel.clickFeedbackEvent.observe(this, v -> {
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false) //是否移动到软键盘上面
                    .asCustom(new ServicePopup(this))
                    .show();
        });

        viewModel.backEvent.observe(this, unused -> {
            finish();
        });

        // Both logout events clear the local session with Tools.logout() and finish; they differ
        // only in the toast text.
        viewModel.loginOutEvent.observe(this, unused -> {
            ToastUtils.showLong("注销成功！");
            Tools.logout();
            finish();
        });

        viewModel.loginOutSuccessEvent.observe(this, unused -> {
            ToastUtils.showLong("已退出登录");
            Tools.logout();
            finish();
        });
    }

    // 显示用户群信息
    private void showChatDialog() {
        UserGroupDialog dialog = new UserGroupDialog(this);
        dialog.show();
    }

    // 显示注销账号弹框
    private void showCancelDialog() {
        // Confirming calls viewModel.registerOut(); cancelling only closes the dialog.
        new AlertDialog.Builder(this).setTitle("注销账号？").
                setMessage("在注销软件账号前，请确保您已备份重要数据以免丢失，并详细阅读隐私政策和条款。确认注销账号后无法恢复数据，再次确认决定。有疑问请查阅帮助中心或联系支持团队获取准确指引")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    viewModel.registerOut();
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    // 显示退出登录弹框
    private void showExitDialog() {
        // Confirming calls viewModel.logout(), whose result arrives through one of the logout
        // observers above.
        new AlertDialog.Builder(this).setTitle("退出登录？").
                setMessage("确定要退出登录吗?")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    viewModel.logout();
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    /**
     * Offers four fixed resolution options and stores the picked index under USER_CHECK_RSOL,
     * default 0. The adapter receives the stored index, presumably to mark the current choice. For
     * example, picking "1280x720 标清" writes 2. Any exception is only logged.
     */
    private void showResl() {
        Log.d("分辨率", "显示分辨率");
        androidx.appcompat.app.AlertDialog.Builder builder;
        try {
            ls_rl_infor = new ArrayList<>();
            Log.d("分辨率", "" + ls_rl_infor.size());
            int value = SpUtil.readInt("USER_CHECK_RSOL", 0);
            ls_rl_infor.add("1920x1080 超清");
            ls_rl_infor.add("1920x1080 高清");
            ls_rl_infor.add("1280x720 标清");
            ls_rl_infor.add("1280x720 流畅");
            builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.resol_dia_layout, null);
            builder.setView(view);
            builder.create();
            androidx.appcompat.app.AlertDialog ad = builder.show();

            ListView ls = view.findViewById(R.id.ls);

            ls.setAdapter(new MresolAdapter(this, value, ls_rl_infor));

            ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Log.d("分辨率选择", ls_rl_infor.get(i));
                    // The position itself is stored, not the label, so the order of the four
                    // options defines what each stored value means.
                    SpUtil.writeInt("USER_CHECK_RSOL", i);
                    ad.dismiss();
                }
            });
        } catch (Exception e) {
            Log.d("err", e.toString());
        }
    }

    @Override
    public void call(int num, double money) {
        this.num = num;
        this.money = String.valueOf(money);
        viewModel.placeOrderWX(id, num, String.valueOf(money));
    }

    public void updataStatusWX() {
        try {
            // Uses the order number from the latest WeChat order result. If no order exists yet,
            // the exception is caught and printed, and no query is sent.
            viewModel.queryOrdersWX(viewModel.placeOrderWXEvent.getValue().getOrderNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updataStatusZFB() {
        try {
            // Unlike the WeChat version, returns early when there is no Alipay order or its order
            // number is empty.
            if (viewModel.placeOrderZFBEvent.getValue() == null || TextUtils.isEmpty(viewModel.placeOrderZFBEvent.getValue().getOrderNo())) {
                return;
            }
            viewModel.queryOrdersZFB(viewModel.placeOrderZFBEvent.getValue().getOrderNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeOrderWX() {
        try {
            // Closes the latest WeChat order by its order number; failures are only printed.
            viewModel.closeOrdersWX(viewModel.placeOrderWXEvent.getValue().getOrderNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeOrderZFB() {
        try {
            // Closes the latest Alipay order by its order number; failures are only printed.
            viewModel.closeOrdersZFB(viewModel.placeOrderZFBEvent.getValue().getOrderNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int pos) {
        if (pos == 0) {
            if (TextUtils.isEmpty(SpUtil.readString("token", ""))) {
                ToastUtils.showShort("当前尚未登录");
            } else {
                startActivity(ActivationCodeActivity.class);
            }
        }
        if (pos == 1) {
            if (TextUtils.isEmpty(SpUtil.readString("token", ""))) {
                ToastUtils.showShort("当前尚未登录");
            } else {
                // On the special channel, recharging opens an in-place PayPopup priced from the
                // first product. Other builds go to TopupCenterActivity instead.
                if (AppConstant.DeviceType.IS_SPECIAL_CHANNEL) {
                    // A new popup replaces the field on every tap, so onDestroy only tears down
                    // the most recent one.
                    payPopup = new PayPopup(this, this, orderAmount, originalPrice);
                    payPopup.showAtLocation(binding.getRoot().getRootView(), Gravity.CENTER, 0, 0);
                    payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                } else {
                    startActivity(TopupCenterActivity.class);
                }
            }
        }
        if (pos == 2) {
            showResl();
        }

        if (pos == 3) {
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false) //是否移动到软键盘上面
                    .asCustom(new ServicePopup(this))
                    .show();
        }
        if (pos == 4) {
            if (TextUtils.isEmpty(SpUtil.readString("token", ""))) {
                ToastUtils.showShort("当前尚未登录");
            } else {
                startActivity(UsageRecordActivity.class);
            }
        }
        if (pos == 5) {
            // Positions 5 to 7 open fixed web pages in UrlWebActivity: help, service agreement and
            // privacy policy.
            UrlWebActivity.startUrlWebAct(this, "https://support.qq.com/product/514046");
        }
        if (pos == 6) {
            UrlWebActivity.startUrlWebAct(this, "https://app.example/service-agreement.html");
        }
        if (pos == 7) {
            UrlWebActivity.startUrlWebAct(this, "https://app.example/privacy-policy.html");
        }
        if (pos == 8) {
            // Position 8 shows the user group dialog.
            showChatDialog();
        }
    }
}
