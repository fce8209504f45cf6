/* Stand-in for flexbox-layout (com.google.android.flexbox), on the support RecyclerView: a small working replacement written from the project's calls. */
package com.google.android.flexbox;

/** Main axis of the items. */
public interface FlexDirection {
    int ROW = 0;
}
