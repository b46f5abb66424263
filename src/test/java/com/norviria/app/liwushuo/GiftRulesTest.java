/*
 * Robolectric tests that sign in and drive the gift screens through their real views: the order
 * list's label and destination for each seeded order type, the checks an order-number submission
 * runs before the server's answer, countdown hints in the order and gift lists, where the appeal
 * button leads for each appeal state, and what the Taobao button does per placement. Started
 * screens are read back as intents, most often through started(), which flattens an intent into
 * one comparable string so a single assertion covers both the screen and the order.
 */
package com.norviria.app.liwushuo;

import static com.norviria.app.liwushuo.GiftJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norviria.app.BackendTestBase;
import com.norviria.app.R;
import com.norviria.app.liwushuo.gift.GiftDetailActivity;
import com.norviria.app.liwushuo.gift.GiftOrderOtherActivity;
import com.norviria.app.liwushuo.gift.GiftUploadScreenshotActivity;
import com.norviria.app.liwushuo.gift.SubmitOrderIdActivity;
import com.norviria.app.liwushuo.order.MyOrderActivity;
import com.norviria.app.liwushuo.question.AppealQuestionActivity;
import com.norviria.app.liwushuo.question.AppealQuestionListActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The rules the gift screens rest on: order-type labels and routing, submit checks, countdowns, appeal routing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h20000dp")
public class GiftRulesTest extends BackendTestBase {

    /**
     * Reduces the next started intent to its class's simple name plus its orderId extra, e.g.
     * com.norviria.app.liwushuo.gift.GiftDetailActivity with orderId 501 gives "GiftDetailActivity
     * 501"; a missing extra shows as "null".
     */
    private static String started() {
        Intent intent = next();
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + " " + intent.getStringExtra("orderId");
    }

    @Test
    public void eachOrderTypeHasItsLabelAndOpensItsScreen() {
        signIn();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = rows(orders.findViewById(R.id.in_viewpager), 14);
        // getSimpleName matches the text after the last dot that started() keeps, so these names
        // compare directly against its output.
        String detail = GiftDetailActivity.class.getSimpleName(), other = GiftOrderOtherActivity.class.getSimpleName(),
                upload = GiftUploadScreenshotActivity.class.getSimpleName();
        // Newest first: order, its type in the seed, the label shown, the screen a tap opens.
        String[][] expected = {{"501", "0", "待操作", detail}, {"502", "3", "已失效", other}, {"503", "1", "待审核", other},
                {"504", "1", "待审核", other}, {"505", "2", "待发货", upload}, {"509", "7", "待发货", other},
                {"507", "5", "已发货", upload}, {"508", "6", "已发货", other}, {"513", "10", "已发货", other},
                {"514", "11", "已发货", upload}, {"506", "4", "待发货", upload}, {"510", "3", "已失效", other},
                {"511", "8", "已失效", other}, {"512", "9", "已完成", upload}};
        // Row i must hold expected[i], so the table's order is the list's display order; a row out
        // of place fails on its order number before its label is checked.
        for (int i = 0; i < expected.length; i++) {
            String[] order = expected[i];
            // The message names the seed type so a failure points at the rule for that type; the
            // expected number is "GD100" plus the id, e.g. 501 gives "工单号：GD100501".
            assertEquals("type " + order[1], "工单号：GD100" + order[0] + " " + order[2],
                    text(row(list, i), R.id.tv_orderNo) + " " + text(row(list, i), R.id.tv_OrderType));
            row(list, i).performClick();
            assertEquals("type " + order[1], order[3] + " " + order[0], started());
        }
    }

    @Test
    public void submitRefusesAMissingOrShortNumberOrAMissingAmountThenShowsTheServersRefusal() {
        signIn();
        // Both submit screens share the same checks, so one sequence runs against each, both
        // opened on order 503.
        for (Class<? extends Activity> screen : Arrays.asList(GiftDetailActivity.class, SubmitOrderIdActivity.class)) {
            Activity activity = open(screen, "503");
            // Each tap fixes one more field, proving the checks run in order: empty number, a
            // number of five digits, then a missing amount.
            tap(activity, R.id.tv_submit);
            assertEquals("请输入订单号", toast());
            type(activity, R.id.et_dindanhao, "12345");
            tap(activity, R.id.tv_submit);
            assertEquals("订单号位数大于6位", toast());
            type(activity, R.id.et_dindanhao, "123456");
            tap(activity, R.id.tv_submit);
            assertEquals("请输支付金额", toast());
            // Pasting a prefixed number through the copy button reports the bad format yet keeps
            // only its digits in the field.
            copy("TB-123456");
            activity.findViewById(R.id.tv_order_copy).performClick();
            assertEquals("异常格式，订单号为数字 123456", toast() + " " + text(activity, R.id.et_dindanhao));
            type(activity, R.id.et_zhifujine, "10");
            tap(activity, R.id.tv_submit);
            // With every local check passed, the refusal now comes from the server, and the screen
            // neither closes nor starts another.
            assertEquals("订单号已提交，请勿重复提交", toast());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        }
    }

