/*
 * Translates between three keys for data-bound layouts: a layout resource id, a layout tag string
 * and a numeric binding-variable id. getDataBinder(DataBindingComponent, View, int) takes a layout
 * id and an inflated root view and returns a bound ViewDataBinding by calling the bind method of
 * the class matched to that id. getLayoutId(String) turns a tag of the form "layout/<name>_0" into
 * the same resource id, so a caller can resolve a tag first and then pass the id to getDataBinder.
 * convertBrIdToString(int) indexes a name table that is loaded on first use. The methods share no
 * mutable state and need no call order.
 */
package android.databinding;

import android.view.View;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.databinding.AccountEditBinding;
import com.dallavex.chuanbei.databinding.AboutBinding;
import com.dallavex.chuanbei.databinding.AccountListBinding;
import com.dallavex.chuanbei.databinding.AddSmsBinding;
import com.dallavex.chuanbei.databinding.ArticleBinding;
import com.dallavex.chuanbei.databinding.ActivityArticleDetailBinding;
import com.dallavex.chuanbei.databinding.ActivityArticleListBinding;
import com.dallavex.chuanbei.databinding.ActivityAuthEditBinding;
import com.dallavex.chuanbei.databinding.ActivityAuthGroupBinding;
import com.dallavex.chuanbei.databinding.ActivityAuthManagerBinding;
import com.dallavex.chuanbei.databinding.ActivityBankBinding;
import com.dallavex.chuanbei.databinding.ActivityBillDetailBinding;
import com.dallavex.chuanbei.databinding.ActivityBillListBinding;
import com.dallavex.chuanbei.databinding.ActivityBillOrderBinding;
import com.dallavex.chuanbei.databinding.ActivityBranchesBinding;
import com.dallavex.chuanbei.databinding.ActivityBuyDetailBinding;
import com.dallavex.chuanbei.databinding.ActivityCardDetailBinding;
import com.dallavex.chuanbei.databinding.CardEditBinding;
import com.dallavex.chuanbei.databinding.CardListBinding;
import com.dallavex.chuanbei.databinding.CardReduceBinding;
import com.dallavex.chuanbei.databinding.CardRuleBinding;
import com.dallavex.chuanbei.databinding.CardStyleBinding;
import com.dallavex.chuanbei.databinding.ActivityConfigBinding;
import com.dallavex.chuanbei.databinding.ActivityCustomDetailBinding;
import com.dallavex.chuanbei.databinding.ActivityDatepickBinding;
import com.dallavex.chuanbei.databinding.ActivityEditInfoBinding;
import com.dallavex.chuanbei.databinding.LoginBinding;
import com.dallavex.chuanbei.databinding.MainBinding;
import com.dallavex.chuanbei.databinding.MemberBinding;
import com.dallavex.chuanbei.databinding.MemberAnalysisBinding;
import com.dallavex.chuanbei.databinding.ActivityMemberDetailBinding;
import com.dallavex.chuanbei.databinding.ActivityMemberFilterBinding;
import com.dallavex.chuanbei.databinding.ActivityMemberLevelBinding;
import com.dallavex.chuanbei.databinding.ActivityMemberOrderBinding;
import com.dallavex.chuanbei.databinding.ActivityMemberRemarkBinding;
import com.dallavex.chuanbei.databinding.ActivityMicropayBinding;
import com.dallavex.chuanbei.databinding.MicropayStatusBinding;
import com.dallavex.chuanbei.databinding.MySmsBinding;
import com.dallavex.chuanbei.databinding.OrderCustomBinding;
import com.dallavex.chuanbei.databinding.OrderDetailBinding;
import com.dallavex.chuanbei.databinding.OrderListBinding;
import com.dallavex.chuanbei.databinding.PrintListBinding;
import com.dallavex.chuanbei.databinding.PrintSetBinding;
import com.dallavex.chuanbei.databinding.QrBinding;
import com.dallavex.chuanbei.databinding.QrSaveBinding;
import com.dallavex.chuanbei.databinding.RegisterBinding;
import com.dallavex.chuanbei.databinding.SettingBinding;
import com.dallavex.chuanbei.databinding.SmsBuyBinding;
import com.dallavex.chuanbei.databinding.SmsBuyStateBinding;
import com.dallavex.chuanbei.databinding.SmsHistoryBinding;
import com.dallavex.chuanbei.databinding.SmsListBinding;
import com.dallavex.chuanbei.databinding.SmsLogBinding;
import com.dallavex.chuanbei.databinding.SmsReceiveBinding;
import com.dallavex.chuanbei.databinding.SmsSendBinding;
import com.dallavex.chuanbei.databinding.SmsSignBinding;
import com.dallavex.chuanbei.databinding.StatisticsBinding;
import com.dallavex.chuanbei.databinding.StoreSetBinding;
import com.dallavex.chuanbei.databinding.TagInfoBinding;
import com.dallavex.chuanbei.databinding.TagListBinding;
import com.dallavex.chuanbei.databinding.TagMembersBinding;
import com.dallavex.chuanbei.databinding.ToLoginBinding;
import com.dallavex.chuanbei.databinding.ActivityWebviewBinding;
import com.dallavex.chuanbei.databinding.ActivityWelcomeBinding;
import com.dallavex.chuanbei.databinding.ActivityYhsBinding;
import com.dallavex.chuanbei.databinding.FragmentHomeBinding;
import com.dallavex.chuanbei.databinding.FragmentMemberAnalysisBinding;
import com.dallavex.chuanbei.databinding.FragmentMineBinding;
import com.dallavex.chuanbei.databinding.FragmentMoreBinding;
import com.dallavex.chuanbei.databinding.FragmentOrderBinding;
import com.dallavex.chuanbei.databinding.FragmentOrderListBinding;
import com.dallavex.chuanbei.databinding.FragmentTradeAnalysisBinding;
import com.dallavex.chuanbei.databinding.AccountItemBinding;
import com.dallavex.chuanbei.databinding.ArticleItemBinding;
import com.dallavex.chuanbei.databinding.AuthGroupItemBinding;
import com.dallavex.chuanbei.databinding.AuthGroupItem1Binding;
import com.dallavex.chuanbei.databinding.AuthItemBinding;
import com.dallavex.chuanbei.databinding.AuthTitleBinding;
import com.dallavex.chuanbei.databinding.BillItemBinding;
import com.dallavex.chuanbei.databinding.BranchItemBinding;
import com.dallavex.chuanbei.databinding.CardItemBinding;
import com.dallavex.chuanbei.databinding.ConfigItemBinding;
import com.dallavex.chuanbei.databinding.HomeArticleItemBinding;
import com.dallavex.chuanbei.databinding.HomeAuthItemBinding;
import com.dallavex.chuanbei.databinding.HomeBannerBinding;
import com.dallavex.chuanbei.databinding.HomeDateBinding;
import com.dallavex.chuanbei.databinding.HomeFunctionBinding;
import com.dallavex.chuanbei.databinding.HomeStatisBinding;
import com.dallavex.chuanbei.databinding.ItemMemberBinding;
import com.dallavex.chuanbei.databinding.ItemOrderBinding;
import com.dallavex.chuanbei.databinding.ItemOrder1Binding;
import com.dallavex.chuanbei.databinding.PayTypeItemBinding;
import com.dallavex.chuanbei.databinding.RefundItemBinding;
import com.dallavex.chuanbei.databinding.SmsItemBinding;
import com.dallavex.chuanbei.databinding.SmsHistoryItemBinding;
import com.dallavex.chuanbei.databinding.SmsLogItemBinding;
import com.dallavex.chuanbei.databinding.ItemSmsPackageBinding;
import com.dallavex.chuanbei.databinding.ItemTagBinding;
import com.dallavex.chuanbei.databinding.ItemRuleBinding;
import com.dallavex.chuanbei.databinding.ListFooterViewBinding;
import com.dallavex.chuanbei.databinding.AccountHeaderBinding;
import com.dallavex.chuanbei.databinding.BillHeaderBinding;
import com.dallavex.chuanbei.databinding.DateViewBinding;

