/*
 * Top-up screen that shows purchasable products in a three-column grid, the user's cached profile
 * and remaining play time, and a QR-code payment popup. initData first draws the profile from
 * local storage and wires the grid and tabs. It then asks the view model for the time-card list
 * and the order info. Picking a product opens a FamilyPayPopup whose confirm action places the
 * order. The view model's order events then feed QR codes into that popup and start its timer, and
 * the updataStatus methods query the stored order numbers. A success event closes the popup and
 * reloads order info, which refreshes the cached profile and the header in turn.
 */
package com.brivofen.tuleyou.function.details.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.app.base.AppBaseActivity;
import com.brivofen.tuleyou.app.base.AppViewModelFactory;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.data.bean.GameClientInfo;
import com.brivofen.tuleyou.data.bean.ProductListBean;
import com.brivofen.tuleyou.databinding.ActivityTopupCenterBinding;
import com.brivofen.tuleyou.function.details.adapter.ProductAdapter;
import com.brivofen.tuleyou.function.details.model.TopupCenterViewModel;
import com.brivofen.tuleyou.function.pup.ExchangePopup;
import com.brivofen.tuleyou.function.pup.FamilyPayPopup;
import com.brivofen.tuleyou.function.pup.ServicePopup;
import com.brivofen.tuleyou.utils.SpUtil;
import com.brivofen.tuleyou.utils.Tools;

import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.ToastUtils;

//充值中心
public class TopupCenterActivity extends AppBaseActivity<ActivityTopupCenterBinding, TopupCenterViewModel> {


    /**
     * Tab labels; each is also passed to the adapter as the type of the list it shows.
     */
    String[] titles = {"时长卡", "会员"};
    private ProductAdapter adapter;
    /**
     * Replaced by a new popup on every product click. The payment observers and onDestroy act on
     * whichever popup was created last.
     */
    FamilyPayPopup payPopup;
    private DPageBase userInfo;

    private ExchangePopup exchangePopup;


