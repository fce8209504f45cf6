package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.ToDoListBean;

public interface ToDoListView {
    void getToDoListonNext(ToDoListBean baseEntry);
    void getToDoListonError(String code, String message);
}
