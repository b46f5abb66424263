/*
 * Hands each incoming intent to the shared WeChat API object, which calls back onReq or onResp on
 * this activity. An intent the API does not handle closes the screen at once. onResp stores the
 * login outcome under "wx_code" and then closes the screen. Error codes other than cancel and
 * denial leave the stored value as it was.
 */
package com.norviria.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norviria.app.CaiNiaoApplication;
import com.norviria.app.common.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's reply to the login request: stores the auth code as "wx_code", or "cancle"
 * when the user cancels or denies it, for WelActivity.onResume to read, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!CaiNiaoApplication.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent when the running activity is reused.
        setIntent(intent);
        if (!CaiNiaoApplication.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a SendAuth reply carries a code; any other reply type just closes the
                // screen.
                SPUtils.saveStringData(this, "wx_code", ((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL || resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                // Cancel and denial are recorded alike; any other error writes nothing, so an
                // earlier value stays in place.
                SPUtils.saveStringData(this, "wx_code", "cancle");
            }
        }
        finish();
    }
}
