/*
 * Turns an incoming Uri into an in-app action. handleUri dispatches by scheme to a chat intent,
 * the dialer, an activity chosen by a saveshell path, or an in-app web view. handlePrintUri reacts
 * only to saveshell order links, by posting an event and optionally printing. Both methods take
 * the path key after its leading slash, and act on it only when UserSession reports a logged-in
 * user.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.ui.activity.WebViewActivity;
import com.dallavex.chuanbei.ui.activity.card.CardDetailActivity;
import com.dallavex.chuanbei.ui.activity.card.CardListActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderDetailActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderListActivity;
import com.dallavex.chuanbei.ui.activity.sms.SmsBuyActivity;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class UriRouter {
    /**
     * A null uri is only logged. The tencent and tel schemes and the web view use the passed
     * context, while saveshell targets are started through Navigator, which is not given the
     * context.
     */
    public static void handleUri(Context context, Uri uri){
        if (uri==null){
            LogUtils.logInfo("uri null");
        } else{
            LogUtils.logInfo(uri.toString());
            String scheme = uri.getScheme();
            LogUtils.logInfo(scheme+","+uri.getAuthority());
            if (scheme.equals("tencent")){
                // Only the uin query value is carried into the fixed chat URI; any other query
                // values are dropped.
                String qqNum = uri.getQueryParameter("uin");
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum)));
            } else if (scheme.equals("tel")){
                // ACTION_DIAL opens the dialer with the tel number filled in, without placing the
                // call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
            } else if (scheme.equals("saveshell")){//自定义scheme
                String path = uri.getPath();
                LogUtils.logInfo(path);
                // When the user is logged out or the path is empty, the link is ignored without
                // any feedback.
                if (UserSession.isLoggedIn() && !org.apache.commons.lang3.StringUtils.isEmpty(path)){
                    String key = path.substring(1);
                    if (key.equals("cardinfo")){
                        Navigator.startActivityWithExtras(CardDetailActivity.class, ExtraMap.getExtra("id", uri.getQueryParameter("id")));
                    } else if (key.equals("cardlist")){
                        Navigator.startActivity(CardListActivity.class);
                    } else if (key.equals("orderlist")){
                        String mStartTime = uri.getQueryParameter("start_time");
                        String mEndTime = uri.getQueryParameter("end_time");
                        HashMap<String, Object> extra = new HashMap<>();
                        // Both times default to 0, so the list activity always receives the two
                        // extras, even when a parameter is absent or fails to parse.
                        extra.put("beginTime", 0L);
                        extra.put("endTime", 0L);
                        try {
                            if (!org.apache.commons.lang3.StringUtils.isEmpty(mStartTime)){
                                // The time is parsed with FormatUtils.timeOnlyFormat into epoch
                                // milliseconds and stored as a Long in seconds, so a parse giving
                                // 90000 ms puts 90 under beginTime.
                                long beginTime_L = FormatUtils.timeOnlyFormat.parse(mStartTime).getTime();
                                extra.put("beginTime", beginTime_L / 1000);
                            }

                            if (!org.apache.commons.lang3.StringUtils.isEmpty(mEndTime)){
                                long endTime_L = FormatUtils.timeOnlyFormat.parse(mEndTime).getTime();
                                extra.put("endTime", endTime_L / 1000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Navigator.startActivityWithExtras(OrderListActivity.class, extra);
                    } else if (key.equals("orderinfo")){
                        Navigator.startActivityWithExtras(OrderDetailActivity.class, ExtraMap.getExtra("id", uri.getQueryParameter("id")));
                    } else if (key.equals("loginlists")){
                        Navigator.startActivity(BranchesActivity.class);
                    } else if (key.equals("smsbuy")){
                        Navigator.startActivity(SmsBuyActivity.class);
                    }
                }
            } else {
                // Every other scheme, such as http, is opened in WebViewActivity with the full uri
                // string.
                WebViewActivity.start(context, uri.toString(), false);
            }
        }
    }


    /**
     * Only the saveshell orderinfo key has an effect here; articleinfo is matched with an empty
     * body, and any other key is ignored.
     */
    public static void handlePrintUri(Context context, Uri uri){
        String scheme = uri.getScheme();
        LogUtils.logInfo(scheme+","+uri.getAuthority());
        if (scheme.equals("saveshell")){//自定义scheme
            String path = uri.getPath();
            LogUtils.logInfo(path);
            if (UserSession.isLoggedIn() && !org.apache.commons.lang3.StringUtils.isEmpty(path)) {
                String key = path.substring(1);
                if (key.equals("orderinfo")){
                    // The event carrying 4 is posted before the print check, so it goes out
                    // whether or not auto-print is on.
                    EventBus.getDefault().post(Integer.valueOf(4));
                    // The order named by the id query parameter is printed only when getPrintAuto
                    // returns exactly 1.
                    if (AppPreference.getPrintAuto()==1) {
                        BluetoothPrinter.fetchAndPrintOrder(context, uri.getQueryParameter("id"), true);
                    }
                } else if (key.equals("articleinfo")){

                }
            }
        }
    }
}
