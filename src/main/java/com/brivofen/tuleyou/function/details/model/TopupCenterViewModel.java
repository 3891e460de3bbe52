/*
 * Backs the top-up screen. It fetches product lists, creates Alipay and WeChat payment orders,
 * queries and closes them, and refreshes the user's remaining time and profile. Results reach the
 * view through SingleLiveEvent fields. Every request goes through the api field with the same
 * actionConsumer, and only status 200 counts as success; other statuses raise a toast in some
 * methods and are ignored in others. Fetched product lists are stored in the public list fields
 * and the matching event fires without a payload, so observers read the lists directly.
 * getOrderInfo chains into userInfo, which caches the profile under the "userInfo" key before
 * firing getUserInfoEvent.
 */
package com.brivofen.tuleyou.function.details.model;

import android.content.Context;

import com.brivofen.tuleyou.app.base.AppViewMode;
import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.data.bean.AliPayResultBean;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.data.bean.HmOpenGameBean;
import com.brivofen.tuleyou.data.bean.ProductListBean;
import com.brivofen.tuleyou.data.bean.QCodeResultBean;
import com.brivofen.tuleyou.data.bean.UserOrderInfo;
import com.brivofen.tuleyou.data.bean.WXPayResultBean;
import com.brivofen.tuleyou.data.bean.ZFBPayResultBean;
import com.brivofen.tuleyou.utils.LogUtil;
import com.brivofen.tuleyou.utils.SpUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class TopupCenterViewModel extends AppViewMode<AppRepository> {
    /**
     * Cache for every product request whose type is not exactly "VIP", including the empty type.
     * getProductList replaces the whole list on each successful fetch.
     */
    public List<ProductListBean> list1 = new ArrayList<>();
    /**
     * Cache for type "VIP"; replaced as a whole on each successful VIP fetch.
     */
    public List<ProductListBean> list2 = new ArrayList<>();
    public List<ProductListBean> list3 = new ArrayList<>();
    /**
     * Fired through call() right after list1 is replaced, so it carries no list; listeners must
     * read list1 itself.
     */
    public SingleLiveEvent<List<ProductListBean>> sc_Event = new SingleLiveEvent<>();
    /**
     * Fired the same way after list2 is replaced.
     */
    public SingleLiveEvent<List<ProductListBean>> zq_Event = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ProductListBean>> sd_Event = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> clickFeedbackEvent = new SingleLiveEvent<>();
    /**
     * Holds the latest WeChat QR result. Its stored value also supplies the order number used
     * later for querying and closing that order.
     */
    public SingleLiveEvent<QCodeResultBean> placeOrderWXEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<AliPayResultBean> placeOrderZFBEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> WXpaySuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> ZFBpaySuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getUserInfoEvent = new SingleLiveEvent<>();

    // 返回
    public BindingCommand backOnClickCommand = new BindingCommand(() -> finish());
    //网络反馈  (客服)
    public BindingCommand feedbackOnClickCommand = new BindingCommand(() -> {
        clickFeedbackEvent.call();
        LogUtil.e("CloudComputingViwModel", "点击了网络反馈");
    });

    /**
     * 游戏开启回调数据
     */
    public SingleLiveEvent<HmOpenGameBean> remainingDurationEvent = new SingleLiveEvent<>();
    /**
     * Receives the order-info payload from getOrderInfo, which carries the remaining-time entries
     * shown on the screen.
     */
    public SingleLiveEvent<DPageBase> gameClientInfo = new SingleLiveEvent<>();

    public TopupCenterViewModel(Context context, AppRepository repository) {
        super(context, repository);


    }

    /**
     * 获取产品列表
     */
    public void getProductList(String type) {
        api.getProductList(type, noprogressConsumer, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo list) {
                if (list.getStatus() == 200) {
                    // Only the exact string "VIP" routes to list2 and zq_Event. Any other type,
                    // such as the empty string sent for time cards, goes to list1 and sc_Event.
                    if (type.equals("VIP")) {
                        // Unchecked cast: getData() is expected to hold a List<ProductListBean>
                        // for this endpoint.
                        list2 = (List<ProductListBean>) list.getData();
                        zq_Event.call();

                    } else {
                        list1 = (List<ProductListBean>) list.getData();
                        sc_Event.call();

                    }

                } else {
                    ToastUtils.showShort(list.getMessage());
                }
            }
        }, throwable -> {
            // On a transport failure the progress dialog is dismissed and a generic network-error
            // toast is shown. Both cached lists keep their previous contents.
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }


    /**
     * 创建微信订单
     */
    public void placeOrderWX(String productId, int type, String time) {
        // Transport failures end in the empty error handler; only a non-200 status gives the user
        // feedback.
        api.placeOrderWX(productId, type, time, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo userOrderInfo) {

                if (userOrderInfo.getStatus() == 200) {
                    // setValue keeps the result in the event, so getValue still returns the order
                    // number after observers have run.
                    placeOrderWXEvent.setValue((QCodeResultBean) userOrderInfo.getData());

                } else {
                    ToastUtils.showLong(userOrderInfo.getMessage());
                }
            }
        }, throwable -> {

        }, actionConsumer);
    }

    // 查询订单
    public void getOrderInfo() {
        api.userOrderInfo(noprogressConsumer, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo userOrderInfo) {
                if (userOrderInfo.getStatus() == 200) {
                    // Order info is published first, then the profile is refreshed. One successful
                    // call therefore causes two view updates: gameClientInfo now, and
                    // getUserInfoEvent once userInfo returns. A non-200 status is ignored.
                    gameClientInfo.setValue((DPageBase) userOrderInfo.getData());

                    userInfo();
                }
            }
        }, throwable -> {

        }, actionConsumer);
    }


    /**
     * 个人信息
     */
    public void userInfo() {
        api.userInfo(new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo userOrderInfo) {
                if (userOrderInfo.getStatus() == 200) {
                    LogUtil.d("wwqq", "个人信息获取成功");

                    // The profile is written to storage before the event fires because the
                    // listener reloads it from storage rather than from the event.
                    SpUtil.writeObject("userInfo", userOrderInfo.getData());

                    getUserInfoEvent.call();


                } else {
                    ToastUtils.showShort(userOrderInfo.getMessage());
                }
            }
        }, throwable -> {
            ToastUtils.showLong("网络连接异常");

        }, actionConsumer);
    }


    /**
     * 创建支付宝 订单
     */
    public void placeOrderZFB(String productId, int type, String time) {
        api.placeOrderZFB(productId, type, time, new Consumer<UserOrderInfo>() {


            @Override
            public void accept(UserOrderInfo userOrderInfo) {

                if (userOrderInfo.getStatus() == 200) {
                    // After the Alipay result is published, a WeChat order is created with the
                    // same product id, type and amount. One purchase therefore yields both QR
                    // results.
                    placeOrderZFBEvent.setValue((AliPayResultBean) userOrderInfo.getData());
                    placeOrderWX(productId, type, time);

                } else {
                    ToastUtils.showLong(userOrderInfo.getMessage());
                }
            }
        }, throwable -> {

        }, actionConsumer);
    }


    /**
     * 查询订单  -  微信
     */
    public void queryOrdersWX(String order) {
        api.queryOrdersWX(order, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo userOrderInfo) {

                // Only a "SUCCESS" trade state fires the event. Empty data or any other state
                // stays silent, so the caller can simply query again.
                if (userOrderInfo.getStatus() == 200 && userOrderInfo.getData() != null) {
                    WXPayResultBean bean = (WXPayResultBean) userOrderInfo.getData();
                    if (bean.getTrade_state().equals("SUCCESS")) {
                        WXpaySuccessEvent.call();
                    }

                }
            }
        }, throwable -> {

        }, actionConsumer);
    }

    /**
     * 查询订单 - 支付宝
     */
    public void queryOrdersZFB(String order) {
        api.queryOrdersZFB(order, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo userOrderInfo) {

                if (userOrderInfo.getStatus() == 200 && userOrderInfo.getData() != null) {
                    ZFBPayResultBean bean = (ZFBPayResultBean) userOrderInfo.getData();
                    // "TRADE_SUCCESS" is the only Alipay status treated as paid; anything else
                    // fires nothing.
                    if (bean.getTradeStatus().equals("TRADE_SUCCESS")) {
                        ZFBpaySuccessEvent.call();
                    }

                }
            }
        }, throwable -> {

        }, actionConsumer);
    }


    /**
     * 订单关闭- 微信
     */
    public void closeOrdersWX(String order) {
        api.closeOrdersWX(order, new Consumer<UserOrderInfo>() {
            @Override
            public void accept(UserOrderInfo userOrderInfo) {

                // A 200 response leads to no further step, and nothing is reported to the view in
                // either case.
                if (userOrderInfo.getStatus() == 200) {

                }
            }
        }, throwable -> {

        }, actionConsumer);
    }


    /**
     * 订单关闭- 支付宝
     */
    public void closeOrdersZFB(String order) {
        api.closeOrdersZFB(order, new Consumer<UserOrderInfo>() {

            @Override
            public void accept(UserOrderInfo userOrderInfo) {

                if (userOrderInfo.getStatus() == 200) {

                }
            }
        }, throwable -> {

        }, actionConsumer);
    }

}
