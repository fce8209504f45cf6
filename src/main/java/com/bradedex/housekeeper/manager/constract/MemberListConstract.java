/*
 * Declares list and delete requests for a household's members and pets. Every Model call is keyed
 * by a single id string and uses an untyped callback, and each of the four outcomes has its own
 * Next and Error method on the View.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.PetBean;

import java.util.List;

public interface MemberListConstract {
    interface View extends BaseView{

        void getMemberListNext(List<MemberBean> data);

        void getMemberListError(String errorMsg);

        void getPetListNext(List<PetBean> data);

        void getPetListError(String errorMsg);

        /**
         * Carries no data, so showing the updated member list needs a new getMemberList request.
         */
        void deleteMemberNext();

        void deleteMemberError(String errorMsg);

        void deletePetNext();

        void deletePetError(String errorMsg);
    }

    interface Model{
        void getMemberList(String id, BaseModelCallBack mModelCallBack);

        void getPetList(String id, BaseModelCallBack mModelCallBack);

        void deleteMember(String id, BaseModelCallBack mModelCallBack);


        void deletePet(String id, BaseModelCallBack mModelCallBack);
    }

    interface Presenter{
        void getMemberList(String id);

        void getPetList(String id);

        void deleteMember(String id);

        void deletePet(String id);

    }
}
