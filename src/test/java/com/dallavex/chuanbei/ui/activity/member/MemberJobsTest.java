/*
 * Drives the member screens end to end under Robolectric, with a scripted backend that answers or
 * fails named API calls and records the parameters of each call. The scenarios cover the member
 * list (header counts, card, order and direction pickers, and search), picking members as SMS
 * recipients, filtering by tag and the out switch, the member detail with its level bar and
 * charts, editing a remark, the member's orders, and changing a level threshold. The private
 * helpers at the bottom script the answers a screen needs before it is opened, so each test starts
 * from a fresh list or detail screen.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.sms.AddSmsActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsListActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsReceiveActivity;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.dallavex.chuanbei.ui.view.BarChart;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberJobsTest extends AppTestBase {
    /**
     * Member list answer: count 12 and today 3 feed the header. Member 1 has 3 purchases for 12.5
     * with pay_time 1500000000 in seconds, which the test formats as 1500000000000 ms. Member 2
     * has num 0, so its row shows the no-purchase text instead.
     */
    private static final String MEMBERS = "{\"count\":12,\"today\":3,\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"1\",\"nickname\":\"小王\",\"mobile\":\"13800000001\",\"num\":3,\"money\":12.5,\"pay_time\":1500000000},"
            + "{\"id\":\"2\",\"nickname\":\"小李\",\"mobile\":\"13800000002\",\"num\":0,\"money\":0,\"pay_time\":0}]}";

    @Test
    public void searchPickACardSortAndSeeTheCounts() {
        backend.fail("Card.Lists", 500, "稍后再试");
        MemberActivity list = memberList();
        assertEquals("12", text(list, R.id.count_tv));
        assertEquals("3", text(list, R.id.toady_tv));
        assertEquals("正序", text(list, R.id.desc_name_tv));
        View row = row(list, 0);
        assertEquals("消费次数: 3", findText(row, "消费次数").getText().toString());
        assertEquals("消费金额: 12.5", findText(row, "消费金额").getText().toString());
        assertTrue(findText(row, new SimpleDateFormat("yyyy-MM-dd").format(new Date(1500000000000L))) != null);
        assertTrue(findText(row(list, 1), "无消费记录") != null);

        // the cards failed to load: the first tap fetches them again
        backend.answer("Card.Lists", "{\"list\":[{\"id\":\"c1\",\"name\":\"金卡\"},{\"id\":\"c2\",\"name\":\"银卡\"}]}");
        click(list, R.id.card_layout);
        assertEquals("正在获取会员卡信息", toast());
        // Cards are requested unpaged, as one full list.
        assertEquals("false", backend.last("Card.Lists").get("use_page"));
        click(list, R.id.card_layout);
        // One ListView serves the card, order and direction pickers, so the same reference is
        // reused by every pick below.
        ListView options = list.findViewById(R.id.listview);
        // Two cards give three entries, so position 1 is the first card (c1, 金卡), not position 0.
        assertEquals(3, options.getAdapter().getCount());
        pick(options, 1);
        click(list, R.id.order_layout);
        pick(options, 1);
        click(list, R.id.desc_layout);
        pick(options, 1);
        assertEquals("金卡", text(list, R.id.card_name_tv));
        assertEquals("消费金额", text(list, R.id.order_name_tv));
        assertEquals("倒序", text(list, R.id.desc_name_tv));

        type(list, R.id.search_Et, "王");
        ((TextView) list.findViewById(R.id.search_Et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        Map<String, String> sent = backend.last("Member.Lists");
        assertEquals("王", sent.get("search"));
        assertEquals("c1", sent.get("card_id"));
        assertEquals("money", sent.get("order"));
        assertEquals("false", sent.get("desc"));
        assertEquals("false", sent.get("is_out"));
        // A new search always restarts at page 1 and carries every chosen picker value along with
        // the text.
        assertEquals("1", sent.get("page"));
    }

    @Test
    public void pickMembersForAnSms() {
        SmsReceiveActivity receive = smsReceivers();
        assertEquals("未选择任何会员", text(receive, R.id.member_tv));
        click(receive, R.id.select_member_tv);
        // The same MemberActivity opens in picking mode, which the 确定 submit label shows.
        MemberActivity picker = next(MemberActivity.class);
        assertEquals("确定", text(picker, R.id.submit_tv));
        RecyclerView rows = picker.findViewById(R.id.recyclerview);
        clickRow(rows, 0);
        clickRow(rows, 1);
        assertEquals("已选中2个", text(picker, R.id.select_count_tv));
        // Selecting every row also ticks the select-all checkbox.
        assertTrue(((CheckBox) picker.findViewById(R.id.checkbox)).isChecked());
        click(picker, R.id.submit_tv);
        assertTrue(picker.isFinishing());
        // The selected members' mobiles come back joined by commas, in row order.
        assertEquals("13800000001,13800000002", text(receive, R.id.member_tv));
    }

    @Test
    public void filterByTheOutSwitchAndOneTag() {
        MemberActivity list = memberList();
        // Tags are answered after the list opens but before the filter screen opens, because the
        // filter screen fetches them when it starts.
        backend.answer("Tag.Lists", "{\"list\":[{\"id\":\"t1\",\"name\":\"老客\",\"count\":5},"
                + "{\"id\":\"t2\",\"name\":\"新客\",\"count\":3}]}");
        clickMenu(list, R.id.action_filter);
        MemberFilterActivity filter = next(MemberFilterActivity.class);
        ViewGroup tags = filter.findViewById(R.id.taglayout);
        // Each tag chip reads as its name, a space, then its count.
        assertEquals("老客 5", ((TextView) tags.getChildAt(0)).getText().toString());
        // one tag only: picking the second drops the first
        click(tags.getChildAt(0));
        click(tags.getChildAt(1));
        assertFalse(tags.getChildAt(0).isSelected());
        assertTrue(tags.getChildAt(1).isSelected());
        click(filter, R.id.switch_view);
        click(filter, R.id.submit_tv);
        assertTrue(filter.isFinishing());
        // Submitting the filter closes it and reloads the member list with is_out and the single
        // chosen tag.
        Map<String, String> sent = backend.last("Member.Lists");
        assertEquals("true", sent.get("is_out"));
        assertEquals("t2", sent.get("auto_tag"));
    }

    @Test
    public void openAMemberSeeLevelTimesAndYearThenTextAndCall() {
        MemberActivity list = memberList();
        backend.fail("Member.Info", 400, "会员不存在");
        clickRow((RecyclerView) list.findViewById(R.id.recyclerview), 0);
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        assertEquals("会员不存在", toast());
        answerDetail();
        click(detail.loadStatusView.getView());
        assertEquals("1", backend.last("Member.Analysis").get("id"));
        // The remark name follows the nickname in parentheses.
        assertEquals("小王(王总)", text(detail, R.id.nickname_tv));
        assertEquals("8\n总消费单数", text(detail, R.id.num_tv));
        // 8 orders sit between the thresholds 6 and 11
        assertEquals("距离下一等级还需要消费3单", text(detail, R.id.next_tv));
        int total = DisplayUtils.getScreenWidth(detail) - DisplayUtils.dpToPx(detail, 42.0F);
        ProgressBar bar = detail.findViewById(R.id.level_pb);
        assertEquals(total, bar.getMax());
        // Five thresholds make four equal segments of total/4. Eight orders lie past two full
        // segments and 2 of the 5 orders into the third (6 to 11). For example, total 1000 gives
        // 250*2 + 500/5 = 600.
        assertEquals(total / 4 * 2 + total / 4 * 2 / 5, bar.getProgress());
        // The second level point is reached (red); the third is not (gray).
        assertEquals(R.drawable.circle_red, shadowOf(detail.findViewById(R.id.level_point2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_gray, shadowOf(detail.findViewById(R.id.level_point3).getBackground()).getCreatedFromResId());

        BarChart afternoon = detail.findViewById(R.id.barChart3);
        assertEquals("下午", afternoon.getName());
        // The afternoon bar's maximum is 4, the largest time bucket in the analysis answer.
        assertEquals(4, afternoon.getMaxValue());
        LineData year = ((LineChart) detail.findViewById(R.id.linechart)).getData();
        // Data set 0 is last year and data set 1 this year; points start at x = 1.
        assertEquals("去年", year.getDataSetByIndex(0).getLabel());
        assertEquals(1f, year.getDataSetByIndex(1).getValues().get(0).getX(), 0f);
        assertEquals(120f, year.getDataSetByIndex(1).getValues().get(1).getY(), 0f);
        // Switching to counts replaces the money series with the num series, so this year's second
        // point becomes 3.
        click(detail, R.id.chart_num_tv);
        year = ((LineChart) detail.findViewById(R.id.linechart)).getData();
        assertEquals(3f, year.getDataSetByIndex(1).getValues().get(1).getY(), 0f);

        click(detail, R.id.sms_tv);
        // Each contact button starts an external intent addressed to the member's mobile; it is
        // read back from the application shadow.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", sms.getDataString());
        click(detail, R.id.phone_tv);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void editTheRemarkOfAMember() {
        MemberDetailActivity detail = memberDetail();
        clickMenu(detail, R.id.action_remark);
        MemberRemarkActivity remark = next(MemberRemarkActivity.class);
        // The existing remark name pre-fills the form.
        assertEquals("王总", text(remark, R.id.name_et));
        type(remark, R.id.name_et, "王老板");
        type(remark, R.id.idcard_et, "110101199005200011");
        click(remark, R.id.gender_view);
        // Choosing 女 in the gender dialog is later sent as sex "2".
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女"));
        assertEquals("女", text(remark, R.id.gender_tv));
        click(remark, R.id.birthday_view);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's first NumberPicker is found, and its parent holds the year, month and day
        // wheels in that order.
        ViewGroup wheels = (ViewGroup) find(picker, NumberPicker.class).getParent();
        turn((NumberPicker) wheels.getChildAt(0), 1990);
        turn((NumberPicker) wheels.getChildAt(1), 5);
        turn((NumberPicker) wheels.getChildAt(2), 20);
        click(findText(picker, "确定"));
        assertEquals("1990-05-20", text(remark, R.id.birthday_tv));

        // the server refuses: the screen stays for another try
        backend.fail("Member.Remark", 400, "身份证号有误");
        // A failed save toasts the server message and keeps the screen open.
        clickMenu(remark, R.id.action_save);
        assertEquals("身份证号有误", toast());
        assertFalse(remark.isFinishing());
        // A null body counts as success: the screen finishes and the detail nickname updates
        // without reopening.
        backend.answer("Member.Remark", "null");
        clickMenu(remark, R.id.action_save);
        Map<String, String> sent = backend.last("Member.Remark");
        assertEquals("1", sent.get("id"));
        assertEquals("王老板", sent.get("name"));
        assertEquals("1990-05-20", sent.get("birthday"));
        assertEquals("2", sent.get("sex"));
        assertEquals("110101199005200011", sent.get("idcard"));
        assertTrue(remark.isFinishing());
        assertEquals("小王(王老板)", text(detail, R.id.nickname_tv));
    }

    @Test
    public void seeTheOrdersOfAMember() {
        MemberDetailActivity detail = memberDetail();
        backend.fail("Member.Order", 500, "服务器忙");
        click(detail, R.id.order_tv);
        MemberOrderActivity orders = next(MemberOrderActivity.class);
        assertEquals("服务器忙", toast());
        View empty = orders.findViewById(R.id.ll_emptyview);
        assertEquals(View.VISIBLE, empty.getVisibility());
        backend.answer("Member.Order", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                + "{\"id\":\"o1\",\"modal\":\"buy\",\"price\":30,\"money\":27.5,\"status_info\":\"已支付\"},"
                + "{\"id\":\"o2\",\"modal\":\"buy\",\"price\":8,\"money\":8,\"status_info\":\"已退款\"}]}");
        click(empty);
        Map<String, String> sent = backend.last("Member.Order");
        assertEquals("1", sent.get("id"));
        assertEquals("1", sent.get("page"));
        // Orders are fetched 15 per page, starting at page 1.
        assertEquals("15", sent.get("limit"));
        View first = row(orders, 0);
        // Order price and paid money are shown with two decimals.
        assertTrue(findText(first, "订单金额30.00元") != null);
        assertTrue(findText(first, "27.50元") != null);
        assertTrue(findText(row(orders, 1), "已退款") != null);
    }

    @Test
    public void setALevelValueBetweenItsNeighbours() {
        MemberDetailActivity detail = memberDetail();
        click(detail, R.id.custom_level_view);
        MemberLevelActivity levels = next(MemberLevelActivity.class);
        RecyclerView rows = levels.findViewById(R.id.recyclerView);
        assertEquals(5, rows.getAdapter().getItemCount());
        View third = row(rows, 2);
        assertEquals("等级3", ((TextView) third.findViewById(R.id.level_tv)).getText().toString());
        click(third.findViewById(R.id.level_value_view));
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        // 11 equals the next level's value and is rejected, so the bound is strict.
        dialog.editText.setText("11");
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("数值必须小于下一等级", toast());
        // 1 equals the previous level's value and is rejected as well.
        dialog.editText.setText("1");
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("数值必须大于上一等级", toast());
        // Text that is not a single number is rejected before any range check.
        dialog.editText.setText("1,2");
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("请输入有效数值", toast());
        // Any rejected value leaves the dialog open for another try.
        assertTrue(dialog.isShowing());
        dialog.editText.setText("9");
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertFalse(dialog.isShowing());
        assertEquals("9", ((TextView) third.findViewById(R.id.value_tv)).getText().toString());
        // Level thresholds are kept in AppPreference as a comma-joined list, which the detail
        // screen reads.
        assertEquals("0,1,9,11,21", AppPreference.getLevelNum());
        // the member's 8 orders now sit between 1 and 9
        assertEquals("距离下一等级还需要消费1单", text(detail, R.id.next_tv));
    }

    private MemberActivity memberList() {
        // The list answer must be scripted before the home tile opens the screen, because the
        // screen loads on start.
        backend.answer("Member.Lists", MEMBERS);
        openFromHome("会员");
        return next(MemberActivity.class);
    }

    private MemberDetailActivity memberDetail() {
        MemberActivity list = memberList();
        // Detail answers are set before the row tap, so the detail screen loads without an error.
        answerDetail();
        clickRow((RecyclerView) list.findViewById(R.id.recyclerview), 0);
        return next(MemberDetailActivity.class);
    }

    private void answerDetail() {
        // answer returns the backend, so calls chain. The analysis answer feeds the order count 8
        // that the level tests rely on, the six time buckets for the bar charts, and last and this
        // year's money and num arrays for the line chart.
        backend.answer("Member.Info", "{\"id\":\"1\",\"nickname\":\"小王\",\"mobile\":\"13800000001\",\"remark\":{\"name\":\"王总\"}}")
                .answer("Member.Analysis", "{\"consume\":{\"num\":8,\"money\":300.5,\"avg_money\":37.5,\"month\":2,"
                        + "\"time\":\"下午\",\"pay_time\":\"3\"},\"time\":{\"wee_hours\":0,\"morning\":2,\"noon\":1,"
                        + "\"afternoon\":4,\"night\":1,\"late_night\":0},\"year\":{\"last\":{\"money\":[50,60],\"num\":[1,2]},"
                        + "\"this\":{\"money\":[100,120],\"num\":[2,3]}}}");
    }

    /** The receiver screen of the SMS compose flow: home grid, SMS records, add, recipients. */
    private SmsReceiveActivity smsReceivers() {
        // Besides the member list, this answers the SMS module and an empty SMS list, which the
        // SMS screens request on the way to the recipient screen.
        backend.answer("Member.Lists", MEMBERS)
                .answer("Sms.Module", "{\"status\":true,\"message\":\"\"}")
                .answer("Sms.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        openFromHome("短信营销");
        clickMenu(next(SmsListActivity.class), R.id.action_add);
        AddSmsActivity add = next(AddSmsActivity.class);
        click(add, R.id.to_receive_tv);
        return next(SmsReceiveActivity.class);
    }

    private void pick(ListView options, int position) {
        // Clicks the row with no view, the position doubling as the id, then drains the main
        // looper so the choice takes effect.
        options.performItemClick(null, position, position);
        idle();
    }
}
