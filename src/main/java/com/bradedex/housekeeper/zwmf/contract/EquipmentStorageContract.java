/*
 * Declares the equipment storage callbacks: submitSuccess receives the add result and upImgNext an
 * uploaded image path. Failures from both steps go to the single onError with a code and message.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.zwmf.req.AddEquipmentReq;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.List;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.AddBean;

public class EquipmentStorageContract {

    public interface DataView extends BaseView {
        void submitSuccess(AddBean data);

        void upImgNext(String imgPath);

        void onError(String code, String msg);
    }

    public interface Persenter {

        void upImage(List<LocalMedia> medias);
        void submit(AddEquipmentReq addEquipmentReq);
    }

    public interface Model {
    }
}
