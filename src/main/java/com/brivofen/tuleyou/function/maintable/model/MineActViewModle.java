/*
 * Adds the personal screen's own server calls to the top-up center view model, and each answer
 * reaches the screen through a one-shot event it observes. Every call goes through the inherited
 * api, treats status 200 as success, otherwise shows the server's message as a toast, and passes
 * actionConsumer as the completion hook. The TV product list feeds getProductEvent and the Alipay
 * order feeds placeOrderZFBEvent. Sign-out fires loginOutSuccessEvent and account cancellation
 * fires loginOutEvent. The back and customer-service commands make no request.
 */
package com.brivofen.tuleyou.function.maintable.model;

import android.content.Context;

import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.data.bean.AliPayResultBean;
import com.brivofen.tuleyou.data.bean.ProductBean;
import com.brivofen.tuleyou.function.details.model.TopupCenterViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Personal-center state: the profile, time and order calls of the top-up center, plus the TV
 * product, sign-out and account-cancel calls. Its screen chains the WeChat order to Alipay itself.
 */
public class MineActViewModle extends TopupCenterViewModel {
    public SingleLiveEvent<List<ProductBean>> getProductEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> personInfoEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    /**
     * Fired by registerOut once the account is cancelled, not by logout, which fires
     * loginOutSuccessEvent instead, so observers must keep the two apart.
     */
    public SingleLiveEvent<Void> loginOutEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loginOutSuccessEvent = new SingleLiveEvent<>();

    // 客服
    public BindingCommand tipOnClickCommand = feedbackOnClickCommand;
    // 返回
    public BindingCommand backClickCommand = new BindingCommand(() -> backEvent.call());

    public MineActViewModle(Context context, AppRepository repository) {
        super(context, repository);
    }

    /**
     * 电视端商品
     */
    public void getTVProductList() {
        // Unlike the other calls here, this one passes noprogressConsumer as the subscribe hook,
        // and the data is cast unchecked to a product list.
        api.tvProductList(noprogressConsumer, list -> {
            if (list.getStatus() == 200) {
                getProductEvent.setValue((List<ProductBean>) list.getData());
            } else {
                ToastUtils.showShort(list.getMessage());
            }
        }, throwable -> ToastUtils.showLong("网络连接异常"), actionConsumer);
    }

    /**
     * 创建支付宝订单, without the WeChat order that the top-up center chains to it.
     */
    @Override
    public void placeOrderZFB(String productId, int num, String money) {
        // Overrides the inherited order call so that success only posts the Alipay result; a
        // non-200 status shows the message as a long toast.
        api.placeOrderZFB(productId, num, money, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                placeOrderZFBEvent.setValue((AliPayResultBean) userOrderInfo.getData());
            } else {
                ToastUtils.showLong(userOrderInfo.getMessage());
            }
        }, throwable -> {
        }, actionConsumer);
    }

    /**
     * 退出登录
     */
    public void logout() {
        api.logout(result -> {
            if (result.getStatus() == 200) {
                loginOutSuccessEvent.call();
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        }, throwable -> ToastUtils.showLong("网络连接异常"), actionConsumer);
    }

    /**
     * 注销账号
     */
    public void registerOut() {
        // Cancels the account through logOff; only a 200 status fires loginOutEvent.
        api.logOff(result -> {
            if (result.getStatus() == 200) {
                loginOutEvent.call();
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        }, throwable -> ToastUtils.showLong("网络连接异常"), actionConsumer);
    }
}
