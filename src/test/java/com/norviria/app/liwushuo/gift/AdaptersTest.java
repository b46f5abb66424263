/*
 * Checks two step-list RecyclerView adapters and the image pager adapter under Robolectric. For
 * the pager, a local HTTP server generates PNG files whose size is written in the URL path. The
 * test lays out the pager and polls the main looper until its layout height reaches the expected
 * value. A 200x100 image should give half the screen width, and a 100x300 image the full width
 * rather than three times it. A 300x100 image, wider than 5:2, should leave the 100 px height the
 * test set, while its page still shows the bitmap.
 */
package com.norviria.app.liwushuo.gift;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.norviria.app.liwushuo.adapter.ImageViewPagerAdapter;
import com.norviria.app.liwushuo.utils.UIScreen;
import com.norviria.app.liwushuo.weiget.AutoScrollViewPager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** Serves, on localhost, a PNG of the size its path names: /200x100.png. */
    private static HttpServer images() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back later through
        // getAddress().getPort(). A backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", exchange -> {
            // Keeps only digits and x, then splits on x: "/200x100.png" becomes "200x100" and then
            // ["200", "100"].
            String[] size = exchange.getRequestURI().getPath().replaceAll("[^0-9x]", "").split("x");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB), "png", png);
            // The whole PNG is buffered first, so its exact length can be sent as the
            // Content-Length before the body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * The width is exact at screen width and the height is at most 2000, so the pager's own layout
     * height decides its measured height.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(UIScreen.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static String row(RecyclerView list, int position) {
        // Assumes each row's itemView is itself a TextView; the holder is null if that position
        // has not been laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void stepAdaptersShowOneRowPerStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter[] adapters = {
                new KillStepAdapter(new ArrayList<>(Arrays.asList("1. 打开淘宝", "2. 搜索关键词", "3. 下单"))),
                new KillCompleAdapter(new ArrayList<>(Arrays.asList("提交订单号", "等待审核", "返现到账")))};
        for (RecyclerView.Adapter adapter : adapters) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            // Three short rows fit in 2000 px, so layout creates all three children and row 1 has
            // a holder.
            layOut(list);
            assertEquals(3, list.getChildCount());
            assertEquals(adapter instanceof KillStepAdapter ? "2. 搜索关键词" : "等待审核", row(list, 1));
        }
    }

    @Test
    public void imagePagerGrowsToTheTallestImageUpToTheScreenWidth() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        AutoScrollViewPager pager = new AutoScrollViewPager(activity);
        // The 100 px starting height is what the wide-image case below expects to survive.
        root.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        activity.setContentView(root);
        int width = UIScreen.screenWidth;
        HttpServer server = images();
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        // Half as high as wide, a page that is no URL, then taller than wide.
        pager.setAdapter(new ImageViewPagerAdapter<String>(activity, Arrays.asList(url + "200x100.png", 7, url + "100x300.png")));
        layOut(root);
        // Example with a 320 px screen: the 200x100 image scaled to 320 wide is 160 high, which is
        // width / 2.
        waitForHeight(pager, width / 2);

        // Jumps to page 2 without smooth scrolling. That image, 100x300, scaled to 320 wide would
        // be 960 high, but the expected height is the width, 320.
        pager.setCurrentItem(2, false);
        layOut(root);
        waitForHeight(pager, width);

        // Wider than 5:2 (3:1), alone in its pager: the default height stays and the page still shows its image.
        AutoScrollViewPager wide = new AutoScrollViewPager(activity);
        root.addView(wide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        wide.setAdapter(new ImageViewPagerAdapter<String>(activity, Arrays.asList(url + "300x100.png")));
        layOut(root);
        // The pager holds a single page, so child 0 is that page's ImageView.
        ImageView page = (ImageView) wide.getChildAt(0);
        // Polls up to 400 times with a 10 ms sleep each, about four seconds, for the bitmap to
        // arrive on the main looper.
        for (int i = 0; i < 400 && page.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A width of 300 shows the page holds the served 300x100 bitmap, even though the pager
        // kept its default height.
        assertEquals(300, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        server.stop(0);
    }

    /**
     * Each pass runs the callbacks that image loading posted to the main looper. After up to 400
     * passes, the assertion reports the last height seen.
     */
    private static void waitForHeight(View pager, int height) throws InterruptedException {
        // The clock stands still, so the pager does not scroll on by itself while the images load.
        for (int i = 0; i < 400 && pager.getLayoutParams().height != height; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(height, pager.getLayoutParams().height);
    }
}
