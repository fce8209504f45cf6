/* Stand-in for JsBridge (com.apkfuns.jsbridge): a small working replacement written from the project's calls. */
package com.apkfuns.jsbridge.module;

/**
 * A group of native methods that a page's script reaches as window.&lt;moduleName&gt;.&lt;method&gt;.
 * Its public methods marked {@link JSBridgeMethod} are the callable ones; each takes the script's
 * argument string and a {@link JBCallback}, and what it returns answers the script's call.
 */
public abstract class JsModule {
    public abstract String getModuleName();
}
