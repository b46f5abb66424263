/*
 * Robolectric tests for the My page on the main screen, run against the test backend. Each test
 * logs in as a phone number and waits until the page's fields are filled. It then checks the
 * page's text, level colours, the clipboard, toasts, and which screen each tap starts. The helpers
 * form a chain: myPage yields the page view, tap clicks and pops the intent that was started, and
 * open builds that intent's activity so its content can be checked. The queue of started
 * activities on the application shadow is shared by all of them. myPage empties it so each later
 * tap sees only its own start.
 */
package com.norviria.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norviria.app.BackendTestBase;
import com.norviria.app.MainActivity;
import com.norviria.app.R;
import com.norviria.app.activity.InComeActivity;
import com.norviria.app.activity.MyMarketActivity;
import com.norviria.app.activity.MyVipActivity;
import com.norviria.app.activity.NewClassActivity;
import com.norviria.app.activity.SetActivity;
import com.norviria.app.activity.TeamInComeActivity;
import com.norviria.app.activity.TeamIncomeNewActivity;
import com.norviria.app.common.SPUtils;
import com.norviria.app.liwushuo.GiftListActivity;
import com.norviria.app.liwushuo.commission.WithdrawActivity;
import com.norviria.app.liwushuo.utils.KeyFlag;
import com.norviria.app.liwushuo.user.UsersInviteActivity;
import com.norviria.app.login.WelActivity;
import com.norviria.app.my.CollectionActivity;
import com.norviria.app.my.MyInformationActivity;
import com.norviria.app.my.MyMessageActivity;
import com.norviria.app.my.MyOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest extends BackendTestBase {

    /** Logs in and opens the main screen, as the launcher does; returns the My page once its data is in. */
    public static View myPage(String phone) {
        // Signing in before MainActivity is built means the My page's first load already runs with
        // this phone's session.
        login(phone);
        // setup() drives the activity through create, start and resume, so its fragments exist and
        // have views by the next line.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is found by its tag. getView is non-null only because setup() has already
        // created the fragment's view.
        View page = main.getSupportFragmentManager().findFragmentByTag(MyFragment.TAG).getView();
        // All three fields must be non-empty before the page counts as loaded. Waiting on just one
        // could return a half-filled page.
        waitFor(() -> text(page, R.id.txt_grade).length() > 0 && text(page, R.id.txt_four).length() > 0
                && text(page, R.id.tv_username).length() > 0);
        // Each call pops one queued intent until none is left. Without this, the first tap() could
        // return a start made during login instead of the tapped button's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the login screens' own starts are not the My page's
        }
        return page;
    }

    /**
     * The cast assumes the id names a TextView. Any other view type throws ClassCastException, and
     * an id not under root gives a NullPointerException.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Searching from the decor view finds any view in the activity's window, including the
        // title bar.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the view once the looper has run: ButterKnife takes one tap a looper pass. */
    public static void click(View root, int id) {
        // Idling first runs the tasks queued by the previous tap. Two clicks with no pass between
        // them would otherwise see the second tap dropped.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Taps the view and answers the screen it started, or null. */
    public static Intent tap(View root, int id) {
        click(root, id);
        // Reading the application's queue catches starts from any activity. The intent is popped,
        // so a later tap cannot see it again, and null means nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            // The class is resolved from the intent's component name. That lets intents for
            // screens this file does not import still be opened. The intent is passed on so its
            // extras reach the screen, and asSubclass rejects a class that is not an Activity.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class missing at runtime becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip. This fails if nothing has been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void myPageShowsTheUserAndRefreshReloads() {
        View page = myPage("13800000001");
        // The expected name is the shortened nickname followed by the phone in parentheses.
        assertEquals("张小...(13800000001)", text(page, R.id.tv_username));
        assertEquals("NV1001", text(page, R.id.txt_code));
        assertEquals("1280", text(page, R.id.txt_grade));
        // The four level labels are joined with spaces, so one assertion checks all of them and
        // their order.
        assertEquals("普通会员 VIP会员 合伙人 超级合伙人", text(page, R.id.txt_one) + " " + text(page, R.id.txt_two)
                + " " + text(page, R.id.txt_three) + " " + text(page, R.id.txt_four));
        ((TextView) page.findViewById(R.id.txt_grade)).setText("");
        ((TextView) page.findViewById(R.id.tv_username)).setText("");
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        // The two fields were emptied just before the refresh. So this wait can only pass once the
        // refresh has filled them again.
        waitFor(() -> text(page, R.id.txt_grade).equals("1280") && text(page, R.id.tv_username).startsWith("张小..."));
    }

    @Test
    public void nicknameIsShortenedAndLevelColoursFollowTheGroup() {
        // phone, shown name, group: the highlighted (dark) level, its bar progress, market income shown
        Object[][] users = {
                {"13800000001", "张小...(13800000001)", R.id.txt_three, 30, View.VISIBLE},
                {"13800000002", "李四(13800000002)", R.id.txt_two, 20, View.GONE},
                {"13800000003", "王五(13800000003)", R.id.txt_four, 100, View.VISIBLE},
                {"13800000004", "赵六(13800000004)", R.id.txt_one, 0, View.GONE}};
        // Both colours are read from the app's resources, so they compare directly with the int
        // that getCurrentTextColor returns.
        int dark = RuntimeEnvironment.getApplication().getColor(R.color.col_333);
        int red = RuntimeEnvironment.getApplication().getColor(R.color.col_E38);
        for (Object[] user : users) {
            View page = myPage((String) user[0]);
            // myPage only waits for non-empty fields, so this waits for this user's exact name
            // before the levels are checked.
            waitFor(() -> text(page, R.id.tv_username).equals(user[1]));
            for (int level : new int[]{R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four}) {
                // Exactly one of the four labels, the one named in the user's row, must be dark,
                // and the other three red. For the first user, txt_three is dark and txt_one,
                // txt_two and txt_four are red.
                assertEquals(level == (int) user[2] ? dark : red, ((TextView) page.findViewById(level)).getCurrentTextColor());
            }
            // The expected value is a boxed Integer, so it compares equal to the autoboxed
            // progress only when the numbers match.
            assertEquals(user[3], ((ProgressBar) page.findViewById(R.id.tp_pro)).getProgress());
            // The market-income entry is visible for the first and third users and gone for the
            // other two.
            assertEquals(user[4], page.findViewById(R.id.txt_market_income).getVisibility());
        }
    }

    @Test
    public void copyInviteCodeAndEveryButtonOpensItsScreen() {
        View page = myPage("13800000001");
        // click rather than tap, because copying starts no screen.
        click(page, R.id.btn_copy);
        assertEquals("NV1001", clipboard());
        assertEquals("复制成功，快去邀请好友吧", ShadowToast.getTextOfLatestToast());
        // Each pair is an entry view and the activity class its tap must start.
        Object[][] buttons = {
                {R.id.ll_collect, CollectionActivity.class}, {R.id.ll_mes, TeamInComeActivity.class},
                {R.id.ll_info, MyInformationActivity.class}, {R.id.ll_wt, MyMessageActivity.class},
                {R.id.txt_sy, InComeActivity.class}, {R.id.ll_vip, NewClassActivity.class},
                {R.id.txt_market, MyMarketActivity.class}, {R.id.txt_tj, UsersInviteActivity.class},
                {R.id.txt_market_income, TeamIncomeNewActivity.class}, {R.id.ll_myvip, MyVipActivity.class},
                {R.id.txt_set, SetActivity.class}};
        for (Object[] button : buttons) {
            // If a button started nothing, tap returns null and the next line fails with a
            // NullPointerException.
            Intent intent = tap(page, (int) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), intent.getComponent().getClassName());
            // Opening the target also checks that the screen can be set up with exactly this
            // intent.
            open(intent);
        }
        Object[][] titled = {{R.id.ll_fk, "意见反馈"}, {R.id.ll_hz, "商务合作"}, {R.id.ll_about, "关于我们"},
                {R.id.ll_xy, "用户协议"}, {R.id.ll_xy2, "隐私条款"}};
        for (Object[] button : titled) {
            // These five are told apart by the title the opened screen shows, not by class.
            assertEquals(button[1], text(open(tap(page, (int) button[0])), R.id.tv_title));
        }
        // Compared by name because the MyOrderActivity imported here is the one in the my package,
        // not this order screen.
        assertEquals("com.norviria.app.liwushuo.order.MyOrderActivity", tap(page, R.id.tv_lws_order).getComponent().getClassName());
        assertEquals(WithdrawActivity.class.getName(), tap(page, R.id.tv_lws_tx).getComponent().getClassName());

        // The customer-service screen's copy button must put its contact id on the clipboard.
        Activity services = open(tap(page, R.id.ll_kf));
        services.findViewById(R.id.iv_copy).performClick();
        assertEquals("wx_support_demo", clipboard());

        Activity helpPage = open(tap(page, R.id.tv_lws_hint));
        assertEquals("如何领取礼品", text(helpPage, R.id.nav_title));
        // The help screen must show its title and have loaded the help page into its WebView.
        assertEquals("http://api.gift-app.example/Public/h5/help.html",
                shadowOf((WebView) helpPage.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void shopOrdersAskTaobaoBindingFirst() {
        // The second user is used because this flow starts from an unbound shop account.
        View page = myPage("13800000002");
        // A device whose Taobao id ends in 614352 binds as 615243, the id user 1001 already holds.
        ShadowBuild.setFingerprint("taobao-device-709910");
        // This first attempt binds with the device fingerprint set above. The test waits for the
        // failure toast.
        click(page, R.id.txt_dd);
        waitFor(() -> "绑定淘宝账号失败".equals(ShadowToast.getTextOfLatestToast()));
        // A different fingerprint lets the second attempt bind a fresh id.
        ShadowBuild.setFingerprint("another-device");
        // The page's context is its hosting activity, so that activity's shadow records the starts
        // made from the My page.
        Activity main = (Activity) page.getContext();
        click(page, R.id.txt_dd);
        waitFor(() -> "绑定淘宝账号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Bound now: straight to the orders, no sign-in; a stale session is sent to the login gate.
        int toasts = ShadowToast.shownToastCount();
        click(page, R.id.txt_dd);
        // peek waits without consuming, leaving the intent for the next line to pop.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Replacing the stored token with a value the backend refuses makes the next tap take the
        // stale-session path.
        SPUtils.saveStringData(main, "token", "expired");
        click(page, R.id.txt_dd);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Names each backend method this test reached, for the base-class check assertSentOverTls.
        assertSentOverTls("whetherBindingTaobao", "bindingTaobao", "getUserMsg", "statistics2", "getGroupList", "selectBizData");
    }

    @Test
    public void shopOrdersPageBySixLoadMoreAppendsRefreshReplacesAndARowOpensItsDetail() {
        View page = myPage("13800000001");
        // The first user is already bound, so this tap goes straight to the orders screen.
        click(page, R.id.txt_dd);
        Activity main = (Activity) page.getContext();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The intent is kept so the same orders screen can be opened twice.
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Left at once, while its first page is on its way.
        synchronized (BackendServer.class) { // the stand-in answers once this is released
            // The whole lifecycle runs while the lock is held, so the screen is destroyed before
            // any reply for it can arrive.
            Robolectric.buildActivity(MyOrderActivity.class, opened).setup().pause().stop().destroy();
        }
        // settle lets the held reply and any queued work run while no orders screen exists.
        settle();
        // The second screen, built from the same intent, must still load its first page normally.
        MyOrderActivity orders = (MyOrderActivity) open(opened);
        View all = orders.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = (RecyclerView) all.findViewById(R.id.recyclerView);
        // The first page holds six rows.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // A failed page and a refused one (stale session) stop loading; the next load-more asks for page 2 again.
        String token = SPUtils.getStringData(orders, "token", "");
        // failNext makes the next getOrderList call fail, which shows up as the toast waited for
        // below.
        BackendServer.failNext("getOrderList");
        ((SmartRefreshLayout) all.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> "500".equals(ShadowToast.getTextOfLatestToast()));
        SPUtils.saveStringData(orders, "token", "expired");
        ((SmartRefreshLayout) all.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The original token is restored, so this load-more succeeds. The count goes from 6 to 7
        // only if the two failed tries did not move the page counter on.
        SPUtils.saveStringData(orders, "token", token);
        ((SmartRefreshLayout) all.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        ((SmartRefreshLayout) all.findViewById(R.id.refresh_layout)).autoRefresh();
        // A refresh replaces the list with the first page, so the count drops back from 7 to 6.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        View second = orders.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView toPay = (RecyclerView) second.findViewById(R.id.recyclerView);
        // Switching the pager to the second tab triggers that tab's load. The test waits for its
        // single row.
        orders.<android.support.v4.view.ViewPager>findViewById(R.id.view_pager).setCurrentItem(1);
        waitFor(() -> toPay.getAdapter().getItemCount() == 1);

        // The list is measured and laid out at 480 by 2000 pixels so its row holders exist for the
        // lookup below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Position 2 is the third row of the list.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals("订单号：SO2024703", text(row.itemView, R.id.txt_order_num));
        row.itemView.performClick();
        // Tapping the row starts the detail screen. Opening it with that intent makes it load the
        // same order.
        Activity detail = open(shadowOf(orders).getNextStartedActivity());
        assertEquals("待收货", text(detail, R.id.txt_status));
        assertEquals("订单号：SO2024703", text(detail, R.id.txt_order_num));
        assertEquals("物流单号：SF10000703", text(detail, R.id.txt_danhao));
        assertEquals("付款时间：2024-05-03 10:05:00", text(detail, R.id.txt_pay_time));
    }

    @Test
    public void giftEntryFollowsTheSwitchAndOpensTheGiftList() throws Exception {
        View page = myPage("13800000001");
        // The gift switch is stored as "1" under IS_SHOW_CPS once the page has read it.
        waitFor(() -> "1".equals(SPUtils.getStringData(page.getContext(), KeyFlag.IS_SHOW_CPS, "")));
        assertEquals(View.VISIBLE, page.findViewById(R.id.roundl_lws).getVisibility());
        // Both the icon and the text entry must start the gift list.
        Intent gifts = tap(page, R.id.iv_lws);
        assertEquals(GiftListActivity.class.getName(), gifts.getComponent().getClassName());
        assertEquals(GiftListActivity.class.getName(), tap(page, R.id.tv_lws).getComponent().getClassName());
        open(gifts);

        // The same page when the server switches the gift module off.
        reseed(seed -> seed.getAsJsonObject("bizData").addProperty("lywCtr", "0"));
        View hidden = myPage("13800000001");
        // The switch turns off both the surrounding layout and the icon.
        waitFor(() -> hidden.findViewById(R.id.roundl_lws).getVisibility() == View.GONE);
        assertEquals(View.GONE, hidden.findViewById(R.id.iv_lws).getVisibility());
    }
}
