// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), not served by any registry: a plain stand-in without network.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
