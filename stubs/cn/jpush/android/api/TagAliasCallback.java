// Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: a plain stand-in without network.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
