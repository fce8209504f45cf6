/*
 * The workbench's file uploading: the self-checks held on the phone (db.SelfCheckingBean in the app's
 * xUtils database, the current user's) waiting to be sent. Written from FileUploadingActivity_ViewBinding
 * and FileUploadingActivityView: "编辑" switches to edit mode, where rows are checked (or all at
 * once) and then deleted from the phone or uploaded again (the report register's saveSelfCheck
 * form: the "info" JSON, the photo and video as file0.., the recording as audio0, signed);
 * a self-check the server took leaves the queue.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.db.SelfCheckingBean;
import com.bradedex.housekeeper.saas.report.bean.SelfCheckInfo;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.presenter.FileUploadingActivityPresenter;
import com.bradedex.housekeeper.saas.report.ui.widget.FillListView;
import com.bradedex.housekeeper.saas.report.view.FileUploadingActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import org.xutils.ex.DbException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class FileUploadingActivity extends BaseActivity<FileUploadingActivityView, FileUploadingActivityPresenter>
        implements FileUploadingActivityView {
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

    private final List<SelfCheckingBean> records = new ArrayList<>();
    private final Set<Integer> checkedRows = new HashSet<>();
    private final QueueAdapter adapter = new QueueAdapter();
    private boolean inEdit;
    /** Self-checks of the current upload that have not answered yet. */
    private int uploading;

    @Override
    public FileUploadingActivityPresenter initPresenter() {
        return new FileUploadingActivityPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_file_uploading;
    }

    @Override
    protected void initView() {
        title.setText(getString(R.string.zx_lxsc));
        custom_title_back.setOnClickListener(v -> finish());
        customtitle_save.setOnClickListener(v -> setEdit(!inEdit));
        checkBox.setOnClickListener(v -> selectAll(checkBox.isChecked()));
        deleteFile.setOnClickListener(v -> deleteChecked());
        reLoadFile.setOnClickListener(v -> uploadChecked());
        fillListView.setAdapter(adapter);
        load();
    }

    private void load() {
        records.clear();
        checkedRows.clear();
        try {
            List<SelfCheckingBean> held = MyApplication.db.selector(SelfCheckingBean.class)
                    .where("userId", "=", MyApplication.getUserId_2()).orderBy("createTime", true).findAll();
            if (held != null) {
                records.addAll(held);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        checkBox.setChecked(false);
        loadLayout.setStatus(records.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        setEdit(inEdit && !records.isEmpty());
    }

    private void setEdit(boolean edit) {
        inEdit = edit;
        customtitle_save.setText(getString(edit ? R.string.sure : R.string.zx_edit));
        selectLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        btnLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        fillListLine.setVisibility(edit ? View.VISIBLE : View.GONE);
        showCount();
    }

    private void selectAll(boolean all) {
        checkedRows.clear();
        for (int i = 0; all && i < records.size(); i++) {
            checkedRows.add(i);
        }
        showCount();
    }

    private void showCount() {
        int num = checkedRows.size();
        reLoadFile.setText(num > 0 ? "重新上传(" + num + ")" : "重新上传");
        deleteFile.setText(num > 0 ? "删除(" + num + ")" : "删除");
        adapter.notifyDataSetChanged();
    }

    private List<SelfCheckingBean> checked() {
        List<SelfCheckingBean> list = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            if (checkedRows.contains(i)) {
                list.add(records.get(i));
            }
        }
        return list;
    }

    private void deleteChecked() {
        List<SelfCheckingBean> list = checked();
        if (list.isEmpty()) {
            onShowToast(getString(R.string.please_choose_delete_file));
            return;
        }
        for (SelfCheckingBean bean : list) {
            remove(bean);
        }
        load();
    }

    private void uploadChecked() {
        List<SelfCheckingBean> list = checked();
        if (list.isEmpty()) {
            onShowToast(getString(R.string.please_choose_up_file));
            return;
        }
        uploading = list.size();
        for (SelfCheckingBean bean : list) {
            presenter.getUpFile(paramsOf(bean), bean);
        }
    }

    /** The register's saveSelfCheck form of a held self-check. */
    private RequestParams paramsOf(SelfCheckingBean bean) {
        RequestParams params = new RequestParams();
        SortedMap<String, String> signed = new TreeMap<>();
        int files = 0;
        for (String path : new String[]{bean.getCapturePath(), bean.getVideoPath()}) {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                params.addBodyParameter("file" + files++, new File(path));
            }
        }
        params.addBodyParameter("fileSize", String.valueOf(files));
        signed.put("fileSize", String.valueOf(files));
        if (!TextUtils.isEmpty(bean.getVoicePath()) && new File(bean.getVoicePath()).exists()) {
            params.addBodyParameter("audio0", new File(bean.getVoicePath()));
            params.addBodyParameter("audioSize", "1");
            signed.put("audioSize", "1");
        }
        SelfCheckInfo info = new SelfCheckInfo();
        info.setSceneId("");
        info.setOrgId(bean.getProjectId());
        info.setRoomId(bean.getRoomId());
        info.setSuperviseDescribe(bean.getContent());
        info.setIsown("0");
        info.setIfLegal("1");
        info.setInspTypeId(bean.getTypeId());
        String json = new Gson().toJson(info);
        String userId = TextUtils.isEmpty(bean.getUserId()) ? MyApplication.getUserId_2() : bean.getUserId();
        params.addBodyParameter("inspTypeId", bean.getTypeId());
        params.addBodyParameter("sessionId", AppKeyConfig.getQualityKey(this));
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("info", json);
        signed.put("inspTypeId", bean.getTypeId());
        signed.put("sessionId", AppKeyConfig.getQualityKey(this));
        signed.put("userId", userId);
        signed.put("info", json);
        params.addHeader("signature", ReportConfig.createSign(signed));
        params.addHeader("uid", userId);
        return params;
    }

    private static void remove(SelfCheckingBean bean) {
        try {
            MyApplication.db.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUpFileOnSuccess(SelfCheckingBean bean, String type) {
        remove(bean);
    }

    @Override
    public void getUpFileShowToast(String message) {
        onShowToast(message);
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

    /** The held self-checks: text, room, type, time, and a check box in edit mode. */
    private class QueueAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_file_uploading, parent, false);
            }
            SelfCheckingBean bean = records.get(position);
            ((TextView) view.findViewById(R.id.textDescribe)).setText(bean.getContent());
            ((TextView) view.findViewById(R.id.roomno)).setText(bean.getRoomId());
            ((TextView) view.findViewById(R.id.category)).setText(bean.getTypeId());
            ((TextView) view.findViewById(R.id.time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(bean.getCreateTime())));
            view.findViewById(R.id.voiceLayout).setVisibility(TextUtils.isEmpty(bean.getVoicePath()) ? View.GONE : View.VISIBLE);
            CheckBox box = view.findViewById(R.id.checkBox);
            box.setVisibility(inEdit ? View.VISIBLE : View.GONE);
            box.setOnCheckedChangeListener(null);
            box.setChecked(checkedRows.contains(position));
            box.setOnCheckedChangeListener((button, on) -> {
                if (on) {
                    checkedRows.add(position);
                } else {
                    checkedRows.remove(position);
                }
                checkBox.setChecked(checkedRows.size() == records.size());
                showCount();
            });
            return view;
        }
    }
}
