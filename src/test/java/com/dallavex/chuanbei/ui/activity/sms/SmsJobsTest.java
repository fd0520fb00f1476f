/*
 * Drives the SMS marketing screens end to end against a scripted backend, checking both what each
 * screen shows and the parameters it sends. Every test starts from `home()`, which logs in and
 * stubs the calls the home screen and SMS screens make on startup. It then walks one path: record
 * list, composing and quoting a message, resending, the editor check, signature, balance,
 * packages, purchase logs, order status, or tag-based resend. `backend.answer`/`fail` must be set
 * before the tap that triggers a call, and `backend.last`/`calls` read back what was sent.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.api.ActivityNavigator;
import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.EditInfoActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagListActivity;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.dallavex.chuanbei.ui.dialog.HintDialog;
import com.dallavex.chuanbei.util.FormatUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each test builds its own activities, so the only state shared between tests is the three canned
 * JSON fixtures below.
 */
public class SmsJobsTest extends AppTestBase {
    /**
     * Two send records. The first has 9 messages to 2 people and was sent. The second failed with
     * a `fail_msg`, which the list shows after its status. `send_time` is in seconds, so
     * assertions multiply it by 1000 for `Date`.
     */
    private static final String RECORDS = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"s1\",\"message\":\"周末全场八折\",\"num\":2,\"sms\":9,\"status_info\":\"已发送\",\"send_time\":1700000000},"
            + "{\"id\":\"s2\",\"message\":\"新品上市\",\"num\":3,\"sms\":3,\"status_info\":\"发送失败\",\"fail_msg\":\"余额不足\","
            + "\"send_time\":1700003600}]}";
    /**
     * Two tags; tests pick `t2`, at index 1, to check that the selection carries the id rather
     * than the position.
     */
    private static final String TAGS = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":[{\"id\":\"t1\",\"name\":\"老客\",\"count\":5},"
            + "{\"id\":\"t2\",\"name\":\"新客\",\"count\":3}]}";
    /**
     * Two members with mobiles; picking the first puts its mobile into the recipients and into the
     * `mobile` parameter.
     */
    private static final String MEMBERS = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"1\",\"nickname\":\"小王\",\"mobile\":\"13800000001\"},"
            + "{\"id\":\"2\",\"nickname\":\"小李\",\"mobile\":\"13800000002\"}]}";

    @Test
    public void seeTheSmsRecordsAndAddOnlyWhileTheModuleIsOn() {
        // With the module off, the list still loads records, but there is no add action and
        // resending is disabled.
        MainActivity main = home();
        SmsListActivity off = records(main, false);
        assertEquals("短信功能未开通", text(off, R.id.status_tv));
        assertNull(menu(off).findItem(R.id.action_add));
        View first = row(off, 0);
        assertNotNull(findText(first, "周末全场八折"));
        assertNotNull(findText(first, "短信: 9条/2人"));
        assertNotNull(findText(first, FormatUtils.dateTimeFormat.format(new Date(1700000000000L))));
        assertNotNull(findText(row(off, 1), "发送失败: 余额不足"));
        // The first load always asks for page "1".
        assertEquals("1", backend.last("Sms.Lists").get("page"));
        // sending again is off too
        backend.answer("Sms.Mobile", "\"13800000001\"");
        click(first);
        assertFalse(next(SmsHistoryActivity.class).findViewById(R.id.send_tv).isEnabled());

        // Opening the list again with `status:true` hides the module banner and brings back the
        // toolbar add action.
        SmsListActivity on = records(main, true);
        assertEquals(View.GONE, on.findViewById(R.id.status_tv).getVisibility());
        assertEquals("发送短信", text(add(on), R.id.title_tv));
    }

