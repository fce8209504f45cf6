package hik.business.bbg.pephone.videotask.play;

import hik.business.bbg.pephone.bean.Req.ReqVideoTaskItem;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskScene;

import hik.business.bbg.pephone.mvp.BasePresenter;
import hik.business.bbg.pephone.mvp.BaseView;

import java.util.List;

public interface VideoTaskSaveContract {

    interface View extends BaseView {

        void onGetItemList(List<VideoTaskPatrolGroup> list);

        void onGetItemListFail(String msg);

        void onGetSceneList(List<VideoTaskScene> list);

        void onGetSceneListFail(String msg);

        void onUploadImage(int position, String url, int nextIndex);

        void onUploadImageFail(String msg);

        void onSave(int nextIndex);

        void onSaveFail(String msg);

        void onSubmit();

        void onSubmitFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getSceneList(String subTaskUuid);

        void getItemList(String subTaskUuid);

        void uploadImage(int index, String path, int id);

        void save(ReqVideoTaskItem data, int id);

        void submit(String subTaskUuid);
    }
}
