package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.ToDoListener;

import java.util.SortedMap;

public interface ToDoActivityBiz {

    void getToDoList(SortedMap<String, String> queryParams, ToDoListener todoListener);
}
