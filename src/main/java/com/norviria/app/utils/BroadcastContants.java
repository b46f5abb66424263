package com.norviria.app.utils;

public class BroadcastContants {
    /** Sent when the user's profile changed, so screens showing it reload. */
    public static final String sendUserMessage = "com.norviria.app.sendUserMessage";
}
