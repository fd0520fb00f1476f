/*
 * Registers the signed-in user with two push services and removes that registration again.
 * bindAlias builds an alias from the user id and tags from the branch and store ids. It binds the
 * account and adds branch and store aliases on CloudPushService, then emits one value on a new
 * thread, where BindAliasAction calls applyAliasAndTags to send the same alias and tags to JPush.
 * unbindAlias mirrors this through UnbindAliasAction and clearAliasAndTags. CloudPushService
 * results are only logged by aliasCallback, and JPush results reach onTagAliasResult through
 * PushAliasCallback.
 */
package com.dallavex.chuanbei.util;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.data.AppPreference;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscription;

public class PushAliasManager {
    private static String TAG = "setAlias";
    private static PushAliasManager instance;
    /**
     * These fields are filled by bindAlias and read by applyAliasAndTags on a worker thread after
     * the emission.
     */
    private Set<String> tags = new HashSet<>();
    private String memberAlias;
    private final CommonCallback aliasCallback = new CommonCallback() {
        @Override
        public void onSuccess(String s) {
            Log.d(TAG, "onSuccess " + s);
        }

        @Override
        public void onFailed(String s, String s1) {
            Log.d(TAG, "onFailed  " + s + "\n" + s1);
        }
    };
    private final TagAliasCallback tagAliasCallback = PushAliasCallback.getInstance();
    private Subscription subscription;

    /**
     * Creates the shared instance lazily, re-checking inside the class lock.
     */
    public static PushAliasManager getInstance() {
        if (instance == null) {
            Log.d(TAG, "null");
            synchronized (PushAliasManager.class) {
                if (instance == null) {
                    instance = new PushAliasManager();
                }
            }
        }
        return instance;
    }

    public void cancelSubscription() {
        if (subscription != null) {
            Log.d(TAG, "unsubscribe");
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void bindAlias() {
        memberAlias = "member_id_" + AppPreference.getUserId();
        // Clearing first makes each bind replace the previous tags rather than add to them. For
        // example, branch 3 and store 7 give the tags branch_id_3 and store_id_7.
        tags.clear();
        tags.add("branch_id_" + AppPreference.getBranchId());
        tags.add("store_id_" + AppPreference.getStoreId());
        if (null != subscription) {
            subscription.unsubscribe();
        }
        Log.d(TAG, "Set alias in handler.");
        Log.d(TAG, memberAlias + " " + tags.toString());

        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.bindAccount(memberAlias, aliasCallback);
        cloudPushService.addAlias("branch_id_" + AppPreference.getBranchId(), aliasCallback);
        cloudPushService.addAlias("store_id_" + AppPreference.getStoreId(), aliasCallback);

        // The fields are set before this emission, so the worker thread reads the new alias and
        // tags. The emitted 1 only triggers the call.
        Observable
                .just(Integer.valueOf(1))
                .observeOn(rx.schedulers.Schedulers.newThread()).subscribe(BindAliasAction.create(this));
    }

    final void applyAliasAndTags(Integer sequence) {
        JPushInterface.setAliasAndTags(YCApplication.getInstance(), memberAlias, tags, tagAliasCallback);
    }

    public void unbindAlias() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        Log.d(TAG, "Clear alias in handler.");
        Log.d(TAG, "branch_id_" + AppPreference.getBranchId() + "\n" + "store_id_" + AppPreference.getStoreId());

        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.unbindAccount(aliasCallback);
        cloudPushService.removeAlias("branch_id_" + AppPreference.getBranchId(), aliasCallback);
        cloudPushService.removeAlias("store_id_" + AppPreference.getStoreId(), aliasCallback);

        Observable
                .just(Integer.valueOf(1))
                .observeOn(rx.schedulers.Schedulers.newThread()).subscribe(UnbindAliasAction.create(this));
    }

    final void clearAliasAndTags(Integer sequence) {
        // An empty alias and an empty tag set are sent together in one call, in place of the
        // member alias and tags.
        JPushInterface.setAliasAndTags(YCApplication.getInstance(), "", new HashSet<>(), tagAliasCallback);
    }

    /**
     * Code 0 is logged as success. Any other code is logged as an error that includes the code,
     * with no retry.
     */
    static void onTagAliasResult(int responseCode, String alias, Set tags) {
        String errorMessage = "Failed with errorCode = " + responseCode;
        switch (responseCode) {
            case 0:
                errorMessage = "Set tag and alias success";
                Log.i(TAG, errorMessage);
                break;
            default:
                Log.e(TAG, errorMessage);
        }
    }
}
