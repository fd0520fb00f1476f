/*
 * Edits a single tag rule: with an id extra it fetches the tag and fills the form, and without one
 * it starts a blank tag with the first rule type. Three optional criteria (amount, count and time)
 * each have a start/end pair of inputs and one bit in checkState, which the row clicks toggle and
 * the data-bound layout observes. bindTag splits stored "start-end" strings into the inputs, and
 * saveTag validates only the checked criteria, rewrites tag.rule and sends it as Gson JSON. Save
 * and delete both post 1 on the "tagList" bus tag, which TagListActivity handles by refreshing its
 * list.
 */
package com.dallavex.chuanbei.ui.activity.tag;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.ObservableInt;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.base.OnRefreshListener;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.bean.TagRuleBean;
import com.dallavex.chuanbei.databinding.TagInfoBinding;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;

/**
 * 标签信息
 */
@Router
public class TagInfoActivity extends DataBindingActivity<TagInfoBinding> implements View.OnClickListener {

    /**
     * 未选择
     */
    private static final int FLAG_NONE = 0;

    /**
     * 按消费金额
     */
    private static final int FLAG_MONEY = 1;

    /**
     * 按消费次数
     */
    private static final int FLAG_NUM = 1 << 1;

    /**
     * 按自然时间
     */
    private static final int FLAG_TIME = 1 << 2;

    /**
     * 标签id
     */
    @Extra("id")
    public String tagId;
    /**
     * 标签信息
     */
    private TagBean tag;
    /**
     * Rule type values: a new tag takes index 0, and saveTag sends tag.type unchanged, so nothing
     * on this screen switches a tag to index 1.
     */
    private String[] ruleTypes = new String[]{"auto", "manual"};


    /**
     * Bottom sheet opened from the options menu; its only item, at position 0, asks for
     * confirmation before deleteTag runs.
     */
    private BottomListDialog moreMenu;


    /**
     * 勾选状态
     */
    private ObservableInt checkState = new ObservableInt(FLAG_NONE);

    /**
     * 消费金额范围
     */
    private String[] moneyRange = new String[2];

    /**
     * 消费次数范围
     */
    private String[] numRange = new String[2];

    /**
     * 自然时间范围
     */
    private String[] timeRange = new String[2];

