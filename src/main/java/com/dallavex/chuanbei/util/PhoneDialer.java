/*
 * Hands a phone number to the system dialer or messaging app through implicit intents; nothing is
 * sent or dialled without the user acting there.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer or the SMS app; the user still confirms there.
 */
public class PhoneDialer {

    public static void call(Context context, String number) {
        // ACTION_DIAL only fills in the number, so no call permission is needed; the number is
        // appended to the tel: scheme unchanged.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void sendSms(Context context, String mobile, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        // The sms_body extra pre-fills the message text in the messaging app.
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }
}
