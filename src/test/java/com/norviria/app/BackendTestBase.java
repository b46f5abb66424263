package com.norviria.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norviria.app.liwushuo.utils.XClickUtil;
import com.norviria.app.login.LoginActivity;
import com.norviria.app.login.WelActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * Base of the tests that reach the backend stand-in: it runs, freshly seeded for each test.
 */
public abstract class BackendTestBase {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void resetBackend() {
        BackendServer.reset();
    }

    /**
     * As in a fresh process, the first tap is taken: the tap guards keep their state in static
     * fields, while each test's clock starts again (ButterKnife's debounce, XClickUtil's last tap).
     */
    @Before
    public void openTaps() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(XClickUtil.class, "lastViewId", 0);
    }

    /** Runs the main looper, 25 ms of app time per step, until the condition holds (answers come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the main looper for two seconds, as the answers still on their way come in. */
    public static void settle() {
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Reseeds the stand-in from seed.json as changed here; sessions are forgotten. */
    public static void reseed(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8)).getAsJsonObject();
        change.accept(seed);
        Path changed = Files.createTempFile("seed", ".json");
        Files.write(changed, seed.toString().getBytes(UTF_8));
        System.setProperty("stub.seed", changed.toString());
        try {
            BackendServer.reset();
        } finally {
            System.clearProperty("stub.seed");
        }
    }

    /** Fails if a request to one of these calls (the last part of its path, or app.php's "a") went over plain HTTP. */
    public static void assertSentOverTls(String... calls) {
        for (String path : BackendServer.plainPaths()) {
            for (String call : calls) {
                assertFalse(path + " went over plain HTTP", (path + "&").matches(".*[/=]" + call + "[?&].*"));
            }
        }
    }

    /** Logs in as a user does: the login gate, then LoginActivity with the SMS code the backend issued. */
    public static LoginActivity login(String phone) {
        Robolectric.buildActivity(WelActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        login.findViewById(R.id.btn_code).performClick();
        waitFor(() -> BackendServer.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_two)).setText(BackendServer.lastSmsCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        return login;
    }
}
