/*
 * Drives a paged article list. initView sets the fixed is_admin param on the recycler view's
 * presenter, makes requestArticles its repository and loads the first page. Each page request goes
 * to ApiRequests.getArticleList, and the reply passes through convertResult before the presenter
 * sees it.
 */
package com.dallavex.chuanbei.ui.activity.article;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.bean.ArticleBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.databinding.ActivityArticleListBinding;

import java.util.HashMap;

import rx.Observable;

/**
 * Pages the store's articles; a row opens ArticleDetailActivity through its binding.
 */
@Router
public class ArticleListActivity extends DataBindingActivity<ActivityArticleListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    public void initView() {
        setTitle("推广文章");
        // putParam comes before setRepository and loadNextPage, so the first request already
        // carries is_admin.
        viewBinding.recyclerView.getPresenter().putParam("is_admin", true).setRepository(this::requestArticles).loadNextPage();
    }

    private Observable requestArticles(HashMap<String, Object> map) {
        return ApiRequests.getArticleList(map)
                .map(this::convertResult);
    }

    /**
     * Article.Lists answers a DLIST; the presenter reads Data, so list and page are copied over.
     */
    private HttpResult convertResult(HttpResult<DLIST<ArticleBean>> httpResult) {
        HttpResult<Data<ArticleBean>> result = new HttpResult<>();
        result.ret = httpResult.ret;
        result.msg = httpResult.msg;
        // When data is null, result.data stays null while ret and msg are still copied, so the
        // presenter still sees the server's status and message.
        if (httpResult.data != null) {
            result.data = new Data<>();
            result.data.list = httpResult.data.list;
            result.data.page = httpResult.data.page;
        }
        return result;
    }
}