/**
 * This class is package-private, so only code in android.databinding can create or call it. Every
 * lookup here is a plain switch or array index with no state that changes between calls, so the
 * results for a given input never vary.
 */
class DataBinderMapper {

    /**
     * This is static final with a constant initialiser, so it is a compile-time constant. Code
     * that reads it gets the value 14 copied in when it is compiled, and a changed value only
     * reaches readers that are rebuilt.
     */
    static final int TARGET_MIN_SDK = 14;



    /**
     * There are no fields to set up, so every instance answers every lookup the same way. One
     * shared instance serves as well as many.
     */
    public DataBinderMapper() {
    }


    /**
     * This maps a layout resource id to the binding class generated for it and binds that binding
     * to the given root view. It returns null when the id has no case below, and a caller must be
     * ready for that. The view is passed through unchanged, so it has to be the root inflated from
     * layoutId itself. The caller must keep the id and the view in step.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
    {
        // This stays null unless a case below assigns it, which is how an unknown layout id comes
        // back as null with no exception.
        ViewDataBinding _result = null;
        // Case labels must be compile-time constants, so this switch only compiles while the
        // R.layout fields are final. They are final in an application module, but not in an
        // Android library module. Every layout in this switch also needs a matching tag case in
        // getLayoutId(String), or only one of the two lookups will find it.
        switch(layoutId) {
            // The layout name is spelled "acitivty_account_edit" here, in R.layout and in the tag
            // case below. All three must match exactly, or the layout resolves to null or 0.
            case  R.layout.acitivty_account_edit: {
                // The case is picked from layoutId alone, and nothing here checks that view came
                // from acitivty_account_edit. A wrong id and view pair reaches bind as it was
                // passed, together with the caller's bindingComponent.
                _result = AccountEditBinding.bind(view, bindingComponent);
                // Without this break, control would fall into the activity_about case, and _result
                // would be replaced by a second binding of another class on the same view.
                break;
            }
            case  R.layout.activity_about: {
                _result = AboutBinding.bind(view, bindingComponent);
                break;
            }
            // The binding class for activity_account_list drops the Activity prefix, while
            // neighbours such as activity_article_detail keep it. Look up the class in its case
            // and never build it from the layout name.
            case  R.layout.activity_account_list: {
                _result = AccountListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_add_sms: {
                _result = AddSmsBinding.bind(view, bindingComponent);
                break;
            }
            // activity_article maps to ArticleBinding and activity_article_detail maps to
            // ActivityArticleDetailBinding. Two layouts with the same stem can differ in naming
            // style, so check each case on its own.
            case  R.layout.activity_article: {
                _result = ArticleBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_article_detail: {
                _result = ActivityArticleDetailBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_article_list: {
                _result = ActivityArticleListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_auth_edit: {
                _result = ActivityAuthEditBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_auth_group: {
                _result = ActivityAuthGroupBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_auth_manager: {
                _result = ActivityAuthManagerBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_bank: {
                _result = ActivityBankBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_bill_detail: {
                _result = ActivityBillDetailBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_bill_list: {
                _result = ActivityBillListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_bill_order: {
                _result = ActivityBillOrderBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_branches: {
                _result = ActivityBranchesBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_buy_detail: {
                _result = ActivityBuyDetailBinding.bind(view, bindingComponent);
                break;
            }
            // activity_card_detail keeps the Activity prefix, unlike the card layouts below it.
            // The prefix rule does not hold even within one feature group.
            case  R.layout.activity_card_detail: {
                _result = ActivityCardDetailBinding.bind(view, bindingComponent);
                break;
            }
            // The card layouts from here on use binding names without the Activity prefix, such as
            // CardEditBinding for activity_card_edit. The class name is not derived from the
            // layout name in this file.
            case  R.layout.activity_card_edit: {
                _result = CardEditBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_card_list: {
                _result = CardListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_card_reduce: {
                _result = CardReduceBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_card_rule: {
                _result = CardRuleBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_card_style: {
                _result = CardStyleBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_config: {
                _result = ActivityConfigBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_custom_detail: {
                _result = ActivityCustomDetailBinding.bind(view, bindingComponent);
                break;
            }
            // The id is matched as an exact int, so activity_datepick and any layout with a
            // similar name are separate cases with separate binding classes.
            case  R.layout.activity_datepick: {
                _result = ActivityDatepickBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_edit_info: {
                _result = ActivityEditInfoBinding.bind(view, bindingComponent);
                break;
            }
            // activity_login binds with LoginBinding. No ActivityLoginBinding is imported, so code
            // written for the longer name would not compile against this mapping.
            case  R.layout.activity_login: {
                _result = LoginBinding.bind(view, bindingComponent);
                break;
            }
            // activity_main maps to MainBinding. Any caller that casts the result of getDataBinder
            // must cast to the class named in the matching case, or it gets a ClassCastException
            // at run time.
            case  R.layout.activity_main: {
                _result = MainBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_member: {
                _result = MemberBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_member_analysis: {
                _result = MemberAnalysisBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_member_detail: {
                _result = ActivityMemberDetailBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_member_filter: {
                _result = ActivityMemberFilterBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_member_level: {
                _result = ActivityMemberLevelBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_member_order: {
                _result = ActivityMemberOrderBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_member_remark: {
                _result = ActivityMemberRemarkBinding.bind(view, bindingComponent);
                break;
            }
            // activity_micropay keeps the prefix (ActivityMicropayBinding), while
            // activity_micropay_status just below drops it (MicropayStatusBinding). A rename on
            // one does not imply the same rename on the other.
            case  R.layout.activity_micropay: {
                _result = ActivityMicropayBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_micropay_status: {
                _result = MicropayStatusBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_my_sms: {
                _result = MySmsBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_order_custom: {
                _result = OrderCustomBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_order_detail: {
                _result = OrderDetailBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_order_list: {
                _result = OrderListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_print_list: {
                _result = PrintListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_print_set: {
                _result = PrintSetBinding.bind(view, bindingComponent);
                break;
            }
            // activity_qr and activity_qr_save have distinct ids and distinct classes, QrBinding
            // and QrSaveBinding. A view inflated from one must not be passed with the id of the
            // other.
            case  R.layout.activity_qr: {
                _result = QrBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_qr_save: {
                _result = QrSaveBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_register: {
                _result = RegisterBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_setting: {
                _result = SettingBinding.bind(view, bindingComponent);
                break;
            }
            // activity_sms_buy and activity_sms_buy_state share a stem but are separate resource
            // ids. Each needs its own case here and its own tag case in getLayoutId.
            case  R.layout.activity_sms_buy: {
                _result = SmsBuyBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_sms_buy_state: {
                _result = SmsBuyStateBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_sms_history: {
                _result = SmsHistoryBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_sms_list: {
                _result = SmsListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_sms_log: {
                _result = SmsLogBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_sms_receive: {
                _result = SmsReceiveBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_sms_send: {
                _result = SmsSendBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_sms_sign: {
                _result = SmsSignBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_statistics: {
                _result = StatisticsBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_store_set: {
                _result = StoreSetBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_tag_info: {
                _result = TagInfoBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_tag_list: {
                _result = TagListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_tag_members: {
                _result = TagMembersBinding.bind(view, bindingComponent);
                break;
            }
            // activity_to_login drops the prefix (ToLoginBinding), while activity_webview and
            // activity_welcome below keep it. The same caution about naming applies.
            case  R.layout.activity_to_login: {
                _result = ToLoginBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_webview: {
                _result = ActivityWebviewBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.activity_welcome: {
                _result = ActivityWelcomeBinding.bind(view, bindingComponent);
                break;
            }
            // The name yhs is kept as it stands in both the layout and the class,
            // ActivityYhsBinding. Its tag case is "layout/activity_yhs_0".
            case  R.layout.activity_yhs: {
                _result = ActivityYhsBinding.bind(view, bindingComponent);
                break;
            }
            // Fragment layouts keep the Fragment prefix in every case from here to
            // fragment_trade_analysis. In this block the class name follows the layout name word
            // for word.
            case  R.layout.fragment_home: {
                _result = FragmentHomeBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.fragment_member_analysis: {
                _result = FragmentMemberAnalysisBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.fragment_mine: {
                _result = FragmentMineBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.fragment_more: {
                _result = FragmentMoreBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.fragment_order: {
                _result = FragmentOrderBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.fragment_order_list: {
                _result = FragmentOrderListBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.fragment_trade_analysis: {
                _result = FragmentTradeAnalysisBinding.bind(view, bindingComponent);
                break;
            }
            // Item layouts often move the word item to the end of the class name, as with
            // item_account binding to AccountItemBinding. Others keep it in front, such as
            // item_member binding to ItemMemberBinding.
            case  R.layout.item_account: {
                _result = AccountItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_article: {
                _result = ArticleItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_auth_group: {
                _result = AuthGroupItemBinding.bind(view, bindingComponent);
                break;
            }
            // item_auth_group1 is a separate resource from item_auth_group above, with its own
            // class, AuthGroupItem1Binding. The trailing digit is part of the name.
            case  R.layout.item_auth_group1: {
                _result = AuthGroupItem1Binding.bind(view, bindingComponent);
                break;
            }
            // item_auth_item maps to AuthItemBinding, which has only one "Item" in its name.
            // Derive nothing from the layout name; use the class in this case.
            case  R.layout.item_auth_item: {
                _result = AuthItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_auth_title: {
                _result = AuthTitleBinding.bind(view, bindingComponent);
                break;
            }
            // From item_bill to item_config the binding names put Item after the stem:
            // BillItemBinding, BranchItemBinding, CardItemBinding, ConfigItemBinding.
            case  R.layout.item_bill: {
                _result = BillItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_branch: {
                _result = BranchItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_card: {
                _result = CardItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_config: {
                _result = ConfigItemBinding.bind(view, bindingComponent);
                break;
            }
            // The binding class name does not follow the layout name here. "item_home_article"
            // binds with HomeArticleItemBinding, not with an ItemHomeArticle class. Renaming either side
            // needs both this case and the import changed.
            case  R.layout.item_home_article: {
                _result = HomeArticleItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_home_auth: {
                _result = HomeAuthItemBinding.bind(view, bindingComponent);
                break;
            }
            // item_home_banner, item_home_date, item_home_function and item_home_statis drop the
            // word Item entirely, as in HomeBannerBinding. item_home_article and item_home_auth
            // keep it.
            case  R.layout.item_home_banner: {
                _result = HomeBannerBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_home_date: {
                _result = HomeDateBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_home_function: {
                _result = HomeFunctionBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_home_statis: {
                _result = HomeStatisBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_member: {
                _result = ItemMemberBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_order: {
                _result = ItemOrderBinding.bind(view, bindingComponent);
                break;
            }
            // item_order1 is separate from item_order, just as item_auth_group1 is separate from
            // item_auth_group. Each layout has its own class and its own tag,
            // "layout/item_order1_0".
            case  R.layout.item_order1: {
                _result = ItemOrder1Binding.bind(view, bindingComponent);
                break;
            }
            // item_pay_type, item_refund, item_sms, item_sms_history and item_sms_log all put Item
            // after the stem. item_sms_package, item_tag and item_member keep Item in front.
            case  R.layout.item_pay_type: {
                _result = PayTypeItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_refund: {
                _result = RefundItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_sms: {
                _result = SmsItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_sms_history: {
                _result = SmsHistoryItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_sms_log: {
                _result = SmsLogItemBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_sms_package: {
                _result = ItemSmsPackageBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.item_tag: {
                _result = ItemTagBinding.bind(view, bindingComponent);
                break;
            }
            // "item_yh" binds with ItemRuleBinding, so a search for a class named after the layout
            // will not find it.
            case  R.layout.item_yh: {
                _result = ItemRuleBinding.bind(view, bindingComponent);
                break;
            }
            // list_footer_view keeps its whole name in ListFooterViewBinding, and
            // view_account_header, just below, drops the view prefix.
            case  R.layout.list_footer_view: {
                _result = ListFooterViewBinding.bind(view, bindingComponent);
                break;
            }
            // view_account_header binds with AccountHeaderBinding, and view_bill_header binds with
            // BillHeaderBinding. The word view is dropped from both.
            case  R.layout.view_account_header: {
                _result = AccountHeaderBinding.bind(view, bindingComponent);
                break;
            }
            case  R.layout.view_bill_header: {
                _result = BillHeaderBinding.bind(view, bindingComponent);
                break;
            }
            // view_date moves view to the end as DateViewBinding. This is the last case, so any id
            // not listed above leaves _result null.
            case  R.layout.view_date: {
                _result = DateViewBinding.bind(view, bindingComponent);
                // This break ends the switch, so removing it changes nothing today. A case added
                // below it would then run for view_date as well and replace its binding.
                break;
            }
        }
        // Exactly one case, or none, runs per call. Every case ends in break, so no case falls
        // through into the next binding.
        return _result;
    }

    /**
     * The switch has no cases, so this overload returns null for every layout id. It handles a
     * binding built from several root views at once. A layout bound that way gets no binding from
     * this class until a case for it is added here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId)
    {
        // This starts null and no case assigns it, so null is the only value this method can
        // return.
        ViewDataBinding _result = null;
        // An empty switch is legal Java and only evaluates layoutId. Every id goes straight to the
        // return, so 0, negative ids and real layout ids all give null.
        switch(layoutId) {
        }
        // Returning null for every id means a caller cannot tell an unsupported multi-root layout
        // from an unknown id here.
        return _result;
    }

    // Maps a layout tag to its layout resource id, or 0 when the tag is unknown.
    int getLayoutId(String tag) {
        // Checking for null comes first because a switch on a null String throws
        // NullPointerException. A null tag gets the same 0 as an unknown one. Android never
        // assigns 0 as a resource id, so callers can test the result against 0.
        if (tag == null) {
            // Returning before the switch keeps a null tag from reaching switch(tag), which would
            // call hashCode on it. A null tag and an unknown tag both give 0.
            return 0;
        }
        // Java matches String cases by hashCode and then equals, so case order has no effect and
        // lookup cost does not grow case by case. Only exact, case-sensitive matches hit. Each tag
        // is "layout/" plus the layout name plus "_0", so a tag with any other suffix or prefix
        // falls through to 0.
        switch(tag) {
            // Each case returns directly, so no break is needed and no case can fall through. The
            // cases follow another order than the layout-id switch, so check the two for a
            // matching set of names, not by position.
            case "layout/activity_sms_history_0": {
                return R.layout.activity_sms_history;
            }
            case "layout/activity_to_login_0": {
                return R.layout.activity_to_login;
            }
            case "layout/activity_auth_manager_0": {
                return R.layout.activity_auth_manager;
            }
            // "layout/item_auth_group_0" and "layout/item_auth_group1_0" differ before the "_0",
            // so each reaches only its own case. The suffix comes after the digit, not before it.
            case "layout/item_auth_group_0": {
                return R.layout.item_auth_group;
            }
            case "layout/activity_account_list_0": {
                return R.layout.activity_account_list;
            }
            case "layout/activity_buy_detail_0": {
                return R.layout.activity_buy_detail;
            }
            // Matching is exact, so "layout/activity_qr_save_0" does not hit this case because of
            // the shared start. It goes only to its own case further down and returns
            // R.layout.activity_qr_save.
            case "layout/activity_qr_0": {
                return R.layout.activity_qr;
            }
            // In the same way, "layout/activity_sms_buy_state_0" does not match here. Each returns
            // only its own resource id.
            case "layout/activity_sms_buy_0": {
                return R.layout.activity_sms_buy;
            }
            case "layout/activity_sms_log_0": {
                return R.layout.activity_sms_log;
            }
            // For example, "layout/item_bill_0" returns R.layout.item_bill. "layout/item_bill_1"
            // and "layout/Item_bill_0" match no case and reach the final return 0.
            case "layout/item_bill_0": {
                return R.layout.item_bill;
            }
            case "layout/item_card_0": {
                return R.layout.item_card;
            }
            // "layout/activity_about_0" returns R.layout.activity_about. Passing that id to
            // getDataBinder with a view inflated from the same layout returns an AboutBinding.
            case "layout/activity_about_0": {
                return R.layout.activity_about;
            }
            case "layout/activity_yhs_0": {
                return R.layout.activity_yhs;
            }
            case "layout/activity_member_order_0": {
                return R.layout.activity_member_order;
            }
            case "layout/activity_member_0": {
                return R.layout.activity_member;
            }
            case "layout/activity_setting_0": {
                return R.layout.activity_setting;
            }
            case "layout/activity_statistics_0": {
                return R.layout.activity_statistics;
            }
            case "layout/activity_store_set_0": {
                return R.layout.activity_store_set;
            }
            case "layout/activity_config_0": {
                return R.layout.activity_config;
            }
            case "layout/item_home_statis_0": {
                return R.layout.item_home_statis;
            }
            case "layout/activity_my_sms_0": {
                return R.layout.activity_my_sms;
            }
            // The tag is built from the resource name view_date, not from the class name
            // DateViewBinding. A search by class name will not find this case.
            case "layout/view_date_0": {
                return R.layout.view_date;
            }
            // This returns R.layout.item_yh. getDataBinder then binds that id with
            // ItemRuleBinding, so a tag and its class can have unrelated names.
            case "layout/item_yh_0": {
                return R.layout.item_yh;
            }
            case "layout/item_sms_history_0": {
                return R.layout.item_sms_history;
            }
            case "layout/activity_bill_order_0": {
                return R.layout.activity_bill_order;
            }
            case "layout/item_refund_0": {
                return R.layout.item_refund;
            }
            // Fragment tags use the same "layout/" prefix as activity and item tags. The prefix is
            // the resource type folder, not the kind of screen.
            case "layout/fragment_home_0": {
                return R.layout.fragment_home;
            }
            case "layout/activity_bill_detail_0": {
                return R.layout.activity_bill_detail;
            }
            case "layout/activity_member_analysis_0": {
                return R.layout.activity_member_analysis;
            }
            case "layout/item_member_0": {
                return R.layout.item_member;
            }
            case "layout/item_sms_package_0": {
                return R.layout.item_sms_package;
            }
            case "layout/item_config_0": {
                return R.layout.item_config;
            }
            case "layout/fragment_mine_0": {
                return R.layout.fragment_mine;
            }
            case "layout/fragment_more_0": {
                return R.layout.fragment_more;
            }
            case "layout/item_order_0": {
                return R.layout.item_order;
            }
            case "layout/activity_auth_edit_0": {
                return R.layout.activity_auth_edit;
            }
            case "layout/activity_sms_list_0": {
                return R.layout.activity_sms_list;
            }
            // The tag "layout/list_footer_view_0" carries the full resource name. It must stay in
            // step with the list_footer_view case in getDataBinder.
            case "layout/list_footer_view_0": {
                return R.layout.list_footer_view;
            }
            case "layout/activity_sms_send_0": {
                return R.layout.activity_sms_send;
            }
            case "layout/activity_sms_sign_0": {
                return R.layout.activity_sms_sign;
            }
            case "layout/activity_print_list_0": {
                return R.layout.activity_print_list;
            }
            case "layout/activity_card_reduce_0": {
                return R.layout.activity_card_reduce;
            }
            case "layout/fragment_member_analysis_0": {
                return R.layout.fragment_member_analysis;
            }
            case "layout/item_home_function_0": {
                return R.layout.item_home_function;
            }
            case "layout/item_branch_0": {
                return R.layout.item_branch;
            }
            case "layout/activity_member_filter_0": {
                return R.layout.activity_member_filter;
            }
            case "layout/activity_member_level_0": {
                return R.layout.activity_member_level;
            }
            case "layout/activity_tag_info_0": {
                return R.layout.activity_tag_info;
            }
            case "layout/activity_login_0": {
                return R.layout.activity_login;
            }
            case "layout/activity_tag_list_0": {
                return R.layout.activity_tag_list;
            }
            case "layout/activity_member_remark_0": {
                return R.layout.activity_member_remark;
            }
            case "layout/item_home_banner_0": {
                return R.layout.item_home_banner;
            }
            case "layout/activity_bill_list_0": {
                return R.layout.activity_bill_list;
            }
            case "layout/activity_tag_members_0": {
                return R.layout.activity_tag_members;
            }
            case "layout/activity_sms_buy_state_0": {
                return R.layout.activity_sms_buy_state;
            }
            case "layout/activity_bank_0": {
                return R.layout.activity_bank;
            }
            case "layout/item_article_0": {
                return R.layout.item_article;
            }
            case "layout/activity_print_set_0": {
                return R.layout.activity_print_set;
            }
            case "layout/activity_order_list_0": {
                return R.layout.activity_order_list;
            }
            case "layout/activity_card_style_0": {
                return R.layout.activity_card_style;
            }
            case "layout/activity_custom_detail_0": {
                return R.layout.activity_custom_detail;
            }
            case "layout/item_auth_item_0": {
                return R.layout.item_auth_item;
            }
            case "layout/activity_card_edit_0": {
                return R.layout.activity_card_edit;
            }
            case "layout/activity_main_0": {
                return R.layout.activity_main;
            }
            // This is the tag for item_auth_group1, so the "1" from the resource name comes before
            // "_0". Removing either part gives a tag that falls through to 0.
            case "layout/item_auth_group1_0": {
                return R.layout.item_auth_group1;
            }
            case "layout/item_home_auth_0": {
                return R.layout.item_home_auth;
            }
            case "layout/item_home_date_0": {
                return R.layout.item_home_date;
            }
            case "layout/activity_article_list_0": {
                return R.layout.activity_article_list;
            }
            case "layout/activity_card_list_0": {
                return R.layout.activity_card_list;
            }
            case "layout/item_sms_log_0": {
                return R.layout.item_sms_log;
            }
            case "layout/fragment_order_list_0": {
                return R.layout.fragment_order_list;
            }
            case "layout/item_auth_title_0": {
                return R.layout.item_auth_title;
            }
            case "layout/view_account_header_0": {
                return R.layout.view_account_header;
            }
            // This is the tag for item_order1. "layout/item_order_0" earlier is a separate case
            // for a separate id.
            case "layout/item_order1_0": {
                return R.layout.item_order1;
            }
            case "layout/activity_card_rule_0": {
                return R.layout.activity_card_rule;
            }
            case "layout/activity_datepick_0": {
                return R.layout.activity_datepick;
            }
            case "layout/activity_branches_0": {
                return R.layout.activity_branches;
            }
            // "layout/activity_micropay_0" and "layout/activity_micropay_status_0" are distinct
            // strings and map to distinct ids. The first does not match the second by prefix.
            case "layout/activity_micropay_0": {
                return R.layout.activity_micropay;
            }
            case "layout/activity_welcome_0": {
                return R.layout.activity_welcome;
            }
            case "layout/activity_order_custom_0": {
                return R.layout.activity_order_custom;
            }
            case "layout/activity_article_detail_0": {
                return R.layout.activity_article_detail;
            }
            case "layout/activity_sms_receive_0": {
                return R.layout.activity_sms_receive;
            }
            case "layout/fragment_trade_analysis_0": {
                return R.layout.fragment_trade_analysis;
            }
            case "layout/item_sms_0": {
                return R.layout.item_sms;
            }
            case "layout/item_tag_0": {
                return R.layout.item_tag;
            }
            case "layout/activity_webview_0": {
                return R.layout.activity_webview;
            }
            case "layout/activity_card_detail_0": {
                return R.layout.activity_card_detail;
            }
            // This id binds with MicropayStatusBinding in getDataBinder, while its neighbour
            // activity_micropay binds with ActivityMicropayBinding.
            case "layout/activity_micropay_status_0": {
                return R.layout.activity_micropay_status;
            }
            case "layout/activity_member_detail_0": {
                return R.layout.activity_member_detail;
            }
            case "layout/activity_auth_group_0": {
                return R.layout.activity_auth_group;
            }
            case "layout/activity_order_detail_0": {
                return R.layout.activity_order_detail;
            }
            case "layout/activity_add_sms_0": {
                return R.layout.activity_add_sms;
            }
            case "layout/item_pay_type_0": {
                return R.layout.item_pay_type;
            }
            case "layout/fragment_order_0": {
                return R.layout.fragment_order;
            }
            case "layout/activity_edit_info_0": {
                return R.layout.activity_edit_info;
            }
            case "layout/activity_qr_save_0": {
                return R.layout.activity_qr_save;
            }
            case "layout/activity_article_0": {
                return R.layout.activity_article;
            }
            // The tag keeps the same "acitivty" spelling as the resource name and the case in the
            // layout-id switch. Correcting the spelling in just one of them breaks the lookup for
            // this layout.
            case "layout/acitivty_account_edit_0": {
                return R.layout.acitivty_account_edit;
            }
            case "layout/activity_register_0": {
                return R.layout.activity_register;
            }
            case "layout/item_account_0": {
                return R.layout.item_account;
            }
            // This tag resolves to item_home_article, whose binding is HomeArticleItemBinding. The
            // naming mismatch lies only between the id and the class, not between the tag and the
            // id.
            case "layout/item_home_article_0": {
                return R.layout.item_home_article;
            }
            case "layout/view_bill_header_0": {
                // This is the last tag case. When a layout is added, it needs a tag case like this
                // and a matching case in getDataBinder, or lookups by tag or by id will return 0
                // or null.
                return R.layout.view_bill_header;
            }
        }
        // This is reached for any tag with no case, so 0 means "not a data-bound layout" here.
        return 0;
    }

    // Returns the binding variable name for the given id, or null when out of range.
    String convertBrIdToString(int id) {
        // Both ends are checked, so a negative id and an id at or past the length both give null,
        // not an ArrayIndexOutOfBoundsException. With 18 names, id 17 returns "type", while 18 and
        // -1 return null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            // The condition has already read InnerBrLookup.sKeys.length, so the nested class is
            // loaded even on calls that return null here.
            return null;
        }
        // The id is the array index itself, so no search takes place. For example, 3 returns
        // "bean", 12 returns "item" and 0 returns "_all".
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The array lives in this nested class, so it is only built when convertBrIdToString(int) first touches InnerBrLookup.sKeys.
     * The JVM initialises the nested class on first access, and that initialisation is
     * thread-safe.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is its id for convertBrIdToString(int): "_all" is 0, "type" is 17, and the
         * length is 18. Inserting a name anywhere but the end shifts every later id by one. For
         * example, a new entry at index 2 would move "auto" from 2 to 3, so any caller holding the
         * old numbers would get the wrong name back.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"all"
            ,"auto"
            ,"bean"
            ,"book"
            ,"click"
            ,"flag"
            ,"hasDay"
            ,"hasTime"
            ,"hasWeek"
            ,"index"
            ,"isOpen"
            ,"item"
            ,"notify"
            ,"remark"
            ,"showCheck"
            ,"summary"
            ,"type"};
    }
}
