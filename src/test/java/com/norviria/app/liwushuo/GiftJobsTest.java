/*
 * Robolectric tests for the gift module, driven as a user would against the test backend. They
 * cover the gift list, the order list with its tabs and team view, the gift detail, order-number
 * submission, screenshot upload and appeals. The helpers find views in an activity, a dialog or a
 * view, wait for rows to be laid out, and pop started intents and toasts. pickPicture answers an
 * album pick with a generated JPEG. The application's started-activity queue, the toast log, the
 * clipboard and the shadow clock are shared by all steps. clear() and toast() reset the first two
 * so each check sees only what the step under test produced.
 */
package com.norviria.app.liwushuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norviria.app.BackendTestBase;
import com.norviria.app.MainActivity;
import com.norviria.app.R;
import com.norviria.app.liwushuo.gift.GiftDetailActivity;
import com.norviria.app.liwushuo.gift.GiftOrderOtherActivity;
import com.norviria.app.liwushuo.gift.GiftUploadScreenshotActivity;
import com.norviria.app.liwushuo.gift.SubmitOrderIdActivity;
import com.norviria.app.liwushuo.order.FragmentAdapter;
import com.norviria.app.liwushuo.order.MyOrderActivity;
import com.norviria.app.liwushuo.order.OrderListFragment;
import com.norviria.app.liwushuo.question.AppealQuestionActivity;
import com.norviria.app.liwushuo.question.AppealQuestionListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The gift module's jobs, driven as a user does against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h20000dp")
public class GiftJobsTest extends BackendTestBase {

    /** Logs in as 1001, the user with gift orders of every type. */
    static void signIn() {
        login("13800000001");
        // Drops the starts and toasts left by login, so the first next() or toast() belongs to the
        // test.
        clear();
    }

    static <T extends Activity> T open(Class<T> type, String orderId) {
        clear();
        // Screens here load their order from the orderId extra. clear() first makes sure next()
        // later returns only this screen's starts.
        return Robolectric.buildActivity(type, new Intent().putExtra("orderId", orderId)).setup().get();
    }

