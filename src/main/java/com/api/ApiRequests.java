/*
 * Gives callers one static entry point per server call: each takes a parameter map built by the
 * caller and returns an RxJava 1 Observable, most of them typed as HttpResult of some bean. Every
 * wrapper does the same two steps in the same order. First it passes the map to
 * ApiClient.addCommonParams, then it hands that same map object to a method on the service of the
 * ApiClient instance and composes the result with RxTransformers.mainThreadTransformer(). No state
 * is kept in this class; the caller's map is the only thing the two steps share. A wrapper's own
 * name does not decide which endpoint it reaches, because the service method called inside it
 * does.
 */
package com.api;

import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.api.RxTransformers;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.bean.AdListBean;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.bean.AuthBean;
import com.dallavex.chuanbei.bean.AuthItemBean;
import com.dallavex.chuanbei.bean.BankBean;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.ColorBean;
import com.dallavex.chuanbei.bean.ConfigBean;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.MemberAnaBean;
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
import com.dallavex.chuanbei.bean.SmsOrderBean;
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

import rx.Observable;

/**
 * Static wrappers around the API service: each adds the common parameters
 * and applies the shared transformer to the service call.
 */
public final class ApiRequests {

    /**
     * Yields a map from String keys to AdListBean, read from service.getAdList.
     */
    public static Observable<HttpResult<Map<String, AdListBean>>> getAdList(Map<String, Object> params) {
        // This runs before the service call because the service receives this very map object. Any
        // entries addCommonParams puts into it are sent with the request and also stay in the
        // caller's map, so a map reused for a later call still carries them.
        ApiClient.addCommonParams(params);
        // getInstance() is looked up on every call rather than held in a field, so the instance
        // ApiClient holds at call time is the one used. compose wraps the service's Observable
        // with the transformer, and the composed Observable is what the caller subscribes to.
        return ApiClient.getInstance().service.getAdList(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a List of QrBean from service.listQrcodeDefaults.
     */
    public static Observable<HttpResult<List<QrBean>>> getQrCodes(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listQrcodeDefaults(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a single StoreSetBean from service.getStoreSettings.
     */
    public static Observable<HttpResult<StoreSetBean>> getStoreSetting(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getStoreSettings(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Calls service.updateStoreSettings; the payload is typed Object, so using it needs a cast.
     */
    public static Observable<HttpResult<Object>> saveStoreSetting(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.updateStoreSettings(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an UpdateBean from service.checkUpdate.
     */
    public static Observable<HttpResult<UpdateBean>> checkUpdate(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.checkUpdate(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a List of ConfigBean from service.listAboutConfigs.
     */
    public static Observable<HttpResult<List<ConfigBean>>> getConfigs(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listAboutConfigs(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads one StoreBean from service.getStore.
     */
    public static Observable<HttpResult<StoreBean>> getStore(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getStore(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Its String payload comes from service.getAgreement, which is the only call made here.
     */
    public static Observable<HttpResult<String>> getStoreKey(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getAgreement(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a List of StatisBean from service.listCountStats.
     */
    public static Observable<HttpResult<List<StatisBean>>> getStatistics(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listCountStats(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * The OrderBean comes from service.payMicro. The service method named getOrder is reached from
     * getLatestOrder, not from here.
     */
    public static Observable<HttpResult<OrderBean>> getOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.payMicro(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an OrderBean from service.queryMicropay.
     */
    public static Observable<HttpResult<OrderBean>> getOrderDetail(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.queryMicropay(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.sendRegisterCode and yields an Object payload.
     */
    public static Observable<HttpResult<Object>> cancelOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.sendRegisterCode(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.register. The service method named refundOrder is reached from
     * updateOrderNote instead.
     */
    public static Observable<HttpResult<Object>> refundOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.register(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.sendResetCode; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> confirmOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.sendResetCode(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.resetPassword. This is distinct from the wrapper resetPassword
     * below, which calls listLoginStores.
     */
    public static Observable<HttpResult<Object>> closeOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.resetPassword(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.sendMyCode; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> payOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.sendMyCode(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.changeMyPassword; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> printOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.changeMyPassword(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.sendLoginCode; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> shareOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.sendLoginCode(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * The UserInfoBean comes from service.loginDynamic. Several wrappers yield UserInfoBean from
     * different calls, so the bean type alone does not identify the endpoint.
     */
    public static Observable<HttpResult<UserInfoBean>> getUserInfo(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.loginDynamic(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an AuthBean from service.getDefaultAuth. The service method named getAuth is reached
     * from getAuthDetail.
     */
    public static Observable<HttpResult<AuthBean>> getAuth(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getDefaultAuth(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a UserInfoBean from service.getLoginInfo.
     */
    public static Observable<HttpResult<UserInfoBean>> getUserProfile(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getLoginInfo(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a UserInfoBean from service.login.
     */
    public static Observable<HttpResult<UserInfoBean>> getUserDetail(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.login(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Declared with the raw Observable type, so the compiler checks no element type and
     * subscribers get Object items they must cast. The items come from service.listLoginStores.
     */
    public static Observable resetPassword(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listLoginStores(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a CountBean from service.getTodayAnalysis.
     */
    public static Observable<HttpResult<CountBean>> getOrderCount(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getTodayAnalysis(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a MemberAnaBean from service.getMemberTrend. The service method named
     * getMemberAnalysis is called from getMemberAnalysisDetail, not from here.
     */
    public static Observable<HttpResult<MemberAnaBean>> getMemberAnalysis(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getMemberTrend(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields a List of boxed Float values read from service.getTimeTrend.
     */
    public static Observable<HttpResult<List<Float>>> getTrendValues(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getTimeTrend(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a TradeBean from service.getTradeAnalysis.
     */
    public static Observable<HttpResult<TradeBean>> getTrade(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getTradeAnalysis(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable, so items arrive untyped. They come from service.listMembers.
     */
    public static Observable removeTrade(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listMembers(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a CountBean from service.countMembers, the same bean type as getOrderCount but from a
     * different call.
     */
    public static Observable<HttpResult<CountBean>> getCountOverview(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.countMembers(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reaches service.getMemberAnalysis and yields a MemberAnaBean.
     */
    public static Observable<HttpResult<MemberAnaBean>> getMemberAnalysisDetail(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getMemberAnalysis(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a UserInfoBean from service.getMemberInfo.
     */
    public static Observable<HttpResult<UserInfoBean>> getMemberInfo(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getMemberInfo(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.updateMemberRemark; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> addMember(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.updateMemberRemark(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listMemberOrders, so subscribers must cast each item.
     */
    public static Observable deleteMember(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listMemberOrders(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields a DLIST of CardBean from service.listCards.
     */
    public static Observable<HttpResult<DLIST<CardBean>>> getCardList(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listCards(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields a DLIST of RuleBean from service.listCardApps.
     */
    public static Observable<HttpResult<DLIST<RuleBean>>> getRuleList(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listCardApps(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listCardPage; the element type is unchecked.
     */
    public static Observable saveRule(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listCardPage(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads one CardBean from service.getCard.
     */
    public static Observable<HttpResult<CardBean>> getCard(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getCard(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads one RuleBean from service.getCardRule.
     */
    public static Observable<HttpResult<RuleBean>> getRule(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getCardRule(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.saveCardRule; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> saveCard(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.saveCardRule(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.saveAdminCardRule; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> deleteCard(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.saveAdminCardRule(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.setAdminCard; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> enableCard(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.setAdminCard(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.updateCardStatus; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> disableCard(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.updateCardStatus(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.deleteAdminCard; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> bindCard(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.deleteAdminCard(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * The map is the only input here, as in every other wrapper. The UploadBean comes from
     * service.uploadAdminCard.
     */
    public static Observable<HttpResult<UploadBean>> upload(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.uploadAdminCard(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields a DLIST of ColorBean from service.listCardStyles.
     */
    public static Observable<HttpResult<DLIST<ColorBean>>> getColorList(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listCardStyles(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listAuthGroups, so items need a cast.
     */
    public static Observable saveColor(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listAuthGroups(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a List of AuthItemBean from service.listAuthItems.
     */
    public static Observable<HttpResult<List<AuthItemBean>>> getAuthItems(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listAuthItems(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reaches service.getAuth and yields an AuthBean. The wrapper getAuth above calls
     * getDefaultAuth instead.
     */
    public static Observable<HttpResult<AuthBean>> getAuthDetail(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getAuth(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.setAuth; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> submitAuth(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.setAuth(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.deleteAuth; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> cancelAuth(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.deleteAuth(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listAccounts; the element type is unchecked.
     */
    public static Observable resetAuth(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listAccounts(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.updateAccountStatus; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> bindDevice(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.updateAccountStatus(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.deleteAccount; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> unbindDevice(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.deleteAccount(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.setAccount; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> updateDevice(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.setAccount(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a UserInfoBean from service.searchAccount.
     */
    public static Observable<HttpResult<UserInfoBean>> getAccountInfo(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.searchAccount(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a BankBean from service.getBillBank.
     */
    public static Observable<HttpResult<BankBean>> getBankInfo(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getBillBank(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an UnsettledBean from service.getUnsettledBill.
     */
    public static Observable<HttpResult<UnsettledBean>> getUnsettled(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getUnsettledBill(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields a DLIST of BillBean from service.listBills.
     */
    public static Observable<HttpResult<DLIST<BillBean>>> getBillList(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listBills(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads one BillBean from service.getBill.
     */
    public static Observable<HttpResult<BillBean>> getBill(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getBill(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listBillBranches, so subscribers must cast.
     */
    public static Observable exportBills(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listBillBranches(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listBillOrders, so subscribers must cast.
     */
    public static Observable sendBill(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listBillOrders(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.createBill; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> markBillPaid(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.createBill(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listTagPage; its paged result is not typed here, unlike
     * getTagList.
     */
    public static Observable syncBills(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listTagPage(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields a DLIST of TagBean from service.listTags.
     */
    public static Observable<HttpResult<DLIST<TagBean>>> getTagList(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listTags(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads one TagBean from service.getTag.
     */
    public static Observable<HttpResult<TagBean>> getTag(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getTag(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.addTag; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> saveTag(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.addTag(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.deleteTag; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> deleteTag(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.deleteTag(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.updateMemberTags; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> renameTag(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.updateMemberTags(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Its boxed Integer payload comes from service.getSmsBalance.
     */
    public static Observable<HttpResult<Integer>> getTagCount(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getSmsBalance(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listSmsPackages, so items need a cast.
     */
    public static Observable clearTags(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listSmsPackages(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reaches service.buySms and yields an SnBean. The wrapper named buySms below calls
     * listQrcodes instead.
     */
    public static Observable<HttpResult<SnBean>> getSerialNumber(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.buySms(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listSmsBuyLogs; the element type is unchecked.
     */
    public static Observable activateSn(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listSmsBuyLogs(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listSms; the element type is unchecked.
     */
    public static Observable revokeSn(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listSms(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reaches service.sendSms and yields an SmsBean. The wrapper named sendSms below calls
     * checkSms instead.
     */
    public static Observable<HttpResult<SmsBean>> getSmsInfo(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.sendSms(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.checkSms; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> sendSms(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.checkSms(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a SignBean from service.getSmsSignInfo.
     */
    public static Observable<HttpResult<SignBean>> getSign(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getSmsSignInfo(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.applySmsSign; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> saveSign(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.applySmsSign(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields the String payload of service.getSmsMobile.
     */
    public static Observable<HttpResult<String>> getSignText(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getSmsMobile(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a StatusBean from service.getSmsModule.
     */
    public static Observable<HttpResult<StatusBean>> getStatus(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getSmsModule(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a List of PayTypeBean from service.listPayTypes. getPayTypeOptions yields the same
     * type from the custom-type call.
     */
    public static Observable<HttpResult<List<PayTypeBean>>> getPayTypes(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listPayTypes(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an OrderAnaBean from service.getOrderAnalysis. Three wrappers share this bean type, so
     * the service call tells them apart.
     */
    public static Observable<HttpResult<OrderAnaBean>> getOrderAnalysis(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getOrderAnalysis(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an OrderAnaBean from service.getOrderFlow.
     */
    public static Observable<HttpResult<OrderAnaBean>> getOrderAnalysisByDay(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getOrderFlow(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an OrderAnaBean from service.getOrderSummary.
     */
    public static Observable<HttpResult<OrderAnaBean>> getOrderAnalysisByMonth(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getOrderSummary(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reaches service.getOrder and yields an OrderBean.
     */
    public static Observable<HttpResult<OrderBean>> getLatestOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getOrder(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reaches service.refundOrder; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> updateOrderNote(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.refundOrder(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a List of PayTypeBean from service.listCustomPayTypes.
     */
    public static Observable<HttpResult<List<PayTypeBean>>> getPayTypeOptions(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listCustomPayTypes(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields the String payload of service.addCustomPayType.
     */
    public static Observable<HttpResult<String>> getPayUrl(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.addCustomPayType(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.deleteCustomPayType; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> setPayType(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.deleteCustomPayType(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields a DLIST of ArticleBean from service.listArticles.
     */
    public static Observable<HttpResult<DLIST<ArticleBean>>> getArticleList(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listArticles(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads one ArticleBean from service.getArticle.
     */
    public static Observable<HttpResult<ArticleBean>> getArticle(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getArticle(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a PayBean from service.createPayment.
     */
    public static Observable<HttpResult<PayBean>> getPayInfo(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.createPayment(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads an SmsOrderBean from service.getPaymentStatus.
     */
    public static Observable<HttpResult<SmsOrderBean>> getSmsOrder(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getPaymentStatus(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Raw Observable over service.listQrcodes. The service's buySms is reached from
     * getSerialNumber, not from here.
     */
    public static Observable buySms(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listQrcodes(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads one QrcodeBean from service.getQrcode.
     */
    public static Observable<HttpResult<QrcodeBean>> getQrcode(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.getQrcode(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Sends the map to service.addQrcode; the payload is untyped Object.
     */
    public static Observable<HttpResult<Object>> bindQrcode(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.addQrcode(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Reads a List of QrAppBean from service.listQrcodeApplications.
     */
    public static Observable<HttpResult<List<QrAppBean>>> getQrApps(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listQrcodeApplications(params).compose(RxTransformers.mainThreadTransformer());
    }

    /**
     * Yields the same List of QrAppBean type as getQrApps but from service.listQrcodeCategories,
     * so callers cannot tell the two apart by type.
     */
    public static Observable<HttpResult<List<QrAppBean>>> getQrAppList(Map<String, Object> params) {
        ApiClient.addCommonParams(params);
        return ApiClient.getInstance().service.listQrcodeCategories(params).compose(RxTransformers.mainThreadTransformer());
    }
}