    @Override
    public TopupCenterViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(TopupCenterViewModel.class);
    }

    @Override
    public void initData() {
        // The header is filled from the cached profile right away; getOrderInfo later rewrites
        // that cache and triggers a second redraw through getUserInfoEvent.
        initUserInfo();
        initVp(titles);


        // The empty type selects the time-card list, which lands in list1 and fires sc_Event.
        viewModel.getProductList(""); // 时长卡
        viewModel.getOrderInfo(); // get用户信息


    }


    private void initVp(String[] titles) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(TopupCenterActivity.this, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Each click builds a popup for the clicked bean and its type. The popup's confirm action
        // places an Alipay order with type 1 and the pay amount converted by String.valueOf.
        adapter = new ProductAdapter(this, (bean, type1) -> {
            payPopup = new FamilyPayPopup(this,
                    productBean -> viewModel.placeOrderZFB(productBean.getId(), 1, String.valueOf(productBean.getPayAmount())), // 支付宝
                    bean, type1);

            payPopup.showAtLocation(binding.getRoot().getRootView(), Gravity.CENTER, 0, 0);
            payPopup.setOnDismissListener(() -> {
            });
        });
        binding.recyclerView.setAdapter(adapter);


        binding.cvUserPhoto.setOnFocusChangeListener(this);
        binding.ivService.setOnFocusChangeListener(this);
        binding.txtPersionCenter.setOnFocusChangeListener(this);
        binding.llTopupTab1.setOnFocusChangeListener(this);
        binding.llTopupTab2.setOnFocusChangeListener(this);

        // 切换tab
        binding.llTopupTab1.setOnClickListener(view -> {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llHy.setVisibility(View.GONE);
            binding.tipDb.setText("温馨提示：①遥控器操作“确定”立即购买， ②游戏手柄操作“A”键立即购买");
            // A non-empty cached list1 is redisplayed by firing sc_Event without a network
            // request; an empty list is fetched again.
            if (viewModel.list1 != null && !viewModel.list1.isEmpty()) {
                viewModel.sc_Event.call();
            } else {
                viewModel.getProductList("");
            }

        });
        // The member tab does not use the grid. It hides the list, shows the llHy panel and clears
        // the purchase tip. It recolours the tabs itself because no event redraws them on this
        // path.
        binding.llTopupTab2.setOnClickListener(view -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#A2A2A2"));
            binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#FFFFFF"));
            binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
            binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#FF5F17"));

            binding.recyclerView.setVisibility(View.GONE);
            binding.llHy.setVisibility(View.VISIBLE);
            binding.tipDb.setText("");


        });


    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void initViewObservable() {

        // Closes the popup that started the payment, then reloads order info so remaining time and
        // profile reflect the purchase.
        viewModel.ZFBpaySuccessEvent.observe(this, unused -> {
            payPopup.stopTimer();
            payPopup.dismiss();
            ToastUtils.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            ToastUtils.showLong("支付成功");
            viewModel.getOrderInfo();
        });


        viewModel.WXpaySuccessEvent.observe(this, unused -> {
            payPopup.stopTimer();
            payPopup.dismiss();
            ToastUtils.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            ToastUtils.showLong("支付成功");
            viewModel.getOrderInfo();
        });


        /**
         * 订单返回  查询 支付宝
         */
        viewModel.placeOrderZFBEvent.observe(this, aliPayResultBean -> {
            // The Alipay QR string sits inside the nested precreate response. The popup receives
            // it and starts its timer only when that string is non-empty.
            if (aliPayResultBean != null && !TextUtils.isEmpty(aliPayResultBean.getCodeUrl().getAlipay_trade_precreate_response().getQrCode())) {
                payPopup.setQcodeUrlZFB(aliPayResultBean.getCodeUrl().getAlipay_trade_precreate_response().getQrCode()); // 设置二维码地址
                payPopup.startMyTimer();
            }
        });
        /**
         * 微信订单 查询 回调
         */
        viewModel.placeOrderWXEvent.observe(this, qCodeResultBean -> {
            // The WeChat result carries its QR link directly as codeUrl. An empty link leaves the
            // popup untouched.
            if (qCodeResultBean != null && !TextUtils.isEmpty(qCodeResultBean.getCodeUrl())) {
                payPopup.setQcodeUrlWX(qCodeResultBean.getCodeUrl()); // 设置二维码地址
                payPopup.startMyTimer();
            }
        });

        /**
         * 用户信息
         */
        viewModel.gameClientInfo.observe(this, dPageBase -> {


            // Both labels are reset to zero first, so a duration missing from the response shows
            // zero rather than a stale value.
            binding.tollSC.setText("尊享时长 0天0时0分");
            binding.freeSC.setText("免费时长 0天0时0分");
            if (dPageBase!=null&&dPageBase.getTotalTimeCardVos()!=null){
                for (GameClientInfo.TotalTimeCardVos totalTimeCardVos : dPageBase.getTotalTimeCardVos()) {

                    // Entries are matched by exact name text; entries with any other name are
                    // ignored.
                    if (TextUtils.equals(totalTimeCardVos.name, "付费时长")) {
                        binding.tollSC.setText("尊享时长 " + totalTimeCardVos.getRemainingDuration());

                    } else if (TextUtils.equals(totalTimeCardVos.name, "免费时长")) {
                        binding.freeSC.setText("免费时长 " + totalTimeCardVos.getRemainingDuration());

                    }

                }
            }


        });
        // region =================================   网络反馈   ==================================

        viewModel.clickFeedbackEvent.observe(this, unused -> {
            //客服
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false) //弹窗不随软键盘上移
                    .asCustom(new ServicePopup(this)
                    ).show();

        });
        // Ignores the event argument and redraws the grid from list1 with the first label, then
        // highlights the first tab.
        viewModel.sc_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {

                adapter.setData(viewModel.list1, titles[0]);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#FFFFFF"));
                binding.llTopupTab1Rect.setVisibility(View.VISIBLE);
                binding.llTopupTab1Rect.setBackgroundColor(Color.parseColor("#FF5F17"));

            }
        });
        // Redraws from list2 with the member label and highlights the second tab.
        viewModel.zq_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list2, titles[1]);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#FFFFFF"));
                binding.llTopupTab2Rect.setVisibility(View.VISIBLE);
                binding.llTopupTab2Rect.setBackgroundColor(Color.parseColor("#FF5F17"));
            }
        });
        viewModel.sd_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list3, titles[2]);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.llTopupTab1Rect.setVisibility(View.INVISIBLE);
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#A2A2A2"));
                binding.llTopupTab2Rect.setVisibility(View.INVISIBLE);
            }
        });


        /**
         * 个人信息 显示
         */
        viewModel.getUserInfoEvent.observe(this, unused -> initUserInfo());

    }


    private void initUserInfo() { // 获取个人信息
        try {
            // Reads the profile that the view model's userInfo() cached. If nothing is cached,
            // every header view keeps its current state.
            userInfo = (DPageBase) SpUtil.readObject("userInfo", "");
            if (userInfo != null) {
                String photo = userInfo.getAvatar();
                String username = userInfo.getNickName();
                String phone = userInfo.getMobile();
                String nvMember = userInfo.getNvMember();
                String vip = userInfo.getNvIcon();
                String vipTime = Tools.getDate(userInfo.getExpireTime());

                if (TextUtils.isEmpty(photo)) {
                    binding.cvUserPhoto.setImageResource(R.mipmap.icon_person_bg);
                } else {
                    Glide.with(this).load(photo).placeholder(R.mipmap.icon_person_bg).into(binding.cvUserPhoto);
                }
                binding.tvPhone.setText(phone);
                binding.jf.setText("我的积分：" + userInfo.getIntegral());//聚分
                // 设置会员信息
                binding.vip.setVisibility(View.VISIBLE);
                // The badge and expiry line are shown by default and hidden only when nvMember is
                // "0". Otherwise the formatted expiry date is shown with the 会员到期 suffix.
                binding.tvVipTime.setVisibility(View.VISIBLE);
                if (nvMember.equals("0")) {
                    binding.vip.setVisibility(View.GONE);
                    binding.tvVipTime.setVisibility(View.GONE);
                } else {
                    binding.tvVipTime.setText(vipTime + "会员到期");
                }


                if (username != null && !username.isEmpty()) {
                    binding.tvUserName.setVisibility(View.VISIBLE);
                    binding.tvUserName.setText(username);
                } else {
                    binding.tvUserName.setVisibility(View.GONE);
                }


                // An empty VIP icon URL hides the badge even for members, which overrides the
                // visibility chosen above.
                if (vip != null && !vip.isEmpty()) {
                    Glide.with(this).load(vip).into(binding.vip);
                } else {
                    binding.vip.setVisibility(View.GONE);
                }


            }


        } catch (Exception e) {
            // Any exception while reading, casting or binding is printed, and the views not yet
            // set keep their previous state.
            e.printStackTrace();
        }
    }

    /**
     * Queries the WeChat trade state for the order number still held by placeOrderWXEvent. Does
     * nothing until an order with a non-empty number exists.
     */
    public void updataStatusWX() {// 查询订单  -- 微信
        if (viewModel.placeOrderWXEvent.getValue() != null && !TextUtils.isEmpty(viewModel.placeOrderWXEvent.getValue().getOrderNo())) {
            viewModel.queryOrdersWX(viewModel.placeOrderWXEvent.getValue().getOrderNo());
        }
    }

    /**
     * Same for Alipay, using the order number held by placeOrderZFBEvent.
     */
    public void updataStatusZFB() {// 查询订单  -- 支付宝
        if (viewModel.placeOrderZFBEvent.getValue() != null && !TextUtils.isEmpty(viewModel.placeOrderZFBEvent.getValue().getOrderNo())) {
            viewModel.queryOrdersZFB(viewModel.placeOrderZFBEvent.getValue().getOrderNo());
        }
    }

    /**
     * Requires a WeChat order to have been placed; with no stored result, requireNonNull throws
     * NullPointerException.
     */
    public void closeOrderWX() {// 订单关闭-微信
        viewModel.closeOrdersWX(Objects.requireNonNull(viewModel.placeOrderWXEvent.getValue()).getOrderNo());
    }

    /**
     * Requires an Alipay order to have been placed; with no stored result, requireNonNull throws
     * NullPointerException.
     */
    public void closeOrderZFB() {// 订单关闭-ZFB
        viewModel.closeOrdersZFB(Objects.requireNonNull(viewModel.placeOrderZFBEvent.getValue()).getOrderNo());
    }

    /*------------------------------------------------  生 命 周 期   ----------------------------------------*/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists, and is released here, only if a product was clicked during this
        // screen's life.
        if (payPopup != null) payPopup.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_center;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

}
