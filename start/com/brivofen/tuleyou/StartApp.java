package com.brivofen.tuleyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

/**
 * The start (README): runs the backend stand-in on this machine at the port of the base_url
 * setting, launches the manifest's launcher activity under Robolectric and prints the text of each
 * visible TextView and Button it shows. With -Dphone=... -Dpassword=..., it then signs in through
 * the login screen and prints the screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8765);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
            settle();
            System.out.println("== " + launcher.activityInfo.name);
            print(activity.getWindow().getDecorView());
            String phone = System.getProperty("phone");
            if (phone != null) {
                signIn(activity, phone, System.getProperty("password", ""));
                System.out.println("== after signing in as " + phone);
                print(activity.getWindow().getDecorView());
            }
        } finally {
            backend.stop();
        }
    }

    /** Taps the avatar and signs in on the login screen that opens, as a user would. */
    private static void signIn(Activity activity, String phone, String password) throws Exception {
        activity.findViewById(R.id.cv_user_photo).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        Activity loginActivity = Robolectric.buildActivity(
                Class.forName(login.intent.getComponent().getClassName()).asSubclass(Activity.class), login.intent).setup().get();
        ((EditText) loginActivity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) loginActivity.findViewById(R.id.et_password)).setText(password);
        loginActivity.findViewById(R.id.bt_login).performClick();
        settle();
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        shadowOf(activity).receiveResult(login.intent, shadowOf(loginActivity).getResultCode(), null);
        settle();
    }

    /** Lets the backend's answers reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
