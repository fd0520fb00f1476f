/*
 * Drives the member-card screens through the app's own UI: the card list, a card's detail with its
 * switch, QR code and delete, creating and editing a card with a picture upload, the discount and
 * spend-and-save rule screens, and a staff account with partial rights. Each test queues JSON
 * answers on the backend, taps views, picks up the screen the tap started with next(), then checks
 * both the shown text and the fields the app sent, read back through backend.last and
 * backend.calls. The helpers cardList and cardDetail walk from the home tab to the list and to the
 * first card, so the answers a later step needs must be queued before the tap that sends its call.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.chuanbei.AppTestBase;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.databinding.CardItemBinding;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.QRSaveActivity;
import com.dallavex.chuanbei.ui.activity.login.ToLoginActivity;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.wq.photo.widget.PickPhotoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

import okio.GzipSource;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts from the reset backend and cleared session that AppTestBase sets up, so answers
 * queued in one test do not carry into the next.
 */
public class CardJobsTest extends AppTestBase {
    /**
     * Two cards on one page: the first has number 100, status 1 and a sale rule with a desc; the
     * second has number 0 and status -1, which the list shows as unlimited and with the forbidden
     * badge.
     */
    private static final String CARDS = "{\"page\":{\"total\":2,\"hasmore\":false},\"list\":["
            + "{\"id\":\"c1\",\"name\":\"金卡\",\"color\":\"#FFD700\",\"number\":100,\"people\":100,\"status\":1,"
            + "\"end_time\":4102444800,\"rule\":[{\"ident\":\"sale\",\"desc\":\"全场9折\"}]},"
            + "{\"id\":\"c2\",\"name\":\"银卡\",\"color\":\"#C0C0C0\",\"number\":0,\"people\":7,\"status\":-1}]}";

    /**
     * A disabled card (status -1) with no number or rules, used to check that its switch is
     * refused.
     */
    private static final String SILVER = "{\"id\":\"c2\",\"name\":\"银卡\",\"color\":\"#C0C0C0\",\"url\":\"https://shop.example/card/c2\",\"status\":-1}";
    /**
     * A full card: color_id k1, begin_time without end_time, a sale rule whose default value is
     * 8.5 plus a week entry and a time entry, and a manjian rule with a desc; the edit test
     * expects color_id, status and details to be sent back unchanged.
     */
    private static final String GOLD = "{\"id\":\"c1\",\"name\":\"金卡\",\"color\":\"#FFD700\",\"color_id\":\"k1\",\"state\":1,"
            + "\"url\":\"https://shop.example/card/c1\","
            + "\"number\":100,\"people\":100,\"status\":1,\"begin_time\":1500000000,\"details\":\"每日可用\",\"rule\":["
            + "{\"ident\":\"sale\",\"is_open\":1,\"value\":8.5,\"time\":[{\"type\":\"week\",\"sale\":\"9.0\",\"rule\":[1,3]},"
            + "{\"type\":\"time\",\"sale\":\"8.0\",\"rule\":[{\"begin\":\"10:00\",\"end\":\"12:00\"}]}]},"
            + "{\"ident\":\"manjian\",\"is_open\":1,\"desc\":\"满100减10\"}]}";

    /**
     * Two colour styles; the create test picks the entry at position 1, so k2 is what gets sent.
     */
    private static final String STYLES = "{\"list\":[{\"id\":\"k1\",\"value\":\"#FF0000\"},{\"id\":\"k2\",\"value\":\"#0000FF\"}]}";

