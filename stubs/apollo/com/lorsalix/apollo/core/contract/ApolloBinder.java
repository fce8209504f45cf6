/* Stand-in for the Apollo event bus (com.lorsalix.apollo): a small working replacement written from the project's calls. */
package com.lorsalix.apollo.core.contract;

/** The subscriptions made for one bound object; unbind() ends them all. */
public interface ApolloBinder {
    void unbind();
}
