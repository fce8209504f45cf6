/*
 * Shows the details of one attachment, passed in as a serialized list-row bean: its name, type and
 * size, the project name, the workflow stage, the uploader, the upload time and a type icon.
 * initializationLayout reads the bean and fills the views. initializationData asks for runtime
 * permissions on Android 6.0 and later. The two clickable views hand the attachment URL to
 * TbsTengXunActivity, either to view the file or to download it.
 */
package com.bradedex.cjcy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AccessoryBean;
import com.bradedex.cjcy.utils.SpSaveListUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StatusBarUtils;

import www.bradedex.com.library.widget.NavigationView;

public class AccessoryDetailsActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback{

    @BindView(R.id.status_bar_view)
    View         statusBarView;
    @BindView(R.id.titleBar)
    NavigationView   titleBar;
    @BindView(R.id.iv_details_file_img)
    ImageView    ivDetailsFileImg;
    @BindView(R.id.tv_details_file_name)
    TextView     tvDetailsFileName;
    @BindView(R.id.tv_details_file_size)
    TextView     tvDetailsFileSize;
    @BindView(R.id.tv_details_project_name)
    TextView     tvDetailsProjectName;
    @BindView(R.id.tv_details_node)
    TextView     tvDetailsNode;
    @BindView(R.id.tv_details_update_person)
    TextView     tvDetailsUpdatePerson;
    @BindView(R.id.tv_details_update_time)
    TextView     tvDetailsUpdateTime;

    /**
     * Row bean taken from the "bean" extra; the click handlers also use its URL.
     */
    private AccessoryBean.DataBean.PageBeanBean.ListBean mListBean;

    @Override
    public int getContentViewResId() {
        //设置布局
        return R.layout.activity_accessory_details;
    }

    @Override
    protected BasePresenter loadPresenter() {
        //绑定P模式
        return null;
    }

    public static void toActivity(Activity mActivity, AccessoryBean.DataBean.PageBeanBean.ListBean mListBean) {
        Intent mIntent = new Intent(mActivity, AccessoryDetailsActivity.class);
        // Passed as a Serializable extra and read back with getSerializableExtra, so the bean
        // class must stay Serializable.
        mIntent.putExtra("bean", mListBean);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        //初始化标题栏
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = statusBarHeight;
        mListBean = (AccessoryBean.DataBean.PageBeanBean.ListBean) getIntent().getSerializableExtra("bean");
        titleBar.setTitle("附件详情");
        titleBar.setOnNavigationCallback(this);

        // Without a bean, every view keeps its layout default.
        if (mListBean != null) {
            tvDetailsFileName.setText("" + mListBean.getAppendixName());
            // Type and size are joined with a middle dot and a KB suffix; for example, type "pdf"
            // with size 120 shows "pdf·120KB".
            tvDetailsFileSize.setText(mListBean.getAppendixType() + "·" + mListBean.getAppendixSize() + "KB");
            // The project name comes from SpSaveListUtils storage, not from the bean.
            tvDetailsProjectName.setText("" + SpSaveListUtils.getProjectName(mActivity));
            // nodeId values "1" to "5" map to the five workflow stages. Any other value, or null,
            // leaves the node text as laid out.
            if ("1".equals(mListBean.getNodeId())) {
                tvDetailsNode.setText("启动会");
            } else if ("2".equals(mListBean.getNodeId())) {
                tvDetailsNode.setText("进场查验");
            } else if ("3".equals(mListBean.getNodeId())) {
                tvDetailsNode.setText("预点评");
            } else if ("4".equals(mListBean.getNodeId())) {
                tvDetailsNode.setText("交房点评");
            } else if ("5".equals(mListBean.getNodeId())) {
                tvDetailsNode.setText("资料交接及用印");
            }
            tvDetailsUpdatePerson.setText("" + mListBean.getCreateUserName());
            tvDetailsUpdateTime.setText("" + mListBean.getCreateTime());

            // Icons are chosen by an exact, case-sensitive type match, so "PNG" or "pdf" keeps the
            // layout's default image.
            if ("png".equals(mListBean.getAppendixType())) {
                ivDetailsFileImg.setImageResource(R.mipmap.png);
            } else if ("doc".equals(mListBean.getAppendixType())||"docx".equals(mListBean.getAppendixType())) {
                ivDetailsFileImg.setImageResource(R.mipmap.doc);
            }else if ("xls".equals(mListBean.getAppendixType())||"xlsx".equals(mListBean.getAppendixType())) {
                ivDetailsFileImg.setImageResource(R.mipmap.xls);
            }else if ("exe".equals(mListBean.getAppendixType())) {
                ivDetailsFileImg.setImageResource(R.mipmap.exe);
            }
        }

    }

    @Override
    protected void initializationData() {
        //适配6.0以上系统
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers through AccessoryDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlyt_check_file, R.id.circleProgressBar})
    public void onViewClicked(View view) {
        // Both views open TbsTengXunActivity with the attachment URL. The check-file row sets down
        // to false to view the file, and the progress view sets it to true to download it.
        switch (view.getId()) {
            case R.id.rlyt_check_file:
                Intent mIntent = new Intent(mActivity, TbsTengXunActivity.class);
                mIntent.putExtra("fileUrl",""+mListBean.getAppendixUrl());
                mIntent.putExtra("down",false);
                startActivity(mIntent);

                break;
            case R.id.circleProgressBar:
                Intent mIntent1 = new Intent(mActivity, TbsTengXunActivity.class);
                mIntent1.putExtra("fileUrl",""+mListBean.getAppendixUrl());
                mIntent1.putExtra("down",true);
                startActivity(mIntent1);
                break;
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
