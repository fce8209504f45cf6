/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a small working replacement written from the project's calls. */
package com.chad.library.adapter.base.entity;

/** A list item that tells a multi-type adapter which row type it is. */
public interface MultiItemEntity {
    int getItemType();
}
