/*
 * Drives the team screen, its member search and the VIP keyword search against the test backend,
 * reaching the team screen through helpers imported from MyPageJobsTest. The first test checks the
 * statistics header, paging by twenty with a failed page retried from the footer, level switching,
 * masked names and copying phones. The second covers a member with a chief but no team. The third
 * checks paging by ten with a failed load-more, four sort orders, the back-to-top icon, opening a
 * goods page, and an empty list once the seed has no goods. The first and third tests also require
 * their calls to have gone over TLS.
 */
package com.norviria.app.activity;

import static com.norviria.app.fragments.MyPageJobsTest.click;
import static com.norviria.app.fragments.MyPageJobsTest.clipboard;
import static com.norviria.app.fragments.MyPageJobsTest.myPage;
import static com.norviria.app.fragments.MyPageJobsTest.open;
import static com.norviria.app.fragments.MyPageJobsTest.tap;
import static com.norviria.app.fragments.MyPageJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.norviria.app.BackendTestBase;
import com.norviria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TeamAndSearchJobsTest extends BackendTestBase {

    /** Lays the list out on a tall screen, as a device draws it, and answers the row at the position. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out binds the rows that fit, so the holder at the position can be
        // found; a position outside the laid-out range yields null and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the list's end, where its footer asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling alone binds nothing, so the layout step binds the last item, and idling the
        // looper runs whatever that binding posted.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a header, footer or empty view: the child at this index of its frame. */
    private static String frameText(View frame, int child) {
        // Casts the chosen child to a TextView; which index holds the text depends on that frame's
        // layout.
        return ((TextView) ((ViewGroup) frame).getChildAt(child)).getText().toString();
    }

    private static int rows(Activity screen) {
        // Counts only data rows, leaving out the footer or empty view that getItemCount includes.
        return ((TeamAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData().size();
    }

    @Test
    public void teamShowsStatisticsPagesByTwentySwitchesLevelAndCopiesPhones() {
        // Opens the team screen from a logged-in user's My page through its ll_mes view.
        Activity team = open(tap(myPage("13800000001"), R.id.ll_mes));
        View screen = team.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) team.findViewById(R.id.recyclerView);
        // Waits for both the statistics and the first page of twenty rows, since they come from
        // separate calls.
        waitFor(() -> text(team, R.id.edt_money).equals("23") && rows(team) == 20);
        assertEquals("21\n一级团队", text(team, R.id.txt_three));
        assertEquals("2\n二级团队", text(team, R.id.txt_four));
        // For this user the header name is masked and the chief's copy button is hidden.
        assertEquals("******", text(team, R.id.tv_ninkname));
        assertEquals(View.INVISIBLE, team.findViewById(R.id.tv_chief_copy).getVisibility());

        // Page 2 fails first: the footer offers a retry, and a tap on it loads the page.
        BackendServer.failNext("a=myTeam");
        // The next myTeam call is set to fail, so this scroll's request for page 2 gets the
        // failure.
        scrollToEnd(list);
        // With twenty data rows, position 20 is the footer, and its first child carries the retry
        // text.
        waitFor(() -> frameText(row(list, 20), 0).equals("加载失败，点击重试"));
        ((ViewGroup) row(list, 20)).getChildAt(0).performClick();
        // After the retry tap, the list is scrolled again so the footer is bound; page 2 holds one
        // row, which makes 21.
        scrollToEnd(list);
        waitFor(() -> rows(team) == 21);
        // Row 19's name is masked like the header's, and row 20, the only row on page 2, has no
        // phone and shows the placeholder.
        assertEquals("******", text(row(list, 19), R.id.txt_name));
        assertEquals("暂无手机号", text(row(list, 20), R.id.tv_phone));
        // Row 18's copy button puts that row's phone on the clipboard and shows a confirmation
        // toast.
        row(list, 18).findViewById(R.id.tv_phone_copy).performClick();
        assertEquals("13900001117", clipboard());
        assertEquals("手机号复制成功", ShadowToast.getTextOfLatestToast());

        // contain_1 switches to the second level, which has two members; contain_0 switches back
        // and reloads from page 1.
        click(screen, R.id.contain_1);
        waitFor(() -> rows(team) == 2);
        assertEquals("赵六", text(row(list, 0), R.id.txt_name));
        click(screen, R.id.contain_0);
        waitFor(() -> rows(team) == 20);
        // Paging starts over after the switch, so page 2 again brings the total to 21.
        scrollToEnd(list);
        waitFor(() -> rows(team) == 21);

        // The search icon on the team screen opens the member search.
        Activity search = open(tap(screen, R.id.iv_search));
        ((EditText) search.findViewById(R.id.et_search)).setText("队员1");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerView);
        // The keyword matches nine members, and the first result is shown with its full phone
        // number.
        waitFor(() -> ((TeamAdapterSearch) found.getAdapter()).getData().size() == 9);
        assertEquals("队员10", text(row(found, 0), R.id.txt_name));
        assertEquals("13900001110", text(row(found, 0), R.id.tv_phone));
        // Both team calls must have gone over TLS at every point in the test.
        assertSentOverTls("myTeamStatistics", "myTeam");
    }

    @Test
    public void memberWithoutTeamSeesTheEmptyViewAndCopiesTheChiefsPhone() {
        // This user has a chief but no team: the chief's copy button copies the chief's phone, and
        // the list holds only its empty view.
        Activity team = open(tap(myPage("13800000004"), R.id.ll_mes));
        waitFor(() -> text(team, R.id.tv_ninkname).equals("李四"));
        team.findViewById(R.id.tv_chief_copy).performClick();
        assertEquals("13800000002", clipboard());
        RecyclerView list = (RecyclerView) team.findViewById(R.id.recyclerView);
        // A single item with no data rows is the empty view.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", frameText(row(list, 0), 0));
    }

    @Test
    public void vipSearchPagesByTenSortsAndOpensTheGoods() throws Exception {
        // Starts the VIP search directly with the keyword extra, which the title shows after a
        // prefix.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VipSearchResultActivity.class).putExtra("keyword", "夏季");
        Activity search = Robolectric.buildActivity(VipSearchResultActivity.class, start).setup().get();
        View screen = search.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        assertEquals("搜索-夏季", text(search, R.id.tv_title));
        // The first page holds ten goods.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A failed page stops loading; the next load-more asks for page 2 again.
        BackendServer.failNext("getKeywordGoods");
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The failed page shows up as a toast with the text 500.
        waitFor(() -> "500".equals(ShadowToast.getTextOfLatestToast()));
        ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The repeated load-more asks for page 2 again, and that page adds one item, making 11.
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Price: high to low first (code 1), then low to high (code 2); discount: high first (5), then low (8).
        Object[][] sorts = {{R.id.jiage_st, "¥134.60"}, {R.id.jiage_st, "¥29.70"}, {R.id.yongjin_st, "夏季凉鞋"}, {R.id.yongjin_st, "夏季碎花连衣裙"}};
        // Each tap changes the sort and reloads from the first page, so the list drops back to
        // ten; the first row's price plus title must contain the expected value.
        for (Object[] sort : sorts) {
            click(screen, (int) sort[0]);
            waitFor(() -> list.getAdapter().getItemCount() == 10 && (text(row(list, 0), R.id.after_coupon_tv) + text(row(list, 0), R.id.title_tv)).contains((String) sort[1]));
        }

        // In a list 400 px high, scrolling 1200 px moves the first row out of view, which shows
        // the back-to-top icon.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        list.scrollBy(0, 1200);
        assertEquals(View.VISIBLE, search.findViewById(R.id.right_icon).getVisibility());
        click(screen, R.id.right_icon);
        // The icon must scroll the list back until row 0 is fully visible.
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0);

        // After the last sort, row 0 is the goods opened here, and its page repeats that item's
        // title, price, discount and commission.
        row(list, 0).performClick();
        Activity goods = open(shadowOf(search).getNextStartedActivity());
        assertEquals("夏季碎花连衣裙", text(goods, R.id.title_tv));
        assertEquals("¥29.70", text(goods, R.id.after_coupon_tv));
        assertEquals("3.0折", text(goods, R.id.txt_coupon));
        assertEquals("佣金：¥2.97", text(goods, R.id.tv_num));
        assertSentOverTls("getKeywordGoods");

        // Left while a page is on its way; then the goods go off the shelf and a sort change empties the list.
        synchronized (BackendServer.class) { // the stand-in answers once this is released
            // A second search screen is built and destroyed while the lock is held, so the page
            // request it sent gets its answer only after destroy has run.
            Robolectric.buildActivity(VipSearchResultActivity.class, start).setup().pause().stop().destroy();
        }
        // Gives the late answer two seconds to reach the destroyed screen without failing the
        // test.
        settle();
        // Replaces the goods with an empty array, so every later search finds nothing.
        reseed(seed -> seed.add("vipGoods", new JsonArray()));
        // A sort change on the first search screen reloads from page 1 and gets no goods.
        click(screen, R.id.jiage_st);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // A fresh layout pass runs on the emptied list before the back-to-top icon's visibility is
        // checked.
        list.layout(0, 0, 480, 400);
        assertEquals(View.GONE, search.findViewById(R.id.right_icon).getVisibility());
    }
}
