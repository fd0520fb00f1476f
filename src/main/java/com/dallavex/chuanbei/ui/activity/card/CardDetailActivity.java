/*
 * Shows one membership card fetched by its id, and lets the user flip it, open its QR code, toggle
 * its status, open rule screens, or edit and delete it. initView builds the options dialog and
 * calls loadDetail. On success, loadDetail stores cardBean, runs bindCard and invalidates the menu
 * so onPrepareOptionsMenu can reveal the settings item. bindCard fills the views and registers an
 * image callback, after which applyTextColor picks a contrasting text style. An EventBus post
 * tagged cardDetail reloads the card, and a successful delete or toggle posts to the cardList tag.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.bean.SaleTimeBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.ActivityCardDetailBinding;
import com.dallavex.chuanbei.ui.activity.QRSaveActivity;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.util.BitmapUtils;
import com.dallavex.chuanbei.util.CommonUtils;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ImageLoader;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.QrCodeUtil;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class CardDetailActivity extends DataBindingActivity<ActivityCardDetailBinding>
        implements View.OnClickListener {
    /**
     * Filled from the "id" intent extra; it is sent as the request id and passed on to the rule
     * screens.
     */
    @Extra("id")
    public String cardId;
    /**
     * Null until the first successful loadDetail; while it is null, onPrepareOptionsMenu keeps the
     * settings item hidden.
     */
    private CardBean cardBean;
    /**
     * The card colour that bindCard parsed, which applyTextColor judges when there is no image.
     */
    private int backColor;
    /**
     * loadDetail and deleteCard add their subscriptions here, and onDestroy unsubscribes them all,
     * so late responses stop reaching a destroyed activity.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Items are added in the order edit, delete, so their indices 0 and 1 must match the cases in
     * onOptionSelected.
     */
    private BottomListDialog optionsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the bus drops this activity when it goes
        // away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        subscriptions.unsubscribe();
    }

    /**
     * The Integer payload is ignored: any post under the cardDetail tag simply triggers a fresh
     * load.
     */
    @Subscriber(tag = "cardDetail")
    public void onEvent(Integer i) {
        loadDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    public void initView() {
        viewBinding.setClickListener(this);
        this.setTitle("会员卡详情");
        // Gives the load-status view a retry hook tied to this activity.
        setLoadStatusView(CardDetailRefresher.create(this));

        optionsDialog = new BottomListDialog(context);
        List<String> optionNames = new ArrayList<>();
        optionNames.add("编辑");
        optionNames.add("删除");
        optionsDialog.setItems(optionNames, CardDetailDialogListener.create(this));

        loadDetail();
    }

    /**
     * Package-visible entry point so code outside this class can trigger loadDetail.
     */
    final void reload() {
        loadDetail();
    }

    private void onOptionSelected(Dialog dialog, int index) {
        // Index 0 opens CardEditActivity with the current cardBean; index 1 asks for delete
        // confirmation first.
        switch (index) {
            case 0:
                ActivityNavigator.navigate(CardEditActivity.class, ExtraMap.getExtra("cardBean", cardBean));
                break;
            case 1:
                // The negative button has no listener, so it only dismisses the dialog; only the
                // positive button leads on toward deleteCard.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定要删除该会员卡吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", CardDetailDialogClickListener.create(this))
                        .show();
                break;
        }
    }

    /**
     * Both arguments are ignored; reaching here means the user confirmed.
     */
    private void onDeleteConfirmed(DialogInterface d, int i) {
        deleteCard();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_set, menu);
        // Hidden until a card has loaded, because the dialog it opens edits or deletes cardBean.
        menu.findItem(R.id.action_set).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_set:
                optionsDialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after loadDetail calls invalidateOptionsMenu. The item is shown only when a
        // card is present and UserSession.auth.is_all is true.
        if (cardBean != null && UserSession.auth.is_all == true) {
            menu.findItem(R.id.action_set).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void loadDetail() {
        loadStatusView.onLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", cardId);
        subscriptions.add(ApiRequests.getCard(ApiClient.identity(params))
                .subscribe(new HttpResultSubscriber<CardBean>() {
                    @Override
                    public void onSuccess(CardBean cardBean) {
                        loadStatusView.onLoaded();
                        // StringUtils.isEmpty covers both null and "", so detailText always
                        // receives a non-null string.
                        if (org.apache.commons.lang3.StringUtils.isEmpty(cardBean.details)) {
                            cardBean.details = "";
                        }
                        CardDetailActivity.this.cardBean = cardBean;
                        bindCard();
                        // Forces onPrepareOptionsMenu to run again now that cardBean is set.
                        invalidateOptionsMenu();
                    }

                    @Override
                    public void _onError(String message) {
                        ToastUtil.showToast(message);
                        loadStatusView.onLoadFailed();
                    }
                }));
    }

    private void bindCard() {
        // Renders a square QR bitmap of the card url, 140dp on each side converted to pixels.
        int qrSize = DisplayUtils.dpToPx(context, 140.0F);
        viewBinding.frontImage.setImageBitmap(QrCodeUtil.createQrCode(cardBean.url, qrSize, qrSize, null));
        try {
            // An unparsable or null colour string throws, and the catch falls back to white, e.g.
            // "#12" gives Color.WHITE.
            backColor = Color.parseColor(cardBean.color);
        } catch (Exception e) {
            e.printStackTrace();
            backColor = Color.WHITE;
        }
        // The background colour is applied before the image loads, so it shows if there is no
        // image. The callback then chooses text colours from the image or this colour.
        viewBinding.cardImage.setBackgroundColor(backColor);
        ImageLoader.getInstance().loadImageWithCallback(cardBean.image, viewBinding.cardImage, -1,
                CardDetailDrawableCallback.create(this));

        viewBinding.cardText.setText(cardBean.name);
        // A number of 0 means no issue limit, so the "unlimited" text is shown instead of a count.
        if (cardBean.number == 0) {
            viewBinding.numText.setText("不限\n发放总量");
        } else {
            viewBinding.numText.setText(cardBean.number + "\n发放总量");
        }
        // The span covers the last four characters, the label after the newline. For example,
        // "120\n发放总量" has length 8, so the span runs from 4 to 8.
        CommonUtils.setTextSpan(viewBinding.numText, 9,
                viewBinding.numText.getText().length() - 4,
                viewBinding.numText.getText().length(),
                R.color.color_7);
        // Same label styling as numText: the span starts four characters from the end, covering
        // the four-character label.
        viewBinding.peopleText.setText(cardBean.people + "\n办卡人数");
        CommonUtils.setTextSpan(viewBinding.peopleText, 9,
                viewBinding.peopleText.getText().length() - 4,
                viewBinding.peopleText.getText().length(),
                R.color.color_7);
        viewBinding.timeText.setText("有效期: "
                + FormatUtils.formatDate(cardBean.begin_time) + " - "
                + FormatUtils.formatDateWithRemaining(cardBean.end_time));
        // Placeholders are set first so each rule that is absent or closed keeps its prompt; only
        // rules with is_open == 1 overwrite them.
        viewBinding.saleText.setText("未设置");
        viewBinding.saleTimeText.setText("点击设置折扣");
        viewBinding.manjianText.setText("点击设置满减活动");
        // 优惠规则
        for (RuleBean rule : cardBean.rule) {
            if (rule.ident.equals("sale") && rule.is_open == 1) {
                viewBinding.saleText.setText("默认" + rule.value + "折");
                // Each time entry becomes one line, "sale折 (限a,b使用) ", followed by "\n". The
                // deleteCharAt after each inner loop removes the trailing comma.
                StringBuffer sb = new StringBuffer();
                for (SaleTimeBean timeBean : rule.time) {
                    if (timeBean.type.equals("day")) {
                        sb.append(timeBean.sale + "折 (限");
                        for (Object date : timeBean.rule) {
                            // Day entries must be numeric strings holding a timestamp for
                            // FormatUtils.formatDate, since Long.parseLong throws otherwise.
                            sb.append(FormatUtils.formatDate(
                                    Long.parseLong((String) date)) + ",");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                        sb.append("使用) ");
                    } else if (timeBean.type.equals("week")) {
                        sb.append(timeBean.sale + "折 (限");
                        for (Object day : timeBean.rule) {
                            // Week entries arrive as Double and are truncated to an index into
                            // weekdayNames, e.g. 3.0 selects index 3.
                            sb.append(FormatUtils.weekdayNames[((Double) day).intValue()] + ",");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                        sb.append("使用) ");
                    } else if (timeBean.type.equals("time")) {
                        sb.append(timeBean.sale + "折 (限");
                        // Time entries are maps with begin and end strings, e.g. begin "09:00" and
                        // end "12:00" become "09:00--12:00".
                        for (Map rules : (List<Map>) (List) timeBean.rule) {
                            sb.append((String) rules.get("begin") + "--" + (String) rules.get("end") + ",");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                        sb.append("使用) ");
                    }
                    // Appended after every entry, including those of unmatched types.
                    sb.append("\n");
                }
                // Removes the final newline. With no time entries the buffer is empty and
                // saleTimeText keeps its prompt.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    viewBinding.saleTimeText.setText(sb.toString());
                }
            } else if (rule.ident.equals("manjian") && rule.is_open == 1) {
                viewBinding.manjianText.setText(rule.desc);
            }
        }
        viewBinding.detailText.setText(cardBean.details);
        // Any positive status shows the switch on; zero or negative, including the disabled value
        // -1, shows it off.
        if (cardBean.status > 0) {
            viewBinding.statusImage.setImageResource(R.mipmap.switch_on);
        } else {
            viewBinding.statusImage.setImageResource(R.mipmap.switch_off);
        }
    }

    /**
     * With no drawable it judges backColor using isLightColor; otherwise it judges the drawn image
     * using isBright. A light result gets dark color_3 text with no shadow (radius 0) and
     * qr_code_circle; a dark result gets white text with a 5px color_3 shadow and qr_code_circle1.
     */
    final void applyTextColor(Drawable drawable) {
        if (drawable == null) {
            if (BitmapUtils.isLightColor(backColor)) {
                viewBinding.qrImage.setImageResource(R.mipmap.qr_code_circle);
                viewBinding.cardText.setTextColor(context.getResources().getColor(R.color.color_3));
                viewBinding.cardText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
            } else {
                viewBinding.qrImage.setImageResource(R.mipmap.qr_code_circle1);
                viewBinding.cardText.setTextColor(context.getResources().getColor(R.color.white));
                viewBinding.cardText.setShadowLayer(5.0f, 5.0f, 5.0f,
                        context.getResources().getColor(R.color.color_3));
            }
        } else {
            if (BitmapUtils.isBright(CommonUtils.drawableToBitmap(drawable))) {
                viewBinding.qrImage.setImageResource(R.mipmap.qr_code_circle);
                viewBinding.cardText.setTextColor(context.getResources().getColor(R.color.color_3));
                viewBinding.cardText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
            } else {
                viewBinding.qrImage.setImageResource(R.mipmap.qr_code_circle1);
                viewBinding.cardText.setTextColor(context.getResources().getColor(R.color.white));
                viewBinding.cardText.setShadowLayer(5.0f, 5.0f, 5.0f,
                        context.getResources().getColor(R.color.color_3));
            }
        }
    }

    private void deleteCard() {
        // Shown here and dismissed in both callbacks, so it never stays up after the request ends.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", cardBean.id);
        // Deletion goes through ApiRequests.bindCard and sends only the card id.
        subscriptions.add(ApiRequests.bindCard(ApiClient.identity(params))
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        progressDialog.dismiss();
                        ToastUtil.showToast("删除成功");
                        // Tells listeners on the cardList tag to refresh before this screen
                        // closes.
                        EventBus.getDefault().post(1, "cardList");
                        finish();
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                }));
    }

    private void toggleStatus() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        // Sends the opposite state: status 1 sends false, and status 0 sends true.
        params.put("status", cardBean.status > 0 ? false : true);
        params.put("id", cardBean.id);
        ApiRequests.disableCard(params)
                .subscribe(new HttpResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        progressDialog.dismiss();
                        // Reloads so the switch image reflects the server state, then notifies the
                        // list.
                        loadDetail();
                        EventBus.getDefault().post(1, "cardList");
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flippableview:
                viewBinding.flippableView.flip();
                break;
            case R.id.qr_code_img:
                // Opens the QR save screen with the card url and passes frontImage, the view
                // showing the QR bitmap.
                Navigator.startActivityWithView(QRSaveActivity.class,
                        ExtraMap.getExtra("qr_url", cardBean.url),
                        viewBinding.frontImage);
                break;
            case R.id.status_view:
                // Status -1 marks a disabled card, which cannot be toggled, so a toast appears
                // instead.
                if (cardBean.status != -1) {
                    toggleStatus();
                } else {
                    ToastUtil.showToast("该卡已被禁用");
                }
                break;
            case R.id.sale_view:
                // Needs both a card that is not disabled and the Card_Rule permission; either
                // failure shows the same toast.
                if (cardBean.status != -1 && UserSession.hasAuth("Card_Rule")) {
                    Navigator.startActivityWithExtras(CardRuleActivity.class,
                            ExtraMap.getExtra("id", cardId));
                } else {
                    ToastUtil.showToast("没有设置权限或者该卡已被禁用");
                }
                break;
            case R.id.manjian_view:
                if (cardBean.status != -1 && UserSession.hasAuth("Card_Rule")) {
                    Navigator.startActivityWithExtras(CardReduceActivity.class,
                            ExtraMap.getExtra("id", cardId));
                } else {
                    ToastUtil.showToast("没有设置权限或者该卡已被禁用");
                }
                break;
        }
    }

    /**
     * Static, package-visible bridge to the private onOptionSelected, letting code outside the
     * class route an item click to a given activity.
     */
    static void handleMenuItem(CardDetailActivity activity, Dialog dialog, int index) {
        activity.onOptionSelected(dialog, index);
    }

    /**
     * Static, package-visible bridge to the private onDeleteConfirmed for a given activity.
     */
    static void handleDeleteConfirm(CardDetailActivity activity, DialogInterface dialog, int which) {
        activity.onDeleteConfirmed(dialog, which);
    }

}
