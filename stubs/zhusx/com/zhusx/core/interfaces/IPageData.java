/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.interfaces;

/** One page of rows, which knows whether a page follows the given one. */
public interface IPageData<T> extends IList<T> {
    boolean hasNextPage(int currentPage);
}
