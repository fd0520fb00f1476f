/*
 * Declares the store backend as Retrofit endpoints. Each method POSTs a form-encoded body built
 * from its params map to a relative URL, and the service query parameter in that URL selects the
 * server action. The result is an RxJava Observable of HttpResult wrapping the typed payload. Most
 * calls share the storev3 prefix, while the payment calls use v1 and the advert call uses banner,
 * all resolved against the Retrofit instance's base URL. Some service names are bound to more than
 * one method with different payload types. Nothing is sent until an Observable is subscribed, and
 * each subscription issues its own request; RxTransformers can move that work to the io scheduler.
 */
package com.dallavex.chuanbei.api;

import com.dallavex.annotation.apt.ApiFactory;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.bean.AccountBean;
import com.dallavex.chuanbei.bean.AdListBean;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.bean.AuthBean;
import com.dallavex.chuanbei.bean.AuthGroupBean;
import com.dallavex.chuanbei.bean.AuthItemBean;
import com.dallavex.chuanbei.bean.BankBean;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.bean.BillBranchBean;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.ColorBean;
import com.dallavex.chuanbei.bean.ConfigBean;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.MemberAnaBean;
import com.dallavex.chuanbei.bean.MemberBean;
import com.dallavex.chuanbei.bean.OrderAnaBean;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.PayBean;
import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.bean.QrAppBean;
import com.dallavex.chuanbei.bean.QrBean;
import com.dallavex.chuanbei.bean.QrcodeBean;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.bean.SignBean;
import com.dallavex.chuanbei.bean.SmsBean;
import com.dallavex.chuanbei.bean.SmsLogBean;
import com.dallavex.chuanbei.bean.SmsOrderBean;
import com.dallavex.chuanbei.bean.SmsPackageBean;
import com.dallavex.chuanbei.bean.SnBean;
import com.dallavex.chuanbei.bean.StatisBean;
import com.dallavex.chuanbei.bean.StatusBean;
import com.dallavex.chuanbei.bean.StoreBean;
import com.dallavex.chuanbei.bean.StoreSetBean;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.bean.TradeBean;
import com.dallavex.chuanbei.bean.UnsettledBean;
import com.dallavex.chuanbei.bean.UpdateBean;
import com.dallavex.chuanbei.bean.UploadBean;
import com.dallavex.chuanbei.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @description: 门店
 */

@ApiFactory
public interface StoreApi {
    /* 登录 */
    @FormUrlEncoded
    @POST("storev3/?service=Login.Index")
    Observable<HttpResult<UserInfoBean>> login(@FieldMap Map<String, Object> params);

    /**
     * Parses into the same UserInfoBean as login and loginDynamic, so a field change in that bean
     * affects all three responses.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Login.Info")
    Observable<HttpResult<UserInfoBean>> getLoginInfo(@FieldMap Map<String, Object> params);

    /**
     * Default.Auth and Auth.Info (getAuth) both decode into AuthBean, so that bean has to fit both
     * server replies.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Default.Auth")
    Observable<HttpResult<AuthBean>> getDefaultAuth(@FieldMap Map<String, Object> params);

    /**
     * As with every method here, the whole params map becomes form fields. Retrofit rejects a null
     * map, a null key or a null value with IllegalArgumentException before any request is made.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Login.Dynamic")
    Observable<HttpResult<UserInfoBean>> loginDynamic(@FieldMap Map<String, Object> params);

    /**
     * HttpResult<Object> leaves the payload untyped, so only the HttpResult wrapper has a known
     * shape; callers can read the outcome but not a typed result.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Login.GetCode")
    Observable<HttpResult<Object>> sendLoginCode(@FieldMap Map<String, Object> params);

    /**
     * The store list comes wrapped in Data, the same wrapper that listSms, listAccounts,
     * listQrcodes and other list calls in this interface use.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Login.Lists")
    Observable<HttpResult<Data<StoreBean>>> listLoginStores(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=My.Password")
    Observable<HttpResult<Object>> changeMyPassword(@FieldMap Map<String, Object> params);

    /**
     * My.Code is its own service, separate from Login.GetCode, Login.ResetCode and Register.Code,
     * so each flow must call its matching code endpoint.
     */
    @FormUrlEncoded
    @POST("storev3/?service=My.Code")
    Observable<HttpResult<Object>> sendMyCode(@FieldMap Map<String, Object> params);

    /* 注册/忘记密码 */
    @FormUrlEncoded
    @POST("storev3/?service=Login.Reset")
    Observable<HttpResult<Object>> resetPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Login.ResetCode")
    Observable<HttpResult<Object>> sendResetCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Register.Index")
    Observable<HttpResult<Object>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Register.Code")
    Observable<HttpResult<Object>> sendRegisterCode(@FieldMap Map<String, Object> params);

