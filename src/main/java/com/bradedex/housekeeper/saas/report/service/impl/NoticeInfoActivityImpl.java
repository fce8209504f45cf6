/*
 * Implements NoticeInfoActivityBiz with a stored Context only; it defines no requests of its own.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.service.NoticeInfoActivityBiz;

public class NoticeInfoActivityImpl implements NoticeInfoActivityBiz {

    private Context context;

    public NoticeInfoActivityImpl(Context context){
        this.context = context;
    }

}
