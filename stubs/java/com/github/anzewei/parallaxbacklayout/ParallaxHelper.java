// Stand-in for ParallaxBackLayout: no swipe-back layer is put on activities here, so turning it off has nothing to do.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;

public class ParallaxHelper {

    public static void disableParallaxBack(Activity activity) {
    }
}
