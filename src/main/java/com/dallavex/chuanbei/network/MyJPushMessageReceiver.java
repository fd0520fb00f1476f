package com.dallavex.chuanbei.network;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ad;
import com.dallavex.chuanbei.util.aj;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onTagOperatorResult(context, jPushMessage);
		LogUtils.logInfo(jPushMessage.getSequence() + "  " + jPushMessage.getTags().toString());
		// Reset on every tag result, so it stays true only while the latest result contains this
		// branch's tag.
		aj.a = false;

		// ad.j is read only after ad.d() returns true.
		if(jPushMessage.getTags().size()>0 && ad.d()) {
			String tagAlias = "branch_id_"+ad.j.id;
			if(jPushMessage.getTags().contains(tagAlias)){
				aj.a = true;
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
		// plus ad.i.id, e.g. "member_id_42".
		aj.b = false;
		if(ad.c()){
			String tagAlias = "member_id_"+ad.i.id;
			if(tagAlias.equals(jPushMessage.getAlias())){
				aj.b = true;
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
