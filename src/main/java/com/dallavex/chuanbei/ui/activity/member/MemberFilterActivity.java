/*
 * Lets the user flip a filter flag and choose a member tag, then signals that the filter changed.
 * The flag and tag-id list arrive as extras ("flag", "tagList") and are changed in place: the flag
 * by the switch bound through the binding, the tag ids by tag clicks, where picking a tag replaces
 * any earlier choice. loadTags fetches all tags, builds one TextView per tag and preselects those
 * whose id is already in selectedTags. Confirm posts 1 on the "member_filter" EventBus tag and
 * closes the screen.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.databinding.ActivityMemberFilterBinding;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.api.RxTransformers;
import com.dallavex.chuanbei.util.ToastUtil;
import com.api.ApiRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

@Router
public class MemberFilterActivity extends DataBindingActivity<ActivityMemberFilterBinding> {

    /**
     * Bound to the switch through setChecked; onFlagClick flips it.
     */
    @Extra("flag")
    public ObservableBoolean filterFlag;
    @Extra("tagList")
    public List<String>      selectedTags;
    /**
     * Views for the current tag list, kept so that a click can clear the selection on every view.
     */
    List<TextView>           tagViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_filter;
    }

    @Override
    public void initView() {
        setTitle("筛选会员");
        viewBinding.setChecked(filterFlag);
        viewBinding.submitTv.setOnClickListener(this::onConfirmClick);
        viewBinding.switchContainer.setOnClickListener(this::onFlagClick);
        setLoadStatusView(this::reload);
        loadTags();
    }

    final void onConfirmClick(View v) {
        // The posted value is just 1; the chosen flag and tags are not sent with the event.
        EventBus.getDefault().post(1, "member_filter");
        onBackPressed();
    }

    final void onFlagClick(View v) {
        filterFlag.set(!filterFlag.get());
    }

    final void reload() {
        loadTags();
    }

    /**
     * Results are switched to the main thread before any view is touched.
     */
    private void loadTags() {
        loadStatusView.onLoading();
        ApiRequests.getTagList(ApiClient.identity(new HashMap<String, Object>()))
                .compose(RxTransformers.mainThreadTransformer())
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        onTagsLoaded((DLIST<TagBean>) data);
                    }

                    void onTagsLoaded(DLIST<TagBean> data) {
                        loadStatusView.onLoaded();
                        // A null or empty list shows the no-tag text instead of the tag layout.
                        if (data.list != null && data.list.size() > 0) {
                            viewBinding.tagLayout.setVisibility(View.VISIBLE);
                            viewBinding.notagTv.setVisibility(View.GONE);
                            // Old views and tagViews are cleared before rebuilding, so a reload
                            // does not duplicate tags.
                            viewBinding.tagLayout.removeAllViews();
                            tagViews.clear();
                            for (final TagBean tag : data.list) {
                                // A tag starts out selected when its id is already in
                                // selectedTags.
                                tag.selected.set(selectedTags.contains(tag.id));
                                final TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag_textview, null);
                                tagView.setText(tag.name + " " + tag.count);
                                tagView.setTextSize(12);
                                tagView.setSelected(tag.selected.get());
                                tagView.setOnClickListener(v -> onTagClick(data, tag, tagView, v));
                                viewBinding.tagLayout.addView(tagView);
                                tagViews.add(tagView);
                            }
                        } else {
                            viewBinding.tagLayout.setVisibility(View.GONE);
                            viewBinding.notagTv.setVisibility(View.VISIBLE);
                        }
                    }

                    // Single selection: every view and every other tag is deselected and
                    // selectedTags is emptied, then the clicked tag toggles. Clicking the selected
                    // tag leaves nothing selected; otherwise selectedTags ends up holding only
                    // that tag's id.
                    void onTagClick(DLIST<TagBean> data, final TagBean tag, final TextView tagView, View v) {
                        for (TextView tv : tagViews) {
                            tv.setSelected(false);
                        }
                        for (TagBean t : data.list) {
                            if (!tag.id.equals(t.id)) {
                                t.selected.set(false);
                            }
                        }
                        selectedTags.clear();
                        tag.selected.set(!tag.selected.get());
                        tagView.setSelected(tag.selected.get());
                        if (tag.selected.get()) {
                            selectedTags.add(tag.id);
                        } else {
                            selectedTags.remove(tag.id);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        loadStatusView.onLoadFailed();
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