    @Test
    public void pickTagsMembersAndATypedNumberAndSeeTheCost() {
        // `compose()` leaves the balance at 100 from `home()`. `Sms.Send` is still stubbed to
        // fail, so no quote shows until recipients exist.
        AddSmsActivity add = compose();
        assertEquals("未设置任何收件人", text(add, R.id.receive_tv));
        assertEquals("100条", text(add, R.id.balance_tv));
        write(add, "周末全场八折");

        click(add, R.id.to_receive_tv);
        SmsReceiveActivity receive = next(SmsReceiveActivity.class);
        backend.answer("Tag.Lists", TAGS);
        click(receive, R.id.select_tag_tv);
        TagListActivity tags = next(TagListActivity.class);
        // Row 1 is the `t2` tag, so the chip and later the `tags` parameter must show `t2`, not
        // the first tag.
        clickRow(tags.findViewById(R.id.recyclerview), 1);
        click(tags, R.id.submit_tv);
        assertEquals("新客", ((TextView) ((ViewGroup) receive.findViewById(R.id.tag_container)).getChildAt(0)).getText().toString());
        // The member picker also loads cards, so `Card.Lists` needs an empty answer or that call
        // would be unstubbed.
        backend.answer("Member.Lists", MEMBERS).answer("Card.Lists", "{\"list\":[]}");
        click(receive, R.id.select_member_tv);
        MemberActivity members = next(MemberActivity.class);
        clickRow(members.findViewById(R.id.recyclerview), 0);
        click(members, R.id.submit_tv);
        assertEquals("13800000001", text(receive, R.id.member_tv));
        // Adds one custom number row; its label counts from 1.
        click(receive, R.id.operator_img);
        View number = ((ViewGroup) receive.findViewById(R.id.number_container)).getChildAt(0);
        assertEquals("手机1", ((TextView) number.findViewById(R.id.mobile_tv)).getText().toString());
        click(number.findViewById(R.id.number_tv));
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        // Ten digits are rejected and the dialog stays open; only an 11-digit number is accepted.
        dialog.editText.setText("1390000000");
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("请输入11位手机号码", toast());
        assertTrue(dialog.isShowing());
        dialog.editText.setText("13900000009");
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("13900000009", ((TextView) number.findViewById(R.id.number_tv)).getText().toString());

        // Leaving the receiver screen makes the compose screen re-quote with `confirm=false`. The
        // answer is stubbed before leaving so the quote succeeds.
        backend.answer("Sms.Send", "{\"mobile\":40,\"sms\":90}");
        receive.onBackPressed();
        resume(add);
        assertEquals("已选择1个标签, 1个会员, 1个自定义手机", text(add, R.id.receive_tv));
        Map<String, String> sent = backend.last("Sms.Send");
        assertEquals("false", sent.get("all"));
        assertEquals("t2", sent.get("tags"));
        // Member mobiles come first, then custom numbers, joined by commas with no spaces.
        assertEquals("13800000001,13900000009", sent.get("mobile"));
        assertEquals("周末全场八折", sent.get("message"));
        assertEquals("false", sent.get("confirm"));
        assertNull(sent.get("timing_send"));
        assertEquals("40人", text(add, R.id.people_tv));
        // Per-person count is the integer quotient: 90 messages / 40 people = 2.25, shown as 2.
        assertEquals("2条/人", text(add, R.id.per_tv));
        assertEquals("短信合计: 90条", text(add, R.id.status_tv));
        // 90 messages against a balance of 100 is covered, so submit is enabled.
        assertTrue(add.findViewById(R.id.submit_tv).isEnabled());

        // recipients without any number
        backend.answer("Sms.Send", "{\"mobile\":0,\"sms\":0}");
        // Changing the text re-quotes. With 0 people and 0 messages the per-person count shows 0
        // rather than failing on the division.
        write(add, "周末全场七折");
        assertEquals("0人", text(add, R.id.people_tv));
        assertEquals("0条/人", text(add, R.id.per_tv));
    }

