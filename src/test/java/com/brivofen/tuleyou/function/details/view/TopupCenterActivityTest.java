/*
 * Runs the personal and top-up screens under Robolectric against a local backend, reading views
 * through the data binding and private fields by reflection. The tests cover opening the top-up
 * center from the menu, buying a card whose QR codes are paid, expire or get reordered, the
 * special channel that buys inside the personal screen, the queue notice popup, a refused product
 * list and the member-card styles. Time moves in two ways: idling the main looper drives the pay
 * popup's countdown and polling, and a TestScheduler set as the RxJava computation scheduler
 * drives the delayed quantity changes. tearDown resets the channel flag and the RxJava hook so
 * neither carries into later tests.
 */
package com.brivofen.tuleyou.function.details.view;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.TestBackend;
import com.brivofen.tuleyou.app.constant.AppConstant;
import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.data.bean.WXPayResultBean;
import com.brivofen.tuleyou.data.bean.ZFBPayResultBean;
import com.brivofen.tuleyou.databinding.ActivityTopupCenterBinding;
import com.brivofen.tuleyou.function.details.model.TopupCenterViewModel;
import com.brivofen.tuleyou.function.maintable.model.MineActViewModle;
import com.brivofen.tuleyou.function.maintable.view.MineActivity;
import com.brivofen.tuleyou.function.pup.HmWaitPopup;
import com.brivofen.tuleyou.function.pup.PayPopup;
import com.brivofen.tuleyou.function.pup.ServicePopup;
import com.brivofen.tuleyou.utils.SpUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TopupCenterActivityTest {
    /**
     * Request paths counted by backend.hits to tell how many orders each channel placed and
     * queried.
     */
    private static final String WX_PLACE = "/app/wxPay/placeOrder", ZFB_PLACE = "/app/aliPay/placeOrder";
    private static final String WX_QUERY = "/wx/wxpay/queryOrders", ZFB_QUERY = "/aliPay/queryOrders";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        // The static flag is set by the special-channel test; resetting it sends the other tests
        // down the normal top-up route.
        AppConstant.DeviceType.IS_SPECIAL_CHANNEL = false;
        // Removes the TestScheduler hook so later tests get the real computation scheduler again.
        RxJavaPlugins.reset();
    }

    @Test
    public void menuOpensTopupCenterWithProfileTimeAndCardGrid() throws Exception {
        TestBackend.signIn();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Waits until the profile is cached under userInfo; the next screen's phone number is
        // asserted right after its setup, with no wait.
        TestBackend.await(() -> SpUtil.readObject("userInfo", "") != null);
        // In the normal channel, menu item 1 starts the top-up center; the special-channel test
        // shows the same item opening a popup instead.
        clickMenu(mine, 1);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(TopupCenterActivity.class.getName(), next.getComponent().getClassName());

        // Starts the activity with the captured intent, just as the menu would.
        TopupCenterActivity a = Robolectric.buildActivity(TopupCenterActivity.class, next).setup().get();
        ActivityTopupCenterBinding b = field(a, "binding");
        assertEquals("13800138000", text(b.tvPhone));
        // The card list and the time summary load separately, so the test waits for both together.
        TestBackend.await(() -> b.recyclerView.getAdapter().getItemCount() == 3
                && text(b.tollSC).equals("尊享时长 0天10时0分"));
        assertEquals("免费时长 0天2时0分", text(b.freeSC));
        // Measuring and laying out the list makes its child views exist and gives them positions.
        layout(b.recyclerView);
        assertEquals(3, ((GridLayoutManager) b.recyclerView.getLayoutManager()).getSpanCount());
        View first = b.recyclerView.getChildAt(0);
        // With three spans, the first and third cards share a row and so share a top.
        assertEquals(first.getTop(), b.recyclerView.getChildAt(2).getTop());
        assertEquals("10小时", text(first, R.id.tv_time));
        assertEquals("9.9", text(first, R.id.tv_price));
        // Only the first card shows the new-user mark; the second hides it with INVISIBLE and
        // keeps its space.
        assertEquals(View.VISIBLE, vis(first, R.id.tv_isNewUser));
        assertEquals(View.INVISIBLE, vis(b.recyclerView.getChildAt(1), R.id.tv_isNewUser));

        b.llTopupTab2.performClick();
        assertEquals(View.VISIBLE, b.llHy.getVisibility());
        assertEquals(View.GONE, b.recyclerView.getVisibility());
        b.llTopupTab1.performClick(); // cached list: shown again at once, without a request
        assertEquals(View.VISIBLE, b.recyclerView.getVisibility());
        assertEquals(View.GONE, b.llHy.getVisibility());
        assertEquals(View.VISIBLE, b.llTopupTab1Rect.getVisibility());
        assertEquals(1, backend.hits("/goodsFront/appProductList/"));

        // The service popup is added to the activity's decor view, so it is found as the last
        // child there.
        b.ivService.performClick();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ServicePopup);
        b.txtPersionCenter.performClick();
        // The personal-center link finishes this screen rather than starting another.
        assertTrue(a.isFinishing());
    }

    @Test
    public void paidCardClosesPopupRefreshesTimeAndStopsPolling() throws Exception {
        TestBackend.signIn();
        // buyFirstCard returns with the pay popup open and both QR codes showing.
        TopupCenterActivity a = buyFirstCard();
        View p = a.payPopup.getContentView();
        assertTrue(a.payPopup.isShowing());
        assertEquals("10小时", text(p, R.id.tv_card_name));
        // The popup shows the first card's name and its price with a ￥ prefix.
        assertEquals("￥9.9", text(p, R.id.tv_money));
        TopupCenterViewModel vm = field(a, "viewModel");
        assertEquals("ZFB1", vm.placeOrderZFBEvent.getValue().getOrderNo()); // Alipay first, then WeChat
        assertEquals("WX2", vm.placeOrderWXEvent.getValue().getOrderNo());
        int left = seconds(p); // 89 when the popup's focus animation moved the clock on
        assertTrue(left + "s", left == 90 || left == 89);
        // Idling the looper four seconds moves the countdown down by exactly four.
        idleFor(4);
        assertEquals(left - 4, seconds(p));
        // Four seconds in, each channel has been queried once.
        TestBackend.await(() -> backend.hits(WX_QUERY) == 1 && backend.hits(ZFB_QUERY) == 1);
        // Paying the WeChat order alone is enough to end the purchase.
        backend.markPaid("WX2");
        idleFor(4);
        // After payment the popup closes, Alipay is queried a second time, and the summary
        // refreshes to 20 paid hours, which is ten bought on top of ten.
        TestBackend.await(() -> !a.payPopup.isShowing() && backend.hits(ZFB_QUERY) == 2
                && text(a.getWindow().getDecorView(), R.id.toll_SC).equals("尊享时长 0天20时0分"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // A snapshot of all queries so far; if polling had kept running, twelve more seconds would
        // add to it.
        int polls = backend.hits(WX_QUERY) + backend.hits(ZFB_QUERY);
        idleFor(12);
        int refreshes = backend.hits("/app/gameClientInfo");
        vm.getOrderInfo(); // a later round trip, so any poll sent meanwhile has arrived
        TestBackend.await(() -> backend.hits("/app/gameClientInfo") > refreshes);
        // No query arrived after payment, so polling stopped.
        assertEquals(polls, backend.hits(WX_QUERY) + backend.hits(ZFB_QUERY));
    }

    @Test
    public void expiredCodesCloseBothOrdersBlurAndReorderOnTap() throws Exception {
        TestBackend.signIn();
        TopupCenterActivity a = buyFirstCard();
        View p = a.payPopup.getContentView();
        // 91 seconds is one more than the 90 the countdown starts from, so the codes expire.
        idleFor(91);
        // On expiry each channel's order is closed on the server exactly once.
        TestBackend.await(() -> backend.hits("/wx/wxpay/closeOrders") == 1 && backend.hits("/aliPay/closeOrders") == 1);
        assertArrayEquals(new String[] {"CLOSED", "TRADE_CLOSED"}, states("WX2", "ZFB1"));
        assertEquals("重新获取二维码", text(p, R.id.tv_time));
        // VISIBLE is 0 and GONE is 8, so the OR equals VISIBLE only when both blurs are visible,
        // and the AND below equals GONE only when both codes are GONE.
        assertEquals(View.VISIBLE, vis(p, R.id.iv_wx_qcode_blur) | vis(p, R.id.iv_zfb_qcode_blur));
        assertEquals(View.GONE, vis(p, R.id.iv_wx_qcode) & vis(p, R.id.iv_zfb_qcode));

        // Tapping the expired timer text places a new order on each channel and shows fresh codes.
        click(p, R.id.tv_time);
        TestBackend.await(() -> backend.hits(WX_PLACE) == 2 && codesShown(p));
        assertEquals(2, backend.hits(ZFB_PLACE));
    }

    @Test
    public void specialChannelBuysThroughPayPopupAndReordersAfterQuantityChange() throws Exception {
        // On the special channel, the menu item buys inside the personal screen instead of opening
        // the top-up center.
        AppConstant.DeviceType.IS_SPECIAL_CHANNEL = true;
        TestScheduler clock = new TestScheduler();
        // Every RxJava computation scheduler is now the test clock, so the quantity delay moves
        // only with advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        TestBackend.signIn();
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity m = controller.get();
        MineActViewModle vm = field(m, "viewModel");
        // Waits for the TV product, whose price 5.0 the popup shows below.
        TestBackend.await(() -> vm.getProductEvent.getValue() != null);
        clickMenu(m, 1);
        // No activity is started; the pay popup opens in place.
        assertNull(shadowOf(m).getNextStartedActivity());
        PayPopup pop = field(m, "payPopup");
        View p = pop.getContentView();
        assertTrue(pop.isShowing());
        assertEquals("5.0", text(p, R.id.tv_card_price));
        TestBackend.await(() -> backend.hits(ZFB_PLACE) == 1 && codesShown(p));
        assertEquals("WX1", vm.placeOrderWXEvent.getValue().getOrderNo()); // WeChat first, Alipay chained
        assertEquals("ZFB2", vm.placeOrderZFBEvent.getValue().getOrderNo());

        // After a subtract and two quiet seconds, both the shown count and the num field read 1.
        click(p, R.id.tv_num_subtract);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals("1", text(p, R.id.tv_num));
        assertEquals(1, (int) field(m, "num"));

        // Two adds show 3 at once, the price is recomputed as 3 x 5.0 = ￥15.0, and the codes hide
        // while the change is pending.
        click(p, R.id.tv_num_add);
        click(p, R.id.tv_num_add);
        assertEquals("￥15.0", text(p, R.id.tv_money));
        assertFalse(codesShown(p));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // A subtract one second later shows 2 and restarts the wait. One second after it num is
        // still 1, and only after a second quiet second does it become 2, with money 10.0 (2 x
        // 5.0).
        click(p, R.id.tv_num_subtract);
        assertEquals("2", text(p, R.id.tv_num));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(1, (int) field(m, "num"));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(2, (int) field(m, "num"));
        assertEquals("10.0", field(m, "money"));
        // The settled change places one more order on each channel.
        TestBackend.await(() -> backend.hits(ZFB_PLACE) == 2 && codesShown(p));
        assertEquals(2, backend.hits(WX_PLACE));

        // Paying the newest WeChat order finishes the personal screen with RESULT_OK and closes
        // the popup.
        backend.markPaid(vm.placeOrderWXEvent.getValue().getOrderNo());
        idleFor(4);
        TestBackend.await(m::isFinishing);
        assertFalse(pop.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        // The activity is destroyed well before the 90-second countdown would run out.
        controller.pause().stop().destroy();
        idleFor(91); // the released countdown closes neither paid order
        int refreshes = backend.hits("/app/gameClientInfo"); // then a round trip, so any late call has arrived
        AppRepository.getInstance(m).userOrderInfo(d -> { }, o -> { }, Throwable::printStackTrace, () -> { });
        TestBackend.await(() -> backend.hits("/app/gameClientInfo") > refreshes);
        assertEquals(0, backend.hits("/wx/wxpay/closeOrders") + backend.hits("/aliPay/closeOrders"));
    }

    @Test
    public void queueNoticeShowsUpdatesAndDismissesBeforeCallingBack() {
        // A bare Activity hosts the popup, so this test needs no app screen and no sign-in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> showingAtCallback = new ArrayList<>();
        HmWaitPopup[] w = new HmWaitPopup[1];
        // The one-element array lets the callback read the popup it is being passed to, which a
        // local variable could not do before it is assigned.
        w[0] = new HmWaitPopup(host, 30, 3, () -> showingAtCallback.add(w[0].isShowing()));
        w[0].showAtLocation(host.getWindow().getDecorView(), android.view.Gravity.CENTER, 0, 0);
        View c = w[0].getContentView();
        // The constructor takes the wait time before the queue position (30, 3), while
        // updateWaitText takes the position first (1, 10).
        assertEquals("排队中，您前面还有3人，预计还需要30秒", text(c, R.id.id_wait_num));
        w[0].updateWaitText(1, 10);
        assertEquals("排队中，您前面还有1人，预计还需要10秒", text(c, R.id.id_wait_num));
        click(c, R.id.iv_close);
        // The close button dismisses the popup before calling back, so the callback sees isShowing
        // as false.
        assertEquals(List.of(false), showingAtCallback);
    }

    @Test
    public void refusedProductListShowsServerMessageAndTab1AsksAgain() throws Exception {
        SpUtil.writeString("token", "stale"); // the stand-in refuses a stale sign-in with 401
        TopupCenterActivity a = Robolectric.buildActivity(TopupCenterActivity.class).setup().get();
        ActivityTopupCenterBinding b = field(a, "binding");
        TestBackend.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused list leaves the adapter empty.
        assertEquals(0, b.recyclerView.getAdapter().getItemCount());
        // With nothing cached, tab 1 asks again, which makes two list requests.
        b.llTopupTab1.performClick();
        TestBackend.await(() -> backend.hits("/goodsFront/appProductList/") == 2);
    }

    @Test
    public void memberCardsStyleVipApartFromOtherNames() throws Exception {
        // No sign-in step comes first here, and the card list still loads.
        TopupCenterActivity a = Robolectric.buildActivity(TopupCenterActivity.class).setup().get();
        ActivityTopupCenterBinding b = field(a, "binding");
        TopupCenterViewModel vm = field(a, "viewModel");
        TestBackend.await(() -> b.recyclerView.getAdapter().getItemCount() == 3);
        // Asking for VIP replaces the list with the two member cards and marks tab 2 as selected.
        vm.getProductList("VIP");
        TestBackend.await(() -> b.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, b.llTopupTab2Rect.getVisibility());
        assertEquals(View.INVISIBLE, b.llTopupTab1Rect.getVisibility());
        layout(b.recyclerView);
        View vip = b.recyclerView.getChildAt(0), svip = b.recyclerView.getChildAt(1);
        // The VIP card hides its hours; the two member cards differ in the timeLimit text color
        // and in their card background.
        assertEquals(View.GONE, vis(vip, R.id.tv_time));
        assertEquals(0xFF828CA6, vip.<TextView>findViewById(R.id.tv_timeLimit).getCurrentTextColor());
        assertEquals(0xFFAC937D, svip.<TextView>findViewById(R.id.tv_timeLimit).getCurrentTextColor());
        assertEquals(R.mipmap.vip_card_bg, shadowOf(vip.findViewById(R.id.lla).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.svip_card_bg, shadowOf(svip.findViewById(R.id.lla).getBackground()).getCreatedFromResId());
    }

    /**
     * Opens the top-up center, waits for the three cards, lays them out and taps the first. It
     * returns once the WeChat order is placed and both codes are visible.
     */
    private TopupCenterActivity buyFirstCard() throws Exception {
        TopupCenterActivity a = Robolectric.buildActivity(TopupCenterActivity.class).setup().get();
        RecyclerView rv = ((ActivityTopupCenterBinding) field(a, "binding")).recyclerView;
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        layout(rv);
        click(rv.getChildAt(0), R.id.ll_card);
        View p = a.payPopup.getContentView();
        TestBackend.await(() -> backend.hits(WX_PLACE) == 1 && codesShown(p));
        // A final idle runs whatever the main looper still has queued, so countdown readings start
        // from a settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String[] states(String wxOrder, String zfbOrder) {
        AppRepository r = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        String[] s = new String[2];
        // Queries both channels directly and waits until both states are filled in.
        r.queryOrdersWX(wxOrder, o -> s[0] = ((WXPayResultBean) o.getData()).getTrade_state(), e -> { }, () -> { });
        r.queryOrdersZFB(zfbOrder, o -> s[1] = ((ZFBPayResultBean) o.getData()).getTradeStatus(), e -> { }, () -> { });
        TestBackend.await(() -> s[0] != null && s[1] != null);
        return s;
    }

    private static int seconds(View p) {
        // Every non-digit is stripped, so countdown text with words around it yields just its
        // number, such as 89.
        return Integer.parseInt(text(p, R.id.tv_time).replaceAll("\\D", ""));
    }

    private static boolean codesShown(View p) {
        return vis(p, R.id.iv_wx_qcode) == View.VISIBLE && vis(p, R.id.iv_zfb_qcode) == View.VISIBLE
                && vis(p, R.id.iv_wx_qcode_blur) == View.GONE && vis(p, R.id.iv_zfb_qcode_blur) == View.GONE;
    }

    private static void clickMenu(MineActivity m, int pos) {
        GridView g = m.findViewById(R.id.gd_view);
        // performItemClick needs the item's view, so it is built from the adapter at that
        // position, and the position also serves as the id.
        g.performItemClick(g.getAdapter().getView(pos, null, g), pos, pos);
    }

    private static void idleFor(int seconds) {
        // Advances the paused main looper's clock and runs the delayed tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void layout(View v) {
        // An exact 1280x600 measure and layout lets the RecyclerView create and place its children
        // without a real window.
        v.measure(makeMeasureSpec(1280, EXACTLY), makeMeasureSpec(600, EXACTLY));
        v.layout(0, 0, 1280, 600);
    }

    private static String text(View root, int id) {
        return text(root.<TextView>findViewById(id));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static int vis(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // Walks up the superclasses until one declares the field, so inherited private fields such
        // as viewModel are found; a name that is missing everywhere fails with
        // NullPointerException once the walk passes Object.
        Class<?> c = o.getClass();
        while (Arrays.stream(c.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) c = c.getSuperclass();
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
