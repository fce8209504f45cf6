/*
 * Implements GrabSingleActivityBiz with only a stored Context; it defines no requests of its own.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.service.GrabSingleActivityBiz;

public class GrabSingleActivityImpl implements GrabSingleActivityBiz {

    private Context context;

    public GrabSingleActivityImpl(Context context){
        this.context = context;
    }
}