    @Test
    public void sendToAllMembersOnScheduleOnlyWhileTheBalanceCovers() {
        AddSmsActivity add = compose();
        write(add, "周末全场八折");
        click(add, R.id.to_receive_tv);
        SmsReceiveActivity receive = next(SmsReceiveActivity.class);
        // Turns on "all members"; the summary then replaces the tag/member counts, and `all`
        // becomes "true".
        click(receive, R.id.switch_view);
        backend.answer("Sms.Send", "{\"mobile\":150,\"sms\":300}");
        receive.onBackPressed();
        resume(add);
        assertEquals("全部会员", text(add, R.id.receive_tv));
        assertEquals("true", backend.last("Sms.Send").get("all"));
        // 300 needed against a balance of 100: the total gets a top-up hint and submit is
        // disabled.
        assertEquals("短信合计: 300条 (请充值)", text(add, R.id.status_tv));
        assertFalse(add.findViewById(R.id.submit_tv).isEnabled());

        // Turns on scheduled sending on the compose screen. The bound `messageLayout` then opens
        // the date picker and `peopleLayout` the time picker.
        click(add, R.id.switch_view);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        click(add.viewBinding.messageLayout);
        pickDate(day);
        // The date pick already re-quoted with the 300 answer. The new answer is set before the
        // time pick, so the last quote carries both date and time and costs 100.
        backend.answer("Sms.Send", "{\"mobile\":50,\"sms\":100}");
        click(add.viewBinding.peopleLayout);
        pickTime(9, 30);
        String when = FormatUtils.dateFormat.format(day.getTime());
        assertEquals(when, text(add, R.id.date_tv));
        assertEquals("09:30", text(add, R.id.time_tv));
        // `timing_send` is "date HH:mm:" followed by seconds, so only the prefix is compared.
        assertTrue(backend.last("Sms.Send").get("timing_send").startsWith(when + " 09:30:"));
        assertEquals("短信合计: 100条", text(add, R.id.status_tv));
        // 100 needed against a balance of 100: equal is enough to enable submit.
        assertTrue(add.findViewById(R.id.submit_tv).isEnabled());

        // Submitting sends `confirm=true`, closes the screen and reloads the record list exactly
        // once, so the count is taken just before.
        int lists = backend.calls("Sms.Lists").size();
        click(add, R.id.submit_tv);
        Map<String, String> sent = backend.last("Sms.Send");
        assertEquals("true", sent.get("confirm"));
        assertTrue(sent.get("timing_send").startsWith(when + " 09:30:"));
        assertTrue(add.isFinishing());
        assertEquals(lists + 1, backend.calls("Sms.Lists").size());
    }

    @Test
    public void seeWhoAnSmsWentToAndSendItAgain() {
        SmsListActivity records = records(home(), true);
        // The history screen loads the recipients on open; a failure shows the server message as a
        // toast, and tapping the load status view retries.
        backend.fail("Sms.Mobile", 500, "服务器忙");
        click(row(records, 0));
        SmsHistoryActivity history = next(SmsHistoryActivity.class);
        assertEquals("服务器忙", toast());
        // The stored list has an empty entry between two commas; it is dropped, leaving 3 numbers.
        backend.answer("Sms.Mobile", "\"13800000001,,13800000002,13800000003\"");
        click(history.loadStatusView.getView());
        assertEquals("s1", backend.last("Sms.Mobile").get("id"));
        assertEquals("3个", text(history, R.id.count_tv));
        // The numbers are wrapped across lines, so newlines are removed before comparing.
        assertEquals("13800000001,13800000002,13800000003", text(history, R.id.receive_tv).replace("\n", ""));
        // 9 messages to 2 numbers: 4 each
        assertEquals("4", ((TextView) ((ViewGroup) history.findViewById(R.id.statis_view)).getChildAt(2)).getText().toString());

        backend.answer("Sms.Send", "{\"mobile\":3,\"sms\":6}");
        // Resending closes the history screen and opens a compose screen prefilled with the text
        // and the previous numbers. It quotes right away, so `Sms.Send` is answered first.
        click(history, R.id.send_tv);
        assertTrue(history.isFinishing());
        AddSmsActivity add = next(AddSmsActivity.class);
        assertEquals("周末全场八折", text(add, R.id.message_tv));
        assertEquals("已选择0个标签, 0个会员, 0个自定义手机, 3个上次群发手机号", text(add, R.id.receive_tv));
        assertEquals("13800000001,13800000002,13800000003", backend.last("Sms.Send").get("mobile"));
        // The preview prefixes the signature from `Sms.SignInfo` in brackets.
        assertEquals("【小店】周末全场八折", text(add, R.id.preview_tv));
    }

