/*
 * Shows the paged tag list either for browsing or, when started with showCheck true, for picking
 * tags and reporting back on the "sms_receive" bus tag. Selection lives in three places: each
 * TagBean's observable selected flag, the static selectedTags map keyed by id that outlives
 * instances, and selectedCount, which page loads, "tag_select" events and select-all keep in step.
 * Submit rebuilds selectedTags from the loaded items, then either notifies and goes back or opens
 * AddSmsActivity. A "tagList" event from TagInfoActivity refreshes the list.
 */
package com.dallavex.chuanbei.ui.activity.tag;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.TagListBinding;
import com.dallavex.chuanbei.ui.activity.sms.AddSmsActivity;
import com.dallavex.chuanbei.ui.view.PagedListPresenter;
import com.dallavex.chuanbei.util.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 标签列表
 */
@Router
public class TagListActivity extends DataBindingActivity<TagListBinding> {

    /**
     * @param context   context
     * @param showCheck 是否为选择状态
     */
    public static void start(Context context, boolean showCheck) {
        // Puts the mode flag that initView reads; without this extra initView gets false, which
        // means browsing mode.
        Intent starter = new Intent(context, TagListActivity.class);
        starter.putExtra("showCheck", showCheck);
        context.startActivity(starter);
    }
    /**
     * 选择的标签 key=id
     */
    public static Map<String, TagBean> selectedTags = new HashMap<>();

    /**
     * 勾选模式
     */
    public static ObservableBoolean selectMode = new ObservableBoolean(false);

    /**
     * true为选择模式 否则为默认模式
     */
    public static boolean showCheck;

    /**
     * 已选标签数量
     */
    private int selectedCount;

    /**
     * Mirrors the header check box: toggled by onSelectAllClick and recomputed from selectedCount
     * on every selection event and page load.
     */
    private boolean allSelected = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the time during which the
        // "tagList" and "tag_select" subscribers receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "tagList")
    public void onEvent(Integer flag) {
        viewBinding.recyclerView.refresh();
    }

    @Subscriber(tag = "tag_select")
    public void onEvent(boolean select) {
        if (select) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        viewBinding.countTv.setText("已选中" + (selectedCount) + "个");
        if (selectedCount == viewBinding.recyclerView.getDatas().size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
        viewBinding.checkBox.setChecked(allSelected);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_list;
    }

    @Override
    public void initView() {
        setTitle("标签");
        // showCheck is static, so every new instance overwrites it; invalidateOptionsMenu then
        // rebuilds the menu so the item title matches the mode.
        showCheck = getIntent().getBooleanExtra("showCheck", false);
        selectMode.set(showCheck);
        invalidateOptionsMenu();
        // Selection mode keeps selectedTags so tags picked earlier show as checked, while browsing
        // mode starts from an empty map.
        if (selectMode.get()) {
            viewBinding.submitTv.setText("确定");
        } else {
            selectedTags.clear();
            viewBinding.submitTv.setText("发送短信");
        }
        viewBinding.setChecked(selectMode);
        selectedCount = selectedTags.size();
        ((TagListBinding) viewBinding).countTv.setText("已选中" + selectedCount + "个");

        // Data listener, repository and the first page load are chained, so every loaded page
        // passes through onDataLoaded.
        viewBinding.recyclerView.getPresenter()
                .setDataListener(new PagedListPresenter.DataListener() {
                    @Override
                    public void onData(Data data, int pageNo) {
                        onDataLoaded(data, pageNo);
                    }
                })
                .setRepository(TagListRepository.instance())
                .loadNextPage();

        viewBinding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectAllClick(v);
            }
        });

        viewBinding.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick(v);
            }
        });

        viewBinding.tipTv.setOnClickListener(TagListAddClickListener.instance());
    }

    private void onDataLoaded(Data data, int pageNo) {
        if (data == null) return;
        // Page 1 resets the count from the map, because a refresh reloads from the first page;
        // later pages keep the running count.
        if (pageNo == 1) {
            selectedCount = selectedTags.size();
            ((TagListBinding) viewBinding).countTv.setText("已选中" + selectedCount + "个");
        }
        for (Object item : data.list) {
            TagBean bean = (TagBean) item;
            // An incoming bean is checked when its id is already a key in selectedTags.
            bean.selected.set(selectedTags.get(bean.id) != null);
        }
        // The test is >= rather than ==, so a count above the loaded size, possible when the map
        // holds tags not yet loaded, still ticks the header box.
        if (selectedCount >= viewBinding.recyclerView.getDatas().size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
        viewBinding.checkBox.setChecked(allSelected);
    }

    /**
     * 选择列表所有项
     */
    final void onSelectAllClick(View view) {
        // Flips every loaded bean and sets the count to the loaded size or to zero; tags held only
        // in selectedTags and not loaded are not counted.
        allSelected = !allSelected;
        viewBinding.checkBox.setChecked(allSelected);
        for (TagBean bean : (List<TagBean>) viewBinding.recyclerView.getDatas()) {
            bean.selected.set(allSelected);
        }
        if (allSelected) {
            selectedCount = viewBinding.recyclerView.getDatas().size();
        } else {
            selectedCount = 0;
        }
        viewBinding.countTv.setText("已选中" + selectedCount + "个");
    }

    final void onSubmitClick(View view) {
        // The map is cleared first, so afterwards it holds only loaded beans whose flag is set.
        selectedTags.clear();
        for (TagBean bean : (List<TagBean>) viewBinding.recyclerView.getDatas()) {
            if (bean.selected.get()) {
                selectedTags.put(bean.id, bean);
            }
        }
        // Selection mode notifies through "sms_receive" and closes this screen; otherwise the
        // selection goes on to AddSmsActivity with flag 1.
        if (showCheck) {
            EventBus.getDefault().post(1, "sms_receive");
            onBackPressed();
            return;
        }
        Navigator.startActivityWithExtras(AddSmsActivity.class, ExtraMap.getExtra("flag", 1));
    }

    static void onAddTagClick(View view) {
        // A null id leaves TagInfoActivity's tagId empty, which puts that screen into create mode.
        Navigator.startActivityWithExtras(TagInfoActivity.class, ExtraMap.getExtra("id", null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        if (showCheck) {
            menu.getItem(0).setTitle("取消");
        } else {
            menu.getItem(0).setTitle("编辑");

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_edit:
                // Toggles selectMode and its menu title, then rebinds every row so views bound to
                // the mode redraw.
                if (selectMode.get()) {
                    selectMode.set(false);
                    item.setTitle("编辑");
                } else {
                    selectMode.set(true);
                    item.setTitle("取消");
                }
                viewBinding.recyclerView.getAdapter().notifyDataSetChanged();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
