/*
 * Builds the home tab: a header with store name and notice bar, plus a RecyclerView whose
 * HomeAdapter shows order counts, ads and a paged article list. loadHomeData fires five requests
 * and uses Observable.zip so the screen is bound once, from a single map, after all of them have
 * answered. Later article pages come from loadArticles, which the scroll listener triggers when
 * the list stops at its last item. The page and hasMore fields are shared by both paths, and the
 * articles list is replaced on a full reload but appended to on each extra page.
 */
package com.dallavex.chuanbei.ui.tabs;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.adapter.HomeAdapter;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.AdListBean;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.bean.AuthBean;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.StoreBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.databinding.FragmentHomeBinding;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.UriRouter;
import com.dallavex.chuanbei.util.UserSession;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance; it is only assigned in bindHomeData when the
     * combined load succeeds.
     */
    public static StoreBean currentStore;
    HomeAdapter adapter;
    /**
     * Holds the articles handed to the adapter; a full reload replaces it with the server's list,
     * and each further page is appended to it.
     */
    List<ArticleBean> articles = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Gate for paging: set false before each request so that repeated scroll stops cannot start a
     * second load, then set from the server's page.hasmore.
     */
    boolean hasMore;
    /**
     * One-based number of the last article page requested; a full reload resets it to 1 and
     * loadArticles raises it before each request.
     */
    private int page;
    TranslateAnimation noticeAnimation;

    private Observable<HttpResult<AuthBean>> authRequest;
    private Observable<HttpResult<StoreBean>> storeRequest;
    private Observable<HttpResult<CountBean>> countRequest;
    private Observable<HttpResult<Map<String, AdListBean>>> adRequest;
    private Observable<HttpResult<DLIST<ArticleBean>>> articleRequest;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        viewBinding.setClickHandler(this);
        viewBinding.tvStore.setText(AppPreference.getStoreName());

        // A pull-to-refresh gesture reruns the whole combined load, not just the article list.
        viewBinding.swipeRefresh.setOnRefreshListener(this::refresh);
        viewBinding.branchTv.setOnClickListener(HomeFragment::onBranchesClick);

        layoutManager = new LinearLayoutManager(context);

        viewBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter();

        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // dy keeps the last vertical delta reported by onScrolled, so a negative value means
            // the most recent movement was upward.
            int lastVisiblePosition, firstVisiblePosition, dy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.dy = dy;
                // Updated on every scroll step, so the idle check below sees the position where
                // scrolling stopped.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // scrolled back to the top: expand the app bar again
                if (newState == RecyclerView.SCROLL_STATE_IDLE && dy < 0) {
                    // Requires item 0 to be fully on screen before the app bar is expanded, so a
                    // partly visible first row does not count.
                    firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisiblePosition == 0) {
                        viewBinding.appBar.setExpanded(true, true);
                    }
                }
                // reached the last item: load the next page if there is one
                if (viewBinding.recyclerView.getAdapter() != null
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == viewBinding.recyclerView.getAdapter().getItemCount()) {
                    // Example: with 12 items the load starts only when the last visible index is
                    // 11; hasMore then also has to be true.
                    if (hasMore) {
                        loadArticles();
                    }
                }

            }
        });

    }

    /**
     * Entry point for the swipe gesture; it simply reruns the full home load.
     */
    final void refresh() {
        loadHomeData();
    }

    static void onBranchesClick(View v) {
        ActivityNavigator.navigate(BranchesActivity.class);
    }

    /**
     * Requests the next article page, keeping the is_admin flag together with the incremented page
     * number.
     */
    private void loadArticles() {
        page++;
        // Cleared before the request goes out, so while this page is loading the scroll listener
        // cannot request yet another one.
        hasMore = false;

        Map<String, Object> params = new HashMap<>();
        params.put("is_admin", "true");
        params.put("page", page);

        ApiRequests.getArticleList(params)
                .subscribe(new HttpResultSubscriber<DLIST<ArticleBean>>() {
                    @Override
                    public void onSuccess(DLIST<ArticleBean> o) {
                        appendArticles(o);
                    }

                    public void appendArticles(DLIST<ArticleBean> bean) {
                        // Adds to the existing list instead of replacing it, then hands the whole
                        // list back to the adapter and redraws it.
                        articles.addAll(bean.list);

                        hasMore = bean.page.hasmore;
                        adapter.setArticles(articles);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void _onError(String message) {
                        ToastUtil.showToast(message);
                        // Undoes the earlier increment, so the next attempt asks for the same page
                        // again.
                        page--;
                    }
                });
    }

    /**
     * Refreshes only the order counts, sending the current time formatted by
     * FormatUtils.timeOnlyFormat.
     */
    public void loadCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("time", FormatUtils.timeOnlyFormat.format(new Date(System.currentTimeMillis())));

        ApiRequests.getOrderCount(params)
                .subscribe(new HttpResultSubscriber<CountBean>() {
                    @Override
                    public void onSuccess(CountBean o) {
                        bindCount(o);
                    }

                    public void bindCount(CountBean counts) {
                        adapter.setTimestamp(counts.time);
                        adapter.setCountBean(counts);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void _onError(String message) {

                    }
                });
    }

    /**
     * Shows the refresh spinner, then builds the auth, count, store, ad and first-page article
     * requests from one shared parameter map.
     */
    public void loadHomeData() {

        viewBinding.swipeRefresh.setRefreshing(true);
        viewBinding.tvStore.setText(AppPreference.getStoreName());

        Map<String, Object> param = new HashMap<>();
        param.put("time", FormatUtils.timeOnlyFormat.format(new Date(System.currentTimeMillis())));

        // These three requests are built before "ident", "is_admin" and "page" are added to the
        // map.
        authRequest = ApiRequests.getAuth(param);
        countRequest = ApiRequests.getOrderCount(param);
        storeRequest = ApiRequests.getStore(param);

        param.put("ident", "app_index_1,app_notice");
        adRequest = ApiRequests.getAdList(param);

        // Restarting at page 1 with hasMore false stops scroll-triggered paging until the new
        // first page reports whether more exist.
        page = 1;
        hasMore = false;
        param.put("is_admin", true);
        param.put("page", page);
        articleRequest = ApiRequests.getArticleList(param);

        // zip emits a single combined map only once all five requests have emitted; if any of them
        // fails, onError runs and bindHomeData does not.
        Observable
                .zip(authRequest, storeRequest, countRequest, adRequest, articleRequest,
                        HomeFragment::combineResults)
                .subscribe(new Subscriber<Map>() {

                    @Override
                    public void onNext(Map map) {
                        bindHomeData(map);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network-level failures (unknown host, HTTP errors) get a fixed
                        // connection message; any other exception shows its own message.
                        viewBinding.swipeRefresh.setRefreshing(false);
                        if (e instanceof UnknownHostException
                                || e instanceof HttpException) {
                            ToastUtil.showToast("网络连接错误，请检查您的网络");
                        } else {
                            ToastUtil.showToast(e.getMessage());
                        }
                    }

                    // Unpacks the map built by combineResults, using the same five keys, and
                    // chooses among success, expired session and other error by each result's ret
                    // code.
                    public void bindHomeData(Map mapData) {

                        viewBinding.swipeRefresh.setRefreshing(false);

                        HttpResult<AuthBean> authBeanResult = (HttpResult<AuthBean>) mapData.get("AuthBean");
                        HttpResult<StoreBean> storeBeanResult = (HttpResult<StoreBean>) mapData.get("StoreBean");
                        HttpResult<CountBean> countBeanResult = (HttpResult<CountBean>) mapData.get("CountBean");
                        HttpResult<Map<String, AdListBean>> defaultBeanResult = (HttpResult<Map<String, AdListBean>>) mapData.get("defaultBean");
                        HttpResult<DLIST<ArticleBean>> dlistHttpResult = (HttpResult<DLIST<ArticleBean>>) mapData.get("articleBean");

                        // Success needs the auth, count and ad results to be CODE_OK; the store
                        // and article results are not part of this test.
                        if (authBeanResult.ret == ApiClient.CODE_OK
                                && countBeanResult.ret == ApiClient.CODE_OK
                                && defaultBeanResult.ret == ApiClient.CODE_OK
                                ) {
                            UserSession.auth = authBeanResult.data;
                            currentStore = storeBeanResult.data;

                            // Buttons whose permission is missing stay visible but are disabled
                            // and drawn at half opacity.
                            viewBinding.tvRecord.setEnabled(UserSession.hasAuth("Micropay_Go"));
                            viewBinding.tvRecord.setAlpha(UserSession.hasAuth("Micropay_Go") ? 1 : 0.5f);

                            viewBinding.tvMessage.setEnabled(UserSession.hasAuth("Order_Lists"));
                            viewBinding.tvMessage.setAlpha(UserSession.hasAuth("Order_Lists") ? 1 : 0.5f);

                            // Posts the integer 3 on the default EventBus once the new auth data
                            // is stored.
                            EventBus.getDefault().post(3);

                            // Replaces the article list rather than appending, so a refresh
                            // discards pages that were loaded earlier.
                            if (dlistHttpResult.data != null) {
                                HomeFragment.this.articles = dlistHttpResult.data.list;
                                hasMore = dlistHttpResult.data.page.hasmore;
                            }

                            HomeFragment.this.adapter.setTimestamp(countBeanResult.data.time);
                            HomeFragment.this.adapter.setArticles(HomeFragment.this.articles);
                            HomeFragment.this.adapter.setCountBean(countBeanResult.data);
                            HomeFragment.this.adapter.setAdList(defaultBeanResult.data.get("app_index_1"));

                            HomeFragment.this.adapter.notifyDataSetChanged();

                            // The bar is shown only when app_notice has a non-empty list. Only the
                            // first entry supplies both the text and the click target.
                            if (defaultBeanResult.data.get("app_notice") != null
                                    && defaultBeanResult.data.get("app_notice").list != null
                                    && !defaultBeanResult.data.get("app_notice").list.isEmpty()) {
                                viewBinding.notifyView.setVisibility(View.VISIBLE);
                                viewBinding.tvNotifyText.setText(defaultBeanResult.data.get("app_notice").list.get(0).resource);

                                // Sets the text view's width to the measured pixel width of the
                                // whole notice string, and the animation's end point uses this
                                // same width.
                                viewBinding.tvNotifyText.getLayoutParams().width = (int) viewBinding.tvNotifyText.getPaint().measureText(viewBinding.tvNotifyText.getText().toString());

                                // scroll the notice text from the right edge until it has left the view
                                noticeAnimation = new TranslateAnimation(
                                        DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 70f)
                                        ,
                                        -viewBinding.tvNotifyText.getLayoutParams().width, 0, 0);

                                // The text moves from x = screen width minus 70dp to x = minus its
                                // own width; for example, on a 1080px screen where 70dp is 210px,
                                // a 400px text goes from 870 to -400, covering 1270px in 12
                                // seconds, and then stops.
                                noticeAnimation.setDuration(12000);// 设置动画持续时间

                                viewBinding.tvNotifyText.startAnimation(noticeAnimation);
                                // A tap opens the event URI of the first notice through UriRouter.
                                viewBinding.tvNotifyText.setOnClickListener(v ->
                                        UriRouter.handleUri(context, Uri.parse(defaultBeanResult.data.get("app_notice").list.get(0).event)
                                        ));
                            } else {
                                viewBinding.notifyView.setVisibility(View.GONE);
                            }

                        } else if (authBeanResult.ret == ApiClient.CODE_SESSION_EXPIRED
                                || storeBeanResult.ret == ApiClient.CODE_SESSION_EXPIRED
                                || countBeanResult.ret == ApiClient.CODE_SESSION_EXPIRED
                                || defaultBeanResult.ret == ApiClient.CODE_SESSION_EXPIRED
                                ) {
                            // Any of the four checked results reporting CODE_SESSION_EXPIRED logs
                            // the user out, shows an expiry toast and posts -1 on the default
                            // EventBus.
                            UserSession.logout();

                            ToastUtil.showToast("登录信息过期");

                            EventBus.getDefault().post(-1);
                        } else {
                            // Only one error toast is shown: the message of the first non-OK
                            // result, checked in the order auth, store, count, ad.
                            if (authBeanResult.ret != ApiClient.CODE_OK) {
                                ToastUtil.showToast(authBeanResult.msg);
                            } else if (storeBeanResult.ret != ApiClient.CODE_OK) {
                                ToastUtil.showToast(storeBeanResult.msg);
                            } else if (countBeanResult.ret != ApiClient.CODE_OK) {
                                ToastUtil.showToast(countBeanResult.msg);
                            } else if (defaultBeanResult.ret != ApiClient.CODE_OK) {
                                ToastUtil.showToast(defaultBeanResult.msg);
                            }
                        }
                    }

                });
    }

    /**
     * Static zip combiner that files the five results under string keys; bindHomeData reads them
     * back with exactly these keys, so both places must change together.
     */
    static Map combineResults(HttpResult<AuthBean> authBean,
                              HttpResult<StoreBean> storeBean,
                              HttpResult<CountBean> countBean,
                              HttpResult<Map<String, AdListBean>> defaultAdBeanList,
                              HttpResult<DLIST<ArticleBean>> articleBeanList
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("AuthBean", authBean);
        map.put("StoreBean", storeBean);
        map.put("CountBean", countBean);
        map.put("defaultBean", defaultAdBeanList);
        map.put("articleBean", articleBeanList);

        return map;
    }

    @Override
    public void onClick(View view) {
        // The click handler comes from data binding; only the close button reacts here, hiding the
        // notice bar until the next load shows it again.
        switch (view.getId()) {
            case R.id.close_notify:
                viewBinding.notifyView.setVisibility(View.GONE);
                break;
        }
    }

}
