/*
 * Offline decoration inspection records (DecorationLineBean, kept by LitePal when the inspection
 * page saved them without a network). The list shows every record; "编辑" switches to edit mode
 * (isInEdit), where rows can be checked (or all at once) and then deleted or uploaded again. An
 * upload sends the record's fields to saveBuildTaskRecord; a record the server took is removed
 * from the phone.
 */
package com.bradedex.housekeeper.ui.activity.decoration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.DecorationLineBean;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.ui.activity.decoration.adapter.DecorationFileUpLoadAdapter;
import com.bradedex.housekeeper.ui.activity.decoration.presenter.DecorationFileUploadingActivityPresenter;
import com.bradedex.housekeeper.ui.activity.decoration.view.FileUploadingActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lidroid.xutils.http.RequestParams;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DecorationFileUploadingActivity extends BaseActivity<FileUploadingActivityView, DecorationFileUploadingActivityPresenter>
        implements FileUploadingActivityView, DecorationFileUpLoadAdapter.SelectNumCallBack {
    /**
     * Read by the adapter when it binds a row: the check boxes show only in edit mode.
     */
    public static boolean isInEdit = false;

    TextView title;
    ImageView custom_title_back;
    TextView customtitle_save;
    LinearLayout selectLayout;
    CheckBox checkBox;
    FillListView fillListView;
    LinearLayout btnLayout;
    TextView deleteFile;
    TextView reLoadFile;
    TextView fillListLine;
    LoadingLayout loadLayout;

    private final List<DecorationLineBean> records = new ArrayList<>();
    private DecorationFileUpLoadAdapter adapter;
    /**
     * Records of the current upload that have not answered yet.
     */
    private int uploading;

    @Override
    public DecorationFileUploadingActivityPresenter initPresenter() {
        return new DecorationFileUploadingActivityPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_decoration_file_uploading;
    }

    @Override
    protected void initView() {
        isInEdit = false;
        title.setText(getString(R.string.zx_lxsc));
        customtitle_save.setText(getString(R.string.zx_edit));
        custom_title_back.setOnClickListener(v -> finish());
        customtitle_save.setOnClickListener(v -> setEdit(!isInEdit));
        checkBox.setOnClickListener(v -> selectAll(checkBox.isChecked()));
        deleteFile.setOnClickListener(v -> deleteChecked());
        reLoadFile.setOnClickListener(v -> uploadChecked());
        load();
    }

    private void load() {
        records.clear();
        List<DecorationLineBean> saved = DataSupport.findAll(DecorationLineBean.class);
        if (saved != null) {
            records.addAll(saved);
        }
        adapter = new DecorationFileUpLoadAdapter(records, this, this);
        fillListView.setAdapter(adapter);
        loadLayout.setStatus(records.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        checkBox.setChecked(false);
        if (records.isEmpty()) {
            setEdit(false);
        }
    }

    private void setEdit(boolean edit) {
        isInEdit = edit;
        customtitle_save.setText(getString(edit ? R.string.sure : R.string.zx_edit));
        selectLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        btnLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void selectAll(boolean checked) {
        for (int i = 0; i < records.size(); i++) {
            DecorationFileUpLoadAdapter.getIsSelected().put(i, checked);
        }
        adapter.notifyDataSetChanged();
        getSelectNum(checked ? records.size() : 0);
    }

    private List<DecorationLineBean> checked() {
        List<DecorationLineBean> list = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            Boolean on = DecorationFileUpLoadAdapter.getIsSelected().get(i);
            if (on != null && on) {
                list.add(records.get(i));
            }
        }
        return list;
    }

    private void deleteChecked() {
        List<DecorationLineBean> list = checked();
        if (list.isEmpty()) {
            onShowToast(getString(R.string.please_choose_delete_file));
            return;
        }
        for (DecorationLineBean bean : list) {
            bean.delete();
        }
        load();
    }

    private void uploadChecked() {
        List<DecorationLineBean> list = checked();
        if (list.isEmpty()) {
            onShowToast(getString(R.string.please_choose_up_file));
            return;
        }
        uploading = list.size();
        for (DecorationLineBean bean : list) {
            presenter.getUpFile(paramsOf(bean), bean);
        }
    }

    /**
     * The record's fields as form fields (lists and objects as their JSON).
     */
    private RequestParams paramsOf(DecorationLineBean bean) {
        RequestParams params = new RequestParams();
        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                params.addBodyParameter(e.getKey(), e.getValue().isJsonPrimitive()
                        ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return params;
    }

    @Override
    public void getSelectNum(int num) {
        reLoadFile.setText(num > 0 ? "重新上传(" + num + ")" : "重新上传");
        deleteFile.setText(num > 0 ? "删除(" + num + ")" : "删除");
    }

    @Override
    public void getUpFileOnSuccess(DecorationLineBean selfCheckingBean, String error) {
        selfCheckingBean.delete();
        answered();
    }

    @Override
    public void getUpFileShowToast(String errmsg) {
        onShowToast(errmsg);
        answered();
    }

    @Override
    public void getUpFileShowOnFailure(String message) {
        onShowToast(getString(R.string.up_fail));
        answered();
    }

    private void answered() {
        uploading = Math.max(0, uploading - 1);
        if (uploading == 0) {
            load();
        }
    }
}