    @Test
    public void openTheCardListFromALinkAndSeeEachCard() {
        // The same link intent is launched twice, first without a session and then with one.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("saveshell://app/cardlist"));
        // logged out, the link leads to the login entry, not to the cards
        launch(MainActivity.class, link);
        // No session is stored yet, so the app goes to the login entry and the card list is never
        // asked for.
        next(ToLoginActivity.class);
        assertEquals(0, backend.calls("Card.Lists").size());

        // answerHome stores a session and answers the home calls, so the second launch gets past
        // the login check.
        answerHome();
        backend.answer("Card.Lists", CARDS);
        // Reading the permission request first takes it off the queue of started screens, so the
        // next() below finds the card list.
        launch(MainActivity.class, link);
        // the start asks for the app's permissions too
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        CardListActivity list = next(CardListActivity.class);
        // row() lays the list out on a 1080x1920 screen so the first rows have view holders.
        View gold = row(list, 0);
        assertNotNull(findText(gold, "金卡"));
        // The number is shown after the label with two spaces between them.
        assertEquals("发放数量  100", findText(gold, "发放数量").getText().toString());
        assertEquals("全场9折", ((TextView) gold.findViewById(R.id.sale_tv)).getText().toString());
        // The first card has no manjian rule, so its row shows the placeholder text instead of a
        // rule.
        assertEquals("本卡暂无满减，可添加满减活动", ((TextView) gold.findViewById(R.id.manjian_tv)).getText().toString());
        // The badge follows status: 1 gives card_none here, -1 gives card_forbidden for the second
        // row.
        assertEquals(R.mipmap.card_none, badge(gold));
        // A number of 0 is shown as unlimited rather than as 0.
        assertEquals("发放数量  不限", findText(row(list, 1), "发放数量").getText().toString());
        assertEquals(R.mipmap.card_forbidden, badge(row(list, 1)));
        // The list is asked for page "1" first.
        assertEquals("1", backend.last("Card.Lists").get("page"));
    }

    @Test
    public void openACardToggleItShowItsQrCodeAndDeleteIt() {
        CardListActivity list = cardList();
        // One Card.Info answer for each card load in this test, in order: the disabled card, the
        // full card, then the full card with status 0 for the reload after the screen is
        // recreated.
        backend.answer("Card.Info", SILVER, GOLD, GOLD.replace("\"status\":1", "\"status\":0"))
                .answer("Card.Status", "null").answer("AdminCard.Del", "null");
        // a card the server has disabled cannot be switched
        click(row(list, 1));
        CardDetailActivity silver = next(CardDetailActivity.class);
        // The switch is refused with a toast and no Card.Status call leaves the app.
        click(silver, R.id.status_view);
        assertEquals("该卡已被禁用", toast());
        assertEquals(0, backend.calls("Card.Status").size());
        // Going back closes this screen so the list is on top again for the next tap.
        silver.onBackPressed();

        click(row(list, 0));
        CardDetailActivity gold = next(CardDetailActivity.class);
        assertEquals("c1", backend.last("Card.Info").get("id"));
        // num_tv joins the number and its label with a newline.
        assertEquals("100\n发放总量", text(gold, R.id.num_tv));
        // With no end_time the end of the range stays empty after the separator.
        assertEquals("有效期: " + day(1500000000) + " - ", text(gold, R.id.time_tv));
        // The default discount comes from the sale rule's value, 8.5.
        assertEquals("默认8.5折", text(gold, R.id.sale_tv));
        assertEquals("9.0折 (限,使用) \n8.0折 (限10:00--12:00使用) ", text(gold, R.id.sale_time_tv));
        assertEquals("满100减10", text(gold, R.id.manjian_tv));
        // Status 1 shows switch_on; the toggle below must flip it to switch_off.
        assertEquals(R.mipmap.switch_on, shadowOf(((ImageView) gold.findViewById(R.id.status_img)).getDrawable()).getCreatedFromResId());

        click(gold, R.id.status_view);
        // The new state is sent as the string "false" together with the card id.
        assertEquals("false", backend.last("Card.Status").get("status"));
        assertEquals("c1", backend.last("Card.Status").get("id"));
        assertEquals(R.mipmap.switch_off, shadowOf(((ImageView) gold.findViewById(R.id.status_img)).getDrawable()).getCreatedFromResId());
        // The list was loaded once on opening and once more after the toggle.
        assertEquals(2, backend.calls("Card.Lists").size());

        click(gold, R.id.qr_code_img);
        QRSaveActivity qr = next(QRSaveActivity.class);
        // The QR image encodes the card's url from the Card.Info answer.
        assertEquals("https://shop.example/card/c1", decodeQr((ImageView) qr.findViewById(R.id.qr_code_img)));
        // Tapping the code closes the QR screen.
        click(qr, R.id.qr_code_img);
        assertTrue(qr.isFinishing());
        // turned after the QR screen closed, the card's screen loads the same card again
        gold = recreate(gold);
        // The new instance loads the card again with the same id, using the third queued answer.
        assertEquals("c1", backend.last("Card.Info").get("id"));

        // An owner with is_all sees the settings item.
        assertTrue(menuShown(gold, R.id.action_set));
        clickMenu(gold, R.id.action_set);
        // The settings dialog offers delete; the alert that follows needs its positive button to
        // send the call.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("c1", backend.last("AdminCard.Del").get("id"));
        assertEquals("删除成功", toast());
        // A successful delete closes the detail screen and the list loads a third time.
        assertTrue(gold.isFinishing());
        assertEquals(3, backend.calls("Card.Lists").size());
    }