    @Test
    public void countdownsShowTheTimeLeftThenTheirEndText() {
        signIn();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = rows(orders.findViewById(R.id.in_viewpager), 14);
        // Advancing the main looper by a second lets the countdown timers tick at least once
        // before their text is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Rows follow the table in the first test: row 2 is order 503 (type 1), row 3 is 504 (type
        // 1, no time left), row 4 is 505 (type 2).
        assertTrue(text(row(list, 2), R.id.tv_order_hint).matches("剩余审核时间：1天13:\\d\\d:\\d\\d"));
        assertEquals("审核中，稍后刷新列表", text(row(list, 3), R.id.tv_order_hint));
        assertTrue(text(row(list, 4), R.id.tv_order_hint).matches("剩余返款时间：5天13:\\d\\d:\\d\\d"));
        // Row 10 is order 506 (type 4), whose refund time has passed, so the hint is hidden and
        // the end text appears instead.
        View refundDue = row(list, 10);
        assertEquals(View.GONE, refundDue.findViewById(R.id.tv_order_hint).getVisibility());
        assertEquals("已到返款时间，等待返款", text(refundDue, R.id.tv_timeoutIsShow));
        // Bound again to the pending order, as when it is recycled, the row shows that order's hint.
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(10);
        // Position 0 is order 501; binding it into the holder that hid its hint checks the adapter
        // sets visibility back rather than leaving it GONE.
        list.getAdapter().bindViewHolder(recycled, 0);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.tv_order_hint).getVisibility());

        GiftListActivity gifts = Robolectric.buildActivity(GiftListActivity.class).setup().get();
        RecyclerView giftRows = rows(gifts, 6);
        // Two hours of looper time shift each end time, so only hours and minutes are pinned and
        // the seconds are left free.
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        assertTrue(text(row(giftRows, 0), R.id.tv_end_time).matches("21:59:\\d\\d结束"));
        assertTrue(text(row(giftRows, 1), R.id.tv_end_time).matches("1天21:59:\\d\\d结束"));
        assertEquals("即将开始,请刷新", text(row(giftRows, 2), R.id.tv_title));
    }

    @Test
    public void appealOpensByItsState() {
        signIn();
        GiftDetailActivity open = open(GiftDetailActivity.class, "501");
        // The appeal button's text comes after the detail loads, so the test waits for it before
        // tapping.
        waitFor(() -> text(open, R.id.tv_appeal).equals("我要申诉"));
        tap(open, R.id.tv_appeal);
        // The right button only dismisses: no appeal screen starts.
        dialog().findViewById(R.id.tv_right).performClick();
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        tap(open, R.id.tv_appeal);
        assertEquals("发起申诉", text(dialog(), R.id.tv_left));
        dialog().findViewById(R.id.tv_left).performClick();
        assertEquals(AppealQuestionActivity.class.getSimpleName() + " 501", started());

        // Each row holds order, button text, expected appealId and expected isShow; an ongoing
        // appeal (505) opens its list with isShow false, a closed one (512) with true.
        for (String[] state : new String[][]{{"505", "申诉中", "901", "false"}, {"512", "申诉详情", "902", "true"}}) {
            GiftDetailActivity detail = open(GiftDetailActivity.class, state[0]);
            waitFor(() -> text(detail, R.id.tv_appeal).equals(state[1]));
            tap(detail, R.id.tv_appeal);
            Intent appeal = next();
            assertEquals(AppealQuestionListActivity.class.getName(), appeal.getComponent().getClassName());
            assertEquals(state[2] + " " + state[3], appeal.getStringExtra("appealId") + " " + appeal.getBooleanExtra("isShow", false));
        }
        AppealQuestionListActivity closed = Robolectric.buildActivity(AppealQuestionListActivity.class,
                new Intent().putExtra("appealId", "902").putExtra("isShow", true)).setup().get();
        rows(closed, 2);
        // With isShow true the reply area stays hidden.
        assertEquals(View.GONE, closed.findViewById(R.id.ll_reply).getVisibility());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Row 4 is order 505, the one in appeal, so its list button must carry appeal 901.
        View inAppeal = row(rows(orders.findViewById(R.id.in_viewpager), 14), 4);
        clear();
        inAppeal.findViewById(R.id.tv_ss).performClick();
        assertEquals("901", next().getStringExtra("appealId"));
    }

    @Test
    public void openTaobaoFollowsThePlacement() {
        signIn();
        GiftDetailActivity command = open(GiftDetailActivity.class, "504");
        waitFor(() -> text(command, R.id.tv_open_tb).equals("复制淘口令打开淘宝"));
        command.findViewById(R.id.tv_open_tb).performClick();
        // A command placement copies the command followed by the item title to the clipboard.
        assertEquals("￥AbCd1234￥ 蓝牙耳机", clip());
        GiftDetailActivity link = open(GiftDetailActivity.class, "502");
        waitFor(() -> text(link, R.id.tv_open_tb).equals("打开淘宝立即下单"));
        link.findViewById(R.id.tv_open_tb).performClick();
        // A link placement instead opens the item page with an ACTION_VIEW intent.
        Intent taobao = next();
        assertEquals(Intent.ACTION_VIEW + " https://item.taobao.com/item.htm?id=6000013", taobao.getAction() + " " + taobao.getDataString());
    }
}
