/*
 * Checks that screens whose views ButterKnife binds can be opened and closed. Each screen is
 * started, its close view is tapped, and the screen must then be finishing. Eight screens close on
 * tv_left, QdActivity closes on btn_ok, and MallFragment closes its host activity through tv_left.
 * This class does not extend BackendTestBase, so no backend is started or reset.
 */
package com.norviria.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.norviria.app.R;
import com.norviria.app.fragments.MallFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindingScreensTest {

    private static void closesOn(Activity screen, int closeId) {
        // The screen's name goes into the failure message, so a failure inside the loop shows
        // which screen it was.
        assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        screen.findViewById(closeId).performClick();
        assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        // ButterKnife's click debouncing is released on the next main-loop pass.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachBindingOnlyScreenOpensAndCloses() {
        for (Class<? extends Activity> screen : Arrays.asList(JdDetailsActivity.class, PddActivity.class,
                PddDetailsActivity.class, PromotionDetailsActivity.class, RecommentActivity.class,
                ShopNewActivity.class, SysMessageActivity.class, TaskBigImgActivity.class)) {
            // Each screen is built fresh and taken through to resumed before the tap.
            closesOn(Robolectric.buildActivity(screen).setup().get(), R.id.tv_left);
        }
        closesOn(Robolectric.buildActivity(QdActivity.class).setup().get(), R.id.btn_ok);

        // MallFragment needs an activity, so a bare FragmentActivity hosts it; commitNow attaches
        // it before its tv_left is looked up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MallFragment()).commitNow();
        closesOn(host, R.id.tv_left);
    }
}