    @Test
    public void writeTheTextLeaveUnsavedThenSaveAfterTheCheck() {
        AddSmsActivity add = compose();
        click(add, R.id.to_message_layout);
        EditInfoActivity editor = next(EditInfoActivity.class);
        assertEquals("短信内容", text(editor, R.id.title_tv));
        type(editor, R.id.card_detail_et, "周末全场八折");
        // The counter shows typed characters against a 500 limit: 6 characters gives "6/500".
        assertEquals("6/500", text(editor, R.id.length_tv));
        // Backing out with unsaved text asks first. Confirming discards the text, so the compose
        // screen keeps an empty message.
        editor.onBackPressed();
        HintDialog leave = (HintDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(leave.getWindow().getDecorView(), "您还没有保存，确定要离开吗？"));
        click(leave.okButton);
        assertTrue(editor.isFinishing());
        assertEquals("", text(add, R.id.message_tv));

        click(add, R.id.to_message_layout);
        editor = next(EditInfoActivity.class);
        type(editor, R.id.card_detail_et, "周末全场八折");
        // Saving runs a content check first. An error keeps the editor open and shows the server
        // message.
        backend.fail("Sms.Check", 400, "含有违禁词");
        save(editor);
        assertEquals("含有违禁词", toast());
        assertEquals("周末全场八折", backend.last("Sms.Check").get("message"));
        assertFalse(editor.isFinishing());
        // A "null" body counts as success: the editor closes and the text, count and preview reach
        // the compose screen.
        backend.answer("Sms.Check", "null");
        save(editor);
        assertTrue(editor.isFinishing());
        assertEquals("周末全场八折", text(add, R.id.message_tv));
        assertEquals("6/500", text(add, R.id.length_tv));
        assertEquals("【小店】周末全场八折", text(add, R.id.preview_tv));
    }

    @Test
    public void seeMySignatureAndBalance() {
        MainActivity main = home();
        // The signature and balance load independently, so a balance failure still leaves the
        // signature shown.
        backend.answer("Sms.SignInfo", "{\"sign\":\"小店\",\"is_legal\":1}").fail("Sms.Balance", 500, "服务器忙");
        MySmsActivity my = mySms(main);
        assertEquals("短信签名: [小店]", text(my, R.id.sign_tv));
        // `is_legal` 1 shows the valid status; 0 and 2 are checked below.
        assertEquals("有效", text(my, R.id.status_tv));
        assertEquals("服务器忙", toast());
        backend.answer("Sms.Balance", "1234");
        click(my.loadStatusView.getView());
        // The balance is shown only after a delay, so the test advances 1000 ms before checking it
        // and the hidden load view.
        later(1000);
        assertEquals("1234", text(my, R.id.num_tv));
        assertEquals(View.GONE, my.loadStatusView.getView().getVisibility());
    }

