/*
 * Shows the user's configuration entries in a paged recycler whose presenter gets its data from
 * ConfigNetRepository. fetchConfig requests the configs and maps the response through
 * HttpResultMapper. toDataResult converts a flat list response into the Data/PageBean shape that
 * paged lists use.
 */
package com.dallavex.chuanbei.ui.activity;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.PageBean;
import com.dallavex.chuanbei.databinding.ActivityConfigBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

@Router
public class ConfigActivity extends DataBindingActivity<ActivityConfigBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    public void initView() {
        setTitle("我的配置");

        viewBinding.recyclerView.getPresenter()
                        .setRepository(ConfigNetRepository.create(this))
                        .loadNextPage();

    }

    /**
     * A package-visible overload that accepts a raw HashMap and delegates to the private Map
     * version through a raw cast.
     */
    Observable fetchConfig(HashMap map){
        return fetchConfig((Map)map);
    }

    private Observable fetchConfig(Map<String ,Object> params) {

        return ApiRequests.getConfigs(params)
                          .map(HttpResultMapper.getInstance());

    }

    /**
     * Copies msg and ret, then copies the elements of data into a new Data.list with hasmore
     * false, so the list is treated as one complete page. For example, a result holding 3 configs
     * becomes a Data of 3 items and no further pages. data must be a Collection, or the cast
     * fails.
     */
    static HttpResult toDataResult(HttpResult earlyResult) {
        HttpResult targetResult = new HttpResult();

        targetResult.msg = earlyResult.msg;
        targetResult.ret = earlyResult.ret;

        Data data = new Data();
        data.list = new ArrayList();
        data.list.addAll((Collection)earlyResult.data);
        PageBean pageBean = new PageBean();
        pageBean.hasmore = false;
        data.page = pageBean;

        targetResult.data = data;

        return targetResult;
    }
}
