/*
 * Collects a feedback report (category, text and up to six photos) and submits it through the
 * presenter. The category comes from a radio group or a spinner. The photos fill a three-column
 * grid fed by list, with a blank entry acting as the add tile. Submitting with photos is a
 * two-step chain: getUpImage uploads the files, the presenter returns their URLs to onUpFileBean,
 * and that calls upFile with them. Without photos, upFile is called directly with no image string,
 * and a successful post opens FeedbackResultActivity.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PushCountBean;
import com.bradedex.housekeeper.bean.UpFileBean;
import com.bradedex.housekeeper.presenter.FeedbackPresent;
import com.bradedex.housekeeper.saas.report.ui.widget.LifePaymentWindow;
import com.bradedex.housekeeper.view.IFeedbackView;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.litepal.crud.DataSupport;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;

public class FeedbackActivity extends BaseActivity<IFeedbackView, FeedbackPresent> implements AdapterView.OnItemSelectedListener, IFeedbackView, ImageSelectListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ed_feedback_title)
    EditText ed_feedback_title;

    @BindView(R.id.ed_feedback_content)
    EditText ed_feedback_content;

    @BindView(R.id.ed_feedback_file)
    RecyclerView ed_feedback_file;

    @BindView(R.id.gr_feedback_type)
    RadioGroup gr_feedback_type;

    @BindView(R.id.feedback_root)
    RelativeLayout feedback_root;


    @BindView(R.id.sp_refuse_reason)
    Spinner sp_refuse_reason;


    private BaseQuickAdapter<String, BaseViewHolder> adapter;


    LifePaymentWindow window;


    /**
     * Category code and label sent with the feedback; the defaults match the first radio button,
     * which initView checks.
     */
    private String typeNo = "1";

    private String typeText = "使用问题";

    /**
     * Grid data: one blank entry that the grid shows as the add tile, followed by photo paths.
     */
    private ArrayList<String> list = new ArrayList<>();




    @Override
    public FeedbackPresent initPresenter() {
        return new FeedbackPresent(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    public static FeedbackActivity instance;
    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.equipment_back_ico);
        setTitle(getString(R.string.user_feedback_title));
        // Seeds the add tile; later photos are appended after it.
        list.add("");
        instance = this;

        gr_feedback_type.setOnCheckedChangeListener(this);
        // Checking the button here fires onCheckedChanged, setting the type fields to the
        // usage-problem category.
        gr_feedback_type.check(R.id.rb_user_type);

        ed_feedback_file.setLayoutManager(new GridLayoutManager(this, 3));
        sp_refuse_reason.setOnItemSelectedListener(this);
        initAdapter();
    }

    private void initAdapter() {

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                ImageView img = helper.itemView.findViewById(R.id.imgPicture);
                ImageView img_delete = helper.itemView.findViewById(R.id.imgPictureDelete);

               // A blank item is the add tile, so it gets the add icon and no delete button; any
               // other item is a photo path loaded by Glide.
               img_delete.setVisibility( StringUtils.isEmpty(item) ? View.GONE : View.VISIBLE);

                Glide.with(FeedbackActivity.this).load(!StringUtils.isEmpty(item) ? item : R.drawable.icon_add_picture_x).into(img);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the add tile reacts to a tap; tapping a photo does nothing.
                        if (StringUtils.isEmpty(item)){
                            addPictureCallBack();
                        }

                    }
                });

                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // Removes the first entry equal to this path, so with two identical paths
                         // one tap removes one.
                         list.remove(item);
                         notifyDataSetChanged();
                    }
                });
            }
        };

        ed_feedback_file.setAdapter(adapter);
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.tx_user_feedback_submit})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tx_user_feedback_submit: //提交反馈意见

                if (StringUtils.isEmpty(ed_feedback_content.getText().toString())) {
                    ToastUtils.showShort("请留下您的宝贵意见!");
                    return;
                }

                /// list 是上传图片的路径
                if (list.size() <= 1) {
                    // Size 1 means only the add tile, so the report is posted at once with no
                    // images; otherwise photos are uploaded first and onUpFileBean posts the
                    // report.
                    upFile("");
                } else {
                    getUpImage(list);
                }


                break;


        }

    }





    public  void  addPictureCallBack() {
        // The count includes the add tile. With five photos the size is 6 and one more is allowed;
        // with six photos the size is 7 and the limit toast shows.
        if (list.size() > 6) {
            ToastUtils.showShort(getString(R.string.activity_report_register_limit_tips));
        } else {
            addPicture();
        }
    }


    private void addPicture() {
        window = new LifePaymentWindow(this);
        // Whatever option checkType reports, the window closes and the camera flow starts.
        window.setOnCheckingListener(new LifePaymentWindow.OnCheckingListener() {
            @Override
            public void checkType(String type) {
                window.dimisWindow();
                ImageSelectUtils.initCamera(FeedbackActivity.this);

            }
        });
        window.showWindow(feedback_root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // Passes list and this activity as the ImageSelectListener, so results come back through
        // the setPhotoData and setPicRefurbishData overrides.
        ImageSelectUtils.dealStartActivityResult(FeedbackActivity.this, requestCode, resultCode, data, list, this);

    }

    @Override
    public void setPicRefurbishData(ArrayList<String> newList) {


        list = newList;
        adapter.notifyDataSetChanged();


    }

    @Override
    public void setPhotoData(String fileName) {


        // A new photo path goes after the existing entries, leaving the add tile first.
        list.add(fileName);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_user_type: //使用问题

                typeNo = "1";
                typeText = "使用问题";

                break;
            case R.id.rb_user_suggestion: //建议反馈
                typeNo = "2";
                typeText = "建议优化";
                break;
            case R.id.rb_user_other: //其他类型
                typeNo = "3";
                typeText = "其他";
                break;

        }

    }


    public void upFile(String path) {

        // Project name and roles come from the first stored UserInfo row.
        UserInfo info = DataSupport.findFirst(UserInfo.class);

        SortedMap<String, String> map = new TreeMap<>();
        map.put("typeNo", typeNo);
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("title",MyApplication.getUserId_2());
        map.put("content", ed_feedback_content.getText().toString());
        map.put("userId",MyApplication.getUserId_2());
        map.put("projectName",info.getLeftOrgName());
        map.put("position",info.getRoles());
        map.put("typeText",typeText);
        // path is empty when no photos were attached; otherwise it holds the comma-separated URLs
        // from onUpFileBean.
        map.put("imgs",path);

        presenter.upLoadData(map);
    }



    public void getUpImage(ArrayList<String> listData){

        RequestParams params =  new RequestParams();
        int fileSize = 0;

        // Part names use the list index, so the add tile at index 0 is skipped and the numbering
        // may have gaps. For example, with a blank entry, then a, missing and c, where missing is
        // not on disk, the parts are file1 and file3 and fileSize is 2.
        for (int i = 0;i < listData.size();i++){

            if (!StringUtils.isEmpty(listData.get(i))){

                File file = new File(listData.get(i));
                if (file.exists()){
                    fileSize = fileSize + 1;
                    params.addBodyParameter("file"+i, file);
                }

            }

        }

        params.addBodyParameter("fileSize",String.valueOf(fileSize));

        presenter.getUpImage(params);

    }

    @Override
    public void onUpFileBean(UpFileBean bean) {
        // The upload reply lists URLs separated by '|'; they are rejoined with commas, so
        // 'a.jpg|b.jpg' becomes 'a.jpg,b.jpg'.
        upFile(bean.getData().getUrl().replace("|",","));
    }

    @Override
    public void onSuccess(PushCountBean bean) {

        Intent intent = new Intent(FeedbackActivity.this, FeedbackResultActivity.class);
        // Opens the result screen with flag 0; this activity stays on the back stack.
        intent.putExtra("flag",0);
        startActivity(intent);

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Takes the label by position from the feed_back_reason array and overwrites what the
        // radio group set; whichever selection happens last decides the category.
        typeText =  getResources().getStringArray(R.array.feed_back_reason)[position];

        // Known labels map to the codes the radio group uses, with 优化建议 stored as 建议优化; any other
        // label keeps its raw text and leaves typeNo unchanged.
        if (typeText.equals("使用问题")){
            typeNo = "1";
            typeText = "使用问题";
        } else if (typeText.equals("其他")){
            typeNo = "3";
            typeText = "其他";
        }
        else if (typeText.equals("优化建议")){
            typeNo = "2";
            typeText = "建议优化";
        }
    }
}
