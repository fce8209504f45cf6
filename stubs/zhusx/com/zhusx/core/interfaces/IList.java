/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.interfaces;

import java.util.List;

/** Data that holds a list of rows. */
public interface IList<T> {
    List<T> getListData();
}