    @Test
    public void setTheSignatureAndSeeItPending() {
        MainActivity main = home();
        backend.answer("Sms.SignInfo", "{\"sign\":\"\",\"is_legal\":0}");
        MySmsActivity my = mySms(main);
        // An empty sign shows the bare label without the bracketed name.
        assertEquals("短信签名", text(my, R.id.sign_tv));
        assertEquals("未设置", text(my, R.id.status_tv));
        ActivityNavigator.navigate(SmsSignActivity.class, ExtraMap.getExtra("sign", ""));
        SmsSignActivity sign = next(SmsSignActivity.class);
        // An empty signature is rejected locally and nothing is sent.
        click(sign, R.id.submit_tv);
        assertEquals("请输入签名", toast());
        assertNull(backend.last("Sms.Sign"));
        type(sign, R.id.sign_et, "小店");
        // After saving, the screen that opened the signature editor reloads `Sms.SignInfo`.
        // `is_legal` 2 then shows as pending review.
        backend.answer("Sms.Sign", "null").answer("Sms.SignInfo", "{\"sign\":\"小店\",\"is_legal\":2}");
        click(sign, R.id.submit_tv);
        assertEquals("小店", backend.last("Sms.Sign").get("name"));
        assertEquals("操作成功", toast());
        assertTrue(sign.isFinishing());
        assertEquals("短信签名: [小店]", text(my, R.id.sign_tv));
        assertEquals("待审核", text(my, R.id.status_tv));
    }

    @Test
    public void buyAPackageAndPayWithWechat() {
        MySmsActivity my = mySms(home());
        // `num` limits how many of a package remain: 0 marks it sold out and disables its row, 5
        // shows the limit.
        backend.answer("Sms.Package", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                + "{\"id\":\"p1\",\"num\":0,\"sms\":100,\"price\":10},"
                + "{\"id\":\"p2\",\"num\":5,\"sms\":600,\"price\":50}]}");
        click(my, R.id.buy_sms_tv);
        SmsBuyActivity buy = next(SmsBuyActivity.class);
        View soldOut = row(buy, 0);
        assertFalse(soldOut.isEnabled());
        assertNotNull(findText(soldOut, "100条 (该套餐已售完)"));
        View pack = row(buy, 1);
        assertTrue(pack.isEnabled());
        assertNotNull(findText(pack, "限量 5"));
        assertNotNull(findText(pack, "赠送100条短信(长期有效)"));
        // Paying with no package picked is rejected before any `Sms.Buy` call.
        click(buy, R.id.pay_tv);
        assertEquals("请选择套餐", toast());
        assertNull(backend.last("Sms.Buy"));

        click(pack);
        // The price is shown as a double with one decimal: 50 becomes "50.0".
        assertEquals("实付金额：50.0元", text(buy, R.id.money_tv));
        click(buy, R.id.weixin_view);
        // Buying creates an order, and `pay_sn` from that order goes into the `Pay.App` request
        // with the package id and "wechat".
        backend.answer("Sms.Buy", "{\"order_sn\":\"SO1\",\"pay_sn\":\"PAY1\",\"money\":50}")
                .answer("Pay.App", "{\"state\":false,\"title\":\"短信套餐\"}");
        click(buy, R.id.pay_tv);
        assertEquals("p2", backend.last("Sms.Buy").get("id"));
        Map<String, String> pay = backend.last("Pay.App");
        assertEquals("p2", pay.get("id"));
        assertEquals("wechat", pay.get("type"));
        assertEquals("PAY1", pay.get("sn"));
        // `state:false` from `Pay.App` ends the flow without paying, and the progress dialog must
        // be dismissed.
        assertFalse(buy.progressDialog.isShowing());
    }

