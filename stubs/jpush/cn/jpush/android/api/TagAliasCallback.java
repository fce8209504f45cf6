/* Stand-in for the JPush SDK (cn.jpush.android): the callback told the result of setting an alias or tags. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
