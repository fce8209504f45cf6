/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.interfaces;

/** A choice reported by a dialog: which one (id or position) and the object chosen. */
public interface ICallBack {
    void callBack(int id, Object data);
}
