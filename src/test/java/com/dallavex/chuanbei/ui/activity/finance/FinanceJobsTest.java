/*
 * Drives the finance screens end to end against a scripted backend: the bill list by day and by
 * month, a month's detail with its chart, the order list for a day or a month, and the bank card
 * screen after a failed first load. Each test queues JSON answers per API name and walks the UI
 * from the home screen. It then checks the parameters the screens sent, read back with
 * backend.last, and the text they show. Timestamps come from the run's clock, so date labels and
 * request dates match on any day.
 */
package com.dallavex.chuanbei.ui.activity.finance;

import android.view.View;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.dialog.DatePickerTurns;
import com.dallavex.chuanbei.util.FormatUtils;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class FinanceJobsTest extends AppTestBase {
    /**
     * Seconds, not milliseconds, since the epoch. Every date-based expectation is built from this
     * value, so no assertion depends on a fixed calendar day.
     */
    private final long now = System.currentTimeMillis() / 1000;
    /** The store was created 100 days ago: the bill picker starts there. */
    private final long created = now - 100 * FormatUtils.SECONDS_PER_DAY;

    @Test
    public void seeBillsByDayAndMonthAndOpenADaysOrders() {
        // Bill.Unsettled feeds the unsettled card, whose money 88.5 is expected as 88.50.
        // Bill.Lists returns two days, newest first, plus a summary for the period.
        backend.answer("Bill.Unsettled", "{\"num\":3,\"money\":88.5,\"ratio\":0.5,\"third_ratio\":0.2}")
                .answer("Bill.Lists", "{\"list\":[{\"date\":\"2024-05-02\",\"num\":3,\"money\":300,\"ratio\":1.2,\"third_ratio\":0.3},"
                        + "{\"date\":\"2024-05-01\",\"num\":2,\"money\":200,\"ratio\":0.8,\"third_ratio\":0.2}],"
                        + "\"summary\":{\"num\":5,\"money\":500,\"ratio\":2,\"third_ratio\":0.5}}");
        BillListActivity bills = open();

        Map<String, String> sent = backend.last("Bill.Lists");
        assertEquals("day", sent.get("type"));
        // Even in day mode the request carries today's year and month, not a full date, and paging
        // starts at 1.
        assertEquals(FormatUtils.formatYearMonth(now), sent.get("date"));
        assertEquals("1", sent.get("page"));
        assertEquals(FormatUtils.formatRelative(now) + "已结款总额", text(bills, R.id.date_tv));
        assertNotNull(findText(root(bills), "¥ 500.00"));
        assertNotNull(findText(root(bills), "5单"));
        // The summary's fee line adds ratio and third_ratio: 2 + 0.5 = 2.50.
        assertNotNull(findText(root(bills), "已扣除手续费用2.50元"));
        assertNotNull(findText(root(bills), "88.50"));
        // This line comes from the first row, 2024-05-02: ratio 1.2 + third_ratio 0.3 = 1.50.
        assertNotNull(findText(root(bills), "已扣除服务费\n1.50元"));

        // year_tv in the custom toolbar switches to month totals. This sends a fresh Bill.Lists
        // with type month and relabels the header with the year.
        click(bills.findViewById(R.id.tool_custom_layout).findViewById(R.id.year_tv));
        assertEquals("month", backend.last("Bill.Lists").get("type"));
        assertEquals(FormatUtils.formatYearChinese(now) + "已结款总额", text(bills, R.id.date_tv));

        // by day again; a month before the store's creation stops at its month
        click(bills.findViewById(R.id.tool_custom_layout).findViewById(R.id.month_tv));
        click(bills, R.id.date_tv);
        DatePickerTurns.turnBelowAndConfirm(2);
        assertEquals("day", backend.last("Bill.Lists").get("type"));
        // After the picker confirms, the request and the header both land on the creation month,
        // 100 days back, rather than on the month the picker turned to.
        assertEquals(FormatUtils.formatYearMonth(created), backend.last("Bill.Lists").get("date"));
        assertEquals(FormatUtils.formatRelative(created) + "已结款总额", text(bills, R.id.date_tv));

        backend.answer("Bill.Order", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                + "{\"id\":\"1\",\"price\":120,\"money\":118.8,\"status_info\":\"已支付\",\"order_time\":" + now + "},"
                + "{\"id\":\"2\",\"price\":180,\"money\":178.2,\"status_info\":\"已支付\",\"order_time\":" + now + "}]}");
        // Tapping the first row, whose date has 10 characters, opens that day's orders. The order
        // screen repeats that row's figures: money 300 and fee 1.2 + 0.3 = 1.50.
        clickRow(list(bills), 0);
        BillOrderActivity orders = next(BillOrderActivity.class);
        assertEquals("2024-05-02", backend.last("Bill.Order").get("date"));
        assertEquals("2024-05-02账单明细", text(orders, R.id.title_tv));
        assertEquals("300.00", text(orders, R.id.money_tv));
        assertEquals("1.50", text(orders, R.id.third_tv));
        // Both answered orders are listed. A total of 2 with hasmore false means no further page
        // is expected.
        assertEquals(2, list(orders).getAdapter().getItemCount());
        assertNotNull(findText(root(orders), "订单金额180.00元"));
    }

    @Test
    public void openAMonthsBillDetailAndItsOrders() {
        // Bill.Lists gets three answers, used in call order. First comes the day list on opening,
        // then the month list after switching to months, then the day list the detail screen
        // requests.
        backend.answer("Bill.Unsettled", "{\"num\":0,\"money\":0}")
                .answer("Bill.Lists", "{\"list\":[{\"date\":\"2024-05-02\",\"num\":0,\"money\":0}]}",
                        "{\"list\":[{\"date\":\"2024-05\",\"num\":6,\"money\":600,\"ratio\":2,\"third_ratio\":1}],"
                                + "\"summary\":{\"num\":6,\"money\":600,\"ratio\":2,\"third_ratio\":1}}",
                        "{\"list\":[{\"date\":\"2024-05-03\",\"num\":1,\"money\":100,\"ratio\":0.4,\"third_ratio\":0.1},"
                                + "{\"date\":\"2024-05-02\",\"num\":3,\"money\":350,\"ratio\":1,\"third_ratio\":0.5},"
                                + "{\"date\":\"2024-05-01\",\"num\":2,\"money\":150,\"ratio\":0.6,\"third_ratio\":0.4}],"
                                + "\"summary\":{\"num\":6,\"money\":600,\"ratio\":2,\"third_ratio\":1}}");
        BillListActivity bills = open();
        click(bills.findViewById(R.id.tool_custom_layout).findViewById(R.id.year_tv));

        // a month row (date of 7 characters) opens the detail, not the orders
        clickRow(list(bills), 0);
        BillDetailActivity detail = next(BillDetailActivity.class);
        Map<String, String> sent = backend.last("Bill.Lists");
        assertEquals("day", sent.get("type"));
        assertEquals("2024-05", sent.get("date"));
        assertEquals("2024-05账单", text(detail, R.id.title_tv));
        // Worked from the third answer: third_tv is ratio 2 + third_ratio 1 = 3.00. max_tv is the
        // largest day, 350. avg_day is 600 over 3 days = 200. avg is 600 over 6 orders = 100.
        assertEquals("600.00", text(detail, R.id.money_tv));
        assertEquals("6", text(detail, R.id.num_tv));
        assertEquals("3.00", text(detail, R.id.third_tv));
        assertEquals("350.00元", text(detail, R.id.max_tv));
        assertEquals("200.00元", text(detail, R.id.avg_day_tv));
        assertEquals("100.00元", text(detail, R.id.avg_tv));
        // the days run oldest first
        List<Entry> line = detail.<com.github.mikephil.charting.charts.LineChart>findViewById(R.id.linechart)
                .getData().getDataSetByIndex(0).getValues();
        // The answer lists the days newest first. Index 0 holding 150 (05-01) and index 2 holding
        // 100 (05-03) show the order was reversed for the chart.
        assertEquals(150f, line.get(0).getY(), 0f);
        assertEquals(100f, line.get(2).getY(), 0f);

        backend.answer("Bill.Order", "{\"page\":{\"total\":1,\"hasmore\":false},\"list\":["
                + "{\"id\":\"1\",\"price\":600,\"money\":597,\"status_info\":\"已支付\",\"order_time\":" + now + "}]}");
        click(detail, R.id.order_tv);
        BillOrderActivity orders = next(BillOrderActivity.class);
        // Orders opened from the detail are requested for the whole month, and the order screen
        // shows the month's fee total again.
        assertEquals("2024-05", backend.last("Bill.Order").get("date"));
        assertEquals("3.00", text(orders, R.id.third_tv));
        assertNotNull(findText(root(orders), "597.00元"));
    }

    @Test
    public void seeTheBankCardAfterAFailedLoad() {
        // The first Bill.Bank call fails with status 400. Its message is expected as a toast, and
        // the screen falls back to a tap-to-reload state.
        backend.fail("Bill.Bank", 400, "银行卡信息暂不可用");
        MainActivity main = home();
        click(main, R.id.mine_tab);
        click(main, R.id.card_view);
        BankActivity bank = next(BankActivity.class);
        assertEquals("银行卡信息暂不可用", toast());
        assertNotNull(findText(root(bank), "获取信息失败了,点击重新加载"));

        backend.answer("Bill.Bank", "{\"name\":\"张三\",\"account\":\"6222021234567890123\",\"bank_name\":\"工商银行\",\"address\":\"东街支行\"}");
        // Reloading is done by tapping the status text's parent view, and exactly one more
        // Bill.Bank call must follow.
        click((View) bank.findViewById(R.id.status_tv).getParent());
        assertEquals(2, backend.calls("Bill.Bank").size());
        // The 19-digit account keeps its first 4 and last 4 digits, with the 11 between masked.
        assertNotNull(findText(root(bank), "6222***********0123"));
        assertNotNull(findText(root(bank), "张三"));
        assertNotNull(findText(root(bank), "工商银行"));
        assertNotNull(findText(root(bank), "东街支行"));
    }

    /**
     * Builds a logged-in home screen whose role grants Bill Lists and Bank, the rights under which
     * these tests find the finance entry and the bank card. The store's create_time is set to
     * created, which the bill date picker is expected to respect. later(3000) runs before
     * returning so that the home screen's loads have taken place.
     */
    private MainActivity home() {
        loggedIn();
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"财务\",\"is_all\":false,\"auth\":{\"Bill\":[\"Lists\",\"Bank\"]}}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\",\"create_time\":" + created + "}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":" + now + "}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        MainActivity main = launch(MainActivity.class);
        later(3000);
        return main;
    }

    /**
     * Reaches the bill list through the home screen's 财务账单 entry. Queue the Bill answers before
     * calling this, since the list loads as soon as it opens.
     */
    private BillListActivity open() {
        click(findText(root(home()), "财务账单"));
        return next(BillListActivity.class);
    }
}
