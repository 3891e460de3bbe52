/*
 * Drives AppRepository the way the view models do, against a local backend that is started before
 * each test and stopped after it. Callbacks collect values, errors and subscribe/complete events
 * into lists. answer() runs the main looper until something arrives and fails on any error, and
 * data() also requires status 200. The tests cover product lists, placing, querying and closing
 * orders on both payment channels, caching the profile through SpUtil, sign-in, sign-out and
 * account cancellation, and a refused connection.
 */
package com.brivofen.tuleyou.data;

import static com.brivofen.tuleyou.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivofen.tuleyou.TestBackend;
import com.brivofen.tuleyou.data.bean.AliPayResultBean;
import com.brivofen.tuleyou.data.bean.AppConfigInfo;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.data.bean.GameClientInfo;
import com.brivofen.tuleyou.data.bean.ProductBean;
import com.brivofen.tuleyou.data.bean.ProductListBean;
import com.brivofen.tuleyou.data.bean.QCodeResultBean;
import com.brivofen.tuleyou.data.bean.UserOrderInfo;
import com.brivofen.tuleyou.data.bean.UserloginBean;
import com.brivofen.tuleyou.data.bean.WXPayResultBean;
import com.brivofen.tuleyou.data.bean.ZFBPayResultBean;
import com.brivofen.tuleyou.utils.SpUtil;
import com.brivofen.tuleyou.utils.Tools;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

