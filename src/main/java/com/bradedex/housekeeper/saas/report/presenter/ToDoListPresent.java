package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.ToDoListBean;
import com.bradedex.housekeeper.saas.report.service.ToDoActivityBiz;
import com.bradedex.housekeeper.saas.report.service.ToDoActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.ToDoListener;
import com.bradedex.housekeeper.saas.report.view.ToDoListView;

import java.util.SortedMap;

public class ToDoListPresent extends BasePresenter<ToDoListView> implements ToDoListener {
    private Context context;
    ToDoActivityBiz biz;

    public ToDoListPresent(Context context){
        this.context=context;
        this.biz=new ToDoActivityImpl(context);
    }

    public void getToDoList(SortedMap<String,String> map){
        // No request is sent unless a view is attached.
        if(mView!=null){
            biz.getToDoList(map,this);

        }

    }
    @Override
    public void getNoticeListonNext(ToDoListBean toDoListBean) {
        // Checked again because the view may be gone by the time the response arrives.
        if(mView!=null){
            mView.getToDoListonNext(toDoListBean);
        }

    }

    @Override
    public void getNoticeListonError(String code, String msg) {
        if(mView!=null){
            mView.getToDoListonError(code,msg);
        }
    }
}
