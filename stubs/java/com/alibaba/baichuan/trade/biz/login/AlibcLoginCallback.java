// Stand-in for Alibaba Baichuan login: told how a Taobao sign-in ended.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int resultCode, String result, String userId);

    void onFailure(int code, String message);
}
