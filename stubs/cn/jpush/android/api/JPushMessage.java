// Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: a plain stand-in without network.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of a tag or alias operation, handed to JPushMessageReceiver.
 */
public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final Set<String> tags;

    public JPushMessage(int sequence, String alias, Set<String> tags) {
        this.sequence = sequence;
        this.alias = alias;
        this.tags = tags;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }
}
