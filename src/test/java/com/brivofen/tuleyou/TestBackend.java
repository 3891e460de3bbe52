package com.brivofen.tuleyou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivofen.tuleyou.data.AppRepository;
import com.brivofen.tuleyou.utils.SpUtil;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

/** Test helper: a backend stand-in the app points at, and waiting for its answers on the main thread. */
public final class TestBackend {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "tv123456";

    public static BackendStandIn start() throws IOException {
        BackendStandIn backend = BackendStandIn.start(0);
        AppRepository.useServer(backend.url());
        return backend;
    }

    /** Runs the main looper until done holds: the io thread's answers are delivered there. */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a token of the stand-in's account, as LoginActivity does after signing in. */
    public static void signIn() {
        AppRepository.getInstance(RuntimeEnvironment.getApplication()).login(PHONE, PASSWORD,
                result -> SpUtil.writeString("token", result.getData().getToken()), Throwable::printStackTrace);
        await(() -> !SpUtil.readString("token", "").isEmpty());
    }
}
