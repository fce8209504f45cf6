/*
 * Manages an owner's member list and each member's pets through MemberListModel. Two reads load
 * members by owner ID and pets by member ID. Two deletes remove a pet or a member by ID. Each call
 * hands its ID to the model with an anonymous callback that reports back to the view only while it
 * is attached. The presenter does not refresh any list after a delete, so reloading is left to the
 * view.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.PetBean;
import com.bradedex.housekeeper.manager.constract.MemberListConstract;
import com.bradedex.housekeeper.manager.model.MemberListModel;

import java.util.List;

public class MemberListPresenter extends BasePresenter<MemberListConstract.View> implements MemberListConstract.Presenter {

    /**
     * The single model instance, built from the Context in the constructor.
     */
    private MemberListModel model;

    public MemberListPresenter(Context context) {
        model = new MemberListModel(context);
    }

    @Override
    public void getMemberList(String ownerId) {
        // Members are requested by owner ID alone and returned as a MemberBean list.
        model.getMemberList(ownerId, new BaseModelCallBack<List<MemberBean>>() {
            @Override
            public void onSuccess(List<MemberBean> data) {
                // Skips the view when it has already detached, since the reply may arrive late.
                if (mView != null) {
                    mView.getMemberListNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getMemberListError(msg);
                }
            }

            // Empty here and in the other callbacks; no cleanup step follows either outcome.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPetList(String memberId) {
        // Pets belong to one member, so this takes a member ID rather than the owner ID.
        model.getPetList(memberId, new BaseModelCallBack<List<PetBean>>() {
            @Override
            public void onSuccess(List<PetBean> data) {
                if (mView != null) {
                    mView.getPetListNext(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getPetListError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void deletePet(String petId) {
        // The reply payload is typed Object and ignored; deletePetNext takes no data, so the view
        // learns only that the delete succeeded.
        model.deletePet(petId, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.deletePetNext();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.deletePetError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void deleteMember(String memberId) {
        // Same pattern as deletePet; the view is told of success or given the error message.
        model.deleteMember(memberId, new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.deleteMemberNext();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.deleteMemberError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
