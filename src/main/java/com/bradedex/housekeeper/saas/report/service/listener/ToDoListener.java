package com.bradedex.housekeeper.saas.report.service.listener;

import com.bradedex.housekeeper.saas.report.bean.ToDoListBean;

public interface ToDoListener {

    public void getNoticeListonNext(ToDoListBean todobean);
    public void getNoticeListonError(String code, String message);

}
