/*
 * Implements HasRectifiedFragmentBiz by storing a Context only; no requests are defined here.
 */
package com.bradedex.housekeeper.saas.report.service.impl;

import android.content.Context;

import com.bradedex.housekeeper.saas.report.service.HasRectifiedFragmentBiz;

public class HasRectifiedFragmentImpl implements HasRectifiedFragmentBiz {

    private Context context;

    public HasRectifiedFragmentImpl(Context context) {
        this.context = context;
    }
}
