/*
 * Shows one QR code full screen, taking its content from the "qr_url" extra and rendering it as a
 * square bitmap the width of the screen. Tapping the background or the code goes back. A long
 * press opens a one-item bottom dialog whose item saves the same bitmap to storage and reports the
 * result in a toast.
 */
package com.dallavex.chuanbei.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.annotation.apt.SceneTransition;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.QrSaveBinding;
import com.dallavex.chuanbei.ui.dialog.BottomListDialog;
import com.dallavex.chuanbei.util.CommonUtils;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.FileUtils;
import com.dallavex.chuanbei.util.QrCodeUtil;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Router
public class QRSaveActivity extends DataBindingActivity<QrSaveBinding> {
  @Extra("qr_url") public String qrUrl;
  @SceneTransition public ImageView qrImageView;

  private BottomListDialog saveDialog;

  @Override public int getLayoutId() {
    return R.layout.activity_qr_save;
  }

  @Override public void initView() {
    viewBinding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.color_3));
    viewBinding.qrCodeImage.getLayoutParams().height = DisplayUtils.getScreenWidth(context);
    int imageSize = DisplayUtils.getScreenWidth(context);
    // The save lambda captures this same bitmap, so the saved image is exactly the one on screen.
    final Bitmap bitmap = QrCodeUtil.createQrCode(qrUrl, imageSize, imageSize, null);
    viewBinding.qrCodeImage.setImageBitmap(bitmap);

    saveDialog = new BottomListDialog(context);
    List<String> data = new ArrayList<>();
    data.add("保存二维码");
    saveDialog.setItems(data, (dialog, position) -> saveQrImage(bitmap, dialog, position));

    viewBinding.getRoot().setOnClickListener(this::onCloseClick);
    viewBinding.qrCodeImage.setOnClickListener(this::onBackClick);
    viewBinding.qrCodeImage.setOnLongClickListener(this::onQrLongClick);
  }

  static void saveQrImage(final Bitmap bitmap, Dialog dialog, int position) {
    // The name uses whole seconds, so two saves within the same second produce the same file name.
    String filename = "qr_" + System.currentTimeMillis() / 1000 + ".png";
    boolean success = FileUtils.writeStreamToSD(filename, CommonUtils.bitmapToJpegStream(bitmap));
    // The outcome is reported only by a toast; nothing else depends on it.
    if (success) {
      ToastUtil.showToast("保存成功,位于meridian文件夹下");
    }
    else {
      ToastUtil.showToast("保存失败");
    }
  }

  final void onCloseClick(View v){
    onBackPressed();
  }

  final void onBackClick(View v) {
    onBackPressed();
  }

  final boolean onQrLongClick(View v) {
    saveDialog.show();
    // Returning true consumes the long press, so the click listener on the same view does not also
    // fire and close the screen.
    return true;
  }
}