    private int flags = 1023;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_info;
    }

    @Override
    public void initView() {
        setTitle("标签规则");
        // The binding gets this activity as click listener and the observable check state, so row
        // clicks reach onClick and layout bindings react to bit changes without further calls.
        viewBinding.setListener(this);
        viewBinding.setCheckState(checkState);


        List<String> list = new ArrayList<>();
        list.add("删除");
        moreMenu = new BottomListDialog(context);
        moreMenu.setItems(list, new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Dialog dialog, int pos) {
                switch (pos) {
                    case 0:
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage("确定要删除该标签吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteTag();
                                    }
                                }).show();
                        break;
                }
            }
        });
        // A non-empty id means an existing tag is being edited; the retry listener is registered
        // before the first load so a failed fetch can be retried through reload.
        if (!StringUtils.isEmpty(tagId)) {

            setLoadStatusView(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reload();
                }
            });
            loadTag();
        } else {
            // Creation path: an empty TagRuleBean leaves every bit clear in bindTag and fills all
            // inputs with the zero defaults.
            tag = new TagBean();
            tag.type = ruleTypes[0];
            tag.rule = new TagRuleBean();
            bindTag();
        }
    }

    final void reload() {
        loadTag();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set, menu);
        // 新建标签时没有删除菜单
        if (StringUtils.isEmpty(tagId)) {
            menu.findItem(R.id.action_set).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {
            case R.id.action_set:
                moreMenu.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadTag() {
        loadStatusView.onLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", tagId);
        // On success a missing rule is replaced by an empty TagRuleBean before the bean becomes
        // tag, because bindTag reads tag.rule fields directly.
        ApiRequests.getTag(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object data) {
                TagBean bean = (TagBean) data;
                if (bean.rule == null) {
                    bean.rule = new TagRuleBean();
                }
                tag = bean;
                loadStatusView.onLoaded();
                bindTag();
            }

            @Override
            public void _onError(String message) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 绑定标签
     */
    private void bindTag() {
        // Each stored criterion is a "start-end" string; a non-empty one sets its bit and is split
        // on '-', so "5.0-20.0" becomes ["5.0", "20.0"]. Bits are only ORed in here, never
        // cleared.
        if (!StringUtils.isEmpty(tag.rule.money)) {
            checkState.set(checkState.get() | FLAG_MONEY);
            moneyRange = StringUtils.split(tag.rule.money, '-');
        } else {
            // Amounts default to 0.00 while count and time default to 0, matching the float and
            // integer parsing that saveTag applies to these inputs.
            moneyRange[0] = "0.00";
            moneyRange[1] = "0.00";
        }

        if (!StringUtils.isEmpty(tag.rule.num)) {
            checkState.set(checkState.get() | FLAG_NUM);
            numRange = StringUtils.split(tag.rule.num, '-');
        } else {
            numRange[0] = "0";
            numRange[1] = "0";
        }

        if (!StringUtils.isEmpty(tag.rule.time)) {
            checkState.set(checkState.get() | FLAG_TIME);
            timeRange = StringUtils.split(tag.rule.time, '-');
        } else {
            timeRange[0] = "0";
            timeRange[1] = "0";
        }

        /**
         * 标签名称
         */
        viewBinding.nameEt.setText(tag.name);
        /**
         * 金额
         */
        viewBinding.moneyStartEt.setText(moneyRange[0]);
        viewBinding.moneyEndEt.setText(moneyRange[1]);

        /**
         * 消费次数
         */
        viewBinding.numStartEt.setText(numRange[0]);
        viewBinding.numEndEt.setText(numRange[1]);

        /**
         * 自然时间
         */
        viewBinding.timeStartEt.setText(timeRange[0]);
        viewBinding.timeEndEt.setText(timeRange[1]);
    }

    /**
     * 删除标签
     */
    private void deleteTag() {
        // The progress dialog is dismissed on both outcomes; success posts 1 on "tagList" so a
        // registered TagListActivity refreshes, then this screen closes.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", tagId);

        ApiRequests.deleteTag(ApiClient.identity(params)).subscribe(new HttpResultSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                progressDialog.dismiss();
                EventBus.getDefault().post(1, "tagList");
                ToastUtil.showToast("删除成功");
                finish();
            }

            @Override
            public void _onError(String message) {
                ToastUtil.showToast(message);
                progressDialog.dismiss();
            }
        });
    }


    private void saveTag() {
        // Only a null or empty name is rejected, so a name made of spaces passes and is sent as
        // typed.
        if (StringUtils.isEmpty(viewBinding.nameEt.getText().toString())) {
            ToastUtil.showToast("请输入标签名称");
        } else {
            /**
             * 金额
             */
            if ((checkState.get() & FLAG_MONEY) > 0) {
                // Parsing runs only when the amount bit is set; an unparsable field, including an
                // empty one, shows a toast and returns before the progress dialog opens.
                float start;
                float end;
                try {
                    start = Float.parseFloat(viewBinding.moneyStartEt.getText().toString());
                    end = Float.parseFloat(viewBinding.moneyEndEt.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请检查金额范围");
                    return;
                }
                // Both ends must be non-negative, and an end of 0 is accepted with any start while
                // any other end must be at least the start: 50-0 and 10-20 pass, 50-20 fails.
                if (start < 0 || end < 0 || (end != 0 && end < start)) {
                    ToastUtil.showToast("请检查金额范围");
                    return;
                }
                // Float concatenation normalises the text, so inputs "5" and "20" are stored as
                // "5.0-20.0".
                tag.rule.money = start + "-" + end;
            } else {
                // An unchecked criterion is nulled so an older range is not sent back with the
                // rule.
                tag.rule.money = null;
            }
            /**
             * 次数
             */
            if ((checkState.get() & FLAG_NUM) > 0) {
                // Counts use Integer.parseInt, so a decimal such as "2.5" fails parsing and gets
                // the same toast as a bad range.
                int start;
                int end;
                try {
                    start = Integer.parseInt(viewBinding.numStartEt.getText().toString());
                    end = Integer.parseInt(viewBinding.numEndEt.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请检查次数范围");
                    return;
                }
                if (start < 0 || end < 0 || (end != 0 && end < start)) {
                    ToastUtil.showToast("请检查次数范围");
                    return;
                }
                // Criteria checked earlier are already written into tag.rule when a later one
                // fails and returns; the next save attempt rewrites them.
                tag.rule.num = start + "-" + end;
            } else {
                tag.rule.num = null;
            }
            /**
             * 时间
             */
            if ((checkState.get() & FLAG_TIME) > 0) {
                // Time uses the same integer parsing and the same range rule as the count.
                int start;
                int end;
                try {
                    start = Integer.parseInt(viewBinding.timeStartEt.getText().toString());
                    end = Integer.parseInt(viewBinding.timeEndEt.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请检查时间范围");
                    return;
                }
                if (start < 0 || end < 0 || (end != 0 && end < start)) {
                    ToastUtil.showToast("请检查时间范围");
                    return;
                }
                tag.rule.time = start + "-" + end;
            } else {
                tag.rule.time = null;
            }

            progressDialog.show();

            Map<String, Object> params = new HashMap<>();

            // Without an id the request carries no id field; the success handler below uses the
            // same empty check to close the screen after creation.
            if (!StringUtils.isEmpty(tagId)) {
                params.put("id", tagId);

            }
            params.put("name", viewBinding.nameEt.getText().toString());

            params.put("type", tag.type);
            // The whole rule object is serialised to one JSON string with the shared Gson instance
            // and sent as a single parameter.
            params.put("rule", ApiClient.getInstance().gson.toJson(tag.rule));

            ApiRequests.saveTag(ApiClient.identity(params)).subscribe(new HttpResultSubscriber<Object>() {
                @Override
                public void onSuccess(Object data) {
                    progressDialog.dismiss();
                    // When editing, this leaves the screen open after notifying the list to
                    // refresh. A newly created tag has no id here, so the screen closes like delete.
                    EventBus.getDefault().post(1, "tagList");
                    ToastUtil.showToast("保存成功");
                    if (StringUtils.isEmpty(tagId)) {
                        finish();
                    }
                }

                @Override
                public void _onError(String message) {
                    ToastUtil.showToast(message);
                    progressDialog.dismiss();
                }
            });
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.time_view:
                // Each case keeps the other two bits and XORs its own, which amounts to checkState
                // ^ FLAG: with money and count set (3), a time click gives 7 and a second click
                // gives 3 again.
                checkState.set((checkState.get() & FLAG_MONEY) | (checkState.get() & FLAG_NUM) | ((checkState.get() & FLAG_TIME) ^ FLAG_TIME));
                break;
            case R.id.money_view:
                checkState.set(((checkState.get() & FLAG_MONEY) ^ FLAG_MONEY) | (checkState.get() & FLAG_NUM) | (checkState.get() & FLAG_TIME));
                break;
            case R.id.num_view:
                checkState.set((checkState.get() & FLAG_MONEY) | ((checkState.get() & FLAG_NUM) ^ FLAG_NUM) | (checkState.get() & FLAG_TIME));
                break;
            case R.id.submit_tv:
                saveTag();
                break;
        }
        LogUtils.logInfo(checkState.get() + "");
    }
}
