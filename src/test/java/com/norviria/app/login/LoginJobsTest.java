/*
 * Runs the login screens end to end under Robolectric, with network answers coming from
 * BackendServer. The tests cover several flows: first-launch agreement, permission requests, SMS
 * login and its local and server-side refusals, WeChat auth replayed through the SDK's message
 * channel, a QQ answer, one-click login by line number, and navigation to the other screens. Most
 * tests start from gate(), which marks the agreement as accepted before building WelActivity.
 * opened() consumes the next started intent and builds that screen from it, so extras reach it.
 * waitFor covers answers that arrive after the looper is idle. Success is judged by the session
 * values saved in SPUtils and DataCenterManager and by both login screens finishing.
 */
package com.norviria.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.norviria.app.BackendTestBase;
import com.norviria.app.R;
import com.norviria.app.activity.AgreementActivity;
import com.norviria.app.activity.NewsActivity;
import com.norviria.app.common.SPUtils;
import com.norviria.app.liwushuo.utils.AppUtils;
import com.norviria.app.liwushuo.utils.DataCenterManager;
import com.norviria.app.liwushuo.utils.KeyFlag;
import com.norviria.app.wxapi.WXEntryActivity;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends BackendTestBase {
    /**
     * The shadowed application holds the permissions, package manager, services and preferences
     * that the tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The user allowed the permissions the gate asks for (without storage, its first onResume asks and stops before wx_code). */
    @Before
    public void allowPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** The login gate after the agreement was accepted on an earlier launch. */
    private ActivityController<WelActivity> gate() {
        // The flag must be saved before setup(). The first test shows that without it, WelActivity
        // opens AgreementActivity straight away.
        SPUtils.saveBoolean(app, "AgreementActivity", true);
        return Robolectric.buildActivity(WelActivity.class).setup();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs posted work such as toasts and started screens; answers from the network can
        // still arrive later and need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // started screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String stored(String key) {
        return DataCenterManager.Instance().get(app, key);
    }

    @Test
    public void firstLaunchAsksForTheAgreementOnceAndLinksOpenTheTerms() {
        // No agreement flag is saved here, so setup should start AgreementActivity, and the Mob
        // policy is not yet granted.
        WelActivity first = Robolectric.buildActivity(WelActivity.class).setup().get();
        assertFalse(MobSDK.isPolicyGranted());
        tap(opened(first, AgreementActivity.class), R.id.tv_agree);
        WelActivity next = Robolectric.buildActivity(WelActivity.class).setup().get();
        // After the agreement is accepted, a second launch should start no screen on its own.
        assertNull(shadowOf(next).getNextStartedActivity());
        tap(next, R.id.txt_agreement);
        // Both links open NewsActivity; only its title tells the user agreement from the privacy
        // terms.
        assertEquals("用户协议", text(opened(next, NewsActivity.class), R.id.tv_title));
        tap(next, R.id.txt_agreement2);
        assertEquals("隐私条款", text(opened(next, NewsActivity.class), R.id.tv_title));
    }

    @Test
    public void deniedPermissionsAreAskedForOnceAScreen() {
        // Overrides the grant from allowPermissions for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        ActivityController<?>[] screens = {gate(), Robolectric.buildActivity(LoginActivity.class).setup()};
        for (ActivityController<?> screen : screens) {
            Object asked = shadowOf(screen.get()).getLastRequestedPermission();
            assertNotNull(asked);
            screen.pause().resume(); // the user denied them
            // assertSame shows the resume made no new request, because a new request would be a
            // different object.
            assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
        }
    }

    @Test
    public void phoneLoginSavesTheSessionAndClosesBothScreens() {
        WelActivity wel = gate().get();
        // The ids do not match the flows they start: tv_login_wx opens phone login, while
        // tv_login_phone and btn_one1 start WeChat in the tests below.
        tap(wel, R.id.tv_login_wx);
        LoginActivity login = opened(wel, LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        tap(login, R.id.btn_code);
        // The code is sent asynchronously; the backend records the last code sent to each number,
        // and the test types that code below.
        waitFor(() -> BackendServer.lastSmsCode("13800000001") != null);
        assertEquals("已发送短信", ShadowToast.getTextOfLatestToast());
        // Once the code is sent, the button text changes to a countdown.
        assertTrue(text(login, R.id.btn_code).startsWith("倒计时"));
        type(login, R.id.et_two, BackendServer.lastSmsCode("13800000001"));
        tap(login, R.id.tv_login);
        // A successful login should finish the login screen and also the gate that opened it.
        waitFor(login::isFinishing);
        assertTrue(wel.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // These values are what the backend answers for this number; they should be stored in both
        // SPUtils and DataCenterManager.
        assertEquals("1001", SPUtils.getStringData(app, "uid", ""));
        assertFalse(SPUtils.getStringData(app, "token", "").isEmpty());
        assertEquals("13800000001", stored(KeyFlag.USER_PHONE_KEY));
        assertEquals("0", stored(KeyFlag.USER_FATHER_Id_KEY));
        assertEquals("示例优品", stored(KeyFlag.stationName));
        assertEquals("NV1001", stored(KeyFlag.inviteCode));
        assertFalse(AppUtils.getToken(app).isEmpty());
    }

    @Test
    public void phoneLoginRefusesMistakes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first three refusals are local checks whose toasts appear without waiting; only the
        // wrong code needs waitFor, because the server rejects it.
        tap(login, R.id.btn_code);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits: too short to pass the phone number check.
        type(login, R.id.et_account, "1380000");
        tap(login, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "13800000001");
        tap(login, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_two, "0000");
        tap(login, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With no active network, the next tap should be refused locally with the network error
        // text.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(login, R.id.tv_login);
        assertEquals(app.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    private void installWeChat() {
        // Registers the package together with a MAIN/LAUNCHER activity. Without them, the test
        // below expects the install prompt toast instead of an auth request.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** WeChat answers the auth request through the SDK's channel to wxapi.WXEntryActivity; then the gate comes back. */
    private void weChatAnswers(ActivityController<WelActivity> gate, int errCode, String code) {
        Intent request = shadowOf(gate.get()).getNextStartedActivity();
        // The gate's auth request should start an activity inside the WeChat package; the test
        // only checks the package name.
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle writes errCode, code and the other response fields in the form the SDK reads
        // back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send starts an activity in this app's package; that intent is taken from the
        // application's started list and given to WXEntryActivity.
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Pausing and resuming stands for returning from WeChat, when the gate is expected to act
        // on the answer.
        gate.pause().resume();
    }

    @Test
    public void weChatLoginOfABoundUser() {
        installWeChat();
        ActivityController<WelActivity> gate = gate();
        tap(gate.get(), R.id.btn_one1);
        // "bound" is a code for which the backend answers with an existing account.
        weChatAnswers(gate, BaseResp.ErrCode.ERR_OK, "bound");
        waitFor(gate.get()::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", SPUtils.getStringData(app, "uid", ""));
        assertFalse(AppUtils.getToken(app).isEmpty());
        // Checks that the named request went out over TLS.
        assertSentOverTls("checkUserAuth");
    }

    @Test
    public void weChatLoginWithoutWeChatCancelledOrUnbound() throws Exception {
        // WeChat is not installed yet, so the tap should only give the install toast.
        tap(gate().get(), R.id.tv_login_phone);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        installWeChat();
        ActivityController<WelActivity> gate = gate();
        tap(gate.get(), R.id.tv_login_phone);
        // A cancelled answer carries no code and should only show the cancel toast.
        weChatAnswers(gate, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("取消微信登录", ShadowToast.getTextOfLatestToast());
        tap(gate.get(), R.id.btn_one1);
        weChatAnswers(gate, BaseResp.ErrCode.ERR_OK, "newcomer");
        // peek leaves the intent in place for getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(gate.get()).peekNextStartedActivity() != null);
        Intent bind = shadowOf(gate.get()).getNextStartedActivity();
        assertEquals(BindIvitationCodeActivity.class.getName(), bind.getComponent().getClassName());
        // The backend builds openid, unionid and name from the code, so "newcomer" gives these
        // three extras.
        assertEquals("oid_newcomer", bind.getStringExtra("openid"));
        assertEquals("unid_newcomer", bind.getStringExtra("unionid"));
        assertEquals("微信用户newcomer", bind.getStringExtra("name"));
        assertFalse(gate.get().isFinishing());

        // QQ's answer for a user not bound yet: the gate goes on to ask QQ for the profile.
        synchronized (BackendServer.class) { // the stand-in answers once this is released
            // Holding the lock keeps the backend's answer back, so the loading dialog can be seen
            // while the request is open; it should close once the lock is released.
            gate.get().onComplete(new JSONObject("{openid: qq_new, unionid: qq_unid, access_token: qq_at, nickname: QQ用户, headimgurl: '', sex: 1}"));
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        }
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A QQ user who is not bound yet leaves the gate open.
        assertFalse(gate.get().isFinishing());
    }

    private void lineNumber(String number) {
        // The one-click flow reads this shadowed line number.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    @Test
    public void oneClickLoginOfARegisteredLine() {
        lineNumber("13800000001");
        WelActivity wel = gate().get();
        // btn_one3 starts one-click login; the registered number should log in and finish the
        // gate.
        tap(wel, R.id.btn_one3);
        waitFor(wel::isFinishing);
        assertEquals("1001", SPUtils.getStringData(app, "uid", ""));
        assertFalse(SPUtils.getStringData(app, "token", "").isEmpty());
        assertSentOverTls("checkRegisterMobPhone");
    }

    @Test
    public void oneClickLoginOfAnUnregisteredLineOrWithoutANumber() {
        WelActivity wel = gate().get();
        tap(wel, R.id.tv_login_fast);
        // With no line number set, the error toast appears at once, before any request.
        assertEquals("错误码: 6119001\n错误信息: 无法获取本机号码", ShadowToast.getTextOfLatestToast());
        lineNumber("13700000000");
        tap(wel, R.id.tv_login_fast);
        // The unregistered number should open FastRegisterActivity with the number in its text.
        waitFor(() -> shadowOf(wel).peekNextStartedActivity() != null);
        FastRegisterActivity register = opened(wel, FastRegisterActivity.class);
        assertEquals("手机号：13700000000", text(register, R.id.tv_content));
        assertFalse(wel.isFinishing());
    }

    @Test
    public void forgottenPasswordAndRegisterOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_forgotpsd);
        RetrievePasswordActvity retrieve = opened(login, RetrievePasswordActvity.class);
        assertEquals("找回密码", text(retrieve, R.id.tv_title));
        // tv_left should close the retrieve screen.
        tap(retrieve, R.id.tv_left);
        assertTrue(retrieve.isFinishing());
        WelActivity wel = gate().get();
        tap(wel, R.id.tv_register);
        assertEquals("注册", text(opened(wel, RegisterActivity.class), R.id.tv_title));
    }
}