    @Test
    public void seeThePurchaseRecordsAndOneInDetail() {
        MySmsActivity my = mySms(home());
        // The first load fails; tapping the empty view retries from page 1.
        backend.fail("Sms.BuyLogs", 500, "服务器忙");
        click(my, R.id.bill_tv);
        SmsLogActivity logs = next(SmsLogActivity.class);
        assertEquals("服务器忙", toast());
        // The first log is paid, with `pay_time` and `member`. The second is unpaid, with no
        // `pay_time`, to check that the row still renders.
        backend.answer("Sms.BuyLogs", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                + "{\"id\":\"l1\",\"order_sn\":\"SO1\",\"title\":\"600条短信\",\"price\":50,\"pay_price\":45.5,"
                + "\"status_info\":\"已支付\",\"order_time\":1700000000,\"pay_time\":1700000060,\"member\":{\"username\":\"店长\"}},"
                + "{\"id\":\"l2\",\"order_sn\":\"SO2\",\"title\":\"100条短信\",\"price\":10,\"pay_price\":10,"
                + "\"status_info\":\"未支付\",\"order_time\":1700000000}]}");
        click(logs.findViewById(R.id.ll_emptyview));
        assertEquals("1", backend.last("Sms.BuyLogs").get("page"));
        View first = row(logs, 0);
        // Rows show the paid amount, not the list price, negated with one decimal: 45.5 becomes
        // "-45.5元".
        assertNotNull(findText(first, "-45.5元"));
        assertNotNull(findText(first, FormatUtils.dateTimeFormat.format(new Date(1700000060000L))));
        assertNotNull(findText(row(logs, 1), "-10.0元"));

        click(first);
        BuyDetailActivity detail = next(BuyDetailActivity.class);
        View shown = root(detail);
        assertNotNull(findText(shown, "SO1"));
        assertNotNull(findText(shown, "-50.0元"));
        assertNotNull(findText(shown, "-45.5元"));
        // The detail shows list price, paid amount, order time and the member's username.
        assertNotNull(findText(shown, FormatUtils.dateTimeFormat.format(new Date(1700000000000L))));
        assertNotNull(findText(shown, "店长"));
    }

    @Test
    public void seeThePaymentStatusOfAnOrder() {
        MySmsActivity my = mySms(home());
        backend.fail("Pay.Status", 500, "服务器忙");
        // The order screen loads its status by payment number from the `sn` extra as soon as it
        // opens.
        ActivityNavigator.navigate(SmsOrderActivity.class, ExtraMap.getExtra("sn", "PAY1"));
        SmsOrderActivity order = next(SmsOrderActivity.class);
        assertEquals("服务器忙", toast());
        assertEquals("PAY1", backend.last("Pay.Status").get("sn"));
        backend.answer("Pay.Status", "{\"order_sn\":\"SO1\",\"status\":1,\"money\":50,\"pay_money\":45.5,\"balance_money\":4.5}");
        click(order.loadStatusView.getView());
        View shown = root(order);
        assertNotNull(findText(shown, "SO1"));
        // Amounts here use a yen sign and two decimals: 45.5 becomes "¥45.50".
        assertNotNull(findText(shown, "\u00a545.50"));
        assertNotNull(findText(shown, "\u00a54.50"));
        assertNotNull(findText(shown, "\u00a550.00"));
        // The toolbar back action closes the screen.
        menu(order).performIdentifierAction(R.id.action_back, 0);
        assertTrue(order.isFinishing());
    }

    @Test
    public void sendAnSmsToTagsNotInThePast() {
        SmsListActivity records = records(home(), true);
        backend.answer("Tag.Lists", TAGS);
        // Opens the tag resend screen for the first loaded record (`s1`) directly, passing its
        // bean as an extra.
        ActivityNavigator.navigate(SmsSendActivity.class, ExtraMap.getExtra("smsBean", records.viewBinding.recyclerView.getDatas().get(0)));
        SmsSendActivity send = next(SmsSendActivity.class);
        ViewGroup tags = send.findViewById(R.id.taglayout);
        // Each tag chip shows its name followed by its member count.
        assertEquals("老客 5", ((TextView) tags.getChildAt(0)).getText().toString());
        click(send, R.id.submit_tv);
        assertEquals("请选择标签", toast());
        // Taps toggle: tag 0 on, tag 1 on, tag 0 off, which leaves only `t2`.
        click(tags.getChildAt(0));
        click(tags.getChildAt(1));
        click(tags.getChildAt(0));
        assertFalse(tags.getChildAt(0).isSelected());

        // Turns on scheduled sending. A time before now is rejected locally and nothing is sent.
        click(send, R.id.switch_view);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        click(send, R.id.date_view);
        pickDate(day);
        click(send, R.id.submit_tv);
        assertEquals("发送时间不能小于当前时间", toast());
        assertNull(backend.last("Sms.Send"));

        // Moves yesterday forward two days to tomorrow.
        day.add(Calendar.DAY_OF_MONTH, 2);
        click(send, R.id.date_view);
        pickDate(day);
        click(send, R.id.time_view);
        pickTime(8, 15);
        // Sending reloads the record list once after success, so the count is taken just before.
        backend.answer("Sms.Send", "{}");
        int lists = backend.calls("Sms.Lists").size();
        click(send, R.id.submit_tv);
        Map<String, String> sent = backend.last("Sms.Send");
        assertEquals("s1", sent.get("id"));
        assertEquals("t2", sent.get("tags"));
        assertTrue(sent.get("timing_send").startsWith(FormatUtils.dateFormat.format(day.getTime()) + " 08:15:"));
        assertEquals("发送成功", toast());
        assertTrue(send.isFinishing());
        assertEquals(lists + 1, backend.calls("Sms.Lists").size());
    }

