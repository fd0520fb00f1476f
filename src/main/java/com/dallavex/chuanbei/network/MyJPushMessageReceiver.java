/*
 * Receives the push service's results for tag, alias and mobile-number operations and logs each
 * one. Tag and alias results also update two static flags. One flag records whether the reported
 * tags include the current branch's tag. The other records whether the reported alias matches the
 * current member's id. Each such result resets its flag first, so a flag reflects only the latest
 * callback of its kind.
 */
package com.dallavex.chuanbei.network;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.util.UserSession;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
	/**
	 * Static, so other code can read it without a receiver instance; it stays false until a
	 * matching tag result arrives.
	 */
	public static boolean tagStatus;
	public static boolean aliasStatus;

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onTagOperatorResult(context, jPushMessage);
		LogUtils.logInfo(jPushMessage.getSequence() + "  " + jPushMessage.getTags().toString());
		tagStatus = false;

		// The flag is set only when the tags are non-empty, a branch exists, and the tags contain
		// "branch_id_" plus the branch id, e.g. "branch_id_7".
		if(jPushMessage.getTags().size()>0 && UserSession.hasBranch()) {
			String tagAlias = "branch_id_"+AppPreference.getBranchId();
			if(jPushMessage.getTags().contains(tagAlias)){
				tagStatus = true;
				LogUtils.logInfo("tagStatus");
			}
		}
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onCheckTagOperatorResult(context, jPushMessage);
		LogUtils.logInfo(jPushMessage.getSequence() + "  " + jPushMessage.getAlias());
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onAliasOperatorResult(context, jPushMessage);
		LogUtils.logInfo(jPushMessage.getSequence() + "  " + jPushMessage.getAlias());
		// Same rule for the alias: cleared first, then set only when the alias equals "member_id_"
		// plus the user id, e.g. "member_id_42".
		aliasStatus = false;
		if(UserSession.isLoggedIn()){
			String tagAlias = "member_id_"+AppPreference.getUserId();
			if(tagAlias.equals(jPushMessage.getAlias())){
				aliasStatus = true;
                LogUtils.logInfo("aliasStatus");
			}
		}

	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onMobileNumberOperatorResult(context, jPushMessage);
		LogUtils.logInfo(jPushMessage.getSequence() + "  " + jPushMessage.getAlias());

	}
}
