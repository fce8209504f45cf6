/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a small working replacement written from the project's calls. */
package com.chad.library.adapter.base.entity;

/** One row of a sectioned list: either a header with its label, or a body row holding t. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
