/*
 * Starts the app the way the launcher does, splash screen and then main screen, and checks where
 * it lands. A logged-out start must open the login gate, which the back key cannot close. A start
 * after the base class's login helper must show the My page fragment on the main screen. The base
 * class resets the backend before each test.
 */
package com.norviria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norviria.app.activity.SplashActivity;
import com.norviria.app.fragments.MyFragment;
import com.norviria.app.login.WelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTestBase {

    /**
     * The splash screen's next started intent must target MainActivity, and that same intent, with
     * any extras, then starts the main activity.
     */
    private MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    @Test
    public void loggedOutStartOpensTheLoginGate() {
        MainActivity main = launch();
        Intent gate = shadowOf(main).getNextStartedActivity();
        assertEquals(WelActivity.class.getName(), gate.getComponent().getClassName());
        WelActivity wel = Robolectric.buildActivity(WelActivity.class, gate).setup().get();
        // The back key must leave the gate open, so a logged-out user cannot get past it.
        wel.onBackPressed();
        assertFalse(wel.isFinishing());
    }

    @Test
    public void loggedInStartShowsMyPage() {
        login("13800000001");
        MainActivity main = launch();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MyFragment.TAG));
    }
}
