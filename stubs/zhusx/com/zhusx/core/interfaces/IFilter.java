/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.interfaces;

/** Says whether an item is kept (true) by _Lists.filter. */
public interface IFilter<T> {
    boolean isFilter(T item);
}