    @Test
    public void createACardPassingEachCheckInTurn() {
        CardListActivity list = cardList();
        // Two Style answers: the first goes to the colour request, the empty list to the picture
        // request that follows it.
        backend.answer("AdminCard.Style", STYLES, "{\"list\":[]}").answer("AdminCard.Set", "null");
        assertTrue(menuShown(list, R.id.action_add));
        clickMenu(list, R.id.action_add);
        CardEditActivity edit = next(CardEditActivity.class);
        // A new card shows the placeholder in place of a start time.
        assertEquals("点击设置", text(edit, R.id.start_time_tv));

        // Each submit stops at the first missing field, in the order name, number, start time,
        // colour, so the toasts appear one by one as fields are filled.
        click(edit, R.id.submit_tv);
        assertEquals("请输入会员卡名称", toast());
        type(edit, R.id.card_name_et, "钻石卡");
        // An empty number is refused with its own toast once the name passes.
        type(edit, R.id.card_num_et, "");
        click(edit, R.id.submit_tv);
        assertEquals("请输入发放数量", toast());
        type(edit, R.id.card_num_et, "50");
        click(edit, R.id.submit_tv);
        assertEquals("请设置开始时间", toast());
        click(edit, R.id.start_view);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is shown as 06.
        picker.updateDate(2030, 5, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2030-06-01", text(edit, R.id.start_time_tv));
        click(edit, R.id.submit_tv);
        assertEquals("请设置背景颜色", toast());

        click(edit, R.id.color_view);
        CardImgActivity style = next(CardImgActivity.class);
        // Opening the style screen asks for colours first and pictures second.
        assertEquals("color", backend.calls("AdminCard.Style").get(0).fields.get("type"));
        assertEquals("image", backend.last("AdminCard.Style").get("type"));
        // The first page of the pager holds the colour grid, with one entry per STYLES item.
        GridView colors = (GridView) ((ViewGroup) style.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals(2, colors.getAdapter().getCount());
        // Picking position 1 shows its tick and hides the one at position 0.
        colors.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, colors.getAdapter().getView(1, null, colors).findViewById(R.id.yes_img).getVisibility());
        assertEquals(View.GONE, colors.getAdapter().getView(0, null, colors).findViewById(R.id.yes_img).getVisibility());
        // Saving the style closes its screen and hands the choice back to the edit screen.
        shadowOf(style).clickMenuItem(R.id.action_save);
        assertTrue(style.isFinishing());

        click(edit, R.id.submit_tv);
        Map<String, String> sent = backend.last("AdminCard.Set");
        // A new card sends no id.
        assertNull(sent.get("id"));
        assertEquals("钻石卡", sent.get("name"));
        assertEquals("50", sent.get("number"));
        // k2 is the id of the colour picked at position 1.
        assertEquals("k2", sent.get("color_id"));
        assertEquals("2030-06-01", sent.get("begin_time"));
        // A new card is sent with status "0" and no end_time.
        assertEquals("0", sent.get("status"));
        assertNull(sent.get("end_time"));
        assertTrue(edit.isFinishing());
        // Saving closes the edit screen and the list loads again.
        assertEquals(2, backend.calls("Card.Lists").size());
    }

    @Test
    public void editACardWithAPictureThatIsUploaded() throws Exception {
        CardDetailActivity detail = cardDetail();
        // The picture answer points at an image the backend serves; the upload answer's url is
        // what Set must later send as image.
        backend.answer("AdminCard.Style", STYLES, "{\"list\":[{\"id\":\"p1\",\"value\":\"" + backend.url("p1.png") + "\"}]}")
                .answer("AdminCard.Upload", "{\"url\":\"" + backend.url("mine.png") + "\"}").answer("AdminCard.Set", "null");
        clickMenu(detail, R.id.action_set);
        // The edit entry of the settings dialog opens the edit screen filled from the loaded card.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑"));
        CardEditActivity edit = next(CardEditActivity.class);
        assertEquals("金卡", text(edit, R.id.card_name_et));
        assertEquals(day(1500000000), text(edit, R.id.start_time_tv));
        // length_tv counts the details text: four characters out of 500.
        assertEquals("4/500", text(edit, R.id.length_tv));
        click(edit, R.id.color_view);
        CardImgActivity style = next(CardImgActivity.class);
        // Granting these first lets the picker start without asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // backing out of the system picker leaves the card as it was
        pickPhoto(style, null);
        // After the cancelled pick no background picture is set.
        assertNull(style.viewBinding.backImg.getDrawable());
        File photo = new File(style.getCacheDir(), "photo.png");
        // A 40x30 PNG in the cache dir plays the photo the system picker returns.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        pickPhoto(style, Uri.fromFile(photo));
        // Saving the style uploads the picked picture.
        clickMenu(style, R.id.action_save);

        // The upload sends a JSON data field with the file type, a gzip flag and the file as
        // base64 of gzipped bytes.
        JSONObject data = new JSONObject(backend.last("AdminCard.Upload").get("data"));
        assertEquals("image/png", data.getString("filetype"));
        assertEquals("true", data.getString("gzip"));
        // Decoding base64 and then gunzipping gives back a PNG of the same 40x30 size.
        byte[] png = gunzip(Base64.getDecoder().decode(data.getString("file")));
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(png));
        assertEquals(40, uploaded.getWidth());
        assertEquals(30, uploaded.getHeight());
        assertTrue(style.isFinishing());

        type(edit, R.id.card_name_et, "金卡Plus");
        click(edit, R.id.submit_tv);
        Map<String, String> sent = backend.last("AdminCard.Set");
        // An edit sends the card's id, so it updates c1 instead of creating a card.
        assertEquals("c1", sent.get("id"));
        assertEquals("金卡Plus", sent.get("name"));
        // The image is the url the upload answered with.
        assertEquals(backend.url("mine.png"), sent.get("image"));
        // The colour was not changed, so the loaded k1 is sent back with status and details.
        assertEquals("k1", sent.get("color_id"));
        assertEquals("1", sent.get("status"));
        assertEquals("每日可用", sent.get("details"));
        // The detail screen loads the card a second time after the edit is saved.
        assertEquals(2, backend.calls("Card.Info").size());
    }

