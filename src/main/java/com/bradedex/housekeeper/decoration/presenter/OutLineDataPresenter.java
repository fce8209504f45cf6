/*
 * Presenter for the list of offline inspection records waiting to be uploaded. upAllData takes the
 * rows the user selected, rejects the batch if any row has a broken image, and starts one upload
 * per row. It counts the completions in shared fields until all rows have answered, then reloads
 * the list and reports the result. Each row that uploads successfully, like each row the user
 * deletes, has its database record and its photo files removed through delLocalData.
 */
package com.bradedex.housekeeper.decoration.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.decoration.bean.AddRegulationHouseBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.UpDataBean;
import com.bradedex.housekeeper.decoration.contract.OutLineDataContract;
import com.bradedex.housekeeper.decoration.db.DecorationDBDao;
import com.bradedex.housekeeper.decoration.model.OutLineDataImpl;
import com.bradedex.housekeeper.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class OutLineDataPresenter extends BasePresenter<OutLineDataContract.DataView> implements OutLineDataContract.Presenter {
    private OutLineDataContract.Model model;
    private UserInfo userInfo;
    /**
     * Upper limit on how many rows one batch may upload.
     */
    private static final int maxSelect = 8;
    /**
     * Number of upload callbacks received so far. It is reset before each batch and compared
     * against the number of selected rows.
     */
    private int upTag;
    private boolean upSuccess;
    private String errorMsg;

    public OutLineDataPresenter() {
        model = new OutLineDataImpl();
        userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
    }

    @Override
    public void upAllData(List<UpDataBean> upDataBeans) {
        if (upDataBeans == null || upDataBeans.size() == 0) {
            return;
        }
        List<UpDataBean> chooseDatas = new ArrayList<>();
        for (UpDataBean bean : upDataBeans
        ) {
            if (bean.getChooseTag() == 1) {
                //选中的数据集合
                chooseDatas.add(bean);
            }
        }
        if (chooseDatas.size() == 0) {
            getView().onShowToast(R.string.please_choose_up_file);
            return;
        }
        if (chooseDatas.size() > maxSelect) {
            getView().onShowToast("最多可同时上传" + maxSelect + "个任务");
            return;
        }
        for (UpDataBean bean : chooseDatas
        ) {
            if (bean.getImgWrongTag() == 1) {
                //图片错误存在
                getView().onShowToast("请删除异常任务后重新上传");
                return;
            }
        }
        upTag = 0;
        errorMsg = "";
        getView().showLoading();
        // The loading state and these shared counters are set before any request starts. Each
        // request must end in exactly one of onSuccess or onFailure, or the total is never reached
        // and loading is never hidden.
        upSuccess = true;
        for (UpDataBean data : chooseDatas
        ) {
            model.upDataFirstStep(data, new BaseModelCallBack() {
                @Override
                public void onSuccess(Object object) {
                    // A successful row is deleted locally right away, even if other rows in the
                    // same batch fail later.
                    delLocalData(data);
                    upTag++;
                    // Only the last callback to arrive finishes the batch. For example, with 3
                    // rows where one fails, the third callback reloads the list and calls
                    // onUpResult with the collected error text.
                    if (upTag == chooseDatas.size()) {
                        getAllData();
                        getView().hideLoading();
                        if (upSuccess) {
                            getView().onShowToast("上传成功");
                        } else {
                            getView().onUpResult(0, errorMsg);
                        }

                    }
                }

                @Override
                public void onFailure(String message) {
                    upTag++;
                    upSuccess = false;
                    Log.e("lj", "收到上传失败:" + message);
                    // Error messages are joined with no separator between them.
                    errorMsg += message;
                    if (upTag == chooseDatas.size()) {
                        getAllData();
                        getView().hideLoading();
                        getView().onUpResult(0, errorMsg);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    private void delLocalData(UpDataBean upDataBean) {
        //删除本地离线数据及图片
        OutLineDataBean bean = upDataBean.getOutLineDataBean();
        // An outTag of 1 selects the other offline table. Either table is keyed by record id
        // together with the user's left org id and user id.
        if (upDataBean.getOutLineDataBean().getOutTag() == 1) {
            DecorationDBDao.getInstance().deleteOutOffLineData(upDataBean.getOutLineDataBean().getId(), userInfo.getLeftOrgId(), userInfo.getUserId());
        } else {
            DecorationDBDao.getInstance().deleteOutLineData(upDataBean.getOutLineDataBean().getId(), userInfo.getLeftOrgId(), userInfo.getUserId());
        }
        deleteTempPhotoFile(getFile(upDataBean.getImgs()));
        // Rebuilds the room entries from the JSON saved offline so that their image files can be
        // deleted too.
        if (!StringUtils.isEmpty(bean.getRegulationHouse())) {
            deleteAddRegulationFile(new Gson().fromJson(bean.getRegulationHouse(), new TypeToken<List<AddRegulationHouseBean>>() {
            }.getType()));
        }
    }

    @Override
    public void getAllData() {
        // A load failure is ignored, so the view keeps the list it had before.
        model.getAllData(new BaseModelCallBack<List<UpDataBean>>() {
            @Override
            public void onSuccess(List<UpDataBean> data) {
                getView().onGetDataSuccess(data);
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void deleteAddRegulationFile(List<AddRegulationHouseBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (AddRegulationHouseBean base : list) {
            List<File> files = new ArrayList<>();
            for (ImgBean baseBean : base.getImgBeans()
            ) {
                File file = new File(baseBean.getPath());
                if (file.exists()) {
                    files.add(file);
                }
            }
            deleteTempPhotoFile(files);
        }
    }

    @Override
    public void deleteData(List<UpDataBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (
                UpDataBean upDataBean : list) {
            delLocalData(upDataBean);
        }
        getAllData();
    }

    private void deleteTempPhotoFile(List<File> files) {
        if (files != null && files.size() > 0) {
            for (File file : files
            ) {
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    private List<File> getFile(List<String> imgs) {
        // Returns null for no paths. deleteTempPhotoFile treats null as nothing to delete.
        if (imgs == null || imgs.size() == 0) {
            return null;
        }
        List<File> files = new ArrayList<>();
        for (String p : imgs
        ) {
            files.add(new File(p));
        }
        return files;
    }
}
