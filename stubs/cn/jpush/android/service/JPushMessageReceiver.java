// Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: a plain stand-in without network.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Receives the results of tag and alias operations: a broadcast with EXTRA_TAGS goes to
 * onTagOperatorResult, one with EXTRA_ALIAS to onAliasOperatorResult.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    /** A String array. */
    public static final String EXTRA_TAGS = "tags";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dispatch here reads only the extras, never the action, and never reaches
        // onCheckTagOperatorResult or onMobileNumberOperatorResult, which the JPush SDK calls for
        // tag checks and mobile numbers.
        int sequence = intent.getIntExtra(EXTRA_SEQUENCE, 0);
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        if (tags != null) {
            onTagOperatorResult(context, new JPushMessage(sequence, null, new HashSet<>(Arrays.asList(tags))));
        } else if (intent.hasExtra(EXTRA_ALIAS)) {
            onAliasOperatorResult(context, new JPushMessage(sequence, intent.getStringExtra(EXTRA_ALIAS), null));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
