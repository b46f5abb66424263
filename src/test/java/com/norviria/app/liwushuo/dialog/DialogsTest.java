/*
 * Shows the app's dialogs under Robolectric and checks both what they display and which click
 * listeners they call. The first test opens three message dialogs on one activity. It reads each
 * label back by view id and clicks each button, and every listener appends to one shared list, so
 * the final assertion checks both which callbacks fired and their order. The second test checks
 * that two base screens open a LoadingDialog as the latest shown dialog and close it again. The
 * third test hosts the gift picker DialogFragment and checks four things: the preselection from
 * GIFT_ID, a refused confirm, a tapped row and the values passed to the callback.
 */
package com.norviria.app.liwushuo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norviria.app.R;
import com.norviria.app.activity.QdActivity;
import com.norviria.app.liwushuo.csa.CustomerServicesActivity;
import com.norviria.app.liwushuo.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Fails with a NullPointerException if the dialog has no view with that id, and with a
     * ClassCastException if the view is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The listener only appends the name, so the shared list records which callbacks ran and in
     * what order.
     */
    private static View.OnClickListener tap(List<String> taps, String name) {
        return v -> taps.add(name);
    }

    @Test
    public void dialogsShowTheirTextsAndCallTheirListeners() {
        QdActivity activity = Robolectric.buildActivity(QdActivity.class).setup().get();
        List<String> taps = new ArrayList<>();

        // The setter names do not match the views they fill. As the assertions below show, setTv
        // fills R.id.title, setTitle fills R.id.tv_order_hint and setTime fills the R.id.tv_submit
        // button.
        MsgDialog msg = new MsgDialog(activity);
        msg.setTv("提示");
        msg.setTitle("订单号已提交");
        msg.setTime("知道了");
        msg.setOnExitListener(tap(taps, "msg"));
        msg.setOnCancelListener(tap(taps, "msg cancel"));
        msg.show();
        assertEquals("提示", text(msg, R.id.title));
        assertEquals("订单号已提交", text(msg, R.id.tv_order_hint));
        assertEquals("知道了", text(msg, R.id.tv_submit));
        // performClick calls the listener synchronously, which is why the taps list can be checked
        // at the end without idling the looper.
        msg.findViewById(R.id.tv_submit).performClick();
        msg.findViewById(R.id.btn_cancel).performClick();

        AuthMsgDialog auth = new AuthMsgDialog(activity);
        auth.setTv("请先授权");
        auth.setTime("去授权");
        auth.setOnExitListener(tap(taps, "auth submit"));
        auth.setOnCloseListener(tap(taps, "auth close"));
        auth.show();
        assertEquals("请先授权", text(auth, R.id.title));
        assertEquals("去授权", text(auth, R.id.tv_submit));
        auth.findViewById(R.id.tv_submit).performClick();
        auth.findViewById(R.id.iv_close).performClick();

        WithdrawDialog withdraw = new WithdrawDialog(activity);
        withdraw.tvTitle.setText("提现");
        withdraw.setTv("确认提现 10 元？");
        withdraw.setCancelTv("再想想");
        withdraw.setExitTv("提现");
        withdraw.setOnCancelListener(tap(taps, "withdraw cancel"));
        withdraw.setOnExitListener(tap(taps, "withdraw exit"));
        withdraw.show();
        assertEquals("确认提现 10 元？", text(withdraw, R.id.title));
        assertEquals("再想想", text(withdraw, R.id.btn_cancel));
        assertEquals("提现", text(withdraw, R.id.btn_exit));
        withdraw.findViewById(R.id.btn_cancel).performClick();
        withdraw.findViewById(R.id.btn_exit).performClick();

        // Six clicks in this order give exactly six entries, so a listener that fired twice, fired
        // for the wrong button or never fired changes this string.
        assertEquals("[msg, msg cancel, auth submit, auth close, withdraw cancel, withdraw exit]", taps.toString());
    }

    @Test
    public void baseScreensShowAndCloseTheLoadingDialog() {
        QdActivity screen = Robolectric.buildActivity(QdActivity.class).setup().get();
        screen.showLoadingDialog();
        // getLatestDialog returns the most recently shown dialog, so it has to be read right after
        // showLoadingDialog, before anything else shows a dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        screen.closeLoadingDialog();
        assertFalse(loading.isShowing());

        // A second screen class uses differently named methods for the same loading dialog; the
        // test expects the same show and dismiss behaviour from them.
        CustomerServicesActivity lws = Robolectric.buildActivity(CustomerServicesActivity.class).setup().get();
        lws.showProgressMum();
        loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        lws.hideProgressMum();
        assertFalse(loading.isShowing());
    }

    @Test
    public void selectTaskDialogPreselectsAndCallsBackTheTappedGift() {
        // A bare FragmentActivity is enough as host, because the dialog is shown through its
        // support FragmentManager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gson parses this lenient JSON with unquoted keys and single quotes. Only giftId and
        // giftName are set, so every isCheck starts false unless the dialog sets it.
        List<TaskListModel.DataBean> gifts = new Gson().fromJson(
                "[{giftId:'11',giftName:'保温杯'},{giftId:'12',giftName:'雨伞'},{giftId:'13',giftName:'台灯'}]",
                new TypeToken<List<TaskListModel.DataBean>>() {}.getType());
        List<String> calls = new ArrayList<>();
        SelectTaskDialog dialog = new SelectTaskDialog();
        // GIFT_ID is set before show, so that when the view is built the entry with giftId 12
        // (position 1, the umbrella) can be preselected.
        dialog.GIFT_ID = "12";
        dialog.setData(gifts);
        dialog.setCallBack(calls::add);
        dialog.show(host.getSupportFragmentManager(), "select");
        // show() commits the fragment transaction asynchronously; idling the main looper runs it,
        // so getView() no longer returns null.
        ShadowLooper.idleMainLooper();
        View view = dialog.getView();
        assertEquals("雨伞", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        // The check is read from the model object passed to setData, so the dialog marks the list
        // entries themselves.
        assertTrue(gifts.get(1).isCheck());

        // Preselection alone chooses nothing.
        view.findViewById(R.id.iv_share).performClick();
        // The refusal appears only as a toast, and the final calls list shows that no callback ran
        // for this tap.
        assertEquals("请先选择礼物", ShadowToast.getTextOfLatestToast());

        // RecyclerView creates view holders only after measure and layout. The fixed 1000x300 box
        // must fit row 2, or findViewHolderForAdapterPosition returns null.
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("台灯", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        // Choosing row 2 clears the preselected row 1, so at most one gift is checked.
        assertFalse(gifts.get(1).isCheck());
        assertTrue(gifts.get(2).isCheck());
        view.findViewById(R.id.iv_share).performClick();
        view.findViewById(R.id.iv_close).performClick();
        // The confirm tap passes "13" to the callback and the close tap passes an empty string,
        // which also leaves giftId empty.
        assertEquals("[13, ]", calls.toString());
        assertEquals("", dialog.giftId);
    }
}
