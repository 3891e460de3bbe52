/*
 * Exercises MineActivity, the account screen, under Robolectric against a local HTTP backend that
 * TestBackend starts before each test and that is stopped after it. Each test calls launch() to
 * build the activity and grab its data binding. Because server answers arrive on other threads,
 * the test then polls with TestBackend.await until the views or toasts change. Menu actions go
 * through clickMenu by grid position, and next() turns the recorded start intent into the target
 * activity. The token and cached profile in SpUtil outlive a launch within a test, which lets a
 * test relaunch to check what was stored.
 */
package com.brivofen.tuleyou.function.maintable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.TestBackend;
import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.data.bean.DPageBase;
import com.brivofen.tuleyou.data.bean.QCodeResultBean;
import com.brivofen.tuleyou.databinding.ActivityMineLandBinding;
import com.brivofen.tuleyou.function.login.view.LoginActivity;
import com.brivofen.tuleyou.function.maintable.adapter.MineFtAdapter;
import com.brivofen.tuleyou.function.maintable.dialog.UserGroupDialog;
import com.brivofen.tuleyou.function.pup.ServicePopup;
import com.brivofen.tuleyou.function.setting.view.ActivationCodeActivity;
import com.brivofen.tuleyou.function.setting.view.UsageRecordActivity;
import com.brivofen.tuleyou.function.web.view.UrlWebActivity;
import com.brivofen.tuleyou.utils.SpUtil;
import com.brivofen.tuleyou.utils.Tools;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    /**
     * Toast text the activity shows when an action that needs an account is tried while signed
     * out. ShadowToast.showedToast compares it exactly.
     */
    private static final String NOT_SIGNED_IN = "当前尚未登录";
    private BackendStandIn backend;
    /**
     * Both this field and the binding below are replaced on every launch(). clickMenu, next and
     * servicePopups read them, so launch() must come first.
     */
    private MineActivity activity;
    private ActivityMineLandBinding b;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so the counts from hits, the orders marked by markPaid and
        // the codes added by addExchangeCode never carry over between tests.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the server and its thread pool are shut down every time.
        backend.stop();
    }

    private void launch() {
        // setup() takes the activity through create, start and resume, so the first profile
        // request has already been sent when this returns.
        activity = Robolectric.buildActivity(MineActivity.class).setup().get();
        // findBinding climbs from the grid to the bound root view, which gives the same binding
        // that the activity inflated.
        b = DataBindingUtil.findBinding(activity.findViewById(R.id.gd_view));
    }

    private void awaitProfile() {
        // The paid-time text follows the backend's card() format. For 600 paid minutes: 600/1440 =
        // 0 days, 600%1440/60 = 10 hours, 600%60 = 0 minutes, which gives "0天10时0分".
        TestBackend.await(() -> "电视用户".equals(b.tvUserName.getText().toString())
                && b.tollSC.getText().toString().equals("尊享时长 0天10时0分"));
    }

    private void clickMenu(int pos) {
        GridView grid = b.gdView;
        // The grid has not been laid out, so getView(pos, null, grid) builds a fresh row to pass
        // as the clicked view, and the position doubles as the id. Idling the main looper runs any
        // posted work, so dialogs, popups and start intents exist before the test asserts on them.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call
        // consumes one start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built from the recorded intent, so it receives any extras that
        // MineActivity put there.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void awaitToast(String text) {
        // The toast only appears after a server reply comes back, so the test polls for it instead
        // of checking once.
        TestBackend.await(() -> ShadowToast.showedToast(text));
    }

    private int servicePopups() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int n = 0;
        // Counts only direct children of the decor view, so a popup attached deeper in the
        // hierarchy would not be counted.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ServicePopup) n++;
        }
        return n;
    }

    @Test
    public void showsProfileAndRemainingTimeAndBackCloses() {
        // Signing in before launch means the activity's first profile load runs for an account.
        TestBackend.signIn();
        launch();
        awaitProfile();
        assertEquals("13800138000", b.tvPhone.getText().toString());
        assertEquals("我的积分：100", b.jf.getText().toString());
        assertEquals("免费时长 0天2时0分", b.freeSC.getText().toString());
        // Signed in without membership: the phone row is shown, while the member badge and the
        // expiry line stay hidden.
        assertEquals(View.VISIBLE, b.llPh.getVisibility());
        assertEquals(View.GONE, b.vip.getVisibility());
        assertEquals(View.GONE, b.tvVipTime.getVisibility());
        assertEquals(R.mipmap.icon_person_bg, shadowOf(b.cvUserPhoto.getDrawable()).getCreatedFromResId());
        b.cvUserPhoto.performClick();
        // While signed in, tapping the avatar starts nothing. The login screen is reached this way
        // only when signed out.
        assertNull(shadowOf(activity).getNextStartedActivity());
        String token = SpUtil.readString("token", "");
        // No log message may contain the stored token.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
        b.txtPersionCenter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The personal-center title acts as a back button and finishes the screen.
        assertTrue(activity.isFinishing());
        SpUtil.writeString("token", ""); // the server now refuses: only the cached profile can show
        launch();
        // No await follows this launch, so these values must already be on screen when setup()
        // returns, taken from the cached profile.
        assertEquals("电视用户", b.tvUserName.getText().toString());
        assertEquals("13800138000", b.tvPhone.getText().toString());
        assertEquals("尊享时长 0天0时0分", b.tollSC.getText().toString());
    }

    @Test
    public void memberShowsBadgeAndExpiry() {
        TestBackend.signIn();
        String[] orderNo = new String[1];
        // Places an order on the wxPay route straight through the repository, for product "201"
        // with quantity 1. The success callback stores the order number in a one-element array
        // because a lambda can only capture effectively final locals.
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).placeOrderWX("201", 1, "30.0",
                r -> orderNo[0] = ((QCodeResultBean) r.getData()).getOrderNo(), Throwable::printStackTrace, () -> { });
        TestBackend.await(() -> orderNo[0] != null);
        // markPaid sets the order to SUCCESS and, for a product with memberDays, sets the expiry
        // to max(now, old expiry) + days × quantity. The check below passes only if that product
        // grants more than 29 days.
        backend.markPaid(orderNo[0]);
        launch();
        // The expiry line becomes visible only after the refreshed member profile reaches the
        // screen.
        TestBackend.await(() -> b.tvVipTime.getVisibility() == View.VISIBLE);
        long expire = ((DPageBase) SpUtil.readObject("userInfo", "")).getExpireTime();
        assertTrue(expire > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
        // The label is the expiry date formatted by Tools.getDate, followed by "会员到期".
        assertEquals(Tools.getDate(expire) + "会员到期", b.tvVipTime.getText().toString());
        assertEquals(View.VISIBLE, b.vip.getVisibility());
    }

    @Test
    public void signedOutSignsInThroughLoginAndRefreshes() {
        launch();
        assertEquals(View.GONE, b.llPh.getVisibility());
        assertEquals(View.GONE, b.vip.getVisibility());
        assertEquals(View.GONE, b.tvVipTime.getVisibility());
        // Tapping the name also opens login for a result. This call consumes that intent, so the
        // next one read belongs to the avatar tap.
        b.tvUserName.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        b.cvUserPhoto.performClick();
        IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MineActivity.REQUEST_TO_LOGIN, forResult.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forResult.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(TestBackend.PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(TestBackend.PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        // The login screen finishes only after the server accepts the credentials.
        TestBackend.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(SpUtil.readString("token", "").isEmpty());
        // The two activities were built separately, so the login result is handed back by hand
        // with the same intent and RESULT_OK. This is what triggers the profile reload awaited
        // below.
        shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        awaitProfile();
        assertEquals(View.VISIBLE, b.llPh.getVisibility());
        assertEquals("13800138000", b.tvPhone.getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(TestBackend.PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.bt_login).performClick();
        // The backend always answers with HTTP 200 and puts the error status in the body. The
        // toast therefore shows the body's message, "账号或密码错误".
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // A failed sign-in leaves no token behind.
        assertEquals("", SpUtil.readString("token", ""));
    }

    @Test
    public void exitAsksThenLogsOutAndCloses() {
        TestBackend.signIn();
        launch();
        awaitProfile();
        b.txtExit.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出登录？", shadowOf(dialog).getTitle().toString());
        // Only confirming the dialog sends the logout request. Merely opening the dialog does not.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(activity::isFinishing);
        // Exactly one request reached the logout route, so confirming does not repeat the call.
        assertEquals(1, backend.hits("/app/logout"));
        assertTrue(ShadowToast.showedToast("已退出登录"));
        assertEquals("", SpUtil.readString("token", ""));
        // Logging out clears the cached profile as well as the token.
        assertNull(SpUtil.readObject("userInfo", ""));
    }

    @Test
    public void signedOutGuards() {
        launch();
        // Positions 0, 1 and 4 are activation code, recharge and usage record. Each one must toast
        // and start nothing while signed out.
        for (int pos : new int[] {0, 1, 4}) {
            // The reset stops a toast from an earlier position from satisfying the check for this
            // one.
            ShadowToast.reset();
            clickMenu(pos);
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(ShadowToast.showedToast(NOT_SIGNED_IN));
        }
        ShadowToast.reset();
        b.txtExit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While signed out, exit shows the toast and no confirmation dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowToast.showedToast(NOT_SIGNED_IN));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activationCodeExchange() {
        TestBackend.signIn();
        launch();
        clickMenu(0);
        ActivationCodeActivity act = next(ActivationCodeActivity.class);
        EditText code = act.findViewById(R.id.et_code);
        code.setText("NOPE");
        act.findViewById(R.id.bt_exchange).performClick();
        awaitToast("兑换码无效");
        // Registers code "X" worth 60 paid minutes. The backend removes a code when it is used, so
        // exchanging "X" a second time would fail.
        backend.addExchangeCode("X", 60);
        code.setText("X");
        act.findViewById(R.id.bt_exchange).performClick();
        awaitToast("兑换成功");
        // Counting by prefix catches both requests, because the code is appended to the path.
        assertEquals(2, backend.hits("/app/exchangeCode/"));
    }

    @Test
    public void resolutionDialogSavesPickedPosition() {
        // Stores position 2 before launch so the dialog opens with that row checked.
        SpUtil.writeInt("USER_CHECK_RSOL", 2);
        launch();
        clickMenu(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView ls = dialog.findViewById(R.id.ls);
        List<String> labels = Arrays.asList("1920x1080 超清", "1920x1080 高清", "1280x720 标清", "1280x720 流畅");
        assertEquals(4, ls.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            CheckedTextView row = (CheckedTextView) ls.getAdapter().getView(i, null, ls);
            assertEquals(labels.get(i), row.getText().toString());
            // Only the row matching the stored position is checked.
            assertEquals(i == 2, row.isChecked());
        }
        ls.performItemClick(ls.getAdapter().getView(1, null, ls), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -1 separates a missing key from a stored position 0.
        assertEquals(1, SpUtil.readInt("USER_CHECK_RSOL", -1));
        // Picking a row both saves the position and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void serviceMenuAndTipShowServicePopup() {
        launch();
        clickMenu(3);
        // The service entry in the menu needs no account. It adds a popup directly to the decor
        // view.
        assertEquals(1, servicePopups());
        b.llTip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip adds a second popup instead of replacing the first, so the count rises to two.
        assertEquals(2, servicePopups());
    }

    @Test
    public void usageRecordListsAccountRecords() {
        TestBackend.signIn();
        launch();
        clickMenu(4);
        UsageRecordActivity act = next(UsageRecordActivity.class);
        ListView lv = act.findViewById(R.id.lv_record);
        // The adapter is set only once the records have loaded.
        TestBackend.await(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getAdapter().getCount());
        // Each item is one string: time, time type and duration. A duration over an hour shows
        // hours and then minutes.
        assertEquals("2026-12-01 20:15  付费时长  45分钟", lv.getAdapter().getItem(0));
        assertEquals("2026-12-05 21:05  付费时长  1小时20分钟", lv.getAdapter().getItem(2));
    }

    @Test
    public void webMenusOpenTheirPages() {
        launch();
        String[] urls = {"https://support.qq.com/product/514046", "https://app.example/service-agreement.html",
                "https://app.example/privacy-policy.html"};
        for (int i = 0; i < 3; i++) {
            // Positions 5 to 7 (help, service agreement, privacy policy) need no account. Each one
            // opens the web screen with its own page.
            clickMenu(5 + i);
            UrlWebActivity web = next(UrlWebActivity.class);
            assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void userGroupMenuShowsDialog() {
        launch();
        clickMenu(8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserGroupDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void arrowFollowsTheSelectedMenuRowAndHidesAtExit() {
        launch();
        // The arrow only reacts while the grid has focus.
        b.gdView.requestFocus();
        float[] rowY = new float[2];
        int[] positions = {1, 7};
        for (int i = 0; i < 2; i++) {
            b.gdView.setSelection(positions[i]);
            View root = activity.getWindow().getDecorView();
            // The window is laid out at 1280×720 so that rows get real positions and the arrow's y
            // can be compared.
            root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1280, 720);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, b.imJt.getVisibility());
            rowY[i] = b.imJt.getY();
        }
        // Position 7 sits on a lower row than position 1, so the arrow's y must grow.
        assertTrue(rowY[1] > rowY[0]);
        b.txtExit.requestFocus();
        // When focus moves to exit, the arrow turns INVISIBLE, not GONE, so it still takes up its
        // space.
        assertEquals(View.INVISIBLE, b.imJt.getVisibility());
    }

    @Test
    public void menuShowsNineLabels() {
        launch();
        assertTrue(b.gdView.getAdapter() instanceof MineFtAdapter);
        List<String> labels = Arrays.asList("激活码兑换", "充值购买", "设置分辨率", "微信客服", "使用记录",
                "帮助中心", "服务协议", "隐私政策", "用户交流群");
        assertEquals(labels.size(), b.gdView.getAdapter().getCount());
        for (int i = 0; i < labels.size(); i++) {
            // Each grid row view is itself the TextView that holds the label.
            assertEquals(labels.get(i), ((TextView) b.gdView.getAdapter().getView(i, null, b.gdView)).getText().toString());
        }
    }
}