    /**
     * Logs in, stubs every call the home screen and SMS screens make at startup, then opens home.
     * `Sms.Send` fails by default, so any quote a test does not stub explicitly shows the error
     * instead of a cost.
     */
    private MainActivity home() {
        loggedIn();
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"店长\",\"mobile\":\"13900000000\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\",\"create_time\":1500000000}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":1700000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}")
                .answer("Sms.Lists", RECORDS)
                .answer("Sms.SignInfo", "{\"sign\":\"小店\",\"is_legal\":1}")
                .answer("Sms.Balance", "100")
                .fail("Sms.Send", 400, "请选择收件人");
        MainActivity main = launch(MainActivity.class);
        // Gives the home screen's delayed loading 3000 ms to finish before anything is tapped.
        later(3000);
        return main;
    }

    /** Taps the home grid's SMS entry. */
    private SmsListActivity records(MainActivity main, boolean moduleOn) {
        // `moduleOn` is concatenated as a JSON boolean, so the body reads `"status":true` or
        // `"status":false`.
        backend.answer("Sms.Module", "{\"status\":" + moduleOn + ",\"message\":\"短信功能未开通\"}");
        click(findText(root(main), "短信营销"));
        SmsListActivity records = next(SmsListActivity.class);
        // Lets the list's module check and first page load finish.
        later(100);
        return records;
    }

    /** Taps the toolbar's add action (only there while the module is on). */
    private AddSmsActivity add(SmsListActivity records) {
        menu(records).performIdentifierAction(R.id.action_add, 0);
        // The add screen is opened after the menu action, so the main looper is drained before it
        // is read.
        idle();
        return next(AddSmsActivity.class);
    }

    private AddSmsActivity compose() {
        return add(records(home(), true));
    }

    /** Writes the text in the editor, saves it past the check and comes back. */
    private void write(AddSmsActivity add, String text) {
        // The text is set only through the editor, so every caller of `write` goes through the
        // `Sms.Check` stub and returns to the compose screen with the text saved.
        click(add, R.id.to_message_layout);
        EditInfoActivity editor = next(EditInfoActivity.class);
        type(editor, R.id.card_detail_et, text);
        backend.answer("Sms.Check", "null");
        save(editor);
        resume(add);
    }

    private void save(EditInfoActivity editor) {
        // The save action is available only after the editor has settled for 100 ms.
        later(100);
        menu(editor).performIdentifierAction(R.id.action_save, 0);
        idle();
    }

    /** The Mine tab's SMS entry. */
    private MySmsActivity mySms(MainActivity main) {
        click(main, R.id.mine_tab);
        click(main, R.id.sms_view);
        return next(MySmsActivity.class);
    }

    /**
     * Sets the latest dialog, which must be a date picker, to the calendar's day and confirms it.
     */
    private void pickDate(Calendar day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Toolbar menu of an activity, used to fire actions such as add, save and back.
     */
    private static android.view.Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }
}
