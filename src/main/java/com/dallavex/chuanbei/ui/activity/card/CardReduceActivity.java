/*
 * Lets the user edit a card's spend-threshold discount rules, sent under the ident "manjian".
 * initView sets up a numeric input dialog and calls loadRule, whose result bindRule turns into
 * rows of threshold/discount text views: one fixed row from the layout plus inflated rows. Tapping
 * a cell records which cell is being edited in position before the dialog opens, and the dialog's
 * OK handler checks the value against the other cell of the same row before writing it back. The
 * save menu item calls saveRules, which rebuilds the rule map from the text views, posts it,
 * notifies listeners over EventBus and closes the activity.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.databinding.ObservableBoolean;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.databinding.CardReduceBinding;
import com.dallavex.chuanbei.ui.dialog.EditDialog;
import com.dallavex.chuanbei.util.ToastUtil;
import com.api.ApiRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

@Router
public class CardReduceActivity extends DataBindingActivity<CardReduceBinding> implements View.OnClickListener {

    /**
     * Card identifier injected from the launching intent's "id" extra; it is sent as "id" with
     * both the load request and the save request.
     */
    @Extra("id") public String cardId;

    /**
     * Bound into the layout; the open_view click flips it, and saveRules sends it both as is_open
     * and as 1/0 inside the rule JSON.
     */
    private ObservableBoolean isOpen = new ObservableBoolean(false);
    /**
     * Kept parallel with jianTextViews: the same index is the same row, and index 0 is the fixed
     * row from the layout. Every add or remove touches both lists so the indexes stay aligned.
     */
    private List<TextView> manTextViews = new ArrayList<>();//满
    private List<TextView> jianTextViews = new ArrayList<>();//减
    private EditDialog inputDialog;
    private RuleBean rule;
    /**
     * Example: tapping the threshold of the third row sets 3 and tapping its discount sets -3; the
     * OK handler turns both back into list index 2.
     */
    private int position;  //记录点击弹窗位置 负数是减 整数是满
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saving starts an asynchronous request, and the item is still passed on to super
        // afterwards.
        switch (item.getItemId()) {
            case R.id.action_save:
                saveRules();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_reduce;
    }

    @Override
    public void initView() {
        viewBinding.setIsOpen(isOpen);
        viewBinding.setClickListener(this);
        setTitle("满减");
        inputDialog = new EditDialog(context);
        // The decimal flag allows amounts like 12.5; anything that still fails to parse becomes 0
        // through parseAmount and is rejected.
        inputDialog.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputDialog.editText.setHint("");
        inputDialog.setOkClickListener(v -> {
            inputDialog.dismiss();
            // The dialog only opens from a cell tap, and every tap sets a nonzero position, so the
            // sign alone separates threshold edits from discount edits.
            if(position>0){
                //满
                float curMoney = parseAmount(inputDialog.editText.getText().toString());
                // The threshold must exceed the discount in the same row. With a discount of 20,
                // entering 100 is kept, while entering 20 or 15 is rejected and the old text
                // stays.
                float otherMoney = Float.parseFloat(jianTextViews.get(position-1).getText().toString());
                if (curMoney<=0.00f){
                    ToastUtil.showToast("数额必须大于0");
                }else if (curMoney <= otherMoney){
                    ToastUtil.showToast("满数额必须大于减数额");
                }else {
                    manTextViews.get(position-1).setText(inputDialog.editText.getText());
                }
            }else {
                //减
                float curMoney = parseAmount(inputDialog.editText.getText().toString());
                // 0-position-1 maps -3 back to index 2, which is that row's threshold cell.
                float otherMoney = Float.parseFloat(manTextViews.get(0-position-1).getText().toString());
                if (curMoney<=0.00f){
                    ToastUtil.showToast("数额必须大于0");
                }else if (otherMoney <= curMoney){
                    ToastUtil.showToast("满数额必须大于减数额");
                }else {
                    jianTextViews.get(0-position-1).setText(inputDialog.editText.getText());
                }
            }
        });
        // Loads the stored rule rather than the default one.
        loadRule(false);
    }

    //无法解析的输入按0处理
    private float parseAmount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Requests the card's rule. On success, a null bean or a null value is replaced with an empty
     * one, so bindRule always has a map to read.
     */
    private void loadRule(boolean isDefault) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", cardId);
        map.put("ident", "manjian");
        map.put("is_default", isDefault);
        ApiRequests.getRule(map)
                .subscribe(new HttpResultSubscriber<RuleBean>() {
                    @Override
                    public void onSuccess(RuleBean ruleBean) {
                        handleRule(ruleBean);
                    }

                    private void handleRule(RuleBean ruleBean) {
                        progressDialog.dismiss();
                        if (ruleBean == null) ruleBean = new RuleBean();
                        if (ruleBean.value == null) ruleBean.value = new com.google.gson.internal.LinkedTreeMap<>();
                        if (isDefault) {
                            rule = ruleBean;
                        }else{
                            rule = ruleBean;
                        }
                        bindRule();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        // The progress dialog is dismissed on failure too, and the rows are left
                        // as they were.
                        progressDialog.dismiss();
                        ToastUtil.showToast(errorMsg);
                    }

                });
    }

    /**
     * Rebuilds every row from rule.value. An empty map gets a placeholder 0→0 entry so the fixed
     * row still shows values. The first entry fills the fixed row and each further entry becomes
     * an inflated row, in the LinkedTreeMap's insertion order.
     */
    private void bindRule() {
        isOpen.set(rule.is_open == 1);
        Map rules = (com.google.gson.internal.LinkedTreeMap) rule.value;
        if (rules.size() == 0) {
            rules.put("0", "0");
        }
        //需要把第一个满减放在第一位
        viewBinding.manTv.setText("0");
        viewBinding.jianTv.setText("0");
        // Clearing the inflated rows and both lists first lets bindRule run again without
        // duplicating rows.
        viewBinding.reduceLayout.removeAllViews();
        manTextViews.clear();
        jianTextViews.clear();
        int index = 0;
        for (Map.Entry rule : (Set<Map.Entry>) rules.entrySet()) {
            if (index == 0) {
                viewBinding.manTv.setText(rule.getKey() + "");
                viewBinding.jianTv.setText(rule.getValue() + "");
                // The fixed row is list index 0 and is never removed, so a constant position of 1
                // stays correct for it.
                final int finalIndex = index+1;
                viewBinding.manTv.setOnClickListener(view -> {
                    position =finalIndex;
                    inputDialog.editText.setText(viewBinding.manTv.getText());
                    inputDialog.editText.setSelection(inputDialog.editText.getText().length());
                    inputDialog.show();
                });
                viewBinding.jianTv.setOnClickListener(view -> {
                    position = 0-finalIndex;
                    inputDialog.editText.setText(viewBinding.jianTv.getText());
                    inputDialog.editText.setSelection(inputDialog.editText.getText().length());
                    inputDialog.show();
                });
                // In the fixed row this image adds a row rather than removing one.
                viewBinding.operateImg.setOnClickListener(view -> addRule(view));
                manTextViews.add(viewBinding.manTv);
                jianTextViews.add(viewBinding.jianTv);
            } else {
                addRuleRow(rule.getKey() + "", rule.getValue()+"", index+1);
            }
            index++;

        }
    }

    void addRule(View view) {
        // The cap counts the fixed row, so at most nine rows can be added this way.
        if (manTextViews.size() >= 10) {
            ToastUtil.showToast("最多10条满减规则");
            return;
        }
        addRuleRow("0", "0", manTextViews.size()+1);
    }

    private void addRuleRow(String man, String jian, int index) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_reduce, viewBinding.reduceLayout, false);
        TextView manTv = (TextView) itemView.findViewById(R.id.man_tv);
        TextView jianTv = (TextView) itemView.findViewById(R.id.jian_tv);
        View operateImg = itemView.findViewById(R.id.operate_img);
        manTv.setText(man);
        jianTv.setText(jian);
        // Each lambda captures its own row's views, so the listeners keep working after other rows
        // are removed.
        manTv.setOnClickListener(view -> openManEditor(index, manTv, view));
        jianTv.setOnClickListener(view -> openJianEditor(index, jianTv, view));
        operateImg.setOnClickListener(view -> removeRuleRow(itemView, manTv, jianTv, view));
        viewBinding.reduceLayout.addView(itemView);
        manTextViews.add(manTv);
        jianTextViews.add(jianTv);
    }

    void openManEditor(int index, TextView manTv, View view) {
        //删除行后位置会变化，按当前列表位置计算
        position =manTextViews.indexOf(manTv)+1;
        inputDialog.editText.setText(manTv.getText());
        inputDialog.editText.setSelection(inputDialog.editText.getText().length());
        inputDialog.show();
    }

    void openJianEditor(int index, TextView jianTv, View view) {
        position =0-(jianTextViews.indexOf(jianTv)+1);
        inputDialog.editText.setText(jianTv.getText());
        inputDialog.editText.setSelection(inputDialog.editText.getText().length());
        inputDialog.show();
    }

    void removeRuleRow(View itemView, TextView manTv, TextView jianTv, View operateImg) {
        // The views are removed from the layout and from both lists together, which keeps the
        // lists parallel.
        viewBinding.reduceLayout.removeView(itemView);
        manTextViews.remove(manTv);
        jianTextViews.remove(jianTv);

    }

    /**
     * Builds the rule from what the rows show. Rows where either amount is 0 or less are left out.
     * Because the map is keyed by the threshold text, rows with the same threshold keep only the
     * later one. Example: rows 100→20, 0→0 and 100→30 are saved as {100: 30}.
     */
    private void saveRules() {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id",cardId);
        map.put("ident", "manjian");
        map.put("is_open", isOpen.get());
        //数额检验
        RuleBean rule = new RuleBean();
        Map hashMap = new HashMap<>();
        for (int i=0;i<manTextViews.size();i++){
            float curMoney = Float.parseFloat(manTextViews.get(i).getText().toString());
            float otherMoney = Float.parseFloat(jianTextViews.get(i).getText().toString());
            if (curMoney<=0.00f||otherMoney<=0.00f){
                continue;
            }
            hashMap.put(manTextViews.get(i).getText().toString(),jianTextViews.get(i).getText().toString());
        }

        rule.value = hashMap;
        rule.is_open = isOpen.get()?1:0;
        // The rule travels as a JSON string inside the request map.
        map.put("rule",ApiClient.getInstance().gson.toJson(rule));
        ApiRequests.saveCard(map)
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        progressDialog.dismiss();
                        // Posts 1 under the tags cardDetail and cardList, so subscribers
                        // registered for those tags are notified before this screen closes.
                        EventBus.getDefault().post(1,"cardDetail");
                        EventBus.getDefault().post(1,"cardList");
                        ToastUtil.showToast("保存成功");
                        onBackPressed();
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                        progressDialog.dismiss();
                    }


                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.open_view:
                // Only the open switch is routed here; the row cells get their own listeners in
                // bindRule and addRuleRow.
                isOpen.set(!isOpen.get());
                break;
        }
    }
}
