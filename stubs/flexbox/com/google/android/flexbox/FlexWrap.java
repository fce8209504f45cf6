/* Stand-in for flexbox-layout (com.google.android.flexbox), on the support RecyclerView: a small working replacement written from the project's calls. */
package com.google.android.flexbox;

/** Whether items start a new line when the current one is full. */
public interface FlexWrap {
    int WRAP = 1;
}
