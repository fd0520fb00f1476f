/*
 * Lets the user edit a member card held in the cardBean extra. initView fills the form from that
 * object, and the click handler and the two date pickers write changes back into it. submitCard
 * then validates the card and sends it. The background is chosen on CardImgActivity and the usage
 * text on EditInfoActivity, and the edited text comes back as an EditBean event on the default
 * EventBus, which is joined in onCreate and left in onDestroy. onResume reapplies color and image
 * whenever the screen returns to the front, and a successful save posts tagged events and closes.
 */
package com.dallavex.chuanbei.ui.activity.card;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.CardBean;
import com.dallavex.chuanbei.bean.EditBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.CardEditBinding;
import com.dallavex.chuanbei.ui.activity.EditInfoActivity;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ImageLoader;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class CardEditActivity extends DataBindingActivity<CardEditBinding> implements
  View.OnClickListener {

  /**
   * Injected from the launching intent under the key "cardBean"; every method reads it without a
   * null check, so the screen needs it present.
   */
  @Extra("cardBean")
  public CardBean cardBean;

  /**
   * Built once in initView from the calendars below, so each opens on the stored date or, when
   * none is stored, on the current day.
   */
  private DatePickerDialog startDatePicker, endDatePicker;
  /**
   * Hold the chosen start and end moments; the picker callbacks change only year, month and day,
   * so the time of day stays whatever the calendar already held.
   */
  private Calendar startCalendar = Calendar.getInstance(), endCalendar = Calendar.getInstance();

  /**
   * Handed to EditInfoActivity for the usage text; initView fills it with type 0, the current
   * details and a hint.
   */
  private EditBean detailBean = new EditBean();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Takes the text of any EditBean event on the bus as the card details and refreshes the counter,
   * so 120 characters shows "120/500".
   */
  @Subscriber public void onEvent(EditBean entity) {
    cardBean.details = entity.text;
    viewBinding.lengthTv.setText(cardBean.details.length() + "/500");
  }

  @Override public int getLayoutId() {
    return R.layout.activity_card_edit;
  }

  @Override public void initView() {
    setTitle("编辑会员卡");
    viewBinding.setListener(this);
    detailBean.type = 0;
    detailBean.text = cardBean.details;
    detailBean.hint = "请输入使用说明";
    viewBinding.cardNameEt.setText(cardBean.name);
    viewBinding.cardNumEt.setText("" + cardBean.number);
    // begin_time and end_time are seconds since the epoch, with 0 meaning unset; unset shows a tap
    // prompt and leaves the calendar at now, otherwise the seconds are multiplied by 1000 for
    // Date.
    if (cardBean.begin_time == 0) {
      viewBinding.startTimeTv.setText("点击设置");
    } else {
      startCalendar.setTime(new Date(cardBean.begin_time * 1000));
      viewBinding.startTimeTv.setText(FormatUtils.formatDate(cardBean.begin_time));
    }
    if (cardBean.end_time == 0) {
      viewBinding.endTimeTv.setText("点击设置");
    } else {
      endCalendar.setTime(new Date(cardBean.end_time * 1000));
      viewBinding.endTimeTv.setText(FormatUtils.formatDate(cardBean.end_time));
    }
    // Picker months are zero-based like Calendar.MONTH, so the values pass straight through in
    // both directions.
    startDatePicker =
      new DatePickerDialog(context, this::onStartDateSet,
        startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
        startCalendar.get(Calendar.DAY_OF_MONTH));
    endDatePicker =
      new DatePickerDialog(context, this::onEndDateSet,
        endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
        endCalendar.get(Calendar.DAY_OF_MONTH));
    viewBinding.lengthTv.setText(cardBean.details.length() + "/500");
    // Color is applied only when non-empty, since parseColor needs a color string; the image is
    // then loaded into the same view over that background.
    if (!StringUtils.isEmpty(cardBean.color)) {
      viewBinding.colorImg.setBackgroundColor(Color.parseColor(cardBean.color));
    }
    ImageLoader.getInstance().loadImageWithWifiCheck(cardBean.image, viewBinding.colorImg, -1);
    // Any positive state shows the switch on; 0 or below shows it off.
    if (cardBean.state > 0) {
      viewBinding.statusImg.setImageResource(R.mipmap.switch_on);
    } else {
      viewBinding.statusImg.setImageResource(R.mipmap.switch_off);
    }
  }

  /**
   * Converts the picked day back to seconds by dividing milliseconds by 1000 and shows it with the
   * same formatter initView uses.
   */
  void onStartDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    startCalendar.set(Calendar.YEAR, year);
    startCalendar.set(Calendar.MONTH, month);
    startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    cardBean.begin_time = startCalendar.getTimeInMillis() / 1000;
    viewBinding.startTimeTv.setText(FormatUtils.formatDate(cardBean.begin_time));
  }

  void onEndDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    endCalendar.set(Calendar.YEAR, year);
    endCalendar.set(Calendar.MONTH, month);
    endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    cardBean.end_time = endCalendar.getTimeInMillis() / 1000;
    viewBinding.endTimeTv.setText(FormatUtils.formatDate(cardBean.end_time));
  }

  @Override protected void onResume() {
    super.onResume();
    if (!StringUtils.isEmpty(cardBean.color)) {
      viewBinding.colorImg.setBackgroundColor(Color.parseColor(cardBean.color));
    }
    ImageLoader.getInstance().loadImageWithWifiCheck(cardBean.image, viewBinding.colorImg, -1);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.submit_tv:
        submitCard();
        break;
      case R.id.color_view:
        ActivityNavigator.navigate(CardImgActivity.class, ExtraMap.getExtra("cardBean", cardBean));
        break;
      case R.id.status_view:
        // Toggles between 0 and 1; a stored value above 1 also counts as on and becomes 0.
        cardBean.state = cardBean.state > 0 ? 0 : 1;
        if (cardBean.state > 0) {
          viewBinding.statusImg.setImageResource(R.mipmap.switch_on);
        } else {
          viewBinding.statusImg.setImageResource(R.mipmap.switch_off);
        }
        break;
      case R.id.start_view:
        startDatePicker.show();
        break;
      case R.id.end_view:
        endDatePicker.show();
        break;
      case R.id.detail_view:
        // Opens the usage-text editor with detailBean; the edited text arrives later through
        // onEvent.
        ActivityNavigator.navigate(EditInfoActivity.class, ExtraMap.getExtra("editBean", detailBean));
        break;
    }
  }

  /**
   * Checks name, quantity, start time and color id in that order and toasts the first one missing;
   * end time and image are optional.
   */
  private void submitCard() {
    if (StringUtils.isEmpty(viewBinding.cardNameEt.getText().toString())) {
      ToastUtil.showToast("请输入会员卡名称");
    } else if (StringUtils.isEmpty(viewBinding.cardNumEt.getText().toString())) {
      ToastUtil.showToast("请输入发放数量");
    } else if (cardBean.begin_time == 0) {
      ToastUtil.showToast("请设置开始时间");
    } else if (StringUtils.isEmpty(cardBean.color_id)) {
      ToastUtil.showToast("请设置背景颜色");
    } else {
      progressDialog.show();
      Map<String, Object> params = new HashMap<>();
      // The id key is sent only when the card has one, so a card without an id goes up without it.
      if (!StringUtils.isEmpty(cardBean.id)) {
        params.put("id", cardBean.id);
      }
      params.put("name", viewBinding.cardNameEt.getText().toString());
      params.put("details", cardBean.details);
      params.put("color_id", cardBean.color_id);
      if (!StringUtils.isEmpty(cardBean.image)) {
        params.put("image", cardBean.image);
      }
      params.put("number", viewBinding.cardNumEt.getText().toString());
      params.put("status", cardBean.state);
      // Dates go up as the formatted label text, not as the seconds values, and end_time only once
      // it is above 0.
      params.put("begin_time", viewBinding.startTimeTv.getText().toString());
      if (cardBean.end_time > 0) {
        params.put("end_time", viewBinding.endTimeTv.getText().toString());
      }
      // On success the "cardList" and "cardDetail" tagged events carry 1 and the screen closes; on
      // error the dialog closes, the message is toasted and the form is left as it was.
      ApiRequests.enableCard(ApiClient.identity(params)).subscribe(new HttpResultSubscriber<Object>() {
        @Override public void onSuccess(Object data) {
          progressDialog.dismiss();
          EventBus.getDefault().post(1, "cardList");
          EventBus.getDefault().post(1, "cardDetail");
          finish();
        }

        @Override public void _onError(String msg) {
          progressDialog.dismiss();
          ToastUtil.showToast(msg);
        }
      });
    }
  }
}
