/*
 * Fetches name types through NameBiz using a sorted parameter map and forwards them to NameView. A
 * null result is not passed on, while errors always reach an attached view.
 */
package com.bradedex.housekeeper.manoeuvre.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.bean.HttpNameBean;
import com.bradedex.housekeeper.manoeuvre.service.NameBiz;
import com.bradedex.housekeeper.manoeuvre.service.impl.Nameimpl;
import com.bradedex.housekeeper.manoeuvre.service.listener.NameListener;
import com.bradedex.housekeeper.manoeuvre.view.NameView;

import java.util.SortedMap;

/**
 * Describe:     查询到的名称类型
 */
public class NamePresenter extends BasePresenter<NameView> implements NameListener {
    private Context context;
    private NameBiz biz;

    public NamePresenter(Context context) {
        this.context = context;
        biz = new Nameimpl(context);
    }

    /**
     * The SortedMap is handed over as given; the presenter adds no parameters of its own.
     */
    public void getData(SortedMap<String,String> param) {
        biz.getNameList(param,this);
    }

    @Override
    public void getNameList(HttpNameBean items) {
        // Both checks must pass: with a null items object or no attached view, the view hears
        // nothing at all for this request.
        if (items != null) {
            if (mView != null)
                mView.getNameDataonNext(items);
        }
    }

    @Override
    public void getNameListError(String message, String errorcode) {
        if (mView != null) {
            mView.getNameDataOnError(errorcode,message);
        }
    }

}
