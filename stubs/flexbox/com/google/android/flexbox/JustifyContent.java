/* Stand-in for flexbox-layout (com.google.android.flexbox), on the support RecyclerView: a small working replacement written from the project's calls. */
package com.google.android.flexbox;

/** Placement of the items along a line. */
public interface JustifyContent {
    int FLEX_START = 0;
}
