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

import rx.d_2;

/**
 * @description: 门店
 */

@ApiFactory
public interface StoreApi {
    /* 登录 */
    @FormUrlEncoded
    @POST("storev3/?service=Login.Index")
    d_2<HttpResult<UserInfoBean>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Login.Info")
    d_2<HttpResult<UserInfoBean>> getLoginInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Default.Auth")
    d_2<HttpResult<AuthBean>> getDefaultAuth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Login.Dynamic")
    d_2<HttpResult<UserInfoBean>> loginDynamic(@FieldMap Map<String, Object> params);

    /**
     * The data is typed Object, so it is not bound to any bean. Callers rely on the HttpResult
     * status alone.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Login.GetCode")
    d_2<HttpResult<Object>> sendLoginCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Login.Lists")
    d_2<HttpResult<Data<StoreBean>>> listLoginStores(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=My.Password")
    d_2<HttpResult<Object>> changeMyPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=My.Code")
    d_2<HttpResult<Object>> sendMyCode(@FieldMap Map<String, Object> params);

    /* 注册/忘记密码 */
    @FormUrlEncoded
    @POST("storev3/?service=Login.Reset")
    d_2<HttpResult<Object>> resetPassword(@FieldMap Map<String, Object> params);

    /**
     * Reset, register, login and My each send codes through a separate service. Reusing
     * sendLoginCode here would post to Login.GetCode instead of Login.ResetCode.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Login.ResetCode")
    d_2<HttpResult<Object>> sendResetCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Register.Index")
    d_2<HttpResult<Object>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Register.Code")
    d_2<HttpResult<Object>> sendRegisterCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Micropay.Query")
    d_2<HttpResult<OrderBean>> queryMicropay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Micropay.Go")
    d_2<HttpResult<OrderBean>> payMicro(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Count.Datas")
    d_2<HttpResult<List<StatisBean>>> listCountStats(@FieldMap Map<String, Object> params);

    /* 应用 */
    @FormUrlEncoded
    @POST("storev3/?service=About.Agreement")
    d_2<HttpResult<String>> getAgreement(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=Store.Info")
    d_2<HttpResult<StoreBean>> getStore(@FieldMap Map<String, Object> params);


    /**
     * The data here is a plain List of ConfigBean, with no Data or DLIST wrapper around it.
     */
    @FormUrlEncoded
    @POST("storev3/?service=About.Config")
    d_2<HttpResult<List<ConfigBean>>> listAboutConfigs(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=About.Update")
    d_2<HttpResult<UpdateBean>> checkUpdate(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=Setting.Index")
    d_2<HttpResult<Object>> updateStoreSettings(@FieldMap Map<String, Object> params);

    /**
     * updateStoreSettings posts to Setting.Index and its data is typed Object, so it hands back no
     * StoreSetBean. The settings are only read through this Setting.Info call.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Setting.Info")
    d_2<HttpResult<StoreSetBean>> getStoreSettings(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=Default.qrcode")
    d_2<HttpResult<List<QrBean>>> listQrcodeDefaults(@FieldMap Map<String, Object> params);


    /* 短信 */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Mobile")
    d_2<HttpResult<String>> getSmsMobile(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Sign")
    d_2<HttpResult<Object>> applySmsSign(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.SignInfo")
    d_2<HttpResult<SignBean>> getSmsSignInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Check")
    d_2<HttpResult<Object>> checkSms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Send")
    d_2<HttpResult<SmsBean>> sendSms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Lists")
    d_2<HttpResult<Data<SmsBean>>> listSms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.BuyLogs")
    d_2<HttpResult<Data<SmsLogBean>>> listSmsBuyLogs(@FieldMap Map<String, Object> params);

    /**
     * Sms.Buy returns an SnBean, unlike the other Sms writes, which return Object.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Buy")
    d_2<HttpResult<SnBean>> buySms(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Package")
    d_2<HttpResult<Data<SmsPackageBean>>> listSmsPackages(@FieldMap Map<String, Object> params);

    /**
     * The balance is declared as a boxed Integer, so a caller that unboxes it to int throws
     * NullPointerException if the result holds null.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Sms.Balance")
    d_2<HttpResult<Integer>> getSmsBalance(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.TagsUpdate")
    d_2<HttpResult<Object>> updateMemberTags(@FieldMap Map<String, Object> params);

    /* 标签 */
    @FormUrlEncoded
    @POST("storev3/?service=Tag.Add")
    d_2<HttpResult<Object>> addTag(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Tag.Del")
    d_2<HttpResult<Object>> deleteTag(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=Tag.Info")
    d_2<HttpResult<TagBean>> getTag(@FieldMap Map<String, Object> params);


    /**
     * Tag.Lists is declared twice. This one reads the reply as DLIST and listTagPage reads it as
     * Data. The request is the same, so the caller picks the method by the shape it reads, and a
     * change in the server reply affects both.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Tag.Lists")
    d_2<HttpResult<DLIST<TagBean>>> listTags(@FieldMap Map<String, Object> params);

    /**
     * Same service as listTags, read as Data<TagBean>.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Tag.Lists")
    d_2<HttpResult<Data<TagBean>>> listTagPage(@FieldMap Map<String, Object> params);

    /* 账单 */
    @FormUrlEncoded
    @POST("storev3/?service=Bill.Create")
    d_2<HttpResult<Object>> createBill(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Order")
    d_2<HttpResult<Data<OrderBean>>> listBillOrders(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Branch")
    d_2<HttpResult<Data<BillBranchBean>>> listBillBranches(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Info")
    d_2<HttpResult<BillBean>> getBill(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Lists")
    d_2<HttpResult<DLIST<BillBean>>> listBills(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Unsettled")
    d_2<HttpResult<UnsettledBean>> getUnsettledBill(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Bill.Bank")
    d_2<HttpResult<BankBean>> getBillBank(@FieldMap Map<String, Object> params);

    /* 账号 */
    @FormUrlEncoded
    @POST("storev3/?service=Account.Search")
    d_2<HttpResult<UserInfoBean>> searchAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Account.Set")
    d_2<HttpResult<Object>> setAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Account.Del")
    d_2<HttpResult<Object>> deleteAccount(@FieldMap Map<String, Object> params);

    /* 码牌 */
    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Category")
    d_2<HttpResult<List<QrAppBean>>> listQrcodeCategories(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Application")
    d_2<HttpResult<List<QrAppBean>>> listQrcodeApplications(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Add")
    d_2<HttpResult<Object>> addQrcode(@FieldMap Map<String, Object> params);

    //return QrcodeBean
    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Info")
    d_2<HttpResult<QrcodeBean>> getQrcode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Qrcode.Lists")
    d_2<HttpResult<Data<QrcodeBean>>> listQrcodes(@FieldMap Map<String, Object> params);

    /* 支付 */
    @FormUrlEncoded
    @POST("v1/?service=Pay.Status")
    d_2<HttpResult<SmsOrderBean>> getPaymentStatus(@FieldMap Map<String, Object> params);

    /**
     * Pay.App and Pay.Status post under v1/ instead of storev3/. The paths have no leading slash,
     * so Retrofit resolves each one against the base URL's path, and changing that base path moves
     * every call in this interface.
     */
    @FormUrlEncoded
    @POST("v1/?service=Pay.App")
    d_2<HttpResult<PayBean>> createPayment(@FieldMap Map<String, Object> params);

    /* 文章 */
    @FormUrlEncoded
    @POST("storev3/?service=Article.Info")
    d_2<HttpResult<ArticleBean>> getArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Article.Lists")
    d_2<HttpResult<DLIST<ArticleBean>>> listArticles(@FieldMap Map<String, Object> params);

    /* 自定义收款方式 */
    @FormUrlEncoded
    @POST("storev3/?service=Order.CustomDel")
    d_2<HttpResult<Object>> deleteCustomPayType(@FieldMap Map<String, Object> params);

    /**
     * Unlike the other write calls, CustomAdd's data is typed String rather than Object.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Order.CustomAdd")
    d_2<HttpResult<String>> addCustomPayType(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Order.CustomType")
    d_2<HttpResult<List<PayTypeBean>>> listCustomPayTypes(@FieldMap Map<String, Object> params);

    /* 订单 */
    @FormUrlEncoded
    @POST("storev3/?service=Order.Refund")
    d_2<HttpResult<Object>> refundOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Order.Info")
    d_2<HttpResult<OrderBean>> getOrder(@FieldMap Map<String, Object> params);

    /**
     * getOrderAnalysis also binds Order.Lists with the same OrderAnaBean result. The two differ
     * only in name, so any difference in what comes back rests on the params the caller passes.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Order.Lists")
    d_2<HttpResult<OrderAnaBean>> getOrderSummary(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Order.Flow")
    d_2<HttpResult<OrderAnaBean>> getOrderFlow(@FieldMap Map<String, Object> params);

    /**
     * Same request and result type as getOrderSummary.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Order.Lists")
    d_2<HttpResult<OrderAnaBean>> getOrderAnalysis(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Order.PayTypeList")
    d_2<HttpResult<List<PayTypeBean>>> listPayTypes(@FieldMap Map<String, Object> params);

    /* 广告 */
    @FormUrlEncoded
    @POST("banner/?service=Default.Index")
    d_2<HttpResult<Map<String, AdListBean>>> getAdList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Sms.Module")
    d_2<HttpResult<StatusBean>> getSmsModule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Account.Status")
    d_2<HttpResult<Object>> updateAccountStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Account.Lists")
    d_2<HttpResult<Data<AccountBean>>> listAccounts(@FieldMap Map<String, Object> params);

    /* 权限组 */
    @FormUrlEncoded
    @POST("storev3/?service=Auth.Del")
    d_2<HttpResult<Object>> deleteAuth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Auth.Set")
    d_2<HttpResult<Object>> setAuth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Auth.Info")
    d_2<HttpResult<AuthBean>> getAuth(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Auth.Lists")
    d_2<HttpResult<List<AuthItemBean>>> listAuthItems(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Auth.Group")
    d_2<HttpResult<Data<AuthGroupBean>>> listAuthGroups(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Style")
    d_2<HttpResult<DLIST<ColorBean>>> listCardStyles(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Upload")
    d_2<HttpResult<UploadBean>> uploadAdminCard(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Del")
    d_2<HttpResult<Object>> deleteAdminCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.Status")
    d_2<HttpResult<Object>> updateCardStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Set")
    d_2<HttpResult<Object>> setAdminCard(@FieldMap Map<String, Object> params);

    /**
     * saveAdminCardRule posts to AdminCard.Rule and saveCardRule posts to Card.Rule. Both take the
     * same params map and an Object result, so only the service string tells them apart.
     */
    @FormUrlEncoded
    @POST("storev3/?service=AdminCard.Rule")
    d_2<HttpResult<Object>> saveAdminCardRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.Rule")
    d_2<HttpResult<Object>> saveCardRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.RuleInfo")
    d_2<HttpResult<RuleBean>> getCardRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.Info")
    d_2<HttpResult<CardBean>> getCard(@FieldMap Map<String, Object> params);

    /**
     * listCards also declares Card.Lists, but as DLIST. This variant reads the same reply as Data.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Card.Lists")
    d_2<HttpResult<Data<CardBean>>> listCardPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Card.App")
    d_2<HttpResult<DLIST<RuleBean>>> listCardApps(@FieldMap Map<String, Object> params);


    /**
     * Same service as listCardPage, read as DLIST<CardBean>.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Card.Lists")
    d_2<HttpResult<DLIST<CardBean>>> listCards(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.Order")
    d_2<HttpResult<Data<OrderBean>>> listMemberOrders(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.Remark")
    d_2<HttpResult<Object>> updateMemberRemark(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.Info")
    d_2<HttpResult<UserInfoBean>> getMemberInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Member.Analysis")
    d_2<HttpResult<MemberAnaBean>> getMemberAnalysis(@FieldMap Map<String, Object> params);

    /**
     * Member.Lists is read here as CountBean. listMembers posts to the same service and reads
     * Data<MemberBean>, so the one reply has to deserialize into each type, and changing its shape
     * touches both.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Member.Lists")
    d_2<HttpResult<CountBean>> countMembers(@FieldMap Map<String, Object> params);

    /**
     * Same service as countMembers, read as Data<MemberBean>.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Member.Lists")
    d_2<HttpResult<Data<MemberBean>>> listMembers(@FieldMap Map<String, Object> params);

    /**
     * getTradeAnalysis also binds Analysis.Time, as TradeBean. Here the data is read as a list of
     * Float.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Time")
    d_2<HttpResult<List<Float>>> getTimeTrend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Member")
    d_2<HttpResult<MemberAnaBean>> getMemberTrend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Today")
    d_2<HttpResult<CountBean>> getTodayAnalysis(@FieldMap Map<String, Object> params);

    /**
     * Same service as getTimeTrend, read as TradeBean instead of List<Float>.
     */
    @FormUrlEncoded
    @POST("storev3/?service=Analysis.Time")
    d_2<HttpResult<TradeBean>> getTradeAnalysis(@FieldMap Map<String, Object> params);

}