    @Test
    public void savingBeforeTheDiscountHasLoadedSendsNothing() {
        CardDetailActivity detail = cardDetail();
        // The rule load fails with a server error, whose message is shown as a toast.
        backend.fail("Card.RuleInfo", 500, "网络繁忙");
        click(detail, R.id.sale_view);
        CardRuleActivity rule = next(CardRuleActivity.class);
        assertEquals("网络繁忙", toast());
        clickMenu(rule, R.id.action_save);
        // Without a loaded rule, save sends no Card.Rule and the screen stays open.
        assertNull(backend.last("Card.Rule"));
        assertFalse(rule.isFinishing());
    }

    @Test
    public void setTheDiscountsByDateWeekdayAndTime() throws Exception {
        CardDetailActivity detail = cardDetail();
        // A day entry holding one timestamp as a string and a week entry with days 1 and 3.
        backend.answer("Card.RuleInfo", "{\"is_open\":1,\"value\":8.5,\"time\":[{\"type\":\"day\",\"sale\":\"9.0\","
                + "\"rule\":[\"1500000000\"]},{\"type\":\"week\",\"sale\":\"9.5\",\"rule\":[1,3]}]}")
                .answer("Card.Rule", "null");
        click(detail, R.id.sale_view);
        CardRuleActivity rule = next(CardRuleActivity.class);
        Map<String, String> asked = backend.last("Card.RuleInfo");
        assertEquals("c1", asked.get("id"));
        assertEquals("sale", asked.get("ident"));
        // The rule is asked for this card's sale ident, with is_default "false".
        assertEquals("false", asked.get("is_default"));
        assertEquals("8.5折", text(rule, R.id.sale_tv));
        // Each day entry becomes a tag showing its date.
        assertEquals(day(1500000000), ((TextView) rule.viewBinding.dayTagLayout.getChildAt(0)).getText().toString());
        // Week days 1 and 3 from the rule are selected; 5 is not.
        assertTrue(rule.findViewById(R.id.week3).isSelected());
        assertFalse(rule.findViewById(R.id.week5).isSelected());
        assertTrue(rule.findViewById(R.id.week3).isShown());
        // The add-time button stays hidden while the time section is not opened.
        assertFalse(rule.findViewById(R.id.add_time_tv).isShown());

        // the discount must lie within 0.1-10
        click(rule, R.id.sale_view);
        EditDialog sale = (EditDialog) ShadowDialog.getLatestDialog();
        // 11 is above 10, so the dialog stays open with a toast.
        sale.editText.setText("11");
        click(findText(sale.getWindow().getDecorView(), "确定"));
        assertEquals("请输入折扣 0.1-10.0", toast());
        assertTrue(sale.isShowing());
        sale.editText.setText("9");
        click(findText(sale.getWindow().getDecorView(), "确定"));
        // An accepted "9" is shown with one decimal.
        assertEquals("9.0折", text(rule, R.id.sale_tv));

        // today's date is added once; the second time it is refused
        for (int i = 0; i < 2; i++) {
            // The date dialog opens on today, so confirming it twice offers the same date twice.
            click(rule, R.id.add_day_tv);
            click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        assertEquals("已经包含该日期", toast());
        Calendar today = Calendar.getInstance();
        // The hour, minute and second are zeroed, but milliseconds stay from now; the division by
        // 1000 below drops them.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long todaySeconds = today.getTimeInMillis() / 1000;
        assertEquals(2, rule.viewBinding.dayTagLayout.getChildCount());
        // The new tag is appended after the loaded one.
        assertEquals(day(todaySeconds), ((TextView) rule.viewBinding.dayTagLayout.getChildAt(1)).getText().toString());

        click(rule, R.id.week5);
        // Opening the time section shows its add button and a discount of 10.0.
        click(rule, R.id.time_view);
        assertTrue(rule.findViewById(R.id.add_time_tv).isShown());
        assertEquals("10.0折", text(rule, R.id.time_sale_tv));
        click(rule, R.id.add_time_tv);
        // The first added time row's begin is set to 09:30 through the time dialog.
        click(rule.viewBinding.timeContainer.getChildAt(0).findViewById(R.id.begin_tv));
        pickTime(9, 30);
        assertEquals("09:30", ((TextView) rule.viewBinding.timeContainer.getChildAt(0).findViewById(R.id.begin_tv)).getText().toString());

        clickMenu(rule, R.id.action_save);
        Map<String, String> sent = backend.last("Card.Rule");
        assertEquals("c1", sent.get("id"));
        assertEquals("sale", sent.get("ident"));
        assertEquals("true", sent.get("is_open"));
        JSONObject saved = new JSONObject(sent.get("rule"));
        // The discount is saved as the string "9.0".
        assertEquals("9.0", saved.getString("value"));
        JSONArray times = saved.getJSONArray("time");
        // Time entries are saved in the order day, week, time; dates stay strings of seconds.
        assertEquals("[\"1500000000\",\"" + todaySeconds + "\"]", times.getJSONObject(0).getJSONArray("rule").toString());
        assertEquals("[1,3,5]", times.getJSONObject(1).getJSONArray("rule").toString());
        JSONObject range = times.getJSONObject(2).getJSONArray("rule").getJSONObject(0);
        // The row keeps its default end of 23:59 after only the begin was changed.
        assertEquals("09:30-23:59", range.getString("begin") + "-" + range.getString("end"));
        assertEquals("保存成功", toast());
        assertTrue(rule.isFinishing());
        // Saving reloads the card on the detail screen.
        assertEquals(2, backend.calls("Card.Info").size());
    }

    @Test
    public void setSpendAndSaveRowsUpToTen() throws Exception {
        CardDetailActivity detail = cardDetail();
        // Two spend-and-save pairs, closed: the first fills the fixed man_tv/jian_tv views, the
        // second is a row in reduceLayout.
        backend.answer("Card.RuleInfo", "{\"is_open\":0,\"value\":{\"100\":\"10\",\"200\":\"30\"}}")
                .answer("Card.Rule", "null");
        click(detail, R.id.manjian_view);
        CardReduceActivity reduce = next(CardReduceActivity.class);
        assertEquals("manjian", backend.last("Card.RuleInfo").get("ident"));
        assertEquals("100", text(reduce, R.id.man_tv));
        assertEquals("10", text(reduce, R.id.jian_tv));
        View second = reduce.viewBinding.reduceLayout.getChildAt(0);
        assertEquals("200", ((TextView) second.findViewById(R.id.man_tv)).getText().toString());

        // the saving must stay below the spend
        click(reduce, R.id.jian_tv);
        // Saving 100 on a spend of 100 is refused and the old 10 stays.
        enter("100");
        assertEquals("满数额必须大于减数额", toast());
        assertEquals("10", text(reduce, R.id.jian_tv));
        click(reduce, R.id.man_tv);
        // A spend of 0 is refused.
        enter("0");
        assertEquals("数额必须大于0", toast());
        click(reduce, R.id.jian_tv);
        enter("15");

        // The fixed row plus one loaded row make 2; eight taps add rows up to 10, and the ninth is
        // refused with a toast, leaving 9 rows in reduceLayout.
        for (int i = 0; i < 9; i++) {
            click(reduce, R.id.operate_img);
        }
        assertEquals("最多10条满减规则", toast());
        assertEquals(9, reduce.viewBinding.reduceLayout.getChildCount());
        // Index 1 is the first added blank row; it is filled with 300 and 50.
        View third = reduce.viewBinding.reduceLayout.getChildAt(1);
        click(third.findViewById(R.id.man_tv));
        enter("300");
        click(third.findViewById(R.id.jian_tv));
        enter("50");
        // The operate button of a layout row removes it, so the loaded 200 pair is dropped.
        click(reduce.viewBinding.reduceLayout.getChildAt(0).findViewById(R.id.operate_img));
        // This switches the rule from closed to open.
        click(reduce, R.id.open_view);

        clickMenu(reduce, R.id.action_save);
        Map<String, String> sent = backend.last("Card.Rule");
        assertEquals("manjian", sent.get("ident"));
        assertEquals("true", sent.get("is_open"));
        JSONObject saved = new JSONObject(sent.get("rule"));
        assertEquals(1, saved.getInt("is_open"));
        JSONObject value = saved.getJSONObject("value");
        // Only the two filled pairs are sent; the seven blank rows add nothing.
        assertEquals(2, value.length());
        assertEquals("15", value.getString("100"));
        assertEquals("50", value.getString("300"));
        assertTrue(reduce.isFinishing());
    }

    @Test
    public void staffWithoutTheFullRightOnlyViewTheCard() {
        answerHome();
        // Staff rights list only Card.Lists, without is_all.
        backend.answer("Default.Auth", "{\"name\":\"店员\",\"is_all\":false,\"auth\":{\"Card\":[\"Lists\"]}}")
                .answer("Card.Lists", CARDS).answer("Card.Info", GOLD);
        MainActivity main = launch(MainActivity.class);
        later(3000);
        // The analysis entry is left off the home grid for this account.
        assertNull(findText(root(main), "会员分析"));
        click(findText(root(main), "会员卡"));
        click(row(next(CardListActivity.class), 0));
        CardDetailActivity detail = next(CardDetailActivity.class);
        assertFalse(menuShown(detail, R.id.action_set));
        // Clearing the queue lets the final check see whether either tap below started a screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(detail, R.id.sale_view);
        // The discount tap is refused with a toast; the spend-and-save tap starts no screen
        // either.
        assertEquals("没有设置权限或者该卡已被禁用", toast());
        click(detail, R.id.manjian_view);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static boolean menuShown(Activity activity, int id) {
        // Reads the visibility of the item in the screen's toolbar menu.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id).isVisible();
    }

    /** Types an amount into the open input dialog and confirms it. */
    private void enter(String amount) {
        // Works on the dialog shown last, so it must follow the tap that opened the dialog.
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(amount);
        click(findText(dialog.getWindow().getDecorView(), "确定"));
    }

    /** Taps the custom picture, answers the system picker with the photo (null: the user backs out). */
    private void pickPhoto(CardImgActivity style, Uri photo) {
        // The custom-picture tap opens the photo picker, which starts the system content picker
        // for a result.
        click(style, R.id.style_tv);
        PickPhotoActivity pick = next(PickPhotoActivity.class);
        Intent system = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        // A null photo answers as a cancel with no data; otherwise OK with the photo's uri.
        shadowOf(pick).receiveResult(system, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                photo == null ? null : new Intent().setData(photo));
        idle();
        // The picker closes itself after the system answer, in both cases.
        assertTrue(pick.isFinishing());
        // The picker's result is handed back to the style screen as the answer to the intent that
        // started the picker.
        shadowOf(style).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
    }

    private static byte[] gunzip(byte[] data) throws Exception {
        // Reads all of the gzip stream's decompressed bytes into one array.
        return Okio.buffer(new GzipSource(Okio.source(new ByteArrayInputStream(data)))).readByteArray();
    }

    private CardDetailActivity cardDetail() {
        CardListActivity list = cardList();
        // The first row is the full card, so the detail gets GOLD.
        backend.answer("Card.Info", GOLD);
        click(row(list, 0));
        return next(CardDetailActivity.class);
    }

    private CardListActivity cardList() {
        backend.answer("Card.Lists", CARDS);
        // Queues the card list, signs in to the home tab and taps its member-card entry.
        openFromHome("会员卡");
        return next(CardListActivity.class);
    }

    private static int badge(View row) {
        // Reads the resource id the row's icon drawable was made from, through the row's data
        // binding.
        return shadowOf(((CardItemBinding) DataBindingUtil.getBinding(row)).iconImage.getDrawable()).getCreatedFromResId();
    }

    private static String day(long seconds) {
        // Turns seconds into a yyyy-MM-dd day in the default time zone, the form the screens show.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }
}
