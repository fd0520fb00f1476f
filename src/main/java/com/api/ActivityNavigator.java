/*
 * A static router that opens app screens by class and passes data to them through a shared map on
 * the application object instead of Intent extras. navigate saves the caller's HashMap in
 * YCApplication's navigationExtras field, then matches the target class's simple name to start
 * that screen from the current top activity. restoreFromExtras is given the started activity,
 * matches its simple name again, and casts values from that same map into the activity's public
 * fields. The map is one shared slot that each navigate call overwrites, so a screen must read it
 * before another navigate replaces it. Key names and value types must agree between caller and the
 * matching restore case.
 */
package com.api;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.bean.AccountBean;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.EditBean;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.SmsBean;
import com.dallavex.chuanbei.bean.SmsLogBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.databinding.QrSaveBinding;
import com.dallavex.chuanbei.ui.activity.AboutActivity;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.ui.activity.ConfigActivity;
import com.dallavex.chuanbei.ui.activity.EditInfoActivity;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.ui.activity.QRActivity;
import com.dallavex.chuanbei.ui.activity.QRSaveActivity;
import com.dallavex.chuanbei.ui.activity.SettingActivity;
import com.dallavex.chuanbei.ui.activity.StatisticsActivity;
import com.dallavex.chuanbei.ui.activity.StoreSetActivity;
import com.dallavex.chuanbei.ui.activity.article.ArticleDetailActivity;
import com.dallavex.chuanbei.ui.activity.article.ArticleListActivity;
import com.dallavex.chuanbei.ui.activity.auth.AccountEditActivity;
import com.dallavex.chuanbei.ui.activity.auth.AccountListActivity;
import com.dallavex.chuanbei.ui.activity.auth.AuthEditActivity;
import com.dallavex.chuanbei.ui.activity.auth.AuthGroupActivity;
import com.dallavex.chuanbei.ui.activity.auth.AuthManagerActivity;
import com.dallavex.chuanbei.ui.activity.card.CardDetailActivity;
import com.dallavex.chuanbei.ui.activity.card.CardEditActivity;
import com.dallavex.chuanbei.ui.activity.card.CardImgActivity;
import com.dallavex.chuanbei.ui.activity.card.CardListActivity;
import com.dallavex.chuanbei.ui.activity.card.CardReduceActivity;
import com.dallavex.chuanbei.ui.activity.card.CardRuleActivity;
import com.dallavex.chuanbei.ui.activity.finance.BankActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillDetailActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillListActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillOrderActivity;
import com.dallavex.chuanbei.ui.activity.login.LoginActivity;
import com.dallavex.chuanbei.ui.activity.login.RegisterActivity;
import com.dallavex.chuanbei.ui.activity.login.ToLoginActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberAnalysisActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberDetailActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberFilterActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberLevelActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberOrderActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberRemarkActivity;
import com.dallavex.chuanbei.ui.activity.micropay.MicropayActivity;
import com.dallavex.chuanbei.ui.activity.micropay.MicropayStatusActivity;
import com.dallavex.chuanbei.ui.activity.order.CustomDetailActivity;
import com.dallavex.chuanbei.ui.activity.order.DatePickActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderCustomActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderDetailActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderListActivity;
import com.dallavex.chuanbei.ui.activity.order.YHsActivity;
import com.dallavex.chuanbei.ui.activity.print.PrintListActivity;
import com.dallavex.chuanbei.ui.activity.print.PrintSetActivity;
import com.dallavex.chuanbei.ui.activity.sms.AddSmsActivity;
import com.dallavex.chuanbei.ui.activity.sms.BuyDetailActivity;
import com.dallavex.chuanbei.ui.activity.sms.MySmsActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsBuyActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsHistoryActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsListActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsLogActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsOrderActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsReceiveActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsSendActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsSignActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagInfoActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagListActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagMembersActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps no state of its own; everything passed between screens goes through the application's
 * navigationExtras field.
 */
