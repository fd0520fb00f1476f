/*
 * Shows the store's QR codes by type. initView fills the store header, makes the QR image a square
 * of screen width minus 80dp, maps type keys to icons, then loadQrTypes fetches the list, and
 * QrTypeSubscriber fills qrBeans and the tab row before calling showQrType. The load-status view's
 * retry goes through refresh back to loadQrTypes. Tapping the code opens QRSaveActivity with the
 * code text, passing the image view for a shared-element transition.
 */
package com.dallavex.chuanbei.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.bean.QrBean;
import com.dallavex.chuanbei.databinding.QrBinding;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.ImageLoader;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.QrCodeUtil;
import com.dallavex.chuanbei.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Router
public class QRActivity extends DataBindingActivity<QrBinding> {

  /**
   * Colors cycle through the three entries by index%3: index 4 gives 4%3=1, mblue.
   */
  private int[] tabColors = {R.color.colorPrimary, R.color.mblue, R.color.mine_color};
  List<QrBean> qrBeans = new ArrayList<>();
  List<TextView> tabViews = new ArrayList<>();
  /**
   * Keys match QrBean.type; QrTypeSubscriber falls back to the "other" entry for any type not
   * listed here.
   */
  Map<String, Integer> typeIconMap = new HashMap<>();
  private int imageSize;

  @Override public int getLayoutId() {
    return R.layout.activity_qr;
  }

  @Override public void initView() {
    ImageLoader.getInstance().loadImage(AppPreference.getStoreImg(), viewBinding.storeImage, R.mipmap.default_image);
    viewBinding.storeText.setText(AppPreference.getStoreName());
    viewBinding.addressText.setText(AppPreference.getStoreAddress());
    // For example, a 1080 px wide screen at density 3 gives 1080 − 240 = 840 px; the height is set
    // to the same value so the view is square.
    imageSize = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 80);
    viewBinding.qrImage.getLayoutParams().height = imageSize;

    typeIconMap.put("pay", R.mipmap.qr_money);
    typeIconMap.put("store", R.mipmap.qr_store);
    typeIconMap.put("member", R.mipmap.qr_card);
    typeIconMap.put("other", R.mipmap.qr_other);

    setLoadStatusView(this::refresh);

    loadQrTypes();
  }

  final void refresh() {
    loadQrTypes();
  }

  private void loadQrTypes() {
    // Shows the loading state before each request; the subscriber switches it to loaded or failed.
    loadStatusView.onLoading();
    Map<String, Object> param = new HashMap<>();
    ApiRequests.getQrCodes(ApiClient.identity(param)).subscribe(new QrTypeSubscriber(this));
  }

  /**
   * index must be within qrBeans, which QrTypeSubscriber fills, and the tab list is built in the
   * same order, so tab i matches entry i.
   */
  final void showQrType(int index) {
    QrBean qrBean = qrBeans.get(index);
    setTitle(qrBean.type_name);
    StatusBarUtil.setStatusBarColor(activity,tabColors[index%3]);
    toolbar.setBackgroundResource(tabColors[index%3]);
    viewBinding.getRoot().setBackgroundResource(tabColors[index%3]);
    viewBinding.hintText.setText(qrBean.info);
    viewBinding.qrImage.setImageBitmap(QrCodeUtil.createQrCode(qrBean.qrcode, imageSize, imageSize, null));
    viewBinding.qrImage.setOnClickListener(v -> onQrClick(qrBean, v));

    // The selected tab is fully opaque and the others are dimmed to 0.3.
    for (int i = 0; i < tabViews.size(); i++) {
      if (i == index) {
        tabViews.get(i).setAlpha(1.0f);
      }
      else {
        tabViews.get(i).setAlpha(0.3f);
      }
    }
  }

  final void onQrClick(QrBean qrBean, View v){
    Navigator.startActivityWithView(QRSaveActivity.class, ExtraMap.getExtra("qr_url", qrBean.qrcode),viewBinding.qrImage);
  }

}
