/*
 * Presenter for a ChooseRoomView that only holds the Context it was built with and starts no
 * requests of its own.
 */
package com.bradedex.housekeeper.housemanger.present;

import android.content.Context;

import com.bradedex.housekeeper.housemanger.view.ChooseRoomView;

import www.jinke.com.library.base.BasePresenter;

public class ChooseRoomPresenter extends BasePresenter<ChooseRoomView> {
    private Context context;

    public ChooseRoomPresenter(Context context){
        this.context = context;
    }
}
