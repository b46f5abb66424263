/*
 * Robolectric tests for the commission and payout screens, each run as a user signed in by phone
 * number against BackendServer: the withdraw screen's balances and withdrawal rules, the three
 * history lists with paging and retry, and the bank card, branch and Alipay forms. Screens are
 * chained as a user would move through them: tap() clicks after advancing the clock, next() takes
 * the intent the current screen started and builds that screen from it, and returnTo() hands the
 * result back once the child screen finishes. List contents are checked as one string from
 * rowsText(), which lays the list out and joins every visible text with "|". Several tests end by
 * naming the endpoints that must have gone over TLS.
 */
package com.norviria.app.liwushuo.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norviria.app.BackendTestBase;
import com.norviria.app.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommissionJobsTest extends BackendTestBase {

    /**
     * Every id passed here must be a TextView or subclass, such as an EditText, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, so no key events or focus changes take place.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps as a user does, a while after any earlier tap (the screens drop quick repeats). */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails the test here.
        assertTrue(view.performClick());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, opened with the intent it was handed. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric removes the intent from the started queue when it is read, so each call sees
        // the next start; with none left this fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen gets the exact intent, so extras the caller set reach it as in the app.
        return open(screen, intent);
    }

    private static View dialogView(int id) {
        // Looks only in the most recent dialog; an id that dialog lacks gives null.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String dialogText(int id) {
        return ((TextView) dialogView(id)).getText().toString();
    }

    /** Hands the activity the result of the screen it started, as the framework does when that screen closes. */
    private static void returnTo(Activity activity, Activity closed) {
        assertTrue(closed.isFinishing());
        // Takes the for-result start made by the activity and answers it with result code 0
        // (RESULT_CANCELED) and no data, so the tests cover screens that react to the return
        // itself rather than to a returned value.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
    }

    private static WithdrawActivity withdrawScreen(String phone) {
        login(phone);
        return withdrawScreen();
    }

    private static WithdrawActivity withdrawScreen() {
        WithdrawActivity screen = open(WithdrawActivity.class, null);
        // The principal balance ends in 元 only after the server's figures are shown, which gates
        // every use of the screen.
        waitFor(() -> text(screen, R.id.tv_principalBalance).endsWith("元"));
        return screen;
    }

    /** The new-account form as the withdraw screen opens it, its bank list loaded. */
    private static BindBankCardActivity newAccountForm(WithdrawActivity screen) {
        tap(screen.findViewById(R.id.rv_wechat_con2));
        BindBankCardActivity form = next(screen, BindBankCardActivity.class);
        // The bank list loads from the server; picking a bank before it arrives would show an
        // empty dialog.
        waitFor(() -> !form.arrayList.isEmpty());
        return form;
    }

    private static void pickBank(BindBankCardActivity form, int row) {
        tap(form.findViewById(R.id.ed_bankDeposit));
        ListView banks = (ListView) dialogView(com.vallelor.bottomdialog.R.id.listview);
        // Builds row number row from the dialog's adapter and checks it is 招商银行, so the tests
        // always pick the same bank.
        View shown = banks.getAdapter().getView(row, null, banks);
        assertEquals("招商银行", ((TextView) shown.findViewById(com.vallelor.bottomdialog.R.id.tv_item)).getText().toString());
        // Fires the list's item listener as a tap on that row would.
        banks.performItemClick(shown, row, row);
    }

    private static void pickFromList(int row) {
        // Clicks a row of the latest AlertDialog list; callers call it once per level they pick
        // through.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(row);
    }

    private static void pullToRefresh(Activity activity, int id) {
        SwipeRefreshLayout swipe = activity.findViewById(id);
        // The spinner is set on first, as the pull gesture leaves it.
        swipe.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // directly stands in for a pull the test cannot make.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** Every text the list's laid-out rows show, header and empty view included. */
    private static String rowsText(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An exact 1080 by 8000 px size lets the list lay out all rows; reaching the last row this
        // way also triggers load-more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return shownText(list);
    }

    /**
     * Depth-first, in child order: a view not VISIBLE contributes nothing, including its children,
     * and each visible TextView (EditText and buttons too) adds its text plus "|", e.g. a row
     * showing 本金提现 and -￥49.00 gives "本金提现|-￥49.00|".
     */
    private static String shownText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void withdrawScreenShowsBalancesAndWithdrawsPrincipal() {
        WithdrawActivity screen = withdrawScreen("13800000001");
        assertEquals("56.00元", text(screen, R.id.tv_commissionBalance));
        // Today's figures: the gift orders taken today (server's day) and the commission credited today.
        waitFor(() -> text(screen, R.id.tv_commissionBalance1).equals("12.00"));
        // Today's principal figure depends on the server's date, so only a non-zero amount with
        // two decimals is required.
        assertTrue(text(screen, R.id.tv_principalBalance1).matches("[1-9]\\d*\\.\\d\\d"));
        assertEquals("银行：中国工商银行", text(screen, R.id.tv_khh));

        tap(screen.findViewById(R.id.tv_tixian));
        // The principal is 120.5, at most 500, so the dialog names a 1 元 fee and both payout
        // accounts.
        assertEquals("当前余额¥120.5元，小于等于500元，平台将收取1元手续费，是否提现到持卡人姓名【张小花】的【中国工商银行】银行卡或【张小花】的【zhangxh@example.com】支付宝中？",
                dialogText(R.id.title));
        tap(dialogView(R.id.btn_exit));
        // Withdrawing principal empties it and leaves commission alone.
        waitFor(() -> text(screen, R.id.tv_principalBalance).equals("0.00元"));
        assertEquals("56.00元", text(screen, R.id.tv_commissionBalance));

        tap(screen.findViewById(R.id.rv_tx));
        CommissionRecordActivity records = next(screen, CommissionRecordActivity.class);
        // The record shows 120.5 minus the 1 元 fee: -￥119.50.
        waitFor(() -> rowsText(records).contains("-￥119.50"));
        assertSentOverTls("addAppUser", "AppWithdrawDetails", "incomeStat", "AppWithdrawPost", "selectWithdrawDeposit");
    }

    @Test
    public void withdrawScreenRefreshesAndOpensItsLists() {
        WithdrawActivity screen = withdrawScreen("13800000001");
        // A second screen for the same user spends the commission so the first holds a stale
        // balance.
        WithdrawActivity other = open(WithdrawActivity.class, null);
        waitFor(() -> text(other, R.id.tv_commissionBalance).equals("56.00元"));
        tap(other.findViewById(R.id.tv_tixian2));
        tap(dialogView(R.id.btn_exit));
        waitFor(() -> text(other, R.id.tv_commissionBalance).equals("0.00元"));
        // The first screen still offers the old balance: the server refuses it with its own message.
        assertEquals("56.00元", text(screen, R.id.tv_commissionBalance));
        tap(screen.findViewById(R.id.tv_tixian2));
        tap(dialogView(R.id.btn_exit));
        waitFor(() -> "可提现余额不足".equals(toast()));
        // A refresh reloads the balance from the server.
        pullToRefresh(screen, R.id.swipe_refresh);
        waitFor(() -> text(screen, R.id.tv_commissionBalance).equals("0.00元"));

        tap(screen.findViewById(R.id.rv_group_con));
        next(screen, GroupCommissionActivity.class);
        tap(screen.findViewById(R.id.rv_group_con2));
        next(screen, PrincipalCommissionActivity.class);
        tap(screen.findViewById(R.id.rv_wechat_con2));
        BindBankCardActivity account = next(screen, BindBankCardActivity.class);
        // The form opened from an existing account starts filled with its card number.
        assertEquals("6222020000001001", text(account, R.id.ed_bankCard));

        WithdrawActivity unbound = withdrawScreen("13800000002");
        // A user without a bank account gets no bank section at all.
        assertEquals(View.GONE, unbound.findViewById(R.id.ll_bank).getVisibility());
    }

    @Test
    public void withdrawalRules() {
        // Over 1500 the principal dialog promises a reward; commission has no fee text.
        WithdrawActivity screen = withdrawScreen("13800000003");
        tap(screen.findViewById(R.id.tv_tixian));
        // At 1600 the principal is over 1500, so the dialog offers a reward instead of a fee.
        assertTrue(dialogText(R.id.title).startsWith("当前余额¥1600.0元,已达到1500元，提现成功后将获取1元奖励，是否提现到持卡人姓名【王五】"));
        tap(dialogView(R.id.btn_cancel));
        tap(screen.findViewById(R.id.tv_tixian2));
        assertTrue(dialogText(R.id.title).startsWith("当前余额¥20.0元，是否提现到持卡人姓名【王五】的【中国银行】银行卡"));
        tap(dialogView(R.id.btn_exit));
        waitFor(() -> text(screen, R.id.tv_commissionBalance).equals("0.00元"));

        // A zero principal and a commission under 10 are refused on the spot.
        WithdrawActivity small = withdrawScreen("13800000004");
        // Captured before the taps, so the later check shows neither refusal opened a dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(small.findViewById(R.id.tv_tixian));
        assertEquals("可提现金额不能为0", toast());
        tap(small.findViewById(R.id.tv_tixian2));
        assertEquals("当前余额不足10元", toast());
        assertEquals(shown, ShadowDialog.getLatestDialog());

        // Without a payout account the dialog sends the user to the account form, handing over what is known.
        WithdrawActivity unbound = withdrawScreen("13800000002");
        tap(unbound.findViewById(R.id.tv_tixian2));
        assertEquals("请完善收款账号信息。", dialogText(R.id.tv_content));
        assertEquals("确定", dialogText(R.id.tv_right));
        tap(dialogView(R.id.tv_right));
        Intent form = shadowOf(unbound).getNextStartedActivity();
        assertEquals(BindBankCardActivity.class.getName(), form.getComponent().getClassName());
        // Extra p13 is present while p1 is empty: the form gets what is known of the user and
        // blanks for the rest.
        assertTrue(form.hasExtra("p13") && form.getStringExtra("p1").isEmpty());

        // The server answers 80002 when the account is gone by the time of the withdrawal (here: the session is now 1002's).
        WithdrawActivity stale = withdrawScreen("13800000001");
        // The server now sees user 1002 while the screen still holds 1001's account, so the
        // withdrawal is refused with 80002.
        login("13800000002");
        tap(stale.findViewById(R.id.tv_tixian));
        tap(dialogView(R.id.btn_exit));
        // The refusal dialog arrives asynchronously; waiting for its content view avoids reading
        // the earlier confirm dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("请完善收款账号信息。", dialogText(R.id.tv_content));
    }

    @Test
    public void commissionListsShowTheirRows() {
        login("13800000001");
        CommissionRecordActivity records = open(CommissionRecordActivity.class, null);
        waitFor(() -> rowsText(records).contains("工单号：TX100801"));
        String shown = rowsText(records);
        assertTrue(shown, shown.startsWith("提现记录|"));
        // Only an approved bank payout shows its payout method, recipient and card.
        assertTrue(shown, shown.contains("本金提现|-￥49.00|工单号：TX100801|已发放|打款方式：银行卡|收款人：张小花|收款银行卡：6222020000001001|"));
        assertTrue(shown, shown.contains("佣金提现|-￥30.00|工单号：TX100802|待审核|2"));
        assertTrue(shown, shown.contains("本金提现|-￥20.00|工单号：TX100803|审核失败|2"));
        // A failed review ends its row, and the list, with the rejection reason.
        assertTrue(shown, shown.endsWith("驳回原因：银行卡信息有误|"));
        WithdrawActivity screen = withdrawScreen();
        tap(screen.findViewById(R.id.tv_tixian2));
        tap(dialogView(R.id.btn_exit));
        waitFor(() -> text(screen, R.id.tv_commissionBalance).equals("0.00元"));
        pullToRefresh(records, R.id.swiperefresh);
        // After withdrawing the 56 commission, the refreshed list puts that newest record first.
        waitFor(() -> rowsText(records).startsWith("提现记录|佣金提现|-￥56.00|"));
        // split leaves one piece more than the marker count, e.g. "a工单号b工单号c" gives 3 pieces for 2
        // rows; here the 3 seeded rows plus the new one give 4.
        assertEquals(4, rowsText(records).split("工单号").length - 1);

        GroupCommissionActivity team = open(GroupCommissionActivity.class, null);
        waitFor(() -> rowsText(team).contains("上级佣金"));
        shown = rowsText(team);
        assertTrue(shown, shown.contains("上上级佣金"));
        assertTrue(shown, shown.contains("合伙人佣金"));
        assertTrue(shown, shown.contains("晒图佣金"));
        assertTrue(shown, shown.contains("+￥12.00"));
        assertTrue(shown, shown.contains("佣金提现"));
        assertTrue(shown, shown.contains("-￥30.00"));

        PrincipalCommissionActivity principal = open(PrincipalCommissionActivity.class, null);
        waitFor(() -> rowsText(principal).contains("订单返款"));
        shown = rowsText(principal);
        assertTrue(shown, shown.contains("+￥59.90"));
        assertTrue(shown, shown.contains("本金提现"));
        assertTrue(shown, shown.contains("提现服务费"));
        assertTrue(shown, shown.contains("本金赔付转入"));
        assertTrue(shown, shown.contains("本金赔付转出"));

        login("13800000002");
        PrincipalCommissionActivity empty = open(PrincipalCommissionActivity.class, null);
        waitFor(() -> rowsText(empty).contains("暂无数据"));

        // 21 rows: laying the list out reaches its end and loads page 2; a refresh after the end pages again.
        login("13800000004");
        GroupCommissionActivity paged = open(GroupCommissionActivity.class, null);
        // Counting "+￥" counts rows, since each income row shows one; the plus is escaped because
        // split takes a regex.
        waitFor(() -> rowsText(paged).split("\\+￥").length - 1 == 21);
        pullToRefresh(paged, R.id.swiperefresh);
        waitFor(() -> !((SwipeRefreshLayout) paged.findViewById(R.id.swiperefresh)).isRefreshing());
        // A refresh drops back to the first page of 20 rows, and the later layout loads row 21
        // again.
        assertEquals(20, rowsText(paged).split("\\+￥").length - 1);
        waitFor(() -> rowsText(paged).split("\\+￥").length - 1 == 21);
        assertSentOverTls("selectWithdrawDeposit", "TeamCommission");

        // 21 rows in each list: a page the server fails leaves a retry at the list's end, and a tap loads it.
        for (Class<? extends Activity> lists : Arrays.asList(CommissionRecordActivity.class, GroupCommissionActivity.class,
                PrincipalCommissionActivity.class)) {
            Activity list = open(lists, null);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            waitFor(() -> rows.getAdapter().getItemCount() > 20);
            // The records list pages through selectWithdrawDeposit; the team and principal lists
            // both page through TeamCommission, so that endpoint's next call is made to fail.
            BackendServer.failNext(lists == CommissionRecordActivity.class ? "selectWithdrawDeposit" : "TeamCommission");
            waitFor(() -> rowsText(list).endsWith("加载失败，点击重试|"));
            // The load-more row is the last child; its first child is the retry text that takes
            // the tap.
            tap(((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0));
            // Success needs both the retry text gone and exactly 21 rows, so a retry that added
            // duplicates would fail.
            waitFor(() -> !rowsText(list).contains("加载") && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 21);
        }
    }

    @Test
    public void newPayoutAccountIsBound() {
        WithdrawActivity screen = withdrawScreen("13800000002");
        BindBankCardActivity form = newAccountForm(screen);
        // The city edit link is hidden on a new form.
        assertEquals(View.GONE, form.findViewById(R.id.tv_edit_city).getVisibility());
        pickBank(form, 5);
        assertEquals("招商银行", text(form, R.id.ed_bankDeposit));

        tap(form.findViewById(R.id.tv_picker));
        BindBranchCityActivity city = next(form, BindBranchCityActivity.class);
        tap(city.findViewById(R.id.tv_id));
        // Two picks, one per list the city picker shows in turn, give the province and city.
        pickFromList(2);
        pickFromList(0);
        assertEquals("浙江省-杭州市", text(city, R.id.tv_id));
        tap(city.findViewById(R.id.tv_submit));
        waitFor(city::isFinishing);
        // The city screen only finishes after a valid pick; the form then shows the city it
        // returned.
        returnTo(form, city);
        assertEquals("浙江省-杭州市", text(form, R.id.tv_picker));

        tap(form.findViewById(R.id.tv_bankName));
        BindBranchNameActivity branch = next(form, BindBranchNameActivity.class);
        type(branch, R.id.ed_idNumber, "杭州西湖支行");
        tap(branch.findViewById(R.id.tv_submit));
        waitFor(branch::isFinishing);
        returnTo(form, branch);
        assertEquals("杭州西湖支行", text(form, R.id.tv_bankName));

        type(form, R.id.ed_name, "李四");
        type(form, R.id.ed_idNumber, "330101199001011234");
        type(form, R.id.ed_bankCard, "6225000000001002");
        type(form, R.id.ed_phone, "13800000002");
        type(form, R.id.ed_zfb_name, "李四");
        type(form, R.id.ed_account, "lisi@example.com");
        tap(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        // The form closes on a successful save and announces it with a toast.
        assertEquals("保存成功", toast());

        // The withdraw screen reloads the account it shows, and hands the saved one to the form.
        returnTo(screen, form);
        waitFor(() -> screen.findViewById(R.id.ll_bank).getVisibility() == View.VISIBLE);
        assertEquals("银行卡号：6225000000001002", text(screen, R.id.tv_bankCard));
        tap(screen.findViewById(R.id.rv_wechat_con2));
        BindBankCardActivity saved = next(screen, BindBankCardActivity.class);
        // Every field saved, including bank, city, branch and Alipay, comes back when the form is
        // opened again.
        assertEquals("招商银行", text(saved, R.id.ed_bankDeposit));
        assertEquals("浙江省-杭州市", text(saved, R.id.tv_picker));
        assertEquals("杭州西湖支行", text(saved, R.id.tv_bankName));
        assertEquals("lisi@example.com", text(saved, R.id.ed_account));
        assertSentOverTls("bindBank");
    }

    @Test
    public void payoutFormChecks() {
        BindBankCardActivity form = newAccountForm(withdrawScreen("13800000002"));
        View submit = form.findViewById(R.id.tv_submit);
        // Each step gives the toast the next submit must show and the field that fixes it; a null
        // field means picking the bank. Submit reports only the first problem, so the order is the
        // form's check order, e.g. a 10-digit id is refused for length and a 7-digit phone gives
        // the same message as an empty one.
        String[][] steps = {{"请输入持卡人姓名", "ed_name", "李四"}, {"请输入身份证号", "ed_idNumber", "3301011990"},
                {"请输入18位身份证号", "ed_idNumber", "330101199001011234"}, {"请选择银行", null, null},
                {"请输入银行卡号", "ed_bankCard", "6225000000001002"}, {"请输入11位手机号", "ed_phone", "1380000"},
                {"请输入11位手机号", "ed_phone", "13800000002"}, {"请输入真实姓名", "ed_zfb_name", "李四"},
                {"请输入支付宝账号", "ed_account", "lisi@example.com"}};
        for (String[] step : steps) {
            tap(submit);
            assertEquals(step[0], toast());
            if (step[1] == null) {
                pickBank(form, 5);
            } else {
                // Resolves the field by its resource name so the table can hold names rather than
                // ids.
                type(form, form.getResources().getIdentifier(step[1], "id", form.getPackageName()), step[2]);
            }
        }

        tap(form.findViewById(R.id.tv_picker));
        BindBranchCityActivity city = next(form, BindBranchCityActivity.class);
        tap(city.findViewById(R.id.tv_submit));
        assertEquals("请选择分行城市", toast());
        tap(form.findViewById(R.id.tv_bankName));
        BindBranchNameActivity branch = next(form, BindBranchNameActivity.class);
        tap(branch.findViewById(R.id.tv_submit));
        assertEquals("请输入分行名称", toast());
        // Both sub-screens refuse an empty submit and stay open.
        assertFalse(city.isFinishing() || branch.isFinishing());
    }

    @Test
    public void existingAccountUnlocksOnlyTheEmptyAlipayFields() {
        WithdrawActivity screen = withdrawScreen("13800000005");
        tap(screen.findViewById(R.id.tv_tixian));
        tap(dialogView(R.id.tv_right));
        // This user has a bank account but no Alipay, so the withdrawal dialog's right button
        // opens the form.
        BindBankCardActivity form = next(screen, BindBankCardActivity.class);
        assertEquals("孙七", text(form, R.id.ed_name));
        assertEquals("杭州西湖支行", text(form, R.id.tv_bankName));
        // A complete bank account opens read-only: no submit, a 修改 button, and the bank field
        // opens no picker.
        assertEquals(View.GONE, form.findViewById(R.id.tv_submit).getVisibility());
        TextView edit = form.findViewById(R.id.nav_right);
        assertEquals("修改", edit.getText().toString());
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(form.findViewById(R.id.ed_bankDeposit));
        assertEquals(shown, ShadowDialog.getLatestDialog());

        tap(edit);
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_submit).getVisibility());
        // After 修改 only the empty Alipay fields become editable; bank fields stay locked.
        assertTrue(form.findViewById(R.id.ed_account).isFocusableInTouchMode());
        assertTrue(form.findViewById(R.id.ed_zfb_name).isFocusableInTouchMode());
        assertFalse(form.findViewById(R.id.ed_name).isFocusableInTouchMode());
        assertFalse(form.findViewById(R.id.ed_bankCard).isFocusableInTouchMode());
        type(form, R.id.ed_zfb_name, "孙七");
        type(form, R.id.ed_account, "sunqi@example.com");
        tap(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);

        // Back on the withdraw screen the account is complete: the first withdrawal's dialog shows.
        returnTo(screen, form);
        // Taps are repeated until the confirm dialog appears, since the reloaded account must be
        // complete first; each tap advances the clock, so none is dropped.
        waitFor(() -> {
            tap(screen.findViewById(R.id.tv_tixian));
            return dialogView(R.id.title) != null;
        });
        assertEquals("当前余额¥30.0元，是否提现到持卡人姓名【孙七】的【招商银行】银行卡或【孙七】的【sunqi@example.com】支付宝中？",
                dialogText(R.id.title));
    }

    @Test
    public void alipayIsBoundWithTheCodeSentToThePhone() {
        login("13800000002");
        BindZfbActivity alipay = open(BindZfbActivity.class, null);
        assertEquals("13800000002", text(alipay, R.id.tv_id));
        View submit = alipay.findViewById(R.id.tv_submit);
        tap(submit);
        assertEquals("请输入短信验证码", toast());
        tap(alipay.findViewById(R.id.tv_getCode));
        waitFor(() -> "发送成功！".equals(toast()));
        String code = BackendServer.lastSmsCode("13800000002");
        waitFor(() -> text(alipay, R.id.tv_getCode).equals("倒计时59秒"));

        // Chooses a code that surely differs from the real one, so the server must answer 验证码错误.
        type(alipay, R.id.ed_code, code.equals("0000") ? "1111" : "0000");
        tap(submit);
        // Local checks run in order: code, then name, then account, and only then is the code sent
        // to the server.
        assertEquals("请输入真实姓名", toast());
        type(alipay, R.id.ed_name, "李四");
        tap(submit);
        assertEquals("请输入支付宝账号", toast());
        type(alipay, R.id.ed_account, "lisi@example.com");
        tap(submit);
        waitFor(() -> "验证码错误".equals(toast()));

        type(alipay, R.id.ed_code, code);
        tap(submit);
        waitFor(alipay::isFinishing);
        assertEquals("绑定支付宝成功！", toast());
        // Alipay alone is not a payout account: the bank card is still asked for.
        WithdrawActivity screen = withdrawScreen();
        tap(screen.findViewById(R.id.tv_tixian));
        tap(dialogView(R.id.tv_right));
        Intent form = shadowOf(screen).getNextStartedActivity();
        // Extra p13 carries the bound Alipay account into the bank card form.
        assertEquals("lisi@example.com", form.getStringExtra("p13"));
        assertSentOverTls("bankList", "bindAlipayCode", "bindAlipay");
    }
}
