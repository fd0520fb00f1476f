/*
 * Lists the members under one tag, identified by the id extra. The paged list presenter gets fixed
 * parameters (order default, desc true, tag_ids set to the tag id) and TagMembersRepository as its
 * source. reloadMembers first sends the id through ApiRequests.renameTag and then refreshes the
 * list whichever way that request ends. It runs once at start and again from the update menu item.
 */
package com.dallavex.chuanbei.ui.activity.tag;

import android.view.Menu;
import android.view.MenuItem;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.databinding.TagMembersBinding;

import java.util.HashMap;
import java.util.Map;

@Router
public class TagMembersActivity extends DataBindingActivity<TagMembersBinding> {
    @Extra("id")
    public String tagId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_members;
    }

    @Override
    public void initView() {
        setTitle("标签下会员");

        // Parameters are set before the repository and before any refresh, so every page request
        // carries them.
        viewBinding.recyclerView.getPresenter()
                .putParam("order", "default")
                .putParam("desc", "true")
                .putParam("tag_ids", tagId)
                .setRepository(TagMembersRepository.instance());

        reloadMembers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_update, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_update:
                reloadMembers();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    private void reloadMembers() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tagId);
        // Refreshing in both callbacks means the list reloads even when the request fails, and the
        // error message is not shown.
        ApiRequests.renameTag(ApiClient.identity(params)).subscribe(new HttpResultSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                viewBinding.recyclerView.refresh();
            }

            @Override
            public void _onError(String message) {
                viewBinding.recyclerView.refresh();
            }
        });
    }
}
