/*
 * Handles the QR type list response for QRActivity. On success it stores the list on the activity,
 * rebuilds the tab row with one equal-width TextView per entry showing a type icon above its name,
 * and shows the first type. On error it marks the load as failed and shows the message. It writes
 * straight into the activity's fields, so it depends on initView having filled typeIconMap and the
 * binding first.
 */
package com.dallavex.chuanbei.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.QrBean;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.List;

class QrTypeSubscriber extends HttpResultSubscriber {

  final QRActivity activity;

  QrTypeSubscriber(QRActivity qrActivity) {
    super();
    this.activity = qrActivity;
  }

  @Override public void onSuccess(Object o) {
    List<QrBean> qrBeans = (List<QrBean>) o;
    renderQrTypes(qrBeans);
  }

  public void renderQrTypes(List<QrBean> qrBeans) {
    activity.loadStatusView.onLoaded();
    // Clearing the tabs and the container first means a retry rebuilds the row instead of adding
    // duplicate tabs.
    activity.tabViews.clear();
    activity.viewBinding.buttonContainer.removeAllViews();
    activity.qrBeans = qrBeans;

    for (int i = 0; i < qrBeans.size(); i++) {
      final QrBean qrBean = qrBeans.get(i);
      // The final copy of i lets each tab's click listener keep its own position.
      final int index = i;
      TextView tab = new TextView(activity.context);
      Drawable top;
      // An unmapped or null type gets the "other" icon.
      if (activity.typeIconMap.get(qrBean.type) != null) {
        top = activity.getResources().getDrawable(activity.typeIconMap.get(qrBean.type));
      }
      else {
        top = activity.getResources().getDrawable(activity.typeIconMap.get("other"));
      }
      // setCompoundDrawables draws using the drawable's bounds, so they are set to its natural
      // size here.
      top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
      tab.setCompoundDrawables(null, top, null, null);
      tab.setCompoundDrawablePadding(DisplayUtils.dpToPx(activity.context, 5));
      tab.setTextColor(Color.WHITE);
      tab.setGravity(Gravity.CENTER);
      tab.setTextSize(11);
      tab.setText(qrBean.type_name);
      tab.setOnClickListener(v -> onTypeClick(index, v));
      // Zero width with weight 1 gives each tab an equal share: three types each take a third of
      // the row.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.weight = 1;
      lp.setMargins(0,DisplayUtils.dpToPx(activity.context, 20),0,DisplayUtils.dpToPx(activity.context, 20));

      activity.viewBinding.buttonContainer.addView(tab, lp);
      activity.tabViews.add(tab);
    }

    // Shows the first type when the list has at least one entry.
    if (!qrBeans.isEmpty()) {
      activity.showQrType(0);
    }
  }

  final void onTypeClick(int index, View v){
    activity.showQrType(index);
  }

  @Override public void _onError(String errorMsg) {
    // A failed load switches the status view to its failed state, whose retry calls
    // QRActivity.refresh.
    activity.loadStatusView.onLoadFailed();
    ToastUtil.showToast(errorMsg);
  }

}
