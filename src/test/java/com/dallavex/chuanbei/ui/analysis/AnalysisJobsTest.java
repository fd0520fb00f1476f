/*
 * Drives the member analysis screen end to end against the fake backend: each test answers the
 * Analysis services, opens the screen from the home tab through open(), then checks both the
 * request fields sent and what the views show. The first test covers the trade view and its day
 * picker. The second covers the member view, its layer counts and its day and year lines. Both
 * check that a date turned earlier than the store's creation stops at that day or year.
 */
package com.dallavex.chuanbei.ui.analysis;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberAnalysisActivity;
import com.dallavex.chuanbei.ui.dialog.DatePickerTurns;
import com.dallavex.chuanbei.util.FormatUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AnalysisJobsTest extends AppTestBase {
    /** The store was created 40 days ago: the pickers start there. */
    private final long created = System.currentTimeMillis() / 1000 - 40 * FormatUtils.SECONDS_PER_DAY;

    @Test
    public void seeTheDaysTradeThenPickADayBeforeTheStoreOpened() {
        // These are 24 hourly values. Money is 0, 10, …, 230, so hour 23 holds 230. Num is i % 3,
        // so hour 23 holds 23 % 3 = 2.
        StringBuilder money = new StringBuilder(), num = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            money.append(i == 0 ? "" : ",").append(i * 10);
            num.append(i == 0 ? "" : ",").append(i % 3);
        }
        // The expected figures follow from these numbers. Money: (1250 − 1000) / 1000 = +25.00%.
        // Num: (12 − 16) / 16 = −25.00%. Members: 10 today with 4 old gives 6 new, 60% and 40%.
        // The same num string fills both the num and avg series.
        backend.answer("Analysis.Time", "{\"money\":{\"today\":1250,\"last_week\":1000},\"num\":{\"today\":12,\"last_week\":16},"
                + "\"avg\":{\"today\":104.17,\"last_week\":62.5},\"price\":{\"today\":1300,\"last_week\":1300},"
                + "\"member\":{\"today\":10,\"last_week\":8,\"old\":4},\"time\":{\"money\":[" + money + "],\"num\":[" + num
                + "],\"avg\":[" + num + "]},\"pay\":[{\"name\":\"微信\",\"money\":750},{\"name\":\"支付宝\",\"money\":500}]}");
        MemberAnalysisActivity screen = open(true);
        View trade = fragmentView(screen);

        String today = FormatUtils.today();
        // This is the request the trade view sends when it opens: type trade, cycle day, and
        // today's date.
        Map<String, String> sent = backend.last("Analysis.Time");
        assertEquals("trade", sent.get("type"));
        assertEquals("day", sent.get("cycle"));
        assertEquals(today, sent.get("time"));
        assertEquals(today, text(trade, R.id.date_tv));
        // Today's comparison names the weekday and carries the same-time-slot qualifier.
        assertEquals("较上" + FormatUtils.weekdayNameAlt(System.currentTimeMillis() / 1000) + "（同时段）  +25.00%",
                text(trade, R.id.last_week_tv));
        assertNotNull(findText(trade, "-25.00%"));
        assertNotNull(findText(trade, "新客: 6（60.00%）"));
        assertNotNull(findText(trade, "老客: 4（40.00%）"));
        // Each pie label is the payment name, two spaces, then the amount with two decimals.
        List<PieEntry> pay = ((PieChart) trade.findViewById(R.id.piechart)).getData().getDataSet().getValues();
        assertEquals("微信  750.00", pay.get(0).getLabel());
        assertEquals("支付宝  500.00", pay.get(1).getLabel());
        LineChart line = trade.findViewById(R.id.linechart);
        // Index 23 of the money line is 230, as traced above.
        assertEquals(230f, line.getData().getDataSetByIndex(0).getValues().get(23).getY(), 0f);
        // This switches the line to the num or avg series, which hold the same values here, so the
        // test cannot tell them apart. The switch reuses the loaded data: the call count stays at
        // 1.
        click(trade.findViewById(R.id.month_tv));
        List<Entry> counts = line.getData().getDataSetByIndex(0).getValues();
        assertEquals(24, counts.size());
        assertEquals(2f, counts.get(23).getY(), 0f);
        assertEquals(1, backend.calls("Analysis.Time").size());

        // every wheel turned before the store's creation stops at its day
        click(trade.findViewById(R.id.date_tv));
        // This turns the year, month and day wheels below their lowest values.
        DatePickerTurns.turnBelowAndConfirm(3);
        String first = FormatUtils.formatDate(created);
        assertEquals(first, backend.last("Analysis.Time").get("time"));
        assertEquals(first, text(trade, R.id.date_tv));
        // For a past day the label drops the same-time-slot qualifier and names the weekday of
        // created.
        assertEquals("较上" + FormatUtils.weekdayNameAlt(created) + "    +25.00%", text(trade, R.id.last_week_tv));
    }

    @Test
    public void seeTheMemberLayersAndTheYearLine() {
        // This empty trade payload serves the trade view's request on opening.
        backend.answer("Analysis.Time", "{\"money\":{},\"num\":{},\"avg\":{},\"price\":{},\"member\":{},\"time\":{\"money\":[],\"num\":[],\"avg\":[]},\"pay\":[]}");
        backend.answer("Analysis.Member", "{\"layer\":{\"total\":120,\"year\":30,\"news\":12,\"potential\":7,\"repeats\":45,\"losses\":3}}");
        MemberAnalysisActivity screen = open(false);
        // This replaces the earlier answer. A single answer is reused by every later call, so both
        // the day request and the year request get [3,5,8].
        backend.answer("Analysis.Time", "[3,5,8]");
        // The toolbar's switch brings up the member view, which sends its own Analysis.Time
        // request with type member.
        click(screen.findViewById(R.id.tool_custom_layout).findViewById(R.id.year_tv));
        View member = fragmentView(screen);

        // The layer counts are fetched once, with no second fetch on the year switch.
        assertEquals(1, backend.calls("Analysis.Member").size());
        assertEquals("总会员数120人", findText(member, "总会员数").getText().toString());
        // The number sits beside its label, as the first child of the label's parent. For losses
        // that is 3.
        assertEquals("3", ((TextView) ((ViewGroup) findText(member, "流失").getParent()).getChildAt(0)).getText().toString());
        assertNotNull(findText(member, "拥有7个潜在会员"));
        Map<String, String> sent = backend.last("Analysis.Time");
        assertEquals("member", sent.get("type"));
        assertEquals("day", sent.get("cycle"));
        assertEquals(FormatUtils.today(), sent.get("time"));
        // The day line's x values start at 0.
        assertEquals(0f, firstX(member), 0f);

        click(member.findViewById(R.id.year_tv));
        sent = backend.last("Analysis.Time");
        assertEquals("year", sent.get("cycle"));
        assertEquals(FormatUtils.formatYear(System.currentTimeMillis() / 1000), sent.get("time"));
        // month and year lines start at x = 1
        assertEquals(1f, firstX(member), 0f);
        // [3,5,8] gives 8 at index 2, which is x = 3 now that x starts at 1.
        assertEquals(8f, ((LineChart) member.findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getValues().get(2).getY(), 0f);

        // the year wheel alone, and not before the store's creation year
        click(member.findViewById(R.id.date_tv));
        // In year mode the month wheel, index 1, is hidden. Turning only the first wheel moves the
        // year alone.
        assertEquals(View.GONE, DatePickerTurns.wheels().get(1).getVisibility());
        DatePickerTurns.turnBelowAndConfirm(1);
        assertEquals(FormatUtils.formatYear(created), backend.last("Analysis.Time").get("time"));
        assertEquals(FormatUtils.formatYear(created), text(member, R.id.date_tv));
    }

    /** Opens the screen from the home tab: the members counter, or the grid's 数据分析. */
    private MemberAnalysisActivity open(boolean fromCounter) {
        // Default.Auth grants Analysis Member and Time. Store.Info and Analysis.Today both report
        // created as the store's time, so the pickers' lower bound is 40 days back.
        loggedIn();
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"小王\",\"mobile\":\"13800000000\"}")
                .answer("Default.Auth", "{\"name\":\"店员\",\"is_all\":false,\"auth\":{\"Analysis\":[\"Member\",\"Time\"]}}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\",\"create_time\":" + created + "}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":" + created + "}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        MainActivity main = launch(MainActivity.class);
        // This gives the home tab's requests time to finish before its texts are searched.
        later(3000);
        TextView entry = findText(root(main), fromCounter ? "今日会员" : "数据分析");
        // The counter's tap target is the parent of its label, while the grid entry is the label
        // itself.
        click(fromCounter ? (View) entry.getParent() : entry);
        return next(MemberAnalysisActivity.class);
    }

    private static View fragmentView(AppCompatActivity activity) {
        // Both test flows place the analysis fragment in fragment_container. Its view changes when
        // the toolbar switches views, so callers fetch it again after a switch.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static float firstX(View root) {
        return ((LineChart) root.findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getValues().get(0).getX();
    }
}