    /** Waits for the list to hold the rows and to lay them out (the screen is tall enough for all). */
    static RecyclerView rows(Object root, int count) {
        RecyclerView list = view(root, R.id.recyclerView);
        // The wait also requires the last row's holder, so row() can be called on every position
        // up to count - 1 without a null holder.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    /** The view with the id in an activity's or a dialog's window, or under a view. */
    static <T extends View> T view(Object root, int id) {
        // Dispatches on the root's runtime type. Anything that is not an Activity or a Dialog is
        // cast to View, and the generic result is an unchecked cast at the caller's assignment.
        return root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
    }

    static View row(RecyclerView list, int position) {
        // Returns null-dereferencing if the row is not laid out, which is why callers go through
        // rows() first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Object root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** A tap, past the double-tap guard of the screen. */
    static void tap(Object root, int id) {
        // Each tap moves the shadow clock 3 seconds forward. So consecutive taps are 3 seconds
        // apart on the clock, even when the test runs them back to back.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        view(root, id).performClick();
    }

    static void clear() {
        ShadowToast.reset();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    static Intent next() {
        // Waits without consuming, then pops, so the intent is returned exactly once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Resetting after reading makes the next toast() wait for a new toast instead of returning
        // this one again.
        ShadowToast.reset();
        return text;
    }

    static void copy(String text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    static String clip() {
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(Object root, int id, String text) {
        ((EditText) view(root, id)).setText(text);
    }

    /** Answers the album pick that a tap started with a noisy photo, too large to upload uncompressed. */
    static File pickPicture(Activity activity) throws IOException {
        Intent pick = next();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A fixed seed gives the same random pixels on every run. Noise compresses poorly, so the
        // 1600 by 1600 JPEG comes out large.
        int[] pixels = new Random(6).ints(1600 * 1600).toArray();
        File picture = new File(activity.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(pixels, 1600, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the pick's result as the album would, with the file's URI as the data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    @Test
    public void giftListShowsTheGiftsAndTakingOneOpensItsOrder() {
        signIn();
        // The main screen is built only to start the gift list from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clear();
        // clear() just before means next() returns the gift list that startLws started.
        main.startLws();
        GiftListActivity gifts = Robolectric.buildActivity(GiftListActivity.class, next()).setup().get();
        RecyclerView list = rows(gifts, 6);
        View open = row(list, 0);
        assertEquals("保温杯500ml", text(open, R.id.tv_commodityTitle));
        // Three price fields are joined with spaces and checked in one assertion.
        assertEquals("付59.90 返59.90 ￥89", text(open, R.id.tv_transactionPrice) + " " + text(open, R.id.tv_returnThePrice) + " " + text(open, R.id.tv_theirPrice));
        assertEquals("已抢30/剩余20", text(open, R.id.tv_yq) + text(open, R.id.tv_residueNum));
        // 60 is 30 out of 30 + 20, as a percentage.
        assertEquals(60, ((ProgressBar) open.findViewById(R.id.progressbar2)).getProgress());
        assertEquals("3.00元", text(open, R.id.tv_st));
        // The seconds of the countdown depend on the clock, so only the hours and minutes are
        // fixed.
        assertTrue(text(open, R.id.tv_end_time).matches("23:59:\\d\\d结束"));
        assertEquals(View.INVISIBLE, open.findViewById(R.id.blur_frame).getVisibility());
        // Row 2 has not opened yet, so it counts down to its start instead of its end.
        assertTrue(text(row(list, 2), R.id.tv_title).matches("01:59:\\d\\d开抢"));
        assertEquals("活动已结束", text(row(list, 3), R.id.tv_end_time));
        assertEquals("礼品准备中...", text(row(list, 4), R.id.tv_title));
        // Still counting down on the server, though its publish time has passed: it shows open.
        assertEquals(View.INVISIBLE, row(list, 5).findViewById(R.id.blur_frame).getVisibility());
        assertTrue(text(row(list, 5), R.id.tv_end_time).matches("23:59:\\d\\d结束"));

        // Row 1 is sold out, so tapping it shows a toast and starts no screen.
        row(list, 1).performClick();
        assertEquals("礼品已抢完", toast());
        // The clock is moved past the double-tap guard so the tap on row 0 is not swallowed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        row(list, 0).performClick();
        Intent order = next();
        assertEquals(GiftDetailActivity.class.getName(), order.getComponent().getClassName());
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, order).setup().get();
        // The detail screen has loaded once it shows the work-order number of the gift taken.
        waitFor(() -> text(detail, R.id.tv_id).equals("任务工单号:GD105000"));
    }

    @Test
    public void orderListShowsTabsSwitchesToTheTeamDeletesAndReports() {
        signIn();
        // The controller is kept so the activity can be recreated later.
        ActivityController<MyOrderActivity> shown = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity orders = shown.get();
        android.support.design.widget.TabLayout tabs = orders.findViewById(R.id.tablayout);
        assertEquals(7, tabs.getTabCount());
        // The first tab lists all 14 orders. rows() searches from the pager, which finds the list
        // of the page first laid out there.
        RecyclerView list = rows(orders.findViewById(R.id.in_viewpager), 14);
        tabs.getTabAt(5).select();
        android.support.v4.view.ViewPager pager = orders.findViewById(R.id.in_viewpager);
        // The fragment for tab 5 is taken from the pager's adapter so its own list can be waited
        // on.
        RecyclerView shipped = rows(((FragmentAdapter) pager.getAdapter()).getItem(5).getView(), 4);
        assertEquals("已发货 工单号：GD100514", tabs.getTabAt(5).getText() + " " + text(row(shipped, 3), R.id.tv_orderNo));
        row(list, 2).findViewById(R.id.tv_tbid_copy).performClick();
        // The shop-order copy button puts the order number on the clipboard and shows a toast.
        assertEquals("31000000000000503 复制淘宝订单号成功！", clip() + " " + toast());
        row(list, 6).findViewById(R.id.tv_courier_number_copy).performClick();
        // The courier-number copy reports through a dialog, not a toast.
        assertEquals("75000000000507 复制成功", clip() + " " + text(dialog(), R.id.tv_title));
        View expired = row(list, 11);
        assertEquals("工单号：GD100510", text(expired, R.id.tv_orderNo));
        expired.findViewById(R.id.tv_delete).performClick();
        assertEquals("删除订单", text(dialog(), R.id.tv_title));
        // tv_right is the dialog's confirm button. Deleting removes one row, taking the count from
        // 14 to 13.
        dialog().findViewById(R.id.tv_right).performClick();
        assertEquals("删除成功", toast());
        assertEquals(13, list.getAdapter().getItemCount());
        // Recreated by the system, the shown tab still lists its own orders.
        shown.recreate();
        // After recreation, the shown tab is the order-list fragment whose menu is visible, which
        // the ViewPager sets only for its current page.
        Fragment restored = shown.get().getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof OrderListFragment && tab.isMenuVisible()).findFirst().get();
        assertEquals("工单号：GD100514", text(row(rows(restored.getView(), 4), 3), R.id.tv_orderNo));

        // The overdue review (504) and refund (506) were reported when their rows showed: reopened, they moved on.
        MyOrderActivity reopened = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // A fresh screen starts on the first tab, which now has 13 rows after the delete.
        RecyclerView again = rows(reopened.findViewById(R.id.in_viewpager), 13);
        assertEquals("工单号：GD100504 待发货", text(row(again, 3), R.id.tv_orderNo) + " " + text(row(again, 3), R.id.tv_OrderType));
        assertEquals("工单号：GD100506 已完成", text(row(again, 10), R.id.tv_orderNo) + " " + text(row(again, 10), R.id.tv_OrderType));

        // Names the backend methods reached so far, for the base-class check assertSentOverTls.
        assertSentOverTls("deleteOrder", "updateOrderStatus", "updateOrderCommission");

        // The team's 22 orders, one shipped with no refund time: page 2 fails, and a tap on the list's end asks again.
        BackendServer.failNext("&page=2");
        reopened.findViewById(R.id.spinner).performClick();
        // Item 1 of the spinner's dialog switches the list to the team's orders.
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(1);
        RecyclerView team = rows(reopened.findViewById(R.id.in_viewpager), 21);
        // Position 20 is the list's end view. Its first child shows the load state.
        TextView end = (TextView) ((ViewGroup) row(team, 20)).getChildAt(0);
        waitFor(() -> end.getText().toString().equals("加载失败，点击重试"));
        // Tapping the end view retries page 2. The count then reaches 22.
        end.performClick();
        rows(reopened.findViewById(R.id.in_viewpager), 22);
        assertEquals("工单号：GD100521", text(row(team, 0), R.id.tv_orderNo));
    }

    @Test
    public void giftDetailVerifiesTheLinkSubmitsTheOrderNumberAndOpensItsScreens() {
        signIn();
        // Order 501 is loaded by id. The test waits until its work-order number is shown.
        GiftDetailActivity detail = open(GiftDetailActivity.class, "501");
        waitFor(() -> text(detail, R.id.tv_id).equals("任务工单号:GD100501"));
        // Five detail fields are joined with spaces and checked in one assertion.
        assertEquals("店铺名：保温旗舰店 实拍价：59.9元 59.90 1件 55-65元", text(detail, R.id.tv_tbShopName) + " " + text(detail, R.id.tv_dealWithMoney)
                + " " + text(detail, R.id.tv_fanlijia) + " " + text(detail, R.id.tv_everySingleOneOrder) + " " + text(detail, R.id.tv_price_range));
        assertEquals("复制关键词打开淘宝", text(detail, R.id.tv_open_tb));
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        copy("https://item.taobao.com/item.htm?id=6000011&spm=a1");
        // The check button reads the link just put on the clipboard and reports it correct.
        detail.findViewById(R.id.tv_yzll).performClick();
        assertEquals("商品链接正确，请放心下单", toast());
        // The open button copies the search keyword to the clipboard before showing its toast.
        detail.findViewById(R.id.tv_open_tb).performClick();
        assertEquals("保温杯 不锈钢 500ml", clip());
        assertEquals("复制成功,正在打开淘宝", toast());
        tap(detail, R.id.nav_right);
        assertEquals("com.norviria.app.liwushuo.user.UsersInviteActivity", next().getComponent().getClassName());
        detail.findViewById(R.id.rl_kf).performClick();
        assertEquals("com.norviria.app.liwushuo.csa.CustomerServicesActivity", next().getComponent().getClassName());

        copy("3100000000000501");
        // The order-copy button pastes the clipboard into the order-number field.
        detail.findViewById(R.id.tv_order_copy).performClick();
        assertEquals("3100000000000501", text(detail, R.id.et_dindanhao));
        type(detail, R.id.et_zhifujine, "59.9");
        tap(detail, R.id.tv_submit);
        // Submitting opens the order list, shows a toast and finishes the detail screen.
        assertEquals(MyOrderActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("提交成功，等待审核", toast());
        assertTrue(detail.isFinishing());
        GiftOrderOtherActivity submitted = open(GiftOrderOtherActivity.class, "501");
        waitFor(() -> text(submitted, R.id.tv_state).equals("任务状态：待审核"));
        // The amount typed as 59.9 is shown with two decimals.
        assertEquals("订单号：3100000000000501 订单金额：59.90元", text(submitted, R.id.tv_tb_id) + " " + text(submitted, R.id.tv_pay_price));
        assertSentOverTls("selectParticulars", "selectTbLink", "submitOrderSn");
    }

    @Test
    public void submitOrderIdClosesTheOpenOrderListAndReopensIt() {
        signIn();
        // An order list is opened first so the test can see the submission close it.
        MyOrderActivity before = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        GiftDetailActivity detail = open(GiftDetailActivity.class, "501");
        // This button starts the separate submit screen and finishes the detail screen.
        detail.findViewById(R.id.tv_submit_order).performClick();
        Intent later = next();
        assertTrue(detail.isFinishing());
        SubmitOrderIdActivity submit = Robolectric.buildActivity(SubmitOrderIdActivity.class, later).setup().get();
        copy("3100000000000777");
        submit.findViewById(R.id.tv_order_copy).performClick();
        type(submit, R.id.et_zhifujine, "58");
        tap(submit, R.id.tv_submit);
        Intent list = next();
        assertEquals("提交成功，等待审核", toast());
        // Submitting finishes both the earlier order list and the submit screen, then starts a new
        // list.
        assertTrue(before.isFinishing() && submit.isFinishing());
        MyOrderActivity after = Robolectric.buildActivity(MyOrderActivity.class, list).setup().get();
        RecyclerView rows = rows(after.findViewById(R.id.in_viewpager), 14);
        // The new order is the first row and is pending review.
        assertEquals("淘宝订单号：3100000000000777 待审核", text(row(rows, 0), R.id.tv_sendtitle) + " " + text(row(rows, 0), R.id.tv_OrderType));
    }

    @Test
    public void uploadedScreenshotSendsTheOrderToReview() throws IOException {
        signIn();
        GiftUploadScreenshotActivity screen = open(GiftUploadScreenshotActivity.class, "505");
        waitFor(() -> text(screen, R.id.tv_state).equals("任务状态：待发货"));
        // Three fields are joined with spaces and checked in one assertion.
        assertEquals("订单号：31000000000000505 订单金额：59.90元 申诉中", text(screen, R.id.tv_tb_id) + " "
                + text(screen, R.id.tv_pay_price) + " " + text(screen, R.id.tv_appeal));
        screen.findViewById(R.id.iv_upload).performClick();
        // The tap on the upload image started an album pick, which is answered here with the
        // generated photo.
        File picture = pickPicture(screen);
        waitFor(screen::isFinishing);
        assertEquals("上传成功", toast());
        File[] compressed = new File(Environment.getExternalStorageDirectory(), "data/image").listFiles();
        // Exactly one compressed copy is written, and it must be under half the picked file's
        // size.
        assertTrue(compressed.length == 1 && compressed[0].length() < picture.length() / 2);
        GiftOrderOtherActivity reloaded = open(GiftOrderOtherActivity.class, "505");
        // The reloaded order shows its state moved on after the upload.
        waitFor(() -> text(reloaded, R.id.tv_state).equals("任务状态：已发货"));
        assertSentOverTls("selectParticulars", "upload", "updateAuditImg");
    }

    @Test
    public void appealIsOpenedWithAReasonAndPictureThenAnswered() throws IOException {
        signIn();
        GiftOrderOtherActivity order = open(GiftOrderOtherActivity.class, "503");
        waitFor(() -> text(order, R.id.tv_appeal).equals("我要申诉"));
        tap(order, R.id.tv_appeal);
        // tv_left is the dialog button that starts the appeal screen.
        dialog().findViewById(R.id.tv_left).performClick();
        Intent opened = next();
        AppealQuestionActivity appeal = Robolectric.buildActivity(AppealQuestionActivity.class, opened).setup().get();
        RadioGroup reasons = appeal.findViewById(R.id.rg_reason);
        // The reasons load into the group as four choices.
        waitFor(() -> reasons.getChildCount() == 4);
        assertEquals("商品有质量问题", ((TextView) reasons.getChildAt(2)).getText().toString());
        appeal.findViewById(R.id.iv_img).performClick();
        pickPicture(appeal);
        // Waits until the latest dialog is no longer showing before choosing a reason.
        waitFor(() -> !dialog().isShowing());
        reasons.getChildAt(2).performClick();
        type(appeal, R.id.et_content, "收到的是空盒");
        tap(appeal, R.id.tv_submit);
        waitFor(appeal::isFinishing);
        assertEquals("申诉已提交", toast());
        // Passes the appeal screen's result code back to the order screen, as the system would
        // when the appeal closes. The order screen then shows the appeal as ongoing.
        shadowOf(order).receiveResult(opened, shadowOf(appeal).getResultCode(), null);
        waitFor(() -> text(order, R.id.tv_appeal).equals("申诉中"));
        tap(order, R.id.tv_appeal);
        AppealQuestionListActivity messages = Robolectric.buildActivity(AppealQuestionListActivity.class, next()).setup().get();
        // The appeal thread starts with the single message just submitted.
        RecyclerView list = rows(messages, 1);
        assertEquals("申诉原因：商品有质量问题", text(messages, R.id.tv_type));
        assertEquals("收到的是空盒", text(row(list, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_img).getVisibility());
        type(messages, R.id.et_content, "请尽快处理");
        tap(messages, R.id.tv_submit);
        assertEquals("回复成功", toast());
        // The reply is added to the thread, making two messages.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
