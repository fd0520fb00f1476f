/*
 * Drives the order screens end to end on Robolectric against a scripted backend: each test queues
 * JSON answers by method name, starts the app on its main screen, clicks through activities and
 * dialogs, and checks both the parameters the app sent and what it shows. The tests cover the
 * order tab's two modes, the filtered order list with its day-range picker, order detail with
 * refunds, and recording, editing and deleting custom collection records. Answers are queued
 * before the action that triggers the request; where one method gets several answers, successive
 * calls receive them in turn, as the expectations show. Helpers at the bottom turn intents such as
 * pressing amount keys or tapping a calendar day into touches on the real views.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.api.ActivityNavigator;
import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.EditInfoActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.micropay.MicropayActivity;
import com.dallavex.chuanbei.ui.tabs.HomeFragment;
import com.dallavex.chuanbei.ui.tabs.OrderFragment;
import com.dallavex.chuanbei.ui.view.Keyboard;
import com.dallavex.chuanbei.util.FormatUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobsTest extends AppTestBase {

    /**
     * Two-row flow page; String.format fills tips, then id prefix and modal for each row, so
     * flow("t", "buy", "b") gives rows b1 and b2 with modal buy. Row one pays 12.5, which the tab
     * shows as ¥12.50, and row two carries status 已退款.
     */
    private static final String FLOW_ROWS = "{\"page\":{\"total\":2,\"hasmore\":false},\"tips\":\"%s\",\"list\":["
            + "{\"id\":\"%s1\",\"modal\":\"%s\",\"title\":\"拿铁\",\"pay_money\":12.5,\"status_info\":\"已付款\",\"order_time\":1700000000},"
            + "{\"id\":\"%s2\",\"modal\":\"%s\",\"title\":\"美式\",\"pay_money\":3,\"status_info\":\"已退款\",\"order_time\":1700003600}]}";

    /**
     * Auth answer granting everything, unlike CLERK below.
     */
    private static final String BOSS = "{\"name\":\"店长\",\"is_all\":true}";
    /**
     * Pay types in a fixed order, cash then card; the tests pick rows by position, so reordering
     * them changes which type gets sent.
     */
    private static final String PAY_TYPES = "[{\"name\":\"现金\",\"value\":\"cash\"},{\"name\":\"刷卡\",\"value\":\"card\"}]";
    /**
     * Empty page, total 0 and no rows; answering with it makes the order tab show its empty view.
     */
    private static final String NO_ROWS = "{\"page\":{\"total\":0,\"hasmore\":false},\"tips\":\"\",\"list\":[]}";
    /**
     * Auth limited to the Lists and Refund actions of Order.
     */
    private static final String CLERK = "{\"name\":\"收银\",\"is_all\":false,\"auth\":{\"Order\":[\"Lists\",\"Refund\"]}}";

    /** Opens the app on its main screen, the order tab's flow answering with the given pages (or none). */
    private MainActivity startApp(String auth, String... flows) {
        loggedIn();
        // Flow pages are queued first and in call order; with none given a single empty page is
        // queued so the tab's first load still has an answer.
        backend.answer("Order.Flow", flows.length == 0 ? new String[]{NO_ROWS} : flows);
        // The main screen's remaining startup calls, answered with minimal data.
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\"}")
                .answer("Default.Auth", auth)
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\"}")
                .answer("Analysis.Today", "{\"count\":2,\"member\":1,\"money\":15.5,\"time\":1700000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        return launch(MainActivity.class);
    }

    private static String flow(String tips, String modal, String idPrefix) {
        return String.format(FLOW_ROWS, tips, idPrefix, modal, idPrefix, modal);
    }

    @Test
    public void browseTheOrderTabInBothModesAndOpenRows() {
        // Three flow pages: the tab's first load in buy mode, the switch to custom, and the switch
        // back to buy.
        MainActivity main = startApp(BOSS, flow("今日2笔", "buy", "b"), flow("录入2笔", "custom", "c"), flow("今日2笔", "buy", "b"));
        click(main, R.id.order_tab);
        OrderFragment tab = tab(main, OrderFragment.class);
        // The list widget sits inside the orderList wrapper, which also holds the empty view
        // checked at the end.
        RecyclerView rows = tab.viewBinding.orderList.findViewById(R.id.recyclerview);

        // The first tab load asks for page 1 of 15 rows in buy mode.
        Map<String, String> sent = backend.last("Order.Flow");
        assertEquals("buy", sent.get("modal"));
        assertEquals("1", sent.get("page"));
        assertEquals("15", sent.get("limit"));
        assertEquals("今日2笔", tab.viewBinding.hintText.getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(findText(tab.getView(), "¥12.50"));
        assertNotNull(findText(tab.getView(), "[已退款]"));

        // year_tv and month_tv switch the tab between custom and buy mode, each switch reloading
        // with the next queued page; a custom row opens CustomDetailActivity, a buy row
        // OrderDetailActivity, and each detail fetches Order.Info with the row's id.
        click(main, R.id.year_tv);
        assertEquals("custom", backend.last("Order.Flow").get("modal"));
        assertEquals("录入2笔", tab.viewBinding.hintText.getText().toString());
        clickRow(rows, 1);
        next(CustomDetailActivity.class);
        assertEquals("c2", backend.last("Order.Info").get("id"));

        click(main, R.id.month_tv);
        assertEquals("buy", backend.last("Order.Flow").get("modal"));
        clickRow(rows, 0);
        next(OrderDetailActivity.class);
        assertEquals("b1", backend.last("Order.Info").get("id"));

        // A fresh empty answer makes the next switch clear the list and show the empty view
        // instead of keeping the old rows.
        backend.answer("Order.Flow", NO_ROWS);
        click(main, R.id.year_tv);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.viewBinding.orderList.findViewById(R.id.ll_emptyview).getVisibility());
    }

    @Test
    public void filterTheOrderListByStatePayTypeAndDaysAndReadItsTotals() {
        // The aggregate sums come back unformatted (1300, 1234.5, 20.25); the list shows them with
        // two decimals.
        backend.answer("Order.PayTypeList", PAY_TYPES)
                .answer("Order.Lists", "{\"count\":2,\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                        + "{\"id\":\"b1\",\"modal\":\"buy\",\"pay_money\":1200},{\"id\":\"b2\",\"modal\":\"buy\",\"pay_money\":34.5}],"
                        + "\"aggregate\":{\"price\":{\"sum\":1300},\"money\":{\"sum\":1234.5},\"refund_money\":{\"sum\":20.25}}}");
        MainActivity main = startApp(BOSS);
        click(tab(main, HomeFragment.class).viewBinding.tvMessage);
        OrderListActivity orders = next(OrderListActivity.class);
        // The default filter covers today from 00:00:00 to 23:59:59 in yyyy-MM-dd form, with state
        // all and no pay type.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, String> sent = backend.last("Order.Lists");
        assertEquals("buy", sent.get("modal"));
        assertEquals("all", sent.get("state"));
        assertNull(sent.get("pay_type"));
        assertEquals(today + " 00:00:00", sent.get("start_time"));
        assertEquals(today + " 23:59:59", sent.get("end_time"));
        layout(root(orders));
        assertNotNull(findText(root(orders), "1300.00"));
        assertNotNull(findText(root(orders), "1234.50"));
        // The refund sum appears only after arrow_img expands the totals.
        click(orders, R.id.arrow_img);
        layout(root(orders));
        assertNotNull(findText(root(orders), "20.25"));

        // Each filter opens a listview of choices; status position 1 sends state already and shows
        // 已付款.
        click(orders, R.id.status_view);
        shadowOf((ListView) orders.findViewById(R.id.listview)).performItemClick(1);
        idle();
        assertEquals("already", backend.last("Order.Lists").get("state"));
        assertEquals("已付款", text(orders, R.id.status_tv));
        // Pay type position 2 maps to card, the second entry of PAY_TYPES, so one row precedes the
        // fetched types; the state chosen before is kept in the new request.
        click(orders, R.id.paytype_view);
        shadowOf((ListView) orders.findViewById(R.id.listview)).performItemClick(2);
        idle();
        assertEquals("card", backend.last("Order.Lists").get("pay_type"));
        assertEquals("already", backend.last("Order.Lists").get("state"));
        assertEquals("刷卡", text(orders, R.id.paytype_tv));

        // Example: if today is in May, first is 1 March and last is 9 April, 40 days apart, so the
        // picker refuses the pair with a toast.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -2);
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        last.set(Calendar.DAY_OF_MONTH, 9);
        click(orders, R.id.date_view);
        RecyclerView months = find(orders.findViewById(R.id.show_cate_view), RecyclerView.class);
        // Counted before tapping, so the check after ok_tv proves the refused range sent nothing
        // and the accepted one sent exactly one request.
        int calls = backend.calls("Order.Lists").size();
        tapDay(months, first);
        tapDay(months, last);
        assertEquals("不能超过31天", toast());
        // last moves back into first's month on day 3, giving a three-day range that is accepted.
        last.add(Calendar.MONTH, -1);
        last.set(Calendar.DAY_OF_MONTH, 3);
        tapDay(months, first);
        tapDay(months, last);
        click(orders, R.id.ok_tv);
        assertEquals(calls + 1, backend.calls("Order.Lists").size());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Both ends span whole days whatever was tapped, and the pay type filter set earlier
        // survives the date change.
        assertEquals(day.format(first.getTime()) + " 00:00:00", backend.last("Order.Lists").get("start_time"));
        assertEquals(day.format(last.getTime()) + " 23:59:59", backend.last("Order.Lists").get("end_time"));
        assertEquals("card", backend.last("Order.Lists").get("pay_type"));
    }

    @Test
    public void openAnOrderFromTheTabAndReadItsDetail() {
        // Failing the first detail load shows the server message as a toast and turns the load
        // status view into a retry prompt.
        backend.fail("Order.Info", 400, "订单不存在");
        MainActivity main = startApp(CLERK, flow("今日2笔", "buy", "b"));
        click(main, R.id.order_tab);
        clickRow(tab(main, OrderFragment.class).viewBinding.orderList.findViewById(R.id.recyclerview), 1);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("订单不存在", toast());
        assertEquals("获取信息失败了,点击重新加载", detail.loadStatusView.getTextView().getText().toString());

        // Answer for the retry: two refunds, so the container gets one child per refund, and
        // status 4 hides the refund menu even though CLERK holds the Refund action.
        backend.answer("Order.Info", "{\"id\":\"b2\",\"title\":\"美式\",\"price\":15,\"money\":12.5,\"status\":4,"
                + "\"status_info\":\"已退款\",\"pay_type_info\":\"微信\",\"order_time\":1700000000,\"remarks\":\"少冰\","
                + "\"member_id\":\"m1\",\"member\":{\"id\":\"m1\",\"nickname\":\"老李\"},\"extend\":{\"refund\":["
                + "{\"money\":5,\"time\":1700000100,\"member_name\":\"小王\"},{\"money\":7.5,\"time\":1700090000,\"member_name\":\"小张\"}]}}");
        // Clicking the status view retries with the same id, making two Order.Info calls in all.
        click(detail.loadStatusView.getView());
        assertEquals(2, backend.calls("Order.Info").size());
        assertEquals("b2", backend.last("Order.Info").get("id"));
        View page = root(detail);
        assertNotNull(findText(page, "¥12.50"));
        assertNotNull(findText(page, "15.00元"));
        assertNotNull(findText(page, "下单时间: " + FormatUtils.formatDateTimeSeconds(1700000000)));
        assertNotNull(findText(page, "少冰"));
        ViewGroup refunds = detail.findViewById(R.id.refund_container);
        assertEquals(2, refunds.getChildCount());
        assertNotNull(findText(refunds.getChildAt(1), "7.50元"));
        assertNotNull(findText(refunds.getChildAt(1), FormatUtils.formatDate(1700090000)));
        assertFalse(refundItem(detail).isVisible());
    }

    @Test
    public void refundPartOfAPaidOrderThenTheRest() {
        String refund5 = "{\"money\":5,\"time\":1700000100,\"member_name\":\"小王\"}";
        // Three detail answers in the order they are fetched: on opening, after the first refund
        // (one refund row, still status 2) and after the second (two rows, status 4).
        backend.answer("Order.Info", "{\"id\":\"b1\",\"money\":12.5,\"status\":2,\"status_info\":\"已付款\"}",
                        "{\"id\":\"b1\",\"money\":12.5,\"status\":2,\"status_info\":\"部分退款\",\"extend\":{\"refund\":[" + refund5 + "]}}",
                        "{\"id\":\"b1\",\"money\":12.5,\"status\":4,\"status_info\":\"已退款\",\"extend\":{\"refund\":[" + refund5
                                + ",{\"money\":7.5,\"time\":1700000200,\"member_name\":\"小王\"}]}}")
                .answer("Order.Refund", "null");
        MainActivity main = startApp(CLERK, flow("今日2笔", "buy", "b"));
        click(main, R.id.order_tab);
        clickRow(tab(main, OrderFragment.class).viewBinding.orderList.findViewById(R.id.recyclerview), 0);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        ViewGroup refunds = detail.findViewById(R.id.refund_container);

        // A refund of 5 sends that amount; success reloads the detail, taking the second answer.
        refund(detail, "5");
        assertEquals("b1", backend.last("Order.Refund").get("id"));
        assertEquals("5", backend.last("Order.Refund").get("money"));
        assertEquals("操作成功", toast());
        assertEquals(1, refunds.getChildCount());

        // An empty amount sends no money parameter at all, and the third detail answer, status 4,
        // hides the refund menu.
        refund(detail, "");
        assertEquals(2, backend.calls("Order.Refund").size());
        assertNull(backend.last("Order.Refund").get("money"));
        assertEquals(3, backend.calls("Order.Info").size());
        assertEquals(2, refunds.getChildCount());
        assertNotNull(findText(refunds, "7.50元"));
        assertFalse(refundItem(detail).isVisible());
    }

    /** Taps the refund menu of an order paid 12.50, types the amount and confirms twice. */
    private void refund(OrderDetailActivity detail, String amount) {
        // The refund entry must be visible before each refund; it is shown for the status-2
        // answers here.
        assertTrue(refundItem(detail).isVisible());
        shadowOf(detail).clickMenuItem(R.id.action_refund);
        // First dialog: the amount input, titled with the paid money; after 确定 a second
        // AlertDialog asks for confirmation, whose positive button sends Order.Refund.
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(input, "退款-已付12.50元"));
        find(input, EditText.class).setText(amount);
        click(findExact(input, "确定"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Reads the refund entry from the toolbar menu so tests can check whether it is shown.
     */
    private static MenuItem refundItem(OrderDetailActivity detail) {
        return ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_refund);
    }

    @Test
    public void recordACashCollectionWithItsTimeAndRemark() {
        // Order.CustomAdd answers the new id as a JSON string, which becomes the id of the detail
        // fetch after saving.
        backend.answer("Order.CustomType", PAY_TYPES).answer("Sms.Check", "null").answer("Order.CustomAdd", "\"c9\"")
                .answer("Order.Info", "{\"id\":\"c9\",\"modal\":\"custom\",\"money\":26.8,\"pay_type_info\":\"现金\",\"remarks\":\"午餐\"}");
        MainActivity main = startApp(BOSS);
        click(tab(main, HomeFragment.class).viewBinding.tvRecord);
        MicropayActivity pay = next(MicropayActivity.class);
        Keyboard keys = pay.findViewById(R.id.keyboard);
        // .05 then = gives 0.05, under the 0.1 minimum, so a toast blocks it.
        press(keys, ".05=");
        assertEquals("金额必须不小于0.1元", toast());
        // Four D presses clear the three typed characters with room to spare, then 26.8 confirmed
        // opens a dialog listing payment choices; its row 2 leads to the record screen for cash.
        press(keys, "DDDD26.8=");
        clickRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), 2);
        OrderCustomActivity custom = next(OrderCustomActivity.class);
        assertEquals("现金", text(custom, R.id.title_tv));
        assertEquals("26.8", text(custom, R.id.money_tv));

        // yesterday 09:00, then corrected to the day before at 14:05: days count from today each time
        pickDayAndTime(custom, 499, 9, 0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 09:00", text(custom, R.id.time_tv));
        pickDayAndTime(custom, 498, 14, 5);
        day.add(Calendar.DATE, -1);
        String time = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 14:05";
        assertEquals(time, text(custom, R.id.time_tv));
        // The remark is typed on EditInfoActivity and comes back on save.
        click(custom, R.id.remark_view);
        EditInfoActivity remark = next(EditInfoActivity.class);
        type(remark, R.id.card_detail_et, "午餐");
        clickMenu(remark, R.id.action_save);
        assertEquals("午餐", text(custom, R.id.remark_tv));
        // a remark is no SMS text: it is not checked
        assertNull(backend.last("Sms.Check"));

        // A new record sends no id; the time is the picked text as shown, and success opens the
        // saved record's detail and finishes this screen.
        click(custom, R.id.submit_tv);
        Map<String, String> sent = backend.last("Order.CustomAdd");
        assertEquals("26.8", sent.get("money"));
        assertEquals("cash", sent.get("pay_type"));
        assertEquals(time, sent.get("time"));
        assertEquals("午餐", sent.get("remarks"));
        assertNull(sent.get("id"));
        assertEquals("收款成功", toast());
        CustomDetailActivity detail = next(CustomDetailActivity.class);
        assertEquals("c9", backend.last("Order.Info").get("id"));
        assertNotNull(findText(root(detail), "26.80元"));
        assertTrue(custom.isFinishing());
    }

    @Test
    public void editACollectionRecordThenDeleteIt() {
        // Record template filled with money, pay type value and its display name; the two answers
        // are the record before and after the edit.
        String record = "{\"id\":\"c1\",\"modal\":\"custom\",\"money\":%s,\"pay_type\":\"%s\",\"pay_type_info\":\"%s\","
                + "\"order_time\":1700000000,\"remarks\":\"午餐\"}";
        backend.answer("Order.CustomType", PAY_TYPES)
                .answer("Order.Info", String.format(record, "12.5", "cash", "现金"), String.format(record, "61.7", "card", "刷卡"))
                .answer("Order.CustomAdd", "\"c1\"").answer("Order.CustomDel", "null");
        MainActivity main = startApp(BOSS, flow("录入2笔", "custom", "c"));
        click(main, R.id.order_tab);
        clickRow(tab(main, OrderFragment.class).viewBinding.orderList.findViewById(R.id.recyclerview), 0);
        CustomDetailActivity detail = next(CustomDetailActivity.class);
        assertNotNull(findText(root(detail), "12.50元"));
        assertNotNull(findText(root(detail), FormatUtils.formatDateTime(1700000000)));

        // action_set opens a choice dialog offering 编辑 and 删除.
        shadowOf(detail).clickMenuItem(R.id.action_set);
        click(findExact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑"));
        OrderCustomActivity edit = next(OrderCustomActivity.class);
        assertEquals("编辑录入", text(edit, R.id.title_tv));
        Keyboard keys = edit.findViewById(R.id.keyboard);
        // Clearing the amount and confirming is refused with a toast.
        press(keys, "DDDD=");
        assertEquals("请输入金额", toast());
        // type_view row 1 selects card; on this edit screen confirming the keyboard saves at once,
        // with no submit click.
        click(edit, R.id.type_view);
        clickRow(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), 1);
        press(keys, "61.7=");
        // An edit sends the record's id, sets price equal to money and keeps the original order
        // time as FormatUtils.formatDateTime renders it; the detail then reloads with the second
        // answer.
        Map<String, String> sent = backend.last("Order.CustomAdd");
        assertEquals("c1", sent.get("id"));
        assertEquals("61.7", sent.get("money"));
        assertEquals("61.7", sent.get("price"));
        assertEquals("card", sent.get("pay_type"));
        assertEquals(FormatUtils.formatDateTime(1700000000), sent.get("time"));
        assertEquals("午餐", sent.get("remarks"));
        assertEquals(2, backend.calls("Order.Info").size());
        assertNotNull(findText(root(detail), "61.70元"));
        assertNotNull(findText(root(detail), "刷卡"));

        // Deleting needs the confirm dialog's positive button; success finishes the detail screen.
        shadowOf(detail).clickMenuItem(R.id.action_set);
        click(findExact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("c1", backend.last("Order.CustomDel").get("id"));
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pickADayRangeAndItsTimesFromTheOrderList() {
        // Opens the order list first, so its reload on the picker's result can be counted.
        backend.answer("Order.PayTypeList", PAY_TYPES).answer("Order.Lists", "{\"count\":0,\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        MainActivity main = startApp(BOSS);
        click(tab(main, HomeFragment.class).viewBinding.tvMessage);
        next(OrderListActivity.class);
        // The picker starts on the day before today: begin is that day's start and the end 60
        // seconds before today's start, shown as 23:59 on the same date.
        long begin = FormatUtils.dayStartTimestamp(-1);
        ActivityNavigator.navigate(DatePickActivity.class, ExtraMap.create("beginTime", begin).add("endTime", FormatUtils.dayStartTimestamp(0) - 60).build());
        DatePickActivity pick = next(DatePickActivity.class);
        assertEquals(FormatUtils.formatDate(begin), text(pick, R.id.end_date_tv));
        assertEquals("00:00", text(pick, R.id.start_time_tv));
        assertEquals("23:59", text(pick, R.id.end_time_tv));

        RecyclerView months = pick.findViewById(R.id.recyclerView);
        // Day 1 two months back and day 9 a month later span more than 31 days, so the second tap
        // is refused with a toast.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -2);
        tapDay(months, day(day, 1));
        day.add(Calendar.MONTH, 1);
        tapDay(months, day(day, 9));
        assertEquals("不能超过31天", toast());
        // A single start day with end time 00:00 leaves the end not after the start, so submit is
        // refused.
        Calendar from = day(day, 3);
        tapDay(months, from);
        setTime(pick, R.id.end_time_tv, 0, 0);
        click(pick, R.id.submit_tv);
        assertEquals("开始时间要小于结束时间", toast());
        // Example: the 3rd to the 20th of the same month, 08:30 to 18:00.
        Calendar to = day(day, 20);
        tapDay(months, to);
        setTime(pick, R.id.start_time_tv, 8, 30);
        setTime(pick, R.id.end_time_tv, 18, 0);
        assertEquals(FormatUtils.formatDate(from.getTimeInMillis() / 1000), text(pick, R.id.start_date_tv));
        assertEquals(FormatUtils.formatDate(to.getTimeInMillis() / 1000), text(pick, R.id.end_date_tv));
        assertEquals("08:30", text(pick, R.id.start_time_tv));

        // Registered just around submit, so posts from other steps or tests don't reach it; the
        // posted map holds seconds.
        Range range = new Range();
        EventBus.getDefault().register(range);
        int calls = backend.calls("Order.Lists").size();
        click(pick, R.id.submit_tv);
        EventBus.getDefault().unregister(range);
        // day() zeroed the clock, so setting hour and minute yields the exact seconds the picker
        // sends; to keeps minute 0.
        from.set(Calendar.HOUR_OF_DAY, 8);
        from.set(Calendar.MINUTE, 30);
        to.set(Calendar.HOUR_OF_DAY, 18);
        assertEquals(from.getTimeInMillis() / 1000, (long) range.time.get("beginTime"));
        assertEquals(to.getTimeInMillis() / 1000, (long) range.time.get("endTime"));
        // The list activity reloads once on the posted range, and the picker finishes.
        assertEquals(calls + 1, backend.calls("Order.Lists").size());
        assertTrue(pick.isFinishing());
    }

    /** Catches the range the picker posts. */
    public static class Range {
        /**
         * Null until a tagged post arrives; read after unregistering.
         */
        Map<String, Long> time;

        @Subscriber(tag = "time")
        public void onEvent(Map<String, Long> time) {
            this.time = time;
        }
    }

    /** The given day of the calendar's month, at midnight. */
    private static Calendar day(Calendar month, int dayOfMonth) {
        // Clones, so the caller's calendar stays untouched while it is reused for several days of
        // the same month.
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Clicks the time field, then pickTime answers its dialog with the given time.
     */
    private void setTime(DatePickActivity pick, int id, int hour, int minute) {
        click(pick, id);
        pickTime(hour, minute);
    }

    /**
     * Opens the record screen's time dialog, turns the day, hour and minute wheels to the given
     * values and confirms.
     */
    private void pickDayAndTime(OrderCustomActivity custom, int day, int hour, int minute) {
        click(custom, R.id.time_view);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        turn(picker.findViewById(R.id.day_pick), day);
        turn(picker.findViewById(R.id.hour_pick), hour);
        turn(picker.findViewById(R.id.minute_pick), minute);
        click(picker.findViewById(R.id.dialog_btn_ok));
    }

    /** Taps the keys of the amount pad: digits and '.', D deletes, = confirms. */
    private void press(Keyboard keys, String typed) {
        // measure(0, 0) passes UNSPECIFIED specs so the pad gets a measured width without layout;
        // the pad is taken as four columns wide and each key 0.65 of a column tall.
        keys.measure(0, 0);
        int width = keys.getMeasuredWidth() / 4;
        int height = (int) (width * 0.65);
        for (char c : typed.toCharArray()) {
            // Digit keys sit in a three-column grid read row by row from this string, while D and
            // = take the fourth column in rows 0 and 2. Example: '0' is index 10, so column 1, row
            // 3, tapped at x 1.5 widths and y 3.5 heights.
            int key = "123456789#0.".indexOf(c);
            int column = c == 'D' || c == '=' ? 3 : key % 3;
            int row = c == 'D' ? 0 : c == '=' ? 2 : key / 3;
            float x = column * width + width / 2f;
            float y = row * height + height / 2f;
            // Each key is a down then an up at the same point; idle afterwards lets posted work
            // finish before assertions.
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }

    /** Scrolls the month list to the day's month and taps the day. */
    private void tapDay(RecyclerView months, Calendar day) {
        // Month positions count from January 2014: March 2024 is (2024 - 2014) * 12 + 2 = 122.
        int position = (day.get(Calendar.YEAR) - 2014) * 12 + day.get(Calendar.MONTH);
        months.scrollToPosition(position);
        // Laying out after scrolling creates the view holder, so findViewHolderForAdapterPosition
        // returns it.
        layout(months);
        View month = months.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ssMv);
        // Matches the day's number exactly, so tapping 1 never hits 10 or 21.
        click(findExact(month, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given text, or
     * null when none does.
     */
    private static TextView findExact(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findExact(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
