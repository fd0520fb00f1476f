/*
 * Exercises the tag screens against a scripted backend. It covers: ticking tags to start an SMS;
 * picking tags as SMS recipients; creating, editing and deleting a tag with rule checks; and
 * listing a tag's members after a refresh attempt. The tag list is opened from the home grid with
 * `Tag.Lists` stubbed beforehand. From there each test taps through and reads back the parameters
 * that `backend` recorded.
 */
package com.dallavex.chuanbei.ui.activity.tag;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.api.ActivityNavigator;
import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.sms.AddSmsActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsListActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsReceiveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TagJobsTest extends AppTestBase {
    /**
     * Two tags of type "auto". The list shows each one's `count` as a number of people.
     */
    private static final String TAGS = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"t1\",\"name\":\"老客\",\"type\":\"auto\",\"count\":5},"
            + "{\"id\":\"t2\",\"name\":\"新客\",\"type\":\"auto\",\"count\":3}]}";

    @Test
    public void tickTagsInTheListAndSendThemAnSms() {
        TagListActivity list = tagList();
        assertEquals("1", backend.last("Tag.Lists").get("page"));
        // The first page request asks for page 1 with 15 per page.
        assertEquals("15", backend.last("Tag.Lists").get("limit"));
        View first = row(list, 0);
        assertTrue(findText(first, "老客") != null);
        assertTrue(findText(first, "5人") != null);
        assertEquals("发送短信", text(list, R.id.submit_tv));

        // Edit mode turns row taps into selection; the select-all box checks only when every row
        // is selected.
        clickMenu(list, R.id.action_edit);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        clickRow(rows, 0);
        clickRow(rows, 1);
        assertEquals("已选中2个", text(list, R.id.count_tv));
        assertTrue(((CheckBox) list.findViewById(R.id.checkbox)).isChecked());
        // a second tap takes a tag back out
        clickRow(rows, 0);
        assertEquals("已选中1个", text(list, R.id.count_tv));
        assertFalse(((CheckBox) list.findViewById(R.id.checkbox)).isChecked());
        // Tapping row 0 again re-selects it, so both tags go to the SMS screen.
        clickRow(rows, 0);

        // The compose screen opened from the list loads signature and balance and quotes at once,
        // so both are stubbed here.
        backend.answer("Sms.SignInfo", "{\"sign\":\"小店\",\"is_legal\":1}").answer("Sms.Balance", "100");
        click(list, R.id.submit_tv);
        AddSmsActivity add = next(AddSmsActivity.class);
        assertEquals("已选择2个标签, 0个会员, 0个自定义手机", text(add, R.id.receive_tv));
        assertEquals("t1,t2", backend.last("Sms.Send").get("tags"));
    }

    @Test
    public void pickTagsForAnSms() {
        SmsReceiveActivity receive = smsReceivers();
        assertEquals(View.VISIBLE, receive.findViewById(R.id.no_tag_tv).getVisibility());
        click(receive, R.id.select_tag_tv);
        TagListActivity picker = next(TagListActivity.class);
        assertEquals("确定", text(picker, R.id.submit_tv));
        // In picker mode the submit button confirms the selection instead of sending, and closes
        // the picker.
        clickRow((RecyclerView) picker.findViewById(R.id.recyclerview), 1);
        assertEquals("已选中1个", text(picker, R.id.count_tv));
        click(picker, R.id.submit_tv);
        assertTrue(picker.isFinishing());
        ViewGroup chips = receive.findViewById(R.id.tag_container);
        assertEquals(View.GONE, receive.findViewById(R.id.no_tag_tv).getVisibility());
        assertEquals(1, chips.getChildCount());
        assertEquals("新客", ((TextView) chips.getChildAt(0)).getText().toString());
    }

    @Test
    public void createEditAndDeleteATag() {
        TagListActivity list = tagList();
        click(list.viewBinding.tipTv);
        TagInfoActivity create = next(TagInfoActivity.class);
        // a new tag has nothing to delete
        assertFalse(((Toolbar) create.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_set).isVisible());
        click(create, R.id.submit_tv);
        assertEquals("请输入标签名称", toast());
        type(create, R.id.name_et, "大客户");
        click(create, R.id.money_view);
        type(create, R.id.money_start_et, "500");
        type(create, R.id.money_end_et, "100");
        click(create, R.id.submit_tv);
        // A start above the end is rejected locally, with no `Tag.Add` call.
        assertEquals("请检查金额范围", toast());
        assertTrue(backend.calls("Tag.Add").isEmpty());
        type(create, R.id.money_start_et, "100");
        type(create, R.id.money_end_et, "500");
        click(create, R.id.num_view);
        type(create, R.id.num_start_et, "3");
        backend.answer("Tag.Add", "null");
        click(create, R.id.submit_tv);
        assertEquals("保存成功", toast());
        assertTrue(create.isFinishing());
        Map<String, String> sent = backend.last("Tag.Add");
        assertEquals(null, sent.get("id"));
        assertEquals("大客户", sent.get("name"));
        assertEquals("auto", sent.get("type"));
        // Sections that were never opened are sent as null (time). An empty end is sent as 0 (num
        // "3-0"), and money is sent as doubles.
        assertEquals("{\"time\":null,\"money\":\"100.0-500.0\",\"num\":\"3-0\"}", sent.get("rule"));
        // One load on opening and one reload after the save.
        assertEquals(2, backend.calls("Tag.Lists").size());

        backend.answer("Tag.Info", "{\"id\":\"t1\",\"name\":\"老客\",\"type\":\"auto\",\"count\":5,"
                + "\"rule\":{\"money\":\"10.0-50.0\",\"time\":\"30-0\"}}");
        clickRow((RecyclerView) list.findViewById(R.id.recyclerview), 0);
        TagInfoActivity edit = next(TagInfoActivity.class);
        assertEquals("t1", backend.last("Tag.Info").get("id"));
        assertEquals("老客", text(edit, R.id.name_et));
        // The loaded rule is split on "-" into start and end fields.
        assertEquals("50.0", text(edit, R.id.money_end_et));
        assertEquals("30", text(edit, R.id.time_start_et));
        type(edit, R.id.name_et, "熟客");
        click(edit, R.id.submit_tv);
        // Saving an existing tag keeps the screen open and sends its id, so the server updates
        // rather than creates.
        assertFalse(edit.isFinishing());
        sent = backend.last("Tag.Add");
        assertEquals("t1", sent.get("id"));
        assertEquals("熟客", sent.get("name"));
        // The rule is rebuilt from the fields: time "30-0" and money "10.0-50.0" as loaded; num
        // stays null because it was not in the loaded rule.
        assertEquals("{\"time\":\"30-0\",\"money\":\"10.0-50.0\",\"num\":null}", sent.get("rule"));

        backend.answer("Tag.Del", "null");
        clickMenu(edit, R.id.action_set);
        // Delete goes through an action sheet, then a confirmation dialog.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("t1", backend.last("Tag.Del").get("id"));
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
        // The edit save and the delete brought two more list loads.
        assertEquals(4, backend.calls("Tag.Lists").size());
    }

    @Test
    public void seeTheMembersOfATag() {
        TagListActivity list = tagList();
        backend.fail("Member.TagsUpdate", 500, "稍后再试")
                .answer("Member.Lists", "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
                        + "{\"id\":\"1\",\"nickname\":\"小王\",\"num\":3,\"money\":12.5},"
                        + "{\"id\":\"2\",\"nickname\":\"小李\",\"num\":0,\"money\":0}]}");
        ActivityNavigator.navigate(TagMembersActivity.class, ExtraMap.getExtra("id", "t1"));
        TagMembersActivity members = next(TagMembersActivity.class);
        // the tag's members could not be brought up to date: the list shows what the server has
        assertEquals("t1", backend.last("Member.TagsUpdate").get("id"));
        Map<String, String> sent = backend.last("Member.Lists");
        assertEquals("t1", sent.get("tag_ids"));
        assertEquals("default", sent.get("order"));
        assertEquals("true", sent.get("desc"));
        assertTrue(findText(row(members, 0), "消费次数: 3") != null);
        assertTrue(findText(row(members, 1), "小李") != null);

        backend.answer("Member.TagsUpdate", "null");
        clickMenu(members, R.id.action_update);
        // The update action repeats both calls once, bringing each to 2.
        assertEquals(2, backend.calls("Member.TagsUpdate").size());
        assertEquals(2, backend.calls("Member.Lists").size());
    }

    private TagListActivity tagList() {
        backend.answer("Tag.Lists", TAGS);
        openFromHome("标签管理");
        return next(TagListActivity.class);
    }

    /** The receiver screen of the SMS compose flow: home grid, SMS records, add, recipients. */
    private SmsReceiveActivity smsReceivers() {
        // The SMS path needs the module on and an empty record list, and the receiver screen shows
        // its no-tag hint until tags are picked.
        backend.answer("Tag.Lists", TAGS)
                .answer("Sms.Module", "{\"status\":true,\"message\":\"\"}")
                .answer("Sms.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
        openFromHome("短信营销");
        clickMenu(next(SmsListActivity.class), R.id.action_add);
        AddSmsActivity add = next(AddSmsActivity.class);
        click(add, R.id.to_receive_tv);
        return next(SmsReceiveActivity.class);
    }
}
