package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.MinorReleaseData;

import www.jinke.com.library.base.IBaseView;

public interface MinorReleaseView extends IBaseView {

    void setListData(MinorReleaseData body);

    void openSuccess(boolean result);
}
