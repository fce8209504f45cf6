/*
 * Lists the resource items a lawsuit task needs, lets the user attach a picture to each item,
 * uploads each picture as soon as it is picked, and hands the collected file list back to the
 * caller as JSON. handleNet asks the presenter for the item definitions, and onLawsuitAddPhotoList
 * builds one MediaItemView per item, preloaded with any groups the caller passed in.
 * onActivityResult adds the picked path to the matching view, remembers that view in itemView and
 * starts the upload; the upload callback uploadFileNext then appends the returned file to that
 * view's tag. onSubmit validates every item and returns the JSON with RESULT_OK.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.FileGroupBean;
import com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoBean;
import com.bradedex.housekeeper.manager.bean.LawsuitAddPhotoContainerBean;
import com.bradedex.housekeeper.manager.bean.LawsuitSubmitBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.bean.UploadedFileGroupBean;
import com.bradedex.housekeeper.manager.constract.LawsuitAddPhotoContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.LawsuitAddPhotoPresenter;
import com.bradedex.housekeeper.manager.widget.MediaItemView;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LawsuitAddPhotoActivity extends BaseActivity<LawsuitAddPhotoContract.View, LawsuitAddPhotoPresenter> implements LawsuitAddPhotoContract.View {

    /**
     * Intent extra keys; DATA_BEAN must carry a serializable List of UploadedFileGroupBean, which
     * may be empty.
     */
    public static final String TASK_ID = "taskId";
    public static final String NODE_ID = "nodeId";
    public static final String HOUSE_CODE = "houseCode";
    public static final String DATA_BEAN = "dataBean";
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Holds the views in the same order as the item list, so checkDataCompleteness reports the
     * first failing item in that order.
     */
    private List<MediaItemView> mediaItemViewList = new ArrayList<>();
    private BaseQuickAdapter<LawsuitAddPhotoBean, BaseViewHolder> baseQuickAdapter;
    private String taskId;
    private String nodeId;
    /**
     * The item that the latest picked picture belongs to; it is set before uploadFile is called so
     * uploadFileNext knows which view's tag to update.
     */
    private MediaItemView itemView;

    /**
     * Toast texts filled by String.format with the item name, and the second one also with the
     * minimum count from getMinNumber.
     */
    private String requiredFormat = "%s未上传图片";
    private String minResourceFormat = "%s至少需要上传%d张图片";
    private String houseCode;
    private List<UploadedFileGroupBean> uploadedFileGroupBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleNet sends taskId, so initView must already have read it from the intent at this
        // point.
        handleNet();
    }

    @Override
    public LawsuitAddPhotoPresenter initPresenter() {
        return new LawsuitAddPhotoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("资料上传");
        showBackwardViewIco(R.drawable.back_image);
        Intent intent = getIntent();
        taskId = intent.getStringExtra(TASK_ID);
        nodeId = intent.getStringExtra(NODE_ID);
        houseCode = intent.getStringExtra(HOUSE_CODE);
        // Unchecked cast; the list holds the groups the caller decoded from the last returned JSON
        // and is only read in drawMediaView.
        uploadedFileGroupBeanList = (List<UploadedFileGroupBean>) intent.getSerializableExtra(DATA_BEAN);
    }

    private void handleNet() {
        loading.setStatus(4);
        UIUtils.showLoadingProgressDialog(this, "加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        presenter.getLawsuitAddPhotoList(HttpUtils.generateRequestBody(params));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The PictureSelector result is tried first: the compressed path of the first selected
        // item is used, and the request code doubles as the id of the MediaItemView to add it to.
        if (PictureSelector.obtainMultipleResult(data) != null) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                String path = localMediaList.get(0).getCompressPath();
                itemView = ll_container.findViewById(requestCode);
                itemView.addResource(path);
                UIUtils.showLoadingProgressDialog(this, "上传中...");
                presenter.uploadFile(path);
                return;
            }
        }
        // Otherwise a plain path extra is accepted and handled the same way; with neither, nothing
        // happens.
        if (data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                itemView = ll_container.findViewById(requestCode);
                itemView.addResource(path);
                UIUtils.showLoadingProgressDialog(this, "上传中...");
                presenter.uploadFile(path);
            }
        }

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onLawsuitAddPhotoList(List<LawsuitAddPhotoBean> bea) {
        loading.setStatus(0);
        UIUtils.cancelProgressDialog();
        drawMediaView(bea);
    }

    private void drawMediaView(List<LawsuitAddPhotoBean> bea) {
        // Ids are i * 16, so the item views get 0, 16, 32 and so on; onActivityResult relies on
        // these ids to find the item by request code.
        int id = 0;
        for (int i = 0; i < bea.size(); i++) {
            id = i * 16;
            LawsuitAddPhotoBean bean = bea.get(i);
            MediaItemView mediaItemView = new MediaItemView(this, id, 41216);
            mediaItemView.setId(id);
            mediaItemView.setMinNumber(bean.getResNum());
            mediaItemView.setItemName(bean.getResName(), bean.isIsRequire());
            List<FileGroupBean> list = null;
            if (uploadedFileGroupBeanList != null) {
                for (UploadedFileGroupBean uploadedFileGroupBean : uploadedFileGroupBeanList) {
                    // The saved resId is a String while the bean's is converted with
                    // String.valueOf, so resId 7 matches the saved "7" that checkDataCompleteness
                    // writes; the first matching group wins.
                    if (String.valueOf(bean.getResId()).equals(uploadedFileGroupBean.getResId())) {
                        list = uploadedFileGroupBean.getBean();
                        mediaItemView.setAdapterData(uploadedFileGroupBean.getFilePath());
                        break;
                    }
                }
            }
            // The tag pairs the item definition with its uploaded files (null when there are none)
            // and is the state that uploadFileNext updates and checkDataCompleteness reads.
            mediaItemView.setTag(new LawsuitAddPhotoContainerBean(bean, list));
            mediaItemViewList.add(mediaItemView);
            ll_container.addView(mediaItemView);

        }
    }

    @OnClick(R.id.submit)
    protected void onSubmit(View view) {
        String fileParams = checkDataCompleteness();
        // A null result means validation failed or JSON building threw; after a validation failure
        // a toast has already been shown, and in either case the screen stays open.
        if (fileParams == null) {
            UIUtils.cancelProgressDialog();
            return;
        }
        Intent intent = new Intent();
        // LawsuitDisposeActivity reads this extra under the same key once RESULT_OK arrives.
        intent.putExtra("fileParams", fileParams);
        setResult(RESULT_OK, intent);
        finish();
    }

    // Builds the upload parameters as JSON, or returns null if a required item is incomplete
    private String checkDataCompleteness() {
        try {
            JSONArray jsonArray1 = new JSONArray();
            Iterator<MediaItemView> iterator = mediaItemViewList.iterator();
            while (iterator.hasNext()) {
                MediaItemView next = iterator.next();
                // A required item that isExceedMinNumber rejects stops the whole build: no
                // pictures gives the missing-picture message, and some pictures give the
                // minimum-count message.
                if (next.isRequired() && !next.isExceedMinNumber()) {
                    if (next.getResourceSize() == 0) {
                        Toast.makeText(this, String.format(requiredFormat, next.getItemName()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, String.format(minResourceFormat, next.getItemName(), next.getMinNumber()), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
                // Items whose file list is null add no group; an empty but non-null list still
                // adds a group with no resFiles.
                LawsuitAddPhotoContainerBean lawsuitAddPhotoContainerBean = (LawsuitAddPhotoContainerBean) next.getTag();
                if (lawsuitAddPhotoContainerBean != null) {
                    List<FileGroupBean> fileGroupBeans = lawsuitAddPhotoContainerBean.getFileGroupBeans();
                    if (fileGroupBeans != null) {
                        JSONArray jsonArray = new JSONArray();
                        Iterator<FileGroupBean> fileGroupBeanIterator = fileGroupBeans.iterator();
                        while (fileGroupBeanIterator.hasNext()) {
                            FileGroupBean next1 = fileGroupBeanIterator.next();
                            JSONObject fileJson = new JSONObject();
                            fileJson.put("fileContent", next1.getFileContent());
                            fileJson.put("fileName", next1.getFileName());
                            jsonArray.put(fileJson);
                        }
                        // Example: resId 7 with two uploads gives {"resFiles":[{fileContent,
                        // fileName},{fileContent, fileName}],"resId":"7"}.
                        JSONObject fileGroupJson = new JSONObject();
                        fileGroupJson.put("resFiles", jsonArray);
                        fileGroupJson.put("resId", String.valueOf(lawsuitAddPhotoContainerBean.getPhotoBean().getResId()));
                        jsonArray1.put(fileGroupJson);
                    }
                }
            }
            // The top-level object carries resFileGroups plus taskId, houseCode and nodeId from
            // the intent; org.json's put leaves out any key whose value is null.
            JSONObject json = new JSONObject();
            json.put("resFileGroups", jsonArray1);
            json.put("taskId", taskId);
            json.put("houseCode", houseCode);
            json.put("nodeId", nodeId);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLawsuitAddPhotoListError(String error) {
        loading.setStatus(2);
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadFileNext(PhotoBean photoBean) {
        UIUtils.cancelProgressDialog();
        // Relies on itemView having been set in onActivityResult; the new file is appended to the
        // existing list, or a new list is started when the item had none.
        LawsuitAddPhotoContainerBean lawsuitAddPhotoContainerBean = (LawsuitAddPhotoContainerBean) itemView.getTag();
        List<FileGroupBean> fileGroupBeans = lawsuitAddPhotoContainerBean.getFileGroupBeans();
        FileGroupBean fileGroupBean = new FileGroupBean(photoBean);
        if (fileGroupBeans != null && fileGroupBeans.size() > 0) {
            fileGroupBeans.add(fileGroupBean);
            lawsuitAddPhotoContainerBean.setFileGroupBeans(fileGroupBeans);
        } else {
            List<FileGroupBean> list = new ArrayList<>();
            list.add(fileGroupBean);
            lawsuitAddPhotoContainerBean.setFileGroupBeans(list);
        }
        itemView.setTag(lawsuitAddPhotoContainerBean);
    }

    @Override
    public void uploadFileError(String error) {
        // A failed upload adds nothing to the tag, so the path onActivityResult added last is taken
        // off the item view again: the item counts only the files that the submitted JSON carries.
        UIUtils.cancelProgressDialog();
        itemView.onDelete(null, itemView.getResourceSize() - 1);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmitResource(LawsuitSubmitBean lawsuitSubmitBean) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSubmitResourceError(String error) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lawsuit_add_photo;
    }
}
