// Stand-in for the Tencent QQ SDK: a QQ session token; empty, as no QQ sign-in happens here.
package com.tencent.connect.auth;

public class QQToken {
}
