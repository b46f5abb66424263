package com.norviria.app.utils;

public class CheckUtil {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9][0-9]{9}");
    }
}
