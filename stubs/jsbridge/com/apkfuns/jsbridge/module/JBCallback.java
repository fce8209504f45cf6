/* Stand-in for JsBridge (com.apkfuns.jsbridge): a small working replacement written from the project's calls. */
package com.apkfuns.jsbridge.module;

/** Calls back the script function that was passed with a bridge call. */
public interface JBCallback {
    void apply(Object... args);
}
