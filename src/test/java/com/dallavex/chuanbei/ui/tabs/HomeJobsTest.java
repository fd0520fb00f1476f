/*
 * Exercises the home tab and the article screens against canned backend answers. Each test answers
 * the services, launches MainActivity and checks the views, the requests recorded and the
 * activities started. The first test walks the dashboard: permission-filtered grid, counters,
 * notice, banner, paged feed, and pull-to-refresh with failing services. The second opens an
 * article whose first load fails and retries it. The third checks that the home counters survive a
 * recreate. pullToRefresh fires the refresh listener directly instead of a gesture.
 */
package com.dallavex.chuanbei.ui.tabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.api.ActivityNavigator;
import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.WebViewActivity;
import com.dallavex.chuanbei.ui.activity.article.ArticleDetailActivity;
import com.dallavex.chuanbei.ui.activity.article.ArticleListActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillListActivity;
import com.dallavex.chuanbei.util.DisplayUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestBase {
    /**
     * The first article has status 1 and the second −1, so the list shows one valid and one
     * disabled row. create_time is in seconds.
     */
    private static final String ARTICLES = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"31\",\"title\":\"春季促销攻略\",\"read\":12,\"status\":1,\"create_time\":1500000000},"
            + "{\"id\":\"32\",\"title\":\"会员日玩法\",\"read\":3,\"status\":-1,\"create_time\":1500086400}]}";

    /** Permissions granted earlier: the main screen asks for none. */
    @Before
    public void grantPermissions() {
        // MainActivity asks for no permissions, so no permission dialog sits in front of the
        // views.
        grantMainPermissions();
    }

    @Test
    public void homeTabShowsTheDashboardAndPullToRefreshReloads() throws Exception {
        loggedIn();
        AppPreference.setStoreName("东门店");
        // Sms holds only Send, without Lists, so it gets no grid entry. Member Lists and Bill
        // Lists give the grid's two entries. Micropay Go enables the "扫码收款" button.
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\"}")
                .answer("Default.Auth", "{\"name\":\"收银员\",\"is_all\":false,\"auth\":{\"Member\":[\"Lists\"],"
                        + "\"Bill\":[\"Lists\"],\"Sms\":[\"Send\"],\"Micropay\":[\"Go\"]}}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\"}")
                .answer("Analysis.Today", "{\"count\":23,\"member\":5,\"money\":1234.5,\"time\":1700000000}")
                .answer("Default.Index", "{\"app_index_1\":{\"config\":{\"width\":750,\"height\":300},\"list\":["
                        + "{\"event\":\"saveshell://app/loginlists\",\"resource\":\"a.png\",\"title\":\"新店开业\"},"
                        + "{\"event\":\"saveshell://app/smsbuy\",\"resource\":\"b.png\",\"title\":\"短信特惠\"}]},"
                        + "\"app_notice\":{\"list\":[{\"event\":\"" + backend.url("notice.html") + "\",\"resource\":\"系统维护通知\"}]}}")
                .answer("Article.Lists", ARTICLES.replace("\"hasmore\":false", "\"hasmore\":true"),
                        "{\"page\":{\"total\":3,\"hasmore\":false},\"list\":[{\"id\":\"33\",\"title\":\"店铺装修指南\"}]}");
        MainActivity main = launch(MainActivity.class);
        View home = tab(main, HomeFragment.class).getView();
        assertEquals("东门店", text(main, R.id.store_tv));
        // Analysis.Today count 23 shows as is, and the money 1234.5 shows with two decimals.
        assertEquals("23", findText(home, "23").getText().toString());
        assertNotNull(findText(home, "1234.50"));
        // only the entries Default.Auth allows: Sms without Lists and the store settings (no is_all) stay out
        GridView grid = find(home, GridView.class);
        assertEquals(2, grid.getChildCount());
        assertEquals("会员", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("财务账单", ((TextView) grid.getChildAt(1)).getText().toString());
        assertTrue(findText(home, "扫码收款").isEnabled());
        assertFalse(findText(home, "订单").isEnabled());
        // time 1700000000 is in seconds. The expected date is formatted in the test's own time
        // zone, as the screen does.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(1700000000000L);
        // The greeting text ends with a space after the date, and the match includes that space.
        assertNotNull(findText(home, "今天是" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " "));
        assertEquals("系统维护通知", text(main, R.id.notify_tv));
        click(main, R.id.notify_tv);
        // Tapping the notice opens a WebViewActivity on the notice's event URL.
        assertEquals(backend.url("notice.html"), next(WebViewActivity.class).getIntent().getStringExtra("url"));

        // the user scrolls down to the banner and taps its picture, then to the end of the feed, which brings the next page
        RecyclerView feed = home.findViewById(R.id.recyclerview);
        feed.scrollBy(0, 200);
        View banner = (View) findText(home, "新店开业").getParent();
        // The banner keeps the configured 750:300 ratio at screen width. On a 1080-pixel-wide
        // screen that is 1080 × 300 / 750 = 432.
        assertEquals(DisplayUtils.getScreenWidth(main) * 300 / 750, banner.getLayoutParams().height);
        click(find(banner, ImageView.class));
        // The banner's event opens BranchesActivity.
        next(BranchesActivity.class);
        // The first article's row shows its read count and its date, 1500000000 seconds formatted
        // as yyyy-MM-dd.
        assertNotNull(findText(home, "12已读    " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1500000000000L))));
        feed.smoothScrollToPosition(feed.getAdapter().getItemCount() - 1);
        later(3000);
        // Reaching the end of the feed asks for page 2, and the request carries is_admin true.
        assertEquals("2", backend.last("Article.Lists").get("page"));
        assertEquals("true", backend.last("Article.Lists").get("is_admin"));
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        later(100);
        assertNotNull(findText(home, "店铺装修指南"));
        feed.scrollToPosition(0);
        later(100);

        // pull to refresh: new counters; then a refresh whose counters fail keeps them and says why
        backend.answer("Analysis.Today", "{\"count\":30,\"member\":6,\"money\":88,\"time\":1700000000}");
        pullToRefresh(home);
        assertEquals("30", findText(home, "30").getText().toString());
        assertEquals("88", findText(home, "88").getText().toString());
        backend.fail("Analysis.Today", 500, "统计暂不可用");
        pullToRefresh(home);
        // When the counters fail, the server's message is shown as a toast and the last counters,
        // 88, stay on screen.
        assertEquals("统计暂不可用", toast());
        assertEquals("88", findText(home, "88").getText().toString());
        // Analysis.Today has been called three times: at launch and on each of the two refreshes.
        assertEquals(3, backend.calls("Analysis.Today").size());
        // a refresh whose articles fail still brings the counters
        backend.fail("Article.Lists", 500, "文章暂不可用")
                .answer("Analysis.Today", "{\"count\":31,\"member\":6,\"money\":99,\"time\":1700000000}");
        pullToRefresh(home);
        assertEquals("99", findText(home, "99").getText().toString());

        // Child 1 is "财务账单", which opens the bill list.
        click(grid.getChildAt(1));
        next(BillListActivity.class);
    }

    @Test
    public void readAnArticleFromTheList() {
        loggedIn();
        backend.answer("Article.Lists", ARTICLES)
                .fail("Article.Info", 404, "文章不存在");
        launch(MainActivity.class);
        ActivityNavigator.navigate(ArticleListActivity.class);
        ArticleListActivity articles = next(ArticleListActivity.class);
        RecyclerView list = articles.findViewById(R.id.recyclerview);
        assertEquals("true", backend.last("Article.Lists").get("is_admin"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is article 32. The rows checked next are still the list's, read before the detail
        // screen is taken.
        clickRow(list, 1);
        assertNotNull(findText(list.getChildAt(0), "状态: 有效"));
        assertNotNull(findText(list.getChildAt(1), "状态: 禁用"));
        assertNotNull(findText(list.getChildAt(0), "阅读量: 12"));
        assertNotNull(findText(list.getChildAt(1), "发布时间: "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1500086400000L))));

        ArticleDetailActivity detail = next(ArticleDetailActivity.class);
        assertEquals("32", backend.last("Article.Info").get("id"));
        // The failed load shows the server's message as a toast and puts a tap-to-reload text in
        // the load status view.
        assertEquals("文章不存在", toast());
        assertEquals("获取信息失败了,点击重新加载", detail.loadStatusView.getTextView().getText().toString());

        backend.answer("Article.Info", "{\"id\":\"32\",\"title\":\"会员日玩法\",\"status\":1,\"member_name\":\"小王\","
                + "\"edit_member_name\":\"小李\",\"create_time\":1500086400,\"edit_time\":1500090000,\"details\":\"<p>每周三</p>\"}");
        // Tapping the status view reloads. Article.Info is called a second time and now gets the
        // real answer.
        click(detail.loadStatusView.getView());
        assertEquals(2, backend.calls("Article.Info").size());
        assertEquals(View.GONE, detail.loadStatusView.getView().getVisibility());
        assertNotNull(findText(root(detail), "会员日玩法"));
        assertNotNull(findText(root(detail), "小李"));
        assertNotNull(findText(root(detail), new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1500090000000L))));
        // status 1 shows as a checked switch.
        assertTrue(find(root(detail), Switch.class).isChecked());
        // The details HTML is loaded as data into the WebView, not from a URL.
        assertEquals("<p>每周三</p>", shadowOf(find(root(detail), WebView.class)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theMainScreenComesBackAfterARotation() {
        answerHome();
        // This is set after answerHome so that it replaces that helper's Analysis.Today answer.
        backend.answer("Analysis.Today", "{\"count\":23,\"member\":5,\"money\":0,\"time\":1700000000}");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The activity is rebuilt as after a configuration change. The tab's counter must show 23
        // again.
        screen.recreate();
        idle();
        assertNotNull(findText(tab(screen.get(), HomeFragment.class).getView(), "23"));
        screen.pause().stop().destroy();
    }

    /** The pull gesture's end: SwipeRefreshLayout calls its listener; then the counters rise. */
    private void pullToRefresh(View home) throws Exception {
        // mListener is a private field of the support library's SwipeRefreshLayout. Reading it by
        // reflection lets the test call onRefresh without simulating the drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swiperefresh))).onRefresh();
        // This waits for the refresh's requests to be answered.
        later(1000);
    }
}