    /**
     * queryMicropay and payMicro both decode into OrderBean, so a pay attempt and a later query
     * yield the same order shape.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Micropay.Query")
    Observable<HttpResult<OrderBean>> queryMicropay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Micropay.Go")
    Observable<HttpResult<OrderBean>> payMicro(@FieldMap Map<String, Object> params);

    /**
     * The payload is the list itself, with no Data or DLIST wrapper around it, unlike most list
     * calls here.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Count.Datas")
    Observable<HttpResult<List<StatisBean>>> listCountStats(@FieldMap Map<String, Object> params);

    /* 应用 */
    @FormUrlEncoded
    @POST("storev3/?service=About.Agreement")
    Observable<HttpResult<String>> getAgreement(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=Store.Info")
    Observable<HttpResult<StoreBean>> getStore(@FieldMap Map<String, Object> params);


    /**
     * About.Config returns a bare list of ConfigBean rather than a single object.
     */
    @FormUrlEncoded
    @POST("storev3/?service=About.Config")
    Observable<HttpResult<List<ConfigBean>>> listAboutConfigs(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=About.Update")
    Observable<HttpResult<UpdateBean>> checkUpdate(@FieldMap Map<String, Object> params);


    /**
     * Setting.Index writes and returns no typed data, so a caller that needs the saved values has
     * to read them back through getStoreSettings.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Setting.Index")
    Observable<HttpResult<Object>> updateStoreSettings(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Setting.Info")
    Observable<HttpResult<StoreSetBean>> getStoreSettings(@FieldMap Map<String, Object> params);


    /**
     * QrBean is a different type from the QrcodeBean used by Qrcode.Info and Qrcode.Lists further
     * down.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Default.qrcode")
    Observable<HttpResult<List<QrBean>>> listQrcodeDefaults(@FieldMap Map<String, Object> params);


    /* 短信 */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Mobile")
    Observable<HttpResult<String>> getSmsMobile(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Sign")
    Observable<HttpResult<Object>> applySmsSign(@FieldMap Map<String, Object> params);

    /**
     * Reads the sign state as a SignBean; applySmsSign above only reports the outcome through
     * HttpResult.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.SignInfo")
    Observable<HttpResult<SignBean>> getSmsSignInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Check")
    Observable<HttpResult<Object>> checkSms(@FieldMap Map<String, Object> params);

    /**
     * sendSms decodes one SmsBean, and listSms below returns the same bean inside a Data wrapper,
     * so both share its fields.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Send")
    Observable<HttpResult<SmsBean>> sendSms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Lists")
    Observable<HttpResult<Data<SmsBean>>> listSms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.BuyLogs")
    Observable<HttpResult<Data<SmsLogBean>>> listSmsBuyLogs(@FieldMap Map<String, Object> params);

    /**
     * Buying returns an SnBean and not a payment object; the payment calls under the v1 prefix are
     * declared separately below.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Buy")
    Observable<HttpResult<SnBean>> buySms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Package")
    Observable<HttpResult<Data<SmsPackageBean>>> listSmsPackages(@FieldMap Map<String, Object> params);

    /**
     * The balance is decoded straight into an Integer payload.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Balance")
    Observable<HttpResult<Integer>> getSmsBalance(@FieldMap Map<String, Object> params);

    /**
     * Updates a member's tags through the Member service; the tag definitions themselves are
     * managed by the Tag endpoints that follow.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Member.TagsUpdate")
    Observable<HttpResult<Object>> updateMemberTags(@FieldMap Map<String, Object> params);

    /* 标签 */
    @FormUrlEncoded
    @POST("storev3/?service=Tag.Add")
    Observable<HttpResult<Object>> addTag(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Tag.Del")
    Observable<HttpResult<Object>> deleteTag(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=Tag.Info")
    Observable<HttpResult<TagBean>> getTag(@FieldMap Map<String, Object> params);


    /**
     * Tag.Lists is bound twice. listTags decodes it as DLIST<TagBean> and listTagPage as
     * Data<TagBean>, so which method is called only changes how the reply is parsed, not the
     * request.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Tag.Lists")
    Observable<HttpResult<DLIST<TagBean>>> listTags(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Tag.Lists")
    Observable<HttpResult<Data<TagBean>>> listTagPage(@FieldMap Map<String, Object> params);

    /* 账单 */
    @FormUrlEncoded
    @POST("storev3/?service=Bill.Create")
    Observable<HttpResult<Object>> createBill(@FieldMap Map<String, Object> params);

    /**
     * Bill orders come back as Data<OrderBean>, the same order type as the order and member
     * endpoints use.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Bill.Order")
    Observable<HttpResult<Data<OrderBean>>> listBillOrders(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Branch")
    Observable<HttpResult<Data<BillBranchBean>>> listBillBranches(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Info")
    Observable<HttpResult<BillBean>> getBill(@FieldMap Map<String, Object> params);

    /**
     * Bills are decoded with the DLIST wrapper here, while Bill.Order and Bill.Branch above use
     * Data.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Bill.Lists")
    Observable<HttpResult<DLIST<BillBean>>> listBills(@FieldMap Map<String, Object> params);

    /**
     * Unsettled amounts use their own UnsettledBean, not BillBean.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Bill.Unsettled")
    Observable<HttpResult<UnsettledBean>> getUnsettledBill(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Bank")
    Observable<HttpResult<BankBean>> getBillBank(@FieldMap Map<String, Object> params);

    /* 账号 */
    @FormUrlEncoded
    @POST("storev3/?service=Account.Search")
    Observable<HttpResult<UserInfoBean>> searchAccount(@FieldMap Map<String, Object> params);

    /**
     * Account.Search returns a UserInfoBean, the same type as the login calls.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Account.Set")
    Observable<HttpResult<Object>> setAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Account.Del")
    Observable<HttpResult<Object>> deleteAccount(@FieldMap Map<String, Object> params);

    /* 码牌 */
    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Category")
    Observable<HttpResult<List<QrAppBean>>> listQrcodeCategories(@FieldMap Map<String, Object> params);

    /**
     * Qrcode.Category and Qrcode.Application both decode into a list of QrAppBean.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Application")
    Observable<HttpResult<List<QrAppBean>>> listQrcodeApplications(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Add")
    Observable<HttpResult<Object>> addQrcode(@FieldMap Map<String, Object> params);

    //return QrcodeBean
    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Info")
    Observable<HttpResult<QrcodeBean>> getQrcode(@FieldMap Map<String, Object> params);

    /**
     * Unlike listQrcodeCategories, this list is wrapped in Data.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Lists")
    Observable<HttpResult<Data<QrcodeBean>>> listQrcodes(@FieldMap Map<String, Object> params);

    /* 支付 */
    @FormUrlEncoded
    @POST("v1/?service=Pay.Status")
    Observable<HttpResult<SmsOrderBean>> getPaymentStatus(@FieldMap Map<String, Object> params);

    /**
     * Both payment calls use the v1 prefix instead of storev3. getPaymentStatus decodes into
     * SmsOrderBean, and createPayment decodes into PayBean.
     */
    @FormUrlEncoded
    @POST("v1/?service=Pay.App")
    Observable<HttpResult<PayBean>> createPayment(@FieldMap Map<String, Object> params);

    /* 文章 */
    @FormUrlEncoded
    @POST("storev3/?service=Article.Info")
    Observable<HttpResult<ArticleBean>> getArticle(@FieldMap Map<String, Object> params);

    /**
     * Article lists use DLIST, while getArticle returns a single ArticleBean.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Article.Lists")
    Observable<HttpResult<DLIST<ArticleBean>>> listArticles(@FieldMap Map<String, Object> params);

    /* 自定义收款方式 */
    @FormUrlEncoded
    @POST("storev3/?service=Order.CustomDel")
    Observable<HttpResult<Object>> deleteCustomPayType(@FieldMap Map<String, Object> params);

    /**
     * Adding a custom pay type yields a String payload, while deleting one returns untyped data.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Order.CustomAdd")
    Observable<HttpResult<String>> addCustomPayType(@FieldMap Map<String, Object> params);

    /**
     * Custom pay types share PayTypeBean with listPayTypes, so one bean shape serves both lists.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Order.CustomType")
    Observable<HttpResult<List<PayTypeBean>>> listCustomPayTypes(@FieldMap Map<String, Object> params);

    /* 订单 */
    @FormUrlEncoded
    @POST("storev3/?service=Order.Refund")
    Observable<HttpResult<Object>> refundOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Order.Info")
    Observable<HttpResult<OrderBean>> getOrder(@FieldMap Map<String, Object> params);

    /**
     * Order.Lists is bound to both getOrderSummary and getOrderAnalysis with identical types, so
     * the two methods send the same request and parse it the same way.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Order.Lists")
    Observable<HttpResult<OrderAnaBean>> getOrderSummary(@FieldMap Map<String, Object> params);

    /**
     * Order.Flow also decodes into OrderAnaBean, like the Order.Lists bindings around it.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Order.Flow")
    Observable<HttpResult<OrderAnaBean>> getOrderFlow(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Order.Lists")
    Observable<HttpResult<OrderAnaBean>> getOrderAnalysis(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Order.PayTypeList")
    Observable<HttpResult<List<PayTypeBean>>> listPayTypes(@FieldMap Map<String, Object> params);

    /* 广告 */
    @FormUrlEncoded
    @POST("banner/?service=Default.Index")
    Observable<HttpResult<Map<String, AdListBean>>> getAdList(@FieldMap Map<String, Object> params);

    /**
     * getSmsModule returns a StatusBean.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Module")
    Observable<HttpResult<StatusBean>> getSmsModule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Account.Status")
    Observable<HttpResult<Object>> updateAccountStatus(@FieldMap Map<String, Object> params);

    /**
     * Accounts come back as Data<AccountBean>, a separate type from the UserInfoBean returned by
     * searchAccount.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Account.Lists")
    Observable<HttpResult<Data<AccountBean>>> listAccounts(@FieldMap Map<String, Object> params);

    /* 权限组 */
    @FormUrlEncoded
    @POST("storev3/?service=Auth.Del")
    Observable<HttpResult<Object>> deleteAuth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Auth.Set")
    Observable<HttpResult<Object>> setAuth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Auth.Info")
    Observable<HttpResult<AuthBean>> getAuth(@FieldMap Map<String, Object> params);

    /**
     * Auth.Lists returns a bare list of AuthItemBean, while Auth.Group below wraps AuthGroupBean
     * in Data.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Auth.Lists")
    Observable<HttpResult<List<AuthItemBean>>> listAuthItems(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Auth.Group")
    Observable<HttpResult<Data<AuthGroupBean>>> listAuthGroups(@FieldMap Map<String, Object> params);


    /**
     * Card styles decode as DLIST<ColorBean>.
     */
    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Style")
    Observable<HttpResult<DLIST<ColorBean>>> listCardStyles(@FieldMap Map<String, Object> params);

    /**
     * The body is form-encoded, so any file content has to travel as a form value in the params
     * map; this is not a multipart upload.
     */
    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Upload")
    Observable<HttpResult<UploadBean>> uploadAdminCard(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Del")
    Observable<HttpResult<Object>> deleteAdminCard(@FieldMap Map<String, Object> params);

    /**
     * Card.Status belongs to the Card service, while the neighbouring set and delete calls go to
     * AdminCard.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Card.Status")
    Observable<HttpResult<Object>> updateCardStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Set")
    Observable<HttpResult<Object>> setAdminCard(@FieldMap Map<String, Object> params);

    /**
     * AdminCard.Rule and Card.Rule below are separate services, and both return untyped data.
     */
    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Rule")
    Observable<HttpResult<Object>> saveAdminCardRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.Rule")
    Observable<HttpResult<Object>> saveCardRule(@FieldMap Map<String, Object> params);

    /**
     * Card.RuleInfo returns one RuleBean, and listCardApps decodes lists of the same bean.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Card.RuleInfo")
    Observable<HttpResult<RuleBean>> getCardRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.Info")
    Observable<HttpResult<CardBean>> getCard(@FieldMap Map<String, Object> params);

    /**
     * Card.Lists is bound twice: listCardPage parses it as Data<CardBean> and listCards as
     * DLIST<CardBean>, while the request stays the same.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Card.Lists")
    Observable<HttpResult<Data<CardBean>>> listCardPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.App")
    Observable<HttpResult<DLIST<RuleBean>>> listCardApps(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=Card.Lists")
    Observable<HttpResult<DLIST<CardBean>>> listCards(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.Order")
    Observable<HttpResult<Data<OrderBean>>> listMemberOrders(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.Remark")
    Observable<HttpResult<Object>> updateMemberRemark(@FieldMap Map<String, Object> params);

    /**
     * Member details reuse UserInfoBean, the same type as the login and account search results.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Member.Info")
    Observable<HttpResult<UserInfoBean>> getMemberInfo(@FieldMap Map<String, Object> params);

    /**
     * Member.Analysis and Analysis.Member (getMemberTrend) both decode into MemberAnaBean.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Member.Analysis")
    Observable<HttpResult<MemberAnaBean>> getMemberAnalysis(@FieldMap Map<String, Object> params);

    /**
     * Member.Lists is bound twice. countMembers reads it as CountBean and listMembers as
     * Data<MemberBean>, so the choice of method only changes the parsing.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Member.Lists")
    Observable<HttpResult<CountBean>> countMembers(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.Lists")
    Observable<HttpResult<Data<MemberBean>>> listMembers(@FieldMap Map<String, Object> params);

    /**
     * Analysis.Time is also bound twice. getTimeTrend expects a bare list of floats, and
     * getTradeAnalysis expects a TradeBean.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Time")
    Observable<HttpResult<List<Float>>> getTimeTrend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Member")
    Observable<HttpResult<MemberAnaBean>> getMemberTrend(@FieldMap Map<String, Object> params);

    /**
     * Today's figures reuse CountBean, the type countMembers decodes.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Today")
    Observable<HttpResult<CountBean>> getTodayAnalysis(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Time")
    Observable<HttpResult<TradeBean>> getTradeAnalysis(@FieldMap Map<String, Object> params);

}
