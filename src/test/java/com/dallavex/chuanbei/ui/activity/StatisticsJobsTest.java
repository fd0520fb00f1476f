/*
 * Checks the statistics screen's figures for money, transactions and members over 7 and 15 days,
 * built from canned Count.Datas replies. Each tap asks the server again with the chosen type and
 * start day, and the screen fills its total, today, yesterday, growth, maximum and average from
 * the rows returned.
 */
package com.dallavex.chuanbei.ui.activity;

import com.api.ActivityNavigator;
import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.FormatUtils;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class StatisticsJobsTest extends AppTestBase {

    @Test
    public void readTheSevenAndFifteenDayTrendsOfEachTab() {
        loggedIn();
        // The four Count.Datas replies are consumed in request order: 7-day money, 15-day money,
        // 15-day transactions, 15-day members.
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Order.Flow", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}")
                .answer("Count.Datas", days(100, 200, 0, 50, 300, 100, 150), days(30, 60), days(3, 5, 8, 6), days(2, 0, 3));
        launch(MainActivity.class);
        ActivityNavigator.navigate(StatisticsActivity.class);
        StatisticsActivity trends = next(StatisticsActivity.class);

        String begin = FormatUtils.formatDate(FormatUtils.dayStartTimestamp(-7));
        String today = FormatUtils.today();
        Map<String, String> sent = backend.last("Count.Datas");
        assertEquals("money", sent.get("type"));
        assertEquals(begin, sent.get("begin_time"));
        assertEquals(today, sent.get("end_time"));
        assertEquals(begin + "  至  " + today, text(trends, R.id.time_tv));
        // Worked numbers for the first reply: the rows sum to 900, and today 150 against yesterday
        // 100 gives 50% growth. The largest row is 300, and 900/7 = 128.57 is the average.
        assertEquals("900.00", text(trends, R.id.value_tv));
        assertEquals("150.00元", text(trends, R.id.today_value_tv));
        assertEquals("100.00元", text(trends, R.id.yesterday_value_tv));
        assertEquals("50%", text(trends, R.id.add_value_tv));
        assertEquals("300.00元", text(trends, R.id.max_value_tv));
        assertEquals("128.57元", text(trends, R.id.average_value_tv));

        click(trends, R.id.day_15_tv);
        assertEquals(FormatUtils.formatDate(FormatUtils.dayStartTimestamp(-15)), backend.last("Count.Datas").get("begin_time"));
        // The 15-day average divides by the period, not by the two rows: 90/15 = 6.00.
        assertEquals("6.00元", text(trends, R.id.average_value_tv));
        click(trends, R.id.transaction_tab);
        // Changing tab keeps the 15-day period. 3+5+8+6 = 22 orders; today 6 against yesterday 8
        // gives -25%; 22/15 rounds to 1.47.
        assertEquals("num", backend.last("Count.Datas").get("type"));
        assertEquals("22单", text(trends, R.id.total_value_tv));
        assertEquals("-25%", text(trends, R.id.add_value_tv));
        assertEquals("8单", text(trends, R.id.max_value_tv));
        assertEquals("1.47单", text(trends, R.id.average_value_tv));
        click(trends, R.id.member_tab);
        assertEquals("member", backend.last("Count.Datas").get("type"));
        assertEquals("5个", text(trends, R.id.total_value_tv));
        // Yesterday's count is 0, so growth is shown as "-" rather than a percentage.
        assertEquals("-", text(trends, R.id.add_value_tv));
    }

    /** Count.Datas rows, one a day, the last one today. */
    private static String days(int... values) {
        // Example: days(2, 0, 3) gives
        // [{"time":"d0","data":2},{"time":"d1","data":0},{"time":"d2","data":3}]. The rows keep
        // the argument order, so the last value is the one the screen treats as today.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < values.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"time\":\"d").append(i).append("\",\"data\":").append(values[i]).append('}');
        }
        return json.append(']').toString();
    }
}
