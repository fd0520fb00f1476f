/*
 * Loads one article by id and shows it. initView puts an HTML5WebView without its title bar into
 * the container, adds a load status view whose retry reruns loadArticle, and starts the first
 * load. loadArticle sends the id through ApiClient.identity to ApiRequests.getArticle. On success
 * the binding gets the bean for its header fields and the web view renders the bean's details as
 * HTML; on failure the status view shows its failed state and a toast shows the message.
 */
package com.dallavex.chuanbei.ui.activity.article;

import android.os.Handler;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.databinding.ActivityArticleDetailBinding;
import com.dallavex.chuanbei.ui.view.webview.HTML5WebView;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the article whose id comes as the "id" extra: its header through the binding and its
 * details in an HTML5WebView inside container.
 */
@Router
public class ArticleDetailActivity extends DataBindingActivity<ActivityArticleDetailBinding> {

    @Extra("id")
    public String articleId;

    private HTML5WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView() {
        setTitle("文章详情");
        webView = new HTML5WebView(this);
        webView.hideTitleBar();
        // HTML5WebView needs a handler for its messages; none of them is acted on here.
        webView.setHandler(new Handler());
        viewBinding.container.addView(webView.getLayout());
        // Added after the web view, so the status view lies above it.
        setLoadStatusView(this::loadArticle);
        loadArticle();
    }

    private void loadArticle() {
        // Every retry from the status view comes through here, so the loading state is shown again
        // before each request.
        loadStatusView.onLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", articleId);
        ApiRequests.getArticle(ApiClient.identity(params))
                .subscribe(new HttpResultSubscriber<ArticleBean>() {
                    @Override
                    public void onSuccess(ArticleBean data) {
                        loadStatusView.onLoaded();
                        viewBinding.setArticle(data);
                        // details is handed over as an HTML string rather than a URL, so the page
                        // content comes from the response body itself.
                        webView.loadDataWithBaseURL(null, data.details, "text/html", "UTF-8", null);
                    }

                    @Override
                    public void _onError(String e) {
                        loadStatusView.onLoadFailed();
                        ToastUtil.showToast(e);
                    }
                });
    }
}