/** AppRepository as the view models call it, against a backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    /**
     * Values are kept in arrival order and answer() takes from the front, so calls awaited one at
     * a time line up with their replies.
     */
    private final List<Object> answers = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private final Consumer<Throwable> error = errors::add;
    private final List<String> lifecycle = new ArrayList<>();
    /**
     * The subscribe and completion hooks record their names, so a test can check both their order
     * and their count.
     */
    private final Consumer<Disposable> subscribed = d -> lifecycle.add("subscribed");
    private final Action completed = () -> lifecycle.add("completed");
    private BackendStandIn backend;
    private AppRepository api;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Fetched after TestBackend.start, which has already pointed the repository at this test's
        // server URL.
        api = AppRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stopping the server after each test means every test starts against a new one.
        backend.stop();
    }

    private <T> Consumer<T> keep() {
        return answers::add;
    }

    @SuppressWarnings("unchecked")
    private <T> T answer() {
        // Waits on either list, so a failed call ends the wait at once instead of running into the
        // ten-second timeout; the assertion then prints the errors.
        await(() -> !answers.isEmpty() || !errors.isEmpty());
        assertTrue(String.valueOf(errors), errors.isEmpty());
        // The cast is unchecked, so a wrong T only fails where the caller uses the value.
        return (T) answers.remove(0);
    }

    private <T> T data() {
        // Every reply read here must be a UserOrderInfo; its message becomes the failure text when
        // the status isn't 200.
        UserOrderInfo<T> reply = answer();
        assertEquals(reply.getMessage(), 200, reply.getStatus());
        return reply.getData();
    }

    @Test
    public void productLists() {
        // An empty type returns the three ordinary time cards, while "VIP" below returns the
        // member cards.
        api.getProductList("", subscribed, keep(), error, completed);
        List<ProductListBean> cards = data();
        assertEquals(3, cards.size());
        assertEquals("10小时", cards.get(0).getGoodsName());
        // payAmount is a number compared with zero tolerance, while originalPrice is compared as
        // text.
        assertEquals(9.9, cards.get(0).getPayAmount(), 0);
        assertEquals("19.9", cards.get(0).getOriginalPrice());
        // Completion may land after the value, so both hooks are awaited before their order is
        // checked.
        await(() -> lifecycle.size() == 2);
        assertEquals(List.of("subscribed", "completed"), lifecycle);

        api.getProductList("VIP", subscribed, keep(), error, completed);
        List<ProductListBean> members = data();
        assertEquals("VIP", members.get(0).getGoodsName());
        assertEquals("会员专享排队加速", members.get(0).getGoodsRemark());

        api.tvProductList(subscribed, keep(), error, completed);
        // The explicit type witness is needed because data() cannot infer a list type inside a
        // chained get(0).
        ProductBean tv = this.<List<ProductBean>>data().get(0);
        assertEquals("301", tv.getId());
        // The TV product's price is text, unlike payAmount on the card list.
        assertEquals("5.0", tv.getPayAmount());
    }

    @Test
    public void ordersOnBothChannelsAnswerUnpaidUntilPaidOrClosed() {
        TestBackend.signIn();
        api.placeOrderWX("101", 2, "19.8", keep(), error, completed);
        QCodeResultBean wx = data();
        assertFalse(wx.getCodeUrl().isEmpty());
        api.queryOrdersWX(wx.getOrderNo(), keep(), error, completed);
        // A new WeChat order reports NOTPAY until the backend marks it paid, and SUCCESS after
        // that.
        assertEquals("NOTPAY", this.<WXPayResultBean>data().getTrade_state());
        backend.markPaid(wx.getOrderNo());
        api.queryOrdersWX(wx.getOrderNo(), keep(), error, completed);
        assertEquals("SUCCESS", this.<WXPayResultBean>data().getTrade_state());

        // Alipay reports its own states: WAIT_BUYER_PAY before closing and TRADE_CLOSED after it.
        api.placeOrderZFB("101", 1, "9.9", keep(), error, completed);
        AliPayResultBean zfb = data();
        assertFalse(zfb.getCodeUrl().getAlipay_trade_precreate_response().getQrCode().isEmpty());
        api.queryOrdersZFB(zfb.getOrderNo(), keep(), error, completed);
        assertEquals("WAIT_BUYER_PAY", this.<ZFBPayResultBean>data().getTradeStatus());
        api.closeOrdersZFB(zfb.getOrderNo(), keep(), error, completed);
        assertEquals("TRADE_CLOSED", this.<ZFBPayResultBean>data().getTradeStatus());
        // Closing the already paid WeChat order is refused with a message, so answer() is used
        // here, since data() would require status 200.
        api.closeOrdersWX(wx.getOrderNo(), keep(), error, completed);
        UserOrderInfo<?> paid = answer();
        assertEquals("订单已支付", paid.getMessage());
    }

    @Test
    public void profileAndRemainingTimeSurviveTheCache() {
        TestBackend.signIn();
        api.userInfo(keep(), error, completed);
        // Stores the profile through the same Base64 object path the app uses, then reads it back
        // to show that the bean survives serialization.
        SpUtil.writeObject("userInfo", data());
        DPageBase cached = (DPageBase) SpUtil.readObject("userInfo", "");
        assertEquals("电视用户", cached.getNickName());
        assertEquals(TestBackend.PHONE, cached.getMobile());
        assertEquals("0", cached.getNvMember());

        api.userOrderInfo(subscribed, keep(), error, completed);
        List<GameClientInfo.TotalTimeCardVos> time = this.<DPageBase>data().getTotalTimeCardVos();
        assertEquals("付费时长", time.get(0).name);
        // Remaining durations arrive formatted as days, hours and minutes, so 10 paid hours read
        // as 0天10时0分.
        assertEquals("0天10时0分", time.get(0).getRemainingDuration());
        assertEquals("0天2时0分", time.get(1).getRemainingDuration());
    }

    @Test
    public void signInAndSignOut() {
        // login takes only value and error callbacks, with no subscribe or completion hooks.
        api.login(TestBackend.PHONE, "wrong", keep(), error);
        // A wrong password arrives as a value with status 400, not through the error consumer.
        UserloginBean<?> refused = answer();
        assertEquals(400, refused.getStatus());
        assertEquals("账号或密码错误", refused.getMessage());

        TestBackend.signIn();
        api.logout(keep(), error, completed);
        // After logout the old token still gets an answer, but with status 401 and the
        // sign-in-expired message.
        assertEquals(200, this.<AppConfigInfo>answer().getStatus());
        api.userInfo(keep(), error, completed);
        UserOrderInfo<?> signedOut = answer();
        assertEquals(401, signedOut.getStatus());
        assertEquals("登录已失效，请重新登录", signedOut.getMessage());

        // Clears the stored token so that signIn's wait ends only when a fresh token has been
        // written.
        Tools.logout();
        TestBackend.signIn();
        api.logOff(keep(), error, completed);
        assertEquals(200, this.<AppConfigInfo>answer().getStatus());
        // After logOff the same credentials are refused with the account-cancelled message.
        api.login(TestBackend.PHONE, TestBackend.PASSWORD, keep(), error);
        assertEquals("账号已注销", this.<UserloginBean<?>>answer().getMessage());
    }

    @Test
    public void refusedConnectionReachesTheThrowableConsumer() throws Exception {
        int closedPort;
        // Binds a free port and closes it straight away, so the port is known but nothing listens
        // on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points requests at the closed port before fetching the repository again.
        AppRepository.useServer("http://127.0.0.1:" + closedPort + "/");
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).getProductList("", subscribed, keep(), error, completed);
        await(() -> !errors.isEmpty());
        // The refusal reaches the error consumer as a ConnectException, and no value is delivered.
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof ConnectException);
        assertTrue(answers.isEmpty());
    }
}