public final class ActivityNavigator {
    /**
     * Passes null as the shared view, which only the QRSaveActivity case reads.
     */
    public static void navigate(Class clazz, HashMap extras) {
        navigate(clazz, extras, null);
    }

    /**
     * Stores null as navigationExtras. Use it only for screens with no case in restoreFromExtras,
     * because that method calls get on the map without a null check.
     */
    public static void navigate(Class clazz) {
        navigate(clazz, null, null);
    }

    /**
     * Example: navigate(OrderDetailActivity.class, map holding "id" -> "42") stores the map,
     * matches "OrderDetailActivity" and starts that screen; when restoreFromExtras gets the new
     * activity it sets orderId to "42". The Intent is built from the imported class in each case,
     * not from clazz, so clazz only selects the case by its name.
     */
    public static void navigate(Class clazz, HashMap extras, View imgView) {
        // extras are handed over through the application and read back in restoreFromExtras
        YCApplication.getInstance().navigationExtras = extras;
        // The top activity is the context every screen is started from. If getCurrentActivity returns
        // null, the first startActivity call throws. The extras are stored before this point so
        // the started screen finds them when it restores.
        Activity activity = YCApplication.getInstance().getCurrentActivity();
        // Matching is by simple name string. If an activity is renamed without updating its case
        // string, it silently falls to default. Two activities with the same simple name in
        // different packages would both start the one imported here.
        switch (clazz.getSimpleName()) {
            // Every case except QRSaveActivity starts the screen with a plain Intent and the
            // default animation, and ignores imgView.
            case "ToLoginActivity": activity.startActivity(new Intent(activity, ToLoginActivity.class)); break;
            case "RegisterActivity": activity.startActivity(new Intent(activity, RegisterActivity.class)); break;
            case "LoginActivity": activity.startActivity(new Intent(activity, LoginActivity.class)); break;
            case "OrderCustomActivity": activity.startActivity(new Intent(activity, OrderCustomActivity.class)); break;
            case "OrderListActivity": activity.startActivity(new Intent(activity, OrderListActivity.class)); break;
            case "ConfigActivity": activity.startActivity(new Intent(activity, ConfigActivity.class)); break;
            case "OrderDetailActivity": activity.startActivity(new Intent(activity, OrderDetailActivity.class)); break;
            case "YHsActivity": activity.startActivity(new Intent(activity, YHsActivity.class)); break;
            case "CustomDetailActivity": activity.startActivity(new Intent(activity, CustomDetailActivity.class)); break;
            case "DatePickActivity": activity.startActivity(new Intent(activity, DatePickActivity.class)); break;
            case "StatisticsActivity": activity.startActivity(new Intent(activity, StatisticsActivity.class)); break;
            case "MicropayActivity": activity.startActivity(new Intent(activity, MicropayActivity.class)); break;
            case "MicropayStatusActivity": activity.startActivity(new Intent(activity, MicropayStatusActivity.class)); break;
            case "CardListActivity": activity.startActivity(new Intent(activity, CardListActivity.class)); break;
            case "CardDetailActivity": activity.startActivity(new Intent(activity, CardDetailActivity.class)); break;
            case "CardReduceActivity": activity.startActivity(new Intent(activity, CardReduceActivity.class)); break;
            case "CardImgActivity": activity.startActivity(new Intent(activity, CardImgActivity.class)); break;
            case "CardEditActivity": activity.startActivity(new Intent(activity, CardEditActivity.class)); break;
            case "CardRuleActivity": activity.startActivity(new Intent(activity, CardRuleActivity.class)); break;
            case "QRActivity": activity.startActivity(new Intent(activity, QRActivity.class)); break;
            case "BranchesActivity": activity.startActivity(new Intent(activity, BranchesActivity.class)); break;
            case "SmsReceiveActivity": activity.startActivity(new Intent(activity, SmsReceiveActivity.class)); break;
            case "SmsBuyActivity": activity.startActivity(new Intent(activity, SmsBuyActivity.class)); break;
            case "SmsOrderActivity": activity.startActivity(new Intent(activity, SmsOrderActivity.class)); break;
            case "AddSmsActivity": activity.startActivity(new Intent(activity, AddSmsActivity.class)); break;
            case "SmsListActivity": activity.startActivity(new Intent(activity, SmsListActivity.class)); break;
            case "MySmsActivity": activity.startActivity(new Intent(activity, MySmsActivity.class)); break;
            case "SmsHistoryActivity": activity.startActivity(new Intent(activity, SmsHistoryActivity.class)); break;
            case "SmsSignActivity": activity.startActivity(new Intent(activity, SmsSignActivity.class)); break;
            case "SmsLogActivity": activity.startActivity(new Intent(activity, SmsLogActivity.class)); break;
            case "SmsSendActivity": activity.startActivity(new Intent(activity, SmsSendActivity.class)); break;
            case "BuyDetailActivity": activity.startActivity(new Intent(activity, BuyDetailActivity.class)); break;
            case "AccountEditActivity": activity.startActivity(new Intent(activity, AccountEditActivity.class)); break;
            case "AuthEditActivity": activity.startActivity(new Intent(activity, AuthEditActivity.class)); break;
            case "AuthManagerActivity": activity.startActivity(new Intent(activity, AuthManagerActivity.class)); break;
            case "AuthGroupActivity": activity.startActivity(new Intent(activity, AuthGroupActivity.class)); break;
            case "AccountListActivity": activity.startActivity(new Intent(activity, AccountListActivity.class)); break;
            case "SettingActivity": activity.startActivity(new Intent(activity, SettingActivity.class)); break;
            case "MemberAnalysisActivity": activity.startActivity(new Intent(activity, MemberAnalysisActivity.class)); break;
            case "MemberLevelActivity": activity.startActivity(new Intent(activity, MemberLevelActivity.class)); break;
            case "MemberOrderActivity": activity.startActivity(new Intent(activity, MemberOrderActivity.class)); break;
            case "MemberActivity": activity.startActivity(new Intent(activity, MemberActivity.class)); break;
            case "MemberRemarkActivity": activity.startActivity(new Intent(activity, MemberRemarkActivity.class)); break;
            case "MemberDetailActivity": activity.startActivity(new Intent(activity, MemberDetailActivity.class)); break;
            case "MemberFilterActivity": activity.startActivity(new Intent(activity, MemberFilterActivity.class)); break;
            case "AboutActivity": activity.startActivity(new Intent(activity, AboutActivity.class)); break;
            case "MainActivity": activity.startActivity(new Intent(activity, MainActivity.class)); break;
            case "EditInfoActivity": activity.startActivity(new Intent(activity, EditInfoActivity.class)); break;
            case "PrintListActivity": activity.startActivity(new Intent(activity, PrintListActivity.class)); break;
            case "PrintSetActivity": activity.startActivity(new Intent(activity, PrintSetActivity.class)); break;
            case "StoreSetActivity": activity.startActivity(new Intent(activity, StoreSetActivity.class)); break;
            case "BillDetailActivity": activity.startActivity(new Intent(activity, BillDetailActivity.class)); break;
            case "BillListActivity": activity.startActivity(new Intent(activity, BillListActivity.class)); break;
            case "BankActivity": activity.startActivity(new Intent(activity, BankActivity.class)); break;
            case "BillOrderActivity": activity.startActivity(new Intent(activity, BillOrderActivity.class)); break;
            case "ArticleDetailActivity": activity.startActivity(new Intent(activity, ArticleDetailActivity.class)); break;
            case "ArticleListActivity": activity.startActivity(new Intent(activity, ArticleListActivity.class)); break;
            // Starts with a shared-element transition: imgView must be a view in the current
            // activity, and it is paired with the name "share_transition". The QRSaveActivity case
            // in restoreFromExtras gives its qrCodeImage that same name, so both strings must stay
            // identical for the image to animate across.
            case "QRSaveActivity":
                ActivityCompat.startActivity(activity, new Intent(activity, QRSaveActivity.class)
                        , ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imgView, "share_transition").toBundle());
                break;
            case "TagInfoActivity": activity.startActivity(new Intent(activity, TagInfoActivity.class)); break;
            case "TagListActivity": activity.startActivity(new Intent(activity, TagListActivity.class)); break;
            case "TagMembersActivity": activity.startActivity(new Intent(activity, TagMembersActivity.class)); break;
            // An unlisted class starts nothing and raises no error, but navigationExtras has
            // already been replaced by this call's map.
            default: break;
        }
    }

    /**
     * Reads whatever map the most recent navigate stored, so when a case matches, navigationExtras
     * must be non-null. Each value is cast to its field's type, and a value of another type throws
     * ClassCastException at the cast. A key missing from the map gives null from get. Activities
     * with no case here are left untouched.
     */
    public static void restoreFromExtras(Activity act) {
        // Uses the runtime class of act, so a subclass of a listed activity has a different simple
        // name and matches no case.
        switch(act.getClass().getSimpleName()) {
            // The caller must put a boxed Integer under "type", e.g. put("type", 1).
            case "RegisterActivity": ((RegisterActivity)act).registerType = (Integer) YCApplication.getInstance().navigationExtras.get("type"); break;
            case "OrderCustomActivity": ((OrderCustomActivity)act).orderBean = (OrderBean) YCApplication.getInstance().navigationExtras.get("orderBean"); break;
            // Both times must be stored as Long. put("beginTime", 1000L) works, but
            // put("beginTime", 1000) boxes to Integer and throws ClassCastException here.
            case "OrderListActivity": ((OrderListActivity)act).beginTime = (Long) YCApplication.getInstance().navigationExtras.get("beginTime")
                    ; ((OrderListActivity)act).endTime = (Long) YCApplication.getInstance().navigationExtras.get("endTime"); break;
            // Several screens share the key "id" and expect a String under it; the field it lands
            // in differs per screen.
            case "OrderDetailActivity": ((OrderDetailActivity)act).orderId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            // The raw List cast does not check element types, so a list of the wrong elements only
            // fails later, when the screen uses an element.
            case "YHsActivity": ((YHsActivity)act).rules = (List) YCApplication.getInstance().navigationExtras.get("rule"); break;
            case "CustomDetailActivity": ((CustomDetailActivity)act).orderId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            // Same two Long keys as OrderListActivity, so one map built for a date range can serve
            // either screen.
            case "DatePickActivity": ((DatePickActivity)act).beginTime = (Long) YCApplication.getInstance().navigationExtras.get("beginTime")
                    ; ((DatePickActivity)act).endTime = (Long) YCApplication.getInstance().navigationExtras.get("endTime"); break;
            // Reads the same "orderBean" key as OrderCustomActivity but stores it in a field named
            // order.
            case "MicropayStatusActivity": ((MicropayStatusActivity)act).order = (OrderBean) YCApplication.getInstance().navigationExtras.get("orderBean"); break;
            // Card screens take either an id String or a whole CardBean under "cardBean",
            // depending on the screen, so callers must pick the key that the target's case reads.
            case "CardDetailActivity": ((CardDetailActivity)act).cardId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            case "CardReduceActivity": ((CardReduceActivity)act).cardId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            case "CardImgActivity": ((CardImgActivity)act).cardBean = (CardBean) YCApplication.getInstance().navigationExtras.get("cardBean"); break;
            case "CardEditActivity": ((CardEditActivity)act).cardBean = (CardBean) YCApplication.getInstance().navigationExtras.get("cardBean"); break;
            case "CardRuleActivity": ((CardRuleActivity)act).cardId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            // Expects a String under "sn".
            case "SmsOrderActivity": ((SmsOrderActivity)act).sn = (String) YCApplication.getInstance().navigationExtras.get("sn"); break;
            // Reads two keys. "flag" must be an Integer here, although MemberFilterActivity reads
            // "flag" as an ObservableBoolean, so the value type depends on the target screen.
            case "AddSmsActivity": ((AddSmsActivity)act).flag = (Integer) YCApplication.getInstance().navigationExtras.get("flag")
                    ; ((AddSmsActivity)act).text = (String) YCApplication.getInstance().navigationExtras.get("text"); break;
            // SmsHistoryActivity and SmsSendActivity both read an SmsBean from "smsBean".
            case "SmsHistoryActivity": ((SmsHistoryActivity)act).smsBean = (SmsBean) YCApplication.getInstance().navigationExtras.get("smsBean"); break;
            case "SmsSignActivity": ((SmsSignActivity)act).sign = (String) YCApplication.getInstance().navigationExtras.get("sign"); break;
            case "SmsSendActivity": ((SmsSendActivity)act).smsBean = (SmsBean) YCApplication.getInstance().navigationExtras.get("smsBean"); break;
            // The key "smsLogBean" differs from the field name smsLog; callers must use the key.
            case "BuyDetailActivity": ((BuyDetailActivity)act).smsLog = (SmsLogBean) YCApplication.getInstance().navigationExtras.get("smsLogBean"); break;
            // Expects an AccountBean under "account".
            case "AccountEditActivity": ((AccountEditActivity)act).account = (AccountBean) YCApplication.getInstance().navigationExtras.get("account"); break;
            case "AuthEditActivity": ((AuthEditActivity)act).authId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            case "MemberOrderActivity": ((MemberOrderActivity)act).orderId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            // Expects a UserInfoBean under "memberInfo".
            case "MemberRemarkActivity": ((MemberRemarkActivity)act).memberInfo = (UserInfoBean) YCApplication.getInstance().navigationExtras.get("memberInfo"); break;
            case "MemberDetailActivity": ((MemberDetailActivity)act).memberId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            // HashMap.get returns the caller's own ObservableBoolean, so the filter screen and the
            // caller hold the same object, and any change the screen makes to it is visible to the
            // caller. "tagList" goes into selectedTags through an unchecked raw List cast.
            case "MemberFilterActivity": ((MemberFilterActivity)act).filterFlag = (ObservableBoolean) YCApplication.getInstance().navigationExtras.get("flag")
                    ; ((MemberFilterActivity)act).selectedTags = (List) YCApplication.getInstance().navigationExtras.get("tagList"); break;
            // Expects an EditBean under "editBean".
            case "EditInfoActivity": ((EditInfoActivity)act).editBean = (EditBean) YCApplication.getInstance().navigationExtras.get("editBean"); break;
            // BillDetailActivity and BillOrderActivity read the same "billBean" key.
            case "BillDetailActivity": ((BillDetailActivity)act).billBean = (BillBean) YCApplication.getInstance().navigationExtras.get("billBean"); break;
            case "BillOrderActivity": ((BillOrderActivity)act).billBean = (BillBean) YCApplication.getInstance().navigationExtras.get("billBean"); break;
            case "ArticleDetailActivity": ((ArticleDetailActivity)act).articleId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            // viewBinding must already hold a QrSaveBinding when this runs; if it is still null,
            // reading qrCodeImage throws NullPointerException. The transition name set here has to
            // equal the one given in navigate's QRSaveActivity case.
            case "QRSaveActivity": ((QRSaveActivity)act).qrUrl = (String)YCApplication.getInstance().navigationExtras.get("qr_url");
                ViewCompat.setTransitionName(((QrSaveBinding) ((QRSaveActivity) act).viewBinding).qrCodeImage, "share_transition");
                break;
            // Both tag screens read a String tag id from the shared "id" key.
            case "TagInfoActivity": ((TagInfoActivity)act).tagId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            case "TagMembersActivity": ((TagMembersActivity)act).tagId = (String) YCApplication.getInstance().navigationExtras.get("id"); break;
            // Screens without a case, such as MainActivity or SettingActivity, take nothing from
            // the map.
            default: break;
        }
    }
}
