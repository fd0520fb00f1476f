/*
 * Routes the app between screens. The public Class fields name the default screen for each
 * feature. The start methods pass a target, an optional extras map and an optional shared view to
 * com.api.ActivityNavigator. The open methods choose a target from a bean's fields. The photo
 * picker and the scanner first go through PermissionHelper, so their work runs only from its
 * onGranted callback, and a denial shows its settings dialog. The web view, the scanner and their
 * permission prompts act on whatever activity YCApplication reports as current at that moment.
 */
package com.dallavex.chuanbei.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.yalantis.ucrop.UCrop;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.CaptureActivity;
import com.dallavex.chuanbei.ui.activity.QRActivity;
import com.dallavex.chuanbei.ui.activity.WebViewActivity;
import com.dallavex.chuanbei.ui.activity.article.ArticleDetailActivity;
import com.dallavex.chuanbei.ui.activity.card.CardDetailActivity;
import com.dallavex.chuanbei.ui.activity.card.CardListActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillDetailActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillListActivity;
import com.dallavex.chuanbei.ui.activity.finance.BillOrderActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberActivity;
import com.dallavex.chuanbei.ui.activity.member.MemberDetailActivity;
import com.dallavex.chuanbei.ui.activity.micropay.MicropayActivity;
import com.dallavex.chuanbei.ui.activity.order.CustomDetailActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderDetailActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderListActivity;
import com.dallavex.chuanbei.ui.activity.order.YHsActivity;
import com.dallavex.chuanbei.ui.activity.sms.BuyDetailActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsHistoryActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsListActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagInfoActivity;
import com.dallavex.chuanbei.ui.activity.tag.TagListActivity;

import java.util.HashMap;

public class Navigator {
    /**
     * These fields are public, static and not final, so any code can point a feature at a
     * different activity class.
     */
    public static Class memberClass = MemberActivity.class;
    public static Class memberDetailClass = MemberDetailActivity.class;

    public static Class cardListClass = CardListActivity.class;
    public static Class cardDetailClass = CardDetailActivity.class;

    public static Class tagListClass = TagListActivity.class;
    public static Class tagInfoClass = TagInfoActivity.class;

    public static Class orderListClass = OrderListActivity.class;
    public static Class orderDetailClass = OrderDetailActivity.class;
    public static Class yhsClass = YHsActivity.class;

    public static Class smsListClass = SmsListActivity.class;
    public static Class smsHistoryClass = SmsHistoryActivity.class;

    public static Class billListClass = BillListActivity.class;
    public static Class billDetailClass = BillDetailActivity.class;
    public static Class billOrderClass = BillOrderActivity.class;

    public static Class buyDetailClass = BuyDetailActivity.class;

    public static Class qrClass = QRActivity.class;

    public static Class micropayClass = MicropayActivity.class;

    public static Class articleDetailClass = ArticleDetailActivity.class;

    public static void openWebView(String url, boolean isSsl) {
        WebViewActivity.start(YCApplication.getInstance().getCurrentActivity(), url, isSsl);
    }

    /**
     * The two methods below make this same call, passing null for the shared view, and also for
     * the extras in the last one.
     */
    public static void startActivityWithView(Class targetClass, HashMap extras, View sharedView) {
        com.api.ActivityNavigator.navigate(targetClass, extras, sharedView);
    }

    public static void startActivityWithExtras(Class targetClass, HashMap extras) {
        com.api.ActivityNavigator.navigate(targetClass, extras, null);
    }

    public static void startActivity(Class targetClass) {
        com.api.ActivityNavigator.navigate(targetClass, null, null);
    }

    /**
     * The context must be an Activity because it is cast for both the permission request and the
     * picker builder. Request code 1 is shared with openCapture, and PermissionHelper tracks only
     * its latest request.
     */
    public static void openPhotoPicker(Context context, final boolean single, final boolean allowCrop) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionHelper.requestActivityPermissions((Activity) context, 1, permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // When single is true the picker runs in single-pick mode capped at one image.
                // Otherwise it runs in multi-pick mode with up to nine.
                int mode;
                int maxNum;
                if (single) {
                    mode  = com.wq.photo.widget.PickConfig.MODE_SINGLE_PICK;
                    maxNum = 1;
                } else {
                    mode  = com.wq.photo.widget.PickConfig.MODE_MULTIP_PICK;
                    maxNum = 9;
                }
                // Crop output is compressed as JPEG. Cropping is offered only when allowCrop is
                // true, and the crop is always square.
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                new com.wq.photo.widget.PickConfig.Builder((Activity) context).maxPickSize(maxNum)
                        .isneedcamera(true)
                        .spanCount(3)
                        .isneedcrop(allowCrop)
                        .setUropOptions(options)
                        .isSqureCrop(true)
                        .pickMode(mode)
                        .build();
            }

            @Override
            public void onDenied() {
                PermissionHelper.showPermissionDialog(context);
            }
        });
    }

    /**
     * Only the camera permission is needed. Each callback looks up the current activity again, so
     * the scanner opens on whichever activity is current when the result arrives.
     */
    public static void openCapture() {
        String[] permissions = {android.Manifest.permission.CAMERA};
        PermissionHelper.requestActivityPermissions(YCApplication.getInstance().getCurrentActivity(), 1, permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                CaptureActivity.startCapture(YCApplication.getInstance().getCurrentActivity());
            }

            @Override
            public void onDenied() {
                PermissionHelper.showPermissionDialog(YCApplication.getInstance().getCurrentActivity());
            }
        });
    }

    /**
     * Only the exact, case-sensitive modal "custom" opens the custom detail screen, and every
     * other value opens the standard order detail. Both screens receive just the bean's id under
     * the key "id". A null modal throws NullPointerException.
     */
    public static void openOrderDetail(OrderBean bean) {
        if (bean.modal.equals("custom")) {
            com.api.ActivityNavigator.navigate(CustomDetailActivity.class, ExtraMap.getExtra("id", bean.id));
        } else {
            com.api.ActivityNavigator.navigate(OrderDetailActivity.class, ExtraMap.getExtra("id", bean.id));
        }
    }

    /**
     * The screen is chosen by the length of the date string. A 7-character value opens the bill
     * detail screen and a 10-character value opens the bill order screen. Both receive the whole
     * bean under "billBean".
     */
    public static void openBillDetail(BillBean bean) {
        if (bean.date.length() <= 7) {
            startActivityWithExtras(billDetailClass, ExtraMap.getExtra("billBean", bean));
        } else {
            startActivityWithExtras(billOrderClass, ExtraMap.getExtra("billBean", bean));
        }
    }
}
